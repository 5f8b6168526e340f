@file:JvmName("ContainerBackgroundsProviderKt")

package com.squareup.container

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.annotation.AttrRes

/**
 * Resolves the drawable at [attrId] in the current [Context.getTheme], or null if one can't be
 * found.
 */
internal fun Context.getThemeDrawable(@AttrRes attrId: Int): Drawable? {
  val value = TypedValue()
  // With resolveRefs set to true, references are followed to the final value. An unresolved
  // attribute leaves type null and resourceId 0, giving null.
  theme.resolveAttribute(attrId, value, true)
  // A color value is wrapped directly. Other values load a drawable only when a resource id is
  // present.
  return if (value.type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT) {
    ColorDrawable(value.data)
  } else if (value.resourceId != 0) {
    resources.getDrawable(value.resourceId)
  } else null
}
