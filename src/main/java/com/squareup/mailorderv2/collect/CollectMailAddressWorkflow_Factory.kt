/*
 * Builds CollectMailAddressWorkflow by pairing an analytics instance supplied by the caller with
 * an AddressWorkflow taken from a provider.
 */
package com.squareup.mailorderv2.collect

import com.squareup.address.workflow.AddressWorkflow
import com.squareup.mailorderv2.MailOrderAnalytics
import javax.inject.Provider
import kotlin.jvm.JvmStatic

public class CollectMailAddressWorkflow_Factory(
  private val addressWorkflow: Provider<AddressWorkflow>,
) {
  /**
   * The provider is queried on every call, so whether instances share an AddressWorkflow depends
   * on that provider's scope.
   */
  public fun get(analytics: MailOrderAnalytics): CollectMailAddressWorkflow =
      newInstance(analytics,
      addressWorkflow.get())

  public companion object {
    @JvmStatic
    public fun create(addressWorkflow: Provider<AddressWorkflow>): CollectMailAddressWorkflow_Factory
        = CollectMailAddressWorkflow_Factory(addressWorkflow = addressWorkflow)

    @JvmStatic
    public fun newInstance(analytics: MailOrderAnalytics, addressWorkflow: AddressWorkflow):
        CollectMailAddressWorkflow = CollectMailAddressWorkflow(analytics, addressWorkflow)
  }
}
