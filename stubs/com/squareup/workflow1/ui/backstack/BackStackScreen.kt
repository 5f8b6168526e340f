// Stand-in for the workflow UI library (com.squareup.workflow1.ui.backstack): BackStackScreen, a
// stack of renderings of which the top one is shown, and its view.
package com.squareup.workflow1.ui.backstack

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.workflow1.ui.WorkflowViewStub
import com.squareup.workflow1.ui.bindShowRendering
import kotlin.reflect.KClass

/** A stack of renderings, [bottom] first; the last, [top], is the one shown. */
class BackStackScreen<StackedT : Any>(
  bottom: StackedT,
  rest: List<StackedT>
) {
  constructor(bottom: StackedT, vararg rest: StackedT) : this(bottom, rest.toList())

  val frames: List<StackedT> = listOf(bottom) + rest

  /** The rendering shown. */
  val top: StackedT = frames.last()

  /** The renderings under [top]. */
  val backStack: List<StackedT> = frames.subList(0, frames.size - 1)

  operator fun get(index: Int): StackedT = frames[index]

  /** This stack with [other]'s frames on top; a null [other] leaves it as it is. */
  operator fun plus(other: BackStackScreen<StackedT>?): BackStackScreen<StackedT> =
    if (other == null) this else BackStackScreen(frames[0], frames.subList(1, frames.size) + other.frames)

  fun <R : Any> map(transform: (StackedT) -> R): BackStackScreen<R> =
    frames.map(transform).toBackStackScreen()

  fun <R : Any> mapIndexed(transform: (index: Int, StackedT) -> R): BackStackScreen<R> =
    frames.mapIndexed(transform).toBackStackScreen()

  override fun equals(other: Any?): Boolean = other is BackStackScreen<*> && frames == other.frames

  override fun hashCode(): Int = frames.hashCode()

  override fun toString(): String = "${this::class.java.simpleName}($frames)"
}

/** A stack of these renderings, the first at the bottom; the list must not be empty. */
fun <T : Any> List<T>.toBackStackScreen(): BackStackScreen<T> {
  require(isNotEmpty()) { "A BackStackScreen must have at least one frame." }
  return BackStackScreen(first(), subList(1, size))
}

/** A stack of these renderings, or null if there are none. */
fun <T : Any> List<T>.toBackStackScreenOrNull(): BackStackScreen<T>? =
  if (isEmpty()) null else toBackStackScreen()

/** Shows the [BackStackScreen.top] of each stack in one frame, in the view of its rendering. */
internal object BackStackContainer : ViewFactory<BackStackScreen<*>> {
  override val type: KClass<BackStackScreen<*>> = BackStackScreen::class

  override fun buildView(
    initialRendering: BackStackScreen<*>,
    initialViewEnvironment: ViewEnvironment,
    contextForNewView: Context,
    container: ViewGroup?
  ): View {
    val frame = FrameLayout(contextForNewView)
    val stub = WorkflowViewStub(contextForNewView)
    frame.addView(
      stub,
      FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
    )
    frame.layoutParams = ViewGroup.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
    )
    frame.bindShowRendering(initialRendering, initialViewEnvironment) { rendering, environment ->
      stub.update(rendering.top, environment)
    }
    return frame
  }
}
