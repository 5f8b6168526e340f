/*
 * Builds a SelectBankWorkflow for Dagger. Each get call asks the stored provider for a
 * JpBankInformationRepository and passes it to newInstance, which calls the constructor, so every
 * call returns a new workflow. create wraps a provider in a new factory, and newInstance builds
 * the workflow directly from a repository that is already resolved.
 */
package com.squareup.banklinking.selectbank;

import com.squareup.banklinking.JpBankInformationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectBankWorkflow_Factory implements Factory<SelectBankWorkflow> {
  private final Provider<JpBankInformationRepository> jpBankInformationRepositoryProvider;

  public SelectBankWorkflow_Factory(
      Provider<JpBankInformationRepository> jpBankInformationRepositoryProvider) {
    this.jpBankInformationRepositoryProvider = jpBankInformationRepositoryProvider;
  }

  @Override
  public SelectBankWorkflow get() {
    return newInstance(jpBankInformationRepositoryProvider.get());
  }

  public static SelectBankWorkflow_Factory create(
      Provider<JpBankInformationRepository> jpBankInformationRepositoryProvider) {
    return new SelectBankWorkflow_Factory(jpBankInformationRepositoryProvider);
  }

  public static SelectBankWorkflow newInstance(
      JpBankInformationRepository jpBankInformationRepository) {
    return new SelectBankWorkflow(jpBankInformationRepository);
  }
}
