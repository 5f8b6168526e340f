// Stand-in for the picasso library's RequestCreator: builds one load (size, scaling,
// transformations, placeholder and error images, cache policies) and runs it into an ImageView, a
// Target, the cache (fetch) or the caller's thread (get).
package com.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import java.io.IOException;
import java.util.EnumSet;
import java.util.List;

public class RequestCreator {
  private final Picasso picasso;
  private final Request.Builder data;
  private boolean deferred;
  private boolean setPlaceholder = true;
  private int placeholderResId;
  private Drawable placeholderDrawable;
  private int errorResId;
  private Drawable errorDrawable;
  private final EnumSet<MemoryPolicy> memoryPolicies = EnumSet.noneOf(MemoryPolicy.class);
  private final EnumSet<NetworkPolicy> networkPolicies = EnumSet.noneOf(NetworkPolicy.class);
  private Object tag;

  RequestCreator(Picasso picasso, Uri uri, int resourceId) {
    if (picasso.shutdown) throw new IllegalStateException("Picasso instance already shut down.");
    this.picasso = picasso;
    this.data = uri == null && resourceId == 0 ? null : new Request.Builder(uri, resourceId);
  }

  /** Resizes to the ImageView's size once it is laid out. */
  public RequestCreator fit() {
    deferred = true;
    return this;
  }

  public RequestCreator resize(int targetWidth, int targetHeight) {
    if (data != null) data.resize(targetWidth, targetHeight);
    return this;
  }

  public RequestCreator resizeDimen(int targetWidthResId, int targetHeightResId) {
    return resize(picasso.context.getResources().getDimensionPixelSize(targetWidthResId),
        picasso.context.getResources().getDimensionPixelSize(targetHeightResId));
  }

  public RequestCreator centerCrop() {
    if (data != null) data.centerCrop();
    return this;
  }

  public RequestCreator centerInside() {
    if (data != null) data.centerInside();
    return this;
  }

  public RequestCreator onlyScaleDown() {
    if (data != null) data.onlyScaleDown();
    return this;
  }

  public RequestCreator transform(Transformation transformation) {
    if (data != null) data.transform(transformation);
    return this;
  }

  public RequestCreator transform(List<? extends Transformation> transformations) {
    for (Transformation transformation : transformations) transform(transformation);
    return this;
  }

  public RequestCreator stableKey(String stableKey) {
    if (data != null) data.stableKey(stableKey);
    return this;
  }

  public RequestCreator placeholder(int placeholderResId) {
    // A placeholder given both as a resource and as a drawable, or after noPlaceholder, is
    // accepted here, and the resource wins in placeholder(); picasso throws IllegalStateException
    // in either case.
    if (placeholderResId == 0) throw new IllegalArgumentException("Placeholder image resource invalid.");
    this.placeholderResId = placeholderResId;
    return this;
  }

  public RequestCreator placeholder(Drawable placeholderDrawable) {
    this.placeholderDrawable = placeholderDrawable;
    return this;
  }

  public RequestCreator noPlaceholder() {
    setPlaceholder = false;
    return this;
  }

  public RequestCreator error(int errorResId) {
    // An error image given both as a resource and as a drawable is accepted here, and the resource
    // wins in errorImage(); picasso throws IllegalStateException instead.
    if (errorResId == 0) throw new IllegalArgumentException("Error image resource invalid.");
    this.errorResId = errorResId;
    return this;
  }

  public RequestCreator error(Drawable errorDrawable) {
    if (errorDrawable == null) throw new IllegalArgumentException("Error image may not be null.");
    this.errorDrawable = errorDrawable;
    return this;
  }

  /** Loaded images show at once (this stand-in never animates them in). */
  public RequestCreator noFade() {
    return this;
  }

  public RequestCreator tag(Object tag) {
    // A second tag quietly replaces the first here, where picasso throws IllegalStateException; no
    // load in this stub ever reads the tag, while picasso uses it to pause, resume or cancel loads
    // by tag.
    if (tag == null) throw new IllegalArgumentException("Tag invalid.");
    this.tag = tag;
    return this;
  }

  public RequestCreator skipMemoryCache() {
    return memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE);
  }

  public RequestCreator memoryPolicy(MemoryPolicy policy, MemoryPolicy... more) {
    memoryPolicies.add(policy);
    for (MemoryPolicy p : more) memoryPolicies.add(p);
    return this;
  }

  public RequestCreator networkPolicy(NetworkPolicy policy, NetworkPolicy... more) {
    networkPolicies.add(policy);
    for (NetworkPolicy p : more) networkPolicies.add(p);
    return this;
  }

  /** Loads on the caller's thread, which must not be the main one. */
  public Bitmap get() throws IOException {
    if (Looper.myLooper() == Looper.getMainLooper()) {
      throw new IllegalStateException("Method call should not happen from the main thread.");
    }
    if (deferred) throw new IllegalStateException("Fit cannot be used with get.");
    if (data == null) return null;
    Request request = picasso.transformRequest(data.build());
    Bitmap cached = readCache(request.key());
    if (cached != null) return cached;
    Bitmap bitmap = picasso.decode(request, new Picasso.LoadedFrom[1]);
    writeCache(request.key(), bitmap);
    return bitmap;
  }

  public void fetch() {
    fetch(null);
  }

  /** Loads into the memory cache only. */
  public void fetch(Callback callback) {
    if (deferred) throw new IllegalStateException("Fit cannot be used with fetch.");
    if (data == null) return;
    Request request = picasso.transformRequest(data.build());
    if (readCache(request.key()) != null) {
      if (callback != null) callback.onSuccess();
      return;
    }
    Action action = new Action(request, null) {
      @Override void complete(Bitmap bitmap, Picasso.LoadedFrom from) {
        if (callback != null) callback.onSuccess();
      }

      @Override void error() {
        if (callback != null) callback.onError();
      }
    };
    submit(action);
  }

  public void into(ImageView target) {
    into(target, null);
  }

  public void into(final ImageView target, final Callback callback) {
    // Both into overloads run from any thread in this stub; picasso checks that they are called on
    // the main thread and throws IllegalStateException otherwise.
    if (target == null) throw new IllegalArgumentException("Target must not be null.");
    picasso.cancel(target);
    if (data == null) {
      if (setPlaceholder) target.setImageDrawable(placeholder());
      return;
    }
    // fit() combined with resize() is not refused here, and the laid-out size overwrites the given
    // one; picasso throws IllegalStateException because fit cannot be used with resize.
    if (deferred) {
      int width = target.getWidth();
      int height = target.getHeight();
      if (width == 0 || height == 0) {
        if (setPlaceholder) target.setImageDrawable(placeholder());
        target.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
          @Override public boolean onPreDraw() {
            target.getViewTreeObserver().removeOnPreDrawListener(this);
            if (target.getWidth() > 0 && target.getHeight() > 0) {
              deferred = false;
              data.resize(target.getWidth(), target.getHeight());
              into(target, callback);
            }
            return true;
          }
        });
        return;
      }
      data.resize(width, height);
    }
    Request request = picasso.transformRequest(data.build());
    Bitmap cached = readCache(request.key());
    if (cached != null) {
      target.setImageBitmap(cached);
      if (callback != null) callback.onSuccess();
      return;
    }
    if (setPlaceholder) target.setImageDrawable(placeholder());
    submit(new Action(request, target) {
      @Override void complete(Bitmap bitmap, Picasso.LoadedFrom from) {
        target.setImageBitmap(bitmap);
        if (callback != null) callback.onSuccess();
      }

      @Override void error() {
        Drawable error = errorImage();
        if (error != null) target.setImageDrawable(error);
        if (callback != null) callback.onError();
      }
    });
  }

  public void into(final Target target) {
    if (target == null) throw new IllegalArgumentException("Target must not be null.");
    if (deferred) throw new IllegalStateException("Fit cannot be used with a Target.");
    picasso.cancel(target);
    if (data == null) {
      target.onPrepareLoad(setPlaceholder ? placeholder() : null);
      return;
    }
    Request request = picasso.transformRequest(data.build());
    Bitmap cached = readCache(request.key());
    if (cached != null) {
      target.onBitmapLoaded(cached, Picasso.LoadedFrom.MEMORY);
      return;
    }
    target.onPrepareLoad(setPlaceholder ? placeholder() : null);
    submit(new Action(request, target) {
      @Override void complete(Bitmap bitmap, Picasso.LoadedFrom from) {
        target.onBitmapLoaded(bitmap, from);
      }

      @Override void error() {
        target.onBitmapFailed(errorImage());
      }
    });
  }

  private Drawable placeholder() {
    if (placeholderResId != 0) return picasso.context.getDrawable(placeholderResId);
    return placeholderDrawable;
  }

  private Drawable errorImage() {
    if (errorResId != 0) return picasso.context.getDrawable(errorResId);
    return errorDrawable;
  }

  private Bitmap readCache(String key) {
    return memoryPolicies.contains(MemoryPolicy.NO_CACHE) ? null : picasso.cache.get(key);
  }

  private void writeCache(String key, Bitmap bitmap) {
    if (!memoryPolicies.contains(MemoryPolicy.NO_STORE)) picasso.cache.set(key, bitmap);
  }

  private void submit(final Action action) {
    if (action.owner != null) {
      synchronized (picasso.actions) {
        picasso.actions.put(action.owner, action);
      }
    }
    picasso.executor.execute(() -> {
      Picasso.LoadedFrom[] from = new Picasso.LoadedFrom[1];
      Bitmap bitmap = null;
      // With OFFLINE, every http load fails in this stub, and NO_CACHE and NO_STORE are never
      // read; picasso hands these policies to its downloader, so OFFLINE can still serve a
      // response from the disk cache.
      if (!networkPolicies.contains(NetworkPolicy.OFFLINE)
          || action.request.uri == null
          || !action.request.uri.getScheme().startsWith("http")) {
        try {
          bitmap = picasso.decode(action.request, from);
        } catch (IOException | RuntimeException e) {
          bitmap = null;
        }
      }
      final Bitmap result = bitmap;
      picasso.mainHandler.post(() -> {
        if (action.cancelled) return;
        if (action.owner != null) {
          synchronized (picasso.actions) {
            if (picasso.actions.get(action.owner) != action) return;
            picasso.actions.remove(action.owner);
          }
        }
        if (result == null) {
          action.error();
        } else {
          writeCache(action.request.key(), result);
          action.complete(result, from[0]);
        }
      });
    });
  }

  abstract static class Action {
    final Request request;
    /** The ImageView or Target loaded into, or null for a fetch. */
    final Object owner;
    volatile boolean cancelled;

    Action(Request request, Object owner) {
      this.request = request;
      this.owner = owner;
    }

    abstract void complete(Bitmap bitmap, Picasso.LoadedFrom from);

    abstract void error();
  }
}
