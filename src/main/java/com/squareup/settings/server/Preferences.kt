package com.squareup.settings.server

import com.squareup.checkoutflow.settings.signaturereceipt.SignatureSettings.PaperReceiptTipType
import com.squareup.server.account.status.Preferences
import com.squareup.server.account.status.Preferences.PaperSignatureTipType

/**
 * The paper receipt tip layout of [preferences]: the explicit tip type when the server sent one,
 * otherwise the older quick tip receipt flag (quick tip when set, traditional when not).
 */
fun parsePaperSignatureTipType(preferences: Preferences): PaperReceiptTipType =
  when (preferences.paper_signature_tip_type) {
    PaperSignatureTipType.TRADITIONAL -> PaperReceiptTipType.TRADITIONAL
    PaperSignatureTipType.QUICK_TIP -> PaperReceiptTipType.QUICK_TIP
    PaperSignatureTipType.GRATUITY_FREE -> PaperReceiptTipType.GRATUITY_FREE
    PaperSignatureTipType.UNSET, null ->
      if (preferences.for_paper_signature_use_quick_tip_receipt == true) {
        PaperReceiptTipType.QUICK_TIP
      } else {
        PaperReceiptTipType.TRADITIONAL
      }
  }
