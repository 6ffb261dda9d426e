package app.device.info.core.collector.oaid;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.concurrent.FutureTask;

/** Reads the device's OAID from the system id provider on its own thread; null when the device has none. */
public class OaidFetcher extends FutureTask<String> {

    private static final Uri OAID_URI = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID");

    public OaidFetcher(Context context) {
        super(() -> read(context));
        new Thread(this, "oaid").start();
    }

    private static String read(Context context) {
        try (Cursor cursor = context.getContentResolver().query(OAID_URI, null, null, null, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            return cursor.getString(cursor.getColumnIndexOrThrow("value"));
        }
    }
}
