/*
 * Holds the metadata of a clicked contract and nothing else.
 */
package com.squareup.invoices.estimates.detail

import com.squareup.protos.contracts.v2.common.model.ContractMetadata

data class ContractClicked(val contract: ContractMetadata)
