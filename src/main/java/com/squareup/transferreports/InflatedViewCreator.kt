package com.squareup.transferreports

import android.content.Context
import android.view.View
import com.squareup.cycler.StandardRowSpec

/**
 * No binder is attached, so the row shows only its inflated layout content.
 */
internal class InflatedViewCreator(private val layoutId: Int) : (StandardRowSpec.Creator<*>, Context) -> Unit {
  override fun invoke(
    creator: StandardRowSpec.Creator<*>,
    context: Context
  ) {
    creator.view = View.inflate(context, layoutId, null)
  }
}
