/*
 * Keeps a persisted map from setup guide action items to their completion status and reconciles it
 * with the server checklist. When the scope is entered, refresh fetches the checklist, merges it
 * with the latest stored map in createUpdatedCacheMap, and writes the result back only on success.
 * The mark methods change the stored map directly, and markAsJustCompleted also posts the
 * completion to the server. The observable getters all read the same preference, so every write
 * reaches them. Server calls started here share one CompositeDisposable, which is cleared on scope
 * exit.
 */
package com.squareup.setupguide

import com.f2prateek.rx.preferences2.Preference
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.protos.checklist.common.ActionItemName
import com.squareup.protos.checklist.common.ActionItemName.FINISH_ACTIVATING
import com.squareup.protos.checklist.service.GetChecklistResponse
import com.squareup.receiving.SuccessOrFailure
import com.squareup.receiving.retryExponentialBackoff
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature
import com.squareup.setupguide.SetupGuideCache.ActionItemStatus
import com.squareup.setupguide.SetupGuideCache.ActionItemStatus.COMPLETED
import com.squareup.setupguide.SetupGuideCache.ActionItemStatus.INCOMPLETE
import com.squareup.setupguide.SetupGuideCache.ActionItemStatus.JUST_COMPLETED
import com.squareup.thread.Main
import com.squareup.util.addTo
import com.squareup.util.rx2.withLatestFrom
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit.SECONDS
import javax.inject.Inject
import mortar.MortarScope
import mortar.Scoped

@SingleIn(LoggedInScope::class)
internal class RealSetupGuideCache @Inject constructor(
  private val checklistServiceHelper: ChecklistServiceHelper,
  private val config: @JvmSuppressWildcards SetupGuideConfiguration,
  private val setupGuideCachePreference: @JvmSuppressWildcards
    Preference<Map<ActionItemName, ActionItemStatus>>,
  private val features: Features,
  @Main private val mainScheduler: Scheduler
) : Scoped, SetupGuideCache {

  /**
   * Holds every retrying server call started by this class; onExitScope disposes it, which cancels
   * any call still pending.
   */
  private val disposables = CompositeDisposable()

  override fun onEnterScope(scope: MortarScope) {
    // With the feature off, no refresh runs and the stored map keeps whatever it already held.
    if (!features.isEnabled(Feature.SETUP_GUIDE)) return
    refresh()
        .retryExponentialBackoff(
            NUM_RETRIES,
            RETRY_DELAY_SECONDS,
            SECONDS,
            scheduler = mainScheduler
        )
        .subscribe()
        .addTo(disposables)
  }

  override fun onExitScope() {
    disposables.dispose()
  }

  companion object {
    /**
     * Retry settings shared by every server call in this class.
     */
    private const val NUM_RETRIES = 3
    private const val RETRY_DELAY_SECONDS = 2L
  }

  override fun getActionItemMap(): Observable<Map<ActionItemName, ActionItemStatus>> {
    return setupGuideCachePreference.asObservable()
  }

  /**
   * Emits false for an empty map; JUST_COMPLETED and COMPLETED both count as done here.
   */
  override fun getHasIncompleteItem(): Observable<Boolean> {
    return setupGuideCachePreference.asObservable()
        .map { map -> ActionItemStatus.INCOMPLETE in map.values }
  }

  /**
   * Pairs the checklist result with the latest stored map; map on the SuccessOrFailure merges only
   * a success, so a failure passes through and nothing is written.
   */
  override fun refresh(): Single<SuccessOrFailure<Map<ActionItemName, ActionItemStatus>>> {
    return checklistServiceHelper.getChecklist(config.variant)
        .toObservable()
        .withLatestFrom(setupGuideCachePreference.asObservable())
        .map { (checklistResponse, cacheMap) ->
          checklistResponse.map { response -> createUpdatedCacheMap(response, cacheMap) }
        }
        .doOnNext { checklistResponse ->
          if (checklistResponse is SuccessOrFailure.HandleSuccess) {
            setupGuideCachePreference.set(checklistResponse.response)
          }
        }
        .firstOrError()
  }

  /**
   * mapValues never adds keys, so an item missing from the stored map stays missing locally but is
   * still posted to the server.
   */
  override fun markAsJustCompleted(actionItemName: ActionItemName) {
    setupGuideCachePreference.set(
        setupGuideCachePreference.get().mapValues { (name, status) ->
          if (name == actionItemName) JUST_COMPLETED else status
        }
    )

    // FINISH_ACTIVATING is not posted to the server.
    if (actionItemName == FINISH_ACTIVATING) return

    checklistServiceHelper.completeActionItem(actionItemName)
        .retryExponentialBackoff(
            NUM_RETRIES,
            RETRY_DELAY_SECONDS,
            SECONDS,
            scheduler = mainScheduler
        )
        .subscribe()
        .addTo(disposables)
  }

  override fun markAsCompleted(actionItemNames: List<ActionItemName>) {
    // Changes only the local map and does not tell the server; an empty list skips the write, so
    // observers get no new emission.
    if (actionItemNames.isEmpty()) return
    setupGuideCachePreference.set(
        setupGuideCachePreference.get().mapValues { (name, status) ->
          if (name in actionItemNames) COMPLETED else status
        }
    )
  }

  /**
   * False when the item has no entry or its status is INCOMPLETE.
   */
  override fun isCompleted(actionItemName: ActionItemName): Observable<Boolean> {
    return setupGuideCachePreference.asObservable()
        .map { map ->
          map.any { (name, status) ->
            name == actionItemName && (status == COMPLETED || status == JUST_COMPLETED)
          }
        }
  }

  private fun createUpdatedCacheMap(
    checklistResponse: GetChecklistResponse,
    cacheMap: Map<ActionItemName, ActionItemStatus>
  ): Map<ActionItemName, ActionItemStatus> {
    // Starts from a copy of the cache, so items left out of the response or the config keep their
    // stored status. Example: cache {X: JUST_COMPLETED}, server reports X incomplete → X stays
    // JUST_COMPLETED and its completion is posted again.
    val guideCards = config.content.map { it.actionItemName }
    val updatedCacheMap = cacheMap.toMutableMap()
    checklistResponse.checklist.action_item.forEach { actionItemResponse ->
      // FINISH_ACTIVATING_PROVISIONAL is treated as FINISH_ACTIVATING.
      val formattedActionItemName = when (actionItemResponse.action_item_name) {
        ActionItemName.FINISH_ACTIVATING_PROVISIONAL -> ActionItemName.FINISH_ACTIVATING
        else -> actionItemResponse.action_item_name
      }

      // Items not shown in the configured guide content are never added to the map.
      if (formattedActionItemName !in guideCards) return@forEach

      when {
        // If the server indicates the action item is completed: Store that in the map.
        actionItemResponse.completed -> {
          updatedCacheMap[formattedActionItemName] = COMPLETED
        }
        // If the action item is incomplete, but we have it marked as COMPLETED or
        // JUST_COMPLETED in the client's cache: Re-attempt posting a completion to the server, but
        // do not immediately update the map.
        cacheMap[formattedActionItemName] == COMPLETED ||
            cacheMap[formattedActionItemName] == JUST_COMPLETED -> {
          // The post is not awaited, and any later success only shows up through the next refresh.
          checklistServiceHelper.completeActionItem(formattedActionItemName)
              .retryExponentialBackoff(
                  NUM_RETRIES,
                  RETRY_DELAY_SECONDS,
                  SECONDS,
                  scheduler = mainScheduler
              )
              .subscribe()
              .addTo(disposables)
        }
        // Else the action item is incomplete.
        else -> {
          updatedCacheMap[formattedActionItemName] = INCOMPLETE
        }
      }
    }

    return updatedCacheMap
  }
}
