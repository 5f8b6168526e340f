package com.squareup.payment

import com.squareup.checkout.Cart
import com.squareup.checkout.CartItem
import com.squareup.checkout.Tax
import com.squareup.protos.client.IdPair
import com.squareup.protos.client.bills.SurchargeLineItem
import com.squareup.shared.cart.models.ClientServerIds
import com.squareup.shared.tax.engine.TaxEngineResult
import com.squareup.shared.tax.engine.rules.TaxApplicationBlock
import java.math.BigDecimal

/** Puts the tax engine's answer (blocks of quantity, each with its taxes) onto a cart's items. */
object TaxBlockHelper {
  @JvmStatic fun toClientServerIds(idPair: IdPair): ClientServerIds =
    ClientServerIds(idPair.client_id, idPair.server_id)

  /**
   * Each item the blocks name gets the taxes of its blocks as its rule-based taxes; an item whose
   * taxes the merchant has not edited also gets them as its applied taxes. An item whose blocks
   * carry different taxes is split along the blocks (by offset), the first part keeping the
   * item's ids. Taxes missing from [availableTaxes] are skipped.
   */
  @JvmStatic fun applyTaxBlocks(
    cartBuilder: Cart.Builder,
    blocks: Map<ClientServerIds, List<TaxApplicationBlock>>,
    availableTaxes: Map<String, Tax>,
    ticketId: String?
  ): ApplyTaxBlocksResult {
    var itemsSplit = false
    var taxesChanged = false
    val items = cartBuilder.itemsListIterator()
    while (items.hasNext()) {
      val item = items.next()
      val itemBlocks = blocks[toClientServerIds(item.idPair)]
      if (itemBlocks.isNullOrEmpty()) continue
      val sorted = itemBlocks.sortedBy { it.offset }
      val sameTaxes = sorted.all { it.taxIds == sorted[0].taxIds }
      if (sameTaxes || sorted.size == 1) {
        val updated = withTaxes(item, sorted[0].taxIds, availableTaxes)
        if (updated.appliedTaxes.keys != item.appliedTaxes.keys) taxesChanged = true
        items.set(updated)
        continue
      }
      // Differing taxes: one part per block, the last one taking what the blocks leave.
      itemsSplit = true
      var remaining = item.quantity
      sorted.forEachIndexed { index, block ->
        val quantity = if (index == sorted.lastIndex) remaining else block.quantity.min(remaining)
        if (quantity.compareTo(BigDecimal.ZERO) <= 0) return@forEachIndexed
        remaining = remaining.subtract(quantity)
        if (index == 0) {
          items.set(withTaxes(item.buildUpon().quantity(quantity).build(), block.taxIds, availableTaxes))
        } else {
          items.add(withTaxes(Order.splitItem(item, quantity), block.taxIds, availableTaxes))
        }
      }
      taxesChanged = true
    }
    return ApplyTaxBlocksResult(itemsSplit, taxesChanged)
  }

  /**
   * The surcharges of [order] that the tax engine's surcharge blocks name, keyed by their line
   * items, each with the taxes of its blocks that [order]'s available taxes hold. Taxes the
   * surcharge blocklists are left out.
   */
  @JvmStatic fun toSurchargeLineItemTaxMap(
    result: TaxEngineResult,
    order: Order
  ): Map<SurchargeLineItem, List<Tax>> {
    val blocks = result.surchargeBlocks
    val taxesBySurcharge = LinkedHashMap<SurchargeLineItem, List<Tax>>()
    for (surcharge in Orders.getAllSurcharges(order)) {
      val surchargeBlocks = blocks[toClientServerIds(surcharge.idPair)] ?: continue
      val blocklisted = surcharge.pricingEngineState?.blocklisted_tax_ids.orEmpty()
      val taxIds = surchargeBlocks.flatMap { it.taxIds.orEmpty() }.distinct()
        .filter { it !in blocklisted }
      taxesBySurcharge[surcharge.lineItem] = taxIds.mapNotNull { order.availableTaxes[it] }
    }
    return taxesBySurcharge
  }

  private fun withTaxes(
    item: CartItem,
    taxIds: Set<String>?,
    availableTaxes: Map<String, Tax>
  ): CartItem {
    val taxes = LinkedHashMap<String, Tax>()
    for (id in taxIds.orEmpty()) {
      if (id in item.blocklistedTaxes) continue
      availableTaxes[id]?.let { taxes[id] = it }
    }
    val builder = item.buildUpon().ruleBasedTaxes(taxes)
    if (item.merchantEditedTaxIds.isNullOrEmpty()) builder.appliedTaxes(taxes)
    return builder.build()
  }
}
