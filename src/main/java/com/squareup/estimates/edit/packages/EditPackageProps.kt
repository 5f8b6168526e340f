/*
 * Bundles the inputs for editing one estimate package and its index; @Parcelize generates the
 * Parcel code for all seven fields, so each field type must be one Parcelize can write.
 */
package com.squareup.estimates.edit.packages

import android.os.Parcelable
import com.squareup.estimates.edit.EditEstimateContext
import com.squareup.protos.client.estimate.Estimate
import com.squareup.protos.client.estimate.EstimatePackage
import com.squareup.protos.client.invoice.InvoiceContact
import com.squareup.protos.client.invoice.UnitMetadataDisplayDetails
import kotlinx.parcelize.Parcelize

@Parcelize
data class EditPackageProps(
  val editEstimateContext: EditEstimateContext,
  val estimatePackage: EstimatePackage,
  val estimatePackageIndex: Int,
  val allowDuplicating: Boolean,
  val payer: InvoiceContact?,
  val deliveryMethod: Estimate.DeliveryMethod,
  val invoicesPlusState: UnitMetadataDisplayDetails.InvoicesSubscriptionPlan.InvoicesPlusState
) : Parcelable
