/*
 * Checks the SKUs being edited on an item's variations against the local catalog for duplicates,
 * and publishes a warning message plus the IDs of the item's variations to highlight. Each of the
 * three public validate methods funnels into the variation-group method, which first clears the
 * last result and then starts an asynchronous catalog lookup. The lookup's DuplicateIdentifierInfo
 * is turned into a localized phrase, chosen by how many SKUs and how many items are involved.
 * Results go out through a single BehaviorRelay, and a Mortar scope flag decides whether
 * validation runs at all.
 */
package com.squareup.ui.items.sku

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.api.items.Item
import com.squareup.cogs.Cogs
import com.squareup.duplicateskuvalidation.impl.R
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.shared.catalog.Catalog
import com.squareup.shared.catalog.models.CatalogItemVariation
import com.squareup.shared.catalog.synthetictables.ItemVariationLookupTableReader
import com.squareup.shared.catalog.synthetictables.ItemVariationLookupTableReader.DuplicateIdentifierInfo
import com.squareup.shared.catalog.synthetictables.ItemVariationLookupTableReader.IdentifierLookupInfo
import com.squareup.shared.catalog.synthetictables.ItemVariationLookupTableReader.IdentifierType.SKU
import com.squareup.ui.items.sku.DuplicateSkuValidator.DuplicateSkuValidationResult
import com.squareup.ui.items.sku.RealDuplicateSkuValidator.DuplicateSkuValidationTarget.FOR_ITEM
import com.squareup.ui.items.sku.RealDuplicateSkuValidator.DuplicateSkuValidationTarget.FOR_VARIATION
import com.squareup.util.Preconditions
import com.squareup.util.Res
import com.squareup.util.Strings
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.util.Collections
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.Locale
import javax.inject.Inject
import mortar.MortarScope

/**
 * One instance per SharedScope; it holds the result relay, the pending lookups and the scope flag
 * for everything validated in that scope.
 */
@DuplicateSkuValidator.SharedScope
class RealDuplicateSkuValidator @Inject constructor(
  private val cogs: Cogs,
  private val locale: Locale,
  private val res: Res,
  private val settings: AccountStatusSettings
) : DuplicateSkuValidator {
  /**
   * Being a BehaviorRelay, it hands its latest result to each new subscriber, so a screen that
   * subscribes late still sees the current warning or the empty result.
   */
  private val duplicateSkuValidationResultRelay =
    BehaviorRelay.create<DuplicateSkuValidationResult>()

  /**
   * Chooses which catalog query runs: FOR_ITEM checks the SKUs stored on the item's original
   * variations, while FOR_VARIATION checks only the edited SKUs, laid over the stored ones.
   */
  enum class DuplicateSkuValidationTarget {
    FOR_ITEM,
    FOR_VARIATION
  }

  override fun validateSkuAndUpdateErrorsBarForVariationGroup(
    variationNamesByIds: Map<String, String>,
    skusByVariationIds: Map<String, String?>,
    itemId: String?,
    itemName: String?,
    originalVariations: List<CatalogItemVariation>,
    sellByVariationIdListsByStockByVariationIds: Map<String, List<String>>
  ) {
    // Outside the scope the call does nothing, so the previous result is neither cleared nor
    // replaced.
    if (!isInScope) return

    // Clears the errors bar at once; the lookup below publishes later and only when it produces a
    // non-blank message, so a clean result leaves this empty value as the latest one.
    duplicateSkuValidationResultRelay.accept(DuplicateSkuValidationResult.emptyResult)
    validateSkuAndUpdateErrorsBar(
      FOR_VARIATION,
      itemId,
      itemName,
      originalVariations,
      skusByVariationIds,
      variationNamesByIds,
      sellByVariationIdListsByStockByVariationIds
    )
  }

  /**
   * Wraps the one edited variation in single-entry maps so it takes the same path as a group edit.
   */
  override fun validateSkuAndUpdateErrorsBarForSingleVariation(
    variationId: String,
    variationName: String,
    itemId: String,
    itemName: String,
    originalVariations: List<CatalogItemVariation>,
    skuText: String?,
    sellByVariationIdListsByStockByVariationIds: Map<String, List<String>>
  ) {
    val variationNamesByIds = Collections.singletonMap(variationId, variationName)
    val skusByVariationIds = Collections.singletonMap(variationId, skuText)
    validateSkuAndUpdateErrorsBarForVariationGroup(
      variationNamesByIds,
      skusByVariationIds,
      itemId,
      itemName,
      originalVariations,
      sellByVariationIdListsByStockByVariationIds
    )
  }

  override fun validateSkuAndUpdateErrorsBarForAllVariations(
    itemId: String?,
    itemName: String?,
    originalVariations: List<CatalogItemVariation>,
    sellByVariationIdListsByStockByVariationIds: Map<String, List<String>>
  ) {
    // Checks every original variation using its stored name and SKU; if two variations shared an
    // ID, toMap would keep the later one.
    val variationNamesByIds = originalVariations.map { it.id to it.name }.toMap()
    val skusByVariationIds = originalVariations.map { it.id to it.sku }.toMap()
    validateSkuAndUpdateErrorsBarForVariationGroup(
      variationNamesByIds,
      skusByVariationIds,
      itemId,
      itemName,
      originalVariations,
      sellByVariationIdListsByStockByVariationIds
    )
  }

  /**
   * Exposes the relay read-only, as an Observable, to callers.
   */
  override fun duplicateSkuValidationResult(): Observable<DuplicateSkuValidationResult> {
    return duplicateSkuValidationResultRelay
  }

  private fun produceDuplicateSkuMessage(
    currentItemId: String?,
    duplicateSkuInfo: DuplicateIdentifierInfo,
    skusByUpperCaseSkus: Map<String, String>
  ): String? {
    val allDuplicateNormalizedIdentifiers = duplicateSkuInfo.allDuplicateNormalizedIdentifiers
    // Picks the phrase by the number of distinct duplicate SKUs: none gives null, one delegates to
    // the per-item wording, two or three name every SKU, and more name the first two plus the rest
    // as a count, so five duplicates show two SKUs and "3".
    return when (allDuplicateNormalizedIdentifiers.size) {
      0 -> null
      1 -> {
        // The reader returns upper-cased SKUs, so the user's own spelling is looked up in the map
        // built from the edited SKUs; each lookup is passed through Preconditions.nonNull.
        val singleDuplicateSku = Preconditions.nonNull(
          skusByUpperCaseSkus[allDuplicateNormalizedIdentifiers[0]],
          "SKU"
        )
        produceDuplicateSkuMessageForSingleDuplicateSku(
          currentItemId,
          allDuplicateNormalizedIdentifiers[0],
          singleDuplicateSku,
          duplicateSkuInfo
        )
      }
      2 -> res.phrase(R.string.duplicate_sku_warning_two_skus)
        .put(
          "first_duplicate_sku",
          Preconditions.nonNull(
            skusByUpperCaseSkus[allDuplicateNormalizedIdentifiers[0]], "SKU"
          )
        )
        .put(
          "second_duplicate_sku",
          Preconditions.nonNull(
            skusByUpperCaseSkus[allDuplicateNormalizedIdentifiers[1]], "SKU"
          )
        )
        .format()
        .toString()
      3 -> res.phrase(R.string.duplicate_sku_warning_three_skus)
        .put(
          "first_duplicate_sku",
          Preconditions.nonNull(
            skusByUpperCaseSkus[allDuplicateNormalizedIdentifiers[0]], "SKU"
          )
        )
        .put(
          "second_duplicate_sku",
          Preconditions.nonNull(
            skusByUpperCaseSkus[allDuplicateNormalizedIdentifiers[1]], "SKU"
          )
        )
        .put(
          "third_duplicate_sku",
          Preconditions.nonNull(
            skusByUpperCaseSkus[allDuplicateNormalizedIdentifiers[2]], "SKU"
          )
        )
        .format()
        .toString()
      else -> res.phrase(R.string.duplicate_sku_warning_more_then_three_skus)
        .put(
          "first_duplicate_sku",
          Preconditions.nonNull(
            skusByUpperCaseSkus[allDuplicateNormalizedIdentifiers[0]], "SKU"
          )
        )
        .put(
          "second_duplicate_sku",
          Preconditions.nonNull(
            skusByUpperCaseSkus[allDuplicateNormalizedIdentifiers[1]], "SKU"
          )
        )
        .put("count", allDuplicateNormalizedIdentifiers.size - 2)
        .format()
        .toString()
    }
  }

  /**
   * For a single duplicate SKU, the message names the items that share it rather than listing more
   * SKUs.
   */
  private fun produceDuplicateSkuMessageForSingleDuplicateSku(
    currentItemId: String?,
    upperCaseSku: String,
    singleDuplicateSku: String?,
    duplicateSkuInfo: DuplicateIdentifierInfo
  ): String? {
    // Copies the reader's map so the removal below leaves the original untouched, and keeps its
    // item order for the first, second and third slots.
    val skuLookupInfoDescriptionsByItemIds = LinkedHashMap(
      duplicateSkuInfo.getIdentifierLookupInfosByItemIdsForNormalizedIdentifier(
        upperCaseSku
      )
    )
    // Requires an entry for the current item. When that item holds the SKU only once, it is
    // dropped so the message names only other items; with two or more entries it stays, because
    // the clash is also inside this item.
    if (skuLookupInfoDescriptionsByItemIds[currentItemId]!!.size == 1) {
      skuLookupInfoDescriptionsByItemIds.remove(currentItemId)
    }

    val descriptions = ArrayList(skuLookupInfoDescriptionsByItemIds.values)
    // Counts the items left after the removal. Two or three are each named, and more show the
    // first two plus a count, so five items show two names and "3".
    return when (skuLookupInfoDescriptionsByItemIds.size) {
      0, 1 -> res.phrase(R.string.duplicate_sku_warning_one_sku_one_item)
          .put("duplicate_sku", singleDuplicateSku)
          .put("item", getItemDescription(descriptions[0]))
          .format()
          .toString()
      2 -> res.phrase(R.string.duplicate_sku_warning_one_sku_two_item)
          .put("duplicate_sku", singleDuplicateSku)
          .put("first_item", getItemDescription(descriptions[0]))
          .put("second_item", getItemDescription(descriptions[1]))
          .format()
          .toString()
      3 -> res.phrase(R.string.duplicate_sku_warning_one_sku_three_item)
          .put("duplicate_sku", singleDuplicateSku)
          .put("first_item", getItemDescription(descriptions[0]))
          .put("second_item", getItemDescription(descriptions[1]))
          .put("third_item", getItemDescription(descriptions[2]))
          .format()
          .toString()
      else -> res.phrase(R.string.duplicate_sku_warning_one_sku_more_than_three_item)
          .put("duplicate_sku", singleDuplicateSku)
          .put("first_item", getItemDescription(descriptions[0]))
          .put("second_item", getItemDescription(descriptions[1]))
          .put("count", descriptions.size - 2)
          .format()
          .toString()
    }
  }

  /**
   * Describes how one item uses the duplicate SKU. A single entry on a single-variation item gives
   * the item name, a single entry on a multi-variation item adds the variation name, and several
   * entries give the item name with their count. A missing name falls back to the "unnamed"
   * string.
   */
  private fun getItemDescription(
    skuLookupInfosInItem: List<IdentifierLookupInfo>
  ): String {
    val size = skuLookupInfosInItem.size
    return if (size == 1) {
      val firstSkuLookupInfo = skuLookupInfosInItem[0]
      if (firstSkuLookupInfo.isSingleVariation) {
        res.phrase(R.string.duplicate_sku_warning_item_description_only_one_variation)
            .put(
                "item_name", Strings.valueOrDefault(
                firstSkuLookupInfo.itemName,
                res.getString(R.string.duplicate_sku_warning_unnamed)
            )
            )
            .format()
            .toString()
      } else {
        res.phrase(R.string.duplicate_sku_warning_item_description_one_of_variations)
            .put(
                "item_name", Strings.valueOrDefault(
                firstSkuLookupInfo.itemName,
                res.getString(R.string.duplicate_sku_warning_unnamed)
            )
            )
            .put(
                "variation_name", Strings.valueOrDefault(
                firstSkuLookupInfo.variationName,
                res.getString(R.string.duplicate_sku_warning_unnamed)
            )
            )
            .format()
            .toString()
      }
    } else {
      // The list belongs to one item, so its first entry supplies the item name for the whole
      // list.
      val firstSkuLookupInfo = skuLookupInfosInItem[0]
      res.phrase(R.string.duplicate_sku_warning_item_description_multiple_variations)
          .put(
              "item_name", Strings.valueOrDefault(
              firstSkuLookupInfo.itemName,
              res.getString(R.string.duplicate_sku_warning_unnamed)
          )
          )
          .put("count", skuLookupInfosInItem.size)
          .format()
          .toString()
    }
  }

  /**
   * Keeps the IDs of this item's variations whose upper-cased SKU is among the duplicates, in the
   * map's order. With variations {a: "X1", b: "Y2"} and duplicates {"X1"}, the result is {a}.
   */
  private fun getAllVariationIdsWithDuplicateSkuInItem(
    duplicateSkuInfo: DuplicateIdentifierInfo,
    allVariationUpperCaseSkusByIdsInItem: Map<String, String>
  ): Set<String> {
    val allDuplicateSkus = HashSet(duplicateSkuInfo.allDuplicateNormalizedIdentifiers)

    val allVariationsIdsWithDuplicateSkuInItem = LinkedHashMap<String, String>()
    for ((key, value) in allVariationUpperCaseSkusByIdsInItem) {
      if (allDuplicateSkus.contains(value)) {
        allVariationsIdsWithDuplicateSkuInItem[key] = value
      }
    }
    return allVariationsIdsWithDuplicateSkuInItem.keys
  }

  /**
   * Holds every pending catalog lookup so that leaving the scope disposes of them.
   */
  private val disposables = CompositeDisposable()

  /**
   * Looks up duplicates of [skusToValidateByIds] (compared in upper case) in the catalog and,
   * when a non-blank warning results, publishes it together with the IDs of this item's
   * variations whose SKUs are among the duplicates.
   */
  fun validateSkuAndUpdateErrorsBar(
    target: DuplicateSkuValidationTarget,
    itemId: String?,
    itemName: String?,
    originalVariations: List<CatalogItemVariation>,
    skusToValidateByIds: Map<String, String?>,
    variationNamesByIds: Map<String, String>,
    sellByVariationIdListsByStockByVariationIds: Map<String, List<String>>
  ) {
    // Each SKU in the input is dereferenced with !!, so callers must pass non-null SKUs here.
    val normalizedSkusToValidateByIds = LinkedHashMap<String, String>()
    val skusToValidateByUpperCaseSkus = LinkedHashMap<String, String>()
    for (id in skusToValidateByIds.keys) {
      val sku = skusToValidateByIds[id]!!
      // Upper-cases with the injected locale, so "ab-1" and "Ab-1" are treated as the same SKU.
      val normalizedSku = sku.uppercase(locale)
      normalizedSkusToValidateByIds[id] = normalizedSku
      // When two edited SKUs upper-case to the same key, the later spelling is the one shown in
      // the message.
      skusToValidateByUpperCaseSkus[normalizedSku] = sku
    }

    // The lookup runs against the local catalog through cogs.asSingle, and its result is handled
    // in the subscribe block.
    disposables.add(cogs.asSingle {
      findDuplicateSkuInfoWithCogs(
        it, target, itemId, itemName, originalVariations, normalizedSkusToValidateByIds,
        variationNamesByIds,
        sellByVariationIdListsByStockByVariationIds
      )
    }.subscribe { duplicateSkuInfo ->
      val duplicateSkuMessage =
        produceDuplicateSkuMessage(itemId, duplicateSkuInfo, skusToValidateByUpperCaseSkus)

      // Edited SKUs override the stored SKUs of the same variations.
      val allVariationSkusByIdsInItem = originalVariations
          .map { it.id to it.sku.uppercase(locale) }
          .toMap() + normalizedSkusToValidateByIds

      // Highlights come from every variation of the item, not just the edited ones, so an
      // unchanged variation that clashes with an edited SKU is also marked.
      val idsToHighlight =
        getAllVariationIdsWithDuplicateSkuInItem(duplicateSkuInfo, allVariationSkusByIdsInItem)

      // Only a non-blank message replaces the current value on the relay.
      if (!Strings.isBlank(duplicateSkuMessage)) {
        duplicateSkuValidationResultRelay.accept(
          DuplicateSkuValidationResult(idsToHighlight, duplicateSkuMessage)
        )
      }
    })
  }

  /**
   * For FOR_ITEM validation:
   *  - Checks the SKUs stored on the item's original variations.
   * For FOR_VARIATION validation:
   *  - Overlays the edited variation names and SKUs on the original ones and checks only the
   *    edited SKUs.
   */
  private fun findDuplicateSkuInfoWithCogs(
    cogs: Catalog.Local,
    target: DuplicateSkuValidationTarget,
    itemId: String?,
    itemName: String?,
    originalVariations: List<CatalogItemVariation>,
    normalizedSkusToValidateByIds: Map<String, String>,
    variationNamesByIds: Map<String, String>,
    sellByVariationIdListsByStockByVariationIds: Map<String, List<String>>
  ): DuplicateIdentifierInfo {
    // The SKU checks go to the item-variation lookup synthetic table.
    val itemVariationLookupTableReader =
      cogs.getSyntheticTableReader(
        ItemVariationLookupTableReader::class.java
      )
    // Builds the set of supported item types excluding gift cards and hands it to the reader as
    // the types-to-ignore argument.
    val itemTypesToIgnore = settings
        .supportedCatalogItemTypesExcluding(Item.Type.GIFT_CARD)

    // Baseline maps of the item's stored variation names and upper-cased SKUs, keyed by variation
    // ID.
    val variationNamesByIdsInItem = mutableMapOf<String, String>()
    val normalizedSkusByIdsInItem = mutableMapOf<String, String>()
    for (catalogItemVariation in originalVariations) {
      variationNamesByIdsInItem[catalogItemVariation.id] = catalogItemVariation.name
      normalizedSkusByIdsInItem[catalogItemVariation.id] = catalogItemVariation.sku.uppercase(locale)
    }

    return when (target) {
      // Hands the reader the item's stored state as it is and lets it find duplicates across every
      // variation's SKU.
      FOR_ITEM -> itemVariationLookupTableReader.findDuplicateIdentifierInfoForItem(
          itemId,
          SKU,
          itemName,
          itemTypesToIgnore,
          variationNamesByIdsInItem,
          normalizedSkusByIdsInItem,
          sellByVariationIdListsByStockByVariationIds
        )

      FOR_VARIATION -> {
        // Edited names and SKUs overwrite the stored values for the same IDs and add new IDs, so
        // the reader sees the item as currently edited.
        variationNamesByIdsInItem.putAll(variationNamesByIds)
        normalizedSkusByIdsInItem.putAll(normalizedSkusToValidateByIds)
        // Only the edited SKUs are passed as identifiers to check, while the merged maps give the
        // reader the item's full current state.
        itemVariationLookupTableReader.findDuplicateIdentifierInfoForNormalizedIdentifiers(
            ArrayList(normalizedSkusToValidateByIds.values),
            SKU,
            itemId,
            itemName,
            itemTypesToIgnore,
            variationNamesByIdsInItem,
            normalizedSkusByIdsInItem,
            sellByVariationIdListsByStockByVariationIds
          )
      }
    }
  }

  /**
   * Set and cleared by the Mortar scope callbacks below; the group validate method checks it
   * before doing anything.
   */
  private var isInScope = false

  override fun onEnterScope(scope: MortarScope) {
    isInScope = true
  }

  override fun onExitScope() {
    isInScope = false
    // Disposing of the pending lookups here means a lookup that finishes after the scope exits
    // publishes nothing.
    disposables.clear()
  }
}
