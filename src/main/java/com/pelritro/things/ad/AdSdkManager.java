/*
 * Wraps the ad SDK with a personalization switch stored in the ad_sdk preferences file. init
 * passes the stored value to the SDK, and setPersonalizedEnabled both stores a new value and tells
 * the running SDK. The value is true until it is first set.
 */
package com.pelritro.things.ad;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.pelritro.things.App;

public class AdSdkManager {
  public static void init(TTAdSdk.InitCallback callback) {
    // Reads App.instance, so this can only run after App.onCreate.
    TTAdSdk.init(App.instance, isPersonalizedEnabled(), callback);
  }

  public static TTAdManager getAdManager() {
    return TTAdSdk.getAdManager();
  }

  public static boolean isPersonalizedEnabled() {
    return prefs().getBoolean("personalized", true);
  }

  public static void setPersonalizedEnabled(boolean enabled) {
    // apply writes to disk in the background, but the new value can be read back at once.
    prefs().edit().putBoolean("personalized", enabled).apply();
    TTAdSdk.setPersonalized(enabled);
  }

  private static SharedPreferences prefs() {
    return App.instance.getSharedPreferences("ad_sdk", Context.MODE_PRIVATE);
  }
}
