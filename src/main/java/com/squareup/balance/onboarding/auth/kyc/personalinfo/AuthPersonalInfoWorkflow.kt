/*
 * Drives the personal-info step of card onboarding by combining an address child workflow and a
 * date-picker child workflow into one personal-info screen. The address and owner birth date being
 * edited are kept in this workflow's own state, and each child output is written back into it.
 * Submitting emits a continue output carrying those two values, and declining emits a cancel
 * output. State is restored from a snapshot when one exists and otherwise seeded from the
 * onboarding data in the props. A lifecycle worker logs the screen view while the step is
 * rendered.
 */
package com.squareup.balance.onboarding.auth.kyc.personalinfo

import com.squareup.address.workflow.AddressProps
import com.squareup.address.workflow.AddressWorkflow
import com.squareup.balance.onboarding.auth.common.DatePickerProps
import com.squareup.balance.onboarding.auth.common.DatePickerWorkflow
import com.squareup.balance.onboarding.auth.kyc.AuthSquareCardAnalytics
import com.squareup.user.MerchantCountryCodeProvider
import com.squareup.workflow.pos.MainAndModal
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.LifecycleWorker
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject

internal class AuthPersonalInfoWorkflow @Inject constructor(
  private val analytics: AuthSquareCardAnalytics,
  private val addressWorkflow: AddressWorkflow,
  private val datePickerWorkflow: DatePickerWorkflow,
  private val countryCodeProvider: MerchantCountryCodeProvider
) :
  StatefulWorkflow<AuthPersonalInfoProps, AuthPersonalInfoState, AuthPersonalInfoOutput, Map<MainAndModal, Screen<*, *>>>() {

  /**
   * A restored snapshot wins over the props, so edits made before a restore are not replaced by
   * the onboarding data.
   */
  override fun initialState(
    props: AuthPersonalInfoProps,
    snapshot: Snapshot?
  ): AuthPersonalInfoState =
    snapshot?.toParcelable<AuthPersonalInfoState>()
      ?: AuthPersonalInfoState(
        address = props.onboardingData.ownerAddress,
        ownerBirthDate = props.onboardingData.ownerBirthDate
      )

  override fun render(
    renderProps: AuthPersonalInfoProps,
    renderState: AuthPersonalInfoState,
    context: RenderContext
  ): Map<MainAndModal, Screen<*, *>> {
    // The same worker instance is passed on every render, so it keeps running between renders
    // instead of starting again each time.
    context.runningWorker(logAnalytics)

    // Each address output replaces the state's address, and the next render passes it back to the
    // child as props.
    val addressScreen = context.renderChild(
        addressWorkflow, props = AddressProps(
        address = renderState.address,
        defaultCountryCode = countryCodeProvider.countryCode,
        showSaveCancelButtons = false
      )) { newAddress ->
      action {
        state = state.copy(address = newAddress)
      }
    }
    // Only the body goes into the main screen; the address dialog is handled at the return.
    val addressScreenRendering = addressScreen.body

    val datePickerScreens = context.renderChild(datePickerWorkflow,
        DatePickerProps(
            date = renderState.ownerBirthDate
        )) { newDate ->
      action {
        state = state.copy(ownerBirthDate = newDate)
      }
    }

    val personalInfoScreen = AuthSquareCardPersonalInfoRendering(
        toolbarTitle = renderProps.toolbarTitle,
        ownerName = renderProps.onboardingData.ownerName.orEmpty(),
        address = addressScreenRendering,
        birthDate = datePickerScreens.body,
        onSubmitPersonalInfo = context.eventHandler {
          // The output carries whatever address and birth date the children last reported, or the
          // seeded or restored values if they reported nothing.
          setOutput(
            AuthPersonalInfoOutput.ContinueFromPersonalInfo(
                state.address,
                state.ownerBirthDate
            )
          )
        },
        onDeclinePersonalInfo = context.eventHandler {
          setOutput(
              AuthPersonalInfoOutput
                  .CancelPersonalInfo
          )
        }
    ).asLegacyScreen()

    // The date picker's dialog takes precedence over the address dialog.
    return datePickerScreens.dialog
        ?.let { dialog ->
          MainAndModal.stack(personalInfoScreen, dialog.asLegacyScreen())
        }
      ?: addressScreen.dialog?.let { dialog ->
      MainAndModal.stack(personalInfoScreen, dialog.asLegacyScreen())
    }
      ?: MainAndModal.onlyScreen(personalInfoScreen)
  }

  /**
   * Written as a parcelable so initialState can read it back with toParcelable.
   */
  override fun snapshotState(state: AuthPersonalInfoState): Snapshot = state.toSnapshot()

  // Logs the personal info screen view when the worker starts.
  private val logAnalytics = object : LifecycleWorker() {
    override fun onStarted() {
      analytics.logPersonalInfoScreen()
    }
  }
}
