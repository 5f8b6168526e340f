/*
 * Release help module; it only includes IposHelpAppletSettingsModule and adds no bindings of its
 * own.
 */
package com.squareup.invoices.help

import dagger.Module

@Module(includes = [IposHelpAppletSettingsModule::class])
abstract class IposReleaseHelpAppletSettingsModule
