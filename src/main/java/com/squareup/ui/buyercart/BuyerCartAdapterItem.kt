/*
 * Models each row of the buyer cart list as a sealed set of items, each giving a layout resource
 * id for the view type and an id for the row. Header and footer rows use a layout resource for
 * both values. Section headers and cart items hash the display item's client_id instead, so rows
 * built from the same display item share an id.
 */
package com.squareup.ui.buyercart

import com.squareup.comms.protos.seller.DisplayItem

/**
 * An Adapter item represents row items in a given list. Used to set up the view type etc
 */
sealed class BuyerCartAdapterItem {
  abstract val layoutId: Int
  abstract val id: Int

  data class BuyerCartHeader(
    internal val total: String,
    override val layoutId: Int
  ) : BuyerCartAdapterItem() {
    /**
     * Fixed to the header layout whatever layoutId is passed in, so every BuyerCartHeader gets the
     * same id.
     */
    override val id: Int = R.layout.buyer_cart_list_header
  }

  data class BranCartFooter(
    internal val total: String
  ) : BuyerCartAdapterItem() {
    override val layoutId: Int = R.layout.bran_cart_list_footer
    override val id: Int = R.layout.bran_cart_list_footer
  }

  data class BranCartHeader(
    internal val total: String,
    internal val isOffline: Boolean,
    internal val qrCodeEnabled: Boolean,
    @JvmField internal val transactionType: TransactionType,
    internal val supportsEmvOffline: Boolean
  ) : BuyerCartAdapterItem() {
    override val layoutId: Int = R.layout.bran_cart_list_header
    override val id: Int = R.layout.bran_cart_list_header
    enum class TransactionType { PURCHASE, REFUND, EVEN_EXCHANGE }
  }

  data class BranSectionHeader(
    val displayItem: DisplayItem
  ) : BuyerCartAdapterItem() {
    override val layoutId: Int = R.layout.bran_cart_section_header
    /**
     * Throws NullPointerException when client_id is null; two sections built from one display item
     * get equal ids.
     */
    override val id: Int = displayItem.client_id!!.hashCode()
    val label = displayItem.name
  }

  /**
   * The private constructor lets only the two nested data classes extend this; each overrides both
   * properties so they join its data-class equality.
   */
  sealed class AbstractBuyerCartItem private constructor(
    open val displayItem: DisplayItem,
    open val quantity: String
  ): BuyerCartAdapterItem() {

    /**
     * Recomputed on each read rather than stored; throws when client_id is null.
     */
    override val id: Int
      get() = displayItem.client_id!!.hashCode()

    data class BranCartItem(
      override val displayItem: DisplayItem,
      override val quantity: String,
      val showDiffHighlight: Boolean
    ) : AbstractBuyerCartItem(displayItem, quantity) {
      override val layoutId: Int = R.layout.bran_cart_list_item
    }

    /**
     * Unlike BranCartItem, the layout comes from the caller.
     */
    data class BuyerCartItem(
      override val displayItem: DisplayItem,
      override val quantity: String,
      override val layoutId: Int
    ) : AbstractBuyerCartItem(displayItem, quantity)
  }

}
