/*
 * Stages locals on the Recycler's LocalsExtension, if it has one; they apply at the next data
 * update.
 */
@file:JvmName("LocalsExtensionSpecKt")

package com.squareup.cycler.mosaic

import com.squareup.cycler.Recycler
import com.squareup.ui.mosaic.core.Locals

fun Recycler<*>.locals(locals: Locals) {
  val extension = extension(LocalsExtension::class.java) as? LocalsExtension<*>
  extension?.nextLocals = locals
}
