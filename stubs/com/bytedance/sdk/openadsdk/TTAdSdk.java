// Stand-in for the Pangle ad SDK: init succeeds, every ad load answers "no ad".
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
  static final int NO_AD = 20001;
  private static boolean initSuccess;
  private static boolean personalized;

  public interface InitCallback {
    void success();

    void fail(int code, String message);
  }

  /**
   * Calls success at once in this stub, while the Pangle SDK sets itself up asynchronously and may
   * call fail.
   */
  public static void init(Context context, boolean personalized, InitCallback callback) {
    TTAdSdk.personalized = personalized;
    initSuccess = true;
    callback.success();
  }

  public static boolean isInitSuccess() {
    return initSuccess;
  }

  public static void setPersonalized(boolean personalized) {
    TTAdSdk.personalized = personalized;
  }

  public static TTAdManager getAdManager() {
    // Each load here reports no ad at once, where the Pangle SDK requests an ad.
    return context -> new TTAdNative() {
      @Override public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout) {
        listener.onSplashLoadFail(new CSJAdError(NO_AD, "no ad"));
      }

      @Override public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        listener.onError(NO_AD, "no ad");
      }

      @Override public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        listener.onError(NO_AD, "no ad");
      }
    };
  }
}
