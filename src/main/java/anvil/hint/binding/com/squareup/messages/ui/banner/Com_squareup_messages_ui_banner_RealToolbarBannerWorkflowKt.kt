/*
 * Pairs RealToolbarBannerWorkflow with ActivityScope as two public top-level class-reference
 * constants.
 */
package anvil.hint.binding.com.squareup.messages.ui.banner

import com.squareup.dagger.ActivityScope
import com.squareup.messages.ui.banner.RealToolbarBannerWorkflow
import kotlin.reflect.KClass

public val com_squareup_messages_ui_banner_RealToolbarBannerWorkflow_reference: KClass<RealToolbarBannerWorkflow> =
  RealToolbarBannerWorkflow::class

/**
 * The scope constant carries the same prefix as the workflow reference above it.
 */
public val com_squareup_messages_ui_banner_RealToolbarBannerWorkflow_scope: KClass<ActivityScope> =
  ActivityScope::class
