/*
 * Base class for fragments. On each view creation it inflates the layout, binds the views with
 * ButterKnife, then runs initViews and initData in that order. It can load a banner ad sized to
 * the screen width in dp into a given frame. It can also put the shared interstitial step before
 * initData, so the data code runs after the ad closes, or at once when the ad is skipped or fails.
 */
package com.pelritro.things.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public abstract class AdFragment extends Fragment {
  protected Context context;
  protected Activity activity;

  protected abstract int getLayoutId();

  protected abstract void initViews();

  protected void initData() {
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    this.context = context;
    // The hosting activity is kept because the ad calls need it to create their ad native.
    activity = getActivity();
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(getLayoutId(), container, false);
    // Binding comes before initViews, so subclasses can use their bound views there.
    ButterKnife.bind(this, view);
    initViews();
    initData();
    return view;
  }

  protected void loadBannerAd(FrameLayout frame) {
    // With ads closed, the frame is left as it is.
    if (AdConfig.closeAd) {
      return;
    }
    AdSlot adSlot = new AdSlot.Builder().setCodeId(AdConfig.bannerCodeId)
        .setExpressViewAcceptedSize(ScreenUtils.getScreenWidthDp(context), 60).build();
    AdSdkManager.getAdManager().createAdNative(activity).loadBannerExpressAd(adSlot,
        new TTAdNative.NativeExpressAdListener() {
          // Load errors are ignored, and the frame keeps its current content.
          @Override public void onError(int code, String message) {
          }

          @Override public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
            // Clears any earlier banner, so a reload replaces it instead of stacking on top.
            frame.removeAllViews();
            // Only the first ad of the returned list is shown.
            frame.addView(ads.get(0).getExpressAdView());
          }
        });
  }

  protected void showInterstitialAd() {
    // initData is the follow-up, so it runs again after the ad step, on top of its run in
    // onCreateView.
    AdActivity.showInterstitial(activity, this::initData);
  }
}
