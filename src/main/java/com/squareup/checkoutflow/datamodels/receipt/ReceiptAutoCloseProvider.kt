package com.squareup.checkoutflow.datamodels.receipt

/** Whether the receipt and checkout complete steps may end without a choice from the buyer. */
interface ReceiptAutoCloseProvider {
  /** True when a tap anywhere (or the screen's timeout) ends the step. */
  fun canAutoClose(): Boolean
}
