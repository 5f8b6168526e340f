/*
 * Binds a TransferringScreen rendering to the transferring_view layout: a spinner while the
 * transfer is in flight, then a result panel once it succeeds or fails. Each showRendering call
 * rewires the back, close, done and upsell callbacks, then dispatches on the screen data. The
 * success and failure paths each set the action bar title, icon, text and upsell area before
 * swapping the spinner for the result container. The companion object registers this runner with
 * the view builder under the screen's key.
 */
package com.squareup.balance.transferout.transferring

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.StringRes
import com.squareup.balance.core.views.SquareCardForUpsell
import com.squareup.balance.squarecard.upsell.SquareCardUpseller
import com.squareup.balance.transferout.impl.R
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoButton
import com.squareup.noho.NohoButtonType
import com.squareup.noho.NohoMessageView
import com.squareup.noho.UpIcon
import com.squareup.phrase.Phrase
import com.squareup.protos.client.deposits.InstrumentType
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.setGone
import com.squareup.util.setVisible
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

class TransferringLayoutRunner(
  private val view: View
) : LayoutRunner<TransferringScreen> {
  /**
   * Views are looked up once from the inflated layout, and each rendering only updates them.
   */
  private val actionBar = NohoActionBar.findIn(view)
  private val spinner = view.findViewById<LinearLayout>(R.id.transfer_result_spinner)
  private val resultContainer = view.findViewById<View>(R.id.transfer_result_container)
  private val transferResultMessage = view.findViewById<NohoMessageView>(R.id.transfer_result_message)
  private val upsell = view.findViewById<SquareCardForUpsell>(R.id.transfer_result_upsell)
  private val doneButton = view.findViewById<NohoButton>(R.id.transfer_result_done)
  private val res = view.resources

  /**
   * Runs for every new rendering, so all listeners are replaced each time and always call the
   * latest rendering's callbacks.
   */
  override fun showRendering(
    rendering: TransferringScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // Hardware back and the action bar X both call onExit, so the two ways out behave the same.
    view.setBackHandler(rendering.onExit)

    upsell.onPrimaryActionClickListener { rendering.onUpsell() }

    doneButton.setOnClickListener(object :
        DebouncedOnClickListener() {
      override fun doClick(view: View) {
        rendering.onDone()
      }
    })

    // Show an X instead of a back arrow.
    actionBar.setConfig(actionBar.config.buildUpon().apply {
      setUpButton(UpIcon.X, rendering.onExit)
    }.build())

    // This runs after the up button is configured; setActionBarTitle builds on the current config,
    // so the X set above is kept when the title changes.
    onScreenData(rendering.screenData)
  }

  private fun onScreenData(screenData: TransferringScreen.ScreenData) {
    // The when is exhaustive over ScreenData, so any new state must be handled here.
    when (screenData) {
      TransferringScreen.ScreenData.InFlight -> onInFlight()
      is TransferringScreen.ScreenData.Success -> onSuccess(screenData)
      is TransferringScreen.ScreenData.Failure -> onFailure(screenData)
    }
  }

  /**
   * Only visibility changes, so the previous title, message and upsell stay set underneath the
   * spinner.
   */
  private fun onInFlight() {
    resultContainer.setGone()
    spinner.setVisible()
  }

  private fun onSuccess(screenData: TransferringScreen.ScreenData.Success) {
    transferResultMessage.setDrawable(com.squareup.vectoricons.R.drawable.circle_check_96)
    // Instant transfers show the amount and name the destination. For a CARD primary instrument
    // the message gets the brand string and PAN suffix; for any other instrument type it gets the
    // bank name and account number suffix.
    if (screenData.isInstant) {
      setActionBarTitle(R.string.transfer_complete)
      transferResultMessage.setTitle(
          Phrase.from(res, com.squareup.instantdeposit.R.string.instant_deposits_success_title)
              .put("amount", screenData.desiredDeposit)
              .format())
      if (screenData.primaryInstrument == InstrumentType.CARD) {
        transferResultMessage.setMessage(
            Phrase.from(res, R.string.transfer_result_instant_message_with_card)
                .put("card_brand", res.getString(screenData.brandNameId))
                .put("card_suffix", screenData.panSuffix)
                .format()
        )
      } else {
        transferResultMessage.setMessage(
            Phrase.from(res, R.string.transfer_result_instant_message_with_bank)
                .put("bank_name", screenData.bankName)
                .put("account_number_suffix", screenData.accountNumberSuffix)
                .format()
        )
      }
    } else {
      // Standard transfers use fixed strings, with no amount or destination.
      setActionBarTitle(R.string.transfer_result_standard_title)
      transferResultMessage.setTitle(R.string.transfer_in_progress)
      transferResultMessage.setMessage(R.string.transfer_result_standard_message)
    }
    // The spinner is hidden and the result shown only after the text and upsell are set.
    setSquareCardUpsell(screenData.showUpsell)
    spinner.setGone()
    resultContainer.setVisible()
  }

  /**
   * Title and message come from screenData as given, and the icon is the warning triangle instead
   * of the check.
   */
  private fun onFailure(screenData: TransferringScreen.ScreenData.Failure) {
    setActionBarTitle(R.string.transfer_result_error_title)
    transferResultMessage.setDrawable(com.squareup.vectoricons.R.drawable.ui_triangle_warning_80)
    transferResultMessage.setTitle(screenData.title)
    transferResultMessage.setMessage(screenData.message)
    setSquareCardUpsell(screenData.showUpsell)
    spinner.setGone()
    resultContainer.setVisible()
  }

  /**
   * Every case sets both the done button style and its top margin, so moving between an upsell and
   * none on a later rendering restores the other look.
   */
  private fun setSquareCardUpsell(showUpsell: SquareCardUpseller.ShowUpsell) {
    val doneButtonParams = doneButton.layoutParams as ViewGroup.MarginLayoutParams
    when (showUpsell) {
      // Both upsell kinds share the same layout changes and differ only in title and message text.
      SquareCardUpseller.ShowUpsell.SquareChecking -> {
        setUpUpsellAsVisible(doneButtonParams)

        upsell.setMessageText(R.string.instant_transfers_square_checking_upsell_message)
        upsell.setTitleText(R.string.instant_transfers_square_checking_upsell_title)

      }
      SquareCardUpseller.ShowUpsell.SquareCard -> {
        setUpUpsellAsVisible(doneButtonParams)

        upsell.setMessageText(com.squareup.balance.core.R.string.square_card_upsell_message)
        upsell.setTitleText(com.squareup.balance.core.R.string.square_card_upsell_title)
      }
      SquareCardUpseller.ShowUpsell.None -> {
        // With no upsell, done becomes the primary button with large spacing above it, and the
        // upsell view is hidden.
        doneButton.apply(NohoButtonType.PRIMARY)
        doneButtonParams.topMargin =
          res.getDimensionPixelSize(com.squareup.noho.R.dimen.noho_spacing_large)

        upsell.setGone()
      }
    }
  }

  private fun setUpUpsellAsVisible(layoutParams: ViewGroup.MarginLayoutParams) {
    // While an upsell is shown, done is styled as a link and sits closer, using the small upsell
    // spacing.
    doneButton.apply(NohoButtonType.LINK)
    layoutParams.topMargin =
        res.getDimensionPixelSize(com.squareup.balance.core.R.dimen.square_card_upsell_spacing_small)
    upsell.setVisible()
  }

  /**
   * Builds on the current config so the X up button set in showRendering survives.
   */
  private fun setActionBarTitle(@StringRes titleResId: Int) {
    actionBar.setConfig(actionBar.config.buildUpon()
        .setTitle(ResourceString(titleResId))
        .build())
  }

  /**
   * Ties TransferringScreen's legacy screen key to the transferring_view layout, and each inflated
   * view gets a TransferringLayoutRunner through LayoutRunnerCoordinator.
   */
  companion object : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
      TransferringScreen::class.asLegacyScreenKey(),
      R.layout.transferring_view,
      ScreenHint(),
      InflaterDelegate.Real,
      { screens, viewEnvironment ->
        LayoutRunnerCoordinator(screens, ::TransferringLayoutRunner, viewEnvironment)
      }
  )
}
