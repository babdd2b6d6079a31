/*
 * Spaces the items of a grid with spanCount columns. Outer columns and the first row get edge.
 * Inner sides get half of spacing each, so two neighbours add up to spacing. Later rows get
 * spacing on top, and the bottom is left at 0.
 */
package com.pelritro.things.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
  private final int spanCount;
  private final int spacing;
  private final int edge;

  public GridSpacingDecoration(int spanCount, int spacing, int edge) {
    this.spanCount = spanCount;
    this.spacing = spacing;
    this.edge = edge;
  }

  @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    int position = parent.getChildAdapterPosition(view);
    // Example: with spanCount 3, position 4 is column 1 of the second row, so it gets spacing / 2
    // on each side and spacing on top.
    int column = position % spanCount;
    outRect.left = column == 0 ? edge : spacing / 2;
    outRect.right = column == spanCount - 1 ? edge : spacing / 2;
    outRect.top = position < spanCount ? edge : spacing;
  }
}
