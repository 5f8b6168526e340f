package com.squareup.viewcustomerwrapperworkflow

import com.squareup.checkout.HoldsCoupons
import com.squareup.crm.models.common.CrmScopeType
import com.squareup.payment.BillPayment
import com.squareup.payment.crm.HoldsCustomer
import com.squareup.protos.client.rolodex.Contact
import com.squareup.ui.main.RegisterTreeKey

/**
 * Provides [ViewCustomerWrapperWorkflow] with everything it needs from its caller.
 *
 * @param customerContactToken contact token of the customer.
 * @param parentPath The RegisterTreeKey of the caller, if any.
 * @param crmScopeType The CRM scope type.
 * @param contact The customer's contact, if already known.
 * @param billPayment The current bill payment, if any.
 * @param holdsCoupons The coupons holder of the current sale, if any.
 * @param maybeSourceContactToTransferFrom The contact to transfer from, if any.
 */
data class ViewCustomerWrapperWorkflowProps(
  val customerContactToken: String,
  val parentPath: RegisterTreeKey? = null,
  val crmScopeType: CrmScopeType,
  val holdsCustomer: HoldsCustomer,
  val contact: Contact? = null,
  val billPayment: BillPayment? = null,
  val holdsCoupons: HoldsCoupons? = null,
  val readOnly: Boolean = false,
  val maybeSourceContactToTransferFrom: Contact? = null
)
