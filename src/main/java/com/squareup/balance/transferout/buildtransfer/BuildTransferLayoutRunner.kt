/*
 * Binds a BuildTransferScreen rendering onto the inflated transfer-out view. Each showRendering
 * call resets the back handler, action bar, amount field, speed selection, hint text and confirm
 * button from the latest rendering. The amount field keeps one scrubbing text watcher for the life
 * of the runner, and later renderings only swap its max-amount scrubber. The confirm button is
 * enabled only when the rendering reports a valid deposit and a speed row is checked, and it is
 * recomputed whenever the checked row changes.
 */
package com.squareup.balance.transferout.buildtransfer

import android.graphics.Typeface.BOLD
import android.text.style.StyleSpan
import android.view.View
import com.squareup.balance.transferout.impl.R
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoButton
import com.squareup.noho.NohoCheckableGroup
import com.squareup.noho.NohoCheckableRow
import com.squareup.noho.NohoEditText
import com.squareup.noho.NohoLabel
import com.squareup.noho.UpIcon
import com.squareup.phrase.Phrase
import com.squareup.protos.deposits.BalanceActivityType
import com.squareup.text.ScrubbingTextWatcher
import com.squareup.text.span
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.Strings
import com.squareup.util.setVisibleOrGone
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.text.setWorkflowText
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

internal class BuildTransferLayoutRunner(private val view: View) :
  LayoutRunner<BuildTransferScreen> {

  // Created on the first rendering, reused afterwards
  private var moneyLocalScrubbingTextWatcher: ScrubbingTextWatcher? = null

  // Views
  private val actionBar = NohoActionBar.findIn(view)
  internal val amountValue: NohoEditText = view.findViewById(R.id.amount_value)
  private val amountHint: NohoLabel = view.findViewById(R.id.amount_hint)
  private val transferSpeedGroup: NohoCheckableGroup = view.findViewById(R.id.transfer_speed)
  private val transferSpeedInstant: NohoCheckableRow =
    view.findViewById(R.id.transfer_speed_instant)
  internal val confirmTransferButton: NohoButton = view.findViewById(R.id.confirm_transfer_button)

  // Resources
  private val res = view.resources

  /**
   * Current contents of the amount field as a string; the instant-speed handler uses its length to
   * put the cursor at the end.
   */
  internal val amountText
    get() = Strings.valueOrEmpty(amountValue.text)

  /**
   * Ties the screen key to build_transfer_view and builds one runner per inflated view through
   * LayoutRunnerCoordinator.
   */
  companion object : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
    BuildTransferScreen::class.asLegacyScreenKey(),
    R.layout.build_transfer_view,
    ScreenHint(),
    InflaterDelegate.Real,
    { screens, viewEnvironment ->
      LayoutRunnerCoordinator(screens, ::BuildTransferLayoutRunner, viewEnvironment)
    }
  )

  override fun showRendering(
    rendering: BuildTransferScreen,
    viewEnvironment: ViewEnvironment
  ) {
    view.setBackHandler(rendering.onBack)
    configureActionBar(rendering)

    amountValue.hint = rendering.amountTextHint
    amountValue.setWorkflowText(rendering.amountText)

    // Must run before configureConfirmTransferButton and the fee text below, because both read the
    // checked state this call sets from the rendering.
    checkTransferSpeed(rendering.balanceActivityType)
    configureConfirmTransferButton(rendering)

    amountHint.text = Phrase.from(res, R.string.transfer_speed_hint)
      .put("max_amount", rendering.formattedMaxDeposit.span(StyleSpan(BOLD)))
      .format()

    // Update the scrubber if it already exists, otherwise create it.
    moneyLocalScrubbingTextWatcher.let {
      if (it == null) {
        // First rendering: attaches the watcher to the amount field, then adds this rendering's
        // max-amount scrubber.
        moneyLocalScrubbingTextWatcher = rendering.moneyLocaleHelper.configure(amountValue)
          .apply { addScrubber(rendering.maxMoneyScrubber) }
      } else {
        // Clearing first keeps only the current maximum in force; otherwise scrubbers from earlier
        // renderings would keep limiting the input alongside the new one.
        it.clearAddedScrubbers()
        it.addScrubber(rendering.maxMoneyScrubber)
      }
    }

    // The fee rate phrase is used only when formattedFee is non-blank. The fee amount phrase is
    // appended, after a space when a rate is present, if shouldDisplayFeeAmount holds. For
    // example, with both present the row reads "<rate> <amount>", and with neither it is "".
    val transferSpeedInstantText = Phrase.from(
      res, R.string.transfer_speed_instant_fee_rate
    ).let {
      if (rendering.formattedFee.isNotBlank()) {
        it.put("fee_rate", rendering.formattedFee).format().toString()
      } else {
        ""
      }
    }.let {
      if (rendering.shouldDisplayFeeAmount()) {
        (if (it.isNotBlank()) "$it " else it) + Phrase.from(
          res, R.string.transfer_speed_instant_fee_amount
        ).put(
          "fee_amount", rendering.formattedFeeTotalAmount
        ).format()
      } else {
        it
      }
    }

    transferSpeedInstant.value = transferSpeedInstantText
    transferSpeedInstant.setVisibleOrGone(rendering.showInstantDeposit)

    // Replaced on every rendering so the callbacks always come from the latest rendering.
    transferSpeedGroup.setOnCheckedChangeListener(object :
      NohoCheckableGroup.OnCheckedChangeListener {
      override fun onCheckedChanged(
        group: NohoCheckableGroup,
        checkedId: Int,
        previousCheckedId: Int
      ) {
        // A checkedId of -1 means the selection was cleared. Re-selecting the same row is ignored,
        // so callbacks fire only on a real change.
        if (checkedId != -1 && checkedId != previousCheckedId) {
          if (checkedId == R.id.transfer_speed_instant) {
            rendering.onInstantClicked.invoke()
            with(amountValue) {
              // Assigning the same text passes it through the field's text watchers again, and
              // setSelection then moves the cursor to the end.
              text = this.text
              setSelection(amountText.length)
            }
          } else {
            rendering.onStandardClicked.invoke()
          }
          // The checked state just changed, so the enabled state is re-derived here instead of
          // waiting for the next rendering.
          confirmTransferButton.isEnabled = confirmTransferButtonEnabled(rendering)
        }
      }
    })
  }

  private fun configureActionBar(rendering: BuildTransferScreen) {
    actionBar.setConfig(
      with(actionBar.config.buildUpon()) {
        setUpButton(UpIcon.X, rendering.onBack)
        setTitle(
          ResourceString(com.squareup.balance.transferout.R.string.deposit_to_bank)
        )
        build()
      }
    )
  }

  private fun configureConfirmTransferButton(rendering: BuildTransferScreen) {
    confirmTransferButton.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(button: View) {
        button as NohoButton

        rendering.onConfirmTransferClicked.invoke()
      }
    })

    // Uses the checked state set earlier in showRendering.
    confirmTransferButton.isEnabled = confirmTransferButtonEnabled(rendering)
  }

  /**
   * For example, with a valid deposit but a null activity type, the group is cleared, so the
   * button stays disabled.
   */
  internal fun confirmTransferButtonEnabled(rendering: BuildTransferScreen) =
    rendering.hasValidDesiredDeposit &&
      transferSpeedGroup.isChecked

  /**
   * Extension on the screen so it can combine the rendering's fee fields with the live checked
   * state of the instant row.
   */
  private fun BuildTransferScreen.shouldDisplayFeeAmount() =
    !isFeeFixedAmount && transferSpeedInstant.isChecked && hasValidDesiredDeposit &&
      formattedFeeTotalAmount.isNotBlank()

  /**
   * Checks transfer speed option.
   */
  private fun checkTransferSpeed(balanceActivityType: BalanceActivityType?) {
    // Null or any other activity type leaves neither row checked.
    when (balanceActivityType) {
      BalanceActivityType.STANDARD_SPEED_PAYOUT -> {
        transferSpeedGroup.check(R.id.transfer_speed_standard)
      }
      BalanceActivityType.INSTANT_PAYOUT -> {
        transferSpeedGroup.check(R.id.transfer_speed_instant)
      }
      else -> transferSpeedGroup.clearChecked()
    }
  }
}
