package com.squareup.ui.library;

import java.io.File;
import okhttp3.MediaType;

/** A file to upload, with the media type it holds. */
public class UploadItem {
  private final MediaType mimeType;
  private final File file;

  public UploadItem(MediaType mimeType, File file) {
    this.mimeType = mimeType;
    this.file = file;
  }

  public MediaType getMimeType() {
    return mimeType;
  }

  public File getFile() {
    return file;
  }
}
