/*
 * Gives an AttachContactTask its main scheduler and RolodexService as a Dagger MembersInjector.
 * Each injectMembers call draws one value from each provider. The scheduler is passed to
 * Retrofit2Task_MembersInjector, and then injectRolodexService writes the task's package-visible
 * service field, which receivedResponse later calls.
 */
package com.squareup.queue.crm;

import com.squareup.crm.services.RolodexService;
import com.squareup.queue.Retrofit2Task_MembersInjector;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class AttachContactTask_MembersInjector implements MembersInjector<AttachContactTask> {
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<RolodexService> rolodexServiceProvider;

  public AttachContactTask_MembersInjector(Provider<Scheduler> mainSchedulerProvider,
      Provider<RolodexService> rolodexServiceProvider) {
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.rolodexServiceProvider = rolodexServiceProvider;
  }

  public static MembersInjector<AttachContactTask> create(
      Provider<Scheduler> mainSchedulerProvider,
      Provider<RolodexService> rolodexServiceProvider) {
    return new AttachContactTask_MembersInjector(mainSchedulerProvider, rolodexServiceProvider);
  }

  @Override
  public void injectMembers(AttachContactTask instance) {
    // The base task's scheduler is filled first, and the rolodex service is fetched and stored
    // after it.
    Retrofit2Task_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    injectRolodexService(instance, rolodexServiceProvider.get());
  }

  public static void injectRolodexService(AttachContactTask instance,
      RolodexService rolodexService) {
    // This overwrites any service set earlier, so injecting twice keeps the last value.
    instance.rolodexService = rolodexService;
  }
}
