package com.squareup.items.editoption

import com.squareup.cogs.itemoptions.ItemOption
import com.squareup.cogs.itemoptions.ItemOptionValue

/** Changes the `name` of the value of an [ItemOption] with matching [valueId]. */
internal fun ItemOption.updateValueName(
  valueId: String,
  updatedName: String
): ItemOption {
  // Order is kept. An unknown valueId returns the values with no name changed.
  val updatedValues = allValues.map {
    val name = if (it.valueId == valueId) updatedName else it.name
    it.copy(name = name)
  }
  return copy(allValues = updatedValues)
}

/** Adds a new value to [allValues] with the given [name]. */
internal fun ItemOption.addNewValue(
  valueId: String,
  name: String
): ItemOption {
  // The new value goes at the end. Its name is not checked against existing names here.
  val updatedValues = allValues.toMutableList().apply {
    add(
        ItemOptionValue.from(
            name = name,
            optionId = id,
            valueId = valueId
        )
    )
  }
  return copy(allValues = updatedValues)
}

/**
 * An [ItemOption] can only be saved if it has a non-blank name and at least one option value.
 */
internal fun ItemOption.validForSave(): Boolean {
  // A whitespace-only name fails. Value names are not checked.
  return name.isNotBlank() && allValues.isNotEmpty()
}
