// Stands in for the Play Services messenger interface.
package com.google.android.gms.b;

import android.os.IInterface;
import android.os.Message;
import android.os.RemoteException;

public interface a_2 extends IInterface {
    void a(Message message) throws RemoteException;
}
