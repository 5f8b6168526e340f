/*
 * Supplies RealContactListWorkflow instances to Dagger by resolving a Res provider and an
 * AccessibilityDelegateProvider provider and passing both to the workflow's constructor through
 * newInstance. create only wraps this factory's constructor.
 */
package com.squareup.crm.customers.list;

import com.squareup.accessibility.AccessibilityDelegateProvider;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealContactListWorkflow_Factory implements Factory<RealContactListWorkflow> {
  private final Provider<Res> resProvider;

  private final Provider<AccessibilityDelegateProvider> accessibilityDelegateProvider;

  public RealContactListWorkflow_Factory(Provider<Res> resProvider,
      Provider<AccessibilityDelegateProvider> accessibilityDelegateProvider) {
    this.resProvider = resProvider;
    this.accessibilityDelegateProvider = accessibilityDelegateProvider;
  }

  /**
   * Each call resolves both providers and returns a new workflow object.
   */
  @Override
  public RealContactListWorkflow get() {
    return newInstance(resProvider.get(), accessibilityDelegateProvider.get());
  }

  public static RealContactListWorkflow_Factory create(Provider<Res> resProvider,
      Provider<AccessibilityDelegateProvider> accessibilityDelegateProvider) {
    return new RealContactListWorkflow_Factory(resProvider, accessibilityDelegateProvider);
  }

  /**
   * Takes already-resolved values and skips the providers.
   */
  public static RealContactListWorkflow newInstance(Res res,
      AccessibilityDelegateProvider accessibilityDelegateProvider) {
    return new RealContactListWorkflow(res, accessibilityDelegateProvider);
  }
}
