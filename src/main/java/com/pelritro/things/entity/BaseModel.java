/*
 * Base reply body holding only the server's status code, which callers compare with 200.
 */
package com.pelritro.things.entity;

public class BaseModel {
  private int code;

  public int getCode() {
    return code;
  }
}
