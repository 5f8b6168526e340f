package com.squareup.shared.catalog;

import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogIdMapping;
import com.squareup.shared.catalog.connectv2.models.CatalogConnectV2Object;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * What the server answered to a batch upsert of Connect v2 objects: the objects as saved, and the
 * server ids of those sent under client ids.
 */
public final class BatchUpsertCatalogConnectV2ObjectsResult {
  public final List<CatalogConnectV2Object> objects;
  public final List<CatalogIdMapping> idMappings;

  public BatchUpsertCatalogConnectV2ObjectsResult(List<? extends CatalogConnectV2Object> objects) {
    this(objects, Collections.<CatalogIdMapping>emptyList());
  }

  public BatchUpsertCatalogConnectV2ObjectsResult(List<? extends CatalogConnectV2Object> objects,
      List<CatalogIdMapping> idMappings) {
    this.objects = Collections.unmodifiableList(new ArrayList<>(objects));
    this.idMappings = Collections.unmodifiableList(new ArrayList<>(idMappings));
  }
}
