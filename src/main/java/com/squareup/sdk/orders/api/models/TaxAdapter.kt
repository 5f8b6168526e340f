/*
 * Wraps an order line item tax proto as the SDK's Tax model and reads each property from the proto
 * on every access. Enum properties map back by matching each SDK constant's protoEnum. copy builds
 * a new proto and adapter, so the wrapped proto is never changed. Equality and hashing go by the
 * wrapped proto alone.
 */
package com.squareup.sdk.orders.api.models

/** @suppress */
internal class TaxAdapter(
  private val backingProto: com.squareup.orders.model.Order.LineItem.Tax
) : Tax {
  /**
   * Throws NullPointerException when the proto carries no uid.
   */
  override val uid: String
    get() = backingProto.uid!!
  override val catalogObjectId: String?
    get() = backingProto.catalog_object_id
  override val catalogObjectVersion: Long?
    get() = backingProto.catalog_version
  override val name: String?
    get() = backingProto.name
  override val percentage: String?
    get() = backingProto.percentage
  override val appliedMoney: Money?
    get() = backingProto.applied_money?.let { MoneyAdapter(it) }

  // An unset enum reads as the proto's default: no scope, the subtotal phase, an additive tax.
  override val scope: Tax.Scope
    get() = Tax.Scope.values().first {
      // first throws NoSuchElementException if no Tax.Scope constant carries the proto's value;
      // the same holds for the two enums below.
      it.protoEnum == (backingProto.scope ?: com.squareup.orders.model.Order.LineItem.Tax.Scope.OTHER_TAX_SCOPE)
    }
  override val calculationPhase: Tax.CalculationPhase
    get() = Tax.CalculationPhase.values().first {
      it.protoEnum == (
        backingProto.calculation_phase
          ?: com.squareup.orders.model.Order.LineItem.Tax.TaxCalculationPhaseScope.TaxCalculationPhase.TAX_SUBTOTAL_PHASE
        )
    }
  override val type: Tax.Type
    get() = Tax.Type.values().first { it.protoEnum == (backingProto.type ?: com.squareup.orders.model.Order.LineItem.Tax.Type.ADDITIVE) }

  /**
   * The copy keeps the uid, catalog id and version, scope and applied money of the backing proto.
   * A null name or percentage clears that field in the copy.
   */
  override fun copy(
    name: String?,
    percentage: String?,
    type: Tax.Type,
    calculationPhase: Tax.CalculationPhase
  ): Tax = TaxAdapter(
    backingProto
      .newBuilder()
      .name(name)
      .percentage(percentage)
      .type(type.protoEnum)
      .calculation_phase(calculationPhase.protoEnum)
      .build()
  )

  override fun toProto(): com.squareup.orders.model.Order.LineItem.Tax = backingProto

  override fun toString() = "Orders SDK $backingProto"

  override fun equals(other: Any?): Boolean =
    other is TaxAdapter && backingProto == other.backingProto

  override fun hashCode() = backingProto.hashCode()
}
