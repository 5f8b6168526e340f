/*
 * Builds a multi-select picker of catalog resources and starts the assign-resources workflow with
 * it as a card over a sheet. doRegister turns every resource into a checkable row, checked when
 * its id is among the assigned tokens, and decides whether search is shown. It wraps the resulting
 * view model in a ListPickerModelProvider, which goes with the output handler to the runner from
 * the Mortar scope. An empty resource list yields an Empty view model and an analytics event
 * instead of the picker.
 */
package com.squareup.ui.items.option

import com.squareup.analytics.Analytics
import com.squareup.container.BackStackedBootstrapTreeKey
import com.squareup.container.layer.CardOverSheetScreen
import com.squareup.edititem.R.string.edit_item_select_resources_no_results
import com.squareup.edititem.R.string.edit_item_select_resources_search_hint
import com.squareup.edititem.R.string.edit_item_select_resources_title
import com.squareup.edititem.R.string.edit_service_assigned_resources_empty_state_subtitle_section_one
import com.squareup.edititem.R.string.edit_service_assigned_resources_empty_state_subtitle_section_two
import com.squareup.edititem.R.string.edit_service_assigned_resources_empty_state_title
import com.squareup.edititem.R.string.edit_service_assigned_resources_help_text_many_resources
import com.squareup.edititem.R.string.edit_service_assigned_resources_help_text_no_resources
import com.squareup.edititem.R.string.edit_service_assigned_resources_help_text_one_resources
import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent
import com.squareup.listpicker.HelpTextRenderer
import com.squareup.listpicker.ListPickerItem
import com.squareup.listpicker.ListPickerItem.Checkable
import com.squareup.listpicker.ListPickerModelProvider
import com.squareup.listpicker.ListPickerViewModel
import com.squareup.listpicker.ListPickerViewModel.Data.MultipleSelection
import com.squareup.listpicker.ListPickerViewModel.Empty
import com.squareup.listpicker.ListPickerViewModel.SearchViewModel.Disabled
import com.squareup.listpicker.ListPickerViewModel.SearchViewModel.Enabled
import com.squareup.listpicker.ListPickerViewModelSection
import com.squareup.listpicker.ui.R.string.list_picker_no_items
import com.squareup.shared.catalog.connectv2.models.CatalogResource
import com.squareup.ui.items.EditItemScope
import com.squareup.ui.items.resource.AssignResourceOutputHandler
import com.squareup.ui.items.resource.AssignResourcesWorkflowRunner
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.util.Res
import io.reactivex.Observable
import mortar.MortarScope

@CardOverSheetScreen
internal class AssignResourcesBootstrapScreen(
  private val analytics: Analytics,
  private val res: Res,
  private val editItemScope: EditItemScope,
  private val assignedResourceTokens: List<String>,
  private val allResources: List<CatalogResource>,
  private val resourceOutputHandler: AssignResourceOutputHandler
) : BackStackedBootstrapTreeKey() {
  override fun doRegister(scope: MortarScope) {
    // Rows are built once here and reused by every provide call. contains scans the token list, so
    // the cost grows with the number of resources times the number of assigned tokens.
    val resourceOptions: List<ListPickerItem> = allResources.map { resource ->
      Checkable(
          FixedText(resource.resourceName),
          idAndSummary = resource,
          queryText = resource.resourceName,
          checked = assignedResourceTokens.contains(resource.id)
      )
    }

    // Search appears only above ten resources: exactly 10 gives Disabled, while 11 gives Enabled
    // with the search hint and a no-results text.
    val searchModel = when {
      allResources.size <= 10 -> Disabled
      else -> Enabled(
          searchEditTextHint = ResourceString(edit_item_select_resources_search_hint),
          proposedNewItemText = ResourceString(edit_item_select_resources_no_results)
      )
    }

    val provider = object : ListPickerModelProvider {
      // Observable.just takes an already computed value, so the when below runs each time provide
      // is called, not on subscription. Every call with no resources logs NoResourcesEvent again.
      override fun provide(): Observable<ListPickerViewModel> =
        Observable.just(
            when {
              allResources.isEmpty() -> {
                analytics.logEvent(NoResourcesEvent)
                Empty(
                    title = ResourceString(edit_item_select_resources_title),
                    text = ResourceString(edit_service_assigned_resources_empty_state_title),
                    viewAllItemsDescription = ResourceString(
                      edit_service_assigned_resources_empty_state_subtitle_section_one
                    ),
                    addItemDescription = ResourceString(
                      edit_service_assigned_resources_empty_state_subtitle_section_two
                    )
                )
              }
              else -> {
                // Every row goes into one Checkable section, and the count-based help text comes
                // from AssignResourcesHelpTextRenderer below.
                MultipleSelection(
                    rightButtonTextModel = ResourceString(edit_item_select_resources_title),
                    selectedOptionHelpRenderer = AssignResourcesHelpTextRenderer(res),
                    emptyPickerSearchRowTextModel = ResourceString(list_picker_no_items),
                    searchEditText = searchModel,
                    otherItemTextModel = null,
                    sections = listOf(
                        ListPickerViewModelSection.Checkable(
                            items = resourceOptions
                        )
                    )
                )
              }
            }
        )
    }

    // The provider and output handler go to the runner whose services AssignResourceScope, the
    // parent key below, registers.
    AssignResourcesWorkflowRunner.get(scope).start(provider, resourceOutputHandler)
  }
  override fun getParentKey(): AssignResourceScope {
    return AssignResourceScope(editItemScope)
  }

  /**
   * Callback pair for a caller: resourcesAssigned receives the chosen resource tokens as a set, so
   * duplicates collapse, and resourceAssignmentCancelled takes no arguments.
   */
  internal interface EditServiceAssignedResourcesRunner {
    fun resourcesAssigned(resourceTokens: Set<String>)

    fun resourceAssignmentCancelled()
  }

  /** Renders the help text for how many resources are selected. */
  internal class AssignResourcesHelpTextRenderer(val res: Res) : HelpTextRenderer {
    override fun render(
      allItems: List<ListPickerItem>,
      selectedItems: List<ListPickerItem>
    ): TextModel<CharSequence> {
      // The text depends only on the selected count: 0 and 1 use fixed strings, and any larger
      // count, say 3, fills the selected_count placeholder with "3".
      return when (selectedItems.size) {
        0 -> ResourceString(edit_service_assigned_resources_help_text_no_resources)
        1 -> ResourceString(edit_service_assigned_resources_help_text_one_resources)
        else -> PhraseModel(
            ResourceString(
              edit_service_assigned_resources_help_text_many_resources
            )
        ).with("selected_count", selectedItems.size.toString())
      }
    }
  }

  companion object {
    /**
     * The provider logs this on the ACTION stream each time it builds the empty view model.
     */
    object NoResourcesEvent : EventStreamEvent(EventStream.Name.ACTION, "No Resource Created Page Shown")
  }
}
