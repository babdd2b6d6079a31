/*
 * One entry of a wheel theme, linked to its theme by ztSysId matching the theme's sysId rather
 * than by row id.
 */
package com.pelritro.things.entity;

import org.litepal.crud.LitePalSupport;

public class ZhutiContent extends LitePalSupport {
  private int ztSysId;
  private String content;

  public void setZtSysId(int ztSysId) {
    this.ztSysId = ztSysId;
  }

  public String getContent() {
    return content;
  }

  public void setContent(String content) {
    this.content = content;
  }
}
