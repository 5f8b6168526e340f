package com.squareup.salesreport

import android.content.Context
import android.view.View
import com.squareup.cycler.StandardRowSpec

/**
 * Creates a row's view by inflating [layoutId] and handing it to the cycler row creator.
 */
class RowViewInflater<I : Any, S : I, V : View>(private val layoutId: Int) :
    Function2<StandardRowSpec.Creator<I, S, V>, Context, Unit> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(
    creator: StandardRowSpec.Creator<I, S, V>,
    context: Context
  ) {
    // With a null root the layout's own root view comes back unattached; the unchecked cast only
    // surfaces a mismatch where V is used.
    val view = View.inflate(context, layoutId, /* root = */ null) as V
    creator.view = view
  }
}
