/*
 * Describes a recycler list as a UI model, which createViewRef hands to a RecyclerViewRef for
 * binding to a RecyclerView. The recycler builder makes the model with fresh params, passes in the
 * builder's locals, runs the block, then adds the model.
 */
package com.squareup.cycler.mosaic

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.squareup.cycler.DataSource
import com.squareup.cycler.Recycler
import com.squareup.cycler.toDataSource
import com.squareup.ui.mosaic.core.LateLocals
import com.squareup.ui.mosaic.core.Locals
import com.squareup.ui.mosaic.core.StandardUiModel
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.ViewRef
import com.squareup.ui.mosaic.core.locals

/**
 * Data class equality covers only the constructor properties, so locals and id never affect
 * equals.
 */
data class RecyclerUiModel<P : Any, I : Any>(
  override val params: P,

  /**
   * Configures the recycler. A different config makes the view ref create a new recycler.
   */
  var config: Recycler.Config<I>.() -> Unit = {},

  var data: DataSource<I> = emptyList<I>().toDataSource(),

  var extraItem: Any? = null,

  var onReady: () -> Unit = {}

): StandardUiModel<RecyclerView, P>(), LateLocals {

  override lateinit var locals: Locals

  /** The recycler view's id. */
  var id: Int = View.NO_ID

  override fun createViewRef(context: Context): ViewRef<*, *> =
    RecyclerViewRef<Any>(context)
}

fun <P : Any, I : Any> UiModelContext<P>.recycler(block: RecyclerUiModel<P, I>.() -> Unit) {
  add(
    locals(RecyclerUiModel<P, I>(createParams()), locals)
      .apply(block)
  )
}
