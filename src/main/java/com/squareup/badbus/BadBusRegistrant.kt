package com.squareup.badbus

import io.reactivex.disposables.Disposable

/** Subscribes to a [BadBus] for as long as the returned disposable is not disposed. */
fun interface BadBusRegistrant {
  fun registerOnBus(bus: BadBus): Disposable
}
