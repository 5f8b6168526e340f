/*
 * Declares a workflow that takes contact-list props, renders a layer and emits contact-list
 * outputs.
 */
package com.squareup.crm.customers.list

import com.squareup.protos.client.rolodex.Contact
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.Workflow

interface ContactListWorkflow : Workflow<ContactListProps, ContactListOutput<Contact>, LayerRendering>
