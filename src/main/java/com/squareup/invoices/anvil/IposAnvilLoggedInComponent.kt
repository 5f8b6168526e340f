/*
 * Declares the logged-in component's surface as one interface merged for LoggedInScope. It
 * inherits the nested Component interfaces of several tasks, a preferences cache, a helper and the
 * payment engine, plus any interface contributed to that scope elsewhere. A Dagger component
 * extending it must satisfy every inherited accessor or injection method from its own bindings, so
 * those bindings have to exist in the logged-in graph or the build fails.
 */
package com.squareup.invoices.anvil

import com.squareup.account.PendingPreferencesCache
import com.squareup.account.UpdatePreferencesTask
import com.squareup.anvil.annotations.compat.MergeInterfaces
import com.squareup.checkoutflow.core.cancelcheckout.CancelOrderTask
import com.squareup.checkoutflow.core.cancelcheckout.CancelOrderWithIdempotencyKeyTask
import com.squareup.checkoutflow.core.cancelcheckout.CancelPaymentsTask
import com.squareup.checkoutflow.core.receipt.tasks.OrdersReceiptTaskServicesComponent
import com.squareup.checkoutflow.core.signature.tasks.OrdersSignatureTaskServicesComponent
import com.squareup.checkoutflow.receipt.ReceiptEmailMarketingTaskComponent
import com.squareup.checkoutflow.receipt.SmsMarketingTaskComponent
import com.squareup.communications.tasks.CommunicationsTasksComponent
import com.squareup.communications.tasks.MessageUnitBulkResolutionTask
import com.squareup.dagger.LoggedInScope
import com.squareup.helpshift.RealHelpshiftHelperLoggedInComponent
import com.squareup.sdk.reader2.payment.engine.PaymentEngineLoggedInComponent

/**
 * MergeInterfaces appends the interfaces contributed to LoggedInScope to this list of supertypes.
 * Removing a supertype here drops only those methods that no other merged interface still
 * declares.
 */
@MergeInterfaces(scope = LoggedInScope::class)
interface IposAnvilLoggedInComponent :
  RealHelpshiftHelperLoggedInComponent,
  PendingPreferencesCache.LoggedInDependencies.Component,
  UpdatePreferencesTask.Component,
  ReceiptEmailMarketingTaskComponent,
  SmsMarketingTaskComponent,
  CommunicationsTasksComponent,
  MessageUnitBulkResolutionTask.Component,
  CancelOrderTask.CancelOrderTaskComponent,
  CancelOrderWithIdempotencyKeyTask.CancelOrderWithIdempotencyKeyTaskComponent,
  CancelPaymentsTask.CancelPaymentsTaskComponent,
  PaymentEngineLoggedInComponent,
  OrdersReceiptTaskServicesComponent,
  OrdersSignatureTaskServicesComponent
