// Stand-in for the legacy workflow library's RxJava2 reactors (com.squareup.workflow.legacy.rx2):
// Reactor, a state machine whose reactions are Singles, run as a Workflow.
package com.squareup.workflow.legacy.rx2

import com.squareup.workflow.legacy.EnterState
import com.squareup.workflow.legacy.FinishWith
import com.squareup.workflow.legacy.Reaction
import com.squareup.workflow.legacy.Worker
import com.squareup.workflow.legacy.Workflow
import com.squareup.workflow.legacy.WorkflowPool
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.MaybeSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await

/**
 * A workflow defined by how it reacts in each state: [onReact] gives the [Reaction] to the next
 * event or worker result, and [launch] starts it (usually by [doLaunch]).
 */
interface Reactor<S : Any, E : Any, out O : Any> {
  fun launch(
    initialState: S,
    workflows: WorkflowPool
  ): Workflow<S, E, O>

  fun onReact(
    state: S,
    events: EventChannel<E>,
    workflows: WorkflowPool
  ): Single<out Reaction<S, O>>
}

/**
 * Runs this reactor from [initialState]: each state is emitted, then [Reactor.onReact] is
 * subscribed to, until a [FinishWith] gives the result.
 */
fun <S : Any, E : Any, O : Any> Reactor<S, E, O>.doLaunch(
  initialState: S,
  workflows: WorkflowPool
): Workflow<S, E, O> {
  val reactor = this
  val states = BehaviorSubject.createDefault(initialState)
  val result = MaybeSubject.create<O>()
  val events = EventChannel<E>()
  val scope = CoroutineScope(Job() + Dispatchers.Unconfined)

  scope.launch {
    var state = initialState
    try {
      while (true) {
        when (val reaction = reactor.onReact(state, events, workflows).await()) {
          is EnterState -> {
            state = reaction.state
            states.onNext(state)
          }
          is FinishWith -> {
            states.onComplete()
            result.onSuccess(reaction.result)
            return@launch
          }
        }
      }
    } catch (e: Throwable) {
      if (scope.coroutineContext[Job]!!.isCancelled) {
        states.onComplete()
        result.onComplete()
      } else {
        states.onError(e)
        result.onError(e)
      }
    }
  }

  return object : Workflow<S, E, O> {
    override val state: Observable<out S> = states.hide()
    override val result: Maybe<out O> = result.hide()

    override fun sendEvent(event: E) = events.send(event)

    override fun abandon() = scope.cancel()
  }
}

/** This workflow with each state turned into the states that [transform] emits, latest only. */
fun <S1 : Any, S2 : Any, E : Any, O : Any> Workflow<S1, E, O>.switchMapState(
  transform: (S1) -> Observable<out S2>
): Workflow<S2, E, O> {
  val wrapped = this
  return object : Workflow<S2, E, O> {
    override val state: Observable<out S2> =
      wrapped.state.switchMap { transform(it) }.replay(1).autoConnect()

    override val result: Maybe<out O> get() = wrapped.result

    override fun sendEvent(event: E) = wrapped.sendEvent(event)

    override fun abandon() = wrapped.abandon()
  }
}

/** A worker that subscribes to this single each time it is called. */
fun <O : Any> Single<out O>.asWorker(): Worker<Unit, O> {
  val single = this
  return object : Worker<Unit, O> {
    override suspend fun call(input: Unit): O = single.await()
  }
}
