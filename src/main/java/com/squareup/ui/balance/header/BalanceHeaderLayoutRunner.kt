/*
 * Renders the balance header screen into its inflated layout, showing either a loading spinner, an
 * error panel with a retry button, or a balance card with transfer and add-money buttons. Each
 * rendering's header state selects one of three private methods. Each method sets which panels are
 * shown and rebinds click listeners to the current rendering's callbacks. View references and the
 * screen-size flag are read once when the runner is built. The companion object ties the screen
 * key to the layout and creates the runner through a coordinator.
 */
package com.squareup.ui.balance.header

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.squareup.balance.applet.impl.R
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.noho.NohoButton
import com.squareup.ui.balance.header.BalanceHeaderScreen.ScreenData.ButtonType
import com.squareup.ui.balance.header.BalanceHeaderScreen.ScreenData.HeaderState
import com.squareup.util.getScreenSize
import com.squareup.util.setGone
import com.squareup.util.setInvisible
import com.squareup.util.setVisible
import com.squareup.util.setVisibleOrGone
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

/**
 * Looks up every child view once from the inflated root, so the layout must contain all of these
 * ids.
 */
class BalanceHeaderLayoutRunner(view: View) : LayoutRunner<BalanceHeaderScreen> {
  private val context = view.context

  private val availableBalanceTitle: TextView = view.findViewById(R.id.available_balance_title)
  private val availableBalance: TextView = view.findViewById(R.id.available_balance)
  private val transferToBankButton: NohoButton = view.findViewById(R.id.transfer_to_bank_button)
  private val addMoneyButton: NohoButton = view.findViewById(R.id.add_money_button)
  private val instantDepositHint: TextView = view.findViewById(R.id.instant_deposit_hint)
  private val balanceCard: View = view.findViewById(R.id.balance_card)
  private val spinner: View = view.findViewById(R.id.balance_spinner)
  private val errorMessage: ViewGroup = view.findViewById(R.id.error_message)
  private val retryButton: NohoButton = view.findViewById(R.id.retry_button)

  /**
   * Read only at construction and never recomputed, so it reflects the screen size seen when the
   * runner was created.
   */
  private val isPhoneOrPortraitTablet = view.getScreenSize().isPhoneOrPortraitLessThan10Inches

  override fun showRendering(
    rendering: BalanceHeaderScreen,
    viewEnvironment: ViewEnvironment
  ) {
    val screenData = rendering.screenData

    // The when covers every header state, and each branch returns Unit.
    return when (screenData.headerState) {
      HeaderState.LOADING -> onLoading()

      HeaderState.FAILURE -> onFailure(rendering)

      HeaderState.SUCCESS -> {
        onSuccess(
          rendering,
          screenData.balanceTitle!!.evaluate(context),
          screenData.balance,
          screenData.buttonText?.evaluate(context),
          screenData.buttonType,
          screenData.hint?.evaluate(context),
          screenData.allowAddMoney
        )
      }
    }
  }

  private fun onSuccess(
    rendering: BalanceHeaderScreen,
    balanceTitle: CharSequence,
    balance: CharSequence,
    buttonText: CharSequence?,
    buttonType: ButtonType,
    hint: CharSequence?,
    allowToAddMoney: Boolean
  ) {
    availableBalanceTitle.text = balanceTitle
    availableBalance.text = balance

    // Null, empty or whitespace-only text hides the transfer button. In that case its old text and
    // listener are left in place but unseen, and the add-money edge becomes 0.
    val buttonVisible = !buttonText.isNullOrBlank()
    if (buttonVisible) {
      transferToBankButton.text = buttonText
      // The button stays visible with text but cannot be tapped when the type is NONE. Otherwise a
      // click reports the type back to the rendering.
      transferToBankButton.isEnabled = buttonType != ButtonType.NONE
      transferToBankButton.setOnClickListener(
        object : DebouncedOnClickListener() {
          override fun doClick(v: View) {
            rendering.onPayOutClicked(buttonType)
          }
        }
      )
    }

    // add money button
    addMoneyButton.setVisibleOrGone(allowToAddMoney)
    // Listeners are replaced on every rendering so clicks reach the latest rendering's callbacks
    // rather than a stale one.
    if (allowToAddMoney) {
      addMoneyButton.setOnClickListener(object : DebouncedOnClickListener() {
        override fun doClick(v: View) {
          rendering.onPayInClicked()
        }
      })

      // Edge next to the transfer button: 4 when stacked on phones/portrait, 8 when side by side, none otherwise.
      addMoneyButton.configureEdges {
        setEdges(
          if (buttonVisible) {
            if (isPhoneOrPortraitTablet) 4 else 8
          } else {
            0
          }
        )
      }
    }

    // A blank hint leaves the previous text in place, and the hint is then hidden below.
    if (!hint.isNullOrBlank()) {
      instantDepositHint.text = hint
    }

    transferToBankButton.setVisibleOrGone(buttonVisible)
    instantDepositHint.setVisibleOrGone(!hint.isNullOrBlank())
    balanceCard.setVisible()
    spinner.setGone()
    errorMessage.setGone()
  }

  private fun onLoading() {
    // Invisible rather than gone, so the card keeps its layout space while the spinner shows.
    balanceCard.setInvisible()
    spinner.setVisible()
    errorMessage.setGone()
  }

  /**
   * The card is fully gone here, unlike in loading, so only the error panel takes space.
   */
  private fun onFailure(rendering: BalanceHeaderScreen) {
    retryButton.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(v: View) {
        rendering.onRetryClicked()
      }
    })
    balanceCard.setGone()
    spinner.setGone()
    errorMessage.setVisible()
  }

  /**
   * Binds the screen class to the balance_header layout and builds a runner for each inflated
   * view.
   */
  companion object : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
    BalanceHeaderScreen::class.asLegacyScreenKey(),
    R.layout.balance_header,
    ScreenHint(),
    InflaterDelegate.Real,
    { screens, viewEnvironment ->
      LayoutRunnerCoordinator(screens, ::BalanceHeaderLayoutRunner, viewEnvironment)
    }
  )
}
