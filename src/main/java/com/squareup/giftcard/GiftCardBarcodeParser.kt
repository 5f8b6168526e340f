package com.squareup.giftcard

interface GiftCardBarcodeParser {
  /**
   * Null means the scan holds no recognised gift card.
   */
  fun parse(scan: String): ParseResult?

  sealed interface ParseResult {
    /**
     * A Square gift card number that passed [GiftCards.isPanStringSquareGiftCard].
     */
    data class ValidGiftCardBarcode(val gan: String) : ParseResult

    data class ValidGiftCardQrCode(val token: String) : ParseResult
  }
}
