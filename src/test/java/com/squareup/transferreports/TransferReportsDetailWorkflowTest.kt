/*
 * Applies a single workflow action straight to a state, with no running workflow, and checks the
 * resulting state.
 */
package com.squareup.transferreports

import com.squareup.transferreports.TransferReportsDetailState.LoadingTransferReportsDetail
import com.squareup.transferreports.TransferReportsDetailWorkflow.Action.CheckButton
import com.squareup.transferreports.TransferReportsProps.TransferReportsDetailProps
import com.squareup.workflow1.applyTo
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TransferReportsDetailWorkflowTest {
  @Test fun checkingAButtonWhileTheDetailsLoadKeepsTheState() {
    val props = TransferReportsDetailProps(
        TransferReportsLoader.Snapshot(TransferReportsLoader.State.SUCCESS),
        TransferReportsLoader.DepositType.ACTIVE_SALES, null, null
    )

    // applyTo returns the new state and an output; the output is ignored because only the state
    // matters here.
    val (state, _) = CheckButton(ButtonType.NET_TOTAL).applyTo(props, LoadingTransferReportsDetail)

    // assertSame requires the very same loading object to come back.
    assertSame(LoadingTransferReportsDetail, state)
  }
}
