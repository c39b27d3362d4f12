// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library, not served): BaseQuickAdapter, a
// RecyclerView adapter over a list that inflates one item layout and hands each item to convert().
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
  protected Context mContext;
  protected int mLayoutResId;
  protected List<T> mData;

  private OnItemClickListener mOnItemClickListener;
  private OnItemChildClickListener mOnItemChildClickListener;

  public BaseQuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
    this.mData = data == null ? new ArrayList<T>() : data;
    if (layoutResId != 0) {
      this.mLayoutResId = layoutResId;
    }
  }

  public BaseQuickAdapter(@Nullable List<T> data) {
    this(0, data);
  }

  public BaseQuickAdapter(@LayoutRes int layoutResId) {
    this(layoutResId, null);
  }

  /** Replaces the list and redraws every item. */
  public void setNewData(@Nullable List<T> data) {
    this.mData = data == null ? new ArrayList<T>() : data;
    notifyDataSetChanged();
  }

  /** Replaces the list and redraws only the items the computed difference names. */
  public void setNewDiffData(@NonNull DiffUtil.DiffResult diffResult, @NonNull List<T> list) {
    this.mData = list;
    diffResult.dispatchUpdatesTo(this);
  }

  /** Adds the items after the list's last one and shows them. */
  public void addData(@NonNull Collection<? extends T> newData) {
    int start = mData.size();
    mData.addAll(newData);
    notifyItemRangeInserted(start, newData.size());
  }

  /** Puts the items in place of the list's own (the list object is kept) and redraws every item. */
  public void replaceData(@NonNull Collection<? extends T> data) {
    if (data != mData) {
      mData.clear();
      mData.addAll(data);
    }
    notifyDataSetChanged();
  }

  @NonNull
  public List<T> getData() {
    return mData;
  }

  @Nullable
  public T getItem(int position) {
    return position >= 0 && position < mData.size() ? mData.get(position) : null;
  }

  @Override
  public int getItemCount() {
    // The count is the list size alone; the library's adapter also counts its header, footer,
    // empty and load-more views, which this stub lacks.
    return mData.size();
  }

  protected abstract void convert(@NonNull K helper, T item);

  @NonNull
  @Override
  public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    mContext = parent.getContext();
    View view = LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false);
    final K holder = createBaseViewHolder(view);
    holder.adapter = this;
    view.setOnClickListener(v -> {
      int position = holder.getAdapterPosition();
      if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
        mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
      }
    });
    return holder;
  }

  @Override
  public void onBindViewHolder(@NonNull K holder, int position) {
    convert(holder, getItem(position));
  }

  /** Builds the holder as the K this adapter was declared with (BaseViewHolder when none is found). */
  @SuppressWarnings("unchecked")
  protected K createBaseViewHolder(View view) {
    Class<?> holderClass = findHolderClass(getClass());
    if (holderClass != null && holderClass != BaseViewHolder.class) {
      try {
        Constructor<?> constructor = holderClass.getDeclaredConstructor(View.class);
        constructor.setAccessible(true);
        return (K) constructor.newInstance(view);
      } catch (ReflectiveOperationException e) {
        // A holder without a declared (View) constructor, a non-static inner class among them,
        // makes this throw; the library's adapter passes inner-class holders their outer instance
        // and falls back to BaseViewHolder when creation fails.
        throw new IllegalStateException("cannot create " + holderClass.getName(), e);
      }
    }
    return (K) new BaseViewHolder(view);
  }

  private static Class<?> findHolderClass(Class<?> type) {
    for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
      Type sup = c.getGenericSuperclass();
      if (sup instanceof ParameterizedType) {
        for (Type arg : ((ParameterizedType) sup).getActualTypeArguments()) {
          if (arg instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) arg)) {
            return (Class<?>) arg;
          }
        }
      }
    }
    return null;
  }

  public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
    mOnItemClickListener = listener;
  }

  @Nullable
  public final OnItemClickListener getOnItemClickListener() {
    return mOnItemClickListener;
  }

  public void setOnItemChildClickListener(@Nullable OnItemChildClickListener listener) {
    mOnItemChildClickListener = listener;
  }

  @Nullable
  public final OnItemChildClickListener getOnItemChildClickListener() {
    return mOnItemChildClickListener;
  }

  public interface OnItemClickListener {
    void onItemClick(BaseQuickAdapter adapter, View view, int position);
  }

  public interface OnItemChildClickListener {
    void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
  }
}
