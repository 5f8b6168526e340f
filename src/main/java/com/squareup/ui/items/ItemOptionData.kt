package com.squareup.ui.items

import android.os.Parcel
import android.os.Parcelable
import com.squareup.shared.catalog.connectv2.models.CatalogConnectV2Object
import com.squareup.shared.catalog.connectv2.models.CatalogItemOption
import com.squareup.shared.catalog.connectv2.models.CatalogItemOptionValue
import com.squareup.shared.catalog.connectv2.models.CatalogModelObjectRegistry
import com.squareup.shared.catalog.models.CatalogItem
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

/**
 * Keeps track of item options, including their values.
 */
data class ItemOptionData private constructor(
  val allItemOptionsByIds: Map<String, CatalogItemOption> = mapOf(),
  val allItemOptionValuesByOptionIdsAndValueIds: Map<String, Map<String, CatalogItemOptionValue>> =
    mapOf()
) : Parcelable {
  /**
   * With duplicate option ids, the later option in the collection wins.
   */
  constructor(allItemOptions: Collection<CatalogItemOption>) : this(
      allItemOptionsByIds = allItemOptions.map {
        it.id to it
      }.toMap(),
      allItemOptionValuesByOptionIdsAndValueIds = allItemOptions.map { option ->
        option.id to
            option.allValues.map {
              it.uid to it
            }.toMap()
      }.toMap())

  /**
   * Updates our cache with new [CatalogItemOptionValue]s.
   *
   * They're stored inside their [CatalogItemOption] from [allItemOptionsByIds],
   * so the option must be present before you add the new values. This can be
   * ensured by first adding any new option *before* new values for that option.
   */
  fun updateWithNewItemOptionValues(optionValues: List<CatalogItemOptionValue>): ItemOptionData {
    val updatedOptionsMap = allItemOptionsByIds.toMutableMap()

    optionValues.forEach { optionValue ->
      // Throws a NullPointerException if the option this value is for isn't present.
      val option = updatedOptionsMap[optionValue.itemOptionID]!!

      val updatedOption = CatalogItemOption.Builder(option).addValue(optionValue).build()
      updatedOptionsMap[updatedOption.id] = updatedOption
    }

    // Rebuilding through the collection constructor re-derives the values map from each option's
    // values, so both maps stay in step.
    return ItemOptionData(updatedOptionsMap.values)
  }

  /**
   * Returns the options from our cache that
   * are assigned to the given [CatalogItem].
   */
  fun findAssignedOptionsForItem(item: CatalogItem): List<CatalogItemOption> {
    val ids = item.allItemOptionIds
    // Throws a NullPointerException if the item names an option absent from the cache. The result
    // follows the order of the item's option ids.
    return ids.map { allItemOptionsByIds[it]!! }
  }

  data class ChangedItemOptions(
    val newItemOptions: List<CatalogItemOption>,
    val editedItemOptions: List<CatalogItemOption>
  ) {
    fun isEmpty() = newItemOptions.isEmpty() && editedItemOptions.isEmpty()
    fun listOfAllChangedItemOptions(): List<CatalogConnectV2Object> = newItemOptions + editedItemOptions
    /**
     * An empty list gives an empty array here because reduce throws on an empty list.
     */
    fun toBytes() = if (listOfAllChangedItemOptions()
        .sortedBy { (it as CatalogItemOption).id }
        .isEmpty()
    ) byteArrayOf() else
      listOfAllChangedItemOptions().sortedBy { (it as CatalogItemOption).id }.map { it.toByteArray() }
          .reduce { acc, byteArray -> acc + byteArray }
  }

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    // The count must come first because createFromParcel reads it to know how many byte arrays
    // follow. Only options are written, since their values are rebuilt on read.
    parcel.writeInt(allItemOptionsByIds.size)
    allItemOptionsByIds.values.forEach {
      parcel.writeByteArray(it.toByteArray())
    }
  }

  override fun describeContents() = 0

  companion object {
    @JvmField val CREATOR = object : Parcelable.Creator<ItemOptionData> {
      override fun createFromParcel(parcel: Parcel): ItemOptionData {
        val entryCount = parcel.readInt()
        val itemOptions = ArrayList<CatalogItemOption>(entryCount)
        repeat(entryCount) {
          // The cast throws if the bytes parse to anything other than a CatalogItemOption.
          itemOptions += CatalogModelObjectRegistry.parse(parcel.createByteArray()) as CatalogItemOption
        }
        return ItemOptionData(itemOptions)
      }

      override fun newArray(size: Int) = arrayOfNulls<ItemOptionData>(size)
    }

    fun empty() = ItemOptionData(mapOf(), mapOf())

    /**
     * Compares two ItemOptionData and returns the item options of [latestData]
     * that are new or have been edited compared to [originalData].
     */
    @JvmStatic
    fun findChangedItemOptions(
      originalData: ItemOptionData,
      latestData: ItemOptionData
    ): ChangedItemOptions {
      val newOptions = latestData.allItemOptionsByIds.filterKeys {
        !originalData.allItemOptionsByIds.keys.contains(it)
      }.values.toList()

      val changedOptions = latestData.allItemOptionsByIds
          .filterKeys {
            // An option counts as edited only if its id exists in both and the two differ. Options
            // missing from latestData land in neither list.
            val originalOption = originalData.allItemOptionsByIds[it]
            originalOption != null &&
                latestData.allItemOptionsByIds[it]!! != originalOption
          }
          .values.toList()

      return ChangedItemOptions(newOptions, changedOptions)
    }
  }
}
