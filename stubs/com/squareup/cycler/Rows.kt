// Stand-in for the cycler library's top-level row(): a StandardRowSpec with all three types given.
@file:JvmName("RowsKt")

package com.squareup.cycler

import android.view.View

inline fun <I, reified S : I, V : View> Recycler.Config<I>.row(
  block: StandardRowSpec<I, S, V>.() -> Unit
) {
  row(StandardRowSpec<I, S, V> { it is S }.apply(block))
}
