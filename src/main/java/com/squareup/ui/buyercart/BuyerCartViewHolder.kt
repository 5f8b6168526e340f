/*
 * Binds buyer cart list entries to RecyclerView rows. Each nested holder looks up its TextViews
 * once, when it is constructed, and bind copies fields from one BuyerCartAdapterItem subtype into
 * them. bind casts the item, so the adapter must pair each holder with the matching item type, or
 * a ClassCastException is thrown. Because holders are reused across items, bind sets every piece
 * of view state that it varies.
 */
package com.squareup.ui.buyercart

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.squareup.ui.buyercart.BuyerCartAdapterItem.BranCartFooter
import com.squareup.ui.buyercart.BuyerCartAdapterItem.BranCartHeader
import com.squareup.ui.buyercart.BuyerCartAdapterItem.BranCartHeader.TransactionType.EVEN_EXCHANGE
import com.squareup.ui.buyercart.BuyerCartAdapterItem.BranCartHeader.TransactionType.PURCHASE
import com.squareup.ui.buyercart.BuyerCartAdapterItem.BranCartHeader.TransactionType.REFUND
import com.squareup.ui.buyercart.BuyerCartAdapterItem.BranSectionHeader
import com.squareup.ui.buyercart.BuyerCartAdapterItem.BuyerCartHeader

abstract class BuyerCartViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

  abstract fun bind(item: BuyerCartAdapterItem)

  class BuyerCartHeaderViewHolder(itemView: View) : BuyerCartViewHolder(itemView) {
    val total: TextView = itemView.findViewById(R.id.total)

    override fun bind(item: BuyerCartAdapterItem) {
      item as BuyerCartHeader
      total.text = item.total
    }
  }

  class BranCartHeaderViewHolder(itemView: View) : BuyerCartViewHolder(itemView) {
    val total: TextView = itemView.findViewById(R.id.total)
    val title: TextView = itemView.findViewById(R.id.cart_title)

    override fun bind(item: BuyerCartAdapterItem) {
      item as BranCartHeader

      total.text = item.total

      val context = itemView.context
      val colorRefund = ContextCompat.getColor(
          context, R.color.title_color_refund
      )
      val colorPurchase = ContextCompat.getColor(
          context, R.color.title_color_purchase
      )
      val colorDefault = ContextCompat.getColor(
          context, R.color.title_color_default
      )
      // Refunds and even exchanges color both the title and the total with the refund color and
      // show a title. Purchases reset the total to the default color, because a reused holder may
      // still carry the refund color.
      when (item.transactionType) {
        REFUND -> {
          title.setTextColor(colorRefund)
          total.setTextColor(colorRefund)
          title.setText(
              com.squareup.proto_utilities.R.string.refund_string
          )
          title.visibility = View.VISIBLE
        }
        EVEN_EXCHANGE -> {
          title.setTextColor(colorRefund)
          total.setTextColor(colorRefund)
          title.setText(R.string.buyer_cart_title_exchange_even)
          title.visibility = View.VISIBLE
        }
        PURCHASE -> {
          total.setTextColor(colorDefault)
          // The offline title appears only when the device is offline and EMV offline is not
          // supported. An offline device that supports EMV offline shows no title.
          if (item.isOffline && !item.supportsEmvOffline) {
            title.setTextColor(colorPurchase)
            title.setText(R.string.buyer_cart_title_offline)
            title.visibility = View.VISIBLE
          } else {
            // INVISIBLE rather than GONE keeps the title's space, so the row's layout is the same
            // whether or not a title is shown.
            title.visibility = View.INVISIBLE
          }
        }
      }
    }
  }

  class BranCartFooterViewHolder(itemView: View) : BuyerCartViewHolder(itemView) {
    var total: TextView = itemView.findViewById(R.id.price)

    override fun bind(item: BuyerCartAdapterItem) {
      item as BranCartFooter
      total.text = item.total
    }
  }

  class BranSectionHeaderViewHolder(itemView: View) : BuyerCartViewHolder(itemView) {
    val label: TextView = itemView.findViewById(R.id.section_title)

    override fun bind(item: BuyerCartAdapterItem) {
      item as BranSectionHeader
      label.text = item.label
    }
  }
}
