/*
 * Retrofit interface: a POST lists the available fonts, and a GET downloads one font file from a
 * full URL supplied per call.
 */
package com.squareup.balance.squarecard.customization.font

import com.squareup.protos.bizbank.service.GetFontsRequest
import com.squareup.protos.bizbank.service.GetFontsResponse
import com.squareup.server.AcceptedResponse
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

public interface FontsService {
  @POST("/1.0/bizbank/get-fonts")
  public fun getFonts(
    @Body request: GetFontsRequest
  ): AcceptedResponse<GetFontsResponse>

  /**
   * Returns the raw body so callers handle the font bytes themselves.
   */
  @GET
  public fun getFont(
    @Url url: String
  ): AcceptedResponse<ResponseBody>
}
