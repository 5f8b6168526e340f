/*
 * Submits a shipping address to the mail-order service while a loading screen is shown, then
 * reports the service result or a back request to the parent. The workflow keeps no state. Render
 * runs a worker built from the service helper's Rx stream and shows MailOrderLoadingWorkflow as
 * the only visible screen. The service helper is supplied per instance through the assisted
 * factory, while the loading workflow is injected.
 */
package com.squareup.mailorderv2.submitaddress

import com.squareup.mailorderv2.data.MailOrderServiceHelper
import com.squareup.mailorderv2.data.MailOrderServiceHelper.OrderResult
import com.squareup.mailorderv2.impl.R
import com.squareup.mailorderv2.loading.MailOrderLoadingProps
import com.squareup.mailorderv2.loading.MailOrderLoadingWorkflow
import com.squareup.mailorderv2.submitaddress.SubmitMailAddressOutput.BackFromSubmitMailAddress
import com.squareup.mailorderv2.submitaddress.SubmitMailAddressOutput.Failed
import com.squareup.mailorderv2.submitaddress.SubmitMailAddressOutput.Succeeded
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class SubmitMailAddressWorkflow @AssistedInject constructor(
  @Assisted private val serviceHelper: MailOrderServiceHelper,
  private val mailOrderLoadingWorkflow: MailOrderLoadingWorkflow
) : StatelessWorkflow<SubmitMailAddressProps, SubmitMailAddressOutput, Screen<*, *>>() {

  /**
   * Callers pass the service helper when they create a workflow, and injection supplies the
   * loading workflow.
   */
  @AssistedFactory
  interface Factory {
    fun create(@Assisted orderServiceHelper: MailOrderServiceHelper): SubmitMailAddressWorkflow
  }

  override fun render(
    props: SubmitMailAddressProps,
    context: RenderContext
  ): Screen<*, *> {
    // The country on the address must be set, because the !! below throws a NullPointerException
    // during render when it is null.
    val address = props.contactInfo.address

    // Sends the shipping address while a loading screen is shown.
    context.runningWorker(
        serviceHelper.sendShippingAddress(
            props.orderToken,
            props.shippingToken,
            props.contactInfo,
            address.toGlobalAddress(address.country!!)
        ).asWorker()
    ) { result: OrderResult ->
      when (result) {
        is OrderResult.Success -> action {
          // A success ends this step and hands the companion data up to the parent.
          setOutput(Succeeded(result.companionData))
        }
        is OrderResult.Failure -> action {
          // A failure keeps the service's title and message so the parent can show them.
          setOutput(Failed(result.title, result.message))
        }
      }
    }

    // The loading child's screen becomes this workflow's rendering, and any output it emits is
    // treated as a request to go back.
    return context.renderChild(mailOrderLoadingWorkflow, MailOrderLoadingProps(
        ResourceString(R.string.validating_address)
    )) {
      action {
        setOutput(BackFromSubmitMailAddress)
      }
    }
  }
}
