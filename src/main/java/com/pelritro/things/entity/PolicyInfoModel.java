/*
 * Reply of the policy request: the status code plus obj, which holds the page's pageUrl.
 */
package com.pelritro.things.entity;

public class PolicyInfoModel extends BaseModel {
  private Obj obj;

  public Obj getObj() {
    return obj;
  }

  public static class Obj {
    private String pageUrl;

    public String getPageUrl() {
      return pageUrl;
    }
  }
}
