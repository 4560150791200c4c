// Stands in for the Play Services native ad view delegate interface.
package com.google.android.gms.internal;

import android.os.RemoteException;

public interface bad {
    void a(com.google.android.gms.a.a_2 nativeAd) throws RemoteException;
}
