/*
 * Builds RealEditOptionWorkflow from an ID generator, a source of Locale and an
 * EditOptionEventLogger. The ID generator and the logger are resolved on each get(). The Locale is
 * passed on as its Provider, so the workflow fetches the locale whenever it needs one instead of
 * having it fixed when the workflow is built.
 */
package com.squareup.items.editoption;

import com.squareup.cogs.NewIDGenerator;

import dagger.internal.Factory;

import java.util.Locale;

import javax.inject.Provider;

public final class RealEditOptionWorkflow_Factory implements Factory<RealEditOptionWorkflow> {
  private final Provider<NewIDGenerator> idGeneratorProvider;

  private final Provider<Locale> localeProvider;

  private final Provider<EditOptionEventLogger> editOptionEventLoggerProvider;

  public RealEditOptionWorkflow_Factory(Provider<NewIDGenerator> idGeneratorProvider,
      Provider<Locale> localeProvider,
      Provider<EditOptionEventLogger> editOptionEventLoggerProvider) {
    this.idGeneratorProvider = idGeneratorProvider;
    this.localeProvider = localeProvider;
    this.editOptionEventLoggerProvider = editOptionEventLoggerProvider;
  }

  @Override
  public RealEditOptionWorkflow get() {
    // localeProvider is passed without get(), matching the Provider<Locale> parameter of
    // newInstance and of the workflow constructor.
    return newInstance(idGeneratorProvider.get(), localeProvider, editOptionEventLoggerProvider.get());
  }

  public static RealEditOptionWorkflow_Factory create(
      Provider<NewIDGenerator> idGeneratorProvider, Provider<Locale> localeProvider,
      Provider<EditOptionEventLogger> editOptionEventLoggerProvider) {
    return new RealEditOptionWorkflow_Factory(idGeneratorProvider, localeProvider, editOptionEventLoggerProvider);
  }

  public static RealEditOptionWorkflow newInstance(NewIDGenerator idGenerator,
      Provider<Locale> localeProvider, EditOptionEventLogger editOptionEventLogger) {
    return new RealEditOptionWorkflow(idGenerator, localeProvider, editOptionEventLogger);
  }
}
