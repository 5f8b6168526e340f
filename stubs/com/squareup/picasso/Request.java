// Stand-in for the picasso library's Request: what one load asks for (source, size, scaling,
// transformations), immutable; buildUpon makes a changed copy.
package com.squareup.picasso;

import android.net.Uri;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Request {
  public final Uri uri;
  public final int resourceId;
  public final String stableKey;
  public final int targetWidth;
  public final int targetHeight;
  public final boolean centerCrop;
  public final boolean centerInside;
  public final boolean onlyScaleDown;
  public final List<Transformation> transformations;

  private Request(Builder builder) {
    this.uri = builder.uri;
    this.resourceId = builder.resourceId;
    this.stableKey = builder.stableKey;
    this.targetWidth = builder.targetWidth;
    this.targetHeight = builder.targetHeight;
    this.centerCrop = builder.centerCrop;
    this.centerInside = builder.centerInside;
    this.onlyScaleDown = builder.onlyScaleDown;
    this.transformations = Collections.unmodifiableList(new ArrayList<>(builder.transformations));
  }

  public boolean hasSize() {
    return targetWidth != 0 || targetHeight != 0;
  }

  public Builder buildUpon() {
    return new Builder(this);
  }

  /** The memory-cache key: source, size, scaling and transformations. */
  String key() {
    StringBuilder key = new StringBuilder(stableKey != null ? stableKey
        : uri != null ? uri.toString() : "res:" + resourceId);
    key.append('\n');
    if (hasSize()) key.append("resize:").append(targetWidth).append('x').append(targetHeight);
    if (centerCrop) key.append(" centerCrop");
    if (centerInside) key.append(" centerInside");
    for (Transformation transformation : transformations) key.append('\n').append(transformation.key());
    return key.toString();
  }

  @Override public String toString() {
    return "Request{" + key().replace('\n', ' ') + "}";
  }

  public static final class Builder {
    private Uri uri;
    private int resourceId;
    private String stableKey;
    private int targetWidth;
    private int targetHeight;
    private boolean centerCrop;
    private boolean centerInside;
    private boolean onlyScaleDown;
    private final List<Transformation> transformations = new ArrayList<>();

    Builder(Uri uri, int resourceId) {
      this.uri = uri;
      this.resourceId = resourceId;
    }

    private Builder(Request request) {
      uri = request.uri;
      resourceId = request.resourceId;
      stableKey = request.stableKey;
      targetWidth = request.targetWidth;
      targetHeight = request.targetHeight;
      centerCrop = request.centerCrop;
      centerInside = request.centerInside;
      onlyScaleDown = request.onlyScaleDown;
      transformations.addAll(request.transformations);
    }

    public Builder setUri(Uri uri) {
      if (uri == null) throw new IllegalArgumentException("Image URI may not be null.");
      this.uri = uri;
      this.resourceId = 0;
      return this;
    }

    public Builder stableKey(String stableKey) {
      this.stableKey = stableKey;
      return this;
    }

    boolean hasSize() {
      return targetWidth != 0 || targetHeight != 0;
    }

    public Builder resize(int width, int height) {
      if (width < 0 || height < 0) throw new IllegalArgumentException("Sizes must be positive.");
      if (width == 0 && height == 0) throw new IllegalArgumentException("At least one size must be positive.");
      targetWidth = width;
      targetHeight = height;
      return this;
    }

    public Builder clearResize() {
      targetWidth = 0;
      targetHeight = 0;
      centerCrop = false;
      centerInside = false;
      return this;
    }

    public Builder centerCrop() {
      if (centerInside) throw new IllegalStateException("Center crop can not be used after calling centerInside");
      centerCrop = true;
      return this;
    }

    public Builder centerInside() {
      if (centerCrop) throw new IllegalStateException("Center inside can not be used after calling centerCrop");
      centerInside = true;
      return this;
    }

    public Builder clearCenterInside() {
      centerInside = false;
      return this;
    }

    public Builder onlyScaleDown() {
      onlyScaleDown = true;
      return this;
    }

    public Builder transform(Transformation transformation) {
      if (transformation == null) throw new IllegalArgumentException("Transformation must not be null.");
      transformations.add(transformation);
      return this;
    }

    /** Scaling needs a size: centerCrop or centerInside without one is refused. */
    public Request build() {
      // Picasso's build also refuses onlyScaleDown without a size; here that request is accepted,
      // and scale ignores the flag because hasSize is false.
      if ((centerCrop || centerInside) && !hasSize()) {
        throw new IllegalStateException("Center crop or center inside requires calling resize with positive width and height.");
      }
      if (uri == null && resourceId == 0) throw new IllegalStateException("No image source.");
      return new Request(this);
    }
  }
}
