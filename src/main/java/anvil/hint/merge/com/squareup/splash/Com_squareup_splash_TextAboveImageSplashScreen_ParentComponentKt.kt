/*
 * Pairs TextAboveImageSplashScreen.ParentComponent with LoggedOutScope as two top-level KClass
 * values.
 */
@file:JvmName("Com_squareup_splash_TextAboveImageSplashScreen_ParentComponentKt")

package anvil.hint.merge.com.squareup.splash

import com.squareup.loggedout.LoggedOutScope
import com.squareup.splash.TextAboveImageSplashScreen
import kotlin.reflect.KClass

val com_squareup_splash_TextAboveImageSplashScreen_ParentComponent_reference: KClass<TextAboveImageSplashScreen.ParentComponent> = TextAboveImageSplashScreen.ParentComponent::class

/**
 * This value carries the same prefix as the _reference value above, and that shared prefix is what
 * ties this scope to that class.
 */
val com_squareup_splash_TextAboveImageSplashScreen_ParentComponent_scope: KClass<LoggedOutScope> = LoggedOutScope::class
