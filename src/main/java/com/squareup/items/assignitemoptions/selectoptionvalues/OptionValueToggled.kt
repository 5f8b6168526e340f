package com.squareup.items.assignitemoptions.selectoptionvalues

internal class OptionValueToggled(
  private val selection: OptionValueSelection,
  private val screen: SelectOptionValuesScreen
) : (Boolean) -> Unit {
  override fun invoke(selected: Boolean) {
    // Only report a toggle when the checked state actually changed.
    if (selection.isSelected != selected) {
      // Passes the new checked state itself, so the screen never infers it from the old one.
      screen.onOptionToggled(selection.optionValue, selected)
    }
  }
}
