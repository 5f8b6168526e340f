package com.squareup.cdx.printerstations.jobtype

import com.squareup.ui.model.resources.TextModel
import com.squareup.widgets.warning.Warning

/**
 * One setting of a print job type whose configuration is a [T]: each reads its value from a
 * configuration and writes a changed value back as a new configuration.
 */
sealed class PrinterStationSetting<T> {

  /** Shows this setting in a group of its own, apart from the settings around it. */
  fun asGroup(): PrinterStationSetting<T> = Group(listOf(this))

  /** Settings shown together as one section. */
  data class Group<T>(
    val settings: List<PrinterStationSetting<T>>
  ) : PrinterStationSetting<T>()

  /**
   * An on/off switch. [children] are shown under it while it is on; [eventStreamAction] names the
   * toggle in the event stream.
   */
  data class ToggleField<T>(
    val title: TextModel<CharSequence>?,
    val description: TextModel<CharSequence>?,
    val footer: TextModel<CharSequence>?,
    val eventStreamAction: String,
    val children: List<PrinterStationSetting<T>>,
    val get: (T) -> Boolean,
    val set: (T, Boolean) -> T
  ) : PrinterStationSetting<T>()

  /** A row showing the current state, which opens [children] on a screen of their own. */
  data class RedirectField<T>(
    val title: TextModel<CharSequence>?,
    val description: TextModel<CharSequence>?,
    val getState: (T) -> TextModel<CharSequence>,
    val children: List<PrinterStationSetting<T>>
  ) : PrinterStationSetting<T>()

  /**
   * A choice of one of [options]. [getValue] gives the index of the chosen option and [setValue]
   * writes a newly chosen index back.
   */
  data class RadioGroupField<T>(
    val label: TextModel<CharSequence>?,
    val description: TextModel<CharSequence>?,
    val getValue: (T) -> Int,
    val setValue: (T, Int) -> T,
    val options: List<RadioGroupOption>
  ) : PrinterStationSetting<T>() {

    /** One choice, named by [option] on screen; [testId] finds it in tests. */
    data class RadioGroupOption(
      val option: TextModel<CharSequence>,
      val testId: String
    )
  }

  /**
   * A list of [options] with check boxes. [getter] gives the indexes of the checked options and
   * [setter] writes the checked indexes back.
   */
  data class CheckboxField<T>(
    val title: TextModel<CharSequence>?,
    val checkboxFieldDescription: TextModel<CharSequence>?,
    val options: List<CheckboxOption>,
    val getter: (T) -> List<Int>,
    val noOptionsSelectedBehavior: NoOptionsSelectedBehavior,
    val setter: (T, List<Int>) -> T
  ) : PrinterStationSetting<T>() {

    /** One check box, named by [label] on screen and by [eventStreamAction] in the event stream. */
    data class CheckboxOption(
      val label: TextModel<CharSequence>,
      val eventStreamAction: String
    )

    /** What happens when the seller clears every check box. */
    sealed class NoOptionsSelectedBehavior {
      /** No option checked is a valid choice. */
      object Allowed : NoOptionsSelectedBehavior()

      /** At least one option stays checked: clearing the last one shows [warningIds] instead. */
      data class NotAllowed(val warningIds: Warning) : NoOptionsSelectedBehavior()
    }
  }
}
