package com.dranorix.kittykeeping.data.model.prize

/**
 * 奖品抽象类
 */
abstract class Prize( val probability: Int)
