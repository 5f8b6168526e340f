/*
 * Holds the immutable state of an item-selection list: the rows shown, every category, the current
 * search text and category filter, the chosen products and the screen shown.
 */
package com.squareup.rulebasedtaxes.list.select

import com.squareup.cycler.DataSource
import com.squareup.cycler.toDataSource
import com.squareup.rulebasedtaxes.list.ProductSet

data class SelectItemsState(
    val dataSource: DataSource<Row> = listOf<Row>().toDataSource(),
    val allCategories: List<Row.Category> = emptyList(),
    val searchFilter: String = "",
    val filteredCategoryId: String = "",
    val productSet: ProductSet = ProductSet(),
    val screenState: ScreenState = ScreenState.SelectItems
)
