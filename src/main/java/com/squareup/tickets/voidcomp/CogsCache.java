/*
 * Keeps an in-memory list of items that a subclass reads from the local catalog. loadAndPost runs
 * that read through Cogs.execute, and its result callback swaps in the new items before running
 * the optional callback. get, isEmpty and the read-only getAll view all go through the same list,
 * so they see each replacement.
 */
package com.squareup.tickets.voidcomp;

import com.squareup.cogs.Cogs;
import com.squareup.shared.catalog.Catalog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class CogsCache<T> {
  private final Cogs cogs;
  private final List<T> data;

  CogsCache(Cogs cogs) {
    this.cogs = cogs;
    data = new ArrayList<>();
  }

  protected CogsCache(Cogs cogs, T[] data) {
    this.cogs = cogs;
    // Wraps the fixed-size Arrays.asList result in an ArrayList, because replaceAll has to clear
    // and refill this list.
    this.data = new ArrayList<>(Arrays.asList(data));
  }

  public T get(int index) {
    return data.get(index);
  }

  public abstract List<String> getReasons();

  public boolean isEmpty() {
    return data.isEmpty();
  }

  public void loadAndPost() {
    loadAndPost(null);
  }

  public void loadAndPost(final Runnable callback) {
    cogs.<List<T>>execute(this::readDataFromCogsLocal, result -> {
      replaceAll(result.get());
      if (callback != null) {
        callback.run();
      }
    });
  }

  List<T> getAll() {
    return Collections.unmodifiableList(data);
  }

  protected abstract List<T> readDataFromCogsLocal(Catalog.Local cogs);

  private void replaceAll(List<T> data) {
    this.data.clear();
    this.data.addAll(data);
  }
}
