package com.squareup.transactionhistory.pending

/**
 * Where a payment taken offline stands: kept on the device, or sent on to the server and waiting
 * there to be processed. A payment that was taken online has none.
 */
enum class StoreAndForwardState {
  STORED,
  FORWARDED,
}
