package com.squareup.persistentbundle;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.squareup.analytics.Analytics;
import com.squareup.crash.Breadcrumb;
import com.squareup.logging.RemoteLog;
import com.squareup.persistentbundle.PersistentBundleTimingEvent.EventType;
import com.squareup.settings.server.Features;
import com.squareup.thread.FileThread;
import com.squareup.util.Base64;
import com.squareup.util.Clock;
import com.squareup.util.ProductVersionCode;
import com.squareup.util.Strings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Inject;

import static com.squareup.persistentbundle.PersistentBundleTimingEvent.EventType.PERSIST;
import static com.squareup.persistentbundle.PersistentBundleTimingEvent.EventType.SERIALIZE;
import static com.squareup.persistentbundle.PersistentBundleTimingEvent.EventType.START;

/**
 * A class that stores and retrieves serialized {@link Bundle} objects.
 * <ul>
 *   <li>The Bundles are stored to disk using {@link SharedPreferences}.</li>
 *   <li>Each Bundle is stored with a UUID, and the order of the UUIDs are stored in a semicolon
 *   separated list. The oldest Bundles are dropped when {@value MAX_STORED_BUNDLE_COUNT} is
 *   reached.</li>
 *   <li>Whenever the app has an upgrade, the SharedPreferences will be cleared.</li>
 * </ul>
 */
class SharedPreferencesBundleStore implements PersistentBundleStore {

  private static final String KEY_VERSION_CODE = "version-code";
  static final String BUNDLE_FILE = "persistent-bundles";
  private static final String SEPARATOR = ";";
  private static final String KEY_BUNDLE_IDS = "bundle-ids";
  /**
   * With a limit of 3, adding a fourth Bundle first evicts the oldest.
   */
  private static final int MAX_STORED_BUNDLE_COUNT = 3;
  private final Application appContext;
  private final Analytics analytics;
  private final Executor fileThreadExecutor;
  private final Features features;
  private final Clock clock;
  private final SharedPreferences bundlePreferences;

  @Inject SharedPreferencesBundleStore(Application appContext, Analytics analytics,
      @FileThread Executor fileThreadExecutor, Features features, Clock clock,
      @ProductVersionCode int currentVersionCode) {
    this.appContext = appContext;
    this.analytics = analytics;
    this.fileThreadExecutor = fileThreadExecutor;
    this.features = features;
    this.clock = clock;
    this.bundlePreferences = appContext.getSharedPreferences(BUNDLE_FILE, Context.MODE_PRIVATE);

    //Clear the bundles if this is the first time saving after an upgrade.
    checkForUpgrade(currentVersionCode);
  }

  /**
   * Retrieves the Bundle stored under the given UUID and removes it from the store. If the Bundle
   * is not found, an empty Bundle is returned.
   */
  @Override public Bundle getAndRemove(String uuid) {
    long startTime = clock.getElapsedRealtime();
    String encodedBundle = bundlePreferences.getString(uuid, null);
    Bundle bundle;
    // A missing entry can mean it was evicted, cleared after an upgrade, or not yet written, since
    // add finishes on the file thread.
    if (encodedBundle == null) {
      Breadcrumb.drop("CREATE - Persistent Bundle was lost, return empty Bundle.");
      RemoteLog.w(new PersistentBundleNotFoundException());
      bundle = new Bundle();
    } else {
      byte[] serializedBundle = Base64.decode(encodedBundle, 0);
      bundle = PersistentBundleUtil.deserializeBundle(serializedBundle);
      // Removal uses apply, so the disk write happens after this method returns.
      remove(uuid);
      logDurationAndMessage("RESUME", startTime, "Retrieved %d byte Bundle.",
          serializedBundle.length);
    }
    return bundle;
  }

  /**
   * Adds a serialized Bundle to the bundle store as a {@link Base64} encoded string. A log
   * message will be dropped before the Bundle is encoded and persisted on the file thread.
   */
  @Override public void add(String uuid, final byte[] serializedBundle) {
    final long startTime = clock.getElapsedRealtime();
    Breadcrumb.drop("ON_SAVE - " + String.format("Saving %d byte Bundle", serializedBundle.length));
    logTimingEvent(START, startTime, serializedBundle.length);
    // The caller returns before the Bundle is on disk. A read that happens before this task
    // commits will not find it.
    fileThreadExecutor.execute(() -> {
      String encodedBundle;
      try {
        // Base64 text is about 4/3 the size of the input, e.g. 300000 bytes become 400000
        // characters. If that fails for lack of memory, the store is left unchanged and a later
        // lookup returns an empty Bundle.
        encodedBundle = Base64.encodeToString(serializedBundle, 0);
      } catch (OutOfMemoryError oom) {
        // Do not try to persist the bundle. Returning now.
        return;
      }
      logTimingEvent(SERIALIZE, startTime, serializedBundle.length);
      synchronized (this) {
        SharedPreferences.Editor editor = bundlePreferences.edit();

        //Store the Bundle with the new uuid and drop the oldest Bundle, if necessary.
        List<String> bundleIds = getOrderedBundleIds();
        // This is a loop, so a stored list already longer than the limit is trimmed too. For
        // example, ids [a, b, c] lose a, and adding d gives [b, c, d].
        while (bundleIds.size() >= MAX_STORED_BUNDLE_COUNT) {
          Breadcrumb.drop("ON_SAVE - Persistent bundle was dropped");
          String bundleId = bundleIds.remove(0);
          editor.remove(bundleId);
        }

        bundleIds.add(uuid);
        // The Bundle and the updated id list go in one edit, so they are written together. commit
        // blocks the file thread until the write finishes.
        editor.putString(uuid, encodedBundle)
            .putString(KEY_BUNDLE_IDS, getIdsString(bundleIds))
            .commit();
      }
      logDurationAndMessage("ON_SAVE", startTime, "Saved %d byte Bundle.",
          serializedBundle.length);
      logTimingEvent(PERSIST, startTime, serializedBundle.length);
    });
  }

  /**
   * Returns whether a Bundle with the given UUID is stored on disk.
   */
  @Override public boolean contains(String uuid) {
    return bundlePreferences.contains(uuid);
  }

  /**
   * Removes the Bundle from disk.
   */
  @Override public synchronized void remove(String uuid) {
    if (contains(uuid)) {
      List<String> bundleIds = getOrderedBundleIds();
      // This removes only the first matching id.
      bundleIds.remove(uuid);
      bundlePreferences.edit()
          .remove(uuid)
          .putString(KEY_BUNDLE_IDS, getIdsString(bundleIds))
          .apply();
    }
  }

  /**
   * Logs to the breadcrumbs the size of the serialized Bundle and whether it was saved to disk. This
   * should be used to aid in choosing a good threshold size to persist Bundles.
   */
  @Override public void logBundleSize(long bundleSizeInBytes, boolean savedToDisk) {
    String savedMessage = savedToDisk ? "saved" : "not saved";
    Breadcrumb.drop("ON_SAVE - " +
        String.format("Bundle was %s bytes and was %s to disk.",
            bundleSizeInBytes, savedMessage));
  }

  private List<String> getOrderedBundleIds() {
    String bundleIdsString = bundlePreferences.getString(KEY_BUNDLE_IDS, "");
    // "".split(";") returns one empty string, so a blank value is turned into an empty list
    // instead of a list holding an id of "".
    if (Strings.isBlank(bundleIdsString)) {
      return new ArrayList<>();
    }

    // The result is copied because Arrays.asList is fixed-size, and callers add to and remove from
    // the list.
    return new ArrayList<>(Arrays.asList(bundleIdsString.split(SEPARATOR)));
  }

  private String getIdsString(List<String> bundleIds) {
    return Strings.join(bundleIds.toArray(), SEPARATOR);
  }

  private void checkForUpgrade(int currentVersionCode) {
    // A file with no stored code reads as 0, so it is cleared and the current code is recorded.
    int codeFromPreferences = bundlePreferences.getInt(KEY_VERSION_CODE, 0);
    if (codeFromPreferences != currentVersionCode) {
      bundlePreferences.edit()
          .clear()
          .putInt(KEY_VERSION_CODE, currentVersionCode)
          .apply();
    }
  }

  private void logDurationAndMessage(String label, long startTime, String format, Object... args) {
    long duration = clock.getElapsedRealtime() - startTime;
    // The duration is in the clock's elapsed-realtime units, and the label reports them as ms.
    String message = String.format(format, args) + String.format(" [Took %d ms]", duration);
    Breadcrumb.drop(label + " - " + message);
  }

  private void logTimingEvent(EventType type, long startTime, int sizeInBytes) {
    long duration = clock.getElapsedRealtime() - startTime;
    PersistentBundleTimingEvent event =
        new PersistentBundleTimingEvent(type, duration, sizeInBytes);
    analytics.logEvent(event);
  }

  /**
   * This is passed to RemoteLog.w rather than thrown.
   */
  static class PersistentBundleNotFoundException extends RuntimeException {

    PersistentBundleNotFoundException() {
      super("Persistent bundle was not found.");
    }
  }

}
