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
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import g.d.a.p.e_2;

import java.util.List;

import org.litepal.LitePal;

public class NumberActivity extends AdActivity {
  @BindView QMUITopBarLayout topbar;
  @BindView RecyclerView list;

  private NumberAdapter adapter;
  private DigitalModel selectedModel;
  private int selectedPos;

  @Override protected int getLayoutId() {
    return R.layout.activity_number;
  }

  @Override protected void initView() {
    setupList();
    topbar.s("数字训练");
    topbar.o().setOnClickListener((View v) -> onBackClick(v));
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
    list.k(new GridSpacingDecoration(3,
        e_2.a(mContext, 10), e_2.a(mContext, 10)));
    list.setAdapter(adapter);

    adapter.K((adapter, view, position) -> onItemClick(adapter, view, position));
  }

  private void openDigital() {
    if (selectedModel == null) return;
    if (selectedModel.getIsLock() == 0) {
      showTip(list, "请先通关上一关卡");
      return;
    }

    Intent intent = new Intent(mActivity, DigitalActivity.class);
    intent.putExtra("type", 1);
    intent.putExtra("pos", selectedPos);
    startActivity(intent);
  }

  private void onBackClick(View view) {
    finish();
  }

  private void onItemClick(g.a.a.a.a.a adapter1, View view, int position) {
    selectedModel = adapter.u(position);
    selectedPos = position;
    showAd();
  }

  private void loadData() {
    List<DigitalModel> categories = LitePal.findAll(DigitalModel.class);
    adapter.G(categories);
  }

  @Override public void onResume() {
    super.onResume();
    loadData();
  }

}
