/*
 * Starts the edit-customer flow and relays its results. showFirstScreen first logs an analytics
 * view, then sends Flow to a bootstrap screen carrying props built from its arguments plus the
 * result key. Results return through emitResult, which the workflow runner calls. They are
 * republished to anyone subscribed to results.
 */
package com.squareup.ui.crm.edit

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.crm.analytics.DirectoryEntryFlow
import com.squareup.crm.analytics.DirectoryViewAnalytics
import com.squareup.crm.models.common.CrmScopeType
import com.squareup.crm.models.customer.ContactValidationType
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.protos.client.rolodex.Contact
import dagger.Lazy
import flow.Flow
import io.reactivex.Observable
import javax.inject.Inject

@SingleIn(ActivityScope::class)
@ContributesBinding(ActivityScope::class)
class RealEditCustomerFlow @Inject constructor(
  private val flow: Lazy<Flow>,
  private val viewAnalytics: DirectoryViewAnalytics
) : UpdateCustomerFlow {

  /**
   * PublishRelay holds no value. A result emitted while nobody is subscribed is lost, and a
   * subscriber sees only results emitted after it subscribes.
   */
  private val results = PublishRelay.create<EditCustomerLegacyOutput>()

  override fun showFirstScreen(
    updateCustomerResultKey: UpdateCustomerFlow.UpdateCustomerResultKey,
    updateCustomerType: UpdateCustomerFlow.UpdateCustomerType,
    contactValidationType: ContactValidationType,
    crmScopeType: CrmScopeType?,
    baseContact: Contact,
    bypassPermissionCheck: Boolean,
    entryFlow: DirectoryEntryFlow?
  ) {
    // isNewContact is true only for CREATE. Any other UpdateCustomerType is logged as viewing an
    // existing contact.
    viewAnalytics.logViewEditContactDetails(
        baseContact,
        isNewContact = updateCustomerType == UpdateCustomerFlow.UpdateCustomerType.CREATE
    )

    // Flow is injected lazily and is resolved only here, when the first screen is shown.
    flow.get().set(
        EditCustomerBootstrapScreen(
            EditCustomerLegacyProps(
                props = EditCustomerProps(
                    crmScopeType = crmScopeType,
                    customerToModifyType = updateCustomerType,
                    contactValidationType = contactValidationType,
                    baseContact = baseContact,
                    bypassPermissionCheck = bypassPermissionCheck,
                    entrySource = entryFlow
                ),
                updateCustomerResultKey = updateCustomerResultKey
            )
        )
    )
  }

  /**
   * The relay is returned typed as Observable, so callers can subscribe but cannot push results
   * into it.
   */
  override fun results(): Observable<EditCustomerLegacyOutput> = results

  /**
   * This is the only way results enter the relay. EditCustomerWorkflowRunner calls it for each
   * workflow output.
   */
  override fun emitResult(result: EditCustomerLegacyOutput) {
    results.accept(result)
  }
}
