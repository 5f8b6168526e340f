/*
 * Renders a failure screen for cancelling the business bank account and emits Exit when the user
 * responds to it.
 */
package com.squareup.balance.squarecard.cancelbizbank.failed

import com.squareup.balance.core.progressscreen.BizBankProgressScreen
import com.squareup.balance.squarecard.impl.R
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow1.StatelessWorkflow
import javax.inject.Inject

class CancelBizbankFailedWorkflow @Inject constructor() :
  StatelessWorkflow<Unit, CancelBizbankFailedOutput, BizBankProgressScreen>() {

  /**
   * The workflow takes no props and holds no state, so every render builds the same screen.
   */
  override fun render(
    renderProps: Unit,
    context: RenderContext
  ): BizBankProgressScreen {
    // Every screen event, whether a button or back, maps to Exit, so the user has no other path
    // from here.
    return BizBankProgressScreen(
      BizBankProgressScreen.ScreenData.Failed(
        title = ResourceString(R.string.cancel_bizbank_error_title),
        message = ResourceString(R.string.cancel_bizbank_error_message),
        primaryButtonText = com.squareup.common.strings.R.string.okay
      ),
      context.eventHandler { _: BizBankProgressScreen.Event -> setOutput(CancelBizbankFailedOutput.Exit) }
    )
  }
}
