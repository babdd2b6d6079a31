package com.pelritro.things.entity;

import java.util.List;

import org.litepal.crud.LitePalSupport;

/**
 * A wheel theme; its contents are the ZhutiContent rows whose ztSysId is its sysId.
 */
public class ZhutiEntity extends LitePalSupport {
  private long id;
  private int sysId;
  private String name;
  private List<ZhutiContent> contentList;

  public long getId() {
    return id;
  }

  public int getSysId() {
    return sysId;
  }

  public void setSysId(int sysId) {
    this.sysId = sysId;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setContentList(List<ZhutiContent> contentList) {
    this.contentList = contentList;
  }
}
