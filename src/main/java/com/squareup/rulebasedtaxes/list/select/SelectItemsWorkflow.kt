/*
 * Lets the user edit a ProductSet of categories, items and services across several screens, then
 * outputs either the edited set or the unchanged props set. Rendering switches on
 * state.screenState. The item and service selectors run a worker that loads rows through
 * CogsHelper. The category filter and error screens are child workflows whose outputs move
 * screenState back to a selector. Loaded rows are stored in state.dataSource, and the category and
 * all-items handlers later scan them to work out item ids.
 */
package com.squareup.rulebasedtaxes.list.select

import com.squareup.cycler.mosaic.iterator
import com.squareup.cycler.toDataSource
import com.squareup.rulebasedtaxes.impl.R
import com.squareup.rulebasedtaxes.list.ProductSet
import com.squareup.rulebasedtaxes.list.error.DisplayErrorOutput
import com.squareup.rulebasedtaxes.list.error.DisplayErrorWorkflow
import com.squareup.rulebasedtaxes.list.filter.FilterByCategoryState
import com.squareup.rulebasedtaxes.list.filter.FilterByCategoryWorkflow
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow.pos.text.renderEditText1
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.renderChild
import com.squareup.workflow1.runningWorker
import javax.inject.Inject

class SelectItemsWorkflow @Inject constructor(
  private val cogsHelper: CogsHelper,
  private val filterByCategoryWorkflow: FilterByCategoryWorkflow,
  private val displayErrorWorkflow: DisplayErrorWorkflow
) : StatefulWorkflow<SelectItemsProps, SelectItemsState, ProductSet, Screen<*, *>>() {

  override fun initialState(
    props: SelectItemsProps,
    snapshot: Snapshot?
  ): SelectItemsState {
    // The props set becomes the working copy and the first screen follows the selector type; every
    // other state field takes its default from SelectItemsState.
    return SelectItemsState(
        productSet = props.productSet,
        screenState = props.selectorType.toScreenState()
    )
  }

  override fun render(
    props: SelectItemsProps,
    state: SelectItemsState,
    context: RenderContext
  ): Screen<*, *> {
    // Each screen state maps to exactly one rendering, and the child workflow branches return to a
    // selector or the filter only through their output handlers.
    val rendering: LayerRendering = when (state.screenState) {
      ScreenState.SelectItems ->
        configureSelector(context, state, showServices = false)

      ScreenState.SelectServices ->
        configureSelector(context, state, showServices = true)

      ScreenState.FilterByCategory ->
        context.renderChild(
            filterByCategoryWorkflow,
            FilterByCategoryState(
                allCategories = state.allCategories,
                filteredCategoryId = state.filteredCategoryId
            )
        ) { output: FilterByCategoryState ->
          action {
            // The chosen filter is kept, and the selector is shown again, which reloads the list
            // under the new key.
            this.state = this.state.copy(
                filteredCategoryId = output.filteredCategoryId,
                screenState = props.selectorType.toScreenState()
            )
          }
        }

      ScreenState.ShowError ->
        context.renderChild(
            displayErrorWorkflow
        ) { output ->
          when (output) {
            DisplayErrorOutput.BackFromDisplayError -> {
              // Go back to the category filter screen.
              action {
                this.state = this.state.copy(screenState = ScreenState.FilterByCategory)
              }
            }

            DisplayErrorOutput.RetryFromDisplayError -> {
              // Return to the selector screen, which loads the list again.
              action {
                this.state = this.state.copy(screenState = props.selectorType.toScreenState())
              }
            }
          }
        }
    }
    return rendering.asLegacyScreen()
  }

  /** Renders the item or service selector and loads its list. */
  private fun configureSelector(
    context: RenderContext,
    state: SelectItemsState,
    showServices: Boolean
  ): SelectItemsScreen {
    // The worker is keyed by search text joined with the category filter. While that key stays the
    // same across renders, the running load continues. Editing either value starts a fresh load.
    // Leaving the selector stops the worker, so coming back starts a new load.
    context.runningWorker(
        Worker.from {
          // The closure captures the state from this render, so a load always uses the search and
          // filter that produced its key.
          cogsHelper.getCategoriesAndItems(
              state.allCategories, state.searchFilter, state.filteredCategoryId, showServices
          )
        },
        state.searchFilter + state.filteredCategoryId
    ) {
      handleGetCategoriesAndItemsOutput(it)
    }
    // Each keystroke stores the new searchFilter, which changes the worker key above and starts a
    // new load on the next render.
    val searchText = context.renderEditText1(state.searchFilter, state.searchFilter) { searchFilter ->
      action {
        this.state = this.state.copy(searchFilter = searchFilter)
      }
    }
    // The arguments are positional, each current value followed by its change handler, so their
    // order must match the SelectItemsScreen constructor.
    return SelectItemsScreen(
        state.dataSource,

        searchText,

        state.productSet.categoryIds,
        context.eventHandler<String, Boolean> { id, checked ->
          categoryChecked(id, checked)
        },

        state.productSet.allItems,
        context.eventHandler<Boolean> { allItems ->
          // In a legacy file, choosing all items selects every listed item.
          // Otherwise the category and item selections are cleared.
          if (this.state.productSet.legacy) {
            this.state = this.state.copy(
                productSet = this.state.productSet.copy(
                    allItems = allItems,
                    categoryIds = setOf(),
                    itemIds = if (allItems) {
                      // Only Item rows held in dataSource at the moment of the tap are collected,
                      // so rows that have not loaded yet are not selected.
                      this.state.dataSource.iterator().asSequence()
                          .filterIsInstance<Row.Item>()
                          .map { it.itemId }
                          .toSet()
                    } else setOf()
                )
            )
          } else {
            this.state = this.state.copy(
                productSet = this.state.productSet.copy(
                    allItems = allItems,
                    categoryIds = setOf(),
                    itemIds = setOf()
                )
            )
          }
        },

        if (state.screenState == ScreenState.SelectItems) state.productSet.itemIds else state.productSet.serviceIds,
        context.eventHandler<String, Boolean> { id, checked ->
          val oldSet = this.state.productSet

          // Both selector screens share this handler, and the current screen decides whether the
          // toggled id goes into itemIds or serviceIds.
          val isVisibleItems = this.state.screenState == ScreenState.SelectItems
          val oldVisibleSet = if (isVisibleItems) oldSet.itemIds else oldSet.serviceIds

          // Adding an id that is already present, or removing one that is absent, leaves the set
          // unchanged, so repeated events do no harm.
          val newVisibleSet = if (checked) oldVisibleSet + id
          else oldVisibleSet - id

          val newProductSet = if (isVisibleItems) oldSet.copy(itemIds = newVisibleSet)
            else oldSet.copy(serviceIds = newVisibleSet)
          this.state = this.state.copy(productSet = newProductSet)
        },

        context.eventHandler {
          // Opening the filter stops the selector's worker; the filter's output later restores the
          // selector screen.
          this.state = this.state.copy(screenState = ScreenState.FilterByCategory)
        },

        context.eventHandler {
          // Done outputs the working copy, including all edits.
          setOutput(this.state.productSet)
        },
        context.eventHandler {
          // Cancel outputs the set that came in through props, dropping every edit.
          setOutput(props.productSet)
        },
        state.productSet.legacy,
        state.screenState == ScreenState.SelectServices
    )
  }

  /**
   * Turns a [CogsHelper.Output] into a state update.
   */
  private fun handleGetCategoriesAndItemsOutput(output: CogsHelper.Output):
      WorkflowAction<SelectItemsProps, SelectItemsState, ProductSet> {
    return when (output) {
      is CogsHelper.Output.Success -> action {
        state = state.copy(
            dataSource = if (state.productSet.legacy) {
              // Legacy files show a flat list without categories.
              output.dataSource.iterator().asSequence().filter { row ->
                // Filter out categories and their header, if present.
                row !is Row.Category &&
                    (row !is Row.Header || row.textId != R.string.categories_header)
              }.toList().toDataSource()
            } else {
              // Non-legacy files keep the rows exactly as loaded, including category rows and
              // headers.
              output.dataSource
            },
            // Only take the category list when none is loaded yet,
            // so later searches don't replace it.
            allCategories = if (state.allCategories.isEmpty()) {
              // The first successful load fills allCategories, and later loads with narrower
              // searches keep that first list for the filter screen.
              output.allCategories
            } else {
              state.allCategories
            }
        )
      }
      // A failed load shows the error screen; the state's selections and search text are kept for
      // a retry.
      CogsHelper.Output.Error -> action {
        state = state.copy(screenState = ScreenState.ShowError)
      }
    }
  }

  /**
   * Selects or clears the category [id] and removes the items of a newly
   * selected category from the item and service selections.
   */
  private fun WorkflowAction<SelectItemsProps, SelectItemsState, ProductSet>.Updater.categoryChecked(
    id: String,
    checked: Boolean
  ) {
    val productSet = state.productSet
    // For example, checking category C while items i1 (in C) and i2 (elsewhere) are selected adds
    // C to categoryIds and leaves itemIds as {i2}.
    val newCategories = if (checked) productSet.categoryIds + id
      else productSet.categoryIds - id

    // Unchecking yields an empty set here, so removing a category never changes the item or
    // service selections.
    val itemIdsForCategory = if (checked) {
      // Only Item rows currently in dataSource count, so items of the category that are not loaded
      // stay selected.
      state.dataSource.iterator().asSequence()
          .filterIsInstance<Row.Item>()
          .filter { it.categoryId == id }
          .map { it.itemId }
          .toSet()
    } else setOf()

    state = state.copy(
        productSet = productSet.copy(
            categoryIds = newCategories,
            itemIds = productSet.itemIds - itemIdsForCategory,
            serviceIds = productSet.serviceIds - itemIdsForCategory
        )
    )
  }

  /**
   * With no snapshot, a restored workflow is rebuilt through initialState from props alone, so
   * unsaved selections and search text are lost.
   */
  override fun snapshotState(state: SelectItemsState): Snapshot? = null

  /**
   * The when covers both selector types, so each one opens its own selector screen.
   */
  private fun SelectorType.toScreenState() = when(this) {
    SelectorType.RegularItems -> ScreenState.SelectItems
    SelectorType.Services -> ScreenState.SelectServices
  }
}
