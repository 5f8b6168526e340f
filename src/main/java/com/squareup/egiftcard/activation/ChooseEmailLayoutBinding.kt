/*
 * Registers the email-entry screen's view with its legacy screen key, layout resource and default
 * hint, delegating to RealLayoutBinding. The factory wraps each inflated view in a
 * ChooseEmailLayoutRunner. Because the factory captures the injected events relay, every runner
 * sends its events to that same relay.
 */
package com.squareup.egiftcard.activation

import android.view.View
import com.squareup.egiftcard.activation.internal.R
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow1.ui.ViewEnvironment
import io.reactivex.Observable
import javax.inject.Inject

class ChooseEmailLayoutBinding @Inject constructor(
  eventsRelay: ActivateEGiftCardEventsRelay
) : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
  ChooseEmailScreen::class.asLegacyScreenKey(),
  R.layout.egiftcard_choose_email_view,
  ScreenHint(),
  InflaterDelegate.Real,
  { screens: Observable<Screen<*, *>>, viewEnvironment: ViewEnvironment ->
    LayoutRunnerCoordinator(
      screens,
      { view: View -> ChooseEmailLayoutRunner(view, eventsRelay) },
      viewEnvironment
    )
  }
)
