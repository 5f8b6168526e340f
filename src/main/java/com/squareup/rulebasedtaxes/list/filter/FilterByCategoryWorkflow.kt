/*
 * Keeps a local copy of the category list and selected category id, seeded from props, and renders
 * it as a filter screen. Checking a category or clearing replaces only the selected id in state,
 * and backing out emits a state as the workflow's output. Props, state and output share one type,
 * so the caller gets back the same shape it passed in.
 */
package com.squareup.rulebasedtaxes.list.filter

import com.squareup.cycler.toDataSource
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import javax.inject.Inject

class FilterByCategoryWorkflow @Inject constructor() :
  StatefulWorkflow<FilterByCategoryState, FilterByCategoryState, FilterByCategoryState, FilterByCategoryScreen>() {

  /**
   * The state is built from props only here; since props changes are not handled, later props do
   * not replace a running state.
   */
  override fun initialState(
    props: FilterByCategoryState,
    snapshot: Snapshot?
  ): FilterByCategoryState = FilterByCategoryState(props.allCategories, props.filteredCategoryId)

  /**
   * The screen is built from state rather than props, so a checked or cleared category shows on
   * the next render.
   */
  override fun render(
    props: FilterByCategoryState,
    state: FilterByCategoryState,
    context: RenderContext
  ): FilterByCategoryScreen =
    FilterByCategoryScreen(
        state.allCategories.toDataSource(),
        state.filteredCategoryId,
        categoryOnCheckedChange = context.eventHandler { categoryId: String ->
          this.state = this.state.copy(filteredCategoryId = categoryId)
        },
        clearFilters = context.eventHandler {
          this.state = this.state.copy(filteredCategoryId = "")
        },
        // Emits the current state as output when leaving the filter screen.
        onBack = context.eventHandler {
          setOutput(state)
        }
    )

  /**
   * No snapshot is kept, so a restored workflow starts again from its props.
   */
  override fun snapshotState(state: FilterByCategoryState): Snapshot? = null
}
