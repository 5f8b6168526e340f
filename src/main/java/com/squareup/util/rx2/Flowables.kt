package com.squareup.util.rx2

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter

/** Flowable.create with the emitting block last, as a trailing lambda. */
object Flowables {
  fun <T : Any> create(
    mode: BackpressureStrategy,
    source: (FlowableEmitter<T>) -> Unit
  ): Flowable<T> = Flowable.create({ source(it) }, mode)
}
