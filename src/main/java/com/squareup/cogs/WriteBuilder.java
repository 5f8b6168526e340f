/*
 * Collects objects to upsert and delete through chained calls. When run as a catalog task, it
 * hands both collections to a single write on the local catalog and returns null.
 */
package com.squareup.cogs;

import com.squareup.shared.catalog.Catalog;
import com.squareup.shared.catalog.CatalogTask;
import com.squareup.shared.catalog.models.CatalogObject;

import java.util.ArrayList;
import java.util.Collection;

/*
  A CatalogTask that writes the updated and deleted objects to the catalog in one single task.
 */

public class WriteBuilder implements CatalogTask<Void> {
  /**
   * Keeps insertion order and duplicates; these same collections are passed directly to write.
   */
  private final Collection<CatalogObject<?>> updated = new ArrayList<>();
  private final Collection<CatalogObject<?>> deleted = new ArrayList<>();

  WriteBuilder() {
  }

  public WriteBuilder update(CatalogObject<?> item) {
    updated.add(item);
    return this;
  }

  public WriteBuilder update(Collection<? extends CatalogObject<?>> items) {
    updated.addAll(items);
    return this;
  }

  public WriteBuilder delete(CatalogObject<?> item) {
    deleted.add(item);
    return this;
  }

  public WriteBuilder delete(Collection<? extends CatalogObject<?>> items) {
    deleted.addAll(items);
    return this;
  }

  /**
   * Both collections go to one write call, so updates and deletes are applied together rather than
   * as separate tasks.
   */
  @Override public Void perform(Catalog.Local cogs) {
    cogs.write(updated, deleted);
    return null;
  }
}
