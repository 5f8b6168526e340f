package com.squareup.queue.crm;

import com.squareup.crm.services.RolodexServiceHelper;
import com.squareup.queue.Retrofit2Task_MembersInjector;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class EmailCollectionTask_MembersInjector implements MembersInjector<EmailCollectionTask> {
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<RolodexServiceHelper> rolodexProvider;

  public EmailCollectionTask_MembersInjector(Provider<Scheduler> mainSchedulerProvider,
      Provider<RolodexServiceHelper> rolodexProvider) {
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.rolodexProvider = rolodexProvider;
  }

  public static MembersInjector<EmailCollectionTask> create(
      Provider<Scheduler> mainSchedulerProvider,
      Provider<RolodexServiceHelper> rolodexProvider) {
    return new EmailCollectionTask_MembersInjector(mainSchedulerProvider, rolodexProvider);
  }

  @Override
  public void injectMembers(EmailCollectionTask instance) {
    Retrofit2Task_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    injectRolodex(instance, rolodexProvider.get());
  }

  public static void injectRolodex(EmailCollectionTask instance, RolodexServiceHelper rolodex) {
    // Direct write, so the rolodex field must stay visible within this package.
    instance.rolodex = rolodex;
  }
}
