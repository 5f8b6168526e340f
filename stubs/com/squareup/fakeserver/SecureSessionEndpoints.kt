// Part of the back-end stand-in: the card readers' secure sessions (`/1.0/flipper/secure-session`),
// plain ones with no cryptography. The app passes on what its reader sends (the reader stand-in
// sends its serial number); the server opens a session for that reader, keeps it for the signed-in
// account, and answers with the session's id (eight bytes, big-endian) for the reader. A reader a
// test refused (`refuse`) is answered with the refusal instead: "denied", its title and its
// description, on lines of UTF-8. Bodies travel as the app's converter writes a byte array (a JSON
// array of numbers).
package com.squareup.fakeserver

import java.nio.ByteBuffer

object SecureSessionEndpoints : Endpoints {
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
  }
}
