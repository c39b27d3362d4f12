package com.dranorix.kittykeeping.data.model

/**
 * 抽象生活中的"消费品"
 */
interface ExpenseOrEarningBean
