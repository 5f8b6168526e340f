/*
 * Holds the already formatted text of a sales report and turns it into a printable bitmap. The
 * payload is a tree of section classes, each pairing a header string with a list of rows, and the
 * item section may be absent. Printing goes through renderBitmap, which hands the whole payload to
 * a SalesReportRenderer built around the supplied thermal bitmap builder.
 */
package com.squareup.salesreport.print

import android.graphics.Bitmap
import com.squareup.analytics.RegisterActionName
import com.squareup.marketfont.MarketFont
import com.squareup.print.PrintablePayload
import com.squareup.print.ThermalBitmapBuilder

/**
 * Payload for printing sales reports.
 */
data class SalesReportPayload(
  val headerSection: HeaderSection,
  val salesSection: SalesSummarySection,
  val paymentsSection: PaymentsSection,
  val discountSection: DiscountSection,
  val categorySection: CategorySection,
  val itemsSection: ItemSection?
) : PrintablePayload() {

  /**
   * A new renderer is created on every call, so no rendering state carries over between prints.
   */
  override fun renderBitmap(
    thermalBitmapBuilder: ThermalBitmapBuilder,
    isReprint: Boolean
  ): Bitmap = SalesReportRenderer(thermalBitmapBuilder).renderBitmap(this)

  /** Action name reported to analytics for this print. */
  override fun getAnalyticsName() = RegisterActionName.PRINT_SALES_SUMMARY_PAPER

  data class HeaderSection(
    val headerText: String,
    val reportedOnDateText: String,
    val reportDateRangeText: String,
    val selectedEmployeeText: String,
    val selectedDeviceText: String
  )

  data class SalesSummarySection(
    val headerText: String,
    val sectionRows: List<SalesSectionRow>
  ) {
    /**
     * Text and value arrive as display-ready strings, and the weight travels with each row so its
     * font weight is set when the row is built.
     */
    data class SalesSectionRow(
      val rowText: String,
      val value: String,
      val weight: MarketFont.Weight
    )
  }

  data class PaymentsSection(
    val headerText: String,
    val sectionRows: List<PaymentSectionRow>
  ) {
    data class PaymentSectionRow(
      val rowText: String,
      val value: String,
      val weight: MarketFont.Weight
    )
  }

  data class DiscountSection(
    val headerText: String,
    val sectionRows: List<DiscountSectionRow>
  ) {
    data class DiscountSectionRow(
      val nameAndQuantity: String,
      val formattedMoney: String
    )
  }

  data class CategorySection(
    val headerText: String,
    val sectionRows: List<CategorySectionRow>
  ) {
    data class CategorySectionRow(
      val nameAndQuantity: String,
      val formattedMoney: String
    )
  }

  data class ItemSection(
    val headerText: String,
    val sectionRows: List<ItemSectionRow>
  ) {
    /**
     * Variants reuse this same row type, so nesting can go deeper than one level, and the list may
     * be null as well as empty.
     */
    data class ItemSectionRow(
      val nameAndQuantity: String,
      val formattedMoney: String,
      val variants: List<ItemSectionRow>?
    )
  }
}
