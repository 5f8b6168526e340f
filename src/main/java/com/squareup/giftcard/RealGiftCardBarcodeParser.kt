package com.squareup.giftcard

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.AppScope
import javax.inject.Inject

@ContributesBinding(AppScope::class)
class RealGiftCardBarcodeParser @Inject constructor(val giftCards: GiftCards) :
  GiftCardBarcodeParser {
  override fun parse(scan: String): GiftCardBarcodeParser.ParseResult? {
    if (hasBarcodePrefix(scan)) {
      // 7 is the length of the "SQGC://" / "SQGC;//" prefix
      if (giftCards.isPanStringSquareGiftCard(scan.substring(7))) {
        return GiftCardBarcodeParser.ParseResult.ValidGiftCardBarcode(
          scan.substring(7)
        )
      }
    }
    // Null when the prefix is missing or the rest fails the Square gift card check. This parser
    // never returns a QR code result.
    return null
  }

  private fun hasBarcodePrefix(text: String): Boolean {
    return text.startsWith("SQGC://", ignoreCase = true) ||
      text.startsWith("SQGC;//", ignoreCase = true)
  }
}
