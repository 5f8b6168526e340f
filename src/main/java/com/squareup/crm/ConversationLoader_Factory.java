/*
 * A Dagger factory for ConversationLoader. It holds four providers. Each get() asks every provider
 * for a value and passes the four values to newInstance, which calls the loader's constructor.
 * create() and the public constructor are interchangeable ways to build the factory. newInstance
 * lets callers build a loader from values they already hold, bypassing the providers.
 */
package com.squareup.crm;

import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.crm.services.DialogueServiceHelper;
import com.squareup.thread.enforcer.ThreadEnforcer;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ConversationLoader_Factory implements Factory<ConversationLoader> {
  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  private final Provider<DialogueServiceHelper> dialogueProvider;

  public ConversationLoader_Factory(Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider,
      Provider<DialogueServiceHelper> dialogueProvider) {
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
    this.dialogueProvider = dialogueProvider;
  }

  @Override
  public ConversationLoader get() {
    // The providers are consulted on every call. Whether the same connectivity monitor, scheduler,
    // enforcer or helper is reused across loaders depends on how those providers are bound, not on
    // this factory.
    return newInstance(connectivityMonitorProvider.get(), mainSchedulerProvider.get(), threadEnforcerProvider.get(), dialogueProvider.get());
  }

  public static ConversationLoader_Factory create(Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider,
      Provider<DialogueServiceHelper> dialogueProvider) {
    return new ConversationLoader_Factory(connectivityMonitorProvider, mainSchedulerProvider, threadEnforcerProvider, dialogueProvider);
  }

  public static ConversationLoader newInstance(ConnectivityMonitor connectivityMonitor,
      Scheduler mainScheduler, ThreadEnforcer threadEnforcer, DialogueServiceHelper dialogue) {
    // Arguments are passed in the order the ConversationLoader constructor declares: connectivity
    // monitor, main scheduler, thread enforcer, dialogue helper.
    return new ConversationLoader(connectivityMonitor, mainScheduler, threadEnforcer, dialogue);
  }
}
