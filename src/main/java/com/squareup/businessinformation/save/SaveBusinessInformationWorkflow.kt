/*
 * Saves business information to the server and reports the result as a SaveOutput, rendering only
 * the loading screen in the meantime. render runs a worker built from the props; the worker turns
 * the info into a snapshot, sends it through the profile updater and maps success or failure to an
 * output.
 */
package com.squareup.businessinformation.save

import com.squareup.businessinformation.BusinessInfo
import com.squareup.merchantprofile.MerchantProfileUpdater
import com.squareup.receiving.SuccessOrFailure
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import javax.inject.Inject

class SaveBusinessInformationWorkflow @Inject constructor(
  private val merchantProfileUpdater: MerchantProfileUpdater,
  private val settings: AccountStatusSettings
) : StatelessWorkflow<BusinessInfo, SaveOutput, SaveBusinessInformationScreen>() {

  override fun render(
    props: BusinessInfo,
    context: RenderContext
  ): SaveBusinessInformationScreen {
    // Each value the worker emits becomes this workflow's output unchanged.
    context.runningWorker(saveBusinessInformation(props)) { output ->
      action { setOutput(output) }
    }
    return SaveBusinessInformationScreen
  }

  private fun saveBusinessInformation(businessInfo: BusinessInfo): Worker<SaveOutput> =
    businessInfo.toSnapshot().let { snapshot ->
      merchantProfileUpdater.updateProfile(snapshot)
          .map<SaveOutput> { successOrFailure ->
            when (successOrFailure) {
              is SuccessOrFailure.HandleSuccess -> {
                // The local photo-on-receipt setting is updated only after a successful save, so a
                // failed save leaves it as it was.
                settings.merchantProfileSettings.set(snapshot.photoOnReceipt)
                SaveOutput.SuccessFromSave
              }
              is SuccessOrFailure.ShowFailure -> SaveOutput.ErrorFromSave
            }
          }
          .asWorker()
    }
}
