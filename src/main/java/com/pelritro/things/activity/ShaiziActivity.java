/*
 * Rolls a six-sided die: each click of the button writes a uniform value from 1 to 6 into the
 * result view.
 */
package com.pelritro.things.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.hnggde.uinnjs.apiiq.R;
import com.pelritro.things.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.Random;

public class ShaiziActivity extends BaseActivity {
  private final Random random = new Random();

  @Override protected int getLayoutId() {
    // Shares the activity_play layout with the wheel screen; this screen leaves the text view
    // empty.
    return R.layout.activity_play;
  }

  @Override protected void initView() {
    QMUITopBarLayout topbar = findViewById(R.id.topbar);
    TextView face = findViewById(R.id.result);
    Button roll = findViewById(R.id.button);
    topbar.setTitle("骰子");
    topbar.addLeftBackImageButton().setOnClickListener((View v) -> finish());
    roll.setText("摇一摇");
    // nextInt(6) gives 0 to 5, so adding 1 yields 1 to 6.
    roll.setOnClickListener((View v) -> face.setText(String.valueOf(random.nextInt(6) + 1)));
  }
}
