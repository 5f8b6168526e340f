package anvil.hint.multibinding.com.squareup.externalpayments.paywithsquarecash.state

import com.squareup.dagger.LoggedInScope
import com.squareup.externalpayments.paywithsquarecash.state.PushPaymentStatusPushNotificationManager
import kotlin.reflect.KClass

// Anvil multibinding hint: the contributed class and the scope it is bound in.
public val com_squareup_externalpayments_paywithsquarecash_state_PushPaymentStatusPushNotificationManager_reference: KClass<PushPaymentStatusPushNotificationManager> =
  PushPaymentStatusPushNotificationManager::class

/**
 * Anvil pairs this with the _reference property by name, so the manager joins the multibinding
 * only in the LoggedInScope component.
 */
public val com_squareup_externalpayments_paywithsquarecash_state_PushPaymentStatusPushNotificationManager_scope: KClass<LoggedInScope> =
  LoggedInScope::class
