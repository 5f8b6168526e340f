/*
 * Supplies the choose-design screen's view binding by forwarding every LayoutBinding member to one
 * RealLayoutBinding built in the constructor. That binding keys ChooseDesignScreen, inflates the
 * choose-design layout with a default ScreenHint, and wraps each inflated view in a
 * LayoutRunnerCoordinator.
 */
package com.squareup.egiftcard.activation

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.squareup.egiftcard.activation.internal.R
import com.squareup.picasso.Picasso
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow1.ui.ViewEnvironment
import io.reactivex.Observable
import javax.inject.Inject

class ChooseDesignLayoutBinding @Inject constructor(
  picasso: Picasso,
  eventsRelay: ActivateEGiftCardEventsRelay
) : BasePosViewBuilder.LayoutBinding {
  private val layoutBinding: BasePosViewBuilder.LayoutBinding = BasePosViewBuilder.RealLayoutBinding(
      ChooseDesignScreen::class.asLegacyScreenKey(),
      R.layout.egiftcard_choose_design_view,
      ScreenHint(),
      InflaterDelegate.Real,
      { screens, viewEnvironment ->
        LayoutRunnerCoordinator(
            screens,
            { view: View -> ChooseDesignLayoutRunner(picasso, view, eventsRelay) },
            viewEnvironment
        )
      }
  )

  override val hint: ScreenHint
    get() = layoutBinding.hint
  override val key: Screen.Key<*, *>
    get() = layoutBinding.key

  override fun inflate(
    contextForNewView: Context,
    container: ViewGroup?,
    screenKey: Screen.Key<*, *>,
    screens: Observable<Screen<*, *>>,
    viewEnvironment: ViewEnvironment
  ): View {
    // All arguments pass through unchanged, so the screen key and screens stream reach the
    // coordinator as given.
    return layoutBinding.inflate(contextForNewView, container, screenKey, screens, viewEnvironment)
  }
}
