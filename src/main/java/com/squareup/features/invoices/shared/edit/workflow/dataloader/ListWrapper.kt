package com.squareup.features.invoices.shared.edit.workflow.dataloader

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Wraps a list of strings as Parcelable data, as DataLoaderWorkflow's data type requires.
 */
@Parcelize
public data class ListWrapper(
  public val value: List<String>
) : Parcelable
