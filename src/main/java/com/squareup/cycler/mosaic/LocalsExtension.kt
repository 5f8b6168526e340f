/*
 * Carries Locals from a Recycler into its LocalsExtensionSpec. A value staged in nextLocals is
 * copied into the spec each time data is assigned.
 */
package com.squareup.cycler.mosaic

import com.squareup.cycler.Extension
import com.squareup.cycler.Recycler
import com.squareup.cycler.RecyclerData
import com.squareup.ui.mosaic.core.Locals

class LocalsExtension<I : Any>(
  private val spec: LocalsExtensionSpec<I>
) : Extension<I> {

  internal var nextLocals: Locals = Locals.EMPTY

  override var data: RecyclerData<I> = RecyclerData.empty()
    set(value) {
      field = value
      // Staged locals reach row models only when new data arrives.
      spec.locals = nextLocals
    }

  override fun attach(recycler: Recycler<I>) {}
}
