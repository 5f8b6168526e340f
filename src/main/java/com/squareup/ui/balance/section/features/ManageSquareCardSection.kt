package com.squareup.ui.balance.section.features

import com.squareup.balance.applet.R
import com.squareup.balance.squarecard.upsell.SquareCardUpseller
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.util.Res
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Starting with None emits "" at once, before the upseller answers; distinctUntilChanged then
 * drops a repeated None.
 */
@SingleIn(ActivityScope::class)
class ManageSquareCardSection @Inject constructor(
  private val upseller: SquareCardUpseller,
  private val res: Res
) {
  /**
   * Returns an observable that will contain the string text of the square card upsell rxJava
   * the types will be SquareCard, SquareChecking, None.
   */
  val valueTextObservable: Observable<String>
    get() = upseller.showUpsellOnManageSquareCardSection()
      .startWith(SquareCardUpseller.ShowUpsell.None)
      .distinctUntilChanged()
      .map { upsell ->
        when (upsell) {
          // Any other upsell value, including None, maps to an empty text.
          SquareCardUpseller.ShowUpsell.SquareCard -> res.getString(R.string.card_upsell_message)
          SquareCardUpseller.ShowUpsell.SquareChecking -> res.getString(
            R.string.card_upsell_message_checking
          )
          else -> ""
        }
      }
}
