package com.squareup.widgets

import android.app.Activity
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.widget.TextView
import com.squareup.debounce.Debouncers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EmailSuggestionHandlerTest {
  private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

  private class Field : EmailSuggestionHandler.SuggestionListener {
    private var value: CharSequence = ""
    private val watchers = mutableListOf<TextWatcher>()

    override fun getText(): CharSequence = value

    override fun setText(text: CharSequence) {
      value = text
      watchers.forEach { it.afterTextChanged(SpannableStringBuilder(text)) }
    }

    override fun addTextChangedListener(textWatcher: TextWatcher) {
      watchers += textWatcher
    }
  }

  @Test fun tappingASuggestionWritesThatFieldsOwnSuggestion() {
    val first = Field()
    val firstSuggestion = TextView(activity)
    val second = Field()
    val secondSuggestion = TextView(activity)
    // The same TextView fills both view arguments for each field.
    EmailSuggestionHandler.wireEmailSuggestions(first, firstSuggestion, firstSuggestion)
    EmailSuggestionHandler.wireEmailSuggestions(second, secondSuggestion, secondSuggestion)

    first.setText("ann@gmial.com")
    // Typing into the second field after the first checks that each wiring keeps its own
    // suggestion.
    second.setText("bob@yaho.com")
    // The switch is turned on before the click so that the click gets through the debouncer, and
    // again after it so that the rest of the process finds it on.
    Debouncers.setEnabledForTesting(true)
    firstSuggestion.performClick()
    Debouncers.setEnabledForTesting(true)

    assertEquals("ann@gmail.com", first.getText().toString())
  }
}
