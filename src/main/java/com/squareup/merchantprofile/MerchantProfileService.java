package com.squareup.merchantprofile;

import com.squareup.server.AcceptedResponse;
import com.squareup.server.account.MerchantProfileResponse;
import java.util.List;
import okhttp3.MultipartBody;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.PUT;
import retrofit2.http.Part;

/** Reads and saves the merchant's public profile. */
public interface MerchantProfileService {
  @GET("/1.0/merchant/profile")
  AcceptedResponse<MerchantProfileResponse> getMerchantProfile();

  /**
   * Saves the profile fields and images given as form parts, named as the response's entity names
   * its fields; a field left out keeps its value.
   */
  @Multipart
  @PUT("/1.0/merchant/profile")
  AcceptedResponse<MerchantProfileResponse> updateMerchantProfile(
      @Part List<MultipartBody.Part> parts);
}
