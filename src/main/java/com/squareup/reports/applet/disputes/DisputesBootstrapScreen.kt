/*
 * Defines the bootstrap screen that opens the disputes flow, optionally for a given payment token.
 * When Mortar registers it, doRegister looks up the disputes runner by DisputesWorkflowRunner.NAME
 * and starts a new workflow with the token. DisputesScope, its parent key, builds the scope that
 * registers that runner.
 */
package com.squareup.reports.applet.disputes

import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.BackStackedBootstrapTreeKey
import com.squareup.container.ContainerTreeKey
import com.squareup.container.getWorkflowRunner
import com.squareup.container.layer.InSection
import mortar.MortarScope

data class DisputesBootstrapScreen(
  val paymentToken: String? = null
) : BackStackedBootstrapTreeKey(), InSection {

  companion object {
    // Restored screens always start without a payment token.
    @JvmField val CREATOR: Parcelable.Creator<DisputesBootstrapScreen> =
      object : ContainerTreeKey.PathCreator<DisputesBootstrapScreen>() {
        // The token is not written to the parcel, so a restored screen has a null token.
        override fun doCreateFromParcel(source: Parcel): DisputesBootstrapScreen =
          DisputesBootstrapScreen()

        override fun newArray(size: Int): Array<DisputesBootstrapScreen?> = arrayOfNulls(size)
      }
  }

  override fun getParentKey(): DisputesScope = DisputesScope

  /**
   * The runner is looked up under the same NAME that RealDisputesWorkflowRunner uses as its
   * service name. A null token is passed on unchanged into DisputesProps.
   */
  override fun doRegister(scope: MortarScope) {
    getWorkflowRunner<DisputesWorkflowRunner>(scope, DisputesWorkflowRunner.NAME)
        .startNewWorkflow(paymentToken)
  }

  override fun getSection(): Class<*> = DisputesSection::class.java
}
