// Stand-in for the consent SDK's start callback: told whether the SDK's data loaded.
package com.onetrust.otpublishers.headless.Public

import com.onetrust.otpublishers.headless.Public.Response.OTResponse

interface OTCallback {
  fun onSuccess(response: OTResponse)

  fun onFailure(response: OTResponse)
}
