/*
 * Opens the web dashboard's item sales or category sales page, choosing between them by the
 * item-or-category selection and handing the chosen URL string resource id to the browser
 * launcher.
 */
package com.squareup.salesreport.util

import com.squareup.salesreport.SalesReportState.ItemOrCategory
import com.squareup.salesreport.impl.R
import com.squareup.util.BrowserLauncher
import javax.inject.Inject

class DashboardUrlLauncher @Inject constructor(
    private val browserLauncher: BrowserLauncher
) {
    fun open(itemOrCategory: ItemOrCategory) {
        val url = when (itemOrCategory) {
            ItemOrCategory.Item -> R.string.sales_report_dashboard_item_sales_url
            ItemOrCategory.Category -> R.string.sales_report_dashboard_category_sales_url
        }
        browserLauncher.launchBrowser(url)
    }
}
