/*
 * Adds the contact list rendering from the screen's Contacts content into a linear layout block.
 * It renders that rendering with the given view environment and uses ContactListIdLambda to set
 * its view id.
 */
package com.squareup.crm.customers.search.lite

import com.squareup.crm.customers.search.lite.LiteContactSearchScreen.Content
import com.squareup.ui.blueprint.BlueprintContext
import com.squareup.ui.blueprint.LinearBlock
import com.squareup.workflow.pos.mosaic.workflow
import com.squareup.workflow1.ui.ViewEnvironment

internal class ContactListWorkflowLambda(
  private val screen: LiteContactSearchScreen,
  private val viewEnvironment: ViewEnvironment
) : Function1<BlueprintContext<LinearBlock.Params>, Unit> {
  override fun invoke(extend: BlueprintContext<LinearBlock.Params>) {
    // The cast throws ClassCastException unless content is Content.Contacts.
    // ContactSearchInsetLambda reaches this builder through its Contacts branch, where the cast
    // holds.
    extend.workflow(
        (screen.content as Content.Contacts).contactListRendering,
        viewEnvironment,
        ContactListIdLambda
    )
  }
}
