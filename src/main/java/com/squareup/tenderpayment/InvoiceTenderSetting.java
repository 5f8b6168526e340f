package com.squareup.tenderpayment;

/** Whether an invoice may be offered as a tender in the payment types. */
public interface InvoiceTenderSetting {
  boolean canUseInvoiceAsTender();
}
