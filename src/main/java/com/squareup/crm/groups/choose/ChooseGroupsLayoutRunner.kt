/*
 * Renders the choose-groups screen: a list of checkable group rows, a create-group button, an
 * empty-state label and an action bar with a back arrow. Binding inflates the view binding and
 * asks Factory to wrap it in a runner. The recycler is set up once when the runner is built. Each
 * showRendering call then rewires the callbacks from the new rendering and replaces the list data.
 */
package com.squareup.crm.groups.choose

import com.squareup.crm.groups.impl.R
import com.squareup.crm.groups.impl.databinding.ChooseGroupsViewBinding
import com.squareup.cycler.BinderRowSpec
import com.squareup.cycler.Recycler
import com.squareup.cycler.toDataSource
import com.squareup.noho.CheckType
import com.squareup.noho.NohoCheckableRow
import com.squareup.noho.UpIcon
import com.squareup.recycler.RecyclerFactory
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.setVisibleOrGone
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import javax.inject.Inject

class ChooseGroupsLayoutRunner(
  private val binding: ChooseGroupsViewBinding,
  recyclerFactory: RecyclerFactory
) : LayoutRunner<ChooseGroupsRendering> {
  /**
   * Adopts the inflated RecyclerView once, using the factory's dispatchers, and declares a single
   * row type.
   */
  private val recycler: Recycler<ChooseGroupsRendering.RowData> =
    Recycler.adopt(binding.groupsRecycler) {
      mainDispatcher = recyclerFactory.mainDispatcher
      backgroundDispatcher = recyclerFactory.backgroundDispatcher

      val type = CheckType.CHECK
      val creator: (Recycler.CreatorContext) -> NohoCheckableRow = { creatorContext ->
        NohoCheckableRow(creatorContext.context).apply {
          this.type = type
        }
      }
      // The predicate matches every RowData, so each list item becomes a NohoCheckableRow of CHECK
      // type.
      val spec = BinderRowSpec<ChooseGroupsRendering.RowData, ChooseGroupsRendering.RowData, NohoCheckableRow>(
          { it is ChooseGroupsRendering.RowData },
          creator
      )
      spec.bind { _, rowData, row ->
        row.label = rowData.name
        row.isChecked = rowData.isChecked
        // The listener is set again on each bind, so a recycled row calls the onClick of the item
        // it now shows.
        row.setOnClickListener { rowData.onClick() }
      }
      row(spec)
    }

  init {
    // This tells the RecyclerView that data changes do not alter its own size.
    binding.groupsRecycler.setHasFixedSize(true)
  }

  override fun showRendering(
    rendering: ChooseGroupsRendering,
    viewEnvironment: ViewEnvironment
  ) {
    // The back press and the action bar's up arrow both call the same onClose.
    binding.root.setBackHandler(rendering.onClose)

    binding.stableActionBar.setConfig(
        binding.stableActionBar.config
            .buildUpon()
            .setTitle(ResourceString(R.string.crm_groups_choose_groups_title))
            .setUpButton(UpIcon.BACK_ARROW, rendering.onClose)
            .build()
    )

    binding.createGroupButton.setOnClickListener { rendering.onCreateGroup() }

    // Exactly one of these is visible: with zero rows only the label shows, otherwise only the
    // list.
    binding.noGroupsLabel.setVisibleOrGone(rendering.rows.isEmpty())
    binding.groupsRecycler.setVisibleOrGone(!rendering.rows.isEmpty())

    // Replaces the whole list with the rows of the latest rendering.
    recycler.data = rendering.rows.toDataSource()
  }

  class Factory @Inject constructor(
    private val recyclerFactory: RecyclerFactory
  ) {
    fun create(binding: ChooseGroupsViewBinding) = ChooseGroupsLayoutRunner(binding, recyclerFactory)
  }

  class Binding(factory: Factory) : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.bindLayout<ChooseGroupsViewBinding, ChooseGroupsRendering>(
      ChooseGroupsViewBinding::inflate,
      { binding: ChooseGroupsViewBinding -> factory.create(binding) }
  )
}
