/*
 * Builds the text and views for sales report rows: the label shown while scrubbing a chart, labels
 * for the current and comparison ranges, the choice of chart view, and the row specs used by the
 * recycler. Each create function inflates one layout, looks up its child views once, and passes
 * them to a binder that the row spec then runs for every row bound to that view. Scrubbing text is
 * built in layers: a domain string made for the chart type is put into a phrase format that
 * depends on the chart type and on whether the comparison series is shown, together with a range
 * label. Res, locale provider and formatters are passed in by callers on every call, and nothing
 * here keeps state of its own.
 */
package com.squareup.salesreport.util

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.squareup.chartography.ChartView
import com.squareup.customreport.data.RangeSelection
import com.squareup.customreport.data.ReportConfig
import com.squareup.customreport.data.SalesReportType
import com.squareup.customreport.data.WithSalesChartReport
import com.squareup.customreport.data.util.comparisonDateRange
import com.squareup.customreport.data.util.date
import com.squareup.cycler.StandardRowSpec
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.glyph.GlyphTypeface
import com.squareup.glyph.SquareGlyphView
import com.squareup.marketfont.MarketFont
import com.squareup.marketfont.MarketUtils
import com.squareup.noho.NohoLabel
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.salesreport.SalesReportState
import com.squareup.salesreport.impl.R
import com.squareup.salesreport.widget.AmountCell
import com.squareup.text.Formatter
import com.squareup.time.Current24HourClockMode
import com.squareup.util.Percentage
import com.squareup.util.Res
import com.squareup.widgets.SquareViewAnimator
import java.util.Locale
import javax.inject.Provider
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * Builds the label for the chart point at dateTime. With isComparison true, the date is first
 * moved into the comparison range and the comparison range's label is used; otherwise the date
 * stays as given and the current range's label is used.
 */
internal fun SalesReportRow.SalesChartRow.scrubbingDescription(
  res: Res,
  localeProvider: Provider<Locale>,
  localTimeFormatter: LocalTimeFormatter,
  dateTime: LocalDateTime,
  isComparison: Boolean,
): String {
  val domainDescription = domainDescription(
      res,
      localeProvider,
      localTimeFormatter,
      dateTime,
      isComparison
  )

  // The domain is filled with put and the label with putOptional, so the formats chosen by
  // scrubbingLabelFormat need not all hold a label key.
  return res.phrase(salesChart.type.scrubbingLabelFormat(isComparison))
      .put("domain", domainDescription)
      .putOptional(
          "label",
          if (isComparison) {
            reportConfig.compareLabel(res, localeProvider)
          } else {
            reportConfig.currentLabel(res, localeProvider, localTimeFormatter)
          }
      )
      .format()
      .toString()
}

/**
 * The order of the branches matters. Hour of day is checked first, so it gets the hour format even
 * for comparisons. Only day-of-week comparisons get the weekly format. Everything else, including
 * day of week without comparison, falls to the date format. For example, SalesByDayOfWeek with
 * isComparison false gives the date format.
 */
@StringRes
private fun SalesReportType.Charted.scrubbingLabelFormat(
  isComparison: Boolean
): Int = when {
  this == SalesReportType.Charted.SalesByHourOfDay -> {
    R.string.sales_report_chart_scrub_label_hour_format
  }
  isComparison && this == SalesReportType.Charted.SalesByDayOfWeek ->
    R.string.sales_report_chart_scrub_compare_label_weekly_format
  else -> R.string.sales_report_chart_scrub_label_date_format
}

/**
 * Turns dateTime into the text for the chart's domain. The when has no else, so it must name every
 * Charted type, and a new type will not compile until it gets a branch here.
 */
private fun SalesReportRow.SalesChartRow.domainDescription(
  res: Res,
  localeProvider: Provider<Locale>,
  localTimeFormatter: LocalTimeFormatter,
  dateTime: LocalDateTime,
  isComparison: Boolean,
): String {
  // For comparisons, comparisonRange.date maps the current date to its matching date in the
  // comparison range.
  val date = if (isComparison) {
    reportConfig.comparisonRange.date(dateTime.toLocalDate())
  } else {
    dateTime.toLocalDate()
  }
  return when (salesChart.type) {
    // Only the time of day is used here, so the comparison shift above has no effect on hourly
    // charts.
    SalesReportType.Charted.SalesByHourOfDay -> {
      val localTime = dateTime.toLocalTime()
      localTimeFormatter.format(localTime)
    }
    // Each pattern is read from a string resource and paired with the locale from the provider at
    // call time, so a change of locale applies on the next call.
    SalesReportType.Charted.SalesByDayOfWeek -> DateTimeFormatter
        .ofPattern(res.getString(R.string.sales_report_date_format_day_of_week))
        .withLocale(localeProvider.get())
        .format(date)
    SalesReportType.Charted.SalesByDay -> DateTimeFormatter
        .ofPattern(res.getString(R.string.sales_report_date_format_month_day_year))
        .withLocale(localeProvider.get())
        .format(date)
    SalesReportType.Charted.SalesByMonth -> DateTimeFormatter
        .ofPattern(res.getString(R.string.sales_report_date_format_month_year))
        .withLocale(localeProvider.get())
        .format(date)
  }
}

/** Text for compared to the current range. */
internal fun ReportConfig.currentLabel(
  res: Res,
  localeProvider: Provider<Locale>,
  localTimeFormatter: LocalTimeFormatter,
): String = if (rangeSelection is RangeSelection.PresetRangeSelection &&
    rangeSelection !is RangeSelection.PresetRangeSelection.ThreeMonths
) res.getString(rangeSelection.description)
else dateRangeDescription(localTimeFormatter, res, localeProvider)

/** Text for compared to the current range's comparison range. */
internal fun ReportConfig.compareLabel(res: Res, localeProvider: Provider<Locale>): String {
  // Three-month ranges build their label from the explicit comparison start and end dates, not
  // from the range's own description.
  if (rangeSelection is RangeSelection.PresetRangeSelection.ThreeMonths) {
    val (start, end) = comparisonDateRange(this, localeProvider)
    // Only the start formatter is told whether both dates share a year, so the year may be shown
    // differently at the start than at the end.
    val sameYear = start.year == end.year
    val formattedStartDate = rangeSelection.startDateFormatter(sameYear, res, localeProvider)

    return res.phrase(R.string.sales_report_date_format_date_range)
        .put("start_date", formattedStartDate.format(start))
        .put("end_date", rangeSelection.endDateFormatter(res).format(end))
        .format()
        .toString()
  }
  // All other selections use the comparison range's own description.
  return comparisonRange.description(res)
}

/**
 * @return the correct sales chart view for the chart type.
 */
internal fun WithSalesChartReport.pickChartView(viewAnimator: SquareViewAnimator): ChartView {
  val type = this.type
  // Hour-of-day, day-of-week and month charts show the bar chart. Every other type, such as
  // SalesByDay, falls to the line chart.
  viewAnimator.setDisplayedChildById(
      when (type) {
        SalesReportType.Charted.SalesByHourOfDay,
        SalesReportType.Charted.SalesByDayOfWeek,
        SalesReportType.Charted.SalesByMonth -> R.id.bar_chart
        else -> R.id.line_chart
      }
  )
  // This cast needs the child shown by either id to be a ChartView; any other view would throw
  // ClassCastException here.
  return viewAnimator.currentView as ChartView
}

/** Creates the standard binder for a sales report section header.  */
fun StandardRowSpec<SalesReportRow, SalesReportRow.SectionHeaderRow, ViewGroup>.createSectionHeaderRow() {
  val layoutId = R.layout.sales_report_section_header

  // Runs once for each new view. The child lookups are done here and captured by the binder, so
  // binding a row does not search the view tree again.
  create { context ->
    view = View.inflate(context, layoutId, null) as ViewGroup
    val title = view.findViewById<TextView>(R.id.sales_report_section_header_title)
    val textButton = view.findViewById<TextView>(R.id.sales_report_section_header_button)
    bind(SectionHeaderBinder(title, textButton))
  }
}

/**
 * Uses the same layout and view ids as the plain section header; only the binder and the row type
 * differ.
 */
fun StandardRowSpec<SalesReportRow, SalesReportRow.SectionHeaderWithButtonRow, ViewGroup>.createSectionHeaderWithButtonRow() {
  val layoutId = R.layout.sales_report_section_header

  create { context ->
    view = View.inflate(context, layoutId, null) as ViewGroup
    val title = view.findViewById<TextView>(R.id.sales_report_section_header_title)
    val textButton = view.findViewById<TextView>(R.id.sales_report_section_header_button)
    bind(SectionHeaderWithButtonBinder(title, textButton))
  }
}

/**
 * Uses its own layout, in which the button is an ImageView, not a TextView.
 */
fun StandardRowSpec<SalesReportRow, SalesReportRow.SectionHeaderWithImageButtonRow, ViewGroup>.createSectionHeaderWithImageButtonRow() {
  val layoutId = R.layout.sales_report_section_header_with_image

  create { context ->
    view = View.inflate(context, layoutId, null) as ViewGroup
    val title = view.findViewById<TextView>(R.id.sales_report_section_header_with_image_title)
    val imageButton =
      view.findViewById<ImageView>(R.id.sales_report_section_header_with_image_button)
    bind(bindSectionHeaderWithImageButtonRow(title, imageButton))
  }
}

/** Creates the standard binder for a sales chart.  */
fun StandardRowSpec<SalesReportRow, SalesReportRow.SalesChartRow, ViewGroup>.createSalesChartRow(
  localeProvider: Provider<Locale>,
  localTimeFormatter: LocalTimeFormatter,
  current24HourClockMode: Current24HourClockMode,
  exactValueMoneyFormatter: @JvmSuppressWildcards Formatter<Money>,
  exactValueNumberFormatter: @JvmSuppressWildcards Formatter<Number>,
  rangeMoneyFormatter: @JvmSuppressWildcards Formatter<Money>,
  rangeNumberFormatter: @JvmSuppressWildcards Formatter<Number>,
  currencyCode: CurrencyCode,
  res: Res,
) {
  // The chart layout's children are not looked up here; the binder gets the create block's
  // receiver, which holds the inflated view, along with all the formatters.
  val layoutId = R.layout.sales_report_chart_view

  create { context ->
    view = View.inflate(context, layoutId, null) as ViewGroup
    // Both Money formatters and both Number formatters are passed side by side with the same
    // types, so the argument order must match SalesChartRowBinder's parameters or the wrong
    // formatter will be used without any compile error.
    bind(
        SalesChartRowBinder(
            res,
            localeProvider,
            localTimeFormatter,
            exactValueMoneyFormatter,
            exactValueNumberFormatter,
            this,
            rangeMoneyFormatter,
            rangeNumberFormatter,
            currencyCode,
            current24HourClockMode
        )
    )
  }
}

/** Creates the standard binder for a sales overview.  */
fun StandardRowSpec<SalesReportRow, SalesReportRow.OverviewRow, ViewGroup>.createSalesOverviewRow() {
  // All six cells are AmountCell, so only their order ties each one to its place: gross, count,
  // average, net, refunds, discounts. Swapping two arguments would still compile.
  val layoutId = R.layout.sales_report_v2_overview

  create { context ->
    view = View.inflate(context, layoutId, null) as ViewGroup
    val overviewCardGross =
      view.findViewById<AmountCell>(R.id.sales_report_v2_overview_gross_sales)
    val overviewCardNumber =
      view.findViewById<AmountCell>(R.id.sales_report_v2_overview_number_of_sales)
    val overviewCardAverage =
      view.findViewById<AmountCell>(R.id.sales_report_v2_overview_average_sale)
    val overviewCardNet =
      view.findViewById<AmountCell>(R.id.sales_report_v2_overview_net_sales)
    val overviewCardRefunds =
      view.findViewById<AmountCell>(R.id.sales_report_v2_overview_refunds)
    val overviewCardDiscounts =
      view.findViewById<AmountCell>(R.id.sales_report_v2_overview_discount)
    bind(
        OverviewRowBinder(
            overviewCardGross,
            overviewCardNumber,
            overviewCardAverage,
            overviewCardNet,
            overviewCardRefunds,
            overviewCardDiscounts
        )
    )
  }
}

/**
 * Looks up the three labels of the subsection header and passes them, in order, to its binder.
 */
fun StandardRowSpec<SalesReportRow, SalesReportRow.SubsectionHeaderRow, ViewGroup>.createSubsectionHeaderRow() {
  val layoutId = R.layout.sales_report_subsection_header

  create { context ->
    view = View.inflate(context, layoutId, null) as ViewGroup
    val label1 =
      view.findViewById<TextView>(R.id.sales_report_subsection_header_label_1)
    val label2 =
      view.findViewById<TextView>(R.id.sales_report_subsection_header_label_2)
    val label3 =
      view.findViewById<TextView>(R.id.sales_report_subsection_header_label_3)
    bind(bindSubsectionHeaderRow(label1, label2, label3))
  }
}

/**
 * Res is passed on to the binder along with the two tab labels.
 */
fun StandardRowSpec<SalesReportRow, SalesReportRow.TwoTabToggleRow, ViewGroup>.createTwoTabToggleRow(
  res: Res,
) {
  val layoutId = R.layout.sales_report_two_toggle_row

  create { context ->
    view = View.inflate(context, layoutId, null) as ViewGroup
    val toggle1 = view.findViewById<NohoLabel>(R.id.sales_report_tab_1)
    val toggle2 = view.findViewById<NohoLabel>(R.id.sales_report_tab_2)
    bind(bindSalesReportTwoTabToggleRow(toggle1, toggle2, res))
  }
}

/**
 * Uses the two-column layout, whose name and value are NohoLabel, together with the caret glyph.
 */
fun StandardRowSpec<SalesReportRow, SalesReportRow.SalesDetailsRow.TruncatedSalesDetailsRow, ViewGroup>.createTruncatedSalesDetailsRow(
  resources: Resources
) {
  val layoutId = R.layout.sales_report_two_col_sales_details_row

  create { context ->
    view = View.inflate(context, layoutId, null) as ViewGroup
    val name = view.findViewById<NohoLabel>(R.id.sales_details_row_two_col_name)
    val value = view.findViewById<NohoLabel>(R.id.sales_details_row_two_col_value)
    val caret = view.findViewById<SquareGlyphView>(R.id.sales_details_caret)
    bind(bindTruncatedSalesDetailsRow(resources, this, name, value, caret))
  }
}

/**
 * Sets the click handler, text, weight, color and caret on every call, so a reused view keeps
 * nothing from the row it showed before.
 */
internal fun bindSalesDetailRow(
  resources: Resources,
  salesDetailsRow: SalesReportRow.SalesDetailsRow,
  view: View,
  name: TextView,
  money: TextView,
  glyph: SquareGlyphView
) {
  // The row's handler is wrapped in a DebouncedOnClickListener whose doClick forwards to it, and
  // the listener is replaced on each bind.
  val listener: (View) -> Unit = salesDetailsRow.clickHandler
  view.setOnClickListener(object : DebouncedOnClickListener() {
    override fun doClick(clickedView: View) {
      listener(clickedView)
    }
  })

  // Bold rows use the medium weight and other rows the regular weight. The same weight and color
  // go to both the name and the amount so the two texts match.
  val weight = if (salesDetailsRow.bold) MarketFont.Weight.MEDIUM else MarketFont.Weight.REGULAR
  val color = resources.getColor(salesDetailsRow.textColor)

  with(name) {
    // The name is evaluated against the label's own context.
    text = salesDetailsRow.name.evaluate(context)
    setTextColor(color)
    MarketUtils.setTextViewTypeface(this, weight)
  }

  with(money) {
    text = salesDetailsRow.money
    MarketUtils.setTextViewTypeface(this, weight)
    setTextColor(color)
  }

  with(glyph) {
    // A row with no sub rows that is not itself a sub row hides the caret with GONE, so it takes
    // no space. A sub row uses INVISIBLE, which keeps the caret's width. The second check wins
    // even when hasSubRows is true. Only a parent row with sub rows gets VISIBLE, for example
    // hasSubRows true and subRow false.
    visibility = when {
      !salesDetailsRow.hasSubRows && !salesDetailsRow.subRow -> View.GONE
      salesDetailsRow.subRow -> View.INVISIBLE
      else -> View.VISIBLE
    }

    // The glyph is set even when the caret is hidden. It is a down caret while sub rows are shown
    // and a right caret otherwise.
    setGlyph(
        if (salesDetailsRow.showingSubRows) {
          GlyphTypeface.Glyph.DOWN_CARET
        } else {
          GlyphTypeface.Glyph.RIGHT_CARET
        }
    )
  }
}

/**
 * The full layout has a separate sub value field, passed to the binder as money, in addition to
 * the name, value and caret.
 */
fun StandardRowSpec<SalesReportRow, SalesReportRow.SalesDetailsRow.FullSalesDetailsRow, ViewGroup>.createSalesDetailsRow(
  resources: Resources
) {
  val layoutId = R.layout.sales_report_sales_details_row

  create { context ->
    view = View.inflate(context, layoutId, null) as ViewGroup
    val name = view.findViewById<TextView>(R.id.sales_details_row_name)
    val money = view.findViewById<TextView>(R.id.sales_details_row_sub_value)
    val value = view.findViewById<TextView>(R.id.sales_details_row_value)
    val glyph = view.findViewById<SquareGlyphView>(R.id.sales_details_caret)
    bind(SalesDetailsRowBinder(money, resources, this, name, value, glyph))
  }
}

/**
 * The root is cast to ConstraintLayout to match the row spec's view type, and the whole-number
 * percentage formatter goes to the binder with the bar view.
 */
fun StandardRowSpec<SalesReportRow, SalesReportRow.PaymentMethodRow, ConstraintLayout>.createPaymentMethodRow(
  wholeNumberPercentageFormatter: @JvmSuppressWildcards Formatter<Percentage>
) {
  val layoutId = R.layout.sales_report_payment_method_row

  create { context ->
    view = View.inflate(context, layoutId, null) as ConstraintLayout
    val name = view.findViewById<TextView>(R.id.sales_report_payment_method_name)
    val percentage =
      view.findViewById<TextView>(R.id.sales_report_payment_method_percentage)
    val sales = view.findViewById<TextView>(R.id.sales_report_payment_method_sales)
    val bar = view.findViewById<View>(R.id.sales_report_payment_method_bar)
    bind(bindPaymentMethodRow(name, percentage, wholeNumberPercentageFormatter, sales, bar, this))
  }
}

/**
 * Two-column version of the payment method row, with no percentage field and no formatter.
 */
fun StandardRowSpec<SalesReportRow, SalesReportRow.TruncatedPaymentMethodRow, ConstraintLayout>.createTruncatedPaymentMethodRow() {
  val layoutId = R.layout.sales_report_two_col_payment_method_row

  create { context ->
    view = View.inflate(context, layoutId, null) as ConstraintLayout
    val name =
      view.findViewById<TextView>(R.id.sales_report_two_col_payment_method_name)
    val sales = view.findViewById<TextView>(R.id.sales_report_two_col_payment_method_sales)
    val bar = view.findViewById<View>(R.id.sales_report_two_col_payment_method_bar)
    bind(bindTruncatedPaymentMethodRow(name, sales, bar, this))
  }
}

/**
 * Looks up the total's name and sales text views and passes them to its binder.
 */
fun StandardRowSpec<SalesReportRow, SalesReportRow.PaymentMethodTotalRow, ViewGroup>.createPaymentMethodTotalRow() {
  val layoutId = R.layout.sales_report_payment_method_total_row

  create { context ->
    view = View.inflate(context, layoutId, null) as ViewGroup
    val name = view.findViewById<TextView>(R.id.sales_report_payment_method_total_name)
    val sales = view.findViewById<TextView>(R.id.sales_report_payment_method_total_sales)
    bind(bindPaymentMethodTotalRow(name, sales))
  }
}

/**
 * The binder also gets the create block's receiver, along with the name and amount views.
 */
fun StandardRowSpec<SalesReportRow, SalesReportRow.FeesRow, ViewGroup>.createFeesRow() {
  val layoutId = R.layout.sales_report_fee_row

  create { context ->
    view = View.inflate(context, layoutId, null) as ViewGroup
    val name = view.findViewById<TextView>(R.id.sales_report_fee_name)
    val amount = view.findViewById<TextView>(R.id.sales_report_fee_amount)
    bind(bindFeesRow(name, amount, this))
  }
}

/**
 * Formats the provided [Long].
 *
 * Assumes the caller knows the value is either a total gross sales, net sales, or count.
 */
fun Long.textFromChartSalesSelection(
  chartSalesSelection: SalesReportState.ChartSalesSelection,
  currencyCode: CurrencyCode,
  moneyFormatter: Formatter<Money>,
  numberFormatter: Formatter<Number>,
): CharSequence = when (chartSalesSelection) {
  // Gross and net sales treat the receiver as an amount in Money with the given currency code; for
  // example, 1500 with GROSS_SALES is formatted as Money(1500, currencyCode). The sales count is
  // formatted as a plain number. The when names every selection, so a new selection will not
  // compile until it gets a branch here.
  SalesReportState.ChartSalesSelection.GROSS_SALES,
  SalesReportState.ChartSalesSelection.NET_SALES -> moneyFormatter.format(Money(this, currencyCode))
  SalesReportState.ChartSalesSelection.SALES_COUNT -> numberFormatter.format(this)
}

/**
 * Both branches set the label type, the text color and the background, so switching a tab between
 * selected and unselected replaces all three.
 */
internal fun NohoLabel.setSelection(res: Res, selected: Boolean) {
  if (selected) {
    apply(NohoLabel.Type.LABEL)
    setTextColor(res.getColor(R.color.sales_report_amount_count_toggle_text_color_selected))
    setBackgroundColor(res.getColor(R.color.sales_report_amount_count_toggle_background_color_selected))
  } else {
    apply(NohoLabel.Type.LABEL_2)
    setTextColor(res.getColor(R.color.sales_report_amount_count_toggle_text_color_unselected))
    setBackgroundColor(res.getColor(R.color.sales_report_amount_count_toggle_background_color_unselected))
  }
}

internal fun AmountCell.render(overviewItem: SalesReportRow.OverviewRow.OverviewItem) {
  // The overview item's title becomes the cell's value.
  value = overviewItem.title

  // A null percentage clears the cell, so a reused cell never keeps its earlier value. A null
  // color comes only with no percentage, so the color is then left as it is.
  percentage = overviewItem.percentageChange ?: ""
  overviewItem.percentageColor?.let { percentageColorRes = it }
}

/**
 * Sub rows get their own text color; bindSalesDetailRow resolves this resource id into a color on
 * each bind.
 */
internal val SalesReportRow.SalesDetailsRow.textColor
  get() = if (subRow) {
    R.color.sales_report_summary_details_subrow_text_color
  } else {
    R.color.sales_report_summary_details_row_text_color
  }
