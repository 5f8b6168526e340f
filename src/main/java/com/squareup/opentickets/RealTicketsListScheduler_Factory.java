/*
 * Dagger factory that builds RealTicketsListScheduler from seven providers: main-thread executor,
 * internal tickets, clock, push registrar, open-tickets settings, push delegate and thread
 * enforcer. get() resolves every provider and forwards the values to newInstance(), which calls
 * the scheduler constructor directly. That constructor calls observe on the delegate for ticket
 * sync push messages and builds a lock from the clock. The subscription to those messages starts
 * only later, in the scheduler's onEnterScope. Each get() therefore produces a separate scheduler
 * with its own lock.
 */
package com.squareup.opentickets;

import com.squareup.pushmessages.PushMessageDelegate;
import com.squareup.pushmessages.PushServiceRegistrar;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.thread.executor.MainThread;
import com.squareup.tickets.OpenTicketsSettings;
import com.squareup.tickets.Tickets;
import com.squareup.util.Clock;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealTicketsListScheduler_Factory implements Factory<RealTicketsListScheduler> {
  private final Provider<MainThread> mainThreadProvider;

  private final Provider<Tickets.InternalTickets> localTicketsProvider;

  /**
   * The scheduler uses the clock only to build its LockWithTimeout, whose timeout is
   * SYNC_PUSH_MESSAGE_TIMEOUT_MS, 5000 ms.
   */
  private final Provider<Clock> clockProvider;

  private final Provider<PushServiceRegistrar> registrarProvider;

  private final Provider<OpenTicketsSettings> openTicketsSettingsProvider;

  /**
   * The scheduler does not keep the delegate; its constructor only calls observe on it for
   * PushMessage.TicketsSyncPushMessage.
   */
  private final Provider<PushMessageDelegate> delegateProvider;

  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  public RealTicketsListScheduler_Factory(Provider<MainThread> mainThreadProvider,
      Provider<Tickets.InternalTickets> localTicketsProvider, Provider<Clock> clockProvider,
      Provider<PushServiceRegistrar> registrarProvider,
      Provider<OpenTicketsSettings> openTicketsSettingsProvider,
      Provider<PushMessageDelegate> delegateProvider, Provider<ThreadEnforcer> threadEnforcerProvider) {
    this.mainThreadProvider = mainThreadProvider;
    this.localTicketsProvider = localTicketsProvider;
    this.clockProvider = clockProvider;
    this.registrarProvider = registrarProvider;
    this.openTicketsSettingsProvider = openTicketsSettingsProvider;
    this.delegateProvider = delegateProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
  }

  @Override
  public RealTicketsListScheduler get() {
    // Providers are resolved on every call, in constructor parameter order, so each returned
    // scheduler has its own lock and observable.
    return newInstance(mainThreadProvider.get(), localTicketsProvider.get(), clockProvider.get(), registrarProvider.get(), openTicketsSettingsProvider.get(), delegateProvider.get(), threadEnforcerProvider.get());
  }

  public static RealTicketsListScheduler_Factory create(Provider<MainThread> mainThreadProvider,
      Provider<Tickets.InternalTickets> localTicketsProvider, Provider<Clock> clockProvider,
      Provider<PushServiceRegistrar> registrarProvider,
      Provider<OpenTicketsSettings> openTicketsSettingsProvider,
      Provider<PushMessageDelegate> delegateProvider, Provider<ThreadEnforcer> threadEnforcerProvider) {
    // Each create() call wraps the given providers in a new factory.
    return new RealTicketsListScheduler_Factory(mainThreadProvider, localTicketsProvider, clockProvider, registrarProvider, openTicketsSettingsProvider, delegateProvider, threadEnforcerProvider);
  }

  public static RealTicketsListScheduler newInstance(MainThread mainThread,
      Tickets.InternalTickets localTickets, Clock clock, PushServiceRegistrar registrar,
      OpenTicketsSettings openTicketsSettings, PushMessageDelegate pushMessageDelegate,
      ThreadEnforcer threadEnforcer) {
    // Parameter order must match the RealTicketsListScheduler constructor, which passes
    // mainThread, localTickets and threadEnforcer on to TicketsScheduler.
    return new RealTicketsListScheduler(mainThread, localTickets, clock, registrar, openTicketsSettings, pushMessageDelegate, threadEnforcer);
  }
}
