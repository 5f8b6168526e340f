package com.squareup.container.inversion

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.squareup.workflow.pos.ui.HandlesBack
import com.squareup.workflow1.ui.BuilderViewFactory
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.workflow1.ui.WorkflowViewStub
import com.squareup.workflow1.ui.backstack.BackStackScreen
import com.squareup.workflow1.ui.bindShowRendering
import com.squareup.workflow.ui.backstack.BackStackScreen as LegacyBackStackScreen

/**
 * Shows the top frame of a back stack, in the view its rendering's factory builds (for the
 * legacy container's [MortarLayoutScreen]s, a view in the screen's own Mortar scope). A new top
 * of another kind replaces the view; one of the same kind updates it. Back goes to the top's view.
 */
class MortarBackStackContainer @JvmOverloads constructor(
  context: Context,
  attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet), HandlesBack {

  private val topStub = WorkflowViewStub(context).also {
    addView(it, ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT))
  }

  /** The rendering shown, the top of the last stack given. */
  var showing: Any? = null
    private set

  override fun onBackPressed(): Boolean = HandlesBack.Helper.onBackPressed(topStub.actual)

  fun update(top: Any, viewEnvironment: ViewEnvironment) {
    showing = top
    topStub.update(top, viewEnvironment)
  }

  companion object {
    private const val MATCH_PARENT = ViewGroup.LayoutParams.MATCH_PARENT

    /** Shows the [BackStackScreen]s of workflow renderings. */
    val viewFactory: ViewFactory<BackStackScreen<*>> = BuilderViewFactory(
      BackStackScreen::class
    ) { initialRendering, initialViewEnvironment, contextForNewView, _ ->
      MortarBackStackContainer(contextForNewView).apply {
        layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        bindShowRendering(initialRendering, initialViewEnvironment) { rendering, environment ->
          update(rendering.top, environment)
        }
      }
    }

    /** Shows the back stacks of the legacy workflow renderings. */
    val legacyViewFactory: ViewFactory<LegacyBackStackScreen<*>> = BuilderViewFactory(
      LegacyBackStackScreen::class
    ) { initialRendering, initialViewEnvironment, contextForNewView, _ ->
      MortarBackStackContainer(contextForNewView).apply {
        layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        bindShowRendering(initialRendering, initialViewEnvironment) { rendering, environment ->
          update(rendering.top, environment)
        }
      }
    }
  }
}
