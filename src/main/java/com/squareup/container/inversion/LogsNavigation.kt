/*
 * Wraps renderings so that showing them logs a navigation event once their view is attached. The
 * wrapper's view factory unwraps to the inner rendering's own factory, starts that view, then logs
 * the layer name, the destination's analytics name and log string, and the previous ones stored as
 * tags on the parent view. addNavigationLogging applies the wrapper per frame of a back stack or
 * overview/detail screen, or to the whole rendering otherwise.
 */
package com.squareup.container.inversion

import android.view.View
import androidx.core.view.ViewCompat
import com.squareup.container.NavigationLogger
import com.squareup.container.toAnalyticsName
import com.squareup.container.toLogString
import com.squareup.workflow.pos.toViewEnvironment
import com.squareup.workflow.ui.backstack.BackStackScreen as WorkflowBackStackScreen
import com.squareup.workflow.ui.hints
import com.squareup.workflow1.ui.AndroidViewRendering
import com.squareup.workflow1.ui.Compatible
import com.squareup.workflow1.ui.DecorativeViewFactory
import com.squareup.workflow1.ui.backstack.BackStackScreen
import com.squareup.workflow1.ui.environment

/**
 * Wraps around its contents so that navigation to them is logged when their view is attached.
 */
public class LogsNavigation<W : Any>(val wrapped: W) : AndroidViewRendering<LogsNavigation<*>>,
  Compatible {
  /**
   * The view is built by the wrapped rendering's factory; logging is set up only after doStart,
   * against the wrapped value of this wrapper instance.
   */
  override val viewFactory: DecorativeViewFactory<LogsNavigation<*>, Any> = DecorativeViewFactory(
    type = LogsNavigation::class,
    map = { it.wrapped },
    viewStarter = { view, doStart ->
      doStart()
      view.logNavigationOnAttach(wrapped)
    }
  )

  /**
   * The suffix keeps the key distinct from the bare wrapped rendering's key, while still following
   * the wrapped value's compatibility.
   */
  override val compatibilityKey: String = Compatible.keyFor(wrapped, "-LogsNavigation")

  /**
   * Equality and hashCode both defer to wrapped, so wrappers of equal renderings are equal and
   * hash alike.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    return (other as? LogsNavigation<*>)?.wrapped == wrapped
  }

  override fun hashCode(): Int {
    return wrapped.hashCode()
  }
}

/**
 * With no layer name given, the layer comes from the view environment, or from hints converted to
 * one.
 */
private fun View.logNavigationOnAttach(rendering: Any, layerNameOrNull: String? = null) {
  val action = {
    val parentView = parentView

    // The parent remembers the last rendering shown in it, so the next one can log where it came from.
    val previousAnalytics =
      parentView?.getTag(R.id.previous_view_analytics) as? String
    val previousLogs = parentView?.getTag(R.id.previous_view_log) as? String
    val analyticsName = toAnalyticsName(rendering)
    val logString = rendering.toLogString()
    parentView?.setTag(R.id.previous_view_analytics, analyticsName)
    parentView?.setTag(R.id.previous_view_log, logString)

    val viewEnvironment = environment ?: hints?.toViewEnvironment()
    val layerName = layerNameOrNull ?: viewEnvironment!![NavigationLayerName]

    NavigationLogger.onNavigate(
      NavigationLogger.NavigationLog(
        layerName,
        listOfNotNull(previousLogs),
        listOfNotNull(previousAnalytics),
        listOf(
          NavigationLogger.DestinationLog(
            listOf(analyticsName),
            listOf(logString)
          )
        )
      )
    )
  }

  // An already attached view logs at once; otherwise logging waits for the first attach.
  if (ViewCompat.isAttachedToWindow(this))
    action()
  else
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
      override fun onViewAttachedToWindow(view: View) {
        // Removing the listener first means later re-attachments log nothing more.
        removeOnAttachStateChangeListener(this)
        action()
      }

      override fun onViewDetachedFromWindow(view: View) {
      }
    })
}

private val View.parentView: View?
  get() = parent as? View

/**
 * For example, a back stack of frames A and B becomes a stack of LogsNavigation(A) and
 * LogsNavigation(B).
 */
fun Any.addNavigationLogging(): Any = when (val wrapped = this) {
  is OverviewDetailScreen -> wrapped.map { LogsNavigation(it) }
  is BackStackScreen<*> -> wrapped.map { LogsNavigation(it) }
  is WorkflowBackStackScreen<*> -> wrapped.map { LogsNavigation(it) }
  // Don't double-wrap LogsNavigation types
  is LogsNavigation<*> -> wrapped
  else -> LogsNavigation(wrapped)
}
