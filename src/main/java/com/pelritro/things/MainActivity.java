/*
 * Hosts five tab pages in one container. Child i of the tabs layout is tied by index to
 * fragments[i], and a click on it swaps that page in. The fragment instances are created once with
 * the activity and are reused on every switch.
 */
package com.pelritro.things;

import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.hnggde.uinnjs.apiiq.R;
import com.pelritro.things.base.BaseActivity;
import com.pelritro.things.fragment.HomeFrament;
import com.pelritro.things.fragment.SettingFragment;
import com.pelritro.things.fragment.Tab2Frament;
import com.pelritro.things.fragment.Tab3Frament;
import com.pelritro.things.fragment.Tab4Fragment;

public class MainActivity extends BaseActivity {
  private LinearLayout tabs;
  private final Fragment[] fragments = {
      new HomeFrament(), new Tab2Frament(), new Tab3Frament(), new Tab4Fragment(), new SettingFragment()};

  @Override protected int getLayoutId() {
    return R.layout.activity_main;
  }

  @Override protected void initView() {
    tabs = findViewById(R.id.tabs);
    for (int i = 0; i < fragments.length; i++) {
      // A copy of i, so each lambda keeps its own tab index.
      int index = i;
      tabs.getChildAt(i).setOnClickListener(v -> selectTab(index));
    }
    // Opens on the first tab, so the container is filled from the start.
    selectTab(0);
  }

  private void selectTab(int index) {
    for (int i = 0; i < fragments.length; i++) {
      // Only the picked tab is marked selected, so the tab bar's look follows the shown page.
      tabs.getChildAt(i).setSelected(i == index);
    }
    // replace removes whatever page the container held before adding this one.
    getSupportFragmentManager().beginTransaction().replace(R.id.container, fragments[index]).commit();
  }
}
