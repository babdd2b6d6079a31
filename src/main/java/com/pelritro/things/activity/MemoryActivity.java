/*
 * Lists memory-training levels from the LitePal database in a two-column grid and opens
 * DigitalActivity in mode 2 for the tapped level. A tap stores the item and its position, then
 * calls showAd; onLayoutReady later reads that stored selection and refuses a locked level (isLock
 * 0) with a tip. Data is reloaded on every resume so lock changes made elsewhere appear when the
 * user returns.
 */
package com.pelritro.things.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelritro.things.ad.AdActivity;
import com.pelritro.things.adapter.MemoryAdapter;
import com.pelritro.things.decoration.GridSpacingDecoration;
import com.pelritro.things.entity.MemoryModel;
import com.hnggde.uinnjs.apiiq.R;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

import org.litepal.LitePal;

public class MemoryActivity extends AdActivity {
  @BindView(R.id.topbar) QMUITopBarLayout topbar;
  @BindView(R.id.list) RecyclerView list;
  private MemoryAdapter adapter;
  private MemoryModel selectedModel;
  private int selectedPos;

  @Override public void onResume() {
    super.onResume();
    loadData();
  }

  @Override protected int getLayoutId() {
    // Reuses the layout that NumberActivity also uses, which supplies the same topbar and list
    // ids.
    return R.layout.activity_number;
  }

  @Override protected void initView() {
    topbar.setTitle("记忆训练");
    topbar.addLeftBackImageButton().setOnClickListener((View v) -> onBackClick(v));
    setupList();
    loadData();
  }

  @Override protected void onLayoutReady() {
    super.onLayoutReady();
    // Posting to the topbar queues the check to run after the current UI work instead of inside
    // the base callback.
    topbar.post(new Runnable() {
      @Override public void run() {
        if (selectedModel != null) {
          if (selectedModel.getIsLock() == 0) {
            showTip(list, "请先通关上一关卡");
            return;
          }

          Intent intent = new Intent(mContext, DigitalActivity.class);
          intent.putExtra("type", 2);
          // pos is the adapter position, the level's index in findAll order.
          intent.putExtra("pos", selectedPos);
          startActivity(intent);
        }
      }
    });
  }

  private void setupList() {
    adapter = new MemoryAdapter(null);
    list.setLayoutManager(new GridLayoutManager(mContext, 2));
    // Two columns, with the 14 dp and 6 dp spacings converted to pixels for the decoration.
    list.addItemDecoration(new GridSpacingDecoration(2, QMUIDisplayHelper.dp2px(mContext, 14), QMUIDisplayHelper.dp2px(mContext, 6)));
    list.setAdapter(adapter);

    adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
  }

  private void onBackClick(View view) {
    finish();
  }

  private void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
    // Reads from the field adapter; the selection must be stored before showAd is called.
    selectedModel = adapter.getItem(position);
    selectedPos = position;
    showAd();
  }

  private void loadData() {
    List<MemoryModel> categories = LitePal.findAll(MemoryModel.class);
    adapter.submitList(categories);
  }
}
