package com.squareup.shared.catalog.synthetictables;

import com.squareup.shared.catalog.models.CatalogObject;
import com.squareup.shared.sql.SQLDatabase;

import java.util.Collection;

/**
 * A table the catalog derives from its objects; it is created with the store and brought up to
 * date in the transaction of every write.
 */
public interface SyntheticTable {
  void create(SQLDatabase db);

  void applyUpdates(SQLDatabase db, Collection<? extends CatalogObject<?>> updated,
      Collection<? extends CatalogObject<?>> deleted);
}
