// Stands in for the Play Services binder stub base class.
package com.google.android.gms.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public class ajc extends Binder implements IInterface {
    @Override
    public IBinder asBinder() {
        return this;
    }
}
