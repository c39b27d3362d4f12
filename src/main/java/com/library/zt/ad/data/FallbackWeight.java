/*
 * WeightedItem with a fixed weight and a flag; the one-argument constructor makes a normal entry,
 * and passing true marks the leftover fallback weight.
 */
package com.library.zt.ad.data;

/**
 * 配置广告的权重和，或剩余的兜底权重
 */
public class FallbackWeight implements WeightedItem {
    private final int weight;
    private final boolean fallback;

    public FallbackWeight(int weight, boolean fallback) {
        this.weight = weight;
        this.fallback = fallback;
    }

    public FallbackWeight(int weight) {
        this(weight, false);
    }

    @Override
    public int getWeight() {
        return weight;
    }

    public boolean isFallback() {
        return fallback;
    }
}
