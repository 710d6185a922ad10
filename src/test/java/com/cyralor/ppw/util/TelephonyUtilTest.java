/*
 * Checks that TelephonyUtil reads the call state from Robolectric's shadow Application once the
 * three phone permissions are granted.
 */
package com.cyralor.ppw.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The telephony helpers read the phone once the user grants the phone permissions. */
@RunWith(RobolectricTestRunner.class)
public class TelephonyUtilTest {

    @Test
    public void withThePhonePermissionsGrantedTheCallStateIsRead() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS,
                Manifest.permission.CALL_PHONE);

        // No call is placed in the test, so the expected state is idle.
        assertEquals(TelephonyManager.CALL_STATE_IDLE, TelephonyUtil.getCallState(app));
    }
}
