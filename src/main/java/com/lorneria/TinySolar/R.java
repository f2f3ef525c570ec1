package com.lorneria.TinySolar;

public final class R {
    public static final class attr {
        public static final int adSize = 0x7f010000;
        public static final int adSizes = 0x7f010001;
        public static final int adUnitId = 0x7f010002;
        public static final int backgroundColor = 0x7f010004;
        public static final int cameraBearing = 0x7f01000a;
        public static final int cameraTargetLat = 0x7f01000b;
        public static final int cameraTargetLng = 0x7f01000c;
        public static final int cameraTilt = 0x7f01000d;
        public static final int cameraZoom = 0x7f01000e;
        public static final int isGoneWithoutAd = 0x7f010008;
        public static final int keywords = 0x7f010006;
        public static final int mapType = 0x7f010009;
        public static final int refreshInterval = 0x7f010007;
        public static final int testing = 0x7f010003;
        public static final int textColor = 0x7f010005;
        public static final int uiCompass = 0x7f01000f;
        public static final int uiRotateGestures = 0x7f010010;
        public static final int uiScrollGestures = 0x7f010011;
        public static final int uiTiltGestures = 0x7f010012;
        public static final int uiZoomControls = 0x7f010013;
        public static final int uiZoomGestures = 0x7f010014;
        public static final int useViewLifecycle = 0x7f010015;
        public static final int zOrderOnTop = 0x7f010016;
    }
    public static final class color {
        public static final int common_action_bar_splitter=0x7f030009;
        public static final int common_signin_btn_dark_text_default=0x7f030000;
        public static final int common_signin_btn_dark_text_disabled=0x7f030002;
        public static final int common_signin_btn_dark_text_focused=0x7f030003;
        public static final int common_signin_btn_dark_text_pressed=0x7f030001;
        public static final int common_signin_btn_default_background=0x7f030008;
        public static final int common_signin_btn_light_text_default=0x7f030004;
        public static final int common_signin_btn_light_text_disabled=0x7f030006;
        public static final int common_signin_btn_light_text_focused=0x7f030007;
        public static final int common_signin_btn_light_text_pressed=0x7f030005;
    }
    public static final class drawable {
        public static final int icon=0x7f020000;
    }
    public static final class id {
        public static final int hybrid=0x7f040004;
        public static final int none=0x7f040000;
        public static final int normal=0x7f040001;
        public static final int satellite=0x7f040002;
        public static final int terrain=0x7f040003;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
    }
    public static final class styleable {
        public static final int[] AdsAttrs = { 0x7f010000, 0x7f010001, 0x7f010002 };
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] MapAttrs = { 0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010, 0x7f010011, 0x7f010012, 0x7f010013, 0x7f010014, 0x7f010015, 0x7f010016 };
        public static final int MapAttrs_cameraBearing = 1;
        public static final int MapAttrs_cameraTargetLat = 2;
        public static final int MapAttrs_cameraTargetLng = 3;
        public static final int MapAttrs_cameraTilt = 4;
        public static final int MapAttrs_cameraZoom = 5;
        public static final int MapAttrs_mapType = 0;
        public static final int MapAttrs_uiCompass = 6;
        public static final int MapAttrs_uiRotateGestures = 7;
        public static final int MapAttrs_uiScrollGestures = 8;
        public static final int MapAttrs_uiTiltGestures = 9;
        public static final int MapAttrs_uiZoomControls = 10;
        public static final int MapAttrs_uiZoomGestures = 11;
        public static final int MapAttrs_useViewLifecycle = 12;
        public static final int MapAttrs_zOrderOnTop = 13;
        public static final int[] com_admob_android_ads_AdView = { 0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008 };
        public static final int com_admob_android_ads_AdView_backgroundColor = 1;
        public static final int com_admob_android_ads_AdView_isGoneWithoutAd = 5;
        public static final int com_admob_android_ads_AdView_keywords = 3;
        public static final int com_admob_android_ads_AdView_refreshInterval = 4;
        public static final int com_admob_android_ads_AdView_testing = 0;
        public static final int com_admob_android_ads_AdView_textColor = 2;
    }
}
