/*
 * Reads telephony ids through one shared helper that does the permission check and the null
 * handling once for all five getters.
 */
package app.device.info.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

/** The SIM's and the phone's ids; each "" when READ_PHONE_STATE is missing or the value absent. */
public class TelephonyUtil {

    /**
     * Lets each getter pass a TelephonyManager method reference into read.
     */
    private interface Reader {
        String read(TelephonyManager telephonyManager);
    }

    private static String read(Context context, Reader reader) {
        // Checked before the manager is touched, so no telephony call is made without the
        // permission.
        if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        try {
            // A null from the manager becomes an empty string.
            String value = reader.read((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
            return value == null ? "" : value;
        } catch (SecurityException e) {
            return "";
        }
    }

    public static String getImei(Context context) {
        return read(context, TelephonyManager::getImei);
    }

    public static String getImsi(Context context) {
        return read(context, TelephonyManager::getSubscriberId);
    }

    public static String getMeid(Context context) {
        return read(context, TelephonyManager::getMeid);
    }

    public static String getIccid(Context context) {
        return read(context, TelephonyManager::getSimSerialNumber);
    }

    public static String getPhoneNumber(Context context) {
        return read(context, TelephonyManager::getLine1Number);
    }
}
