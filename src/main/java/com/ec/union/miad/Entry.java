/*
 * Holds the host's platform parameters in static state and starts the MiMo SDK from them. init
 * stores the JSON and clears the success flag. adInit answers at once once the flag is set;
 * otherwise it fails on a missing appId or an unloadable Config.CLS_NM class, and else passes
 * appId, isDebug and isTestAd to MiMoNewSdk.init, setting the flag only in its success callback.
 */
package com.ec.union.miad;

import android.app.Activity;
import android.text.TextUtils;

import com.ec.union.ad.sdk.Ut;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

import org.json.JSONObject;

/**
 * 平台入口: 保存宿主传入的参数, 初始化MiMo SDK
 */
public class Entry {
	public static Banner		adBanner;				// 最近一次show的banner
	private static JSONObject	mInitParam;				// 宿主传入的平台参数
	private static boolean		isInitSuccess;			// MiMo SDK是否已初始化

	public interface IAdInitListener {
		void onSuccess();

		void onFailed(String msg);
	}

	/**
	 * 宿主传入本平台的参数(appId, isDebug, isTestAd). New parameters need a new init.
	 */
	public static void init(JSONObject initParam) {
		mInitParam = initParam;
		// Clearing the flag makes the next adInit run MiMoNewSdk.init again with the new
		// parameters.
		isInitSuccess = false;
	}

	/**
	 * 初始化MiMo SDK, 只初始化一次
	 */
	public static void adInit(Activity activity, final IAdInitListener listener) {
		if (isInitSuccess) {
			listener.onSuccess();
			return;
		}
		// optString gives an empty string for a missing key, so an absent appId and an empty one
		// both fail here.
		if (mInitParam == null || TextUtils.isEmpty(mInitParam.optString(Config.APP_ID))) {
			Ut.logI("mi adInit " + Config.PARAM_EMPTY);
			listener.onFailed(Config.PARAM_EMPTY);
			return;
		}
		try {
			Class.forName(Config.CLS_NM);
		} catch (ClassNotFoundException e) {
			Ut.logI("mi adInit " + Config.MAIN_CLS_NOT_EXIST);
			listener.onFailed(Config.MAIN_CLS_NOT_EXIST);
			return;
		}

		String appId = mInitParam.optString(Config.APP_ID);
		boolean isDebug = mInitParam.optBoolean(Config.IS_DEBUG);
		boolean isTestAd = mInitParam.optBoolean(Config.IS_TEST_AD);
		Ut.logI("mi adInit appId=" + appId + ", isDebug=" + isDebug + ", isTestAd=" + isTestAd);
		MiMoNewSdk.init(activity.getApplicationContext(), appId, isDebug, isTestAd, new MiMoNewSdk.InitListener() {
			@Override
			public void onSuccess() {
				Ut.logI("mi adInit onSuccess");
				isInitSuccess = true;
				listener.onSuccess();
			}

			@Override
			public void onFailed(MMAdError error) {
				Ut.logI("mi adInit onFailed " + error);
				listener.onFailed(String.valueOf(error));
			}
		});
	}
}
