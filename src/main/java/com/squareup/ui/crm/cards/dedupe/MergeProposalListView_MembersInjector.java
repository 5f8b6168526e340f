/*
 * Sets MergeProposalListView's presenter field for Dagger: injectMembers asks the provider for an
 * instance each time it runs, and injectPresenter casts the given Object to the presenter type
 * before assigning it.
 */
package com.squareup.ui.crm.cards.dedupe;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MergeProposalListView_MembersInjector implements MembersInjector<MergeProposalListView> {
  private final Provider<MergeProposalListPresenter> presenterProvider;

  public MergeProposalListView_MembersInjector(
      Provider<MergeProposalListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MergeProposalListView> create(
      Provider<MergeProposalListPresenter> presenterProvider) {
    return new MergeProposalListView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MergeProposalListView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MergeProposalListView instance, Object presenter) {
    instance.presenter = (MergeProposalListPresenter) presenter;
  }
}
