/*
 * Renders a screen for picking one value of an item option for a variation, searching those
 * values, or adding a new value. showRendering pushes each rendering into the action bar, the
 * search bar and a recycler list, then installs a back handler. The list is rebuilt on every
 * rendering as a flat list of sealed row types. User actions leave through lambdas carried by the
 * rendering, so this class holds no screen state of its own. The Recycler is adopted once at
 * construction, and after that only its data is replaced.
 */
package com.squareup.items.addsinglevariation

import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.squareup.containerconstants.R
import com.squareup.cycler.Recycler
import com.squareup.cycler.toDataSource
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.items.assignitemoptions.impl.R as AssignItemOptionsR
import com.squareup.items.editoption.R as EditOptionR
import com.squareup.marin.R as MarinR
import com.squareup.noho.CheckType
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoButton
import com.squareup.noho.NohoButtonType
import com.squareup.noho.NohoCheckableRow
import com.squareup.noho.NohoEditRow
import com.squareup.noho.NohoEditText
import com.squareup.noho.NohoLabel
import com.squareup.noho.R as NohoR
import com.squareup.noho.UpIcon
import com.squareup.noho.dsl.EdgesExtensionSpec
import com.squareup.noho.dsl.edges
import com.squareup.noho.singleLineLabel
import com.squareup.phrase.Phrase
import com.squareup.recycler.RecyclerFactory
import com.squareup.ui.model.resources.FixedText
import com.squareup.workflow.pos.text.WorkflowEditableText
import com.squareup.workflow.pos.text.setWorkflowText
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import java.util.Locale
import javax.inject.Inject

class SelectSingleOptionValueForVariationLayoutRunner(
  private val view: View,
  recyclerFactory: RecyclerFactory
) : LayoutRunner<SelectSingleOptionValueForVariationScreen> {
  /**
   * Lets injection supply the RecyclerFactory while the caller passes the inflated view at
   * creation time.
   */
  class Factory @Inject constructor(
    private val recyclerFactory: RecyclerFactory
  ) {
    fun create(view: View): SelectSingleOptionValueForVariationLayoutRunner {
      return SelectSingleOptionValueForVariationLayoutRunner(
          view, recyclerFactory
      )
    }
  }

  private val actionBar = view.findViewById<NohoActionBar>(R.id.stable_action_bar)
  private val searchBar = view.findViewById<NohoEditRow>(AssignItemOptionsR.id.option_value_search_bar)

  private val recyclerView =
    view.findViewById<RecyclerView>(AssignItemOptionsR.id.select_single_value_for_variation_recycler)
  /**
   * Built once per runner; each row block below pairs one row subtype with the view class that
   * displays it.
   */
  private val recycler: Recycler<SelectSingleOptionValueRow> =
    Recycler.adopt<SelectSingleOptionValueRow>(recyclerView) {
      mainDispatcher = recyclerFactory.mainDispatcher
      backgroundDispatcher = recyclerFactory.backgroundDispatcher
      // Ids come from the row's stableId string, so a selection row labelled "Red" is keyed by the
      // hash of "option_value_Red".
      stableId { it.stableId.hashCode().toLong() }

      row<SelectSingleOptionValueRow.OptionValueSelectionRow, NohoCheckableRow> {
        create { context ->
          view = NohoCheckableRow(context)
          view.type = CheckType.RADIO

          bind { _, row ->
            view.label = row.label
            // The listener is cleared before the checked state is set, so that setting it on a
            // recycled view cannot fire the onTapped of whatever row the view showed before.
            view.onCheckedChange = null
            view.isChecked = row.isSelected
            view.singleLineLabel(TextUtils.TruncateAt.END)

            // Rows whose name duplicates the value being typed get a distinct text appearance.
            view.labelAppearanceId = when {
              row.shouldHighlightDuplicateName ->
                AssignItemOptionsR.style.TextAppearance_Widget_Noho_Row_Value_OptionValueRow
              else -> NohoR.style.TextAppearance_Widget_Noho_Row_Value
            }

            view.onCheckedChange =
              { _: NohoCheckableRow, _: Boolean -> row.onTapped() }
          }
        }
        // Overrides the default edges of 0 that the extension at the end of this block sets for
        // all other rows.
        edges { edges = 10 }
      }

      row<SelectSingleOptionValueRow.AddNewOptionValueRow, LinearLayout> {
        // Runs once per inflated view, so the hint, IME settings and length filter persist across
        // later binds; only text, colour and listeners change per bind.
        create(AssignItemOptionsR.layout.select_option_values_add_option_row) {
          val editView = view.findViewById<NohoEditText>(AssignItemOptionsR.id.select_option_values_add_value)
          val maximumNumberOfCharactersInNewOptionValueAllowed =
            view.resources.getInteger(EditOptionR.integer.maximum_length_of_option_value_names)

          editView.apply {
            setBorderEdges(8)
            hint = view.context.getText(AssignItemOptionsR.string.select_option_values_add_new_option_value_row_hint)
            imeOptions = EditorInfo.IME_ACTION_NEXT
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
            // Typed text is capped at the length limit read from resources, so longer input is cut
            // off as it is entered.
            filters = arrayOf(InputFilter.LengthFilter(maximumNumberOfCharactersInNewOptionValueAllowed))
          }

          // The text colour switches to the error colour whenever the duplicate flag is set,
          // matching the highlight on the list row.
          bind { _, row ->
            editView.setWorkflowText(row.value)
            editView.setTextColor(
                if (row.shouldHighlightDuplicateName) view.context.resources.getColor(NohoR.color.noho_input_error)
                else view.context.resources.getColor(NohoR.color.noho_edit_text_color)
            )

            editView.setOnEditorActionListener { _, _, event ->
              // Promote once per key press: on key down, or when the action comes without a key event.
              if (event == null || event.action == KeyEvent.ACTION_DOWN) {
                row.onValuePromoted()
              }
              // Every editor action is reported as handled, including key-up events that do not
              // promote.
              return@setOnEditorActionListener true
            }

            // Focus is requested on every bind while the rendering keeps this flag set, not only
            // on the first.
            if (row.shouldFocusAndShowKeyboard) {
              editView.focusAndShowKeyboard()
            }
          }
        }
      }

      // Has no bind step because its text and styling never depend on row data.
      row<SelectSingleOptionValueRow.NoSearchResultsRow, NohoLabel> {
        create { context ->
          view = NohoLabel(context, null)
          view.apply(NohoLabel.Type.LABEL)
          view.gravity = Gravity.CENTER
          view.text = context.resources.getText(
              AssignItemOptionsR.string.no_search_results_when_searching_options_or_values
          )
          view.setTextColor(context.resources.getColor(AssignItemOptionsR.color.no_search_results_text_color))
        }
      }

      row<SelectSingleOptionValueRow.CreateFromSearchButtonRow, NohoButton> {
        create { context ->
          view = NohoButton(context, null)
          view.layoutParams = ViewGroup.MarginLayoutParams(
              ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
          ).apply {
            topMargin = context.resources.getDimensionPixelSize(NohoR.dimen.noho_spacing_large)
          }
          view.apply(NohoButtonType.SECONDARY)

          // The search text is wrapped in quotes, so a search for Red fills value_name with "Red"
          // including the quote marks.
          bind { _, row ->
            view.text = Phrase.from(context, AssignItemOptionsR.string.select_option_values_create_from_search)
                .put("value_name", "\"${row.searchText}\"")
                .format()
            // The debounced listener drops rapid repeat clicks, so a double tap should not create
            // the value twice.
            view.setOnClickListener(object : DebouncedOnClickListener() {
              override fun doClick(view: View) {
                view as NohoButton
                row.onTapped()
              }
            })
          }
        }
      }

      row<SelectSingleOptionValueRow.OptionValueNumberLimitHelpTextRow, NohoLabel> {
        create { context ->
          view = NohoLabel(context)
          view.apply(NohoLabel.Type.BODY_2)
          view.text = context.getText(EditOptionR.string.option_value_number_limit_help_text)
          view.setTextColor(context.resources.getColor(MarinR.color.marin_medium_gray))
          view.gravity = Gravity.CENTER_HORIZONTAL
          view.setPadding(
              0,
              context.resources.getDimensionPixelSize(NohoR.dimen.noho_spacing_before_helper_text),
              0,
              context.resources.getDimensionPixelSize(NohoR.dimen.noho_spacing_large)
          )
        }
      }

      // Gives every row type an edge value of 0 unless its own block sets one.
      extension(EdgesExtensionSpec<SelectSingleOptionValueRow>().apply { default = 0 })
    }

  /**
   * Each rendering is applied in full; nothing is diffed here except by the Recycler itself.
   */
  override fun showRendering(
    rendering: SelectSingleOptionValueForVariationScreen,
    viewEnvironment: ViewEnvironment
  ) {
    updateActionBar(rendering)
    updateSearchBar(rendering)
    updateOptionValues(rendering)

    // Re-registered each time so that back always calls the onBack of the latest rendering.
    view.setBackHandler { rendering.onBack() }
  }

  private fun updateActionBar(rendering: SelectSingleOptionValueForVariationScreen) {
    actionBar.setConfig(
        NohoActionBar.Config.Builder()
            .setTitle(FixedText(rendering.option.name))
            .setUpButton(UpIcon.BACK_ARROW) { rendering.onBack() }
            .build()
    )
  }

  private fun updateSearchBar(rendering: SelectSingleOptionValueForVariationScreen) {
    // The hint names the option, and it is rebuilt from the option name on every rendering.
    searchBar.hint = Phrase.from(view, AssignItemOptionsR.string.select_option_values_search_bar_hint_format)
        .put("option", rendering.option.name)
        .format()
        .toString()

    searchBar.setWorkflowText(rendering.searchText)
  }

  private fun updateOptionValues(rendering: SelectSingleOptionValueForVariationScreen) {
    // Every available value becomes a radio row, and only the one equal to selectedValue is
    // checked.
    val rows: MutableList<SelectSingleOptionValueRow> = rendering.availableValues.map {
      SelectSingleOptionValueRow.OptionValueSelectionRow(
          label = it.name,
          isSelected = it == rendering.selectedValue,
          shouldHighlightDuplicateName = rendering.shouldHighlightDuplicateNewValueName && it.name.lowercase(
              Locale.ROOT
          )
              .trim() == rendering.newValueInEdit.text?.lowercase()?.trim(),
          onTapped = { rendering.onTapValue(it) }
      )
    }.toMutableList()

    // In search mode, the no-results row and the create button are added only when nothing matched
    // and the value limit is not reached; otherwise search adds nothing after the matches. Outside
    // search, the limit help text replaces the add-new row. For example, an empty search result
    // under the limit yields exactly those two extra rows.
    if (rendering.shouldShowSearchResults()) {
      if (rendering.availableValues.isEmpty() && !rendering.hasReachedOptionValueNumberLimit) {
        rows += SelectSingleOptionValueRow.NoSearchResultsRow
        rows += SelectSingleOptionValueRow.CreateFromSearchButtonRow(
            searchText = rendering.searchText.text!!,
            onTapped = rendering.onNewValueFromCreateButton
        )
      }
    } else if (rendering.hasReachedOptionValueNumberLimit) {
      rows += SelectSingleOptionValueRow.OptionValueNumberLimitHelpTextRow
    } else {
      rows += SelectSingleOptionValueRow.AddNewOptionValueRow(
          value = rendering.newValueInEdit,
          shouldHighlightDuplicateName = rendering.shouldHighlightDuplicateNewValueName,
          shouldFocusAndShowKeyboard = rendering.shouldFocusOnNewValueRowAndShowKeyboard,
          onValuePromoted = rendering.onNewOptionValuePromoted
      )
    }

    // Replaces the whole data source; the Recycler matches old and new rows through the stable ids
    // above.
    recycler.update {
      data = rows.toDataSource()
    }
  }

  /**
   * Each subtype passes a fixed id string, except selection rows, which build theirs from the
   * label.
   */
  private sealed class SelectSingleOptionValueRow(val stableId: String) {
    data class OptionValueSelectionRow(
      val label: String,
      val isSelected: Boolean,
      val shouldHighlightDuplicateName: Boolean,
      val onTapped: () -> Unit
    ) : SelectSingleOptionValueRow("option_value_$label")

    /**
     * Uses one fixed id, and updateOptionValues adds at most one such row per list.
     */
    data class AddNewOptionValueRow(
      val value: WorkflowEditableText,
      val shouldHighlightDuplicateName: Boolean,
      val shouldFocusAndShowKeyboard: Boolean,
      val onValuePromoted: () -> Unit
    ) : SelectSingleOptionValueRow("add_new_option")

    object NoSearchResultsRow : SelectSingleOptionValueRow("no_search_results_row")

    /**
     * Also uses one fixed id, which works because at most one create button is added.
     */
    data class CreateFromSearchButtonRow(
      val searchText: String,
      val onTapped: () -> Unit
    ) : SelectSingleOptionValueRow("create_from_search_row")

    object OptionValueNumberLimitHelpTextRow :
        SelectSingleOptionValueRow("option-value-number-limit-help-text")
  }
}
