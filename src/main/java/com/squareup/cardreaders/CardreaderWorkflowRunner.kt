package com.squareup.cardreaders

import io.reactivex.Observable
import kotlin.coroutines.CoroutineContext

/** Runs one reader's workflow and reports its state. */
interface CardreaderWorkflowRunner {
  val cardreader: Observable<Cardreader>

  fun stop()
}

/** Starts a [CardreaderWorkflowRunner] for a reader. */
interface CardreaderWorkflowRunnerFactory {
  fun create(
    identifier: CardreaderIdentifier,
    coroutineContext: CoroutineContext,
    initParams: CardreaderInitParameters
  ): CardreaderWorkflowRunner
}
