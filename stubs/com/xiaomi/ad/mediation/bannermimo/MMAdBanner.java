// Stand-in for Xiaomi's MiMo mediation ad SDK (com.xiaomi.ad.mediation), which can't be had here:
// loads banner ads for one tag id. See MiMoNewSdk.
package com.xiaomi.ad.mediation.bannermimo;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

import java.util.List;

/**
 * banner广告加载器
 */
public class MMAdBanner {
	public interface BannerAdListener {
		void onBannerAdLoaded(List<MMBannerAd> adList);

		void onBannerAdLoadError(MMAdError error);
	}

	private String	mTagId;
	private int		mCount;		// 已加载的广告数, 用来给广告编号

	public MMAdBanner(Context context, String tagId) {
		mTagId = tagId;
	}

	public void onCreate() {
	}

	public void load(final MMAdConfig config, final BannerAdListener listener) {
		MiMoNewSdk.load(config.adCount, () -> new MMBannerAd(config, mTagId + " #" + ++mCount), listener::onBannerAdLoaded, listener::onBannerAdLoadError);
	}
}
