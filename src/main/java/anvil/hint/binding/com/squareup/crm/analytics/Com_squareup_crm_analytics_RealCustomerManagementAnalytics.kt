/*
 * Pairs RealCustomerManagementAnalytics with LoggedInScope through a public class reference and a
 * public scope value with a shared name prefix.
 */
package anvil.hint.binding.com.squareup.crm.analytics

import com.squareup.crm.analytics.RealCustomerManagementAnalytics
import com.squareup.dagger.LoggedInScope
import kotlin.reflect.KClass

public val com_squareup_crm_analytics_RealCustomerManagementAnalytics_reference: KClass<RealCustomerManagementAnalytics> = RealCustomerManagementAnalytics::class

public val com_squareup_crm_analytics_RealCustomerManagementAnalytics_scope: KClass<LoggedInScope> = LoggedInScope::class
