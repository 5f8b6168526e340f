/*
 * Binds the gift card type chooser view to its runner. On attach it sets up the action bar, shows
 * or hides the plastic-card rows depending on a feature check, and sends row taps to the runner's
 * start methods. The runner's busy stream swaps the option list for a progress bar. It also
 * subscribes to the swipe stream and then asks the X2 seller runner to show the balance check.
 */
package com.squareup.giftcard.activation

import android.view.View
import com.squareup.coordinators.Coordinator
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.glyph.GlyphTypeface
import com.squareup.marin.widgets.ActionBarView
import com.squareup.noho.NohoRow
import com.squareup.util.Res
import com.squareup.util.setVisibleOrGone
import com.squareup.util.subscribeWith
import com.squareup.x2.MaybeX2SellerScreenRunner
import javax.inject.Inject

class GiftCardChooseTypeCoordinator @Inject constructor(
  private val runner: GiftCardChooseTypeScreen.Runner,
  private val res: Res,
  private val maybeX2SellerScreenRunner: MaybeX2SellerScreenRunner
) : Coordinator() {
  override fun attach(view: View) {
    val actionBar = ActionBarView.findIn(view)
    actionBar.setUpButtonGlyphAndText(
        GlyphTypeface.Glyph.X,
        res.getString(com.squareup.librarylist.R.string.item_library_all_gift_cards)
    )
    actionBar.showUpButton { runner.cancelChooseType() }

    // Views
    val typeContainerView: View = view.findViewById(R.id.gift_card_type_container)
    val progressBar: View = view.findViewById(R.id.gift_card_progress_bar)
    val swipeImage: View = view.findViewById(R.id.gift_card_type_swipe_image)
    val swipeText: View = view.findViewById(R.id.gift_card_type_swipe_helper_text)
    val v1GiftCardRowView: NohoRow = view.findViewById(R.id.gift_card_type_physical)
    val eGiftCardRowView: NohoRow = view.findViewById(R.id.gift_card_type_egc)
    val balanceRowView: NohoRow = view.findViewById(R.id.gift_card_type_check_balance)

    // The feature check is read again for each of the three views; the swipe image, the swipe hint
    // and the physical row are all shown only when plastic cards are enabled.
    swipeImage.setVisibleOrGone(runner.isPlasticCardFeatureEnabled())
    swipeText.setVisibleOrGone(runner.isPlasticCardFeatureEnabled())
    v1GiftCardRowView.setVisibleOrGone(runner.isPlasticCardFeatureEnabled())

    v1GiftCardRowView.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(v: View) {
        runner.startActivatePhysicalGiftCard()
      }
    })

    eGiftCardRowView.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(v: View) {
        runner.startActivateEGiftCard()
      }
    })

    // The check-balance row calls the same runner method as the physical card row.
    balanceRowView.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(v: View) {
        runner.startActivatePhysicalGiftCard()
      }
    })

    // Busy and idle states are exclusive: the option container is gone while the progress bar
    // shows, and the other way round.
    runner.chooseTypeBusy()
        .subscribeWith(view) { busy ->
          typeContainerView.setVisibleOrGone(!busy)
          progressBar.setVisibleOrGone(busy)
        }

    // Emissions are ignored; the also block runs once, right after subscribing, not on each swipe.
    runner.onCardSwipedInChooseTypeScreen()
        .subscribeWith(view) {
          // no-op
        }.also {
          maybeX2SellerScreenRunner.displayGiftCardBalanceCheck()
        }
  }
}
