/*
 * Keeps TTAdSdk ad state in static fields and drives three ad kinds for the Cocos activity:
 * rewarded video, interstitial express and a banner shown in a layout container. init must run
 * before get, and setmTTAdNative must supply the loader before any load method, because each load
 * dereferences it and otherwise throws NullPointerException. creatrView installs the overlay and
 * finds mExpressContainer, which banner rendering, dislike, showTTNativeAd and closeTTNativeAd all
 * use. Each load stores the first returned ad in a field. The show methods later display that ad
 * on the UI thread of AppActivity._ins, and rewarded-video show and close events are reported back
 * through AppActivity.onRewardCallback.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.tencent.mm.opensdk.utils.Log;
import com.lanteTor.game.R;

import java.util.List;

/**
 * 可以用一个单例来保存TTAdManager实例，在需要初始化sdk的时候调用
 */
public class TTAdManagerHolder {


    public static String TAG = "cocos";
    /**
     * Banner holder found by creatrView and null until then, so banner render success, dislike
     * selection, showTTNativeAd and closeTTNativeAd all need creatrView to have run first.
     */
    public static RelativeLayout mExpressContainer;
    /**
     * Latest interstitial from loadInsertAd; showInsertAd does nothing while it is null.
     */
    public static TTNativeExpressAd mttExpressAd;
    /**
     * Full-size overlay that creatrView adds to the activity content to host the inflated express
     * layout.
     */
    public static FrameLayout mFrameLayout;
    /**
     * Set to true by the first active-download callback of a download-type interstitial and not
     * reset anywhere in this class.
     */
    private static boolean mHasShowDownloadActive;
    /**
     * Latest banner, replaced by each non-empty banner load.
     */
    public static TTNativeExpressAd mTTBannerAd;
    /**
     * Loader for every ad request, set only through setmTTAdNative.
     */
    public static TTAdNative mTTAdNative;
    /**
     * Latest rewarded video that showRewardAd displays; it keeps the previous ad until a reload
     * delivers a new one.
     */
    public static TTRewardVideoAd mttRewardVideoAd;

    /**
     * Guards doInit so TTAdSdk.init runs once per process; get checks it as well.
     */
    private static boolean sInit;

    /**
     * A failed banner load is retried with the same id at most this many times in a row.
     */
    private static final int BANNER_RETRIES = 3;
    /**
     * Counts consecutive banner failures across loadExpressAd calls and is reset only by a
     * non-empty load. The check post-increments, so the values 0, 1 and 2 each allow a retry. An
     * initial failure plus three failed retries (four loads) stops the chain with the counter at
     * 4. After that, later failures do not retry until a load succeeds.
     */
    private static int sBannerFailures;

    /**
     * Returns the SDK manager only after init; an earlier call throws RuntimeException instead.
     */
    public static TTAdManager get() {
        if (!sInit) {
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context) {
        // Delegates to doInit, so every call after the first is a no-op.
        doInit(context);
    }

    //step1:接入网盟广告sdk的初始化操作
    private static void doInit(Context context) {
        if (!sInit) {
            // sInit is set only after init returns, so an exception from TTAdSdk.init leaves the
            // flag false and a later call tries again.
            TTAdSdk.init(context, buildConfig(context));
            sInit = true;

        }
    }

    /**
     * Must be called before any load method, since each one calls mTTAdNative directly.
     */
    public static void setmTTAdNative(TTAdNative mTTAdNative) {
        TTAdManagerHolder.mTTAdNative = mTTAdNative;
    }

    /**
     * Builds the configuration that is passed to TTAdSdk.init only on first initialization, so
     * later changes here affect only a new process.
     */
    private static TTAdConfig buildConfig(Context context) {
        return new TTAdConfig.Builder()
                .appId("YOUR_APP_ID")
                .useTextureView(true)
                .appName("天天养娃")
                .titleBarTheme(1)
                .allowShowNotify(true)
                .allowShowPageWhenScreenLock(true)
                .debug(true)
                .directDownloadNetworkType(new int[]{4, 3})
                .supportMultiProcess(false)
                .build();
    }

    /**
     * Requests a rewarded video for the given code id. On load, the ad is stored with an
     * interaction listener that reloads the same id after close or a video error. A load error
     * only logs, which leaves any previous ad in place and schedules no retry.
     */
    public static void loadReawrdAd(String id) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(id)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setRewardAmount(1)
                .setUserID("")
                .setOrientation(1)
                .build();
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                Log.e(TAG, s);

            }

            @Override
            public void onRewardVideoCached() {
                Log.e(TAG, "rewardVideoAd video cached");
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                Log.e(TAG, "rewardVideoAd loaded:" + ttRewardVideoAd);
                mttRewardVideoAd = ttRewardVideoAd;
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        Log.e(TAG, "rewardVideoAd show");
                        // Code 1 tells the activity the video started; code 2 follows on close.
                        AppActivity.onRewardCallback(1);
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.e(TAG, "rewardVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        Log.e(TAG, "rewardVideoAd close");
                        AppActivity.onRewardCallback(2);
                        // Reloads with the same code id so the next showRewardAd gets a new ad
                        // once it arrives.
                        loadReawrdAd(id);
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.e(TAG, "rewardVideoAd complete");
                    }

                    @Override
                    public void onVideoError() {
                        Log.e(TAG, "rewardVideoAd error");
                        // A playback error also requests a fresh ad, but reports no code 2 to the
                        // activity.
                        loadReawrdAd(id);
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        // The verification result is only logged; the activity's signals come from
                        // the show and close codes.
                        Log.e(TAG, "rewardVideoAd rewardVerify:" + rewardVerify);
                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                });
            }
        });
    }

    /**
     * Requests one interstitial express ad at 350 by 500. The first returned ad is stored, bound
     * and rendered, and showInsertAd displays it later; errors only log.
     */
    public static void loadInsertAd(String id) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(id)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(350, 500)
                .setImageAcceptedSize(350, 500)

                .build();
        mTTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("插屏广告请求错误", message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list leaves any earlier interstitial in mttExpressAd.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                mttExpressAd = ads.get(0);
                bindAdListener(mttExpressAd);
                // showInsertAd checks only that the field is set, not that this render succeeded.
                mttExpressAd.render();
            }
        });
    }

    /**
     * Attaches logging-only callbacks to an interstitial and, for interaction type 4, a download
     * listener. The banner path calls its own private method of the same name instead.
     */
    private static void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
                Log.e("插屏广告显示", "onAdShow");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
            }

            @Override
            public void onAdDismiss() {
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e("插屏广告渲染成功", "successful");
            }
        });
        // 仅下载类广告需要监听下载状态
        if (ad.getInteractionType() != 4) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {

            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                }

            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {

            }

            @Override
            public void onInstalled(String fileName, String appName) {

            }
        });
    }

    /**
     * Requests one 400 by 100 banner for the given code id and retries at once with the same id on
     * an error or an empty result while sBannerFailures allows. A non-empty result resets the
     * counter, stores and binds the first ad, and renders it. The view reaches mExpressContainer
     * only in onRenderSuccess.
     */
    public static void loadExpressAd(String id) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(id)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(400f, 100f)
                .setImageAcceptedSize(400, 100)
                .build();

        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "加载banner出现错误"+message);
                // Post-increment means the first failure tests 0 < 3 and retries, leaving the
                // counter at 1.
                if (sBannerFailures++ < BANNER_RETRIES) {
                    loadExpressAd(id);
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    Log.e(TAG, "加载banner为空");
                    // An empty result counts against the same retry budget as onError.
                    if (sBannerFailures++ < BANNER_RETRIES) {
                        loadExpressAd(id);
                    }
                    return;
                }
                Log.e(TAG, "渲染banner");
                // Only a non-empty result resets the budget, so a later run of failures again gets
                // three retries.
                sBannerFailures = 0;
                mTTBannerAd = ads.get(0);
                // Resolves to the private bindAdListener of this anonymous listener, which shadows
                // the outer one. The banner therefore gets the callbacks that insert its view into
                // the container.
                bindAdListener(mTTBannerAd);
                // The dislike dialog is tied to AppActivity._ins, which must be set by this point.
                bindDislike(mTTBannerAd, false);
                mTTBannerAd.render();
            }


            // Choosing a dislike option clears the container and removes the banner; cancel and
            // refuse leave it shown.
            private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
                ad.setDislikeCallback(AppActivity._ins, new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onSelected(int position, String value) {
                        Log.e(TAG, "dislike 移除广告展示");
                        mExpressContainer.removeAllViews();
                    }

                    @Override
                    public void onCancel() {
                        Log.e(TAG, "dislike 移除广告展示");
                    }

                    @Override
                    public void onRefuse() {

                    }
                });
            }

            private void bindAdListener(TTNativeExpressAd ad) {
                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {

                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.e(TAG, "信息流广告被点击");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.e(TAG, "信息流广告展示在mExpressContainer中");
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        // A failed render leaves the container's current content in place and
                        // triggers no reload.
                        Log.e(TAG, "信息流 render fail");
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        Log.e(TAG, "信息流广告渲染成功");
                        // The container may still be GONE, so the banner appears only after
                        // showTTNativeAd. A reloaded banner replaces the one shown before.
                        mExpressContainer.removeAllViews();
                        mExpressContainer.addView(view);
                    }
                });
            }
        });
    }

    /**
     * Only makes the container visible on the UI thread and loads nothing. The banner appears if a
     * render has already filled the container, or when a later render does.
     */
    public static void showTTNativeAd() {
        Log.e(TAG, "显示信息流广告");
        AppActivity._ins.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e(TAG, "显示信息流广告2222");

                mExpressContainer.setVisibility(View.VISIBLE);
            }
        });
    }

    public static void showRewardAd() {
        AppActivity._ins.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Nothing is shown while no ad has loaded, for example offline.
                if (mttRewardVideoAd != null) {
                    mttRewardVideoAd.showRewardVideoAd(AppActivity._ins);
                }
            }
        });
    }

    /**
     * Shows the stored interstitial on the UI thread and does nothing if none has loaded; no new
     * interstitial is requested here.
     */
    public static void showInsertAd() {
        AppActivity._ins.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mttExpressAd != null) {
                    mttExpressAd.showInteractionExpressAd(AppActivity._ins);
                }
            }
        });
    }

    /**
     * Hides the banner on the UI thread and requests a replacement right away. When it renders,
     * onRenderSuccess swaps it into the still-hidden container, ready for the next showTTNativeAd.
     */
    public static void closeTTNativeAd() {
        AppActivity._ins.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mExpressContainer.setVisibility(View.GONE);
                loadExpressAd("YOUR_BANNER_CODE_ID");
            }
        });
    }

    /**
     * Inflates the express layout into a new FrameLayout, adds it at full size over the activity
     * content and keeps its express_container. It touches views, so it must run on the UI thread.
     * Each call adds another overlay and rebinds mExpressContainer.
     */
    public static void creatrView() {
        LayoutInflater inflater = LayoutInflater.from(AppActivity._ins);
        View view = inflater.inflate(R.layout.activity_native_express, null);
        mFrameLayout = new FrameLayout(AppActivity._ins);
        mFrameLayout.addView(view);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.bottomMargin = 0;
        AppActivity._ins.addContentView(mFrameLayout, params);
        // The found view must be a RelativeLayout; a missing id gives null and setVisibility
        // below throws.
        mExpressContainer = AppActivity._ins.findViewById(R.id.express_container);
        // Gives the game's GL surface a translucent pixel format, so the surface carries an alpha
        // channel.
        AppActivity._ins.getGLSurfaceView().getHolder().setFormat(PixelFormat.TRANSLUCENT);
        // The container starts hidden, and showTTNativeAd reveals it.
        mExpressContainer.setVisibility(View.GONE);

    }

}
