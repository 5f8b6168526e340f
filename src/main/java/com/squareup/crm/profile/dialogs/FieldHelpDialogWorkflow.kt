/*
 * Turns dialog props into a FieldHelpDialogScreen layer and maps the screen's two callbacks to
 * outputs. No state is kept between renders, so each render recomputes the link flag from the
 * current props.
 */
package com.squareup.crm.profile.dialogs

import com.squareup.crm.profile.dialogs.views.FieldHelpDialogScreen
import com.squareup.util.BrowserLauncher
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.StatelessWorkflow
import javax.inject.Inject

/**
 * Displays [FieldHelpDialogScreen] with [FieldHelpDialogProps.fieldName] and
 * [FieldHelpDialogProps.helpText]. A "learn more" link is shown when
 * [FieldHelpDialogProps.learnMoreUrl] is not blank; tapping it opens the URL and outputs
 * [FieldHelpDialogOutput.LearnMoreTapped].
 */
class FieldHelpDialogWorkflow @Inject constructor(
  private val browserLauncher: BrowserLauncher
) : StatelessWorkflow<FieldHelpDialogProps, FieldHelpDialogOutput, LayerRendering>() {

  override fun render(
    renderProps: FieldHelpDialogProps,
    context: RenderContext
  ): LayerRendering {
    // isNullOrBlank treats null, empty and whitespace-only URLs alike; for example, " " gives
    // false and hides the button.
    val hasLearnMoreLink = !renderProps.learnMoreUrl.isNullOrBlank()
    return FieldHelpDialogScreen(
        displayData = FieldHelpDialogScreen.FieldHelpDialogData(
            fieldName = renderProps.fieldName,
            helpText = renderProps.helpText,
            displayLearnMoreButton = hasLearnMoreLink
        ),
        onDismiss = context.eventHandler { setOutput(FieldHelpDialogOutput.DialogDismissed) },
        onLearnMore = context.eventHandler {
          // The handler checks the flag again, so a learn-more event without a usable URL launches
          // no browser and emits no output.
          if (hasLearnMoreLink) {
            browserLauncher.launchBrowser(renderProps.learnMoreUrl)
            // The output is set after the browser launch, so the parent hears of the tap only once
            // the URL has been handed off.
            setOutput(FieldHelpDialogOutput.LearnMoreTapped)
          }
        }
    )
  }
}
