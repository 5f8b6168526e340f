package com.squareup.cycler.mosaic

import com.squareup.cycler.Recycler
import com.squareup.ui.mosaic.core.Locals

/** Hands [locals] to [recycler]'s rows (see [Recycler.locals]). */
@JvmName("localsOf")
fun locals(recycler: Recycler<*>, locals: Locals) = recycler.locals(locals)
