// Stand-in for the picasso library's Downloader: fetches http(s) images.
package com.squareup.picasso;

import java.io.IOException;

public interface Downloader {
  okhttp3.Response load(okhttp3.Request request) throws IOException;

  void shutdown();
}
