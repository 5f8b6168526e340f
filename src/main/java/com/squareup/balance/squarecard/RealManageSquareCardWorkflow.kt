/*
 * Runs the card-management flow: it starts from a restored snapshot or by fetching the card
 * status, turns that status into a state, and renders either a progress screen or one child
 * workflow for that state. The child workflows are checking home, ordering, card home and
 * canceling. Each child's output becomes an action that either moves to another state or emits
 * Finished or SettingsAppletActivated to the parent. Most exits go through
 * finishOrRefetchCardStatus. On small devices it ends the flow, and on larger ones it loops back
 * to a fresh fetch. State is saved and restored as a parcelable snapshot, so every state must
 * survive that round trip.
 */
package com.squareup.balance.squarecard

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.balance.asdefault.StoredBalanceAsDefaultSettings
import com.squareup.balance.core.checking.CheckingRebrand
import com.squareup.balance.core.progressscreen.BizBankProgressScreen
import com.squareup.balance.core.progressscreen.BizBankProgressScreen.ScreenData
import com.squareup.balance.squarecard.cancel.CancelSquareCardOutput
import com.squareup.balance.squarecard.cancel.CancelSquareCardWorkflow
import com.squareup.balance.squarecard.home.SquareCardHomeOutput
import com.squareup.balance.squarecard.home.SquareCardHomeProps
import com.squareup.balance.squarecard.home.SquareCardHomeWorkflow
import com.squareup.balance.squarecard.home.checking.SquareCheckingHomeOutput
import com.squareup.balance.squarecard.home.checking.SquareCheckingHomeWorkflow
import com.squareup.balance.squarecard.impl.R
import com.squareup.balance.squarecard.order.OrderSquareCardOutput
import com.squareup.balance.squarecard.order.OrderSquareCardProps
import com.squareup.balance.squarecard.order.OrderSquareCardWorkflow
import com.squareup.container.PosLayering
import com.squareup.dagger.ActivityScope
import com.squareup.instantdeposit.InstantDepositRunner
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.settings.SettingsAppletGateway
import com.squareup.util.Device
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.LifecycleWorker
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import dagger.Lazy
import io.reactivex.Single
import javax.inject.Inject

/**
 * Anvil binds this class as the ManageSquareCardWorkflow implementation in the activity scope.
 */
@ContributesBinding(scope = ActivityScope::class, boundType = ManageSquareCardWorkflow::class)
internal class RealManageSquareCardWorkflow
/**
 * The child workflows are wrapped in dagger Lazy, so each child is built only on the first get()
 * in render, once its state is reached.
 */
@Inject constructor(
  private val settings: AccountStatusSettings,
  private val device: Device,
  private val analytics: ManageSquareCardAnalytics,
  private val features: Features,
  private val settingsAppletGateway: SettingsAppletGateway,
  private val cardDataRequester: SquareCardDataRequester,
  private val instantDepositRunner: InstantDepositRunner,
  private val homeCheckingWorkflow: Lazy<SquareCheckingHomeWorkflow>,
  private val homeWorkflow: Lazy<SquareCardHomeWorkflow>,
  private val cancelSquareCardWorkflow: Lazy<CancelSquareCardWorkflow>,
  private val orderSquareCardWorkflow: Lazy<OrderSquareCardWorkflow>,
  internal val storedBalanceAsDefaultSettings: StoredBalanceAsDefaultSettings,
  private val checkingRebrand: CheckingRebrand
) : StatefulWorkflow<Unit, ManageSquareCardState, ManageSquareCardOutput,
    Map<PosLayering, Screen<*, *>>>(), ManageSquareCardWorkflow {

  // A single shared worker instance, so keeping it running across renders of the failure state
  // starts it once and logs the unavailable screen once per entry into that state.
  private val logCardInfoUnavailable =
    object : LifecycleWorker() {
      override fun onStarted() {
        analytics.logSquareCardInformationUnavailableScreen()
      }
    }

  override fun initialState(
    props: Unit,
    snapshot: Snapshot?
  ): ManageSquareCardState {
    // A saved snapshot takes priority. Only when there is none does the flow begin by fetching the
    // card status.
    return snapshot?.toParcelable<ManageSquareCardState>()
      ?: ManageSquareCardState.FetchingCardStatus()
  }

  override fun render(
    renderProps: Unit,
    renderState: ManageSquareCardState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    return when (renderState) {
      is ManageSquareCardState.FetchingCardStatus -> {
        // The fetch result replaces the whole state. That state change stops this worker, and the
        // next render shows the matching screen or child.
        context.runningWorker(fetchCardStatus(renderState.refreshBalance).asWorker()) { cardStatus ->
          action {
            state = cardStatus
          }
        }
        return PosLayering.bodyScreen(
          BizBankProgressScreen(
            data =
              ScreenData.Loading(message = R.string.fetching_card_details_spinner_message),
            onEvent = { event ->
              when (event) {
                BizBankProgressScreen.Event.GoBack -> {
                  // Backing out of the loading spinner ends the whole flow instead of waiting for
                  // the fetch.
                  context.actionSink.send(finish())
                }
                else -> throw IllegalStateException("Unexpected event $event")
              }
            }
          ).asLegacyScreen()
        )
      }
      is ManageSquareCardState.FetchingCardStatusFailure -> {
        // Runs only while the failure screen is shown, so the analytics event is tied to that
        // screen being visible.
        context.runningWorker(logCardInfoUnavailable)

        return PosLayering.bodyScreen(
          BizBankProgressScreen(
            data =
              ScreenData.Failed(
                title = ResourceString(R.string.order_card_fetching_info_error_title),
                message = ResourceString(R.string.order_card_fetching_info_error_message),
                primaryButtonText = com.squareup.common.strings.R.string.okay
              ),
            onEvent = { event ->
              when (event) {
                is BizBankProgressScreen.Event.PrimaryAction -> {
                  // The Okay button either leaves or retries, depending on device size, through
                  // the shared helper.
                  context.actionSink.send(finishOrRefetchCardStatus())
                }
                is BizBankProgressScreen.Event.GoBack -> {
                  // Back on the failure screen returns to FetchingCardStatus with its default
                  // refresh flag, which starts the fetch worker again.
                  context.actionSink.send(action {
                    state = ManageSquareCardState.FetchingCardStatus()
                  })
                }
                else -> throw IllegalStateException("Unexpected event $event")
              }
            }
          ).asLegacyScreen()
        )
      }
      is ManageSquareCardState.ShowingCheckingHome -> {
        // The checking home gets only the previous card from the Ordering status, not the full
        // status.
        return context.renderChild(
          child = homeCheckingWorkflow.get(),
          props = renderState.cardStatus.previousCard,
        ) { output ->
          when (output) {
            SquareCheckingHomeOutput.BackFromSquareCheckingHome ->
              finish()
            // Ordering from checking home starts at the order flow's first screen, because
            // skipInitialScreen is false.
            SquareCheckingHomeOutput.OrderSquareCard ->
              action { state = ManageSquareCardState.OrderingCard(false) }
          }
        }
      }
      is ManageSquareCardState.OrderingCard -> {
        return context.renderChild(
          child = orderSquareCardWorkflow.get(),
          props = OrderSquareCardProps(renderState.skipInitialScreen),
          handler = { workflowResult ->
            when (workflowResult) {
              // A failed order and backing out both lead to the same place: finish or refetch.
              OrderSquareCardOutput.CardOrderingFailed,
              OrderSquareCardOutput.BackFromOrderSquareCard -> {
                finishOrRefetchCardStatus()
              }
              OrderSquareCardOutput.MissingOwnerName -> {
                // The settings applet opens as soon as this output is handled, and the parent is
                // then told through SettingsAppletActivated.
                activateSettingsApplet()
              }
              OrderSquareCardOutput.CardOrderedSuccessfully -> {
                // The stored-balance settings are refreshed first. Then a fetch with a balance
                // refresh loads the new card, which should now map to Ordered or Activated.
                action {
                  storedBalanceAsDefaultSettings.refresh()
                  state = ManageSquareCardState.FetchingCardStatus(refreshBalance = true)
                }
              }
            }
          }
        )
      }
      is ManageSquareCardState.ShowingCardOrdered -> {
        // For an ordered card, most home options also require isStoredBalance. PIN entry also
        // depends on canSetPin for this card's data under the current features.
        val enterPinEnabled = renderState.cardStatus.isStoredBalance &&
          with(CardDataExtensions) { renderState.cardStatus.cardData.canSetPin(features) }
        val cardFreezeToggle = renderState.cardStatus.isStoredBalance &&
          features.isEnabled(Features.Feature.BIZBANK_CARD_FREEZE_TOGGLE)
        // Notification preferences depend only on the feature flag, not on isStoredBalance.
        val showNotificationPreferences = features.isEnabled(
          Features.Feature.BIZBANK_SHOW_NOTIFICATION_PREFERENCES
        )
        val showBillingAddress = renderState.cardStatus.isStoredBalance &&
          features.isEnabled(Features.Feature.BIZBANK_SHOW_BILLING_ADDRESS)
        val googlePay = renderState.cardStatus.isStoredBalance &&
          features.isEnabled(Features.Feature.BIZBANK_GOOGLE_PAY)
        val showSquareCardPan = renderState.cardStatus.isStoredBalance &&
          features.isEnabled(Features.Feature.BIZBANK_SHOW_SQUARE_CARD_PAN)
        // The SquareCardHomeProps arguments are positional, so their order must match the
        // constructor: card, stored balance, PAN, freeze, PIN, notifications, Google Pay, billing
        // address.
        return context.renderChild(
          child = homeWorkflow.get(),
          props = SquareCardHomeProps(
            renderState.cardStatus.cardData,
            renderState.cardStatus.isStoredBalance,
            showSquareCardPan,
            cardFreezeToggle,
            enterPinEnabled,
            showNotificationPreferences,
            googlePay,
            showBillingAddress
          ),
          handler = { workflowResult ->
            logOrderedAnalytics(workflowResult)

            when (workflowResult) {
              // logOrderedAnalytics has already run for this output before the returned action is
              // applied.
              SquareCardHomeOutput.Back -> finishOrRefetchCardStatus()
              is SquareCardHomeOutput.ReportProblem -> {
                // The cast is checked when the action is applied. If the state has changed by
                // then, nothing happens. The reported card replaces cardData, so the cancel flow
                // works on the card the home screen sent.
                action {
                  (state as? ManageSquareCardState.ShowingCardOrdered)?.let { cardOrdered ->
                    state = ManageSquareCardState.CancelingOrderedCard(
                      cardOrdered.cardStatus.copy(cardData = workflowResult.card)
                    )
                  }
                }
              }
              SquareCardHomeOutput.FetchCardStatus -> {
                action {
                  // The account status is refreshed before the refetch. The fetch also refreshes
                  // the balance because the flag is true.
                  refreshAccountStatusResponse()
                  state = ManageSquareCardState.FetchingCardStatus(true)
                }
              }
            }
          }
        )
      }
      is ManageSquareCardState.ShowingCardActivated -> {
        // For an activated card, the options depend only on feature flags. PIN uses a different
        // flag from the ordered branch.
        val showSquareCardPan = features.isEnabled(Features.Feature.BIZBANK_SHOW_SQUARE_CARD_PAN)
        val enterPinEnabled = features.isEnabled(Features.Feature.BIZBANK_SQUARE_CARD_SHOW_RESET_PIN)
        val cardFreezeToggle = features.isEnabled(Features.Feature.BIZBANK_CARD_FREEZE_TOGGLE)
        val showNotificationPreferences = features.isEnabled(
          Features.Feature.BIZBANK_SHOW_NOTIFICATION_PREFERENCES
        )
        val showBillingAddress =
          features.isEnabled(Features.Feature.BIZBANK_SHOW_BILLING_ADDRESS)
        val googlePay = features.isEnabled(Features.Feature.BIZBANK_GOOGLE_PAY)

        // isStoredBalance is always passed as true here, whatever the activated status holds.
        return context.renderChild(
          child = homeWorkflow.get(),
          props = SquareCardHomeProps(
            renderState.cardStatus.cardData,
            true,
            showSquareCardPan,
            cardFreezeToggle,
            enterPinEnabled,
            showNotificationPreferences,
            googlePay,
            showBillingAddress
          )
        ) { workflowResult ->
          when (workflowResult) {
            SquareCardHomeOutput.Back -> finishOrRefetchCardStatus()
            is SquareCardHomeOutput.ReportProblem -> {
              action {
                (state as? ManageSquareCardState.ShowingCardActivated)?.let { cardActivated ->
                  state = ManageSquareCardState.CancelingActivatedCard(
                    cardActivated.cardStatus.copy(cardData = workflowResult.card)
                  )
                }
              }
            }
            SquareCardHomeOutput.FetchCardStatus -> {
              // The activated home must never emit FetchCardStatus. If it does, this branch throws
              // instead of ignoring it.
              error("Result not allowed for this state.")
            }
          }
        }
      }
      is ManageSquareCardState.CancelingActivatedCard -> {
        // A different key from the ordered branch, so the two cancel paths run as separate child
        // instances even though they use the same child workflow.
        return context.renderChild(
          child = cancelSquareCardWorkflow.get(),
          props = renderState.cardStatus.cardData,
          key = "activated",
          handler = { workflowResult ->
            when (workflowResult) {
              CancelSquareCardOutput.Back -> {
                // Back from canceling returns to the activated home and keeps the card data the
                // cancel flow started with.
                action {
                  (state as? ManageSquareCardState.CancelingActivatedCard)?.let { cancelingCard ->
                    state = ManageSquareCardState.ShowingCardActivated(cancelingCard.cardStatus)
                  }
                }
              }
              // An error and an abort both leave the cancel flow the same way as Back from the
              // home screen.
              CancelSquareCardOutput.Error -> finishOrRefetchCardStatus()
              CancelSquareCardOutput.Aborted -> finishOrRefetchCardStatus()
              is CancelSquareCardOutput.Canceled -> onCanceledCard(workflowResult)
            }
          }
        )
      }
      is ManageSquareCardState.CancelingOrderedCard -> {
        // This cancel flow was entered from an ordered card, and Back returns to
        // ShowingCardOrdered.
        return context.renderChild(
          child = cancelSquareCardWorkflow.get(),
          props = renderState.cardStatus.cardData,
          key = "ordered",
          handler = { workflowResult ->
            when (workflowResult) {
              CancelSquareCardOutput.Back -> {
                action {
                  (state as? ManageSquareCardState.CancelingOrderedCard)?.let { cancelingOrdered ->
                    state = ManageSquareCardState.ShowingCardOrdered(cancelingOrdered.cardStatus)
                  }
                }
              }
              CancelSquareCardOutput.Error -> finishOrRefetchCardStatus()
              CancelSquareCardOutput.Aborted -> finishOrRefetchCardStatus()
              is CancelSquareCardOutput.Canceled -> onCanceledCard(workflowResult)
            }
          }
        )
      }
    }
  }

  // Only the ordered-card branch calls this. FetchCardStatus logs nothing.
  private fun logOrderedAnalytics(workflowOutput: SquareCardHomeOutput) {
    return when (workflowOutput) {
      SquareCardHomeOutput.Back -> analytics.logActivationCanceledClick()
      is SquareCardHomeOutput.ReportProblem -> analytics.logProblemWithActivatedCardClick()
      else -> {}
    }
  }

  // This must stay consistent with the toParcelable restore in initialState.
  override fun snapshotState(state: ManageSquareCardState) = state.toSnapshot()

  // When refreshBalance is true, the balance summary is requested alongside the status. zip emits
  // only after both succeed, and it keeps only the status.
  private fun fetchCardStatus(refreshBalance: Boolean): Single<ManageSquareCardState> {
    val cardStatus: Single<CardStatus> = if (refreshBalance) {
      Single.zip(
        cardDataRequester.fetchCardStatus(),
        instantDepositRunner.getBalanceSummary(true)
      ) { status, _ -> status }
    } else {
      cardDataRequester.fetchCardStatus()
    }

    // Maps each card status to exactly one state. The when covers Activated, Ordered, Ordering and
    // Failure.
    return cardStatus.map { status ->
      when (status) {
        is CardStatus.Activated -> ManageSquareCardState.ShowingCardActivated(status)
        is CardStatus.Ordered -> ManageSquareCardState.ShowingCardOrdered(status)
        is CardStatus.Ordering -> {
          // An Ordering status shows the checking home only when the rebrand is active and the
          // balance is stored. Otherwise it goes straight into ordering from the first screen.
          return@map if (checkingRebrand.isActive() && status.isStoredBalance) {
            ManageSquareCardState.ShowingCheckingHome(status)
          } else {
            ManageSquareCardState.OrderingCard(false)
          }
        }
        // Failure has no data, so it maps to the failure screen, which offers retry or exit.
        CardStatus.Failure -> ManageSquareCardState.FetchingCardStatusFailure
      }
    }
  }

  private fun onCanceledCard(
    canceled: CancelSquareCardOutput.Canceled
  ): WorkflowAction<Unit, ManageSquareCardState, ManageSquareCardOutput> {
    // This runs when the output is handled, before the returned action is applied, so the account
    // status refresh starts for both kinds of cancellation.
    refreshAccountStatusResponse()
    return when (canceled) {
      CancelSquareCardOutput.Canceled.CanceledSuccess -> finishOrRefetchCardStatus()
      // A cancel with reorder goes straight back into ordering and skips the order flow's first
      // screen.
      CancelSquareCardOutput.Canceled.CanceledSuccessWithReorder -> {
        return action { state = ManageSquareCardState.OrderingCard(skipInitialScreen = true) }
      }
    }
  }

  internal fun refreshAccountStatusResponse() {
    // Delegates to AccountStatusSettings.refresh(). It is called both after a cancellation and
    // before the home screen's status refetch.
    settings.refresh()
  }

  internal fun finishOrRefetchCardStatus():
    WorkflowAction<Unit, ManageSquareCardState, ManageSquareCardOutput> {
    // On a phone, or in portrait under 10 inches, the flow ends. Larger screens stay in the flow
    // and reload the status with a balance refresh, so leaving the ordering flow on a tablet shows
    // the refreshed card state.
    return if (device.isPhoneOrPortraitLessThan10Inches()) {
      finish()
    } else {
      action {
        state = ManageSquareCardState.FetchingCardStatus(refreshBalance = true)
      }
    }
  }

  private fun activateSettingsApplet():
    WorkflowAction<Unit, ManageSquareCardState, ManageSquareCardOutput> {
    // The gateway is activated when this action is created, which happens in the output handler,
    // not when the action is applied.
    settingsAppletGateway.activate()
    return action { setOutput(ManageSquareCardOutput.SettingsAppletActivated) }
  }

  internal fun finish():
    WorkflowAction<Unit, ManageSquareCardState, ManageSquareCardOutput> {
    // Emits Finished without changing state. The parent decides what happens when this flow ends.
    return action { setOutput(ManageSquareCardOutput.Finished) }
  }
}
