package com.squareup.features.invoices.shared.edit.workflow.dataloader

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * Wraps any Serializable value in a Parcelable, so it can be used where Parcelable data is
 * required.
 */
@Parcelize
public data class SerializableWrapper<T : Serializable>(
  public val value: T
) : Parcelable
