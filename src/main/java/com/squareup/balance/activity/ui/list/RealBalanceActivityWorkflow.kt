/*
 * Shows balance activity as a list with tabs, and can open one activity's details or a transfer
 * reports summary on top of it. The state records which of these three views is open, the selected
 * tab type and the list's saved recycler position. The list child is rendered on every pass. At
 * most one more child is rendered, chosen by the state, and each child reports back through
 * actions that replace the state. All of these layers are merged into one PosLayering map: a back
 * stack goes in the body, and a child's sheet, card and dialog layers are passed through. The
 * state is saved to a Snapshot as a parcelable and restored from it.
 */
package com.squareup.balance.activity.ui.list

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.balance.activity.data.BalanceActivityType
import com.squareup.balance.activity.data.UnifiedActivityV1
import com.squareup.balance.activity.data.UnifiedActivityV2
import com.squareup.balance.activity.ui.details.market.UnifiedActivityV2DetailsProps
import com.squareup.balance.activity.ui.details.market.UnifiedActivityV2DetailsWorkflow
import com.squareup.balance.activity.ui.details.noho.BalanceActivityDetailsProps
import com.squareup.balance.activity.ui.details.noho.BalanceActivityDetailsWorkflow
import com.squareup.balance.activity.ui.list.BalanceActivityState.DisplayingBalanceActivity
import com.squareup.balance.activity.ui.list.BalanceActivityState.DisplayingBalanceDetails
import com.squareup.balance.activity.ui.list.BalanceActivityState.DisplayingTransferReports
import com.squareup.balance.activity.ui.list.DisplayActivitiesScreen.DisplayActivitiesScreenV1
import com.squareup.balance.activity.ui.list.DisplayActivitiesScreen.DisplayActivitiesScreenV2
import com.squareup.balance.activity.ui.list.UnifiedActivityTab.All
import com.squareup.balance.activity.ui.list.UnifiedActivityTab.CardSpend
import com.squareup.balance.activity.ui.list.UnifiedActivityTab.Sales
import com.squareup.balance.activity.ui.list.UnifiedActivityTab.Transfers
import com.squareup.balance.activity.ui.list.displaying.DisplayBalanceActivityProps
import com.squareup.balance.activity.ui.list.displaying.DisplayBalanceActivityResult.ActivityWasTapped
import com.squareup.balance.activity.ui.list.displaying.DisplayBalanceActivityResult.NavigateToTransferReports
import com.squareup.balance.activity.ui.list.displaying.DisplayBalanceActivityWorkflow
import com.squareup.container.PosLayering
import com.squareup.container.PosLayering.BODY
import com.squareup.container.PosLayering.CARD
import com.squareup.container.PosLayering.DIALOG
import com.squareup.container.PosLayering.SHEET
import com.squareup.container.inversion.AsLayerRendering
import com.squareup.dagger.ActivityScope
import com.squareup.settings.server.Features
import com.squareup.transferreports.TransferReportsProps
import com.squareup.transferreports.TransferReportsWorkflow
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.ui.backstack.BackStackScreen
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject
import javax.inject.Provider
import kotlin.Unit

/**
 * Child workflows are injected as Providers and fetched with get() only on render passes that need
 * them. features controls both the sales-tab flag and the switch to the V2 list screen.
 */
@ContributesBinding(ActivityScope::class, BalanceActivityWorkflow::class)
class RealBalanceActivityWorkflow @Inject internal constructor(
  private val displayBalanceActivityWorkflow: Provider<DisplayBalanceActivityWorkflow>,
  private val balanceActivityDetailsWorkflow: Provider<BalanceActivityDetailsWorkflow>,
  private val transferReportsWorkflow: Provider<TransferReportsWorkflow>,
  private val unifiedActivityV2DetailsWorkflow:
    Provider<UnifiedActivityV2DetailsWorkflow>,
  private val features: Features
) : StatefulWorkflow<Unit, BalanceActivityState, Unit, Map<PosLayering, Screen<*, *>>>(),
  BalanceActivityWorkflow {
  /**
   * A restored snapshot wins. Otherwise a fresh start opens the list on the ALL tab with no saved
   * recycler position.
   */
  override fun initialState(
    props: Unit,
    snapshot: Snapshot?
  ): BalanceActivityState = snapshot?.toParcelable()
    ?: DisplayingBalanceActivity(type = BalanceActivityType.ALL)

  override fun render(
    props: Unit,
    state: BalanceActivityState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // Screen callbacks run after render returns, so they change state by sending actions through
    // this sink.
    val sink = context.actionSink

    // The list is rendered even while details or reports are open, because its screen stays at the
    // bottom of the back stack built below.
    val activityScreen = context.renderChild(
      displayBalanceActivityWorkflow.get(),
      DisplayBalanceActivityProps(
        type = state.type,
        recyclerSavedInstance = state.recyclerSavedInstance
      )
    ) { result ->
      action {
        // Both results keep the current tab and store the child's recycler saved instance.
        // Returning to the list later passes that saved instance back in.
        this.state =
          when (result) {
            is ActivityWasTapped -> {
              DisplayingBalanceDetails(
                this.state.type,
                result.recyclerSavedInstance,
                result.activity
              )
            }
            is NavigateToTransferReports -> {
              DisplayingTransferReports(
                this.state.type, result.recyclerSavedInstance
              )
            }
          }
      }
    }

    // This is null only while the list alone is shown. Otherwise it holds the layer map rendered
    // by the chosen child.
    val detailsScreen = when (state) {
      is DisplayingBalanceDetails -> {
        // The details workflow is chosen by the activity model: a V1 activity passes its wrapped
        // unifiedActivity to the older details workflow, and a V2 single item goes to the V2
        // details workflow.
        when (state.activity) {
          is UnifiedActivityV1 -> {
            context.renderChild(
              balanceActivityDetailsWorkflow.get(),
              BalanceActivityDetailsProps(state.activity.unifiedActivity)
            ) {
              action {
                // Any output from the details child closes it and returns to the list, keeping the
                // tab and recycler saved instance held in the details state.
                this.state =
                  DisplayingBalanceActivity(
                    type = this.state.type,
                    recyclerSavedInstance = this.state.recyclerSavedInstance
                  )
              }
            }
          }
          is UnifiedActivityV2.Bundle -> {
            TODO("BECO-461 - Handle bundled item expansion")
          }
          is UnifiedActivityV2.SingleItem -> {
            context.renderChild(
              unifiedActivityV2DetailsWorkflow.get(),
              UnifiedActivityV2DetailsProps(state.activity)
            ) {
              action {
                this.state =
                  DisplayingBalanceActivity(
                    type = this.state.type,
                    recyclerSavedInstance = this.state.recyclerSavedInstance
                  )
              }
            }
          }
        }
      }
      is DisplayingBalanceActivity -> null
      is DisplayingTransferReports -> {
        // Transfer reports always open on the summary props. Any output returns to the list in the
        // same way that details do.
        context.renderChild(
          transferReportsWorkflow.get(),
          TransferReportsProps.TransferReportsSummaryProps
        ) {
          action {
            this.state =
              DisplayingBalanceActivity(
                type = this.state.type,
                recyclerSavedInstance = this.state.recyclerSavedInstance
              )
          }
        }
      }
    }

    // enableSalesTab reads the same feature flag that later picks the V2 screen.
    val activitiesScreenV1 = DisplayActivitiesScreen.DisplayActivitiesScreenV1(
      tabSelected = state.type,
      enableSalesTab = features.isEnabled(
        Features.Feature.BIZBANK_SHOW_UNIFIED_ACTIVITY_V2
      ),
      childScreenData = activityScreen,
      onBack = { sink.send(action { setOutput(Unit) }) }) { type ->
      if (type != state.type) {
        // Only a different tab changes the state. For example, tapping ALL while ALL is selected
        // sends nothing. Switching tabs drops the recycler saved instance, so the new tab is shown
        // without a saved position.
        sink.send(action { this.state = DisplayingBalanceActivity(type = type) })
      }
    }

    val activitiesScreen = if (features.isEnabled(
          Features.Feature.BIZBANK_SHOW_UNIFIED_ACTIVITY_V2
        )) {
      // toV2 keeps every V1 field and adds the tab list.
      toV2(activitiesScreenV1)
    } else {
      activitiesScreenV1
    }

    val listScreen = if (detailsScreen == null) {
      BackStackScreen(activitiesScreen)
    } else {
      // The child's BODY layer is pushed above the list. getValue throws if the child's map has no
      // BODY entry.
      BackStackScreen(
        activitiesScreen, detailsScreen.getValue(BODY).data
      )
    }

    // Sheet, card and dialog come from the child's map when a child is shown, and are null for the
    // plain list.
    return PosLayering.fullStack(
      AsLayerRendering(listScreen).asLegacyScreen(),
      sheet = detailsScreen?.get(SHEET),
      card = detailsScreen?.get(CARD),
      dialog = detailsScreen?.get(DIALOG)
    )
  }

  /**
   * This pairs with initialState, which reads the same parcelable form back.
   */
  override fun snapshotState(state: BalanceActivityState): Snapshot = state.toSnapshot()

  private fun toV2(screenV1: DisplayActivitiesScreenV1): DisplayActivitiesScreenV2 {
    return screenV1.run {
      // The tabs are fixed, in order: All, Sales, CardSpend, Transfers.
      DisplayActivitiesScreenV2(
        tabSelected = tabSelected,
        enableSalesTab = enableSalesTab,
        childScreenData = childScreenData,
        onBack = onBack,
        onTabSelected = onTabSelected,
        tabs = listOf(All(), Sales(), CardSpend(), Transfers())
      )
    }
  }
}
