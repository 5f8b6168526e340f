/*
 * Runs the pairing child on every render and shows a help screen in its place while the Boolean
 * state is true. The state starts false. HELP_CLICKED turns it on, and the help screen's back
 * button turns it off. FINISHED ends this workflow with PairingStarterOutput. The child is
 * rendered before the state is checked, so it keeps running, and keeps its place, while help
 * covers it. The snapshot is null, so whether help was showing is not restored.
 */
package com.squareup.cdx.blepairing

import com.squareup.btscan.BluetoothStatusStream
import com.squareup.cardreaders.Cardreaders
import com.squareup.cardreaders.CardreadersLifecycleListener
import com.squareup.container.PosLayering
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.util.BrowserLauncher
import com.squareup.util.Unique
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.renderChild
import javax.inject.Inject

/**
 * Starts pairing from Settings: runs the [PairingWorkflow], shows its help over it when asked
 * (its state is whether the help shows), and ends when pairing does.
 */
class RealPairingStarterWorkflow @Inject constructor(
  private val pairingWorkflow: PairingWorkflow,
  cardreaders: Cardreaders,
  unique: Unique,
  bluetoothStatusStream: BluetoothStatusStream,
  cardreadersLifecycleListener: CardreadersLifecycleListener,
  private val browserLauncher: BrowserLauncher,
  private val movieLauncher: MovieLauncher,
  private val accountStatusSettings: AccountStatusSettings
) : StatefulWorkflow<Unit, Boolean, PairingStarterOutput, Map<PosLayering, Screen<*, *>>>(),
  PairingStarterWorkflow {

  /**
   * Help is hidden at start and after any restart, because the snapshot is null.
   */
  override fun initialState(props: Unit, snapshot: Snapshot?) = false

  override fun render(
    renderProps: Unit,
    renderState: Boolean,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // This is rendered on every pass, even while help shows. A child the workflow runtime does not
    // render is torn down, so skipping this call would restart pairing after help.
    val pairing = context.renderChild(pairingWorkflow) { output ->
      action {
        when (output) {
          // Ending with the output here also ends the pairing child along with this workflow.
          PairingWorkflow.Output.FINISHED -> setOutput(PairingStarterOutput)
          // Only the state changes here. The next render swaps the pairing layers for the help
          // screen.
          PairingWorkflow.Output.HELP_CLICKED -> state = true
        }
      }
    }
    // With help hidden, the pairing child's layers pass through as they are.
    if (!renderState) return pairing
    // Only the body layer is returned, so none of the pairing layers show beneath help. The video
    // button opens the YouTube ID from the account's video settings, and the article button opens
    // the fallback help URL string resource in a browser.
    return PosLayering.bodyScreen(
      PairingHelpScreen(
        onBackClicked = context.eventHandler { state = false },
        onLaunchHelpVideoClicked = { viewContext ->
          movieLauncher.launchYouTubeMovie(
            accountStatusSettings.videoUrlSettings.r12GettingStartedVideoYoutubeId, viewContext
          )
        },
        onLaunchHelpCenterArticleClicked = { browserLauncher.launchBrowser(R.string.pairing_fallback_help_url) }
      ).asLegacyScreen()
    )
  }

  /**
   * Nothing is saved, so help visibility is lost on restore.
   */
  override fun snapshotState(state: Boolean): Snapshot? = null
}
