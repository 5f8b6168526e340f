/*
 * Runs a subclass-defined sync on the main thread and, while running, repeats it after a
 * subclass-defined delay. A single Runnable is cancelled and reposted through MainThread before
 * each post, so at most one sync is pending. The cycle continues only if doSync ends by calling
 * onSyncFinished, which notifies every registered listener and then schedules the next run.
 * Listeners are keyed by loader id, and removing the last one cancels the pending post.
 */
package com.squareup.opentickets;

import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.thread.executor.MainThread;
import com.squareup.tickets.Tickets;
import com.squareup.ui.ticket.TicketsListSchedulerListener;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

/**
 * Updates tickets locally on a recurring schedule.
 */
public abstract class TicketsScheduler {

  /**
   * Keyed by loader id; adding a second callback under the same id replaces the first.
   */
  protected Map<String, TicketsListSchedulerListener> callbacks = new HashMap<>();

  protected boolean running = false;
  final MainThread mainThread;
  protected final Tickets.InternalTickets localTickets;
  private final ThreadEnforcer threadEnforcer;

  /**
   * Kept as one instance so that cancel can find and remove a pending post of it.
   */
  private final Runnable syncOpenTickets;

  public TicketsScheduler(MainThread mainThread, Tickets.InternalTickets localTickets, @Main ThreadEnforcer threadEnforcer) {
    this.mainThread = mainThread;
    this.localTickets = localTickets;
    this.threadEnforcer = threadEnforcer;
    this.syncOpenTickets = () -> {
      threadEnforcer.confine("Sync not scheduled on the main thread!");
      Timber.tag("TicketsScheduler").d("doSync starting...");
      doSync();
    };
  }

  public void addCallback(String ticketLoaderId, TicketsListSchedulerListener callback) {
    Timber.tag("TicketsScheduler").d("Add callback %s for ticket loader %s", callback, ticketLoaderId);
    callbacks.put(ticketLoaderId, callback);
  }

  /**
   * Runs synchronously on the caller, which the enforcer requires to be the main thread. It leaves
   * running untouched, so afterwards a next sync is scheduled only if a periodic cycle was already
   * on.
   */
  public void syncOnce() {
    threadEnforcer.confine("Sync not performed on the main thread!");
    Timber.tag("TicketsScheduler").d("Starting to syncOnce...");
    doSync();
  }

  public void startPeriodicSync() {
    running = true;
    Timber.tag("TicketsScheduler").d("Starting syncing with immediate sync.");
    mainThread.cancel(syncOpenTickets);
    mainThread.execute(syncOpenTickets);
  }

  protected abstract void doSync();

  /**
   * The interval is in milliseconds and logged in whole seconds; for example, 300000 logs as 300.
   */
  public void schedulePeriodicSync() {
    running = true;
    long interval = getInterval();
    Timber.tag("TicketsScheduler").d("Sync scheduled in %d seconds", interval / 1000);
    mainThread.cancel(syncOpenTickets);
    mainThread.executeDelayed(syncOpenTickets, interval);
  }

  protected abstract long getInterval();

  /**
   * running is recomputed from the remaining callbacks, so it stays true while any loader is still
   * registered. The pending post is cancelled only once none remain.
   */
  public void stopSyncing(String ticketLoaderId) {
    Timber.tag("TicketsScheduler").d("Stopping ticket syncing for ticket loader %s that was currently %s.", ticketLoaderId, running ? "running" : "not running");
    callbacks.remove(ticketLoaderId);
    running = !callbacks.isEmpty();
    if (callbacks.isEmpty()) {
      mainThread.cancel(syncOpenTickets);
    }
  }

  public void stopAllSyncing() {
    Timber.tag("TicketsScheduler").d("Stopping all ticket syncing that was currently %s.", running ? "running" : "not running");
    running = false;
    // Replacing the map drops all listeners at once.
    callbacks = new HashMap<>();
    mainThread.cancel(syncOpenTickets);
  }

  /**
   * Listeners run first, in HashMap order, and only then is the next sync scheduled, if running is
   * still true. A listener that calls stopAllSyncing therefore prevents the reschedule.
   */
  protected void onSyncFinished(boolean storeWasUpdated) {
    for (TicketsListSchedulerListener listener : callbacks.values()) {
      Timber.tag("TicketsScheduler").d("Firing callback.");
      listener.onUpdate(storeWasUpdated);
    }

    if (running) {
      Timber.tag("TicketsScheduler").d("Scheduling next sync...");
      schedulePeriodicSync();
    }
  }
}
