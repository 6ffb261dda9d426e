// Stand-in for the ad SDK (not the ad service): the request for an ad; it keeps what the loader and the ads use.
package com.bytedance.sdk.openadsdk;

public class AdSlot {

    final String codeId;
    final int adCount;
    final int rewardAmount;
    final float expressWidth;
    final float expressHeight;

    private AdSlot(Builder builder) {
        codeId = builder.mCodeId;
        adCount = builder.mAdCount;
        rewardAmount = builder.mRewardAmount;
        expressWidth = builder.mExpressWidth;
        expressHeight = builder.mExpressHeight;
    }

    public static class Builder {
        private String mCodeId;
        private int mAdCount = 1;
        private int mRewardAmount;
        private float mExpressWidth;
        private float mExpressHeight;

        public Builder setCodeId(String codeId) {
            mCodeId = codeId;
            return this;
        }

        /**
         * This stub ignores the deep-link, image size, user id and orientation settings, while the
         * SDK's AdSlot keeps them and returns them from its getters.
         */
        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setRewardAmount(int rewardAmount) {
            mRewardAmount = rewardAmount;
            return this;
        }

        public Builder setUserID(String userId) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public Builder setAdCount(int adCount) {
            mAdCount = adCount;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            mExpressWidth = width;
            mExpressHeight = height;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
