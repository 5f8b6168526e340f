package com.squareup.ui.mosaic.basic

import android.content.Context
import android.widget.FrameLayout
import com.squareup.ui.mosaic.core.LateLocals
import com.squareup.ui.mosaic.core.Locals
import com.squareup.ui.mosaic.core.StandardUiModel
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.ViewRef
import com.squareup.ui.mosaic.core.locals

/**
 * A model whose content ([contentProvider]) is generated anew for the space its view is offered
 * (a [ResponsiveState]), once that view is laid out. Each of [measuredModelsProviders] is measured
 * first, and its [MeasuredModel.state] gives its natural size to the content.
 */
class ResponsiveModel<P>(
  override val params: P
) : StandardUiModel<FrameLayout, P>(), LateLocals {
  override lateinit var locals: Locals

  val measuredModelsProviders: MutableList<MeasuredModel> = mutableListOf()

  var contentProvider: (UiModelContext<Unit>.(ResponsiveState) -> Unit)? = null

  /**
   * Adds a model to measure; its measurement is in the returned [MeasuredModel]'s state while
   * the content is generated.
   */
  fun measured(block: UiModelContext<Unit>.() -> Unit): MeasuredModel =
    MeasuredModel(block).also { measuredModelsProviders += it }

  override fun createViewRef(context: Context): ViewRef<*, *> = ResponsiveViewRef(context)
}

class MeasuredModel internal constructor(
  val block: UiModelContext<Unit>.() -> Unit
) {
  var state: ResponsiveState? = null
    internal set
}

/** Posts work to the UI thread, after the current layout pass. */
interface PostToUiService {
  fun post(block: () -> Unit): Boolean
}

/**
 * Adds a [ResponsiveModel] whose content [block] generates for the space offered.
 */
fun <P> UiModelContext<P>.responsive(block: UiModelContext<Unit>.(ResponsiveState) -> Unit) {
  add(locals(ResponsiveModel(createParams()), locals).apply { contentProvider = block })
}
