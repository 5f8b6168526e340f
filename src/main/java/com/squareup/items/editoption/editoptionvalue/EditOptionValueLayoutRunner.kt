/*
 * Binds an EditOptionValueScreen rendering to the edit-option-value layout: the action bar, the
 * name and color text rows, a grid of fourteen standard colors plus at most one custom color, and
 * a confirm-to-delete button. Each showRendering call rebuilds the grid, reselects the color
 * parsed from the color text, and points every listener at the new rendering's callbacks. Colors
 * pass between the text form, which may start with '#', and the picker's form with 'ff' in front,
 * through toArgb and toRgbWithHash. The companion's binding registers this runner under the
 * screen's legacy key.
 */
package com.squareup.items.editoption.editoptionvalue

import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.squareup.items.editoption.impl.R
import com.squareup.containerconstants.R as ContainerR
import com.squareup.noho.R as NohoR
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoEditRow
import com.squareup.noho.NohoLabel
import com.squareup.noho.UpIcon
import com.squareup.register.widgets.PickColorGrid
import com.squareup.ui.ConfirmButton
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.Colors
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.text.setWorkflowText
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import io.reactivex.Observable

class EditOptionValueLayoutRunner(private val view: View) : LayoutRunner<EditOptionValueScreen> {
  private val actionBar: NohoActionBar = view.findViewById(ContainerR.id.stable_action_bar)
  private val nameLabel: NohoLabel = view.findViewById(R.id.edit_option_value_name_label)
  private val nameField: NohoEditRow = view.findViewById(R.id.edit_option_value_name_field)
  private val colorField: NohoEditRow = view.findViewById(R.id.edit_option_value_color_field)
  private val colorPicker: PickColorGrid = view.findViewById(R.id.edit_option_value_color_grid)
  private val deleteButton: ConfirmButton = view.findViewById(R.id.edit_option_value_delete_button)

  override fun showRendering(
    rendering: EditOptionValueScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // Null when the color text is null or fails Colors.isColor; otherwise, for example, "#00ff00"
    // becomes "ff00ff00".
    val chosenColorArgb = rendering.colorText.text.toArgb()
    actionBar.setConfig(NohoActionBar.Config.Builder()
        .setTitle(ResourceString(R.string.edit_option_value_screen_title))
        .setUpButton(UpIcon.BACK_ARROW) { rendering.onBack() }
        .build()
    )
    nameLabel.text = rendering.nameFieldTitle
    nameField.setWorkflowText(rendering.nameText)
    colorField.setWorkflowText(rendering.colorText)

    // Detached first so that no change event raised while the grid is rebuilt reaches the previous
    // rendering.
    colorPicker.setOnColorChangeListener(null)

    colorPicker.clearColors()
    // Integer value from Colors.parseHex, compared with == against each resource color below; when
    // it is null, nothing gets selected.
    val chosenColor = chosenColorArgb?.let(Colors::parseHex)

    // Build up the list of standard colors and add the custom color if necessary.
    var usesStandardColor = false
    for (colorIdAndNameId in standardColorIdAndNames) {
      val colorInt = view.resources.getColor(colorIdAndNameId.colorResId)
      val colorName = view.resources.getString(colorIdAndNameId.colorNameStringId)
      colorPicker.addColor(colorInt, colorName)
      // Only an exact integer match counts, so a color that differs in any channel from every
      // standard color is treated as custom.
      if (colorInt == chosenColor) {
        usesStandardColor = true
      }
    }

    // If the chosen color is not one of the standard colors, add it as a custom color
    // after the standard colors.
    if (usesStandardColor) {
      colorPicker.selectedColor = chosenColorArgb
    } else if (chosenColor != null) {
      // The custom color is appended after the standard colors with an empty name; because the
      // grid was cleared above, there is at most one custom entry.
      colorPicker.addColor(chosenColor, "")
      colorPicker.selectedColor = chosenColorArgb
    }
    // Installed only after selectedColor is set, so the selection above happens while no listener
    // is attached.
    colorPicker.setOnColorChangeListener {
      // The listener's value loses its leading ff, so "ff00ff00" is reported back as "#00ff00".
      rendering.onChangeColor(it.toRgbWithHash())
    }
    deleteButton.setOnConfirmListener { rendering.onDelete() }
    deleteButton.visibility =
      if (rendering.shouldShowDeleteButton) {
        View.VISIBLE
      } else {
        View.GONE
      }

    // The system back action goes through the same callback as the up arrow.
    view.setBackHandler { rendering.onBack() }
  }

  /**
   * Drops a leading '#' if present, checks the rest with Colors.isColor, and puts 'ff' in front;
   * selectedColor is given values in this form.
   */
  private fun String?.toArgb(): String? {
    return if (this != null && Colors.isColor(removePrefix("#"))) {
      "ff${removePrefix("#")}"
    } else {
      null
    }
  }

  /**
   * removePrefix drops only a leading "ff", so a value without one is returned with just '#'
   * added.
   */
  private fun String.toRgbWithHash(): String {
    return "#${removePrefix("ff")}"
  }

  /**
   * Pairs a color resource with the string resource used as that color's name in the grid.
   */
  private data class ColorIdAndNameId(
    @ColorRes val colorResId: Int,
    @StringRes val colorNameStringId: Int
  )

  companion object {
    /**
     * Colors appear in the grid in this order.
     */
    private val standardColorIdAndNames = listOf(
        ColorIdAndNameId(R.color.edit_option_value_color_picker_white, NohoR.string.noho_standard_white),
        ColorIdAndNameId(R.color.edit_option_value_color_picker_black, NohoR.string.noho_standard_black),
        ColorIdAndNameId(R.color.edit_option_value_color_picker_brown, NohoR.string.noho_standard_brown),
        ColorIdAndNameId(R.color.edit_option_value_color_picker_maroon, NohoR.string.noho_standard_maroon),
        ColorIdAndNameId(R.color.edit_option_value_color_picker_orange, NohoR.string.noho_standard_orange),
        ColorIdAndNameId(R.color.edit_option_value_color_picker_gold, NohoR.string.noho_standard_gold),
        ColorIdAndNameId(R.color.edit_option_value_color_picker_lime, NohoR.string.noho_standard_lime),
        ColorIdAndNameId(R.color.edit_option_value_color_picker_green, NohoR.string.noho_standard_green),
        ColorIdAndNameId(R.color.edit_option_value_color_picker_teal, NohoR.string.noho_standard_teal),
        ColorIdAndNameId(R.color.edit_option_value_color_picker_blue, NohoR.string.noho_standard_blue),
        ColorIdAndNameId(R.color.edit_option_value_color_picker_indigo, NohoR.string.noho_standard_indigo),
        ColorIdAndNameId(R.color.edit_option_value_color_picker_purple, NohoR.string.noho_standard_purple),
        ColorIdAndNameId(R.color.edit_option_value_color_picker_plum, NohoR.string.noho_standard_plum),
        ColorIdAndNameId(R.color.edit_option_value_color_picker_pink, NohoR.string.noho_standard_pink))

    /**
     * Maps EditOptionValueScreen's legacy key to the edit_option_value layout, and
     * LayoutRunnerCoordinator creates one runner per inflated view.
     */
    val EditOptionValueLayoutBinding: BasePosViewBuilder.LayoutBinding =
      BasePosViewBuilder.RealLayoutBinding(
          EditOptionValueScreen::class.asLegacyScreenKey(),
          R.layout.edit_option_value,
          ScreenHint(),
          InflaterDelegate.Real
      ) { screens: Observable<Screen<*, *>>, viewEnvironment: ViewEnvironment ->
        LayoutRunnerCoordinator(screens, ::EditOptionValueLayoutRunner, viewEnvironment)
      }
  }
}
