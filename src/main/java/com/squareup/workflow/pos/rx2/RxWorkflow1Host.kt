package com.squareup.workflow.pos.rx2

import com.squareup.workflow1.RenderingAndSnapshot
import com.squareup.workflow1.TreeSnapshot
import com.squareup.workflow1.Workflow
import com.squareup.workflow1.renderWorkflowIn
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.subjects.UnicastSubject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.rx2.asObservable

/**
 * A running workflow1 tree seen through Rx: each rendering with the snapshot of the tree, and the
 * root's outputs, until [cancel].
 */
interface RxWorkflow1Host<out O, out R> {
  val renderingsAndSnapshots: Observable<out RenderingAndSnapshot<R>>
  val outputs: Flowable<out O>

  fun cancel()

  companion object {
    /**
     * Starts [workflow] on [dispatcher] with [props], from [snapshot] when given. The first
     * rendering is made before this returns.
     */
    fun <P, O, R> start(
      workflow: Workflow<P, O, R>,
      props: StateFlow<P>,
      snapshot: TreeSnapshot?,
      dispatcher: CoroutineDispatcher
    ): RxWorkflow1Host<O, R> {
      val scope = CoroutineScope(SupervisorJob() + dispatcher)
      // Held until the one subscriber comes: the workflow may emit while it starts, before this
      // returns.
      val outputs = UnicastSubject.create<O>()
      val renderings = renderWorkflowIn(workflow, scope, props, snapshot) { outputs.onNext(it!!) }
      return object : RxWorkflow1Host<O, R> {
        override val renderingsAndSnapshots: Observable<out RenderingAndSnapshot<R>> =
          renderings.asObservable()

        override val outputs: Flowable<out O> = outputs.toFlowable(BackpressureStrategy.BUFFER)

        override fun cancel() = scope.cancel()
      }
    }
  }
}
