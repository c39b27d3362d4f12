package com.dranorix.kittykeeping.data.model

/**
 * The Ad/AdCatCoinDraw answer; no caller reads a field of it, the call's success is what counts.
 */
class AdCoinEntity
