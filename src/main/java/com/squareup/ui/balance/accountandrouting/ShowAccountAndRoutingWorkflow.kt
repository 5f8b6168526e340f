/*
 * Builds the direct deposit account and routing section from props and keeps no state of its own.
 * The account number is shown in full only when the switch is on and a full number is present;
 * otherwise the masked prefix is joined to the stored suffix. The click handlers log analytics,
 * copy numbers to the clipboard, or emit the toggle output so the parent can flip switchState and
 * render again.
 */
package com.squareup.ui.balance.accountandrouting

import android.content.res.Resources
import android.net.Uri
import com.squareup.balance.applet.impl.R
import com.squareup.protos.common.Money
import com.squareup.text.Formatter
import com.squareup.ui.balance.accountandrouting.AccountAndRoutingSectionRendering.ScreenState
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.model.resources.TextModel
import com.squareup.util.BrowserLauncher
import com.squareup.workflow1.StatelessWorkflow
import javax.inject.Inject

class ShowAccountAndRoutingWorkflow @Inject constructor(
  private val copyARNumberToClipboard: CopyARNumberToClipboard,
  private val browserLauncher: BrowserLauncher,
  private val resources: Resources,
  private val moneyFormatter: Formatter<Money>,
  private val analytics: AccountAndRoutingAnalytics
) :
  StatelessWorkflow<ShowAccountAndRoutingProps, ShowAccountAndRoutingOutput,
    AccountAndRoutingSectionRendering>() {

  override fun render(
    renderProps: ShowAccountAndRoutingProps,
    context: RenderContext
  ): AccountAndRoutingSectionRendering {
    val accountNumber: String
    if (renderProps.switchState) {
      if (!renderProps.account.account_number.isNullOrEmpty()) {
        // A side effect with this key starts once and keeps running while later renders ask for
        // the same key, so staying in the full-number state does not log on every render.
        context.runningSideEffect("log_analytics") {
          analytics.logHomePageFullAccountAndRoutingNumber()
        }
        accountNumber = renderProps.account.account_number!!
      } else {
        // The switch is on but no full number exists, so this falls back to the same masked form
        // used when the switch is off.
        accountNumber = ACCOUNT_NUMBER_PREFIX + renderProps.account.account_number_suffix

      }
    } else {
      accountNumber = ACCOUNT_NUMBER_PREFIX + renderProps.account.account_number_suffix
    }

    // A null routing number throws here and fails the whole render.
    val routingNumber = renderProps.account.routing_number!!

    // When a limit is present, its formatted amount fills the "amount" slot of the phrase;
    // otherwise the limit text is empty.
    val model = if (renderProps.directDepositLimit != null) {
      PhraseModel(R.string.direct_deposit_limit_copy)
        .with("amount", moneyFormatter.format(renderProps.directDepositLimit).toString())
    } else {
      TextModel.empty
    }

    return AccountAndRoutingSectionRendering(
      ScreenState.Data(
        accountNumber = accountNumber,
        routingNumber = routingNumber,
        showAccountSwitchState = renderProps.switchState,
        directDepositLimit = model,
        onShowAccountSwitched = context.eventHandler {
          // switchState still holds the value from before the tap, so true means the user is
          // turning the display off.
          if (renderProps.switchState) {
            analytics.logShowAccountAndRoutingNumberOffClick()
          } else {
            analytics.logShowAccountAndRoutingNumberOnClick()
          }
          setOutput(ShowAccountAndRoutingOutput.OnAccountToggleSwitched)
        },
        onCopyAccountNumber = context.eventHandler {
          // Copying only happens under the same condition that showed the full number, so masked
          // text is never copied.
          if (renderProps.switchState && !renderProps.account.account_number.isNullOrEmpty()) {
            analytics.logCopyAccountNumberClick()
            copyARNumberToClipboard.copyTextToClipboard(R.string.account_number_copied_message, accountNumber)
          }
        },
        onCopyRoutingNumber = context.eventHandler {
          analytics.logCopyRoutingNumberClick()
          copyARNumberToClipboard.copyTextToClipboard(R.string.routing_number_copied_message, routingNumber)
        },
        onLearnMoreTapped = {
          val primaryGlobalDesktopUrl = Uri.parse(resources.getString(R.string.direct_deposit_limit_learn_more_link)).toString()
          browserLauncher.launchBrowser(primaryGlobalDesktopUrl)
        }
      )
    )
  }

}

private const val OBFUSCATION_CHAR: Char = '\u2022'

private val OBFUSCATED_ACCOUNT_NUMBER_BLOCK = OBFUSCATION_CHAR.toString().repeat(4)
/**
 * The trailing space separates the mask from the suffix, giving for example "•••• 1234" for the
 * suffix "1234".
 */
private val ACCOUNT_NUMBER_PREFIX = "$OBFUSCATED_ACCOUNT_NUMBER_BLOCK "
