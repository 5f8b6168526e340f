/*
 * Renders a percentage entry screen from the current PercentEntryRendering and sends keypad and
 * button events back to that rendering's callbacks. showDistinctRendering copies display data into
 * the keypad, action bar and value display. The keypad listener reads and writes the percentage
 * through the rendering. Runners are built by an assisted factory that supplies the view binding.
 * PercentLayoutBinding links the rendering's screen key to inflating and attaching this runner.
 */
package com.squareup.checkout.v2.cart.servicecharge.entry.view

import android.content.Context
import android.os.Vibrator
import com.squareup.checkout.v2.cart.servicecharge.impl.databinding.PercentEntryViewBinding
import com.squareup.checkout.v2.common.DistinctRenderingLayoutRunner
import com.squareup.common.strings.R
import com.squareup.noho.NohoActionButtonStyle
import com.squareup.noho.UpIcon
import com.squareup.padlock.PercentageKeypadListener
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.HandlesBack
import com.squareup.workflow1.ui.ViewEnvironment
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import com.squareup.phrase.Phrase
import com.squareup.checkout.v2.cart.servicecharge.impl.R as ImplR
import javax.inject.Inject

/**
 * A LayoutRunner which handles rendering and interactions for [PercentEntryRendering].
 */
class PercentEntryLayoutRunner @AssistedInject constructor(
  @Assisted private val binding: PercentEntryViewBinding,
  private val vibrator: Vibrator
) : DistinctRenderingLayoutRunner<PercentEntryRendering>() {

  /**
   * The listener reads currentRendering on each call instead of holding one rendering, so keypad
   * events reach the callbacks of the latest rendering.
   */
  private val percentageKeypadListener: PercentageKeypadListener =
    object : PercentageKeypadListener(binding.keypad, vibrator) {
      // The keypad gets its current text from the rendering, so the entered percentage lives in
      // the rendering, not in the view.
      override fun getPercentage(): String = currentRendering.onGetPercentage()
      override fun onSubmitClicked() = currentRendering.onSubmitClicked()

      override fun onPercentUpdated(
        percentage: String,
        fromDeleteOrClear: Boolean
      ) {
        // fromDeleteOrClear is ignored, so deletes and clears are passed on as a new percentage
        // string like any other edit.
        currentRendering.onPercentUpdated(percentage)
      }

      override fun update() {
        // Do nothing.
      }
    }

  override fun showDistinctRendering(viewEnvironment: ViewEnvironment) {
    val displayData = currentRendering.displayData

    // Back is registered on the root view, so a hardware back press and the X up button below both
    // call onBackPressed.
    HandlesBack.Helper.setBackHandler(binding.root, currentRendering.onBackPressed)
    binding.keypad.setOnKeyPressListener(percentageKeypadListener)
    // The keypad's submit and the Apply action button both follow hasEnteredValue, so an empty
    // entry can't be submitted from either.
    binding.keypad.setSubmitEnabled(displayData.hasEnteredValue)
    // The new config starts from the existing one, so settings not changed here are kept.
    binding.stableActionBar.setConfig(binding.stableActionBar.config.buildUpon().apply {
      setUpButton(
        UpIcon.X,
        currentRendering.onBackPressed
      )
      setTitleCentered(true)
      setTitle(FixedText(displayData.title))
      setActionButton(
        NohoActionButtonStyle.PRIMARY,
        ResourceString(R.string.apply),
        displayData.hasEnteredValue,
        currentRendering.onSubmitClicked
      )
    }.build())
    binding.entryValueDisplay.setCurrentValue(
        displayData.toFormattedAmount(binding.root.context), displayData.hasEnteredValue
    )
  }

  @AssistedFactory
  fun interface PercentLayoutFactory {
    fun create(binding: PercentEntryViewBinding): PercentEntryLayoutRunner
  }

  /**
   * Maps PercentEntryRendering's screen key to inflating PercentEntryViewBinding, and wraps each
   * inflated view in a coordinator whose runner comes from the assisted factory.
   */
  class PercentLayoutBinding @Inject constructor(factory: PercentLayoutFactory) :
    BasePosViewBuilder.LayoutBinding by
    BasePosViewBuilder.RealAndroidViewBindingLayoutBinding(
        PercentEntryRendering::class.asLegacyScreenKey(),
        PercentEntryViewBinding::inflate,
        ScreenHint(),
        { viewBinding, screens, hints ->
          LayoutRunnerCoordinator(screens, {
            // Each inflated binding gets its own runner, with the Vibrator filled in by the
            // factory.
            factory.create(viewBinding)
          }, hints)
        }
    )
}

/**
 * Fills the "percent" placeholder of the percentage string resource with currentValue. For
 * example, a currentValue of "12.5" gives that string with 12.5 in the placeholder.
 */
private fun EntryDisplayData.toFormattedAmount(
  context: Context
): CharSequence =
  Phrase.from(context.getString(ImplR.string.percentage_service_charge_percentage))
      .put("percent", currentValue)
      .format()
