package com.squareup.ui.model.resources

import android.graphics.Color

/**
 * A fully transparent color.
 */
val TRANSPARENT: ColorModel = FixedColorModel(Color.TRANSPARENT)
