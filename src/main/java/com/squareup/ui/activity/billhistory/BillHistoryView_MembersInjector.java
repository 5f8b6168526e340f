/*
 * Sets BillHistoryView's two @Inject fields, presenter and mainScheduler, under Dagger's
 * MembersInjector contract. injectMembers takes one instance from each Provider per call and
 * writes it through the static inject helpers. Those helpers assign the view's package-private
 * fields directly, which is why they live in the view's package.
 */
package com.squareup.ui.activity.billhistory;

import com.squareup.thread.Main;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class BillHistoryView_MembersInjector implements MembersInjector<BillHistoryView> {
  private final Provider<BillHistoryPresenter> presenterProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  public BillHistoryView_MembersInjector(Provider<BillHistoryPresenter> presenterProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    this.presenterProvider = presenterProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  public static MembersInjector<BillHistoryView> create(
      Provider<BillHistoryPresenter> presenterProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    return new BillHistoryView_MembersInjector(presenterProvider, mainSchedulerProvider);
  }

  @Override
  public void injectMembers(BillHistoryView instance) {
    // The presenter is set before the scheduler; whether get() returns a shared or a new instance
    // depends on each provider's binding.
    injectPresenter(instance, presenterProvider.get());
    injectMainScheduler(instance, mainSchedulerProvider.get());
  }

  public static void injectPresenter(BillHistoryView instance,
      Object presenter) {
    instance.presenter = (BillHistoryPresenter) presenter;
  }

  @Main
  public static void injectMainScheduler(BillHistoryView instance,
      Scheduler mainScheduler) {
    instance.mainScheduler = mainScheduler;
  }
}
