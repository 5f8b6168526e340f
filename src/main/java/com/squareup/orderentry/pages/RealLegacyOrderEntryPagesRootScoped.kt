/*
 * Ties catalog syncing and page preloading to the order-entry interaction mode while the activity
 * scope is alive. Entering the scope subscribes to catalog update events and to interaction-mode
 * changes, and registers the pages object for bundle save and restore. Edit mode holds a sync lock
 * that blocks catalog syncs, and sale mode starts a sync; both then ask the pages to preload. The
 * single catalogSyncLock field is released before each mode change and again when the mode
 * subscription is disposed.
 */
package com.squareup.orderentry.pages

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.badbus.BadBus
import com.squareup.cogs.CatalogUpdateEvent
import com.squareup.cogs.Cogs
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.jailkeeper.JailKeeper
import com.squareup.mortar.subscribeWith
import com.squareup.orderentry.LegacyOrderEntryScreenState
import com.squareup.orderentry.pages.internal.interestingCatalogTypes
import com.squareup.shared.catalog.sync.CatalogSyncLock
import com.squareup.shared.catalog.sync.SyncTasks
import com.squareup.util.Device
import javax.inject.Inject
import mortar.MortarScope
import mortar.bundler.BundleService

@SingleIn(ActivityScope::class)
@ContributesBinding(ActivityScope::class)
class RealLegacyOrderEntryPagesRootScoped @Inject constructor(
  private val device: Device,
  private val badBus: BadBus,
  private val cogs: Cogs,
  private val jailKeeper: JailKeeper,
  private val orderEntryPages: LegacyOrderEntryPages,
  private val orderEntryScreenState: LegacyOrderEntryScreenState
) : LegacyOrderEntryPagesRootScoped {
  private var catalogSyncLock: CatalogSyncLock? = null

  override fun onEnterScope(scope: MortarScope) {
    badBus.events(CatalogUpdateEvent::class.java).subscribeWith(scope, ::onCatalogUpdate)
    BundleService.getBundleService(scope).register(orderEntryPages)
    // doOnDispose releases the lock when the mode subscription ends with the scope, so edit mode
    // does not keep syncs blocked afterwards.
    orderEntryScreenState.interactionMode()
        .map { it.asLegacyOrderEntryMode() }
        .doOnDispose {
          catalogSyncLock?.let { cogs.releaseSyncLock(it) }
          catalogSyncLock = null
        }
        .subscribeWith(scope, ::updateInteractionMode)
  }

  private fun LegacyOrderEntryScreenState.InteractionMode.asLegacyOrderEntryMode(): LegacyOrderEntryMode {
    return when (this) {
      LegacyOrderEntryScreenState.InteractionMode.EDIT -> LegacyOrderEntryMode.EDIT
      LegacyOrderEntryScreenState.InteractionMode.SALE -> LegacyOrderEntryMode.SALE
    }
  }

  internal fun onCatalogUpdate(event: CatalogUpdateEvent) {
    // Only updates that touch a catalog type of interest to this device trigger a preload, and the
    // preload reads the current interaction mode.
    if (event.hasOneOf(*device.interestingCatalogTypes())) {
      orderEntryPages.requestPreload(isEditModeEnabled(orderEntryScreenState))
    }
  }

  override fun updateInteractionMode(mode: LegacyOrderEntryMode) {
    // While the catalog is not ready, or is syncing or initializing, the mode change is dropped
    // with no lock and no preload. The check asserts that no lock was taken in this state.
    if (!cogs.isReady ||
        jailKeeper.state == JailKeeper.State.SYNCING ||
        jailKeeper.state == JailKeeper.State.INITIALIZING
    ) {
      check(catalogSyncLock == null) { "CogsLock must be null in this state." }
      return
    }

    // Releases any earlier lock first, so repeated EDIT updates never stack locks and switching to
    // SALE lets syncing resume.
    catalogSyncLock?.let { cogs.releaseSyncLock(it) }
    catalogSyncLock = null

    val editMode = mode == LegacyOrderEntryMode.EDIT
    if (editMode) {
      // Stop any running syncs during edit mode.
      catalogSyncLock = cogs.preventSync()
    } else {
      // Start up the sync change.
      cogs.sync(SyncTasks.explodeOnException(), false)
    }

    orderEntryPages.requestPreload(editMode)
  }

  private fun isEditModeEnabled(state: LegacyOrderEntryScreenState) =
      state.interactionMode == LegacyOrderEntryScreenState.InteractionMode.EDIT
}
