/*
 * Gives EditSectionContainerViewFactory the same hint shape: one KClass names the class, and one
 * names ActivityScope as the scope it is bound in.
 */
package anvil.hint.binding.com.squareup.features.invoices.widgets

import com.squareup.dagger.ActivityScope
import com.squareup.features.invoices.widgets.EditSectionContainerViewFactory
import kotlin.reflect.KClass

public val com_squareup_features_invoices_widgets_EditSectionContainerViewFactory_reference: KClass<EditSectionContainerViewFactory> =
  EditSectionContainerViewFactory::class

/**
 * Scope half of the pair.
 */
public val com_squareup_features_invoices_widgets_EditSectionContainerViewFactory_scope: KClass<ActivityScope> =
  ActivityScope::class
