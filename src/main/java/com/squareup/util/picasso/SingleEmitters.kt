package com.squareup.util.picasso

import io.reactivex.SingleEmitter

/** Emits [value] unless the subscriber has gone; a late load result is then dropped quietly. */
internal fun <T : Any> SingleEmitter<T>.emitIfNotDisposed(value: T) {
  if (!isDisposed) onSuccess(value)
}
