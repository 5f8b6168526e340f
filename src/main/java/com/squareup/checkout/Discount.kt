package com.squareup.checkout

import com.squareup.api.items.CalculationPhase
import com.squareup.protos.client.IdPair
import com.squareup.protos.client.bills.ApplicationScope
import com.squareup.protos.client.bills.DiscountLineItem
import com.squareup.protos.client.coupons.Coupon
import com.squareup.protos.common.Money
import com.squareup.server.payment.value.ItemizedAdjustment
import com.squareup.shared.catalog.models.CatalogDiscount
import com.squareup.util.ISO8601Dates
import com.squareup.util.Numbers
import com.squareup.util.Objects
import com.squareup.util.Percentage
import java.util.Date
import com.squareup.api.items.Discount as CatalogDiscountProto

/**
 * A discount applied to a cart or its items: a catalog discount, a comp or a coupon, with the scope
 * it applies at.
 *
 * [id] keys the discount in a cart. It is the catalog id, unless the discount was applied with its
 * own application id (the discount-application-id setting), in which case [catalogId] keeps the
 * catalog id and one catalog discount can be applied more than once.
 */
class Discount private constructor(builder: Builder) : Adjustment(builder) {

  /** Where the discount applies: the whole cart, one itemization, or each unit of one. */
  enum class Scope(
    val atItemScope: Boolean,
    val applicationScope: ApplicationScope
  ) {
    CART(false, ApplicationScope.CART_LEVEL),
    ITEMIZATION(true, ApplicationScope.ITEMIZATION_LEVEL),
    ITEMIZATION_PER_QUANTITY(true, ApplicationScope.ITEMIZATION_LEVEL_PER_QUANTITY)
  }

  /** Which cart items a coupon can match. */
  sealed class Matches {
    /** Items whose variation token is one of [itemVariationIds]. */
    data class Items(val itemVariationIds: List<String>) : Matches()

    /** Items whose category token is one of [categoryIds]. */
    data class Categories(val categoryIds: List<String>) : Matches()

    object AllItems : Matches()
  }

  @JvmField val applicationMethod: CatalogDiscountProto.ApplicationMethod
  val scope: Scope

  /** True for a discount on the whole cart rather than on one item. */
  val isCartScopeDiscount: Boolean
    get() = scope == Scope.CART
  val catalogId: String
  val couponToken: String?
  val couponReason: Coupon.Reason?
  /** The scope of the coupon's reward; ITEM coupons go on one item only. */
  private val couponScope: com.squareup.protos.client.coupons.Scope?
  /** Set on discounts read back from a saved cart (an open ticket). */
  val recalledFromTicket: Boolean
  /** The catalog discount as it was applied. */
  private val discountProto: CatalogDiscountProto?

  init {
    applicationMethod = builder.applicationMethod
    scope = builder.scope
    catalogId = builder.catalogId ?: id
    couponToken = builder.couponToken
    couponReason = builder.couponReason
    couponScope = builder.couponScope
    recalledFromTicket = builder.recalledFromTicket
    discountProto = builder.discountProto
  }

  val isCoupon: Boolean
    get() = couponToken != null

  val isComp: Boolean
    get() = applicationMethod == CatalogDiscountProto.ApplicationMethod.COMP

  /** An amount discount takes money off; the others take a percentage. */
  val isAmountDiscount: Boolean
    get() = percentage == null

  /** An amount discount on the whole cart. */
  val isCartScopeAmountDiscount: Boolean
    get() = isCartScopeDiscount && isAmountDiscount

  /** Coupons whose reward is for one item are matched to a single item of the cart. */
  fun canOnlyBeAppliedToOneItem(): Boolean =
    isCoupon && couponScope == com.squareup.protos.client.coupons.Scope.ITEM

  /**
   * Whether this discount may go on [item]: a live line (not voided, comped or a gift card) that
   * has not had this discount taken off by hand.
   */
  fun isItemEligible(item: CartItem): Boolean =
    !item.isVoided && !item.isComped && !item.isGiftCard && id !in item.blacklistedDiscounts

  /** Amount discounts at item scope take their amount off each item they are on. */
  fun canBeAppliedPerItem(): Boolean = isAmountDiscount && scope.atItemScope

  override fun amountAppliesPerItemQuantity(): Boolean =
    scope == Scope.ITEMIZATION_PER_QUANTITY

  /** The catalog discount proto, rebuilt from this discount's values. */
  fun asDiscountProto(): CatalogDiscountProto {
    val builder = discountProto?.newBuilder() ?: CatalogDiscountProto.Builder()
    return builder
        .id(catalogId)
        .name(name)
        .percentage(percentage?.toString())
        .amount(amount)
        .application_method(applicationMethod)
        .modify_tax_basis(taxBasis)
        .maximum_amount(maxAmount)
        .build()
  }

  /**
   * The line item that records [applied] for this discount. With application ids, the line item
   * keeps [id] so that the same discount is found again when the cart is read back.
   */
  @JvmOverloads
  fun buildDiscountLineItem(
    applied: Money?,
    discountApplicationIdEnabled: Boolean,
    isPricingRule: Boolean = false
  ): DiscountLineItem {
    val builder = DiscountLineItem.Builder()
        .discount_line_item_id_pair(idPair)
        .created_at(ISO8601Dates.tryBuildISO8601Date(createdAt))
        .application_scope(scope.applicationScope)
        .application_method(
            if (isPricingRule) DiscountLineItem.ApplicationMethod.PRICING_RULE
            else DiscountLineItem.ApplicationMethod.MANUAL
        )
        .discount_quantity(quantity?.toPlainString())
        .write_only_backing_details(
            DiscountLineItem.BackingDetails.Builder()
                .discount(asDiscountProto())
                .build()
        )
    if (discountApplicationIdEnabled) {
      builder.discount_application_id(id)
    }
    if (applied != null) {
      builder.amounts(DiscountLineItem.Amounts.Builder().applied_money(applied).build())
    }
    return builder.build()
  }

  override fun asRequestAdjustment(
    collected: Money?,
    itemizedAdjustments: List<ItemizedAdjustment>?
  ): com.squareup.server.payment.value.Adjustment =
    com.squareup.server.payment.value.Adjustment(
        catalogId, "discount", null, collected, phase?.value ?: 0, inclusionType, name,
        percentage, amount, itemizedAdjustments, couponToken
    )

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (!super.equals(other)) return false
    other as Discount
    return scope == other.scope &&
        applicationMethod == other.applicationMethod &&
        Objects.equal(catalogId, other.catalogId) &&
        Objects.equal(couponToken, other.couponToken)
  }

  override fun hashCode(): Int = Objects.hashCode(super.hashCode(), scope, catalogId, couponToken)

  override fun toString(): String =
    "Discount{id='$id', catalogId='$catalogId', name='$name', percentage=$percentage, " +
        "amount=$amount, scope=$scope, applicationMethod=$applicationMethod, " +
        "couponToken=$couponToken, recalledFromTicket=$recalledFromTicket}"

  class Builder() : Adjustment.Builder<Builder>() {
    internal var applicationMethod: CatalogDiscountProto.ApplicationMethod =
      CatalogDiscountProto.DEFAULT_APPLICATION_METHOD
    internal var scope: Scope = Scope.CART
    internal var catalogId: String? = null
    internal var couponToken: String? = null
    internal var couponReason: Coupon.Reason? = null
    internal var couponScope: com.squareup.protos.client.coupons.Scope? = null
    internal var recalledFromTicket: Boolean = false
    internal var discountProto: CatalogDiscountProto? = null

    /** A discount of the catalog. A variable one gets its value set on this builder. */
    constructor(catalogDiscount: CatalogDiscount) : this() {
      fromProto(catalogDiscount.`object`())
    }

    /** A copy of [discount], to change. */
    constructor(discount: Discount) : this() {
      id(discount.id)
      name(discount.name)
      percentage(discount.percentage)
      amount(discount.amount)
      maxAmount(discount.maxAmount)
      inclusionType(discount.inclusionType)
      phase(discount.phase)
      priority(discount.priority)
      taxBasis(discount.taxBasis)
      quantity(discount.quantity)
      enabled(discount.enabled)
      idPair(discount.idPair)
      createdAt(discount.createdAt)
      applicationMethod = discount.applicationMethod
      scope = discount.scope
      catalogId = discount.catalogId
      couponToken = discount.couponToken
      couponReason = discount.couponReason
      couponScope = discount.couponScope
      recalledFromTicket = discount.recalledFromTicket
      discountProto = discount.discountProto
    }

    /**
     * The discount a coupon gives. With application ids the coupon id keys the discount, so two
     * coupons for one catalog discount can both be applied.
     */
    constructor(coupon: Coupon, discountApplicationIdEnabled: Boolean) : this() {
      fromProto(coupon.discount)
      couponToken = coupon.coupon_id
      couponReason = coupon.reason
      couponScope = coupon.reward?.scope
      if (discountApplicationIdEnabled && coupon.coupon_id != null) {
        id(coupon.coupon_id)
      }
      scope = if (couponScope == com.squareup.protos.client.coupons.Scope.ITEM) {
        Scope.ITEMIZATION
      } else {
        Scope.CART
      }
    }

    internal fun fromProto(proto: CatalogDiscountProto) {
      discountProto = proto
      id(proto.id)
      catalogId = proto.id
      name(proto.name)
      percentage(Numbers.parsePercentage(proto.percentage, null))
      amount(proto.amount)
      maxAmount(proto.maximum_amount)
      taxBasis(proto.modify_tax_basis ?: CatalogDiscountProto.DEFAULT_MODIFY_TAX_BASIS)
      applicationMethod =
        proto.application_method ?: CatalogDiscountProto.DEFAULT_APPLICATION_METHOD
    }

    fun scope(scope: Scope): Builder {
      this.scope = scope
      return this
    }

    fun catalogId(catalogId: String?): Builder {
      this.catalogId = catalogId
      return this
    }

    fun recalledFromTicket(recalledFromTicket: Boolean): Builder {
      this.recalledFromTicket = recalledFromTicket
      return this
    }

    /** A percentage discount goes in the percentage phase, an amount discount after it. */
    fun build(): Discount {
      if (phase == null) {
        phase(
            if (percentage != null) CalculationPhase.DISCOUNT_PERCENTAGE_PHASE
            else CalculationPhase.DISCOUNT_AMOUNT_PHASE
        )
      }
      return Discount(this)
    }
  }

  companion object {
    @JvmStatic
    fun applicationScopeToScope(applicationScope: ApplicationScope): Scope =
      when (applicationScope) {
        ApplicationScope.ITEMIZATION_LEVEL -> Scope.ITEMIZATION
        ApplicationScope.ITEMIZATION_LEVEL_PER_QUANTITY -> Scope.ITEMIZATION_PER_QUANTITY
        else -> Scope.CART
      }

    /**
     * A discount from the display details the server sends back with a bill. It keeps only what
     * those details say: id, name and percentage (or, without one, the applied money).
     */
    @JvmStatic
    fun fromReadOnlyLineItem(lineItem: DiscountLineItem): Discount {
      val details = lineItem.read_only_display_details
      val percentage: Percentage? = Numbers.parsePercentage(details.percentage, null)
      return Builder()
          .id(details.cogs_object_id)
          .name(details.name)
          .percentage(percentage)
          .amount(if (percentage == null) lineItem.amounts?.applied_money else null)
          .idPair(lineItem.discount_line_item_id_pair)
          .scope(lineItem.application_scope?.let { applicationScopeToScope(it) } ?: Scope.CART)
          .also {
            it.applicationMethod =
              details.application_method ?: CatalogDiscountProto.DEFAULT_APPLICATION_METHOD
          }
          .build()
    }

    /**
     * A discount from a line item that the app wrote (a saved cart). A variable discount takes the
     * value its configuration holds. [variationId], the variation of the item the discount is on,
     * does not change the discount.
     */
    @JvmStatic
    fun fromWritableLineItem(
      lineItem: DiscountLineItem,
      recalledFromTicket: Boolean,
      @Suppress("UNUSED_PARAMETER") variationId: String?
    ): Discount {
      val proto = lineItem.write_only_backing_details.discount
      val builder = Builder()
      builder.fromProto(proto)
      lineItem.configuration?.let { configuration ->
        if (configuration.variable_percentage != null) {
          builder.percentage(Numbers.parsePercentage(configuration.variable_percentage, null))
        }
        if (configuration.variable_amount_money != null) {
          builder.amount(configuration.variable_amount_money)
        }
      }
      lineItem.discount_application_id?.let { builder.id(it) }
      lineItem.application_scope?.let { builder.scope(applicationScopeToScope(it)) }
      lineItem.discount_quantity?.let { builder.quantity(it.toBigDecimal()) }
      val created: Date? = lineItem.created_at?.let { com.squareup.util.Times.tryParseIso8601Date(it.date_string) }
      return builder
          .idPair(lineItem.discount_line_item_id_pair ?: IdPair(null, java.util.UUID.randomUUID().toString()))
          .createdAt(created)
          .recalledFromTicket(recalledFromTicket)
          .build()
    }
  }
}
