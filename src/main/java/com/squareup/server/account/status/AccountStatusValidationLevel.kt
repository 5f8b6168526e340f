/*
 * Maps three wire numbers of a proto2 enum to constants and back, and ADAPTER does its number
 * lookups through the companion's fromValue.
 */
package com.squareup.server.account.status

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/** How strictly the app checks the account status it parses. */
enum class AccountStatusValidationLevel(override val value: Int) : WireEnum {
  ACCOUNT_STATUS_VALIDATION_LEVEL_UNDEFINED(0),
  ACCOUNT_STATUS_VALIDATION_LEVEL_ENABLE_ASSERT(1),
  ACCOUNT_STATUS_VALIDATION_LEVEL_ENABLE_CRASHING(2);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AccountStatusValidationLevel> = ProtoAdapter_AccountStatusValidationLevel()

    /**
     * Searches the constants in order, so a number that matches none of them, such as 3, gives
     * null rather than throwing.
     */
    @JvmStatic
    fun fromValue(value: Int): AccountStatusValidationLevel? = values().firstOrNull { it.value == value }
  }

  private class ProtoAdapter_AccountStatusValidationLevel :
    EnumAdapter<AccountStatusValidationLevel>(AccountStatusValidationLevel::class, Syntax.PROTO_2, null) {
    /**
     * Hands off to the companion lookup, so the adapter and direct callers map each number the
     * same way.
     */
    override fun fromValue(value: Int): AccountStatusValidationLevel? =
      AccountStatusValidationLevel.fromValue(value)
  }
}
