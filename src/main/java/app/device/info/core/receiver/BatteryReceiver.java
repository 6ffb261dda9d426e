package app.device.info.core.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/** Writes the enabled battery fields (nq12 level, nq13 status, nq14 plugged) into the collected info. */
public class BatteryReceiver extends BroadcastReceiver {

    private final List<String> fields;
    private final JSONObject deviceInfo;

    public BatteryReceiver(List<String> fields, JSONObject deviceInfo) {
        this.fields = fields;
        this.deviceInfo = deviceInfo;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Handed the sticky battery broadcast, or null when the device has none.
        if (intent == null) {
            return;
        }
        try {
            put("nq12", intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1));
            put("nq13", intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1));
            put("nq14", intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1));
        } catch (JSONException ignored) {
        }
    }

    private void put(String field, int value) throws JSONException {
        if (fields.contains(field)) {
            deviceInfo.put(field, value);
        }
    }
}
