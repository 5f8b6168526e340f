/*
 * Provides NohoRow extensions that set a staff color icon and the staff icon style.
 */
package com.squareup.staff.assign

import com.squareup.noho.NohoRow
import com.squareup.ui.model.resources.ColorModel

/**
 * Each call installs a new icon provider; a null color yields a transparent tint.
 */
fun NohoRow.setStaffColor(color: ColorModel?) {
  icon = NohoRow.Icon.SimpleIcon(StaffColorDrawableProvider(color))
}

fun NohoRow.useStaffIconStyle() {
  iconStyleId = R.style.Widget_Noho_Row_Icon_StaffRowIcon
}
