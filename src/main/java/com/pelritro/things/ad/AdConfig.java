package com.pelritro.things.ad;

import com.pelritro.things.entity.ChannelIdConfig;

import java.util.Arrays;

/**
 * The ad code ids, and what the config server switched at start.
 */
public class AdConfig {
  public static boolean closeAd;
  public static int adMode;
  public static boolean showSplash;
  public static String umengAppKey = "";
  /** "1" asks the server for the app config only; another key asks for the ad config. */
  public static String configKey = "1";
  public static String splashCodeId = "splash";
  public static String bannerCodeId = "banner";
  public static String interstitialCodeId = "interstitial";
  private static String appName;
  private static String huaweiId;
  private static String vivoId;
  private static String xiaomiId;
  private static String oppoId;
  private static String threeId;

  public static String getConfigKey() {
    return configKey;
  }

  public static String getSplashCodeId() {
    return splashCodeId;
  }

  /** True on the stores whose review the server's switches follow. */
  public static boolean checkChannel() {
    return Arrays.asList("huawei", "vivo", "xiaomi", "oppo").contains(ChannelIdConfig.getValue());
  }

  public static void setAppName(String appName) {
    AdConfig.appName = appName;
  }

  public static void setHuaweiId(String huaweiId) {
    AdConfig.huaweiId = huaweiId;
  }

  public static void setVivoId(String vivoId) {
    AdConfig.vivoId = vivoId;
  }

  public static void setXiaomiId(String xiaomiId) {
    AdConfig.xiaomiId = xiaomiId;
  }

  public static void setOppoId(String oppoId) {
    AdConfig.oppoId = oppoId;
  }

  public static void setThreeId(String threeId) {
    AdConfig.threeId = threeId;
  }
}
