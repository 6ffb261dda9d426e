/*
 * Reads typed system properties by calling the static getters of SystemProperties through
 * reflection.
 */
package app.device.info.util;

/** Reads android.os.SystemProperties, which is hidden, by reflection; def when absent or unreadable. */
public class SystemPropertyUtil {

    private static Object get(String method, Class<?> type, String key, Object def) {
        try {
            // The null receiver fits the static getters, and def is passed on as their default. A
            // missing key therefore yields def from SystemProperties itself, while any reflection
            // failure yields def here.
            return Class.forName("android.os.SystemProperties").getMethod(method, String.class, type).invoke(null, key, def);
        } catch (Exception e) {
            return def;
        }
    }

    public static int getInt(String key, int def) {
        // The result is either the int from SystemProperties or def, and both arrive boxed as
        // Integer, so the cast holds.
        return (Integer) get("getInt", int.class, key, def);
    }

    public static boolean getBoolean(String key, boolean def) {
        return (Boolean) get("getBoolean", boolean.class, key, def);
    }
}
