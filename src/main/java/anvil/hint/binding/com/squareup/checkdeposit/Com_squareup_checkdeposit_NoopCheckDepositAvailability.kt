/*
 * Declares NoopCheckDepositAvailability with AppScope as KClass constants, an Anvil hint placing
 * this binding in the app-wide scope's component.
 */
package anvil.hint.binding.com.squareup.checkdeposit

import com.squareup.checkdeposit.NoopCheckDepositAvailability
import com.squareup.dagger.AppScope
import kotlin.reflect.KClass

/**
 * Matched by name prefix to the AppScope constant that follows.
 */
public val com_squareup_checkdeposit_NoopCheckDepositAvailability_reference: KClass<NoopCheckDepositAvailability> =
    com.squareup.checkdeposit.NoopCheckDepositAvailability::class

public val com_squareup_checkdeposit_NoopCheckDepositAvailability_scope: KClass<AppScope> =
    com.squareup.dagger.AppScope::class
