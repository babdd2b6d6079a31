// Stand-in for the Pangle ad SDK (see TTAdSdk).
package com.bytedance.sdk.openadsdk;

import java.util.List;

public interface TTAdNative {
  void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout);

  void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener);

  void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener);

  interface CSJSplashAdListener {
    void onSplashLoadSuccess();

    void onSplashLoadFail(CSJAdError error);

    void onSplashRenderSuccess(CSJSplashAd ad);

    void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
  }

  interface FullScreenVideoAdListener {
    void onError(int code, String message);

    void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
  }

  interface NativeExpressAdListener {
    void onError(int code, String message);

    void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
  }
}
