/*
 * Gives Dagger the preference that keeps the tender status cache, stored under the key
 * "tender-status-cache" in the logged-in user's preferences and read and written through the
 * shared Gson.
 */
package com.squareup.papersignature;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.gson.SimpleGson;
import com.squareup.papersignature.TenderStatusCache.CacheEntry;
import com.squareup.settings.GsonPreferenceAdapter;
import com.squareup.settings.LoggedInSettings;

import dagger.Module;
import dagger.Provides;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Map;

/** Stores the tender status cache's entries, by tender id, in the user's preferences as JSON. */
@Module
public final class TenderStatusCacheModule {
  @Provides static Preference<Map<String, CacheEntry>> provideTenderStatusCachePreference(
      @LoggedInSettings RxSharedPreferences preferences, @SimpleGson Gson gson) {
    Map<String, CacheEntry> empty = Collections.emptyMap();
    // The anonymous TypeToken subclass keeps the generic map type, so Gson reads each stored value
    // back as a CacheEntry and not as a plain map.
    Type type = new TypeToken<Map<String, CacheEntry>>() {}.getType();
    // While nothing is stored under the key, the preference returns the empty map.
    return preferences.getObject("tender-status-cache", empty,
        new GsonPreferenceAdapter<>(gson, type, empty));
  }
}
