/*
 * Resolves the drawable resource id through AppCompatResources when a Context is given; a missing
 * drawable throws a NullPointerException.
 */
package com.squareup.noho

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources

import com.squareup.ui.model.resources.DrawableProvider

public data class CompatResourceDrawableProvider(
  @DrawableRes val id: Int
) : DrawableProvider {
  override fun toDrawable(context: Context): Drawable =
      AppCompatResources.getDrawable(context, id)!!
}
