package anvil.hint.binding.com.squareup.messages.ui.createcoupon

import com.squareup.dagger.ActivityScope
import com.squareup.messages.ui.createcoupon.RealCreateCouponWorkflow
import kotlin.reflect.KClass

// Anvil binding hint: the bound implementation and the scope it is contributed to.
public val `com_squareup_messages_ui_createcoupon_RealCreateCouponWorkflow_reference`: KClass<RealCreateCouponWorkflow> =
  RealCreateCouponWorkflow::class

/**
 * The scope decides which merged component receives RealCreateCouponWorkflow; components for other
 * scopes never see this binding.
 */
public val `com_squareup_messages_ui_createcoupon_RealCreateCouponWorkflow_scope`: KClass<ActivityScope> =
  ActivityScope::class
