/*
 * Models what the passcode header shows: a text message, a wiggle animation, or a number of filled
 * stars.
 */
package com.squareup.teammanagement.auth.passcodewidget

import com.squareup.ui.model.resources.TextModel

internal sealed class Header {
  data class Text(val text: TextModel<String>) : Header()
  object Wiggle : Header()
  data class Stars(val starCount: Int) : Header()
}
