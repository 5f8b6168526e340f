/*
 * Shows a SelectVariationsToCreateScreen as an action bar over a recycler list of checkable
 * option-value combinations. Each showRendering call rebuilds the full row list from the rendering
 * and hands it to the recycler, which matches old and new rows by stable id. The list holds
 * optional "update existing variations" rows with help text, then a label, an "all combinations"
 * checkbox and one checkbox per combination. Rows carry lambdas built from the rendering that
 * produced them, so every tap or check change calls back into that rendering. configureActionBar
 * sets the title, the up button and a Done button that is enabled only while some combination is
 * selected.
 */
package com.squareup.items.assignitemoptions.selectvariationstocreate

import android.text.SpannableString
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.squareup.containerconstants.R
import com.squareup.cycler.Recycler
import com.squareup.cycler.toDataSource
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.marketfont.MarketFont
import com.squareup.noho.AccessoryType
import com.squareup.noho.CheckType
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoActionButtonStyle
import com.squareup.noho.NohoCheckableRow
import com.squareup.noho.NohoLabel
import com.squareup.noho.NohoRow
import com.squareup.noho.UpIcon
import com.squareup.noho.dsl.EdgesExtensionSpec
import com.squareup.noho.dsl.edges
import com.squareup.noho.singleLineLabel
import com.squareup.phrase.Phrase
import com.squareup.recycler.RecyclerFactory
import com.squareup.text.Spannables
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.utils.fonts.FontSpan
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import javax.inject.Inject

class SelectVariationsToCreateLayoutRunner(
  private val view: View,
  recyclerFactory: RecyclerFactory
) : LayoutRunner<SelectVariationsToCreateScreen> {

  private val actionBar: NohoActionBar = view.findViewById(R.id.stable_action_bar)
  private val recyclerView: RecyclerView =
    view.findViewById(com.squareup.items.assignitemoptions.impl.R.id.select_variations_to_create_recycler)

  /**
   * Each row kind has a string id that becomes the recycler's stable id. Fixed kinds use constant
   * strings, while a combination row uses its own name, so combination names must differ from each
   * other and from those constants to keep ids distinct.
   */
  private sealed class SelectVariationsToCreateRow(val stableId: String) {
    data class UpdateExistingVariationsWithOptionValueRow(
      val nameOfValueChosen: String,
      val onTapped: () -> Unit
    ) : SelectVariationsToCreateRow("update-existing-variations")

    data class UpdateExistingVariationsHelpText(
      val itemName: String
    ) : SelectVariationsToCreateRow("update-existing-variations-help-text")

    object VariationsLabel : SelectVariationsToCreateRow("variations-label")

    data class AllCombinationsCheckableRow(
      val isChecked: Boolean,
      val onCheckedChangeListener: (Boolean) -> Unit,
      val isDisabled: Boolean
    ) : SelectVariationsToCreateRow("all-variations")

    data class CombinationCheckableRow(
      val name: String,
      val isChecked: Boolean,
      val onCheckedChangeListener: (Boolean) -> Unit,
      val isDisabled: Boolean
    ) : SelectVariationsToCreateRow(name)
  }

  private val recycler: Recycler<SelectVariationsToCreateRow> =
    Recycler.adopt(recyclerView) {
      mainDispatcher = recyclerFactory.mainDispatcher
      backgroundDispatcher = recyclerFactory.backgroundDispatcher

      // The string id is turned into a Long through String.hashCode, so two ids are equal here
      // exactly when their hashes are equal.
      stableId { it.stableId.hashCode().toLong() }

      row<SelectVariationsToCreateRow.UpdateExistingVariationsWithOptionValueRow, NohoRow> {
        create { context ->
          view = NohoRow(context)
          view.accessory = AccessoryType.DISCLOSURE
          view.label = context.getString(
              com.squareup.items.assignitemoptions.impl.R.string.select_variations_to_create_workflow_update_existing_variations_text
          )
          // The bind block runs each time a recycled view is bound to a row, so the click listener
          // is replaced on every bind and a tap always runs the lambda of the row now shown. The
          // listener is debounced, so rapid repeat taps are not all delivered.
          bind { _, row ->
            view.value = row.nameOfValueChosen
            view.setOnClickListener(object : DebouncedOnClickListener() {
              override fun doClick(view: View) {
                row.onTapped()
              }
            })
          }
        }
        // Overrides the default edge size of 8 that is set by the extension at the end of this
        // block.
        edges { edges = 10 }
      }

      row<SelectVariationsToCreateRow.UpdateExistingVariationsHelpText, NohoLabel> {
        create { context ->
          view = NohoLabel(context)
          view.apply(NohoLabel.Type.BODY_2)
          view.setTextColor(context.resources.getColor(com.squareup.marin.R.color.marin_medium_gray))
          view.gravity = Gravity.CENTER_HORIZONTAL

          view.setPadding(
              0,
              context.resources.getDimensionPixelSize(com.squareup.noho.R.dimen.noho_spacing_before_helper_text),
              0,
              context.resources.getDimensionPixelSize(com.squareup.noho.R.dimen.noho_spacing_large)
          )

          bind { _, row ->
            val itemName = row.itemName
            // An empty item name selects the help text meant for a new item; otherwise Phrase puts
            // the name into the item_name slot of the template.
            val helpText: CharSequence = if (itemName.isEmpty()) {
              context.getString(
                  com.squareup.items.assignitemoptions.impl.R.string.select_variations_to_create_screen_help_text_new_item
              )
            } else {
              Phrase.from(context, com.squareup.items.assignitemoptions.impl.R.string.select_variations_to_create_screen_help_text)
                  .put("item_name", itemName)
                  .format()
            }

            // Render the item name in medium weight within the help text.
            val itemNameStartIndex = helpText.indexOf(itemName)
            // The span starts at the first occurrence of the name, so only that occurrence is
            // drawn in medium weight. For example, if the name "Shirt" begins at index 12, the
            // span covers indices 12 to 17.
            val font = FontSpan(context, MarketFont.Weight.resourceIdFor(MarketFont.Weight.MEDIUM, 0))
            view.text = Spannables.span(
                SpannableString(helpText), itemNameStartIndex, itemNameStartIndex + itemName.length, font
            )
          }
        }
        // The help text gets no edges; its spacing comes only from the padding set above.
        edges { edges = 0 }
      }

      // This row kind is a single object with no data, so its text is set once when the view is
      // created and there is no bind step.
      row<SelectVariationsToCreateRow.VariationsLabel, NohoLabel> {
        create { context ->
          view = NohoLabel(context)
          view.apply(NohoLabel.Type.LABEL)

          view.setPadding(0,
              0,
              0,
              context.resources.getDimensionPixelSize(com.squareup.noho.R.dimen.noho_spacing_small))
          view.text = context.getText(
              com.squareup.items.assignitemoptions.impl.R.string.select_variations_to_create_screen_variations_label
          )
        }
      }

      row<SelectVariationsToCreateRow.AllCombinationsCheckableRow, NohoCheckableRow> {
        create { context ->
          view = NohoCheckableRow(context)
          view.type = CheckType.CHECK
          view.label = context.getText(
              com.squareup.items.assignitemoptions.impl.R.string.select_variations_to_create_screen_all_variations_label
          )

          // The listener is cleared before isChecked is set, so that showing the rendering's state
          // does not fire a callback into the rendering. A listener for the current row is
          // attached only after that.
          bind { _, row ->
            view.onCheckedChange = null
            view.isChecked = row.isChecked
            view.onCheckedChange = { _, isChecked ->
              row.onCheckedChangeListener(isChecked)
            }
            // A disabled row still shows its checked state but takes no user input.
            view.isEnabled = !row.isDisabled
          }
        }
      }

      row<SelectVariationsToCreateRow.CombinationCheckableRow, NohoCheckableRow> {
        create { context ->
          view = NohoCheckableRow(context)
          view.type = CheckType.CHECK
          view.singleLineLabel(TextUtils.TruncateAt.END)

          bind { _, row ->
            view.labelAppearanceId =
                com.squareup.items.assignitemoptions.impl.R.style.TextAppearance_Widget_Noho_Row_Label_CombinationCheckableRow
            view.label = row.name

            view.onCheckedChange = null
            view.isChecked = row.isChecked
            view.onCheckedChange = { _, isChecked ->
              row.onCheckedChangeListener(isChecked)
            }
            view.isEnabled = !row.isDisabled
          }
        }
      }

      // Rows without their own edges block, which here are the label and both checkable kinds, use
      // an edge size of 8.
      extension(EdgesExtensionSpec<SelectVariationsToCreateRow>().apply { default = 8 })
    }

  override fun showRendering(
    rendering: SelectVariationsToCreateScreen,
    viewEnvironment: ViewEnvironment
  ) {
    configureActionBar(rendering)

    // One checkable row is built per combination, in the rendering's order.
    val combinationRows = rendering.optionValueCombinationSelections.map {
      SelectVariationsToCreateRow.CombinationCheckableRow(
          name = it.name,
          isChecked = it.isSelected,
          onCheckedChangeListener = { isChecked ->
            rendering.onCombinationSelectionChanged(it.name, isChecked)
          },
          isDisabled = rendering.shouldDisableUnselectedVariations && !it.isSelected
      )
    }

    // With no chosen value this is null, and orEmpty below leaves out both update rows together.
    val updateExistingRows =
      rendering.nameOfValueUsedToExtendExistingVariations?.let { nameOfOptionValueChosen ->
        listOf(
            SelectVariationsToCreateRow.UpdateExistingVariationsWithOptionValueRow(
                nameOfValueChosen = nameOfOptionValueChosen,
                onTapped = rendering.onExtendVariationValueTapped
            ),
            SelectVariationsToCreateRow.UpdateExistingVariationsHelpText(rendering.itemName)
        )
      }

    // The row order is fixed: the optional update rows, then the label, then the all-combinations
    // row, then the combination rows.
    val rows = updateExistingRows.orEmpty() +
        listOf(
            SelectVariationsToCreateRow.VariationsLabel,
            SelectVariationsToCreateRow.AllCombinationsCheckableRow(
                isChecked = rendering.areAllCombinationsSelected,
                onCheckedChangeListener = { isChecked ->
                  rendering.onAllCombinationsSelectionChanged(isChecked)
                },
                isDisabled = rendering.shouldDisableAllCombinationsCheckableRow
            )
        ) +
        combinationRows

    // The recycler gets the whole new list each time and works out row changes by stable id.
    recycler.update { data = rows.toDataSource() }

    // The back handler is set again on every rendering, so back calls onCancel on the latest
    // rendering.
    view.setBackHandler { rendering.onCancel() }
  }

  private fun configureActionBar(rendering: SelectVariationsToCreateScreen) {
    // The Done button is enabled only when at least one combination is selected; with an empty
    // combination list it stays disabled.
    val hasSelection = rendering.optionValueCombinationSelections.any { it.isSelected }
    actionBar.setConfig(
        NohoActionBar.Config.Builder()
            .setTitle(
                ResourceString(com.squareup.items.assignitemoptions.impl.R.string.select_variations_to_create_screen_title)
            )
            .setUpButton(if (rendering.showBackArrowInActionBar) UpIcon.BACK_ARROW else UpIcon.X) {
              rendering.onCancel()
            }
            .setActionButton(
                NohoActionButtonStyle.PRIMARY,
                ResourceString(com.squareup.common.strings.R.string.done),
                hasSelection
            ) { rendering.onDone() }
            .build()
    )
  }

  /**
   * An injected factory that keeps the RecyclerFactory, so that a runner can be built for any
   * inflated view that holds both the action bar and the recycler.
   */
  class Factory @Inject constructor(private val recyclerFactory: RecyclerFactory) {
    fun create(view: View) = SelectVariationsToCreateLayoutRunner(view, recyclerFactory)
  }
}
