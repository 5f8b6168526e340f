package com.squareup.salesreport.util

import com.squareup.customreport.data.NoSalesTopCategoriesReport
import com.squareup.customreport.data.NoSalesTopItemsReport
import com.squareup.customreport.data.WithSalesCategoryRollupsReport
import com.squareup.customreport.data.WithSalesReport
import com.squareup.customreport.data.WithSalesTopCategoriesReport
import com.squareup.customreport.data.WithSalesTopItemsReport
import com.squareup.salesreport.impl.R

/**
 * The number of items in an items by sale report.
 */
val WithSalesReport.itemCount: Int
  get() = when (topItemsReport) {
    is NoSalesTopItemsReport -> 0
    is WithSalesTopItemsReport -> topItemsReport.topItems.size
  }

/**
 * The number of categories in an category by sale report.
 */
val WithSalesReport.categoryCount: Int
  get() = when (topCategoriesReport) {
    is NoSalesTopCategoriesReport -> 0
    is WithSalesTopCategoriesReport -> topCategoriesReport.topCategories.size
  }

/**
 * The list of categories to be displayed in top by category section, and overview title,
 * according to the new and legacy status.
 *
 * New reports: [WithSalesCategoryRollupsReport.categoryRollups] with the category rollup header.
 *
 * Old reports: [WithSalesTopCategoriesReport.topCategories] with the category header.
 *
 * Null when neither report has sales.
 */
val WithSalesReport.categorySectionDisplayInfo: CategorySectionDisplayInfo?
  get() {
    // Rollups take precedence: when the rollups report has sales, the top categories report is
    // ignored even if it also has sales.
    return if (categoryRollupsReport is WithSalesCategoryRollupsReport) {
      CategorySectionDisplayInfo(
          categoryItemsList = categoryRollupsReport.categoryRollups,
          categoryColumnHeader = R.string.sales_report_header_category_rollup_uppercase,
          displayEmptyNameAsOtherCategories = true
      )
    } else if (topCategoriesReport is WithSalesTopCategoriesReport) {
      // Fallback when rollups have no sales; uses the plain category header and marks the section
      // as not a rollup.
      CategorySectionDisplayInfo(
          categoryItemsList = topCategoriesReport.topCategories,
          categoryColumnHeader = R.string.sales_report_header_category_uppercase,
          displayEmptyNameAsOtherCategories = false
      )
    } else {
      // Neither report has sales, so there is no category section to display.
      null
    }
  }
