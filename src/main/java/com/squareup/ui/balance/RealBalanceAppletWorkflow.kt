package com.squareup.ui.balance

import android.os.Parcel
import android.os.Parcelable
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.balance.activity.ui.list.BalanceActivityWorkflow
import com.squareup.balance.savings.SavingsWorkflow
import com.squareup.balance.squarecard.ManageSquareCardOutput.Finished
import com.squareup.balance.squarecard.ManageSquareCardOutput.SettingsAppletActivated
import com.squareup.balance.squarecard.ManageSquareCardWorkflow
import com.squareup.balance.squarecard.disputes.SquareCardDisputesWorkflow
import com.squareup.capital.flexloan.CapitalFlexLoanWorkflow
import com.squareup.container.PosLayering
import com.squareup.container.inversion.AsLayerRendering
import com.squareup.container.inversion.OverviewDetailLayerRendering
import com.squareup.container.inversion.OverviewDetailScreen
import com.squareup.dagger.ActivityScope
import com.squareup.transferreports.TransferReportsProps
import com.squareup.transferreports.TransferReportsWorkflow
import com.squareup.ui.balance.BalanceAppletProps.None
import com.squareup.ui.balance.BalanceAppletProps.OpenSquareCardSection
import com.squareup.ui.balance.BalanceAppletState.CapitalFlexLoanSelected
import com.squareup.ui.balance.BalanceAppletState.DisputesSelected
import com.squareup.ui.balance.BalanceAppletState.ManageSquareCardSelected
import com.squareup.ui.balance.BalanceAppletState.NoSelection
import com.squareup.ui.balance.BalanceAppletState.SavingsSelected
import com.squareup.ui.balance.BalanceAppletState.UnifiedActivitySelected
import com.squareup.ui.balance.BalanceOverviewOutput.Exit
import com.squareup.ui.balance.BalanceOverviewOutput.SelectCapitalFlexLoan
import com.squareup.ui.balance.BalanceOverviewOutput.SelectDisputes
import com.squareup.ui.balance.BalanceOverviewOutput.SelectManageSquareCard
import com.squareup.ui.balance.BalanceOverviewOutput.SelectSavings
import com.squareup.ui.balance.BalanceOverviewOutput.SelectUnifiedActivity
import com.squareup.ui.balance.section.Section
import com.squareup.util.Device
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.renderChild
import com.squareup.workflow1.ui.toSnapshot
import com.squareup.workflow1.ui.backstack.BackStackScreen
import dagger.Lazy
import javax.inject.Inject

/**
 * Hosts the balance overview list as a child workflow and, depending on the selected state, at
 * most one detail child workflow, then merges their layered renderings into a single
 * overview/detail body plus card, sheet and dialog layers; Dagger Lazy means each detail workflow
 * is created only when its state is first rendered.
 */
@ContributesBinding(ActivityScope::class, BalanceAppletWorkflow::class)
internal class RealBalanceAppletWorkflow @Inject constructor(
  private val balanceOverviewWorkflow: BalanceOverviewWorkflow,
  private val transferReportsWorkflow: Lazy<TransferReportsWorkflow>,
  private val balanceActivityWorkflow: Lazy<BalanceActivityWorkflow>,
  private val manageSquareCardWorkflow: Lazy<ManageSquareCardWorkflow>,
  private val capitalFlexLoanWorkflow: Lazy<CapitalFlexLoanWorkflow>,
  private val savingsWorkflow: Lazy<SavingsWorkflow>,
  private val squareCardDisputesWorkflow: Lazy<SquareCardDisputesWorkflow>,
  private val unifiedActivityAccess: UnifiedActivityAccess,
  private val device: Device
) : StatefulWorkflow<BalanceAppletProps, BalanceAppletState, Unit, Map<PosLayering, Screen<*, *>>>(),
  BalanceAppletWorkflow {

  /**
   * Prefers a saved snapshot over props, so a restored session keeps its selection even if the
   * props would pick a different one.
   */
  override fun initialState(
    props: BalanceAppletProps,
    snapshot: Snapshot?
  ): BalanceAppletState {
    // A null snapshot or one with zero bytes skips unparcelling and falls through to the
    // props-based state.
    val unparcelled = snapshot?.bytes
      ?.takeIf { it.size > 0 }
      ?.toByteArray()
      ?.let {
        val parcel = Parcel.obtain()
        // Unmarshalling leaves the read position at the end of the data, so it is rewound to 0
        // before reading.
        parcel.unmarshall(it, 0, it.size)
        parcel.setDataPosition(0)
        // The parcel is recycled inside apply after the object has been read, so the read value is
        // still returned.
        parcel.readParcelable<Parcelable>(Snapshot::class.java.classLoader)!!.apply {
          parcel.recycle()
        }
      }

    // The parcelled object is cast back to the state type written by snapshotState; a null result
    // falls back to the props mapping.
    return unparcelled as BalanceAppletState? ?: props.toInitialState()
  }

  override fun render(
    renderProps: BalanceAppletProps,
    renderState: BalanceAppletState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // The overview gets the section derived from the current state, so its highlighted row follows
    // the selection.
    val overviewDetailScreens = context.renderChild(
        child = balanceOverviewWorkflow,
        props = renderState.toSection()
    ) { output ->
      action {
        // Each selection output replaces the state, which causes the matching detail child to be
        // rendered on the next pass.
        when (output) {
          SelectUnifiedActivity -> state = UnifiedActivitySelected
          SelectManageSquareCard -> state = ManageSquareCardSelected
          SelectCapitalFlexLoan -> state = CapitalFlexLoanSelected
          SelectSavings -> state = SavingsSelected
          SelectDisputes -> state = DisputesSelected
          // Exit leaves the state unchanged and emits Unit to the parent.
          Exit -> setOutput(Unit)
        }
      }
    }

    /** This is the "extension" of the list screen that we are showing, if any. */
    val detailScreens = when (renderState) {
      // With no selection there is no detail child, and mainScreen below builds an overview-only
      // screen.
      NoSelection -> {
        null
      }
      UnifiedActivitySelected -> {
        // The same state renders one of two different children: when unifiedActivityAccess reports
        // visible, the activity list is shown, otherwise the transfer reports summary.
        if (unifiedActivityAccess.determineVisibility()) {
          context.renderChild(balanceActivityWorkflow.get()) {
            BackHandlerAction()
          }
        } else {
          context.renderChild(
              child = transferReportsWorkflow.get(),
              props = TransferReportsProps.TransferReportsSummaryProps
          ) {
            BackHandlerAction()
          }
        }
      }

      ManageSquareCardSelected -> {
        context.renderChild(child = manageSquareCardWorkflow.get()) { output ->
          when (output) {
            // Finished acts like back, while SettingsAppletActivated skips the state change and
            // emits Unit to the parent.
            Finished -> BackHandlerAction()
            SettingsAppletActivated -> action {
              setOutput(Unit)
            }
          }
        }
      }

      CapitalFlexLoanSelected -> {
        context.renderChild(child = capitalFlexLoanWorkflow.get()) {
          BackHandlerAction()
        }
      }

      SavingsSelected -> {
        context.renderChild(child = savingsWorkflow.get()) {
          BackHandlerAction()
        }
      }

      DisputesSelected -> {
        context.renderChild(child = squareCardDisputesWorkflow.get()) {
          BackHandlerAction()
        }
      }
    }

    // Without a detail child, the screen is given a callback that, when invoked, sends an action
    // selecting unified activity through the action sink.
    val mainScreen = if (detailScreens == null) {
      OverviewDetailScreen(
          BackStackScreen<Any>(overviewDetailScreens.getValue(PosLayering.BODY).data)
      ) {
        context.actionSink.send(
            action {
              state = UnifiedActivitySelected
            }
        )
      }
    } else {
      // With a detail child, its body becomes the detail back stack, reusing the child's own stack
      // when it already has one.
      OverviewDetailScreen(
          BackStackScreen<Any>(overviewDetailScreens.getValue(PosLayering.BODY).data),
          detailScreens.toBackStackScreen()
      )
    }

    val overviewDetail = OverviewDetailLayerRendering(
        loggedName = "BalanceApplet",
        wrapped = mainScreen
    ).asLegacyScreen()

    // Only the BODY layer is combined; the other layers come from whichever child supplies them.
    return PosLayering.fullStack(
        body = overviewDetail,
        card = renderingForPosLayer(overviewDetailScreens, detailScreens, PosLayering.CARD),
        sheet = renderingForPosLayer(overviewDetailScreens, detailScreens, PosLayering.SHEET),
        dialog = renderingForPosLayer(overviewDetailScreens, detailScreens, PosLayering.DIALOG)
    )
  }

  // Reuses the child's own back stack when its body already wraps one.
  @Suppress("UNCHECKED_CAST")
  private fun Map<PosLayering, Screen<*, *>>.toBackStackScreen(): BackStackScreen<Any> {
    val data = getValue(PosLayering.BODY).data
    // Only an AsLayerRendering that wraps a BackStackScreen is unwrapped; any other body data is
    // put into a new single-entry stack.
    if (data is AsLayerRendering<*>) {
      val wrapped = data.wrapped
      if (wrapped is BackStackScreen<*>) {
        return wrapped as BackStackScreen<Any>
      }
    }
    return BackStackScreen<Any>(data)
  }

  /**
   * Relies on every state value being Parcelable; initialState reverses this through Parcel
   * unmarshalling.
   */
  override fun snapshotState(state: BalanceAppletState): Snapshot =
    (state as Parcelable).toSnapshot()

  /**
   * NoSelection maps to the same section as UnifiedActivitySelected, so the overview highlights
   * unified activity even when no detail is open.
   */
  private fun BalanceAppletState.toSection(): Section = when (this) {
    NoSelection -> Section.UNIFIED_ACTIVITY
    ManageSquareCardSelected -> Section.MANAGE_SQUARE_CARD
    CapitalFlexLoanSelected -> Section.CAPITAL_FLEX_LOAN
    UnifiedActivitySelected -> Section.UNIFIED_ACTIVITY
    SavingsSelected -> Section.SAVINGS
    DisputesSelected -> Section.DISPUTES
  }

  /**
   * OpenSquareCardSection starts directly on the card management detail, and None starts with
   * nothing selected.
   */
  private fun BalanceAppletProps.toInitialState(): BalanceAppletState = when (this) {
    None -> NoSelection
    OpenSquareCardSection -> ManageSquareCardSelected
  }

  private fun renderingForPosLayer(
    overviewDetailScreens: Map<PosLayering, Screen<*, *>>,
    detailScreens: Map<PosLayering, Screen<*, *>>?,
    layer: PosLayering
  ): Screen<*, *>? {
    // The overview wins per layer: if both children render, for example, a CARD, the detail's CARD
    // is dropped; if neither has the layer, null is returned.
    return if (overviewDetailScreens.containsKey(layer)) {
      overviewDetailScreens[layer]
    } else detailScreens?.get(layer)
  }

  /**
   * Shared back/finish handling for detail children. In a master-detail layout the overview and
   * detail are shown together, so back leaves the applet by emitting Unit; otherwise it clears the
   * selection and returns to the overview list.
   */
  private inner class BackHandlerAction : WorkflowAction<BalanceAppletProps, BalanceAppletState, Unit>() {
    override fun Updater.apply() {
      if (device.currentScreenSize.isMasterDetail()) {
        setOutput(Unit)
      } else {
        state = NoSelection
      }
    }
  }
}
