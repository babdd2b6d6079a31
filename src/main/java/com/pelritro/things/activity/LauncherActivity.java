/*
 * Runs the launch screen: it fetches a remote configuration, turns it into static ad settings on
 * AdConfig and AdActivity, starts the analytics and ad SDKs, optionally shows a splash ad, then
 * opens MainActivity and closes itself. Control goes from initView to fetchAdConfig or
 * fetchAppConfig, then startAdFlow, a 500 ms delay, initAdSdk and optionally loadSplashAd, and the
 * normal ending paths reach goToMain. The fetch callbacks write AdConfig.closeAd, adMode and
 * showSplash, and initAdSdk reads them later. So a fetch must finish or give up before the SDK
 * step runs.
 */
package com.pelritro.things.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.pelritro.things.MainActivity;
import com.pelritro.things.ad.AdActivity;
import com.pelritro.things.ad.AdConfig;
import com.pelritro.things.ad.AdSdkManager;
import com.pelritro.things.ad.ScreenUtils;
import com.pelritro.things.base.BaseActivity;
import com.pelritro.things.entity.AdConfigModel;
import com.hnggde.uinnjs.apiiq.R;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.observers.DisposableObserver;

import java.util.Map;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpJsonParam;

public class LauncherActivity extends BaseActivity {

  @BindView(R.id.splash_container) FrameLayout mSplashContainer;
  /**
   * Attempt counter shared by both fetch methods; it starts at 1 and each failed request raises it
   * until it passes 2, so a launch makes at most three requests before moving on without a config.
   */
  private int retryCount =1;
  @Override protected int getLayoutId() {
    return R.layout.activity_launcher;
  }

  /**
   * Leaves the splash: starts MainActivity, empties the splash container so any attached ad view
   * is removed, then finishes this activity.
   */
  private void goToMain() {
    startActivity(new Intent(LauncherActivity.this, MainActivity.class));
    if (mSplashContainer!=null){
      mSplashContainer.removeAllViews();
    }

    LauncherActivity.this.finish();
  }

  @Override protected void initView() {
    // When an existing task is only brought to the front, this launcher instance closes at once
    // instead of running the config and ad sequence again.
    if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
      finish();
      return;
    }
    // Resets AdActivity's static show and close timestamps and its first-show flag, so this launch
    // starts with no recorded ad history.
    AdActivity.lastShowTime = 0L;
    AdActivity.lastCloseTime = 0L;
    AdActivity.isFirstShow =true;

    // Takes the ad config path when the key is not "1" and a splash code id exists; otherwise the
    // app config is fetched under the fixed package key.
    if (!"1".equals(AdConfig.getConfigKey()) && !TextUtils.isEmpty(AdConfig.getSplashCodeId())) {

      fetchAdConfig();
    } else {
      fetchAppConfig();
    }
  }

  /**
   * 获取广告状态
   */
  private void fetchAdConfig() {
    // Posts the config key and parses the reply into AdConfigModel; RxLife.asOnMain delivers the
    // callbacks on the main thread and ties the subscription to this activity's lifecycle.
    RxHttpJsonParam jsonRequest = RxHttp.postJson("api/queryConfigByKey");
    jsonRequest.add("key", AdConfig.getConfigKey());
    jsonRequest.asClass(AdConfigModel.class)
        .as(RxLife.asOnMain(this))
        .subscribe(new DisposableObserver<AdConfigModel>() {

          @Override
          public void onNext(AdConfigModel data) {
            // Only a 200 reply with a non-null map updates mode, delay and splash; otherwise
            // closeAd simply follows the reply's closeAd flag.
            if (data.getCode() == 200) {
              Map<String, String> map = data.getObj();
              if (map != null) {
                String open = map.get("status");
                // Status "0" closes ads only when the map's entry under this build's channel name
                // equals "1.4", case ignored. In this branch closeAd is only ever set to true,
                // never cleared.
                if ("0".equals(open) && "1.4".equalsIgnoreCase(map.get(getString(R.string.channel)))) {
                  AdConfig.closeAd = true;
                }
                if (data.getCloseAd() == 1) {
                  AdConfig.closeAd = true;
                }
                // The vacation value is the default mode; a map adMode of "1" to "5" overrides it,
                // and any other or missing value leaves it. Example: vacation 2 with adMode "4"
                // gives 4, and with adMode "9" it stays 2.
                AdConfig.adMode = data.getVacation();

                String adMode = map.get("adMode");
                if ("1".equals(adMode)) {
                  AdConfig.adMode = 1;
                } else if ("2".equals(adMode)) {
                  AdConfig.adMode = 2;
                } else if ("3".equals(adMode)) {
                  AdConfig.adMode = 3;
                } else if ("4".equals(adMode)) {
                  AdConfig.adMode = 4;
                } else if ("5".equals(adMode)) {
                  AdConfig.adMode = 5;
                }

                // adDelay arrives in minutes and is stored in milliseconds: "5" becomes 5 × 60 ×
                // 1000 = 300000. An empty or non-numeric value leaves the previous delay in place.
                String adDelay = map.get("adDelay");
                if (!TextUtils.isEmpty(adDelay)) {
                  try {
                    AdActivity.adDelay = Integer.parseInt(adDelay) * 60 * 1000;
                  } catch (NumberFormatException e) {
                    e.printStackTrace();
                  }
                }

                String zol = map.get("zol");
                // Because && binds tighter than ||, this reads as (zol empty and mode not 3) or
                // channel check failing. Example: zol "a" with a passing channel check hides the
                // splash, and the same zol with a failing check shows it.
                if (TextUtils.isEmpty(zol) && AdConfig.adMode != 3 || !AdConfig.checkChannel()) {
                  AdConfig.showSplash = true;
                } else {
                  AdConfig.showSplash = false;
                }
              } else {
                // Unlike the branch above, these assignments can reset closeAd to false when the
                // flag is not 1.
                AdConfig.closeAd = data.getCloseAd() == 1;
              }
            } else {
              AdConfig.closeAd = data.getCloseAd() == 1;
            }

            // Runs for every reply whatever its code, so a non-200 reply still reaches the ad
            // step.
            startAdFlow();
          }

          @Override
          public void onComplete() {

          }

          @Override
          public void onError(Throwable e) {
            // With retryCount starting at 1, the first two errors raise it to 2 and 3 and retry;
            // the third error proceeds with whatever settings AdConfig already holds.
            if (retryCount>2){
              startAdFlow();
            }else{
              retryCount++;
              fetchAdConfig();
            }
          }
        });
  }

  /**
   * Passing 0, 0 makes finishing play no exit or enter animation.
   */
  @Override public void finish() {
    super.finish();
    overridePendingTransition(0, 0);
  }

  private void startAdFlow() {
    // Without a splash code id there is nothing to load, so ads are turned off before the SDK
    // step.
    if (TextUtils.isEmpty(AdConfig.getSplashCodeId())) {
      AdConfig.closeAd = true;
    }
    // Callers run on the main thread, so this Handler posts to the main queue and initAdSdk runs
    // 500 ms later.
    new Handler().postDelayed(() -> initAdSdk(), 500);
  }

  /**
   * 获取应用配置
   */
  private void fetchAppConfig(){
    // Handles the reply like fetchAdConfig, but it sends the fixed package name as key, also saves
    // the app name and store ids, and skips the status and channel check.
    RxHttpJsonParam jsonRequest = RxHttp.postJson("api/queryConfigByKey");
    jsonRequest.add("key", "com.hnggde.uinnjs.apiiq");
    jsonRequest.asClass(AdConfigModel.class)
        .as(RxLife.asOnMain(this))
        .subscribe(new DisposableObserver<AdConfigModel>() {

          @Override
          public void onNext(AdConfigModel data) {
            if (data.getCode() == 200) {
              Map<String, String> map = data.getObj();
              if (map != null) {
                // Missing map entries reach these setters as null.
                AdConfig.setAppName(map.get("appName"));
                AdConfig.setHuaweiId(map.get("huawei"));
                AdConfig.setVivoId(map.get("vivo"));
                AdConfig.setXiaomiId(map.get("xiaomi"));
                AdConfig.setOppoId(map.get("oppo"));
                AdConfig.setThreeId(map.get("three"));

                if (data.getCloseAd() == 1) {
                  AdConfig.closeAd = true;
                }
                AdConfig.adMode = data.getVacation();

                String adMode = map.get("adMode");
                if ("1".equals(adMode)) {
                  AdConfig.adMode = 1;
                } else if ("2".equals(adMode)) {
                  AdConfig.adMode = 2;
                } else if ("3".equals(adMode)) {
                  AdConfig.adMode = 3;
                } else if ("4".equals(adMode)) {
                  AdConfig.adMode = 4;
                } else if ("5".equals(adMode)) {
                  AdConfig.adMode = 5;
                }

                String adDelay = map.get("adDelay");
                if (!TextUtils.isEmpty(adDelay)) {
                  try {
                    AdActivity.adDelay = Integer.parseInt(adDelay) * 60 * 1000;
                  } catch (NumberFormatException e) {
                    e.printStackTrace();
                  }
                }
                String zol = map.get("zol");
                if (TextUtils.isEmpty(zol) && AdConfig.adMode != 3 || !AdConfig.checkChannel()) {
                  AdConfig.showSplash = true;
                } else {
                  AdConfig.showSplash = false;
                }
              } else {
                AdConfig.closeAd = data.getCloseAd() == 1;
              }
            } else {
              AdConfig.closeAd = data.getCloseAd() == 1;
            }

            startAdFlow();
          }

          @Override
          public void onComplete() {

          }

          @Override
          public void onError(Throwable e) {
            // Shares retryCount with fetchAdConfig; from its initial value of 1 this also allows
            // two retries.
            if (retryCount>2){
              startAdFlow();
            }else{
              retryCount++;
              fetchAppConfig();
            }
          }
        });
  }
  @Override protected void onCreate(Bundle savedInstanceState) {
    // Title removal has to be requested before any content view is set, so it comes before
    // super.onCreate.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.
        LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    super.onCreate(savedInstanceState);

  }

  /**
   * 初始化adsdk
   */
  private void initAdSdk() {
    // With ads closed, analytics and the ad SDK are both skipped and control drops to goToMain at
    // the end.
    if (!AdConfig.closeAd) {
      initUmengSdk();
      Log.i("广告TAG","开始初始化");

      // The SDK needs initialising only once per process; a later launch finds it ready and takes
      // the else branch.
      if (!TTAdSdk.isInitSuccess()) {
        AdSdkManager.init(new TTAdSdk.InitCallback() {

          // runOnUiThread moves navigation to the main thread; closeAd is also set so ads stay off
          // for the rest of the session.
          @Override public void fail(int i, String s) {
            Log.i("广告TAG","初始化失败");
            AdConfig.closeAd = true;
            LauncherActivity.this.runOnUiThread(new Runnable() {
              @Override
              public void run() {
                goToMain();
              }
            });

          }

          @Override public void success() {
            Log.i("广告TAG","初始化成功");
            if (AdConfig.showSplash) {
              loadSplashAd();
            } else {
              LauncherActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                  goToMain();
                }
              });
            }
          }
        });
        // Returns so the goToMain below does not run while the asynchronous init is pending.
        return;
      }else {
        Log.i("广告TAG","初始化成功1");
        // Already initialised: a splash is loaded and navigation is left to its callbacks; with
        // showSplash off, control falls through to goToMain.
        if (AdConfig.showSplash) {
          loadSplashAd();
          return;
        }
      }

    }
    goToMain();
  }

  /**
   * 开屏广告
   */
  private void loadSplashAd() {
    // Image size is given in pixels and express view size in dp, both covering the whole screen.
    int width = ScreenUtils.getScreenWidth(this);
    int height = ScreenUtils.getScreenHeight(this);
    float expressWidth = ScreenUtils.getScreenWidthDp(this);
    float expressHeight = ScreenUtils.pxToDp(this,height);
    AdSlot adSlot = new AdSlot.Builder().setCodeId(AdConfig.getSplashCodeId()).setExpressViewAcceptedSize(expressWidth, expressHeight)
        .setImageAcceptedSize(width, height).build();
    TTAdNative mTTAdNative = AdSdkManager.getAdManager().createAdNative(this);
    // The trailing 3500 is the load timeout in milliseconds passed to the SDK.
    mTTAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
      @Override
      public void onSplashLoadSuccess() {

      }

      @Override
      public void onSplashLoadFail(CSJAdError csjAdError) {
        // A load failure skips the ad and opens the main screen.
        goToMain();
      }

      @Override
      public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
        // A null ad returns here without navigating.
        if (csjSplashAd == null) {
          return;
        }
        // The container is made visible and the ad view attached before the listener is set;
        // closing the ad is what leads to goToMain.
        mSplashContainer.setVisibility(View.VISIBLE);
        csjSplashAd.showSplashView(mSplashContainer);
        csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
          @Override
          public void onSplashAdShow(CSJSplashAd csjSplashAd) {
            Log.d("广告TAG", "onAdShow");
          }

          @Override
          public void onSplashAdClick(CSJSplashAd csjSplashAd) {
            Log.d("广告TAG", "onAdClicked");
          }

          @Override
          public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
            goToMain();
          }
        });
      }

      @Override
      public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
        // A render failure skips the ad, like a load failure.
        goToMain();
      }
    }, 3500);
  }

  private void initUmengSdk() {
    // Initialises analytics with the app key from AdConfig, this build's channel string, the phone
    // device type and an empty push secret, and collects page views automatically.
    UMConfigure.init(this, AdConfig.umengAppKey, getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
    MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
  }

}
