// Stand-in for Xiaomi's MiMo mediation ad SDK (com.xiaomi.ad.mediation), which can't be had here:
// one loaded banner ad, shown as a plain view viewWidth by viewHeight. See MiMoNewSdk.
package com.xiaomi.ad.mediation.bannermimo;

import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdView;

/**
 * 一个banner广告
 */
public class MMBannerAd {
	public interface AdBannerActionListener {
		void onAdShow();

		void onAdRenderFail(int code, String msg);

		void onAdClicked();

		void onAdDismissed();
	}

	private MMAdConfig	mConfig;
	private String		mWord;		// 广告上的文字: 广告位id和编号
	private MMAdView	mView;

	MMBannerAd(MMAdConfig config, String word) {
		mConfig = config;
		mWord = word;
	}

	// 再次展示时先移除上一次的View
	public void show(final AdBannerActionListener listener) {
		ViewGroup container = mConfig.getBannerContainer();
		if (container == null) {
			listener.onAdRenderFail(MMAdError.ERROR_RENDER, "no banner container");
			return;
		}
		destroy();
		mView = new MMAdView(container, mWord, mConfig.viewWidth, mConfig.viewHeight, listener::onAdClicked, listener::onAdDismissed);
		listener.onAdShow();
	}

	public void destroy() {
		if (mView != null) {
			mView.remove();
			mView = null;
		}
	}
}
