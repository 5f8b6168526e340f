/*
 * Edit and create handler for resources in the detail searchable list. Both paths render
 * ManageResourceWorkflow as a child. Editing seeds it with the selected resource's id, name and
 * description, while creating seeds it with a New resource and empty fields. Whatever the child
 * outputs, the same handler returns the parent to its list, keeping the list data but clearing the
 * search term.
 */
package com.squareup.ui.items

import com.squareup.resourcemanagement.ManageResourceOutput
import com.squareup.resourcemanagement.ManageResourceProps
import com.squareup.resourcemanagement.ManageResourceWorkflow
import com.squareup.resourcemanagement.PersistenceStatus
import com.squareup.resourcemanagement.Resource
import com.squareup.shared.catalog.connectv2.models.CatalogResource
import com.squareup.workflow.RenderContext
import com.squareup.workflow.WorkflowAction
import com.squareup.workflow.pos.MainAndModal
import com.squareup.workflow.pos.asWorkflow0
import com.squareup.workflow.pos.legacy.Screen

class ResourceListObjectModificationHandler(
  private val editResourceWorkflow: ManageResourceWorkflow
) : DetailSearchableListEditHandler, DetailSearchableListCreateHandler {

  override fun renderEdit(
    context: RenderContext<DetailSearchableListState, in DetailSearchableListResult>,
    state: DetailSearchableListState.Edit
  ): Map<MainAndModal, Screen<*, *>> = context.renderChild(
      editResourceWorkflow.asWorkflow0(),
      input = editInput(state.selectedObject),
      handler = resultHandler(state)
  )

  override fun renderCreate(
    context: RenderContext<DetailSearchableListState, in DetailSearchableListResult>,
    state: DetailSearchableListState.Create
  ): Map<MainAndModal, Screen<*, *>> = context.renderChild(
      editResourceWorkflow.asWorkflow0(),
      input = createEmptyInput(),
      handler = resultHandler(state)
  )

  private fun resultHandler(
    state: DetailSearchableListState
  ): (ManageResourceOutput) -> WorkflowAction<DetailSearchableListState, DetailSearchableListResult> =
    { _: ManageResourceOutput ->
      RealDetailSearchableListWorkflow.Action.ShowList(state.listData.copy(searchTerm = ""))
    }

  /**
   * New status with an empty name and an empty description.
   */
  private fun createEmptyInput(): ManageResourceProps =
    ManageResourceProps(Resource(PersistenceStatus.New, "", ""))

  private fun editInput(searchableObject: DetailSearchableObject): ManageResourceProps {
    // Existing status carries the catalog id of the selected resource.
    val resource = toCatalogResource(searchableObject)
    return ManageResourceProps(
        Resource(
            PersistenceStatus.Existing(resource.id),
            resource.resourceName,
            resource.resourceDescription
        )
    )
  }

  private fun toCatalogResource(searchableObject: DetailSearchableObject): CatalogResource {
    // Only Resource objects are expected here; any other object throws IllegalStateException
    // during rendering.
    if (searchableObject !is DetailSearchableObject.Resource) {
      throw IllegalStateException("Found non resource in resource data source")
    }
    return searchableObject.resource
  }
}
