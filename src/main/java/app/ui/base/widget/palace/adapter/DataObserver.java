package app.ui.base.widget.palace.adapter;

/** Told by a {@link LayoutAdapter} that its data changed: all of it, or a range of items. */
public abstract class DataObserver {
    public abstract void onChanged();

    public abstract void onItemRangeChanged(int positionStart, int itemCount, Object payload);

    public abstract void onItemRangeInserted(int positionStart, int itemCount);

    public abstract void onItemRangeRemoved(int positionStart, int itemCount);
}
