/*
 * Takes changed and deleted objects as a pair of collections for each object family: items service
 * objects and Connect v2 model objects. The dispatch methods and cleanUp take no arguments.
 * RealCatalog.close calls cleanUp on the main thread right after queuing the store close.
 */
package com.squareup.shared.catalog;

import com.squareup.shared.catalog.connectv2.models.ModelObject;
import com.squareup.shared.catalog.models.CatalogObject;

import java.util.Collection;

/**
 * Collects the objects the catalog changed and tells listeners once a local edit or a sync is
 * done.
 */
public interface CatalogUpdateDispatcher {
  void updateCogsObjects(Collection<? extends CatalogObject<?>> updatedObjects,
      Collection<? extends CatalogObject<?>> deletedObjects);

  void updateConnectV2Objects(Collection<? extends ModelObject<?>> updatedObjects,
      Collection<? extends ModelObject<?>> deletedObjects);

  void dispatchObjectsToBeChanged(Collection<? extends CatalogObject<?>> updatedCogsObjects,
      Collection<? extends CatalogObject<?>> deletedCogsObjects,
      Collection<? extends ModelObject<?>> updatedConnectV2Objects,
      Collection<? extends ModelObject<?>> deletedConnectV2Objects);

  void dispatchSyncUpdates();

  void dispatchLocalEdits();

  void cleanUp();
}
