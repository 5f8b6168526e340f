package com.squareup.ui.buyer;

/**
 * Marks the buyer flow's screen that tells an invoice was sent or saved instead of paid.
 */
public interface InInvoiceSentSavedScreen {
}
