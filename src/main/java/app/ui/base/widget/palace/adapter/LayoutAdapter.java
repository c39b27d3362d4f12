package app.ui.base.widget.palace.adapter;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Gives a layout such as PalaceLayout one view per item, and tells its observers when the items
 * change.
 */
public abstract class LayoutAdapter {
    private final List<DataObserver> observers = new ArrayList<>();

    public abstract int getCount();

    public abstract View getView(int position, ViewGroup parent);

    public void registerDataObserver(DataObserver observer) {
        if (!observers.contains(observer)) observers.add(observer);
    }

    public void unregisterDataObserver(DataObserver observer) {
        observers.remove(observer);
    }

    /** Every item may have changed: each observer rebuilds. */
    public void notifyDataSetChanged() {
        for (DataObserver observer : new ArrayList<>(observers)) observer.onChanged();
    }
}
