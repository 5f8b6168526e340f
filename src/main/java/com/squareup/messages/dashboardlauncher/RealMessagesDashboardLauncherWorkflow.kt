/*
 * Turns a destination into a one-time-key login link to the messages dashboard and shows a spinner
 * dialog while it waits. Each render builds the dashboard URL from the server base URL and passes
 * it to authAndRedirectToUrl. A worker delivers the result. An OTK result opens the browser and
 * emits Success, and any other result emits Failure.
 */
package com.squareup.messages.dashboardlauncher

import android.net.Uri
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.api.multipassauth.onetimekey.MultipassOtkHelper
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.dagger.ActivityScope
import com.squareup.http.Server
import com.squareup.util.BrowserLauncher
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import javax.inject.Inject

@ContributesBinding(
    ActivityScope::class,
    boundType = MessagesDashboardLauncherWorkflow::class
)
class RealMessagesDashboardLauncherWorkflow @Inject constructor(
  private val browserLauncher: BrowserLauncher,
  private val multipassOtkHelper: MultipassOtkHelper,
  private val server: Server
) : StatelessWorkflow<MessagesDashboardLauncherDestination, MessagesDashboardLauncherOutput, Map<PosLayering, Screen<*, *>>>(),
    MessagesDashboardLauncherWorkflow {

  override fun render(
    renderProps: MessagesDashboardLauncherDestination,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    val baseUrl = Uri.parse(server.baseUrl)
    // The when covers each destination case, and its URL is passed straight to
    // authAndRedirectToUrl through run.
    val uri = when (renderProps) {
      MessagesDashboardLauncherDestination.AllMessages ->
        MessagesDashboardLauncherHelper.buildAllMessagesUrl(baseUrl)

      is MessagesDashboardLauncherDestination.CustomerMessageForContact ->
        MessagesDashboardLauncherHelper.buildMessageUrlForContact(
            baseUrl,
            renderProps.contactToken
        )

      is MessagesDashboardLauncherDestination.CustomerMessageForTranscript ->
        MessagesDashboardLauncherHelper.buildMessageUrlForTranscript(
            baseUrl,
            renderProps.transcriptId
        )
    }.run { multipassOtkHelper.authAndRedirectToUrl(this) }

    // The browser is launched only for an OtkUri result. Any other MultipassOtkUri result skips
    // the browser and reports Failure.
    context.runningWorker(uri.asWorker()) { result ->
      action {
        if (result is MultipassOtkHelper.MultipassOtkUri.OtkUri) {
          browserLauncher.launchBrowser(result.uri.toString())
          setOutput(MessagesDashboardLauncherOutput.Success)
        } else {
          setOutput(MessagesDashboardLauncherOutput.Failure)
        }
      }
    }

    // The only rendered screen is the spinner, on the dialog layer, which the view builder binds.
    return SpinnerDialogScreen.asLegacyScreen().toPosLayer(PosLayering.DIALOG)
  }
}
