// Stand-in for the host ad SDK's IECAdListener (com.ec.union.ad.sdk), which loads this plug-in and
// can't be had here: the host's ad callbacks, which the host hands in.
package com.ec.union.ad.sdk.platform;

/**
 * 客户层的广告回调
 */
public interface IECAdListener {
	void onAdReady();

	void onAdShow();

	void onAdClick();

	void onAdDismissed();

	void onAdFailed(ECAdError error);
}
