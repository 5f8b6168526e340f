/*
 * Drives the item-options assignment flow as a state machine, letting the user search, pick,
 * reorder or create options for one item and then build variations from them. Each render reads
 * the item's assigned and unassigned options from the ItemOptionAssignmentEngine in the props, and
 * actions and child handlers write back into that same engine. Only the SelectOption state shows a
 * live list screen. The other states render a child workflow or an error dialog over an inert copy
 * of the list on the SHEET layer. Actions move between states, and the flow ends by emitting
 * SelectOptionsOutput.Canceled or AssignedOptionsUpdated.
 */
package com.squareup.items.assignitemoptions.selectoptions

import android.os.Parcel
import com.squareup.cogs.itemoptions.ItemOption
import com.squareup.cogs.itemoptions.toItemOption
import com.squareup.cogs.itemoptions.toItemOptionValue
import com.squareup.container.PosLayering
import com.squareup.container.PosLayering.DIALOG
import com.squareup.container.PosLayering.SHEET
import com.squareup.container.toPosLayer
import com.squareup.items.assignitemoptions.AssignItemOptionEventLogger
import com.squareup.items.assignitemoptions.getNumberOfExistingVariations
import com.squareup.items.assignitemoptions.createoption.CreateOptionForItemProps
import com.squareup.items.assignitemoptions.createoption.CreateOptionForItemWorkflow
import com.squareup.items.assignitemoptions.models.AssignedItemOption
import com.squareup.items.assignitemoptions.selectoptions.SelectOptionsState.ChangeOrEnableOption
import com.squareup.items.assignitemoptions.selectoptions.SelectOptionsState.CreateOption
import com.squareup.items.assignitemoptions.selectoptions.SelectOptionsState.CreateVariations
import com.squareup.items.assignitemoptions.selectoptions.SelectOptionsState.SelectOption
import com.squareup.items.assignitemoptions.selectoptions.SelectOptionsState.TooManyAssignedOptionsError
import com.squareup.items.assignitemoptions.selectvariationstocreate.SelectVariationsToCreateOutput
import com.squareup.items.assignitemoptions.selectvariationstocreate.SelectVariationsToCreateProps
import com.squareup.items.assignitemoptions.selectvariationstocreate.SelectVariationsToCreateWorkflow
import com.squareup.items.assignitemoptions.updateoptionassignment.ChangeOrEnableOptionOutput
import com.squareup.items.assignitemoptions.updateoptionassignment.ChangeOrEnableOptionProps
import com.squareup.items.assignitemoptions.updateoptionassignment.ChangeOrEnableOptionWorkflow
import com.squareup.items.assignitemoptions.createoption.CreateOptionForItemOutput
import com.squareup.items.editoption.EditOptionEventLogger
import com.squareup.shared.catalog.connectv2.models.CatalogItemOption
import com.squareup.shared.catalog.connectv2.models.CatalogItemOptionValue
import com.squareup.shared.catalog.engines.itemoptionassignment.ItemOptionAssignmentEngine
import com.squareup.user.MerchantToken
import com.squareup.util.Preconditions
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow.pos.text.renderEditText1
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.ui.toSnapshot
import java.util.Locale
import javax.inject.Inject

/**
 * Takes the three child workflows used for changing an option, creating an option and choosing
 * variations. The merchant token is used only when logging clicks on the learn-more link.
 */
class SelectOptionsWorkflow @Inject constructor(
  private val changeOrEnableOptionWorkflow: ChangeOrEnableOptionWorkflow,
  private val selectVariationsToCreateWorkflow: SelectVariationsToCreateWorkflow,
  private val createOptionForItemWorkflow: CreateOptionForItemWorkflow,
  internal val assignItemOptionEventLogger: AssignItemOptionEventLogger,
  private val editOptionEventLogger: EditOptionEventLogger,
  @MerchantToken private val merchantToken: String
) : StatefulWorkflow<
    SelectOptionsProps,
    SelectOptionsState,
    SelectOptionsOutput,
    Map<PosLayering, Screen<*, *>>
    >() {

  override fun initialState(
    props: SelectOptionsProps,
    snapshot: Snapshot?
  ): SelectOptionsState {
    // An empty snapshot byte string is treated the same as no snapshot, so the flow then starts
    // fresh in SelectOption.
    return snapshot?.let {
      val bytes = it.bytes
      if (bytes.size > 0) bytes else null
    }?.let { bytes ->
      val parcel = Parcel.obtain()
      val byteArray = bytes.toByteArray()
      parcel.unmarshall(byteArray, 0, byteArray.size)
      // unmarshall leaves the read position at the end of the data, so it must be rewound before
      // readParcelable or nothing can be read back.
      parcel.setDataPosition(0)
      val parcelable =
        parcel.readParcelable<SelectOptionsState>(Snapshot::class.java.classLoader)!!
      // The parcel is recycled only after the state object has been read out of it.
      parcel.recycle()
      parcelable
    } ?: SelectOption()
  }

  override fun render(
    renderProps: SelectOptionsProps,
    renderState: SelectOptionsState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // Maps each option id to the values of that option currently used by the item's variations.
    val itemOptionValuesInUse = renderProps.assignmentEngine.itemOptionValuesInUseByOptionIds
    val itemOptionsInUse = renderProps.assignmentEngine.itemOptionsUsedByItem
        .map(CatalogItemOption::toItemOption)
    val assignedItemOptions = itemOptionsInUse
        .map { itemOption ->
          val itemOptionValues: List<CatalogItemOptionValue> =
              itemOptionValuesInUse[itemOption.id]!!
          // Pairs each assigned option with only the names of its in-use values, in the engine's
          // order, which is also the order that the move callback indexes into.
          AssignedItemOption(itemOption, itemOptionValues.map(CatalogItemOptionValue::getName))
        }

    val availableOptionsNotInUse = renderProps.assignmentEngine.itemOptionsNotUsedByItem
        .map(CatalogItemOption::toItemOption)

    // A blank search matches everything, because the trimmed query is empty and every name
    // contains the empty string.
    val availOptionsNotInUseMatchingSearchText =
        availableOptionsNotInUse.filter { it.match(renderState.searchText) }

    val allItemOptions = renderProps.assignmentEngine.allItemOptions
    // Next is enabled only when at least one option is already assigned to the item.
    val hasOptionsInUse = itemOptionsInUse.isNotEmpty()

    return when (renderState) {
      is SelectOption -> {
        // This is the only screen whose callbacks send actions. The background copies built by
        // makeBackgroundSelectOptionsScreen have no-op taps.
        val selectOptionScreen = SelectOptionsScreen(
            isNextEnabled = hasOptionsInUse,
            canCreateNewOption = canCreateNewOption(allItemOptions),
            canCreateFromSearch =
            canCreateOptionFromSearch(
                allItemOptions,
                availOptionsNotInUseMatchingSearchText,
                renderState.searchText
            ),
            searchText = context.renderEditText1(
                renderState.searchText,
                "SelectOptions-Search"
            ) {
              // Each edit sends Search, which changes state only when the text actually differs.
              Action.Search(
                  searchText = it
              )
            },
            assignedOptions = assignedItemOptions,
            availableOptionsMatchingSearchText = availOptionsNotInUseMatchingSearchText,
            selectedAvailableOptionId = "",
            onOptionTapped = {
              context.actionSink.send(
                  Action.TapOption(
                      tappedOption = it,
                      optionsInUse = itemOptionsInUse,
                      perItemOptionLimit = renderProps.maxOptionsPerItem,
                      assignmentEngine = renderProps.assignmentEngine
                  )
              )
            },
            onCreateOptionTapped = {
              context.actionSink.send(
                  Action.Create(
                      newOptionName = it,
                      existingOptions = itemOptionsInUse,
                      perItemOptionLimit = renderProps.maxOptionsPerItem
                  )
              )
            },
            onAssignedOptionMoved = { from, to ->
              context.actionSink.send(
                  Action.MoveAssignedOption(
                      option = assignedItemOptions[from].option,
                      from = from,
                      to = to,
                      assignmentEngine = renderProps.assignmentEngine,
                      assignItemOptionEventLogger = assignItemOptionEventLogger
                  )
              )
            },
            onCancelTapped = {
              context.actionSink.send(Action.Cancel)
            },
            onNextTapped = {
              context.actionSink.send(
                  Action.Next(
                      renderProps.isIncrementalAssignment,
                      renderProps.assignmentEngine
                  )
              )
            },
            onLearnMoreOnItemOptionsClicked = {
              editOptionEventLogger.logClickOnLearnMoreAboutItemOptionsLink(merchantToken)
            }
        )
        selectOptionScreen.asLegacyScreen().toPosLayer(SHEET)
      }

      is ChangeOrEnableOption -> {
        // The child's layers come first; the list is added on SHEET only if the child left that
        // layer empty.
        context.renderChild(
            child = changeOrEnableOptionWorkflow,
            props = ChangeOrEnableOptionProps(
                itemName = renderProps.itemName,
                optionId = renderState.option.id,
                originalSelectedValues = renderState.initiallySelectedOptionValues,
                isIncrementalUpdate = renderProps.isIncrementalAssignment,
                assignmentEngine = renderProps.assignmentEngine,
                isChange = renderState.isChange
            ),
            handler = { output ->
              if (renderProps.isIncrementalAssignment) {
                // In incremental mode, finishing the change ends the whole flow, while cancelling
                // returns to the list.
                when (output) {
                  is ChangeOrEnableOptionOutput.Done -> Action.Complete
                  is ChangeOrEnableOptionOutput.Canceled -> Action.SelectMoreOption
                }
              } else {
                // In non-incremental mode, either outcome returns to the list so the user can pick
                // further options before pressing Next.
                Action.SelectMoreOption
              }
            }
        ).toMutableMap().renderScreenInBackground(
            backgroundLayer = SHEET,
            backgroundScreen = makeBackgroundSelectOptionsScreen(
                selectOptionsState = renderState,
                context = context,
                isNextEnabled = hasOptionsInUse,
                assignedItemOption = assignedItemOptions,
                availableOptionsMatchingSearchText = availOptionsNotInUseMatchingSearchText,
                allItemOptions = allItemOptions,
                emphasizedAvailableOption = ""
            ).asLegacyScreen()
        ).toMap()
      }
      is CreateVariations -> {
        context.renderChild(
            child = selectVariationsToCreateWorkflow,
            props = SelectVariationsToCreateProps(
                itemName = renderProps.itemName,
                assignmentEngine = renderProps.assignmentEngine,
                numberOfExistingVariations = renderState.numberOfExistingVariations
            ),
            handler = { output ->
              when (output) {
                is SelectVariationsToCreateOutput.VariationsToCreateSelected -> {
                  // The handler writes the chosen combinations into the shared engine before
                  // completing, so the parent sees the new variations when it receives
                  // AssignedOptionsUpdated.
                  renderProps.assignmentEngine.updateExistingVariationsAndCreateNewVariations(
                      output.chosenValueUsedToExtendExistingVariations,
                      output.combinations
                  )

                  Action.Complete
                }
                is SelectVariationsToCreateOutput.CancelSelection -> {
                  // Cancelling variation selection returns to the list without touching the
                  // engine.
                  Action.SelectMoreOption
                }
              }
            }
        ).toMutableMap().renderScreenInBackground(
            backgroundLayer = SHEET,
            backgroundScreen = makeBackgroundSelectOptionsScreen(
                selectOptionsState = renderState,
                context = context,
                isNextEnabled = hasOptionsInUse,
                assignedItemOption = assignedItemOptions,
                availableOptionsMatchingSearchText = availOptionsNotInUseMatchingSearchText,
                allItemOptions = allItemOptions,
                emphasizedAvailableOption = ""
            ).asLegacyScreen()
        ).toMap()
      }
      is CreateOption -> {
        context.renderChild(
            child = createOptionForItemWorkflow,
            props = CreateOptionForItemProps(
                optionName = renderState.newOptionName,
                itemName = renderProps.itemName,
                isIncrementAssignment = renderProps.isIncrementalAssignment,
                assignmentEngine = renderProps.assignmentEngine
            ),
            handler = { output ->
              when (output) {
                is CreateOptionForItemOutput.Created -> {
                  // A newly created option ends the flow in incremental mode; otherwise the user
                  // goes back to the list to continue.
                  if (renderProps.isIncrementalAssignment)
                    Action.Complete
                  else
                    Action.SelectMoreOption
                }
                is CreateOptionForItemOutput.Canceled -> {
                  Action.SelectMoreOption
                }
              }
            }
        ).toMutableMap()
            .renderScreenInBackground(
                backgroundLayer = SHEET,
                backgroundScreen = makeBackgroundSelectOptionsScreen(
                    selectOptionsState = renderState,
                    context = context,
                    isNextEnabled = true,
                    assignedItemOption = assignedItemOptions,
                    availableOptionsMatchingSearchText = availOptionsNotInUseMatchingSearchText,
                    allItemOptions = allItemOptions,
                    emphasizedAvailableOption = ""
                ).asLegacyScreen()
            ).toMap()
      }
      is TooManyAssignedOptionsError -> {
        // The limit dialog sits on DIALOG above the list, and the list highlights the option the
        // user tried to add. When the Create path leads here, no tapped id is given.
        TooManyAssignedOptionsScreen(
            optionSetLimit = renderProps.maxOptionsPerItem,
            onConfirm = { context.actionSink.send(DialogAction.Confirm) }
        ).asLegacyScreen().toPosLayer(DIALOG).toMutableMap().renderScreenInBackground(
            backgroundLayer = SHEET,
            backgroundScreen = makeBackgroundSelectOptionsScreen(
                selectOptionsState = renderState,
                context = context,
                isNextEnabled = hasOptionsInUse,
                assignedItemOption = assignedItemOptions,
                availableOptionsMatchingSearchText = availOptionsNotInUseMatchingSearchText,
                allItemOptions = allItemOptions,
                emphasizedAvailableOption = renderState.selectedAvailableOptionId
            ).asLegacyScreen()
        ).toMap()
      }
    }
  }

  /**
   * Puts [backgroundScreen] on [backgroundLayer] unless that layer already holds a screen.
   */
  private fun MutableMap<PosLayering, Screen<*, *>>.renderScreenInBackground(
    backgroundLayer: PosLayering,
    backgroundScreen: Screen<*, *>
  ): MutableMap<PosLayering, Screen<*, *>> {
    // A child that already renders its own SHEET screen keeps it; only an empty slot is filled.
    if (get(backgroundLayer) == null) {
      set(backgroundLayer, backgroundScreen)
    }
    // Returns the same map so the call can be chained into toMap.
    return this
  }

  /**
   * Rebuilds the list screen as a passive backdrop. Its buttons and taps do nothing, so the user
   * can act only on the overlay. A null emphasized id falls back to
   * NO_SELECTED_AVAILABLE_OPTION_ID.
   */
  private fun makeBackgroundSelectOptionsScreen(
    selectOptionsState: SelectOptionsState,
    context: RenderContext,
    isNextEnabled: Boolean,
    assignedItemOption: List<AssignedItemOption>,
    availableOptionsMatchingSearchText: List<ItemOption>,
    allItemOptions: List<CatalogItemOption>,
    emphasizedAvailableOption: String?
  ): SelectOptionsScreen {
    return SelectOptionsScreen(
        isNextEnabled = isNextEnabled,
        canCreateNewOption = canCreateNewOption(allItemOptions),
        canCreateFromSearch =
        canCreateOptionFromSearch(
            allItemOptions,
            availableOptionsMatchingSearchText,
            selectOptionsState.searchText
        ),
        searchText = context.renderEditText1(
            selectOptionsState.searchText,
            "SelectOptions-Search"
        ) {
          // The backdrop's search field stays wired to Search, so text edits still update the
          // current state.
          Action.Search(
              searchText = it
          )
        },
        assignedOptions = assignedItemOption,
        availableOptionsMatchingSearchText = availableOptionsMatchingSearchText,
        selectedAvailableOptionId =
          emphasizedAvailableOption ?: SelectOptionsScreen.NO_SELECTED_AVAILABLE_OPTION_ID,
        onOptionTapped = {},
        onCreateOptionTapped = {},
        onAssignedOptionMoved = { _, _ -> },
        onCancelTapped = {},
        onNextTapped = {},
        onLearnMoreOnItemOptionsClicked = {},
    )
  }

  private fun canCreateNewOption(
    allOptions: List<CatalogItemOption>
  ): Boolean {
    // Caps the total number of options across all options in the engine. For example, 999 existing
    // options allow creation, but 1000 disable both creation paths.
    return allOptions.count() < 1000
  }

  private fun canCreateOptionFromSearch(
    allItemOptions: List<CatalogItemOption>,
    availableOptionsMatchingSearchText: List<ItemOption>,
    searchText: String
  ): Boolean {
    // Offers "create from search" only when the cap allows, the query is not blank, and no
    // unassigned option matches. For example, "size" with an unassigned "Size" option gives false.
    // A query that matches only an assigned option still gives true, since assigned options are
    // not in the list checked here.
    return canCreateNewOption(allItemOptions) &&
        searchText.isNotBlank() &&
        availableOptionsMatchingSearchText.isEmpty()
  }

  override fun snapshotState(state: SelectOptionsState): Snapshot {
    // Writes the state as a parcelable snapshot, which initialState reads back with Parcel.
    return state.toSnapshot()
  }

  private fun ItemOption.match(searchText: String): Boolean {
    // Trims the query and lower-cases it with Locale.ROOT so that matching does not depend on the
    // device language. For example, "  COL " becomes "col".
    val query = searchText.trim().lowercase(Locale.ROOT)
    // Matches a case-insensitive substring of either the name or the display name, so "col"
    // matches an option named "Color".
    return name.lowercase(Locale.ROOT).contains(query) ||
        displayName.lowercase(Locale.ROOT).contains(query)
  }

  /**
   * Each action either replaces the state or emits an output. MoveAssignedOption only mutates the
   * engine and logs.
   */
  sealed class Action : WorkflowAction<SelectOptionsProps, SelectOptionsState, SelectOptionsOutput>() {

    object Cancel : Action() {
      override fun Updater.apply() {
        // Leaves the state unchanged and hands control back to the parent.
        setOutput(SelectOptionsOutput.Canceled)
      }
    }

    object Complete : Action() {
      override fun Updater.apply() {
        setOutput(SelectOptionsOutput.AssignedOptionsUpdated)
      }
    }

    data class Next(
      val isIncrementalAssignment: Boolean,
      val engine: ItemOptionAssignmentEngine
    ) : Action() {
      /**
       * In non-incremental mode with at least one option assigned, moves on to choosing variations
       * and passes the current variation count. Otherwise it ends the flow at once, and in
       * incremental mode it always does.
       */
      override fun Updater.apply() {
        val options = engine.itemOptionsUsedByItem
        val hasOptions = options.isNotEmpty()
        if (!isIncrementalAssignment && hasOptions) {
          state = CreateVariations(
              searchText = state.searchText,
              numberOfExistingVariations = engine.getNumberOfExistingVariations()
          )
        } else {
          setOutput(SelectOptionsOutput.AssignedOptionsUpdated)
        }
      }
    }

    /** Called every time the user adds or deletes a character. */
    data class Search(val searchText: String) : Action() {
      override fun Updater.apply() {
        // Skipping identical text avoids replacing the state when nothing changed.
        if (searchText != state.searchText) {
          state = state.update(searchText = searchText)
        }
      }
    }

    object SelectMoreOption : Action() {
      override fun Updater.apply() {
        // Unlike DialogAction.Confirm, this passes no search text and builds SelectOption with its
        // defaults.
        state = SelectOption()
      }
    }

    data class MoveAssignedOption(
      val option: ItemOption,
      val from: Int,
      val to: Int,
      val assignmentEngine: ItemOptionAssignmentEngine,
      val assignItemOptionEventLogger: AssignItemOptionEventLogger
    ) : Action() {
      /**
       * Reorders the option in the engine using the list positions from the rendered assigned
       * options, then logs against the item.
       */
      override fun Updater.apply() {
        assignmentEngine.reorderOption(
            option.id,
            from,
            to
        )

        // Takes the item id from the first variation; Preconditions.nonEmpty carries the rule that
        // the item keeps at least one variation throughout this flow.
        val itemId =
          Preconditions.nonEmpty(assignmentEngine.allVariations,
              "The item should have at least one variation throughout the option assignment flow."
          ).first().itemId
        assignItemOptionEventLogger.logReorderOfItemOptionsInItem(itemId)
      }
    }

    data class TapOption(
      val tappedOption: ItemOption,
      val optionsInUse: List<ItemOption>,
      val perItemOptionLimit: Int,
      val assignmentEngine: ItemOptionAssignmentEngine
    ) : Action() {

      override fun Updater.apply() {
        val optionIdsInUse = optionsInUse.map { itemOption -> itemOption.id }
        // Tapping an option already assigned to the item means changing it rather than adding it.
        val isInUse = optionIdsInUse.toSet().contains(tappedOption.id)

        // The limit applies only to adding options. For example, with a limit of 3 and 3 options
        // in use, tapping an unassigned option opens the error, but tapping an assigned one still
        // opens its editor.
        if (!isInUse && optionsInUse.size >= perItemOptionLimit) {
          state = TooManyAssignedOptionsError(
              searchText = state.searchText,
              selectedAvailableOptionId = tappedOption.id
          )
        } else {
          // An unassigned option has no entry in this map, so it starts with no preselected
          // values.
          val tappedOptionValues =
            assignmentEngine.itemOptionValuesInUseByOptionIds[tappedOption.id]
          val optionValuesSelectedByDefault =
            tappedOptionValues?.map { itemOptionValue ->
              itemOptionValue.toItemOptionValue()
            } ?: emptyList()
          state =
            ChangeOrEnableOption(
                option = tappedOption,
                isChange = isInUse,
                initiallySelectedOptionValues =
                optionValuesSelectedByDefault
            )
        }
      }
    }

    data class Create(
      val newOptionName: String?,
      val existingOptions: List<ItemOption>,
      val perItemOptionLimit: Int
    ) : Action() {
      override fun Updater.apply() {
        // Creating a new option is blocked once the assigned count reaches the per-item limit. The
        // error state here carries no highlighted option.
        if (existingOptions.size >= perItemOptionLimit) {
          state = TooManyAssignedOptionsError(searchText = state.searchText)
        } else {
          // The name may be null and is passed unchanged to the create-option child.
          state = CreateOption(
              newOptionName = newOptionName, searchText = state.searchText
          )
        }
      }
    }
  }

  /**
   * Actions sent only from the limit dialog.
   */
  sealed class DialogAction :
    WorkflowAction<SelectOptionsProps, SelectOptionsState, SelectOptionsOutput>() {
    object Confirm : DialogAction() {
      override fun Updater.apply() {
        // Closing the dialog returns to the list and keeps the current search text.
        state = SelectOption(state.searchText)
      }
    }
  }
}
