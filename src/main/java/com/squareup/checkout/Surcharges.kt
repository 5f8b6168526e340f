package com.squareup.checkout

import com.squareup.CountryCode
import com.squareup.calc.constants.CalculationPhase
import com.squareup.protos.client.bills.FeeLineItem
import com.squareup.protos.client.bills.SurchargeLineItem
import com.squareup.protos.client.bills.SurchargeLineItem.BackingDetails.BackingType
import com.squareup.protos.common.Money
import com.squareup.util.Percentage
import com.squareup.util.Res
import java.math.BigDecimal

/**
 * A surcharge of an order (a service charge the seller adds, or the auto gratuity), held as the
 * line item the bill carries. Its taxes are the line item's fee lines that are not deleted; a tax
 * taken off is kept as a deleted fee line, so it can be put back.
 */
sealed class Surcharge(
  val lineItem: SurchargeLineItem
) : com.squareup.calc.order.Surcharge {

  /** The catalog surcharge behind the line item, which names and prices it. */
  val catalogSurcharge: com.squareup.api.items.Surcharge?
    get() = lineItem.backing_details?.surcharge

  val name: String?
    get() = catalogSurcharge?.name

  /** The flat amount, or null for a percentage surcharge. */
  val amountMoney: Money?
    get() = catalogSurcharge?.amount

  /** Whether the catalog surcharge is itself taxed. */
  val isTaxable: Boolean
    get() = catalogSurcharge?.taxable == true

  val isDeleted: Boolean
    get() = lineItem.write_only_deleted == true

  /** The line item's ids, the client id naming the surcharge on this device. */
  val idPair: com.squareup.protos.client.IdPair
    get() = lineItem.surcharge_line_item_id_pair

  /** All the fee lines, deleted ones included. */
  val fees: List<FeeLineItem>
    get() = lineItem.fee

  val pricingEngineState: SurchargeLineItem.PricingEngineState?
    get() = lineItem.pricing_engine_state

  /** The amount a bill in history records for this surcharge. */
  val historicalAmount: Money?
    get() = lineItem.amounts?.applied_money

  override fun id(): String =
    lineItem.surcharge_line_item_id_pair?.client_id ?: catalogSurcharge?.id.orEmpty()

  /** The catalog's percent as a rate (10 percent is 0.1), the share of the basis it takes. */
  override fun percentage(): BigDecimal? =
    catalogSurcharge?.percentage?.takeIf { it.isNotBlank() }?.let { BigDecimal(it.trim()).movePointLeft(2) }

  override fun phase(): CalculationPhase {
    val phase = catalogSurcharge?.calculation_phase
        ?: com.squareup.api.items.Surcharge.DEFAULT_CALCULATION_PHASE
    return CalculationPhase.valueOf(phase.name)
  }

  override fun amount(): Long? = amountMoney?.amount

  override fun appliedTaxes(): Map<String, Tax> {
    val taxes = LinkedHashMap<String, Tax>()
    for (fee in lineItem.fee) {
      if (fee.write_only_deleted == true) continue
      val tax = Tax.Builder.from(fee).build()
      taxes[tax.id] = tax
    }
    return taxes
  }

  /** A copy marked deleted. */
  fun setDeleted(): Surcharge = withLineItem(lineItem.newBuilder().write_only_deleted(true).build())

  /** A copy whose taxes with the given ids are taken off (kept as deleted fee lines). */
  fun withoutTaxes(taxIds: Set<String>): Surcharge = withFees { fee ->
    if (fee.taxId() in taxIds) fee.newBuilder().write_only_deleted(true).build() else fee
  }

  /** A copy with the tax of id [taxId], taken off earlier, applied again. */
  fun withReappliedTax(taxId: String): Surcharge = withFees { fee ->
    if (fee.taxId() == taxId && fee.write_only_deleted == true) {
      fee.newBuilder().write_only_deleted(null).build()
    } else {
      fee
    }
  }

  /**
   * The line item a bill sends: [appliedMoney] is the surcharge's amount, [appliedTaxMoneys] the
   * amount each of its taxes came to, by tax id.
   */
  fun toSurchargeLineItem(
    appliedMoney: Money,
    appliedTaxMoneys: Map<String, Money>
  ): SurchargeLineItem {
    val fees = lineItem.fee.map { fee ->
      val taxMoney = appliedTaxMoneys[fee.taxId()]
      if (taxMoney == null) {
        fee
      } else {
        fee.newBuilder()
            .amounts(
                FeeLineItem.Amounts.Builder()
                    .applied_money(taxMoney)
                    .applied_to_money(appliedMoney)
                    .build()
            )
            .build()
      }
    }
    return lineItem.newBuilder()
        .amounts(
            SurchargeLineItem.Amounts.Builder()
                .applied_money(appliedMoney)
                .build()
        )
        .fee(fees)
        .build()
  }

  /** The name shown on the cart ([customerFacing] false) or to the buyer and on receipts. */
  abstract fun formattedName(
    res: Res,
    customerFacing: Boolean,
    countryCode: CountryCode
  ): String

  protected abstract fun withLineItem(lineItem: SurchargeLineItem): Surcharge

  private fun withFees(change: (FeeLineItem) -> FeeLineItem): Surcharge =
    withLineItem(lineItem.newBuilder().fee(lineItem.fee.map(change)).build())

  protected fun percentageText(): String =
    Percentage.fromString(percentage()?.movePointRight(2)?.toPlainString() ?: "0").toString()

  override fun equals(other: Any?): Boolean =
    other is Surcharge && other.javaClass == javaClass && other.lineItem == lineItem

  override fun hashCode(): Int = lineItem.hashCode()

  override fun toString(): String = "${javaClass.simpleName}{id=${id()}, name=$name}"

  /** A service charge the seller adds to the order, by amount or percentage. */
  class CustomSurcharge(
    lineItem: SurchargeLineItem
  ) : Surcharge(lineItem) {
    override fun formattedName(
      res: Res,
      customerFacing: Boolean,
      countryCode: CountryCode
    ): String {
      val name = name
      if (!name.isNullOrBlank()) return name
      return if (percentage() != null) {
        res.phrase(R.string.custom_surcharge_percentage)
            .put("percentage", percentageText())
            .format()
            .toString()
      } else {
        res.getString(R.string.custom_surcharge_amount)
      }
    }

    override fun withLineItem(lineItem: SurchargeLineItem): Surcharge = CustomSurcharge(lineItem)
  }

  /** The gratuity added to the order automatically, a percentage of it. */
  class AutoGratuity(
    lineItem: SurchargeLineItem
  ) : Surcharge(lineItem) {
    override fun formattedName(
      res: Res,
      customerFacing: Boolean,
      countryCode: CountryCode
    ): String {
      val pattern = when {
        countryCode != CountryCode.US -> R.string.service_charge_name
        customerFacing -> R.string.auto_gratuity_name_customer_facing
        else -> R.string.auto_gratuity_name_merchant_facing
      }
      return res.phrase(pattern)
          .put("percentage", percentageText())
          .format()
          .toString()
    }

    /**
     * The receipt's note on the gratuity: for a party of [seatCount] seats, or always applied
     * when the order has no seats.
     */
    fun disclosureText(
      res: Res,
      seatCount: Int,
      countryCode: CountryCode
    ): String {
      val gratuity = countryCode == CountryCode.US
      if (seatCount <= 0) {
        return res.phrase(
            if (gratuity) R.string.auto_gratuity_disclosure_always_applied
            else R.string.service_charge_disclosure_always_applied
        )
            .put("percentage", percentageText())
            .format()
            .toString()
      }
      return res.phrase(
          if (gratuity) R.string.auto_gratuity_disclosure else R.string.service_charge_disclosure
      )
          .put("percentage", percentageText())
          .put("seat_count", seatCount)
          .format()
          .toString()
    }

    override fun withLineItem(lineItem: SurchargeLineItem): Surcharge = AutoGratuity(lineItem)
  }

  companion object {
    /** The surcharge a line item holds: the auto gratuity, or else a custom surcharge. */
    @JvmStatic
    fun fromProto(lineItem: SurchargeLineItem): Surcharge =
      if (lineItem.backing_details?.backing_type == BackingType.AUTO_GRATUITY) {
        AutoGratuity(lineItem)
      } else {
        CustomSurcharge(lineItem)
      }

    /** The surcharges of a bill's line items, by id, in their order. */
    @JvmStatic
    fun fromProto(lineItems: List<SurchargeLineItem>): Map<String, Surcharge> {
      val surcharges = LinkedHashMap<String, Surcharge>()
      for (lineItem in lineItems) {
        val surcharge = fromProto(lineItem)
        surcharges[surcharge.id()] = surcharge
      }
      return surcharges
    }

    /** The live auto gratuity among [surcharges], if any. */
    @JvmStatic
    fun getAutoGratuity(surcharges: Collection<Surcharge>): AutoGratuity? =
      surcharges.firstOrNull { it is AutoGratuity && !it.isDeleted } as AutoGratuity?

    /** The surcharges applied in [phase], in their order. */
    @JvmStatic
    fun withPhase(
      surcharges: List<Surcharge>,
      phase: CalculationPhase
    ): List<Surcharge> = surcharges.filter { it.phase() == phase }
  }
}

private fun FeeLineItem.taxId(): String? = write_only_backing_details?.fee?.id
