/*
 * Draws the service charge amount entry screen from an AmountEntryRendering and sends keypad and
 * toolbar input back to that rendering's callbacks. The keypad listener reads and writes the
 * amount through currentRendering, so it acts on the latest rendering rather than one captured
 * when the listener was made. Each call to showDistinctRendering rebinds the keypad, toolbar,
 * value label and back handler. Dagger builds runners through AmountLayoutFactory, which receives
 * the view binding at creation, and AmountLayoutBinding registers the layout with the POS view
 * builder.
 */
package com.squareup.checkout.v2.cart.servicecharge.entry.view

import android.os.Vibrator
import android.view.View
import com.squareup.checkout.v2.cart.servicecharge.impl.databinding.AmountEntryViewBinding
import com.squareup.checkout.v2.common.DistinctRenderingLayoutRunner
import com.squareup.money.MaxMoneyScrubber
import com.squareup.money.MoneyFormatter
import com.squareup.noho.NohoActionButtonStyle
import com.squareup.noho.UpIcon
import com.squareup.padlock.MoneyKeypadListener
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.ViewEnvironment
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import javax.inject.Inject

/** Renders [AmountEntryRendering]. */
class AmountEntryLayoutRunner @AssistedInject constructor(
  @Assisted private val binding: AmountEntryViewBinding,
  private val vibrator: Vibrator,
  private val moneyFormatter: MoneyFormatter,
  private val currencyCode: CurrencyCode,
) : DistinctRenderingLayoutRunner<AmountEntryRendering>() {

  /**
   * Keypad edits are capped at MaxMoneyScrubber.MAX_MONEY. The listener keeps no amount of its
   * own: getting, updating and submitting all go to whichever rendering is current.
   */
  private val moneyKeypadListener = object : MoneyKeypadListener(
    binding.keypad,
    vibrator,
    MaxMoneyScrubber.MAX_MONEY
  ) {
    override fun onSubmitClicked() = currentRendering.onSubmitClicked()
    override fun getAmount(): Long = currentRendering.onGetAmount()
    override fun updateAmount(amount: Long) = currentRendering.onAmountUpdated(amount)
    // Left empty, so the listener never changes key states; submit enablement is set from
    // hasEnteredValue in showDistinctRendering instead.
    override fun updateKeyStates() {
    }
  }

  override fun showDistinctRendering(viewEnvironment: ViewEnvironment) {
    val displayData = currentRendering.displayData

    with(binding) {
      keypad.setOnKeyPressListener(moneyKeypadListener)
      keypad.setSubmitEnabled(displayData.hasEnteredValue)

      // The keypad submit key and the toolbar Apply button share hasEnteredValue and
      // onSubmitClicked, so they are enabled or disabled together.
      stableActionBar.config = stableActionBar.config.buildUpon()
        .apply {
          setUpButton(UpIcon.X, currentRendering.onBackPressed)
          setTitleCentered(true)
          setTitle(FixedText(displayData.title))
          setActionButton(
            NohoActionButtonStyle.PRIMARY,
            ResourceString(com.squareup.common.strings.R.string.apply),
            displayData.hasEnteredValue,
            currentRendering.onSubmitClicked
          )
        }
        .build()

      // Amount label
      entryValueDisplay.setCurrentValue(
        moneyFormatter.format(Money(displayData.currentValue.toString().toLong(), currencyCode)),
        displayData.hasEnteredValue
      )

      // Back handler
      root.setBackHandler { currentRendering.onBackPressed() }
    }
  }

  @AssistedFactory
  interface AmountLayoutFactory {
    fun create(binding: AmountEntryViewBinding): AmountEntryLayoutRunner
  }

  /**
   * Ties AmountEntryRendering's screen key to AmountEntryViewBinding inflation. Each inflated
   * binding is wrapped in a coordinator whose runner comes from the assisted factory.
   */
  class AmountLayoutBinding @Inject constructor(
    factory: AmountLayoutFactory
  ) : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealAndroidViewBindingLayoutBinding(
    AmountEntryRendering::class.asLegacyScreenKey(),
    AmountEntryViewBinding::inflate,
    ScreenHint(),
    // Each coordinator runs a runner created by the factory over the inflated binding.
    { binding: AmountEntryViewBinding, screens, hints ->
      LayoutRunnerCoordinator(screens, { _: View -> factory.create(binding) }, hints)
    }
  )
}
