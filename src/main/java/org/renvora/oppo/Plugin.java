/*
 * Connects the game to an ad SDK and a game-center SDK, and drives banner, native template,
 * interstitial and rewarded video ads. init hides the bottom layout on the UI thread and starts
 * sdkLogin, which sets up the game center and then the ad manager asynchronously. Only when ad
 * setup succeeds are the native container inflated and the reward and native ad chains started.
 * Each ad object is held in a field, and a reload destroys the previous one before creating a new
 * one. Failed loads retry through one-shot Timers, and onExit ends the process.
 */
package org.renvora.oppo;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.heytap.msp.mobad.api.InitParams;
import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.ad.BannerAd;
import com.heytap.msp.mobad.api.ad.InterstitialVideoAd;
import com.heytap.msp.mobad.api.ad.NativeAd;
import com.heytap.msp.mobad.api.ad.NativeAdvanceAd;
import com.heytap.msp.mobad.api.ad.NativeTempletAd;
import com.heytap.msp.mobad.api.ad.RewardVideoAd;
import com.heytap.msp.mobad.api.listener.IBannerAdListener;
import com.heytap.msp.mobad.api.listener.IInitListener;
import com.heytap.msp.mobad.api.listener.IInterstitialVideoAdListener;
import com.heytap.msp.mobad.api.listener.INativeTempletAdListener;
import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.INativeAdvanceData;
import com.heytap.msp.mobad.api.params.INativeTempletAdView;
import com.heytap.msp.mobad.api.params.NativeAdError;
import com.heytap.msp.mobad.api.params.NativeAdSize;
import com.heytap.msp.mobad.api.params.NativeAdvanceContainer;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;
import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.GameExitCallback;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.renvora.sdk.Helper.SdkHelper;
import org.renvora.sdk.pf.SdkPlugin;
import org.renvora.sdk.xfxsdk;

public class Plugin extends SdkPlugin {

    /**
     * Tag shared by every log line in this class.
     */
    private String TAG = "xfxsdk";

    private static Plugin instance;
    private Activity main_activity = null;
    Timer timer;
    View oppo_view;
    private String _nativeAdPosId = "";
    private String _rewardPosId = "";

    private boolean isNativeCanShow = true;
    private INativeAdvanceData mINativeAdData = null;
    long nativeAdCloseTime = 0;
    Timer timerNativeAd = null;
    long nativeAdRefreshTime = 0;

    /**
     * Epoch seconds of the last interstitial that actually showed; 0 means none yet, so the first
     * request always clears the 120-second gate.
     */
    private long _interstitialTime = 0;

    /**
     * Position ids and keys come from manifest metadata via SdkHelper. If the ad manager reports
     * failure nothing happens, so the reward and native ads are never created and showReward stays
     * a no-op.
     */
    private void sdkLogin() {
        GameCenterSDK.init(SdkHelper.getMetaData("_appsecret"), xfxsdk.getContext());//init
        InitParams mInitParams = new InitParams.Builder()
                .setDebug(false)
                .build();

        MobAdManager.getInstance().init(xfxsdk.getContext(), SdkHelper.getMetaData("_appid"), mInitParams, new IInitListener() {
            @Override
            public void onSuccess() {
                // The image loader gets a default configuration only once the ad SDK is ready.
                ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(xfxsdk.getContext()));

                // Inflated with a null parent so the next lines can attach it to bottomLayout;
                // mRootView keeps its container.
                oppo_view = xfxsdk.getContext().getLayoutInflater().inflate(R.layout.activity_native_advance_mix, null);
                mRootView = oppo_view.findViewById(R.id.native_ad_container);
                bottomLayout.addView(oppo_view);

                // Reward ad is created before the native chain; createNative then keeps
                // rescheduling itself every 30 seconds.
                createRewardAd();
                createNative();
            }

            @Override
            public void onFailed(String reason) {
            }
        });
    }

    @Override
    public void init() {
        main_activity = xfxsdk.getContext();
        Log.v(TAG, "初始化广告SDK");
        // The layout is inserted first and hidden on the UI thread, because views may only change
        // there; it stays hidden until showNative.
        insertNativeLayout();

        xfxsdk.getContext().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bottomLayout.setVisibility(View.GONE);
            }
        });

        // Ad setup is asynchronous, so init returns before any ad object exists.
        sdkLogin();
    }

    private void initView() {


    }

    public void onDestroy() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    /**
     * An empty _nativePosId returns before scheduling, so the reload chain never starts. Each call
     * releases the previous ad objects, requests a 320x180 dp template ad and schedules the next
     * call; every call after the first runs on the Timer thread.
     */
    public void createNative() {
        if (SdkHelper.getMetaData("_nativePosId").equals("")) return;
        if (null != mINativeAdData) {
            mINativeAdData.release();
        }
        if (null != mNativeAdvanceAd) {
            mNativeAdvanceAd.destroyAd();
        }
        if (null != mNativeTempletAd) {
            mNativeTempletAd.destroyAd();
        }
        NativeAdSize nativeAdSize = new NativeAdSize.Builder()
                .setWidthInDp(320)
                .setHeightInDp(180)
                .build();
        mNativeTempletAd = new NativeTempletAd(xfxsdk.getContext(), SdkHelper.getMetaData("_nativePosId"), nativeAdSize,
                new INativeTempletAdListener() {
                    @Override
                    public void onAdSuccess(List<INativeTempletAdView> list) {
                        Log.d(TAG, "onAdSuccess size=" + (null == list ? "null" : list.size()));
                        // Only the first view of the result is used; the old view is destroyed and
                        // bottomLayout cleared, which also removes the container inflated at
                        // setup.
                        if (list != null && list.size() > 0) {
                            if (null != mINativeTempletAdView) {
                                mINativeTempletAdView.destroy();
                            }
                            if (bottomLayout.getChildCount() > 0) {
                                bottomLayout.removeAllViews();
                            }
                            mINativeTempletAdView = list.get(0);
                            View adView = mINativeTempletAdView.getAdView();
                            if (null != adView) {
                                bottomLayout.addView(adView);
                                // Rendering happens after the view is in the hierarchy, and only
                                // when the SDK returned a view.
                                mINativeTempletAdView.render();
                            }
                        }
                    }

                    @Override
                    public void onAdFailed(NativeAdError nativeAdError) {
                        Log.d(TAG, "onAdFailed nativeAdError=" + (null == nativeAdError ? "null" : nativeAdError.toString()));
                    }

                    @Override
                    public void onAdShow(INativeTempletAdView iNativeTempletAdView) {

                    }

                    @Override
                    public void onAdClick(INativeTempletAdView iNativeTempletAdView) {

                    }

                    @Override
                    public void onAdClose(INativeTempletAdView iNativeTempletAdView) {

                    }

                    @Override
                    public void onRenderFailed(NativeAdError nativeAdError, INativeTempletAdView iNativeTempletAdView) {

                    }

                    @Override
                    public void onRenderSuccess(INativeTempletAdView iNativeTempletAdView) {

                    }
                });
        mNativeTempletAd.loadAd();

        // reload the native ad every 30 seconds, on one timer thread for the whole chain
        if (null == timerNativeAd) {
            timerNativeAd = new Timer();
        }
        timerNativeAd.schedule(new TimerTask() {
            public void run() {
                createNative();
            }
        }, 30000);
    }

    @Override
    public void showNativeImageText(String posId, Boolean isCached) {
    }

    @Override
    public void showNativeVideo(String posId, Boolean isCached) {
    }

    /**
     * posId and isCached are ignored; this only reveals bottomLayout, whose content comes from the
     * createNative chain.
     */
    @Override
    public void showNative(String posId, Boolean isCached) {
        Log.v(TAG, "NativeAd, showNativeAd");
        showBottomLayout();
    }

    private void showImage(String imgUrl, final ImageView imageView) {
        ImageLoader.getInstance().displayImage(imgUrl, imageView);
    }

    public void clickNativeAd() {
        Log.v(TAG, "NativeAd, clickNativeAd");
    }

    /**
     * Hiding the layout does not stop the 30-second reload chain, so a fresh ad is waiting when it
     * is shown again.
     */
    @Override
    public void closeNative() {
        Log.v(TAG, "NativeAd, closeNativeAd");
        hideBottomLayout();
    }

    @Override
    public void showBanner(final String posId, Boolean isCached) {
        Log.v(TAG, "showBannerAd");

        if (!isCached) {
            showBannerLayout();
        }

        xfxsdk.getContext().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The previous banner is destroyed before a new one is built, so repeated retries
                // leave only one live BannerAd.
                if (null != mBannerAd) {
                    mBannerAd.destroyAd();
                }
                mBannerAd = new BannerAd(xfxsdk.getContext(), SdkHelper.getMetaData("_bannerPosId"));

                mBannerAd.setAdListener(new IBannerAdListener() {

                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdReady() {
                        Log.v(TAG, "Banner 广告加载成功");
                    }

                    @Override
                    public void onAdFailed(String s) {
                        Log.v(TAG, "Banner 广告加载失败 msg: " + s);
                        // After a failure a fresh Timer retries in 3 seconds with isCached true;
                        // retries have no limit.
                        new Timer().schedule(new TimerTask() {
                            @Override
                            public void run() {
                                showBanner(posId, true);
                            }
                        }, 3000);
                    }

                    @Override
                    public void onAdFailed(int code, String s) {
                        Log.v(TAG, "Banner 广告加载失败 code:" + code + ", msg: " + s);
                        new Timer().schedule(new TimerTask() {
                            @Override
                            public void run() {
                                showBanner(posId, true);
                            }
                        }, 3000);
                    }

                    @Override
                    public void onAdClick() {

                    }

                    @Override
                    public void onAdClose() {

                    }
                });

                // The view is attached before loadAd, and the container is cleared so it holds
                // only this banner.
                View adView = mBannerAd.getAdView();
                if (adView != null) {
                    bannerLayout.removeAllViews();
                    bannerLayout.addView(adView);
                }
                mBannerAd.loadAd();
            }
        });
    }

    /**
     * Current banner, replaced on every showBanner call.
     */
    BannerAd mBannerAd;

    @Override
    public void closeBanner() {
        hideBannerLayout();
    }

    @Override
    public void showAllScreenVideo(String posId) {
    }

    /**
     * Requests within 120 seconds of the last shown interstitial are dropped. Example: shown at
     * t=1000, a call at 1100 gives 100 < 120 and returns, while a call at 1120 proceeds. The time
     * is stamped in onAdShow, so failed loads never start the cooldown.
     */
    @Override
    public void showInterstitial(final String posId) {
        long timeStamp = System.currentTimeMillis() / 1000;
        if (timeStamp - _interstitialTime < 120) {
            return;
        }
        if (null != mInterstitialAd) {
            mInterstitialAd.destroyAd();
            mInterstitialAd = null;
        }

        mInterstitialAd = new InterstitialVideoAd(xfxsdk.getContext(), SdkHelper.getMetaData("_interstitialPosId"), new IInterstitialVideoAdListener() {
            @Override
            public void onAdReady() {
                // The interstitial is shown as soon as it finishes loading; nothing is preloaded.
                mInterstitialAd.showAd();
            }

            @Override
            public void onAdShow() {
                _interstitialTime = System.currentTimeMillis() / 1000;
            }

            @Override
            public void onAdFailed(String s) {
                Log.v(TAG, "插屏失败：" + s);
                // Retries every 5 seconds with no limit; each retry destroys the previous ad
                // before making a new one.
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        showInterstitial(posId);
                    }
                }, 5000);
            }

            @Override
            public void onAdFailed(int code, String msg) {
                Log.v(TAG, "插屏失败：" + msg);
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        showInterstitial(posId);
                    }
                }, 5000);
            }

            @Override
            public void onAdClick() {

            }

            @Override
            public void onAdClose() {
            }

            @Override
            public void onVideoPlayComplete() {
            }
        });
        mInterstitialAd.loadAd();
    }

    /**
     * Current interstitial, replaced on each request that passes the cooldown.
     */
    private InterstitialVideoAd mInterstitialAd;

    /**
     * Builds the rewarded ad from _rewardPosId and loads it at once, so showReward finds a ready
     * ad. It runs at setup, 5 seconds after a failed load, and after each close.
     */
    public void createRewardAd() {
        Log.v(TAG, "createRewardAd");
        if (null != mRewardVideoAd) {
            mRewardVideoAd.destroyAd();
        }
        mRewardVideoAd = new RewardVideoAd(xfxsdk.getContext(), SdkHelper.getMetaData("_rewardPosId"), new IRewardVideoAdListener() {
            @Override
            public void onAdSuccess() {
                Log.v(TAG, "RewardVideoAd, onAdSuccess");
            }

            @Override
            public void onAdFailed(String s) {
                Log.v(TAG, "RewardVideoAd, onAdFailed: " + s);
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        createRewardAd();
                    }
                }, 5000);
            }

            @Override
            public void onAdFailed(int code, String msg) {
                // This failure overload reschedules without logging.
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        createRewardAd();
                    }
                }, 5000);
            }

            // Clicks, play errors and landing-page events need no action here.
            @Override
            public void onAdClick(long clickTime) {
            }

            @Override
            public void onVideoPlayComplete() {
                // 视频播放完毕
            }

            @Override
            public void onVideoPlayError(String errorMsg) {
            }

            @Override
            public void onLandingPageOpen() {
            }

            @Override
            public void onLandingPageClose() {
            }

            @Override
            public void onVideoPlayClose(long playedTime) {
                // 如果只有一个广告并且需要多次播放广告的话则要在用户关闭视频广告的时候马上加载广告
                createRewardAd();
            }

            @Override
            public void onVideoPlayStart() {
                // 视频播放开始
            }

            // Granting the reward is handed to SdkHelper on this callback, not on play completion.
            @Override
            public void onReward(Object... objects) {
                // 激励校验回调
                SdkHelper.nativeVerifyRewardAd();
            }
        });
        loadRewardAd();
    }

    /**
     * Current rewarded ad; null until ad setup succeeds.
     */
    private RewardVideoAd mRewardVideoAd;

    /**
     * Must run after mRewardVideoAd is assigned, which createRewardAd does just before calling it.
     * The fetch timeout is 5000 ms.
     */
    public void loadRewardAd() {
        Log.v(TAG, "loadRewardAd");
        RewardVideoAdParams params = new RewardVideoAdParams.Builder()
                .setFetchTimeout(5000)
                .build();
        mRewardVideoAd.loadAd(params);
    }

    @Override
    public void showReward(final String posId) {
        Log.v(TAG, "showRewardAd");
        // If no ad exists yet (ad SDK init not done or failed) or none has finished loading, the
        // request is dropped and nothing is shown or queued.
        if (null != mRewardVideoAd && mRewardVideoAd.isReady()) {
            mRewardVideoAd.showAd();
        }
    }

    /**
     * The game center handles exit confirmation; if the player confirms, the activity finishes and
     * System.exit ends the process, including the Timer threads of the reload and retry chains.
     */
    @Override
    public void onExit() {
        GameCenterSDK.getInstance().onExit(xfxsdk.getContext(), new GameExitCallback() {
            @Override
            public void exitGame() {
                xfxsdk.getContext().finish();
                System.exit(0);
            }
        });
    }

    private NativeAd mNativeAd;
    private NativeAdvanceAd mNativeAdvanceAd;
    private NativeTempletAd mNativeTempletAd;
    /**
     * Template view now placed in bottomLayout, destroyed before it is replaced.
     */
    private INativeTempletAdView mINativeTempletAdView;
    private NativeAdvanceContainer mRootView;

    /**
     * Static, so callers need no Plugin instance; it goes through the game-center singleton.
     */
    public static void openOppoGame() {
        GameCenterSDK.getInstance().jumpLeisureSubject();
    }
}
