/*
 * Drives identity-verification data collection through a personal-info step, an optional SSN step
 * and a missing-field modal, choosing among them by the screen state held in
 * CollectingIdvInfoState. render hands the props, toolbar title and current KYC onboarding data to
 * the child workflow for that state. Child outputs pass through advanceToNextStateOrOutput, which
 * merges the new data, validates it, and then moves to another screen or emits CollectedIdvInfo.
 * State is saved by snapshotState and read back from a parcel in initialState.
 */
package com.squareup.balance.onboarding.auth.kyc.idv

import android.os.Parcel
import com.squareup.balance.onboarding.auth.OnboardingAuthSettings.RequiresAuthVerification.KycOnboardingData
import com.squareup.balance.onboarding.auth.kyc.AuthSquareCardAnalytics
import com.squareup.balance.onboarding.auth.kyc.MissingAuthField.ADDRESS
import com.squareup.balance.onboarding.auth.kyc.MissingAuthField.BIRTHDATE
import com.squareup.balance.onboarding.auth.kyc.MissingAuthField.SSN
import com.squareup.balance.onboarding.auth.kyc.idv.CollectingIdvInfoOutput.BackFromIdvInfoFlow
import com.squareup.balance.onboarding.auth.kyc.idv.CollectingIdvInfoOutput.CollectedIdvInfo
import com.squareup.balance.onboarding.auth.kyc.idv.CollectingIdvInfoProps.EntryPoint.Back
import com.squareup.balance.onboarding.auth.kyc.idv.CollectingIdvInfoProps.EntryPoint.Retry
import com.squareup.balance.onboarding.auth.kyc.idv.CollectingIdvInfoProps.EntryPoint.Start
import com.squareup.balance.onboarding.auth.kyc.idv.CollectingIdvInfoState.CollectingIdvInfoScreenState
import com.squareup.balance.onboarding.auth.kyc.idv.CollectingIdvInfoState.CollectingIdvInfoScreenState.NotifyingMissingField
import com.squareup.balance.onboarding.auth.kyc.idv.CollectingIdvInfoState.CollectingIdvInfoScreenState.ShowingPersonalInfo
import com.squareup.balance.onboarding.auth.kyc.idv.CollectingIdvInfoState.CollectingIdvInfoScreenState.ShowingSsnInfo
import com.squareup.balance.onboarding.auth.kyc.missingfield.AuthMissingFieldWorkflow
import com.squareup.balance.onboarding.auth.kyc.personalinfo.AuthPersonalInfoOutput.CancelPersonalInfo
import com.squareup.balance.onboarding.auth.kyc.personalinfo.AuthPersonalInfoOutput.ContinueFromPersonalInfo
import com.squareup.balance.onboarding.auth.kyc.personalinfo.AuthPersonalInfoProps
import com.squareup.balance.onboarding.auth.kyc.personalinfo.AuthPersonalInfoWorkflow
import com.squareup.balance.onboarding.auth.kyc.ssninfo.AuthSsnInfoOutput.CancelSsn
import com.squareup.balance.onboarding.auth.kyc.ssninfo.AuthSsnInfoOutput.ContinueFromSsnInfo
import com.squareup.balance.onboarding.auth.kyc.ssninfo.AuthSsnInfoProps
import com.squareup.balance.onboarding.auth.kyc.ssninfo.AuthSsnInfoWorkflow
import com.squareup.workflow.pos.MainAndModal
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow.pos.toMainAndModal
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.ui.toSnapshot
import dagger.Lazy
import javax.inject.Inject

/**
 * The SSN and missing-field workflows are Lazy, so get() builds them only when a state that
 * renders them is reached.
 */
internal class CollectingIdvInfoWorkflow @Inject constructor(
  private val analytics: AuthSquareCardAnalytics,
  private val authPersonalInfoWorkflow: AuthPersonalInfoWorkflow,
  private val authSsnInfoWorkflow: Lazy<AuthSsnInfoWorkflow>,
  private val authMissingFieldWorkflow: Lazy<AuthMissingFieldWorkflow>
) : StatefulWorkflow<CollectingIdvInfoProps, CollectingIdvInfoState, CollectingIdvInfoOutput, Map<MainAndModal, Screen<*, *>>>() {

  override fun initialState(
    props: CollectingIdvInfoProps,
    snapshot: Snapshot?
  ): CollectingIdvInfoState {
    // Restore the parcelled state from a non-empty snapshot, otherwise start fresh.
    return snapshot?.bytes
        ?.takeIf { it.size > 0 }
        ?.let { bytes ->
          val parcel = Parcel.obtain()
          val byteArray = bytes.toByteArray()
          parcel.unmarshall(byteArray, 0, byteArray.size)
          // unmarshall leaves the read position at the end of the data, so it is reset before
          // readParcelable or nothing would be read.
          parcel.setDataPosition(0)
          // The !! makes restoration throw rather than return a null state when no parcelable
          // comes back from the bytes.
          val restored =
            parcel.readParcelable<CollectingIdvInfoState>(Snapshot::class.java.classLoader)!!
          // The parcel goes back to the pool only after the state has been read out of it.
          parcel.recycle()
          restored
        }
        ?: CollectingIdvInfoState(
            props.onboardingSettings, toInitialScreenState(props)
        )
  }

  override fun render(
    renderProps: CollectingIdvInfoProps,
    renderState: CollectingIdvInfoState,
    context: RenderContext
  ): Map<MainAndModal, Screen<*, *>> {
    return when (renderState.screenState) {
      // This child's rendering is already a MainAndModal map, so it is returned as is, while the
      // SSN branch wraps its screen.
      ShowingPersonalInfo -> context.renderChild(
          authPersonalInfoWorkflow,
          AuthPersonalInfoProps(
              toolbarTitle = renderProps.toolbarTitle,
              onboardingData = renderState.onboardingSettings.kycOnboardingData
          ),
          handler = {
            when (it) {
              is ContinueFromPersonalInfo -> {
                // The click is logged each time the child emits the output, before the resulting
                // action runs.
                analytics.logPersonalInfoContinueClicked()
                advanceToNextStateOrOutput(isSsnProvided = false) {
                  copy(
                      persona = persona.copy(
                          address = it.address,
                          dateOfBirth = it.birthDate
                      )
                  )
                }
              }
              // Leaving the personal-info step ends this whole flow, whereas CancelSsn below only
              // steps back to personal info.
              CancelPersonalInfo -> action { setOutput(BackFromIdvInfoFlow) }
            }
          }
      )
      ShowingSsnInfo -> context.renderChild(
          authSsnInfoWorkflow.get(),
          AuthSsnInfoProps(
              toolbarTitle = renderProps.toolbarTitle,
              onboardingData = renderState.onboardingSettings.kycOnboardingData
          ),
          handler = {
            when (it) {
              is ContinueFromSsnInfo -> {
                analytics.logSsnInfoContinueClicked()
                // Passing true makes the SSN part of the validation and skips the SSN-screen
                // branch, so a valid submission here always outputs CollectedIdvInfo.
                advanceToNextStateOrOutput(isSsnProvided = true) {
                  copy(persona = persona.copy(ssnOrItin = it.ssn))
                }
              }
              CancelSsn -> action { state = state.copy(screenState = ShowingPersonalInfo) }
            }
          }
      ).asLegacyScreen()
          .toMainAndModal()
      is NotifyingMissingField -> {
        // The screen shown beneath the missing field modal.
        val underlyingScreenState = when (renderState.screenState.missingField) {
          // Address and birthdate problems are shown over the personal-info screen, and an SSN
          // problem over the SSN screen.
          ADDRESS, BIRTHDATE -> ShowingPersonalInfo
          SSN -> ShowingSsnInfo
        }
        val underlyingScreen: Screen<*, *>
        when (underlyingScreenState) {
          ShowingPersonalInfo -> {
            underlyingScreen = context.renderChild(
                authPersonalInfoWorkflow,
                AuthPersonalInfoProps(
                    toolbarTitle = renderProps.toolbarTitle,
                    onboardingData = renderState.onboardingSettings.kycOnboardingData
                ),
                handler = { WorkflowAction.noAction() })
                .getValue(MainAndModal.MAIN)
          }
          ShowingSsnInfo -> {
            underlyingScreen = context.renderChild(
                authSsnInfoWorkflow.get(),
                AuthSsnInfoProps(
                    toolbarTitle = renderProps.toolbarTitle,
                    onboardingData = renderState.onboardingSettings.kycOnboardingData
                ),
                handler = { WorkflowAction.noAction() }
            ).asLegacyScreen()
          }
          else -> error("$underlyingScreenState is not eligible for this state.")
        }

        // Any output from the missing-field modal dismisses it by returning to the screen it was
        // covering.
        val missingFieldScreen = context.renderChild(
            authMissingFieldWorkflow.get(),
            renderState.screenState.missingField,
            handler = {
              action { state = state.copy(screenState = underlyingScreenState) }
            }
        ).asLegacyScreen()

        // The modal is stacked over the underlying main screen.
        MainAndModal.stack(underlyingScreen, missingFieldScreen)
      }
    }
  }

  /**
   * initialState reverses this by unmarshalling the snapshot bytes as a parcel.
   */
  override fun snapshotState(state: CollectingIdvInfoState): Snapshot =
    state.toSnapshot()

  /**
   * updateOnboardingData runs with the current KycOnboardingData as receiver and returns the copy
   * holding the step's new fields.
   */
  private fun advanceToNextStateOrOutput(
    isSsnProvided: Boolean,
    updateOnboardingData: KycOnboardingData.() -> KycOnboardingData
  ): WorkflowAction<CollectingIdvInfoProps, CollectingIdvInfoState, CollectingIdvInfoOutput> {
    return action {
      val updatedKycOnboardingData = state.onboardingSettings.kycOnboardingData.run {
        updateOnboardingData()
      }
      val isAddressValid = updatedKycOnboardingData.isAddressValid()
      val isBirthdateValid = updatedKycOnboardingData.isBirthDateValid()
      val isSsnInfoValid = updatedKycOnboardingData.isSsnValid()

      // Fields are checked in a fixed order and only the first failure is reported. SSN is checked
      // only when this step supplied it, so an SSN already stored as invalid does not block the
      // personal-info step.
      val missingField = when {
        !isAddressValid -> ADDRESS
        !isBirthdateValid -> BIRTHDATE
        isSsnProvided && !isSsnInfoValid -> SSN
        else -> null
      }
      val updatedOnboardingSettings = state.onboardingSettings.copy(
          kycOnboardingData = updatedKycOnboardingData
      )

      when {
        // The merged data is kept even when a field is missing, so entries survive the modal.
        missingField != null -> {
          state = state.copy(
              onboardingSettings = updatedOnboardingSettings,
              screenState = NotifyingMissingField(missingField)
          )
        }
        // Example: personal info is submitted with a valid address and birthdate and needsSsnInfo
        // is true, so the SSN screen comes next. If needsSsnInfo were false, the else branch would
        // output right away.
        !isSsnProvided && state.onboardingSettings.kycRequirements.needsSsnInfo -> {
          state = state.copy(
              onboardingSettings = updatedOnboardingSettings,
              screenState = ShowingSsnInfo
          )
        }
        else -> {
          setOutput(
              CollectedIdvInfo(
                  onboardingSettings = updatedOnboardingSettings
              )
          )
        }
      }
    }
  }

  private fun toInitialScreenState(props: CollectingIdvInfoProps): CollectingIdvInfoScreenState {
    // Start opens on personal info. Back reopens the SSN screen, and Retry opens it only when the
    // requirements ask for SSN.
    return when (props.entryPoint) {
      Start -> ShowingPersonalInfo
      Retry -> {
        if (props.onboardingSettings.kycRequirements.needsSsnInfo) {
          ShowingSsnInfo
        } else {
          ShowingPersonalInfo
        }
      }
      Back -> ShowingSsnInfo
    }
  }
}
