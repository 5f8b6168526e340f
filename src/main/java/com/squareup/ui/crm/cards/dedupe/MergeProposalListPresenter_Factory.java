/*
 * Builds MergeProposalListPresenter for Dagger from three providers: get() pulls a loader, the
 * main scheduler and a rolodex helper from them on each call and passes them to newInstance, which
 * calls the package-private constructor. create only wraps the providers, so nothing is fetched
 * until get() runs, and nothing here caches the presenter.
 */
package com.squareup.ui.crm.cards.dedupe;

import com.squareup.crm.MergeProposalLoader;
import com.squareup.crm.services.RolodexServiceHelper;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class MergeProposalListPresenter_Factory implements Factory<MergeProposalListPresenter> {
  private final Provider<MergeProposalLoader> loaderProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<RolodexServiceHelper> rolodexProvider;

  public MergeProposalListPresenter_Factory(Provider<MergeProposalLoader> loaderProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<RolodexServiceHelper> rolodexProvider) {
    this.loaderProvider = loaderProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.rolodexProvider = rolodexProvider;
  }

  @Override
  public MergeProposalListPresenter get() {
    return newInstance(loaderProvider.get(), mainSchedulerProvider.get(), rolodexProvider.get());
  }

  public static MergeProposalListPresenter_Factory create(
      Provider<MergeProposalLoader> loaderProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<RolodexServiceHelper> rolodexProvider) {
    return new MergeProposalListPresenter_Factory(loaderProvider, mainSchedulerProvider, rolodexProvider);
  }

  public static MergeProposalListPresenter newInstance(MergeProposalLoader loader,
      Scheduler mainScheduler, RolodexServiceHelper rolodex) {
    return new MergeProposalListPresenter(loader, mainScheduler, rolodex);
  }
}
