package org.cocos2dx.javascript;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class AppActivity extends Cocos2dxActivity {

    public static AppActivity _ins;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _ins = this;
        TTAdManagerHolder.init(this);
        TTAdManagerHolder.setmTTAdNative(TTAdManagerHolder.get().createAdNative(this));
        TTAdManagerHolder.creatrView();
    }

    /**
     * Hands the ad's result to the game's script on the GL thread: 1 when the rewarded video shows,
     * 2 when it closes.
     */
    public static void onRewardCallback(final int code) {
        _ins.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("onRewardCallback(" + code + ")");
            }
        });
    }
}
