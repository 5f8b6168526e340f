/*
 * Dagger members injector for LoyaltySectionView. injectMembers takes one value from each provider
 * and assigns it to the view's package-private presenter and rewardRecyclerViewHelper fields. The
 * static inject methods each set a single field and can be called without an injector instance.
 */
package com.squareup.ui.crm.v2.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoyaltySectionView_MembersInjector implements MembersInjector<LoyaltySectionView> {
  private final Provider<LoyaltySectionPresenter> presenterProvider;

  private final Provider<RewardRecyclerViewHelper> rewardRecyclerViewHelperProvider;

  public LoyaltySectionView_MembersInjector(Provider<LoyaltySectionPresenter> presenterProvider,
      Provider<RewardRecyclerViewHelper> rewardRecyclerViewHelperProvider) {
    this.presenterProvider = presenterProvider;
    this.rewardRecyclerViewHelperProvider = rewardRecyclerViewHelperProvider;
  }

  public static MembersInjector<LoyaltySectionView> create(
      Provider<LoyaltySectionPresenter> presenterProvider,
      Provider<RewardRecyclerViewHelper> rewardRecyclerViewHelperProvider) {
    return new LoyaltySectionView_MembersInjector(presenterProvider, rewardRecyclerViewHelperProvider);
  }

  @Override
  public void injectMembers(LoyaltySectionView instance) {
    // Both fields must be set before the view's constructor goes past injection, because the
    // constructor calls the presenter immediately afterwards.
    injectPresenter(instance, presenterProvider.get());
    injectRewardRecyclerViewHelper(instance, rewardRecyclerViewHelperProvider.get());
  }

  public static void injectPresenter(LoyaltySectionView instance,
      LoyaltySectionPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectRewardRecyclerViewHelper(LoyaltySectionView instance,
      RewardRecyclerViewHelper rewardRecyclerViewHelper) {
    instance.rewardRecyclerViewHelper = rewardRecyclerViewHelper;
  }
}
