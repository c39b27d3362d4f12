package helper.view.adapter.entity.range;

/**
 * A run of adapter positions: count items from start. An item decoration given a range draws
 * only around the items in it, as if they were the whole list.
 */
public class ItemRange {
    private final int start;
    private final int count;

    public ItemRange(int start, int count) {
        this.start = start;
        this.count = count;
    }

    public int getStart() {
        return start;
    }

    public int getCount() {
        return count;
    }
}
