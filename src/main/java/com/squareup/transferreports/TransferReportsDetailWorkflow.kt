/*
 * Drives a transfer report detail flow: it loads the report's details, optionally loads bill
 * entries, shows the detail screen and can lay a fee-detail dialog over it. Each render picks a
 * worker and a screen from the current state, and worker emissions and screen callbacks become
 * Action values whose apply sets the next state. Back emits Unit as output. State is parceled in
 * snapshotState and unparceled in initialState, with LoadingTransferReportsDetail as the start
 * when no snapshot bytes exist.
 */
package com.squareup.transferreports

import android.os.Parcel
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.feetutorial.FeeTutorial
import com.squareup.instantdeposit.InstantDepositAnalytics
import com.squareup.settings.server.Features
import com.squareup.transferreports.TransferReportsDetailState.LoadingBillEntries
import com.squareup.transferreports.TransferReportsDetailState.LoadingTransferReportsDetail
import com.squareup.transferreports.TransferReportsDetailState.ShowingFeeDetailDialog
import com.squareup.transferreports.TransferReportsDetailState.ShowingTransferReportsDetail
import com.squareup.transferreports.TransferReportsDetailWorkflow.Action.CheckButton
import com.squareup.transferreports.TransferReportsDetailWorkflow.Action.Finish
import com.squareup.transferreports.TransferReportsDetailWorkflow.Action.LoadBillEntries
import com.squareup.transferreports.TransferReportsDetailWorkflow.Action.ShowFeeDetailDialog
import com.squareup.transferreports.TransferReportsDetailWorkflow.Action.ShowTransferReportsDetail
import com.squareup.transferreports.TransferReportsProps.TransferReportsDetailProps
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Sink
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.rx2.PublisherWorker
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject
import org.reactivestreams.Publisher

class TransferReportsDetailWorkflow @Inject constructor(
  private val transferReportsLoader: TransferReportsLoader,
  private val features: Features,
  private val analytics: InstantDepositAnalytics,
  private val feeTutorial: FeeTutorial
) : StatefulWorkflow<TransferReportsDetailProps, TransferReportsDetailState, Unit,
  Map<PosLayering, Screen<*, *>>>() {

  override fun initialState(
    props: TransferReportsDetailProps,
    snapshot: Snapshot?
  ): TransferReportsDetailState {
    // Unparcel the state written by snapshotState; an empty snapshot restores nothing.
    return snapshot?.run {
      bytes().takeIf { it.size > 0 }
          ?.let { bytes ->
            val parcel = Parcel.obtain()
            val byteArray = bytes.toByteArray()
            parcel.unmarshall(byteArray, 0, byteArray.size)
            // unmarshall leaves the read position at the end of the data, so it is rewound before
            // reading.
            parcel.setDataPosition(0)
            // The non-null assertion throws if the parcel holds no state.
            parcel.readParcelable<TransferReportsDetailState>(Snapshot::class.java.classLoader)!!
                .also { parcel.recycle() }
          }
    } ?: LoadingTransferReportsDetail
  }

  override fun render(
    props: TransferReportsDetailProps,
    state: TransferReportsDetailState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    return when (state) {
      LoadingTransferReportsDetail -> {
        // Each emitted snapshot whose deposit details are still LOADING moves to
        // LoadingBillEntries, and any other snapshot goes straight to the detail screen;
        // doesSameWorkAs keeps a single worker running across renders with equal props.
        context.runningWorker(GetTransferDetailsWorker(props)) {
          if (it.depositDetailsState == TransferReportsLoader.State.LOADING) {
            LoadBillEntries(it)
          } else {
            ShowTransferReportsDetail(it)
          }
        }
        // Placeholder shown while loading: overall SUCCESS with deposit details LOADING, no fee
        // link and COLLECTED checked, so the screen renders its loading section instead of a blank
        // body.
        transferReportsDetailScreen(
            context.actionSink,
            TransferReportsLoader.Snapshot(
                state = TransferReportsLoader.State.SUCCESS,
                depositDetailsState = TransferReportsLoader.State.LOADING,
                depositType = props.depositType
            ),
            false,
            ButtonType.COLLECTED
        ).asLegacyScreen().toPosLayer(PosLayering.BODY)
      }
      is LoadingBillEntries -> {
        // Each emission returns to the detail screen and keeps the button the user had checked
        // before loading began.
        context.runningWorker(LoadBillEntriesWorker(state.reportsSnapshot)) {
          ShowTransferReportsDetail(
              it,
              checkedButtonType = state.checkedButtonType)
        }
        // Rendered with null content while bill entries load.
        TransferReportsDetailScreen(null).asLegacyScreen().toPosLayer(PosLayering.BODY)
      }
      is ShowingTransferReportsDetail -> {
        // The fee link is offered only when the pricing-change feature is enabled and the fee
        // tutorial can still be shown.
        transferReportsDetailScreen(
            context.actionSink,
            state.reportsSnapshot,
            features.isEnabled(Features.Feature.SHOW_CP_PRICING_CHANGE) && feeTutorial.canShow,
            state.checkedButtonType).asLegacyScreen().toPosLayer(PosLayering.BODY)
      }
      is ShowingFeeDetailDialog -> {
        val transferReportsDetail = transferReportsDetailScreen(
            context.actionSink,
            state.reportsSnapshot,
            features.isEnabled(Features.Feature.SHOW_CP_PRICING_CHANGE) && feeTutorial.canShow,
            state.checkedButtonType
        ).asLegacyScreen()

        // Both callbacks close the dialog by returning to the detail state with the same snapshot
        // and checked button; Learn More also logs the click and activates the fee tutorial after
        // sending.
        val feeDetailDialog = TransferReportsFeeDetailDialog(
            onLearnMore = {
              analytics.logBalanceAppletTransferEstimatedFeesLearnMoreClick()
              context.actionSink.send(
                  ShowTransferReportsDetail(
                      state.reportsSnapshot,
                      state.checkedButtonType))
              feeTutorial.activate()
            },
            onDismiss = {
              context.actionSink.send(
                  ShowTransferReportsDetail(
                      state.reportsSnapshot,
                      state.checkedButtonType))
            }
        ).asLegacyScreen()

        // The detail screen stays as the body, with the dialog stacked above it.
        PosLayering.dialogStack(
            body = transferReportsDetail,
            dialog = feeDetailDialog
        )
      }
    }
  }

  /**
   * Paired with initialState, which reads this back with readParcelable, so every state subtype
   * must be Parcelable.
   */
  override fun snapshotState(state: TransferReportsDetailState): Snapshot {
    return state.toSnapshot()
  }

  /**
   * Each action replaces the state wholesale, except CheckButton, which edits the current one, and
   * Finish, which only emits output.
   */
  sealed class Action : WorkflowAction<TransferReportsDetailProps, TransferReportsDetailState,
      Unit>() {
    /**
     * When only a snapshot is given, as from the GetTransferDetailsWorker handler, the checked
     * button defaults to COLLECTED.
     */
    data class LoadBillEntries(
      val reportsSnapshot: TransferReportsLoader.Snapshot,
      val checkedButtonType: ButtonType = ButtonType.COLLECTED
    ) : Action()

    data class ShowTransferReportsDetail(
      val reportsSnapshot: TransferReportsLoader.Snapshot,
      val checkedButtonType: ButtonType = ButtonType.COLLECTED
    ) : Action()

    object Finish : Action()

    data class ShowFeeDetailDialog(
      val reportsSnapshot: TransferReportsLoader.Snapshot,
      val checkedButtonType: ButtonType
    ) : Action()

    data class CheckButton(
      val buttonType: ButtonType
    ) : Action()

    override fun Updater.apply() {
      return when (this@Action) {
        is LoadBillEntries -> {
          state =
              LoadingBillEntries(
                  reportsSnapshot,
                  checkedButtonType
              )
        }
        is ShowTransferReportsDetail -> {
          state =
              ShowingTransferReportsDetail(
                  reportsSnapshot,
                  checkedButtonType
              )
        }
        // Emits Unit to the parent and leaves the state unchanged.
        Finish -> setOutput(Unit)
        is ShowFeeDetailDialog -> {
          state =
              ShowingFeeDetailDialog(
                  reportsSnapshot,
                  checkedButtonType
              )
        }
        is CheckButton -> {
          // Applies only while ShowingTransferReportsDetail; in other states the state is kept.
          // Only the checked button changes; the snapshot is kept.
          state =
              (state as? ShowingTransferReportsDetail)?.copy(
                  checkedButtonType = buttonType
              ) ?: state
        }
      }
    }
  }

  /**
   * Turns the loader's detail request for the given props into a Flowable, so each snapshot it
   * produces reaches the handler in render.
   */
  inner class GetTransferDetailsWorker(
    val props: TransferReportsDetailProps
  ) : PublisherWorker<TransferReportsLoader.Snapshot>() {
    override fun runPublisher(): Publisher<out TransferReportsLoader.Snapshot> {
      return transferReportsLoader.getTransferDetails(
          props.reportsSnapshot, props.depositType, props.settlementReport,
          props.settlementToken).toFlowable()
    }

    /**
     * Equal props mean the same request, so the running worker is kept instead of restarted.
     */
    override fun doesSameWorkAs(otherWorker: Worker<*>): Boolean {
      return otherWorker is GetTransferDetailsWorker && otherWorker.props == props
    }
  }

  inner class LoadBillEntriesWorker(
    val reportsSnapshot: TransferReportsLoader.Snapshot
  ) : PublisherWorker<TransferReportsLoader.Snapshot>() {
    override fun runPublisher(): Publisher<out TransferReportsLoader.Snapshot> {
      return transferReportsLoader.loadBillEntries(reportsSnapshot).toFlowable()
    }

    override fun doesSameWorkAs(otherWorker: Worker<*>): Boolean {
      // Any two LoadBillEntriesWorker instances match regardless of snapshot, so a render with a
      // different snapshot keeps the worker that is already running.
      return otherWorker is LoadBillEntriesWorker
    }
  }

  /**
   * Each callback captures the snapshot and checked button passed in. For example, tapping Load
   * More sends LoadBillEntries with that same snapshot and button, and render then shows the
   * loading screen until the worker emits. onCheck sends CheckButton, which takes effect only in
   * ShowingTransferReportsDetail.
   */
  private fun transferReportsDetailScreen(
    sink: Sink<Action>,
    reportsSnapshot: TransferReportsLoader.Snapshot,
    feeDetailsAvailable: Boolean,
    checkedButtonType: ButtonType
  ): TransferReportsDetailScreen {
    return TransferReportsDetailScreen(
        content = TransferReportsDetailScreen.TransferReportsDetailContent(
            reportsSnapshot,
            feeDetailsAvailable,
            checkedButtonType,
            onBack = {
              sink.send(Finish)
            },
            onLoadMore = {
              sink.send(
                  LoadBillEntries(reportsSnapshot, checkedButtonType))
            },
            onViewFees = {
              analytics.logBalanceAppletTransferEstimatedFeesClick()
              sink.send(ShowFeeDetailDialog(reportsSnapshot, checkedButtonType))
            },
            onCheck = {
              sink.send(CheckButton(it))
            }
        )
    )
  }
}
