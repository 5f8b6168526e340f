/*
 * Runs the business-information flow as a state machine that starts by fetching, and on each
 * render hands the current state to exactly one child workflow whose output action chooses the
 * next state. Data moves from fetch to view as a merchant profile, then from view to edit and from
 * edit to save as business info. A successful save loops back to fetch, so the view always shows
 * freshly loaded data. Any fetch or save failure goes to the error state, where retry fetches
 * again; backing out of view or error emits Unit so the parent can close the flow.
 */
package com.squareup.businessinformation

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.businessinformation.BusinessInformationState.EditingBusinessInformation
import com.squareup.businessinformation.BusinessInformationState.ErrorBusinessInformation
import com.squareup.businessinformation.BusinessInformationState.FetchingBusinessInformation
import com.squareup.businessinformation.BusinessInformationState.SaveBusinessInformation
import com.squareup.businessinformation.BusinessInformationState.ViewingBusinessInformation
import com.squareup.businessinformation.edit.EditBusinessInformationOutput
import com.squareup.businessinformation.edit.EditBusinessInformationOutput.BackFromEditBusinessInformation
import com.squareup.businessinformation.edit.EditBusinessInformationWorkflow
import com.squareup.businessinformation.error.ErrorBusinessInformationWorkflow
import com.squareup.businessinformation.error.ErrorOutput.BackFromError
import com.squareup.businessinformation.error.ErrorOutput.RetryFromError
import com.squareup.businessinformation.fetch.FetchBusinessInformationOutput.ErrorFromFetchBusinessInformation
import com.squareup.businessinformation.fetch.FetchBusinessInformationOutput.SuccessFromFetchBusinessInformation
import com.squareup.businessinformation.fetch.FetchBusinessInformationWorkflow
import com.squareup.businessinformation.save.SaveBusinessInformationWorkflow
import com.squareup.businessinformation.save.SaveOutput.ErrorFromSave
import com.squareup.businessinformation.save.SaveOutput.SuccessFromSave
import com.squareup.businessinformation.view.ViewBusinessInformationOutput.BackFromViewBusinessInformation
import com.squareup.businessinformation.view.ViewBusinessInformationOutput.EditFromViewBusinessInformation
import com.squareup.businessinformation.view.ViewBusinessInformationWorkflow
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.dagger.LoggedInScope
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.renderChild
import javax.inject.Inject

/**
 * Top level workflow for business information flow. Each state is delegated to the
 * individual child workflow for fetch/view/edit/save/error.
 */
@ContributesBinding(LoggedInScope::class, boundType = BusinessInformationWorkflow::class)
class RealBusinessInformationWorkflow @Inject constructor(
  private val fetchBusinessInformationWorkflow: FetchBusinessInformationWorkflow,
  private val viewBusinessInformationWorkflow: ViewBusinessInformationWorkflow,
  private val editBusinessInformationWorkflow: EditBusinessInformationWorkflow,
  private val saveBusinessInformationWorkflow: SaveBusinessInformationWorkflow,
  private val errorBusinessInformationWorkflow: ErrorBusinessInformationWorkflow
) : StatefulWorkflow<Unit, BusinessInformationState, Unit, Map<PosLayering, Screen<*, *>>>(),
  BusinessInformationWorkflow {

  /**
   * The snapshot is ignored and the flow always begins by loading, so a restored workflow fetches
   * again instead of reusing earlier data.
   */
  override fun initialState(
    props: Unit,
    snapshot: Snapshot?
  ): BusinessInformationState = BusinessInformationState.FetchingBusinessInformation

  override fun render(
    renderProps: Unit,
    renderState: BusinessInformationState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // Because this when is the return expression, it must cover every state, so a new state needs
    // its own branch here before the code compiles.
    return when (renderState) {
      BusinessInformationState.FetchingBusinessInformation -> {
        val rendering =
          context.renderChild(fetchBusinessInformationWorkflow) { output ->
            when (output) {
              is SuccessFromFetchBusinessInformation -> action {
                // Only this state carries the merchant profile, so the view child can show nothing
                // until a fetch has succeeded.
                state = ViewingBusinessInformation(output.merchantProfile)
              }
              ErrorFromFetchBusinessInformation -> action {
                state = ErrorBusinessInformation
              }
            }
          }
        // The child rendering becomes a legacy screen on the BODY layer, giving a one-entry map;
        // every branch does this except editing.
        rendering.asLegacyScreen().toPosLayer(PosLayering.BODY)
      }
      is ViewingBusinessInformation -> {
        val rendering =
          context.renderChild(
              viewBusinessInformationWorkflow, renderState.merchantProfile
          ) { output ->
            when (output) {
              BackFromViewBusinessInformation -> action {
                // Leaving from view finishes the whole flow by emitting Unit, and the state is
                // left unchanged.
                setOutput(Unit)
              }
              is EditFromViewBusinessInformation -> action {
                state = EditingBusinessInformation(output.businessInfo)
              }
            }
          }
        rendering.asLegacyScreen().toPosLayer(PosLayering.BODY)
      }
      is EditingBusinessInformation -> {
        // The edit workflow already renders its own layers.
        context.renderChild(editBusinessInformationWorkflow, renderState.businessInfo) { output ->
          when (output) {
            is EditBusinessInformationOutput.SaveFromEditBusinessInformation -> action {
              // Only the edited info moves into save, and the profile held by viewing is dropped,
              // so after saving the data must be fetched again.
              state = SaveBusinessInformation(output.businessInfo)
            }
            BackFromEditBusinessInformation -> action {
              // The editing state holds business info but not the merchant profile that viewing
              // needs, so going back reloads the data instead of returning straight to view.
              state = FetchingBusinessInformation
            }
          }
        }
      }
      is SaveBusinessInformation -> {
        val rendering =
          context.renderChild(saveBusinessInformationWorkflow, renderState.businessInfo) { output ->
            when (output) {
              is SuccessFromSave -> action {
                // A save success fetches again, so the view then shows the server's data rather
                // than the local edits.
                state = FetchingBusinessInformation
              }
              is ErrorFromSave -> action {
                // Save and fetch failures share one error state with no payload, so retry from
                // there fetches again and never re-sends the failed save.
                state = ErrorBusinessInformation
              }
            }
          }
        rendering.asLegacyScreen().toPosLayer(PosLayering.BODY)
      }
      ErrorBusinessInformation -> {
        val rendering =
          context.renderChild(errorBusinessInformationWorkflow) { output ->
            when (output) {
              RetryFromError -> action {
                // Retry restarts the whole cycle at fetching, the same state initialState uses.
                state = FetchingBusinessInformation
              }
              BackFromError -> action {
                setOutput(Unit)
              }
            }
          }
        rendering.asLegacyScreen().toPosLayer(PosLayering.BODY)
      }
    }
  }

  /**
   * Returning null saves nothing, which is why initialState can ignore its snapshot and always
   * start at fetching.
   */
  override fun snapshotState(state: BusinessInformationState) = null
}
