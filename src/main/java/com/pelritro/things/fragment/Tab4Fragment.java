/*
 * Shows the tab titled "语录". It binds a top bar and a RecyclerView but sets only the title, and
 * initData is empty, so the list gets no adapter or data here.
 */
package com.pelritro.things.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelritro.things.ad.AdFragment;
import com.hnggde.uinnjs.apiiq.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class Tab4Fragment extends AdFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.list)
    RecyclerView list;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab4;
    }

    /**
     * 初始化控件
     */
    @Override
    protected void initViews() {
        topbar.setTitle("语录");
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {

    }

}
