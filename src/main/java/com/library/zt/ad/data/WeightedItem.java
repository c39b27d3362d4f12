/*
 * The one thing weighted picking needs from an element is its integer weight.
 */
package com.library.zt.ad.data;

/**
 * 按权重随机选取的元素
 */
public interface WeightedItem {
    int getWeight();
}
