/*
 * Holds one tax's settings, its exemption rule and its pending-delete flags as an immutable value,
 * and flattens it into a Parcel field by field so CREATOR can rebuild it in the same order.
 * Booleans travel as ints, where any nonzero value reads back as true. Collections travel as a
 * count followed by their elements, and the enum travels as its constant name. writeToParcel and
 * createFromParcel must stay in lockstep: adding, dropping or reordering a field on one side
 * shifts every later read.
 */
package com.squareup.rulebasedtaxes.list

import android.os.Parcel
import android.os.Parcelable

data class Tax(
  val id: String = "",
  val isEnabled: Boolean = true,
  val name: String = "",
  val percentage: String = "",
  val includeTax: Boolean = false,
  val productSet: ProductSet = ProductSet(customAmounts = true),
  val customAmounts: Boolean = true,
  val diningOptions: List<DiningOption> = emptyList(),
  val itemCategoryIds: Set<String> = emptySet(),
  val serviceCategoryIds: Set<String> = emptySet(),
  val exemptionId: String = "",
  val exemptionRule: ExemptionRule = ExemptionRule.NONE,
  val exemptDiningOptionIds: Set<String> = emptySet(),
  val amount: Long = 0,
  val exemptProductSet: ProductSet = ProductSet(),
  val exemptionRuleDeleted: Boolean = false,
  val taxPendingDelete: Boolean = false,
  val exemptionPendingDelete: Boolean = false,
  val legacy: Boolean = false,
  val itemFeeMemberships: Set<ItemFeeMembership> = emptySet()
) : Parcelable {
  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    parcel.apply {
      writeString(id)
      writeInt(if (isEnabled) 1 else 0)
      writeString(name)
      writeString(percentage)
      writeInt(if (includeTax) 1 else 0)
      // The nested ProductSet writes its fields inline with no length marker, so the reader must
      // call ProductSet.CREATOR at exactly this position.
      productSet.writeToParcel(parcel, flags)
      writeInt(if (customAmounts) 1 else 0)
      // Each collection is written with its size first so the reader knows how many elements
      // follow; an empty list writes just 0.
      writeInt(diningOptions.size)
      for (option in diningOptions) {
        option.writeToParcel(parcel, flags)
      }
      writeInt(itemCategoryIds.size)
      for (categoryId in itemCategoryIds) {
        parcel.writeString(categoryId)
      }
      writeInt(serviceCategoryIds.size)
      for (categoryId in serviceCategoryIds) {
        parcel.writeString(categoryId)
      }
      writeString(exemptionId)
      // The enum is stored by constant name and restored with valueOf, so renaming a constant
      // makes parcels written under the old name throw IllegalArgumentException on read.
      writeString(exemptionRule.name)
      writeInt(exemptDiningOptionIds.size)
      for (optionId in exemptDiningOptionIds) {
        parcel.writeString(optionId)
      }
      writeLong(amount)
      exemptProductSet.writeToParcel(parcel, flags)
      writeInt(if (exemptionRuleDeleted) 1 else 0)
      writeInt(if (taxPendingDelete) 1 else 0)
      writeInt(if (exemptionPendingDelete) 1 else 0)
      writeInt(if (legacy) 1 else 0)
      writeInt(itemFeeMemberships.size)
      // Memberships follow the same count-then-elements layout, and each one writes itself through
      // its own writeToParcel.
      itemFeeMemberships.forEach { membership ->
        membership.writeToParcel(parcel, flags)
      }
    }
  }

  override fun describeContents(): Int = 0

  companion object {

    @JvmField val CREATOR =
      object : Parcelable.Creator<Tax> {
        override fun createFromParcel(source: Parcel): Tax {
          // checkNotNull throws IllegalStateException when a string slot reads back null, so a
          // missing string fails at once instead of becoming a field value.
          return Tax(id = checkNotNull(source.readString()),
              isEnabled = source.readInt() != 0,
              name = checkNotNull(source.readString()),
              percentage = checkNotNull(source.readString()),
              includeTax = source.readInt() != 0,
              productSet = ProductSet.CREATOR.createFromParcel(source),
              customAmounts = source.readInt() != 0,
              diningOptions =
                  List(source.readInt()) {
                    // List(n) runs this block n times in order, consuming exactly the n entries
                    // written after the count.
                    DiningOption.CREATOR.createFromParcel(source)
                  },
              itemCategoryIds =
                  List(source.readInt()) {
                        checkNotNull(source.readString())
                      }
                      .toSet(),
              serviceCategoryIds =
                  List(source.readInt()) {
                        checkNotNull(source.readString())
                      }
                      .toSet(),
              exemptionId = checkNotNull(source.readString()),
              exemptionRule = ExemptionRule.valueOf(checkNotNull(source.readString())),
              exemptDiningOptionIds =
                  List(source.readInt()) {
                        checkNotNull(source.readString())
                      }
                      .toSet(),
              amount = source.readLong(),
              exemptProductSet = ProductSet.CREATOR.createFromParcel(source),
              exemptionRuleDeleted = source.readInt() != 0,
              taxPendingDelete = source.readInt() != 0,
              exemptionPendingDelete = source.readInt() != 0,
              legacy = source.readInt() != 0,
              itemFeeMemberships =
                  List(source.readInt()) {
                    ItemFeeMembership.CREATOR.createFromParcel(source)
                  }
                      .toSet())
        }

        override fun newArray(size: Int): Array<Tax?> {
          return arrayOfNulls(size)
        }
      }
  }
}
