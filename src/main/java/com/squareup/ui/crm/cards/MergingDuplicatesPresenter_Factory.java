/*
 * Builds MergingDuplicatesPresenter instances for Dagger from six providers. The constructor only
 * stores the providers. Each call to get() pulls a fresh value from every provider and passes
 * them, in constructor order, to newInstance, which calls the presenter's constructor directly.
 * create is a static equivalent of the constructor, and newInstance lets a caller that already
 * holds all six dependencies skip the providers.
 */
package com.squareup.ui.crm.cards;

import com.squareup.crm.MergeProposalLoader;
import com.squareup.crm.services.RolodexServiceHelper;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.util.Res;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so dependencies are resolved when get() runs and follow
 * whatever scoping their bindings carry.
 */
public final class MergingDuplicatesPresenter_Factory implements Factory<MergingDuplicatesPresenter> {
  private final Provider<MergingDuplicatesScreen.Controller> controllerProvider;

  private final Provider<Res> resProvider;

  private final Provider<RolodexServiceHelper> rolodexProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  private final Provider<MergeProposalLoader> mergeProposalLoaderProvider;

  public MergingDuplicatesPresenter_Factory(Provider<MergingDuplicatesScreen.Controller> controllerProvider, Provider<Res> resProvider, Provider<RolodexServiceHelper> rolodexProvider, Provider<Scheduler> mainSchedulerProvider, Provider<ThreadEnforcer> threadEnforcerProvider, Provider<MergeProposalLoader> mergeProposalLoaderProvider) {
    this.controllerProvider = controllerProvider;
    this.resProvider = resProvider;
    this.rolodexProvider = rolodexProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
    this.mergeProposalLoaderProvider = mergeProposalLoaderProvider;
  }

  @Override
  public MergingDuplicatesPresenter get() {
    // All six dependency types are distinct, so passing them out of order to newInstance would
    // fail to compile rather than silently mix them up.
    return newInstance(controllerProvider.get(), resProvider.get(), rolodexProvider.get(), mainSchedulerProvider.get(), threadEnforcerProvider.get(), mergeProposalLoaderProvider.get());
  }

  public static MergingDuplicatesPresenter_Factory create(
      Provider<MergingDuplicatesScreen.Controller> controllerProvider,
      Provider<Res> resProvider,
      Provider<RolodexServiceHelper> rolodexProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider,
      Provider<MergeProposalLoader> mergeProposalLoaderProvider) {
    return new MergingDuplicatesPresenter_Factory(controllerProvider, resProvider, rolodexProvider, mainSchedulerProvider, threadEnforcerProvider, mergeProposalLoaderProvider);
  }

  public static MergingDuplicatesPresenter newInstance(MergingDuplicatesScreen.Controller controller,
      Res res, RolodexServiceHelper rolodex, Scheduler mainScheduler,
      ThreadEnforcer threadEnforcer, MergeProposalLoader mergeProposalLoader) {
    // No provider is involved here, so every argument reaches the presenter exactly as passed.
    return new MergingDuplicatesPresenter(controller, res, rolodex, mainScheduler, threadEnforcer, mergeProposalLoader);
  }
}
