/*
 * Gives one shared configuration per list data type and maps each type back to its configuration.
 * As a data class it compares by dataType, so a configuration restored from a parcel equals its
 * constant.
 */
package com.squareup.ui.items

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Which list a detail searchable list screen shows: one configuration per [dataType]. */
@Parcelize
data class DetailSearchableListConfiguration(val dataType: DetailSearchableListDataType) : Parcelable {
  /**
   * JvmField and JvmStatic let Java callers use these as plain static fields and a static method.
   */
  companion object {
    @JvmField val ITEMS = DetailSearchableListConfiguration(DetailSearchableListDataType.Items)
    @JvmField val SERVICES = DetailSearchableListConfiguration(DetailSearchableListDataType.Services)
    @JvmField val RESOURCES = DetailSearchableListConfiguration(DetailSearchableListDataType.Resources)
    @JvmField val CATEGORIES =
      DetailSearchableListConfiguration(DetailSearchableListDataType.Categories)
    @JvmField val DISCOUNTS = DetailSearchableListConfiguration(DetailSearchableListDataType.Discounts)
    @JvmField val MODIFIERSETS =
      DetailSearchableListConfiguration(DetailSearchableListDataType.ModifierSets)
    @JvmField val OPTIONS = DetailSearchableListConfiguration(DetailSearchableListDataType.Options)
    @JvmField val UNITS = DetailSearchableListConfiguration(DetailSearchableListDataType.Units)

    /** The configuration of [dataType]'s list. */
    @JvmStatic fun ofDataType(dataType: DetailSearchableListDataType): DetailSearchableListConfiguration =
      when (dataType) {
        // The when has no else branch, so a new DetailSearchableListDataType fails to compile
        // until it is mapped here.
        DetailSearchableListDataType.Items -> ITEMS
        DetailSearchableListDataType.Services -> SERVICES
        DetailSearchableListDataType.Resources -> RESOURCES
        DetailSearchableListDataType.Categories -> CATEGORIES
        DetailSearchableListDataType.Discounts -> DISCOUNTS
        DetailSearchableListDataType.ModifierSets -> MODIFIERSETS
        DetailSearchableListDataType.Options -> OPTIONS
        DetailSearchableListDataType.Units -> UNITS
      }
  }
}
