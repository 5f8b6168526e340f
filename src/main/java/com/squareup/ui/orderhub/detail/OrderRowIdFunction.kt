package com.squareup.ui.orderhub.detail

/**
 * Returns the ID of a Cycler row: the hash of the order id for order rows, and the row's own
 * hash for any other row.
 */
internal object OrderRowIdFunction : (OrderDetailRow) -> Long {
  override fun invoke(row: OrderDetailRow) : Long {
    // Orders without an id all get ID 0, and distinct ids may hash alike.
    return if(row is OrderDetailRow.OrderRow){
      (row.order.id?.hashCode() ?: 0).toLong()
    }else{
      row.hashCode().toLong()
    }
  }
}
