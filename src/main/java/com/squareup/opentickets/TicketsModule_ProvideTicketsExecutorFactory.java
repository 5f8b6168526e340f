/*
 * Dagger factory for the TicketsExecutor. It holds providers for the main thread, ticket store,
 * file-thread executor and main-thread enforcer. On each request it resolves all four and hands
 * them to TicketsModule.provideTicketsExecutor.
 */
package com.squareup.opentickets;

import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.thread.executor.MainThread;
import com.squareup.tickets.TicketStore;
import com.squareup.tickets.TicketsExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class TicketsModule_ProvideTicketsExecutorFactory implements Factory<TicketsExecutor<TicketStore>> {
  private final Provider<MainThread> mainThreadProvider;

  /**
   * Supplies the store the executor wraps. Because get() resolves it on every call, an unscoped
   * store binding yields a new store for each executor.
   */
  private final Provider<TicketStore> ticketStoreProvider;

  private final Provider<Executor> fileThreadExecutorProvider;

  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  public TicketsModule_ProvideTicketsExecutorFactory(
      Provider<MainThread> mainThreadProvider,
      Provider<TicketStore> ticketStoreProvider,
      Provider<Executor> fileThreadExecutorProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    this.mainThreadProvider = mainThreadProvider;
    this.ticketStoreProvider = ticketStoreProvider;
    this.fileThreadExecutorProvider = fileThreadExecutorProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
  }

  /**
   * Arguments are resolved in parameter order, so the store is obtained before the file-thread
   * executor and the enforcer. Nothing is cached between calls.
   */
  @Override
  public TicketsExecutor<TicketStore> get() {
    return
        provideTicketsExecutor(
            mainThreadProvider.get(),
            ticketStoreProvider.get(),
            fileThreadExecutorProvider.get(),
            threadEnforcerProvider.get());
  }

  /**
   * Static entry point that only records the providers, so building the factory triggers no store
   * or thread lookups.
   */
  public static TicketsModule_ProvideTicketsExecutorFactory create(
      Provider<MainThread> mainThreadProvider,
      Provider<TicketStore> ticketStoreProvider,
      Provider<Executor> fileThreadExecutorProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    return new TicketsModule_ProvideTicketsExecutorFactory(
        mainThreadProvider,
        ticketStoreProvider,
        fileThreadExecutorProvider,
        threadEnforcerProvider);
  }

  /**
   * Shared by get() and any direct caller. It throws NullPointerException if the module method
   * returns null.
   */
  public static TicketsExecutor<TicketStore> provideTicketsExecutor(MainThread mainThread, TicketStore ticketStore, Executor fileThreadExecutor, ThreadEnforcer threadEnforcer) {
    return Preconditions.checkNotNullFromProvides(TicketsModule.provideTicketsExecutor(mainThread, ticketStore, fileThreadExecutor, threadEnforcer));
  }
}
