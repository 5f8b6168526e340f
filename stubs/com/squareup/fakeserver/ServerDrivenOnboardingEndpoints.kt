// Part of the back-end stand-in: the server-driven onboarding flows (`onboard/start-session`,
// `onboard/next`). The stand-in knows one flow, `pos_onboarding`, for an account that may still
// onboard: a panel asking the business's name (a text field), then one asking what the business
// does (a list of ActivationEndpoints' business categories); the answer to the last ends the flow
// ("finished") and approves the account as an activation application does. Each session keeps its
// account, the furthest panel reached and the answers given; a panel already reached may be
// answered again (after the app went back to it). A blank name or an unknown category is answered
// with the same panel, that component's error message set. Another flow ends at once as
// "unsupported" (the app then activates on the web), and `pos_onboarding` for an account already
// activated at once as "finished". An unknown or ended session, a panel not reached or an unknown
// action is refused (status.success false, with a title and message).
package com.squareup.fakeserver

import com.squareup.protos.client.Status
import com.squareup.protos.client.onboard.Component
import com.squareup.protos.client.onboard.ComponentType
import com.squareup.protos.client.onboard.NavigationButton
import com.squareup.protos.client.onboard.NextRequest
import com.squareup.protos.client.onboard.NextResponse
import com.squareup.protos.client.onboard.Output
import com.squareup.protos.client.onboard.Panel
import com.squareup.protos.client.onboard.StartSessionRequest
import com.squareup.protos.client.onboard.StartSessionResponse
import com.squareup.protos.client.onboard.Step
import com.squareup.protos.client.onboard.TerminalEvent
import com.squareup.protos.client.onboard.Validator
import java.util.UUID

object ServerDrivenOnboardingEndpoints : Endpoints {
  const val FLOW = "pos_onboarding"
  const val BUSINESS_NAME = "business_name"
  const val BUSINESS_TYPE = "business_type"
  const val CONTINUE = "continue"
  const val NAME_MISSING = "Enter your business's name."
  const val TYPE_MISSING = "Choose what your business does."
  const val SESSION_ERROR_TITLE = "Onboarding stopped"

  /** The panels of [FLOW], in order. */
  private val PANELS = listOf(BUSINESS_NAME, BUSINESS_TYPE)

  /** One flow run by [account]: the furthest panel reached (an index of the panels) and the answers. */
  class Session(val account: String) {
    var reached = 0
    var finished = false
    val answers = LinkedHashMap<String, String>()
  }

  class Store {
    private val sessions = LinkedHashMap<String, Session>()

    @Synchronized
    fun start(account: String): String = UUID.randomUUID().toString().also { sessions[it] = Session(account) }

    @Synchronized
    fun session(token: String): Session? = sessions[token]

    /** The answers of [account]'s latest session (by panel component: business_name, business_type). */
    @Synchronized
    fun answers(account: String): Map<String, String> =
      sessions.values.lastOrNull { it.account == account }?.answers?.toMap().orEmpty()
  }

  fun store(server: FakeServer): Store = server.state { Store() }

  private fun ok() = Status(true, null, null)

  private fun refused(message: String) = Status(false, SESSION_ERROR_TITLE, message)

  private fun property(value: String) = Component.Property(value, null, null)

  private fun title(text: String, subtitle: String) =
    Component(
      "title", ComponentType.PANEL_TITLE,
      mapOf("title" to property(text), "subtitle" to property(subtitle)), emptyList()
    )

  private fun panel(name: String, session: Session, error: String? = null): Panel {
    val kept = session.answers[name].orEmpty()
    val components = when (name) {
      BUSINESS_NAME -> listOf(
        title("What's your business called?", "Customers see this name on your invoices and receipts."),
        Component(
          BUSINESS_NAME, ComponentType.TEXT_FIELD,
          mapOf(
            "label" to property("Business name"),
            "placeholder_text" to property("Business name"),
            "default_text" to property(kept),
            "max_length" to Component.Property(null, 80, null)
          ),
          listOf(Validator("present", null, NAME_MISSING)), error
        )
      )
      else -> {
        val categories = ActivationEndpoints.resources.businessCategories
        listOf(
          title("What does your business do?", "Choose the closest match."),
          Component(
            BUSINESS_TYPE, ComponentType.SINGLE_SELECT_LIST,
            mapOf(
              "label" to property("Business type"),
              "keys" to property(categories.joinToString("\t") { it.key }),
              "values" to property(categories.joinToString("\t") { it.description }),
              "default_key" to property(kept)
            ),
            listOf(Validator("present", null, TYPE_MISSING)), error
          )
        )
      }
    }
    val last = name == PANELS.last()
    val buttons = listOf(
      if (name == PANELS.first()) {
        NavigationButton(null, "exit", NavigationButton.Style.X_MARK)
      } else {
        NavigationButton(null, "back", NavigationButton.Style.BACK_ARROW)
      },
      NavigationButton(if (last) "Finish" else "Continue", CONTINUE, NavigationButton.Style.PRIMARY)
    )
    return Panel(name, "Set up your business", components, Panel.Navigation(buttons, true, null, null))
  }

  private fun event(result: String) = Step(null, TerminalEvent(result))

  /** The string [component] sent as [output] among [outputs], trimmed; null when blank or missing. */
  private fun answer(outputs: List<Output>, component: String, output: String): String? =
    outputs.lastOrNull { it.component_name == component && it.name == output }
      ?.string_value?.trim()?.takeIf { it.isNotEmpty() }

  override fun install(server: FakeServer) {
    server.route("POST", "/1.0/onboard/start-session", authenticated = true) { request ->
      val start = request.proto(StartSessionRequest.ADAPTER)
      val account = request.session!!.account
      val response = when {
        start.flow_name != FLOW -> StartSessionResponse(null, ok(), event("unsupported"))
        !AccountCreationEndpoints.store(server).canOnboard(account) -> StartSessionResponse(null, ok(), event("finished"))
        else -> {
          val token = store(server).start(account)
          StartSessionResponse(token, ok(), Step(panel(PANELS.first(), store(server).session(token)!!), null))
        }
      }
      protoReply(StartSessionResponse.ADAPTER, response)
    }

    server.route("POST", "/1.0/onboard/next", authenticated = true) { request ->
      val next = request.proto(NextRequest.ADAPTER)
      val session = next.session_token?.let { store(server).session(it) }
        ?.takeIf { it.account == request.session!!.account && !it.finished }
        ?: return@route protoReply(NextResponse.ADAPTER, NextResponse(refused("This onboarding session has ended. Start again."), null))
      val index = PANELS.indexOf(next.panel_name)
      if (index < 0 || index > session.reached) {
        return@route protoReply(NextResponse.ADAPTER, NextResponse(refused("No panel ${next.panel_name} in this session."), null))
      }
      if (next.action != CONTINUE) {
        return@route protoReply(NextResponse.ADAPTER, NextResponse(refused("Unknown action ${next.action}."), null))
      }
      val name = PANELS[index]
      val value = when (name) {
        BUSINESS_NAME -> answer(next.outputs, BUSINESS_NAME, "text")
        else -> answer(next.outputs, BUSINESS_TYPE, "selected_key")
          ?.takeIf { key -> ActivationEndpoints.resources.businessCategories.any { it.key == key } }
      }
      val step = synchronized(store(server)) {
        if (value == null) {
          Step(panel(name, session, if (name == BUSINESS_NAME) NAME_MISSING else TYPE_MISSING), null)
        } else {
          session.answers[name] = value
          session.reached = maxOf(session.reached, index + 1)
          if (index + 1 < PANELS.size) {
            Step(panel(PANELS[index + 1], session), null)
          } else {
            session.finished = true
            ActivationEndpoints.approve(server, session.account)
            event("finished")
          }
        }
      }
      protoReply(NextResponse.ADAPTER, NextResponse(ok(), step))
    }
  }
}
