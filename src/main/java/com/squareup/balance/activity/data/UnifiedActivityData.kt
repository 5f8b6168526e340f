/*
 * Defines the sealed, Parcelable base type for activity rows, so its subclasses can be put into
 * Android bundles. Each row requires an id, a label and a void-or-declined flag, while the others
 * may be null.
 */
package com.squareup.balance.activity.data

import android.os.Parcelable
import com.squareup.protos.common.Money
import com.squareup.protos.common.time.DateTime
import com.squareup.ui.model.resources.TextModel

/**
 * Common base for activity data.
 */
sealed class UnifiedActivityData : Parcelable {

  abstract val activity_token: String?
  abstract val id: String
  abstract val amount: Money?
  abstract val label: String
  abstract val subLabel: TextModel<CharSequence>?
  abstract val latest_event_at: DateTime?
  abstract val isVoidOrDeclined: Boolean
  abstract val balance: Money?
  abstract val merchant_image: MerchantImage?
}
