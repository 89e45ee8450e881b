package com.ec.union.miad;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.ec.union.ad.sdk.platform.ECAdError;
import com.ec.union.ad.sdk.platform.IECAdListener;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {
	private Activity		mActivity;
	private FrameLayout		mContainer;
	/**
	 * Calls are kept in order, and failures keep their message, so a test can compare the whole
	 * sequence with asList.
	 */
	private List<String>	mCalls		= new ArrayList<>();
	private IECAdListener	mListener	= new IECAdListener() {
		@Override
		public void onAdReady() {
			mCalls.add("onAdReady");
		}

		@Override
		public void onAdShow() {
			mCalls.add("onAdShow");
		}

		@Override
		public void onAdClick() {
			mCalls.add("onAdClick");
		}

		@Override
		public void onAdDismissed() {
			mCalls.add("onAdDismissed");
		}

		@Override
		public void onAdFailed(ECAdError error) {
			mCalls.add("onAdFailed " + error.getMessage());
		}
	};

	@Before
	public void setUp() throws Exception {
		mActivity = Robolectric.buildActivity(Activity.class).setup().get();
		mContainer = new FrameLayout(mActivity);
		mActivity.setContentView(mContainer, new ViewGroup.LayoutParams(100, 100));
		// Entry's state is static and shared across tests; init clears its success flag, so each
		// test runs MiMoNewSdk.init afresh.
		Entry.init(new JSONObject("{appId:'demo-app'}"));
	}

	private Banner show(Banner banner, String posId, String showParam) throws Exception {
		banner.show(mActivity, mContainer, posId, new JSONObject(showParam), mListener);
		shadowOf(Looper.getMainLooper()).idle();
		return banner;
	}

	private ViewGroup templateLayout() {
		return (ViewGroup) mContainer.getChildAt(0);
	}

	private ViewGroup bannerFrame() {
		return (ViewGroup) mContainer.getChildAt(1);
	}

	// the ad's close control stands beside its word
	private static void close(View ad) {
		((ViewGroup) ad).getChildAt(1).performClick();
	}

	@Test
	public void showLoadsBannersAndSetVisibilityShowsOne() throws Exception {
		Banner banner = show(new Banner(), "banner01", "{}");
		// The 100x100 params from setUp are replaced, so show makes the container fill its parent.
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, mContainer.getLayoutParams().width);
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, mContainer.getLayoutParams().height);
		assertTrue(templateLayout() instanceof RelativeLayout);
		assertTrue(bannerFrame() instanceof FrameLayout);
		assertEquals(asList("onAdReady"), mCalls);
		show(banner, "banner01", "{}");
		// A second show on the same banner adds no further layouts: the container still has two
		// children.
		assertEquals(2, mContainer.getChildCount());

		mCalls.clear();
		banner.setVisibility(true);
		assertEquals(1, bannerFrame().getChildCount());
		assertEquals(asList("onAdShow"), mCalls);
		banner.setVisibility(false);
		assertEquals(View.INVISIBLE, mContainer.getVisibility());
	}

	@Test
	public void showWithoutAppIdOrPosIdShowsNothing() throws Exception {
		// With no appId, adInit fails with PARAM_EMPTY, which reaches onAdFailed, and no layouts
		// are added.
		Entry.init(new JSONObject());
		show(new Banner(), "banner01", "{}");
		assertEquals(asList("onAdFailed " + Config.PARAM_EMPTY), mCalls);
		assertEquals(0, mContainer.getChildCount());

		mCalls.clear();
		Entry.init(new JSONObject("{appId:'demo-app'}"));
		// An empty posId still adds the layouts but loads nothing, so setVisibility shows no ad
		// and calls no callback.
		show(new Banner(), "", "{}").setVisibility(true);
		assertEquals(0, bannerFrame().getChildCount());
		assertTrue(mCalls.isEmpty());
	}

	@Test
	public void nativeTemplateAdsShowInTurnWithoutBanners() throws Exception {
		Banner banner = show(new Banner(), "banner01", "{isOpenBannerNativeTempletAd:true, bannerNativeTempletAdPosId:'tpl01'}");
		assertEquals(asList("onAdReady"), mCalls);

		mCalls.clear();
		banner.setVisibility(true);
		assertEquals(0, bannerFrame().getChildCount());
		assertEquals(1, templateLayout().getChildCount());
		View ad = templateLayout().getChildAt(0);
		int width = mActivity.getResources().getDisplayMetrics().widthPixels;
		assertEquals(width, ad.getLayoutParams().width);
		// Template ads are screen-wide and 3/16 as high, in integer division: a 320 px wide screen
		// gives 60 px.
		assertEquals(width * 3 / 16, ad.getLayoutParams().height);
		assertEquals(asList("onAdShow"), mCalls);

		mCalls.clear();
		// The click brings in the next ad at once, so its onAdShow is recorded before onAdClick.
		ad.performClick();
		View next = templateLayout().getChildAt(0);
		assertEquals(1, templateLayout().getChildCount());
		assertNotSame(ad, next);
		assertFalse(ad.hasOnClickListeners());	// the clicked ad was destroyed
		assertEquals(asList("onAdShow", "onAdClick"), mCalls);

		mCalls.clear();
		close(next);
		assertEquals("onAdDismissed", mCalls.get(0));
	}

	@Test
	public void bannersRotateOncePerRefreshTimeAndKeepTheLast() throws Exception {
		// the looper is not idled, so the three loaded banners are not topped up
		Banner banner = show(new Banner(), "banner01", "{bannerRefreshTime:1}");
		// With bannerRefreshTime 1, getMMBannerAd keeps one ad for a second and then moves to the
		// next of the three loaded: the first at 0 s, the second at 1 s, the third at 2 s, and
		// still the third at 3 s, as none follows it.
		MMBannerAd first = banner.getMMBannerAd();
		assertSame(first, banner.getMMBannerAd());
		Thread.sleep(1000);
		MMBannerAd second = banner.getMMBannerAd();
		assertNotSame(first, second);
		Thread.sleep(1000);
		MMBannerAd last = banner.getMMBannerAd();
		assertNotSame(second, last);
		Thread.sleep(1000);
		assertSame(last, banner.getMMBannerAd());
	}

	@Test
	public void dismissedBannerCoolsDownBeforeTheNextShow() throws Exception {
		// With AdCDVersion '*' and showBannerCD 1, a show within a second of a dismissal answers
		// onAdDismissed and loads nothing; once the second has passed, it loads again and answers
		// onAdReady.
		String showParam = "{AdCDVersion:'*', showBannerCD:1}";
		Banner banner = show(new Banner(), "banner01", showParam);
		banner.setVisibility(true);
		close(bannerFrame().getChildAt(0));
		shadowOf(Looper.getMainLooper()).idle();

		mCalls.clear();
		show(banner, "banner01", showParam);
		assertEquals(asList("onAdDismissed"), mCalls);

		Thread.sleep(1000);
		mCalls.clear();
		show(banner, "banner01", showParam);
		assertEquals(asList("onAdReady"), mCalls);
	}

	@Test
	public void randomSuccessRateKeepsToOneToHundred() {
		// Only rates from 1 to 100 can succeed: 0 and 101 always fail, and 100 always succeeds.
		assertFalse(Config.randomSuccessRate(0));
		assertFalse(Config.randomSuccessRate(101));
		assertTrue(Config.randomSuccessRate(100));
	}
}
