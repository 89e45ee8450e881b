// Stand-in for the host ad SDK's BaseBanner (com.ec.union.ad.sdk), which loads this plug-in and
// can't be had here: what a banner plug-in implements, and the layout helper that it calls.
package com.ec.union.ad.sdk.platform.banner;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.ViewGroup;

import com.ec.union.ad.sdk.platform.IECAdListener;

import org.json.JSONObject;

/**
 * banner插件的基类, 宿主创建它并调用show和setVisibility
 */
public abstract class BaseBanner {
	public abstract void show(Activity activity, ViewGroup container, String posId, JSONObject showParam, IECAdListener ecAdListener);

	public abstract void setVisibility(boolean visibility);

	public abstract void onNewIntent(Activity activity, Intent intent);

	public abstract void onStart(Activity activity);

	public abstract void onRestart(Activity activity);

	public abstract void onPause(Activity activity);

	public abstract void onResume(Activity activity);

	public abstract void onStop(Activity activity);

	public abstract void onDestroy(Activity activity);

	public abstract void onSaveInstanceState(Activity activity, Bundle outState);

	public abstract void onConfigurationChanged(Activity activity, Configuration newConfig);

	// 广告布局的参数: 宽铺满容器, 高随内容
	protected ViewGroup.LayoutParams genLayoutParams(ViewGroup container, JSONObject showParam) {
		return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	}
}
