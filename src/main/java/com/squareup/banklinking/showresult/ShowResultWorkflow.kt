/*
 * Renders the last screen of a bank-linking flow from its props. On success it picks a variant by
 * whether a debit card can be used, and otherwise by the verification state; on failure it builds
 * a screen from the server's FailureMessage. The workflow keeps no state: each non-error branch
 * builds a ShowResultScreen, wraps it as a legacy screen and places it on the CARD layer. Button
 * callbacks send actions that emit a ShowResultOutput (Done or LinkDebitCard) to the parent,
 * sometimes after logging analytics. The debit-card branches also log an event through a keyed
 * side effect.
 */
package com.squareup.banklinking.showresult

import com.squareup.banklinking.BankAccountSettings.LinkBankAccountState
import com.squareup.banklinking.R
import com.squareup.banklinking.impl.R as ImplR
import com.squareup.common.strings.R as CommonR
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.instantdeposit.InstantDepositAnalytics
import com.squareup.protos.client.bankaccount.BankAccountVerificationState
import com.squareup.receiving.FailureMessage
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.util.BrowserLauncher
import com.squareup.vectoricons.R as VectorR
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Sink
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import javax.inject.Inject

class ShowResultWorkflow @Inject constructor(
  private val browserLauncher: BrowserLauncher,
  private val analytics: InstantDepositAnalytics,
) : StatelessWorkflow<ShowResultProps, ShowResultOutput, Map<PosLayering, Screen<*, *>>>() {

  override fun render(
    props: ShowResultProps,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // Only SUCCESS and FAILURE are handled, and any other link state throws during render, so the
    // parent must render this workflow only with one of those two.
    val screen = when (props.linkBankAccountState) {
      LinkBankAccountState.SUCCESS -> {
        when (props.canUseDebitCard()) {
          true -> {
            when {
              props.hasDebitCard -> {
                // runningSideEffect starts this logging once and keeps it for as long as renders
                // keep asking for the same key, so re-renders do not log again. The no-debit-card
                // branch uses a different key, so moving between branches logs the other event.
                context.runningSideEffect("log_has_debit_card_analytics") {
                  if (props.fromBalanceApplet) {
                    analytics.logBalanceAppletRTPUnsupportedHasDebitCard()
                  } else {
                    analytics.logRTPUnsupportedHasDebitCard()
                  }
                }
                // With a debit card already on file, only a Done button is offered.
                ShowResultScreen(
                  drawable = VectorR.drawable.payment_card_chip_80,
                  title = ResourceString(ImplR.string.rtp_unsupported_title),
                  message = ResourceString(ImplR.string.rtp_unsupported_has_debit_card_message),
                  primaryButtonText = CommonR.string.done,
                  onPrimaryButtonClicked = {
                    context.actionSink.send(action { setOutput(ShowResultOutput.Done) })
                  }
                ).asLegacyScreen()
              }
              else -> {
                context.runningSideEffect("log_no_debit_card_analytics") {
                  if (props.fromBalanceApplet) {
                    analytics.logBalanceAppletRTPUnsupportedNoDebitCard()
                  } else {
                    analytics.logRTPUnsupportedNoDebitCard()
                  }
                }
                // The primary button emits LinkDebitCard so the parent can start debit-card
                // linking, and the secondary button emits Done; each logs its own click event
                // first.
                ShowResultScreen(
                  drawable = VectorR.drawable.payment_card_chip_80,
                  title = ResourceString(ImplR.string.rtp_unsupported_title),
                  message = ResourceString(ImplR.string.rtp_unsupported_no_debit_card_message),
                  primaryButtonText = ImplR.string.link_a_debit_card,
                  secondaryButtonText = CommonR.string.cancel,
                  onPrimaryButtonClicked = {
                    when (props.fromBalanceApplet) {
                      // The click analytics run inside the callback, before the output is sent,
                      // and they split on the same fromBalanceApplet flag as the side effect.
                      true ->
                        analytics.logBalanceAppletRTPUnsupportedNoDebitCardLinkADebitCard()
                      false ->
                        analytics.logRTPUnsupportedNoDebitCardLinkADebitCard()
                    }
                    context.actionSink.send(action { setOutput(ShowResultOutput.LinkDebitCard) })
                  },
                  onSecondaryButtonClicked = {
                    when (props.fromBalanceApplet) {
                      true ->
                        analytics.logBalanceAppletRTPUnsupportedNoDebitCardCancel()
                      else ->
                        analytics.logRTPUnsupportedNoDebitCardCancel()
                    }
                    context.actionSink.send(action { setOutput(ShowResultOutput.Done) })
                  }
                ).asLegacyScreen()
              }
            }
          }
          false -> {
            // When a debit card can't be used, the icon and text follow the verification state.
            // These calls pass no secondary text, so showResultScreen's -1 default applies.
            when (props.verificationState) {
              BankAccountVerificationState.AWAITING_EMAIL_CONFIRMATION -> {
                showResultScreen(
                  context.actionSink,
                  VectorR.drawable.documents_envelope_80,
                  ResourceString(R.string.check_your_inbox),
                  ResourceString(R.string.check_your_inbox_message),
                  CommonR.string.done
                )
              }
              BankAccountVerificationState.VERIFIED -> {
                showResultScreen(
                  context.actionSink,
                  VectorR.drawable.circle_circle_check_80,
                  ResourceString(ImplR.string.bank_account_verified),
                  ResourceString(ImplR.string.bank_account_verified_message),
                  CommonR.string.done
                )
              }
              // This uses the same check icon as VERIFIED, with in-progress strings instead.
              BankAccountVerificationState.VERIFICATION_IN_PROGRESS -> {
                showResultScreen(
                  context.actionSink,
                  VectorR.drawable.circle_circle_check_80,
                  ResourceString(R.string.bank_account_verification_in_progress),
                  ResourceString(R.string.bank_account_verification_in_progress_message),
                  CommonR.string.done
                )
              }
              else -> {
                // Any other verification state, including one the proto adds later, throws during
                // render.
                error("Unexpected verificationState: ${props.verificationState}")
              }
            }
          }
        }
      }
      LinkBankAccountState.FAILURE -> {
        // A FAILURE state requires a non-null failureMessage; if it is null, the !! throws a
        // NullPointerException.
        failureResultScreen(context.actionSink, props.failureMessage!!)
      }
      else -> error("Unexpected linkBankAccountState: ${props.linkBankAccountState}")
    }
    // The result is a single-entry map from the CARD layer to the chosen screen.
    return screen.toPosLayer(PosLayering.CARD)
  }

  /**
   * Shows the server-supplied title and body as fixed text, with no resource lookup. Okay emits
   * Done, and "learn more" opens the troubleshooting page through showResultScreen's secondary
   * callback.
   */
  private fun failureResultScreen(
    sink: Sink<WorkflowAction<ShowResultProps, Nothing, ShowResultOutput>>,
    failureMessage: FailureMessage
  ): Screen<*, *> =
    showResultScreen(
      sink = sink,
      iconRes = VectorR.drawable.ui_triangle_warning_80,
      title = FixedText(failureMessage.title),
      message = FixedText(failureMessage.body),
      buttonText = CommonR.string.okay,
      secondaryButtonText = ImplR.string.bank_linking_learn_more
    )

  /**
   * Shared builder for the plain result screens, whose primary button always emits Done.
   * secondaryButtonText defaults to -1 for callers without a second button, yet the
   * browser-launching secondary callback is attached either way.
   */
  private fun showResultScreen(
    sink: Sink<WorkflowAction<ShowResultProps, Nothing, ShowResultOutput>>,
    iconRes: Int,
    title: TextModel<String>,
    message: TextModel<String>,
    buttonText: Int,
    secondaryButtonText: Int = -1
  ): Screen<*, *> {
    return ShowResultScreen(
      drawable = iconRes,
      title = title,
      message = message,
      primaryButtonText = buttonText,
      secondaryButtonText = secondaryButtonText,
      onPrimaryButtonClicked = { sink.send(action { setOutput(ShowResultOutput.Done) }) },
      // The secondary button opens the bank account troubleshooting page.
      onSecondaryButtonClicked = {
        browserLauncher.launchBrowser(R.string.bank_account_troubleshooting_url)
      }
    ).asLegacyScreen()
  }
}
