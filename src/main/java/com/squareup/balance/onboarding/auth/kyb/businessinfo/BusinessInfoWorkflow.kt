/*
 * Runs the business-info step of onboarding by switching between a review child workflow and an
 * edit child workflow. State holds which screen is showing, plus a working copy of the business
 * address and the same-as-personal-address flag, seeded from props. A save from the edit screen
 * replaces that copy and returns to review. Next hands the current copy to the parent, and Back
 * exits without one.
 */
package com.squareup.balance.onboarding.auth.kyb.businessinfo

import com.squareup.balance.onboarding.auth.kyb.businessinfo.BusinessInfoOutput.BackFromBusinessInfo
import com.squareup.balance.onboarding.auth.kyb.businessinfo.BusinessInfoOutput.NextToSelectEntity
import com.squareup.balance.onboarding.auth.kyb.businessinfo.BusinessInfoScreenState.EditBusiness
import com.squareup.balance.onboarding.auth.kyb.businessinfo.BusinessInfoScreenState.ReviewBusiness
import com.squareup.balance.onboarding.auth.kyb.businessinfo.edit.EditBusinessInfoOutput.OnBack
import com.squareup.balance.onboarding.auth.kyb.businessinfo.edit.EditBusinessInfoOutput.OnSave
import com.squareup.balance.onboarding.auth.kyb.businessinfo.edit.EditBusinessInfoProps
import com.squareup.balance.onboarding.auth.kyb.businessinfo.edit.EditBusinessInfoWorkflow
import com.squareup.balance.onboarding.auth.kyb.businessinfo.review.ReviewBusinessInfoOutput
import com.squareup.balance.onboarding.auth.kyb.businessinfo.review.ReviewBusinessInfoProps
import com.squareup.balance.onboarding.auth.kyb.businessinfo.review.ReviewBusinessInfoWorkflow
import com.squareup.workflow.pos.MainAndModal
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.toMainAndModal
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import dagger.Lazy
import javax.inject.Inject

/**
 * The edit workflow is injected through Lazy, so it is only obtained when the edit screen first
 * renders.
 */
internal class BusinessInfoWorkflow @Inject constructor(
  private val reviewBusinessInfoWorkflow: ReviewBusinessInfoWorkflow,
  private val editBusinessInfoWorkflow: Lazy<EditBusinessInfoWorkflow>,
) : StatefulWorkflow<BusinessInfoProps, BusinessInfoState, BusinessInfoOutput, Map<MainAndModal, Screen<*, *>>>() {

  /**
   * Every start shows the review screen. Address and flag are copied from props here once, so
   * saved edits afterwards live only in state.
   */
  override fun initialState(
    props: BusinessInfoProps,
    snapshot: Snapshot?
  ): BusinessInfoState = BusinessInfoState(
    screenState = ReviewBusiness,
    businessAddress = props.businessAddress,
    isPersonalBusinessAddressSame = props.isPersonalBusinessAddressSame
  )

  override fun render(
    renderProps: BusinessInfoProps,
    renderState: BusinessInfoState,
    context: RenderContext
  ): Map<MainAndModal, Screen<*, *>> {
    return when (renderState.screenState) {
      ReviewBusiness -> {
        // The name comes from props but the address from state, so the review screen shows the
        // last saved edit rather than the original props value.
        val reviewBusinessInfoRendering = context.renderChild(
          child = reviewBusinessInfoWorkflow,
          props = ReviewBusinessInfoProps(
            businessName = renderProps.businessName,
            businessAddress = renderState.businessAddress
          )
        ) { output ->
          action {
            when (output) {
              ReviewBusinessInfoOutput.Back -> setOutput(BackFromBusinessInfo)
              // Edit only switches the screen; nothing is emitted to the parent.
              ReviewBusinessInfoOutput.Edit -> state =
                state.copy(screenState = EditBusiness)

              // The values handed on come from state, so after a save they can differ from the
              // props this workflow was started with.
              ReviewBusinessInfoOutput.Next -> setOutput(
                NextToSelectEntity(
                  businessAddress = state.businessAddress,
                  isPersonalBusinessAddressSame = state.isPersonalBusinessAddressSame
                )
              )
            }
          }
        }

        // The review rendering is converted into the legacy main/modal map, while the edit
        // rendering below is returned unchanged.
        reviewBusinessInfoRendering.asLegacyScreen().toMainAndModal()
      }

      EditBusiness -> {
        val editRendering = context.renderChild(
          child = editBusinessInfoWorkflow.get(),
          props = EditBusinessInfoProps(
            businessName = renderProps.businessName,
            businessAddress = renderState.businessAddress,
            personalAddress = renderProps.personalAddress,
            isPersonalBusinessAddressSame = renderState.isPersonalBusinessAddressSame
          )
        ) { output ->
          action {
            state = when (output) {
              // Back from editing discards nothing in state because edits are only applied on
              // save; the previous address and flag stay.
              OnBack -> {
                state.copy(
                  screenState = ReviewBusiness
                )
              }

              is OnSave -> {
                // Saving overwrites both the address and the flag together, then returns to
                // review.
                state.copy(
                  screenState = ReviewBusiness,
                  businessAddress = output.businessAddress,
                  isPersonalBusinessAddressSame = output.isPersonalBusinessAddressSame
                )
              }
            }
          }
        }

        editRendering
      }
    }
  }

  /**
   * Returning no snapshot means the state is not persisted; a restored workflow starts again at
   * review with the props values.
   */
  override fun snapshotState(state: BusinessInfoState): Snapshot? = null
}
