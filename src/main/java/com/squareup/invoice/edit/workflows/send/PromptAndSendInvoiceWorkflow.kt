package com.squareup.invoice.edit.workflows.send

import com.squareup.protos.client.invoice.DeliveryMethod

/**
 * True only for SMS delivery whose payer phone exactly matches a blocked entry. An empty list
 * always gives false.
 */
internal fun PromptAndSendInvoiceProps.isPayerOptedOut(): Boolean =
  blockedSmsRecipients.any { it == invoice.payer.buyer_phone_number } &&
    invoice.delivery_method == DeliveryMethod.SMS

/**
 * Updates go out only when re-editing a sent or shared single invoice, and never for manually
 * shared ones.
 */
internal fun PromptAndSendInvoiceProps.canSendUpdatesToPayer(): Boolean =
  editInvoiceContext.isEditingNonDraftSentOrSharedSingleInvoice() &&
    invoice.delivery_method != DeliveryMethod.SHARE_MANUALLY
