/*
 * Builds a pricing rule with three weekly periods, wraps it as catalog data, and feeds it to the
 * discount screen model with a localizer that only formats times. The model's schedule rows are
 * then compared as key-value pairs. The default locale is set to US before each test and restored
 * after it, so day names and formats don't depend on the machine.
 */
package com.squareup.ui.items

import com.squareup.api.items.PricingRule
import com.squareup.api.items.TimePeriod
import com.squareup.api.sync.ObjectWrapper
import com.squareup.protos.common.Money
import com.squareup.shared.catalog.ObjectsTable
import com.squareup.shared.catalog.models.CatalogObjectType
import com.squareup.shared.catalog.models.CatalogPricingRule
import com.squareup.shared.catalog.utils.InflatedPricingRule
import com.squareup.shared.i18n.Key
import com.squareup.shared.i18n.LocalizedStringBuilder
import com.squareup.shared.i18n.Localizer
import java.text.SimpleDateFormat
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

/**
 * The discount editor lists the weekly times of the discount's pricing rule: by day, the days
 * shown once for periods on the same days, each time range with a hyphen.
 */
class EditDiscountScheduleRowsTest {
  private lateinit var savedLocale: Locale

  @Before fun setUp() {
    savedLocale = Locale.getDefault()
    Locale.setDefault(Locale.US)
  }

  @After fun tearDown() {
    Locale.setDefault(savedLocale)
  }

  @Test fun scheduleRowsFollowThePricingRulesWeeklyTimes() {
    // The evening period is listed first, yet the expected rows put Monday's 09:00 range before
    // its 18:00 one, so rows within a day follow start time. A period may end by DURATION (PT2H
    // takes 18:00 to 20:00) or by DTEND.
    val rule = PricingRule.Builder()
      .id("rule")
      .discount(CatalogObjectType.DISCOUNT.wrapId("discount"))
      .time_periods(
        listOf(
          TimePeriod("evening", "DTSTART:20240101T180000\nDURATION:PT2H\nRRULE:FREQ=WEEKLY;BYDAY=MO"),
          TimePeriod("tuesday", "DTSTART:20240102T090000\nDTEND:20240102T120000\nRRULE:FREQ=WEEKLY;BYDAY=TU"),
          TimePeriod("morning", "DTSTART:20240101T090000\nDTEND:20240101T170000\nRRULE:FREQ=WEEKLY;BYDAY=MO")
        )
      )
      .build()
    val wrapper = ObjectWrapper.Builder()
      .object_id(CatalogObjectType.PRICING_RULE.wrapId("rule"))
      .pricing_rule(rule)
      .build()
    val pricingRule = InflatedPricingRule(ObjectsTable.fromWrapper(wrapper) as CatalogPricingRule)

    val model = EditDiscountScreenModel.Builder(null, null, null, TimeLocalizer, null)
      .setPricingRule(pricingRule)
      .build()

    val rows = model.scheduleRuleRows.map { it.key to it.value }
    // Only a day's first row carries the day name; Monday's second range has an empty key.
    assertEquals(
      listOf("Mon" to "09:00 - 17:00", "" to "18:00 - 20:00", "Tue" to "09:00 - 12:00"),
      rows
    )
  }

  /** Formats times as 24-hour hours and minutes; nothing else is asked of it here. */
  private object TimeLocalizer : Localizer {
    override fun dateTime(iso8601: String, type: Localizer.DateTimeType): String {
      // The Z in the pattern parses a numeric offset such as -0800, so an input without one throws
      // ParseException.
      val date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).parse(iso8601)!!
      return SimpleDateFormat("HH:mm", Locale.US).format(date)
    }

    /**
     * Every other localizer call throws, so the test fails if the model asks for money,
     * percentages or strings.
     */
    override fun money(money: Money, type: Localizer.MoneyType): String =
      throw UnsupportedOperationException()

    override fun percentage(percentage: String, type: Localizer.PercentageType): String =
      throw UnsupportedOperationException()

    override fun string(key: Key): LocalizedStringBuilder = throw UnsupportedOperationException()

    override fun simpleString(key: Key): String = throw UnsupportedOperationException()
  }
}
