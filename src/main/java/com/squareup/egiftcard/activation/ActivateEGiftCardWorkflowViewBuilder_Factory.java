/*
 * Builds ActivateEGiftCardWorkflowViewBuilder for Dagger from five layout bindings: design,
 * amount, custom amount, email and registering. create() wraps the five providers, get() resolves
 * each provider at call time, and newInstance is the one place that calls the view builder
 * constructor. Because providers are held rather than values, no binding is resolved until get()
 * runs.
 */
package com.squareup.egiftcard.activation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivateEGiftCardWorkflowViewBuilder_Factory implements Factory<ActivateEGiftCardWorkflowViewBuilder> {
  private final Provider<ChooseDesignLayoutBinding> chooseDesignLayoutBindingProvider;

  private final Provider<ChooseAmountLayoutBinding> chooseAmountLayoutBindingProvider;

  private final Provider<ChooseCustomAmountLayoutBinding> chooseCustomAmountLayoutBindingProvider;

  private final Provider<ChooseEmailLayoutBinding> chooseEmailLayoutBindingProvider;

  private final Provider<RegisteringEGiftCardLayoutBinding> registeringLayoutBindingProvider;

  /**
   * Only stores the providers without calling them, so building the factory does not force any of
   * the five bindings to be created; the graph can be wired before its dependencies exist.
   */
  public ActivateEGiftCardWorkflowViewBuilder_Factory(
      Provider<ChooseDesignLayoutBinding> chooseDesignLayoutBindingProvider,
      Provider<ChooseAmountLayoutBinding> chooseAmountLayoutBindingProvider,
      Provider<ChooseCustomAmountLayoutBinding> chooseCustomAmountLayoutBindingProvider,
      Provider<ChooseEmailLayoutBinding> chooseEmailLayoutBindingProvider,
      Provider<RegisteringEGiftCardLayoutBinding> registeringLayoutBindingProvider) {
    this.chooseDesignLayoutBindingProvider = chooseDesignLayoutBindingProvider;
    this.chooseAmountLayoutBindingProvider = chooseAmountLayoutBindingProvider;
    this.chooseCustomAmountLayoutBindingProvider = chooseCustomAmountLayoutBindingProvider;
    this.chooseEmailLayoutBindingProvider = chooseEmailLayoutBindingProvider;
    this.registeringLayoutBindingProvider = registeringLayoutBindingProvider;
  }

  /**
   * Every provider is called again on each get(); whether it returns a shared or a fresh binding
   * is up to that provider, since this factory adds no caching of its own.
   */
  @Override
  public ActivateEGiftCardWorkflowViewBuilder get() {
    // The arguments are passed in the same order as the parameters of newInstance: design, amount,
    // custom amount, email, then registering.
    return newInstance(chooseDesignLayoutBindingProvider.get(), chooseAmountLayoutBindingProvider.get(), chooseCustomAmountLayoutBindingProvider.get(), chooseEmailLayoutBindingProvider.get(), registeringLayoutBindingProvider.get());
  }

  /**
   * Static entry point used in place of the constructor; it only returns a new factory over the
   * same providers.
   */
  public static ActivateEGiftCardWorkflowViewBuilder_Factory create(
      Provider<ChooseDesignLayoutBinding> chooseDesignLayoutBindingProvider,
      Provider<ChooseAmountLayoutBinding> chooseAmountLayoutBindingProvider,
      Provider<ChooseCustomAmountLayoutBinding> chooseCustomAmountLayoutBindingProvider,
      Provider<ChooseEmailLayoutBinding> chooseEmailLayoutBindingProvider,
      Provider<RegisteringEGiftCardLayoutBinding> registeringLayoutBindingProvider) {
    return new ActivateEGiftCardWorkflowViewBuilder_Factory(chooseDesignLayoutBindingProvider, chooseAmountLayoutBindingProvider, chooseCustomAmountLayoutBindingProvider, chooseEmailLayoutBindingProvider, registeringLayoutBindingProvider);
  }

  /**
   * Direct construction path that takes already-built bindings instead of providers; get() also
   * goes through here, so this is the single call site of the view builder constructor.
   */
  public static ActivateEGiftCardWorkflowViewBuilder newInstance(
      ChooseDesignLayoutBinding chooseDesignLayoutBinding,
      ChooseAmountLayoutBinding chooseAmountLayoutBinding,
      ChooseCustomAmountLayoutBinding chooseCustomAmountLayoutBinding,
      ChooseEmailLayoutBinding chooseEmailLayoutBinding,
      RegisteringEGiftCardLayoutBinding registeringLayoutBinding) {
    return new ActivateEGiftCardWorkflowViewBuilder(chooseDesignLayoutBinding, chooseAmountLayoutBinding, chooseCustomAmountLayoutBinding, chooseEmailLayoutBinding, registeringLayoutBinding);
  }
}
