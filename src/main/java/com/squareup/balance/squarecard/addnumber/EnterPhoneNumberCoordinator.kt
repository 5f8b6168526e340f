/*
 * Runs a phone-number entry form: it binds an action bar, a reformatting text field and a submit
 * button, then re-renders each time the screen stream emits. Each emission swaps the submit
 * listener, the up button and the back handler so they send events through the newest screen's
 * onEvent. The field's watcher reformats input and turns submit on only while the trimmed text is
 * non-blank. Submit sends the number as digits only. bindViews must run first, because the
 * lateinit views are read by every later step.
 */
package com.squareup.balance.squarecard.addnumber

import android.text.Editable
import android.view.View
import android.widget.Button
import com.squareup.balance.squarecard.addnumber.EnterPhoneNumberScreen.Event.OnBack
import com.squareup.balance.squarecard.addnumber.EnterPhoneNumberScreen.Event.OnSubmitPhoneNumber
import com.squareup.balance.squarecard.impl.R
import com.squareup.coordinators.Coordinator
import com.squareup.debounce.Debouncers
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoEditText
import com.squareup.noho.UpIcon
import com.squareup.text.PhoneNumberScrubber
import com.squareup.text.ScrubbingTextWatcher
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.subscribeWith
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import com.squareup.workflow.pos.ui.setBackHandler
import io.reactivex.Observable
import javax.inject.Inject

class EnterPhoneNumberCoordinator private constructor(
  private val screens: Observable<out Screen<*, *>>,
  private val phoneNumberScrubber: PhoneNumberScrubber
) : Coordinator() {

  private lateinit var actionBar: NohoActionBar
  private lateinit var phoneNumberText: NohoEditText
  private lateinit var submitButton: Button

  override fun attach(view: View) {
    bindViews(view)
    initToolbar()
    initPhoneNumberField()

    screens.subscribeWith(view) {
      // The cast throws ClassCastException if the unwrapped rendering is any other type.
      update(it.unwrapLayerRendering as EnterPhoneNumberScreen, view)
    }
  }

  private fun update(
    screen: EnterPhoneNumberScreen,
    view: View
  ) {
    updateToolbar(screen)
    updateSubmitButtonHandler(screen)
    setBackHandler(view) { handleBack(screen) }
  }

  private fun updateSubmitButtonHandler(screen: EnterPhoneNumberScreen) {
    // The listener is replaced on every update so the click reaches the current screen's callback,
    // not an earlier one.
    submitButton.setOnClickListener(Debouncers.debounce {
      screen.onEvent(OnSubmitPhoneNumber(phoneNumberUnformatted()))
    })
  }

  private fun initPhoneNumberField() {
    phoneNumberText.addTextChangedListener(object :
        ScrubbingTextWatcher(phoneNumberScrubber, phoneNumberText) {
      override fun afterTextChanged(editable: Editable) {
        // super runs first so the scrubber reformats the text before validity is checked against
        // it.
        super.afterTextChanged(editable)
        updateActionState()
      }
    })
    // Sets the button's starting state before any typing, so an empty field starts with submit
    // disabled.
    updateActionState()
  }

  internal fun updateActionState() {
    submitButton.isEnabled = isPhoneNumberValid()
  }

  private fun isPhoneNumberValid(): Boolean = phoneNumberTrimmed().isNotBlank()

  /**
   * Drops formatting, e.g. "(415) 555-1234" becomes "4155551234".
   */
  private fun phoneNumberUnformatted(): String =
    phoneNumberTrimmed().filter { it.isDigit() }.toString()

  // Trims control characters and spaces, like java.lang.String.trim().
  private fun phoneNumberTrimmed(): CharSequence =
    phoneNumberText.text?.trim { it <= ' ' } ?: ""

  private fun initToolbar() {
    actionBar.config = NohoActionBar.Config.Builder()
        .setTitle(ResourceString(R.string.square_card_enter_phone_number_title))
        .build()
  }

  private fun updateToolbar(screen: EnterPhoneNumberScreen) {
    // buildUpon keeps the title set in initToolbar and only replaces the up button's handler.
    actionBar.config = actionBar.config.buildUpon().setUpButton(UpIcon.X) {
      handleBack(screen)
    }.build()
  }

  private fun handleBack(screen: EnterPhoneNumberScreen) {
    screen.onEvent(OnBack)
  }

  private fun bindViews(view: View) {
    actionBar = NohoActionBar.findIn(view)
    phoneNumberText = view.findViewById(R.id.square_card_enter_phone_number)
    submitButton = view.findViewById(R.id.square_card_enter_phone_number_submit)
  }

  class Factory @Inject constructor(
    private val phoneNumberScrubber: PhoneNumberScrubber
  ) {
    fun create(screens: Observable<out Screen<*, *>>) =
      EnterPhoneNumberCoordinator(screens, phoneNumberScrubber)
  }
}
