/*
 * Adapts a workflow host to the runner interface as a Cardreader stream plus cancellation.
 */
package com.squareup.cardreaders

import com.squareup.workflow.pos.rx2.RxWorkflow1Host
import io.reactivex.Observable

class RealCardreaderWorkflowRunner(
  private val workflowHost: RxWorkflow1Host<Unit, Cardreader>
) : CardreaderWorkflowRunner {

  /**
   * Snapshots are dropped and consecutive equal renderings are suppressed, so subscribers see only
   * changes.
   */
  override val cardreader: Observable<Cardreader> =
      workflowHost.renderingsAndSnapshots
          .map { it.rendering }
          .distinctUntilChanged()

  override fun stop() = workflowHost.cancel()
}
