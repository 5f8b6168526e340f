/*
 * State machine for linking the debit card. The entry screen moves to LinkingCard, whose worker
 * calls DebitCardSettings; linkResult maps the answer into ShowingResult. ResendingEmail works the
 * same way through resendResult. Both call states show the blank progress screen. ShowingResult
 * either finishes with Unit or, after a failed link, goes back to card entry. State is parceled
 * into the snapshot, so a restored workflow resumes in the same state, and a restored call state
 * starts its call again.
 */
package com.squareup.debitcard

import android.content.res.Resources
import android.os.Parcelable
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.dagger.ActivityScope
import com.squareup.debitcard.DebitCardSettings.LinkCardState
import com.squareup.debitcard.DebitCardSettings.ResendEmailState
import com.squareup.instantdeposit.InstantDepositAnalytics
import com.squareup.protos.client.bills.CardData
import com.squareup.protos.client.instantdeposits.LinkCardRequest
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.util.BrowserLauncher
import com.squareup.vectoricons.R as VectorIconsR
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

/**
 * Links the debit card that instant deposits go to: the seller keys the card in, the card is sent
 * to the server, and the outcome is shown (linked, waiting for the emailed confirmation, or
 * failed). Started with [LinkDebitCardProps.StartWithResendingEmail], it sends the confirmation
 * email again instead. A server that needs a newer app asks for an update.
 */
@ContributesBinding(ActivityScope::class, boundType = LinkDebitCardWorkflow::class)
class RealLinkDebitCardWorkflow @Inject constructor(
  private val res: Resources,
  private val settings: AccountStatusSettings,
  private val analytics: InstantDepositAnalytics,
  private val debitCardSettings: DebitCardSettings,
  private val browserLauncher: BrowserLauncher
) : StatefulWorkflow<LinkDebitCardProps, RealLinkDebitCardWorkflow.State, Unit, Map<PosLayering, Screen<*, *>>>(),
  LinkDebitCardWorkflow {

  /** Where the linking stands. */
  sealed class State : Parcelable {
    /** The seller keys in the card. */
    @Parcelize
    object PreparingToLinkCard : State()

    /** [card] is being sent to the server. */
    @Parcelize
    data class LinkingCard(val card: CardData) : State()

    /** The confirmation email is being sent again. */
    @Parcelize
    object ResendingEmail : State()

    /** The outcome; [linkFailed] offers another card, [requiresUpgrade] asks for an app update. */
    @Parcelize
    data class ShowingResult(
      val linkFailed: Boolean,
      val title: String,
      val message: String,
      val requiresUpgrade: Boolean = false
    ) : State()
  }

  /**
   * A snapshot takes precedence over props, so a restored flow ignores where the props say to
   * start. fromBalanceApplet is not read anywhere in this workflow.
   */
  override fun initialState(
    props: LinkDebitCardProps,
    snapshot: Snapshot?
  ): State = snapshot?.toParcelable()
    ?: when (props) {
      is LinkDebitCardProps.StartWithPrepareToLinkCard -> State.PreparingToLinkCard
      LinkDebitCardProps.StartWithResendingEmail -> State.ResendingEmail
    }

  override fun render(
    renderProps: LinkDebitCardProps,
    renderState: State,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // Read fresh on each render. The value captured while rendering LinkingCard is the one
    // linkResult later reports to analytics.
    val hasLinkedCard = settings.instantDepositsSettings.hasLinkedCard()
    // The only way out of the flow. Emitting Unit makes the runner call its result handler and
    // leave the workflow.
    val finish = { context.actionSink.send(action { setOutput(Unit) }) }

    return when (renderState) {
      State.PreparingToLinkCard -> LinkDebitCardEntryScreen(
        countryCode = settings.merchantLocationSettings.countryCode,
        hasLinkedCard = hasLinkedCard,
        onCancelCardEntryClicked = finish,
        onLinkCardClicked = { card ->
          analytics.tryToLinkCard(hasLinkedCard, inError = false)
          context.actionSink.send(action { state = State.LinkingCard(card) })
        }
      ).asLegacyScreen().toPosLayer(PosLayering.CARD)

      is State.LinkingCard -> {
        // The call starts on the first render in this state and is kept running by later renders
        // in the same state. Moving to ShowingResult stops it.
        context.runningWorker(
          debitCardSettings.linkCard(LinkCardRequest.Builder().card_data(renderState.card).build())
            .asWorker()
        ) { result -> action { state = linkResult(result, hasLinkedCard) } }
        // While the call runs, every action on the progress screen finishes the whole flow; none
        // of them returns to card entry.
        inProgress(finish)
      }

      State.ResendingEmail -> {
        // Same pattern as linking: one resend call per stay in ResendingEmail, answered by
        // resendResult.
        context.runningWorker(debitCardSettings.resendEmail().asWorker()) { result ->
          action { state = resendResult(result) }
        }
        inProgress(finish)
      }

      is State.ShowingResult -> {
        // Keeps the flow open and returns to the entry form. It is wired both to the withdrawal
        // card action and to the primary button after a failed link.
        val tryAnotherCard = { context.actionSink.send(action { state = State.PreparingToLinkCard }) }
        val result = LinkDebitCardResultScreen(
          actionBarTitle = res.getString(R.string.instant_deposits_link_debit_card),
          linkDebitCardFailed = renderState.linkFailed,
          clientUpgradeRequired = renderState.requiresUpgrade,
          drawable = if (renderState.linkFailed) {
            VectorIconsR.drawable.circle_alert_96
          } else {
            VectorIconsR.drawable.circle_check_96
          },
          title = renderState.title,
          message = renderState.message,
          showLearnMoreButton = renderState.linkFailed,
          onLaunchWithdrawalCard = tryAnotherCard,
          onBalanceTextClicked = finish,
          onPrimaryLinkButtonClicked = { linkFailed -> if (linkFailed) tryAnotherCard() else finish() },
          onSecondaryLinkButtonClicked = {
            browserLauncher.launchBrowser(R.string.instant_deposits_link_card_url)
          }
        ).asLegacyScreen()
        // An upgrade keeps the result on the card layer beneath the update dialog. Going to the
        // store and dismissing both finish the flow rather than retry.
        if (renderState.requiresUpgrade) {
          PosLayering.partial(
            PosLayering.CARD to result,
            PosLayering.DIALOG to LinkDebitCardAppUpdateDialogScreen(
              onGoToPlayStore = finish,
              onDismissed = finish
            ).asLegacyScreen()
          )
        } else {
          result.toPosLayer(PosLayering.CARD)
        }
      }
    }
  }

  /**
   * The whole State is Parcelable, so it goes into the snapshot as is and initialState reads it
   * back.
   */
  override fun snapshotState(state: State): Snapshot = state.toSnapshot()

  /** The result screen with no title yet, which shows the progress of the call. */
  private fun inProgress(onBack: () -> Unit): Map<PosLayering, Screen<*, *>> =
    LinkDebitCardResultScreen(
      actionBarTitle = "",
      linkDebitCardFailed = false,
      clientUpgradeRequired = false,
      drawable = 0,
      title = "",
      message = "",
      showLearnMoreButton = false,
      onLaunchWithdrawalCard = onBack,
      onBalanceTextClicked = onBack,
      onPrimaryLinkButtonClicked = { onBack() },
      onSecondaryLinkButtonClicked = {}
    ).asLegacyScreen().toPosLayer(PosLayering.CARD)

  /**
   * The checks run in order, so requiresUpgrade wins over any linkCardState. For example,
   * requiresUpgrade=true with SUCCESS still asks for the update and records no success event.
   */
  private fun linkResult(
    result: DebitCardSettings.State,
    hasLinkedCard: Boolean
  ): State.ShowingResult = when {
    result.requiresUpgrade -> State.ShowingResult(
      linkFailed = true,
      title = res.getString(R.string.instant_deposits_app_update_title),
      message = res.getString(R.string.instant_deposits_app_update_message),
      requiresUpgrade = true
    )
    result.linkCardState == LinkCardState.SUCCESS -> {
      analytics.cardLinkSuccess(hasLinkedCard)
      State.ShowingResult(
        linkFailed = false,
        title = res.getString(R.string.instant_deposits_card_linked),
        message = res.getString(R.string.instant_deposits_card_linked_message)
      )
    }
    // PENDING also records a link success, but it tells the seller to check the inbox for the
    // confirmation email.
    result.linkCardState == LinkCardState.PENDING -> {
      analytics.cardLinkSuccess(hasLinkedCard)
      State.ShowingResult(
        linkFailed = false,
        title = res.getString(R.string.instant_deposits_check_your_inbox),
        message = res.getString(R.string.instant_deposits_verification_email_sent_message)
      )
    }
    else -> {
      // Every other answer lands here, including FAILURE and a null linkCardState. With no
      // failureMessage the title falls back to the generic failure string and the message is
      // empty, and both go to analytics.
      val title = result.failureMessage?.title ?: res.getString(R.string.card_linking_failed)
      val message = result.failureMessage?.body.orEmpty()
      analytics.cardLinkFailure(hasLinkedCard, title, message)
      State.ShowingResult(linkFailed = true, title = title, message = message)
    }
  }

  /**
   * Uses the same order as linkResult, so requiresUpgrade is checked first.
   */
  private fun resendResult(result: DebitCardSettings.State): State.ShowingResult = when {
    result.requiresUpgrade -> State.ShowingResult(
      linkFailed = true,
      title = res.getString(R.string.instant_deposits_app_update_title),
      message = res.getString(R.string.instant_deposits_app_update_message),
      requiresUpgrade = true
    )
    result.resendEmailState == ResendEmailState.SENT -> {
      analytics.resendEmailSuccess()
      State.ShowingResult(
        linkFailed = false,
        title = res.getString(R.string.instant_deposits_verification_email_sent),
        message = res.getString(R.string.instant_deposits_verification_email_sent_message)
      )
    }
    // ALREADY_VERIFIED shows the card as linked, without a failure and without an analytics event.
    result.resendEmailState == ResendEmailState.ALREADY_VERIFIED -> State.ShowingResult(
      linkFailed = false,
      title = res.getString(R.string.instant_deposits_card_linked),
      message = res.getString(R.string.instant_deposits_card_linked_message)
    )
    else -> {
      // As in linkResult, a missing failureMessage gives the generic title and an empty body.
      val title = result.failureMessage?.title ?: res.getString(R.string.card_linking_failed)
      val message = result.failureMessage?.body.orEmpty()
      analytics.resendEmailFailure(title, message)
      State.ShowingResult(linkFailed = true, title = title, message = message)
    }
  }
}
