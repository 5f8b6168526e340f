/*
 * Builds SingleImagePicasso instances. Each gets its own disk cache and its own persisted uri
 * override, keyed by a name the caller chooses, while all share the injected memory cache,
 * connectivity monitor and request transformer. Disk caches live under a merchant-images folder in
 * the injected cache directory, and downloaders come from a DownloaderFactory so the network layer
 * can be replaced.
 */
package com.squareup.merchantimages;

import android.app.Application;
import android.content.Context;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.google.gson.Gson;
import com.jakewharton.picasso.OkHttp3Downloader;
import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.gson.SimpleGson;
import com.squareup.picasso.Cache;
import com.squareup.picasso.Downloader;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.pollexor.EnsureThumborRequestTransformer;
import com.squareup.util.Preconditions;

import java.io.File;

import javax.inject.Inject;

public class SingleImagePicassoFactory {

  private static final String LOCAL_SETTING_KEY_PREFIX = "single-image-picasso-";

  private final Context context;
  private final Cache memoryCache;
  private final File cacheDir;
  private final RxSharedPreferences preferences;
  private final Gson gson;
  private final ConnectivityMonitor connectivityMonitor;
  private final Picasso.RequestTransformer requestTransformer;
  private final DownloaderFactory downloaderFactory;

  @Inject public SingleImagePicassoFactory(
      Application context,
      Cache memoryCache,
      @com.squareup.util.Cache File cacheDir,
      RxSharedPreferences rxPreferences,
      @SimpleGson Gson gson,
      ConnectivityMonitor connectivityMonitor,
      EnsureThumborRequestTransformer requestTransformer,
      DownloaderFactory downloaderFactory
  ) {
    this.context = context;
    this.memoryCache = memoryCache;
    // All disk caches made by this factory sit under this one folder.
    this.cacheDir = new File(cacheDir, "merchant-images");
    this.preferences = rxPreferences;
    this.gson = gson;
    this.connectivityMonitor = connectivityMonitor;
    this.requestTransformer = requestTransformer;
    this.downloaderFactory = downloaderFactory;
  }

  /** Creates a new {@link SingleImagePicasso} with its own disk cache from a name. */
  public SingleImagePicasso create(String cacheName) {
    Preconditions.nonBlank(cacheName, "cacheName");
    // For the name "feature" this yields <cacheDir>/merchant-images/feature, with a 5 MB limit of
    // its own.
    File diskCacheDir = new File(cacheDir, cacheName);
    Downloader downloader =
        downloaderFactory.createDownloader(diskCacheDir, SingleImagePicasso.CACHE_SIZE_BYTES);
    // The name also keys the override preference, for example "single-image-picasso-feature", so
    // two instances with the same name share both the disk cache and the override state.
    String key = LOCAL_SETTING_KEY_PREFIX + cacheName;
    // A missing stored value reads as UriOverride.DEFAULT, and stored values go through Gson in
    // both directions.
    Preference<SingleImagePicasso.UriOverride> prefOverride = preferences.getObject(key,
        SingleImagePicasso.UriOverride.DEFAULT, new SingleImagePicasso.UriOverride.Converter(gson));
    Picasso.Builder builder = new Picasso.Builder(context)
        .memoryCache(memoryCache)
        .downloader(downloader)
        // Debug indicators displays a colored triangle on each ImageView, dependent on the source
        // of the loaded bitmap: RED means the image is loaded from the network, BLUE means the
        // image is loaded from disk, or GREEN means the image is loaded from memory.
        .indicatorsEnabled(false);
    return new SingleImagePicasso(builder, prefOverride, connectivityMonitor, requestTransformer);
  }

  /**
   * Lets the downloader be swapped for another implementation that is given the same directory and
   * byte limit.
   */
  public interface DownloaderFactory {
    Downloader createDownloader(File cacheDir, long cacheSize);
  }

  public static final class OkHttp3DownloaderFactory implements DownloaderFactory {
    @Inject public OkHttp3DownloaderFactory() {
    }

    @Override public Downloader createDownloader(File cacheDir, long cacheSize) {
      return new OkHttp3Downloader(cacheDir, cacheSize);
    }
  }
}
