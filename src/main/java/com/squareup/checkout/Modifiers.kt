package com.squareup.checkout

import java.util.SortedMap

/**
 * The selected options of an item, keyed by option id, in list order then option order: the
 * modifiers that the price calculation applies.
 */
fun asAppliedModifiers(
  selectedModifiers: SortedMap<Int, SortedMap<Int, OrderModifier>>
): Map<String, OrderModifier> {
  val applied = LinkedHashMap<String, OrderModifier>()
  for (options in selectedModifiers.values) {
    for (modifier in options.values) {
      applied[modifier.id()] = modifier
    }
  }
  return applied
}
