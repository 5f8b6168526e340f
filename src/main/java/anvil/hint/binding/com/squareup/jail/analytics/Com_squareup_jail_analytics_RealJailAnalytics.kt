/*
 * Pairs RealJailAnalytics with ActivityScope, kept under the analytics subpackage of the hint
 * package.
 */
package anvil.hint.binding.com.squareup.jail.analytics

import com.squareup.dagger.ActivityScope
import com.squareup.jail.analytics.RealJailAnalytics

val com_squareup_jail_analytics_RealJailAnalytics_reference = RealJailAnalytics::class

val com_squareup_jail_analytics_RealJailAnalytics_scope = ActivityScope::class
