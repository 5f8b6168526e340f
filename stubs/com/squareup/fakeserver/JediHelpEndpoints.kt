// Part of the back-end stand-in: the help panels (/1.0/jedi). A session is started, then each
// panel is asked for by its token (none: the first panel); a row links to another panel by
// link_panel_token (or a button's press names it). Search lists the articles whose title or text holds the words searched for.
// The content is the stand-in's own: a first panel and a few articles.
package com.squareup.fakeserver

import com.squareup.protos.jedi.service.Component
import com.squareup.protos.jedi.service.ComponentKind
import com.squareup.protos.jedi.service.InputKind
import com.squareup.protos.jedi.service.Panel
import com.squareup.protos.jedi.service.PanelRequest
import com.squareup.protos.jedi.service.PanelResponse
import com.squareup.protos.jedi.service.SearchRequest
import com.squareup.protos.jedi.service.SearchResponse
import com.squareup.protos.jedi.service.StartSessionResponse
import java.util.UUID

object JediHelpEndpoints : Endpoints {
  class Article(val token: String, val title: String, val text: String)

  /** The sessions started and the panels each one was shown, in order. */
  class Store {
    private val sessions = LinkedHashMap<String, MutableList<String>>()

    val articles = listOf(
      Article("send-invoice", "Send an invoice", "Create an invoice, add the customer and items, then tap Send."),
      Article("record-payment", "Record a payment", "Open the invoice, tap More, then Record Payment."),
      Article("deposits", "Deposits", "Payments are deposited to the linked bank account the next business day.")
    )

    @Synchronized
    fun start(): String = UUID.randomUUID().toString().also { sessions[it] = mutableListOf() }

    @Synchronized
    fun shown(session: String, panel: String): Boolean = sessions[session]?.add(panel) != null

    @Synchronized
    fun panelsShown(): List<String> = sessions.values.flatten()
  }

  fun store(server: FakeServer): Store = server.state { Store() }

  private fun component(name: String, kind: ComponentKind, vararg parameters: Pair<String, String>) =
    Component(name, kind, mapOf(*parameters))

  private fun row(article: Article) =
    component(article.token, ComponentKind.ROW, "label" to article.title, "link_panel_token" to article.token)

  override fun install(server: FakeServer) {
    server.route("POST", "/1.0/jedi/start-session") {
      protoReply(StartSessionResponse.ADAPTER, StartSessionResponse(store(server).start()))
    }
    server.route("POST", "/1.0/jedi/panel") { request ->
      val asked = request.proto(PanelRequest.ADAPTER)
      val session = asked.session_token ?: throw BadRequest("no session")
      val pressed = asked.inputs.firstOrNull { it.kind == InputKind.BUTTON_PRESS }?.name
      val token = asked.panel_token?.takeIf { it.isNotEmpty() } ?: pressed ?: "home"
      val article = store(server).articles.firstOrNull { it.token == token }
      if (token != "home" && article == null) return@route Reply.error(404, "no panel $token")
      if (!store(server).shown(session, token)) return@route Reply.error(400, "no session $session")
      val components = if (article == null) {
        listOf(component("title", ComponentKind.HEADLINE, "text" to "How can we help?")) +
          store(server).articles.map { row(it) }
      } else {
        listOf(
          component("title", ComponentKind.HEADLINE, "text" to article.title),
          component("text", ComponentKind.PARAGRAPH, "text" to article.text)
        )
      }
      protoReply(PanelResponse.ADAPTER, PanelResponse(Panel(session, components, article == null), null))
    }
    server.route("POST", "/1.0/jedi/search") { request ->
      val search = request.proto(SearchRequest.ADAPTER)
      val words = search.search_text.orEmpty().lowercase().split(" ").filter { it.isNotBlank() }
      val found = store(server).articles.filter { article ->
        words.isNotEmpty() && words.all { "${article.title} ${article.text}".lowercase().contains(it) }
      }
      protoReply(SearchResponse.ADAPTER, SearchResponse(Panel(search.session_token, found.map { row(it) }, true)))
    }
  }
}
