/*
 * Shows one banner slot using two kinds of ads from the mediation SDK: banner ads rendered into a
 * FrameLayout and native template ads rendered into a RelativeLayout, both stacked inside the
 * caller's container. show must run first. It reads the JSON options, applies an optional cooldown
 * and, once Entry.adInit succeeds, creates the two layouts and starts filling both local caches.
 * Display happens in setVisibility(true), which takes a template ad from its queue and picks a
 * banner through the timed rotation in getMMBannerAd. Results go to the stored IECAdListener, and
 * a banner dismissal stamps the time the next show's cooldown is measured from.
 */
package com.ec.union.miad;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.ec.union.ad.sdk.Ut;
import com.ec.union.ad.sdk.platform.ECAdError;
import com.ec.union.ad.sdk.platform.IECAdListener;
import com.ec.union.ad.sdk.platform.banner.BaseBanner;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Banner范例
 */
public class Banner extends BaseBanner {
	private Activity		mActivity;				// 上下文
	public boolean			mVisibility	= true;		// 是否能可见
	public boolean			isHiddenBannerExternal;

	private RelativeLayout	mRelativeLayout;		// 用来装原生模板广告
	private FrameLayout		mFrameLayout;
	private String			mPosId;
	private ViewGroup		mContainer;
	/**
	 * Banner cache filled by loadBanners in batches of up to three; getMMBannerAd always hands out
	 * index 0, and a shown banner leaves the list only when a rotation happens.
	 */
	private List<MMBannerAd> mAdBannerList = new ArrayList<>();

	private MMTemplateAd	mMMTemplateAd;				// 当前展示的原生模板广告
	/**
	 * Banner last returned by getMMBannerAd; at the next rotation it is removed from the cache and
	 * destroyed, provided another cached banner exists.
	 */
	private MMBannerAd		mMMBannerAd;
	private MMAdTemplate	mAdTemplate;
	private MMAdBanner		mAdBanner;
	private boolean			isShowNativeTemplet;		// 标记是否在展示原生模板广告

	/**
	 * Queue of loaded template ads; showAdTemplate takes from the front and asks for more when
	 * fewer than three remain.
	 */
	private ArrayList<MMTemplateAd> templateAdArrayList = new ArrayList<>();

	private boolean			isOpenBannerNativeTempletAd;	// 是否开启原生模板广告
	private boolean			isBannerNativeTempletAdCoexist;	// banner和原生模板广告是否共存
	private String			bannerNativeTempletAdPosId;	// 原生模板广告的id
	/**
	 * Seconds a banner stays before getMMBannerAd rotates; show never leaves it at 0.
	 */
	private int				bannerRefreshTime;

	private IECAdListener	mIECAdListener;				// 客户层的广告回调对象
	private long			showBannerCD;				// 广告展示的cd
	private boolean			isUseAdCD;						// 是否启动banner的cd
	/**
	 * Time of the last banner dismissal; it starts at 0, so the first show is never held back by
	 * the cooldown.
	 */
	private long			startTimeMs;
	/**
	 * Time of the last banner rotation; it starts at 0, so the first getMMBannerAd call with a
	 * non-empty cache takes the rotation branch.
	 */
	private long			lastTimeMs;

	@Override
	public void show(final Activity activity, final ViewGroup container, final String posId,
				final JSONObject showParam, final IECAdListener ecAdListener) {
		// Publishes this instance through the static Entry.adBanner field.
		Entry.adBanner = this;
		mPosId = posId;
		mActivity = activity;
		mContainer = container;

		// Forces the container to fill its parent; the container must already carry layout params,
		// or this line throws.
		ViewGroup.LayoutParams params = mContainer.getLayoutParams();
		params.height = ViewGroup.LayoutParams.MATCH_PARENT;
		params.width = ViewGroup.LayoutParams.MATCH_PARENT;
		mContainer.setLayoutParams(params);

		mIECAdListener = ecAdListener;

		// 获取配置表中的原生模板广告配置信息
		isOpenBannerNativeTempletAd = showParam.optBoolean(Config.IS_OPEN_BANNER_NATIVE_TEMPLETAD);
		isBannerNativeTempletAdCoexist = showParam.optBoolean(Config.IS_BANNER_NATIVE_TEMPLETAD_COEXIST);
		bannerNativeTempletAdPosId = showParam.optString(Config.BANNER_NATIVE_TEMPLETAD_POSID);
		// A missing key or 0 both give 8 seconds; any other value, negative included, is kept.
		bannerRefreshTime = showParam.optInt(Config.BANNER_REFRESH_TIME, 8);
		bannerRefreshTime = bannerRefreshTime == 0 ? 8 : bannerRefreshTime;
		Ut.logI("mi banner bannerRefreshTime=" + bannerRefreshTime);
		// 获取banner广告cd配置
		showBannerCD = showParam.optInt(Config.SHOW_BANNER_CD);
		String mAdCDVersion = showParam.optString(Config.AD_CD_VERSION);
		Ut.logI("banner mAdCDVersion=" + mAdCDVersion + ", appVersionName=" + Ut.getAppVersionName(activity) + ", showBannerCD=" + showBannerCD);
		// An empty version leaves isUseAdCD as it was. Otherwise the cooldown needs a positive
		// showBannerCD and a version that is "*" (any app version) or equals the app's version
		// name exactly.
		if (TextUtils.isEmpty(mAdCDVersion)) {
		} else if (showBannerCD > 0 && (mAdCDVersion.equals("*") || mAdCDVersion.equals(Ut.getAppVersionName(activity)))) {
			isUseAdCD = true;
			Ut.logI("banner冷却时间启动");
		}

		if (isUseAdCD) {
			// With showBannerCD 30, a show within 30000 ms of the last banner dismissal is
			// refused, reported as onAdDismissed, and loads nothing.
			if (System.currentTimeMillis() - startTimeMs < showBannerCD * 1000) {
				Ut.logI("banner广告冷却时间还没过，不展示广告。");
				mIECAdListener.onAdDismissed();
				return;
			}
		}

		// Layouts and loads wait for Entry.adInit to succeed; onSuccess then calls loadBanners and
		// loadAdTemplate, and each may return early because of its own switches.
		Entry.adInit(activity, new Entry.IAdInitListener() {
			@Override
			public void onSuccess() {
				// 把原生模板广告的布局加到容器里
				if (mRelativeLayout == null) {
					ViewGroup.LayoutParams lp = genLayoutParams(mContainer, showParam);
					RelativeLayout relativeLayout = new RelativeLayout(activity);
					mContainer.addView(relativeLayout, lp);
					mRelativeLayout = relativeLayout;
				}

				// 把banner广告的布局加到容器里
				if (mFrameLayout == null) {
					ViewGroup.LayoutParams lp = genLayoutParams(mContainer, showParam);
					FrameLayout frameLayout = new FrameLayout(activity);
					mContainer.addView(frameLayout, lp);
					mFrameLayout = frameLayout;
				}
				// 加载banner广告
				loadBanners();
				// 加载原生模板广告
				loadAdTemplate();
			}

			@Override
			public void onFailed(String msg) {
				if (mIECAdListener != null) {
					mIECAdListener.onAdFailed(new ECAdError(msg));
				}
			}
		});
	}

	/**
	 * 加载原生模板广告
	 */
	public void loadAdTemplate() {
		if (!isOpenBannerNativeTempletAd) {
			// 后台没有开启原生模板广告，不会展示广告
			Ut.logI("原生模板广告后台已关闭");
			return;
		}

		// Requires show to have created the template layout and stored the activity; otherwise
		// nothing loads.
		if (mRelativeLayout == null) {
			return;
		}
		if (mActivity == null) {
			return;
		}
		if (TextUtils.isEmpty(bannerNativeTempletAdPosId)) {
			return;
		}
		// The template loader is created once and reused for every later refill.
		if (mAdTemplate == null) {
			mAdTemplate = new MMAdTemplate(mActivity, bannerNativeTempletAdPosId);
			mAdTemplate.onCreate();
		}

		// 布局的宽，如果是竖屏，就是屏幕的宽，如果是横屏，就按照屏幕的高处理
		// 高是宽的3/16
		DisplayMetrics dm = mActivity.getResources().getDisplayMetrics();
		int width = dm.widthPixels;
		// In landscape the screen height is used instead, so the width follows the shorter side in
		// either orientation.
		if (Ut.isScreenOriatationLandscape(mActivity)) {
			width = dm.heightPixels;
		}
		// 0.1875 is 3/16: a width of 1080 px gives 202.5, truncated to 202 px.
		int height = (int) (width * 0.1875f);

		MMAdConfig mMAdConfig = new MMAdConfig();
		mMAdConfig.adCount = 3;
		// 模板广告渲染后的实际宽高（单位px）
		mMAdConfig.imageHeight = height;
		mMAdConfig.imageWidth = width;
		// 模板广告渲染success时会将View直接render到该container中
		mMAdConfig.setTemplateContainer(mRelativeLayout);
		mAdTemplate.load(mMAdConfig, new MMAdTemplate.TemplateAdListener() {
			@Override
			public void onTemplateAdLoaded(List<MMTemplateAd> list) {
				// 模板广告加载成功后返回模板广告实例List

				Ut.logI("banner onTemplateAdLoaded " + list);

				// Each non-empty batch reports onAdReady. An empty or null batch reports
				// onAdFailed, even when earlier ads are still queued.
				if (list != null && list.size() > 0) {
					Ut.logI("list.size = " + list.size());
					templateAdArrayList.addAll(list);
					if (mIECAdListener != null) {
						mIECAdListener.onAdReady();
					}
				} else {
					Ut.logI("onTemplateAdLoaded size == 0");
					if (mIECAdListener != null) {
						mIECAdListener.onAdFailed(new ECAdError("onTemplateAdLoaded size == 0"));
					}
				}
			}

			@Override
			public void onTemplateAdLoadError(MMAdError mmAdError) {
				Ut.logI("banner onTemplateAdLoadError " + mmAdError);
				if (mIECAdListener != null) {
					mIECAdListener.onAdFailed(new ECAdError("banner mAdTemplate onTemplateAdLoadError " + mmAdError));
				}
			}
		});
	}

	// 对应的展示原生模板广告的方法
	public void showAdTemplate() {
		// The refill is asynchronous, so this call still works only with what is already queued.
		if (templateAdArrayList.size() < 3) {
			loadAdTemplate();
		}

		// The flag blocks a second template until a callback below or setVisibility(false) clears
		// it.
		if (isShowNativeTemplet) {
			// 展示过不会再展示
			Ut.logI("banner NativeTempletAd 已经展示了");
			return;
		}

		// With an empty queue nothing is shown, and the flag stays false.
		if (templateAdArrayList.size() > 0) {
			if (mMMTemplateAd != null) {
				// 已经展示了广告，继续展示其他广告的时候，要把之前的广告销毁
				mMMTemplateAd.destroy();
			}
			mRelativeLayout.removeAllViews();

			// 把第一个广告展示到广告布局上
			mMMTemplateAd = templateAdArrayList.remove(0);
			mMMTemplateAd.showAd(new MMTemplateAd.TemplateAdInteractionListener() {
				@Override
				public void onAdRenderFailed() {
					Ut.logI("banner mMMTemplateAd onAdRenderFailed");
					isShowNativeTemplet = false;
					if (mIECAdListener != null) {
						mIECAdListener.onAdFailed(new ECAdError("banner mMMTemplateAd onAdRenderFailed"));
					}
				}

				@Override
				public void onAdLoaded() {

				}

				@Override
				public void onError(MMAdError mmAdError) {
					Ut.logI("banner mMMTemplateAd onError" + mmAdError);
					isShowNativeTemplet = false;
					if (mIECAdListener != null) {
						mIECAdListener.onAdFailed(new ECAdError("banner mMMTemplateAd onError" + mmAdError));
					}
				}

				@Override
				public void onAdShow() {
					Ut.logI("banner mMMTemplateAd onAdShow");
					// 展示回调
					if (mIECAdListener != null) {
						mIECAdListener.onAdShow();
					}
				}

				@Override
				public void onAdClicked() {
					Ut.logI("banner mMMTemplateAd onAdClicked");
					// A click or a dismissal clears the flag and shows the next queued template
					// right away; a render failure or an error only clears the flag.
					isShowNativeTemplet = false;
					showAdTemplate();
					// 点击回调
					if (mIECAdListener != null) {
						mIECAdListener.onAdClick();
					}
				}

				@Override
				public void onAdDismissed() {
					Ut.logI("banner mMMTemplateAd onAdDismissed");
					isShowNativeTemplet = false;
					if (mIECAdListener != null) {
						mIECAdListener.onAdDismissed();
					}
					showAdTemplate();
				}
			});
			isShowNativeTemplet = true;
		}
	}

	public void loadBanners() {
		// With templates on and coexistence off, no banners load, so getMMBannerAd returns null
		// and only templates appear.
		if (isOpenBannerNativeTempletAd && !isBannerNativeTempletAdCoexist) {
			Ut.logI("banner和原生模板广告不共存");
			return;
		}
		if (mFrameLayout == null) {
			return;
		}
		if (mActivity == null) {
			return;
		}
		if (TextUtils.isEmpty(mPosId)) {
			return;
		}
		if (mAdBanner == null) {
			mAdBanner = new MMAdBanner(mActivity, mPosId);
			mAdBanner.onCreate();
		}

		// Sizes are fixed pixel values; adCount 3 lets one load add up to three banners to
		// mAdBannerList.
		MMAdConfig mMAdConfig = new MMAdConfig();
		mMAdConfig.supportDeeplink = true;
		mMAdConfig.imageHeight = 320;
		mMAdConfig.imageWidth = 640;
		mMAdConfig.viewWidth = 600;
		mMAdConfig.viewHeight = 90;
		mMAdConfig.adCount = 3;
		mMAdConfig.setBannerContainer(mFrameLayout);
		mMAdConfig.setBannerActivity(mActivity);
		mAdBanner.load(mMAdConfig, new MMAdBanner.BannerAdListener() {
			@Override
			public void onBannerAdLoaded(List<MMBannerAd> adList) {
				if (adList != null && adList.size() > 0) {
					Ut.logD("onBannerAdLoaded size=" + adList.size());
					mAdBannerList.addAll(adList);
				}

				// Ready is reported whenever the cache holds any banner, even if this batch came
				// back empty.
				if (mAdBannerList.size() > 0) {
					if (mIECAdListener != null) {
						mIECAdListener.onAdReady();
					}
				} else {
					if (mIECAdListener != null) {
						mIECAdListener.onAdFailed(new ECAdError("MMBannerAd is null"));
					}
				}
			}

			@Override
			public void onBannerAdLoadError(MMAdError mmAdError) {
				if (mIECAdListener != null) {
					mIECAdListener.onAdFailed(new ECAdError(mmAdError.errorCode, mmAdError.toString()));
				}
			}
		});
	}

	/**
	 * Returns the banner to show. With an empty cache it starts a load and returns null. Otherwise
	 * it tops the cache up and returns the head, rotating first if bannerRefreshTime has passed
	 * since the last rotation.
	 */
	public MMBannerAd getMMBannerAd() {
		MMBannerAd bannerAd = null;
		if (mAdBannerList.size() > 0) {
			// Tops up when fewer than four banners remain; loaded ads arrive later through the
			// listener.
			if (mAdBannerList.size() < 4) {
				loadBanners();
			}
			long currentTimeMillis = System.currentTimeMillis();
			// 不能让banner每个周期都换，所以详见配置表中配置
			if (currentTimeMillis - lastTimeMs < bannerRefreshTime * 1000) {
				bannerAd = mAdBannerList.get(0);
			} else {
				lastTimeMs = currentTimeMillis;
				// A single cached banner is kept and returned again rather than destroyed.
				if (mAdBannerList.size() > 1) {
					if (mMMBannerAd != null) {
						mAdBannerList.remove(mMMBannerAd);
						mMMBannerAd.destroy();
					}
				}
				bannerAd = mAdBannerList.get(0);
			}
			mMMBannerAd = bannerAd;
		} else {
			loadBanners();
		}
		return bannerAd;
	}

	@Override
	public void setVisibility(boolean visibility) {
		mVisibility = visibility;
		if (mContainer != null) {
			// Showing first tries a template ad and then a banner; both can be on screen when
			// coexistence is on.
			if (visibility) {
				mContainer.setVisibility(View.VISIBLE);

				// 展示原生模板广告，但是没有的话，要加载
				showAdTemplate();
				MMBannerAd bannerAd = getMMBannerAd();
				if (bannerAd != null) {
					Ut.logI("bannerAd show");
					bannerAd.show(new MMBannerAd.AdBannerActionListener() {
						@Override
						public void onAdShow() {
							if (mIECAdListener != null) {
								mIECAdListener.onAdShow();
							}
						}

						@Override
						public void onAdRenderFail(int i, String s) {
							if (mIECAdListener != null) {
								mIECAdListener.onAdFailed(new ECAdError(i, s));
							}
						}

						@Override
						public void onAdClicked() {
							if (mIECAdListener != null) {
								mIECAdListener.onAdClick();
							}
						}

						@Override
						public void onAdDismissed() {
							if (mIECAdListener != null) {
								mIECAdListener.onAdDismissed();
							}
							// Stamps the dismissal time that the cooldown check in show compares
							// against.
							startTimeMs = System.currentTimeMillis();
						}
					});
				} else {
					Ut.logI("bannerAd is null.");
				}
				Ut.logI("mi banner 显示");
			} else {
				// INVISIBLE keeps the container's space in the layout; clearing the flag lets the
				// next setVisibility(true) show a new template.
				mContainer.setVisibility(View.INVISIBLE);
				Ut.logI("mi banner 隐藏");
				isShowNativeTemplet = false;
			}
		}
	}

	/**
	 * The lifecycle hooks below do nothing for this ad type; all work happens in show and
	 * setVisibility.
	 */
	@Override
	public void onNewIntent(Activity activity, Intent intent) {
	}

	@Override
	public void onStart(Activity activity) {
	}

	@Override
	public void onRestart(Activity activity) {
	}

	@Override
	public void onPause(Activity activity) {
	}

	@Override
	public void onResume(Activity activity) {
	}

	@Override
	public void onStop(Activity activity) {
	}

	@Override
	public void onDestroy(Activity activity) {
	}

	@Override
	public void onSaveInstanceState(Activity activity, Bundle outState) {
	}

	@Override
	public void onConfigurationChanged(Activity activity, Configuration newConfig) {
	}
}
