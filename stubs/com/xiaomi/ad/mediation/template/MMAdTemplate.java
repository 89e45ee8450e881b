// Stand-in for Xiaomi's MiMo mediation ad SDK (com.xiaomi.ad.mediation), which can't be had here:
// loads native template ads for one tag id. See MiMoNewSdk.
package com.xiaomi.ad.mediation.template;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

import java.util.List;

/**
 * 原生模板广告加载器
 */
public class MMAdTemplate {
	public interface TemplateAdListener {
		void onTemplateAdLoaded(List<MMTemplateAd> list);

		void onTemplateAdLoadError(MMAdError error);
	}

	private String	mTagId;
	private int		mCount;		// 已加载的广告数, 用来给广告编号

	public MMAdTemplate(Context context, String tagId) {
		mTagId = tagId;
	}

	public void onCreate() {
	}

	public void load(final MMAdConfig config, final TemplateAdListener listener) {
		MiMoNewSdk.load(config.adCount, () -> new MMTemplateAd(config, mTagId + " #" + ++mCount), listener::onTemplateAdLoaded, listener::onTemplateAdLoadError);
	}
}
