/*
 * Drives the duplicate-SKU result screen and reports how it ended. showDuplicateSkuResult pushes
 * the screen and stores the lookup list in a state relay. The screen's selection or back callback
 * pops the screen, publishes a terminal state, and then resets the relay to NotStarted.
 * variationsWithDuplicateSku turns each Started state into catalog-backed rows with unit
 * abbreviations. variationSelection turns each terminal state into an optional selection. The
 * callbacks are expected only after showDuplicateSkuResult has been called.
 */
package com.squareup.sku

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.api.items.Item
import com.squareup.cogs.Cogs
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.quantity.UnitDisplayData
import com.squareup.shared.catalog.Catalog.Local
import com.squareup.shared.catalog.connectv2.models.CatalogMeasurementUnit
import com.squareup.shared.catalog.models.CatalogItemVariation
import com.squareup.shared.catalog.synthetictables.ItemVariationLookupTableReader.IdentifierLookupInfo
import com.squareup.sku.DuplicateSkuResultController.VariationInfo
import com.squareup.sku.DuplicateSkuResultController.VariationSelection
import com.squareup.sku.RealDuplicateSkuResultController.State.FinishedWithoutSelection
import com.squareup.sku.RealDuplicateSkuResultController.State.Started
import com.squareup.sku.RealDuplicateSkuResultController.State.VariationSelectedAndThenFinish
import com.squareup.util.Optional
import com.squareup.util.Res
import flow.Flow
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Provider

@SingleIn(ActivityScope::class)
class RealDuplicateSkuResultController @Inject constructor(
  private val flow: Flow,
  private val cogsProvider: Provider<Cogs>,
  private val res: Res
) : DuplicateSkuResultController {
  /**
   * The relay hands its latest value to each new subscriber. Starting at NotStarted means neither
   * stream emits until the screen is shown.
   */
  private val state: BehaviorRelay<State> = BehaviorRelay.createDefault<State>(
      State.NotStarted
  )

  override fun showDuplicateSkuResult(
    variationsWithDuplicateSku: List<IdentifierLookupInfo>
  ) {
    flow.set(DuplicateSkuResultScreen.INSTANCE)
    // Because the relay replays its latest value, a subscriber that arrives after this call still
    // receives Started.
    state.accept(Started(variationsWithDuplicateSku))
  }

  override fun onVariationSelectedOnDuplicateSkuResultScreen(
    itemName: String,
    itemId: String,
    variationId: String,
    type: Item.Type
  ) {
    flow.goBack()
    state.accept(
        VariationSelectedAndThenFinish(itemName, itemId, variationId, type)
    )
    // The reset comes right after the terminal state. Only observers already subscribed to
    // variationSelection see the selection; later subscribers get NotStarted, which is filtered
    // out.
    cleanUp()
  }

  override fun onBackPressedOnDuplicateSkuResultScreen() {
    flow.goBack()
    state.accept(FinishedWithoutSelection)
    cleanUp()
  }

  /**
   * Emits a present value for a selection and an empty value for a back press. No other states
   * reach the mapping.
   */
  override fun variationSelection(): Observable<Optional<VariationSelection>> {
    return state
        .filter { it !is Started && it != State.NotStarted }
        .map {
          when (it) {
            is VariationSelectedAndThenFinish -> Optional.of(
                VariationSelection(
                    it.itemName,
                    it.itemId,
                    it.variationId,
                    it.type
                )
            )
            State.FinishedWithoutSelection -> Optional.empty<VariationSelection>()
            else -> error("Unexpected state: $it")
          }
        }
  }

  override fun variationsWithDuplicateSku(): Observable<List<VariationInfo>> {
    return state.filter { it is Started }
        .switchMapSingle<List<VariationInfo>> {
      when (it) {
        is Started ->
          variationInfosFromVariationLookUps(it.variationsWithDuplicateSku)
        else -> error("Unexpected state: $it")
      }
    }
  }

  private fun variationInfosFromVariationLookUps(
    variationLookUps: List<IdentifierLookupInfo>
  ): Single<List<VariationInfo>> {
    // The variation lookup and the unit lookup both run against the same catalog handle.
    return cogsProvider.get().asSingle<List<VariationInfo>> { cogs ->
      val variationById = findItemVariations(cogs, variationLookUps)
      val unitsById = findMeasurementUnitsForVariations(cogs, variationById.values.toSet())
      // Output keeps the order and length of the input list, one row per lookup, duplicates
      // included.
      variationLookUps.map { lookupInfo: IdentifierLookupInfo ->
        val unit = variationById[lookupInfo.variationId]?.let { unitsById[it.catalogMeasurementUnitToken] }
        val unitDisplayData = UnitDisplayData.fromCatalogMeasurementUnit(res, unit)
        VariationInfo(
            lookupInfo.identifierType,
            lookupInfo.identifier,
            lookupInfo.itemId,
            lookupInfo.variationId,
            lookupInfo.itemName,
            lookupInfo.variationName,
            lookupInfo.variationPrice,
            lookupInfo.type,
            lookupInfo.variationOrdinal,
            lookupInfo.isSingleVariation,
            unitDisplayData.unitAbbreviation
        )
      }
    }
  }

  /**
   * Returns variations keyed by id. Null or empty ids are never queried, so ids not found are
   * simply absent from the map.
   */
  private fun findItemVariations(
    cogs: Local,
    identifierLookUpInfo: List<IdentifierLookupInfo>
  ): Map<String, CatalogItemVariation> {
    val variationIds = identifierLookUpInfo.map { it.variationId }
    return cogs.findObjectsByIds(
        CatalogItemVariation::class.java,
        variationIds.filter { !(it.isNullOrEmpty()) }.toSet()
    )
  }

  private fun findMeasurementUnitsForVariations(
    cogs: Local,
    variations: Set<CatalogItemVariation>
  ): Map<String, CatalogMeasurementUnit> {
    // Variations without a unit token yield null or empty tokens. These are filtered out and the
    // rest de-duplicated before the query.
    val unitTokens = variations.map { it.catalogMeasurementUnitToken }
    val units = cogs.findCatalogConnectV2Objects(
        CatalogMeasurementUnit::class.java,
        unitTokens.filter { !(it.isNullOrEmpty()) }.distinct()
    )
    // Keying by unit id lets the token stored on a variation index into this map directly.
    return units.associateBy { it.id }
  }

  private fun cleanUp() {
    state.accept(State.NotStarted)
  }

  sealed class State {
    /**
     *  Initial state
     */
    object NotStarted : State()

    /**
     *  The result screen is shown and waits for a variation to be selected or for back to be
     *  pressed, which ends in VariationSelectedAndThenFinish or FinishedWithoutSelection.
     */
    data class Started(val variationsWithDuplicateSku: List<IdentifierLookupInfo>) : State()

    /**
     * A variation was selected on the result screen.
     */
    data class VariationSelectedAndThenFinish(
      val itemName: String,
      val itemId: String,
      val variationId: String,
      val type: Item.Type
    ) : State()

    /**
     * The result screen was left without a selection.
     */
    object FinishedWithoutSelection : State()
  }
}
