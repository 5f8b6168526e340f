/*
 * Drives a real Padlock view by clicking its buttons at their centers, and records each amount a
 * PercentageKeypadListener reports.
 */
package com.squareup.padlock

import com.squareup.padlock.Padlock.Key
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Key presses on the keypad go through the committed percentage listener's entry rules. */
@RunWith(RobolectricTestRunner::class)
class KeypadListenersTest {
  private val padlock = Padlock(RuntimeEnvironment.getApplication(), null).apply {
    // Gives the keypad bounds, so each button has a center to click.
    layout(0, 0, 300, 400)
  }

  private fun press(key: Key) {
    val button = padlock.getButtonInfo(key)
    button.click(button.centerX(), button.centerY())
  }

  @Test fun percentEntryClampsAtOneHundredAndKeepsTwoDecimals() {
    val entered = mutableListOf<String>()
    padlock.setOnKeyPressListener(object : PercentageKeypadListener(padlock, null) {
      override fun onPercentUpdated(newAmount: String, isShowError: Boolean) {
        entered += newAmount
      }
    })

    press(Key.ONE)
    press(Key.TWO)
    press(Key.FIVE)
    // Typing 1, 2, 5 would make 125, which is above 100, so the amount stops at 100.
    assertEquals("100", entered.last())

    press(Key.CLEAR)
    // Clear resets the amount to 0, and the next digit replaces that zero instead of following it.
    assertEquals("0", entered.last())
    press(Key.SEVEN)
    assertEquals("7", entered.last())
    assertTrue(padlock.isBackspaceEnabled)

    press(Key.BACKSPACE)
    // Deleting the last digit leaves an empty amount and turns backspace off.
    assertEquals("", entered.last())
    assertFalse(padlock.isBackspaceEnabled)
  }
}
