package com.squareup.api;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.squareup.gson.SimpleGson;
import com.squareup.server.api.ClientSettings;
import com.squareup.thread.FileThread;
import com.squareup.thread.Main;
import com.squareup.util.Clock;
import com.squareup.util.Optional;
import com.squareup.util.OptionalExtensionsKt;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Responsible for caching ClientSettings in memory and on disk. If there is a miss
 * in memory, then checks disk asynchronously for ClientSettings. If there is a miss
 * there, nothing is emitted.
 *
 * If entries are a day old or older, they are considered expired and are not emitted.
 */
public class ClientSettingsCache {

  /** Preference file that holds the cached client settings. */
  private static final String CLIENT_SETTINGS_PREFERENCES_NAME = "ClientSettings";

  /**
   * An entry aged exactly one day or more is expired.
   */
  private static final long ONE_DAY_MILLIS = TimeUnit.DAYS.toMillis(1);

  private static final Function<ClientSettingsCacheEntry, ClientSettings> cacheEntryToClientSettings
      =
      cacheEntry -> cacheEntry.clientSettings;

  /**
   * In-memory layer, filled by put and by disk hits in get.
   */
  private final ConcurrentHashMap<String, ClientSettingsCacheEntry> clientSettingsMap
      = new ConcurrentHashMap<>();
  private final SharedPreferences clientSettingsCache;
  private final Clock clock;
  private final Gson gson;
  private final Scheduler mainScheduler;
  private final Scheduler fileScheduler;

  private final Predicate<ClientSettingsCacheEntry> isNotExpired = cacheEntry ->
      !expired(cacheEntry);

  @Inject
  public ClientSettingsCache(Application application, @SimpleGson Gson gson, Clock clock,
      @Main Scheduler mainScheduler, @FileThread Scheduler fileScheduler) {
    this.clientSettingsCache = application.getSharedPreferences(CLIENT_SETTINGS_PREFERENCES_NAME,
        Context.MODE_PRIVATE);
    this.clock = clock;
    this.gson = gson;
    this.mainScheduler = mainScheduler;
    this.fileScheduler = fileScheduler;
  }

  /**
   * Checks memory or disk for the client settings. The important thing about this is that we are
   * checking the disk on a worker thread, but we are putting the client settings back on the main
   * thread. That's why we do the putToMemory in the doOnNext callback.
   */
  public Observable<ClientSettings> get(final String clientId) {
    // A memory hit that has expired emits nothing and does not fall back to disk.
    if (clientSettingsMap.containsKey(clientId)) {
      return Observable.just(getFromMemory(clientId))
          .compose(OptionalExtensionsKt.mapIfPresentObservable())
          .filter(isNotExpired)
          .map(cacheEntryToClientSettings);
    } else {
      // On a memory miss, disk is read on the file scheduler. An unexpired hit is stored in memory
      // on the main scheduler before it is emitted.
      return Observable.fromCallable(() -> getFromFile(clientId))
          .compose(OptionalExtensionsKt.mapIfPresentObservable())
          .filter(isNotExpired)
          .subscribeOn(fileScheduler)
          .observeOn(mainScheduler)
          .doOnNext(clientSettingsCacheEntry ->
              putToMemory(clientId, clientSettingsCacheEntry))
          .map(cacheEntryToClientSettings);
    }
  }

  public void put(final String clientId, ClientSettings clientSettings) {
    final ClientSettingsCacheEntry clientSettingsCacheEntry =
        new ClientSettingsCacheEntry(clientSettings, clock.getCurrentTimeMillis());

    // Disk and memory get the same entry and timestamp. apply() writes the preference
    // asynchronously.
    putToFile(clientId, clientSettingsCacheEntry);
    putToMemory(clientId, clientSettingsCacheEntry);
  }

  public void remove(String clientId) {
    clientSettingsMap.remove(clientId);
    clientSettingsCache.edit().remove(clientId).apply();
  }

  private void putToMemory(String clientId, ClientSettingsCacheEntry clientSettingsCacheEntry) {
    clientSettingsMap.put(clientId, clientSettingsCacheEntry);
  }

  private void putToFile(String clientId, ClientSettingsCacheEntry clientSettingsCacheEntry) {
    clientSettingsCache
        .edit()
        .putString(clientId, gson.toJson(clientSettingsCacheEntry))
        .apply();
  }

  private Optional<ClientSettingsCacheEntry> getFromMemory(final String clientId) {
    return Optional.ofNullable(clientSettingsMap.get(clientId));
  }

  private Optional<ClientSettingsCacheEntry> getFromFile(final String clientId) {
    // A missing key gives an empty Optional, so get emits nothing.
    String clientSettingsCacheEntryJson = clientSettingsCache.getString(clientId, null);
    ClientSettingsCacheEntry clientSettingCacheEntry =
        clientSettingsCacheEntryJson != null
            ? gson.fromJson(clientSettingsCacheEntryJson, ClientSettingsCacheEntry.class)
            : null;

    return Optional.ofNullable(clientSettingCacheEntry);
  }

  public boolean expired(ClientSettingsCacheEntry clientSettingsCacheEntry) {
    long age = clock.getCurrentTimeMillis() - clientSettingsCacheEntry.updatedAt;

    // E.g. an entry updated at 0 is expired when the clock reads 86,400,000 ms, and not at
    // 86,399,999 ms.
    return age >= ONE_DAY_MILLIS;
  }

  /**
   * Stored on disk as Gson JSON, keyed by client id.
   */
  static public class ClientSettingsCacheEntry {
    public final ClientSettings clientSettings;
    public final long updatedAt;

    public ClientSettingsCacheEntry(ClientSettings clientSettings, long updatedAt) {
      this.clientSettings = clientSettings;
      this.updatedAt = updatedAt;
    }
  }
}
