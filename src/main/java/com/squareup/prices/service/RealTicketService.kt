/*
 * Reprices each dirty split state in a cold flow that runs only when collected. For each id, the
 * state's order is rejoined, searched for discounts, cleared of the cart discounts marked for
 * removal and given the automatic discounts. An updated foster state is then emitted. Taxes are
 * searched and their blocks applied. If discounts or taxes changed anything, the re-exploded order
 * is emitted as the state's replacement, followed by a state change event.
 */
package com.squareup.prices.service

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.payment.Orders
import com.squareup.prices.PricingEngineService
import com.squareup.prices.toDiscountResult
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

@ContributesBinding(scope = ActivityScope::class)
class RealTicketService @Inject constructor(
  private val pricingEngineService: PricingEngineService
) : TicketService {

  override fun repriceTickets(
    fosterState: FosterStateData,
    dirtyStateIds: Set<String>,
    splitStatesMap: Map<String, SplitStateData>
  ): Flow<TicketUpdateEvent> = flow {
    for (stateId in dirtyStateIds) {
      // getValue throws if a dirty id is missing, so every id in dirtyStateIds must be a key of
      // splitStatesMap.
      val stateData = splitStatesMap.getValue(stateId)
      val state = stateData.order
      val itemizedOrder = Orders.rejoinExplodedItems(state)

      val discountSearchResult = pricingEngineService.searchDiscounts(itemizedOrder)
      // Without a discount engine result the state is skipped entirely: no events are emitted for
      // it and taxes are not searched.
      val discountResults = discountSearchResult.discountEngineServiceResult ?: continue

      // Remove the cart discounts that the discount search marked for removal.
      discountResults.cartDiscountsToRemove.forEach { discount ->
        itemizedOrder.manuallyRemoveDiscountFromAllItems(discount.id)
      }

      // Apply all auto discounts and wait for an result object showing which items have changed.
      val discountResult =
        itemizedOrder.applyDiscountResult(discountSearchResult.toDiscountResult())

      // Catch-up Foster with any generated items that resulted from the auto discounts
      val updatedFosterState = fosterState.update(discountResult)
      // Emitted for every state that got a discount result, even when nothing changed.
      emit(TicketUpdateEvent.FosterStateChangeEvent(updatedFosterState))

      val taxSearchResult = pricingEngineService.searchTaxes(itemizedOrder)
      val anyCartDiscountRemoved = discountResults.cartDiscountsToRemove.isNotEmpty()
      val autoDiscountModified = anyCartDiscountRemoved ||
        discountResult.anyChanged()

      // A missing tax engine result counts as no tax change.
      val taxBlockApplySuccessful = taxSearchResult.taxEngineResult?.let {
        val tempBlockResult = itemizedOrder.applyTaxBlocks(it.blocks)
        return@let tempBlockResult.taxesChanged || tempBlockResult.itemsSplit
      } ?: false

      if (autoDiscountModified || taxBlockApplySuccessful) {
        emit(
          TicketUpdateEvent.SplitStateMapChangeEvent(
            stateId,
            SplitStateData(
              // The split state keeps its items exploded again.
              Orders.explodeStackedItems(itemizedOrder),
              stateData.ordinal,
              stateData.viewIndex
            )
          )
        )
        // Carries the state data read before repricing, not the rebuilt SplitStateData.
        emit(TicketUpdateEvent.StateChangeEvent(stateData))
      }
    }
  }
}
