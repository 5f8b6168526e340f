package com.squareup.opentickets;

import com.squareup.jailkeeper.services.JailKeeperService;
import com.squareup.mortar.MortarScopes;
import com.squareup.pushmessages.PushMessage;
import com.squareup.pushmessages.PushMessageDelegate;
import com.squareup.pushmessages.PushServiceRegistrar;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.thread.executor.MainThread;
import com.squareup.tickets.OpenTicketsSettings;
import com.squareup.tickets.Tickets;
import com.squareup.ui.ticket.TicketsListSchedulerListener;
import com.squareup.util.Clock;
import com.squareup.util.LockWithTimeout;

import io.reactivex.Completable;
import io.reactivex.Observable;

import javax.inject.Inject;

import mortar.MortarScope;

import timber.log.Timber;

public class RealTicketsListScheduler extends TicketsScheduler implements TicketsListScheduler, JailKeeperService {

    /**
     * How often to poll for changes if the push service isn't enabled.
     */
    private static final long FAST_POLL_INTERVAL_MS = 5000;

    /**
     * How often to poll for changes if the push service is enabled.
     */
    private static final long SLOW_POLL_INTERVAL_MS = 30000;

    /**
     * If a local store is performed in response to a sync push message, a lock is acquired on the
     * store until the store is complete. This denotes the maximum amount of time we'll wait for
     * that store to complete.
     */
    private static final long SYNC_PUSH_MESSAGE_TIMEOUT_MS = 5000;

    private final PushServiceRegistrar registrar;
    private final Observable<? extends PushMessage.TicketsSyncPushMessage> ticketsSyncPushMessageObservable;
    private final OpenTicketsSettings openTicketsSettings;
    final LockWithTimeout lock;

    @Inject
    public RealTicketsListScheduler(MainThread mainThread,
                                    Tickets.InternalTickets localTickets,
                                    Clock clock,
                                    PushServiceRegistrar registrar,
                                    OpenTicketsSettings openTicketsSettings,
                                    PushMessageDelegate pushMessageDelegate,
                                    @Main ThreadEnforcer threadEnforcer) {
        super(mainThread, localTickets, threadEnforcer);
        this.registrar = registrar;
        // The stream is only taken here; it is not subscribed until onEnterScope.
        ticketsSyncPushMessageObservable = pushMessageDelegate.observe(PushMessage.TicketsSyncPushMessage.class);
        this.openTicketsSettings = openTicketsSettings;
        // This lock keeps overlapping push-triggered stores apart, and the 5000 ms timeout caps
        // how long one store can block the next.
        this.lock = new LockWithTimeout(clock, SYNC_PUSH_MESSAGE_TIMEOUT_MS);
    }

    @Override
    public void onEnterScope(MortarScope scope) {
        // The subscription is disposed when the scope exits, so onExitScope has nothing to clean
        // up.
        MortarScopes.disposeOnExit(scope,
                ticketsSyncPushMessageObservable.subscribe(this::pushMessageSync));
    }

    @Override
    public Completable preload() {
        // When open tickets are off, preload finishes at once and no initial sync runs.
        if (!openTicketsSettings.isOpenTicketsEnabled()) {
            return Completable.complete();
        }

        return Completable.fromAction(this::syncOnce);
    }

    @Override
    public Completable reload() {
        // No-op; refreshes come only from polling and push messages.
        return Completable.complete();
    }

    @Override
    protected long getInterval() {
        // If push is enabled, polling drops to every 30 s, because pushes carry the timely
        // updates; otherwise it polls every 5 s.
        return registrar.getPushServiceEnabled() ?
                SLOW_POLL_INTERVAL_MS : FAST_POLL_INTERVAL_MS;
    }

    @Override
    protected void doSync() {
        Timber.tag("RealTicketsListScheduler").d("Hitting local store for ticket list ticket infos.");
        // The periodic poll passes no DC hint and no lock, so it never waits on a push-triggered
        // store.
        localTickets.getBroker().listTickets(listTicketInfosResult -> {
                    Timber.tag("RealTicketsListScheduler").d("Local store has been updated.");
                    onSyncFinished(listTicketInfosResult.get());
                },
                null, // No DC hint.
                null  // Don't interact with the local store lock.
        );
    }

    @Override
    public void onExitScope() {
    }

    /**
     * Handles a sync push by re-listing tickets with the push's DC hint and notifying every
     * registered listener.
     */
    private void pushMessageSync(PushMessage.TicketsSyncPushMessage ticketsSyncPushMessage) {
        if (!openTicketsSettings.isOpenTicketsEnabled()) {
            // Open tickets are disabled, bail.
            return;
        }

        // Skip if a push-triggered local store is still holding the lock.
        if (!lock.tryLock()) {
            return;
        }

        // The held lock and the DC hint go to the broker with the list request, and the work runs
        // on the main thread.
        mainThread.execute(() -> localTickets.getBroker().listTickets(ticketsResult -> {
            // Every listener gets the same result object.
            for (TicketsListSchedulerListener callback : callbacks.values()) {
                callback.onUpdate(ticketsResult.get());
            }
        }, ticketsSyncPushMessage.getDcHint(), lock));
    }
}
