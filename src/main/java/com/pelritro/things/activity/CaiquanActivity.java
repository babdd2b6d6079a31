/*
 * Plays rock-paper-scissors. Each of the three children of the picks layout submits its own index,
 * the app draws a uniform random index, and the result line shows both picks and the outcome.
 */
package com.pelritro.things.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hnggde.uinnjs.apiiq.R;
import com.pelritro.things.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.Random;

/**
 * Rock-paper-scissors against a random pick.
 */
public class CaiquanActivity extends BaseActivity {
  /** In the order of the buttons; each beats the one after it, and the last beats the first. */
  private static final String[] PICKS = {"石头", "剪刀", "布"};

  private final Random random = new Random();
  private TextView result;

  @Override protected int getLayoutId() {
    return R.layout.activity_caiquan;
  }

  @Override protected void initView() {
    QMUITopBarLayout topbar = findViewById(R.id.topbar);
    LinearLayout picks = findViewById(R.id.picks);
    result = findViewById(R.id.result);
    topbar.setTitle("猜拳");
    topbar.addLeftBackImageButton().setOnClickListener((View v) -> finish());
    for (int i = 0; i < PICKS.length; i++) {
      // A copy of i, so each button passes its own pick.
      int pick = i;
      picks.getChildAt(i).setOnClickListener((View v) -> play(pick));
    }
  }

  private void play(int user) {
    int app = random.nextInt(PICKS.length);
    // The user wins when app is one step after user, counted modulo 3, and adding 3 keeps the
    // difference positive. Example: user 2 (布) against app 0 (石头) gives (0 - 2 + 3) % 3 = 1, so
    // the user wins.
    String outcome = user == app ? "平局" : (app - user + 3) % 3 == 1 ? "你赢了" : "你输了";
    result.setText("你出" + PICKS[user] + "，我出" + PICKS[app] + "，" + outcome);
  }
}
