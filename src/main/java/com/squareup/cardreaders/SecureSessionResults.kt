package com.squareup.cardreaders

import com.squareup.cardreader.ReaderMessage.ReaderOutput.SecureSessionFeatureOutput.OnSecureSessionResult
import com.squareup.cardreader.asSecureSessionUxHint
import com.squareup.cardreaders.SecureSessionReadiness.NotReady.Failed.Denied

/** A secure session the server refused, as the readiness the app reports for it. */
fun OnSecureSessionResult.asPublicResult(): SecureSessionReadiness =
  Denied(uxHint.asSecureSessionUxHint(), localizedTitle, localizedDescription)
