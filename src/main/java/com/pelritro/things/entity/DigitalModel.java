package com.pelritro.things.entity;

import org.litepal.crud.LitePalSupport;

/**
 * A number training level; isLock is 0 while the level before it is not passed.
 */
public class DigitalModel extends LitePalSupport {
  private String name;
  private int isLock;

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public int getIsLock() {
    return isLock;
  }

  public void setIsLock(int isLock) {
    this.isLock = isLock;
  }
}
