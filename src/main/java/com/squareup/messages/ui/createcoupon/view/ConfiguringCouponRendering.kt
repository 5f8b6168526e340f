package com.squareup.messages.ui.createcoupon.view

import android.text.InputType
import com.squareup.messages.ui.createcoupon.impl.R
import com.squareup.noho.NohoEditRow
import com.squareup.text.ScrubbingTextWatcher
import com.squareup.text.SelectableTextScrubber

/**
 * While text scrubbers are meant to be attached dynamically based on user input, if an equal
 * scrubber is already attached, then it doesn't get swapped out and the current text is kept.
 */
internal fun NohoEditRow.setTextScrubberAndClear(scrubber: SelectableTextScrubber) {
  // Compared by equality, so an equal but distinct scrubber counts as already attached. A missing
  // tag always counts as new.
  val hasNewScrubber = getTag(R.id.create_coupon_amount_input_scrubber) != scrubber

  if (hasNewScrubber) {
    setScrubber(ScrubbingTextWatcher(scrubber, this))
    setTag(R.id.create_coupon_amount_input_scrubber, scrubber)
    // Clearing drops text formatted by the previous scrubber, which the new one may not parse.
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
  // Returns null when the type already matches, so the key listener is left untouched.
  val newInputType = currentInputType.takeUnless { it == inputType } ?: return null

  inputType = newInputType
  // Assigned after inputType, because setting the input type on a TextView installs its own key
  // listener.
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
