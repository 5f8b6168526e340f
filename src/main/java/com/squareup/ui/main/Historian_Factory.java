/*
 * newInstance is the one place that calls the Historian constructor, and get() routes through it
 * after pulling a Home and a DeepLinks from the providers. create() and the constructor only store
 * the providers. The Lazy flow passes through untouched, so the Flow itself is not yet fetched
 * when the Historian is built.
 */
package com.squareup.ui.main;

import com.squareup.container.ContainerTreeKey;

import dagger.Lazy;

import flow.Flow;
import flow.History;

import io.reactivex.Observable;

import javax.inject.Provider;

/**
 * Builds a Historian from the three assisted arguments and the two injected dependencies, asked
 * of their providers on each get().
 */
public final class Historian_Factory {
  private final Provider<Home> homeProvider;

  private final Provider<DeepLinks> deepLinksProvider;

  public Historian_Factory(Provider<Home> homeProvider, Provider<DeepLinks> deepLinksProvider) {
    this.homeProvider = homeProvider;
    this.deepLinksProvider = deepLinksProvider;
  }

  public Historian get(Lazy<Flow> lazyFlow, Observable<History> nextHistory,
      Observable<ContainerTreeKey> topOfTraversalCompleting) {
    // Each call may get different Home and DeepLinks instances if the providers hand out new ones.
    return newInstance(lazyFlow, nextHistory, topOfTraversalCompleting, homeProvider.get(),
        deepLinksProvider.get());
  }

  /**
   * Nothing is asked of the providers here; that waits until get().
   */
  public static Historian_Factory create(Provider<Home> homeProvider,
      Provider<DeepLinks> deepLinksProvider) {
    return new Historian_Factory(homeProvider, deepLinksProvider);
  }

  public static Historian newInstance(Lazy<Flow> lazyFlow, Observable<History> nextHistory,
      Observable<ContainerTreeKey> topOfTraversalCompleting, Home home, DeepLinks deepLinks) {
    return new Historian(lazyFlow, nextHistory, topOfTraversalCompleting, home, deepLinks);
  }
}
