package com.squareup.server;

import android.content.Context;
import android.net.Uri;

/** Answers what a content provider says of an image it holds. */
public class ContentProviderImageResolver {
  private final Context context;
  private final Uri uri;

  public ContentProviderImageResolver(Context context, Uri uri) {
    this.context = context;
    this.uri = uri;
  }

  /** The image's MIME type, or null when the provider doesn't know it. */
  public String mimeType() {
    return context.getContentResolver().getType(uri);
  }
}
