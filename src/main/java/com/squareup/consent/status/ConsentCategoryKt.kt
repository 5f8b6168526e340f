@file:JvmName("ConsentCategoryKt")

package com.squareup.consent.status

/**
 * Maps a category "id" to the matching type-safe [ConsentCategory].
 */
public fun String.toConsentCategory(): ConsentCategory {
  // Throws NoSuchElementException when no category's id equals this string exactly.
  return ConsentCategory.values().first { it.categoryId == this }
}
