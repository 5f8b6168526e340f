/*
 * Runs onboarding authentication as a state machine. Each OnboardingAuthState renders one child
 * workflow, and that child's output either moves to a new state or ends the flow with Approved,
 * Cancelled or TryAuthLater. The starting state comes from a saved snapshot if there is one,
 * otherwise from the props' auth settings. One path collects IDV info and submits it directly.
 * When KYB is enabled, the path instead picks a business type, collects KYB info, confirms and
 * submits. The onboarding settings travel inside each state and are copied with updated fields, so
 * going back restores what was already entered.
 */
package com.squareup.balance.onboarding.auth

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.balance.onboarding.auth.OnboardingAuthOutput.Approved
import com.squareup.balance.onboarding.auth.OnboardingAuthOutput.Cancelled
import com.squareup.balance.onboarding.auth.OnboardingAuthOutput.TryAuthLater
import com.squareup.balance.onboarding.auth.OnboardingAuthSettings.AuthPassedSuccessfully
import com.squareup.balance.onboarding.auth.OnboardingAuthSettings.GenericFailure
import com.squareup.balance.onboarding.auth.OnboardingAuthSettings.IneligibleUser
import com.squareup.balance.onboarding.auth.OnboardingAuthSettings.MissingOwnerName
import com.squareup.balance.onboarding.auth.OnboardingAuthSettings.RequiresAuthVerification
import com.squareup.balance.onboarding.auth.OnboardingAuthSettings.VerificationFailure
import com.squareup.balance.onboarding.auth.OnboardingAuthSettings.VerificationInProgress
import com.squareup.balance.onboarding.auth.OnboardingAuthState.CollectingIdvInformation
import com.squareup.balance.onboarding.auth.OnboardingAuthState.CollectingKybInformation
import com.squareup.balance.onboarding.auth.OnboardingAuthState.ConfirmInformation
import com.squareup.balance.onboarding.auth.OnboardingAuthState.SelectBusinessType
import com.squareup.balance.onboarding.auth.OnboardingAuthState.ShowingIdvRejection
import com.squareup.balance.onboarding.auth.OnboardingAuthState.SubmitInformation
import com.squareup.balance.onboarding.auth.OnboardingAuthState.SubmittingIdvFlow
import com.squareup.balance.onboarding.auth.confirmation.ConfirmationOutput
import com.squareup.balance.onboarding.auth.confirmation.ConfirmationProps
import com.squareup.balance.onboarding.auth.confirmation.ConfirmationWorkflow
import com.squareup.balance.onboarding.auth.kyb.KybOutput
import com.squareup.balance.onboarding.auth.kyb.KybProps
import com.squareup.balance.onboarding.auth.kyb.KybState
import com.squareup.balance.onboarding.auth.kyb.KybWorkflow
import com.squareup.balance.onboarding.auth.kyc.idv.CollectingIdvInfoOutput
import com.squareup.balance.onboarding.auth.kyc.idv.CollectingIdvInfoProps
import com.squareup.balance.onboarding.auth.kyc.idv.CollectingIdvInfoWorkflow
import com.squareup.balance.onboarding.auth.kyc.idvrejection.AuthIdvRejectionWorkflow
import com.squareup.balance.onboarding.auth.kyc.submitidv.SubmitIdvOutput
import com.squareup.balance.onboarding.auth.kyc.submitidv.SubmitIdvWorkflow
import com.squareup.balance.onboarding.auth.selectbusiness.BusinessType
import com.squareup.balance.onboarding.auth.selectbusiness.SelectBusinessTypeOutput
import com.squareup.balance.onboarding.auth.selectbusiness.SelectBusinessTypeProps
import com.squareup.balance.onboarding.auth.selectbusiness.SelectBusinessTypeWorkflow
import com.squareup.balance.onboarding.auth.submit.SubmitOutput
import com.squareup.balance.onboarding.auth.submit.SubmitWorkflow
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.dagger.ActivityScope
import com.squareup.workflow.pos.MainAndModal
import com.squareup.workflow.pos.MainAndModal.MAIN
import com.squareup.workflow.pos.MainAndModal.MODAL
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.renderChild
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import dagger.Lazy
import javax.inject.Inject

/**
 * Bound as the activity-scoped OnboardingAuthWorkflow. Every child except
 * collectingIdvInfoWorkflow is a Dagger Lazy, so each one is created only on its first get(),
 * which happens the first time its state is rendered.
 */
@ContributesBinding(scope = ActivityScope::class, boundType = OnboardingAuthWorkflow::class)
internal class RealOnboardingAuthWorkflow @Inject constructor(
  private val collectingIdvInfoWorkflow: CollectingIdvInfoWorkflow,
  private val submitIdvWorkflow: Lazy<SubmitIdvWorkflow>,
  private val authIdvRejectionWorkflow: Lazy<AuthIdvRejectionWorkflow>,
  private val selectBusinessTypeWorkflow: Lazy<SelectBusinessTypeWorkflow>,
  private val collectingKybInfoWorkflow: Lazy<KybWorkflow>,
  private val confirmationWorkflow: Lazy<ConfirmationWorkflow>,
  private val submitWorkflow: Lazy<SubmitWorkflow>
) : StatefulWorkflow<
  OnboardingAuthProps,
  OnboardingAuthState,
  OnboardingAuthOutput,
  Map<PosLayering, Screen<*, *>>
>(),
  OnboardingAuthWorkflow {

  override fun initialState(
    props: OnboardingAuthProps,
    snapshot: Snapshot?
  ): OnboardingAuthState {
    // A restored snapshot wins over props, and the props are read only when there is no snapshot
    // or it gives back null.
    return snapshot?.toParcelable<OnboardingAuthState>() ?: initialStateFromProps(props)
  }

  override fun render(
    renderProps: OnboardingAuthProps,
    renderState: OnboardingAuthState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // The when is exhaustive over the states, and each branch must produce the full layer map for
    // this workflow.
    return when (renderState) {
      is CollectingIdvInformation -> {
        context.renderChild(
          collectingIdvInfoWorkflow,
          CollectingIdvInfoProps(
            toolbarTitle = renderProps.toolbarTitle,
            onboardingSettings = renderState.onboardingSettings,
            entryPoint = renderState.entryPoint
          )
        ) { output ->
          action {
            when (output) {
              CollectingIdvInfoOutput.BackFromIdvInfoFlow -> {
                setOutput(Cancelled)
              }

              is CollectingIdvInfoOutput.CollectedIdvInfo -> {
                // This reads the current props, not the state, and casts them to
                // RequiresAuthVerification, so any other settings type here throws
                // ClassCastException. With isKybEnabled true the user goes on to pick a business
                // type; otherwise the collected data is submitted as IDV only.
                state = if ((props.onboardingAuthSettings as RequiresAuthVerification).isKybEnabled) {
                  SelectBusinessType(
                    onboardingSettings = output.onboardingSettings
                  )
                } else {
                  SubmittingIdvFlow(
                    onboardingSettings = output.onboardingSettings
                  )
                }
              }
            }
          }
        }.mapToPosLayers()
      }

      is SubmittingIdvFlow -> {
        context.renderChild(submitIdvWorkflow.get(), renderState.onboardingSettings.kycOnboardingData) { output ->
          action {
            // Ignores the output if the state has already moved on from SubmittingIdvFlow, because
            // currentState's settings are needed below.
            val currentState = (state as? SubmittingIdvFlow) ?: return@action
            when (output) {
              SubmitIdvOutput.Succeeded -> {
                setOutput(Approved)
              }

              SubmitIdvOutput.Rejected -> {
                // ShowingIdvRejection carries no settings, so nothing entered so far is kept past
                // this point.
                state = ShowingIdvRejection
              }

              SubmitIdvOutput.Canceled -> {
                // Canceled and ReadyToRetry both go back to IDV collection with the same settings
                // and differ only in the entry point passed to that child, Back or Retry.
                state = CollectingIdvInformation(
                  currentState.onboardingSettings,
                  CollectingIdvInfoProps.EntryPoint.Back,
                )
              }

              SubmitIdvOutput.ReadyToRetry -> {
                state = CollectingIdvInformation(
                  currentState.onboardingSettings,
                  CollectingIdvInfoProps.EntryPoint.Retry,
                )
              }

              SubmitIdvOutput.ExitIdvFlow -> {
                setOutput(TryAuthLater)
              }
            }
          }
        }
      }

      ShowingIdvRejection -> {
        // Any output from the rejection screen ends the flow with TryAuthLater. The rendering is
        // put directly on the sheet layer.
        context.renderChild(authIdvRejectionWorkflow.get()) {
          action {
            setOutput(TryAuthLater)
          }
        }
          .toPosLayer(
            PosLayering.SHEET
          )
      }

      is SelectBusinessType -> {
        // Render requires kybOnboardingData and its business legal_name to be non-null; if either
        // is null, the !! throws during render.
        context.renderChild(
          selectBusinessTypeWorkflow.get(),
          SelectBusinessTypeProps(
            businessName = renderState.onboardingSettings.kybOnboardingData!!.business.legal_name!!,
            initialState = renderState.initialSelection
          )
        ) {
          action {
            // Drops the output if the state is no longer SelectBusinessType, for example when an
            // action has already changed it.
            val currentState = state as? SelectBusinessType ?: return@action
            when (it) {
              SelectBusinessTypeOutput.SelectedIndividual -> {
                // The individual choice skips KYB collection and goes straight to confirmation.
                // prevState SelectBusinessType lets Back from confirmation return here with
                // INDIVIDUAL preselected.
                state = ConfirmInformation(
                  onboardingSettings = currentState.onboardingSettings.copy(
                    shouldSubmitKycDataOnly = true
                  ),
                  prevState = ConfirmPrevState.SelectBusinessType
                )
              }

              SelectBusinessTypeOutput.SelectedBusiness -> {
                // The individual path submits the owner's KYC data only and the business path the
                // full KYB data; SubmitLoadingWorkflow reads shouldSubmitKycDataOnly to choose.
                state = CollectingKybInformation(currentState.onboardingSettings.copy(shouldSubmitKycDataOnly = false))
              }

              SelectBusinessTypeOutput.BackFromSelectBusinessType -> {
                // When KYC requirements are already met, initialStateFromProps started the flow
                // here with no IDV screen before it, so Back cancels the whole flow; otherwise
                // Back reopens IDV collection.
                val kycRequirementsMet =
                  currentState.onboardingSettings.kycRequirements.areKycRequirementsMet()
                if (kycRequirementsMet) {
                  setOutput(Cancelled)
                } else {
                  state = CollectingIdvInformation(
                    onboardingSettings = currentState.onboardingSettings,
                    entryPoint = CollectingIdvInfoProps.EntryPoint.Back
                  )
                }
              }
            }
          }
        }
          .asLegacyScreen()
          .toPosLayer(PosLayering.SHEET)
      }

      is CollectingKybInformation -> {
        // Requires kybOnboardingData and the KYC ownerAddress to be non-null, and the !! throws
        // otherwise. initialState and screenData let a return from confirmation resume on a
        // specific KYB screen.
        context.renderChild(
          collectingKybInfoWorkflow.get(),
          KybProps(
            kybOnboardingData = renderState.onboardingSettings.kybOnboardingData!!,
            personalAddress = renderState.onboardingSettings.kycOnboardingData.ownerAddress!!,
            initialState = renderState.initialState,
            screenData = renderState.screenData
          )
        ) {
          action {
            val currentState = state as? CollectingKybInformation ?: return@action
            when (it) {
              is KybOutput.GoToConfirm -> {
                // Stores the KYB data edited by the child into the settings. It also records
                // prevState and screenData so confirmation's Back can reopen the matching KYB
                // screen with its data.
                state = ConfirmInformation(
                  onboardingSettings = currentState.onboardingSettings.copy(
                    kybOnboardingData = it.kybOnboardingData
                  ),
                  prevState = it.prevState,
                  kybScreenData = it.screenData
                )
              }

              is KybOutput.BackFromKybFlow -> {
                // Going back keeps the partly entered KYB data and preselects BUSINESS, because
                // this path was reached through the business choice.
                state = SelectBusinessType(
                  onboardingSettings = currentState.onboardingSettings.copy(
                    kybOnboardingData = it.kybOnboardingData
                  ),
                  initialSelection = BusinessType.BUSINESS
                )
              }
            }
          }
        }.mapToPosLayers()
      }

      is ConfirmInformation -> {
        context.renderChild(
          confirmationWorkflow.get(),
          ConfirmationProps(
            kybData = renderState.onboardingSettings.kybOnboardingData!!,
            screenData = renderState.kybScreenData
          )
        ) {
          action {
            // The guard is needed because prevState and kybScreenData come from the current
            // ConfirmInformation state.
            val currentState = state as? ConfirmInformation ?: return@action
            state = when (it) {
              ConfirmationOutput.NextFromConfirmation -> {
                SubmitInformation(
                  onboardingSettings = currentState.onboardingSettings
                )
              }
              is ConfirmationOutput.BackFromConfirmation -> {
                // Maps where confirmation was entered from to where Back resumes. For example,
                // prevState SelectEntity gives CollectingKybInformation starting at
                // KybScreenState.SelectEntity with the saved kybScreenData. SelectBusinessType
                // returns to the type picker with INDIVIDUAL preselected.
                when (currentState.prevState) {
                  ConfirmPrevState.SelectBusinessType -> {
                    SelectBusinessType(
                      onboardingSettings = currentState.onboardingSettings,
                      initialSelection = BusinessType.INDIVIDUAL
                    )
                  }

                  ConfirmPrevState.BusinessManagement -> {
                    CollectingKybInformation(
                      onboardingSettings = currentState.onboardingSettings,
                      initialState = KybState.KybScreenState.BusinessManagement,
                      screenData = currentState.kybScreenData
                    )
                  }

                  ConfirmPrevState.SelectEntity -> {
                    CollectingKybInformation(
                      onboardingSettings = currentState.onboardingSettings,
                      initialState = KybState.KybScreenState.SelectEntity,
                      screenData = currentState.kybScreenData
                    )
                  }

                  ConfirmPrevState.BusinessManagerBeneficialOwner -> {
                    CollectingKybInformation(
                      onboardingSettings = currentState.onboardingSettings,
                      initialState = KybState.KybScreenState.BusinessManagerBeneficialOwner,
                      screenData = currentState.kybScreenData
                    )
                  }
                }
              }
            }
          }
        }
          .asLegacyScreen()
          .toPosLayer(PosLayering.SHEET)
      }
      is SubmitInformation -> {
        // The current settings, including shouldSubmitKycDataOnly set by the business-type choice,
        // are passed straight through as the submit child's props.
        context.renderChild(
          submitWorkflow.get(),
          renderState.onboardingSettings,
        ) {
          // No state guard is needed because each output only emits a final result and reads no
          // state.
          action {
            when (it) {
              SubmitOutput.VerificationFailure -> {
                setOutput(TryAuthLater)
              }
              SubmitOutput.VerificationSuccess -> {
                setOutput(Approved)
              }
            }
          }
        }.mapToPosLayers()
      }
    }
  }

  /**
   * Serializes the whole state so that initialState can restore it through toParcelable after
   * process death.
   */
  override fun snapshotState(state: OnboardingAuthState): Snapshot {
    return state.toSnapshot()
  }

  private fun initialStateFromProps(props: OnboardingAuthProps): OnboardingAuthState {
    // Maps the props' settings to a first state. AuthPassedSuccessfully, VerificationFailure and
    // VerificationInProgress throw IllegalStateException, so callers must not start this workflow
    // with them. Settings that need verification start at the business-type picker if KYC
    // requirements are already met, and at IDV collection otherwise.
    return when (val settings = props.onboardingAuthSettings) {
      AuthPassedSuccessfully -> {
        error("AuthPassedSuccessfully idv state should never enter into this workflow")
      }
      is RequiresAuthVerification -> {
        if (settings.kycRequirements.areKycRequirementsMet()) {
          SelectBusinessType(onboardingSettings = settings)
        } else {
          CollectingIdvInformation(onboardingSettings = settings)
        }
      }
      // These three failure settings skip data collection and open the rejection sheet, which ends
      // with TryAuthLater.
      GenericFailure,
      IneligibleUser,
      MissingOwnerName -> ShowingIdvRejection
      VerificationFailure,
      VerificationInProgress -> error("Ineligible state for this flow.")
    }
  }

  // The main screen goes to the sheet layer; a modal, if present, goes to the dialog layer.
  private fun Map<MainAndModal, Screen<*, *>>.mapToPosLayers(): Map<PosLayering, Screen<*, *>> {
    // A child map holding only MAIN becomes a single sheet layer. A map holding MAIN and MODAL
    // becomes a partial map with the main screen on the sheet and the modal on the dialog. MAIN
    // must always be present, since get(MAIN)!! throws on a map without it.
    return if (containsKey(MODAL)) {
      PosLayering.Companion.partial(
        PosLayering.SHEET to get(MAIN)!!,
        PosLayering.DIALOG to get(MODAL)!!
      )
    } else {
      get(MAIN)!!.toPosLayer(layer = PosLayering.SHEET)
    }
  }
}
