package com.pelritro.things.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.pelritro.things.base.BaseActivity;

/**
 * An activity whose actions wait for an interstitial ad: showAd, then onLayoutReady.
 */
public abstract class AdActivity extends BaseActivity {
  public static long lastShowTime;
  public static long lastCloseTime;
  public static boolean isFirstShow = true;
  /** Least time between the close of one interstitial and the next, in milliseconds. */
  public static long adDelay = 60 * 1000;

  protected Context mContext;
  protected Activity mActivity;

  @Override protected void onCreate(Bundle savedInstanceState) {
    mContext = this;
    mActivity = this;
    super.onCreate(savedInstanceState);
  }

  protected void showAd() {
    showInterstitial(this, this::onLayoutReady);
  }

  /** Runs once the ad step is over, whether an ad showed or not. */
  protected void onLayoutReady() {
  }

  protected void showTip(View view, String tip) {
    Toast.makeText(view.getContext(), tip, Toast.LENGTH_SHORT).show();
  }

  /**
   * Shows an interstitial unless ads are closed or the last one closed less than adDelay ago
   * (the first show excepted), then runs next.
   */
  static void showInterstitial(Activity activity, Runnable next) {
    long now = System.currentTimeMillis();
    if (AdConfig.closeAd || !isFirstShow && now - lastCloseTime < adDelay) {
      next.run();
      return;
    }
    isFirstShow = false;
    lastShowTime = now;
    AdSlot adSlot = new AdSlot.Builder().setCodeId(AdConfig.interstitialCodeId).build();
    AdSdkManager.getAdManager().createAdNative(activity).loadFullScreenVideoAd(adSlot,
        new TTAdNative.FullScreenVideoAdListener() {
          @Override public void onError(int code, String message) {
            next.run();
          }

          @Override public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
            ad.setFullScreenVideoAdInteractionListener(() -> {
              lastCloseTime = System.currentTimeMillis();
              next.run();
            });
            ad.showFullScreenVideoAd(activity);
          }
        });
  }
}
