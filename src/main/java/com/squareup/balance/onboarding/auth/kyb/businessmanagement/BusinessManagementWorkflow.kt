/*
 * Drives the business-management step: the initial state is copied from props, and render passes
 * the state and three change handlers to the mapper, then wraps the screen data with back and next
 * handlers. Each change handler swaps the state for a copy with one field replaced, which causes a
 * re-render with the new values. Back emits an output with no data. Next emits the current role,
 * ownership and other-owner values to the parent.
 */
package com.squareup.balance.onboarding.auth.kyb.businessmanagement

import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.text.renderEditText1
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import javax.inject.Inject

/** Workflow for the BusinessManagementScreen. */
class BusinessManagementWorkflow @Inject constructor(
    private val businessManagementMapper: BusinessManagementMapper
) : StatefulWorkflow<
    BusinessManagementProps,
    BusinessManagementState,
    BusinessManagementOutput,
    LayerRendering>() {

    /**
     * The snapshot argument is ignored, so the state is always rebuilt from the props values.
     */
    override fun initialState(
        props: BusinessManagementProps,
        snapshot: Snapshot?
    ): BusinessManagementState {
        // The props field otherOwners is stored in state as otherOwnership, and the next output
        // renames it back to otherOwners.
        return BusinessManagementState(
            significantRole = props.significantRole,
            ownershipPercent = props.ownershipPercent,
            otherOwnership = props.otherOwners
        )
    }

    override fun render(
        renderProps: BusinessManagementProps,
        renderState: BusinessManagementState,
        context: RenderContext
    ): LayerRendering {
        return BusinessManagementScreen(
            businessManagementMapper.mapToScreenData(
                businessName = renderProps.businessName,
                entityType = renderProps.entityType,
                state = renderState,
                onSignificantRoleSelected = context.eventHandler { mainOwnerSignificantRole ->
                    state = state.copy(significantRole = mainOwnerSignificantRole)
                },
                onOtherOwnershipSelected = context.eventHandler { otherOwnership ->
                    state = state.copy(otherOwnership = otherOwnership)
                },
                ownershipPercentWorkflowEditableText = context.renderEditText1(
                    renderState.ownershipPercent
                ) { newOwnershipPercent ->
                    action {
                        // Each edit to the percentage text replaces only that field, so the role
                        // and other-owner choices made earlier are kept.
                        state = state.copy(ownershipPercent = newOwnershipPercent)
                    }
                }
            ),
            context.eventHandler {
                // Going back sends no state, so any choices made on this screen are not passed to
                // the parent.
                setOutput(BusinessManagementOutput.BackFromBusinessManagement)
            },
            context.eventHandler {
                // Inside the action, state is the value when the event is handled, not the
                // renderState from this render pass, so recent edits are included.
                setOutput(
                    BusinessManagementOutput.NextToBusinessManager(
                        significantRole = state.significantRole,
                        ownershipAmount = state.ownershipPercent.toInt(),
                        otherOwners = state.otherOwnership
                    )
                )
            }
        )
    }

    /**
     * Nothing is saved, and initialState ignores its snapshot, so a restore always starts again
     * from props.
     */
    override fun snapshotState(state: BusinessManagementState): Snapshot? {
        return null
    }
}
