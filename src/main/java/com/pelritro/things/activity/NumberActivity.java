/*
 * Lists digit-training levels from LitePal in a three-column grid and opens DigitalActivity in
 * mode 1 for the chosen level. A tap stores the model and position and calls showAd; onLayoutReady
 * posts openDigital, which does nothing without a selection and shows a tip for a level whose
 * isLock is 0. loadData runs in initView and again on each resume so unlock changes are picked up.
 */
package com.pelritro.things.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelritro.things.ad.AdActivity;
import com.pelritro.things.adapter.NumberAdapter;
import com.pelritro.things.decoration.GridSpacingDecoration;
import com.pelritro.things.entity.DigitalModel;
import com.hnggde.uinnjs.apiiq.R;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

import org.litepal.LitePal;

public class NumberActivity extends AdActivity {
  @BindView(R.id.topbar) QMUITopBarLayout topbar;
  @BindView(R.id.list) RecyclerView list;

  private NumberAdapter adapter;
  private DigitalModel selectedModel;
  private int selectedPos;

  @Override protected int getLayoutId() {
    return R.layout.activity_number;
  }

  @Override protected void initView() {
    // The adapter must exist before loadData submits to it, so setupList comes first.
    setupList();
    topbar.setTitle("数字训练");
    topbar.addLeftBackImageButton().setOnClickListener((View v) -> onBackClick(v));
    loadData();
  }

  @Override protected void onLayoutReady() {
    super.onLayoutReady();
    topbar.post(() -> {
      openDigital();
    });
  }

  private void setupList() {
    adapter = new NumberAdapter(null);
    list.setLayoutManager(new GridLayoutManager(mContext, 3));
    list.addItemDecoration(new GridSpacingDecoration(3,
        QMUIDisplayHelper.dp2px(mContext, 10), QMUIDisplayHelper.dp2px(mContext, 10)));
    list.setAdapter(adapter);

    adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
  }

  private void openDigital() {
    // With no selection yet, the posted call does nothing.
    if (selectedModel == null) return;
    if (selectedModel.getIsLock() == 0) {
      showTip(list, "请先通关上一关卡");
      return;
    }

    Intent intent = new Intent(mActivity, DigitalActivity.class);
    intent.putExtra("type", 1);
    // pos carries the adapter position, the row index in findAll order.
    intent.putExtra("pos", selectedPos);
    startActivity(intent);
  }

  private void onBackClick(View view) {
    finish();
  }

  private void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
    selectedModel = adapter.getItem(position);
    selectedPos = position;
    showAd();
  }

  private void loadData() {
    List<DigitalModel> categories = LitePal.findAll(DigitalModel.class);
    adapter.submitList(categories);
  }

  /**
   * Reloading on resume shows levels unlocked while DigitalActivity was open.
   */
  @Override public void onResume() {
    super.onResume();
    loadData();
  }

}
