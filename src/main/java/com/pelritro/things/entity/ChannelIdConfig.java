/*
 * Reads the channel name from the channel string resource through App.instance, so it works only
 * after App has started.
 */
package com.pelritro.things.entity;

import com.hnggde.uinnjs.apiiq.R;
import com.pelritro.things.App;

public class ChannelIdConfig {
  public static String getValue() {
    return App.instance.getString(R.string.channel);
  }
}
