package com.squareup.deeplinks;

import android.net.Uri;

/**
 * Knows some deep links: says for a link from outside the app where it goes, or that it does not
 * know it ({@link DeepLinkStatus#UNRECOGNIZED}), so the next handler may.
 */
public interface DeepLinkHandler {
  DeepLinkResult handleExternal(Uri uri);
}
