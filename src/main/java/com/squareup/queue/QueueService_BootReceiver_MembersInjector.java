/*
 * Fills a BootReceiver's queueServiceStarter field from a Dagger provider. injectMembers takes one
 * starter from the provider on each call and hands it to the static helper, which assigns the
 * package-visible field directly; BootReceiver.onReceive relies on this having run before it calls
 * start.
 */
package com.squareup.queue;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QueueService_BootReceiver_MembersInjector
    implements MembersInjector<QueueService.BootReceiver> {
  private final Provider<QueueServiceStarter> queueServiceStarterProvider;

  public QueueService_BootReceiver_MembersInjector(
      Provider<QueueServiceStarter> queueServiceStarterProvider) {
    this.queueServiceStarterProvider = queueServiceStarterProvider;
  }

  public static MembersInjector<QueueService.BootReceiver> create(
      Provider<QueueServiceStarter> queueServiceStarterProvider) {
    return new QueueService_BootReceiver_MembersInjector(queueServiceStarterProvider);
  }

  @Override
  public void injectMembers(QueueService.BootReceiver instance) {
    injectQueueServiceStarter(instance, queueServiceStarterProvider.get());
  }

  public static void injectQueueServiceStarter(
      QueueService.BootReceiver instance, QueueServiceStarter queueServiceStarter) {
    instance.queueServiceStarter = queueServiceStarter;
  }
}
