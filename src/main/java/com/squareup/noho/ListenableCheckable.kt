package com.squareup.noho

import android.widget.Checkable

/**
 * A [Checkable] that reports changes of its checked state to [onCheckedChange], with itself as
 * the first argument.
 */
public interface ListenableCheckable<T : ListenableCheckable<T>> : Checkable {
  public var onCheckedChange: ((T, Boolean) -> Unit)?
}
