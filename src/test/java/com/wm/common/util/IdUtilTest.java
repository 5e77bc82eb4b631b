/*
 * Tests IdUtil, which caches identifiers in static fields; each test first clears these caches and
 * the IMEI retry counter, so every read starts uncached.
 */
package com.wm.common.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IdUtilTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void forgetCachedIds() {
        IdUtil.sOAID = IdUtil.sAAID = IdUtil.sVAID = IdUtil.sANDROID_ID = IdUtil.sANDROID_ID_MD5 = null;
        IdUtil.sIMEI = IdUtil.sIMEI_MD5 = null;
        IdUtil.imeiRetryCount = 0;
    }

    @Test
    public void storedIdsSurviveANewRead() {
        IdUtil.setOAID("oaid-1");
        IdUtil.setAAID("aaid-1");
        IdUtil.setVAID("vaid-1");
        // The values still come back after the caches are cleared, so the setters also keep them
        // outside the static fields; the OAID MD5 is the 32-character lowercase form from MD5Util.
        forgetCachedIds();
        assertEquals("oaid-1", IdUtil.getOAID());
        assertEquals("aaid-1", IdUtil.getAAID());
        assertEquals("vaid-1", IdUtil.getVAID());
        assertEquals(MD5Util.MD5ToLow32("oaid-1"), IdUtil.getOAID_MD5());
    }

    @Test
    public void knownBadAndroidIdReadsEmpty() {
        // This ANDROID_ID value reads as empty, and so does its MD5, while another value such as
        // abc gives the lowercase MD5 hex of abc.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        assertEquals("", IdUtil.getAndroidID());
        assertEquals("", IdUtil.getAndroidID_md5());

        forgetCachedIds();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "abc");
        assertEquals("900150983cd24fb0d6963f7d28e17f72", IdUtil.getAndroidID_md5());
    }

    @Test
    public void imeiLookupStopsAfterThreeFailures() {
        TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // Without READ_PHONE_STATE the reads return empty; once they have used up the retries, a
        // granted permission still gives empty until imeiRetryCount is reset.
        shadowOf(phone).setImei(1, "861234567890123");
        assertEquals("", IdUtil.getIMEI());
        assertEquals("", IdUtil.getIMEI_MD5());
        assertEquals("", IdUtil.getIMEI());

        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        assertEquals("", IdUtil.getIMEI());

        IdUtil.imeiRetryCount = 0;
        assertEquals("861234567890123", IdUtil.getIMEI());
        assertEquals(MD5Util.MD5ToLow32("861234567890123"), IdUtil.getIMEI_MD5());
    }
}
