/*
 * Lists memory levels in item_level rows. It borrows NumberAdapter.bind, so both level lists draw
 * a row the same way.
 */
package com.pelritro.things.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.hnggde.uinnjs.apiiq.R;
import com.pelritro.things.entity.MemoryModel;

import java.util.ArrayList;
import java.util.List;

public class MemoryAdapter extends BaseQuickAdapter<MemoryModel, QuickViewHolder> {
  public MemoryAdapter(List<MemoryModel> list) {
    // A null list becomes an empty one, so the adapter always holds a list.
    super(list == null ? new ArrayList<>() : list);
  }

  @Override protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
    return new QuickViewHolder(R.layout.item_level, parent);
  }

  @Override protected void onBindViewHolder(QuickViewHolder holder, int position, MemoryModel item) {
    // MemoryModel extends DigitalModel, so the shared bind accepts it as it is.
    NumberAdapter.bind(holder, item);
  }
}
