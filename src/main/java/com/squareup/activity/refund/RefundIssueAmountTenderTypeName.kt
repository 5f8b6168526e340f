/*
 * Maps a tender to its type constant's name, lowercased with the root locale.
 */
package com.squareup.activity.refund

import java.util.Locale

internal object RefundIssueAmountTenderTypeName : (TenderDetails) -> CharSequence {
  override fun invoke(tender: TenderDetails): CharSequence =
    tender.type.name.lowercase(Locale.ROOT)
}
