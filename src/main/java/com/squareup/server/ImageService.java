package com.squareup.server;

import okhttp3.MultipartBody;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

/** Stores item images on the server, which answers with the URL it serves the image from. */
public interface ImageService {
  @Multipart
  @POST("/1.0/items/images/{image_id}")
  AcceptedResponse<ImageUploadResponse> upload(@Path("image_id") String imageId,
      @Part MultipartBody.Part image);
}
