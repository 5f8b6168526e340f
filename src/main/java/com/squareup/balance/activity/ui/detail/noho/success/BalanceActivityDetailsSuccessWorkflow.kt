/*
 * Shows the detail screen for one balance activity and moves between three states as the user
 * acts. Picking personal or business enters UpdatingDetailsCategory. That state runs a repository
 * worker and shows the requested expense type while the worker runs, then returns to
 * DisplayingBalanceActivityData. Tapping a community reward enters DisplayingCommunityReward,
 * which stacks the rewards child as a dialog over the same details screen until the child emits
 * output. Back sends Unit as output, and each state is saved in a snapshot so a restore resumes in
 * that state.
 */
package com.squareup.balance.activity.ui.detail.noho.success

import com.squareup.balance.activity.data.v1.BalanceActivityDetails
import com.squareup.balance.activity.data.v1.BalanceActivityDetails.ActivityDetailsData
import com.squareup.balance.activity.data.v1.BalanceActivityDetailsRepository
import com.squareup.balance.activity.ui.detail.noho.BalanceActivityDetailsScreenMapper
import com.squareup.balance.activity.ui.detail.noho.rewards.RewardsProps
import com.squareup.balance.activity.ui.detail.noho.rewards.RewardsWorkflow
import com.squareup.balance.activity.ui.detail.noho.success.BalanceActivityDetailsSuccessState.DisplayingBalanceActivityData
import com.squareup.balance.activity.ui.detail.noho.success.BalanceActivityDetailsSuccessState.DisplayingCommunityReward
import com.squareup.balance.activity.ui.detail.noho.success.BalanceActivityDetailsSuccessState.UpdatingDetailsCategory
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.protos.bizbank.UnifiedActivity
import com.squareup.protos.bizbank.UnifiedActivityDetails
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Sink
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject

/**
 * Workflow responsible for maintaining internal state for the detail success screen. Relies
 * on the [BalanceActivityDetailsScreenMapper] to convert [BalanceActivityDetails] data into
 * [BalanceActivityDetailsSuccessScreen] UI models.
 */
class BalanceActivityDetailsSuccessWorkflow @Inject constructor(
  private val mapper: BalanceActivityDetailsScreenMapper,
  private val detailsRepository: BalanceActivityDetailsRepository,
  private val rewardsWorkflow: RewardsWorkflow
) : StatefulWorkflow<ActivityDetailsData, BalanceActivityDetailsSuccessState, Unit, Map<PosLayering, Screen<*, *>>>() {
  /**
   * A restored snapshot takes priority over the props. Only when there is no snapshot, or it holds
   * no state, does the workflow start by displaying props.unifiedActivityDetails.
   */
  override fun initialState(
    props: ActivityDetailsData,
    snapshot: Snapshot?
  ): BalanceActivityDetailsSuccessState {
    // After a restore, the details come from the saved state, while the activity itself is still
    // read from renderProps on every render.
    return snapshot?.toParcelable<BalanceActivityDetailsSuccessState>()
      ?: DisplayingBalanceActivityData(props.unifiedActivityDetails)
  }

  override fun render(
    renderProps: ActivityDetailsData,
    renderState: BalanceActivityDetailsSuccessState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // Every screen callback sends its Action through this sink, so each user event becomes a state
    // change handled by Action.apply.
    val sink = context.actionSink
    return when (renderState) {
      is DisplayingBalanceActivityData -> {
        balanceActivityDetailScreen(
            displayError = renderState.displayError,
            isUpdatingCategories = false,
            activity = renderProps.unifiedActivity,
            details = renderState.details,
            sink = sink
        )
            .asLegacyScreen()
            .toPosLayer(PosLayering.BODY)
      }

      is UpdatingDetailsCategory -> {
        // The worker runs only while this state is rendered. Its result sets an error flag when
        // the repository's is_personal_expense differs from the request. For example, a request
        // for personal (true) that comes back false gives displayError = true, and a matching
        // result gives false.
        context.runningWorker(
            updateCategory(
                ActivityDetailsData(
                    renderProps.unifiedActivity,
                    renderState.details
                ),
                renderState.isPersonal
            )
        ) { details ->
          Action.DisplayDetailsData(
              details.unifiedActivityDetails,
              details.unifiedActivityDetails.is_personal_expense != renderState.isPersonal
          )
        }

        // The screen shows the requested expense type before the repository confirms it, with
        // isUpdatingCategories set and no error.
        balanceActivityDetailScreen(
            displayError = false,
            isUpdatingCategories = true,
            activity = renderProps.unifiedActivity,
            details = pendingExpenseTypeChangeDetails(
                renderState.details,
                renderState.isPersonal
            ),
            sink = sink
        )
            .asLegacyScreen()
            .toPosLayer(PosLayering.BODY)
      }

      is DisplayingCommunityReward -> {
        // This screen is not given a layer here. It becomes the base beneath the rewards dialog.
        val detailsScreen = balanceActivityDetailScreen(
            displayError = false,
            isUpdatingCategories = false,
            activity = renderProps.unifiedActivity,
            details = renderState.details,
            sink = sink
        )

        // The child's output value is ignored. Any output closes the dialog by returning to the
        // display state with the same details and no error.
        val rewardsDialog =
          context.renderChild(
              rewardsWorkflow,
              RewardsProps(
                  details = renderState.details,
                  modifier = renderState.modifier
              )
          ) {
            Action.DisplayDetailsData(
                renderState.details,
                false
            )
          }
        // The details screen stays visible under the rewards dialog in one dialog stack.
        PosLayering.dialogStack(detailsScreen.asLegacyScreen(), dialog = rewardsDialog.asLegacyScreen())
      }
    }
  }

  /**
   * Parcels the whole state, which is read back by toParcelable in initialState.
   */
  override fun snapshotState(state: BalanceActivityDetailsSuccessState): Snapshot =
    state.toSnapshot()

  /**
   * Most details are set via the the Repository layer. But some user interaction updates can be
   * made locally that haven't propgated through the repository layer yet, so we assume the value
   * and convert the details object.
   */
  private fun pendingExpenseTypeChangeDetails(
    details: UnifiedActivityDetails,
    isPersonal: Boolean
  ): UnifiedActivityDetails {
    // Returns a new message that differs only in is_personal_expense. The details held in state
    // are left as they were.
    return details.newBuilder()
        .is_personal_expense(isPersonal)
        .build()
  }

  /**
   * Chooses the repository call by isPersonal. Both calls receive the activity and details
   * together, and the worker emits the updated ActivityDetailsData.
   */
  private fun updateCategory(
    details: ActivityDetailsData,
    isPersonal: Boolean
  ): Worker<ActivityDetailsData> {
    return if (isPersonal) {
      detailsRepository.updateCategoryToPersonal(details)
          .asWorker<ActivityDetailsData>()
    } else {
      detailsRepository.updateCategoryToBusiness(details)
          .asWorker<ActivityDetailsData>()
    }
  }

  /**
   * Each callback captures the details passed in here. In UpdatingDetailsCategory those are the
   * pending copy, so an action sent from that screen carries the requested expense type.
   * onErrorDisplayed clears the error flag but keeps the details.
   */
  private fun balanceActivityDetailScreen(
    displayError: Boolean,
    isUpdatingCategories: Boolean,
    activity: UnifiedActivity,
    details: UnifiedActivityDetails,
    sink: Sink<Action>
  ) = BalanceActivityDetailsSuccessScreen(
      title = mapper.actionBarTitle(activity),
      merchantImage = mapper.merchantImage(activity),
      amount = mapper.amount(activity),
      mainDescription = mapper.mainDescription(activity),
      itemizedDescriptions = mapper.itemizedDescriptions(activity, details),
      footnoteMessage = mapper.footnoteMessage(activity),
      expenseType = mapper.expenseType(activity, details),
      displayExpenseTypeError = displayError,
      isUpdatingCategories = isUpdatingCategories,
      onErrorDisplayed = { sink.send(Action.DisplayDetailsData(details, false)) },
      onPersonalExpenseTypeSelected = { sink.send(Action.UpdateDetailCategory(details, true)) },
      onBusinessExpenseTypeSelected = { sink.send(Action.UpdateDetailCategory(details, false)) },
      onBack = { sink.send(Action.GoBack) },
      onCommunityRewardTapped = { modifier ->
        sink.send(Action.DisplayCommunityReward(details, modifier))
      }
  )

  /**
   * Each action except GoBack replaces the state entirely with the details it carries, so the last
   * action sent decides what renders next.
   */
  private sealed class Action : WorkflowAction<ActivityDetailsData, BalanceActivityDetailsSuccessState, Unit>() {
    object GoBack : Action()

    data class DisplayDetailsData(
      val details: UnifiedActivityDetails,
      val displayError: Boolean
    ) : Action()

    data class UpdateDetailCategory(
      val details: UnifiedActivityDetails,
      val isPersonal: Boolean
    ) : Action()

    data class DisplayCommunityReward(
      val details: UnifiedActivityDetails,
      val modifier: UnifiedActivityDetails.Modifier
    ) : Action()

    override fun Updater.apply() {
      when (this@Action) {
        // GoBack only emits Unit to the parent and leaves the state as it is.
        GoBack -> setOutput(Unit)
        is DisplayDetailsData -> setState(DisplayingBalanceActivityData(details, displayError))
        is UpdateDetailCategory -> setState(UpdatingDetailsCategory(details, isPersonal))
        is DisplayCommunityReward -> setState(DisplayingCommunityReward(details, modifier))
      }
    }
  }
}
