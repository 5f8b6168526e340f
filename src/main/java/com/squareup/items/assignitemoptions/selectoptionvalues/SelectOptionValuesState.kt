/*
 * Holds the state of a screen that picks which values of an item option are selected and adds new
 * values by name. SelectValues is the editable base state. Its update methods return changed
 * copies, and its goTo methods wrap a copy in InvalidNewValue, WarnChanges or
 * WarnReachingVariationNumberLimit. Those wrappers forward the selections and the draft name to
 * the wrapped copy, and backToSelectValues unwraps any state back into a SelectValues. Most
 * SelectValues transitions also clear the focus-and-keyboard flag so it fires only once.
 */
package com.squareup.items.assignitemoptions.selectoptionvalues

import android.os.Parcelable
import com.squareup.cogs.itemoptions.ItemOptionValue
import kotlinx.android.parcel.Parcelize
import java.util.Locale

sealed class SelectOptionValuesState : Parcelable {
  abstract val optionValueSelections: List<OptionValueSelection>
  abstract val newValueInEditing: String

  /**
   * A blank draft is never a duplicate. Otherwise the draft is compared with every existing name
   * after both are lowercased and trimmed, so a draft of " Red " matches an existing "red".
   */
  fun newValueIsDuplicate(): Boolean {
    return if (newValueInEditing.isBlank()) false
    else optionValueSelections.any {
      it.name.normalizeOptionValueNameForComparison() ==
          newValueInEditing.normalizeOptionValueNameForComparison()
    }
  }

  companion object {
    /**
     * Locale.ROOT keeps the lowercasing the same on every device locale, so locale rules such as
     * the Turkish dotted and dotless i do not change the result.
     */
    fun String.normalizeOptionValueNameForComparison(): String =
      lowercase(Locale.ROOT).trim()
  }

  @Parcelize
  data class SelectValues(
    override val optionValueSelections: List<OptionValueSelection>,
    val searchText: String = "",
    override val newValueInEditing: String = "",
    val shouldHighlightDuplicateName: Boolean = false,
    val shouldFocusOnNewValueRowAndShowKeyboard: Boolean = false
  ) : SelectOptionValuesState() {
    fun updateValueSelection(
      optionValue: ItemOptionValue,
      isSelected: Boolean
    ) = copy(
        optionValueSelections = optionValueSelections.map {
          // Selections are matched by ItemOptionValue equality. If nothing matches, every entry is
          // kept unchanged.
          if (it.optionValue == optionValue) {
            it.copy(isSelected = isSelected)
          } else it
        },
        shouldFocusOnNewValueRowAndShowKeyboard = false
    )

    fun updateAllValueSelections(
      isSelected: Boolean
    ) = copy(
        optionValueSelections = optionValueSelections.map {
          it.copy(isSelected = isSelected)
        },
        shouldFocusOnNewValueRowAndShowKeyboard = false
    )

    fun updateSearchText(newSearchText: String) = copy(
        searchText = newSearchText
    )

    fun updateNewValue(newValueInEditing: String) = copy(
        newValueInEditing = newValueInEditing,
        shouldHighlightDuplicateName = false,
        shouldFocusOnNewValueRowAndShowKeyboard = false
    )

    /**
     * The order of checks matters. A blank draft changes nothing except the focus flag. A
     * duplicate moves to InvalidNewValue. Any other draft is trimmed, appended as a selected value
     * and then cleared. For example, "  Large " is added as "Large" unless "large" already exists.
     */
    fun updateNewValuePromoted(optionId: String): SelectOptionValuesState = when {
      newValueInEditing.isBlank() -> copy(shouldFocusOnNewValueRowAndShowKeyboard = false)
      newValueIsDuplicate() -> goToDuplicateState()
      else -> copy(
          optionValueSelections = optionValueSelections.toMutableList().apply {
            add(
                OptionValueSelection(
                    optionValue = ItemOptionValue.from(
                        name = newValueInEditing.trim(),
                        optionId = optionId
                    ),
                    isSelected = true
                )
            )
          },
          newValueInEditing = "",
          shouldFocusOnNewValueRowAndShowKeyboard = false
      )
    }

    /**
     * The wrapped copy keeps the draft, so going back can show the rejected name again.
     */
    fun goToDuplicateState() = InvalidNewValue(
        copy(shouldFocusOnNewValueRowAndShowKeyboard = false)
    )

    fun goToWarnChanges(
      removedValues: List<ItemOptionValue>,
      valueToExtend: ItemOptionValue?
    ) = WarnChanges(
        copy(shouldFocusOnNewValueRowAndShowKeyboard = false),
        removedValues = removedValues,
        valueToExtend = valueToExtend
    )
    /**
     * Leaves removedValues empty and valueToExtend null because of their defaults, and signals the
     * removal only through the flag.
     */
    fun goToWarnChangesFromRemoveOptionSet() = WarnChanges(
        copy(shouldFocusOnNewValueRowAndShowKeyboard = false),
        isOptionSetRemoved = true
    )

    fun goToWarnReachingVariationNumberLimit() = WarnReachingVariationNumberLimit(
        copy(shouldFocusOnNewValueRowAndShowKeyboard = false)
    )
  }

  @Parcelize
  data class InvalidNewValue(
    val selectValues: SelectValues
  ) : SelectOptionValuesState(), Parcelable {
    /**
     * Forwarding to the wrapped state means newValueIsDuplicate on this state checks the same
     * draft and list.
     */
    override val optionValueSelections: List<OptionValueSelection>
      get() = selectValues.optionValueSelections

    override val newValueInEditing: String
      get() = selectValues.newValueInEditing
  }

  @Parcelize
  data class WarnChanges(
    val selectValues: SelectValues,
    val removedValues: List<ItemOptionValue> = listOf<ItemOptionValue>(),
    val valueToExtend: ItemOptionValue? = null,
    val isOptionSetRemoved: Boolean = false
  ) : SelectOptionValuesState(), Parcelable {
    override val optionValueSelections: List<OptionValueSelection>
      get() = selectValues.optionValueSelections

    override val newValueInEditing: String
      get() = selectValues.newValueInEditing
  }

  @Parcelize
  data class WarnReachingVariationNumberLimit(
    val selectValues: SelectValues
  ) : SelectOptionValuesState(), Parcelable {
    override val optionValueSelections: List<OptionValueSelection>
      get() = selectValues.optionValueSelections

    override val newValueInEditing: String
      get() = selectValues.newValueInEditing
  }
  
  /**
   * Leaving InvalidNewValue turns on the duplicate highlight and refocuses the new-value row so
   * the name can be corrected. The warning states return their wrapped state as it is, and
   * SelectValues returns an equal copy.
   */
  fun backToSelectValues(): SelectOptionValuesState { return when (this) {
    is SelectValues -> this.copy()
    is InvalidNewValue -> this.selectValues.copy(
      shouldHighlightDuplicateName = true,
      shouldFocusOnNewValueRowAndShowKeyboard = true
    )
    is WarnChanges -> this.selectValues
    is WarnReachingVariationNumberLimit -> this.selectValues
  } }
}
