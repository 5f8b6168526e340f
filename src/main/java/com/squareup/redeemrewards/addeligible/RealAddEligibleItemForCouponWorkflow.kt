/*
 * Loads the catalog entries that match the ids in the props, then walks the user through picking
 * one of them. The workflow starts in FetchingFromCogs, where a worker queries the helper by
 * variation or by category. The fetched action picks the next state from how many entries came
 * back. render turns each state into one screen on a layer, and the screen callbacks send actions.
 * Those actions either move to another state or finish with MatchingItemAdded or Cancelled.
 * Nothing is snapshotted, so a restored workflow fetches again.
 */
package com.squareup.redeemrewards.addeligible

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.container.PosLayering
import com.squareup.container.PosLayering.CARD_OVER_SHEET
import com.squareup.container.PosLayering.DIALOG
import com.squareup.container.toPosLayer
import com.squareup.dagger.ActivityScope
import com.squareup.redeemrewards.addeligible.AddEligibleItemForCouponOutput.Cancelled
import com.squareup.redeemrewards.addeligible.AddEligibleItemForCouponOutput.MatchingItemAdded
import com.squareup.redeemrewards.addeligible.AddEligibleItemForCouponProps.Type
import com.squareup.redeemrewards.addeligible.AddEligibleItemForCouponState.FetchingFromCogs
import com.squareup.redeemrewards.addeligible.AddEligibleItemForCouponState.NoItemsFoundErrorDialog
import com.squareup.redeemrewards.addeligible.AddEligibleItemForCouponState.ShowingAddItemDialog
import com.squareup.redeemrewards.addeligible.AddEligibleItemForCouponState.ShowingChooseEligibleItemDialog
import com.squareup.redeemrewards.addeligible.AddEligibleItemForCouponState.ShowingChooseEligibleItemScreen
import com.squareup.redeemrewards.addeligible.impl.R
import com.squareup.shared.catalog.synthetictables.LibraryEntry
import com.squareup.util.Res
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import javax.inject.Inject

@ContributesBinding(boundType = AddEligibleItemForCouponWorkflow::class, scope = ActivityScope::class)
class RealAddEligibleItemForCouponWorkflow @Inject constructor(
  private val res: Res,
  private val cogsHelper: CogsAddEligibleItemHelper
) : StatefulWorkflow<AddEligibleItemForCouponProps,
    AddEligibleItemForCouponState,
    AddEligibleItemForCouponOutput,
    Map<PosLayering, Screen<*, *>>>(), AddEligibleItemForCouponWorkflow {

  override fun initialState(
    props: AddEligibleItemForCouponProps,
    snapshot: Snapshot?
  ): AddEligibleItemForCouponState = FetchingFromCogs

  override fun render(
    renderProps: AddEligibleItemForCouponProps,
    renderState: AddEligibleItemForCouponState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> = when (renderState) {
    FetchingFromCogs -> {
      // The worker is keyed by the state's name, so it keeps running across renders while the
      // state stays FetchingFromCogs. Its output is already the ItemsFetched action, so the
      // handler passes it through unchanged.
      context.runningWorker(fetchFromCogs(renderProps), renderState.toString()) { it }
      // Cancelling the loading dialog emits Cancelled straight away, without waiting for the fetch
      // to return.
      LoadingDialogScreen { context.actionSink.send(Action.Cancel) }
          .asLegacyScreen()
          .toPosLayer(DIALOG)
    }

    NoItemsFoundErrorDialog -> {
      // Shown when the fetch found zero entries; its only callback cancels.
      DiscountedItemDeletedScreen { context.actionSink.send(Action.Cancel) }
          .asLegacyScreen()
          .toPosLayer(CARD_OVER_SHEET)
    }

    is ShowingAddItemDialog -> {
      // Exactly one match: the body puts that entry's name into the "item_name" phrase key, and
      // accepting emits it as MatchingItemAdded.
      AddEligibleItemDialog(
          title = res.getString(R.string.redeem_rewards_item_popup_title),
          body = res.phrase(R.string.redeem_rewards_item_popup_body)
              .put("item_name", renderState.item.name)
              .format()
              .toString(),
          onAccept = { context.actionSink.send(Action.AddMatchingItem(renderState.item)) },
          onCancel = { context.actionSink.send(Action.Cancel) }
      )
          .asLegacyScreen()
          .toPosLayer(DIALOG)
    }

    is ShowingChooseEligibleItemDialog -> {
      // Several matches with includeConfirmDialog set: accepting moves to the chooser screen with
      // the same name-sorted list.
      AddEligibleItemDialog(
          title = res.getString(R.string.redeem_rewards_item_popup_title),
          body = res.getString(R.string.redeem_rewards_item_popup_body_category),
          onAccept = {
            context.actionSink.send(Action.ShowChooseItemScreen(renderState.items))
          },
          onCancel = { context.actionSink.send(Action.Cancel) }
      )
          .asLegacyScreen()
          .toPosLayer(DIALOG)
    }

    is ShowingChooseEligibleItemScreen -> {
      ChooseEligibleItemScreen(
          items = renderState.items.map {
            // Each row carries its own entry, so a click emits that entry as MatchingItemAdded;
            // the image flag comes straight from the props.
            ChooseEligibleItemScreen.ItemRow(
                item = it,
                includeItemImages = renderProps.includeItemImages,
                onClick = { context.actionSink.send(Action.AddMatchingItem(it)) }
            )
          },
          onBack = { context.actionSink.send(Action.Cancel) }
      )
          .asLegacyScreen()
          .toPosLayer(CARD_OVER_SHEET)
    }
  }

  /**
   * Fetch matching items from COGS for the ids requested
   */
  private fun fetchFromCogs(props: AddEligibleItemForCouponProps): Worker<Action> {
    // The props type chooses which helper query runs; both queries take the same ids.
    val cogsResults = when (props.type) {
      Type.Variation -> cogsHelper.getAllItemsInVariation(props.ids)
      Type.Category -> cogsHelper.getAllItemsInCategory(props.ids)
    }
    // Each result set the helper emits becomes an ItemsFetched action. The action carries the
    // props so that apply can read includeConfirmDialog.
    return cogsResults.map { Action.ItemsFetched(props = props, items = it) }.asWorker()
  }

  /**
   * Returning null means no state is persisted.
   */
  override fun snapshotState(state: AddEligibleItemForCouponState): Snapshot? = null

  private sealed class Action :
    WorkflowAction<AddEligibleItemForCouponProps,
        AddEligibleItemForCouponState,
        AddEligibleItemForCouponOutput>() {

    /**
     * Results arrive as a Set, so they have no fixed order until apply sorts them.
     */
    data class ItemsFetched(
      val props: AddEligibleItemForCouponProps,
      val items: Set<LibraryEntry>
    ) : Action()

    data class ShowChooseItemScreen(val items: List<LibraryEntry>) : Action()

    data class AddMatchingItem(val item: LibraryEntry) : Action()

    object Cancel : Action()

    override fun Updater.apply() {
      when (this@Action) {
        is ItemsFetched -> {
          // For example, entries named Tea, Coffee and Bagel give three matches. They are sorted
          // to Bagel, Coffee, Tea, then go to the confirm dialog if includeConfirmDialog is set,
          // or straight to the chooser screen if not.
          state = when (items.size) {
            0 -> NoItemsFoundErrorDialog
            1 -> ShowingAddItemDialog(items.first())
            else -> {
              val items = this@Action.items.toList()
                  .sortedBy { it.name }
              if (props.includeConfirmDialog) {
                ShowingChooseEligibleItemDialog(items)
              } else {
                ShowingChooseEligibleItemScreen(items)
              }
            }
          }
        }

        is ShowChooseItemScreen -> state = ShowingChooseEligibleItemScreen(items)

        is AddMatchingItem -> setOutput(MatchingItemAdded(item))

        // Every cancel callback in render ends here, whether it comes from the loading dialog, the
        // error screen, a dialog or the chooser's back button.
        Cancel -> setOutput(Cancelled)
      }
    }
  }
}
