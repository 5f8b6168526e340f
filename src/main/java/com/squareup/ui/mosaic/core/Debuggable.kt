package com.squareup.ui.mosaic.core

import android.content.Context
import androidx.annotation.RestrictTo
import androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP

/**
 * Implemented by [UiModel] and [ViewRef] to make it possible to recurse through the tree of models,
 * or refs, providing debugging information.
 */
@RestrictTo(LIBRARY_GROUP)
public interface Debuggable {
  /**
   * A short string to uniquely identify this object for debugging.
   */
  public fun debugString(context: Context): String

  /**
   * Checks the current data for errors. Returns an error string, if there is one.
   */
  public fun check(): String? = null

  /**
   * Applies [block] to each child of this [Debuggable], or does nothing if this [Debuggable] has
   * no children.
   */
  public fun forDebuggableChildren(block: (Debuggable) -> Unit)
}
