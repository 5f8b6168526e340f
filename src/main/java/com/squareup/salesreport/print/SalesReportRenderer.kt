/*
 * Draws a sales report payload onto a thermal printer bitmap by calling builder methods in a fixed
 * order: header, sales summary, payments, discounts, categories, then the optional items section,
 * and finally render. Each list section is skipped entirely when it has no rows. Otherwise it
 * prints a header band between dividers, then one two-column row per entry with a tiny space
 * before each, so its label expands to the left of its value. The order of these calls is the
 * order in which sections appear on the receipt.
 */
package com.squareup.salesreport.print

import android.graphics.Bitmap
import com.squareup.marketfont.MarketFont.Weight
import com.squareup.print.ThermalBitmapBuilder
import com.squareup.salesreport.print.SalesReportPayload.CategorySection
import com.squareup.salesreport.print.SalesReportPayload.DiscountSection
import com.squareup.salesreport.print.SalesReportPayload.HeaderSection
import com.squareup.salesreport.print.SalesReportPayload.ItemSection
import com.squareup.salesreport.print.SalesReportPayload.PaymentsSection
import com.squareup.salesreport.print.SalesReportPayload.SalesSummarySection

/**
 * Converts the [SalesReportPayload] to a [Bitmap].
 */
class SalesReportRenderer(private val builder: ThermalBitmapBuilder) {
  /**
   * with(builder) lets each private extension below draw onto the single builder held by this
   * renderer; render() is called last to produce the bitmap.
   */
  fun renderBitmap(payload: SalesReportPayload): Bitmap = with(builder) {
    renderReportHeader(payload.headerSection)
    renderSalesSummaryRows(payload.salesSection)
    renderPaymentRows(payload.paymentsSection)
    renderDiscounts(payload.discountSection)
    renderCategorySales(payload.categorySection)
    // A null items section is left off the receipt altogether, unlike the other sections, which
    // are only skipped when empty.
    payload.itemsSection?.let { renderItems(it) }
    render()
  }

  /**
   * The headline and date range are always printed; reported-on, employee and device lines appear
   * only when their text is not blank. The trailing medium space separates the header from the
   * first section.
   */
  private fun ThermalBitmapBuilder.renderReportHeader(payload: HeaderSection) {
    fullWidthHeadlineText(payload.headerText)
    smallSpace()
    fullWidthText(payload.reportDateRangeText)
    if (payload.reportedOnDateText.isNotBlank()) {
      fullWidthText(payload.reportedOnDateText)
    }
    if (payload.selectedEmployeeText.isNotBlank()) {
      fullWidthText(payload.selectedEmployeeText)
    }
    if (payload.selectedDeviceText.isNotBlank()) {
      fullWidthText(payload.selectedDeviceText)
    }
    mediumSpace()
  }

  /**
   * Section header band: a small space, a divider, the heading in medium text, then a closing
   * divider.
   */
  private fun ThermalBitmapBuilder.textWithDividers(text: String) {
    smallSpace()
    mediumDivider()
    tinySpace()
    fullWidthMediumText(text)
    tinySpace()
    mediumDivider()
  }

  private fun ThermalBitmapBuilder.renderSalesSummaryRows(salesSummarySection: SalesSummarySection) {
    if (salesSummarySection.sectionRows.isNotEmpty()) {
      textWithDividers(salesSummarySection.headerText)
      // Each row destructures into label, value and weight. Only Weight.MEDIUM rows use medium
      // text, and every other weight falls back to regular text.
      salesSummarySection.sectionRows.forEach { (label, value, weight) ->
        tinySpace()
        if (weight == Weight.MEDIUM) {
          twoColumnsLeftExpandingTextMedium(label, value)
        } else {
          twoColumnsLeftExpandingText(label, value)
        }
      }
    }
  }

  /**
   * Same layout and weight rule as the sales summary rows.
   */
  private fun ThermalBitmapBuilder.renderPaymentRows(paymentsSection: PaymentsSection) {
    if (paymentsSection.sectionRows.isNotEmpty()) {
      textWithDividers(paymentsSection.headerText)
      paymentsSection.sectionRows.forEach { (label, value, weight) ->
        tinySpace()
        if (weight == Weight.MEDIUM) {
          twoColumnsLeftExpandingTextMedium(label, value)
        } else {
          twoColumnsLeftExpandingText(label, value)
        }
      }
    }
  }

  /**
   * Discount rows use only their first two components, so they are always printed in regular
   * weight.
   */
  private fun ThermalBitmapBuilder.renderDiscounts(discountSection: DiscountSection) {
    if (discountSection.sectionRows.isNotEmpty()) {
      textWithDividers(discountSection.headerText)
      discountSection.sectionRows.forEach { (label, value) ->
        tinySpace()
        twoColumnsLeftExpandingText(label, value)
      }
    }
  }

  /**
   * Category rows, like discounts, print label and value in regular weight with no weight check.
   */
  private fun ThermalBitmapBuilder.renderCategorySales(categorySection: CategorySection) {
    if (categorySection.sectionRows.isNotEmpty()) {
      textWithDividers(categorySection.headerText)
      categorySection.sectionRows.forEach { (label, value) ->
        tinySpace()
        twoColumnsLeftExpandingText(label, value)
      }
    }
  }

  private fun ThermalBitmapBuilder.renderItems(itemsSection: ItemSection) {
    if (itemsSection.sectionRows.isNotEmpty()) {
      textWithDividers(itemsSection.headerText)
      // Each item row is followed by its variations; a null variations list prints no variation
      // lines.
      itemsSection.sectionRows.forEach { (itemName, itemQuantity, variations) ->
        tinySpace()
        twoColumnsLeftExpandingText(itemName, itemQuantity)
        variations?.forEach { (variationName, variationQuantity) ->
          tinySpace()
          // Two leading spaces indent a variation under its item. For example, "Large" prints as "
          // Large" beside its quantity.
          twoColumnsLeftExpandingText("  $variationName", variationQuantity)
        }
      }
    }
  }
}
