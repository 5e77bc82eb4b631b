/*
 * Robolectric tests that drive the Vivo and TouTiao ad adapters and the Baidu analysis manager
 * against SDK classes whose static serveAds flags decide whether a request gets an ad. One
 * Recorder is the listener for every adapter and keeps each callback as a short string, so each
 * test asserts the exact order of callbacks. Loads are answered through tasks posted to the main
 * looper, so each step calls idle() before it reads views or callbacks.
 */
package com.wm.common.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.wm.adtoutiao.TouTiaoRewardVideo;
import com.wm.adtoutiao.TouTiaoSplash;
import com.wm.advivo.VivoAdManager;
import com.wm.baiduanalysis.BaiduAnalysisManager;
import com.wm.common.ad.banner.BannerAdapter;
import com.wm.common.ad.banner.BannerLayout;
import com.wm.common.ad.interstitial.InterstitialAdapter;
import com.wm.common.ad.nativead.NativeAdapter;
import com.wm.common.ad.rewardvideo.RewardVideoAdapter;
import com.wm.common.ad.splash.SplashAdapter;
import com.wm.common.ad.splash.SplashLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AdAdaptersTest {

    private final Activity activity = Robolectric.setupActivity(Activity.class);
    /**
     * JUnit makes a new instance per test, so the recorder starts empty in each test, but within a
     * test its entries pile up across phases; tests index into the list, as in subList(8, 10), or
     * clear it.
     */
    private final Recorder recorder = new Recorder();

    /**
     * One object can be passed to every adapter because the five listener interfaces share these
     * method names; onError keeps only the code, so a changed message never breaks an assertion.
     */
    static class Recorder implements BannerAdapter.BannerListener, InterstitialAdapter.InterstitialListener,
            RewardVideoAdapter.RewardVideoListener, SplashAdapter.SplashListener, NativeAdapter.NativeListener {
        final List<String> calls = new ArrayList<>();

        public void onLoaded() { calls.add("loaded"); }
        public void onShow() { calls.add("show"); }
        public void onClick() { calls.add("click"); }
        public void onClose() { calls.add("close"); }
        public void onError(String code, String msg) { calls.add("error " + code); }
        public void onReward() { calls.add("reward"); }
    }

    /**
     * Both flags are static and would otherwise carry an on switch into later tests, which expect
     * the default of no ad.
     */
    @After
    public void serveNoAds() {
        com.vivo.mobilead.manager.VivoAdManager.serveAds = false;
        TTAdSdk.serveAds = false;
    }

    /**
     * The SDK classes answer through Handler posts to the main looper, and Robolectric runs those
     * only when the looper is idled; without this no load callback or served ad would exist yet.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the served ad's body, then its close or skip button. */
    private static void clickThenClose(View ad) {
        ((ViewGroup) ad).getChildAt(0).performClick();
        ((ViewGroup) ad).getChildAt(1).performClick();
        // Runs any tasks the two clicks posted, so their callbacks are recorded before the caller
        // asserts.
        idle();
    }

    /**
     * Interstitial and reward video ads are shown in a dialog; this returns the first view in the
     * latest dialog's content frame.
     */
    private static View dialogAd() {
        return ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void vivoBannerFillsAndEmptiesItsContainer() {
        com.vivo.mobilead.manager.VivoAdManager.serveAds = true;
        VivoAdManager manager = new VivoAdManager();
        BannerLayout container = new BannerLayout(activity);
        manager.showBanner(activity, container, "banner", recorder);
        idle();
        ViewGroup adView = (ViewGroup) container.getChildAt(0);
        clickThenClose(adView.getChildAt(0));
        assertEquals(List.of("loaded", "show", "click", "close"), recorder.calls);

        // The second banner, taken from the manager's list at index 1, is destroyed before idle()
        // lets its load run: the container ends empty and GONE, and the recorder still holds only
        // the first banner's four entries.
        manager.showBanner(activity, container, "banner", recorder);
        manager.banners.get(1).destroyBanner();
        idle();
        assertEquals(0, container.getChildCount());
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(4, recorder.calls.size());
    }

    @Test
    public void vivoInterstitialAndSplashMapTheirCallbacks() {
        com.vivo.mobilead.manager.VivoAdManager.serveAds = true;
        VivoAdManager manager = new VivoAdManager();
        manager.preloadInterstitial(activity, "interstitial", recorder);
        manager.showInterstitial();
        idle();
        clickThenClose(dialogAd());

        manager.preloadSplash(activity, "splash", recorder);
        manager.showSplash(new SplashLayout(activity));
        idle();
        // The served splash is taken as the last child of the activity's content frame.
        ViewGroup content = activity.findViewById(android.R.id.content);
        clickThenClose(content.getChildAt(content.getChildCount() - 1));
        assertEquals(List.of("loaded", "show", "click", "close", "loaded", "show", "click", "close"), recorder.calls);

        // With the Vivo flag off, the five calls below add exactly two entries after the eight
        // from the served ads, both error 40218.
        com.vivo.mobilead.manager.VivoAdManager.serveAds = false;
        manager.preloadInterstitial(activity, "interstitial", recorder);
        manager.showInterstitial();
        manager.preloadSplash(activity, "splash", recorder);
        manager.showSplash(new SplashLayout(activity));
        manager.destroySplash();
        manager.showSplash(new SplashLayout(activity));
        idle();
        assertEquals(List.of("error 40218", "error 40218"), recorder.calls.subList(8, 10));
        assertEquals(10, recorder.calls.size());
    }

    @Test
    public void rewardVideosRewardOnlyAWatchedVideo() {
        com.vivo.mobilead.manager.VivoAdManager.serveAds = true;
        TTAdSdk.serveAds = true;
        VivoAdManager manager = new VivoAdManager();
        manager.preloadRewardVideo(activity, "video", recorder);
        idle();
        manager.showRewardVideo(activity);
        // Advances the looper clock six seconds so delayed tasks due by then run before the close
        // button (child 1) is pressed; the Vivo video then records reward and close but no click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        ((ViewGroup) dialogAd()).getChildAt(1).performClick();
        assertEquals(List.of("loaded", "show", "reward", "close"), recorder.calls);

        recorder.calls.clear();
        TouTiaoRewardVideo.getInstance().preloadRewardVideo(activity, "video", recorder);
        idle();
        TouTiaoRewardVideo.getInstance().showRewardVideo(activity);
        // The TouTiao video, closed straight after a body click, records click but no reward.
        clickThenClose(dialogAd());
        assertEquals(List.of("loaded", "show", "click", "close"), recorder.calls);

        recorder.calls.clear();
        // Shows after each destroy record nothing; only the TouTiao preload with its flag off adds
        // an entry, error 20001, which is TTAdSdk.NO_AD.
        TouTiaoRewardVideo.getInstance().destroyRewardVideo();
        TouTiaoRewardVideo.getInstance().showRewardVideo(activity);
        manager.destroyRewardVideo();
        manager.showRewardVideo(activity);
        TTAdSdk.serveAds = false;
        TouTiaoRewardVideo.getInstance().preloadRewardVideo(activity, "video", recorder);
        idle();
        assertEquals(List.of("error 20001"), recorder.calls);
    }

    @Test
    public void touTiaoSplashShowsInItsLayoutAndEndsOnSkipOrTimeOver() {
        TTAdSdk.serveAds = true;
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        SplashLayout layout = new SplashLayout(controller.get());
        controller.get().setContentView(layout);
        TouTiaoSplash.getInstance().preloadSplash(controller.get(), "splash", recorder);
        TouTiaoSplash.getInstance().showSplash(layout);
        idle();
        clickThenClose(layout.getChildAt(0));
        assertEquals(List.of("loaded", "show", "click", "close"), recorder.calls);

        TTAdSdk.serveAds = false;
        // With the flag off, a show without a new preload records error 20001 as the fifth entry.
        TouTiaoSplash.getInstance().showSplash(layout);
        idle();
        assertEquals("error 20001", recorder.calls.get(4));
    }

    @Test
    public void baiduAnalysisRegistersOnceAndForwards() {
        // Drops log lines left by earlier code so only this test's StatService lines are matched.
        ShadowLog.clear();
        new BaiduAnalysisManager().init();
        // The controller's activity is resumed by setup() and then paused after init; both steps
        // appear in the log as onResume Activity and onPause Activity, ahead of the calls made on
        // a second manager that never ran init.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        controller.pause();
        BaiduAnalysisManager manager = new BaiduAnalysisManager();
        manager.onBaiduAnalysisEvent(activity, "scan", "wifi", 2, Map.of("n", "1"));
        manager.onBaiduAnalysisPageStart(activity, "main");
        // Joining the StatService lines with newlines lets contains() check that the calls ran
        // back to back in this order.
        String calls = ShadowLog.getLogsForTag("StatService").stream().map(l -> l.msg).collect(Collectors.joining("\n"));
        assertTrue(calls, calls.contains("setAppChannel vivo\n"));
        assertTrue(calls, calls.contains("start\nonResume Activity\nonPause Activity\nonEvent scan wifi 2 {n=1}\nonPageStart main"));
    }
}
