package com.squareup.securetouch

/** Acts on how secure touch PIN entry went (tells the reader, passes the result on). */
interface SecureTouchWorkflowResultRunner {
  fun onResult(result: SecureTouchResult)
}
