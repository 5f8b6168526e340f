/*
 * Adds a builder extension that puts a VectorDrawableModel for the given resource id into a
 * DrawableModelContext.
 */
@file:JvmName("VectorDrawableModelKt")

package com.squareup.messages.ui.common.views.components

import androidx.annotation.DrawableRes
import com.squareup.ui.mosaic.core.DrawableModelContext

fun DrawableModelContext.vectorDrawable(@DrawableRes drawableRes: Int) {
  add(VectorDrawableModel(drawableRes))
}
