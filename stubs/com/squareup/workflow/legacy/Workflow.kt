// Stand-in for the legacy workflow library (com.squareup.workflow.legacy): Workflow, a running
// state machine, and WorkflowInput, the events it takes.
package com.squareup.workflow.legacy

import io.reactivex.Maybe
import io.reactivex.Observable

/** Takes the events of a workflow. */
interface WorkflowInput<in E> {
  fun sendEvent(event: E)

  companion object {
    /** An input that drops every event, for renderings that send none. */
    fun <E> disabled(): WorkflowInput<E> = object : WorkflowInput<E> {
      override fun sendEvent(event: E) = Unit

      override fun toString(): String = "WorkflowInput.disabled()"
    }
  }
}

/**
 * A running workflow: it takes events, moves through states ([state] replays the latest to each
 * new subscriber) and ends with a [result], unless it is [abandon]ed first.
 */
interface Workflow<out S : Any, in E : Any, out O : Any> : WorkflowInput<E> {
  val state: Observable<out S>

  val result: Maybe<out O>

  fun abandon()
}

/** Turns a workflow's state and the input its events go to into a rendering. */
interface Renderer<S : Any, E : Any, out R : Any> {
  fun render(
    state: S,
    workflow: WorkflowInput<E>,
    workflows: WorkflowPool
  ): R
}
