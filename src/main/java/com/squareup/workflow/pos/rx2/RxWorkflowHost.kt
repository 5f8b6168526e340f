package com.squareup.workflow.pos.rx2

import com.squareup.workflow.RenderingAndSnapshot
import io.reactivex.Flowable
import io.reactivex.Observable

/**
 * A running workflow seen through Rx: each rendering with the (single) snapshot of the workflow,
 * and its outputs, until [cancel].
 */
interface RxWorkflowHost<out O, out R> {
  val renderingsAndSnapshots: Observable<out RenderingAndSnapshot<R>>
  val outputs: Flowable<out O>

  fun cancel()
}
