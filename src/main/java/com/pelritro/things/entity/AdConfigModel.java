/*
 * Reply of the config request: besides code, it carries a string map of settings plus the closeAd
 * and vacation values as ints.
 */
package com.pelritro.things.entity;

import java.util.Map;

public class AdConfigModel extends BaseModel {
  private Map<String, String> obj;
  private int closeAd;
  private int vacation;

  public Map<String, String> getObj() {
    return obj;
  }

  public int getCloseAd() {
    return closeAd;
  }

  public int getVacation() {
    return vacation;
  }
}
