package com.squareup.sdk.orders.converter

import com.squareup.api.items.CalculationPhase
import com.squareup.api.items.Fee
import com.squareup.api.items.MerchantCatalogObjectReference
import com.squareup.money.v2.toMoneyV1
import com.squareup.money.v2.toMoneyV2
import com.squareup.orders.model.Order
import com.squareup.orders.model.Order.LineItem.Tax.TaxCalculationPhaseScope.TaxCalculationPhase
import com.squareup.protos.client.bills.FeeLineItem
import com.squareup.sdk.orders.converter.carttoorder.extensions.nullIfEmpty
import com.squareup.sdk.orders.converter.carttoorder.extensions.toSingleUid
import com.squareup.sdk.orders.converter.ordertocart.extensions.toIdPair

/** The uid of the order tax a fee line item applies: its catalog fee id, else its own id. */
internal fun FeeLineItem.taxUid(): String? =
  write_only_backing_details?.fee?.id ?: fee_line_item_id_pair?.toSingleUid()

/**
 * One application of a tax to a line item or a service charge. Null for a fee line item that was
 * deleted or whose tax the rollups don't hold, which the order then doesn't apply.
 */
fun FeeLineItem.convertToOrderLineItemAppliedTax(
  conversionRollups: CartConversionRollups,
  keypath: Path
): ConversionResult<Order.LineItem.AppliedTax>? {
  if (write_only_deleted == true) return null
  val taxUid = taxUid()?.takeIf { conversionRollups.hasTax(it) } ?: return null
  val appliedTax = Order.LineItem.AppliedTax.Builder()
    .uid(fee_line_item_id_pair?.toSingleUid())
    .tax_uid(taxUid)
    .applied_money(amounts?.applied_money?.toMoneyV2())
    .build()
  return ConversionResult(appliedTax, getApplicationLostData(keypath))
}

/** The tax a fee line item stands for, applying [appliedMoney] in all. */
internal fun FeeLineItem.convertToOrderTax(
  appliedMoney: com.squareup.protos.common.Money?,
  scope: Order.LineItem.Tax.Scope,
  keypath: Path
): ConversionResult<Order.LineItem.Tax> {
  val fee = write_only_backing_details?.fee
  val display = read_only_display_details
  val cartPhase = fee?.calculation_phase ?: display?.calculation_phase
  val inclusionType = fee?.inclusion_type ?: display?.inclusion_type
  val tax = Order.LineItem.Tax.Builder()
    .uid(taxUid())
    .catalog_object_id(fee?.catalog_object_reference?.catalog_object_token)
    .catalog_version(fee?.catalog_object_reference?.version)
    .name(fee?.name ?: display?.name)
    .percentage(fee?.percentage ?: display?.percentage)
    .type(
      when (inclusionType) {
        Fee.InclusionType.ADDITIVE -> Order.LineItem.Tax.Type.ADDITIVE
        Fee.InclusionType.INCLUSIVE -> Order.LineItem.Tax.Type.INCLUSIVE
        null -> null
      }
    )
    .calculation_phase(cartPhase?.toOrderTaxCalculationPhase())
    .applied_money(appliedMoney?.toMoneyV2())
    .scope(scope)
    .build()
  val lostData = listOfNotNull(
    cartPhase?.takeIf { it.toOrderTaxCalculationPhase() == null }?.let { Path("calculation_phase") },
    fee?.amount?.let { Path("write_only_backing_details", "fee", "amount") },
    fee?.fee_type_id?.let { Path("write_only_backing_details", "fee", "fee_type_id") },
    fee?.fee_type_name?.let { Path("write_only_backing_details", "fee", "fee_type_name") },
    fee?.applies_to_custom_amounts?.let { Path("write_only_backing_details", "fee", "applies_to_custom_amounts") },
    fee?.applies_to_product_set?.let { Path("write_only_backing_details", "fee", "applies_to_product_set") },
    display?.tax_type_id?.let { Path("read_only_display_details", "tax_type_id") },
    display?.tax_type_name?.let { Path("read_only_display_details", "tax_type_name") },
    display?.tax_type_number?.let { Path("read_only_display_details", "tax_type_number") }
  ).map { BillToOrderLostData(keypath + it) }
  return ConversionResult(tax, lostData)
}

private fun FeeLineItem.getApplicationLostData(keypath: Path): List<BillToOrderLostData> =
  listOfNotNull(
    application_method?.let { Path("application_method") },
    amounts?.applied_to_money?.let { Path("amounts", "applied_to_money") },
    amounts?.after_application_total_money?.let { Path("amounts", "after_application_total_money") }
  ).map { BillToOrderLostData(keypath + it) }

private fun CalculationPhase.toOrderTaxCalculationPhase(): TaxCalculationPhase? = when (this) {
  CalculationPhase.FEE_SUBTOTAL_PHASE -> TaxCalculationPhase.TAX_SUBTOTAL_PHASE
  CalculationPhase.FEE_TOTAL_PHASE -> TaxCalculationPhase.TAX_TOTAL_PHASE
  else -> null
}

private fun TaxCalculationPhase.toCartCalculationPhase(): CalculationPhase? = when (this) {
  TaxCalculationPhase.TAX_SUBTOTAL_PHASE -> CalculationPhase.FEE_SUBTOTAL_PHASE
  TaxCalculationPhase.TAX_TOTAL_PHASE -> CalculationPhase.FEE_TOTAL_PHASE
  TaxCalculationPhase.DO_NOT_USE -> null
}

private fun Order.LineItem.Tax.Type.toInclusionType(): Fee.InclusionType? = when (this) {
  Order.LineItem.Tax.Type.ADDITIVE -> Fee.InclusionType.ADDITIVE
  Order.LineItem.Tax.Type.INCLUSIVE -> Fee.InclusionType.INCLUSIVE
  Order.LineItem.Tax.Type.UNKNOWN_TAX -> null
}

/** The catalog fee a tax of the order stands for. */
private fun catalogFee(
  uid: String?,
  name: String?,
  percentage: String?,
  type: Order.LineItem.Tax.Type?,
  calculationPhase: TaxCalculationPhase?,
  catalogObjectId: String?,
  catalogVersion: Long?
): Fee? = Fee.Builder()
  .id(uid)
  .name(name)
  .percentage(percentage)
  .adjustment_type(Fee.AdjustmentType.TAX)
  .inclusion_type(type?.toInclusionType())
  .calculation_phase(calculationPhase?.toCartCalculationPhase())
  .catalog_object_reference(
    MerchantCatalogObjectReference.Builder()
      .catalog_object_token(catalogObjectId)
      .version(catalogVersion)
      .build()
      .nullIfEmpty()
  )
  .build()
  .nullIfEmpty()

private fun feeLineItem(
  uid: String?,
  appliedMoney: com.squareup.protos.connect.v2.common.Money?,
  fee: Fee?
): FeeLineItem = FeeLineItem.Builder()
  .fee_line_item_id_pair(uid.toIdPair())
  .amounts(FeeLineItem.Amounts.Builder().applied_money(appliedMoney?.toMoneyV1()).build().nullIfEmpty())
  .write_only_backing_details(FeeLineItem.BackingDetails.Builder().fee(fee).build().nullIfEmpty())
  .build()

/** A tax of the order as the cart-wide fee line item, applying the tax's whole amount. */
fun Order.LineItem.Tax.getFeeLineItem(): FeeLineItem =
  feeLineItem(
    uid,
    applied_money,
    catalogFee(uid, name, percentage, type, calculation_phase, catalog_object_id, catalog_version)
  )

/**
 * One application of a tax of [order] as the fee line item of a line item or a service charge.
 * Throws IllegalStateException when the order has no tax with the applied uid.
 */
fun Order.LineItem.AppliedTax.getFeeLineItem(order: Order): FeeLineItem {
  val tax = checkNotNull(order.taxes.firstOrNull { it.uid == tax_uid }) {
    "Applied tax $uid names a tax the order doesn't hold: $tax_uid"
  }
  return feeLineItem(
    uid,
    applied_money,
    catalogFee(tax.uid, tax.name, tax.percentage, tax.type, tax.calculation_phase, tax.catalog_object_id, tax.catalog_version)
  )
}

/**
 * One application of a tax to something returned: the tax is looked up among the return's taxes,
 * then among the order's.
 */
fun Order.LineItem.AppliedTax.getFeeLineItem(order: Order, orderReturn: Order.Return): FeeLineItem {
  val returnTax = orderReturn.return_taxes.firstOrNull { it.uid == tax_uid } ?: return getFeeLineItem(order)
  return feeLineItem(uid, applied_money, returnTax.getCatalogFee())
}

/** A tax given back in a return as the fee line item of the cart's returned items. */
fun Order.ReturnTax.getFeeLineItem(): FeeLineItem = feeLineItem(uid, applied_money, getCatalogFee())

private fun Order.ReturnTax.getCatalogFee(): Fee? =
  catalogFee(uid, name, percentage, type, null, catalog_object_id, catalog_version)

/** A tax of a returned cart, as the order's return keeps it. */
fun Order.LineItem.Tax.toReturnTax(): Order.ReturnTax = Order.ReturnTax.Builder()
  .uid(uid)
  .catalog_object_id(catalog_object_id)
  .catalog_version(catalog_version)
  .name(name)
  .type(type)
  .percentage(percentage)
  .applied_money(applied_money)
  .scope(scope)
  .build()
