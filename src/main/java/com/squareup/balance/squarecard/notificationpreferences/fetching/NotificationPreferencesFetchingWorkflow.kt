/*
 * Loads notification preferences from the remote data store and shows a loading screen while they
 * are fetched. The store's Rx result is wrapped as a worker that runs while this workflow is
 * rendered. Its value is sent out as Finished, and a back press on the loading screen sends OnBack
 * instead.
 */
package com.squareup.balance.squarecard.notificationpreferences.fetching

import com.squareup.balance.squarecard.notificationpreferences.NotificationPreferencesRemoteDataStore
import com.squareup.balance.squarecard.notificationpreferences.common.NotificationPreferencesLoadingScreen
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import javax.inject.Inject

class NotificationPreferencesFetchingWorkflow @Inject constructor(
  private val dataStore: NotificationPreferencesRemoteDataStore
) : StatelessWorkflow<Unit, FetchingResult, Map<PosLayering, Screen< *,  *>>>() {

  override fun render(
    renderProps: Unit,
    context: RenderContext
  ): Map<PosLayering, Screen< *,  *>> {
    val data = dataStore.getPreferences().asWorker()
    // The value from runningWorker is dropped by the let below, so this workflow always renders
    // the loading screen. That screen stays up until the parent stops rendering this workflow.
    return context.runningWorker(data) {
      when (it) {
        else -> {
          action {
            setOutput(FetchingResult.Finished(it))
          }
        }
      }
    }.let {
      NotificationPreferencesLoadingScreen(
        context.eventHandler { setOutput(FetchingResult.OnBack) }
      ).asLegacyScreen().toPosLayer(PosLayering.BODY)
    }
  }
}
