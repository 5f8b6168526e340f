/*
 * Renders a searchable list of catalog objects and moves between list, limit-alert, create and
 * edit states. The data type in the props picks a behavior object, which supplies the list
 * observable, text, limits and the handling of create and select events. Each pre-create or
 * pre-edit state first loads the list through a worker keyed on the search term. When the data
 * arrives, the state advances to Create or Edit, and the modification handler renders that flow
 * above an inert list. For Resources, a paywall gate can empty the visible list and block
 * creation.
 */
package com.squareup.ui.items

import com.squareup.container.PosLayering
import com.squareup.container.PosLayering.BODY
import com.squareup.container.toPosLayer
import com.squareup.cycler.DataSource
import com.squareup.cycler.toDataSource
import com.squareup.subscription.SubscriptionIntegrationController
import com.squareup.subscription.SubscriptionIntegrationController.PaywallFeature
import com.squareup.tutorialv2.TutorialCore
import com.squareup.ui.items.DetailSearchableListDataType.Items
import com.squareup.ui.items.DetailSearchableListDataType.ModifierSets
import com.squareup.ui.items.DetailSearchableListResult.ExitList
import com.squareup.ui.items.DetailSearchableListResult.GoToEditFavGrid
import com.squareup.ui.items.DetailSearchableListResult.GoToHandleScannedBarcode
import com.squareup.ui.items.DetailSearchableListScreen.Event.BarcodeScanned
import com.squareup.ui.items.DetailSearchableListScreen.Event.CreateButtonPressed
import com.squareup.ui.items.DetailSearchableListScreen.Event.Exit
import com.squareup.ui.items.DetailSearchableListScreen.Event.FinishTypingInSearchBar
import com.squareup.ui.items.DetailSearchableListScreen.Event.ObjectSelected
import com.squareup.ui.items.DetailSearchableListState.Create
import com.squareup.ui.items.DetailSearchableListState.Edit
import com.squareup.ui.items.DetailSearchableListState.ListData
import com.squareup.ui.items.DetailSearchableListState.PreCreate
import com.squareup.ui.items.DetailSearchableListState.PreEdit
import com.squareup.ui.items.DetailSearchableListState.ShowList
import com.squareup.ui.items.DetailSearchableListState.ShowMaximumNumberAlert
import com.squareup.util.Preconditions
import com.squareup.workflow.RenderContext
import com.squareup.workflow.Snapshot
import com.squareup.workflow.StatefulWorkflow
import com.squareup.workflow.WorkflowAction
import com.squareup.workflow.WorkflowAction.Updater
import com.squareup.workflow.action
import com.squareup.workflow.pos.MainAndModal.MAIN
import com.squareup.workflow.pos.MainAndModal.MODAL
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow.pos.text.renderEditText
import com.squareup.workflow.rx2.asWorker
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Renders to a map of POS layers, so a body can sit under a card and a dialog at once.
 */
class RealDetailSearchableListWorkflow @Inject constructor(
  private val modificationHandlerFactory: DetailSearchableListModificationHandlerFactory,
  private val behaviorFactory: DetailSearchableListBehaviorFactory,
  private val tutorialCore: TutorialCore,
  private val subscriptionIntegrationController: SubscriptionIntegrationController
) : StatefulWorkflow<DetailSearchableListInput, DetailSearchableListState, DetailSearchableListResult, Map<PosLayering, Screen<*, *>>>(),
  DetailSearchableListWorkflow {

  /**
   * Wraps a replacement of the state with a ShowList that holds the given list data.
   */
  sealed class Action : WorkflowAction<DetailSearchableListState, DetailSearchableListResult> {
    data class ShowList(val listData: ListData) : Action()
    override fun Updater<DetailSearchableListState, DetailSearchableListResult>.apply() {
      when (this@Action) {
        is ShowList -> nextState = DetailSearchableListState.ShowList(listData)
      }
    }
  }

  /**
   * A snapshot, when present, is decoded into the saved state. Otherwise the list starts empty,
   * with text and empty-state options taken from the behavior for the configured data type.
   */
  override fun initialState(props: DetailSearchableListInput, snapshot: Snapshot?): DetailSearchableListState {
    val behavior = behaviorFactory.getBehaviorFor(props.configuration.dataType)
    return snapshot?.let { DetailSearchableListState.fromSnapshot(it.bytes()) }
      ?: ShowList(ListData(
          textBag = behavior.textBag,
          onClickLearnMoreLink = behavior.onClickLearnMoreLinkInEmptyState,
          showCreateFromSearchButton = behavior.shouldShowCreateFromSearchButton,
          supportSetUpItemGridButton = props.supportSetUpItemGridButton
      ))
  }

  /**
   * Persists whatever state is current, so a restore can resume inside create, edit or the alert.
   */
  override fun snapshotState(state: DetailSearchableListState): Snapshot = state.toSnapshot()

  override fun render(
    props: DetailSearchableListInput,
    state: DetailSearchableListState,
    context: RenderContext<DetailSearchableListState, in DetailSearchableListResult>
  ): Map<PosLayering, Screen<*, *>> {
    // The behavior is resolved on every render, so it always follows the data type in the current
    // props.
    val behavior = behaviorFactory.getBehaviorFor(props.configuration.dataType)
    return when (state) {
      is ShowList -> {
        // The list is reloaded on every ShowList render so the data source stays up to date,
        // e.g. after coming back from the create or edit screens.
        loadList(props, context, state, behavior.list(state.searchTerm))

        DetailSearchableListScreen(
            state = state,
            searchBarWorkflowEditableText = context.renderEditText(
                state.textInSearchBar,
                "DetailSearchableList-textInSearchBar"
            ) { textInSearchBar ->
              action {
                // Only the visible search text changes here; searchTerm, which drives loading,
                // stays the same until typing finishes.
                nextState = state.copy(listData = state.listData.copy(textInSearchBar = textInSearchBar))
              }
            },
            eventHandler = context.onEvent<DetailSearchableListScreen.Event> { event ->
              when (event) {
                Exit -> {
                  WorkflowAction.emitOutput(ExitList)
                }
                DetailSearchableListScreen.Event.SetupItemGrid -> {
                  WorkflowAction.emitOutput(GoToEditFavGrid)
                }
                is CreateButtonPressed -> {
                  // A null limit means no cap. With a limit of 250 and 250 unfiltered objects, 250
                  // >= 250 shows the alert. A missing unfiltered source counts as 0.
                  val maximumObjectCount = behavior.objectNumberLimit ?: Int.MAX_VALUE
                  if ((state.listData.unfilteredListDataSource?.size ?: 0) >= maximumObjectCount) {
                    action {
                      nextState = ShowMaximumNumberAlert(state.listData)
                    }
                  } else if (isGatedForResources(props)) {
                    subscriptionIntegrationController.showPaywall(PaywallFeature.RESOURCE_MANAGEMENT)
                    WorkflowAction.noAction()
                  } else {
                    // The behavior decides which state or output follows a create press, for
                    // example PreCreate.
                    behavior.handlePressingCreateButton(state, event)
                  }
                }
                is ObjectSelected -> {
                  // The behavior maps the selected object to the next step, for example PreEdit.
                  behavior.handleSelectingObjectFromList(state, event)
                }
                is DetailSearchableListScreen.Event.ObjectMoved -> {
                  // Moving rows is only accepted for modifier sets; any other data type fails this
                  // check before the cast below.
                  Preconditions.checkState(
                      props.configuration.dataType == ModifierSets,
                      "Only Modifier Sets can be moved in the list"
                  )
                  (behavior as DetailSearchableListModifierSetBehavior)
                      .handleMovingObject(state, event)
                }
                // Typing finishes here, so the tutorial is told whether a search started or was
                // cleared. Blank text counts as cleared.
                FinishTypingInSearchBar -> {
                  if (!state.textInSearchBar.isBlank()) {
                    tutorialCore.post("Items Section List Search Started")
                  } else {
                    tutorialCore.post("Items Section List Search Ended")
                  }

                  action {
                    // Copying the text into searchTerm changes the worker key in loadList, which
                    // restarts loading with the new search.
                    nextState = state.copy(listData = state.listData.copy(searchTerm = state.textInSearchBar))
                  }
                }
                is BarcodeScanned -> {
                  // Only item lists react to a scanned barcode; every other data type ignores it.
                  when (props.configuration.dataType) {
                    Items -> {
                      // The non-null assertion requires the Items behavior to supply item types; a
                      // null here throws.
                      val itemTypes = behavior.itemTypes!!
                      WorkflowAction.emitOutput(GoToHandleScannedBarcode(barcode = event.barcode,
                          itemTypes = itemTypes))
                    }
                    else -> WorkflowAction.noAction()
                  }
                }
              }
            }
        ).asLegacyScreen().toPosLayer(BODY)
      }
      is ShowMaximumNumberAlert -> {

        // The list stays visible under the alert but ignores its events and search edits while the
        // dialog is up.
        PosLayering.dialogStack(
            body = DetailSearchableListScreen(
                state = ShowList(state.listData.copy(showCreateFromSearchButton = behavior.shouldShowCreateFromSearchButton)),
                searchBarWorkflowEditableText = context.renderEditText(state.searchTerm, "DetailSearchableList-SearchTerm") {
                  WorkflowAction.noAction()
                },
                eventHandler = context.onEvent<DetailSearchableListScreen.Event> { WorkflowAction.noAction() }
            ).asLegacyScreen(),
            dialog = MaximumObjectCountLimitAlertScreen(objectCountLimitAlertTitleId = behavior.textBag.objectNumberLimitAlertTitleId!!,
                objectCountLimitAlertMessageId = behavior.textBag.objectNumberLimitAlertMessageId!!,
                onDone = {
                  context.actionSink.send(action {
                    // Dismissing the alert goes back to the list with the same data. The action
                    // goes through the sink because this callback runs outside an event handler.
                    nextState = ShowList(state.listData)
                  })
                }).asLegacyScreen()
        )
      }
      is Create -> {
        // The create handler renders its own flow as a map whose MAIN and MODAL entries become the
        // card and dialog layers.
        val modalFlow = modificationHandlerFactory.createHandler(props.configuration.dataType)
            .renderCreate(context, state)

        // The list under the create card is display-only; all of its events map to no action.
        PosLayering.fullStack(body = DetailSearchableListScreen(
            state = ShowList(state.listData.copy(showCreateFromSearchButton = behavior.shouldShowCreateFromSearchButton)),
            searchBarWorkflowEditableText = context.renderEditText(state.searchTerm, "DetailSearchableList-SearchTerm") {
              WorkflowAction.noAction()
            },
            eventHandler = context.onEvent<DetailSearchableListScreen.Event> {
              WorkflowAction.noAction()
            }
        ).asLegacyScreen(),
            card = modalFlow[MAIN],
            dialog = modalFlow[MODAL])
      }
      is PreCreate -> {
        // PreCreate shows the current list unchanged while the data loads.
        val newList = state.listData

        // Load the list first; the state moves on to Create once the data arrives.
        loadList(props, context, Create(newList), behavior.list(state.searchTerm))

        DetailSearchableListScreen(
            state = ShowList(newList),
            searchBarWorkflowEditableText = context.renderEditText(state.searchTerm, "DetailSearchableList-SearchTerm") {
              WorkflowAction.noAction()
            },
            eventHandler = context.onEvent<DetailSearchableListScreen.Event> {
              WorkflowAction.noAction()
            }
        ).asLegacyScreen().toPosLayer(BODY)
      }
      is Edit -> {
        // Edit mirrors Create, but it uses the edit handler for the selected object.
        val modalFlow = modificationHandlerFactory.editHandler(props.configuration.dataType)
            .renderEdit(context, state)

        PosLayering.fullStack(body = DetailSearchableListScreen(
            state = ShowList(state.listData),
            searchBarWorkflowEditableText = context.renderEditText(state.searchTerm, "DetailSearchableList-SearchTerm") {
              WorkflowAction.noAction()
            },
            eventHandler = context.onEvent<DetailSearchableListScreen.Event> {
              WorkflowAction.noAction()
            }
        ).asLegacyScreen(),
            card = modalFlow[MAIN],
            dialog = modalFlow[MODAL])
      }
      is PreEdit -> {
        // The selected object is carried into the Edit destination, so the edit flow knows what to
        // open.
        val selected = state.selectedObject
        val newList = state.listData

        // The list is reloaded before editing starts, so Edit begins with fresh data sources.
        loadList(props,
            context,
            Edit(newList, selected),
            behavior.list(state.searchTerm))

        DetailSearchableListScreen(
            state = ShowList(newList),
            searchBarWorkflowEditableText = context.renderEditText(state.searchTerm, "DetailSearchableList-SearchTerm") {
              WorkflowAction.noAction()
            },
            eventHandler = context.onEvent<DetailSearchableListScreen.Event> {
              WorkflowAction.noAction()
            }
        ).asLegacyScreen().toPosLayer(BODY)
      }
    }
  }

  /**
   * Runs the list observable as a worker keyed on the destination's search term. The same key
   * across renders keeps one subscription, and a new term restarts it. Each emission replaces the
   * state with the destination state plus new filtered and unfiltered data sources, so in ShowList
   * every catalog change refreshes the list.
   */
  private fun loadList(
    props: DetailSearchableListInput,
    context: RenderContext<DetailSearchableListState, in DetailSearchableListResult>,
    destinationState: DetailSearchableListState,
    objList: Observable<DetailSearchableListData>
  ) {
    context.runningWorker(objList.asWorker(), destinationState.searchTerm) { newList ->
      action {
        // The unfiltered data is kept apart from the filtered data because the object limit check
        // counts the unfiltered source.
        nextState = DetailSearchableListState.copyStateWithNewDatasource(
            destinationState,
            filterListForSubscriptions(props, newList),
            newList.unfilteredListData
        )
      }
    }
  }

  /**
   * Picks the data source the screen shows. A gated Resources list becomes empty; otherwise it is
   * the behavior's filtered list.
   */
  fun filterListForSubscriptions(
    props: DetailSearchableListInput,
    listData: DetailSearchableListData
  ): DataSource<DetailSearchableObject> =
    if (isGatedForResources(props)) {
      // The list is emptied only for display; the unfiltered data stored beside it is left as
      // loaded.
      emptyList<DetailSearchableObject>().toDataSource()
    } else {
      listData.filteredListData
    }

  /**
   * The gate applies only when the data type is Resources and the controller reports resource
   * management as behind the paywall; other data types are never gated.
   */
  fun isGatedForResources(props: DetailSearchableListInput): Boolean =
    props.configuration.dataType == DetailSearchableListDataType.Resources &&
        subscriptionIntegrationController.isFeaturePaywallGated(
        PaywallFeature.RESOURCE_MANAGEMENT
    )
}
