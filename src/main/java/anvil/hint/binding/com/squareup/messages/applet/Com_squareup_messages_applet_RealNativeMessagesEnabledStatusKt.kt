/*
 * Pairs RealNativeMessagesEnabledStatus with ActivityScope through two public KClass constants
 * that share one name prefix.
 */
package anvil.hint.binding.com.squareup.messages.applet

import com.squareup.dagger.ActivityScope
import com.squareup.messages.applet.RealNativeMessagesEnabledStatus
import kotlin.reflect.KClass

public val com_squareup_messages_applet_RealNativeMessagesEnabledStatus_reference:
    KClass<RealNativeMessagesEnabledStatus> = RealNativeMessagesEnabledStatus::class

/**
 * Uses the same ActivityScope as the other three applet pairs in this package.
 */
public val com_squareup_messages_applet_RealNativeMessagesEnabledStatus_scope:
    KClass<ActivityScope> = ActivityScope::class
