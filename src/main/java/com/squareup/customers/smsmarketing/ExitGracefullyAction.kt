/*
 * Stateless singleton action that emits NoSmsMarketing and logs nothing.
 */
package com.squareup.customers.smsmarketing

import com.squareup.workflow1.WorkflowAction

private object ExitGracefullyAction :
  WorkflowAction<SmsMarketingProps, SmsMarketingState, SmsMarketingOutput>() {
  override fun Updater.apply() {
    setOutput(SmsMarketingOutput.NoSmsMarketing)
  }
}
