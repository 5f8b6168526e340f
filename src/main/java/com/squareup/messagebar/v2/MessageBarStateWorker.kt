/*
 * Turns the aggregator's event-map stream into message bar states by passing each emission through
 * four operators in turn, then exposes the result as a workflow Flow or an Rx Observable.
 */
package com.squareup.messagebar.v2

import com.squareup.messagebar.v2.operators.PeripheralProblemCounter
import com.squareup.messagebar.v2.operators.SetBusinessName
import com.squareup.messagebar.v2.operators.TakeoverMessagePicker
import com.squareup.messagebar.v2.operators.UpdateVisibility
import com.squareup.workflow1.Worker
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow
import javax.inject.Inject

/**
 * Worker responsible for creating [MessageBarState]s from the events on the
 * [MessageBarAggregator] event stream.
 */
class MessageBarStateWorker @Inject constructor(
  aggregator: MessageBarAggregator
) : Worker<MessageBarState> {

  /**
   * Each map gets the previous operator's output, so this order decides what each operator sees;
   * the last step extracts the state.
   */
  private val sourceStream = aggregator.getEventMapStream()
      .map(SetBusinessName)
      .map(PeripheralProblemCounter)
      .map(TakeoverMessagePicker)
      .map(UpdateVisibility)
      .map { it.state }

  /**
   * Each collection of this flow makes its own subscription to the chain.
   */
  override fun run(): Flow<MessageBarState> = sourceStream.asFlow()

  fun asObservable(): Observable<MessageBarState> = sourceStream

}
