package com.squareup.shared.catalog;

import java.io.File;

/** The local store the catalog keeps its objects in; it is the local view tasks run against. */
public interface CatalogStore extends Catalog.Local {
  void close();

  /** Opens the store kept in a directory. */
  interface Factory {
    CatalogStore open(File catalogStoreDirectory);
  }

  /** Told how far a long store operation, such as applying a sync, has come, in percent. */
  interface ProgressNotifier {
    void onNext(int item);
  }
}
