/*
 * Lists number levels in item_level rows that show each level's name and whether it is unlocked.
 */
package com.pelritro.things.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.hnggde.uinnjs.apiiq.R;
import com.pelritro.things.entity.DigitalModel;

import java.util.ArrayList;
import java.util.List;

public class NumberAdapter extends BaseQuickAdapter<DigitalModel, QuickViewHolder> {
  public NumberAdapter(List<DigitalModel> list) {
    // A null list becomes an empty one, so the adapter always holds a list.
    super(list == null ? new ArrayList<>() : list);
  }

  @Override protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
    return new QuickViewHolder(R.layout.item_level, parent);
  }

  @Override protected void onBindViewHolder(QuickViewHolder holder, int position, DigitalModel item) {
    bind(holder, item);
  }

  /**
   * Shared with MemoryAdapter. isLock 0 reads as locked, and any other value as unlocked.
   */
  static void bind(QuickViewHolder holder, DigitalModel item) {
    holder.setText(R.id.name, item.getName())
        .setText(R.id.lock, item.getIsLock() == 0 ? "未解锁" : "已解锁");
  }
}
