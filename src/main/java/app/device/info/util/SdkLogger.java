package app.device.info.util;

import android.util.Log;

public class SdkLogger {

    /** The tag of the collector's own Log calls, used where none is given. */
    public static final String DEFAULT_TAG = "holmes";

    public static void log(String tag, String format, Object... args) {
        Log.d(tag == null ? DEFAULT_TAG : tag, String.format(format, args));
    }
}
