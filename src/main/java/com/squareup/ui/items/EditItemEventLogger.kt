/*
 * Turns item-editing results into catalog analytics events and passes item option changes on to a
 * separate option logger. The variation method goes through deleted, then edited, then created
 * variations and may log more than one event for each. The unit method compares the old and new
 * unit tokens to choose between an added, changed or removed event. The option method maps client
 * ids to server ids before logging. Inconsistent input, such as a token with no matching unit or
 * server id, throws partway through, so events logged before that point stay sent.
 */
package com.squareup.ui.items

import com.squareup.analytics.Analytics
import com.squareup.catalog.EditItemVariationsState
import com.squareup.catalog.event.CatalogFeature
import com.squareup.items.editoption.EditOptionEventLogger
import com.squareup.items.unit.unitEventDetail
import com.squareup.shared.catalog.connectv2.models.CatalogMeasurementUnit
import com.squareup.shared.catalog.engines.ItemStockConversionEngine
import com.squareup.util.Preconditions
import javax.inject.Inject

open class EditItemEventLogger @Inject constructor(
  private val analytics: Analytics,
  private val editOptionEventLogger: EditOptionEventLogger
) {

  open fun logVariationChanges(
    editItemVariationsState: EditItemVariationsState,
    measurementUnits: Map<String, CatalogMeasurementUnit>,
    itemStockConversionEngine: ItemStockConversionEngine? = null
  ) {
    editItemVariationsState.deleted.forEach {
      CatalogFeature.VARIATION_DELETED.log(analytics, it.id)

      // A sell-by-variation deletion is logged only when an engine is passed in and the variation
      // is sellable but not stockable. The matching stock-by variation's id becomes the sub-hit
      // id.
      if (itemStockConversionEngine != null) {
        if (!it.isStockable && it.isSellable) {
          CatalogFeature.SELL_BY_VARIATION_DELETED.log(
            analytics,
            it.id,
            subHitId = itemStockConversionEngine.stockByVariationForSellByVariationId(it.id).id
          )
        }
      }

      val itemOptions = it.allItemOptionValues
      // Comparing to true makes a null option list count as empty, so no options event is logged.
      if (itemOptions?.isNotEmpty() == true) {
        CatalogFeature.VARIATION_DELETED_WITH_OPTIONS.log(analytics, it.id)
      }
    }

    editItemVariationsState.edited.forEach {
      CatalogFeature.VARIATION_EDITED.log(analytics, it.id)
    }

    editItemVariationsState.created.forEach {
      CatalogFeature.VARIATION_CREATED.log(analytics, it.id)

      val measurementUnitToken = it.catalogMeasurementUnitToken
      if (!measurementUnitToken.isNullOrEmpty()) {
        // A created variation with a unit token must have a matching entry in measurementUnits. If
        // the entry is missing this throws, and any events already logged in this call are not
        // undone.
        val measurementUnit = measurementUnits.get(measurementUnitToken)
            ?: throw IllegalArgumentException("No measurement unit matching variation unit token")
        // The unit's precision is sent as itemCount.
        CatalogFeature.VARIATION_CREATED_WITH_UNIT.log(
            analytics = analytics,
            token = it.id,
            itemCount = measurementUnit.precision,
            subHitId = measurementUnit.unitEventDetail()
        )
      }

      val itemOptions = it.allItemOptionValues
      if (itemOptions?.isNotEmpty() == true) {
        CatalogFeature.VARIATION_CREATED_WITH_OPTIONS.log(analytics, it.id)
      }
    }
  }

  open fun logMeasurementUnitAssignment(
    variationId: String,
    previousMeasurementUnit: CatalogMeasurementUnit?,
    previousMeasurementUnitToken: String?,
    newMeasurementUnit: CatalogMeasurementUnit?,
    newMeasurementUnitToken: String?
  ) {
    // A null token and an empty token both count as having no unit.
    val hadPreviousUnit = !previousMeasurementUnitToken.isNullOrEmpty()
    val newUnitExists = !newMeasurementUnitToken.isNullOrEmpty()

    // Examples: "a" to "b" logs changed, null to "b" logs added, "a" to "a" logs nothing, and "a"
    // to "" logs removed.
    if (newUnitExists) {
      // Because this throw ends the null case, newMeasurementUnit is smart-cast to non-null for
      // the added-unit call below.
      if (newMeasurementUnit == null) {
        throw IllegalArgumentException("Measurement unit token set, but no new measurement unit present.")
      } else if (hadPreviousUnit && (previousMeasurementUnitToken != newMeasurementUnitToken)) {
        CatalogFeature.VARIATION_CHANGED_UNIT.log(
            analytics = analytics,
            token = variationId,
            itemCount = newMeasurementUnit.precision,
            subHitId = newMeasurementUnit.unitEventDetail()
        )
      }

      // This is a separate if, not an else. It can't double-log, because the changed branch needs
      // a previous unit.
      if (!hadPreviousUnit) {
        CatalogFeature.VARIATION_ADDED_UNIT.log(
            analytics = analytics,
            token = variationId,
            itemCount = newMeasurementUnit.precision,
            subHitId = newMeasurementUnit.unitEventDetail()
        )
      }
    } else if (hadPreviousUnit) {
      if (previousMeasurementUnit == null) {
        throw IllegalArgumentException("Measurement unit token set, but no current measurement unit present.")
      } else {
        CatalogFeature.VARIATION_REMOVED_UNIT.log(
            analytics = analytics,
            token = variationId,
            itemCount = previousMeasurementUnit.precision,
            subHitId = previousMeasurementUnit.unitEventDetail()
        )
      }
    }
  }

  /**
   * @param serverIdsByClientIds - a map of client ids to server ids for new item options that are being saved.
   */
  open fun logItemOptionChanges(
    changedItemOptions: ItemOptionData.ChangedItemOptions,
    serverIdsByClientIds: Map<String, String>
  ) {
    // Every new option needs a server id in the map. If one is missing, this throws before the
    // event is logged.
    changedItemOptions.newItemOptions.forEach { option ->
      val newOptionId = Preconditions.nonNull(serverIdsByClientIds[option.id])!!
      editOptionEventLogger.logOptionSetCreated(newOptionId, isLocal = true)
    }
    // For edited options, only values whose uid is a key in the map are logged. Each event carries
    // the option's total number of values, new ones included.
    changedItemOptions.editedItemOptions.forEach { option ->
      option.allValues.filter { value ->
        serverIdsByClientIds.keys.contains(value.uid)
      }.forEach { value ->
        editOptionEventLogger.logOptionAddedToOptionSet(
            Preconditions.nonNull(serverIdsByClientIds[value.uid])!!,
            option.allValues.size,
            option.id,
            isLocal = true
        )
      }
    }
  }
}
