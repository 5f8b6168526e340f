package com.squareup.ui.mosaic.core

import com.squareup.ui.model.resources.ColorModel
import com.squareup.ui.model.resources.FixedColorModel

/** The fixed color [argb], given as a 0xAARRGGBB long such as a market color's hex. */
fun fixedColor(argb: Long): ColorModel = FixedColorModel(argb.toInt())
