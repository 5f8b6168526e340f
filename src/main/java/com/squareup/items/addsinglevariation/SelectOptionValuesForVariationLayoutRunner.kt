/*
 * Shows the screen for adding one variation: an action bar with an X up button, above a list built
 * from the screen's rendering. On each showRendering call, the runner rebuilds the action bar
 * config and maps the rendering's custom-variation option selections and potential variations into
 * a private sealed row type. It then hands the whole list to a Cycler recycler, which picks a view
 * per row subtype and tracks rows by stable id. Each row's tap lambda, the back handler and the up
 * button call into the rendering passed to the latest showRendering. The Factory supplies the
 * injected RecyclerFactory, whose dispatchers the recycler uses.
 */
package com.squareup.items.addsinglevariation

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.containerconstants.R
import com.squareup.cycler.Recycler
import com.squareup.cycler.row
import com.squareup.cycler.toDataSource
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.noho.AccessoryType
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoButton
import com.squareup.noho.NohoButtonType
import com.squareup.noho.NohoLabel
import com.squareup.noho.NohoRow
import com.squareup.noho.UpIcon
import com.squareup.noho.dsl.EdgesExtensionSpec
import com.squareup.noho.dsl.edges
import com.squareup.recycler.RecyclerFactory
import com.squareup.ui.model.resources.ResourceCharSequence
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import javax.inject.Inject
import com.squareup.items.assignitemoptions.impl.R as ImplR
import com.squareup.noho.R as NohoR

internal class SelectOptionValuesForVariationLayoutRunner(
  private val view: View,
  recyclerFactory: RecyclerFactory,
) : LayoutRunner<SelectOptionValuesForVariationScreen> {
  private val actionBar = view.findViewById<NohoActionBar>(R.id.stable_action_bar)
  private val recyclerView =
    view.findViewById<RecyclerView>(
      ImplR.id.select_option_values_for_variation_recycler,
    )
  /**
   * Adopts the RecyclerView already in the inflated layout rather than creating one, and registers
   * one row spec per row subtype.
   */
  private val recycler: Recycler<SelectOptionValuesForVariationRow> = Recycler.adopt(recyclerView) {
    mainDispatcher = recyclerFactory.mainDispatcher
    backgroundDispatcher = recyclerFactory.backgroundDispatcher
    // The row's stableId string is hashed to a Long. Ids for option and available-variation rows
    // embed their names, so a row keeps its identity across renders while its name is unchanged.
    stableId { it.stableId.hashCode().toLong() }

    // The section header has no bind block, because the object carries no data; its text is set
    // once when the view is created.
    row<SelectOptionValuesForVariationRow, SelectOptionValuesForVariationRow.AddCustomVariationSectionHeader, NohoLabel> {
      create { context ->
        view = NohoLabel(context)
        view.apply(NohoLabel.Type.LABEL)
        view.setPadding(
          0, 0, 0,
          context.resources.getDimensionPixelSize(NohoR.dimen.noho_spacing_small)
        )
        view.text = context.resources.getText(
          ImplR.string.select_option_values_for_variation_add_custom_item_variation_upper_case
        )
      }
    }

    row<SelectOptionValuesForVariationRow, SelectOptionValuesForVariationRow.OptionWithSelectedValueRow, NohoRow> {
      create { context ->
        view = NohoRow(context)
        view.accessory = AccessoryType.DISCLOSURE
        // The click listener is replaced on every bind so a tap runs the lambda of the row
        // currently bound, not one from an earlier render. When no value is selected,
        // selectedValueName is null and the placeholder text is shown instead.
        bind { _, row ->
          view.label = row.optionName
          view.value = row.selectedValueName
            ?: context.getText(
              ImplR.string.select_option_values_for_variation_item_option_value_placeholder_text
            )
          view.setOnClickListener(object : DebouncedOnClickListener() {
            override fun doClick(view: View) {
              row.onTapped()
            }
          })
        }
      }
      // Overrides the default of 0 set by the extension at the end of the recycler block.
      edges { edges = 10 }
    }

    row<SelectOptionValuesForVariationRow, SelectOptionValuesForVariationRow.CreateVariationButton, NohoButton> {
      create { context ->
        view = NohoButton(context, null)
        view.apply(NohoButtonType.SECONDARY)
        val spacing = context.resources.getDimensionPixelSize(NohoR.dimen.noho_spacing_large)
        // MarginLayoutParams gives the button full width with large spacing above and below it,
        // separating the custom-variation section from the list that follows.
        view.layoutParams = ViewGroup.MarginLayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
          topMargin = spacing
          bottomMargin = spacing
        }
        view.text = context.getText(
          ImplR.string.select_option_values_for_variation_create_variation_button_text
        )
        bind { _, button ->
          view.isEnabled = button.enabled
          view.setOnClickListener(object : DebouncedOnClickListener() {
            override fun doClick(view: View) {
              button.onTapped()
            }
          })
        }
      }
    }

    row<SelectOptionValuesForVariationRow, SelectOptionValuesForVariationRow.ChooseFromOptionValuesSectionHeader, NohoLabel> {
      create { context ->
        view = NohoLabel(context)
        view.apply(NohoLabel.Type.LABEL)
        view.setPadding(
          0, 0, 0,
          context.resources.getDimensionPixelSize(NohoR.dimen.noho_spacing_small)
        )
        view.text = context.getText(
          ImplR.string.select_option_values_for_variation_choose_from_option_values_upper_case
        )
      }
    }

    row<SelectOptionValuesForVariationRow, SelectOptionValuesForVariationRow.AvailableVariationRow, NohoRow> {
      create { context ->
        view = NohoRow(context)
        // The value text and its appearance are fixed when the view is created; only the label and
        // the click lambda change per bind.
        view.value = context.getText(ImplR.string.select_option_values_for_variation_add_variation)
        view.valueAppearanceId =
          ImplR.style.TextAppearance_Widget_Noho_Row_Value_AvailableVariationRow
        bind { _, row ->
          view.label = row.name
          view.setOnClickListener(object : DebouncedOnClickListener() {
            override fun doClick(view: View) {
              row.onTapped()
            }
          })
        }
      }
      edges { edges = 10 }
    }

    // Rows whose spec has no edges block, such as the headers and the button, fall back to this
    // default of 0.
    extension(EdgesExtensionSpec<SelectOptionValuesForVariationRow>().apply { default = 0 })
  }

  override fun showRendering(
    rendering: SelectOptionValuesForVariationScreen,
    viewEnvironment: ViewEnvironment
  ) {
    updateActionBar(rendering)
    updateRecycler(rendering)

    // The back handler is set again on each render so that back presses reach the current
    // rendering's onCancelTapped, matching the up button.
    view.setBackHandler { rendering.onCancelTapped() }
  }

  private fun updateActionBar(rendering: SelectOptionValuesForVariationScreen) {
    actionBar.apply {
      // The config is rebuilt on every render so that the up button's lambda captures the current
      // rendering.
      setConfig(
        NohoActionBar.Config.Builder()
          .setTitle(ResourceCharSequence(ImplR.string.select_option_values_for_variation_add_variation))
          .setUpButton(UpIcon.X) { rendering.onCancelTapped() }
          .build()
      )
    }
  }

  private fun updateRecycler(rendering: SelectOptionValuesForVariationScreen) {
    // Each option selection becomes a row showing the option name and the chosen value's name, or
    // null if no value is chosen yet. Tapping the row passes the option back to the rendering.
    val customVariationRows = rendering.optionValueSelectionsForCustomVariation.map { option ->
      SelectOptionValuesForVariationRow.OptionWithSelectedValueRow(option.option.name, option.value?.name) {
        rendering.tapOptionForCustomVariation(option.option)
      }
    }
    val availableVariationRows = rendering.potentialVariations.map { name ->
      SelectOptionValuesForVariationRow.AvailableVariationRow(name.name) {
        rendering.addVariation(name)
      }
    }

    // Row order is: header, one row per option, create button, then the optional second section.
    // For example, 2 options and 3 potential variations give 1+2+1+1+3 = 8 rows; with no potential
    // variations, the list has 4 rows.
    val layoutRows = listOf<SelectOptionValuesForVariationRow>(
      SelectOptionValuesForVariationRow.AddCustomVariationSectionHeader
    )
      .plus(customVariationRows)
      .plus(
        SelectOptionValuesForVariationRow.CreateVariationButton(
          rendering.shouldEnableCreateVariationButton,
          rendering.createCustomVariation
        )
      )
      .run {
        if (availableVariationRows.isNotEmpty()) {
          plus(SelectOptionValuesForVariationRow.ChooseFromOptionValuesSectionHeader)
            .plus(availableVariationRows)
        } else {
          // Without available rows, don't include the header either
          this
        }
      }
      .toDataSource()

    // Replaces the whole data set; Cycler compares it with the previous one using the stable ids.
    recycler.update { data = layoutRows }
  }

  /**
   * Each subtype supplies a fixed or name-based stableId used by the recycler's stableId mapping.
   */
  private sealed class SelectOptionValuesForVariationRow(val stableId: String) {
    object AddCustomVariationSectionHeader :
      SelectOptionValuesForVariationRow(stableId = "add_custom_variation_section_header")

    data class OptionWithSelectedValueRow(
      val optionName: String,
      val selectedValueName: String?,
      val onTapped: () -> Unit
    ) : SelectOptionValuesForVariationRow(
        stableId = "option_with_selected_value_$optionName"
      )

    data class CreateVariationButton(
      val enabled: Boolean,
      val onTapped: () -> Unit
    ) : SelectOptionValuesForVariationRow(
        stableId = "create_variation_button"
      )

    object ChooseFromOptionValuesSectionHeader :
      SelectOptionValuesForVariationRow(stableId = "choose_from_option_values_section_header")

    data class AvailableVariationRow(
      val name: String,
      val onTapped: () -> Unit
    ) :
      SelectOptionValuesForVariationRow(stableId = "available_variation_row_$name")
  }

  /**
   * Created by injection, so callers only provide the inflated view when building a runner.
   */
  class Factory @Inject constructor(
    private val recyclerFactory: RecyclerFactory
  ) {
    fun create(view: View): SelectOptionValuesForVariationLayoutRunner {
      return SelectOptionValuesForVariationLayoutRunner(view, recyclerFactory)
    }
  }
}
