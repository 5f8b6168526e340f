/*
 * Picks the title and optional detail text for the checkout-complete screen from the buyer's
 * receipt choice. An order-notification opt-in overrides everything else. Otherwise the SMS
 * marketing outcome decides, and only when there was no SMS marketing does the receipt type choose
 * the text. All text is localized for buyerLocale, except the digital receipt destination, which
 * is shown as fixed text.
 */
package com.squareup.checkoutflow.receipt

import com.squareup.checkout.R
import com.squareup.checkoutflow.core.complete.CheckoutCompleteProps
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelection.DeclineReceipt
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelection.DigitalReceipt
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelection.FormalPaperReceipt
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelection.PaperReceipt
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelectionMade.SmsMarketingResult.NO_SMS_MARKETING
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelectionMade.SmsMarketingResult.SMS_MARKETING_ACCEPTED
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelectionMade.SmsMarketingResult.SMS_MARKETING_ALREADY_ACCEPTED
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelectionMade.SmsMarketingResult.SMS_MARKETING_DECLINED
import com.squareup.text.LocaleTextModel
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.ResourceString
import java.util.Locale
import javax.inject.Inject
import com.squareup.checkoutflow.receipt.impl.R as ImplR

/**
 * The class has no fields, so one instance can serve any number of calls with no shared state.
 */
internal class RealCheckoutCompleteGlyphData @Inject constructor() : CheckoutCompleteGlyphData {
  override fun getCheckoutCompleteGlyphData(
    buyerLocale: Locale,
    receiptSelectionMade: ReceiptResult.ReceiptSelectionMade
  ): CheckoutCompleteProps.GlyphData {
    // This value is read up front but consulted only in the NO_SMS_MARKETING branch.
    val receiptSelection = receiptSelectionMade.receiptSelection
    // The opt-in is checked before smsMarketingResult, so it wins. For example, opt-in true with
    // SMS_MARKETING_ACCEPTED still yields the send-receipt title with no detail.
    if (receiptSelectionMade.withOrderNotificationOptIn)
      // This title comes from the shared checkout R resources, not ImplR, and is the same title
      // used for DeclineReceipt.
      return CheckoutCompleteProps.GlyphData(
        title = LocaleTextModel(
          buyerLocale,
          ResourceString(R.string.buyer_send_receipt_title)
        ),
        detail = null
      )

    // Used as an expression over an enum, this when must be exhaustive. Adding a
    // SmsMarketingResult value therefore fails compilation until a branch is added here.
    return when (receiptSelectionMade.smsMarketingResult) {
      // A fresh enrollment is the only case besides already-enrolled and digital receipts that
      // also fills the detail line.
      SMS_MARKETING_ACCEPTED -> {
        CheckoutCompleteProps.GlyphData(
          title = LocaleTextModel(
            buyerLocale,
            ResourceString(ImplR.string.sms_marketing_youre_all_set)
          ),
          detail = LocaleTextModel(
            buyerLocale,
            ResourceString(ImplR.string.sms_marketing_check_your_texts)
          )
        )
      }
      SMS_MARKETING_ALREADY_ACCEPTED -> {
        CheckoutCompleteProps.GlyphData(
          title = LocaleTextModel(
            buyerLocale,
            ResourceString(ImplR.string.sms_marketing_already_enrolled_title)
          ),
          detail = LocaleTextModel(
            buyerLocale,
            ResourceString(ImplR.string.sms_marketing_already_enrolled_subtitle)
          )
        )
      }
      // Declining marketing shows only a completion title and no detail.
      SMS_MARKETING_DECLINED -> {
        CheckoutCompleteProps.GlyphData(
          title = LocaleTextModel(
            buyerLocale,
            ResourceString(ImplR.string.sms_marketing_transaction_complete)
          ),
          detail = null
        )
      }
      // The receipt type affects the text only when no SMS marketing prompt happened.
      NO_SMS_MARKETING -> {
        // DigitalReceipt is matched by type because it carries data; the other selections are
        // matched by equality.
        when (receiptSelection) {
          is DigitalReceipt -> {
            // A smart cast exposes digitalDestination, and its raw value becomes the detail as
            // FixedText, shown without localization.
            CheckoutCompleteProps.GlyphData(
              title = LocaleTextModel(
                buyerLocale,
                ResourceString(ImplR.string.buyer_receipt_sent)
              ),
              detail = FixedText(receiptSelection.digitalDestination.destination.value)
            )
          }
          // Both paper kinds share the printed title and leave the detail empty.
          PaperReceipt, FormalPaperReceipt -> {
            CheckoutCompleteProps.GlyphData(
              title = LocaleTextModel(
                buyerLocale,
                ResourceString(ImplR.string.buyer_receipt_printed)
              ),
              detail = null
            )
          }
          // Declining a receipt reuses the same title as the opt-in case above.
          DeclineReceipt -> {
            CheckoutCompleteProps.GlyphData(
              title = LocaleTextModel(
                buyerLocale,
                ResourceString(R.string.buyer_send_receipt_title)
              ),
              detail = null
            )
          }
        }
      }
    }
  }
}
