/*
 * Defines the closed set of row models that a sales report list is built from. Each subtype is an
 * immutable data holder with formatted strings, optional colors and click callbacks, and has no
 * logic of its own. Because the parent is sealed, a when over SalesReportRow can cover every
 * subtype without an else branch. Click handlers default to empty lambdas, so a row built without
 * one does nothing when tapped. Data-class equality includes the handler lambdas, which compare by
 * reference, so two otherwise identical rows holding different handler instances are not equal.
 */
package com.squareup.salesreport.util

import android.view.View
import com.squareup.customreport.data.ReportConfig
import com.squareup.customreport.data.WithSalesChartReport
import com.squareup.customreport.data.WithSalesSummaryReport
import com.squareup.salesreport.SalesReportState
import com.squareup.ui.model.resources.TextModel
import com.squareup.util.Percentage

sealed class SalesReportRow {
  data class SectionHeaderRow(
    val title: String
  ) : SalesReportRow()

  data class SectionHeaderWithButtonRow(
    val title: String,
    val buttonText: String,
    val buttonClickHandler: (View) -> Unit = {}
  ) : SalesReportRow()

  data class SectionHeaderWithImageButtonRow(
    val title: String,
    val contentDescription: String,
    val buttonClickHandler: (View) -> Unit = {}
  ) : SalesReportRow()

  data class OverviewRow(
    val grossSales: OverviewItem,
    val transactionCount: OverviewItem,
    val averageSale: OverviewItem,
    val netSales: OverviewItem,
    val refunds: OverviewItem,
    val discount: OverviewItem
  ) : SalesReportRow() {
    // Only title is required. percentageChange and percentageColor default to null, so an item can
    // be built without showing any change.
    data class OverviewItem(
      val title: TextModel<String>,
      val percentageChange: String? = null,
      val percentageColor: Int? = null
    )
  }

  data class SubsectionHeaderRow(
    val label1: String,
    val label2: String,
    val label3: String
  ) : SalesReportRow()

  /**
   * Holds the fields that both detail variants share, so callers can read name, money and the
   * sub-row flags without knowing which variant they have. Each subclass overrides every property
   * and passes it back up through this constructor.
   */
  sealed class SalesDetailsRow(
    open val name: TextModel<String>,
    open val money: String,
    open val bold: Boolean,
    open val subRow: Boolean,
    open val hasSubRows: Boolean,
    open val showingSubRows: Boolean,
    open val clickHandler: (View) -> Unit
  ) : SalesReportRow() {

    /**
     * Over the truncated variant, adds a subValue and an optional subValueColor, which defaults to
     * null.
     */
    data class FullSalesDetailsRow(
      override val name: TextModel<String>,
      override val money: String,
      override val bold: Boolean,
      val subValue: String,
      val subValueColor: Int? = null,
      override val subRow: Boolean,
      override val hasSubRows: Boolean = false,
      override val showingSubRows: Boolean = false,
      override val clickHandler: (View) -> Unit = {}
    ) : SalesDetailsRow(
        name,
        money,
        bold,
        subRow,
        hasSubRows,
        showingSubRows,
        clickHandler
    )

    data class TruncatedSalesDetailsRow(
      override val name: TextModel<String>,
      override val money: String,
      override val bold: Boolean,
      override val subRow: Boolean,
      override val hasSubRows: Boolean = false,
      override val showingSubRows: Boolean = false,
      override val clickHandler: (View) -> Unit = {}
    ) : SalesDetailsRow(
        name,
        money,
        bold,
        subRow,
        hasSubRows,
        showingSubRows,
        clickHandler
    )
  }

  /**
   * percentage is nullable, so a row can be built without one.
   */
  data class PaymentMethodRow(
    val name: String,
    val percentage: Percentage?,
    val sales: String,
    val colorResId: Int
  ) : SalesReportRow()

  data class TruncatedPaymentMethodRow(
    val name: String,
    val percentage: Percentage?,
    val sales: String,
    val colorResId: Int
  ) : SalesReportRow()

  data class PaymentMethodTotalRow(
    val name: String,
    val sales: String
  ) : SalesReportRow()

  data class FeesRow(
    val name: String,
    val amount: String,
    val clickHandler: (View) -> Unit = {}
  ) : SalesReportRow()

  /**
   * Only tab1Selected records the choice, so false means the second tab is selected. Both handlers
   * are required here, unlike the defaulted handlers on other rows.
   */
  data class TwoTabToggleRow(
    val tab1Label: String,
    val tab2Label: String,
    val tab1Selected: Boolean,
    val tab1ClickHandler: (View) -> Unit,
    val tab2ClickHandler: (View) -> Unit
  ) : SalesReportRow()

  /**
   * Bundles the main and comparison report configs with the summary and chart data and the current
   * chart selection.
   */
  data class SalesChartRow(
    val reportConfig: ReportConfig,
    val comparisonReportConfig: ReportConfig,
    val salesSummaryReport: WithSalesSummaryReport,
    val salesChart: WithSalesChartReport,
    val chartSalesSelection: SalesReportState.ChartSalesSelection
  ) : SalesReportRow()
}
