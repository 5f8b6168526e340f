/*
 * Renders the coupon configuration screen: a fixed-amount/percentage toggle, an amount field, an
 * expiration disclaimer, an optional error row and an action bar with close and send. The
 * rendering's view factory inflates the binding and hands it to a runner, whose showRendering
 * rebinds every view and callback from each new rendering. The two NohoEditRow extensions let the
 * amount field keep its text and typing setup across renderings. They change the input type, key
 * listener and scrubber only when the selected mode's values differ from what the field already
 * holds.
 */
package com.squareup.messages.ui.createcoupon.view

import android.text.InputType
import android.text.method.DigitsKeyListener
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.doOnAttach
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.messages.ui.createcoupon.impl.R
import com.squareup.messages.ui.createcoupon.impl.databinding.ConfiguringCouponBinding
import com.squareup.noho.NohoEditRow
import com.squareup.text.ScrubbingTextWatcher
import com.squareup.text.SelectableTextScrubber
import com.squareup.ui.model.resources.TextModel
import com.squareup.util.Views
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.AndroidViewRendering
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.TextController
import com.squareup.workflow1.ui.ViewBindingViewFactory
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.workflow1.ui.control

/**
 * While text scrubbers are meant to be attached dynamically based on user input, if an equal
 * scrubber is already attached, then it doesn't get swapped out and the current text is kept.
 */
internal fun NohoEditRow.setTextScrubberAndClear(scrubber: SelectableTextScrubber) {
  // The scrubber itself is kept as a view tag so the next rendering can compare against it with
  // equals; on the first call the tag is unset, so the scrubber is always attached.
  val hasNewScrubber = getTag(R.id.create_coupon_amount_input_scrubber) != scrubber

  if (hasNewScrubber) {
    setScrubber(ScrubbingTextWatcher(scrubber, this))
    setTag(R.id.create_coupon_amount_input_scrubber, scrubber)
    // Clearing happens only on a swap, so text entered under the previous mode's scrubber does not
    // carry over.
    setText("")
  }
}

/**
 * Attempts to set the input type if it is different from the currently set one.
 *
 * Returns `null` if no changes were made, otherwise returns [Unit].
 */
internal fun NohoEditRow.setInputType(
  rendering: ConfiguringCouponRendering
): Unit? {
  val currentInputType = toInputType(rendering)
  // Returns early when the field already has this type, which also leaves the current key listener
  // untouched.
  val newInputType = currentInputType.takeUnless { it == inputType } ?: return null

  inputType = newInputType
  // The listener is assigned after the input type so it is the last one set, and it only changes
  // together with the type.
  keyListener = rendering.amountKeyListener
  return Unit
}

// Fixed amounts allow decimal numbers, percentages only whole numbers; suggestions are off for both.
private fun toInputType(rendering: ConfiguringCouponRendering): Int =
    if (rendering.isFixedSelected) {
      InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or
          InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
    } else {
      InputType.TYPE_CLASS_NUMBER or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
    }

data class ConfiguringCouponRendering(
  val actionBarTitle: TextModel<CharSequence>,
  val isFixedSelected: Boolean,
  val isPercentSelected: Boolean,
  val amountToggleableText: String,
  val amountText: TextController,
  val amountHint: CharSequence,
  val amountScrubber: SelectableTextScrubber,
  val amountKeyListener: DigitsKeyListener,
  val expiration: TextModel<CharSequence>,
  val isSendEnabled: Boolean,
  val errorMessage: TextModel<CharSequence>?,
  val onFixedAmountModeSelected: () -> Unit,
  val onPercentageModeSelected: () -> Unit,
  val onSendTapped: () -> Unit,
  val onCloseTapped: () -> Unit
) : AndroidViewRendering<ConfiguringCouponRendering>, LayerRendering {
  init {
    // Exactly one mode must be selected; both true or both false throws IllegalStateException as
    // soon as the rendering is built.
    check(isFixedSelected != isPercentSelected) {
      "Either isFixedSelected OR isPercentSelected should be enabled at any given time."
    }
  }

  /**
   * Each new view gets its own runner holding the inflated binding, and that runner then receives
   * every rendering shown in the view.
   */
  override val viewFactory: ViewFactory<ConfiguringCouponRendering> =
      ViewBindingViewFactory(ConfiguringCouponRendering::class, ConfiguringCouponBinding::inflate) {
        ConfiguringCouponViewRunner(
            it
        )
      }

  private class ConfiguringCouponViewRunner(
    private val binding: ConfiguringCouponBinding
  ) : LayoutRunner<ConfiguringCouponRendering> {
    override fun showRendering(
      rendering: ConfiguringCouponRendering,
      viewEnvironment: ViewEnvironment
    ) {
      // Rebound on every rendering so back uses the latest onCloseTapped; the wrapper only returns
      // a lambda, hence the trailing invoke, and it hides the keyboard first.
      binding.root.setBackHandler {
        binding.root.hideKeyboardAndInvoke(rendering.onCloseTapped).invoke()
      }
      // Show keyboard when opening the screen.
      if (ViewCompat.isAttachedToWindow(binding.root)) {
        binding.amountInput.focusAndShowKeyboard()
      } else {
        binding.root.doOnAttach {
          binding.amountInput.focusAndShowKeyboard()
        }
      }

      binding.configuringCouponActionBar.configure(
          rendering.actionBarTitle,
          rendering.isSendEnabled,
          binding.root.hideKeyboardAndInvoke(rendering.onCloseTapped),
          binding.root.hideKeyboardAndInvoke(rendering.onSendTapped)
      )

      binding.toggleableFixedAmount.apply {
        isSelected = rendering.isFixedSelected
        text = rendering.amountToggleableText
        setOnClickListener(object : DebouncedOnClickListener() {
          override fun doClick(view: View) {
            rendering.onFixedAmountModeSelected()
          }
        })
      }

      binding.toggleablePercentAmount.apply {
        isSelected = rendering.isPercentSelected
        setOnClickListener(
            object : DebouncedOnClickListener() {
              override fun doClick(view: View) {
                rendering.onPercentageModeSelected()
              }
            }
        )
      }

      binding.amountInput.setHint(rendering.amountHint)
      rendering.amountText.control(binding.amountInput)
      binding.amountInput.setInputType(rendering)
      // Runs after the text is bound, so on a mode change the scrubber swap clears whatever text
      // the controller just put in the field.
      binding.amountInput.setTextScrubberAndClear(rendering.amountScrubber)

      binding.expirationDisclaimer.text = rendering.expiration.evaluate(binding.root.context)
      // With a null message the error row is gone and its text is set to null.
      Views.setVisibleOrGone(binding.createCouponError, rendering.errorMessage != null)
      binding.createCouponError.text = rendering.errorMessage?.evaluate(binding.root.context)
    }

    /**
     * Wraps the callback instead of running it, so the action bar and back handler get a closure
     * that hides the soft keyboard before the callback runs.
     */
    private fun View.hideKeyboardAndInvoke(block: () -> Unit): () -> Unit {
      return {
        Views.hideSoftKeyboard(this)
        block.invoke()
      }
    }
  }
}
