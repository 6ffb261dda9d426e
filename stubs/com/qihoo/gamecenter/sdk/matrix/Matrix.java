// Stand-in for the 360 game SDK's entry point: it logs that it was initialised, with the app's package name.
package com.qihoo.gamecenter.sdk.matrix;

import android.content.Context;
import android.util.Log;

public class Matrix {

    public static final String TAG = "Matrix";

    public static void initInApplication(Context context) {
        Log.i(TAG, "initInApplication " + context.getPackageName());
    }
}
