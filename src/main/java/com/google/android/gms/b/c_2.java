/*
 * Proxy for a binder under the descriptor string passed to the superclass: a gets a parcel from t,
 * writes the message into it with ajd.a and hands it to c with code 1.
 */
package com.google.android.gms.b;

import android.os.IBinder;
import android.os.Message;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ajb;
import com.google.android.gms.internal.ajd;

public final class c_2 extends ajb implements a_2 {
    c_2(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.iid.IMessengerCompat");
    }

    @Override
    public final void a(Message message) throws RemoteException {
        Parcel parcel = this.t();
        ajd.a(parcel, message);
        this.c(1, parcel);
    }
}
