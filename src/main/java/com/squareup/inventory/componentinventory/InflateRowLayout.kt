/*
 * Creates a row view by inflating a layout with no parent and installing it as the creator's view,
 * without any binding.
 */
package com.squareup.inventory.componentinventory

import android.content.Context
import android.view.View
import com.squareup.cycler.StandardRowSpec

class InflateRowLayout<V : View>(
  private val layoutId: Int
) : (StandardRowSpec.Creator<*, *, V>, Context) -> Unit {
  override fun invoke(creator: StandardRowSpec.Creator<*, *, V>, context: Context) {
    creator.view = View.inflate(context, layoutId, null) as V
  }
}
