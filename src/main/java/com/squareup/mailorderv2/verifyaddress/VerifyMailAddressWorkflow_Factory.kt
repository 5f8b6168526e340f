/*
 * Builds VerifyMailAddressWorkflow by pairing a helper supplied by the caller with a loading
 * workflow taken from an injected Provider.
 */
package com.squareup.mailorderv2.verifyaddress

import com.squareup.mailorderv2.data.MailOrderServiceHelper
import com.squareup.mailorderv2.loading.MailOrderLoadingWorkflow
import javax.inject.Provider

class VerifyMailAddressWorkflow_Factory(
  private val loadingWorkflow: Provider<MailOrderLoadingWorkflow>
) {
  /**
   * The provider is queried on every call, so each workflow receives whatever instance the
   * provider returns at that time.
   */
  fun get(orderServiceHelper: MailOrderServiceHelper): VerifyMailAddressWorkflow =
      newInstance(orderServiceHelper, loadingWorkflow.get())

  companion object {
    @JvmStatic
    fun create(loadingWorkflow: Provider<MailOrderLoadingWorkflow>): VerifyMailAddressWorkflow_Factory =
        VerifyMailAddressWorkflow_Factory(
      loadingWorkflow)

    @JvmStatic
    fun newInstance(orderServiceHelper: MailOrderServiceHelper,
        loadingWorkflow: MailOrderLoadingWorkflow): VerifyMailAddressWorkflow =
        VerifyMailAddressWorkflow(orderServiceHelper, loadingWorkflow)
  }
}
