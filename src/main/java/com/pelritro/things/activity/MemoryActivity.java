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
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import g.d.a.p.e_2;

import java.util.List;

import org.litepal.LitePal;

public class MemoryActivity extends AdActivity {
  @BindView QMUITopBarLayout topbar;
  @BindView RecyclerView list;
  private MemoryAdapter adapter;
  private MemoryModel selectedModel;
  private int selectedPos;

  @Override public void onResume() {
    super.onResume();
    loadData();
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_number;
  }

  @Override protected void initView() {
    topbar.s("记忆训练");
    topbar.o().setOnClickListener((View v) -> onBackClick(v));
    setupList();
    loadData();
  }

  @Override protected void onLayoutReady() {
    super.onLayoutReady();
    topbar.post(new Runnable() {
      @Override public void run() {
        if (selectedModel != null) {
          if (selectedModel.getIsLock() == 0) {
            showTip(list, "请先通关上一关卡");
            return;
          }

          Intent intent = new Intent(mContext, DigitalActivity.class);
          intent.putExtra("type", 2);
          intent.putExtra("pos", selectedPos);
          startActivity(intent);
        }
      }
    });
  }

  private void setupList() {
    adapter = new MemoryAdapter(null);
    list.setLayoutManager(new GridLayoutManager(mContext, 2));
    list.k(new GridSpacingDecoration(2, e_2.a(mContext, 14), e_2.a(mContext, 6)));
    list.setAdapter(adapter);

    adapter.K((adapter, view, position) -> onItemClick(adapter, view, position));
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
    List<MemoryModel> categories = LitePal.findAll(MemoryModel.class);
    adapter.G(categories);
  }
}
