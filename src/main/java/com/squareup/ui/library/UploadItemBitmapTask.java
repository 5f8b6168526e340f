/*
 * A queued task that uploads a local image file for a catalog item and then stores the returned
 * URL in the local catalog. execute first checks that the file exists and then sends it as the
 * multipart field "image" through ImageService. On success it reports to the callback, posts an
 * ImageUriUpdated event and writes the updated item and image through Cogs. After that write
 * completes, it clears the photo override, deletes the file and triggers a sync. The injected
 * services are transient and are set by inject(), so inject must run before execute. Only itemId
 * and bitmapFile are non-transient.
 */
package com.squareup.ui.library;

import com.squareup.badbus.BadEventSink;
import com.squareup.cogs.Cogs;
import com.squareup.logging.RemoteLog;
import com.squareup.queue.QueueModule;
import com.squareup.server.ImageService;
import com.squareup.server.SimpleResponse;
import com.squareup.server.SquareCallback;
import com.squareup.shared.catalog.CatalogTasks;
import com.squareup.shared.catalog.models.CatalogItem;
import com.squareup.shared.catalog.models.CatalogItemImage;
import com.squareup.thread.FileThread;
import com.squareup.ui.photo.ItemPhoto;
import com.squareup.util.Files;

import java.io.FileNotFoundException;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.Executor;

import javax.inject.Inject;

import mortar.MortarScope;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import timber.log.Timber;

/**
 * Uploads a bitmap representing an item image and updates failure/success
 * state appropriately
 */
public class UploadItemBitmapTask implements QueueModule.LoggedInQueueModuleTask {
  private static final long serialVersionUID = 0L;

  public final String itemId;
  public final UploadItem bitmapFile;
  @Inject transient ImageService imageService;
  @Inject transient BadEventSink bus;
  @Inject transient Cogs cogs;
  @Inject transient ItemPhoto.Factory itemPhotos;
  @FileThread @Inject transient Executor fileThreadExecutor;

  public UploadItemBitmapTask(String itemId, UploadItem bitmapFile) {
    this.itemId = itemId;
    this.bitmapFile = bitmapFile;
  }

  @Override public void execute(final SquareCallback<SimpleResponse> callback) {
    // The upload id and the image record later written to the catalog both come from this single
    // builder result.
    final CatalogItemImage image = new CatalogItemImage.Builder().build();
    // When the file is missing, no request is sent: the task logs remotely and reports failure
    // with SimpleResponse(false).
    if (!bitmapFile.getFile().exists()) {
      RemoteLog.w(new FileNotFoundException(
          "UploadItemBitmapTask could not find photo file " + bitmapFile.getFile()));
      callback.call(new SimpleResponse(false));
      return;
    }
    RequestBody imageBody = RequestBody.create(bitmapFile.getMimeType(), bitmapFile.getFile());
    MultipartBody.Part imagePart =
        MultipartBody.Part.createFormData("image", bitmapFile.getFile().getName(), imageBody);
    imageService.upload(image.getId(), imagePart)
        .successOrFailure()
        .subscribe(success -> success.handle(response -> {
          // The callback is told of success before the catalog is updated, so a later skipped or
          // failed catalog write does not change what the queue sees.
          callback.call(response);
          Timber.tag("UploadItemBitmapTask")
              .d("ImageService: Uploaded item image (id=%s) %s", itemId, response.image_url);

          // Listeners get the new URL before the local catalog write begins.
          bus.post(new ItemPhoto.Factory.ImageUriUpdated(itemId, response.image_url));

          cogs.execute(catalog -> {
            CatalogItem item = catalog.readItems(Collections.singleton(itemId)).get(itemId);
            // Since this is an async task it is possible that the item could be gone
            if (item == null) return null;

            CatalogItemImage updatedImage = image.builder()
                .url(response.image_url)
                .build();

            CatalogItem updatedItem = new CatalogItem.Builder(item)
                .setImageId(updatedImage.getId())
                .build();
            // The item and its image are written in one call, so the item's image id and the image
            // record are stored together.
            catalog.write(Arrays.asList(updatedItem, updatedImage), null);
            return null;
          }, catalogResult -> {
            // Since we saved the image on the server, we can clear our overrides
            itemPhotos.clearOverride(itemId);
            // The file is removed only after the catalog write has reported back, and the deletion
            // is done on the file-thread executor.
            Files.deleteSilently(bitmapFile.getFile(), fileThreadExecutor);
            CatalogTasks.syncWhenFinished(cogs).call(catalogResult);
          });
        }, failure -> callback.accept(failure)));
  }

  /**
   * Fills the transient fields from the queue component. A task brought back from serialization
   * has them null until this runs.
   */
  @Override public void inject(QueueModule.Component component, MortarScope scope) {
    component.inject(this);
  }

  /**
   * Returns this same instance for logging, with no copy or field removed.
   */
  @Override public Object secureCopyWithoutPIIForLogs() {
    return this;
  }
}
