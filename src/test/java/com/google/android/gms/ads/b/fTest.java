/*
 * Clears the static f.a, passes an object whose a() returns null to a new f's a, and expects f.a
 * to stay empty. Clearing first keeps entries left by earlier tests out of the check.
 */
package com.google.android.gms.ads.b;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class fTest {
    @Test
    public void withoutContainerViewNothingIsRegistered() {
        f.a.clear();
        c_2 nativeAd = new c_2() {
            @Override
            public com.google.android.gms.a.a_2 a() {
                return null;
            }
        };

        new f().a(nativeAd);

        assertTrue(f.a.isEmpty());
    }
}
