// Part of the back-end stand-in: two-step verification of the signed-in account.
// `/1.0/multipass/session-status` (JSON) answers whether the account has a second step enrolled
// (requires_two_factor) and that text messages can be used for one. `AuthService/EnrollTwoFactor`
// enrols a phone for text messages in two calls: one with the phone alone sends it a six-digit
// code (kept; the message itself is not sent) and answers not complete; one with the phone and
// that code enrols the phone and answers complete. A wrong code, or a code for a phone that was
// sent none, is answered not complete with an error message; a request without a phone is
// answered with an error title and message.
package com.squareup.fakeserver

import com.squareup.protos.multipass.common.SmsTwoFactor
import com.squareup.protos.multipass.common.TwoFactorDetails
import com.squareup.protos.register.api.EnrollTwoFactorRequest
import com.squareup.protos.register.api.EnrollTwoFactorResponse
import java.security.SecureRandom

object TwoFactorEndpoints : Endpoints {
  const val WRONG_CODE_MESSAGE = "The code you entered is incorrect."

  class Store {
    private val enrolled = HashMap<String, MutableList<String>>()
    private val codes = HashMap<Pair<String, String>, String>()
    private val random = SecureRandom()

    /** Sends a new code to [phone] for [account]'s enrolment and returns it. */
    @Synchronized
    fun sendCode(account: String, phone: String): String =
      String.format("%06d", random.nextInt(1_000_000)).also { codes[account to phone] = it }

    /** The code last sent to [phone] for [account] and not yet used; null when none. */
    @Synchronized
    fun sentCode(account: String, phone: String): String? = codes[account to phone]

    /** Enrols [phone] for [account] when [code] is the one sent to it; false otherwise. */
    @Synchronized
    fun enrol(account: String, phone: String, code: String): Boolean {
      if (codes[account to phone] != code) return false
      codes -= account to phone
      val phones = enrolled.getOrPut(account) { mutableListOf() }
      if (phone !in phones) phones += phone
      return true
    }

    /** The phones [account] has enrolled, oldest first. */
    @Synchronized
    fun enrolledPhones(account: String): List<String> = enrolled[account].orEmpty().toList()
  }

  fun store(server: FakeServer): Store = server.state { Store() }

  override fun install(server: FakeServer) {
    server.route("GET", "/1.0/multipass/session-status", authenticated = true) { request ->
      val account = request.session!!.account
      Reply.json(
        mapOf(
          "requires_two_factor" to store(server).enrolledPhones(account).isNotEmpty(),
          "can_use_sms" to true,
          "can_use_google_authenticator" to false
        )
      )
    }

    server.route("POST", "/services/squareup.register.api.AuthService/EnrollTwoFactor", authenticated = true) { request ->
      val account = request.session!!.account
      val sms = request.proto(EnrollTwoFactorRequest.ADAPTER).two_factor_details?.sms
      val phone = sms?.phone?.trim()
      val code = sms?.verification_code?.trim()
      val response = when {
        phone.isNullOrEmpty() -> EnrollTwoFactorResponse.Builder()
          .complete(false)
          .error_title("No phone number")
          .error_message("Enter a phone number that can receive text messages.")
          .build()
        code == null -> {
          store(server).sendCode(account, phone)
          EnrollTwoFactorResponse.Builder().complete(false).two_factor_details(details(phone)).build()
        }
        store(server).enrol(account, phone, code) ->
          EnrollTwoFactorResponse.Builder().complete(true).two_factor_details(details(phone)).build()
        else -> EnrollTwoFactorResponse.Builder()
          .complete(false)
          .two_factor_details(details(phone))
          .error_message(WRONG_CODE_MESSAGE)
          .build()
      }
      protoReply(EnrollTwoFactorResponse.ADAPTER, response)
    }
  }

  private fun details(phone: String): TwoFactorDetails =
    TwoFactorDetails.Builder().sms(SmsTwoFactor.Builder().phone(phone).build()).build()
}
