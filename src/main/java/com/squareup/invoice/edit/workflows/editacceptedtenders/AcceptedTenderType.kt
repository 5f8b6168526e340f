/*
 * Enumerates the three payment methods an invoice can accept.
 */
package com.squareup.invoice.edit.workflows.editacceptedtenders

enum class AcceptedTenderType {
  CARD,
  BANK_TRANSFER,
  GIFT_CARD,
}
