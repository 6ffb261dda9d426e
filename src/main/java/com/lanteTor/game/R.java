package com.lanteTor.game;

public final class R {
    public static final class anim {
        public static final int tt_dislike_animation_dismiss = 0x7f010000;
        public static final int tt_dislike_animation_show = 0x7f010001;
    }
    public static final class dimen {
        public static final int tt_video_container_maxheight = 0x7f030000;
        public static final int tt_video_container_minheight = 0x7f030001;
        public static final int tt_video_cover_padding_horizon = 0x7f030002;
        public static final int tt_video_cover_padding_vertical = 0x7f030003;
    }
    public static final class integer {
        public static final int tt_video_progress_max = 0x7f060000;
    }
    public static final class xml {
        public static final int file_paths = 0x7f080000;
        public static final int network_security_config = 0x7f080001;
        public static final int qihoo_game_sdk_authenticator = 0x7f080002;
        public static final int qihoo_game_sdk_sync_adapter = 0x7f080003;
    }
    public static final class style {
        public static final int ImageSplashStyle = 0x7f070000;
        public static final int SplashStyle = 0x7f070001;
        public static final int Theme_AppStartLoadTranslucent = 0x7f070002;
    }
    public static final class string {
        public static final int app_name = 0x7f060000;
        public static final int done = 0x7f060001;
        public static final int go = 0x7f060002;
        public static final int next = 0x7f060003;
        public static final int search = 0x7f060004;
        public static final int send = 0x7f060005;
    }
    public static final class mipmap {
        public static final int ic_launcher = 0x7f050000;
    }
    public static final class layout {
        public static final int activity_native_express = 0x7f040000;
        public static final int activity_splash = 0x7f040001;
        public static final int push_sdk_big_img_headup_view = 0x7f040002;
        public static final int push_sdk_big_img_view = 0x7f040003;
        public static final int push_sdk_icon_text_headup_view = 0x7f040004;
        public static final int push_sdk_icon_text_view = 0x7f040005;
    }
    public static final class id {
        public static final int FrameLayout1 = 0x7f030000;
        public static final int express_container = 0x7f030001;
        public static final int headup2 = 0x7f030002;
        public static final int headup_line = 0x7f030003;
        public static final int puchBigImg = 0x7f030004;
        public static final int puchIconImg = 0x7f030005;
        public static final int pushContentTV = 0x7f030006;
        public static final int pushTitleTV = 0x7f030007;
        public static final int pushTsTv = 0x7f030008;
        public static final int splash_container = 0x7f030009;
        public static final int titleLayout = 0x7f03000a;
        public static final int welfare_itemLayout = 0x7f03000b;
        public static final int welfare_linearLayout = 0x7f03000c;
        public static final int welfareframelayout_root = 0x7f03000d;
    }
    public static final class drawable {
        public static final int bg = 0x7f020000;
        public static final int qihoo360_a_bg = 0x7f020001;
        public static final int qihoo360_a_orange_icon = 0x7f020002;
        public static final int qihoo360_a_upglide = 0x7f020003;
    }
    public static final class color {
        public static final int splashBg = 0x7f010000;
    }
}
