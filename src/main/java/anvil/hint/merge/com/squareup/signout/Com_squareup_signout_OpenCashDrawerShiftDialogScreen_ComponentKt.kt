/*
 * Links OpenCashDrawerShiftDialogScreen.Component to ActivityScope through two top-level KClass
 * values.
 */
@file:JvmName("Com_squareup_signout_OpenCashDrawerShiftDialogScreen_ComponentKt")

package anvil.hint.merge.com.squareup.signout

import com.squareup.dagger.ActivityScope
import com.squareup.signout.OpenCashDrawerShiftDialogScreen
import kotlin.reflect.KClass

/**
 * The property name spells out the class's package path with underscores, which keeps each hint
 * name distinct across packages.
 */
val com_squareup_signout_OpenCashDrawerShiftDialogScreen_Component_reference: KClass<OpenCashDrawerShiftDialogScreen.Component> = OpenCashDrawerShiftDialogScreen.Component::class

val com_squareup_signout_OpenCashDrawerShiftDialogScreen_Component_scope: KClass<ActivityScope> = ActivityScope::class
