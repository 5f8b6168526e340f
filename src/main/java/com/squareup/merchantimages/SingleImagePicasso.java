/*
 * Loads images through a Picasso instance that first rewrites every request with a persisted uri
 * override and then passes it to a wrapped request transformer. UriOverrider keeps the override
 * state in a preference as a UriOverride pair: the last uri requested and an optional local
 * replacement. setOverride stores the replacement against the last seen uri, and
 * transformRequestUri serves it only while that same uri keeps being requested. load also switches
 * each request to offline-only when the connectivity monitor reports no connection.
 */
package com.squareup.merchantimages;

import android.net.Uri;
import android.widget.ImageView;

import com.f2prateek.rx.preferences2.Preference;
import com.google.gson.Gson;
import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestCreator;
import com.squareup.util.Objects;
import com.squareup.util.Preconditions;
import com.squareup.util.Strings;

/**
 * Wraps a {@link Picasso} whose requests pass through a persisted uri override, and which loads
 * offline only while there is no connectivity. See {@link SingleImagePicassoFactory} for how
 * instances are made.
 */
public class SingleImagePicasso {

  /**
   * Disk cache size that SingleImagePicassoFactory hands to the downloader: 5 * 1024 * 1024 =
   * 5,242,880 bytes.
   */
  final static long CACHE_SIZE_BYTES = 5 * 1024 * 1024; // 5 MB

  private final UriOverrider uriOverrider;
  private final Picasso picasso;
  private final ConnectivityMonitor connectivityMonitor;

  SingleImagePicasso(Picasso.Builder builder,
      Preference<UriOverride> prefOverride,
      ConnectivityMonitor connectivityMonitor,
      Picasso.RequestTransformer requestTransformer) {
    uriOverrider = new UriOverrider(prefOverride, requestTransformer);
    picasso = builder
        .requestTransformer(uriOverrider)
        .build();
    this.connectivityMonitor = connectivityMonitor;
  }

  void shutdown() {
    picasso.shutdown();
  }

  void cancelRequest(ImageView view) {
    picasso.cancelRequest(view);
  }

  public RequestCreator load(String uri) {
    RequestCreator creator = picasso.load(uri);
    // Connectivity is checked when the request is created, so a disconnected device reads only
    // from cache and does not attempt a download.
    if (!isConnectedToInternet()) {
      return creator.networkPolicy(NetworkPolicy.OFFLINE);
    }

    return creator;
  }

  private boolean isConnectedToInternet() {
    return connectivityMonitor.isConnected();
  }

  public void setOverride(String localUri) {
    Preconditions.nonBlank(localUri, "uri");
    uriOverrider.setOverride(localUri);
  }

  static class UriOverrider implements Picasso.RequestTransformer {
    private final Preference<UriOverride> override;
    private final Picasso.RequestTransformer requestTransformer;

    UriOverrider(Preference<UriOverride> override,
        Picasso.RequestTransformer requestTransformer) {
      this.override = override;
      this.requestTransformer = requestTransformer;
    }

    public void setOverride(String localUri) {
      override.set(override.get().withOverride(localUri));
    }

    @Override
    public Request transformRequest(Request request) {
      // The override is applied before the wrapped transformer runs, so that transformer sees the
      // local uri rather than the requested one.
      String uri = transformRequestUri(request.uri.toString());
      return requestTransformer.transformRequest(
          request.buildUpon().setUri(Uri.parse(uri)).build());
    }

    String transformRequestUri(String requested) {
      UriOverride override = this.override.get();
      // Example: the stored pair is (lastSeen A, override L). Requesting A returns L. Requesting B
      // stores (B, null) and returns B, so a later request for A no longer gets L.
      if (!Objects.equal(requested, override.lastSeenUri)) {
        // A different uri was requested: remember it and drop any override.
        override = new UriOverride(requested, null);
        this.override.set(override);
      } else if (!Strings.isEmpty(override.override)) {
        requested = override.override;
      }

      return requested;
    }
  }

  static class UriOverride {
    /**
     * Starting value of the preference: no uri seen and no override.
     */
    final static UriOverride DEFAULT = new UriOverride();
    /** The last uri that was passed to picasso. */
    final String lastSeenUri;
    /** The local uri that has been set as an override. */
    final String override;

    UriOverride() {
      this(null, null);
    }

    UriOverride(String lastSeenUri, String override) {
      this.lastSeenUri = lastSeenUri;
      this.override = override;
    }

    UriOverride withOverride(String localUri) {
      return new UriOverride(lastSeenUri, localUri);
    }

    static final class Converter implements Preference.Converter<UriOverride> {
      private final Gson gson;

      Converter(Gson gson) {
        this.gson = gson;
      }

      @Override
      public UriOverride deserialize(String serialized) {
        return gson.fromJson(serialized, UriOverride.class);
      }

      @Override
      public String serialize(UriOverride object) {
        return gson.toJson(object);
      }
    }
  }
}
