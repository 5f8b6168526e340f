package com.squareup.ui.crm.util;

import android.content.ContentResolver;
import android.net.Uri;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * A request body read from a content {@link Uri} (a picked file or photo) when it is written,
 * typed by what the content resolver says the content is.
 */
public class UriRequestBody extends RequestBody {
  private final Uri uri;
  private final ContentResolver contentResolver;

  public UriRequestBody(Uri uri, ContentResolver contentResolver) {
    this.uri = uri;
    this.contentResolver = contentResolver;
  }

  @Override public MediaType contentType() {
    String type = contentResolver.getType(uri);
    return type == null ? null : MediaType.parse(type);
  }

  @Override public void writeTo(BufferedSink sink) throws IOException {
    try (InputStream in = contentResolver.openInputStream(uri)) {
      if (in == null) throw new FileNotFoundException("No content at " + uri);
      Source source = Okio.source(in);
      sink.writeAll(source);
    }
  }
}
