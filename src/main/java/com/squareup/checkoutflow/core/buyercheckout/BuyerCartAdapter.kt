/*
 * Displays buyer cart lines in a RecyclerView and builds each row in code, with one text view for
 * the name and quantity and one for the price. update diffs the new list against the shown one, so
 * only changed rows are rebound.
 */
package com.squareup.checkoutflow.core.buyercheckout

import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.squareup.comms.protos.seller.DisplayItem

/** The buyer cart's lines: one row per [DisplayItem], with its name, quantity and price. */
internal class BuyerCartAdapter : RecyclerView.Adapter<CartItemViewHolder>() {
  private var items: List<DisplayItem> = emptyList()

  fun update(newItems: List<DisplayItem>) {
    // The diff is computed against the old list before it is replaced, and the updates are
    // dispatched afterwards. This way the adapter already reports the new size when the
    // RecyclerView applies them.
    val diff = DiffUtil.calculateDiff(BuyerCartDiff(items, newItems))
    items = newItems
    diff.dispatchUpdatesTo(this)
  }

  override fun getItemCount(): Int = items.size

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): CartItemViewHolder {
    // A row is a name on the start side and a price on the end side.
    val row = LinearLayout(parent.context).apply {
      orientation = LinearLayout.HORIZONTAL
      layoutParams = RecyclerView.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
    }
    val name = TextView(parent.context)
    // Width 0 with weight 1 lets the name fill the space that the price, sized to its text,
    // leaves.
    row.addView(name, LinearLayout.LayoutParams(0, WRAP_CONTENT, 1f))
    val price = TextView(parent.context)
    row.addView(price, LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT))
    return CartItemViewHolder(row, name, price)
  }

  override fun onBindViewHolder(
    holder: CartItemViewHolder,
    position: Int
  ) = holder.bind(items[position])
}

/** Lines are the same when their client ids match, and unchanged when the whole item is equal. */
internal class BuyerCartDiff(
  private val oldItems: List<DisplayItem>,
  private val newItems: List<DisplayItem>
) : DiffUtil.Callback() {
  override fun getOldListSize(): Int = oldItems.size

  override fun getNewListSize(): Int = newItems.size

  override fun areItemsTheSame(
    oldItemPosition: Int,
    newItemPosition: Int
  ): Boolean {
    val oldItem = oldItems[oldItemPosition]
    val newItem = newItems[newItemPosition]
    // Lines with a client id match by id alone, and lines without one match only if they are
    // equal. E.g. an item with id a whose quantity goes from 1 to 2 is the same line with changed
    // contents, so it is rebound in place.
    return if (oldItem.client_id != null) oldItem.client_id == newItem.client_id else oldItem == newItem
  }

  override fun areContentsTheSame(
    oldItemPosition: Int,
    newItemPosition: Int
  ): Boolean = oldItems[oldItemPosition] == newItems[newItemPosition]
}

internal class CartItemViewHolder(
  view: View,
  private val name: TextView,
  private val price: TextView
) : RecyclerView.ViewHolder(view) {

  fun bind(item: DisplayItem) {
    // A missing quantity counts as 1. E.g. the name Tea with quantity 3 shows "Tea × 3", while
    // quantity 1 or a missing quantity shows just "Tea".
    val quantity = item.quantity ?: 1
    name.text = if (quantity > 1) "${item.name.orEmpty()} \u00d7 $quantity" else item.name.orEmpty()
    price.text = item.price.orEmpty()
  }
}
