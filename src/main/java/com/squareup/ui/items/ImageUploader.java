package com.squareup.ui.items;

import java.io.File;

/** Sends an item's new photo to the server. */
public interface ImageUploader {
  /** Uploads {@code itemBitmapFile} as the photo of the item {@code itemId}. */
  void uploadImage(String itemId, File itemBitmapFile);
}
