package com.squareup.addons.ui.common.util

import com.squareup.util.ForegroundActivityProvider
import com.squareup.util.Optional
import com.squareup.workflow1.rx2.PublisherWorker
import io.reactivex.BackpressureStrategy
import org.reactivestreams.Publisher

/**
 * A [PublisherWorker] that emits whenever an activity is resumed again,
 * skipping the first emission of the resumed activity.
 */
internal class ReturningToPosWorker(
  private val activityProvider: ForegroundActivityProvider
) : PublisherWorker<Unit>() {
  override fun runPublisher(): Publisher<out Unit> {
    // The first emission is dropped so only a later resume emits; values that aren't
    // Optional.Present, meaning no resumed activity, are filtered out.
    return activityProvider.resumedActivity()
        .skip(1)
        .filter { it is Optional.Present }
        .map { Unit }
        .toFlowable(BackpressureStrategy.BUFFER)
  }
}
