package com.squareup.print

import com.squareup.papersignature.PaperSignatureSettings
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.RECEIPTS_JP_FORMAL_PRINTED_RECEIPTS
import com.squareup.tickets.voidcomp.VoidCompSettings
import javax.inject.Inject

/** The print settings of a sale, read from the account's features and settings. */
class RealOrderPrintSettings @Inject constructor(
  private val features: Features,
  private val paperSignatureSettings: PaperSignatureSettings,
  private val voidCompSettings: VoidCompSettings
) : OrderPrintSettings {
  /** Formal receipts are a feature of the account (Japan). */
  override val isFormalReceiptEnabled: Boolean
    get() = features.isEnabled(RECEIPTS_JP_FORMAL_PRINTED_RECEIPTS)
}
