// Stand-in for the picasso-pollexor library's EnsureThumborRequestTransformer: sends every
// http(s) image request that does not already go to the Thumbor server through it, with the
// request's size (and center-inside as fit-in) moved into the Thumbor URL.
package com.squareup.picasso.pollexor;

import android.net.Uri;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.pollexor.Thumbor;
import com.squareup.pollexor.ThumborUrlBuilder;
import javax.inject.Inject;

public class EnsureThumborRequestTransformer implements Picasso.RequestTransformer {
  private final Thumbor thumbor;
  private final String thumborAuthority;

  @Inject public EnsureThumborRequestTransformer(Thumbor thumbor) {
    this.thumbor = thumbor;
    this.thumborAuthority = Uri.parse(thumbor.getHost()).getAuthority();
  }

  @Override public Request transformRequest(Request request) {
    if (request.resourceId != 0) return request;
    Uri uri = request.uri;
    String scheme = uri.getScheme();
    if (!"http".equals(scheme) && !"https".equals(scheme)) return request;
    if (thumborAuthority != null && thumborAuthority.equals(uri.getAuthority())) return request;

    Request.Builder transformed = request.buildUpon();
    ThumborUrlBuilder builder = thumbor.buildImage(uri.toString());
    if (request.hasSize()) {
      builder.resize(request.targetWidth, request.targetHeight);
      if (request.centerInside) builder.fitIn();
      transformed.clearResize();
    }
    transformed.setUri(Uri.parse(builder.toUrl()));
    return transformed.build();
  }
}
