/*
 * Resolves this module's data-binding classes. getDataBinder turns a layout resource id into a
 * local constant through INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag before it
 * builds the binding. getLayoutId and convertBrIdToString are plain lookups in the nested tables,
 * from tag to layout and from BR id to name. collectDependencies adds the base adapters mapper, so
 * the binding runtime asks that mapper as well.
 */
package com.youqi.miaomiao;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ItemPostDetailBinding;
import app.ui.binding.PostcardBindingImpl;

import java.lang.IllegalArgumentException;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout is not one of this module's.
   */
  private static final int LAYOUT_ITEMRLVALBUMDETAIL = 1;

  private static final int LAYOUT_RLVITEMMAILBOX = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.youqi.miaomiao.R.layout.item_rlv_album_detail, LAYOUT_ITEMRLVALBUMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.youqi.miaomiao.R.layout.rlv_item_mailbox, LAYOUT_RLVITEMMAILBOX);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout outside this module reads as 0 and the method returns null, leaving other mappers
    // to handle it.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root without a tag throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMRLVALBUMDETAIL: {
          // Only the "_0" tag is accepted; any other tag on this layout throws
          // IllegalArgumentException with the tag it received.
          if ("layout/item_rlv_album_detail_0".equals(tag)) {
            return new PostcardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rlv_album_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_RLVITEMMAILBOX: {
          if ("layout/rlv_item_mailbox_0".equals(tag)) {
            return new ItemPostDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for rlv_item_mailbox is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Empty or null input returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id missing from the table gives null, since SparseArray.get returns null for absent keys.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested holder, this table is built only when convertBrIdToString first uses it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Key 0 matches BR._all.
      sKeys.put(0, "_all");
      sKeys.put(BR.post, "post");
      sKeys.put(BR.postcard, "postcard");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/item_rlv_album_detail_0", com.youqi.miaomiao.R.layout.item_rlv_album_detail);
      sKeys.put("layout/rlv_item_mailbox_0", com.youqi.miaomiao.R.layout.rlv_item_mailbox);
    }
  }
}
