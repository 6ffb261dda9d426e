// Stand-in for the ad SDK (not the ad service): init keeps the config, getAdManager gives the manager.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

public class TTAdSdk {

    private static TTAdConfig sConfig;

    public static void init(Context context, TTAdConfig config) {
        sConfig = config;
        Log.i("TTAdSdk", "init " + config.appId + " for " + context.getPackageName());
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
