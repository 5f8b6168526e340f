/*
 * Builds a view of content with a column of toasts laid over its bottom edge. The model gathers
 * one content model and a list of toast models through its `content` and `toasts` builders, and
 * `children` lists them content first. The view ref makes a FrameLayout that holds a vertical
 * LinearLayout anchored to the bottom. Each bind puts the content view at index 0, so it draws
 * beneath that column, and rebuilds the column from the toast models, reusing old refs by
 * position. The column is hidden whenever there are no toasts.
 */
package com.squareup.mosaic.components

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.squareup.ui.mosaic.core.LateLocals
import com.squareup.ui.mosaic.core.Locals
import com.squareup.ui.mosaic.core.OneUiModelContext
import com.squareup.ui.mosaic.core.StandardUiModel
import com.squareup.ui.mosaic.core.StandardViewRef
import com.squareup.ui.mosaic.core.UiModel
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.ViewRef
import com.squareup.ui.mosaic.core.locals
import com.squareup.ui.mosaic.core.updateOrReplace

/**
 * Content with toasts over it: the [content] model fills the view, and the models [toasts] adds
 * show in a column at its bottom.
 */
class WithToastUiModel<P>(
  override val params: P,
) : StandardUiModel<FrameLayout, P>(), LateLocals {
  /**
   * Starts empty; `withToast` sets it to the calling context's locals before applying the block,
   * so models built in `content` and `toasts` see the host's locals.
   */
  override var locals: Locals = Locals.EMPTY
  internal var contentModel: UiModel<Unit>? = null
  /**
   * Each `toasts` call appends here rather than replacing, while `fullWidthToasts` keeps only the
   * last call's value.
   */
  internal val toastModels = mutableListOf<UiModel<Unit>>()

  /** True where the toasts take the whole width, else their own width, centred. */
  internal var fullWidthToasts: Boolean = false

  /** Sets the content to the model [block] adds. */
  fun content(block: OneUiModelContext<Unit>.() -> Unit) {
    // Calling `content` again replaces the earlier model rather than adding a second one.
    @Suppress("UNCHECKED_CAST")
    contentModel = OneUiModelContext.getModelInternal(locals, UiModel::class, block) as UiModel<Unit>
  }

  /** Shows the models [block] adds as toasts, across the whole width where [fullWidth]. */
  fun toasts(fullWidth: Boolean = false, block: UiModelContext<Unit>.() -> Unit) {
    fullWidthToasts = fullWidth
    val host = this
    // This context has Unit params, reads the host's locals on each access and sends every added
    // model to `toastModels`.
    object : UiModelContext<Unit> {
      override val locals: Locals get() = host.locals
      override fun createParams() = Unit
      override fun add(model: UiModel<Unit>) {
        toastModels += model
      }
    }.block()
  }

  override fun children(): Sequence<UiModel<*>> =
    (listOfNotNull(contentModel) + toastModels).asSequence()

  override fun createViewRef(context: Context): ViewRef<*, *> = WithToastViewRef(context)
}

internal class WithToastViewRef(
  context: Context
) : StandardViewRef<WithToastUiModel<*>, FrameLayout>(context) {
  private var contentRef: ViewRef<*, *>? = null
  private var toastRefs = listOf<ViewRef<*, *>>()
  private lateinit var toastColumn: LinearLayout

  override val children: Sequence<ViewRef<*, *>>
    get() = (listOfNotNull(contentRef) + toastRefs).asSequence()

  override fun createView(context: Context, model: WithToastUiModel<*>): FrameLayout =
    FrameLayout(context).apply {
      toastColumn = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
      addView(
        toastColumn,
        FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT, Gravity.BOTTOM)
      )
    }

  override fun doBind(oldModel: WithToastUiModel<*>?, newModel: WithToastUiModel<*>) {
    super.doBind(oldModel, newModel)
    val content = newModel.contentModel
    if (content == null) {
      contentRef?.let { androidView.removeView(it.androidView) }
      contentRef = null
    } else {
      // `updateOrReplace` runs the callback when it makes a new view; index 0 keeps the content
      // beneath the toast column that `createView` added.
      contentRef = updateOrReplace(contentRef, context, content) { oldView, newView ->
        if (oldView != null) androidView.removeView(oldView)
        // Under the toasts.
        androidView.addView(newView, 0, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
      }
    }
    val oldRefs = toastRefs
    // The column is emptied and refilled in model order, so reused toast views also get fresh
    // layout params carrying the current width choice.
    toastColumn.removeAllViews()
    // For example, `toasts(fullWidth = true)` gives each toast MATCH_PARENT width; the default
    // gives WRAP_CONTENT, centred by CENTER_HORIZONTAL.
    val width = if (newModel.fullWidthToasts) MATCH_PARENT else WRAP_CONTENT
    // Old refs are matched by position, and refs beyond the new list's size are dropped. The
    // callback does nothing because the views are added just below.
    toastRefs = newModel.toastModels.mapIndexed { index, model ->
      updateOrReplace(oldRefs.getOrNull(index), context, model) { _, _ -> }.also {
        toastColumn.addView(
          it.androidView,
          LinearLayout.LayoutParams(width, WRAP_CONTENT).apply { gravity = Gravity.CENTER_HORIZONTAL }
        )
      }
    }
    // GONE keeps an empty column from taking space or input.
    toastColumn.visibility = if (toastRefs.isEmpty()) View.GONE else View.VISIBLE
  }
}

/** Adds content with toasts over it, which [block] sets up. */
fun <P> UiModelContext<P>.withToast(block: WithToastUiModel<P>.() -> Unit) {
  add(WithToastUiModel(createParams()).locals(locals).apply(block))
}
