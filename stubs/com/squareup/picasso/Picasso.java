// Stand-in for the picasso library's Picasso: loads images (files, content and resource URIs,
// http(s) through the Downloader or the JDK, resource ids) on a background pool, scales and
// transforms them, keeps them in the memory Cache and hands them to ImageViews or Targets on the
// main thread. A newer load into the same view or target replaces (cancels) the older one.
package com.squareup.picasso;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Picasso {
  public enum LoadedFrom {
    MEMORY,
    DISK,
    NETWORK
  }

  /** Changes each request before it is loaded, for example to point it at another server. */
  public interface RequestTransformer {
    Request transformRequest(Request request);

    RequestTransformer IDENTITY = request -> request;
  }

  final Context context;
  final Cache cache;
  private final Downloader downloader;
  private final RequestTransformer requestTransformer;
  final boolean indicatorsEnabled;
  final ExecutorService executor = Executors.newFixedThreadPool(3, runnable -> {
    Thread thread = new Thread(runnable, "Picasso-loader");
    thread.setDaemon(true);
    return thread;
  });
  final Handler mainHandler = new Handler(Looper.getMainLooper());
  /** The load now running for each ImageView or Target. */
  final Map<Object, RequestCreator.Action> actions = new WeakHashMap<>();
  boolean shutdown;

  Picasso(Context context, Cache cache, Downloader downloader,
      RequestTransformer requestTransformer, boolean indicatorsEnabled) {
    this.context = context;
    this.cache = cache;
    this.downloader = downloader;
    this.requestTransformer = requestTransformer;
    this.indicatorsEnabled = indicatorsEnabled;
  }

  public RequestCreator load(Uri uri) {
    return new RequestCreator(this, uri, 0);
  }

  /** A null path loads nothing (only the placeholder shows); an empty one is refused. */
  public RequestCreator load(String path) {
    if (path == null) return new RequestCreator(this, null, 0);
    if (path.trim().isEmpty()) throw new IllegalArgumentException("Path must not be empty.");
    return load(Uri.parse(path));
  }

  public RequestCreator load(File file) {
    return file == null ? new RequestCreator(this, null, 0) : load(Uri.fromFile(file));
  }

  public RequestCreator load(int resourceId) {
    if (resourceId == 0) throw new IllegalArgumentException("Resource ID must not be zero.");
    return new RequestCreator(this, null, resourceId);
  }

  public void cancelRequest(ImageView view) {
    // Picasso throws IllegalArgumentException for a null view; here a null view just finds no
    // action.
    cancel(view);
  }

  public void cancelRequest(Target target) {
    cancel(target);
  }

  public void shutdown() {
    if (shutdown) return;
    shutdown = true;
    executor.shutdownNow();
    cache.clear();
    if (downloader != null) downloader.shutdown();
    synchronized (actions) {
      for (RequestCreator.Action action : actions.values()) action.cancelled = true;
      actions.clear();
    }
  }

  void cancel(Object target) {
    synchronized (actions) {
      RequestCreator.Action action = actions.remove(target);
      if (action != null) action.cancelled = true;
    }
  }

  Request transformRequest(Request request) {
    Request transformed = requestTransformer.transformRequest(request);
    if (transformed == null) {
      throw new IllegalStateException("Request transformer returned null for " + request);
    }
    return transformed;
  }

  /** Loads, scales and transforms the image; reports where it came from in {@code from[0]}. */
  Bitmap decode(Request request, LoadedFrom[] from) throws IOException {
    Bitmap bitmap;
    if (request.resourceId != 0) {
      from[0] = LoadedFrom.DISK;
      bitmap = BitmapFactory.decodeResource(context.getResources(), request.resourceId);
    } else {
      String scheme = request.uri.getScheme();
      InputStream in;
      if ("http".equals(scheme) || "https".equals(scheme)) {
        // Every http(s) load is reported as NETWORK here; Picasso reports DISK when its OkHttp
        // response came from the HTTP cache.
        from[0] = LoadedFrom.NETWORK;
        in = openNetwork(request.uri);
      } else if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
        from[0] = LoadedFrom.DISK;
        in = new FileInputStream(request.uri.getPath());
      } else {
        from[0] = LoadedFrom.DISK;
        in = context.getContentResolver().openInputStream(request.uri);
      }
      if (in == null) throw new IOException("Cannot open " + request.uri);
      try {
        // The image is decoded at full size with no EXIF rotation; Picasso first reads the bounds
        // to choose inSampleSize for resized requests, and rotates file and content images by
        // their EXIF orientation.
        bitmap = BitmapFactory.decodeStream(in);
      } finally {
        in.close();
      }
    }
    if (bitmap == null) throw new IOException("Failed to decode " + request);
    bitmap = scale(request, bitmap);
    for (Transformation transformation : request.transformations) {
      // Picasso also throws when a transformation returns its input after recycling it, or returns
      // a new bitmap without recycling the input; this stub checks only for null.
      Bitmap next = transformation.transform(bitmap);
      if (next == null) {
        throw new IllegalStateException("Transformation " + transformation.key() + " returned null");
      }
      bitmap = next;
    }
    return bitmap;
  }

  private InputStream openNetwork(Uri uri) throws IOException {
    // Without a downloader, the JDK URL connection is used with no disk cache; Picasso's default
    // is an OkHttp downloader with a disk cache.
    if (downloader == null) return new URL(uri.toString()).openStream();
    okhttp3.Response response =
        downloader.load(new okhttp3.Request.Builder().url(uri.toString()).build());
    if (!response.isSuccessful() || response.body() == null) {
      throw new IOException("HTTP " + response.code() + " for " + uri);
    }
    return response.body().byteStream();
  }

  private static Bitmap scale(Request request, Bitmap source) {
    if (!request.hasSize()) return source;
    int inWidth = source.getWidth();
    int inHeight = source.getHeight();
    int targetWidth = request.targetWidth != 0 ? request.targetWidth
        : Math.round(inWidth * (request.targetHeight / (float) inHeight));
    int targetHeight = request.targetHeight != 0 ? request.targetHeight
        : Math.round(inHeight * (request.targetWidth / (float) inWidth));
    if (request.onlyScaleDown && inWidth <= targetWidth && inHeight <= targetHeight) return source;
    Matrix matrix = new Matrix();
    int x = 0;
    int y = 0;
    int width = inWidth;
    int height = inHeight;
    if (request.centerCrop) {
      float scale = Math.max(targetWidth / (float) inWidth, targetHeight / (float) inHeight);
      width = Math.min(inWidth, Math.round(targetWidth / scale));
      height = Math.min(inHeight, Math.round(targetHeight / scale));
      x = (inWidth - width) / 2;
      y = (inHeight - height) / 2;
      matrix.setScale(scale, scale);
    } else if (request.centerInside) {
      float scale = Math.min(targetWidth / (float) inWidth, targetHeight / (float) inHeight);
      matrix.setScale(scale, scale);
    } else {
      matrix.setScale(targetWidth / (float) inWidth, targetHeight / (float) inHeight);
    }
    Bitmap result = Bitmap.createBitmap(source, x, y, width, height, matrix, true);
    if (result != source) source.recycle();
    return result;
  }

  public static class Builder {
    private final Context context;
    private Cache cache;
    private Downloader downloader;
    private RequestTransformer requestTransformer;
    private boolean indicatorsEnabled;

    public Builder(Context context) {
      if (context == null) throw new IllegalArgumentException("Context must not be null.");
      this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Builder memoryCache(Cache cache) {
      if (cache == null) throw new IllegalArgumentException("Memory cache must not be null.");
      if (this.cache != null) throw new IllegalStateException("Memory cache already set.");
      this.cache = cache;
      return this;
    }

    public Builder downloader(Downloader downloader) {
      if (downloader == null) throw new IllegalArgumentException("Downloader must not be null.");
      if (this.downloader != null) throw new IllegalStateException("Downloader already set.");
      this.downloader = downloader;
      return this;
    }

    public Builder requestTransformer(RequestTransformer transformer) {
      if (transformer == null) throw new IllegalArgumentException("Transformer must not be null.");
      if (requestTransformer != null) throw new IllegalStateException("Transformer already set.");
      this.requestTransformer = transformer;
      return this;
    }

    public Builder indicatorsEnabled(boolean enabled) {
      this.indicatorsEnabled = enabled;
      return this;
    }

    public Picasso build() {
      // This is a fixed 16 MiB cache; Picasso sizes its default cache at about a seventh of the
      // app's memory class.
      Cache memory = cache != null ? cache : new LruCache(16 * 1024 * 1024);
      RequestTransformer transformer =
          requestTransformer != null ? requestTransformer : RequestTransformer.IDENTITY;
      return new Picasso(context, memory, downloader, transformer, indicatorsEnabled);
    }
  }
}
