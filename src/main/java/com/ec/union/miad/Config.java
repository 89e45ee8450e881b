/*
 * Holds the platform name and version, the keys read from the JSON show parameters, and message
 * texts. It also has one helper that decides a random event from a percentage.
 */
package com.ec.union.miad;

import com.ec.union.ad.sdk.Ut;

public class Config {
	public static final String	PLATFORM_NAME				= "miad";
	public static final String	PLATFORM_VER				= "1.7.2";

	/**
	 * Empty, so no permissions are listed for this platform.
	 */
	public static final String[] PLATFORM_PERMISSION = new String[]{


		};

	public static final String	IS_TEST_AD					= "isTestAd";
	public static final String	IS_DEBUG					= "isDebug";
	public static final String	MISTOUCH_SWITCH				= "ec_pul_mistouch_switch";

	public static final String	CLS_NM						= "com.xiaomi.ad.mediation.mimonew.MiMoNewSdk";
	public static final String	APP_ID						= "appId";
	public static final String	PARAM_EMPTY					= "参数未初始化...";
	public static final String	MAIN_CLS_NOT_EXIST			= "找不到jar关键类...";
	public static final String	AD_SPLIT_FLAG				= ":";	// 广告分隔符

	public static final String	INTERVAL_OF_FALSE_TOUCH		= "intervalOfFalseTouch";

	public static final String	ASPECT_RATIO				= "aspectRatio";
	
	// splash参数
	public static final String	IS_SELF_RENDERING			= "isSelfRendering";
	public static final String	IS_GAME_SELF_RENDERING		= "isGameSelfRendering";

	// 通用组件参数
	public static final String	WIDTH_SIZE_PERCENT			= "widthSizePercent";
	public static final String	X_OFFSET_PERCENT			= "XOffsetPercent";
	public static final String	Y_OFFSET_PERCENT			= "YOffsetPercent";
	public static final String	ALIGN_LEFT_OR_RIGHT			= "alignLeftOrRight";

	// 全屏视频参数
	public static final String	IS_SHOW_FULL_VIDEO_BEFORE_BACK	= "isShowFullVideoBeforeBack";
	public static final String	FULL_VIDEO_ADID_BEFORE_BACK		= "fullVideoAdIdBeforeBack";
	
	// 广告误触参数
	public static final String	NUMBER_OF_FALSE_TOUCH		= "numberOfFalseTouch";
	public static final String	PROBABILITY_OF_FALSE_TOUCH	= "probabilityOfFalseTouch";
	// 穿山甲参数
	public static final String	IS_SHOW_SPLASH_BEFORE_FULL_VIDEO	= "isShowSplashBeforeFullVideo";
	public static final String	IS_SHOW_SPLASH_BEFORE_REWARD		= "isShowSplashBeforeReward";
	public static final String	IS_USE_INTERSTITIAL			= "isUseInterstitial";		// 是否使用穿山甲插屏
	
	// 信息流广告参数
	public static final String	IS_AUTO_LOAD_FEED_AD		= "isAutoLoadFeedAd";
	public static final String	IS_OPEN_FEED_AD_INTER_STYLE	= "isOpenFeedAdInterStyle";
	public static final String	IS_SHOW_FEED_BG_COLOR		= "isShowFeedBgColor";

	public static final String	IS_OPEN_FEED_INTER			= "isOpenFeedInter";
	public static final String	FEED_INTER_POS_ID			= "feedInterPosId";
	public static final String	SCALING_RATIO_OF_INTER_STYLE= "scalingRatioInterStyle";
	public static final String	IS_CLICK_BLANK_AREA_OF_INTER_STYLE		= "isClickBlankAreaInterStyle";
	public static final String	IS_OPEN_FEED_STYLE_2		= "isOpenFeedStyle2";

	public static final String	IS_CLOSE_FEED_ACTION_BTN	= "isCloseFeedActionBtn";
	public static final String	FEED_ACTION_BTN_TEXT		= "actionBtnText";
	public static final String	FEED_ACTION_BTN_BOTTOM_MARGIN	= "actionBtnBottomMargin";
	public static final String	FEED_EXTRA_CLICK_HEIGHT		= "extraClickHeight";
	public static final String	FEED_ACTION_BTN_IMPRESSION_PROBABILITY	= "actionBtnImpressionProbability";
	public static final String	FEED_REFRESH_TIME			= "feedRefreshTime";

	// 是否开启后台banner默认原生模板广告
	public static final String	IS_OPEN_BANNER_NATIVE_TEMPLETAD	= "isOpenBannerNativeTempletAd";
	// 申请原生模板广告的广告位id
	public static final String	BANNER_NATIVE_TEMPLETAD_POSID	= "bannerNativeTempletAdPosId";
	// banner和原生模板广告是否共存
	public static final String	IS_BANNER_NATIVE_TEMPLETAD_COEXIST	= "isBannerNativeTempletAdCoexist";
	/**
	 * Seconds between banner rotations. Banner uses 8 when the key is missing or 0.
	 */
	public static final String	BANNER_REFRESH_TIME			= "bannerRefreshTime";

	// 通用广告参数
	public static final String	AD_CD_VERSION 				= "AdCDVersion"; // 版本号
	public static final String	SHOW_BANNER_CD				= "showBannerCD"; // banner在版本号被命中后要冷却的时间(秒)
    public static final String	SHOW_INTERSTITIAL_CD		= "showInterstitialCD"; // 插屏广告冷却时间

	/**
	 * Returns true with a probability of SuccessRate percent; rates outside 1 to 100 always give
	 * false.
	 */
	public static boolean randomSuccessRate(int SuccessRate) {
		if (SuccessRate <= 0 || SuccessRate > 100) {
			return false;
		}
		double random = Math.random();
		// Math.random is in [0, 1), so value is a whole number from 1 to 100. A rate of 30
		// succeeds for values 1 to 30, which is 30 of the 100 outcomes.
		int value = (int) (random * 100 + 1);
		Ut.logD("传入的成功概率是：" + SuccessRate + ", 算是的结果为：" + value);
		if (SuccessRate >= value) {
			return true;
		}
		return false;
	}
}
