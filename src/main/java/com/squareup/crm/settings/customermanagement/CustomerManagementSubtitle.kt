package com.squareup.crm.settings.customermanagement

import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The customer management options behind the settings entry's subtitle. Each starts from the saved
 * setting and follows the changes the settings screen saves, so the page entry and the screen
 * share one instance per activity.
 */
@SingleIn(ActivityScope::class)
class CustomerManagementSubtitle @Inject constructor(
  settings: CustomerManagementSettings
) {
  private val cartEnabled = MutableStateFlow(settings.isBeforeCheckoutEnabled)
  private val postTransactionEnabled = MutableStateFlow(settings.isAfterCheckoutEnabled)
  private val saveCardEnabled = MutableStateFlow(settings.isSaveCardEnabled)
  private val saveCardPostTransactionEnabled =
    MutableStateFlow(settings.isSaveCardPostTransactionEnabled)

  fun update(update: CustomerManagementSubtitleUpdate) {
    val state = when (update) {
      is CustomerManagementSubtitleUpdate.CartEnabled -> cartEnabled
      is CustomerManagementSubtitleUpdate.PostTransactionEnabled -> postTransactionEnabled
      is CustomerManagementSubtitleUpdate.SaveCardEnabled -> saveCardEnabled
      is CustomerManagementSubtitleUpdate.SaveCardPostTransactionEnabled ->
        saveCardPostTransactionEnabled
    }
    state.value = update.enabled
  }

  fun setCartEnabledState(): Flow<Boolean> = cartEnabled

  fun postTransactionEnabledState(): Flow<Boolean> = postTransactionEnabled

  fun saveCardEnabledState(): Flow<Boolean> = saveCardEnabled

  fun saveCardEnabledPostTransactionState(): Flow<Boolean> = saveCardPostTransactionEnabled
}
