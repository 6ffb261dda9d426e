/*
 * Hands out the device's ids from one shared instance: an OAID read from the system id provider
 * with a bounded wait, ANDROID_ID, a random id kept in the app's preferences, and a random id made
 * once per process. get must be called before any getter, because get sets the context that the
 * getters read, and each call to get points that context at the application context again. Every
 * getter except getSessionId reads its source again on each call and wraps the result in one of
 * the small holder classes below.
 */
package app.device.identity.provider;

import app.device.info.core.collector.oaid.OaidFetcher;
import app.device.info.util.HardwareInfo;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/** The device's identities, one provider per process, each read at the call. */
public class IdentityProvider {

    private static final String PREFS = "identity";
    private static final String APP_DEVICE_ID = "app_device_id";

    private static IdentityProvider sInstance;

    /**
     * Made when the single instance is built, so it stays the same for the life of the process
     * however often get is called.
     */
    private final String sessionId = UUID.randomUUID().toString();
    private Context context;

    public static synchronized IdentityProvider get(Context context) {
        if (sInstance == null) {
            sInstance = new IdentityProvider();
        }
        // Taking the application context keeps the static instance from holding on to an activity.
        sInstance.context = context.getApplicationContext();
        return sInstance;
    }

    public OaidInfo getOaidInfo() {
        ArrayList<String> values = new ArrayList<>();
        try {
            // Blocks the caller for up to 6 seconds while the fetcher's own thread queries the
            // provider; a timeout, an interrupt or a failed query throws here and leaves the list
            // empty.
            String oaid = new OaidFetcher(context).get(6, TimeUnit.SECONDS);
            // A missing or empty OAID adds nothing, so the list holds zero or one value.
            if (!TextUtils.isEmpty(oaid)) {
                values.add(oaid);
            }
        } catch (Exception ignored) {
        }
        return new OaidInfo(values);
    }

    /** ANDROID_ID is scoped to the signing key, so one vendor's apps share it. */
    public VendorInfo getVendorInfo() {
        return new VendorInfo(new DeviceId(HardwareInfo.getAndroidId(context)));
    }

    /** A random id made once and kept in the app's preferences. */
    public AppInfo getAppInfo() {
        SharedPreferences preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = preferences.getString(APP_DEVICE_ID, null);
        // Only the first call after install finds no id. apply writes to disk later but updates
        // the in-memory preferences at once, so the next call in this process sees the same id.
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString(APP_DEVICE_ID, id).apply();
        }
        return new AppInfo(id);
    }

    /** A random id made once per process. */
    public String getSessionId() {
        return sessionId;
    }

    public static class OaidInfo {
        private final ArrayList<String> values;

        OaidInfo(ArrayList<String> values) {
            this.values = values;
        }

        public ArrayList<String> getValues() {
            return values;
        }
    }

    public static class VendorInfo {
        private final DeviceId deviceIds;

        VendorInfo(DeviceId deviceIds) {
            this.deviceIds = deviceIds;
        }

        public DeviceId getDeviceIds() {
            return deviceIds;
        }
    }

    public static class DeviceId {
        private final String value;

        DeviceId(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public static class AppInfo {
        private final String deviceIds;

        AppInfo(String deviceIds) {
            this.deviceIds = deviceIds;
        }

        public String getDeviceIds() {
            return deviceIds;
        }
    }
}
