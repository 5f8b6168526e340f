package com.squareup.http

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import javax.inject.Provider
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The app's HTTP clients send the user agent, and the session's token once signed in. */
class HttpModuleTest {
  private val received = mutableListOf<Map<String, String?>>()
  private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
    createContext("/") { exchange ->
      received += mapOf(
          "User-Agent" to exchange.requestHeaders.getFirst("User-Agent"),
          "Authorization" to exchange.requestHeaders.getFirst("Authorization")
      )
      exchange.sendResponseHeaders(200, -1)
      exchange.close()
    }
    start()
  }
  private val url = "http://127.0.0.1:${server.address.port}/1.0/ping"

  @After fun stop() {
    server.stop(0)
  }

  @Test fun authenticatedClientSendsTheSessionTokenOnlyWhenSignedIn() {
    var token = ""
    val unauthenticated = HttpModule.provideUnauthenticatedClient("Register/1.0")
    val authenticated = HttpModule.provideAuthenticatedClient(unauthenticated, Provider { token })

    authenticated.newCall(Request.Builder().url(url).build()).execute().close()
    token = "session-1"
    authenticated.newCall(Request.Builder().url(url).build()).execute().close()
    unauthenticated.newCall(Request.Builder().url(url).build()).execute().close()

    assertEquals(3, received.size)
    assertEquals("Register/1.0", received[0]["User-Agent"])
    assertNull(received[0]["Authorization"])
    assertEquals("Session session-1", received[1]["Authorization"])
    assertEquals("Register/1.0", received[2]["User-Agent"])
    assertNull(received[2]["Authorization"])
  }
}
