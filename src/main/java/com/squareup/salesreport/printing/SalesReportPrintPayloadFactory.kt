/*
 * Converts a sales report and its report configuration into a printable payload made up of a
 * header and five report sections, turning money, counts, names and dates into display strings.
 * The single public entry point builds each section on its own from one part of the report and
 * passes them in a fixed order to the payload constructor. Each data section has an empty-data
 * variant that yields no rows, and the item section is left out entirely when items are not
 * requested. Category and item rows share one comparator, which sorts them by their formatted
 * display name.
 */
package com.squareup.salesreport.printing

import android.app.Application
import com.squareup.customreport.data.NoSalesDiscountsReport
import com.squareup.customreport.data.NoSalesPaymentMethodsReport
import com.squareup.customreport.data.NoSalesTopItemsReport
import com.squareup.customreport.data.ReportConfig
import com.squareup.customreport.data.SalesCategoryRollupsReport
import com.squareup.customreport.data.SalesDiscountsReport
import com.squareup.customreport.data.SalesItem
import com.squareup.customreport.data.SalesPaymentMethod
import com.squareup.customreport.data.SalesPaymentMethodsReport
import com.squareup.customreport.data.SalesTopCategoriesReport
import com.squareup.customreport.data.SalesTopItemsReport
import com.squareup.customreport.data.WithSalesCategoryRollupsReport
import com.squareup.customreport.data.WithSalesDiscountsReport
import com.squareup.customreport.data.WithSalesPaymentMethodsReport
import com.squareup.customreport.data.WithSalesReport
import com.squareup.customreport.data.WithSalesSummaryReport
import com.squareup.customreport.data.WithSalesTopCategoriesReport
import com.squareup.customreport.data.WithSalesTopItemsReport
import com.squareup.customreport.data.util.NameOrTranslationTypeFormatter
import com.squareup.customreport.data.util.endDateTime
import com.squareup.customreport.data.util.startDateTime
import com.squareup.giftcard.GiftCardSettings
import com.squareup.marketfont.MarketFont.Weight.MEDIUM
import com.squareup.marketfont.MarketFont.Weight.REGULAR
import com.squareup.protos.common.Money
import com.squareup.salesreport.impl.R
import com.squareup.salesreport.print.SalesPrintFormatter
import com.squareup.salesreport.print.SalesReportPayload
import com.squareup.salesreport.print.SalesReportPayload.CategorySection
import com.squareup.salesreport.print.SalesReportPayload.CategorySection.CategorySectionRow
import com.squareup.salesreport.print.SalesReportPayload.DiscountSection
import com.squareup.salesreport.print.SalesReportPayload.DiscountSection.DiscountSectionRow
import com.squareup.salesreport.print.SalesReportPayload.ItemSection
import com.squareup.salesreport.print.SalesReportPayload.ItemSection.ItemSectionRow
import com.squareup.salesreport.print.SalesReportPayload.PaymentsSection
import com.squareup.salesreport.print.SalesReportPayload.PaymentsSection.PaymentSectionRow
import com.squareup.salesreport.print.SalesReportPayload.SalesSummarySection
import com.squareup.salesreport.print.SalesReportPayload.SalesSummarySection.SalesSectionRow
import com.squareup.salesreport.util.employeeSelectionDescription
import com.squareup.salesreport.util.title
import com.squareup.salesreport.util.PercentageChangeFormatter
import com.squareup.salesreport.util.salesDetailsRows
import com.squareup.settings.server.Features
import com.squareup.text.Formatter
import com.squareup.util.Res
import com.squareup.utilities.threeten.compat.toDate
import java.util.Locale
import javax.inject.Inject
import javax.inject.Provider
import org.threeten.bp.format.DateTimeFormatter

/**
 * Transforms a sales report model into a print payload.
 */
class SalesReportPrintPayloadFactory @Inject constructor(
  private val res: Res,
  private val appContext: Application,
  private val printFormatter: SalesPrintFormatter,
  private val moneyFormatter: Formatter<Money>,
  private val numberFormatter: Formatter<Number>,
  private val percentageChangeFormatter: PercentageChangeFormatter,
  private val nameOrTranslationTypeFormatter: NameOrTranslationTypeFormatter,
  private val giftCardSettings: GiftCardSettings,
  private val features: Features,
  private val localeProvider: Provider<Locale>
) {
  // Items should be sorted by name.
  private val topItemsComparator: Comparator<SalesItem> =
    compareBy { nameOrTranslationTypeFormatter.formatName(it.name) }

  /**
   * Builds the sections in a fixed order and passes them to the payload positionally, so their
   * argument order must match the payload constructor; deviceName only affects the header text.
   */
  fun buildPayload(
    salesReport: WithSalesReport,
    reportConfig: ReportConfig,
    showItems: Boolean,
    deviceName: String?
  ): SalesReportPayload {
    // The header mixes two sources: the reported-on date comes from the report itself, while the
    // date range and the employee and device filters come from reportConfig.
    val headerSection = createHeaderSection(salesReport, reportConfig, deviceName)
    val salesSummarySection = createSalesSummarySection(salesReport.salesSummaryReport)
    val paymentsSection = createPaymentsSection(salesReport.paymentMethodsReport)
    val discountSection = createDiscountSection(salesReport.discountsReport)
    val categorySection = createCategorySection(salesReport.categoryRollupsReport,
        salesReport.topCategoriesReport)
    val itemSection = createItemSection(salesReport.topItemsReport, showItems)

    return SalesReportPayload(
        headerSection,
        salesSummarySection,
        paymentsSection,
        discountSection,
        categorySection,
        itemSection
    )
  }

  private fun createHeaderSection(
    salesReport: WithSalesReport, requestConfig: ReportConfig, deviceName: String?
  ): SalesReportPayload.HeaderSection {
    return SalesReportPayload.HeaderSection(
        headerText = res.getString(R.string.sales_report_print_title_uppercase),
        reportedOnDateText = getReportedOnDateText(salesReport),
        reportDateRangeText = printFormatter.reportDateRange(
            requestConfig.startDateTime.toDate(),
            requestConfig.endDateTime.toDate()
        ),
        selectedEmployeeText = requestConfig.employeeSelectionDescription(res),
        selectedDeviceText = deviceSelectionDescription(requestConfig, res, deviceName)
    )
  }

  /**
   * The date pattern is read from a string resource, and the locale is fetched from the provider
   * on every call, so the current locale is used each time a payload is built; the formatted date
   * is substituted into the phrase under the key formatted_date_time.
   */
  private fun getReportedOnDateText(salesReport: WithSalesReport): String {
    val dateTimeFormatter = DateTimeFormatter.ofPattern(
        res.getString(R.string.sales_report_print_report_date_printout_format)
    ).withLocale(localeProvider.get())
    return res.phrase(R.string.sales_report_print_report_date_printout_pattern)
        .put("formatted_date_time", dateTimeFormatter.format(salesReport.reportDate))
        .format()
        .toString()
  }

  /**
   * Rows come from the shared salesDetailsRows helper, so the set of summary lines depends on the
   * gift card settings and feature flags passed to it; each row's name is evaluated against the
   * application context and cast to String, and bold rows print with MEDIUM weight.
   */
  private fun createSalesSummarySection(
    salesSummaryReport: WithSalesSummaryReport
  ): SalesSummarySection {
    return SalesSummarySection(
        headerText = res.getString(R.string.sales_report_print_sales_uppercase),
        sectionRows = salesSummaryReport.salesDetailsRows(
            moneyFormatter,
            percentageChangeFormatter,
            giftCardSettings,
            features
        ).map { salesDetailsRow ->
          SalesSectionRow(
              rowText = salesDetailsRow.name.evaluate(appContext) as String,
              value = salesDetailsRow.money,
              weight = if (salesDetailsRow.bold) MEDIUM else REGULAR
          )
        }
    )
  }

  /**
   * A report with no discount data still yields a section with its header but no rows; otherwise
   * each discount gives one row whose left side combines the formatted name with its formatted
   * count.
   */
  private fun createDiscountSection(
    discountsReport: SalesDiscountsReport
  ): DiscountSection {
    return DiscountSection(
        headerText = res.getString(R.string.sales_report_print_discounts_applied_uppercase),
        sectionRows = when (discountsReport) {
          is WithSalesDiscountsReport -> discountsReport.discounts.map {
            DiscountSectionRow(
                nameAndQuantity = printFormatter.nameAndQuantity(
                    nameOrTranslationTypeFormatter.formatName(it.name),
                    numberFormatter.format(it.count).toString()
                ),
                formattedMoney = moneyFormatter.format(it.discountMoney).toString()
            )
          }
          NoSalesDiscountsReport -> emptyList()
        }
    )
  }

  private fun createCategorySection(
    categoryRollupsReport: SalesCategoryRollupsReport,
    topCategoriesReport: SalesTopCategoriesReport
  ): CategorySection {
    // The same type check later chooses the rows, so the title and the rows always agree: the
    // rollup title appears only when rollup rows are printed.
    val isUsingRollups = categoryRollupsReport is WithSalesCategoryRollupsReport
    val titleKey = if (isUsingRollups) {
      R.string.sales_report_print_category_rollup_sales_uppercase
    } else {
      R.string.sales_report_print_category_sales_uppercase
    }

    // Rollups win over top categories whenever both carry data. When neither does, the section
    // keeps the plain category title and has no rows.
    val categorySectionRows = when {
      categoryRollupsReport is WithSalesCategoryRollupsReport ->
        mapToCategorySectionRows(categoryRollupsReport.categoryRollups)
      topCategoriesReport is WithSalesTopCategoriesReport ->
        mapToCategorySectionRows(topCategoriesReport.topCategories)
      else -> emptyList()
    }

    return CategorySection(
        headerText = res.getString(titleKey),
        sectionRows = categorySectionRows
    )
  }

  /**
   * Rows are sorted by formatted display name, not by sales amount, and the money column shows
   * gross sales for each category.
   */
  private fun mapToCategorySectionRows(unsortedCategoryItems: List<SalesItem>): List<CategorySectionRow> {
    return unsortedCategoryItems.sortedWith(topItemsComparator).map { salesCategoryItem ->
      val nameAndQty = printFormatter.nameAndQuantity(
          nameOrTranslationTypeFormatter.formatName(salesCategoryItem.name),
          numberFormatter.format(salesCategoryItem.count).toString()
      )
      val money = moneyFormatter.format(salesCategoryItem.grossSales).toString()
      CategorySectionRow(nameAndQty, money)
    }
  }

  /**
   * Returns null rather than an empty section when items are hidden, so the payload can tell "not
   * requested" apart from "no item sales".
   */
  private fun createItemSection(
    topItemsReport: SalesTopItemsReport,
    showItems: Boolean
  ): ItemSection? {
    return if (showItems) {
      ItemSection(
          headerText = res.getString(R.string.sales_report_print_item_sales_uppercase),
          sectionRows = createItemSectionRows(
              topItemsReport
          )
      )
    } else {
      null
    }
  }

  /**
   * Top items are sorted by formatted name; sub items keep the order they arrive in.
   */
  private fun createItemSectionRows(topItemsReport: SalesTopItemsReport): List<ItemSectionRow> {
    return when (topItemsReport) {
      is WithSalesTopItemsReport -> topItemsReport.topItems.sortedWith(topItemsComparator)
          .map { item ->
            val grossSalesMoney: String = moneyFormatter.format(item.grossSales).toString()
            // An item with exactly one sub item is printed as a single line that names both parent
            // and variation, for example a parent with one "Large" sub item. With zero or two or
            // more sub items, only the parent name is shown.
            val itemName = if (item.subItems.size == 1) {
              nameOrTranslationTypeFormatter.formatNameAndVariation(
                  parentName = item.name,
                  variationName = item.subItems[0].name
              )
            } else nameOrTranslationTypeFormatter.formatName(item.name)
            // The quantity and money on the parent row are the item's own totals, not sums worked
            // out here from its sub items.
            ItemSectionRow(
                nameAndQuantity = printFormatter.nameAndQuantity(
                    name = itemName,
                    formattedQuantity = numberFormatter.format(item.count).toString()
                ),
                formattedMoney = grossSalesMoney,
                variants = if (item.subItems.size < 2) {
                  emptyList()
                } else {
                  item.subItems.map {
                    // Nested rows get variants = null, so they carry no variant level of their
                    // own.
                    ItemSectionRow(
                        nameAndQuantity = printFormatter.nameAndQuantity(
                            name = nameOrTranslationTypeFormatter.formatName(it.name),
                            formattedQuantity = numberFormatter.format(it.count).toString()
                        ),
                        formattedMoney = moneyFormatter.format(it.grossSales).toString(),
                        variants = null
                    )
                  }
                }
            )
          }

      is NoSalesTopItemsReport -> emptyList()
    }
  }

  /**
   * Rows print in a fixed order: total collected, then one net-collected row per payment method in
   * report order, then fees if present, then net total. For example, two methods and no fees give
   * four rows.
   */
  private fun createPaymentsSection(
    salesPaymentMethodsReport: SalesPaymentMethodsReport
  ) = PaymentsSection(
      headerText = res.getString(R.string.sales_report_print_payments_uppercase),
      sectionRows = when (salesPaymentMethodsReport) {
        NoSalesPaymentMethodsReport -> emptyList()

        is WithSalesPaymentMethodsReport -> {
          // The two total rows use MEDIUM weight to set them apart from the REGULAR per-method and
          // fee rows.
          val totalsRows = PaymentSectionRow(
              rowText = res.getString(R.string.sales_report_payment_method_total_collected),
              value = moneyFormatter.format(salesPaymentMethodsReport.totalCollectedMoney)
                  .toString(),
              weight = MEDIUM
          )
          val netTotals = PaymentSectionRow(
              rowText = res.getString(R.string.sales_report_payment_method_net_total),
              value = moneyFormatter.format(salesPaymentMethodsReport.netTotalMoney).toString(),
              weight = MEDIUM
          )
          val paymentMethodRows =
            salesPaymentMethodsReport.paymentMethods.map { salesPaymentMethod: SalesPaymentMethod ->
              PaymentSectionRow(
                  rowText = res.getString(salesPaymentMethod.paymentMethod.title),
                  value = moneyFormatter.format(salesPaymentMethod.netCollected).toString(),
                  weight = REGULAR
              )
            }
          // Fees are nullable; when absent, listOfNotNull drops the row entirely instead of
          // printing an empty or zero amount.
          val feesRow = salesPaymentMethodsReport.fees?.let {
            PaymentSectionRow(
                rowText = res.getString(R.string.sales_report_payment_method_fees),
                value = moneyFormatter.format(it).toString(),
                weight = REGULAR
            )
          }
          listOf(totalsRows) + paymentMethodRows + listOfNotNull(feesRow) + netTotals
        }
      }
  )

  /**
   * Resolves the device line in the header. When the report is not limited to this device, it
   * always reads as all devices, whatever deviceName is. When it is limited, it uses the device
   * name, falling back to the generic device-filter text if the name is null or empty.
   */
  private fun deviceSelectionDescription(
    reportConfig: ReportConfig,
    res: Res,
    deviceName: String?
  ): String {
    return if (!reportConfig.thisDeviceOnly) {
      res.getString(R.string.customize_report_all_devices)
    } else if (deviceName.isNullOrEmpty()) {
      res.getString(R.string.customize_report_device_filter)
    } else {
      deviceName
    }
  }
}
