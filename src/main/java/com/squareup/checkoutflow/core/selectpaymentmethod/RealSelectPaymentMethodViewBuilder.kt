/*
 * Registers how the payment-method selection screens and their dialogs become views: two layouts
 * keyed by the primary and secondary screen keys, both built by the same coordinator factory, plus
 * four dialog factories. The primary layout carries a screen hint that hides the phone soft
 * keyboard and uses a custom spot. Moving forward to that screen slides the new view up from the
 * bottom while the old one slides down. Moving backward adds no animation.
 */
package com.squareup.checkoutflow.core.selectpaymentmethod

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.cancelsplit.CancelSplitTenderTransactionDialog
import com.squareup.cancelsplit.CancelSplitTenderTransactionDialogFactory
import com.squareup.checkoutflow.core.selectpaymentmethod.impl.R
import com.squareup.container.spot.Spot
import com.squareup.dagger.ActivityScope
import com.squareup.protos.common.Money
import com.squareup.text.Formatter
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.SoftInputMode
import javax.inject.Inject

/**
 * Binds the primary and secondary select method layouts and the dialogs shown from them.
 */
@ContributesBinding(ActivityScope::class, boundType = SelectPaymentMethodViewBuilder::class)
class RealSelectPaymentMethodViewBuilder @Inject constructor(
  selectMethodFactory: SelectMethodCoordinator.Factory,
  moneyFormatter: Formatter<Money>
) : BasePosViewBuilder(
  bindLayout(
      SelectMethodScreenKeys.PRIMARY,
      R.layout.payment_type_layout,
      ScreenHint(
          phoneSoftInputMode = SoftInputMode.HIDDEN,
          spot = DismissAndShowSpot.INSTANCE
      )
  ) { selectMethodFactory.build(it) },
  bindLayout(
      SelectMethodScreenKeys.SECONDARY,
      R.layout.payment_type_more_layout
  ) { selectMethodFactory.build(it) },
  bindDialog(ConfirmChargeCardOnFileDialog.KEY) { ConfirmChargeCardOnFileDialogFactory(it, moneyFormatter) },
  bindDialog(CancelSplitTenderTransactionDialog.KEY, ::CancelSplitTenderTransactionDialogFactory),
  bindDialog(ConfirmCollectCashDialog.KEY, ::ConfirmCollectCashDialogFactory),
  bindDialog(SplitTenderWarningDialog.KEY, ::SplitTenderWarningDialogFactory)
),
    SelectPaymentMethodViewBuilder {

  /**
   * Slides the incoming view up from the bottom and the outgoing view back down;
   * backward transitions are not animated.
   */
  private class DismissAndShowSpot : Spot(true) {
    /**
     * Starts the incoming view one full view height below its resting place (translationY equal to
     * its height) and animates it to 0, so a 600px-tall view travels 600px upward.
     */
    override fun forwardIncomingAnimation(
      set: AnimatorSet,
      hostContainer: ViewGroup,
      incomingView: View,
      outgoingView: View
    ) {
      val animator = ObjectAnimator.ofFloat(
          incomingView,
          View.TRANSLATION_Y,
          incomingView.height.toFloat(),
          0f
      )
      animator.duration = durationForView(incomingView)
      set.play(animator)
    }

    /**
     * Mirrors the incoming slide: the outgoing view moves from 0 down by its own height and ends
     * entirely below where it sat.
     */
    override fun forwardOutgoingAnimation(
      set: AnimatorSet,
      hostContainer: ViewGroup,
      incomingView: View,
      outgoingView: View
    ) {
      val animator = ObjectAnimator.ofFloat(
          outgoingView,
          View.TRANSLATION_Y,
          0f,
          outgoingView.height.toFloat()
      )
      animator.duration = durationForView(outgoingView)
      set.play(animator)
    }

    /**
     * Left empty so backward transitions add no animators to the set, for either the incoming view
     * or the outgoing one.
     */
    override fun backwardIncomingAnimation(
      set: AnimatorSet,
      hostContainer: ViewGroup,
      incomingView: View,
      outgoingView: View
    ) {
    }

    override fun backwardOutgoingAnimation(
      set: AnimatorSet,
      hostContainer: ViewGroup,
      incomingView: View,
      outgoingView: View
    ) {
    }

    /**
     * Reads the platform's short animation time from the view's resources, so both forward slides
     * run for the same system-defined duration.
     */
    fun durationForView(view: View): Long =
      view.resources.getInteger(android.R.integer.config_shortAnimTime)
          .toLong()

    companion object {
      val INSTANCE = DismissAndShowSpot()
      @JvmField val CREATOR: Parcelable.Creator<DismissAndShowSpot> = Spot.forSpotSingleton(INSTANCE)
    }
  }
}
