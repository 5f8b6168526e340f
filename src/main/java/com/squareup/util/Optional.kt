package com.squareup.util

/**
 * A value that may be absent, for streams and relays that can't carry null. [Present] holds the
 * value; [Empty] holds none. The class names are written into snapshots by some callers, so
 * keep them.
 */
sealed class Optional<out T : Any> {
  /** True for [Present]. */
  abstract val isPresent: Boolean

  /** The value of a [Present]; an [Empty] throws [NoSuchElementException]. */
  abstract val value: T

  /** The value, or null when empty. */
  val valueOrNull: T? get() = if (this is Present) value else null

  /** The value, or [other] when empty. */
  fun orElse(other: @UnsafeVariance T): T = if (this is Present) value else other

  /** [transform] of the value when present; an empty stays empty and [transform] isn't run. */
  inline fun <R : Any> map(transform: (T) -> R): Optional<R> =
    if (this is Present) Present(transform(value)) else Empty

  /** This optional when its value passes [predicate]; otherwise, or when empty, [Empty]. */
  fun filter(predicate: (T) -> Boolean): Optional<T> =
    if (this is Present && predicate(value)) this else Empty

  data class Present<out T : Any>(override val value: T) : Optional<T>() {
    override val isPresent: Boolean get() = true
  }

  object Empty : Optional<Nothing>() {
    override val isPresent: Boolean get() = false
    override val value: Nothing get() = throw NoSuchElementException("Optional is empty")
    override fun toString(): String = "Optional.Empty"
  }

  companion object {
    @JvmStatic fun <T : Any> of(value: T): Optional<T> = Present(value)

    @JvmStatic fun <T : Any> empty(): Optional<T> = Empty

    @JvmStatic fun <T : Any> ofNullable(value: T?): Optional<T> =
      if (value == null) Empty else Present(value)
  }
}
