/*
 * Turns a ProductSet's selected ids into count-based text and then picks one summary string for
 * the item or service selector.
 */
@file:JvmName("TaxKt")

package com.squareup.rulebasedtaxes.list

import android.content.Context
import androidx.annotation.StringRes
import com.squareup.phrase.Phrase
import com.squareup.rulebasedtaxes.impl.R
import com.squareup.ui.model.resources.ResourceString

/**
 * An empty set gives an empty string, and one id gives the singular resource with no number; for
 * example, three ids fill count 3 into the multiple pattern.
 */
private fun Set<String>.toPhrase(
  context: Context,
  @StringRes singularId: Int,
  @StringRes multipleId: Int
): String = when (size) {
  0 -> ""
  1 -> ResourceString(singularId).evaluate(context)
  else -> Phrase.from(context, multipleId).put("count", size).format().toString()
}

// Builds the summary text shown in the item/service selector from the selected
// categories and items (or services).
internal fun ProductSet.getSelectorCountText(
  context: Context,
  services: Boolean,
  categoryIds: Set<String>
): String {
  val selectedCategoryIds = mutableListOf<String>()
  // Only ids present both here and in the passed categoryIds are counted; for example, this {a, b}
  // against {b, c} yields one category and the singular text.
  this.categoryIds.forEach {
    if (it in categoryIds) selectedCategoryIds += it
  }
  var categ = selectedCategoryIds.toSet()
      .toPhrase(context, R.string.categories_singular, R.string.categories_multiple)
  val singular = if (services) R.string.services_singular else R.string.items_singular
  val plural = if (services) R.string.services_multiple else R.string.items_multiple
  val numItems = if (services) serviceIds else itemIds
  val items = numItems.toPhrase(context, singular, plural)

  // Order matters: allItems wins over any selection. The select prompt checks the counted
  // categories, not the unfiltered this.categoryIds.
  categ = when {
    allItems -> ResourceString(R.string.items_all).evaluate(context)
    numItems.isEmpty() && selectedCategoryIds.isEmpty() -> ResourceString(R.string.select).evaluate(
        context
    )
    // This branch is reached only when some category or item remains; with two categories and one
    // item, both phrases merge through item_selector_value.
    categ.isNotEmpty() && items.isNotEmpty() ->
      Phrase.from(context, R.string.item_selector_value)
          .put("category_phrase", categ)
          .put("item_phrase", items)
          .format()
          .toString()
    categ.isNotEmpty() -> categ
    else -> items
  }
  return categ
}
