package com.squareup.container

import com.squareup.workflow.RenderingAndSnapshot
import com.squareup.workflow.pos.asSnapshot0
import com.squareup.workflow.pos.rx2.RxWorkflow1Host
import com.squareup.workflow.pos.rx2.RxWorkflowHost
import com.squareup.workflow1.Snapshot

import io.reactivex.Flowable
import io.reactivex.Observable

/** Adapts a workflow1 host to the legacy host, turning tree snapshots into legacy snapshots. */
private fun <O, R> RxWorkflow1Host<O, R>.asRxWorkflow0Host(): RxWorkflowHost<O, R> {
  val host = this

  return object : RxWorkflowHost<O, R> {
    /**
     * Each emission keeps its rendering and wraps the tree snapshot in a legacy snapshot.
     */
    override val renderingsAndSnapshots: Observable<out RenderingAndSnapshot<R>> =
        host.renderingsAndSnapshots.map { renderingAndSnapshot ->
          val treeSnapshot = renderingAndSnapshot.snapshot
          RenderingAndSnapshot(
              renderingAndSnapshot.rendering,
              Snapshot.of { treeSnapshot.toByteString() }.asSnapshot0()
          )
        }
    /**
     * Outputs and cancel pass straight through to the wrapped host.
     */
    override val outputs: Flowable<out O>
      get() = host.outputs

    override fun cancel() {
      host.cancel()
    }
  }
}
