package com.squareup.checkoutflow.emoney.miryo

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import javax.inject.Inject

/**
 * The dangling miryo transaction as the signed-in user's preferences hold it, so that it outlives
 * the app: there is one while both its connection id and its transaction id are saved.
 */
class RealDanglingMiryo @Inject constructor(
  preferences: RxSharedPreferences
) : DanglingMiryo {
  private val connectionIdSetting: Preference<String> =
    preferences.getString(CONNECTION_ID_KEY, "")
  private val transactionIdSetting: Preference<String> =
    preferences.getString(TRANSACTION_ID_KEY, "")

  override fun hasDanglingMiryo(): Boolean = connectionId != null && transactionId != null

  override val connectionId: String?
    get() = connectionIdSetting.get().takeUnless { it.isEmpty() }

  override val transactionId: String?
    get() = transactionIdSetting.get().takeUnless { it.isEmpty() }

  override fun clearLastMiryo() {
    connectionIdSetting.delete()
    transactionIdSetting.delete()
  }

  private companion object {
    const val CONNECTION_ID_KEY = "last-miryo-connection-id"
    const val TRANSACTION_ID_KEY = "last-miryo-transaction-id"
  }
}
