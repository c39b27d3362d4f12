/*
 * Wraps one configured ad with the weight used to draw it and exposes the ad's own sort order.
 */
package com.library.zt.ad.data;

/**
 * 带权重的配置广告
 */
public class WeightedAdItem implements WeightedItem {
    private final int weight;
    private final AdData item;

    public WeightedAdItem(int weight, AdData item) {
        this.weight = weight;
        this.item = item;
    }

    @Override
    public int getWeight() {
        return weight;
    }

    public AdData getItem() {
        return item;
    }

    public int getSort() {
        // A null item sorts as 0 instead of throwing.
        return item == null ? 0 : item.getSort();
    }
}
