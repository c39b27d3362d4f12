/*
 * Gives a weighted random pick an outcome: a weight for the draw, plus the ad place that a hit
 * shows.
 */
package com.library.zt.ad.data;

/**
 * 广告位展示概率：命中时带广告位，未命中的剩余概率不带
 */
public class ProbabilityAdPlace implements WeightedItem {
    private final int weight;
    private final AdInfo adInfo;

    public ProbabilityAdPlace(int weight, AdInfo adInfo) {
        this.weight = weight;
        this.adInfo = adInfo;
    }

    /**
     * Leaves adInfo null, so getAdInfo on this entry returns null and the pick shows no ad place.
     */
    public ProbabilityAdPlace(int weight) {
        this(weight, null);
    }

    @Override
    public int getWeight() {
        return weight;
    }

    public AdInfo getAdInfo() {
        return adInfo;
    }
}
