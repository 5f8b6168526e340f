package com.squareup.tickets;

import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.cogs.Cogs;
import com.squareup.shared.catalog.CatalogResult;
import com.squareup.shared.catalog.synthetictables.LibraryCursor;
import com.squareup.shared.catalog.synthetictables.LibraryEntry;
import com.squareup.shared.catalog.synthetictables.LibraryTableReader;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The TicketGroupsCache provides an in-memory cache for the Ticket Groups in
 * the local library.
 *
 * Reloading the cache is a manual process: call loadAndPost any time a group
 * entry is updated or a new one is added.
 */
public class TicketGroupsCache {

  private final PublishRelay<Integer> onGroupCountChanged;
  private final Cogs cogs;
  /**
   * Only update() changes this list. getGroupEntries() hands out copies.
   */
  private final List<LibraryEntry> groupEntries;

  @Inject public TicketGroupsCache(Cogs cogs) {
    onGroupCountChanged = PublishRelay.create();

    this.cogs = cogs;
    groupEntries = new ArrayList<>();
  }

  /**
   * @return a copy of the cached list of group entries so callers don't
   * accidentally manipulate our cache.
   */
  public List<LibraryEntry> getGroupEntries() {
    return new ArrayList<>(groupEntries);
  }

  public int getGroupCount() {
    return groupEntries.size();
  }

  /** Notification of count changes.  See important note above about reloading the cache */
  public Observable<Integer> onGroupCountChanged() {
    // Because of distinctUntilChanged, a reload that leaves the size the same posts nothing. For
    // example, 3 groups reloaded as 3 other groups emits nothing. Like any PublishRelay, it does
    // not replay past counts.
    return onGroupCountChanged.distinctUntilChanged();
  }

  public void loadAndPost() {
    loadAndPost(null);
  }

  public void loadAndPost(final Runnable callback) {
    cogs.execute(
        local -> local
            .getSyntheticTableReader(LibraryTableReader.class)
            .readAllTicketGroups(),
        result -> {
          this.update(result);
          // The callback is optional. It runs after the cache has been updated and listeners
          // notified.
          if (callback != null) {
            callback.run();
          }
        });
  }

  /** Process the results of reading a list of library entries and post to event listeners */
  public void update(CatalogResult<LibraryCursor> result) {
    LibraryCursor cursor = result.get();
    // With a null cursor, the previous entries stay in place and nothing is posted.
    if (cursor == null) return;
    try {
      // Clearing happens inside the try so the cursor is closed even if reading throws. A throw
      // partway through leaves a partly filled list and posts no count.
      groupEntries.clear();
      if (cursor.moveToFirst()) {
        do {
          groupEntries.add(cursor.getLibraryEntry());
        } while (cursor.moveToNext());
      }
    } finally {
      cursor.close();
    }
    // The count is posted only after the cursor is closed and the list is fully rebuilt.
    onGroupCountChanged.accept(groupEntries.size());
  }
}
