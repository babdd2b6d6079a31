// Stand-in for the Pangle ad SDK (see TTAdSdk).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public interface TTFullScreenVideoAd {
  void setFullScreenVideoAdInteractionListener(AdInteractionListener listener);

  void showFullScreenVideoAd(Activity activity);

  interface AdInteractionListener {
    void onAdClose();
  }
}
