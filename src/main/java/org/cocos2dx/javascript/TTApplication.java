/*
 * Initializes the Matrix SDK in the application's onCreate, after the base Application setup
 * completes.
 */
package org.cocos2dx.javascript;

import android.app.Application;

import com.qihoo.gamecenter.sdk.matrix.Matrix;

public class TTApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Matrix.initInApplication(this);
    }
}
