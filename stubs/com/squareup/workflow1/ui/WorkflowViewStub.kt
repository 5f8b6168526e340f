// Stand-in for the workflow UI library (com.squareup.workflow1.ui): WorkflowViewStub, a
// placeholder view that is replaced by the view of whatever rendering it is given.
package com.squareup.workflow1.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

/**
 * Stands in its parent for the view of the rendering last given to [update]: the first rendering,
 * and any rendering the current view can't show, replaces the current view ([actual]) by a new one
 * built by the environment's [ViewRegistry], in the same place with the same layout params.
 */
class WorkflowViewStub @JvmOverloads constructor(
  context: Context,
  attributeSet: AttributeSet? = null,
  defStyle: Int = 0,
  defStyleRes: Int = 0
) : View(context, attributeSet, defStyle, defStyleRes) {

  /** The view in this stub's place: the stub itself until the first [update]. */
  var actual: View = this
    private set

  /** The id given to each view that replaces this stub; [View.NO_ID] leaves their own. */
  var inflatedId: Int = NO_ID

  init {
    setWillNotDraw(true)
  }

  /** Until it is replaced the stub shows nothing and takes no room, as a view stub does. */
  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) = setMeasuredDimension(0, 0)

  /** Shows [rendering] in [actual], or in a new view in its place; returns that view. */
  fun update(
    rendering: Any,
    viewEnvironment: ViewEnvironment
  ): View {
    actual.takeIf { it !== this && it.canShowRendering(rendering) }?.let {
      it.showRendering(rendering, viewEnvironment)
      return it
    }

    val parent = actual.parent as? ViewGroup
      ?: throw IllegalStateException("WorkflowViewStub must have a non-null ViewGroup parent")

    return viewEnvironment[ViewRegistry]
      .buildView(rendering, viewEnvironment, parent.context, parent)
      .also { newView ->
        newView.start()
        if (inflatedId != NO_ID) newView.id = inflatedId
        val index = parent.indexOfChild(actual)
        val params = actual.layoutParams
        parent.removeViewAt(index)
        if (params != null) parent.addView(newView, index, params) else parent.addView(newView, index)
        actual = newView
      }
  }
}
