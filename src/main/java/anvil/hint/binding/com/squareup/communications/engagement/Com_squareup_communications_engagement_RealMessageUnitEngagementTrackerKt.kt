/*
 * Lists RealMessageUnitEngagementTracker as an Anvil binding hint; its scope property is
 * LoggedInScope, so the binding goes into that component rather than an ActivityScope one.
 */
package anvil.hint.binding.com.squareup.communications.engagement

import com.squareup.communications.engagement.RealMessageUnitEngagementTracker
import com.squareup.dagger.LoggedInScope
import kotlin.reflect.KClass

val com_squareup_communications_engagement_RealMessageUnitEngagementTracker_reference:
  KClass<RealMessageUnitEngagementTracker> = RealMessageUnitEngagementTracker::class

val com_squareup_communications_engagement_RealMessageUnitEngagementTracker_scope:
  KClass<LoggedInScope> = LoggedInScope::class
