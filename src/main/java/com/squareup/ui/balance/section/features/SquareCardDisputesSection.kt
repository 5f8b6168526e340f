/*
 * Picks the label for the disputes row of the balance section. It asks the disputes repository for
 * the latest transaction dispute and, if there is one, returns one of two string resources chosen
 * by the checking-rebrand feature flag.
 */
package com.squareup.ui.balance.section.features

import com.squareup.balance.applet.impl.R
import com.squareup.balance.squarecard.disputes.data.SquareCardDisputesRepository
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.settings.server.Features
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import javax.inject.Inject

/**
 * Provides the label for the Square Card Disputes section, which is only shown
 * when there is a latest transaction dispute.
 */
@SingleIn(ActivityScope::class)
class SquareCardDisputesSection @Inject constructor(
  private val squareCardDisputesRepository: SquareCardDisputesRepository,
  private val features: Features
) {
  suspend fun getSquareCardDisputesLabel(): TextModel<CharSequence>? {
    // Only whether a dispute exists matters, not its contents; a null dispute makes the method
    // return null, which callers use to mean no row.
    return squareCardDisputesRepository.getLatestTransactionDispute()?.let {
      if (features.isEnabled(Features.Feature.BIZBANK_SHOW_CHECKING_REBRAND)) {
        ResourceString(R.string.balance_applet_row_debit_card_disputes)
      } else {
        ResourceString(R.string.balance_applet_row_square_card_disputes)
      }
    }
  }
}
