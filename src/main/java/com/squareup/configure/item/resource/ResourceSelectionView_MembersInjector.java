/*
 * Fills the recyclerFactory and presenter fields of an already built ResourceSelectionView rather
 * than constructing it. injectMembers reads one value from each provider and assigns the recycler
 * factory first, then the presenter. The static inject methods write the fields directly, so those
 * fields cannot be private.
 */
package com.squareup.configure.item.resource;

import com.squareup.recycler.RecyclerFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ResourceSelectionView_MembersInjector implements MembersInjector<ResourceSelectionView> {
  private final Provider<RecyclerFactory> recyclerFactoryProvider;

  private final Provider<ResourceSelectionPresenter> presenterProvider;

  public ResourceSelectionView_MembersInjector(
      Provider<RecyclerFactory> recyclerFactoryProvider,
      Provider<ResourceSelectionPresenter> presenterProvider) {
    this.recyclerFactoryProvider = recyclerFactoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ResourceSelectionView> create(
      Provider<RecyclerFactory> recyclerFactoryProvider,
      Provider<ResourceSelectionPresenter> presenterProvider) {
    return new ResourceSelectionView_MembersInjector(recyclerFactoryProvider, presenterProvider);
  }

  /**
   * Each call reads both providers again, so injecting the same view twice replaces both fields
   * with whatever the providers return at that moment.
   */
  @Override
  public void injectMembers(ResourceSelectionView instance) {
    injectRecyclerFactory(instance, recyclerFactoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The annotation names the target field by its full path, which must match the field in
   * ResourceSelectionView.
   */
  @InjectedFieldSignature("com.squareup.configure.item.resource.ResourceSelectionView.recyclerFactory")
  public static void injectRecyclerFactory(ResourceSelectionView instance,
      RecyclerFactory recyclerFactory) {
    instance.recyclerFactory = recyclerFactory;
  }

  @InjectedFieldSignature("com.squareup.configure.item.resource.ResourceSelectionView.presenter")
  public static void injectPresenter(ResourceSelectionView instance,
      ResourceSelectionPresenter presenter) {
    instance.presenter = presenter;
  }
}
