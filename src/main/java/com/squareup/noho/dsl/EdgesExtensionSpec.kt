/*
 * Configures the edges extension with a default edges value and the theme attribute and style it
 * reads, and creates the extension from itself.
 */
package com.squareup.noho.dsl

import com.squareup.cycler.Extension
import com.squareup.cycler.ExtensionSpec
import com.squareup.noho.R

class EdgesExtensionSpec<T : Any> : ExtensionSpec<T> {
  var default: Int = 0

  var defStyleAttr: Int = R.attr.sqRecyclerEdgesStyle
  var defStyleRes: Int = R.style.Widget_Noho_RecyclerEdges

  override fun create(): Extension<T> {
    return EdgesExtension(this)
  }
}
