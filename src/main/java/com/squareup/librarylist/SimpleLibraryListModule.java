package com.squareup.librarylist;

import com.squareup.analytics.Analytics;
import com.squareup.cogs.Cogs;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.thread.Main;
import com.squareup.util.Device;
import com.squareup.util.Res;

import dagger.Provides;

import io.reactivex.Scheduler;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import javax.inject.Scope;

/**
 * Binds the library list to the Simple configuration, assistant and entry handler. Placeholders
 * come from the constructor, so each module instance can set its own.
 */
@dagger.Module
public class SimpleLibraryListModule {

  private final List<LegacyLibraryListConfiguration.Placeholder> placeholders;

  public SimpleLibraryListModule(List<LegacyLibraryListConfiguration.Placeholder> placeholders) {
    this.placeholders = placeholders;
  }

  /**
   * The assistant is passed before the entry handler, matching the RealLibraryListPresenter
   * constructor.
   */
  @Provides LibraryListPresenter provideLibraryListPresenter(Device device, Res res,
      AccountStatusSettings settings, LibraryListManager libraryListManager,
      SimpleEntryHandler simpleEntryHandler, SimpleLibraryListConfiguration configuration,
      SimpleLibraryListAssistant libraryListAssistant,
      LibraryListAdapter.Factory libraryListAdapterFactory) {
    return new RealLibraryListPresenter(device, res, settings, libraryListManager,
        libraryListAssistant, simpleEntryHandler, configuration, libraryListAdapterFactory);
  }

  /**
   * One manager per shared scope, so the list and the screen around it see the same state. That
   * also applies through the LibraryListManager binding below.
   */
  @Provides @SharedScope RealLibraryListManager provideLibraryListManager(Analytics analytics, Device device,
      SimpleLibraryListConfiguration configuration, LibraryListSearcher libraryListSearcher,
      @Main Scheduler mainScheduler) {

    return new RealLibraryListManager(analytics, device, configuration, libraryListSearcher,
        mainScheduler);
  }

  @Provides LibraryListSearcher provideLibraryListSearcher(Cogs cogs) {
    return new RealLibraryListSearcher(cogs);
  }

  /**
   * Every configuration built here shares the same placeholders list.
   */
  @Provides SimpleLibraryListConfiguration provideLibraryListConfiguration() {
    return new SimpleLibraryListConfiguration(placeholders);
  }

  @Provides SimpleLibraryListAssistant provideSimpleLibraryListAssistant() {
    return new SimpleLibraryListAssistant();
  }

  /**
   * One handler per shared scope: the list hands its taps to the one the screen listens to.
   */
  @Provides @SharedScope SimpleEntryHandler provideEntryHandler() {
    return new SimpleEntryHandler();
  }

  /**
   * Exposes the real manager under its interface, so injecting LibraryListManager gets the
   * instance from the method above.
   */
  @Provides LibraryListManager provideLibraryListStateManager(
      RealLibraryListManager realLibraryListStateManager) {
    return realLibraryListStateManager;
  }

  /**
   * Scope of dependencies shared between library list views.
   */
  @Scope @Retention(RetentionPolicy.RUNTIME)
  public @interface SharedScope {
  }
}
