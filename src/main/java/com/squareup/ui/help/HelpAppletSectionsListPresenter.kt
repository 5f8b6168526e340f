/*
 * Presents the Help applet's section list. While its scope is alive, it watches screen size and
 * marks the messaging tutorial ready whenever a Helpshift conversation is active on a phone or
 * small portrait layout. On exit it posts a tutorial event before running the base class cleanup.
 */
package com.squareup.ui.help

import com.squareup.applet.AppletSectionsListPresenter
import com.squareup.dagger.SingleIn
import com.squareup.help.messages.tutorials.MessagingTutorial
import com.squareup.mortar.MortarScopes
import com.squareup.support.applet.HelpApplet
import com.squareup.tutorialv2.TutorialCore
import com.squareup.util.Device
import flow.Flow
import mortar.MortarScope
import javax.inject.Inject

@SingleIn(HelpAppletScope::class) internal class HelpAppletSectionsListPresenter @Inject constructor(
  helpApplet: HelpApplet,
  flow: Flow,
  private val device: Device,
  private val messagingController: MessagingController,
  private val tutorialCore: TutorialCore,
  private val messagingTutorialCreator: MessagingTutorial.Creator
) : AppletSectionsListPresenter(helpApplet.sections, flow, device) {

  override fun onEnterScope(scope: MortarScope) {
    // Every screen size emission re-runs the check, and the subscription is disposed when the
    // scope exits, so no callbacks arrive afterwards.
    device.screenSize
        .subscribe { screenSize ->
          if (screenSize.isPhoneOrPortraitLessThan10Inches && messagingController.helpshiftConversationActive()) {
            messagingTutorialCreator.ready()
          }
        }
        .also { MortarScopes.disposeOnExit(scope, it) }
  }

  override fun onExitScope() {
    // Posted before super.onExitScope so the tutorial core hears about it while the base presenter
    // is still set up.
    tutorialCore.post("Messaging out of scope")
    super.onExitScope()
  }
}
