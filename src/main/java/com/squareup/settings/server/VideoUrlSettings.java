package com.squareup.settings.server;

import android.net.Uri;
import com.squareup.server.account.status.AccountStatusResponse;
import com.squareup.util.Strings;

/** The getting-started video for the contactless reader, when the account has one. */
public class VideoUrlSettings {
  private final String r12GettingStartedVideoUrl;

  public VideoUrlSettings(AccountStatusResponse response) {
    this.r12GettingStartedVideoUrl = response.r12_getting_started_video_url;
  }

  public boolean hasR12GettingStartedVideoInfo() {
    return getR12GettingStartedVideoYoutubeId() != null;
  }

  /**
   * The YouTube id in the video URL: the "v" parameter of a watch URL, or the last path segment
   * of a short or embed URL. Null when there is no URL or it names no video.
   */
  public String getR12GettingStartedVideoYoutubeId() {
    if (Strings.isBlank(r12GettingStartedVideoUrl)) return null;
    Uri uri = Uri.parse(r12GettingStartedVideoUrl.trim());
    String id = uri.isHierarchical() ? uri.getQueryParameter("v") : null;
    if (Strings.isBlank(id)) id = uri.getLastPathSegment();
    return Strings.isBlank(id) || "watch".equals(id) ? null : id;
  }
}
