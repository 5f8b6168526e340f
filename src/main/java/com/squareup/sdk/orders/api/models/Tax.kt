package com.squareup.sdk.orders.api.models

import com.squareup.sdk.orders.api.models.utils.OrdersSdkModel
import com.squareup.sdk.orders.api.models.utils.Unique

/**
 * Represents a tax that applies to a line item.
 */
interface Tax : OrdersSdkModel<com.squareup.orders.model.Order.LineItem.Tax> {
  
  /**
   * A unique ID for this object, used to identify the line when its a caller does partial reporting
   * when nothing has changed.
   */
  @Unique
  abstract val uid: String
  
  /**
   * The tax's object ID within the catalog.
   * Don't include this field if the tax is an ad hoc tax.
   */
  abstract val catalogObjectId: String?
  
  /**
   * The version of the catalog object. Don't include this field if the tax is an ad
   * hoc tax.
   */
  abstract val catalogObjectVersion: Long?
  
  /**
   * Tax name. This is a human-readable string that identifies the tax and is displayed for your
   * reference only. We recommend that you use a name that is unique and useful when viewing reports.
   *
   * This field is required for **ad hoc** taxes, which are created by setting this name
   * and optional percentage.
   *
   * If the tax is based on a CatalogTax object, this field will be a copy of the name of that
   * object.
   */
  abstract val name: String?
  
  /**
   * Tax percentage, as a numeric string. It can be one or more numbers followed by a %.
   * For example, 7% (##.### format) or 7.53%.
   * This field is required for **ad hoc** taxes.
   */
  abstract val percentage: String?
  
  /**
   * The amount of money applied by the tax, either as a percentage of
   * [LineItem.baseMoney] or the [percentage] field.
   */
  abstract val appliedMoney: Money?
  
  /** Whether the tax is applied to the line item, or at the [Order] level. */
  abstract val scope: Scope
  
  /**
   * The phase of the tax relative to other taxes and adjustments.
   */
  abstract val calculationPhase: CalculationPhase
  
  /** Tax type. */
  abstract val type: Type
  
  /** A copy function, which lets the user change any field of the original instance. */
  abstract fun copy(
    name: String? = this.name,
    percentage: String? = this.percentage,
    type: Type = this.type,
    calculationPhase: CalculationPhase = this.calculationPhase
  ): Tax
  
  /** Whether the tax is applied to the line item, or at the [Order] level. */
  @Suppress("unused") // public api
  enum class Scope(val protoEnum: com.squareup.orders.model.Order.LineItem.Tax.Scope) {
    /** This value is unused. */
    OTHER_TAX_SCOPE(com.squareup.orders.model.Order.LineItem.Tax.Scope.OTHER_TAX_SCOPE),

    /** Applied to line item gross amounts (see [LineItem.grossSalesMoney]). */
    LINE_ITEM(com.squareup.orders.model.Order.LineItem.Tax.Scope.LINE_ITEM),

    /** Apply to order total amounts. */
    ORDER(com.squareup.orders.model.Order.LineItem.Tax.Scope.ORDER),
  }
  
  /**
   * The phase of the tax relative to other taxes and adjustments.
   */
  @Suppress("unused") // public api
  enum class CalculationPhase(
    val protoEnum: com.squareup.orders.model.Order.LineItem.Tax.TaxCalculationPhaseScope.TaxCalculationPhase
  ) {
    /** Unused. */
    DO_NOT_USE(
      com.squareup.orders.model.Order.LineItem.Tax.TaxCalculationPhaseScope.TaxCalculationPhase
        .DO_NOT_USE
    ),
    /**
     * Additive tax calculation when accumulating order subtotals.
     */
    TAX_SUBTOTAL_PHASE(
      com.squareup.orders.model.Order.LineItem.Tax.TaxCalculationPhaseScope.TaxCalculationPhase
        .TAX_SUBTOTAL_PHASE
    ),
    /**
     * Inclusive tax calculation when accumulating order totals.
     */
    TAX_TOTAL_PHASE(
      com.squareup.orders.model.Order.LineItem.Tax.TaxCalculationPhaseScope.TaxCalculationPhase
        .TAX_TOTAL_PHASE
    )
  }
  
  /**
   * Each constant carries its proto counterpart in protoEnum, and TaxFactoryImpl writes that value
   * into the built proto. The mapping therefore goes by this argument, not by constant name or
   * declaration order. Adding a constant needs a matching proto value passed here. Unlike name or
   * percentage, type is non-null on the interface, so every Tax exposes one of these three values.
   */
  @Suppress("unused") // public api
  /** Tax type. */
  enum class Type(val protoEnum: com.squareup.orders.model.Order.LineItem.Tax.Type) {
    /** Used for return types when a field type is not supported in an earlier API version. */
    UNKNOWN_TAX(com.squareup.orders.model.Order.LineItem.Tax.Type.UNKNOWN_TAX),
    /** Amount added to the price. */
    ADDITIVE(com.squareup.orders.model.Order.LineItem.Tax.Type.ADDITIVE),
    /** Amount contained within the price. */
    INCLUSIVE(com.squareup.orders.model.Order.LineItem.Tax.Type.INCLUSIVE),
  }

  /**
   * Gives the line item tax proto behind this model. TaxFactoryImpl.createFromProto takes that
   * same proto type, so a proto taken from one Tax can be wrapped again through the factory.
   * Whether it is the original instance or a rebuilt one depends on the implementation.
   */
  override fun toProto(): com.squareup.orders.model.Order.LineItem.Tax
}
