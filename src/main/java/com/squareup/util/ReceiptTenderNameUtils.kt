package com.squareup.util

import com.squareup.checkout.R
import com.squareup.protos.client.bills.CardTender
import com.squareup.protos.client.bills.CardTender.Card
import timber.log.Timber

/**
 * Utilities for computing tender names shown on printed receipts.
 */
object ReceiptTenderNameUtils {

  /**
   * @param brandId Card brand name String resource id
   * @param cardSuffix Card number suffix for providing more detail (optional)
   * @param entryMethodString Entry method name for providing more detail (optional)
   */
  @JvmStatic fun getReceiptCardTenderName(
    res: Res,
    brandId: Int,
    cardSuffix: String?,
    entryMethodString: String?
  ): String {
    // The brand name is always resolved because it is also the fallback when neither detail is
    // given.
    val cardBrandName = res.getString(brandId)
    // Precedence: suffix with entry method, then suffix alone, then entry method alone, then brand
    // name alone. An empty suffix is not null, so it still picks a suffix phrase.
    cardSuffix?.let {
      entryMethodString?.let {
        // Have both so we get a more detailed name
        res.phrase(R.string.buyer_printed_receipt_tender_card_detail_all)
            .put("card_brand", cardBrandName)
            .put("card_suffix", cardSuffix)
            .put("entry_method", entryMethodString)
            .format()
            .toString()
      } ?: res.phrase(R.string.buyer_printed_receipt_tender_card_detail_no_entry_method)
          .put("card_brand", cardBrandName)
          .put("card_suffix", cardSuffix)
          .format()
          .toString()
    } ?. let {
      // The inner result is never null when a suffix exists, so this returns whenever cardSuffix
      // is non-null.
      return it // Have card suffix.
    }

    // Reached only when cardSuffix is null.
    entryMethodString?.let {
      return res.phrase(R.string.buyer_printed_receipt_tender_card_detail_no_suffix)
          .put("card_brand", cardBrandName)
          .put("entry_method", entryMethodString)
          .format()
          .toString()
    }

    return cardBrandName // Don't have entry method or card suffix
  }

  @JvmStatic fun getReceiptOtherTenderName(res: Res): String {
    return res.getString(
        R.string.buyer_printed_receipt_tender_other)
  }

  @JvmStatic fun getEntryMethodStringOrNull(
    res: Res,
    entryMethod: CardTender.Card.EntryMethod?
  ): String? = when (entryMethod) {
    Card.EntryMethod.SWIPED -> res.getString(R.string.buyer_printed_receipt_entry_method_swipe)
    Card.EntryMethod.KEYED -> res.getString(R.string.buyer_printed_receipt_entry_method_keyed)
    Card.EntryMethod.EMV-> res.getString(R.string.buyer_printed_receipt_entry_method_emv)
    Card.EntryMethod.CONTACTLESS -> res.getString(R.string.buyer_printed_receipt_entry_method_contactless)
    Card.EntryMethod.ON_FILE -> res.getString(R.string.buyer_printed_receipt_entry_method_on_file)
    // Unknown and missing methods map to null, so the tender name falls back to a phrasing without
    // an entry method.
    Card.EntryMethod.UNKNOWN_ENTRY_METHOD -> {
      Timber.tag("ReceiptTenderNameUtils").d("Encountered UNKNOWN_ENTRY_METHOD. Neat.")
      null // Don't do anything if we don't know what the entry method was.
    }
    null -> null // Don't do anything if there is no entry method!
  }
}
