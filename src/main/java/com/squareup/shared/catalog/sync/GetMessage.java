package com.squareup.shared.catalog.sync;

import com.squareup.api.rpc.Request;
import com.squareup.api.rpc.Response;
import com.squareup.api.sync.GetRequest;
import com.squareup.api.sync.GetResponse;
import com.squareup.api.sync.ObjectWrapper;
import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObjectType;
import com.squareup.protos.connect.v2.merchant_catalog.service.SearchCatalogObjectsResponse;
import com.squareup.shared.catalog.CatalogStore;
import com.squareup.shared.catalog.CatalogThreadsEnforcer;
import com.squareup.shared.catalog.CatalogUpdateDispatcher;
import com.squareup.shared.catalog.connectv2.models.CatalogConnectV2Object;
import com.squareup.shared.catalog.connectv2.models.CatalogModelObjectRegistry;
import com.squareup.shared.catalog.connectv2.sync.ConnectV2SyncHandler;
import com.squareup.shared.catalog.logging.CatalogLogger;
import com.squareup.shared.catalog.logging.Clock;
import com.squareup.shared.catalog.logging.CogsSyncMetrics;
import com.squareup.shared.catalog.logging.ConnectSyncMetrics;
import com.squareup.shared.catalog.models.CatalogObject;
import com.squareup.shared.catalog.utils.StringUtils;
import com.squareup.wire.Wire;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * A {@link CatalogMessage} wrapping a {@code GetRequest}.
 *
 * The catalog server responds with a snapshot of current catalog objects,
 * packaged in one or more {@link GetResponse get responses}. Once the last
 * COGS response is received, Connect v2 objects are synced as well.
 *
 * If multiple batch updates are enabled, the sync is ended in
 * {@link #onComplete} after the last batch has been applied.
 */
public final class GetMessage extends CatalogMessage {

    /**
     * Owned by the caller; every batch is applied through this object's executeSyncTask.
     */
    private final CatalogSync catalogSync;
    private final SyncIdentifier syncIdentifier;
    private final long lastConnectV2ServerVersion;
    private final List<CatalogObjectType> syncedConnectV2ObjectTypes;
    private final ConnectV2SyncHandler connectV2SyncHandler;
    private final Clock clock;
    private final CatalogStore.ProgressNotifier progressNotifier;
    private final CatalogThreadsEnforcer threadsEnforcer;
    private final CatalogUpdateDispatcher updateDispatcher;

    private final boolean useMultipleBatchUpdate;
    private final String requestPaginationToken;

    private MessageStatus status = MessageStatus.READY;
    private long version;
    private int totalCogsObjectCount;

    private String responsePaginationToken;

    private RequestStats requestStats;

    /**
     * Constructs a new GetMessage with a {@code GetRequest}.
     */
    GetMessage(Request request, CatalogSync catalogSync, SyncIdentifier syncIdentifier,
        long lastConnectV2ServerVersion, List<CatalogObjectType> syncedConnectV2ObjectTypes,
        ConnectV2SyncHandler connectV2SyncHandler, Clock clock,
        CatalogStore.ProgressNotifier progressNotifier, CatalogThreadsEnforcer threadsEnforcer,
        CatalogUpdateDispatcher updateDispatcher) {
        super(request);

        this.catalogSync = catalogSync;
        this.syncIdentifier = syncIdentifier;
        this.lastConnectV2ServerVersion = lastConnectV2ServerVersion;
        this.syncedConnectV2ObjectTypes = syncedConnectV2ObjectTypes;
        this.connectV2SyncHandler = connectV2SyncHandler;
        this.clock = clock;
        this.progressNotifier = progressNotifier;
        this.threadsEnforcer = threadsEnforcer;
        this.updateDispatcher = updateDispatcher;
        // A max_batch_size of 0 means one-shot mode: each batch begins, applies and ends the
        // version sync in one task. Any other value keeps the sync open until onComplete.
        this.useMultipleBatchUpdate = Wire.get(request.get_request.max_batch_size,
            GetRequest.DEFAULT_MAX_BATCH_SIZE) != 0;
        // A non-null request token means this request continues a sync an earlier request began,
        // so beginVersionSync is not called again.
        this.requestPaginationToken = Wire.get(request.get_request.pagination_token, null);

    }

    @Override
    public Request startRequest() {
        status = MessageStatus.MESSAGE_SENT;
        progressNotifier.onNext(0);
        requestStats = new RequestStats(clock.getUptimeMillis(), threadsEnforcer);

        return super.startRequest();
    }

    /**
     * Handles one response to this request. If it is the last COGS response, Connect v2 objects
     * are synced before the last batch is applied; otherwise the received batch is applied
     * right away. The callback is notified with the result.
     */

    @Override
    public void onResponse(final Response response, final SyncCallback<Void> onResponseCallback) {
        if (response.error != null) {
            onResponseCallback.call(SyncTasks.handleRpcError(catalogSync, response.error));
            return;
        }

        GetResponse getResponse = response.get_response;
        long serverVersion = Wire.get(getResponse.current_server_version,
            GetResponse.DEFAULT_CURRENT_SERVER_VERSION);
        // 0 is the Wire default, so it means the server sent no version.
        if (serverVersion == 0) {
            throw new IllegalStateException("Catalog server version should not be 0.");
        }
        // The first response fixes the version and total object count. Every later response must
        // repeat both or the message throws.
        if (status == MessageStatus.MESSAGE_SENT) {
            version = serverVersion;
            totalCogsObjectCount = Wire.get(getResponse.total_object_count, 0);
        } else {
            if (version != serverVersion) {
                throw new IllegalArgumentException("All GetResponses must have the same version.");
            }
            if (totalCogsObjectCount != getResponse.total_object_count) {
                throw new IllegalStateException(
                    "All GetResponses should have the same total object count"
                );
            }
        }

        List<ObjectWrapper> objectWrappers = Wire.get(getResponse.objects,
            Collections.<ObjectWrapper>emptyList());
        ModifiedObjects<CatalogObject<?>> cogsObjects =
            modifiedObjectsFromCogsObjectWrappers(objectWrappers);

        // When pagination is disabled the token stays null, so the end of the data is decided by
        // object counts alone.
        if (catalogSync.isSyncPaginationEnabled()) {
            responsePaginationToken = Wire.get(response.get_response.pagination_token, null);
        }

        // The count of the current page is added only after the page is applied. Example: 200
        // received, a page of 50 and a total of 250 make this the last page.
        boolean enoughObjectsReceived =
            receivedCogsObjectsCount + objectWrappers.size() == totalCogsObjectCount;
        // More data is expected while the server hands back a page token or the counts fall short
        // of the total.
        boolean moreToSync = responsePaginationToken != null || !enoughObjectsReceived;

        // The last COGS page is held back and applied in ConnectV2ResponseHandler.complete, in one
        // batch with the Connect v2 objects.
        if (!moreToSync) {
            // Sync Connect v2 data once last page of CoGS data has been received
            requestStats.setConnectV2StartTime(clock.getUptimeMillis());
            // Connect v2 objects are synced up to the same server version as the COGS snapshot.
            connectV2SyncHandler.sync(
                lastConnectV2ServerVersion,
                serverVersion,
                syncedConnectV2ObjectTypes,
                new ConnectV2ResponseHandler(cogsObjects, onResponseCallback)
            );
         } else {
            incrementReceivedCogsObjectCount(objectWrappers.size());
            // Intermediate pages carry no Connect v2 objects.
            handleModifiedObjectSets(
                cogsObjects,
                new ModifiedObjects<CatalogConnectV2Object>(null, null),
                responsePaginationToken,
                onResponseCallback
            );
        }
    }

    /**
     * Called when all responses for this request have been handled. Hands back the response
     * pagination token if there is one; otherwise, with multiple batch updates, ends the
     * version sync.
     *
     * @param success whether all responses are successful.
     * @param onCompleteCallback is called after the database transaction commits
     */
    @Override
    public void onComplete(final boolean success,
        final SyncCallback<PaginationToken> onCompleteCallback) {
        // If failure, reset the progress to 0.
        if (!success) {
            // The progress reset runs before the early returns below, so it happens in every mode.
            progressNotifier.onNext(0);
        }

        // A page token is handed back without ending the version sync, so the next request can add
        // to the same sync.
        if (responsePaginationToken != null) {
            onCompleteCallback.call(
                new SyncResult<>(new PaginationToken(responsePaginationToken), null));
            return;
        } else if (!useMultipleBatchUpdate) {
            onCompleteCallback.call(SyncResults.<PaginationToken>empty());
            return;
        }

        final long databaseStartTime = clock.getUptimeMillis();

        catalogSync.executeSyncTask(new SyncTask<PaginationToken>() {
            @Override public SyncResult<PaginationToken> perform(
                    CatalogSyncLocal config) {
                // SKIP means no sync was begun. MESSAGE_SENT means no response was applied. In
                // both cases there is nothing to end.
                switch (status) {
                    case SKIP:
                    case MESSAGE_SENT:
                        // do nothing
                        break;

                    case IN_PROGRESS:
                        // A failed request still ends the sync, passing success as false.
                        config.endVersionSync(version, success);
                        status = MessageStatus.COMPLETE;
                        break;

                    // READY or COMPLETE here means onComplete came before startRequest or after
                    // the sync had already ended.
                    default:
                        throw new IllegalStateException("onComplete() must not be called when"
                                + " status is " + status);
                }

                return SyncResults.empty();
            }

            @Override public boolean shouldUpdateLastKnownServerVersion() {
                return true;
            }
         }, new SyncCallback<PaginationToken>() {

                @Override
                public void call(SyncResult<PaginationToken> result) {
                    requestStats.increaseDatabaseDuration(
                        clock.getUptimeMillis() - databaseStartTime);
                    // Analytics are recorded only when this task is the one that ended the sync.
                    if (status == MessageStatus.COMPLETE) {
                        recordSyncAnalytics();
                    }
                    onCompleteCallback.call(result);
                }
            }
         );
    }

    /**
     * Determines the type of each object in {@code cogsObjectWrappers}, and converts
     * it to an appropriate {@link CatalogObject}.
     *
     * Skips objects with unknown COGS types, and objects that should only be synced
     * as Connect v2 objects.
     */
    private ModifiedObjects<CatalogObject<?>> modifiedObjectsFromCogsObjectWrappers(
            List<ObjectWrapper> cogsObjectWrappers) {
        final List<CatalogObject<?>> deleted = new ArrayList<>();
        final List<CatalogObject<?>> updated = new ArrayList<>();

        // These variables allow for a summary log message that
        // looks like: Catalog: Skipped 5 objects, variously typed <null ID>, ...
        final Set<String> objectIdsNotHandled = new HashSet<>();
        long numberSkipped = 0;

        // Objects of unknown type, or types routed to Connect v2, are counted and skipped, never
        // adapted.
        for (ObjectWrapper cogsObjectWrapper : cogsObjectWrappers) {
            final boolean isObjectTypeKnown =
                com.squareup.shared.catalog.models.CatalogObjectType.Adapter.isKnown(cogsObjectWrapper);
            // Don't do model adaptation for unknown types or objects that have been switched to
            // Connect v2.
            if (!isObjectTypeKnown || catalogSync.getCogsMigrationFlags()
                .shouldUseConnectObject(
                    com.squareup.shared.catalog.models.CatalogObjectType.Adapter
                        .typeFromWrapper(cogsObjectWrapper)
                        .getModelObjectType()
                )
            ) {
                // Only placeholder labels go into the set, so the log lists each distinct label
                // once.
                String objectId = "<null ID>";
                if (cogsObjectWrapper.object_id != null && cogsObjectWrapper.object_id.type == null) {
                    objectId = "<null type>";
                }
                objectIdsNotHandled.add(objectId);

                numberSkipped++;
                continue;
            }

            final CatalogObject<?> object = com.squareup.shared.catalog.models.CatalogObjectType.Adapter
                    .typeFromWrapper(cogsObjectWrapper)
                    .newObjectFromWrapper(cogsObjectWrapper);

            // A missing deleted flag falls back to the Wire default.
            if (Wire.get(cogsObjectWrapper.deleted, ObjectWrapper.DEFAULT_DELETED)) {
                deleted.add(object);
            } else {
                updated.add(object);
            }
        }

        // Generate a summary log message
        if (numberSkipped > 0) {
            final int numberNoIdOrType = objectIdsNotHandled.size();
            final String noIdsOrTypes = StringUtils.join(objectIdsNotHandled
                            .toArray(new String[numberNoIdOrType]), ", ", 0, numberNoIdOrType);
            CatalogLogger.Logger.debug("Catalog: Skipped %d objects, variously typed %s",
                numberSkipped,
                noIdsOrTypes);
        }

        return new ModifiedObjects<>(updated, deleted);
    }

    /**
     * Applies modified COGS and Connect v2 objects to the catalog.
     *
     * If multi-page catalog sync is enabled, the batch is marked for the currently running sync,
     * else a new sync is begun, the batch applied, and the sync ended. In either case the given
     * callback is notified of the result.
     */
    private void handleModifiedObjectSets(
            final ModifiedObjects<CatalogObject<?>> cogsObjects,
            final ModifiedObjects<CatalogConnectV2Object> connectV2Objects,
            final String responsePaginationToken,
            final SyncCallback<Void> callback) {

        final List<CatalogObject<?>> cogsUpdated = cogsObjects.updated;
        final List<CatalogObject<?>> cogsDeleted = cogsObjects.deleted;
        final List<CatalogConnectV2Object> connectV2Updated = connectV2Objects.updated;
        final List<CatalogConnectV2Object> connectV2Deleted = connectV2Objects.deleted;

        // Updates are dispatched only in one-shot mode, and only when the catalog has objects.
        if (!useMultipleBatchUpdate && totalCogsObjectCount > 0) {
            //Only dispatch updates when there are objects to dispatch
            updateDispatcher.dispatchObjectsToBeChanged(
                cogsUpdated, cogsDeleted, connectV2Updated, connectV2Deleted
            );
        }

        final long databaseStartTime = clock.getUptimeMillis();
        // Counts are added before the task runs and include skipped batches too.
        requestStats.increaseCogsObjectsCounts(cogsUpdated.size(), cogsDeleted.size());
        requestStats.increaseConnectObjectsCounts(
            connectV2Updated.size(),
            connectV2Deleted.size());

        catalogSync.executeSyncTask(new SyncTask<Void>() {
            @Override public SyncResult<Void> perform(
                    CatalogSyncLocal config) {
                boolean isFirstBatch;
                switch (status) {
                    case SKIP:
                        // do nothing
                        break;

                    // This is the first batch handled by this message.
                    case MESSAGE_SENT:
                        List<CatalogObjectType> objectTypesForRemoval = new ArrayList<>();
                        // Types to add are the supported types minus those already synced; types
                        // to remove are the synced types minus the supported ones. Example:
                        // supported {A, B} with synced {B, C} gives add {A} and remove {C}.
                        List<CatalogObjectType> objectTypesForAddition =
                            new ArrayList<>(connectV2SyncHandler.supportedObjectTypes);

                        objectTypesForAddition.removeAll(syncedConnectV2ObjectTypes);

                        objectTypesForRemoval.addAll(syncedConnectV2ObjectTypes);
                        objectTypesForRemoval.removeAll(connectV2SyncHandler.supportedObjectTypes);
                        isFirstBatch = (requestPaginationToken == null);
                        // A continuation page skips beginVersionSync. A false result from
                        // beginVersionSync stops this message from applying anything.
                        final boolean proceedWithGET = !isFirstBatch ||
                                config.beginVersionSync(
                                    version, objectTypesForAddition, objectTypesForRemoval);

                        if (!proceedWithGET) {
                            // All later responses for this message are ignored.
                            status = MessageStatus.SKIP;
                            break;
                        }

                        // With isFirstBatch true, the store receives the first batch of a new
                        // version.
                        config.applyVersionBatch(
                            cogsDeleted, cogsUpdated, connectV2Deleted, connectV2Updated,
                            isFirstBatch
                        );

                        // One-shot mode ends the sync in the same task that began it.
                        if (!useMultipleBatchUpdate) {
                            config.endVersionSync(version, true);
                        }

                        status = useMultipleBatchUpdate ? MessageStatus.IN_PROGRESS
                                : MessageStatus.COMPLETE;
                        break;

                    // Later batches of an open sync are never flagged as first.
                    case IN_PROGRESS:
                        config.applyVersionBatch(
                            cogsDeleted, cogsUpdated, connectV2Deleted, connectV2Updated,
                            false
                        );
                        break;

                    // Only one-shot mode reaches COMPLETE here, and after that no more responses
                    // are expected.
                    case COMPLETE:
                        throw new IllegalStateException("onResponse() must not be called after complete.");

                    default:
                        throw new IllegalStateException("There is no default state.");
                }

                return SyncResults.empty();
            }

            @Override public boolean shouldUpdateLastKnownServerVersion() {
                // In multi-batch mode the last known server version is updated when the sync ends
                // in onComplete.
                return !useMultipleBatchUpdate;
            }
        }, new SyncCallback<Void>() {
            @Override public void call(SyncResult<Void> result) {
                // Progress is updated after the database task has run.
                updateCatalogSyncProgress(responsePaginationToken);

                requestStats.increaseDatabaseDuration(
                    clock.getUptimeMillis() - databaseStartTime);

                if (!useMultipleBatchUpdate && status == MessageStatus.COMPLETE) {
                    recordSyncAnalytics();
                }

                callback.call(result);
            }
        });
    }

    /**
     * Must run on the main thread after startRequest. It clears requestStats, so a second call
     * throws.
     */
    private void recordSyncAnalytics() {
        threadsEnforcer.enforceMainThread();
        if (requestStats == null) {
            throw new IllegalStateException("Attempt to log timing event before request sent");
        }
        final long completeTime = clock.getUptimeMillis();
        final long totalDuration = requestStats.getTotalDurationMs(completeTime);
        final long connectDuration = requestStats.getConnectV2Duration(completeTime);
        final CogsSyncMetrics cogsSyncMetrics = new CogsSyncMetrics(
            requestStats.updatedCogsObjectsCount,
            requestStats.deletedCogsObjectsCount,
            totalDuration);
        final ConnectSyncMetrics connectSyncMetrics = new ConnectSyncMetrics(
            requestStats.updatedConnectObjectsCount,
            requestStats.deletedConnectObjectsCount,
            connectDuration);

        SyncAnalyticsManager analyticsManager = catalogSync.getSyncAnalyticsManager();

        analyticsManager.addCogsReadAnalytics(syncIdentifier, cogsSyncMetrics);
        analyticsManager.addConnectReadAnalytics(syncIdentifier, connectSyncMetrics);
        analyticsManager.setDatabaseDuration(syncIdentifier, requestStats.databaseDurationMs);

        requestStats = null;
    }

    private void incrementReceivedCogsObjectCount(int numObjectsToAdd) {
        receivedCogsObjectsCount += numObjectsToAdd;
    }

    /**
     * Notifies listeners of sync progress.
     */
    private void updateCatalogSyncProgress(String responsePaginationToken) {
        // While pages remain, the count of the whole catalog is not yet known to be reached.
        if (responsePaginationToken != null) {
            progressNotifier.onNext(0); // Progress stays at 0 while paging
        } else if (totalCogsObjectCount != 0) {
            // Multiplies before dividing to keep integer precision. Example: 150 of 600 received
            // gives 25.
            int progress = receivedCogsObjectsCount * 100 / totalCogsObjectCount;
            progressNotifier.onNext(progress);
        }
    }

    /**
     * Maintains lists of updated and deleted objects.
     *
     * Used to simplify maintenance of COGS and Connect v2 objects received
     * in GetResponse and SearchCatalogObjectsResponse responses, respectively.
     */
    private static class ModifiedObjects<T> {

        /**
         * COGS and Connect v2 objects deleted in one GetResponse or SearchCatalogResponse response.
         */
        private final List<T> deleted;

        /**
         * COGS and Connect v2 update objects received in one GetResponse or SearchCatalogResponse
         * response.
         */
        private final List<T> updated;

        /**
         * A null list becomes an immutable empty list. merge only works on instances built with
         * mutable lists, as in ConnectV2ResponseHandler.
         */
        private ModifiedObjects(List<T> updated, List<T> deleted) {
            this.updated = updated == null ? Collections.<T>emptyList() : updated;
            this.deleted = deleted == null ? Collections.<T>emptyList() : deleted;
        }

        /**
         * Appends the contents of an existing set of modified objects.
         */
        private void merge(ModifiedObjects<T> other) {
            updated.addAll(other.updated);
            deleted.addAll(other.deleted);
        }

        private boolean isEmpty() {
            return size() == 0;
        }

        private int size() {
            return updated.size() + deleted.size();
        }
    }

    /**
     * Responds to a SearchCatalogObjectResponse after it has been handled by
     * {@link ConnectV2SyncHandler}.
     *
     * Creates a ModifiedObjects<CatalogConnectV2Object> from the response, and
     * applies them along with the given ModifiedObjects<CatalogObject<?>> using
     * the parent message's handleModifiedObjectSets() method. Signals the callback
     * with any errors encountered during sync of Connect v2 objects.
     */
    private class ConnectV2ResponseHandler implements ConnectV2SyncHandler
            .SearchCatalogObjectResponseHandler {

        /**
         * Errors are held here and reported only from complete, once the handler stops delivering
         * pages.
         */
        private SyncError error = null;

        private final ModifiedObjects<CatalogObject<?>> lastBatchCogsObjects;
        private final SyncCallback<Void> callback;
        private final ModifiedObjects<CatalogConnectV2Object> connectV2Objects;

        private ConnectV2ResponseHandler(ModifiedObjects<CatalogObject<?>> lastBatchCogsObjects,
                                         SyncCallback<Void> callback) {
            this.lastBatchCogsObjects = lastBatchCogsObjects;
            this.callback = callback;
            this.connectV2Objects = new ModifiedObjects<>(new LinkedList<CatalogConnectV2Object>(),
                new LinkedList<CatalogConnectV2Object>());
        }

        @Override
        public void handle(SyncResult<SearchCatalogObjectsResponse> result) {
            threadsEnforcer.enforceMainThread();
            if (result.error != null) {
                // A later error replaces an earlier one.
                error = result.error;
                return;
            }

            SearchCatalogObjectsResponse response = result.get();
            if (!response.errors.isEmpty()) {
                StringBuilder errorMessageBuilder = new StringBuilder();
                for (com.squareup.protos.connect.v2.resources.Error e : response.errors) {
                    errorMessageBuilder.append(e.toString());
                }
                error = new SyncError(
                    SyncError.ErrorType.CATALOG_SERVER,
                    errorMessageBuilder.toString(),
                    new SyncError.Cause.ConnectErrors(response.errors)
                );
                return;
            }

            ModifiedObjects<CatalogConnectV2Object> modifiedObjects = connectV2ObjectsFromSearchResponse(
                response);

            // In multi-batch mode each Connect v2 page is applied as its own batch. Otherwise
            // pages are collected and applied with the last COGS batch in complete.
            if (useMultipleBatchUpdate) {
                // Empty pages would only add an empty database task.
                if (modifiedObjects.isEmpty()) {
                    return;
                }

                final SyncCallback<Void> finalCallback = this.callback;
                handleModifiedObjectSets(
                    new ModifiedObjects<CatalogObject<?>>(null, null),
                    modifiedObjects,
                    null,
                    new SyncCallback<Void>() {
                        // Only errors are forwarded. On success the shared callback is left for
                        // complete to call.
                        @Override public void call(SyncResult<Void> result) {
                            if  (result.error != null) {
                                finalCallback.call(result);
                                return;
                            }

                            try {
                                result.get();
                            } catch (Exception e) {
                                finalCallback.call(result);
                            }
                        }
                    }
                );
            } else {
                connectV2Objects.merge(modifiedObjects);
            }
        }

        /**
         * Handles callback of the given complete state to any errors encountered during sync
         * of Connect v2 objects.
         *
         * Can be called with {@code false} if the sync was interrupted.
         */
        @Override
        public void complete(boolean success) {
            threadsEnforcer.enforceMainThread();
            // A recorded error takes precedence over the success flag.
            if (error != null) {
                this.callback.call(SyncResults.<Void>error(error));
                return;
            }

            if (!success) {
                SyncError syncError = new SyncError(
                    SyncError.ErrorType.CATALOG_SERVER,
                    "Connect v2 sync aborted."
                );
                this.callback.call(SyncResults.<Void>error(syncError));
                return;
            }

            // The last COGS page is counted only now, so progress reaches 100 only after it is
            // applied.
            incrementReceivedCogsObjectCount(totalCogsObjectCount - receivedCogsObjectsCount);

            // A null token makes progress come from the object counts.
            handleModifiedObjectSets(lastBatchCogsObjects, connectV2Objects, null, this.callback);
        }

        /**
         * Converts objects in a SearchCatalogObjectResponse to lists
         * of Connect V2 CatalogObjects.
         */
        private ModifiedObjects<CatalogConnectV2Object> connectV2ObjectsFromSearchResponse(
                SearchCatalogObjectsResponse searchResponse) {
            List<CatalogConnectV2Object> updated = new LinkedList<>();
            List<CatalogConnectV2Object> deleted = new LinkedList<>();

            List<com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObject> protoObjects =
                Wire.get(searchResponse.objects, Collections
                    .<com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObject>emptyList());
            for (com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObject protoObject : protoObjects) {

                CatalogConnectV2Object object =
                        CatalogModelObjectRegistry.INSTANCE.objectFromProtoObject(protoObject);

                if (Wire.get(protoObject.is_deleted,
                    com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObject.DEFAULT_IS_DELETED)) {
                    deleted.add(object);
                } else {
                    updated.add(object);
                }
            }

            return new ModifiedObjects<>(updated, deleted);
        }
    }

    /**
     * Internal class to keep track of stats and metrics for this request.
     */
    private static class RequestStats {
        private final long requestStartTime;
        private int updatedCogsObjectsCount;
        private int deletedCogsObjectsCount;
        /**
         * Stays 0 unless the last COGS page was reached.
         */
        private long connectV2StartTime;
        private int updatedConnectObjectsCount;
        private int deletedConnectObjectsCount;
        private final CatalogThreadsEnforcer threadsEnforcer;
        /**
         * Adds up database time across all tasks for this request.
         */
        private long databaseDurationMs;

        RequestStats(long requestStartTime, CatalogThreadsEnforcer threadsEnforcer) {
            this.requestStartTime = requestStartTime;
            this.threadsEnforcer = threadsEnforcer;
        }

        void setConnectV2StartTime(long connectV2StartTime) {
            threadsEnforcer.enforceMainThread();
            this.connectV2StartTime = connectV2StartTime;
        }

        void increaseCogsObjectsCounts(
                int additionalUpdatedObjectsCount, int additionalDeleteObjectCount) {
            threadsEnforcer.enforceMainThread();
            this.updatedCogsObjectsCount += additionalUpdatedObjectsCount;
            this.deletedCogsObjectsCount += additionalDeleteObjectCount;
        }

        void increaseConnectObjectsCounts(
                int additionalUpdatedObjectsCount, int additionalDeleteObjectCount) {
            threadsEnforcer.enforceMainThread();
            this.updatedConnectObjectsCount += additionalUpdatedObjectsCount;
            this.deletedConnectObjectsCount += additionalDeleteObjectCount;
        }

        void increaseDatabaseDuration(long deltaDatabaseDuration) {
            threadsEnforcer.enforceMainThread();
            this.databaseDurationMs += deltaDatabaseDuration;
        }

        long getTotalDurationMs(long completeTime) {
            return completeTime - requestStartTime;
        }

        long getConnectV2Duration(long completeTime) {
            return completeTime - connectV2StartTime;
        }
    }

    /** The number of objects received in {@link GetResponse response}s. */
    private int receivedCogsObjectsCount;

    /**
     * Statuses used to make sure {@link GetMessage#onResponse}, {@link GetMessage#onComplete}
     * are called in the correct sequence.
     */
    enum MessageStatus {
        /**
         * These statuses are read and changed only inside sync tasks and their callbacks.
         */
        READY, // GetRequest not yet sent
        MESSAGE_SENT, // First GetResponse not received yet
        IN_PROGRESS, // First batch applied, sync not yet ended.
        SKIP, // GetResponse received but the version sync could not be begun.
        /**
         * The version sync has ended. Another batch after this throws.
         */
        COMPLETE
    }
}
