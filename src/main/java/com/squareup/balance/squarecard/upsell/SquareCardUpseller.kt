/*
 * Declares the upsell streams, each resolving to None, SquareCard or SquareChecking per screen,
 * and the calls that record a dismissal or an acknowledgement.
 */
package com.squareup.balance.squarecard.upsell

import io.reactivex.Observable

interface SquareCardUpseller {
  fun showUpsellOnBalanceApplet(): Observable<ShowUpsell>
  fun showUpsellOnManageSquareCardSection(): Observable<ShowUpsell>
  fun showUpsellOnInstantDeposit(): Observable<ShowUpsell>
  fun upsellOnBalanceAppletDismissed(showUpsell: ShowUpsell)
  fun upsellOnManageSquareCardSectionAcknowledged()
  enum class ShowUpsell {
    None,
    SquareCard,
    SquareChecking,
  }
}
