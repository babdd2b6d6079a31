/*
 * Binds the two views of a NumberActivity layout into the activity's fields by looking each one up
 * by id under the given root view.
 */
package com.pelritro.things.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hnggde.uinnjs.apiiq.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class NumberActivity_ViewBinding implements Unbinder {
  public NumberActivity_ViewBinding(NumberActivity target, View source) {
    // ButterKnife throws if an id is absent or its view has another type, naming the field in the
    // message.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override public void unbind() {}
}
