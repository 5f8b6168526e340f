/*
 * Creates SubmitMailAddressWorkflow instances from a service helper passed in by the caller and a
 * loading workflow taken from a Provider. The Impl class routes the assisted Factory interface
 * through get here.
 */
package com.squareup.mailorderv2.submitaddress

import com.squareup.mailorderv2.data.MailOrderServiceHelper
import com.squareup.mailorderv2.loading.MailOrderLoadingWorkflow
import javax.inject.Provider

class SubmitMailAddressWorkflow_Factory(
  private val mailOrderLoadingWorkflow: Provider<MailOrderLoadingWorkflow>
) {

  /**
   * Asks the provider for a loading workflow on every call, so each new workflow gets whatever
   * instance the provider returns at that moment.
   */
  fun get(
    serviceHelper: MailOrderServiceHelper
  ): SubmitMailAddressWorkflow =
      newInstance(serviceHelper, mailOrderLoadingWorkflow.get())

  companion object {

    @JvmStatic
    fun create(
      mailOrderLoadingWorkflow: Provider<MailOrderLoadingWorkflow>
    ): SubmitMailAddressWorkflow_Factory =
        SubmitMailAddressWorkflow_Factory(mailOrderLoadingWorkflow)

    // Calls the constructor directly with both dependencies and does no provider lookup.
    @JvmStatic
    fun newInstance(
      serviceHelper: MailOrderServiceHelper,
      mailOrderLoadingWorkflow: MailOrderLoadingWorkflow
    ): SubmitMailAddressWorkflow = SubmitMailAddressWorkflow(
        serviceHelper, mailOrderLoadingWorkflow
    )
  }
}
