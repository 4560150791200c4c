/*
 * Turns a binder into the a_2 interface. A null binder gives null, a local object that already
 * implements a_2 is returned as is, and any other binder is wrapped in a c_2 proxy. Incoming
 * transactions are not handled.
 */
package com.google.android.gms.b;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.ajc;

public abstract class b_2 extends ajc implements a_2 {
    public static a_2 a(IBinder binder) {
        if(binder == null) {
            return null;
        } else {
            IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.iid.IMessengerCompat");
            return (a_2)(iInterface instanceof a_2?(a_2)iInterface:new c_2(binder));
        }
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        throw new NoSuchMethodError();
    }
}
