/*
 * Records RealLoyaltyEnrollmentViewBuilder as a binding in ActivityScope, with its reference and
 * scope as public KClass constants.
 */
@file:JvmName("Com_squareup_loyalty_enrollment_RealLoyaltyEnrollmentViewBuilderKt")

package anvil.hint.binding.com.squareup.loyalty.enrollment

import com.squareup.dagger.ActivityScope
import com.squareup.loyalty.enrollment.RealLoyaltyEnrollmentViewBuilder
import kotlin.reflect.KClass

public val com_squareup_loyalty_enrollment_RealLoyaltyEnrollmentViewBuilder_reference: KClass<RealLoyaltyEnrollmentViewBuilder> =
    RealLoyaltyEnrollmentViewBuilder::class

/**
 * Named by the class's full name with dots turned to underscores, plus _scope.
 */
public val com_squareup_loyalty_enrollment_RealLoyaltyEnrollmentViewBuilder_scope: KClass<ActivityScope> = ActivityScope::class
