package com.squareup.ui.blueprint.mosaic

import com.squareup.ui.mosaic.core.DrawableModel

/** [BlueprintStyle] under the blueprint library's older name of its background, [drawable]. */
fun BlueprintStyle(drawable: DrawableModel): BlueprintStyle = BlueprintStyle(background = drawable)
