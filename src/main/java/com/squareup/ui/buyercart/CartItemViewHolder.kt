package com.squareup.ui.buyercart

import android.view.View
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.core.widget.TextViewCompat
import com.squareup.ui.buyercart.BuyerCartAdapterItem.AbstractBuyerCartItem

/**
 * Holder of a cart item row: the item's name, quantity and price, and the names of the discounts
 * applied to it. [bind] takes only [AbstractBuyerCartItem]s.
 */
abstract class CartItemViewHolder(itemView: View) : BuyerCartViewHolder(itemView) {
  protected val name: TextView = itemView.findViewById(R.id.item_name)
  protected val quantity: TextView = itemView.findViewById(R.id.item_quantity)
  protected val price: TextView = itemView.findViewById(R.id.item_price)
  protected val discounts: TextView = itemView.findViewById(R.id.per_item_discounts)

  override fun bind(item: BuyerCartAdapterItem) {
    item as AbstractBuyerCartItem
    val displayItem = item.displayItem
    name.text = displayItem.name
    price.text = displayItem.price
    quantity.text = item.quantity
    quantity.visibility = if (item.quantity.isEmpty()) View.GONE else View.VISIBLE
    val discountNames = displayItem.discounts.mapNotNull { it.name }
    discounts.text = discountNames.joinToString("\n")
    discounts.visibility = if (discountNames.isEmpty()) View.GONE else View.VISIBLE
  }

  /** A row of the buyer display's cart; a changed row shows its highlight bar. */
  class BranCartItemViewHolder(itemView: View) : CartItemViewHolder(itemView) {
    private val highlight: View = itemView.findViewById(R.id.cart_diff_highlight)

    override fun bind(item: BuyerCartAdapterItem) {
      super.bind(item)
      item as AbstractBuyerCartItem.BranCartItem
      highlight.visibility = if (item.showDiffHighlight) View.VISIBLE else View.INVISIBLE
    }
  }

  /** A row of the buyer cart; its quantity and discounts take [labelStyle]. */
  class BuyerCartItemViewHolder(
    itemView: View,
    @StyleRes labelStyle: Int
  ) : CartItemViewHolder(itemView) {
    init {
      TextViewCompat.setTextAppearance(quantity, labelStyle)
      TextViewCompat.setTextAppearance(discounts, labelStyle)
    }
  }
}
