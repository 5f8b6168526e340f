package com.squareup.ui.main;

import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.badbus.BadEventSink;
import com.squareup.checkout.DiningOption;
import com.squareup.cogs.Cogs;
import com.squareup.shared.catalog.Catalog;
import com.squareup.util.Preconditions;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Caches the list of dining options read from the local catalog.
 */
public class DiningOptionCache {
  private final Provider<Cogs> cogsProvider;
  private final List<DiningOption> diningOptions;
  private final BadEventSink eventSink;
  /**
   * PublishRelay does not replay. A late subscriber sees only later changes and should read
   * getDiningOptions() for the current list.
   */
  private final PublishRelay<List<DiningOption>> onDiningOptionsChanged = PublishRelay.create();

  public static final class Update {
  }

  @Inject public DiningOptionCache(Provider<Cogs> cogsProvider, BadEventSink eventSink) {
    this.cogsProvider = cogsProvider;
    this.eventSink = eventSink;
    this.diningOptions = new ArrayList<>();
  }

  /**
   * Fetches the dining options from the local catalog and announces them if they have changed.
   */
  public void loadAndPost() {
    loadAndPost(null);
  }

  /**
   * If dining options have changed, this method posts a {@link Update} event on the bus
   * and emits the full list of options to any {@link DiningOptionCache#onDiningOptions()} observers
   *
   * @param callback callback to be called regardless of changes
   */
  public void loadAndPost(final Runnable callback) {
    // The callback runs after the cache update, whether or not anything changed.
    cogsProvider.get().execute(Catalog.Local::readAllDiningOptions, result -> {
      updateAndAnnounceChanges(DiningOption.diningOptionsFrom(result.get()));
      if (callback != null) {
        callback.run();
      }
    });
  }

  /**
   * An unmodifiable list containing the dining options in the cache.
   */
  public List<DiningOption> getDiningOptions() {
    // A read-only view, not a copy. It reflects later replacements of the cache.
    return Collections.unmodifiableList(diningOptions);
  }

  /**
   * Dining options are emitted after diningOptions have changed.
   */
  public Observable<List<DiningOption>> onDiningOptions() {
    return onDiningOptionsChanged.hide();
  }

  /**
   * Pre-populates the cache, which is completely replaced by the nonnull
   * {@code newDiningOptions}.
   */
  public void setDiningOptions(List<DiningOption> newDiningOptions) {
    // Replaces the contents without posting Update or emitting to onDiningOptions().
    Preconditions.nonNull(newDiningOptions, "ListOfDiningOptions");
    diningOptions.clear();
    diningOptions.addAll(newDiningOptions);
  }

  /**
   * @return the first loaded dining option and null if there aren't any loaded dining options
   */
  public DiningOption getDefaultDiningOption() {
    return diningOptions.isEmpty() ? null : diningOptions.get(0);
  }

  /**
   * @param currentDiningOption to find the next choice from the cache
   * @return the next dining option chosen from the cached dining options, null when the
   *         cache is empty, the first cached option when currentDiningOption is unfound
   */
  public DiningOption chooseNextDiningOption(DiningOption currentDiningOption) {
    Preconditions.nonNull(currentDiningOption, "CurrentDiningOption");
    if (diningOptions.isEmpty()) {
      return null;
    }
    // An unfound option gives indexOf -1, so the index is 0, the first option. With 3 options and
    // current at index 2, (2+1)%3 = 0 wraps to the first.
    int index = (diningOptions.indexOf(currentDiningOption) + 1) % diningOptions.size();
    return diningOptions.get(index);
  }

  private void updateAndAnnounceChanges(List<DiningOption> newDiningOptions) {
    // List equality is order-sensitive, so a reordering alone counts as a change and is announced.
    if (!diningOptions.equals(newDiningOptions)) {
      setDiningOptions(newDiningOptions);
      eventSink.post(new DiningOptionCache.Update());
      onDiningOptionsChanged.accept(newDiningOptions);
    }
  }
}
