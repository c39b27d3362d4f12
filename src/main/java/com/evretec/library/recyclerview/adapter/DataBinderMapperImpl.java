/*
 * Answers data-binding lookups from small static tables: layout tags map to ids through LayoutIds,
 * binding ids map to names through BrIds, and the base adapters mapper is returned as the single
 * dependency. Both binder lookups return null, after throwing when a layout is marked as needing a
 * tagged view that has no tag.
 */
package com.evretec.library.recyclerview.adapter;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Empty, so get() yields the default 0 for every layout id and neither tag check can throw.
   */
  private static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Id 0 gives "_all"; any other id is absent and gives null.
    String localizedName = BrIds.names.get(localId);
    return localizedName;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    if(tagRequiredIds.get(layoutId) > 0) {
        if(view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
        return 0;
    }
    Integer tmpVal = LayoutIds.layoutIds.get(tag);
    // An unknown tag yields 0, just as a null tag does; the map starts empty.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Returning here keeps views[0] from being read on a null or empty array.
    if(views == null || views.length == 0) {
        return null;
    }
    if(tagRequiredIds.get(layoutId) > 0) {
        if(views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
    }
    return null;
  }
    public static class BrIds {
        public static final SparseArray<String> names = new SparseArray<String>(1);
        static {
            names.put(0, "_all");
        }

        private BrIds() {
        }
    }

  public static class LayoutIds {
    private LayoutIds() {
    }
    public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
  }
}
