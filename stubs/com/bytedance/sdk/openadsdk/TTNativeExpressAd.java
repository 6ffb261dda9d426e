// Stand-in for the ad SDK (not the ad service): an express ad whose view is a plain placeholder, a solid box with the word AD and a close mark.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TTNativeExpressAd {

    /** Opens a page in the browser; 4 would be an app download. */
    private static final int INTERACTION_TYPE_BROWSER = 2;

    private final Context mContext;
    private final AdSlot mAdSlot;
    private ExpressAdInteractionListener mListener;
    private TTAdDislike.DislikeInteractionCallback mDislikeCallback;
    private View mView;

    TTNativeExpressAd(Context context, AdSlot adSlot) {
        mContext = context;
        mAdSlot = adSlot;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        mListener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        mDislikeCallback = callback;
    }

    /**
     * Empty here, so no download progress is reported, unlike the SDK, which passes progress to
     * this listener for download ads.
     */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public int getInteractionType() {
        // Fixed here, whereas the SDK returns the loaded ad's own type.
        return INTERACTION_TYPE_BROWSER;
    }

    public void render() {
        float density = mContext.getResources().getDisplayMetrics().density;
        FrameLayout box = new FrameLayout(mContext);
        box.setLayoutParams(new ViewGroup.LayoutParams((int) (mAdSlot.expressWidth * density),
                (int) (mAdSlot.expressHeight * density)));
        box.setBackgroundColor(Color.rgb(0x1e, 0x5a, 0xb4));
        TextView label = new TextView(mContext);
        label.setText("AD");
        label.setTextColor(Color.WHITE);
        box.addView(label, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        TextView close = new TextView(mContext);
        close.setText("X");
        close.setTextColor(Color.WHITE);
        close.setBackgroundColor(Color.rgb(0x80, 0x10, 0x10));
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDislikeCallback != null) {
                    mDislikeCallback.onSelected(0, "close");
                }
            }
        });
        box.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        mView = box;
        if (mListener != null) {
            mListener.onRenderSuccess(box, mAdSlot.expressWidth, mAdSlot.expressHeight);
        }
    }

    /**
     * Ignores the activity and displays nothing; it only fires onAdShow, unlike the SDK, which
     * shows the ad over the activity.
     */
    public void showInteractionExpressAd(Activity activity) {
        if (mListener != null) {
            mListener.onAdShow(mView, getInteractionType());
        }
    }
}
