// Stand-in for Xiaomi's MiMo mediation ad SDK (com.xiaomi.ad.mediation), which can't be had here.
// An ad service is not rebuilt: init checks the appId, and loads answer on the main looper with
// plain ads made here, with no network.
package com.xiaomi.ad.mediation.mimonew;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.xiaomi.ad.mediation.MMAdError;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * SDK入口
 */
public class MiMoNewSdk {
	public interface InitListener {
		void onSuccess();

		void onFailed(MMAdError error);
	}

	private static boolean	sInitSuccess;

	// isDebug and isTestAd change nothing here: every ad is a plain stand-in ad
	public static void init(Context context, String appId, boolean isDebug, boolean isTestAd, InitListener listener) {
		sInitSuccess = !TextUtils.isEmpty(appId);
		if (sInitSuccess) {
			listener.onSuccess();
		} else {
			listener.onFailed(new MMAdError(MMAdError.ERROR_INIT, "appId is empty"));
		}
	}

	// 加载结果都在主线程异步回调: 未初始化时回调错误, 否则回调count个新广告
	public static <T> void load(final int count, final Supplier<T> newAd, final Consumer<List<T>> onLoaded, final Consumer<MMAdError> onError) {
		final boolean initSuccess = sInitSuccess;
		new Handler(Looper.getMainLooper()).post(() -> {
			if (!initSuccess) {
				onError.accept(new MMAdError(MMAdError.ERROR_NOT_INIT, "sdk not initialised"));
				return;
			}
			List<T> list = new ArrayList<>();
			for (int i = 0; i < count; i++) {
				list.add(newAd.get());
			}
			onLoaded.accept(list);
		});
	}
}
