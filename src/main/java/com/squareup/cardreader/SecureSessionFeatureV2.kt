package com.squareup.cardreader

import com.squareup.cardreader.lcr.CrSecureSessionUxHint
import com.squareup.cardreader.lcr.CrSecureSessionUxHint.CR_SECURESESSION_FEATURE_SERVER_UX_HINT_NO_SUGGESTED_ACTION
import com.squareup.cardreader.lcr.CrSecureSessionUxHint.CR_SECURESESSION_FEATURE_SERVER_UX_HINT_SUGGEST_ACTIVATION
import com.squareup.cardreader.lcr.CrSecureSessionUxHint.CR_SECURESESSION_FEATURE_SERVER_UX_HINT_SUGGEST_RETRY
import com.squareup.cardreaders.SecureSessionUxHint

/** The app's name for the hint the secure-session server gave with a denial. */
fun CrSecureSessionUxHint.asSecureSessionUxHint(): SecureSessionUxHint = when (this) {
  CR_SECURESESSION_FEATURE_SERVER_UX_HINT_NO_SUGGESTED_ACTION -> SecureSessionUxHint.NO_SUGGESTED_ACTION
  CR_SECURESESSION_FEATURE_SERVER_UX_HINT_SUGGEST_RETRY -> SecureSessionUxHint.SUGGEST_RETRY
  CR_SECURESESSION_FEATURE_SERVER_UX_HINT_SUGGEST_ACTIVATION -> SecureSessionUxHint.SUGGEST_ACTIVATION
}
