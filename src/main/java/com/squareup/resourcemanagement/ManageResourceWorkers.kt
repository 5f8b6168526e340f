/*
 * Builds workflow Workers that write catalog resources through Cogs. createOrUpdate loads the
 * stored resource from the local catalog (or uses a fresh one for a new id), sets the name and
 * description, and upserts it online. delete removes a resource online. Both chains send the
 * online result through handleSyncError before becoming a Worker.
 */
package com.squareup.resourcemanagement

import com.squareup.cogs.Cogs
import com.squareup.cogs.NewIDGenerator
import com.squareup.shared.catalog.BatchUpsertCatalogConnectV2ObjectsResult
import com.squareup.shared.catalog.Catalog
import com.squareup.shared.catalog.CatalogOnlineTask
import com.squareup.shared.catalog.connectv2.models.CatalogResource
import com.squareup.shared.catalog.sync.SyncResult
import com.squareup.shared.catalog.sync.SyncTasks
import com.squareup.user.UserToken
import com.squareup.workflow1.Worker
import com.squareup.workflow1.rx2.asWorker
import io.reactivex.Single
import java.util.UUID
import javax.inject.Inject

class ManageResourceWorkers @Inject constructor(
  private val idGenerator: NewIDGenerator,
  @param:UserToken private val userToken: String,
  private val cogs: Cogs,
) {
  /**
   * The id decides the path: if idGenerator says it is new, the resource is built here with the
   * user token as its location; otherwise the stored object is read by id.
   */
  internal fun createOrUpdate(
    id: String,
    name: String,
    description: String,
  ): Worker<SyncResult<*>> {
    // Used as is for a new id; an existing id is loaded from the local catalog instead.
    val defaultResource = CatalogResource
      .Builder()
      .setId(id)
      .setLocation(userToken)
      .build()

    return cogs.asSingle { local ->
      if (!idGenerator.isNewObjectId(id)) {
        local.findCatalogConnectV2Object(CatalogResource::class.java, id)
      } else {
        defaultResource
      }
    }.flatMap {
      val newResource = it.newBuilder()
        .setResourceName(name)
        .setResourceDescription(description)
        .build()
      cogs.asSingleOnline(ResourceUpsertTask(newResource))
    }
      .flatMap { handleSyncError(it) }
      .asWorker()
  }

  /**
   * A result with no error starts a full sync, and explodeOnException turns any sync failure into
   * an error on the Single. A result that already has an error is emitted unchanged, with no sync.
   */
  private fun handleSyncError(it: SyncResult<*>): Single<out SyncResult<*>> = if (it.error == null) {
    // SyncTasks#explodeOnException will throw if there is an error in syncing
    // We need to rethrow that error otherwise it will be ignored
    cogs.syncAsSingle().map {
      SyncTasks.explodeOnException<Void>().call(it)
      it
    }
  } else {
    Single.just(it)
  }

  internal fun delete(resourceId: String): Worker<SyncResult<*>> {
    return cogs.asSingleOnline(DeleteTask(resourceId))
      .flatMap { handleSyncError(it) }
      .asWorker()
  }

  /**
   * The idempotency key is generated once, when the task is built, so every perform call on the
   * same task sends the same key.
   */
  private class ResourceUpsertTask(
    private val newCatalogResource: CatalogResource,
    private val idempotencyKeyForWriting: String = UUID.randomUUID().toString(),
  ) :
    CatalogOnlineTask<BatchUpsertCatalogConnectV2ObjectsResult> {
    override fun perform(
      catalogOnline: Catalog.Online,
    ): SyncResult<BatchUpsertCatalogConnectV2ObjectsResult> {
      return catalogOnline.batchUpsertCatalogConnectV2Objects(
        listOf(newCatalogResource),
        idempotencyKeyForWriting,
      )
    }
  }

  private class DeleteTask(
    private val resourceId: String,
  ) : CatalogOnlineTask<Boolean> {
    override fun perform(catalogOnline: Catalog.Online): SyncResult<Boolean> {
      return catalogOnline.deleteCatalogConnectV2Object(resourceId)
    }
  }
}
