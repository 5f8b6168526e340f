/*
 * Converts between cart surcharge line items and order service charges in both directions. Going
 * to the order, the surcharge's fee line items become applied taxes through the shared fee
 * conversion, and surcharge fields without a place in the service charge are recorded as lost
 * data. Going back, the backing type, surcharge id and catalog phase are derived from the service
 * charge, and applied taxes are resolved against the order's taxes.
 */
package com.squareup.sdk.orders.converter

import com.squareup.api.items.CalculationPhase
import com.squareup.api.items.MerchantCatalogObjectReference
import com.squareup.api.items.Surcharge
import com.squareup.money.v2.toDinero
import com.squareup.money.v2.toMoneyV1
import com.squareup.money.v2.toMoneyV2
import com.squareup.orders.model.Order
import com.squareup.protos.client.bills.SurchargeLineItem
import com.squareup.sdk.orders.converter.carttoorder.extensions.nullIfEmpty
import com.squareup.sdk.orders.converter.carttoorder.extensions.toSingleUid
import com.squareup.sdk.orders.converter.ordertocart.extensions.toIdPair

/**
 * A surcharge of the cart as a service charge of the order. Its fee line items become the taxes
 * applied to it, and their applied amounts its total tax.
 */
fun SurchargeLineItem.convertToOrderServiceCharge(
  conversionRollups: CartConversionRollups,
  keyPath: Path
): ConversionResult<Order.ServiceCharge> {
  val surcharge = backing_details?.surcharge
  // Fee line items that are deleted or whose tax the rollups lack are dropped; the others report
  // their lost data under the fee path.
  val (appliedTaxes, appliedTaxesLostData) = fee
    .mapNotNull { it.convertToOrderLineItemAppliedTax(conversionRollups, keyPath + "fee") }
    .decompose()
  // total_tax_money sums the applied money of every fee line item not deleted, including those
  // whose tax the rollups lack and which are therefore absent from applied_taxes.
  val serviceCharge = Order.ServiceCharge.Builder()
    .uid(surcharge_line_item_id_pair?.toSingleUid())
    .name(surcharge?.name)
    .catalog_object_id(surcharge?.catalog_object_reference?.catalog_object_token)
    .catalog_version(surcharge?.catalog_object_reference?.version)
    .percentage(surcharge?.percentage)
    .amount_money(surcharge?.amount?.toMoneyV2())
    .applied_money(amounts?.applied_money?.toMoneyV2())
    .total_money(amounts?.total_money?.toMoneyV2())
    .total_tax_money(
      fee.filter { it.write_only_deleted != true }.map { it.amounts?.applied_money }.sumMoney()?.toMoneyV2()
    )
    .calculation_phase(surcharge?.calculation_phase?.toOrderCalculationPhase())
    .taxable(surcharge?.taxable)
    .type(
      when (surcharge?.type) {
        Surcharge.Type.CUSTOM -> Order.ServiceCharge.Type.CUSTOM
        Surcharge.Type.AUTO_GRATUITY -> Order.ServiceCharge.Type.AUTO_GRATUITY
        null -> null
      }
    )
    .applied_taxes(appliedTaxes)
    .build()
  // A calculation phase is lost only when it has no service-charge counterpart, such as a fee
  // phase. The other fields count whenever non-null, so write_only_deleted set to false is
  // reported too.
  val lostData = listOfNotNull(
    surcharge?.calculation_phase?.takeIf { it.toOrderCalculationPhase() == null }
      ?.let { Path("backing_details", "surcharge", "calculation_phase") },
    surcharge?.calculation_type?.let { Path("backing_details", "surcharge", "calculation_type") },
    backing_details?.backing_type?.let { Path("backing_details", "backing_type") },
    write_only_deleted?.let { Path("write_only_deleted") },
    pricing_engine_state?.let { Path("pricing_engine_state") }
  ).map { BillToOrderLostData(keyPath + it) }
  return ConversionResult(serviceCharge, lostData + appliedTaxesLostData)
}

/**
 * A service charge of the order as a surcharge of the cart. Its applied taxes become fee line items
 * only when it is taxable.
 */
fun Order.ServiceCharge.getCartSurchargeLineItem(order: Order): SurchargeLineItem {
  val serviceCharge = this
  // A service charge without a catalog id is treated as custom: it gets the custom backing type
  // and a derived surcharge id.
  val custom = serviceCharge.catalog_object_id == null
  // The surcharge id is the catalog id, else the uid prefixed with custom-surcharge:, so uid abc
  // gives custom-surcharge:abc; with neither, the id is null. A null taxable becomes false.
  return SurchargeLineItem.Builder()
    .surcharge_line_item_id_pair(serviceCharge.uid.toIdPair())
    .amounts(
      SurchargeLineItem.Amounts.Builder()
        .applied_money(serviceCharge.applied_money?.toMoneyV1())
        .total_money(serviceCharge.total_money?.toMoneyV1())
        .build()
    )
    .backing_details(
      SurchargeLineItem.BackingDetails.Builder()
        .backing_type(
          when {
            // Auto gratuity is checked before custom, so an auto gratuity that has a catalog id
            // still gets the AUTO_GRATUITY backing type.
            serviceCharge.type == Order.ServiceCharge.Type.AUTO_GRATUITY ->
              SurchargeLineItem.BackingDetails.BackingType.AUTO_GRATUITY
            custom -> SurchargeLineItem.BackingDetails.BackingType.CUSTOM_SURCHARGE
            else -> SurchargeLineItem.BackingDetails.BackingType.CATALOG_SURCHARGE
          }
        )
        .surcharge(
          Surcharge.Builder()
            .id(serviceCharge.catalog_object_id ?: serviceCharge.uid?.let { "custom-surcharge:$it" })
            .name(serviceCharge.name)
            .amount(serviceCharge.amount_money?.toDinero())
            .percentage(serviceCharge.percentage)
            .taxable(serviceCharge.taxable == true)
            .calculation_phase(serviceCharge.calculation_phase.toCartCalculationPhase)
            .type(
              if (serviceCharge.type == Order.ServiceCharge.Type.AUTO_GRATUITY) {
                // Every other type, null included, becomes CUSTOM.
                Surcharge.Type.AUTO_GRATUITY
              } else {
                Surcharge.Type.CUSTOM
              }
            )
            .catalog_object_reference(
              MerchantCatalogObjectReference.Builder()
                .catalog_object_token(serviceCharge.catalog_object_id)
                .version(serviceCharge.catalog_version)
                .build()
                .nullIfEmpty()
            )
            .build()
        )
        .build()
    )
    .fee(
      if (serviceCharge.taxable == true) {
        // Each lookup throws IllegalStateException if the order holds no tax with the applied
        // tax_uid.
        serviceCharge.applied_taxes.map { it.getFeeLineItem(order) }
      } else {
        // A null or false taxable drops the applied taxes, even when the service charge lists
        // some.
        emptyList()
      }
    )
    .build()
}

/** The catalog calculation phase of a service charge's phase: surcharges are figured on the subtotal or the total. */
val Order.ServiceCharge.CalculationPhase?.toCartCalculationPhase: CalculationPhase?
  get() = when (this) {
    // Declared on a nullable receiver so a missing phase maps to null; for all three phases it
    // inverts toOrderCalculationPhase below.
    Order.ServiceCharge.CalculationPhase.SUBTOTAL_PHASE -> CalculationPhase.SURCHARGE_PHASE
    Order.ServiceCharge.CalculationPhase.TOTAL_PHASE -> CalculationPhase.SURCHARGE_TOTAL_PHASE
    Order.ServiceCharge.CalculationPhase.SERVICE_CHARGE_CALCULATION_PHASE_DO_NOT_USE ->
      CalculationPhase.SERVICE_CHARGE_CALCULATION_PHASE_DO_NOT_USE
    null -> null
  }

/**
 * Catalog phases other than the three surcharge phases map to null, which the conversion to the
 * order then reports as lost.
 */
private fun CalculationPhase.toOrderCalculationPhase(): Order.ServiceCharge.CalculationPhase? = when (this) {
  CalculationPhase.SURCHARGE_PHASE -> Order.ServiceCharge.CalculationPhase.SUBTOTAL_PHASE
  CalculationPhase.SURCHARGE_TOTAL_PHASE -> Order.ServiceCharge.CalculationPhase.TOTAL_PHASE
  CalculationPhase.SERVICE_CHARGE_CALCULATION_PHASE_DO_NOT_USE ->
    Order.ServiceCharge.CalculationPhase.SERVICE_CHARGE_CALCULATION_PHASE_DO_NOT_USE
  else -> null
}
