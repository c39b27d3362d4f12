/*
 * Pairs a page index with the cat entities shown on that page.
 */
package com.dranorix.kittykeeping.data.model

import com.dranorix.kittykeeping.data.model.cat.CatDaoEntity

class CatsPager(val pagerIndex: Int, val cats: List<CatDaoEntity>)
