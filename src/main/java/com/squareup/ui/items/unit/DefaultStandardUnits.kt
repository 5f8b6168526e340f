/*
 * Supplies the default measurement units offered for items and services. Item units are liter and
 * hour followed by three units chosen from the locale once, at construction; service units are
 * day, hour and minute in every locale.
 */
package com.squareup.ui.items.unit

import com.squareup.protos.connect.v2.common.MeasurementUnit
import com.squareup.ui.items.unit.ItemType.ITEM
import com.squareup.ui.items.unit.ItemType.SERVICE
import java.util.Locale
import javax.inject.Inject

class DefaultStandardUnits @Inject constructor(
  locale: Locale
) {

  private val sharedItemUnits = listOf(
      MeasurementUnit.Builder().volume_unit(MeasurementUnit.Volume.METRIC_LITER).build(),
      MeasurementUnit.Builder().time_unit(MeasurementUnit.Time.GENERIC_HOUR).build()
  )

  /**
   * Locales are matched with equals, so only exactly US, CANADA or CANADA_FRENCH get their own
   * lists; for example en_GB or a language-only English locale falls to the metric branch. Shared
   * units come first, so for US the list is liter, hour, pound, ounce, yard.
   */
  private val itemUnits = sharedItemUnits + when (locale) {
    Locale.US -> listOf(
        MeasurementUnit.Builder().weight_unit(MeasurementUnit.Weight.IMPERIAL_POUND).build(),
        MeasurementUnit.Builder().weight_unit(MeasurementUnit.Weight.IMPERIAL_WEIGHT_OUNCE).build(),
        MeasurementUnit.Builder().length_unit(MeasurementUnit.Length.IMPERIAL_YARD).build()
    )
    // Canada takes metric weights but feet for length.
    Locale.CANADA,
    Locale.CANADA_FRENCH -> listOf(
        MeasurementUnit.Builder().weight_unit(MeasurementUnit.Weight.METRIC_GRAM).build(),
        MeasurementUnit.Builder().weight_unit(MeasurementUnit.Weight.METRIC_KILOGRAM).build(),
        MeasurementUnit.Builder().length_unit(MeasurementUnit.Length.IMPERIAL_FOOT).build()
    )
    else -> listOf(
        MeasurementUnit.Builder().weight_unit(MeasurementUnit.Weight.METRIC_GRAM).build(),
        MeasurementUnit.Builder().weight_unit(MeasurementUnit.Weight.METRIC_KILOGRAM).build(),
        MeasurementUnit.Builder().length_unit(MeasurementUnit.Length.METRIC_METER).build()
    )
  }

  private val serviceUnits = listOf(
      MeasurementUnit.Builder().time_unit(MeasurementUnit.Time.GENERIC_DAY).build(),
      MeasurementUnit.Builder().time_unit(MeasurementUnit.Time.GENERIC_HOUR).build(),
      MeasurementUnit.Builder().time_unit(MeasurementUnit.Time.GENERIC_MINUTE).build()
  )

  /**
   * Returns the same prebuilt list on every call.
   */
  fun units(itemType: ItemType) = when (itemType) {
    ITEM -> itemUnits
    SERVICE -> serviceUnits
  }
}
