/*
 * Renders the transfer confirmation screen by filling a pre-inflated layout from each
 * ConfirmTransferScreen rendering. The view lookups run once, when the class is constructed. Each
 * showRendering call then sets the back handling and action bar and re-binds every row, label and
 * click callback from the new rendering. The instant flag and the primary instrument decide the
 * arrival text, which deposit account and hint are shown, which settings callback a hint tap
 * fires, and whether the fee row appears. The companion object registers the runner for the screen
 * key, so the view is created through the workflow view builder.
 */
package com.squareup.balance.transferout.confirmtransfer

import android.text.method.LinkMovementMethod
import android.view.View
import com.squareup.balance.transferout.impl.R
import com.squareup.common.strings.R as CommonStringsR
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoButton
import com.squareup.noho.NohoLabel
import com.squareup.noho.NohoRow
import com.squareup.noho.UpIcon
import com.squareup.phrase.Phrase
import com.squareup.protos.client.deposits.InstrumentType
import com.squareup.ui.LinkSpan
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.setVisibleOrGone
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

/** Shows the transfer confirmation screen. */
internal class ConfirmTransferLayoutRunner(
  private val view: View
) : LayoutRunner<ConfirmTransferScreen> {

  override fun showRendering(
    rendering: ConfirmTransferScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // Hardware/system back and the action bar's up arrow both call the same rendering.onBack.
    view.setBackHandler(rendering.onBack)

    // Rebuilds the config from the current one, so settings not touched here are kept while the up
    // button and title are replaced.
    actionBar.config = actionBar.config.buildUpon()
        .apply {
          setUpButton(UpIcon.BACK_ARROW, rendering.onBack)
          setTitle(ResourceString(R.string.confirm_transfer_title))
        }
        .build()

    onRendering(rendering)
  }

  /**
   * Property initializers run in the constructor before any showRendering call, so these views are
   * resolved once against the inflated layout.
   */
  private val actionBar = NohoActionBar.findIn(view)
  private val desiredDeposit = view.findViewById<NohoLabel>(R.id.desired_deposit)
  private val transferArrivesSpeed = view.findViewById<NohoRow>(R.id.transfer_arrives_speed)
  private val depositAccount = view.findViewById<NohoLabel>(R.id.deposit_account)
  private val depositHint = view.findViewById<NohoLabel>(R.id.deposit_hint)
  private val startingBalance = view.findViewById<NohoRow>(R.id.starting_balance)
  private val transferringToBank = view.findViewById<NohoRow>(R.id.transferring_to_bank)
  private val instantTransferFee = view.findViewById<NohoRow>(R.id.instant_transfer_fee)
  private val remainingBalance = view.findViewById<NohoRow>(R.id.remaining_balance)
  private val transferNowButton = view.findViewById<NohoButton>(R.id.transfer_now_button)

  private val context = view.context
  private val res = view.resources

  private fun onRendering(rendering: ConfirmTransferScreen) {
    // The listener is replaced on every rendering, so a tap always calls the callback of the
    // latest rendering rather than a stale one.
    transferNowButton.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        rendering.onTransferClicked()
      }
    })

    desiredDeposit.text = rendering.desiredDeposit
    startingBalance.value = rendering.startingBalance
    transferringToBank.value = rendering.transferringToBank

    updateTransferAndDepositInfo(rendering)
    updateInstantTransferFeeSection(rendering)
    updateRemainingBalance(rendering)
  }

  private fun updateTransferAndDepositInfo(rendering: ConfirmTransferScreen) {
    // The arrival row shows "instantly" for instant transfers and "one to two business days"
    // otherwise.
    if (rendering.isInstant) {
      transferArrivesSpeed.setValueId(R.string.transfer_arrives_instantly)
    } else {
      transferArrivesSpeed.setValueId(R.string.transfer_arrives_one_to_two_business_days)
    }

    // Only an instant transfer to a card shows the card's brand and last digits. An instant
    // transfer to any other instrument falls through to the bank-account branch.
    if (rendering.isInstant && rendering.primaryInstrument == InstrumentType.CARD) {
      depositAccount.text = Phrase.from(res, CommonStringsR.string.instant_deposits_linked_card_hint)
          .put("card_brand", res.getString(rendering.brandNameId))
          .put("card_suffix", rendering.panSuffix)
          .format()

      depositHint.text = LinkSpan.Builder(context)
          .pattern(R.string.debit_card_hint, "deposits_settings")
          .clickableText(CommonStringsR.string.deposits_settings)
          .clickableSpan(object : LinkSpan(LinkSpan.DEFAULT_COLOR_ID) {
            override fun onClick(widget: View) {
              rendering.onDepositsSettingsClicked()
            }
          })
          .asCharSequence()
    } else {
      // For example, with isInstant true and a non-card instrument, the bank account text is
      // shown, but the link reads as deposits settings and a tap calls onDepositsSettingsClicked.
      depositAccount.text = rendering.bankAccount.evaluate(context)
      depositHint.text = LinkSpan.Builder(context)
          .pattern(R.string.bank_account_hint, "bank_account_settings")
          .clickableText(
              if (rendering.isInstant) CommonStringsR.string.deposits_settings else CommonStringsR.string
                  .bank_account_settings
          )
          .clickableSpan(object : LinkSpan(LinkSpan.DEFAULT_COLOR_ID) {
            override fun onClick(widget: View) {
              if (rendering.isInstant) {
                rendering.onDepositsSettingsClicked()
              } else {
                rendering.onBankAccountSettingsClicked()
              }
            }
          })
          .asCharSequence()
    }

    // Without LinkMovementMethod, the LinkSpan in the hint text would not receive taps.
    depositHint.movementMethod = LinkMovementMethod.getInstance()
  }

  private fun updateRemainingBalance(rendering: ConfirmTransferScreen) {
    remainingBalance.value = rendering.remainingBalance
  }

  private fun updateInstantTransferFeeSection(rendering: ConfirmTransferScreen) {
    val isInstant = rendering.isInstant
    if (isInstant) {
      // When the transfer is not instant, the old fee value is left in place; the row is just
      // hidden below.
      instantTransferFee.value = rendering.instantTransferFee
    }

    instantTransferFee.setVisibleOrGone(isInstant)
  }

  // Binds ConfirmTransferScreen to the confirm_transfer_view layout.
  companion object : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
      ConfirmTransferScreen::class.asLegacyScreenKey(),
      R.layout.confirm_transfer_view,
      ScreenHint(),
      InflaterDelegate.Real,
      { screens, viewEnvironment ->
        LayoutRunnerCoordinator(screens, ::ConfirmTransferLayoutRunner, viewEnvironment)
      }
  )
}
