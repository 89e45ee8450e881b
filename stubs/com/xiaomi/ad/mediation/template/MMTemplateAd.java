// Stand-in for Xiaomi's MiMo mediation ad SDK (com.xiaomi.ad.mediation), which can't be had here:
// one loaded native template ad, rendered as a plain view imageWidth by imageHeight. See MiMoNewSdk.
package com.xiaomi.ad.mediation.template;

import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdView;

/**
 * 一个原生模板广告
 */
public class MMTemplateAd {
	public interface TemplateAdInteractionListener {
		void onAdRenderFailed();

		void onAdLoaded();

		void onError(MMAdError error);

		void onAdShow();

		void onAdClicked();

		void onAdDismissed();
	}

	private MMAdConfig	mConfig;
	private String		mWord;		// 广告上的文字: 广告位id和编号
	private MMAdView	mView;

	MMTemplateAd(MMAdConfig config, String word) {
		mConfig = config;
		mWord = word;
	}

	// 渲染到MMAdConfig的模板容器里
	public void showAd(final TemplateAdInteractionListener listener) {
		ViewGroup container = mConfig.getTemplateContainer();
		if (container == null) {
			listener.onAdRenderFailed();
			return;
		}
		destroy();
		mView = new MMAdView(container, mWord, mConfig.imageWidth, mConfig.imageHeight, listener::onAdClicked, listener::onAdDismissed);
		listener.onAdLoaded();
		listener.onAdShow();
	}

	public void destroy() {
		if (mView != null) {
			mView.remove();
			mView = null;
		}
	}
}
