package com.squareup.workflow.pos.mosaic

import android.content.Context
import com.squareup.util.SystemDensityCorrector

/**
 * Wraps the context of a new Market view for the X2 (Hodor) hardware, whose Market screens are laid
 * out at the display's true density: the resources of the context returned use that density.
 */
fun x2HodorContextWrapper(context: Context): Context = SystemDensityCorrector.wrap(context)
