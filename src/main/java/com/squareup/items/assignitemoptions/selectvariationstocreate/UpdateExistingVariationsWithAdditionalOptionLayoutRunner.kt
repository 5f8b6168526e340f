/*
 * Shows an UpdateExistingVariationsWithAdditionalOptionScreen as an action bar over a list of
 * radio rows, one per option value. Each showRendering call rebuilds the rows from the rendering
 * and checks the row whose valueId equals selectedValueId. It routes row checks, the up button and
 * system back to the rendering's callbacks. Factory passes in the RecyclerFactory whose
 * dispatchers the list uses.
 */
package com.squareup.items.assignitemoptions.selectvariationstocreate

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.squareup.containerconstants.R
import com.squareup.cycler.Recycler
import com.squareup.cycler.toDataSource
import com.squareup.noho.CheckType
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoCheckableRow
import com.squareup.noho.UpIcon
import com.squareup.noho.dsl.EdgesExtensionSpec
import com.squareup.noho.dsl.edges
import com.squareup.recycler.RecyclerFactory
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import javax.inject.Inject

class UpdateExistingVariationsWithAdditionalOptionLayoutRunner(
  private val view: View,
  recyclerFactory: RecyclerFactory
) :
  LayoutRunner<UpdateExistingVariationsWithAdditionalOptionScreen> {

  private val actionBar = view.findViewById<NohoActionBar>(R.id.stable_action_bar)
  private val recyclerView = view.findViewById<RecyclerView>(
    com.squareup.items.assignitemoptions.impl.R.id.update_existing_variations_recycler
  )

  private val recycler: Recycler<OptionValueRow> = Recycler.adopt(recyclerView) {
    mainDispatcher = recyclerFactory.mainDispatcher
    backgroundDispatcher = recyclerFactory.backgroundDispatcher
    // The stable id is the hash of the value id, so two rows with equal value ids, or with
    // colliding hashes, share an id.
    stableId { it.id.hashCode().toLong() }
    row<OptionValueRow, NohoCheckableRow> {
      create { context ->
        view = NohoCheckableRow(context)
        view.type = CheckType.RADIO
        bind { _, item ->
          view.label = (item.name)
          view.isChecked = item.isSelected
          // The listener is set again on every bind, so a reused row view calls the callback of
          // the item it now shows.
          view.onCheckedChange = { _, isChecked -> item.onTapped(isChecked) }
        }
      }
      edges {
        edges = 10
      }
    }
    extension(EdgesExtensionSpec<OptionValueRow>().apply { default = 0 })
  }

  override fun showRendering(
    rendering: UpdateExistingVariationsWithAdditionalOptionScreen,
    viewEnvironment: ViewEnvironment
  ) {
    actionBar.setConfig(
      NohoActionBar.Config.Builder()
        .setTitle(
          ResourceString(
            com.squareup.items.assignitemoptions.impl.R.string.select_variations_to_create_workflow_update_existing_variations_text
          )
        )
        .setUpButton(UpIcon.BACK_ARROW) { rendering.onExit() }
        .build()
    )
    recycler.update {
      data = rendering.optionValueSelections.map {
        // For values "a" and "b" with selectedValueId "a", only row "a" is built as selected.
        OptionValueRow(it.name, it.valueId, it.valueId == rendering.selectedValueId) { isChecked ->
          if (isChecked) {
            rendering.onOptionValueSelected(it.valueId)
          }
        }
      }
        .toDataSource()
    }
    // The handler is set again on each rendering, so back always calls the newest onExit.
    view.setBackHandler { rendering.onExit() }
  }

  class Factory @Inject constructor(private val recyclerFactory: RecyclerFactory) {
    fun create(
      view: View
    ): UpdateExistingVariationsWithAdditionalOptionLayoutRunner =
      UpdateExistingVariationsWithAdditionalOptionLayoutRunner(view, recyclerFactory)
  }

  private data class OptionValueRow(
    val name: String,
    val id: String,
    val isSelected: Boolean,
    val onTapped: (Boolean) -> Unit
  )
}
