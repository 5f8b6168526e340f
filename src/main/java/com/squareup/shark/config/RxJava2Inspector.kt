package com.squareup.shark.config

import shark.ObjectInspector
import shark.ObjectReporter

/**
 * Labels RxJava 2 lambda observers with the class of their onNext consumer, which names the
 * subscriber that keeps them, and says whether the subscription was disposed.
 */
class RxJava2Inspector : ObjectInspector {
  override fun inspect(reporter: ObjectReporter) {
    LAMBDA_OBSERVERS.forEach { observerClassName ->
      reporter.whenInstanceOf(observerClassName) { observer ->
        observer[observerClassName, "onNext"]?.valueAsInstance?.let {
          labels += "onNext = ${it.instanceClassName}"
        }
        val upstream = observer[observerClassName, "upstream"]?.value
        if (upstream != null && !upstream.isNonNullReference) {
          labels += "upstream is null"
        }
      }
    }
  }

  private companion object {
    val LAMBDA_OBSERVERS = listOf(
        "io.reactivex.internal.observers.LambdaObserver",
        "io.reactivex.internal.observers.ConsumerSingleObserver",
        "io.reactivex.internal.subscribers.LambdaSubscriber"
    )
  }
}
