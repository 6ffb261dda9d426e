/*
 * Runs the device-info collector under Robolectric. It seeds telephony values, an account,
 * settings, build values, system properties, package signatures and an OAID content provider, then
 * checks each field key in the returned JSON. Other tests cover the empty ids without permission
 * or provider, the battery fields read from a sticky broadcast, and how config strings select
 * fields. DeviceInfoConfig.config is a static that one test replaces, so it is restored after
 * every test.
 */
package app.device.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.Signature;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import app.device.info.core.config.DeviceInfoConfig;
import app.device.info.util.DigestUtil;
import app.device.info.util.HardwareInfo;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSystemProperties;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoCollectorTest {

    /**
     * Saved at class load so restoreConfig can put back the default config.
     */
    private static final String DEFAULT_CONFIG = DeviceInfoConfig.config;

    private final Application app = RuntimeEnvironment.getApplication();

    /** The device's OAID provider, as the system registers it under its authority. */
    public static class OaidProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Answers any URI with one row in a column named value, the column OaidFetcher reads. For
         * the OAID URI, whose last segment is OAID, that row holds oaid-OAID.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"value"});
            cursor.addRow(new Object[]{"oaid-" + uri.getLastPathSegment()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * config is a mutable static, so without this step a replaced config would change what later
     * tests collect.
     */
    @After
    public void restoreConfig() {
        DeviceInfoConfig.config = DEFAULT_CONFIG;
    }

    @Test
    public void collectsEveryGroupFromTheDevice() throws Exception {
        // TelephonyUtil and getDeviceSerial read their ids only when READ_PHONE_STATE is granted.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager telephony = app.getSystemService(TelephonyManager.class);
        shadowOf(telephony).setImei("imei-1");
        shadowOf(telephony).setSubscriberId("imsi-1");
        shadowOf(telephony).setMeid("meid-1");
        shadowOf(telephony).setSimSerialNumber("iccid-1");
        shadowOf(telephony).setLine1Number("555-0100");
        shadowOf(AccountManager.get(app)).addAccount(new Account("player@example.com", "com.example"));
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "android-1");
        ShadowBuild.setSerial("serial-1");
        ShadowBuild.setId("build-id-1");
        ShadowBuild.setSupportedAbis(new String[]{"arm64-v8a"});
        Settings.Global.putInt(app.getContentResolver(), "adb_enabled", 1);
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1);
        Settings.System.putInt(app.getContentResolver(), "screen_off_timeout", 30000);
        Settings.System.putInt(app.getContentResolver(), "accelerometer_rotation", 1);
        ShadowSystemProperties.override("ro.secure", "1");
        ShadowSystemProperties.override("keyguard.no_require_sim", "true");
        Signature[] signatures = {new Signature("01020304")};
        // Writes straight into the shadow's package info so getSignatures returns this exact
        // array.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = signatures;
        // Registers the provider under the authority OaidFetcher queries, so getOaidInfo finds an
        // OAID.
        Robolectric.setupContentProvider(OaidProvider.class, "com.vivo.vms.IdProvider");

        JSONObject info = DeviceInfoCollector.collectDeviceInfo(app);

        // Expects the first element of $m2 to be the MD5 of the account name, ANDROID_ID and
        // serial joined with no separator.
        assertEquals(DigestUtil.digest("player@example.comandroid-1serial-1"), info.getJSONArray("$m2").getString(0));
        assertEquals("imei-1", info.getString("nq2"));
        assertEquals("imsi-1", info.getString("nq3"));
        assertEquals("meid-1", info.getString("nq4"));
        assertEquals("iccid-1", info.getString("nq5"));
        assertEquals("555-0100", info.getString("nq22"));
        assertEquals("android-1", info.getString("aid"));
        // Expects mid to be the MD5 of whatever getMacAddress returns on the same machine.
        assertEquals(DigestUtil.digest(HardwareInfo.getMacAddress()), info.getString("mid"));
        // oaid-OAID is the provider's prefix plus the last segment of the queried URI; nq50 holds
        // the same value as the list from getOaidInfo.
        assertEquals("oaid-OAID", info.getString("nq49"));
        assertEquals("oaid-OAID", info.getJSONArray("nq50").getString(0));
        assertEquals("android-1", info.getString("nq51"));
        // 36 characters is the text length of a random UUID. A second collection returning the
        // same nq52 shows the value is kept between calls rather than drawn fresh.
        assertEquals(36, info.getString("nq52").length());
        assertEquals(info.getString("nq52"), DeviceInfoCollector.collectDeviceInfo(app).getString("nq52"));
        assertEquals(36, info.getString("nq55").length());
        assertEquals("build-id-1", info.getString("nq17"));
        assertEquals(Build.DEVICE, info.getString("nq20"));
        assertEquals("arm64-v8a", info.getString("nq30"));
        assertEquals("", info.getString("nq31"));
        assertEquals(app.getResources().getDisplayMetrics().densityDpi, info.getInt("nq7"));
        // Expects the MD5 of Arrays.toString applied to the signature array.
        assertEquals(DigestUtil.digest(Arrays.toString(signatures)), info.getString("nq15"));
        assertEquals(30000, info.getInt("nq10"));
        assertTrue(info.getBoolean("nq23"));
        // -1 matches the value SettingsUtil.getInt gives for a name that none of the three tables
        // holds.
        assertEquals(-1, info.getInt("nq24"));
        assertFalse(info.getBoolean("nq47"));
        assertTrue(info.getString("nq32").contains("processor"));
        assertTrue(info.getString("nq33").contains("cpu0"));
        // These flags are expected from the global settings and system properties seeded above,
        // and nq41 is the one getprop flag that reads false.
        assertTrue(info.getBoolean("nq36"));
        assertTrue(info.getBoolean("nq37"));
        assertTrue(info.getBoolean("nq39"));
        assertTrue(info.getBoolean("nq40"));
        assertFalse(info.getBoolean("nq41"));
    }

    /**
     * Grants no permission and registers no OAID provider, so each telephony id and the OAID read
     * as empty.
     */
    @Test
    public void withoutThePermissionOrAnOaidProviderTheIdsReadEmpty() throws Exception {
        JSONObject info = DeviceInfoCollector.collectDeviceInfo(app);

        for (String field : new String[]{"nq2", "nq3", "nq4", "nq5", "nq22", "nq49"}) {
            assertEquals(field, "", info.getString(field));
        }
        // getOaidInfo adds nothing when the fetch fails or finds no value, so nq50 is an empty
        // array rather than an array holding one empty string.
        assertEquals(0, info.getJSONArray("nq50").length());
    }

    @Test
    public void batteryStateIsReadIntoTheReturnedObjectAndNoReceiverIsKept() throws Exception {
        // A sticky broadcast stays available after it is sent, so the collector can still read
        // this battery state when it runs.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 57)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC));

        JSONObject info = DeviceInfoCollector.collectDeviceInfo(app);
        assertEquals(57, info.getInt("nq12"));
        assertEquals(BatteryManager.BATTERY_STATUS_DISCHARGING, info.getInt("nq13"));
        assertEquals(BatteryManager.BATTERY_PLUGGED_AC, info.getInt("nq14"));
        // No receiver may remain registered after the call, so the collector must not leave a
        // BatteryReceiver behind.
        assertEquals(0, shadowOf(app).getRegisteredReceivers().size());
    }

    @Test
    public void configEnablesOnlyFlagOneInTheFirstMatchingEntryAndMissingSectionsOrEntriesNothing() {
        // There are two Build entries. In the first, only nq17 has flag 1, while nq18's 0 and
        // nq19's true do not count; nq20 in the second entry is never reached.
        DeviceInfoConfig.config = "{\"class_field\":["
                + "{\"class\":\"Build\",\"fields\":[\"nq17:1\",\"nq18:0\",\"nq19:true\"]},"
                + "{\"class\":\"Build\",\"fields\":[\"nq20:1\"]}]}";

        assertEquals(List.of("nq17"), DeviceInfoCollector.getConfigFields("class_field", "class", "Build"));
        // A config with no commands section and no BatteryManager entry gives an empty list in
        // both cases.
        assertEquals(List.of(), DeviceInfoCollector.getConfigFields("commands", "command", "getprop"));
        assertEquals(List.of(), DeviceInfoCollector.getConfigFields("class_field", "class", "BatteryManager"));
    }
}
