/*
 * Displays a ReviewVariationsToDeleteScreen rendering as an action bar above a list made of one
 * header label followed by one row per variation name. Each showRendering call rebinds the action
 * bar and the back handler to the current rendering's callbacks and then replaces the recycler's
 * data with freshly built rows. The up arrow and the system back press both call onCancel, and the
 * destructive delete button calls onConfirm. Factory supplies the RecyclerFactory dispatchers
 * through injection, so callers only pass in the inflated view.
 */
package com.squareup.items.assignitemoptions.changeoptionvalues

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.squareup.containerconstants.R
import com.squareup.cycler.Recycler
import com.squareup.cycler.toDataSource
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoActionButtonStyle
import com.squareup.noho.NohoLabel
import com.squareup.noho.NohoRow
import com.squareup.noho.UpIcon
import com.squareup.noho.dsl.EdgesExtensionSpec
import com.squareup.noho.dsl.edges
import com.squareup.recycler.RecyclerFactory
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import javax.inject.Inject

internal class ReviewVariationsToDeleteLayoutRunner(
  private val view: View,
  recyclerFactory: RecyclerFactory
) : LayoutRunner<ReviewVariationsToDeleteScreen> {
  private val actionBar: NohoActionBar = view.findViewById(R.id.stable_action_bar)
  private val recyclerView: RecyclerView =
    view.findViewById(com.squareup.items.assignitemoptions.impl.R.id.review_variations_to_delete_recycler)
  private val recycler: Recycler<ReviewVariationsToDeleteRow> =
    Recycler.adopt<ReviewVariationsToDeleteRow>(recyclerView) {
      mainDispatcher = recyclerFactory.mainDispatcher
      backgroundDispatcher = recyclerFactory.backgroundDispatcher
      // Ids are the hash of each row's stableId string, e.g. "variation-Large" for a variation
      // named Large, so a row keeps its id across updates while its name stays the same.
      stableId { it.stableId.hashCode().toLong() }

      row<ReviewVariationsToDeleteRow.Header, NohoLabel> {
        create { context ->
          this.view = NohoLabel(context)
          this.view.apply(NohoLabel.Type.LABEL)
          // Only the bottom padding is set, which separates the header from the first variation
          // row.
          this.view.setPadding(
            0,
            0,
            0,
            context.resources.getDimensionPixelSize(com.squareup.noho.R.dimen.noho_spacing_small)
          )
          this.view.text =
            context.getText(com.squareup.items.assignitemoptions.impl.R.string.review_variations_to_delete_header)
        }
      }
      row<ReviewVariationsToDeleteRow.VariationRow, NohoRow> {
        create { context ->
          this.view = NohoRow(context)
          // The label is set in bind rather than create, so a reused row shows the name of
          // whichever variation it is bound to.
          bind { _, modelRow ->
            this.view.label = modelRow.name
          }
        }
        // Variation rows get an edges value of 10, while the extension below gives 0 to every row
        // type without its own setting, which here is the header.
        edges { edges = 10 }
      }

      extension(EdgesExtensionSpec<ReviewVariationsToDeleteRow>().apply { default = 0 })
    }

  override fun showRendering(
    rendering: ReviewVariationsToDeleteScreen,
    viewEnvironment: ViewEnvironment
  ) {
    updateActionBar(rendering)
    updateRecycler(rendering)
    // The handler is set again on each rendering so that back calls the newest rendering's
    // onCancel.
    view.setBackHandler {
      rendering.onCancel()
    }
  }

  private fun updateActionBar(rendering: ReviewVariationsToDeleteScreen) {
    actionBar.setConfig(
      NohoActionBar.Config.Builder()
        .setTitle(ResourceString(com.squareup.items.assignitemoptions.impl.R.string.review_variations_to_delete_title))
        .setUpButton(UpIcon.BACK_ARROW) {
          rendering.onCancel()
        }
        .setActionButton(
          NohoActionButtonStyle.DESTRUCTIVE,
          ResourceString(com.squareup.common.strings.R.string.delete)
        ) {
          rendering.onConfirm()
        }
        .build()
    )
  }

  private fun updateRecycler(rendering: ReviewVariationsToDeleteScreen) {
    // The header is always the first row, so an empty variationNames list still shows the header
    // alone.
    val rows = mutableListOf<ReviewVariationsToDeleteRow>(ReviewVariationsToDeleteRow.Header)
    rows.addAll(
      rendering.variationNames.map { ReviewVariationsToDeleteRow.VariationRow(it) }
    )
    recycler.update {
      data = rows.toDataSource()
    }
  }

  private sealed class ReviewVariationsToDeleteRow(val stableId: String) {
    object Header : ReviewVariationsToDeleteRow(stableId = "section_header")
    data class VariationRow(val name: String) : ReviewVariationsToDeleteRow(stableId = "variation-$name")
  }

  class Factory @Inject constructor(
    private val recyclerFactory: RecyclerFactory
  ) {
    fun create(view: View) = ReviewVariationsToDeleteLayoutRunner(
      view,
      recyclerFactory
    )
  }
}
