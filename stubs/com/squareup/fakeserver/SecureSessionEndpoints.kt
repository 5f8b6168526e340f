// Part of the back-end stand-in: the card readers' secure sessions (`/1.0/flipper/secure-session`),
// plain ones with no cryptography. The app passes on what its reader sends (the reader stand-in
// sends its serial number); the server opens a session for that reader, keeps it for the signed-in
// account, and answers with the session's id (eight bytes, big-endian) for the reader. A reader a
// test refused (`refuse`) is answered with the refusal instead: "denied", its title and its
// description, on lines of UTF-8. Bodies travel as the app's converter writes a byte array (a JSON
// array of numbers). SafetyNet attestation (`flipper/safetynet/start-attestation`,
// `validate-attestation`): a start gives the signed-in account a new 24-byte nonce (kept) and the
// stand-in's API key; a validation keeps the attestation the device reports (its result and the
// status codes of the wrapper, Play services and the SafetyNet API) against the account's latest
// nonce, which it uses up. A validation with no nonce outstanding is refused.
package com.squareup.fakeserver

import com.squareup.protos.client.flipper.SafetyNetAttestation
import com.squareup.protos.client.flipper.SafetyNetStartAttestationRequest
import com.squareup.protos.client.flipper.SafetyNetStartAttestationResponse
import com.squareup.protos.client.flipper.SafetyNetValidateAttestationRequest
import com.squareup.protos.client.flipper.SafetyNetValidateAttestationResponse
import okio.ByteString
import okio.ByteString.Companion.toByteString
import java.nio.ByteBuffer
import java.security.SecureRandom

object SecureSessionEndpoints : Endpoints {
  /** The API key the stand-in hands out for SafetyNet attestations. */
  const val SAFETYNET_API_KEY = "fakeserver-safetynet-key"

  /** One attestation [account] reported for the nonce [nonce]. */
  data class Attestation(val account: String, val nonce: ByteString, val attestation: SafetyNetAttestation)

  /** One reader's secure session, opened for [account]. */
  data class SecureSession(val id: Long, val readerSerial: String, val account: String)

  class Store {
    private val sessions = LinkedHashMap<Long, SecureSession>()
    private val refusals = HashMap<String, Pair<String, String>>()

    /** Refuses the reader [readerSerial] a session from now on, with [title] and [description]. */
    @Synchronized fun refuse(readerSerial: String, title: String, description: String) {
      refusals[readerSerial] = title to description
    }

    @Synchronized fun refusal(readerSerial: String): Pair<String, String>? = refusals[readerSerial]

    /** Opens a new session for the reader [readerSerial]; a session the reader had is replaced. */
    @Synchronized fun open(readerSerial: String, account: String): SecureSession {
      sessions.values.removeAll { it.readerSerial == readerSerial }
      val id = (sessions.keys.maxOrNull() ?: 0L) + 1
      return SecureSession(id, readerSerial, account).also { sessions[id] = it }
    }

    /** The sessions open now, oldest first. */
    @Synchronized fun sessions(): List<SecureSession> = sessions.values.toList()

    private val nonces = HashMap<String, ByteString>()
    private val attestations = ArrayList<Attestation>()
    private val random = SecureRandom()

    /** A new attestation nonce for [account], replacing any it had. */
    @Synchronized fun newNonce(account: String): ByteString =
      ByteArray(24).also { random.nextBytes(it) }.toByteString().also { nonces[account] = it }

    /** Keeps [attestation] against [account]'s outstanding nonce; false when it has none. */
    @Synchronized fun attest(account: String, attestation: SafetyNetAttestation): Boolean {
      val nonce = nonces.remove(account) ?: return false
      attestations += Attestation(account, nonce, attestation)
      return true
    }

    /** The attestations reported, oldest first. */
    @Synchronized fun attestations(): List<Attestation> = attestations.toList()
  }

  fun store(server: FakeServer): Store = server.state { Store() }

  override fun install(server: FakeServer) {
    server.route("POST", "/1.0/flipper/secure-session", authenticated = true) { request ->
      val message = request.json<ByteArray>()
      if (message.isEmpty()) throw BadRequest("empty reader message")
      val serial = String(message, Charsets.UTF_8)
      val refusal = store(server).refusal(serial)
      if (refusal != null) {
        Reply.json("denied\n${refusal.first}\n${refusal.second}".toByteArray(Charsets.UTF_8))
      } else {
        val session = store(server).open(serial, request.session!!.account)
        Reply.json(ByteBuffer.allocate(8).putLong(session.id).array())
      }
    }

    server.route("POST", "/1.0/flipper/safetynet/start-attestation", authenticated = true) { request ->
      request.proto(SafetyNetStartAttestationRequest.ADAPTER)
      val nonce = store(server).newNonce(request.session!!.account)
      protoReply(
        SafetyNetStartAttestationResponse.ADAPTER,
        SafetyNetStartAttestationResponse.Builder().nonce(nonce).api_key(SAFETYNET_API_KEY).build()
      )
    }
    server.route("POST", "/1.0/flipper/safetynet/validate-attestation", authenticated = true) { request ->
      val attestation = request.proto(SafetyNetValidateAttestationRequest.ADAPTER).attestation
        ?: throw BadRequest("no attestation")
      if (!store(server).attest(request.session!!.account, attestation)) throw BadRequest("no attestation was started")
      protoReply(SafetyNetValidateAttestationResponse.ADAPTER, SafetyNetValidateAttestationResponse())
    }
  }
}
