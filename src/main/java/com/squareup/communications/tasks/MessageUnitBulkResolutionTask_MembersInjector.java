/*
 * A Dagger members injector that fills the dependency fields of an existing
 * MessageUnitBulkResolutionTask. injectMembers first sets the main scheduler through
 * Retrofit2Task_MembersInjector, then sets messageUnitService through the static helper below.
 * Each call fetches fresh values from both providers. create wraps the two providers in an
 * injector.
 */
package com.squareup.communications.tasks;

import com.squareup.communications.service.MessageUnitService;
import com.squareup.queue.Retrofit2Task_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class MessageUnitBulkResolutionTask_MembersInjector implements MembersInjector<MessageUnitBulkResolutionTask> {
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<MessageUnitService> messageUnitServiceProvider;

  public MessageUnitBulkResolutionTask_MembersInjector(
      Provider<Scheduler> mainSchedulerProvider,
      Provider<MessageUnitService> messageUnitServiceProvider) {
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.messageUnitServiceProvider = messageUnitServiceProvider;
  }

  public static MembersInjector<MessageUnitBulkResolutionTask> create(
      Provider<Scheduler> mainSchedulerProvider,
      Provider<MessageUnitService> messageUnitServiceProvider) {
    return new MessageUnitBulkResolutionTask_MembersInjector(mainSchedulerProvider, messageUnitServiceProvider);
  }

  @Override
  public void injectMembers(MessageUnitBulkResolutionTask instance) {
    // The scheduler field is set through the Retrofit2Task injector's helper rather than here, and
    // it is set before this class's own field.
    Retrofit2Task_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    injectMessageUnitService(instance, messageUnitServiceProvider.get());
  }

  @InjectedFieldSignature("com.squareup.communications.tasks.MessageUnitBulkResolutionTask.messageUnitService")
  public static void injectMessageUnitService(
      MessageUnitBulkResolutionTask instance, MessageUnitService messageUnitService) {
    // The helper writes the field directly, so the same value can be set without going through a
    // provider.
    instance.messageUnitService = messageUnitService;
  }
}
