/*
 * Lists the pieces of identity data that can be missing. Each entry carries the string resource
 * ids for a title and a message that are shown when that field is missing.
 */
package com.squareup.balance.onboarding.auth.kyc

import androidx.annotation.StringRes
import com.squareup.balance.onboarding.auth.impl.R

enum class MissingAuthField(
  @StringRes val title: Int,
  @StringRes val message: Int,
) {
  ADDRESS(
    R.string.auth_square_card_missing_address_title,
    R.string.auth_square_card_missing_address_message
  ),
  BIRTHDATE(
    R.string.auth_square_card_missing_birthdate_title,
    R.string.auth_square_card_missing_birthdate_message
  ),
  SSN(
    R.string.auth_square_card_missing_ssn_title,
    R.string.auth_square_card_missing_ssn_message
  );
}
