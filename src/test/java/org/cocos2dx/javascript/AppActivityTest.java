/*
 * Launches AppActivity under Robolectric before each test and drives the ad helper's static
 * methods and fields. Results are judged from the log lines ShadowLog captures and from the
 * children and visibility of the banner container. Against the SDK stubs, a non-empty code id
 * loads an ad at once and an empty one fails.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.view.ViewGroup;

import com.lanteTor.game.R;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    private AppActivity activity;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /**
     * Collects the messages logged under one tag, in the order they were logged.
     */
    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void startInitialisesTheSdksAndHoldsTheHiddenBannerContainer() {
        assertEquals(List.of("initInApplication com.lanteTor.game"), logs("Matrix"));
        assertSame(activity, AppActivity._ins);
        // The helper keeps the layout's express_container, which stays hidden until a banner is
        // shown.
        assertSame(activity.findViewById(R.id.express_container), TTAdManagerHolder.mExpressContainer);
        assertEquals(View.GONE, TTAdManagerHolder.mExpressContainer.getVisibility());
    }

    @Test
    public void bannerIsShownClosedReloadedAndDismissed() {
        TTAdManagerHolder.loadExpressAd("banner");
        ViewGroup container = TTAdManagerHolder.mExpressContainer;
        // The stub slot asks for one ad by default, so one loaded banner view is added.
        assertEquals(1, container.getChildCount());

        TTAdManagerHolder.showTTNativeAd();
        assertEquals(View.VISIBLE, container.getVisibility());

        TTAdManagerHolder.closeTTNativeAd();
        assertEquals(View.GONE, container.getVisibility());
        // Closing only hides the container; the banner view stays inside it.
        assertEquals(1, container.getChildCount());

        ViewGroup banner = (ViewGroup) container.getChildAt(0);
        // Clicking the second child of the banner view is expected to remove the banner from the
        // container.
        banner.getChildAt(1).performClick();
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void failedBannerLoadIsRetriedWithTheSameIdAFewTimes() {
        TTAdManagerHolder.loadExpressAd("");
        assertEquals(0, TTAdManagerHolder.mExpressContainer.getChildCount());
        // The empty code id fails in the stub every time, and four log lines under the helper's
        // tag are expected from the first try and its retries.
        assertEquals(4, logs(TTAdManagerHolder.TAG).size());
    }

    @Test
    public void rewardVideoHandsShowThenCloseToTheScriptAndLoadsAnother() {
        TTAdManagerHolder.loadReawrdAd("reward");
        Object shown = TTAdManagerHolder.mttRewardVideoAd;

        TTAdManagerHolder.showRewardAd();

        // 1 and then 2 are AppActivity's show and close codes reaching the script, and afterwards
        // a new reward ad is held in place of the shown one.
        assertEquals(List.of("onRewardCallback(1)", "onRewardCallback(2)"), logs(Cocos2dxJavascriptJavaBridge.TAG));
        assertNotSame(shown, TTAdManagerHolder.mttRewardVideoAd);
    }

    @Test
    public void adsThatFailedToLoadAreNotShown() {
        // Both held ads are cleared first, so only the failed loads below decide whether there is
        // anything to show.
        TTAdManagerHolder.mttRewardVideoAd = null;
        TTAdManagerHolder.mttExpressAd = null;
        TTAdManagerHolder.loadReawrdAd("");
        TTAdManagerHolder.loadInsertAd("");

        TTAdManagerHolder.showRewardAd();
        TTAdManagerHolder.showInsertAd();
        assertEquals(List.of(), logs(Cocos2dxJavascriptJavaBridge.TAG));
    }

    @Test
    public void interstitialIsRenderedAndShown() {
        TTAdManagerHolder.loadInsertAd("insert");
        // The render log tag must have at least one line after loading, and showing the ad logs
        // onAdShow exactly once.
        assertFalse(logs("插屏广告渲染成功").isEmpty());

        TTAdManagerHolder.showInsertAd();
        assertEquals(List.of("onAdShow"), logs("插屏广告显示"));
    }
}
