package anvil.hint.binding.com.squareup.permissions

import com.squareup.dagger.ActivityScope
import com.squareup.permissions.RealDisableLockscreenTimeoutWorker
import kotlin.reflect.KClass

/** Anvil binding hint: the contributed class. */
public val com_squareup_permissions_RealDisableLockscreenTimeoutWorker_reference: KClass<RealDisableLockscreenTimeoutWorker> =
  RealDisableLockscreenTimeoutWorker::class

/** Anvil binding hint: the scope of the contributed class. */
public val com_squareup_permissions_RealDisableLockscreenTimeoutWorker_scope: KClass<ActivityScope> =
  ActivityScope::class
