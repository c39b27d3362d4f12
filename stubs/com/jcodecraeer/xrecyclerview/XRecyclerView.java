// Stand-in for XRecyclerView (com.jcodecraeer:xrecyclerview, not served): a RecyclerView (its
// pull-to-refresh and load-more are not used by the code).
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class XRecyclerView extends RecyclerView {
  public XRecyclerView(Context context) {
    super(context);
  }

  public XRecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
