/*
 * Supplies RealProfileAttachmentsLauncher objects, each built with the Flow that flowProvider
 * yields when get() is called.
 */
package com.squareup.crm.profileattachments;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class RealProfileAttachmentsLauncher_Factory implements Factory<RealProfileAttachmentsLauncher> {
  private final Provider<Flow> flowProvider;

  public RealProfileAttachmentsLauncher_Factory(Provider<Flow> flowProvider) {
    this.flowProvider = flowProvider;
  }

  @Override
  public RealProfileAttachmentsLauncher get() {
    // Each call reads the provider and builds a new launcher, and nothing is cached in this
    // factory.
    return newInstance(flowProvider.get());
  }

  public static RealProfileAttachmentsLauncher_Factory create(Provider<Flow> flowProvider) {
    return new RealProfileAttachmentsLauncher_Factory(flowProvider);
  }

  public static RealProfileAttachmentsLauncher newInstance(Flow flow) {
    return new RealProfileAttachmentsLauncher(flow);
  }
}
