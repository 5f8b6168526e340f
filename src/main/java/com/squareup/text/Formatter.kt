package com.squareup.text

/**
 * Turns a value into display text. A null value formats as implementations choose (usually empty
 * text).
 */
interface Formatter<T> {
  fun format(value: T?): CharSequence
}
