/*
 * Holds a class reference for RealTaskQueuer and its LoggedInScope, so Anvil's generated component
 * for that scope can pick up the binding.
 */
package anvil.hint.binding.com.squareup.cashmanagementmanager

import com.squareup.cashmanagementmanager.RealTaskQueuer
import com.squareup.dagger.LoggedInScope
import kotlin.reflect.KClass

/**
 * Must stay paired with the LoggedInScope constant below; both share one name prefix.
 */
public val com_squareup_cashmanagementmanager_RealTaskQueuer_reference: KClass<RealTaskQueuer> =
    com.squareup.cashmanagementmanager.RealTaskQueuer::class

public val com_squareup_cashmanagementmanager_RealTaskQueuer_scope: KClass<LoggedInScope> =
    com.squareup.dagger.LoggedInScope::class
