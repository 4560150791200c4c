/*
 * Checks b_2.a(IBinder) with two inputs. A binder that is itself a local b_2 registered under
 * DESCRIPTOR must come back as the same object, and null must give null. A plain Binder must come
 * back wrapped as a c_2, whose a(Message) performs a transaction.
 */
package com.google.android.gms.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.IBinder;
import android.os.Message;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class b_2Test {
    /**
     * The local registration and the check in onTransact both use this descriptor, so the two must
     * match.
     */
    private static final String DESCRIPTOR = "com.google.android.gms.iid.IMessengerCompat";

    @Test
    public void localInterfaceIsUsedAsItIs() {
        b_2 local = new b_2() {
            @Override
            public void a(Message message) {
            }
        };
        local.attachInterface(local, DESCRIPTOR);

        assertSame(local, b_2.a(local));
        assertNull(b_2.a((IBinder) null));
    }

    @Test
    public void remoteBinderGetsTheMessageWithCodeOne() throws Exception {
        int[] received = {-1, -1};
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // enforceInterface throws when the parcel's interface token is different, which
                // makes the call fail.
                data.enforceInterface(DESCRIPTOR);
                received[0] = code;
                // A nonzero int written before the message means a Message follows in the parcel,
                // which is then rebuilt to read its what.
                if (data.readInt() != 0) {
                    received[1] = Message.CREATOR.createFromParcel(data).what;
                }
                return true;
            }
        };

        a_2 messenger = b_2.a(remote);
        assertTrue(messenger instanceof c_2);
        messenger.a(Message.obtain(null, 42));

        // Code 1 and what 42 show that the call went through transact with the message intact.
        assertEquals(1, received[0]);
        assertEquals(42, received[1]);
    }
}
