// Stand-in for the consent SDK's start parameters: the country and region whose rules apply.
package com.onetrust.otpublishers.headless.Public.DataModel

class OTSdkParams private constructor(
  val countryCode: String?,
  val regionCode: String?
) {
  class SdkParamsBuilder {
    private var countryCode: String? = null
    private var regionCode: String? = null

    fun setOTCountryCode(countryCode: String?): SdkParamsBuilder = apply {
      this.countryCode = countryCode
    }

    fun setOTRegionCode(regionCode: String?): SdkParamsBuilder = apply {
      this.regionCode = regionCode
    }

    fun build(): OTSdkParams = OTSdkParams(countryCode, regionCode)
  }
}
