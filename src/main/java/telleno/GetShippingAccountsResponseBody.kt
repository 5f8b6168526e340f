package telleno

data class GetShippingAccountsResponseBody(
  val ups: AccountNumber?
) {
  /**
   * False when ups or its account number is null, or the number is empty.
   */
  fun isUpsConnected(): Boolean {
    return ups?.accountNumber?.isNotEmpty() ?: false
  }

  data class AccountNumber(val accountNumber: String)
}
