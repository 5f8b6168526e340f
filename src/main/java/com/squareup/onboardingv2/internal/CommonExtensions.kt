package com.squareup.onboardingv2.internal

import android.content.Context
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT
import android.widget.EditText
import com.squareup.container.spot.Spot
import com.squareup.text.InsertingScrubber
import com.squareup.text.Scrubber
import com.squareup.ui.market.core.text.state.MarketFieldController
import com.squareup.ui.market.core.text.state.MarketFieldState
import com.squareup.ui.market.core.text.state.MarketValidatedFieldState
import com.squareup.ui.model.resources.TextModel
import com.squareup.util.Views
import com.squareup.workflow.pos.Orientation
import com.squareup.workflow.pos.ScreenHint
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException
import timber.log.Timber

fun TextModel<CharSequence>.asString(): StringTextModel {
  return StringTextModel(this)
}

/** Generate a text state that optionally has a hint or suggestion text.
 * [onTextChange] will be called whenever the text changes. */
fun FieldState.toValidatedTextFieldState(
  helperText: TextModel<String>? = null,
  suggestion: MarketFieldController.Suggestion? = null,
  onTextChange: (MarketFieldState) -> Unit
): MarketValidatedFieldState {
  return MarketValidatedFieldState(
      textFieldState, helperText, suggestion, errorMessage,
      onTextChange
  )
}

/** Parses [text] and returns a [LocalDate] on success and `null` on failure. */
fun FieldState.parseTextAsDate(dateFormat: DateTimeFormatter): LocalDate? {
  return try {
    LocalDate.parse(text, dateFormat)
  } catch (e: DateTimeParseException) {
    // A parse failure is logged at debug level and gives null instead of throwing.
    Timber.tag("CommonExtensions").d("Could not parse %s.", text)
    null
  }
}

/**
 * Filters the [proposed] text, ensures cursor is at a valid position, and returns an updated
 * text state.
 */
fun InsertingScrubber.scrubTextField(
  current: MarketFieldState,
  proposed: MarketFieldState
): MarketFieldState {
  // InsertingScrubber gets both the current, valid state and the entire new value.
  val validTextFilteredByCurrent = scrub(current.text, proposed.text)
  // Figure out how far off in length cur and proposed are.
  val diff = validTextFilteredByCurrent.length - (proposed.text.length)
  // Shift selection accordingly to make sure it's still valid.
  val start = (proposed.start + diff).coerceAtLeast(0)
      .coerceAtMost(validTextFilteredByCurrent.length)
  // The end uses the same diff as the start, so a selection keeps its width unless clamping trims
  // it, including when scrubbing adds characters.
  val end = (proposed.end + diff).coerceAtLeast(0)
      .coerceAtMost(validTextFilteredByCurrent.length)

  return MarketFieldState(text = validTextFilteredByCurrent, selectionStart = start, selectionEnd = end)
}

fun Scrubber.scrubTextField(
  proposed: MarketFieldState
): MarketFieldState {
  // Unlike the inserting version, this scrubber sees only the proposed text, not the current valid
  // state.
  val validTextFilteredByCurrent = scrub(proposed.text)
  val diff = validTextFilteredByCurrent.length - (proposed.text.length)
  // The same shift as the inserting version, e.g. proposed "12a3" with cursor 4 scrubs to "123",
  // diff -1, cursor 3; clamping keeps positions within [0, length].
  val start = (proposed.start + diff).coerceAtLeast(0)
      .coerceAtMost(validTextFilteredByCurrent.length)
  val end = (proposed.end + diff).coerceAtLeast(0)
      .coerceAtMost(validTextFilteredByCurrent.length)
  return MarketFieldState(text = validTextFilteredByCurrent, selectionStart = start, selectionEnd = end)
}

/** Hides the soft keyboard when an EditText loses focus. */
fun EditText.hideKeyboardOnFocusLoss() {
  setOnFocusChangeListener { v, hasFocus ->
    if (!hasFocus) Views.hideSoftKeyboard(v)
  }
}

/**
 * Requests focus for the edittext and tries to show the soft keyboard for it.
 */
fun EditText.focusAndShowKeyboard() {
  requestFocus()
  // Showing the keyboard is posted so it runs once the view has focus.
  post {
    // Focus is requested again in the posted block so the view is focused when showSoftInput runs.
    requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, SHOW_IMPLICIT)
  }
}

/**
 * When the user presses 'Submit' on the keyboard, run [toBeRun].
 *
 * @return The same EditText, for easy chaining.
 */
fun EditText.runOnSubmit(toBeRun: () -> Unit): EditText {
  // Sets the keyboard action to Done, the only action the listener reacts to.
  this.imeOptions = EditorInfo.IME_ACTION_DONE
  this.setOnEditorActionListener({ _, actionId, _ ->
    val isSubmit = actionId == EditorInfo.IME_ACTION_DONE
    if (isSubmit) toBeRun()
    // Returning true consumes only the Done action; other actions fall through to default
    // handling.
    isSubmit
  })
  return this
}

fun onboardingScreenHint(
  spot: Spot? = null
): ScreenHint {
  return ScreenHint(
      phoneOrientation = Orientation.PORTRAIT,
      spot = spot
  )
}
