/*
 * Drives the More applet as a stateful workflow whose single boolean state picks between rendering
 * the custom navigation child and building a MoreAppletScreen from props, feature flags, merchant
 * settings and device size. When the initial state is created it tells the dialog prompt to show
 * or hide, and later prompt clicks come back through a worker that records the prompt as seen and
 * may open custom navigation. A lifecycle worker marks the applet as selected for as long as this
 * workflow renders. Save or Close from the custom navigation child returns to the list screen.
 */
package com.squareup.moreappletworkflow

import com.f2prateek.rx.preferences2.Preference
import com.squareup.analytics.Analytics
import com.squareup.analytics.event.ClickEvent
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.authenticator.locationswitching.LocationSwitchingAvailability
import com.squareup.authenticator.locationswitching.LocationSwitchingStarter
import com.squareup.customnavigation.CustomNavigationOutput
import com.squareup.customnavigation.CustomNavigationWorkflow
import com.squareup.dagger.ActivityScope
import com.squareup.moreappletworkflow.CustomizeNavigationDialogPrompt.RequestAction
import com.squareup.moreappletworkflow.MoreAppletRow.CustomizeButtonRow
import com.squareup.moreappletworkflow.MoreAppletRow.HeaderRow
import com.squareup.moreappletworkflow.MoreAppletRow.SignOutButtonRow
import com.squareup.moreappletworkflow.MoreAppletScreen.LocationSwitchingConfiguration.Disabled
import com.squareup.moreappletworkflow.MoreAppletScreen.LocationSwitchingConfiguration.Enabled
import com.squareup.moreappletworkflow.impl.R
import com.squareup.permissions.EmployeeManagementPasscodeState
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature
import com.squareup.settings.server.MerchantLocationSettingsProvider
import com.squareup.signoutv2.SignOutHandler
import com.squareup.tutorialv2.TutorialCore
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.model.resources.TextModel
import com.squareup.util.Device
import com.squareup.util.Res
import com.squareup.workflow1.LifecycleWorker
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.asWorker
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject

@ContributesBinding(ActivityScope::class, boundType = MoreAppletWorkflow::class)
internal class RealMoreAppletWorkflow @Inject constructor(
  private val merchantLocationSettingsProvider: MerchantLocationSettingsProvider,
  private val employeeManagementButtonWorkflow: EmployeeManagementButtonWorkflow,
  private val customNavigationWorkflow: CustomNavigationWorkflow,
  private val moreAppletSelectionState: RealMoreAppletSelectionState,
  private val customizeNavigationDialogPrompt: CustomizeNavigationDialogPrompt,
  @CustomNavigationDialogShownPreference private val customNavigationDialogShownPreference: Preference<Boolean>,
  private val analytics: Analytics,
  private val res: Res,
  private val device: Device,
  private val features: Features,
  private val locationSwitchingAvailability: LocationSwitchingAvailability,
  private val locationSwitchingStarter: LocationSwitchingStarter,
  private val signOutHandler: SignOutHandler,
  private val tutorialCore: TutorialCore,
) : StatefulWorkflow<MoreAppletProps, MoreAppletState, MoreAppletOutput, Any>(),
  MoreAppletWorkflow {
  /**
   * Built once and reused by every onBack callback; it emits Exit and leaves the state untouched.
   */
  private val exitAction = action {
    output = MoreAppletOutput.Exit
  }

  /**
   * The snapshot is ignored, so the state always starts with the list screen, and the prompt
   * request below is issued every time initialState runs.
   */
  override fun initialState(
    props: MoreAppletProps,
    snapshot: Snapshot?,
  ): MoreAppletState = MoreAppletState(false).also {
    customizeNavigationDialogPrompt.requestAction(
      when {
        shouldShowCustomNavDialogPrompt() -> RequestAction.ShowDialog
        else -> RequestAction.HideDialog
      }
    )
  }

  /**
   * Logs the tap before opening custom navigation, so each tap is recorded even if the state was
   * already true.
   */
  private val customizeTapAction = action {
    logCustomizeTap()
    state = state.copy(showCustomNavigationScreen = true)
  }

  override fun snapshotState(state: MoreAppletState): Snapshot {
    return state.toSnapshot()
  }

  override fun render(
    renderProps: MoreAppletProps,
    renderState: MoreAppletState,
    context: RenderContext
  ): Any {
    // Any prompt click, not only Customize, sets the preference to true, which makes
    // shouldShowCustomNavDialogPrompt false from then on. Only CustomizeClick opens custom
    // navigation; any other click event leaves the list screen showing.
    context.runningWorker(customizeNavigationDialogPromptWorker) { clickEvent ->
      action {
        customNavigationDialogShownPreference.set(true)
        state =
          state.copy(
            showCustomNavigationScreen =
              clickEvent == CustomizeNavigationDialogPrompt.ClickEvent.CustomizeClick
          )
      }
    }
    // Started before the branch below, so the applet stays marked selected while either the list
    // or the custom navigation child is shown.
    context.runningWorker(selectedAppletLifecycleWorker)
    val sink = context.actionSink
    // Early return: while custom navigation is open, the employee management child is not rendered
    // and no MoreAppletScreen is built.
    if (renderState.showCustomNavigationScreen) {
      return context.renderChild(customNavigationWorkflow, Unit) { view ->
        action {
          // Save and Close are handled the same way; both only return to the list screen.
          when (view) {
            is CustomNavigationOutput.Save,
            is CustomNavigationOutput.Close ->
              state = state.copy(showCustomNavigationScreen = false)
          }
        }
      }
    }

    return MoreAppletScreen(
      welcomeMessage = getWelcomeMessage(renderProps.employeeManagementPasscodeState),
      locationName = getBusinessNameOrNull(),
      applets = toMoreRows(renderProps),
      onBack = { sink.send(exitAction) },
      locationSwitchingConfiguration = locationSwitchingConfiguration(context),
      employeeManagementButton = context.renderChild(
        employeeManagementButtonWorkflow,
        renderProps.employeeManagementPasscodeState,
      ) { WorkflowAction.noAction() },
      showCustomizeButton = canShowCustomizeNavigationButton(),
      onCustomizeButtonTapped = { sink.send(customizeTapAction) }
    )
  }

  /**
   * A single worker instance kept in a property, so runningWorker sees the same worker on each
   * render and does not restart the subscription.
   */
  private val customizeNavigationDialogPromptWorker =
    customizeNavigationDialogPrompt.clickEvent.asWorker()

  /**
   * onStarted runs when this worker first starts running and onStopped when render stops running
   * it. Because it is a property, it is the same instance on every render.
   */
  private val selectedAppletLifecycleWorker = object : LifecycleWorker() {
    override fun onStarted() {
      tutorialCore.post("More Applet Displayed")
      moreAppletSelectionState.setSelected(true)
    }

    override fun onStopped() {
      moreAppletSelectionState.setSelected(false)
    }
  }

  /**
   * An empty business name counts as missing. For example, a title T with business name B gives "T
   * B", and an empty name gives just T.
   */
  private fun toSignOutButtonTitle(provider: MerchantLocationSettingsProvider): String {
    val title = res.getString(R.string.more_applet_sign_out_title)
    val businessName = provider.businessName.ifEmpty { null }

    return businessName?.let { "$title $it" } ?: title
  }

  /**
   * Falls back to the no-name phrase whenever no employee first name is available.
   */
  private fun getWelcomeMessage(
    state: EmployeeManagementPasscodeState
  ): TextModel<CharSequence> {
    val employeeFirstName = getLoggedInEmployeeNameOrNull(state)
    return employeeFirstName?.let {
      PhraseModel(R.string.welcome_message)
        .with("user_name", employeeFirstName)
    } ?: PhraseModel(R.string.welcome_message_no_name)
  }

  /**
   * Yields a name only for PasscodeEnabled with a non-null employee. Every other passcode state
   * gives null.
   */
  private fun getLoggedInEmployeeNameOrNull(
    state: EmployeeManagementPasscodeState
  ) = when (state) {
    is EmployeeManagementPasscodeState.PasscodeEnabled -> state.employee?.firstName
    else -> null
  }

  /**
   * An empty business name gives null, so the screen receives no location name instead of blank
   * text.
   */
  private fun getBusinessNameOrNull(): TextModel<CharSequence>? {
    return merchantLocationSettingsProvider.businessName.ifEmpty { null }?.let { nonEmptyName ->
      FixedText(nonEmptyName)
    }
  }

  /**
   * Rows in order: header, the props' applets as given, then the optional customize row, then the
   * optional sign-out row last.
   */
  private fun toMoreRows(props: MoreAppletProps) = mutableListOf<MoreAppletRow>().apply {
    add(HeaderRow)
    addAll(props.applets)
    // The customize row needs the feature flag and a non-master-detail screen. The
    // showCustomizeButton field of the screen checks only the flag.
    if (canShowCustomizeNavigationButton() && !device.currentScreenSize.isMasterDetail) {
      add(CustomizeButtonRow)
    }
    if (canShowSignOutButtonInMoreApplet()) {
      add(
        SignOutButtonRow(
          title = FixedText(toSignOutButtonTitle(merchantLocationSettingsProvider)),
          onClick = { signOutHandler.attemptSignOut() },
          isTablet = device.currentScreenSize.isTablet
        )
      )
    }
  }

  private fun canShowCustomizeNavigationButton() =
    features.isEnabled(Feature.ENABLE_CUSTOM_NAV_BAR)

  private fun canShowSignOutButtonInMoreApplet() =
    features.isEnabled(Feature.CAN_SIGNOUT_FROM_MORE_TAB)

  /**
   * All four conditions must hold: both flags on, the prompt not yet recorded as shown, and the
   * merchant not new.
   */
  private fun shouldShowCustomNavDialogPrompt(): Boolean {
    return features.isEnabled(Feature.ENABLE_CUSTOM_NAV_BAR) &&
      features.isEnabled(Feature.SHOW_CUSTOM_NAV_DIALOG_PROMPT) &&
      !customNavigationDialogShownPreference.get()
      && !merchantLocationSettingsProvider.isNewMerchant
  }

  private fun logCustomizeTap() {
    analytics.logEvent(
      ClickEvent(
        description = "Navigation Secondary: Click Customize",
        applet = "Navigation"
      )
    )
  }

  /**
   * Re-evaluated on every render. The switch callback is created through the render context's
   * eventHandler and only starts the location switch.
   */
  private fun locationSwitchingConfiguration(context: RenderContext) =
    if (locationSwitchingAvailability.shouldAllowSwitchingLocation) {
      Enabled(
        onSwitchLocation = context.eventHandler {
          locationSwitchingStarter.startLocationSwitch()
        }
      )
    } else {
      Disabled
    }
}
