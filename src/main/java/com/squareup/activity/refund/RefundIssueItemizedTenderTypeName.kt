/*
 * Gives a tender's type name lowercased with the root locale, so CASH becomes cash.
 */
package com.squareup.activity.refund

import java.util.Locale

internal object RefundIssueItemizedTenderTypeName : (TenderDetails) -> CharSequence {
  override fun invoke(tender: TenderDetails): CharSequence = tender.type
      .name
      .lowercase(Locale.ROOT)
}
