// Stand-in for Xiaomi's MiMo mediation ad SDK (com.xiaomi.ad.mediation), which can't be had here:
// the request of one load. An ad service is not rebuilt; see MiMoNewSdk.
package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * 一次加载的请求参数
 */
public class MMAdConfig {
	public int			adCount			= 1;	// 一次加载的广告数
	public int			imageWidth;				// 模板广告渲染后的宽(px)
	public int			imageHeight;			// 模板广告渲染后的高(px)
	public int			viewWidth;				// banner广告的宽(px)
	public int			viewHeight;				// banner广告的高(px)
	public boolean		supportDeeplink;

	private ViewGroup	mTemplateContainer;
	private ViewGroup	mBannerContainer;
	private Activity	mBannerActivity;

	public void setTemplateContainer(ViewGroup container) {
		mTemplateContainer = container;
	}

	public ViewGroup getTemplateContainer() {
		return mTemplateContainer;
	}

	public void setBannerContainer(ViewGroup container) {
		mBannerContainer = container;
	}

	public ViewGroup getBannerContainer() {
		return mBannerContainer;
	}

	public void setBannerActivity(Activity activity) {
		mBannerActivity = activity;
	}
}
