package com.squareup.server;

/** The answer to an image upload: the URL the stored image is served from. */
public class ImageUploadResponse extends SimpleResponse {
  public final String image_url;

  public ImageUploadResponse(boolean success, String imageUrl) {
    super(success);
    this.image_url = imageUrl;
  }
}
