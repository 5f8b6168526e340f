/*
 * Renders the screen for editing accepted tenders: an action bar with a back-arrow title above a
 * recycler list of checkable tender rows, text message rows and spacer rows. The companion object
 * ties the screen key to the layout resource and builds this runner through
 * LayoutRunnerCoordinator for each inflated view. Each call to showRendering refreshes the action
 * bar, replaces the list data with the rendering's rows and sends both the up button and system
 * back to rendering.onBack. Checkbox changes go back to the workflow through each row item's
 * onSelectionChange callback.
 */
package com.squareup.invoice.edit.workflows.editacceptedtenders

import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.cycler.Recycler
import com.squareup.glyph.GlyphTypeface
import com.squareup.invoice.edit.workflows.impl.R
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.noho.CheckType
import com.squareup.noho.NohoCheckableRow
import com.squareup.noho.NohoLabel
import com.squareup.noho.dsl.EdgesExtensionSpec
import com.squareup.noho.dsl.edges
import com.squareup.util.findById
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

class EditAcceptedTendersLayoutRunner(
  private val view: View
) : LayoutRunner<RealEditAcceptedTendersWorkflow.Screen> {

  private val actionBar: MarinActionBar = view
    .findById<ActionBarView>(com.squareup.containerconstants.R.id.stable_action_bar)
    .presenter
  private val horizontalPadding =
    view.resources.getDimensionPixelSize(com.squareup.noho.R.dimen.noho_gutter_card_horizontal)

  /**
   * Stable ids come from row content: tender rows hash their title, message rows hash their text
   * as a string, and spacer rows use their own id, all widened to Long.
   */
  private val recycler: Recycler<TenderSelectionRow> = Recycler.adopt<TenderSelectionRow>(
    view.findById<RecyclerView>(R.id.tendersRecyclerView)
  ) {
    stableId {
      when (it) {
        is TenderSelectionRow.TenderTypeRow -> it.title.hashCode()
        is TenderSelectionRow.MessageRow -> it.text.toString().hashCode()
        is TenderSelectionRow.SpacerRow -> it.id
      }.toLong()
    }

    // Every row type gets an edge value of 8 unless it sets edges itself, as the message and
    // spacer rows do with 0.
    extension(EdgesExtensionSpec<TenderSelectionRow>().apply { default = 8 })

    row<TenderSelectionRow.TenderTypeRow, NohoCheckableRow> {
      create { context ->
        view = NohoCheckableRow(context).apply {
          type = CheckType.CHECK
          // Keeps the row's own top and bottom padding and replaces only the sides with the card
          // gutter.
          setPadding(horizontalPadding, paddingTop, horizontalPadding, paddingBottom)
        }

        bind { _, item ->
          view.label = item.title
          view.description = item.subtitle
          view.isEnabled = item.isEnabled
          // Detach the listener so restoring the checked state does not report a change.
          view.onCheckedChange = null
          view.isChecked = item.isSelected
          // Set only after isChecked, so only later user toggles reach onSelectionChange.
          view.onCheckedChange = { _, isChecked ->
            item.onSelectionChange(isChecked)
          }
        }
      }
    }

    row<TenderSelectionRow.MessageRow, NohoLabel> {
      edges = 0
      create { context ->
        view = NohoLabel(context).apply {
          apply(NohoLabel.Type.BODY_2)
          val verticalPadding =
            context.resources.getDimensionPixelSize(com.squareup.noho.R.dimen.noho_row_gap_size)
          setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        }

        bind { _, item ->
          view.text = item.text
          // Makes link spans in the message text respond to taps.
          view.movementMethod = LinkMovementMethod.getInstance()
        }
      }
    }

    // Has no bind step: a full-width blank view whose height is the noho_gap_20 dimension.
    row<TenderSelectionRow.SpacerRow, View> {
      edges = 0
      create { context ->
        view = View(context).apply {
          layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            context.resources.getDimensionPixelSize(com.squareup.noho.R.dimen.noho_gap_20)
          )
        }
      }
    }
  }

  override fun showRendering(
    rendering: RealEditAcceptedTendersWorkflow.Screen,
    viewEnvironment: ViewEnvironment
  ) {
    setTitle(rendering)
    // Each rendering replaces the whole row list with the new rendering's rows.
    recycler.data = rendering.rowDataSource
    // Registered again on each rendering so back always calls the latest rendering's onBack.
    view.setBackHandler { rendering.onBack() }
  }

  private fun setTitle(rendering: RealEditAcceptedTendersWorkflow.Screen) {
    // The config is rebuilt on each rendering so the up button also calls the current rendering's
    // onBack.
    actionBar.setConfig(
      MarinActionBar.Config.Builder()
        .setUpButtonGlyphAndText(
          GlyphTypeface.Glyph.BACK_ARROW,
          view.context.getString(R.string.edit_accepted_tenders_title)
        )
        .showUpButton { rendering.onBack() }
        .build()
    )
  }

  /**
   * Delegates LayoutBinding so the view builder can find this runner by the screen's legacy key.
   */
  companion object :
      BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
        RealEditAcceptedTendersWorkflow.Screen::class.asLegacyScreenKey(),
        R.layout.edit_accepted_tenders_view,
        ScreenHint(),
        InflaterDelegate.Real,
        { screens, viewEnvironment ->
          LayoutRunnerCoordinator(screens, ::EditAcceptedTendersLayoutRunner, viewEnvironment)
        }
      )
}
