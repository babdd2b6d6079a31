/*
 * Spins a wheel over one theme. The intent's id selects a ZhutiEntity row, and the theme's
 * contents are the ZhutiContent rows whose ztSysId equals its sysId. Each content is listed in the
 * text view followed by two spaces, and each press of the button shows one of them at random.
 */
package com.pelritro.things.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.hnggde.uinnjs.apiiq.R;
import com.pelritro.things.base.BaseActivity;
import com.pelritro.things.entity.ZhutiContent;
import com.pelritro.things.entity.ZhutiEntity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.List;
import java.util.Random;

import org.litepal.LitePal;

public class ZhuanpanActivity extends BaseActivity {
  private final Random random = new Random();

  public static class Companion {
    /**
     * Puts the theme's row id under the id extra, which is the only extra initView reads.
     */
    public static void start(Context context, long id) {
      Intent intent = new Intent(context, ZhuanpanActivity.class);
      intent.putExtra("id", id);
      context.startActivity(intent);
    }
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_play;
  }

  @Override protected void initView() {
    QMUITopBarLayout topbar = findViewById(R.id.topbar);
    TextView contents = findViewById(R.id.text);
    TextView result = findViewById(R.id.result);
    Button spin = findViewById(R.id.button);
    // The id extra is the row id, not sysId, and that row must exist.
    ZhutiEntity theme = LitePal.find(ZhutiEntity.class, getIntent().getLongExtra("id", 0));
    // Contents are matched by sysId, the same link App uses when it seeds them; the number is
    // turned into a string to serve as the query argument.
    List<ZhutiContent> list = LitePal.where("ztSysId=?", theme.getSysId() + "").find(ZhutiContent.class);
    topbar.setTitle(theme.getName());
    topbar.addLeftBackImageButton().setOnClickListener((View v) -> finish());
    for (ZhutiContent content : list) {
      contents.append(content.getContent() + "  ");
    }
    spin.setText("转一下");
    // list must not be empty, since nextInt needs a positive bound. With five contents, nextInt(5)
    // picks an index from 0 to 4.
    spin.setOnClickListener((View v) -> result.setText(list.get(random.nextInt(list.size())).getContent()));
  }
}
