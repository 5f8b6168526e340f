/*
 * Drives the transfer reports list as a small state machine over TransferReportsState. The initial
 * state comes from a parceled snapshot when one has bytes, otherwise from the props. While
 * loading, render runs a worker that fetches reports zipped with the first instant deposit
 * snapshot, and loading more does the same from the current reports snapshot. Screen callbacks and
 * worker results send Actions whose apply step switches state or emits Unit. The detail state
 * renders the child detail workflow, and its output either returns to the list or finishes,
 * depending on the props.
 */
package com.squareup.transferreports

import android.os.Parcel
import android.os.Parcelable
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.dagger.ActivityScope
import com.squareup.instantdeposit.InstantDepositRunner
import com.squareup.settings.server.Features
import com.squareup.transferreports.RealTransferReportsWorkflow.Action.DelegateToDetailWorkflow
import com.squareup.transferreports.RealTransferReportsWorkflow.Action.Finish
import com.squareup.transferreports.RealTransferReportsWorkflow.Action.LoadMoreTransferReports
import com.squareup.transferreports.RealTransferReportsWorkflow.Action.LoadTransferReports
import com.squareup.transferreports.RealTransferReportsWorkflow.Action.ShowTransferReports
import com.squareup.transferreports.TransferReportsProps.TransferReportsDetailProps
import com.squareup.transferreports.TransferReportsProps.TransferReportsSummaryProps
import com.squareup.transferreports.TransferReportsScreen.TransferReportsContent
import com.squareup.transferreports.TransferReportsState.DelegatingToDetailWorkflow
import com.squareup.transferreports.TransferReportsState.LoadingMoreTransferReports
import com.squareup.transferreports.TransferReportsState.LoadingTransferReports
import com.squareup.transferreports.TransferReportsState.ShowingTransferReports
import com.squareup.transferreports.impl.R
import com.squareup.util.BrowserLauncher
import com.squareup.util.rx2.zipWith
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Sink
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject

/**
 * Workflow for the transfer reports list, which hands off to [TransferReportsDetailWorkflow]
 * when a single report is shown.
 */
@ContributesBinding(scope = ActivityScope::class, boundType = TransferReportsWorkflow::class)
class RealTransferReportsWorkflow @Inject constructor(
  private val transferReportsLoader: TransferReportsLoader,
  private val features: Features,
  private val instantTransferRunner: InstantDepositRunner,
  private val browserLauncher: BrowserLauncher,
  private val detailWorkflow: TransferReportsDetailWorkflow
) : StatefulWorkflow<TransferReportsProps, TransferReportsState, Unit, Map<PosLayering, Screen<*, *>>>(),
  TransferReportsWorkflow {

  override fun initialState(
    props: TransferReportsProps,
    snapshot: Snapshot?
  ): TransferReportsState {
    // Restore the parceled state, if the snapshot holds any bytes.
    val restoredState = snapshot?.bytes()
      ?.takeIf { it.size > 0 }
      ?.let { bytes ->
        val parcel = Parcel.obtain()
        // The whole byte array is unmarshalled and the parcel is then rewound to position 0,
        // because readParcelable reads from the current data position, which sits at the end after
        // unmarshall.
        val byteArray = bytes.toByteArray()
        parcel.unmarshall(byteArray, 0, byteArray.size)
        parcel.setDataPosition(0)
        // The !! throws if the parcel yields no Parcelable. The cast below throws if the restored
        // object is not a TransferReportsState, so the bytes must come from snapshotState.
        val parcelable = parcel.readParcelable<Parcelable>(Snapshot::class.java.classLoader)!!
        // The parcel goes back to the pool once the object has been read; nothing touches it after
        // this call.
        parcel.recycle()
        parcelable as TransferReportsState
      }
    // With no snapshot, or an empty one, summary props start by loading the list. Detail props go
    // straight to the detail child with no list load.
    return restoredState ?: when (props) {
      TransferReportsSummaryProps -> LoadingTransferReports
      is TransferReportsDetailProps -> DelegatingToDetailWorkflow(props)
    }
  }

  override fun render(
    props: TransferReportsProps,
    state: TransferReportsState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    return when (state) {
      LoadingTransferReports -> {
        // The worker emits one zipped pair of reports snapshot and instant deposit snapshot, which
        // is turned into a ShowTransferReports action; the worker runs only while the state stays
        // LoadingTransferReports.
        context.runningWorker(getTransferReportsWorker()) { showTransferReports(it) }
        // While loading, the screen gets a snapshot in LOADING state and hides the balance and
        // active sales section.
        transferReportsScreen(
          context.actionSink,
          showCurrentBalanceAndActiveSales = false,
          reportsSnapshot = TransferReportsLoader.Snapshot(TransferReportsLoader.State.LOADING)
        ).asLegacyScreen().toPosLayer(PosLayering.BODY)
      }

      is ShowingTransferReports -> transferReportsScreen(
        context.actionSink,
        state.showCurrentBalanceAndActiveSales,
        state.reportsSnapshot
      ).asLegacyScreen().toPosLayer(PosLayering.BODY)

      is LoadingMoreTransferReports -> {
        // Loading more continues from the snapshot already shown, so the loader can extend that
        // list rather than start over.
        context.runningWorker(loadMoreWorker(state.reportsSnapshot)) {
          showTransferReports(it)
        }
        // During a load-more, the screen carries null content instead of the list.
        TransferReportsScreen(null).asLegacyScreen().toPosLayer(PosLayering.BODY)
      }

      is DelegatingToDetailWorkflow -> {
        // On child output, summary props return to the list using the snapshot held in the detail
        // props and the saved flag, so no reload happens. Detail props mean the detail view was
        // opened directly, so the whole workflow finishes.
        context.renderChild(
          child = detailWorkflow,
          props = state.detailProps,
          handler = {
            when (props) {
              TransferReportsSummaryProps -> ShowTransferReports(
                reportsSnapshot = state.detailProps.reportsSnapshot,
                showCurrentBalanceAndActiveSales = state.showCurrentBalanceAndActiveSales
              )

              is TransferReportsDetailProps -> Finish
            }
          }
        )
      }
    }
  }

  /**
   * The parcel written here is what initialState unmarshalls on restore.
   */
  override fun snapshotState(state: TransferReportsState): Snapshot = state.toSnapshot()

  /**
   * Returns a worker that loads the transfer reports together with the instant deposit snapshot.
   */
  private fun getTransferReportsWorker(): Worker<Pair<TransferReportsLoader.Snapshot, InstantDepositRunner.Snapshot>> =
    transferReportsLoader.getTransferReports().zipWith(
      instantTransferRunner.snapshot().firstOrError()
    )
      .asWorker()

  /**
   * Returns a worker that will load more reports.
   */
  private fun loadMoreWorker(reportsSnapshot: TransferReportsLoader.Snapshot) =
    transferReportsLoader.loadMore(reportsSnapshot)
      .zipWith(instantTransferRunner.snapshot().firstOrError())
      .asWorker()

  /**
   * Decides whether the balance and active sales section shows. If the instant deposit balance is
   * still loading or failed, the flag depends only on the stored balance feature being off.
   * Otherwise it holds when partial deposit is not allowed. Either way an active sales report is
   * also required. Example: balance loaded, allowPartialDeposit false and an active sales report
   * present gives true; the same case with allowPartialDeposit true gives false.
   */
  private fun showTransferReports(
    snapshots: Pair<TransferReportsLoader.Snapshot, InstantDepositRunner.Snapshot>
  ) =
    snapshots.run {
      val (reportsSnapshot, instantTransferSnapshot) = this
      val isInTransfersReportsFlow =
        (if (instantTransferSnapshot.loading() || instantTransferSnapshot.couldNotLoadBalance()) {
          !features.isEnabled(Features.Feature.BIZBANK_STORED_BALANCE)
        } else {
          !instantTransferSnapshot.allowPartialDeposit()
        }) && reportsSnapshot.hasActiveSalesReport()
      ShowTransferReports(reportsSnapshot, isInTransfersReportsFlow)
    }

  /**
   * Every callback captures the given reportsSnapshot and flag. Load more and detail therefore act
   * on the list being displayed, and the detail props carry that snapshot back for the return
   * trip.
   */
  private fun transferReportsScreen(
    sink: Sink<Action>,
    showCurrentBalanceAndActiveSales: Boolean,
    reportsSnapshot: TransferReportsLoader.Snapshot
  ): TransferReportsScreen {
    return TransferReportsScreen(
      TransferReportsContent(
        detailViewEnabled = features.isEnabled(Features.Feature.DEPOSITS_REPORT_DETAIL),
        showCurrentBalanceAndActiveSales = showCurrentBalanceAndActiveSales,
        reportSnapshot = reportsSnapshot,
        onBack = { sink.send(Finish) },
        onLoadMore = { sink.send(LoadMoreTransferReports(reportsSnapshot)) },
        onHelp = {
          browserLauncher.launchBrowser(R.string.transfer_reports_help_url)
        },
        onDetail = { depositType, settlementReport, settlementToken ->
          sink.send(
            DelegateToDetailWorkflow(
              detailProps = TransferReportsDetailProps(
                reportsSnapshot,
                depositType,
                settlementReport,
                settlementToken
              ),
              showCurrentBalanceAndActiveSales = showCurrentBalanceAndActiveSales
            )
          )
        },
        onReload = {
          sink.send(LoadTransferReports)
        }
      )
    )
  }

  /**
   * Actions that move this workflow between its states, or finish it with [Unit] as output.
   */
  sealed class Action : WorkflowAction<TransferReportsProps, TransferReportsState, Unit>() {

    /**
     * Show the transfers page
     */
    data class ShowTransferReports(
      val reportsSnapshot: TransferReportsLoader.Snapshot,
      val showCurrentBalanceAndActiveSales: Boolean
    ) : Action()

    /**
     * Finish the transfers report flow.
     */
    object Finish : Action()

    /**
     * Moves to the load-more state, which starts loadMoreWorker from this snapshot.
     */
    data class LoadMoreTransferReports(val reportsSnapshot: TransferReportsLoader.Snapshot) : Action()

    /**
     * Carries the balance flag so the list can be shown again unchanged when the child finishes.
     */
    data class DelegateToDetailWorkflow(
      val detailProps: TransferReportsDetailProps,
      val showCurrentBalanceAndActiveSales: Boolean
    ) : Action()

    /**
     * Sent by the reload callback; it re-enters the initial loading state, so the full load runs
     * again.
     */
    object LoadTransferReports : Action()

    /**
     * Every action except Finish replaces the state, and the new state picks which worker or child
     * render starts next.
     */
    override fun Updater.apply() {
      when (this@Action) {
        is ShowTransferReports -> state =
          ShowingTransferReports(reportsSnapshot, showCurrentBalanceAndActiveSales)

        // Finish leaves the state unchanged and emits Unit as this workflow's output.
        Finish -> setOutput(Unit)
        is LoadMoreTransferReports -> state = LoadingMoreTransferReports(reportsSnapshot)
        is DelegateToDetailWorkflow -> state =
          TransferReportsState.DelegatingToDetailWorkflow(
            detailProps,
            showCurrentBalanceAndActiveSales
          )

        LoadTransferReports -> state = LoadingTransferReports
      }
    }
  }
}
