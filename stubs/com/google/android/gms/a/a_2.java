// Stands in for the Play Services remote object wrapper interface.
package com.google.android.gms.a;

import android.os.IInterface;

public interface a_2 extends IInterface {
}
