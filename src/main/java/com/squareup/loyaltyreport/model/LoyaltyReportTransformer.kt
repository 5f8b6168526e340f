/*
 * Turns a loyalty report response and the requested date range into the ordered rows shown on the
 * loyalty report screen. transform builds the fixed rows: the date-range title, the summary, and
 * the average visits and average spend for each cohort. It then appends the top-customers and
 * rewards-redeemed sections, which come from the two list helpers. The two extension helpers find
 * the entry for one cohort and format its count or money, falling back to a not-available string.
 * The date-range and visits phrases are built once per instance and filled in on each call.
 */
package com.squareup.loyaltyreport.model

import com.squareup.crm.models.util.CustomerInitialsHelper
import com.squareup.loyalty.LoyaltySettings
import com.squareup.loyaltyreport.impl.R
import com.squareup.loyaltyreport.ui.LoyaltyReport
import com.squareup.loyaltyreport.ui.LoyaltyReportRow
import com.squareup.protos.client.loyalty.GetLoyaltyReportResponse
import com.squareup.protos.client.loyalty.GetLoyaltyReportResponse.AggregateCohortType
import com.squareup.protos.client.loyalty.GetLoyaltyReportResponse.AggregateCount
import com.squareup.protos.common.Money
import com.squareup.protos.common.time.DateTimeInterval
import com.squareup.text.Formatter
import com.squareup.text.SingleDigitDecimalNumberFormatter
import com.squareup.time.CurrentTimeZone
import com.squareup.util.Res
import com.squareup.util.threeten.toLocalDateTime
import javax.inject.Inject

internal class LoyaltyReportTransformer @Inject constructor(
  private val dateTimeFormatter: LoyaltyReportDateTimeFormatter,
  private val moneyFormatter: Formatter<Money>,
  @SingleDigitDecimalNumberFormatter private val singleDigitFormatter: Formatter<Number>,
  private val loyaltySettings: LoyaltySettings,
  private val res: Res,
  private val currentTimeZone: CurrentTimeZone,
  private val customerInitialsHelper: CustomerInitialsHelper
) {

  /**
   * These templates are shared across calls, so every use must put all of its keys before format
   * to avoid showing values left from an earlier report.
   */
  private val dateRangePhrase = res.phrase(R.string.loyalty_report_date_range)
  private val visitsPhraseSingular =
    res.phrase(R.string.loyalty_report_customer_visits_singular)
  private val visitsPhrasePlural =
    res.phrase(R.string.loyalty_report_customer_visits_plural)

  /**
   * Accepts a Loyalty Report response and returns a key-value (title-value) list of
   * reportRows to display.
   */
  fun transform(
    requestedDateRange: DateTimeInterval,
    getLoyaltyReportResponse: GetLoyaltyReportResponse
  ): LoyaltyReport {
    val summary = res.getString(R.string.loyalty_report_summary)
    val averageVisits = res.getString(R.string.loyalty_report_average_visits)
    val averageSpend = res.getString(R.string.loyalty_report_average_spend)
    val topCustomers = res.getString(R.string.loyalty_report_top_customers)
    val rewardsRedeemed = res.getString(R.string.loyalty_report_rewards_redeemed)
    val notAvailableShorthand = res.getString(R.string.loyalty_report_not_available_shorthand)
    val loyaltyCustomers = res.getString(R.string.loyalty_report_loyalty_customers)
    val nonLoyaltyCustomers = res.getString(R.string.loyalty_report_non_loyalty_customers)
    val notAvailable = res.getString(R.string.loyalty_report_not_available)

    // business timezone conversions
    val startTime = requestedDateRange.inclusive_start.toLocalDateTime(currentTimeZone.zoneId())
    // Both ends are shown in the business time zone; the exclusive end is formatted as given, so
    // the end date shown is the instant just after the range.
    val endTime = requestedDateRange.exclusive_end.toLocalDateTime(currentTimeZone.zoneId())

    // A missing subunit name becomes an empty string, so the title row never gets null.
    val subunitName = loyaltySettings.subunitName ?: ""
    val dateRange = dateRangePhrase
        .put("start_date", dateTimeFormatter.format(startTime))
        .put("end_date", dateTimeFormatter.format(endTime))
        .format()
        .toString()

    // A missing customer count is shown as 0, while missing averages below show the not-available
    // shorthand instead.
    val loyaltyCount = singleDigitFormatter.format(
        getLoyaltyReportResponse.loyalty_customer_count ?: 0L).toString()

    // The loyalty-cohort values are used twice, in the summary row and in the matching section
    // rows.
    val visitsLoyalty = getLoyaltyReportResponse.average_visits.formattedCount(
        AggregateCohortType.COHORT_LOYALTY, notAvailableShorthand)
    val visitsNonLoyalty = getLoyaltyReportResponse.average_visits.formattedCount(
        AggregateCohortType.COHORT_NON_LOYALTY, notAvailableShorthand)
    val spendLoyalty = getLoyaltyReportResponse.average_spend.formattedMoney(
        AggregateCohortType.COHORT_LOYALTY, notAvailableShorthand)
    val spendNonLoyalty = getLoyaltyReportResponse.average_spend.formattedMoney(
        AggregateCohortType.COHORT_NON_LOYALTY, notAvailableShorthand)

    // The list order is the display order; the view-in-dashboard row carries an empty string.
    return LoyaltyReport(mutableListOf<LoyaltyReportRow>(
        LoyaltyReportRow.DateRangeTitle(dateRange, subunitName),
        LoyaltyReportRow.SectionHeader(summary),
        LoyaltyReportRow.Summary(
            loyaltyCount, visitsLoyalty, spendLoyalty),
        LoyaltyReportRow.ViewInDashboard(""),
        LoyaltyReportRow.SectionHeader(averageVisits),
        LoyaltyReportRow.TitleValue(loyaltyCustomers, visitsLoyalty),
        LoyaltyReportRow.TitleValue(nonLoyaltyCustomers, visitsNonLoyalty),
        LoyaltyReportRow.SectionHeader(averageSpend),
        LoyaltyReportRow.TitleValue(loyaltyCustomers, spendLoyalty),
        LoyaltyReportRow.TitleValue(nonLoyaltyCustomers, spendNonLoyalty))
        .apply {
          // The variable-length sections go after the fixed rows, and each helper returns at least
          // one row, so no header is left without rows.
          add(LoyaltyReportRow.SectionHeader(topCustomers))
          addAll(createTopCustomersList(getLoyaltyReportResponse, notAvailable))
          add(LoyaltyReportRow.SectionHeader(rewardsRedeemed))
          addAll(createRewardsRedeemedList(getLoyaltyReportResponse, notAvailable))
        })
  }

  /**
   * Uses the first entry whose cohort matches. A null list, no matching entry or a null count all
   * give naString; for example, [{NON_LOYALTY, 2.5}] asked for COHORT_LOYALTY returns naString.
   */
  private fun List<AggregateCount>?.formattedCount(
    cohortType: AggregateCohortType,
    naString: String
  ): String {
    return this
        ?.firstOrNull { it.cohort_type == cohortType }
        ?.let {
          it.count?.let { count -> singleDigitFormatter.format(count).toString() }
        }
        ?: naString
  }

  /**
   * Does the same cohort lookup as formattedCount, but formats money_amount with the money
   * formatter.
   */
  private fun List<AggregateCount>?.formattedMoney(
    cohortType: AggregateCohortType,
    naString: String
  ): String {
    return this
        ?.firstOrNull { it.cohort_type == cohortType }
        ?.let {
          it.money_amount?.let { count -> moneyFormatter.format(count).toString() }
        }
        ?: naString
  }

  /**
   * Sorts customers by visit count from high to low, counting a missing count as 0. A null or
   * empty list yields one not-available row with an empty value.
   */
  private fun createTopCustomersList(
    responseProto: GetLoyaltyReportResponse,
    notAvailable: String
  ): List<LoyaltyReportRow> {
    return responseProto
        .top_customer_counts
        ?.sortedByDescending { it.count ?: 0L }
        ?.map { topCustomer ->
          val formattedInitials = customerInitialsHelper.getInitials(topCustomer.name)
          // A missing count is shown as 0 visits, which takes the plural phrase.
          val formattedValue = numberOfVisitsTerm(topCustomer.count ?: 0L)
          LoyaltyReportRow.IconInitialsTitleValue(
              topCustomer.name, formattedValue, formattedInitials)
        }
        ?.takeIf { it.isNotEmpty() }
        ?: listOf(LoyaltyReportRow.TitleValue(notAvailable, ""))
  }

  /**
   * Only exactly 1 selects the singular phrase; 0, 2 and every other value use the plural, so 0
   * renders as the plural phrase with number 0.
   */
  private fun numberOfVisitsTerm(numberOfVisits: Long): String {
    return when (numberOfVisits) {
      1L -> visitsPhraseSingular
      else -> visitsPhrasePlural
    }
        .put("number", singleDigitFormatter.format(numberOfVisits).toString())
        .format().toString()
  }

  private fun createRewardsRedeemedList(
    responseProto: GetLoyaltyReportResponse,
    notAvailable: String
  ): List<LoyaltyReportRow.TitleValue> {
    // Missing counts add 0, so counts 3, null and 5 give a total of 8.
    val total = responseProto.top_reward_counts.fold(0L) { acc, n -> acc + (n.count ?: 0L) }
    // The rewards are listed by count, highest first, and followed by a bold total row. An empty
    // list skips the total and returns only the not-available row.
    return responseProto
        .top_reward_counts
        .sortedByDescending { it.count }
        .map { LoyaltyReportRow.TitleValue(
            it.name,
            singleDigitFormatter.format(it.count ?: 0L).toString()) }
        .takeIf { it.isNotEmpty() }
        ?.plus(
          LoyaltyReportRow.TitleValue(
            title = res.getString(R.string.loyalty_report_total),
            value = singleDigitFormatter.format(total).toString(),
            isBold = true
          )
        )
        ?: listOf(LoyaltyReportRow.TitleValue(notAvailable, ""))
  }

}
