/*
 * Turns a Cart proto into row views: each itemization becomes a CartItem, and each row model from
 * the injected factory is inflated and presented through the injected inflater. Discounts with no
 * applied amount, deleted surcharges and a zero tax or tip give no row. Surcharges are split by
 * whether they carry fees. A subtotal row, the sum of the item totals, appears only when some
 * adjustment row exists and a currency is known.
 */
package com.squareup.ui.cart

import android.content.Context
import android.view.ViewGroup
import com.squareup.checkout.CartItem
import com.squareup.checkout.Surcharge
import com.squareup.payment.OrderVariationNames
import com.squareup.protos.client.bills.Cart
import com.squareup.protos.common.Money
import com.squareup.settings.server.Features
import com.squareup.shared.catalog.data.models.CatalogModelCategoryFactory
import com.squareup.util.Res
import javax.inject.Inject

/**
 * Builds the rows of a saved cart (an invoice's, say) as views: its items, then subtotal,
 * discounts, surcharges with and without taxes, taxes, tip and total. Rows with nothing to show
 * are left out.
 */
open class CartEntryViewsFactory @Inject constructor(
  @CartEntryModule.Cart private val cartEntryViewModelFactory: CartEntryViewModelFactory,
  private val res: Res,
  private val features: Features,
  private val inflater: CartEntryViewInflater,
  private val categoryFactory: CatalogModelCategoryFactory
) {

  /** Makes the view of one row. */
  interface CartEntryViewInflater {
    fun inflate(context: Context): CartEntryView

    /** The plain cart row of checkout. */
    class CheckoutCartEntryViewInflater @Inject constructor() : CartEntryViewInflater {
      override fun inflate(context: Context): CartEntryView = CartEntryView(context)
    }
  }

  fun buildCartEntries(
    cart: Cart,
    parent: ViewGroup
  ): CartEntryViews {
    val context = parent.context
    // A cart with no line items is read as an empty one, which gives no item, discount or
    // surcharge rows.
    val lineItems = cart.line_items ?: Cart.LineItems.Builder().build()
    val amounts = cart.amounts
    // The currency comes from the cart's total, or failing that from the first itemization's
    // total; with neither, no subtotal row is made.
    val currency = amounts?.total_money?.currency_code ?: cart.line_items?.itemization
        ?.firstOrNull()?.amounts?.total_money?.currency_code
    val showSeats = features.isEnabled(Features.Feature.CAN_SEE_SEATING)
    // Null when the cart sets no default dining option.
    val cartDiningOption = lineItems.default_dining_option?.let {
      com.squareup.checkout.DiningOption.of(it).name
    }

    val items = lineItems.itemization.map {
      CartItem.Builder()
          .fromCartItemization(
              it, res, OrderVariationNames.INSTANCE, false, emptyList(), categoryFactory
          )
          .build()
    }
    // Item rows show amount and notes and are enabled, with quantity not forced and dragging off;
    // seats show only when the seating feature is on.
    val orderItemViews = items.map {
      view(context, cartEntryViewModelFactory.orderItem(
          it, true, cartDiningOption, false, true, true, false, showSeats
      ))
    }

    // The name comes from the read-only display details, then the backing discount, and is empty
    // if neither has one. Null or zero applied money gives no row: an applied 0 is skipped, while
    // 500 gives a row.
    val discountViews = lineItems.discount.mapNotNull { discount ->
      val name = discount.read_only_display_details?.name
          ?: discount.write_only_backing_details?.discount?.name
      val applied = discount.amounts?.applied_money
      if (applied == null || applied.amount == 0L) null
      else view(context, cartEntryViewModelFactory.discountItem(name.orEmpty(), applied, true))
    }

    val taxedSurchargeViews = mutableListOf<CartEntryView>()
    val nonTaxedSurchargeViews = mutableListOf<CartEntryView>()
    for (lineItem in lineItems.surcharge) {
      // The check compares with true because the flag is nullable, so a surcharge with null counts
      // as not deleted. Surcharges with no applied money are skipped too.
      if (lineItem.write_only_deleted == true) continue
      val surcharge = Surcharge.fromProto(lineItem)
      val applied = lineItem.amounts?.applied_money ?: continue
      val row = view(
          context,
          cartEntryViewModelFactory.autoGratuitySurcharge(surcharge.name.orEmpty(), applied)
      )
      // A surcharge with any fee goes with the taxed rows; one with a null or empty fee list goes
      // with the non-taxed rows.
      if (lineItem.fee.isNullOrEmpty()) nonTaxedSurchargeViews += row else taxedSurchargeViews += row
    }

    val taxViews = amounts?.tax_money.nonZero()?.let {
      listOf(view(context, cartEntryViewModelFactory.taxes(
          com.squareup.transaction.R.string.cart_tax_row, it, true, true
      )))
    } ?: emptyList()

    // Items without a total add 0; totals of 300, 450 and null sum to 750.
    val itemsTotal = items.fold(0L) { sum, item -> sum + (item.total()?.amount ?: 0L) }
    val hasAdjustments = discountViews.isNotEmpty() || taxViews.isNotEmpty() ||
        taxedSurchargeViews.isNotEmpty() || nonTaxedSurchargeViews.isNotEmpty() ||
        amounts?.tip_money.nonZero() != null
    val subTotalView = if (hasAdjustments && currency != null) {
      view(context, cartEntryViewModelFactory.total(
          com.squareup.utilities.R.string.subtotal, Money(itemsTotal, currency), true
      ))
    } else {
      null
    }
    val tipView = amounts?.tip_money.nonZero()?.let {
      view(context, cartEntryViewModelFactory.total(com.squareup.utilities.R.string.tip, it, true))
    }
    // The total row is present whenever the cart's amounts carry total money, even a zero one.
    val totalView = amounts?.total_money?.let {
      view(context, cartEntryViewModelFactory.total(com.squareup.utilities.R.string.total, it, true))
    }

    return CartEntryViews(
        orderItemViews = orderItemViews,
        subTotalView = subTotalView,
        discountViews = discountViews,
        taxedSurchargeViews = taxedSurchargeViews,
        taxViews = taxViews,
        nonTaxedSurchargeViews = nonTaxedSurchargeViews,
        tipView = tipView,
        totalView = totalView
    )
  }

  private fun view(
    context: Context,
    model: CartEntryViewModel
  ): CartEntryView = inflater.inflate(context).apply { present(model) }

  /**
   * A null amount and zero are treated alike: either gives null, so a tax or tip of 0 produces no
   * row.
   */
  private fun Money?.nonZero(): Money? = this?.takeIf { it.amount != null && it.amount != 0L }
}

/** The rows of a cart, by kind, in the order they are shown. */
data class CartEntryViews(
  val orderItemViews: List<CartEntryView>,
  val subTotalView: CartEntryView?,
  val discountViews: List<CartEntryView>,
  val taxedSurchargeViews: List<CartEntryView>,
  val taxViews: List<CartEntryView>,
  val nonTaxedSurchargeViews: List<CartEntryView>,
  val tipView: CartEntryView?,
  val totalView: CartEntryView?
)
