/*
 * Shows a DatePickerScreen as a list of date options inside an inflated layout, with an action bar
 * and back handling. The recycler and its row types are set up once in the constructor. Each call
 * to showRendering then points the back handler and the up button at closeClicked and replaces the
 * list data with rows built from the screen. Picking an option flows from its row's onSelected
 * lambda back to the screen's dateOptionSelected. The companion object ties the screen key to the
 * layout and creates this runner through LayoutRunnerCoordinator.
 */
package com.squareup.estimates.edit.datepicker

import android.text.InputType
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.recyclerview.widget.RecyclerView
import com.squareup.cycler.DataSource
import com.squareup.cycler.Recycler
import com.squareup.cycler.toDataSource
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.noho.CheckType
import com.squareup.noho.LabelPlugin
import com.squareup.noho.NohoCheckableRow
import com.squareup.noho.NohoEditRow
import com.squareup.noho.NohoLabel
import com.squareup.noho.dsl.EdgesExtensionSpec
import com.squareup.noho.dsl.edges
import com.squareup.util.findById
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.text.setWorkflowText
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

class DatePickerLayoutRunner(
  private val container: View
) : LayoutRunner<DatePickerScreen> {
  private val actionBar =
    container.findById<ActionBarView>(com.squareup.containerconstants.R.id.stable_action_bar).presenter
  /**
   * Used as left and right padding on the option, days and helper rows, while each keeps its own
   * top and bottom padding.
   */
  private val horizontalPadding =
    container.resources.getDimensionPixelSize(com.squareup.noho.R.dimen.noho_gutter_card_horizontal)
  private val recycler: Recycler<Row>

  init {
    recycler = Recycler.adopt<Row>(
      container.findById<RecyclerView>(com.squareup.estimates.edit.impl.R.id.date_options_recycler)
    ) {
      // An option row's id comes from its date option, so the row keeps the same id across
      // renderings even when only its selection changes. CustomDaysRow can use the constant 1L
      // because toRows adds at most one of them.
      stableId { row ->
        when (row) {
          is Row.DateOptionRow -> row.dateOption.hashCode().toLong()
          is Row.CustomDaysRow -> 1L
          is Row.HelperMessage -> row.hashCode().toLong()
          is Row.Spacer -> row.hashCode().toLong()
        }
      }

      row<Row.DateOptionRow, NohoCheckableRow> {
        create { context ->
          view = NohoCheckableRow(context).apply {
            type = CheckType.RADIO
            setPadding(horizontalPadding, paddingTop, horizontalPadding, paddingBottom)
          }

          bind { _, item ->
            view.apply {
              label = item.dateOption.label.evaluate(context)
              // Detach the listener so restoring the checked state doesn't report a selection.
              onCheckedChange = null
              setChecked(item.isSelected)
              setBackgroundResource(com.squareup.noho.R.drawable.noho_background)
              // Only a check calls onSelected. When another radio row is unchecked it does not
              // report anything, so a selection goes to the screen once.
              onCheckedChange = { _, isChecked ->
                if (isChecked) {
                  item.onSelected()
                }
              }
            }
          }
        }
      }

      row<Row.CustomDaysRow, NohoEditRow> {
        create { context ->
          view = NohoEditRow(context).apply {
            setPadding(horizontalPadding, paddingTop, horizontalPadding, paddingBottom)
            gravity = Gravity.END
            maxLines = 1
            // The edit row takes numbers only. The LabelPlugin below shows the days label next to
            // the typed value.
            inputType = InputType.TYPE_CLASS_NUMBER
            val daysLabel =
              context.resources.getString(com.squareup.features.invoices.R.string.days)
            addPlugin(
              LabelPlugin(
                context,
                daysLabel,
                com.squareup.noho.R.style.TextAppearance_Widget_Noho_Edit_Label
              )
            )
          }

          // setWorkflowText keeps the field in step with item.days on every rendering.
          bind { _, item ->
            view.setWorkflowText(item.days)
          }
        }
      }

      row<Row.HelperMessage, NohoLabel> {
        // Overrides the default edges set by the extension below, for helper message rows only.
        edges = 0

        create { context ->
          view = NohoLabel(context).apply {
            apply(NohoLabel.Type.BODY)
            val padding =
              context.resources.getDimensionPixelSize(com.squareup.noho.R.dimen.noho_row_gap_size)
            setPadding(
              horizontalPadding,
              padding,
              horizontalPadding,
              padding
            )
          }

          bind { _, item ->
            view.text = item.message.evaluate(view.context)
          }
        }
      }

      // A fixed-height empty gap with no bind step, because a spacer carries no data.
      row<Row.Spacer, View> {
        create { context ->
          view = View(context).apply {
            layoutParams = ViewGroup.LayoutParams(
              MATCH_PARENT,
              context.resources.getDimensionPixelSize(com.squareup.noho.R.dimen.noho_gap_20)
            )
          }
        }
      }

      // The default edges for every row type that does not set its own, which here is every type
      // except HelperMessage.
      extension(EdgesExtensionSpec<Row>().apply { default = 15 })
    }
  }

  override fun showRendering(
    rendering: DatePickerScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // A system back press calls the same closeClicked callback as the up button set in update.
    container.setBackHandler(rendering.closeClicked)

    actionBar.update(rendering)
    // The whole list is rebuilt on each rendering. The stable ids let the recycler match the new
    // rows to the old ones.
    recycler.data = rendering.toRows()
  }

  private fun MarinActionBar.update(rendering: DatePickerScreen) {
    val builder = MarinActionBar.Config.Builder().apply {
      // The screen title is shown as the label of the back-arrow up button.
      setUpButtonTextBackArrow(rendering.title.evaluate(container.context))
      showUpButton { rendering.closeClicked() }
    }
    setConfig(builder.build())
  }

  /**
   * For options [A, Custom] with Custom selected, the rows are Spacer, A, Custom (checked),
   * Spacer, CustomDaysRow, and then HelperMessage when there is one.
   */
  private fun DatePickerScreen.toRows(): DataSource<Row> = mutableListOf<Row>().apply {
    add(Row.Spacer)

    addAll(
      dateOptions.map { option ->
        Row.DateOptionRow(
          dateOption = option,
          isSelected = option == selectedDateOption,
          onSelected = { dateOptionSelected(option) }
        )
      }
    )

    // The days field appears only while the custom option is selected. Choosing any other option
    // removes it on the next rendering.
    if (selectedDateOption is DateOption.Custom) {
      add(Row.Spacer)
      add(
        Row.CustomDaysRow(customDaysText)
      )
    }
    if (helperMessage != null) {
      add(
        Row.HelperMessage(helperMessage)
      )
    }
  }.toDataSource()

  companion object : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
    DatePickerScreen::class.asLegacyScreenKey(),
    com.squareup.estimates.edit.impl.R.layout.date_picker,
    ScreenHint(),
    InflaterDelegate.Real,
    { screens, viewEnvironment ->
      LayoutRunnerCoordinator(screens, ::DatePickerLayoutRunner, viewEnvironment)
    }
  )
}
