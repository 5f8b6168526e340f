/*
 * Keeps a per-group count of ticket templates that no open ticket is using, and serves those
 * template lists. onEnterScope sets up three subscriptions. Local ticket updates recount the
 * groups they touch. Changes to the predefined-tickets setting either refresh every group's count
 * or clear the cache. A group count of zero turns the setting off. Template lists come from
 * catalog reads through cogs, zipped with ticket cursors from tickets and filtered by
 * filterAvailableTicketTemplates. Cursors are closed after filtering, and count subscriptions are
 * collected in disposables until scope exit.
 */
package com.squareup.opentickets

import com.squareup.cogs.Cogs
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.jailkeeper.services.JailKeeperService
import com.squareup.mortar.subscribeWith
import com.squareup.shared.catalog.models.CatalogTicketTemplate
import com.squareup.shared.catalog.synthetictables.LibraryEntry
import com.squareup.shared.catalog.synthetictables.LibraryTableReader
import com.squareup.tickets.OpenTicket
import com.squareup.tickets.OpenTicketsSettings
import com.squareup.tickets.TicketGroupsCache
import com.squareup.tickets.TicketRowCursorList
import com.squareup.tickets.TicketSort
import com.squareup.tickets.TicketStore
import com.squareup.tickets.Tickets
import com.squareup.util.addTo
import com.squareup.util.rx2.Singles
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import mortar.MortarScope
import javax.inject.Inject
import kotlin.jvm.JvmStatic

/**
 * Provides predefined ticket templates and keeps the count of available templates per ticket group.
 */
@SingleIn(LoggedInScope::class)
class RealPredefinedTickets @Inject constructor(
  private val openTicketsSettings: OpenTicketsSettings,
  private val tickets: Tickets,
  private val cogs: Cogs,
  private val availableTemplateCountCache: AvailableTemplateCountCache,
  private val ticketGroupsCache: TicketGroupsCache
) : PredefinedTickets, JailKeeperService {

  /**
   * Holds the one-shot count queries started by updateAvailableTemplateCountForGroup and the
   * all-groups refresh; the onEnterScope subscriptions are bound to the Mortar scope instead.
   */
  private val disposables = CompositeDisposable()

  override fun onEnterScope(scope: MortarScope) {
    tickets.onLocalTicketsUpdated().subscribeWith(scope) { localTicketUpdates ->
      // When predefined tickets are disabled, the available template counts are not updated.
      if (openTicketsSettings.isPredefinedTicketsEnabled) {
        // Collect all the affected group ids.
        val groupsAffected = mutableSetOf<String?>()
        // A set means a group touched by several updates in one batch is recounted once; a null
        // group id can be collected, but updateAvailableTemplateCountForGroup ignores it.
        localTicketUpdates.forEach { localTicketUpdate ->
          when {
            // The when takes the first matching branch, so each update contributes at most one
            // group id; for example, closing a predefined ticket from group A adds only A.
            localTicketUpdate.isClosedByUpdate && localTicketUpdate.wasPredefinedTicket() ->
              groupsAffected.add(localTicketUpdate.previousGroupId)
            localTicketUpdate.isDeletedByUpdate && localTicketUpdate.wasPredefinedTicket() ->
              groupsAffected.add(localTicketUpdate.previousGroupId)
            // Unlike the close and delete branches, this one does not check wasPredefinedTicket.
            localTicketUpdate.isConvertedToCustomTicketByUpdate ->
              groupsAffected.add(localTicketUpdate.previousGroupId)
            // Opening a ticket affects its current group, while the branches above use the group
            // it left.
            localTicketUpdate.isOpenedByUpdate && localTicketUpdate.isPredefinedTicket ->
              groupsAffected.add(localTicketUpdate.currentGroupId)
          }
        }

        // Recompute the available template count for affected groups.
        groupsAffected.forEach { groupId ->
          updateAvailableTemplateCountForGroup(groupId)
        }
      }
    }

    // Refresh the available template counts when predefined tickets are enabled,
    // and clear them when predefined tickets are disabled.
    openTicketsSettings.onPredefinedTicketsEnabled()
      .startWith(openTicketsSettings.isPredefinedTicketsEnabled)
      .distinctUntilChanged()
      .subscribeWith(scope) { predefinedTicketsEnabled ->
        if (predefinedTicketsEnabled) {
          // The startWith value makes this run once at scope entry with the current setting, and
          // distinctUntilChanged skips repeated equal values so counts are not refreshed twice in
          // a row.
          updateAvailableTemplateCountsForPredefinedTicketsIfCogsIsReady()
        } else {
          clearCache()
        }
      }

    // Disable predefined tickets once there are no ticket groups left.
    ticketGroupsCache.onGroupCountChanged().subscribeWith(scope) { groupCount ->
      if (groupCount == 0 && openTicketsSettings.isPredefinedTicketsEnabled) {
        // Runs only while the setting is on, so a zero group count while already disabled changes
        // nothing.
        openTicketsSettings.setPredefinedTicketsEnabled(false)
      }
    }
  }

  override fun onExitScope() {
    disposables.dispose()
  }

  /**
   * The action runs on subscription; it only starts the count queries and completes without
   * waiting for their results.
   */
  override fun preload(): Completable {
    return Completable.fromAction {
      // Populate the cache with available template counts if we can.
      // This function returns early if predefined tickets are disabled.
      updateAvailableTemplateCountsForPredefinedTicketsIfCogsIsReady()
    }
  }

  override fun reload() = Completable.complete()

  /**
   * Bridges the callback API to a Single; if the subscriber has already disposed, the cursor is
   * closed here, otherwise the subscriber receives it and must close it.
   */
  private fun getTicketsForGroup(ticketGroupId: String): Single<TicketRowCursorList> {
    return Single.create { emitter ->
      tickets.getGroupTicketList(
        ticketGroupId, TicketSort.NAME, null, null, TicketStore.EmployeeAccess.IGNORE_EMPLOYEES
      ) { result ->
        val cursor = result.get()
        if (emitter.isDisposed) {
          cursor.close()
        } else {
          emitter.onSuccess(cursor)
        }
      }
    }
  }

  override fun getAllTicketGroups(): Single<List<LibraryEntry>> {
    return cogs.asSingle { local ->
      val cursor = local.getSyntheticTableReader(LibraryTableReader::class.java)
        .readAllTicketGroups()
      val allTicketGroups = mutableListOf<LibraryEntry>()

      // moveToFirst returns false on an empty table, so the loop is skipped and an empty list is
      // returned.
      if (cursor.moveToFirst()) {
        do {
          allTicketGroups.add(cursor.libraryEntry)
        } while (cursor.moveToNext())
      }
      cursor.close()
      allTicketGroups.toList()
    }
  }

  fun getTicketTemplatesForGroup(ticketGroupId: String): Single<List<CatalogTicketTemplate>> {
    return cogs.asSingle { local ->
      local.findTicketTemplates(ticketGroupId)
    }
  }

  private fun getAllTicketTemplates(): Single<List<CatalogTicketTemplate>> {
    return cogs.asSingle { local ->
      val ticketTemplatesMap = local.findAllTicketTemplatesByGroupId()
      // Ordering by ordinal sets the output order: groups with ordinals 2, 0, 1 yield group 0's
      // templates first; groups missing from ticketGroupsCache are left out.
      val sortedTicketGroups = ticketGroupsCache.getGroupEntries().sortedBy { it.ordinal }
      val allTicketTemplates = mutableListOf<CatalogTicketTemplate>()

      sortedTicketGroups.forEach {
        // A group with no templates contributes nothing instead of failing the lookup.
        val ticketTemplates = ticketTemplatesMap[it.objectId] ?: emptyList()
        allTicketTemplates.addAll(ticketTemplates)
      }
      allTicketTemplates
    }
  }

  override fun getAllAvailableTicketTemplates(): Single<List<CatalogTicketTemplate>> {
      return Singles.zip(
        getAllTicketTemplates(),
        getAllTickets()
      ) { ticketTemplates: List<CatalogTicketTemplate>, ticketRows: TicketRowCursorList ->
        try {
          // The finally closes the cursor even when filtering throws.
          filterAvailableTicketTemplates(ticketTemplates, ticketRows)
        } finally {
          ticketRows.close()
        }
      }
  }

  override fun getAvailableTicketTemplatesForGroup(ticketGroupId: String): Single<List<CatalogTicketTemplate>> {
    return Singles.zip(
      getTicketTemplatesForGroup(ticketGroupId),
      getTicketsForGroup(ticketGroupId)
    ) { ticketTemplates: List<CatalogTicketTemplate>, ticketRows: TicketRowCursorList ->
      try {
        filterAvailableTicketTemplates(ticketTemplates, ticketRows)
      } finally {
        ticketRows.close()
      }
    }
  }

  /**
   * A null id does nothing; each non-null call starts its own query, so rapid calls for one group
   * can each write a count.
   */
  override fun updateAvailableTemplateCountForGroup(ticketGroupId: String?) {
    ticketGroupId?.let {
      getAvailableTicketTemplatesForGroup(ticketGroupId)
        .subscribe { availableTicketTemplates ->
          // Only cache the count while predefined tickets are still enabled. This mirrors
          // updateAvailableTemplateCountsForPredefinedTicketsIfCogsIsReady, which performs the same check.
          if (openTicketsSettings.isPredefinedTicketsEnabled) {
            availableTemplateCountCache.updateAvailableTemplateCountForGroup(
              ticketGroupId,
              availableTicketTemplates.size
            )
          }
        }.addTo(disposables)
    }
  }

  private fun getAllTickets(): Single<TicketRowCursorList> {
    return Single.create { emitter ->
      tickets.getTicketList(
        null, TicketSort.NAME, null, null, TicketStore.EmployeeAccess.IGNORE_EMPLOYEES
      ) { result ->
        val cursor = result.get()
        if (emitter.isDisposed) {
          cursor.close()
        } else {
          emitter.onSuccess(cursor)
        }
      }
    }
  }

  private fun clearCache() {
    availableTemplateCountCache.clear()
  }

  /**
   * If cogs is not ready, nothing is computed now; the next preload or setting change can retry.
   */
  private fun updateAvailableTemplateCountsForPredefinedTicketsIfCogsIsReady() {
    // Call getAllTicketGroups only if cogs is ready and predefined tickets are enabled.
    if (openTicketsSettings.isPredefinedTicketsEnabled && cogs.isReady) {
      getAllTicketGroups()
        .subscribe { ticketGroups ->
          // Predefined tickets may have been disabled while the ticket groups were loading.
          if (openTicketsSettings.isPredefinedTicketsEnabled) {
            ticketGroups.forEach {
              updateAvailableTemplateCountForGroup(it.objectId)
            }
          }
        }.addTo(disposables)
    }
  }

  companion object {
    @JvmStatic
    fun filterAvailableTicketTemplates(
      ticketTemplates: List<CatalogTicketTemplate>,
      ticketRows: TicketRowCursorList
    ): List<CatalogTicketTemplate> {
      // Returning early skips walking the ticket cursor when there is nothing to filter.
      if (ticketTemplates.isEmpty()) {
        return emptyList()
      }

      // Index the ticket templates by their IDs.
      val filteredTicketTemplatesByObjectIds = ticketTemplates.associateBy { it.id }.toMutableMap()

      // Remove the templates used by an open ticket with the same template id and name.
      val openTickets = mutableListOf<OpenTicket>()

      ticketRows.forEach {
        val openTicket = it.getOpenTicket()
        // Rows without an open ticket are skipped.
        if (openTicket!= null) {
          openTickets.add(openTicket)
        }
      }

      openTickets.forEach {
        val ticketTemplateObjectId = it.getTemplateId()
        val ticketTemplateName = it.getTemplateName()
        val ticketTemplate = filteredTicketTemplatesByObjectIds[ticketTemplateObjectId]

        // Both id and name must match. Take templates T1 "Table 1" and T2 "Table 2". An open
        // ticket with id T1 and name "Table 1" removes T1. One with id T2 and name "Bar" leaves T2
        // available, giving [T2].
        if (ticketTemplateObjectId != null && ticketTemplateName != null && ticketTemplate?.name == ticketTemplateName) {
          filteredTicketTemplatesByObjectIds.remove(ticketTemplateObjectId)
        }
      }

      return filteredTicketTemplatesByObjectIds.values.toList()
    }
  }
}
