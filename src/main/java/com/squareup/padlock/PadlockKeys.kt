package com.squareup.padlock

import androidx.customview.widget.ExploreByTouchHelper

/** The id of the virtual view that stands for this key: its ordinal. */
internal fun Padlock.Key.toVirtualViewId(): Int = ordinal

/** The key whose virtual view has this id, or [Padlock.Key.UNKNOWN] for any other id. */
internal fun Int.toKey(): Padlock.Key =
  if (this == ExploreByTouchHelper.INVALID_ID) Padlock.Key.UNKNOWN
  else Padlock.Key.values().getOrElse(this) { Padlock.Key.UNKNOWN }
