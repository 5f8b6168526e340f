/*
 * Holds the catalog configuration that decides whether the library shows text or image tiles, and
 * caches it in a BehaviorRelay. loadTask primes the cache: on tablets it reads the configuration
 * from the local catalog, and elsewhere it pushes a fixed config with the text flag false. Until
 * the cache is primed, calls on a tablet that need the config fail their state check. After
 * priming, the subscription made in the constructor writes back to the catalog each distinct new
 * config pushed by set, and observeTileType exposes the mode as a TileType. The Bundler saves the
 * cached config into saved state and restores it only while the cache is still empty.
 */
package com.squareup.ui.settings.tiles;

import android.os.Bundle;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.api.items.PageLayout;
import com.squareup.cogs.Cogs;
import com.squareup.shared.catalog.Catalog;
import com.squareup.shared.catalog.models.CatalogConfiguration;
import com.squareup.util.Device;
import com.squareup.util.Preconditions;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.Collections;

import javax.inject.Inject;

import kotlin.Unit;

import mortar.MortarScope;
import mortar.bundler.Bundler;

/**
 * A data layer abstraction for the text tiles feature.
 *
 * Use {@link #loadTask()} to perform the initialization.
 *
 * The bundler caches the config across state saves.
 */
public class TileAppearanceSettings {

  private static final String BUNDLE_KEY = "COGS_CONFIG_CACHE";

  private final boolean isTablet;
  /**
   * Stays empty until loadTask or the bundler pushes the first config; getValue() returning null
   * is how the class tells that it is not yet initialized.
   */
  private final BehaviorRelay<CatalogConfiguration> cacheRelay = BehaviorRelay.create();
  private final Cogs cogs;
  /**
   * Drops any config equal to the one just before it, so setting the current type again neither
   * notifies observers nor triggers a write.
   */
  private final Observable<CatalogConfiguration> nonNullAndDebounced =
      cacheRelay.distinctUntilChanged();

  /**
   * The subscription lasts as long as this object. The skipped first emission is the value that
   * primed the cache, read from the catalog or from saved state, so it is not written back.
   */
  @Inject
  public TileAppearanceSettings(Cogs cogs, Device device) {
    this.cogs = cogs;
    this.isTablet = device.isTablet();

    // Write to cogs on every change after the initial value.
    nonNullAndDebounced.skip(1).subscribe(this::writeToCogs);
  }

  public Bundler getBundler() {
    return new Bundler() {
      @Override public String getMortarBundleKey() {
        // Uses the anonymous class's name, which is the same for every instance, so all bundlers
        // made here share one key within a scope.
        return getClass().getName();
      }

      @Override public void onEnterScope(MortarScope scope) {
      }

      @Override public void onLoad(Bundle savedInstanceState) {
        // A null bundle means nothing was saved, so there is nothing to restore.
        if (savedInstanceState == null) return;
        if (cacheRelay.getValue() != null) {
          // Already initialized; keep the current value.
          return;
        }

        byte[] bytes = savedInstanceState.getByteArray(BUNDLE_KEY);
        if (bytes != null) {
          CatalogConfiguration config = CatalogConfiguration.fromByteArray(bytes);
          cacheRelay.accept(config);
        }
      }

      @Override public void onSave(Bundle outState) {
        // Saves only once the cache is primed. An empty cache leaves no key, and onLoad treats a
        // missing key as nothing to restore.
        if (cacheRelay.getValue() != null) {
          outState.putByteArray(BUNDLE_KEY, cacheRelay.getValue().toByteArray());
        }
      }

      @Override public void onExitScope() {
      }
    };
  }

  public boolean isTextTileAllowed() {
    // Read once from the device at construction.
    return isTablet;
  }

  public boolean isTextTileMode() {
    // On a non-tablet the && returns false without touching the cache, so this is safe to call
    // before loadTask there; on a tablet it needs a primed cache.
    return isTextTileAllowed() && isTextTileEnabled();
  }

  /**
   * Sets the current type of tile to be displayed in the library view.
   */
  public void set(TileType type) {
    Preconditions.nonNull(type, "type");

    // For example, with the cache holding an image config, set(TEXT) builds a new config from it
    // with the text flag true. The relay emits it, observers see TEXT, and the constructor's
    // subscription writes it to the catalog. Throws if the cache is not yet primed.
    cacheRelay.accept(
        CatalogConfiguration.from(requireCachedConfig(), type == TileType.TEXT));
  }

  public Observable<TileType> observeTileType() {
    // Maps the TEXT_TILES_3X9 layout to TEXT and every other layout to IMAGE. A new subscriber
    // first receives the latest cached config, because the relay replays it.
    return nonNullAndDebounced.map(catalogConfiguration ->
        catalogConfiguration.getPageLayout() == PageLayout.TEXT_TILES_3X9
            ? TileType.TEXT
            : TileType.IMAGE);
  }

  /**
   * Loads the configuration from cogs and primes the cache.
   */
  public Completable loadTask() {
    // Non-tablets never read the catalog. The cache is primed with a config whose text flag is
    // false, and the task completes at once.
    if (!isTextTileAllowed()) {
      cacheRelay.accept(CatalogConfiguration.from("", false));
      return Completable.complete();
    }

    // Completes once the local read succeeds and its result is in the cache. A null result fails
    // the non-null check inside doOnSuccess, and read errors pass through to the caller.
    return cogs.asSingle(Catalog.Local::readConfiguration)
        .doOnSuccess(catalogConfiguration -> cacheRelay.accept(
            Preconditions.nonNull(catalogConfiguration,
                "catalogConfiguration"))).ignoreElement();
  }

  private boolean isTextTileEnabled() {
    // Uses the same layout test as observeTileType, so the two always agree on the mode.
    return requireCachedConfig().getPageLayout() == PageLayout.TEXT_TILES_3X9;
  }

  private CatalogConfiguration requireCachedConfig() {
    CatalogConfiguration value = cacheRelay.getValue();
    // Fails if nothing has primed the cache yet.
    Preconditions.checkState(value != null, "Must not be called before initialized by JailKeeper");
    return value;
  }

  /**
   * Writes the configuration to cogs.
   */
  private void writeToCogs(final CatalogConfiguration catalogConfiguration) {
    Preconditions.nonNull(catalogConfiguration, "catalogConfiguration");
    // The write is started and not awaited: the Single is subscribed here and its result is thrown
    // away. Unit is returned only because the callback must produce a value.
    cogs.asSingle((Catalog.Local local) -> {
      local.write(Collections.singletonList(catalogConfiguration), null);
      return Unit.INSTANCE;
    }).subscribe();
  }

  /**
   * In set, TEXT is what sets the text flag; in observeTileType, the TEXT_TILES_3X9 layout maps to
   * TEXT and any other layout maps to IMAGE.
   */
  public enum TileType {
    IMAGE,
    TEXT;
  }
}
