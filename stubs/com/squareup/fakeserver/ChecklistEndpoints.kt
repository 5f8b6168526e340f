// Part of the back-end stand-in: the setup guide's checklist (ChecklistService). Each account's
// setup guide is off until turned on (`store(server).turnOnSetupGuide(account)`, read by
// AccountStatusEndpoints as the `pos.setup_guide` flag). GetChecklist answers the account's
// checklist: activation (done unless the account, made through AccountCreationEndpoints, is not
// yet activated), business details, bank account, invoice customization and items, each done once
// CompleteActionItem named it; a completion is kept, so a later GetChecklist shows it done. A
// completion without an item name is refused (status.success false).
package com.squareup.fakeserver

import com.squareup.protos.checklist.common.ActionItem
import com.squareup.protos.checklist.common.ActionItemName
import com.squareup.protos.checklist.common.Checklist
import com.squareup.protos.checklist.service.CompleteActionItemRequest
import com.squareup.protos.checklist.service.CompleteActionItemResponse
import com.squareup.protos.checklist.service.GetChecklistRequest
import com.squareup.protos.checklist.service.GetChecklistResponse
import com.squareup.protos.client.Status

object ChecklistEndpoints : Endpoints {
  private const val SERVICE = "/services/squareup.checklist.service.ChecklistService"

  /** The items every account's checklist holds, in order. */
  val items: List<ActionItemName> = listOf(
    ActionItemName.FINISH_ACTIVATING,
    ActionItemName.UPDATE_BUSINESS_DETAILS,
    ActionItemName.LINK_YOUR_BANK_ACCOUNT,
    ActionItemName.CUSTOMIZE_INVOICE_RECEIPTS,
    ActionItemName.SET_UP_ITEMS,
  )

  /** The accounts whose setup guide is on, and each account's completed items. */
  class Store {
    private val setupGuide = HashSet<String>()
    private val completed = HashMap<String, MutableSet<ActionItemName>>()

    @Synchronized
    fun turnOnSetupGuide(account: String) {
      setupGuide += account
    }

    @Synchronized
    fun setupGuide(account: String): Boolean = account in setupGuide

    @Synchronized
    fun complete(account: String, name: ActionItemName) {
      completed.getOrPut(account) { HashSet() } += name
    }

    @Synchronized
    fun completed(account: String): Set<ActionItemName> = completed[account].orEmpty().toSet()
  }

  fun store(server: FakeServer): Store = server.state { Store() }

  override fun install(server: FakeServer) {
    server.route("POST", "$SERVICE/GetChecklist", authenticated = true) { request ->
      request.proto(GetChecklistRequest.ADAPTER)
      val account = request.session!!.account
      val completed = store(server).completed(account)
      val activated = !AccountCreationEndpoints.store(server).canOnboard(account)
      val checklist = Checklist.Builder()
        .action_item(items.map { name ->
          ActionItem.Builder()
            .action_item_name(name)
            .completed(name in completed || (name == ActionItemName.FINISH_ACTIVATING && activated))
            .build()
        })
        .build()
      protoReply(GetChecklistResponse.ADAPTER, GetChecklistResponse.Builder().checklist(checklist).build())
    }
    server.route("POST", "$SERVICE/CompleteActionItem", authenticated = true) { request ->
      val name = request.proto(CompleteActionItemRequest.ADAPTER).name
      if (name != null) store(server).complete(request.session!!.account, name)
      protoReply(
        CompleteActionItemResponse.ADAPTER,
        CompleteActionItemResponse.Builder().status(Status.Builder().success(name != null).build()).build()
      )
    }
  }
}
