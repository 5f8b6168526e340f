/*
 * Steps a user through the KYB business screens: business info, entity type, business management,
 * then business manager and beneficial owner. Each step is drawn by a lazily obtained child
 * workflow, chosen by the current screen state. Each child output does one of two things. It can
 * fold the entered values into the KYB data or screen data and move to another screen. Or it can
 * hand the data to the parent as an output, either to leave the flow or to go to confirmation.
 * State comes from a saved snapshot when there is one, otherwise from the props, and it is written
 * back to snapshots in the same parcelable form.
 */
package com.squareup.balance.onboarding.auth.kyb

import com.squareup.address.Address
import com.squareup.balance.onboarding.auth.ConfirmPrevState
import com.squareup.balance.onboarding.auth.confirmation.ConfirmationWorkflow
import com.squareup.balance.onboarding.auth.kyb.KybState.KybScreenState
import com.squareup.balance.onboarding.auth.kyb.businessinfo.BusinessInfoOutput
import com.squareup.balance.onboarding.auth.kyb.businessinfo.BusinessInfoProps
import com.squareup.balance.onboarding.auth.kyb.businessinfo.BusinessInfoWorkflow
import com.squareup.balance.onboarding.auth.kyb.businessmanagement.BusinessManagementOutput
import com.squareup.balance.onboarding.auth.kyb.businessmanagement.BusinessManagementProps
import com.squareup.balance.onboarding.auth.kyb.businessmanagement.BusinessManagementWorkflow
import com.squareup.balance.onboarding.auth.kyb.businessmanager.BusinessManagerBeneficialOwnerOutput
import com.squareup.balance.onboarding.auth.kyb.businessmanager.BusinessManagerBeneficialOwnerProps
import com.squareup.balance.onboarding.auth.kyb.businessmanager.BusinessManagerBeneficialOwnerWorkflow
import com.squareup.balance.onboarding.auth.kyb.entity.EntityType
import com.squareup.balance.onboarding.auth.kyb.entity.EntityTypeOutput
import com.squareup.balance.onboarding.auth.kyb.entity.EntityTypeProps
import com.squareup.balance.onboarding.auth.kyb.entity.EntityTypeWorkflow
import com.squareup.balance.onboarding.auth.submit.SubmitWorkflow
import com.squareup.protos.bbqualifier.KybBusinessType
import com.squareup.user.MerchantCountryCodeProvider
import com.squareup.workflow.pos.MainAndModal
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow.pos.toMainAndModal
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import dagger.Lazy
import javax.inject.Inject

/**
 * Children are injected as Lazy, so each one is created only on its first get() during render, and
 * only for screens that are actually reached.
 */
internal class KybWorkflow @Inject constructor(
  private val businessInfoWorkflow: Lazy<BusinessInfoWorkflow>,
  private val entityTypeWorkflow: Lazy<EntityTypeWorkflow>,
  private val businessManagementWorkflow: Lazy<BusinessManagementWorkflow>,
  private val businessManagerBeneficialOwnerWorkflow: Lazy<BusinessManagerBeneficialOwnerWorkflow>,
  private val confirmationWorkflow: Lazy<ConfirmationWorkflow>,
  private val submitWorkflow: Lazy<SubmitWorkflow>,
  private val countryCodeProvider: MerchantCountryCodeProvider
) : StatefulWorkflow<KybProps, KybState, KybOutput, Map<MainAndModal, Screen<*, *>>>() {

  override fun initialState(
    props: KybProps,
    snapshot: Snapshot?
  ): KybState {
    // Restore from the snapshot when there is one, otherwise start from the props.
    return snapshot?.toParcelable<KybState>()
      ?: props.toState()
  }

  /**
   * Each branch renders exactly one child for the current screen. The entity and business
   * management renderings are wrapped with asLegacyScreen().toMainAndModal() to reach the map
   * type, while the other two children's renderings are returned as they are.
   */
  override fun render(
    renderProps: KybProps,
    renderState: KybState,
    context: RenderContext
  ): Map<MainAndModal, Screen<*, *>> = when (renderState.screenState) {
    KybScreenState.ReviewBusinessInfo -> {
      // legal_name is force-unwrapped here and on the later screens, so any incoming business data
      // must already carry a legal name. A missing business address is shown as Address.EMPTY.
      context.renderChild(
        child = businessInfoWorkflow.get(),
        props = BusinessInfoProps(
          businessName = renderState.kybData.business.legal_name!!,
          businessAddress = renderState.kybData.business.business_address?.let {
            Address.fromGlobalAddress(it)
          } ?: Address.EMPTY,
          personalAddress = renderProps.personalAddress,
          isPersonalBusinessAddressSame = renderState.screenData
            .isPersonalBusinessAddressSame
        ),
        handler = { output ->
          action {
            // Next saves the edited business address, tagged with the merchant's country code, and
            // the same-as-personal flag, then moves to entity selection.
            when (output) {
              // Going back from the first screen ends this flow, handing the parent the KYB data
              // as it stands, including any values saved on later steps.
              BusinessInfoOutput.BackFromBusinessInfo -> {
                setOutput(KybOutput.BackFromKybFlow(state.kybData))
              }
              is BusinessInfoOutput.NextToSelectEntity ->
                setState(
                  state.copy(
                    kybData = state.kybData.updateBusinessAddress(
                      output.businessAddress,
                      countryCodeProvider.countryCode
                    ),
                    screenData = state.screenData
                      .updatePersonalBusinessAddressSame(output.isPersonalBusinessAddressSame)
                  ).updateState(KybScreenState.SelectEntity)
                )
            }
          }
        }
      )
    }

    KybScreenState.SelectEntity -> {
      // The entity is preselected only when the stored business type maps to one. A missing
      // identification number is passed as an empty string.
      context.renderChild(
        child = entityTypeWorkflow.get(),
        props = EntityTypeProps(
          entityType = renderState.kybData.business.business_type?.toEntityType(),
          employeeId = renderState.kybData.business
            .business_identification_number ?: ""
        ),
        handler = { output ->
          action {
            when (output) {
              // Back clears the chosen entity type and employee id before returning, so a later
              // visit to this screen starts with nothing selected.
              EntityTypeOutput.BackFromEntityType ->
                setState(
                  state.copy(
                    kybData = state.kybData.updateEntityType(
                      entityType = null,
                      employeeId = ""
                    )
                  ).updateState(KybScreenState.ReviewBusinessInfo)
                )
              is EntityTypeOutput.NextToBusinessManagement -> {
                val entityType = output.selectedEntity
                // A publicly traded company skips both ownership screens and goes straight to
                // confirmation, with SelectEntity recorded as the previous step. The chosen type
                // is saved only in that output, not in this workflow's state.
                if (entityType == EntityType.PUBLICLY_TRADED_COMPANY) {
                  setOutput(
                    KybOutput.GoToConfirm(
                      kybOnboardingData = state.kybData.updateEntityType(
                        entityType = output.selectedEntity.toKybBusinessType(),
                        employeeId = output.employeeId
                      ),
                      prevState = ConfirmPrevState.SelectEntity,
                      screenData = state.screenData
                    )
                  )
                } else {
                  // Every other entity type is saved to state, and the flow continues to business
                  // management.
                  setState(
                    state.copy(
                      kybData = state.kybData.updateEntityType(
                        entityType = output.selectedEntity.toKybBusinessType(),
                        employeeId = output.employeeId
                      )
                    ).updateState(KybScreenState.BusinessManagement)
                  )
                }
              }
            }
          }
        }
      )
        .asLegacyScreen()
        .toMainAndModal()
    }

    // The stored business type must map to an entity type. A sole proprietorship or unknown type
    // maps to null, and the second !! would then throw. A null ownership amount is shown as an
    // empty field.
    KybScreenState.BusinessManagement ->
      context.renderChild(
        child = businessManagementWorkflow.get(),
        props = BusinessManagementProps(
          businessName = renderState.kybData.business.legal_name!!,
          entityType = renderState.kybData.business.business_type!!.toEntityType()!!,
          significantRole = renderState.screenData.significantRole,
          ownershipPercent = renderState.screenData.ownershipAmount?.toString() ?: "",
          otherOwners = renderState.screenData.otherOwners
        ),
        handler = { output ->
          action {
            when (output) {
              // Unlike going back from entity selection, this back step keeps the saved entity
              // type and employee id.
              BusinessManagementOutput.BackFromBusinessManagement ->
                setState(state.updateState(KybScreenState.SelectEntity))
              is BusinessManagementOutput.NextToBusinessManager ->
                if (output.significantRole && !output.otherOwners) {
                  // A user with a significant role and no other owners has nothing left to enter,
                  // so the answers go straight to confirmation. The updated screen data is carried
                  // only in the output; the workflow's own state is left unchanged.
                  setOutput(
                    KybOutput.GoToConfirm(
                      kybOnboardingData = state.kybData,
                      prevState = ConfirmPrevState.BusinessManagement,
                      screenData = state.screenData
                        .updateBusinessInfoData(
                          significantRole = output.significantRole,
                          ownershipAmount = output.ownershipAmount,
                          otherOwners = output.otherOwners
                        )
                    )
                  )
                } else {
                  // Otherwise, the role, ownership and other-owners answers are stored, and the
                  // manager and beneficial owner screen opens.
                  setState(
                    state.copy(
                      screenData = state.screenData.updateBusinessInfoData(
                        significantRole = output.significantRole,
                        ownershipAmount = output.ownershipAmount,
                        otherOwners = output.otherOwners
                      )
                    ).updateState(KybScreenState.BusinessManagerBeneficialOwner)
                  )
                }
            }
          }
        }
      ).asLegacyScreen()
        .toMainAndModal()
    KybScreenState.BusinessManagerBeneficialOwner -> {
      // The business manager can be edited only when the user did not claim a significant role.
      // ownershipAmount is force-unwrapped below, so it must have been set on the management
      // screen before arriving here.
      context.renderChild(
        child = businessManagerBeneficialOwnerWorkflow.get(),
        props = BusinessManagerBeneficialOwnerProps(
          businessName = renderState.kybData.business.legal_name!!,
          allowEditBusinessManager = !renderState.screenData.significantRole,
          // Other owners are only asked about when the user does not hold a majority stake.
          showBeneficialOwner =
          if (renderState.screenData.ownershipAmount!! <= MAJORITY_OWNERSHIP) {
            // For example, 60 or exactly 75 with otherOwners true shows the beneficial owner
            // section, while 80 hides it whatever otherOwners says.
            renderState.screenData.otherOwners
          } else {
            false
          },
          personas = renderState.kybData.personas
        ),
        handler = { output ->
          action {
            // Next merges the returned personas into the KYB data only inside the confirmation
            // output; the state is not updated.
            when (output) {
              // Back returns to business management with the stored answers intact, so that screen
              // reopens prefilled.
              BusinessManagerBeneficialOwnerOutput.BackFromBusinessManagerBeneficialOwner ->
                setState(state.updateState(KybScreenState.BusinessManagement))
              is BusinessManagerBeneficialOwnerOutput.NextToConfirmation ->
                setOutput(
                  KybOutput.GoToConfirm(
                    kybOnboardingData = state.kybData.updatePersonas(output.personas),
                    prevState = ConfirmPrevState.BusinessManagerBeneficialOwner,
                    screenData = state.screenData
                  )
                )
            }
          }
        }
      )
    }
  }

  /**
   * This must stay symmetric with toParcelable in initialState, which restores the same KybState.
   */
  override fun snapshotState(state: KybState): Snapshot = state.toSnapshot()

  /**
   * The props decide which screen opens first, so a parent can resume the flow partway, for
   * example when returning from confirmation.
   */
  private fun KybProps.toState(): KybState =
    KybState(kybOnboardingData, screenData, initialState)

  // Sole proprietorships and unknown types have no matching entity type.
  private fun KybBusinessType.toEntityType(): EntityType? = when (this) {
    KybBusinessType.LIMITED_LIABILITY_COMPANY -> EntityType.LLC
    KybBusinessType.C_CORPORATION -> EntityType.C_CORP
    KybBusinessType.S_CORPORATION -> EntityType.S_CORP
    KybBusinessType.PARTNERSHIP -> EntityType.PARTNERSHIP
    KybBusinessType.PUBLIC_COMPANY -> EntityType.PUBLICLY_TRADED_COMPANY
    // Returning null here leaves entity selection without a preselected type.
    KybBusinessType.UNKNOWN_KYB_BUSINESS_TYPE,
    KybBusinessType.SOLE_PROPRIETORSHIP -> null
  }

  companion object {
    /**
     * The comparison is inclusive, so an ownership of exactly 75 still counts as not above the
     * threshold.
     */
    const val MAJORITY_OWNERSHIP = 75
  }
}
