/*
 * Runs once per process start. It stores itself in a static field for code that needs an
 * application context, points RxHttp at the server_url string resource and opens LitePal. It then
 * seeds each group of tables, but only when that group is empty. Themes get sysId 1, 2, 3 from
 * their row in THEMES, and their content rows carry the same number.
 */
package com.pelritro.things;

import android.app.Application;

import com.hnggde.uinnjs.apiiq.R;
import com.pelritro.things.entity.DigitalModel;
import com.pelritro.things.entity.MemoryModel;
import com.pelritro.things.entity.ZhutiContent;
import com.pelritro.things.entity.ZhutiEntity;

import org.litepal.LitePal;

import rxhttp.wrapper.param.RxHttp;

/**
 * Opens the database, fills the default themes and training levels on first start and points the
 * request client at the server setting.
 */
public class App extends Application {
  public static App instance;

  /** Default themes: the name first, then its contents. */
  private static final String[][] THEMES = {
      {"今天吃什么", "火锅", "面条", "饺子", "米饭", "汉堡"},
      {"周末去哪儿", "公园", "电影院", "图书馆", "在家休息"},
      {"谁来洗碗", "我", "你", "猜拳决定", "明天再说"},
  };

  @Override public void onCreate() {
    super.onCreate();
    instance = this;
    RxHttp.setDomain(getString(R.string.server_url));
    LitePal.initialize(this);
    // Seeding runs only while no theme row exists, so a later start adds no duplicates.
    if (LitePal.findAll(ZhutiEntity.class).isEmpty()) {
      for (int i = 0; i < THEMES.length; i++) {
        ZhutiEntity theme = new ZhutiEntity();
        // Example: the second theme gets sysId 2, and each of its contents below gets ztSysId 2.
        // The wheel screen finds contents through that match.
        theme.setSysId(i + 1);
        theme.setName(THEMES[i][0]);
        theme.save();
        // j starts at 1 because entry 0 of each row is the theme's name.
        for (int j = 1; j < THEMES[i].length; j++) {
          ZhutiContent content = new ZhutiContent();
          content.setZtSysId(i + 1);
          content.setContent(THEMES[i][j]);
          content.save();
        }
      }
    }
    // Only the number table is checked, but each pass of the loop saves a level of both kinds.
    if (LitePal.findAll(DigitalModel.class).isEmpty()) {
      for (int i = 1; i <= 9; i++) {
        for (DigitalModel level : new DigitalModel[] {new DigitalModel(), new MemoryModel()}) {
          level.setName("第" + i + "关");
          // Only the first level of each kind starts unlocked. DigitalActivity unlocks the next
          // one when a level is passed.
          level.setIsLock(i == 1 ? 1 : 0);
          level.save();
        }
      }
    }
  }
}
