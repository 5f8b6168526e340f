/*
 * Pairs RealContractsServiceHelper with LoggedInScope, placing its class reference and the scope
 * class under one shared name prefix.
 */
package anvil.hint.binding.com.squareup.contracts.service

import com.squareup.contracts.service.RealContractsServiceHelper
import com.squareup.dagger.LoggedInScope
import kotlin.reflect.KClass

public val com_squareup_contracts_service_RealContractsServiceHelper_reference: KClass<RealContractsServiceHelper> = RealContractsServiceHelper::class

public val com_squareup_contracts_service_RealContractsServiceHelper_scope: KClass<LoggedInScope> = LoggedInScope::class
