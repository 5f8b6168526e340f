/*
 * Collects reported catalog changes and posts them as one CatalogUpdateEvent on the event sink.
 * Every update, dispatch and cleanup call is handed to mainThread.execute, so the batch fields are
 * read and written only inside tasks run by that executor. Callers report Cogs and Connect V2
 * batches with the update methods, then call dispatchSyncUpdates or dispatchLocalEdits. Either
 * call merges both kinds, posts the event and resets the state, while cleanUp resets without
 * posting.
 */
package com.squareup.cogs;

import com.squareup.badbus.BadEventSink;
import com.squareup.shared.catalog.CatalogUpdateDispatcher;
import com.squareup.shared.catalog.connectv2.models.CatalogConnectV2Object;
import com.squareup.shared.catalog.connectv2.models.ModelObject;
import com.squareup.shared.catalog.data.models.CatalogModelObject;
import com.squareup.shared.catalog.models.CatalogObject;
import com.squareup.thread.executor.MainThread;
import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class RealCatalogUpdateDispatcher implements CatalogUpdateDispatcher {
  private final BadEventSink eventSink;
  private final MainThread mainThread;

  /**
   * Only the first batch's collections are kept. From the second batch on they become empty lists,
   * and the event is flagged as multiple batches instead.
   */
  private Collection<? extends CatalogObject<?>> updatedCogObjects;
  private Collection<? extends CatalogObject<?>> deletedCogsObjects;
  private Collection<? extends ModelObject<?>> updatedConnectV2Objects;
  private Collection<? extends ModelObject<?>> deletedConnectV2Objects;

  /**
   * Counts batches since the last reset, where 0 means none has been reported. postUpdates refuses
   * to post when both counters are 0.
   */
  private int cogsBatchCount = 0;
  private int connectV2BatchCount = 0;

  RealCatalogUpdateDispatcher(BadEventSink eventSink, MainThread mainThread) {
    this.eventSink = eventSink;
    this.mainThread = mainThread;
  }

  @Override
  public void updateCogsObjects(final Collection<? extends CatalogObject<?>> updatedObjects, final Collection<? extends CatalogObject<?>> deletedObjects) {
    mainThread.execute(() -> {
      // Example: batch one stores its lists and the count goes from 0 to 1. Batch two swaps them
      // for empty lists and the count goes to 2. Batch three leaves them empty and the count goes
      // to 3. The collections are stored by reference, not copied.
      if (cogsBatchCount == 0) {
        updatedCogObjects = updatedObjects;
        deletedCogsObjects = deletedObjects;
      } else if (cogsBatchCount == 1) {
        updatedCogObjects = Collections.emptyList();
        deletedCogsObjects = Collections.emptyList();
      }
      cogsBatchCount++;
    });
  }

  @Override
  public void updateConnectV2Objects(Collection<? extends ModelObject<?>> updatedObjects, Collection<? extends ModelObject<?>> deletedObjects) {
    // Follows the same batching rule as updateCogsObjects but keeps a separate counter. One kind
    // can therefore hold a full batch while the other has been emptied.
    mainThread.execute(() -> {
      if (connectV2BatchCount == 0) {
        updatedConnectV2Objects = updatedObjects;
        deletedConnectV2Objects = deletedObjects;
      } else if (connectV2BatchCount == 1) {
        updatedConnectV2Objects = Collections.emptyList();
        deletedConnectV2Objects = Collections.emptyList();
      }
      connectV2BatchCount++;
    });
  }

  @Override
  public void dispatchObjectsToBeChanged(final Collection<? extends CatalogObject<?>> updatedCogsObjects, final Collection<? extends CatalogObject<?>> deletedCogsObjects, final Collection<? extends ModelObject<?>> updatedConnectV2Objects, final Collection<? extends ModelObject<?>> deletedConnectV2Objects) {

  }

  @Override
  public void dispatchSyncUpdates() {
    // Both dispatch methods post the same way through postUpdates.
    postUpdates();
  }

  @Override
  public void dispatchLocalEdits() {
    postUpdates();
  }

  @Override
  public void cleanUp() {
    // The reset is queued on mainThread rather than run at once, so it is applied in that
    // executor's order relative to earlier update and post tasks.
    mainThread.execute(() -> {
      doCleanUp();
    });
  }

  private void doCleanUp() {
    updatedCogObjects = null;
    deletedCogsObjects = null;
    updatedConnectV2Objects = null;
    deletedConnectV2Objects = null;
    cogsBatchCount = 0;
    connectV2BatchCount = 0;
  }

  private void postUpdates() {
    mainThread.execute(() -> {
      // Posting with no reported batch throws. Because this runs inside the executor task, the
      // exception surfaces there and not to the caller of the dispatch method.
      if (cogsBatchCount == 0 && connectV2BatchCount == 0) {
        throw new IllegalStateException("There is no cogs nor Connect V2 updated or deleted objects. Nothing to dispatch.");
      }
      // multipleBatches is true when either kind saw more than one batch. That kind's lists are
      // then empty, so receivers get only the flag for it.
      boolean multipleBatches = cogsBatchCount > 1 || connectV2BatchCount > 1;
      eventSink.post(CatalogUpdateEvent.of(catalogModelObjects(updatedCogObjects, updatedConnectV2Objects), catalogModelObjects(deletedCogsObjects, deletedConnectV2Objects), multipleBatches));
      // State is reset after each post, so the next dispatch needs fresh update calls first.
      doCleanUp();
    });
  }

  /**
   * Merges Cogs objects first and then Connect V2 objects into a new list. A null input, as after
   * a reset or for a kind never reported, adds nothing.
   */
  private <T extends CatalogModelObject<? extends Message<?, ?>>> Collection<T> catalogModelObjects(final Collection<? extends CatalogObject<?>> cogsModelObjects, final Collection<? extends ModelObject<?>> connectV2ModelObjects) {
    List<T> modelObjects = new ArrayList<>();
    modelObjects.addAll(this.<T>modelObjsFromCogs(cogsModelObjects));
    modelObjects.addAll(this.<T>modelObjsFromConnect(connectV2ModelObjects));
    return modelObjects;
  }

  private <T extends CatalogModelObject<? extends Message<?, ?>>> Collection<T> modelObjsFromCogs(final Collection<? extends CatalogObject<?>> modelObjects) {
    List<T> catalogModelObjects = new ArrayList<>();
    if (modelObjects != null) {
      for (CatalogObject<?> modelObject : modelObjects) {
        // Every Cogs object is added as T through an unchecked cast; none is filtered out.
        catalogModelObjects.add((T) modelObject);
      }
    }
    return catalogModelObjects;
  }

  private <T extends CatalogModelObject<? extends Message<?, ?>>> Collection<T> modelObjsFromConnect(final Collection<? extends ModelObject<?>> modelObjects) {
    List<T> catalogModelObjects = new ArrayList<>();
    if (modelObjects != null) {
      for (ModelObject<?> model : modelObjects) {
        // Connect V2 models that are not CatalogConnectV2Object are left out of the event.
        if (model instanceof CatalogConnectV2Object) {
          CatalogModelObject<? extends Message<?, ?>> modelObject = (CatalogModelObject<? extends Message<?, ?>>) model;
          catalogModelObjects.add((T) modelObject);
        }
      }
    }
    return catalogModelObjects;
  }

}
