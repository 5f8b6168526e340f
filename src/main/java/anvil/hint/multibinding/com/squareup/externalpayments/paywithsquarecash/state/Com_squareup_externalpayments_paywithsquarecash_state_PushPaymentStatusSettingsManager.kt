package anvil.hint.multibinding.com.squareup.externalpayments.paywithsquarecash.state

import com.squareup.dagger.LoggedInScope
import com.squareup.externalpayments.paywithsquarecash.state.PushPaymentStatusSettingsManager
import kotlin.reflect.KClass

// Anvil multibinding hint: the contributed class and the scope it is bound in.
internal val com_squareup_externalpayments_paywithsquarecash_state_PushPaymentStatusSettingsManager_reference: KClass<PushPaymentStatusSettingsManager> =
  PushPaymentStatusSettingsManager::class

/**
 * Renaming either property breaks the _reference/_scope pairing Anvil matches on, and the settings
 * manager then drops out of LoggedInScope.
 */
public val com_squareup_externalpayments_paywithsquarecash_state_PushPaymentStatusSettingsManager_scope: KClass<LoggedInScope> =
  LoggedInScope::class
