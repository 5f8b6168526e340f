/*
 * Bridges a Flow's dispatcher into Rx streams. start() publishes an observable that, while
 * subscribed, installs itself as the flow's dispatcher, emitting each traversal with its callback
 * and pushing idle state to idleRelay. nextTraversal follows the latest published observable, and
 * nextHistory reduces it to distinct destination histories. Nothing is emitted before start() is
 * called.
 */
package com.squareup.container.inversion

import com.jakewharton.rxrelay2.BehaviorRelay
import flow.Dispatcher
import flow.Flow
import flow.History
import flow.Traversal
import flow.TraversalCallback
import io.reactivex.Observable

/**
 * Exposes a [Flow] and publishes the traversals it dispatches.
 */
class FlowRunner(val flow: Flow) {
  companion object {
    val SERVICE_NAME: String = FlowRunner::class.java.name
  }

  private val nextTraversalSource: BehaviorRelay<Observable<Pair<Traversal, TraversalCallback>>> =
    BehaviorRelay.create()

  internal val idleRelay = BehaviorRelay.createDefault(false)

  internal val nextTraversal: Observable<Pair<Traversal, TraversalCallback>> get() = nextTraversalSource.switchMap { it }

  val nextHistory: Observable<History> get() = nextTraversal
    .map { it.first.destination }
    .distinctUntilChanged()

  val isIdle: Observable<Boolean> = idleRelay

  internal fun start() {
    nextTraversalSource.accept(makeDispatcher())
  }

  /**
   * replay(1).refCount() shares one dispatcher among all subscribers and replays the last
   * traversal to late ones; when the last subscriber leaves, the dispatcher is removed from the
   * flow.
   */
  private fun makeDispatcher(): Observable<Pair<Traversal, TraversalCallback>> {
    return Observable.create<Pair<Traversal, TraversalCallback>> { emitter ->
      val dispatcher = object : Dispatcher.Extra {
        override fun dispatch(
          traversal: Traversal,
          callback: TraversalCallback
        ) {
          emitter.onNext(Pair(traversal, callback))
        }

        override fun onTraversalStartOrStop(isTraversing: Boolean) {
          idleRelay.accept(!isTraversing)
        }
      }
      flow.setDispatcher(dispatcher)
      emitter.setCancellable { flow.removeDispatcher(dispatcher) }
    }
      .replay(1)
      .refCount()
  }
}
