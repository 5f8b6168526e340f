/*
 * Collects the view bindings for the card customization screens and dialogs into one
 * BasePosViewBuilder. The binding module hands that builder out wherever a
 * CardCustomizationViewBuilder is injected.
 */
package com.squareup.balance.squarecard.customization

import com.squareup.balance.squarecard.customization.container.CardCustomizationContainerLayoutRunner
import com.squareup.balance.squarecard.customization.fetchfonts.FetchFontsLayoutRunner
import com.squareup.balance.squarecard.customization.font.DisplayFontSelectorLayoutRunner
import com.squareup.balance.squarecard.customization.font.updatename.UpdateNameDialogFactory
import com.squareup.balance.squarecard.customization.preview.CardCustomizationPreviewLayoutRunner
import com.squareup.balance.squarecard.customization.previous.PreviousCardSignatureLayoutRunner
import com.squareup.balance.squarecard.customization.signature.DrawSignatureLayoutRunner
import com.squareup.balance.squarecard.customization.stamps.CardCustomizationStampsPickerDialogFactory
import com.squareup.workflow.pos.BasePosViewBuilder
import javax.inject.Inject

/**
 * The stamps picker and the draw-signature runner take factories from the injection graph, so they
 * are wrapped in Binding objects built from those factories. The remaining entries are passed as
 * objects, such as the container runner's companion, which is itself a LayoutBinding.
 */
class RealCardCustomizationViewBuilder @Inject constructor(
  cardCustomizationStampsPickerDialogFactory: CardCustomizationStampsPickerDialogFactory.Factory,
  drawSignatureLayoutRunnerFactory: DrawSignatureLayoutRunner.Factory
) : BasePosViewBuilder(
    CardCustomizationStampsPickerDialogFactory.Binding(
        cardCustomizationStampsPickerDialogFactory
    ),
    DisplayFontSelectorLayoutRunner,
    CardCustomizationContainerLayoutRunner,
    CardCustomizationPreviewLayoutRunner,
    DrawSignatureLayoutRunner.Binding(drawSignatureLayoutRunnerFactory),
    UpdateNameDialogFactory,
    PreviousCardSignatureLayoutRunner,
    FetchFontsLayoutRunner
), CardCustomizationViewBuilder
