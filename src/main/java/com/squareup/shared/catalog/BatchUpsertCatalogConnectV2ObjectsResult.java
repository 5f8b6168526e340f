package com.squareup.shared.catalog;

import com.squareup.shared.catalog.connectv2.models.CatalogConnectV2Object;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** What the server answered to a batch upsert of Connect v2 objects: the objects as saved. */
public final class BatchUpsertCatalogConnectV2ObjectsResult {
  public final List<CatalogConnectV2Object> objects;

  public BatchUpsertCatalogConnectV2ObjectsResult(List<? extends CatalogConnectV2Object> objects) {
    this.objects = Collections.unmodifiableList(new ArrayList<>(objects));
  }
}
