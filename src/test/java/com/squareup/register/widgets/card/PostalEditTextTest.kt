/*
 * Checks that asking PostalEditText for the default keyboard of a GB postal code gives a keyboard
 * of the text class.
 */
package com.squareup.register.widgets.card

import android.text.InputType
import com.squareup.CountryCode
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PostalEditTextTest {
  @Test fun theAlphanumericPostalKeyboardIsATextKeyboard() {
    val field = PostalEditText(RuntimeEnvironment.getApplication(), null)

    field.showDefaultKeyboardForCountry(CountryCode.GB)

    // The mask keeps only the class bits and drops variation and flag bits, so only the class is
    // compared.
    assertEquals(InputType.TYPE_CLASS_TEXT, field.inputType and InputType.TYPE_MASK_CLASS)
  }
}
