package com.squareup.ui.mosaic.core

/**
 * Runs [block] with [new] on the first bind ([old] is null there, as the old model is) and
 * whenever the value changed, so that a view is not touched again for an unchanged value.
 */
inline fun <T> ifChangedOrNew(
  old: T?,
  new: T,
  block: (T) -> Unit
) {
  if (old == null || old != new) block(new)
}

/**
 * Like the above for a value that may be taken away: a new non-null value goes to [ifNonNull],
 * a null one runs [ifNull].
 */
inline fun <T : Any> ifChangedOrNew(
  old: T?,
  new: T?,
  ifNonNull: (T) -> Unit,
  ifNull: () -> Unit
) {
  if (old == null || old != new) {
    if (new != null) ifNonNull(new) else ifNull()
  }
}
