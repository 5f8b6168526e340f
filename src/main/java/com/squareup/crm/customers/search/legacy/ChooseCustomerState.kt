/*
 * Holds the state of choosing a customer, kept Parcelable so it can be saved and restored. It
 * tracks the search term, whether a customer is being chosen or created, and separate loader
 * states for search results and the default list.
 */
package com.squareup.crm.customers.search.legacy

import android.os.Parcelable
import com.squareup.protos.client.rolodex.Contact
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChooseCustomerState(
    val searchTerm: String = "",
    val workflowPhase: WorkflowPhase = WorkflowPhase.SelectingCustomer,
    val searchLoaderState: LoaderState,
    val defaultLoaderState: LoaderState,
    val userHasPiiReadPermission: Boolean
) : Parcelable {

  sealed class WorkflowPhase : Parcelable {
    @Parcelize
    object SelectingCustomer : WorkflowPhase()

    /**
     * The contact a new customer is created from travels with this phase, so it is restored along
     * with it.
     */
    @Parcelize
    data class CreatingCustomer(val baseContact: Contact) : WorkflowPhase()
  }

  /**
   * Each loader keeps its own idempotency key and a flag for restarting from the first page.
   */
  @Parcelize
  data class LoaderState(
    val idempotencyKey: String,
    val loadFromBeginning: Boolean
  ) : Parcelable
}
