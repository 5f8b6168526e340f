/*
 * Dagger factory that constructs EditEstimateHeaderDataFactory from a Features and a Res, each
 * drawn from its own provider when get runs. create and the constructor only store the providers;
 * nothing is resolved until get, which then calls newInstance.
 */
package com.squareup.estimates.edit.workflow;

import com.squareup.settings.server.Features;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditEstimateHeaderDataFactory_Factory implements Factory<EditEstimateHeaderDataFactory> {
  private final Provider<Features> featuresProvider;

  private final Provider<Res> resProvider;

  public EditEstimateHeaderDataFactory_Factory(Provider<Features> featuresProvider,
      Provider<Res> resProvider) {
    this.featuresProvider = featuresProvider;
    this.resProvider = resProvider;
  }

  @Override
  public EditEstimateHeaderDataFactory get() {
    // Arguments are positional: features first, then res, matching the parameter order of
    // newInstance and the constructor it calls.
    return newInstance(featuresProvider.get(), resProvider.get());
  }

  public static EditEstimateHeaderDataFactory_Factory create(Provider<Features> featuresProvider,
      Provider<Res> resProvider) {
    return new EditEstimateHeaderDataFactory_Factory(featuresProvider, resProvider);
  }

  public static EditEstimateHeaderDataFactory newInstance(Features features, Res res) {
    return new EditEstimateHeaderDataFactory(features, res);
  }
}
