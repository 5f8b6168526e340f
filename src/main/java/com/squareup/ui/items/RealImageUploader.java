/*
 * Queues item image uploads: each call adds an UploadItemBitmapTask, carrying the item id and the
 * file, to the task queue injected under the Tasks qualifier.
 */
package com.squareup.ui.items;

import com.squareup.queue.Tasks;
import com.squareup.queue.retrofit.RetrofitQueue;
import com.squareup.ui.library.UploadItem;
import com.squareup.ui.library.UploadItemBitmapTask;

import java.io.File;

import javax.inject.Inject;

import okhttp3.MediaType;

public final class RealImageUploader implements ImageUploader {
  /**
   * Every file queued is labelled with this JPEG media type.
   */
  private static final MediaType MIME_JPEG = MediaType.parse("image/jpeg");
  private final RetrofitQueue taskQueue;

  @Inject
  RealImageUploader(@Tasks RetrofitQueue taskQueue) {
    this.taskQueue = taskQueue;
  }

  @Override public void uploadImage(String itemId, File itemBitmapFile) {
    taskQueue.add(new UploadItemBitmapTask(itemId, new UploadItem(MIME_JPEG, itemBitmapFile)));
  }
}
