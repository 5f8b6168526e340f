package com.squareup.securetouchkeypad

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.GridLayout
import android.widget.TextView
import com.squareup.securetouch.SecureKey
import com.squareup.securetouch.SecureTouchRect
import io.reactivex.Observable

/**
 * The digit keys of the secure touch PIN pad, three to a row with zero centered below. The keys
 * only show where to touch: the reader reads the touches.
 */
class Keypad(
  context: Context,
  attrs: AttributeSet? = null
) : GridLayout(context, attrs) {

  init {
    columnCount = COLUMNS
    KEYS.forEach { key ->
      addView(
        TextView(context).apply {
          tag = key
          gravity = Gravity.CENTER
          text = DIGITS[key].orEmpty()
          importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        },
        LayoutParams(spec(UNDEFINED, 1f), spec(UNDEFINED, 1f)).apply {
          width = 0
          height = 0
        }
      )
    }
  }

  /**
   * Emits each key's rectangle (in this keypad's parent's coordinates) after every layout pass,
   * never before the first.
   */
  fun onLayoutChanged(): Observable<Map<SecureKey, SecureTouchRect>> =
    onLayoutChange().map { keymap() }

  private fun keymap(): Map<SecureKey, SecureTouchRect> =
    (0 until childCount).map { getChildAt(it) }.associate { key ->
      val left = x.toInt() + key.left
      val top = y.toInt() + key.top
      key.tag as SecureKey to SecureTouchRect(left, top, left + key.width, top + key.height)
    }

  private companion object {
    const val COLUMNS = 3

    val KEYS = listOf(
      SecureKey.One, SecureKey.Two, SecureKey.Three,
      SecureKey.Four, SecureKey.Five, SecureKey.Six,
      SecureKey.Seven, SecureKey.Eight, SecureKey.Nine,
      SecureKey.EmptySpace, SecureKey.Zero, SecureKey.EmptySpace
    )

    val DIGITS = mapOf(
      SecureKey.Zero to "0", SecureKey.One to "1", SecureKey.Two to "2", SecureKey.Three to "3",
      SecureKey.Four to "4", SecureKey.Five to "5", SecureKey.Six to "6", SecureKey.Seven to "7",
      SecureKey.Eight to "8", SecureKey.Nine to "9"
    )
  }
}
