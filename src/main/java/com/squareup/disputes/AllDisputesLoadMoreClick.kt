/*
 * Click handler that takes an Int cursor from the view and sends an action built from
 * AllDisputesLoadingMoreUpdater, which pairs the response captured at construction with that
 * cursor.
 */
package com.squareup.disputes

import com.squareup.container.PosLayering
import com.squareup.protos.client.cbms.GetDisputeSummaryAndListDisputesResponse
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action

internal class AllDisputesLoadMoreClick(
  private val context: StatefulWorkflow<DisputesProps, DisputesState, DisputesOutput, Map<PosLayering, Screen<*, *>>>.RenderContext,
  private val workflow: RealDisputesWorkflow,
  private val response: GetDisputeSummaryAndListDisputesResponse
) : (Int) -> Unit {
  /**
   * The cursor is passed through unchanged; no range or sign check happens here, so any Int the
   * view supplies ends up in the new state.
   */
  override fun invoke(cursor: Int) {
    context.actionSink.send(workflow.action(
        update = AllDisputesLoadingMoreUpdater(
            response = response,
            cursor = cursor
        )
    ))
  }
}
