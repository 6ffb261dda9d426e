/*
 * Static readers for device ids, the wlan0 MAC address and two CPU sources, which mostly fall back
 * to an empty string when a value is missing.
 */
package app.device.info.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.io.File;
import java.net.NetworkInterface;
import java.util.Arrays;
import java.util.Scanner;

/** Ids and CPU details read from the device; each "" when it can't be read. */
public class HardwareInfo {

    public static String getAndroidId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId == null ? "" : androidId;
    }

    public static String getDeviceSerial(Context context) {
        // Build.getSerial needs READ_PHONE_STATE, so it is tried only when that is granted; if it
        // is not granted or the call is refused, the older Build.SERIAL field is returned instead.
        if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            try {
                return Build.getSerial();
            } catch (SecurityException ignored) {
            }
        }
        return Build.SERIAL;
    }

    /** wlan0's hardware address as aa:bb:cc:dd:ee:ff. */
    public static String getMacAddress() {
        try {
            NetworkInterface wlan = NetworkInterface.getByName("wlan0");
            byte[] address = wlan == null ? null : wlan.getHardwareAddress();
            if (address == null) {
                return "";
            }
            StringBuilder builder = new StringBuilder();
            for (byte b : address) {
                // The colon goes before every byte except the first, so bytes 0a, 1b and ff give
                // 0a:1b:ff.
                builder.append(builder.length() > 0 ? ":" : "").append(String.format("%02x", b));
            }
            return builder.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static String getCpuInfo() {
        try (Scanner scanner = new Scanner(new File("/proc/cpuinfo"), "UTF-8")) {
            // \A matches only at the start of the input, so the whole file is read as one token;
            // an empty file has no token and gives an empty string.
            return scanner.useDelimiter("\\A").hasNext() ? scanner.next() : "";
        } catch (Exception e) {
            return "";
        }
    }

    /** The sorted names in /sys/devices/system/cpu/, comma-joined. */
    public static String getCpuDirectory() {
        String[] names = new File("/sys/devices/system/cpu/").list();
        // list gives null when the path is not a readable directory.
        if (names == null) {
            return "";
        }
        // File.list has no set order, so sorting keeps the joined text the same between reads.
        Arrays.sort(names);
        return TextUtils.join(",", names);
    }
}
