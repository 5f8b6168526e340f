package com.squareup.ui.buyer.receipt

/** The bill receipt workflow keeps no data: all it shows comes from its props. */
object BillReceiptState
