/*
 * Builds one JSON object of device attributes, where an external config decides which keys are
 * filled. collectDeviceInfo passes a single shared JSONObject through the collectors in a fixed
 * order. Each collector first asks getConfigFields which output keys its config entry enables,
 * then maps each enabled key to a source and stores the value under that same key. The sources are
 * telephony, the battery broadcast, Build, display metrics, CPU helpers, settings, system
 * properties, package signatures and the identity provider. Several identifiers go through
 * DigestUtil rather than being stored raw, and keys that are disabled or unrecognised stay absent.
 */
package app.device.info;

import app.device.identity.provider.IdentityProvider;
import app.device.info.core.collector.oaid.OaidFetcher;
import app.device.info.core.config.DeviceInfoConfig;
import app.device.info.core.receiver.BatteryReceiver;
import app.device.info.util.DigestUtil;
import app.device.info.util.HardwareInfo;
import app.device.info.util.PackageSignatureUtil;
import app.device.info.util.SdkLogger;
import app.device.info.util.SettingsUtil;
import app.device.info.util.SystemPropertyUtil;
import app.device.info.util.TelephonyUtil;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.Signature;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stateless holder of static collectors; every call re-reads DeviceInfoConfig.config, so a config
 * change applies to the next collection without any reset.
 */
public class DeviceInfoCollector {
    /**
     * Returns the names of the enabled fields (entries "name:1") of the first config entry
     * in {@code section} whose {@code attribute} equals {@code value}.
     */
    public static List<String> getConfigFields(String section, String attribute, String value) {
        // Remains null when no entry matches or the matched entry has no "fields" array; the loop
        // below then adds nothing.
        JSONArray fields;
        ArrayList<String> enabledFields = new ArrayList<>();
        try {
            // optString turns the section's array back into JSON text, which is parsed again; a
            // missing section yields an unparsable string, the JSONException is swallowed, and the
            // result is an empty list.
            JSONArray entries = new JSONArray(new JSONObject(DeviceInfoConfig.config).optString(section));
            int i = 0;
            // Linear scan that stops at the first entry whose attribute matches, so later entries
            // with the same value are never consulted.
            while (true) {
                if (i >= entries.length()) {
                    fields = null;
                    break;
                }
                JSONObject entry = entries.getJSONObject(i);
                if (entry.optString(attribute).equals(value)) {
                    fields = entry.optJSONArray("fields");
                    break;
                }
                i++;
            }
            for (i = 0; fields != null && i < fields.length(); i++) {
                // Each field must have the form "name:flag"; only a flag of exactly "1" enables
                // the name, so "nq17:1" adds "nq17" while "nq18:0" is skipped.
                String[] split = fields.getString(i).split(":");
                if ("1".equals(split[1])) {
                    enabledFields.add(split[0]);
                }
            }
        } catch (JSONException ignored) {
        }
        // Never null; callers test size() > 0 to skip a collector entirely when its entry is
        // missing or has nothing enabled.
        return enabledFields;
    }

    /**
     * The order matters only for shared keys and for failure: every collector writes into the same
     * object, and a Throwable from one aborts all later collectors, yet the keys already written
     * are still returned.
     */
    public static JSONObject collectDeviceInfo(Context context) {
        JSONObject deviceInfo = new JSONObject();
        try {
            collectTelephonyInfo(context, deviceInfo);
            // The battery state is read once, from the sticky broadcast, before this returns.
            collectBatteryInfo(context, deviceInfo);
            collectBuildInfo(deviceInfo);
            collectCpuInfo(deviceInfo);
            collectCpuDirectory(deviceInfo);
            collectDisplayInfo(context, deviceInfo);
            collectGlobalSettings(context, deviceInfo);
            collectSecurityProps(deviceInfo);
            collectSignatureInfo(context, deviceInfo);
            collectSystemSettings(context, deviceInfo);
        } catch (Throwable t) {
            // Errors are printed, not rethrown, so callers always receive an object, which may be
            // partial or empty.
            t.printStackTrace();
        }
        SdkLogger.log(null, "%s", "collectDeviceInfo out");
        return deviceInfo;
    }

    public static void collectTelephonyInfo(Context context, JSONObject deviceInfo) {
        // Keys come from the class_field entry whose class is "TelephonyManager"; a key is read
        // only if it is listed there with flag 1.
        List<String> configFields = getConfigFields("class_field", "class", "TelephonyManager");
        SdkLogger.log(null, "collectTelephonyInfo attrs=%s", configFields.toString());
        if (configFields.size() > 0) {
            try {
                Iterator<String> iterator = configFields.iterator();
                while (true) {
                    if (iterator.hasNext()) {
                        String key = iterator.next();
                        int i;
                        ArrayList<String> values;
                        JSONArray jsonArray;
                        // The first switch maps each key to an index and the second acts on that
                        // index; an unlisted key gets -1 and falls through to default.
                        switch (key) {
                            case "$m2":
                                i = 0;
                                break;
                            case "aid":
                                i = 7;
                                break;
                            case "mid":
                                i = 9;
                                break;
                            case "nq2":
                                i = 1;
                                break;
                            case "nq3":
                                i = 2;
                                break;
                            case "nq4":
                                i = 3;
                                break;
                            case "nq5":
                                i = 4;
                                break;
                            case "sid":
                                i = 8;
                                break;
                            case "nq21":
                                i = 5;
                                break;
                            case "nq22":
                                i = 6;
                                break;
                            case "nq49":
                                i = 10;
                                break;
                            case "nq50":
                                i = 11;
                                break;
                            case "nq51":
                                i = 12;
                                break;
                            case "nq52":
                                i = 13;
                                break;
                            case "nq55":
                                i = 14;
                                break;
                            default:
                                i = -1;
                                break;
                        }
                        // Each case writes the value under the key that selected it, so the config
                        // name and the output name always match.
                        switch (i) {
                            case 0: {
                                // Each entry is hashed together with the Android ID and the device serial
                                String androidId = HardwareInfo.getAndroidId(context);
                                String serial = HardwareInfo.getDeviceSerial(context);
                                values = SettingsUtil.getAccountList(context);
                                jsonArray = new JSONArray();
                                Iterator<String> valueIterator = values.iterator();
                                while (valueIterator.hasNext()) {
                                    // Each account entry is concatenated with the Android ID and
                                    // serial before digesting; for example, entry "a", ID "x" and
                                    // serial "y" give digest("axy"). An empty account list stores
                                    // an empty array.
                                    jsonArray.put(DigestUtil.digest(valueIterator.next() + androidId + serial));
                                }
                                deviceInfo.put("$m2", jsonArray);
                                break;
                            }
                            case 1:
                                deviceInfo.put("nq2", TelephonyUtil.getImei(context));
                                break;
                            case 2:
                                deviceInfo.put("nq3", TelephonyUtil.getImsi(context));
                                break;
                            case 3:
                                deviceInfo.put("nq4", TelephonyUtil.getMeid(context));
                                break;
                            case 4:
                                deviceInfo.put("nq5", TelephonyUtil.getIccid(context));
                                break;
                            case 6:
                                deviceInfo.put("nq22", TelephonyUtil.getPhoneNumber(context));
                                break;
                            case 7:
                                deviceInfo.put("aid", HardwareInfo.getAndroidId(context));
                                break;
                            case 8:
                                // Only digests of the serial and the MAC address are stored, never
                                // the raw values.
                                deviceInfo.put("sid", DigestUtil.digest(HardwareInfo.getDeviceSerial(context)));
                                break;
                            case 9:
                                deviceInfo.put("mid", DigestUtil.digest(HardwareInfo.getMacAddress()));
                                break;
                            case 10: {
                                SdkLogger.log(null, "%s", "oadi nq49");
                                String oaid = "";
                                // At API 23 and below no fetch is tried and nq49 is stored as an
                                // empty string, so the key is present but empty.
                                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                                    deviceInfo.put("nq49", oaid);
                                    break;
                                }
                                try {
                                    // get is given a 6-second limit; any Throwable it raises is
                                    // logged and leaves the value empty, so one failed lookup does
                                    // not stop the other keys.
                                    oaid = new OaidFetcher(context).get(6, TimeUnit.SECONDS);
                                } catch (Throwable t) {
                                    t.printStackTrace();
                                    Log.e("holmes", "oaid 获取失败!");
                                    oaid = "";
                                }
                                SdkLogger.log(null, "m_oaid =%s", oaid);
                                // TextUtils.isEmpty also covers a null result, which is normalised
                                // to "" so the stored value is never JSON-null.
                                if (TextUtils.isEmpty(oaid)) {
                                    oaid = "";
                                }
                                deviceInfo.put("nq49", oaid);
                                break;
                            }
                            case 11:
                                // The provider's list is copied element by element into a
                                // JSONArray in its original order.
                                values = IdentityProvider.get(context).getOaidInfo().getValues();
                                jsonArray = new JSONArray();
                                for (int i2 = 0; i2 < values.size(); i2++) {
                                    jsonArray.put(values.get(i2));
                                }
                                deviceInfo.put("nq50", jsonArray);
                                break;
                            case 12:
                                deviceInfo.put("nq51", IdentityProvider.get(context).getVendorInfo().getDeviceIds().getValue());
                                break;
                            case 13:
                                deviceInfo.put("nq52", IdentityProvider.get(context).getAppInfo().getDeviceIds());
                                break;
                            case 14:
                                deviceInfo.put("nq55", IdentityProvider.get(context).getSessionId());
                                break;
                            // Covers -1 and any index without a case; continue moves straight to
                            // the next configured key.
                            default:
                                continue;
                        }
                    } else {
                        // The only normal exit: reached once every configured key has been
                        // handled. A JSONException from put skips the remaining keys instead.
                        return;
                    }
                }
            } catch (JSONException ignored) {
            }
        }
    }

    /**
     * Reads battery state through BatteryReceiver, using the "BatteryManager" config fields to
     * pick the keys it writes into deviceInfo.
     */
    public static void collectBatteryInfo(Context context, JSONObject deviceInfo) {
        List<String> configFields = getConfigFields("class_field", "class", "BatteryManager");
        if (configFields.size() > 0) {
            // The receiver gets the field list and the shared object, so it decides which battery
            // keys to write.
            BatteryReceiver batteryReceiver = new BatteryReceiver(configFields, deviceInfo);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
            intentFilter.addAction(Intent.ACTION_POWER_CONNECTED);
            // With a null receiver, registerReceiver registers nothing and only returns the
            // current sticky intent matching the filter, so no unregister is needed. That intent
            // is handed straight to onReceive on this thread.
            batteryReceiver.onReceive(context, context.registerReceiver(null, intentFilter));
        }
    }

    /**
     * Copies selected android.os.Build constants, chosen by the "Build" config entry, into
     * deviceInfo.
     */
    public static void collectBuildInfo(JSONObject deviceInfo) {
        List<String> configFields = getConfigFields("class_field", "class", "Build");
        if (configFields.size() > 0) {
            try {
                Iterator<String> iterator = configFields.iterator();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    int i = -1;
                    // Keys are first grouped by String.hashCode and then confirmed with equals, so
                    // a different string sharing a hash still ends at -1 and is ignored.
                    int hashCode = key.hashCode();
                    if (hashCode != 3387201) {
                        switch (hashCode) {
                            case 3387177:
                                if (key.equals("nq17")) {
                                    i = 0;
                                }
                                break;
                            case 3387178:
                                if (key.equals("nq18")) {
                                    i = 1;
                                }
                                break;
                            case 3387179:
                                if (key.equals("nq19")) {
                                    i = 2;
                                }
                                break;
                            case 3387206:
                                if (key.equals("nq25")) {
                                    i = 4;
                                }
                                break;
                            case 3387207:
                                if (key.equals("nq26")) {
                                    i = 5;
                                }
                                break;
                            case 3387208:
                                if (key.equals("nq27")) {
                                    i = 6;
                                }
                                break;
                            case 3387209:
                                if (key.equals("nq28")) {
                                    i = 7;
                                }
                                break;
                            case 3387210:
                                if (key.equals("nq29")) {
                                    i = 8;
                                }
                                break;
                            case 3387232:
                                if (key.equals("nq30")) {
                                    i = 9;
                                }
                                break;
                            case 3387233:
                                if (key.equals("nq31")) {
                                    i = 10;
                                }
                                break;
                            default:
                                break;
                        }
                    } else if (key.equals("nq20")) {
                        i = 3;
                    }
                    // Every case ends in continue, so the loop carries on after each put; only a
                    // JSONException ends it early.
                    switch (i) {
                        case 0:
                            deviceInfo.put("nq17", Build.ID);
                            continue;
                        case 1:
                            deviceInfo.put("nq18", Build.DISPLAY);
                            continue;
                        case 2:
                            deviceInfo.put("nq19", Build.PRODUCT);
                            continue;
                        case 3:
                            deviceInfo.put("nq20", Build.DEVICE);
                            continue;
                        case 4:
                            deviceInfo.put("nq25", Build.TYPE);
                            continue;
                        case 5:
                            deviceInfo.put("nq26", Build.TAGS);
                            continue;
                        case 6:
                            deviceInfo.put("nq27", Build.HOST);
                            continue;
                        case 7:
                            deviceInfo.put("nq28", Build.VERSION.CODENAME);
                            continue;
                        case 8:
                            deviceInfo.put("nq29", Build.VERSION.INCREMENTAL);
                            continue;
                        case 9:
                            // SUPPORTED_ABIS exists only from API 21; on older devices nq30 and
                            // nq31 are left out, not stored empty.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                deviceInfo.put("nq30", Build.SUPPORTED_ABIS[0]);
                            }
                            continue;
                        case 10:
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                // Devices with a single ABI report only one entry
                                String secondAbi = "";
                                if (Build.SUPPORTED_ABIS.length > 1) {
                                    secondAbi = Build.SUPPORTED_ABIS[1];
                                }
                                deviceInfo.put("nq31", secondAbi);
                            }
                            continue;
                        default:
                            continue;
                    }
                }
            } catch (JSONException ignored) {
            }
        }
    }

    /**
     * Copies DisplayMetrics values for the resources' current configuration into deviceInfo; the
     * float fields keep their fractional part.
     */
    public static void collectDisplayInfo(Context context, JSONObject deviceInfo) {
        List<String> configFields = getConfigFields("class_field", "class", "DisplayMetrics");
        if (configFields.size() > 0) {
            // Read once before the loop, so every key in one pass sees the same metrics object.
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            try {
                Iterator<String> iterator = configFields.iterator();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    int i = -1;
                    int hashCode = key.hashCode();
                    if (hashCode != 3387171) {
                        switch (hashCode) {
                            case 109267:
                                if (key.equals("nq6")) {
                                    i = 0;
                                    break;
                                }
                                break;
                            case 109268:
                                if (key.equals("nq7")) {
                                    i = 1;
                                    break;
                                }
                                break;
                            case 109269:
                                if (key.equals("nq8")) {
                                    i = 2;
                                    break;
                                }
                                break;
                            case 109270:
                                if (key.equals("nq9")) {
                                    i = 3;
                                    break;
                                }
                                break;
                            default:
                                break;
                        }
                    } else if (key.equals("nq11")) {
                        i = 4;
                    }
                    // Only indices 0 to 4 write anything; -1 for an unknown key falls through
                    // every branch.
                    if (i == 0) {
                        deviceInfo.put("nq6", displayMetrics.density);
                    } else if (i == 1) {
                        deviceInfo.put("nq7", displayMetrics.densityDpi);
                    } else if (i == 2) {
                        deviceInfo.put("nq8", displayMetrics.xdpi);
                    } else if (i == 3) {
                        deviceInfo.put("nq9", displayMetrics.ydpi);
                    } else if (i == 4) {
                        deviceInfo.put("nq11", displayMetrics.scaledDensity);
                    }
                }
            } catch (JSONException ignored) {
            }
        }
    }

    /**
     * Selected through the "filescpu" entry whose path is "/sys/devices/system/cpu/"; only the key
     * nq33 is recognised, and it takes whatever HardwareInfo.getCpuDirectory returns.
     */
    public static void collectCpuDirectory(JSONObject deviceInfo) {
        List<String> configFields = getConfigFields("filescpu", "path", "/sys/devices/system/cpu/");
        if (configFields.size() > 0) {
            try {
                Iterator<String> iterator = configFields.iterator();
                while (true) {
                    if (iterator.hasNext()) {
                        String key = iterator.next();
                        int i = -1;
                        if (key.hashCode() == 3387235 && key.equals("nq33")) {
                            i = 0;
                        }
                        if (i == 0) {
                            deviceInfo.put("nq33", HardwareInfo.getCpuDirectory());
                        }
                    } else {
                        return;
                    }
                }
            } catch (JSONException ignored) {
            }
        }
    }

    /**
     * Uses the "commands" entry whose command is "settings list global" only as a key list; the
     * values come from SettingsUtil, not from running that command.
     */
    public static void collectGlobalSettings(Context context, JSONObject deviceInfo) {
        List<String> configFields = getConfigFields("commands", "command", "settings list global");
        if (configFields.size() > 0) {
            try {
                Iterator<String> iterator = configFields.iterator();
                while (true) {
                    if (iterator.hasNext()) {
                        String key = iterator.next();
                        int i = -1;
                        int hashCode = key.hashCode();
                        if (hashCode != 3387238) {
                            if (hashCode == 3387239 && key.equals("nq37")) {
                                i = 1;
                            }
                        } else if (key.equals("nq36")) {
                            i = 0;
                        }
                        if (i == 0) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                // Applied only on API 17 and above; the flag is true only when the
                                // setting reads exactly 1, so any other value gives false.
                                boolean adbEnabled = SettingsUtil.getInt(context, "adb_enabled") == 1;
                                deviceInfo.put("nq36", adbEnabled);
                            }
                        } else if (i == 1) {
                            deviceInfo.put("nq37", SettingsUtil.getDeveloperOptions(context));
                        }
                    } else {
                        return;
                    }
                }
            } catch (JSONException e) {
                Log.e("holmes", "collectGlobalSettingsInfo JSONException 异常");
                e.printStackTrace();
            } catch (Exception e) {
                // Unlike the other collectors, any Exception here is caught and logged, so a
                // failure in SettingsUtil stops only this collector's remaining keys.
                Log.e("holmes", "collectGlobalSettingsInfo 反射异常 = " + e);
                e.printStackTrace();
            }
        }
    }

    /**
     * Picked through the "filescpu" entry whose path is "/proc/cpuinfo"; only nq32 is recognised
     * and stores HardwareInfo.getCpuInfo as returned.
     */
    public static void collectCpuInfo(JSONObject deviceInfo) {
        List<String> configFields = getConfigFields("filescpu", "path", "/proc/cpuinfo");
        if (configFields.size() > 0) {
            try {
                Iterator<String> iterator = configFields.iterator();
                while (true) {
                    if (iterator.hasNext()) {
                        String key = iterator.next();
                        int i = -1;
                        if (key.hashCode() == 3387234 && key.equals("nq32")) {
                            i = 0;
                        }
                        if (i == 0) {
                            deviceInfo.put("nq32", HardwareInfo.getCpuInfo());
                        }
                    } else {
                        return;
                    }
                }
            } catch (JSONException ignored) {
            }
        }
    }

    /**
     * Uses the "PackageManager" class_field entry; nq15 becomes a digest of the calling app's own
     * signatures.
     */
    public static void collectSignatureInfo(Context context, JSONObject deviceInfo) {
        List<String> configFields = getConfigFields("class_field", "class", "PackageManager");
        if (configFields.size() > 0) {
            try {
                Iterator<String> iterator = configFields.iterator();
                while (true) {
                    if (iterator.hasNext()) {
                        String key = iterator.next();
                        int i = -1;
                        if (key.hashCode() == 3387175 && key.equals("nq15")) {
                            i = 0;
                        }
                        if (i == 0) {
                            // Looks up the package of the context passed in, so the result depends
                            // on the app that hosts this code.
                            Signature[] signatures = PackageSignatureUtil.getSignatures(context, context.getPackageName());
                            // When no signatures are returned, nq15 is left out rather than stored
                            // as null. Otherwise the digest covers the array's string form, in
                            // order.
                            if (signatures != null) {
                                deviceInfo.put("nq15", DigestUtil.digest(Arrays.toString(signatures)));
                            }
                        }
                    } else {
                        return;
                    }
                }
            } catch (JSONException ignored) {
            }
        }
    }

    /**
     * Reads system properties through SystemPropertyUtil for the "getprop" command entry; no
     * process is started here.
     */
    public static void collectSecurityProps(JSONObject deviceInfo) {
        List<String> configFields = getConfigFields("commands", "command", "getprop");
        if (configFields.size() > 0) {
            try {
                Iterator<String> iterator = configFields.iterator();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    int i = -1;
                    int hashCode = key.hashCode();
                    if (hashCode != 3387241) {
                        switch (hashCode) {
                            case 3387263:
                                if (key.equals("nq40")) {
                                    i = 1;
                                    break;
                                }
                                break;
                            case 3387264:
                                if (key.equals("nq41")) {
                                    i = 2;
                                    break;
                                }
                                break;
                            default:
                                break;
                        }
                    } else if (key.equals("nq39")) {
                        i = 0;
                    }
                    // Index 0 (nq39) goes to the else branch. Indices 1 and 2 share one put
                    // through outKey, and -1 reaches continue without writing.
                    if (i != 0) {
                        boolean enabled = false;
                        String outKey;
                        if (i == 1) {
                            // The default 0 means an absent or unreadable property gives false;
                            // only a value of exactly 1 gives true.
                            if (SystemPropertyUtil.getInt("ro.secure", 0) == 1) {
                                enabled = true;
                            }
                            outKey = "nq40";
                        } else if (i == 2) {
                            if (SystemPropertyUtil.getInt("ro.adb.secure", 0) == 1) {
                                enabled = true;
                            }
                            outKey = "nq41";
                        } else {
                            continue;
                        }
                        deviceInfo.put(outKey, enabled);
                    } else {
                        // Unlike nq40 and nq41, this is read as a boolean property with false as
                        // its default.
                        deviceInfo.put("nq39", SystemPropertyUtil.getBoolean("keyguard.no_require_sim", false));
                    }
                }
            } catch (JSONException ignored) {
            }
        }
    }

    /**
     * Reads four system settings for the "Settings.System.getString" entry, turning the 0/1 flags
     * into booleans and storing the rest as integers.
     */
    public static void collectSystemSettings(Context context, JSONObject deviceInfo) {
        List<String> configFields = getConfigFields("class_field", "class", "Settings.System.getString");
        if (configFields.size() > 0) {
            try {
                Iterator<String> iterator = configFields.iterator();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    // Declared inside the loop, so each key starts from false and a true from one
                    // key never carries into the next.
                    boolean enabled = false;
                    int i = -1;
                    int hashCode = key.hashCode();
                    if (hashCode != 3387170) {
                        if (hashCode != 3387204) {
                            if (hashCode != 3387205) {
                                if (hashCode == 3387270 && key.equals("nq47")) {
                                    i = 3;
                                }
                            } else if (key.equals("nq24")) {
                                i = 2;
                            }
                        } else if (key.equals("nq23")) {
                            i = 1;
                        }
                    } else if (key.equals("nq10")) {
                        i = 0;
                    }
                    if (i == 0) {
                        // nq10 also records the nq23 value
                        deviceInfo.put("nq10", SettingsUtil.getInt(context, "screen_off_timeout"));
                        // When both nq10 and nq23 are enabled, nq23 is computed twice from the
                        // same setting, and the later put replaces the earlier one.
                        if (SettingsUtil.getInt(context, "accelerometer_rotation") == 1) {
                            enabled = true;
                        }
                        deviceInfo.put("nq23", enabled);
                    } else if (i == 1) {
                        if (SettingsUtil.getInt(context, "accelerometer_rotation") == 1) {
                            enabled = true;
                        }
                        deviceInfo.put("nq23", enabled);
                    } else if (i == 2) {
                        // Stored as the raw integer from SettingsUtil, not as a boolean.
                        deviceInfo.put("nq24", SettingsUtil.getInt(context, "lock_pattern_autolock"));
                    } else if (i == 3) {
                        if (SettingsUtil.getInt(context, "accessibility_enabled") == 1) {
                            enabled = true;
                        }
                        deviceInfo.put("nq47", enabled);
                    }
                }
            } catch (JSONException ignored) {
            }
        }
    }
}
