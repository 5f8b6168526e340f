package com.squareup.ui.orderhub.inventory

import com.squareup.billhistory.model.BillHistory
import com.squareup.cogs.Cogs
import com.squareup.protos.client.BatchAdjustVariationInventoryRequest
import com.squareup.protos.client.BatchAdjustVariationInventoryResponse
import com.squareup.protos.client.InventoryAdjustment
import com.squareup.protos.client.InventoryAdjustmentReason
import com.squareup.protos.client.InventoryAdjustmentReason.CANCELED_SALE
import com.squareup.protos.client.InventoryAdjustmentReason.RETURNED
import com.squareup.protos.client.bills.Cart.ReturnLineItems.ReturnItemization
import com.squareup.receiving.SuccessOrFailure
import com.squareup.receiving.SuccessOrFailure.HandleSuccess
import com.squareup.sdk.orders.api.models.Order
import com.squareup.server.inventory.InventoryService
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature
import com.squareup.shared.catalog.models.CatalogItemVariation
import com.squareup.ui.orderhub.util.modelextensions.billServerToken
import com.squareup.util.BigDecimals
import io.reactivex.Single
import java.math.BigDecimal
import javax.inject.Inject

class OrderHubInventoryService @Inject constructor(
  private val inventoryService: InventoryService,
  private val cogs: Cogs,
  private val features: Features
) {

  /**
   * Increments inventory for the variation ids that make up item ids in [selectedItemQuantities]
   * for the order. Inventory is only adjusted if the item has a variation which is tracking
   */
  fun issueInventoryAdjustmentRequest(
    order: Order,
    returnBill: BillHistory? = null,
    selectedItemQuantities: Map<String, BigDecimal>,
    isRestock: Boolean,
    idempotencyKey: String
  ): Single<SuccessOrFailure<BatchAdjustVariationInventoryResponse>> {
    // When the feature is off, neither the catalog nor the server is called, and callers get an
    // empty response wrapped as a success.
    if (!features.isEnabled(Feature.ADJUST_INVENTORY_AFTER_ORDER_CANCELATION)) {
      return Single.just(FAKE_SUCCESS)
    }
    // fetch the variation to find out if it is tracking
    return cogs.asSingle {
      // Only variations found in the catalog end up in the tracking map. Ids missing from it count
      // as tracked, via trackingInventory.
      it.findObjectsByIds(
          CatalogItemVariation::class.java, order.catalogVariationIds()
      )
    }
        .flatMap {
          issueInventoryAdjustmentRequest(
              order,
              returnBill,
              selectedItemQuantities,
              catalogVariationTracking = it.mapValues { (_, variation) ->
                variation.isInventoryTracked
              },
              isRestock,
              idempotencyKey
          )
        }
  }

  private fun issueInventoryAdjustmentRequest(
    order: Order,
    returnBill: BillHistory? = null,
    selectedItemQuantities: Map<String, BigDecimal>,
    catalogVariationTracking: Map<String, Boolean>,
    isRestock: Boolean,
    idempotencyKey: String
  ): Single<SuccessOrFailure<BatchAdjustVariationInventoryResponse>> {
    // Generate a map of catalog ID to quantity.
    val quantityPerCatalogId = selectedItemQuantities.quantitiesByCatalogId(order)

    // Restocks send no bill token for the remainder. Canceled sales link the remainder to the
    // order's bill.
    val reason = if (isRestock) RETURNED else CANCELED_SALE

    // Collect the adjustments into a collection.
    val adjustments = mutableListOf<InventoryAdjustment>()

    // Special case for returning line items:
    //
    // The refunded quantities of the return bill are adjusted with the return bill's server
    // token and subtracted from the selected quantities; the rest uses the bill token as usual.
    val returnItemizations = returnBill?.cart?.return_line_items
        ?.flatMap { returnLineItem -> returnLineItem.return_itemization } ?: listOf()
    returnItemizations
        .filter { returnItemization ->
          BigDecimals.greaterThan(returnItemization.refundedQuantity, BigDecimal.ZERO) && returnItemization.catalogVariationId != null
        }
        .forEach { returnItemization ->
          val refundedQuantity = returnItemization.refundedQuantity
          // Cannot throw, because the filter above dropped null ids. The getter is re-read, so a
          // smart cast is not available.
          val catalogId = requireNotNull(returnItemization.catalogVariationId)
          // The refunded quantity is only sent for tracked variations, but it is subtracted below
          // whether or not the variation is tracked.
          if (catalogId.trackingInventory(catalogVariationTracking)) {
            adjustments += buildInventoryAdjustment(
                catalogVariationId = catalogId,
                unitToken = order.locationId!!,
                quantity = refundedQuantity,
                reason = reason,
                refundBillServerToken = requireNotNull(returnBill).id.id.server_id,
                billServerToken = null
            )
          }
          // Refunded quantities are taken off the selected ones so units are not adjusted twice.
          // For example, 3 selected and 2 refunded sends 2 against the refund bill and 1 against
          // the order. If 5 were refunded, the remainder is -2 and the positive filter drops it.
          // Variations that were not selected are left untouched.
          quantityPerCatalogId[catalogId]
              ?.let {
                quantityPerCatalogId[catalogId] = it.subtract(refundedQuantity)
              }
        }

    // Keep the positive remaining quantities that belong to variations tracking inventory
    quantityPerCatalogId.filterValues { quantity ->
      BigDecimals.greaterThan(quantity, BigDecimal.ZERO)
    }
        .filterKeys { catalogVariationId ->
          catalogVariationId.trackingInventory(catalogVariationTracking)
        }
        .forEach { (variationId, quantity) ->
          // the remainder of the order quantities
          adjustments += buildInventoryAdjustment(
              catalogVariationId = variationId,
              unitToken = order.locationId!!,
              quantity = quantity,
              reason = reason,
              refundBillServerToken = null,
              billServerToken = if (isRestock) null else order.billServerToken
          )
        }

    // Do nothing if the collection of adjustments is empty
    if (adjustments.isEmpty()) {
      // No server call is made when nothing is tracked or left over. The caller sees the same
      // empty success as when the feature is off.
      return Single.just(FAKE_SUCCESS)
    }

    // All adjustments go in one batch under the caller's idempotency key.
    val request = BatchAdjustVariationInventoryRequest.Builder()
        .idempotency_token(idempotencyKey)
        .adjustments(adjustments)
        .build()

    return inventoryService.batchAdjust(request)
        .successOrFailure()
  }

  private fun buildInventoryAdjustment(
    catalogVariationId: String,
    unitToken: String,
    quantity: BigDecimal,
    reason: InventoryAdjustmentReason,
    refundBillServerToken: String?,
    billServerToken: String?
  ): InventoryAdjustment = InventoryAdjustment.Builder()
      .variation_token(catalogVariationId)
      .unit_token(unitToken)
      .adjust_quantity_decimal(quantity.toString())
      .reason(reason)
      .refund_bill_server_token(refundBillServerToken)
      .bill_token(billServerToken)
      .build()

  /**
   * Unknown variations are treated as tracked, so a catalog miss still adjusts inventory.
   */
  private fun String.trackingInventory(variations: Map<String, Boolean>): Boolean {
    return variations[this] ?: true // Default to true if variation is not present in the map
  }

  /**
   * Returns the catalog variation ids of the line items in the order.
   *
   * Line items without a catalog object id are skipped.
   */
  private fun Order.catalogVariationIds(): Set<String> = lineItems
      .mapNotNull { lineItem -> lineItem.catalogObjectId }
      .toSet()

  /**
   * @return a map of variation ids to quantities given the selected item quantities and the order
   */
  private fun Map<String, BigDecimal>.quantitiesByCatalogId(
    order: Order
  ): MutableMap<String, BigDecimal> {
    // Selected uids whose line item lacks a uid or a catalog object id are dropped here.
    val catalogIdsByLineItemUid = order.catalogVariationIdsByLineItemUid()
    return this
        .filterKeys { lineItemUid ->
          catalogIdsByLineItemUid.containsKey(lineItemUid)
        }
        .entries
        .groupBy({ (lineItemUid, _) ->
          catalogIdsByLineItemUid.getValue(lineItemUid)
        }, { (_, quantity) -> quantity })
        .mapValues { (_, quantities) -> quantities.fold(BigDecimal.ZERO, BigDecimal::add) }
        .toMutableMap()
  }

  private fun Order.catalogVariationIdsByLineItemUid(): Map<String, String> = lineItems
      .mapNotNull { lineItem ->
        val uid = lineItem.uid
        val catalogObjectId = lineItem.catalogObjectId
        if (uid != null && catalogObjectId != null) {
          return@mapNotNull Pair(uid, catalogObjectId)
        }
        return@mapNotNull null
      }
      .toMap()

  /**
   * The itemization quantity is parsed as a decimal, so fractional quantities keep their
   * precision.
   */
  private val ReturnItemization.refundedQuantity: BigDecimal
    get() = itemization.quantity.toBigDecimal()

  /**
   * This is null when any link in the chain is missing. Such itemizations are skipped in the
   * refund step.
   */
  private val ReturnItemization.catalogVariationId: String?
    get() = itemization
        .configuration
        ?.selected_options
        ?.item_variation_details
        ?.write_only_backing_details
        ?.item_variation
        ?.merchant_catalog_object_reference
        ?.catalog_object_token

  companion object {
    /**
     * This is one shared empty response, returned whenever no request is sent.
     */
    private val FAKE_SUCCESS = HandleSuccess(
        BatchAdjustVariationInventoryResponse.Builder().build()
    )
  }
}
