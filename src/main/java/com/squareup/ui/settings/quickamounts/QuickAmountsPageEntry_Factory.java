/*
 * Builds QuickAmountsPageEntry objects by holding one Provider for each of the five constructor
 * dependencies and resolving all of them on every get() call. Both the instance path (get) and the
 * static path (newInstance) end in the same constructor call, so the argument order is defined in
 * one place. create is a static alternative to the public constructor. The only state is the five
 * final provider references fixed at construction, so one factory can serve any number of get()
 * calls.
 */
package com.squareup.ui.settings.quickamounts;

import com.squareup.clientactiontranslation.ClientActionTranslationDispatcher;
import com.squareup.quickamounts.QuickAmountsSettings;
import com.squareup.quickamounts.settings.QuickAmountsSettingsViewBuilder;
import com.squareup.quickamounts.settings.QuickAmountsSettingsWorkflow;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuickAmountsPageEntry_Factory implements Factory<QuickAmountsPageEntry> {
  /**
   * Supplies the workflow passed first to the page entry constructor.
   */
  private final Provider<QuickAmountsSettingsWorkflow> workflowProvider;

  /**
   * Supplies the QuickAmountsSettingsViewBuilder that becomes the constructor's second argument.
   */
  private final Provider<QuickAmountsSettingsViewBuilder> viewFactoryProvider;

  private final Provider<QuickAmountsSettings> quickAmountsSettingsProvider;

  private final Provider<ClientActionTranslationDispatcher>
      clientActionTranslationDispatcherProvider;

  private final Provider<Features> featuresProvider;

  public QuickAmountsPageEntry_Factory(
      Provider<QuickAmountsSettingsWorkflow> workflowProvider,
      Provider<QuickAmountsSettingsViewBuilder> viewFactoryProvider,
      Provider<QuickAmountsSettings> quickAmountsSettingsProvider,
      Provider<ClientActionTranslationDispatcher> clientActionTranslationDispatcherProvider,
      Provider<Features> featuresProvider) {
    this.workflowProvider = workflowProvider;
    this.viewFactoryProvider = viewFactoryProvider;
    this.quickAmountsSettingsProvider = quickAmountsSettingsProvider;
    this.clientActionTranslationDispatcherProvider = clientActionTranslationDispatcherProvider;
    this.featuresProvider = featuresProvider;
  }

  /**
   * Resolves every provider again on each call, in argument order from workflow to features, and
   * always constructs a new page entry. A null provider field throws NullPointerException here,
   * not when the factory is built.
   */
  @Override
  public QuickAmountsPageEntry get() {
    return newInstance(workflowProvider.get(), viewFactoryProvider.get(),
        quickAmountsSettingsProvider.get(), clientActionTranslationDispatcherProvider.get(),
        featuresProvider.get());
  }

  public static QuickAmountsPageEntry_Factory create(
      Provider<QuickAmountsSettingsWorkflow> workflowProvider,
      Provider<QuickAmountsSettingsViewBuilder> viewFactoryProvider,
      Provider<QuickAmountsSettings> quickAmountsSettingsProvider,
      Provider<ClientActionTranslationDispatcher> clientActionTranslationDispatcherProvider,
      Provider<Features> featuresProvider) {
    return new QuickAmountsPageEntry_Factory(workflowProvider, viewFactoryProvider,
        quickAmountsSettingsProvider, clientActionTranslationDispatcherProvider, featuresProvider);
  }

  /**
   * Takes already resolved values so callers can build an entry without providers. It passes them
   * straight through in the same order, so this is the single place to edit if the page entry
   * constructor changes.
   */
  public static QuickAmountsPageEntry newInstance(QuickAmountsSettingsWorkflow workflow,
      QuickAmountsSettingsViewBuilder viewFactory,
      QuickAmountsSettings quickAmountsSettings,
      ClientActionTranslationDispatcher clientActionTranslationDispatcher, Features features) {
    return new QuickAmountsPageEntry(workflow, viewFactory, quickAmountsSettings,
        clientActionTranslationDispatcher, features);
  }
}
