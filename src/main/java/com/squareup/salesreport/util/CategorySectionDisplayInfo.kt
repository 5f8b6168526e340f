package com.squareup.salesreport.util

import com.squareup.customreport.data.SalesItem

/**
 * Holds the items and column header for one category section.
 */
data class CategorySectionDisplayInfo(
    val categoryItemsList: List<SalesItem>,
    val categoryColumnHeader: Int,
    /**
     * Whether an empty item name (such as "") is displayed as the localized "Other Categories"
     * string.
     */
    val displayEmptyNameAsOtherCategories: Boolean
)
