// Stand-in for the Pangle ad SDK (see TTAdSdk).
package com.bytedance.sdk.openadsdk;

public class CSJAdError {
  private final String msg;

  public CSJAdError(int code, String msg) {
    this.msg = code + " " + msg;
  }

  @Override public String toString() {
    return msg;
  }
}
