/*
 * Registers the view bindings for the invoice branding flow with the shared POS view builder.
 * These cover the main branding layout, the empty and uploaded logo layouts, the color selection
 * layout, and three dialogs. Each dialog binding unwraps the layer renderings it receives before
 * handing them to that dialog's factory. The class is bound as the InvoiceBrandingViewBuilder in
 * activity scope, which is the view factory type the workflow runner takes.
 */
package com.squareup.invoices.branding

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.invoices.branding.color.ColorSelectionErrorDialog
import com.squareup.invoices.branding.color.ColorSelectionLayoutRunner
import com.squareup.invoices.branding.logo.EmptyLogoLayoutRunner
import com.squareup.invoices.branding.logo.LogoErrorDialog
import com.squareup.invoices.branding.logo.LogoOptionsDialog
import com.squareup.invoices.branding.logo.UploadedLogoLayoutRunner
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import javax.inject.Inject

@ContributesBinding(ActivityScope::class, boundType = InvoiceBrandingViewBuilder::class)
class RealInvoiceBrandingViewBuilder @Inject constructor(
  invoiceBrandingViewBinding: InvoiceBrandingLayoutRunner.Binding,
  uploadedLogoViewBinding: UploadedLogoLayoutRunner.Binding,
  emptyLogoLayoutRunnerBinding: EmptyLogoLayoutRunner.Binding
) : BasePosViewBuilder(
    invoiceBrandingViewBinding,
    emptyLogoLayoutRunnerBinding,
    uploadedLogoViewBinding,

    bindDialog(LogoOptionsDialog::class) { screens ->
      LogoOptionsDialog.Factory(screens.map { it.unwrapLayerRendering })
    },
    bindDialog(LogoErrorDialog::class) { screens ->
      LogoErrorDialog.Factory(screens.map { it.unwrapLayerRendering })
    },
    ColorSelectionLayoutRunner,
    bindDialog(ColorSelectionErrorDialog::class) { screens ->
      ColorSelectionErrorDialog.Factory(screens.map { it.unwrapLayerRendering })
    }
),
    InvoiceBrandingViewBuilder
