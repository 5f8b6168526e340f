/*
 * Holds the binding hint for RealCreationDialogViewBuilder as class literals only, so nothing here
 * creates an instance of the builder.
 */
package anvil.hint.binding.com.squareup.features.invoices.widgets.bottomsheet

import com.squareup.dagger.ActivityScope
import com.squareup.features.invoices.widgets.bottomsheet.RealCreationDialogViewBuilder
import kotlin.reflect.KClass

/**
 * Names the builder class being bound.
 */
public val com_squareup_features_invoices_widgets_bottomsheet_RealCreationDialogViewBuilder_reference: KClass<RealCreationDialogViewBuilder> =
  RealCreationDialogViewBuilder::class

public val com_squareup_features_invoices_widgets_bottomsheet_RealCreationDialogViewBuilder_scope: KClass<ActivityScope> =
  ActivityScope::class
