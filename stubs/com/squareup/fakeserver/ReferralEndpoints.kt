// Part of the back-end stand-in: the referral offer (`GET /1.0/referrals/status`, JSON). Each
// account has its own link to share; both businesses get the same free processing, and no account
// has earned any yet (no balance).
package com.squareup.fakeserver

object ReferralEndpoints : Endpoints {
  /** The free processing each side gets, in cents of US dollars. */
  const val REWARD_AMOUNT = 10_000L

  /** The referral link of [account]. */
  fun link(account: String): String = "https://example.com/r/" + account.substringBefore('@')

  override fun install(server: FakeServer) {
    server.route("GET", "/1.0/referrals/status", authenticated = true) { request ->
      val link = link(request.session!!.account)
      Reply.json(
        mapOf(
          "referral_url" to link,
          "pretty_url" to link.removePrefix("https://"),
          "currency_code" to "USD",
          "reward_amount" to REWARD_AMOUNT,
          "balance_amount" to 0L,
          "rewards_program" to false
        )
      )
    }
  }
}
