/*
 * Runs the ticket-splitting flow over one transaction's order. A foster order holds what is not
 * yet on a saved split, and a map of split states holds each split's order, selection and page
 * position. onLoad starts the flow, either from the transaction's cart or from a saved Bundle, and
 * onSave writes the same fields back. Moving selections replaces the target state and then
 * launches an asynchronous reprice, whose events update the map, the foster state or the relay.
 * Saving takes the Lincoln or the non-Lincoln path, and both rewrite item ids on the other states
 * through swizzleAllItemIds.
 */
package com.squareup.splitticket

import android.os.Bundle
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.BundleKey
import com.squareup.analytics.Analytics
import com.squareup.analytics.RegisterActionName
import com.squareup.cdx.analytics.PrinterAnalyticsLogger
import com.squareup.checkout.nonCustomSurcharges
import com.squareup.kdsservice.OpenTicketActionInfo
import com.squareup.kdsservice.OpenTicketUpdateSenderAction
import com.squareup.kdsservice.SendToKDSController
import com.squareup.log.tickets.OpenTicketSaved
import com.squareup.mortar.asCoroutineScope
import com.squareup.payment.Order
import com.squareup.payment.Orders
import com.squareup.permissions.EmployeeManagement
import com.squareup.prices.service.TicketService
import com.squareup.prices.service.TicketUpdateEvent
import com.squareup.print.PrinterStation
import com.squareup.print.PrinterStations
import com.squareup.protos.client.IdPair
import com.squareup.protos.client.bills.Cart
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.splitticket.analytics.SplitTicketNewActionEvent
import com.squareup.splitticket.analytics.SplitTicketSaveAllEvent
import com.squareup.splitticket.impl.R
import com.squareup.tickets.OpenTicket
import com.squareup.tickets.Tickets
import com.squareup.util.Res
import com.squareup.util.Strings
import io.reactivex.Observable
import java.util.Date
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import mortar.MortarScope
import timber.log.Timber

/**
 * Replaces the client ids of all items, including deleted ones, with their new ids from
 * [oldIdsToNewIds] in every split state except the one for [ticketIdToSkip].
 */
internal fun swizzleAllItemIds(
  oldIdsToNewIds: Map<String, String>,
  ticketIdToSkip: String,
  statesToIterate: Collection<RealSplitState>
) {
  (statesToIterate).forEach { split ->
    if (split.ticketId == ticketIdToSkip) {
      // The state for ticketIdToSkip is left as it is; every other state, saved or not, is
      // rewritten.
      return@forEach
    }
    (0 until split.items.size).forEachIndexed { index, _ ->
      val item = split.items[index]
      // Only items whose client id is a key in the map are replaced. Replacing by index keeps the
      // list size, so the indices stay valid through the loop.
      oldIdsToNewIds[item.idPair.client_id]?.let {
        // The new IdPair sets only client_id, so the replacement carries no other id fields from
        // the old pair.
        split.order.replaceItem(index, item.buildUpon()
            .idPair(
                IdPair.Builder()
                    .client_id(it)
                    .build()
            )
            .build())
      }
    }
    // Deleted items get the same mapping through a transform that returns an item unchanged when
    // its client id has no entry.
    split.order.replaceDeletedItems { oldItem ->
      val key: String = oldItem.idPair.client_id
      if (oldIdsToNewIds.containsKey(key)) {
        oldItem.buildUpon()
            .idPair(
                IdPair.Builder()
                    .client_id(oldIdsToNewIds[key])
                    .build()
            )
            .build()
      } else oldItem

    }
  }
}

/**
 * Every operation that takes a ticket id finds the state in splitStatesById and throws
 * IllegalArgumentException for an id that is not there.
 */
internal class RealTicketSplitter @Inject constructor(
  private val accountStatusSettings: AccountStatusSettings,
  private val analytics: Analytics,
  private val printerAnalyticsLogger: PrinterAnalyticsLogger,
  private val employeeManagement: EmployeeManagement,
  private val features: Features,
  private val fosterStateKey: BundleKey<FosterState>,
  private val orderPrintingDispatcher: OrderPrintingDispatcherWrapper,
  private val ticketService: TicketService,
  private val res: Res,
  private val sendToKDSController: SendToKDSController,
  private val splitStatesKey: BundleKey<Map<@JvmSuppressWildcards String, @JvmSuppressWildcards RealSplitState>>,
  private val tickets: Tickets,
  private val transactionHandler: SplitTransactionHandler,
  printerStations: PrinterStations
) : TicketSplitter {

  /**
   * Computed once at construction, so a receipt printer enabled later does not change the result
   * of the print checks.
   */
  private val usePrinters = printerStations.hasEnabledStationsForAnyRoleIn(PrinterStation.Role.RECEIPTS)
  /**
   * Set by onEnterScope or setCoroutineScope. refreshAutoDiscountsAndTaxes throws if neither has
   * run first.
   */
  private lateinit var coroutineScope: CoroutineScope

  /**
   * Counts the names handed out by fetchAndIncrementTicketName and is passed to each new
   * RealSplitState. It becomes 1 once initializeDataFromCart names the foster note.
   */
  private var splitTicketCount = 0
  /**
   * Incremented once per saveOneTicket call and reported in the save-all analytics event.
   */
  private var savedTicketCount = 0
  /**
   * Taken from the cart's open ticket name, or an empty string when that name is null.
   */
  private var parentBaseName: String? = null
  private var parentTicketId: String? = null

  /**
   * Incremented for each bill sent to printBill. printAllTickets logs the value it had before its
   * own prints.
   */
  private var printedTicketCount = 0

  /**
   * Tracks the current states of each split ticket.
   * LinkedHashMap, so that the iteration order is consistent between calls.
   */
  internal val splitStatesById: MutableMap<String, RealSplitState> = LinkedHashMap()

  /**
   * Contains the "remnant" order that will become the next split ticket.
   */
  internal var fosterState: FosterState? = null

  /**
   * A ticket store ticket that is kept locked while the split ticket flow is running.
   */
  private var fosterTicket: OpenTicket? = null

  /**
   * Relays split state changes emitted while repricing tickets.
   * see [TicketSplitter.onAsyncStateChange]
   */
  private val onAsyncStateChangeRelay = PublishRelay.create<SplitState>()
  /**
   * Emits only StateChangeEvent results from a reprice; those states are not written into
   * splitStatesById.
   */
  override val onAsyncStateChange: Observable<SplitState>
    get() = onAsyncStateChangeRelay

  /**
   * The class name keys this bundler's entry in Mortar's saved state.
   */
  override fun getMortarBundleKey(): String = javaClass.name

  override fun setCoroutineScope(coroutineScope: CoroutineScope) {
    this.coroutineScope = coroutineScope
  }

  override fun onEnterScope(scope: MortarScope) {
    coroutineScope = scope.asCoroutineScope()
  }

  /**
   * A null bundle means a fresh start, so the state is built from the transaction's cart instead
   * of being restored.
   */
  override fun onLoad(savedInstanceState: Bundle?) {
    if (savedInstanceState == null) {
      initializeDataFromCart()
      return
    }

    splitTicketCount = savedInstanceState.getInt(SPLIT_TICKET_COUNT_KEY)
    savedTicketCount = savedInstanceState.getInt(SAVED_TICKET_COUNT_KEY)
    parentBaseName = savedInstanceState.getString(BASE_NAME_KEY)
    parentTicketId = savedInstanceState.getString(PARENT_TICKET_ID_KEY)
    printedTicketCount = savedInstanceState.getInt(PRINTED_TICKET_COUNT_KEY)
    fosterTicket = OpenTicket.loadFromBundle(MASTER_TICKET_KEY, savedInstanceState)
    fosterState = fosterStateKey.get(savedInstanceState)
    // Orders restored from JSON have init() called on them before use, both the foster order and
    // every split order.
    fosterState?.order?.init()
    // putAll adds into the existing map without clearing it first.
    splitStatesById.putAll(splitStatesKey.get(savedInstanceState))
    splitStatesById.values.forEach { it.order.init() }
  }

  override fun onSave(outState: Bundle) {
    outState.putInt(SPLIT_TICKET_COUNT_KEY, splitTicketCount)
    outState.putInt(SAVED_TICKET_COUNT_KEY, savedTicketCount)
    outState.putString(BASE_NAME_KEY, parentBaseName)
    outState.putString(PARENT_TICKET_ID_KEY, parentTicketId)
    outState.putInt(PRINTED_TICKET_COUNT_KEY, printedTicketCount)
    // The foster ticket is written only when one is present.
    fosterTicket?.let { it.saveToBundle(MASTER_TICKET_KEY, outState) }
    fosterStateKey.put(outState, fosterState)
    splitStatesKey.put(outState, splitStatesById)
  }

  /** Returns the split states from [splitStatesById], in no particular order. */
  override val splitStates: Collection<RealSplitState>
    get() = splitStatesById.values

  /** Returns the split states from [splitStatesById], in order for the UI. */
  override val splitStatesByViewIndex: Collection<RealSplitState>
    get() = splitStates.sortedBy { it.viewIndex }

  /** Returns the split states from [splitStatesById], by descending ordinal. */
  private val splitStatesByOrdinalDescending
    get() = splitStates.sortedByDescending { it.ordinal }

  /**
   * Throws IllegalArgumentException until onLoad has set the base name.
   */
  override val parentTicketBaseName: String
    get() = requireNotNull(parentBaseName)

  /**
   * Also true when the map is empty, because no unsaved state can be found.
   */
  private val allTicketsAreSaved: Boolean
    get() = getLowestUnsavedOrdinalState() == null

  override val selectedEntriesCountAcrossAllTickets: Int
    get() = splitStatesById.values.sumOf { it.getSelectedEntriesCount() }

  override val splitTicketsCount: Int
    get() = splitTicketCount

  override val savedTicketsCount: Int
    get() = savedTicketCount

  /**
   * Throws IllegalArgumentException for an unknown id instead of returning null.
   */
  override fun splitStateForTicket(ticketId: String): RealSplitState {
    return splitStatesById[ticketId]
      ?: throw IllegalArgumentException("No state in $splitStatesById for $ticketId")
  }

  /**
   * Throws NoSuchElementException when the map is empty, because the new order is built from the
   * core state of the first state in iteration order.
   */
  override fun createNewSplitTicket(): RealSplitState {
    val clientId = UUID.randomUUID().toString()
    // The name is generated here, before the state is constructed, so the count passed below is
    // already the new one. With the foster note named first, the first new split gets count 2 and
    // the name formatted with ordinal 2.
    val newOrder = Orders.buildUponCoreState(splitStatesById.values.first().order)
        .ticketIdPair(IdPair(null, clientId))
        .openTicketName(fetchAndIncrementTicketName())
        .surcharges(fosterState?.order?.surcharges?.nonCustomSurcharges.orEmpty().associateBy { it.id() })
        .seating(fosterState?.order?.seatingHandler?.seating)
        .build()
    val newState = RealSplitState(newOrder, splitTicketCount, getNextStateViewIndex())

    // Makes room for the new page. With states at view indices 0, 1 and 2 and a selection only in
    // state 0, the new index is 1, and the old 1 and 2 become 2 and 3. The new state is not yet in
    // the map, so it is not shifted itself.
    splitStates.filter { it.viewIndex >= newState.viewIndex }.forEach {
      it.viewIndex += 1
    }
    splitStatesById[clientId] = newState
    Timber.tag("RealTicketSplitter")
        .d("[Ticket_Split_New] Created new split state with id %s", clientId)

    // The move result replaces the stored state, so the returned value, not newState, is the
    // current one.
    val movedState = moveSelectedItemsTo(clientId)
    analytics.logEvent(SplitTicketNewActionEvent(movedState.hasAtLeastOneUnitPricedItem()))
    return movedState
  }

  override fun saveAllTickets(): Int {
    // Saves unsaved states from the highest ordinal to the lowest, filtering once before the first
    // save. The count is the number of saves run, whatever each call returned.
    val ticketsSaved = splitStatesByOrdinalDescending
        .filter { !it.hasBeenSaved }
        .map { saveOneTicket(it.ticketId, false) }
        .size
    analytics.logEvent(SplitTicketSaveAllEvent(ticketsSaved, savedTicketCount))
    return ticketsSaved
  }

  /**
   * Throws IllegalStateException if the state was already saved. After either save path, the
   * transaction is reset and, while unsaved states remain, reloaded with the foster ticket and a
   * copy of the current foster order.
   */
  override fun saveOneTicket(ticketId: String, removeStateAfterSave: Boolean): Boolean {
    analytics.logAction(RegisterActionName.SPLIT_TICKET_SAVE)
    val state = splitStateForTicket(ticketId)

    check(!state.hasBeenSaved) { "Cannot save ticket $state twice! :(" }

    // The Lincoln path applies when the id equals the foster ticket's client id. It writes into
    // the locked foster ticket and unlocks it, while every other id is added as a new ticket.
    if (isLincolnTicket(ticketId)) {
      saveLincolnAndCreateNewFoster(ticketId)
    } else {
      saveNonLincolnAndUpdateFoster(ticketId)
    }

    savedTicketCount++
    analytics.logEvent(OpenTicketSaved(state.predefinedTicket))
    transactionHandler.reset()

    if (!allTicketsAreSaved) {
      // fosterState is read after the save path has run, so this is the foster order that path
      // left behind.
      transactionHandler.setTicketFromSplit(fosterTicket, Orders.buildUpon(requireNotNull(fosterState).order).build())
    }

    // Returns true when the state is kept. Otherwise it returns whether any states remain after
    // the removal.
    return if (removeStateAfterSave) removeOneTicket(ticketId) else true
  }

  override fun printOneTicket(ticketId: String) {
    check(usePrinters) { "Should not be allowed to print with no enabled bill printers!" }
    val state = splitStateForTicket(ticketId)

    check(state.hasItems()) { "Cannot print a bill for a ticket with no items!" }

    analytics.logAction(RegisterActionName.SPLIT_TICKET_PRINT)

    // An unsaved ticket is saved first but kept in the map, so its state can still be printed.
    if (!state.hasBeenSaved) {
      saveOneTicket(ticketId, false)
    }

    if (state.hasItems()) {
      orderPrintingDispatcher.printBill(state.order, state.name)
      printedTicketCount++
    }
  }

  override fun printAllTickets() {
    check(usePrinters) { "Should not be allowed to print with no enabled bill printers!" }

    // saveAllTickets passes false for removal, so every state, including each one just saved, is
    // still in the map to print.
    saveAllTickets()
    val beforeReceiptsPrintedCount = printedTicketCount
    // Counted before printing and logged together with the printed count from before this call.
    val slipsToPrint = splitStates.count { it.hasItems() }

    splitStates.filter { it.hasItems() }.forEach {
      orderPrintingDispatcher.printBill(it.order, it.name)
      printedTicketCount++
    }
    printerAnalyticsLogger.logSplitTicketPrintAll(slipsToPrint, beforeReceiptsPrintedCount)
  }

  override fun removeOneTicket(ticketId: String): Boolean {
    val removedState = splitStatesById.remove(ticketId)
        ?: throw IllegalArgumentException("Shouldn't try to remove $ticketId from $splitStatesById")

    // Shifts later pages down by one so the view indices stay contiguous: removing index 1 from 0,
    // 1, 2 turns 2 into 1.
    splitStates.filter { it.viewIndex > removedState.viewIndex }.forEach {
      it.viewIndex -= 1
    }

    // Returns whether any tickets remain after the removal.
    return splitStatesById.isNotEmpty()
  }

  override fun updateTicket(
    ticketId: String,
    name: String,
    note: String?,
    predefinedTicket: Cart.FeatureDetails.OpenTicket.PredefinedTicket?
  ): Boolean {
    val state = splitStateForTicket(ticketId)
    // The comparisons run before updateTicketDetails overwrites the fields. The method returns
    // true if the name, the note or the template differs.
    val nameChanged = state.name != name
    val noteChanged = state.note != note
    val templateChanged = state.predefinedTicket != predefinedTicket
    state.updateTicketDetails(name, note, predefinedTicket)
    return noteChanged || nameChanged || templateChanged
  }

  override fun moveSelectedItemsTo(ticketId: String): RealSplitState {
    analytics.logAction(RegisterActionName.SPLIT_TICKET_MOVE_ITEMS)
    val state = splitStateForTicket(ticketId)

    check(!state.hasBeenSaved) { "Cannot add to $state. It has been saved" }

    // The sources can include the target state itself when it has selections of its own.
    val sources = splitStates.filter { it.hasAnySelectedEntries() }
    val dirtyStateIds = sources.map { it.ticketId } + ticketId
    // Each source hands over the configuration for its selected entries, and the configurations
    // are merged into one for the target.
    val moveConfigurations = sources.map { it.getConfigurationForMoveAndInvalidate() }
    val configuration = moveConfigurations.merge()
    Timber.tag("RealTicketSplitter").d(
        "[Ticket_Split_Move] Moving %d items, %d discounts, %d service charges to ticket id %s",
        configuration.items.size, configuration.cartAmountDiscounts.size,
        configuration.serviceCharges.size, ticketId)
    // The result replaces the target in the map before repricing is launched, and it is returned
    // without waiting for the reprice.
    return state.withMoveConfiguration(configuration)
        .also { splitStatesById[ticketId] = it }
        .also { refreshAutoDiscountsAndTaxes(dirtyStateIds.toSet()) }
  }

  /**
   * Reprices the foster order and every split state, passing the ids of the states a move touched.
   * Each collected event either republishes a state on the relay, replaces one map entry, or
   * replaces the foster state.
   */
  fun refreshAutoDiscountsAndTaxes(dirtyStateIds: Set<String>): Job = coroutineScope.launch {
    // fosterState must be non-null here. It and the map are read when the coroutine body runs, not
    // when launch is called.
    val fosterStateData = fosterState!!.toFosterStateData()
    val splitStatesData = splitStatesById.toSplitStateDataMap()
    val repriceTicketsResultsFlow =
      ticketService.repriceTickets(fosterStateData, dirtyStateIds, splitStatesData)

    repriceTicketsResultsFlow.collect { result ->
      when (result) {
        is TicketUpdateEvent.StateChangeEvent -> {
          onAsyncStateChangeRelay.accept(result.splitStateData.toSplitState())
        }
        is TicketUpdateEvent.SplitStateMapChangeEvent -> {
          splitStatesById[result.splitStateId] = result.splitStateData.toSplitState()
        }
        is TicketUpdateEvent.FosterStateChangeEvent -> {
          fosterState = result.fosterStateData.toFosterState()
        }
      }
    }
  }

  private fun saveLincolnAndCreateNewFoster(ticketId: String) {
    val creator = employeeManagement.currentEmployeeInfo
    Timber.tag("RealTicketSplitter").d("[Ticket_Split_Save_Lincoln] Saving lincoln ticket with id %s", ticketId)

    val state = splitStateForTicket(ticketId)
    // A copy of the foster order is merged with all split states for this ticket. pruneOrder is
    // then called on that copy with the merged order and its cart discounts.
    val fosterNote = Orders.buildUpon(requireNotNull(fosterState).order).build()
    val mergedState = fosterNote.mergeStates(ticketId, splitStates)
    val modifiedFosterNote = mergedState.order
    fosterNote.pruneOrder(
        modifiedFosterNote, mergedState.cartAmountDiscounts,
        creator.createEmployeeProto(res)
    )
    // flashNewItemIds fills this map from old item ids to new ones, and the other states are
    // rewritten with it.
    val swizzles = sortedMapOf<String, String>()
    val lincolnNote = modifiedFosterNote.flashNewItemIds(swizzles)
    swizzleAllItemIds(swizzles, ticketId, splitStates)

    // The ticket written back is a sorted-item copy of the pruned foster copy, carrying this
    // state's name, note and predefined ticket.
    val updatedOpenTicket = Orders.withSortedItems(fosterNote)
    updatedOpenTicket.openTicketName = state.name
    updatedOpenTicket.openTicketNote = state.note
    updatedOpenTicket.predefinedTicket = state.predefinedTicket

    // Record its seat count from the round-robin distribution.
    seatCountByTicketId()[ticketId]?.let {
      // A state that got no seats in the round-robin has no entry, so no seat count is set for it.
      updatedOpenTicket.seatingHandler.setSeatCount(
          it, Cart.FeatureDetails.CoverCountEvent.EventType.SPLIT,
          employeeManagement.currentEmployee?.toEmployeeProto(), Date()
      )
    }

    fosterTicket?.updateAndSetWriteOnlyDeletes(
        updatedOpenTicket, features.isEnabled(Features.Feature.DISCOUNT_APPLY_MULTIPLE_COUPONS)
    )

    sendToKDSToIgnoreItemsForTicket(updatedOpenTicket)

    orderPrintingDispatcher.printStubAndTicket(updatedOpenTicket, updatedOpenTicket.displayName)
    // The foster ticket is unlocked here, after its update and the stub print.
    tickets.updateTicketAndUnlock(fosterTicket, "saving lincoln and creating new foster")
    state.hasBeenSaved = true

    // Create a new foster ticket if necessary
    val lowestOrdinalState = getLowestUnsavedOrdinalState()

    if (lowestOrdinalState == null) {
      // All states have been saved, we can clean up.
      fosterState = null
      fosterTicket = null
    } else {
      // The next foster order is built from lincolnNote and takes the id and name of the unsaved
      // state with the lowest ordinal. fosterState keeps the full order, while the newly added,
      // locked ticket stores it with unlocked items removed.
      val newFosterNote = Orders.buildUpon(lincolnNote)
          .ticketIdPair(IdPair(null, lowestOrdinalState.ticketId))
          .openTicketName(lowestOrdinalState.name)
          .build()
      fosterState = RealFosterState(newFosterNote)
      val finalFosterNote = newFosterNote.removeUnlockedItems()
      Timber.tag("RealTicketSplitter")
          .d("[Ticket_Split_Save_Lincoln] Creating new foster ticket with id %s", finalFosterNote.ticketId)
      fosterTicket = tickets.addTicketAndLock(
          Date(), finalFosterNote.getCartProtoForTicket(finalFosterNote.amountDue),
          "saving lincoln and creating new foster"
      )
    }
  }

  /**
   * Non-Lincoln path: the split order gets its seat count and its exploded items are rejoined. Its
   * items and discounts are then pruned from the current foster order, which is replaced by a
   * sorted copy.
   */
  private fun saveNonLincolnAndUpdateFoster(nonFosterId: String) {
    val creator = employeeManagement.currentEmployeeInfo
    val state = splitStateForTicket(nonFosterId)
    val splitOrder = state.order

    // Record its seat count from the round-robin distribution.
    seatCountByTicketId()[nonFosterId]?.let {
      splitOrder.seatingHandler.setSeatCount(
          it, Cart.FeatureDetails.CoverCountEvent.EventType.SPLIT,
          employeeManagement.currentEmployee?.toEmployeeProto(), Date()
      )
    }

    val explodedSplitOrder = Orders.rejoinExplodedItems(splitOrder)

    // Prune the split order's items from the foster order; the returned map is used to swizzle
    // item ids.
    val fosterOrderBefore = requireNotNull(fosterState).order
    val swizzles = fosterOrderBefore.pruneOrder(
        explodedSplitOrder, state.cartAmountDiscounts,
        creator.createEmployeeProto(res)
    )
    fosterState = RealFosterState(Orders.withSortedItems(fosterOrderBefore))

    // A null map means no id mapping is collected here, unlike on the Lincoln path.
    val splitWithRealIds = explodedSplitOrder.flashNewItemIds(null)
    Timber.tag("RealTicketSplitter")
        .d("[%s] Saving split ticket with id %s", "Ticket_Split_Save_NonLincoln", nonFosterId)

    sendToKDSToIgnoreItemsForTicket(splitWithRealIds)
    orderPrintingDispatcher.printStubAndTicket(splitWithRealIds, splitWithRealIds.displayName)
    // The split is added as its own ticket without a lock, unlike the foster ticket.
    tickets.addTicket(Date(), splitWithRealIds.cartProtoForTicket)
    state.hasBeenSaved = true

    // Swizzle item ids on the remaining split states.
    swizzleAllItemIds(swizzles, nonFosterId, splitStates)

    // The stored foster ticket drops unlocked items while fosterState keeps them, and the lock is
    // kept for later saves.
    val updatedFosterOrder = requireNotNull(fosterState).order.removeUnlockedItems()
    Timber.tag("RealTicketSplitter").d("[%s] Updating foster ticket with id %s",
        "Ticket_Split_Save_NonLincoln", requireNotNull(fosterState).order.ticketId)
    fosterTicket?.updateAndSetWriteOnlyDeletes(
        updatedFosterOrder, features.isEnabled(Features.Feature.DISCOUNT_APPLY_MULTIPLE_COUPONS)
    )
    tickets.updateTicketAndMaintainLock(fosterTicket, "saving non lincoln")
  }

  private fun getNextStateViewIndex(): Int {
    // Returns one past the highest view index among states with selections, or 0 when none has
    // any.
    return (splitStates.filter { it.hasAnySelectedEntries() }.map { it.viewIndex }.maxOrNull()
        ?: -1) + 1
  }

  private fun fetchAndIncrementTicketName(): String {
    // Pre-increment: the first call returns the base name. Later calls format the base name with
    // the new count, so the third call uses ordinal 3.
    return if (++splitTicketCount == 1) {
      // The first ticket keeps the parent's base name.
      Strings.nullToEmpty(parentBaseName)
    } else {
      res.phrase(R.string.split_ticket_name_and_ordinal)
          .put("ticket_name", parentBaseName)
          .put("ordinal", splitTicketCount)
          .format()
          .toString()
    }
  }

  /** Returns the unsaved state with the lowest ordinal, or null if all states are saved. */
  private fun getLowestUnsavedOrdinalState(): RealSplitState? {
    // Saved states are excluded before the minimum is taken, so the result is null when every
    // state is saved or the map is empty.
    return splitStates.filter { !it.hasBeenSaved }.minByOrNull { it.ordinal }
  }

  /** Uses the transaction state to get the data necessary to start the ticket splitting flow. */
  private fun initializeDataFromCart() {
    // The reset makes the foster note's name the first generated name, which is the base name.
    splitTicketCount = 0
    val order = transactionHandler.order!!

    // Pop any uninteresting wrapping item so that its interesting child items carry into the
    // split states.
    val maybePopped = Orders.buildUpon(order).build()
    // The base name and parent id are read from the copy before popping.
    parentBaseName = Strings.nullToEmpty(maybePopped.openTicketName)
    parentTicketId = maybePopped.ticketId
    maybePopped.popUninterestingItem()

    // Keeps the transaction's current ticket as the foster ticket; isLincolnTicket compares ids
    // against it.
    fosterTicket = transactionHandler.currentTicket

    // Give the foster note the first generated name.
    val fosterNote = Orders.buildUpon(maybePopped).openTicketName(fetchAndIncrementTicketName()).build()
    fosterState = RealFosterState(fosterNote)

    splitStatesById.clear()
    // Starts with a single state, keyed by the cart's ticket id, with count 1 and view index 0. It
    // holds the foster note without voided items and with stacked items exploded.
    splitStatesById[maybePopped.ticketId!!] = RealSplitState(
        Orders.explodeStackedItems(fosterNote.withoutVoidedItems()), splitTicketCount, viewIndex = 0)
  }

  private fun isLincolnTicket(ticketId: String): Boolean {
    return fosterTicket?.clientId == ticketId
  }

  /**
   * Distributes the foster ticket's enabled seat count round-robin across the split states.
   */
  private fun seatCountByTicketId(): Map<String, Int> {
    // Iterates splitStates in map insertion order, saved ones included. Five seats over A, B and C
    // go A, B, C, A, B, giving A 2, B 2 and C 1. With two seats and three states, C gets no entry.
    val counts: MutableMap<String, Int> = LinkedHashMap()
    val activeStates = splitStates.toList()
    val seatCount = fosterTicket?.enabledSeatCount ?: 0
    if (seatCount > 0) {
      // Hand out one seat at a time to each ticket id in turn.
      for (i in 0 until seatCount) {
        val ticketId = activeStates[i % activeStates.size].ticketId
        counts[ticketId] = (counts[ticketId] ?: 0) + 1
      }
    }
    return counts
  }

  /**
   *  Tells KDS to ignore the order's locked items for this ticket's split.
   */
  private fun sendToKDSToIgnoreItemsForTicket(fosterOrder: Order) {
    // Runs only when the KDS settings say to send. The ignored ids are the client ids of items
    // with lockConfiguration set, and the order's ticketId must be non-null.
    if (accountStatusSettings.kdsPosSettings.shouldSendToKds) {
      val ignoreItemIds = fosterOrder.items
          .filter { it.lockConfiguration }
          .map { it.idPair.client_id }
      sendToKDSController.sendOpenTicketActionToKDS(
          OpenTicketActionInfo(
              OpenTicketUpdateSenderAction.SPLIT,
              fosterOrder.ticketId!!,
              ignoreItemIds
          )
      )
    }
  }

  override fun onExitScope() {
  }

  companion object {
    /**
     * onLoad and onSave read and write each Bundle field under these same keys.
     */
    private const val SPLIT_TICKET_COUNT_KEY = "splitTicketCountKey"
    private const val SAVED_TICKET_COUNT_KEY = "savedTicketCount"
    private const val BASE_NAME_KEY = "parentTicketBaseBane"
    private const val PARENT_TICKET_ID_KEY = "parentTicketId"
    private const val PRINTED_TICKET_COUNT_KEY = "printedTicketCount"
    private const val MASTER_TICKET_KEY = "fosterTicketKey"
    /**
     * The viewIndex value of the default state (i.e., the ticket state that the split ticket flow
     * starts with).
     */
    private const val INITIAL_TICKET_VIEW_INDEX = 0
  }
}
