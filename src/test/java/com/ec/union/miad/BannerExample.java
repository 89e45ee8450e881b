package com.ec.union.miad;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ec.union.ad.sdk.platform.ECAdError;
import com.ec.union.ad.sdk.platform.IECAdListener;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Does the host's part, and no more: hands Entry its parameters, shows a Banner in an Activity's
 * FrameLayout, makes it visible, and prints the callbacks, the container's views and the plug-in's
 * log. Not a test; README.md gives the command.
 */
@RunWith(RobolectricTestRunner.class)
public class BannerExample {
	@Test
	public void run() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Robolectric's log goes to stdout, so the plug-in's Ut.logI lines print alongside the
		// callbacks.
		ShadowLog.stream = System.out;
		FrameLayout container = new FrameLayout(activity);
		activity.setContentView(container);

		// A property replaces its default whole: for example -DinitParam={} leaves no appId, so
		// adInit reports PARAM_EMPTY through onAdFailed.
		Entry.init(new JSONObject(System.getProperty("initParam", "{\"appId\":\"demo-app\"}")));
		Banner banner = new Banner();
		banner.show(activity, container, System.getProperty("posId", "banner01"),
				new JSONObject(System.getProperty("showParam", "{}")), new IECAdListener() {
			@Override
			public void onAdReady() {
				System.out.println("onAdReady");
			}

			@Override
			public void onAdShow() {
				System.out.println("onAdShow");
			}

			@Override
			public void onAdClick() {
				System.out.println("onAdClick");
			}

			@Override
			public void onAdDismissed() {
				System.out.println("onAdDismissed");
			}

			@Override
			public void onAdFailed(ECAdError error) {
				System.out.println("onAdFailed " + error.getMessage());
			}
		});
		shadowOf(Looper.getMainLooper()).idle();
		banner.setVisibility(true);
		shadowOf(Looper.getMainLooper()).idle();
		print(container, "");
	}

	/**
	 * Prints one line per view, depth first, with each child indented two spaces deeper: class
	 * name, visibility, width x height, and a TextView's text in quotes.
	 */
	private static void print(View view, String indent) {
		// Any value other than VISIBLE or INVISIBLE is printed as GONE.
		String visibility = view.getVisibility() == View.VISIBLE ? "VISIBLE" : view.getVisibility() == View.INVISIBLE ? "INVISIBLE" : "GONE";
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		System.out.println(indent + view.getClass().getSimpleName() + " " + visibility + " " + view.getWidth() + "x" + view.getHeight() + text);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
