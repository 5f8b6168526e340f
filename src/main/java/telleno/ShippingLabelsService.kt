package telleno

import com.squareup.dagger.LoggedInScope
import com.squareup.ecomservices.server.RetrofitShippingLabel
import com.squareup.server.AcceptedResponse
import com.squareup.services.anvil.ContributesService

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import telleno.ups.GetUpsTermsResponseBody
import telleno.ups.LinkUpsAccountReqBody
import telleno.ups.LinkUpsAccountResponseBody

/**
 * Contributed to LoggedInScope, so this service can only be injected from components of that
 * scope. The qualifier keeps it apart from other Retrofit services.
 */
@RetrofitShippingLabel
@ContributesService(scope = LoggedInScope::class)
interface ShippingLabelsService {
  /**
   * This is the request to get the shipping rates for a given order.
   */
  @POST("$API_ENDPOINT/rates/{order_id}") fun getAvailableRates(
    @Path(value = "order_id") orderId: String,
    @Body getShippingRatesRequestBody: GetShippingRatesRequestBody
  ): AcceptedResponse<GetShippingRatesResponseBody>

  /**
   * Uses the search-rts route with its own request and response types, unlike getAvailableRates,
   * which posts to the rates route.
   */
  @POST("$API_ENDPOINT/search-rts/{order_id}") fun searchShippingRates(
    @Path(value = "order_id") orderId: String,
    @Body searchShippingRatesReqBody: SearchShippingRatesRequestBody
  ): AcceptedResponse<SearchShippingRatesResponseBody>

  /**
   * Get the standard shipping boxes for the given carrier
   */
  @GET("$API_ENDPOINT/boxes") fun getAvailableStandardBoxes(
    @Query(value = "carrier") carrier: String
  ): AcceptedResponse<GetStandardBoxesResponseBody>

  /**
   * We get the estimated package weight based on the box and the items listed in the request
   */
  @POST("$API_ENDPOINT/package-weight/{order_id}") fun getPackageWeight(
    @Path(value = "order_id") orderId: String,
    @Body getPackageWeightRequestBody: GetPackageWeightRequestBody
  ): AcceptedResponse<GetPackageWeightResponseBody>

  /**
   * This call is to validate and normalize the shipping address that the user is trying to input
   */
  @POST("$API_ENDPOINT/validate-address") fun validateAddress(
    @Body shippingAddress: ShippingLabelAddress
  ): AcceptedResponse<ValidateAddressResponseBody>

  /**
   * Purchases a shipping label for the given order.
   */
  @POST("$API_ENDPOINT/purchase-label/{order_id}") fun purchaseShippingLabel(
    @Path(value = "order_id") orderId: String,
    @Body purchaseShippingLabelRequestBody: PurchaseShippingLabelRequestBody
  ): AcceptedResponse<ShippingLabelResponseBody>

  /**
   * This will get the label at the fulfillment level.
   */
  @POST("$API_ENDPOINT/search-label/{order_id}/{fulfillment_id}") fun searchShippingLabels(
    @Path(value = "order_id") orderId: String,
    @Path(value = "fulfillment_id") fulfillmentId: String,
    @Body searchShippingLabelsRequestBody: SearchShippingLabelsRequestBody
  ): AcceptedResponse<ShippingLabelResponseBody>

  /**
   * This will get the label at the order level.
   */
  @POST("$API_ENDPOINT/search-label/{orderId}") fun searchAllShippingLabels(
    @Path(value = "orderId") orderId: String,
    @Body searchLabelRequestBody: SearchLabelRequestBody
  ): AcceptedResponse<SearchLabelResponseBody>

  /**
   * Voids the shipping label of the given fulfillment.
   */
  @POST(
      "$API_ENDPOINT/void-label/{order_id}/" + "{fulfillment_id}")
  /**
   * The two literals join into one constant at compile time, so the final template is
   * void-label/{order_id}/{fulfillment_id}. Both ids must be non-empty to fill the path.
   */
  fun voidShippingLabel(
    @Path(value = "order_id") orderId: String,
    @Path(value = "fulfillment_id") fulfillmentId: String,
    @Body voidShippingLabelRequestBody: VoidShippingLabelRequestBody
  ): AcceptedResponse<VoidShippingLabelResponseBody>

  /**
   * Make a request to create a packing slip for the order
   */
  @POST("$API_ENDPOINT/pack-slips") fun createPackSlip(
    @Body packingSlipsRequestBody: PackingSlipsRequestBody
  ): AcceptedResponse<PackingSlipsResponseBody>

  /**
   * Get the shipping accounts
   */
  @GET("$API_ENDPOINT/accounts") fun getShippingAccounts(): AcceptedResponse<GetShippingAccountsResponseBody>

  /**
   * Link an existing UPS account
   */
  @POST("$API_ENDPOINT/ups/link-account") fun connectUpsAccount(
    @Body connectUpsAccountReqBody: LinkUpsAccountReqBody
  ): AcceptedResponse<LinkUpsAccountResponseBody>

  /**
   * Gets the UPS terms and conditions agreement
   */
  @GET("$API_ENDPOINT/ups/terms") fun getUpsTechnologyAgreement(): AcceptedResponse<GetUpsTermsResponseBody>

  /**
   * Create a new UPS account.
   */
  @POST("$API_ENDPOINT/ups/account") fun createUpsAccount(
    @Body createUpsAccountReqBody: LinkUpsAccountReqBody
  ): AcceptedResponse<LinkUpsAccountResponseBody>

  /**
   * Annotation arguments must be compile-time constants, so this has to stay a const val for the
   * string templates above to compile.
   */
  companion object {
    // The leading slash makes Retrofit resolve each route from the host root, dropping any path
    // segments of the base URL.
    const val API_ENDPOINT = "/app/shipping/api"
  }
}
