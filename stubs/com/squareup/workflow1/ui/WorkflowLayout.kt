// Stand-in for the workflow UI library (com.squareup.workflow1.ui): WorkflowLayout, the root view
// that shows a flow of renderings.
package com.squareup.workflow1.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** Shows each rendering of the flow given to [start], while it is attached to a window. */
class WorkflowLayout @JvmOverloads constructor(
  context: Context,
  attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet) {

  private val showing = WorkflowViewStub(context)

  private var collecting: Job? = null

  init {
    addView(showing, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
  }

  /**
   * Shows the renderings of [renderings], each with [environment], from when this view is attached
   * until it is detached; attached again, it collects them again.
   */
  fun start(
    renderings: Flow<Any>,
    environment: ViewEnvironment = ViewEnvironment()
  ) {
    val collect: () -> Unit = {
      collecting?.cancel()
      collecting = CoroutineScope(Dispatchers.Main.immediate).launch {
        renderings.collect { showing.update(it, environment) }
      }
    }
    addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
      override fun onViewAttachedToWindow(v: View) = collect()

      override fun onViewDetachedFromWindow(v: View) {
        collecting?.cancel()
        collecting = null
      }
    })
    if (isAttachedToWindow) collect()
  }
}
