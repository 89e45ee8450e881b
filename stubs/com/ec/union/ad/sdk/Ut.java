// Stand-in for the host ad SDK's Ut (com.ec.union.ad.sdk), which loads this plug-in and can't be
// had here: only the members that the plug-in calls.
package com.ec.union.ad.sdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.util.Log;

/**
 * 宿主SDK的工具类
 */
public class Ut {
	private static final String	TAG	= "ECAdSdk";

	public static void logD(String msg) {
		Log.d(TAG, msg);
	}

	public static void logI(String msg) {
		Log.i(TAG, msg);
	}

	// 应用的版本名, 取不到时为空串
	public static String getAppVersionName(Context context) {
		try {
			String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
			return versionName == null ? "" : versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	public static boolean isScreenOriatationLandscape(Context context) {
		return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
	}
}
