/*
 * Fetches ticket lists from a Tickets store through callbacks, keeps the latest result as the
 * current cursor, and publishes each newly set cursor on a relay that callers observe. A new query
 * or search marks any pending callback of the same kind as canceled, so a late result from it is
 * closed instead of shown. Sync methods register a listener with the list scheduler under this
 * loader's id. Each scheduler update refetches from the store, and the sync callback swaps in that
 * result only when its search text and sort match the current cursor. stop disposes the
 * subscription that start creates, so start must run first.
 */
package com.squareup.tickets.v2.loader;

import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.log.tickets.OpenTicketsLogger;
import com.squareup.opentickets.TicketsListScheduler;
import com.squareup.tickets.TicketRowCursorList;
import com.squareup.tickets.TicketSort;
import com.squareup.tickets.TicketStore;
import com.squareup.tickets.Tickets;
import com.squareup.tickets.TicketsCallback;
import com.squareup.tickets.TicketsResult;
import com.squareup.ui.ticket.TicketsListSchedulerListener;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.List;
import java.util.UUID;

import timber.log.Timber;

/**
 * Base class for tickets loaders.
 *
 * <p>This loader takes care of the core ticket loading and syncing functionality.
 */
public abstract class AbstractTicketsLoader {
    private final TicketsListScheduler ticketsListScheduler;
    private final Tickets tickets;
    private final ConnectivityMonitor connectivityMonitor;
    /**
     * Shared by every sync listener this loader creates, so all sync reloads go through the same
     * matching and replacement rules.
     */
    private final TicketSyncCallback ticketSyncCallback;
    private final OpenTicketsLogger ticketsLogger;

    /**
     * Slot for the newest unfiltered query. Non-null means a result is still awaited. It is
     * cleared on completion or by cancelTicketQueryCallback.
     */
    private TicketQueryCallback ticketQueryCallback;
    /**
     * Separate slot for searches, so a search and an unfiltered query can be pending at once.
     * Whichever result arrives last becomes the cursor.
     */
    private TicketSearchCallback ticketSearchCallback;
    private Disposable connectivityDisposable;
    /**
     * Emits every cursor passed to setTicketCursor. Being a PublishRelay, it does not replay, so a
     * subscriber sees only cursors set after it subscribes.
     */
    private final PublishRelay<TicketRowCursorList> readOnlyTicketCursor;
    /**
     * Current cursor, owned by this loader. It is closed when replaced with closePrevious true, or
     * by stop.
     */
    private TicketRowCursorList ticketCursor;

    /**
     * Random per instance and used as the key for stopSyncing and addCallback, so each loader's
     * sync listener has its own id.
     */
    private String ticketLoaderId;

    public AbstractTicketsLoader(Tickets tickets,
                                 TicketsListScheduler ticketsListScheduler,
                                 OpenTicketsLogger ticketsLogger,
                                 ConnectivityMonitor connectivityMonitor) {

        this.tickets = tickets;
        this.ticketsListScheduler = ticketsListScheduler;
        this.ticketsLogger = ticketsLogger;
        this.connectivityMonitor = connectivityMonitor;

        this.ticketSyncCallback = new TicketSyncCallback();
        this.readOnlyTicketCursor = PublishRelay.create();
        this.ticketLoaderId = UUID.randomUUID().toString();
    }

    protected void start() {
        // skip(1) ignores the first state emitted, so only later changes react. Re-setting the
        // same cursor with close false reruns refreshTicketCursorSyncStatus, updating the offline
        // flag and unsynced counts, and re-emits it without closing it.
        connectivityDisposable = connectivityMonitor.internetState()
                .skip(1)
                .subscribe(state -> {
                    if (hasTicketCursor()) {
                        setTicketCursor(ticketCursor, /*close*/false);
                    }
                });
    }

    protected void stop() {
        // The connectivity subscription is disposed first, so no republish runs while the cursor
        // is being torn down.
        connectivityDisposable.dispose();
        ticketsListScheduler.stopSyncing(ticketLoaderId);
        // Canceling before closing the cursor means a query or search result that arrives
        // afterwards is closed by its callback instead of becoming the cursor again.
        cancelTicketQueryCallback();
        cancelTicketSearchCallback();
        closeTicketCursor();
    }

    public Observable<TicketRowCursorList> readOnlyTicketCursor() {
        return readOnlyTicketCursor;
    }

    public void loadAllTickets(List<String> excludedTicketIds,
                               TicketSort sortType,
                               String employeeTokenOrNull,
                               TicketStore.EmployeeAccess employeeAccessMode) {

        // Canceling first leaves only the newest request able to set the cursor. The older
        // callback still fires but closes its result. The filter is passed as null, so this is an
        // unfiltered list.
        cancelTicketQueryCallback();
        ticketQueryCallback = new TicketQueryCallback();
        tickets.getTicketList(excludedTicketIds, sortType, null, employeeTokenOrNull, employeeAccessMode, ticketQueryCallback);
    }

    public void loadCustomTickets(TicketSort sortStyle,
                                  String employeeTokenOrNull,
                                  TicketStore.EmployeeAccess employeeAccessMode) {

        cancelTicketQueryCallback();
        ticketQueryCallback = new TicketQueryCallback();
        tickets.getCustomTicketList(sortStyle, null, employeeTokenOrNull, employeeAccessMode, ticketQueryCallback);
    }

    public void loadTicketsForGroup(String groupId,
                                    TicketSort sortStyle,
                                    String employeeTokenOrNull,
                                    TicketStore.EmployeeAccess employeeAccessMode) {

        cancelTicketQueryCallback();
        ticketQueryCallback = new TicketQueryCallback();
        tickets.getGroupTicketList(groupId, sortStyle, null, employeeTokenOrNull, employeeAccessMode, ticketQueryCallback);
    }

    public void loadTicketsForSearch(List<String> excludedIds,
                                     TicketSort sortStyle,
                                     String filterOrNull,
                                     String employeeTokenOrNull,
                                     TicketStore.EmployeeAccess employeeAccessMode) {

        // The filter is kept on the callback so getSearchFilter can report it while the search is
        // pending.
        cancelTicketSearchCallback();
        ticketSearchCallback = new TicketSearchCallback(filterOrNull);
        tickets.getTicketList(excludedIds, sortStyle, filterOrNull, employeeTokenOrNull, employeeAccessMode, ticketSearchCallback);
    }

    public void syncAllTickets(List<String> excludedTicketIds,
                               TicketSort sortStyle,
                               String employeeTokenOrNull,
                               TicketStore.EmployeeAccess employeeAccessMode) {

        // Only the all-tickets listener honors excludedTicketIds. The custom and group variants
        // below pass null for them.
        refreshTicketSync(new AllTicketsSyncListener(excludedTicketIds, employeeTokenOrNull, employeeAccessMode, sortStyle));
    }

    public void syncCustomTickets(TicketSort sortStyle,
                                  String employeeTokenOrNull,
                                  TicketStore.EmployeeAccess employeeAccessMode) {

        refreshTicketSync(new CustomTicketsSyncListener(null, employeeTokenOrNull, employeeAccessMode, sortStyle));
    }

    public void syncTicketsForGroup(String groupId,
                                    TicketSort sortStyle,
                                    String employeeTokenOrNull,
                                    TicketStore.EmployeeAccess employeeAccessMode) {

        refreshTicketSync(new GroupTicketsSyncListener(groupId, null, employeeTokenOrNull, employeeAccessMode, sortStyle));
    }

    public boolean hasPendingTicketQuery() {
        return ticketQueryCallback != null;
    }

    /**
     * Cancel only flags the callback. The store still delivers its result, which is then closed
     * and routed to onAborted.
     */
    public void cancelTicketQueryCallback() {
        if (hasPendingTicketQuery()) {
            Timber.tag("AbstractTicketsLoader").d("[Tickets_Loader] Ticket query callback canceled.");
            ticketQueryCallback.cancel();
            ticketQueryCallback = null;
        }
    }

    public boolean hasPendingTicketSearch() {
        return ticketSearchCallback != null;
    }

    public void cancelTicketSearchCallback() {
        if (hasPendingTicketSearch()) {
            Timber.tag("AbstractTicketsLoader").d("[Tickets_Loader] Ticket search callback canceled.");
            ticketSearchCallback.cancel();
            ticketSearchCallback = null;
        }
    }

    /**
     * Returns the filter only while a search is in flight. After the search completes or is
     * canceled, the slot is null and this returns null.
     */
    public String getSearchFilter() {
        return (hasPendingTicketSearch()
            ? ticketSearchCallback.getSearchFilter()
            : null);
    }

    private boolean hasTicketCursor() {
        return ticketCursor != null;
    }

    /**
     * ticketCursorList must be non-null because its methods are called for logging. With
     * closePrevious false the old cursor is left open, which start relies on when passing the
     * current cursor back in. A failure to close becomes an unchecked RuntimeException.
     */
    public void setTicketCursor(TicketRowCursorList ticketCursorList, boolean closePrevious) {
        if (hasTicketCursor() && !ticketCursor.isClosed()) {
            if (closePrevious) {
                try {
                    ticketCursor.close();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
        }

        Timber.tag("AbstractTicketsLoader").d("[Tickets_Loader] Setting ticket cursor with filter \"%s\", sort style %s and size %d", ticketCursorList.getSearchText(), ticketCursorList.getSort(), ticketCursorList.size());
        // The status is refreshed before emitting, so observers receive the cursor with current
        // offline and unsynced values already applied.
        ticketCursor = ticketCursorList;
        refreshTicketCursorSyncStatus();
        readOnlyTicketCursor.accept(ticketCursorList);
    }

    /**
     * Unlike setTicketCursor, a close failure here is only logged, so stop always completes. The
     * field is cleared only when the cursor was still open.
     */
    private void closeTicketCursor() {
        if (hasTicketCursor() && !ticketCursor.isClosed()) {
            try {
                ticketCursor.close();
            } catch (IOException e) {
                Timber.tag("AbstractTicketsLoader").d(e, "[Tickets_Loader] Exception closing ticket cursor.");
            }
            ticketCursor = null;
        }
    }

    private void refreshTicketCursorSyncStatus() {
        if (ticketCursor == null) {
            return;
        }

        // Both counts are read from the store each time a cursor is set, so they reflect the
        // moment of setting, not of the query.
        long numFixable = tickets.getRemoteUnsyncedFixableTicketCount();
        long numUnfixable = tickets.getRemoteUnsyncedUnfixableTicketCount();
        // Offline is the inverse of isConnected at this moment.
        ticketCursor.setOffline(!connectivityMonitor.isConnected());
        ticketCursor.setUnsyncedFixableTicketCount(numFixable);
        ticketCursor.setUnsyncedUnfixableTicketCount(numUnfixable);
    }

    /**
     * Lists custom tickets. The excluded ids passed to fetchTicketList are ignored by this
     * variant.
     */
    public class CustomTicketsSyncListener extends SyncListener {
        public CustomTicketsSyncListener(List<String> excludedIds,
                                         String employeeTokenOrNull,
                                         TicketStore.EmployeeAccess employeeAccessMode,
                                         TicketSort sortStyle) {
            super(excludedIds, employeeTokenOrNull, employeeAccessMode, sortStyle);
        }

        @Override
        protected void fetchTicketList(List<String> excludedTicketIds,
                                       TicketSort sortStyle,
                                       String filter,
                                       String employeeTokenOrNull,
                                       TicketStore.EmployeeAccess employeeAccessMode,
                                       TicketSyncCallback callback) {

            tickets.getCustomTicketList(sortStyle, filter, employeeTokenOrNull, employeeAccessMode, callback);
        }
    }

    /**
     * Lists tickets of one group. The group id is fixed when the sync starts.
     */
    public class GroupTicketsSyncListener extends SyncListener {
        private final String groupId;

        public GroupTicketsSyncListener(String groupId,
                                        List<String> excludedIds,
                                        String employeeTokenOrNull,
                                        TicketStore.EmployeeAccess employeeAccessMode,
                                        TicketSort sortStyle) {
            super(excludedIds, employeeTokenOrNull, employeeAccessMode, sortStyle);
            this.groupId = groupId;
        }

        @Override
        protected void fetchTicketList(List<String> excludedTicketIds,
                                       TicketSort sortStyle,
                                       String filter,
                                       String employeeTokenOrNull,
                                       TicketStore.EmployeeAccess employeeAccessMode,
                                       TicketSyncCallback callback) {

            tickets.getGroupTicketList(groupId, sortStyle, filter, employeeTokenOrNull, employeeAccessMode, callback);
        }
    }

    /**
     * The only variant that forwards the excluded ids to the store.
     */
    public class AllTicketsSyncListener extends SyncListener {
        public AllTicketsSyncListener(List<String> excludedIds,
                                      String employeeTokenOrNull,
                                      TicketStore.EmployeeAccess employeeAccessMode,
                                      TicketSort sortStyle) {
            super(excludedIds, employeeTokenOrNull, employeeAccessMode, sortStyle);
        }

        @Override
        protected void fetchTicketList(List<String> excludedTicketIds,
                                       TicketSort sortStyle,
                                       String filter,
                                       String employeeTokenOrNull,
                                       TicketStore.EmployeeAccess employeeAccessMode,
                                       TicketSyncCallback callback) {

            tickets.getTicketList(excludedTicketIds, sortStyle, filter, employeeTokenOrNull, employeeAccessMode, callback);
        }
    }

    /**
     * Captures the query parameters when a sync begins. Only the filter is taken fresh, from the
     * current cursor, on each update, so a sync reload follows the latest search text.
     */
    abstract class SyncListener implements TicketsListSchedulerListener {
        private final List<String> excludedTicketIds;
        private final String employeeToken;
        private final TicketStore.EmployeeAccess employeeAccessMode;
        private final TicketSort sortType;

        SyncListener (List<String> excludedTicketIds,
                      String employeeToken,
                      TicketStore.EmployeeAccess employeeAccessMode,
                      TicketSort sortType) {

            this.excludedTicketIds = excludedTicketIds;
            this.employeeToken = employeeToken;
            this.employeeAccessMode = employeeAccessMode;
            this.sortType = sortType;
        }

        @Override
        public final void onUpdate(boolean updated) {
            // Reload from the local store using the current cursor's filter, if any.
            String filterStr = hasTicketCursor() ? ticketCursor.getSearchText() : "";
            Timber.tag("AbstractTicketsLoader").d("[Tickets_Loader] Hitting local store from sync callback with filter of \"%s\"+%s.", filterStr, sortType);
            // Results go to the shared sync callback, which keeps them only if the cursor has not
            // changed filter or sort in the meantime.
            fetchTicketList(excludedTicketIds, sortType, filterStr, employeeToken, employeeAccessMode, ticketSyncCallback);
        }

        protected abstract void fetchTicketList(List<String> excludedTicketIds,
                                                TicketSort sortStyle,
                                                String filter,
                                                String employeeTokenOrNull,
                                                TicketStore.EmployeeAccess employeeAccessMode,
                                                TicketSyncCallback callback);
    }

    private void refreshTicketSync(TicketsListSchedulerListener schedulerListener) {
        // The loader's id is first passed to stopSyncing, then the new listener is registered
        // under the same id, and only then is periodic sync started.
        ticketsListScheduler.stopSyncing(ticketLoaderId);
        ticketsListScheduler.addCallback(ticketLoaderId, schedulerListener);
        ticketsListScheduler.startPeriodicSync();
    }

    /**
     * The cursor has already been set by the base call before onCompleted runs. This class only
     * logs and releases the search slot.
     */
    private class TicketSearchCallback extends CancelableTicketCursorCallback {
        private final String searchFilter;

        TicketSearchCallback(String filter) {
            super();
            this.searchFilter = filter;
        }

        /**
         * results.get() is assumed non-null here, since its size is logged.
         */
        @Override
        protected void onCompleted(TicketsResult<TicketRowCursorList> results) {
            Timber.tag("AbstractTicketsLoader").d("[Tickets_Loader] Setting filtered ticket cursor with %d results.", results.get().size());
            ticketSearchCallback = null;
        }

        @Override protected void onAborted(TicketsResult<TicketRowCursorList> ticketsDrawer) {
            // Also clears the slot when the result comes back after cancel.
            ticketSearchCallback = null;
        }

        public String getSearchFilter() {
            return searchFilter;
        }
    }

    /**
     * Unfiltered counterpart to the search callback, releasing the query slot on completion.
     */
    private class TicketQueryCallback extends CancelableTicketCursorCallback {
        @Override
        protected void onCompleted(TicketsResult<TicketRowCursorList> results) {
            Timber.tag("AbstractTicketsLoader").d("[Tickets_Loader] Setting unfiltered ticket cursor with %d results.", results.get().size());
            ticketQueryCallback = null;
        }

        @Override
        protected void onAborted(TicketsResult<TicketRowCursorList> ticketsDrawer) {
            // Nothing to do
        }
    }

    /**
     * Handles reloads started by the scheduler. A null result is ignored, and in that case the
     * logger is not called.
     */
    private class TicketSyncCallback implements TicketsCallback<TicketRowCursorList> {
        @Override
        public void call(TicketsResult<TicketRowCursorList> callback) {
            TicketRowCursorList cursorList = callback.get();
            if (cursorList == null) {
                return;
            }

            // With no cursor yet, the first sync result is taken as is. There is nothing to close.
            if (!hasTicketCursor()) {
                setTicketCursor(cursorList, /*close*/false);
            } else if (cursorList.getSearchText().equals(ticketCursor.getSearchText())
                    && cursorList.getSort() == ticketCursor.getSort()) {
                // For example, current "ab" with sort S and result "ab" with sort S: the new
                // cursor replaces the old, and the old one is closed.
                setTicketCursor(cursorList, /*close*/true);
            } else {
                // For example, if the user moved from "ab" to "abc" while the reload ran, the "ab"
                // result is stale. It is dropped and closed, so the cursor is not leaked.
                Timber.tag("AbstractTicketsLoader").d("[Tickets_Loader] Did not set new cursor from sync as the cursor has a filter of \"%s\"+%s while current filter is \"%s\"+%s.",
                    cursorList.getSearchText(), cursorList.getSort().name(),
                    ticketCursor.getSearchText(), ticketCursor.getSort().name());
                try {
                    cursorList.close();
                } catch (IOException e) {
                    Timber.tag("AbstractTicketsLoader").d(e, "[Tickets_Loader] Exception closing ticket cursor.");
                }
            }

            // Runs for every non-null result, including stale ones that were discarded.
            ticketsLogger.stopListResponseToTicketList();
        }
    }

    /**
     * Routes results from canceled requests to onAborted after closing them, so canceled queries
     * never leak a cursor or overwrite a newer one.
     */
    private abstract class CancelableTicketCursorCallback extends CancelableTicketsCallback<TicketRowCursorList> {
        @Override
        public final void call(TicketsResult<TicketRowCursorList> results) {
            if (!canceled) {
                // The cursor is set before onCompleted, so subclass hooks run with the new cursor
                // already current and published.
                setTicketCursor(results.get(), /*closePrevious*/true);
                onCompleted(results);
            } else {
                try {
                    results.get().close();
                } catch (IOException e) {
                    // A close failure here propagates as an unchecked exception, and then
                    // onAborted is not reached.
                    throw new RuntimeException(e);
                }
                onAborted(results);
            }
        }
    }

    /**
     * Generic completion split. The canceled flag is checked when the result arrives, not when the
     * request starts, so a result can be canceled at any point before delivery.
     */
    private static abstract class CancelableTicketsCallback<T> implements TicketsCallback<T> {
        protected boolean canceled = false;

        @Override
        public void call(TicketsResult<T> results) {
            if (!canceled) {
                onCompleted(results);
            } else {
                onAborted(results);
            }
        }

        /**
         * Only sets the flag. It does not stop the store's work, so the result is still delivered
         * later.
         */
        public final void cancel() {
            canceled = true;
        }

        protected abstract void onCompleted(TicketsResult<T> results);
        protected abstract void onAborted(TicketsResult<T> results);
    }
}
