package com.squareup.checkoutflow.receipt

/** Prints the paper receipts the receipt screen offers. */
interface PaperReceiptSender {
  /** Whether a receipt printer is ready. */
  fun supportsPaper(): Boolean

  /** Whether a formal receipt can be printed. */
  fun supportsFormalPaper(): Boolean

  /** Prints the receipt the buyer asked for. */
  fun maybePrintReceipt(printedReceiptData: PrintedReceiptData?)

  /** Prints the formal receipt the buyer asked for. */
  fun maybePrintFormalReceipt(printedReceiptData: PrintedReceiptData?)

  /** Prints the receipt on its own when the payment allows it, before the buyer chooses. */
  fun maybeAutoPrintReceipt(printedReceiptData: PrintedReceiptData?)
}
