/*
 * Supplies the light Market theme's color table as one anonymous object implementing
 * MarketStyleDictionary.Colors, built once when the top-level property is initialized and
 * read-only afterward. Colors are Long literals packed as 0xAARRGGBB, with alpha in the top byte,
 * and a few Float members carry opacities between 0 and 1. The core palette and the per-component
 * tokens are each written as their own literal. A component that matches a core color therefore
 * holds a copy of the number, not a reference, and editing a core value leaves every component
 * unchanged. Callers only read properties; there is no mutable state and no required call order.
 */
package com.squareup.ui.market.designtokens.market

/**
 * Color tokens of the light Market theme, as ARGB values.
 */
@Suppress("ktlint:standard:property-naming", "ClassName")
val lightMarketStyleDictionaryColors: MarketStyleDictionary.Colors =
  object : MarketStyleDictionary.Colors {
    // To read the packing, split 0x0D000000 into alpha 0x0D and red, green and blue of 0x00. The
    // result is black at 13 of 255, about 5 percent coverage. Most neutral tokens in the table are
    // black at one of a few alpha bytes rather than an opaque grey, so on a tinted surface they
    // darken that surface instead of painting a fixed grey.
    override val accessoryBackgroundColor: Long = 0x0D000000
    // 0xE6 is 230 of 255, about 90 percent black, and 0x8C is 140 of 255, about 55 percent. These
    // are the same numbers as coreText10Color and coreText20Color further down, copied rather than
    // referenced.
    override val accessoryIconVariantColor: Long = 0xE6000000
    override val accessoryInitialsVariantColor: Long = 0x8C000000
    // 0x4D is 77 of 255, about 30 percent black. Disabled content across the table uses this
    // value, which also equals coreText30Color.
    override val accordionDisabledStateContentColor: Long = 0x4D000000
    // Because its top byte is 0xFF, 0xFF005AD9 is larger than Int.MAX_VALUE (0x7FFFFFFF), so the
    // literal can only be a Long. Declaring every color as Long, including values like 0x0D000000
    // that would fit an Int, keeps each one a non-negative 32-bit pattern, and toInt() gives the
    // same low 32 bits back when an Int color is needed. Focus, hover and pressed content here
    // share this coreBlueTextColor value; only the normal state uses 90 percent black.
    override val accordionFocusStateContentColor: Long = 0xFF005AD9
    // All three heading separator variants hold the same 5 percent black as coreDivider20Color,
    // but as separate literals, so restyling one heading level means editing only its own line.
    override val accordionHeading10VariantSeparatorColor: Long = 0x0D000000
    override val accordionHeading20VariantSeparatorColor: Long = 0x0D000000
    override val accordionHeading30VariantSeparatorColor: Long = 0x0D000000
    override val accordionHoverStateContentColor: Long = 0xFF005AD9
    override val accordionNormalStateContentColor: Long = 0xE6000000
    override val accordionPressedStateContentColor: Long = 0xFF005AD9
    // 0xFFFFFFFF is opaque white: an alpha of 255 of 255 lets nothing behind the card show
    // through, unlike the translucent neutrals.
    override val actionCardBackgroundColor: Long = 0xFFFFFFFF
    // 0x08000000 is 8 of 255, about 3 percent black, the same value as coreFill50Color and the
    // lowest non-zero alpha in the table. The hover and selected borders both use the opaque
    // coreBlueFillColor value.
    override val actionCardBorderDisabledStateColor: Long = 0x08000000
    override val actionCardBorderHoverStateColor: Long = 0xFF006AFF
    override val actionCardBorderSelectedStateColor: Long = 0xFF006AFF
    // Opacity tokens are Float fractions from 0 to 1 and are separate from the alpha byte of any
    // color. Here disabled content gets 0.4 and normal content 1.0.
    override val actionCardDisabledStateContentOpacity: Float = 0.4F
    override val actionCardFocusRingColor: Long = 0xFF006AFF
    override val actionCardNormalStateContentOpacity: Float = 1.0F
    // The separator keeps a 90 percent black color, and the next line holds a separate 0.3
    // opacity. The two are independent fields, so changing the alpha byte here does not change
    // bannerButtonSeparatorOpacity. The same split appears for textLinkGroupSeparatorColor and
    // textLinkGroupSeparatorOpacity.
    override val bannerButtonSeparatorColor: Long = 0xE6000000
    override val bannerButtonSeparatorOpacity: Float = 0.3F
    // Each banner variant has five tokens built the same way from its core hue: background from
    // the 40 tint, border from the 30 tint, button text from the Text color and icon from the Fill
    // color. For critical, 0xFFFFE5EA is coreCritical40Color, 0xFFFFCCD5 is coreCritical30Color,
    // 0xFFBF0020 is coreCriticalTextColor and 0xFFCC0023 is coreCriticalFillColor. Body text stays
    // 90 percent black in all four variants.
    override val bannerCriticalVariantBackgroundColor: Long = 0xFFFFE5EA
    override val bannerCriticalVariantBorderColor: Long = 0xFFFFCCD5
    override val bannerCriticalVariantButtonTextColor: Long = 0xFFBF0020
    override val bannerCriticalVariantIconColor: Long = 0xFFCC0023
    override val bannerCriticalVariantTextColor: Long = 0xE6000000
    // The info variant draws on the blue ramp. 0xFFE6F0FF and 0xFFCCE1FF are coreBlue40Color and
    // coreBlue30Color, and the button text and icon match coreBlueTextColor and coreBlueFillColor.
    override val bannerInfoVariantBackgroundColor: Long = 0xFFE6F0FF
    override val bannerInfoVariantBorderColor: Long = 0xFFCCE1FF
    override val bannerInfoVariantButtonTextColor: Long = 0xFF005AD9
    override val bannerInfoVariantIconColor: Long = 0xFF006AFF
    override val bannerInfoVariantTextColor: Long = 0xE6000000
    // Success uses the coreSuccess values, for example 0xFFE5FFEE from coreSuccess40Color as
    // background and 0xFF00B23B from coreSuccessFillColor as icon.
    override val bannerSuccessVariantBackgroundColor: Long = 0xFFE5FFEE
    override val bannerSuccessVariantBorderColor: Long = 0xFFCCFFDD
    override val bannerSuccessVariantButtonTextColor: Long = 0xFF007D2A
    override val bannerSuccessVariantIconColor: Long = 0xFF00B23B
    override val bannerSuccessVariantTextColor: Long = 0xE6000000
    // Warning uses the coreWarning values. Its button text, 0xFF945C25 from coreWarningTextColor,
    // is much darker than the 0xFFFF9F40 icon fill.
    override val bannerWarningVariantBackgroundColor: Long = 0xFFFFF2E6
    override val bannerWarningVariantBorderColor: Long = 0xFFFFE6CC
    override val bannerWarningVariantButtonTextColor: Long = 0xFF945C25
    override val bannerWarningVariantIconColor: Long = 0xFFFF9F40
    override val bannerWarningVariantTextColor: Long = 0xE6000000
    // Button tokens are keyed by variant, rank, state and part (background or label). The
    // destructive primary background darkens through the critical ramp: normal 0xFFCC0023
    // (coreCriticalFillColor), hover and focus 0xFFB2001E (coreCritical20Color), pressed
    // 0xFF99001A (coreCritical10Color). Its red channel goes 0xCC, 0xB2, then 0x99, while the
    // label stays opaque white. Disabled switches to the neutral 5 percent black background and a
    // 30 percent black label.
    override val buttonDestructiveVariantPrimaryRankDisabledStateBackgroundColor: Long =
      0x0D000000
    override val buttonDestructiveVariantPrimaryRankDisabledStateLabelColor: Long = 0x4D000000
    override val buttonDestructiveVariantPrimaryRankFocusStateBackgroundColor: Long = 0xFFB2001E
    override val buttonDestructiveVariantPrimaryRankFocusStateLabelColor: Long = 0xFFFFFFFF
    override val buttonDestructiveVariantPrimaryRankHoverStateBackgroundColor: Long = 0xFFB2001E
    override val buttonDestructiveVariantPrimaryRankHoverStateLabelColor: Long = 0xFFFFFFFF
    override val buttonDestructiveVariantPrimaryRankNormalStateBackgroundColor: Long = 0xFFCC0023
    override val buttonDestructiveVariantPrimaryRankNormalStateLabelColor: Long = 0xFFFFFFFF
    override val buttonDestructiveVariantPrimaryRankPressedStateBackgroundColor: Long = 0xFF99001A
    override val buttonDestructiveVariantPrimaryRankPressedStateLabelColor: Long = 0xFFFFFFFF
    override val buttonDestructiveVariantSecondaryRankDisabledStateBackgroundColor: Long =
      0x0D000000
    override val buttonDestructiveVariantSecondaryRankDisabledStateLabelColor: Long = 0x4D000000
    // The secondary destructive rank keeps the label at coreCriticalTextColor in every
    // non-disabled state and changes only the background. It is 5 percent black at rest, the
    // 0xFFFFE5EA critical tint on hover and focus, and the deeper 0xFFFFCCD5 tint when pressed.
    override val buttonDestructiveVariantSecondaryRankFocusStateBackgroundColor: Long = 0xFFFFE5EA
    override val buttonDestructiveVariantSecondaryRankFocusStateLabelColor: Long = 0xFFBF0020
    override val buttonDestructiveVariantSecondaryRankHoverStateBackgroundColor: Long = 0xFFFFE5EA
    override val buttonDestructiveVariantSecondaryRankHoverStateLabelColor: Long = 0xFFBF0020
    override val buttonDestructiveVariantSecondaryRankNormalStateBackgroundColor: Long = 0x0D000000
    override val buttonDestructiveVariantSecondaryRankNormalStateLabelColor: Long = 0xFFBF0020
    override val buttonDestructiveVariantSecondaryRankPressedStateBackgroundColor: Long = 0xFFFFCCD5
    override val buttonDestructiveVariantSecondaryRankPressedStateLabelColor: Long = 0xFFBF0020
    // An alpha byte of 0x00 makes a color fully transparent whatever its RGB bytes are. The
    // tertiary button therefore paints no fill when disabled, focused or at rest, and only hover
    // and pressed lay down the same critical tints the secondary rank uses.
    override val buttonDestructiveVariantTertiaryRankDisabledStateBackgroundColor: Long = 0x00000000
    override val buttonDestructiveVariantTertiaryRankDisabledStateLabelColor: Long = 0x4D000000
    override val buttonDestructiveVariantTertiaryRankFocusStateBackgroundColor: Long = 0x00000000
    override val buttonDestructiveVariantTertiaryRankFocusStateLabelColor: Long = 0xFFBF0020
    override val buttonDestructiveVariantTertiaryRankHoverStateBackgroundColor: Long = 0xFFFFE5EA
    override val buttonDestructiveVariantTertiaryRankHoverStateLabelColor: Long = 0xFFBF0020
    override val buttonDestructiveVariantTertiaryRankNormalStateBackgroundColor: Long = 0x00000000
    override val buttonDestructiveVariantTertiaryRankNormalStateLabelColor: Long = 0xFFBF0020
    override val buttonDestructiveVariantTertiaryRankPressedStateBackgroundColor: Long = 0xFFFFCCD5
    override val buttonDestructiveVariantTertiaryRankPressedStateLabelColor: Long = 0xFFBF0020
    // Every focus ring token in the table is the same opaque 0xFF006AFF, each written as its own
    // literal. That covers this one, the action card, checkbox, both choice buttons, radio, row
    // and coreFocusRingColor.
    override val buttonFocusRingColor: Long = 0xFF006AFF
    override val buttonNormalVariantPrimaryRankDisabledStateBackgroundColor: Long = 0x0D000000
    override val buttonNormalVariantPrimaryRankDisabledStateLabelColor: Long = 0x4D000000
    // The normal primary button follows the blue ramp instead. Rest and focus are 0xFF006AFF
    // (coreBlueFillColor), hover is 0xFF005FE5 (coreBlue20Color) and pressed is 0xFF0055CC
    // (coreBlue10Color). Blue drops 0xFF, 0xE5, 0xCC and green drops 0x6A, 0x5F, 0x55, so each
    // step is darker.
    override val buttonNormalVariantPrimaryRankFocusStateBackgroundColor: Long = 0xFF006AFF
    override val buttonNormalVariantPrimaryRankFocusStateLabelColor: Long = 0xFFFFFFFF
    override val buttonNormalVariantPrimaryRankHoverStateBackgroundColor: Long = 0xFF005FE5
    override val buttonNormalVariantPrimaryRankHoverStateLabelColor: Long = 0xFFFFFFFF
    override val buttonNormalVariantPrimaryRankNormalStateBackgroundColor: Long = 0xFF006AFF
    override val buttonNormalVariantPrimaryRankNormalStateLabelColor: Long = 0xFFFFFFFF
    override val buttonNormalVariantPrimaryRankPressedStateBackgroundColor: Long = 0xFF0055CC
    override val buttonNormalVariantPrimaryRankPressedStateLabelColor: Long = 0xFFFFFFFF
    // The secondary rank mirrors the destructive secondary pattern with blue values. The
    // background is 5 percent black at rest, coreBlue40Color on hover and focus and
    // coreBlue30Color when pressed, and the label stays at coreBlueTextColor outside the disabled
    // state.
    override val buttonNormalVariantSecondaryRankDisabledStateBackgroundColor: Long = 0x0D000000
    override val buttonNormalVariantSecondaryRankDisabledStateLabelColor: Long = 0x4D000000
    override val buttonNormalVariantSecondaryRankFocusStateBackgroundColor: Long = 0xFFE6F0FF
    override val buttonNormalVariantSecondaryRankFocusStateLabelColor: Long = 0xFF005AD9
    override val buttonNormalVariantSecondaryRankHoverStateBackgroundColor: Long = 0xFFE6F0FF
    override val buttonNormalVariantSecondaryRankHoverStateLabelColor: Long = 0xFF005AD9
    override val buttonNormalVariantSecondaryRankNormalStateBackgroundColor: Long = 0x0D000000
    override val buttonNormalVariantSecondaryRankNormalStateLabelColor: Long = 0xFF005AD9
    override val buttonNormalVariantSecondaryRankPressedStateBackgroundColor: Long = 0xFFCCE1FF
    override val buttonNormalVariantSecondaryRankPressedStateLabelColor: Long = 0xFF005AD9
    // As with the destructive tertiary, the transparent 0x00000000 background gives disabled,
    // focused and resting tertiary buttons no fill. The label color is the only per-state
    // difference in those three states.
    override val buttonNormalVariantTertiaryRankDisabledStateBackgroundColor: Long = 0x00000000
    override val buttonNormalVariantTertiaryRankDisabledStateLabelColor: Long = 0x4D000000
    override val buttonNormalVariantTertiaryRankFocusStateBackgroundColor: Long = 0x00000000
    override val buttonNormalVariantTertiaryRankFocusStateLabelColor: Long = 0xFF005AD9
    override val buttonNormalVariantTertiaryRankHoverStateBackgroundColor: Long = 0xFFE6F0FF
    override val buttonNormalVariantTertiaryRankHoverStateLabelColor: Long = 0xFF005AD9
    override val buttonNormalVariantTertiaryRankNormalStateBackgroundColor: Long = 0x00000000
    override val buttonNormalVariantTertiaryRankNormalStateLabelColor: Long = 0xFF005AD9
    override val buttonNormalVariantTertiaryRankPressedStateBackgroundColor: Long = 0xFFCCE1FF
    override val buttonNormalVariantTertiaryRankPressedStateLabelColor: Long = 0xFF005AD9
    // Checkbox tokens are keyed by interaction state, validity (normal or invalid), value
    // (checked, indeterminate, unchecked) and part (background, icon, border). A disabled checked
    // box has a 15 percent black fill (alpha 0x26, 38 of 255), an opaque white icon and a
    // transparent border. For the disabled state, only normal validity appears.
    override val checkboxDisabledStateNormalValidityCheckedValueBackgroundColor: Long = 0x26000000
    override val checkboxDisabledStateNormalValidityCheckedValueIconColor: Long = 0xFFFFFFFF
    override val checkboxDisabledStateNormalValidityCheckedValueBorderColor: Long = 0x00000000
    override val checkboxDisabledStateNormalValidityIndeterminateValueBackgroundColor: Long =
      0x0D000000
    // The disabled indeterminate mark is 15 percent black, sitting on the same 5 percent black
    // fill and border that a disabled unchecked box uses.
    override val checkboxDisabledStateNormalValidityIndeterminateValueIconColor: Long = 0x26000000
    override val checkboxDisabledStateNormalValidityIndeterminateValueBorderColor: Long = 0x0D000000
    override val checkboxDisabledStateNormalValidityUncheckedValueBackgroundColor: Long = 0x0D000000
    override val checkboxDisabledStateNormalValidityUncheckedValueBorderColor: Long = 0x0D000000
    override val checkboxFocusRingColor: Long = 0xFF006AFF
    // Invalid checked boxes take their fill from the critical ramp: 0xFFCC0023 at rest, 0xFFB2001E
    // on focus and hover, and 0xFF99001A when pressed, the same three steps as the destructive
    // primary button. The normal-validity checked boxes use the blue ramp the same way, with
    // 0xFF006AFF, 0xFF005FE5 and 0xFF0055CC.
    override val checkboxFocusStateInvalidValidityCheckedValueBackgroundColor: Long = 0xFFB2001E
    override val checkboxFocusStateInvalidValidityCheckedValueIconColor: Long = 0xFFFFFFFF
    override val checkboxFocusStateInvalidValidityCheckedValueBorderColor: Long = 0x00000000
    override val checkboxFocusStateInvalidValidityIndeterminateValueBackgroundColor: Long = 0x00000000
    override val checkboxFocusStateInvalidValidityIndeterminateValueBorderColor: Long = 0xFFB2001E
    // Unchecked boxes have a transparent background in every enabled state, so their border is the
    // only part that carries the state and validity color.
    override val checkboxFocusStateInvalidValidityUncheckedValueBackgroundColor: Long = 0x00000000
    override val checkboxFocusStateInvalidValidityUncheckedValueBorderColor: Long = 0xFFB2001E
    override val checkboxFocusStateNormalValidityCheckedValueBackgroundColor: Long = 0xFF005FE5
    override val checkboxFocusStateNormalValidityCheckedValueIconColor: Long = 0xFFFFFFFF
    // Checked boxes keep a transparent border in every state, disabled included, and the solid
    // fill stands in its place.
    override val checkboxFocusStateNormalValidityCheckedValueBorderColor: Long = 0x00000000
    override val checkboxFocusStateNormalValidityIndeterminateValueBackgroundColor: Long = 0x00000000
    override val checkboxFocusStateNormalValidityIndeterminateValueIconColor: Long = 0xFF006AFF
    override val checkboxFocusStateNormalValidityIndeterminateValueBorderColor: Long = 0xFF006AFF
    override val checkboxFocusStateNormalValidityUncheckedValueBackgroundColor: Long = 0x00000000
    override val checkboxFocusStateNormalValidityUncheckedValueBorderColor: Long = 0xFF006AFF
    override val checkboxHoverStateInvalidValidityCheckedValueBackgroundColor: Long = 0xFFB2001E
    override val checkboxHoverStateInvalidValidityCheckedValueIconColor: Long = 0xFFFFFFFF
    override val checkboxHoverStateInvalidValidityCheckedValueBorderColor: Long = 0x00000000
    override val checkboxHoverStateInvalidValidityIndeterminateValueBackgroundColor: Long = 0x00000000
    override val checkboxHoverStateInvalidValidityIndeterminateValueIconColor: Long = 0xFFB2001E
    override val checkboxHoverStateInvalidValidityIndeterminateValueBorderColor: Long = 0xFFB2001E
    override val checkboxHoverStateInvalidValidityUncheckedValueBackgroundColor: Long = 0x00000000
    override val checkboxHoverStateInvalidValidityUncheckedValueBorderColor: Long = 0xFFB2001E
    override val checkboxHoverStateNormalValidityCheckedValueBackgroundColor: Long = 0xFF005FE5
    override val checkboxHoverStateNormalValidityCheckedValueIconColor: Long = 0xFFFFFFFF
    override val checkboxHoverStateNormalValidityCheckedValueBorderColor: Long = 0x00000000
    override val checkboxHoverStateNormalValidityIndeterminateValueBackgroundColor: Long = 0x00000000
    override val checkboxHoverStateNormalValidityIndeterminateValueIconColor: Long = 0xFF006AFF
    override val checkboxHoverStateNormalValidityIndeterminateValueBorderColor: Long = 0xFF006AFF
    override val checkboxHoverStateNormalValidityUncheckedValueBackgroundColor: Long = 0x00000000
    override val checkboxHoverStateNormalValidityUncheckedValueBorderColor: Long = 0xFF006AFF
    override val checkboxNormalStateInvalidValidityCheckedValueBackgroundColor: Long = 0xFFCC0023
    override val checkboxNormalStateInvalidValidityCheckedValueIconColor: Long = 0xFFFFFFFF
    override val checkboxNormalStateInvalidValidityCheckedValueBorderColor: Long = 0x00000000
    override val checkboxNormalStateInvalidValidityIndeterminateValueBackgroundColor: Long =
      0x00000000
    override val checkboxNormalStateInvalidValidityIndeterminateValueIconColor: Long = 0xFFCC0023
    override val checkboxNormalStateInvalidValidityIndeterminateValueBorderColor: Long = 0xFFCC0023
    override val checkboxNormalStateInvalidValidityUncheckedValueBackgroundColor: Long = 0x00000000
    override val checkboxNormalStateInvalidValidityUncheckedValueBorderColor: Long = 0xFFCC0023
    override val checkboxNormalStateNormalValidityCheckedValueBackgroundColor: Long = 0xFF006AFF
    override val checkboxNormalStateNormalValidityCheckedValueIconColor: Long = 0xFFFFFFFF
    override val checkboxNormalStateNormalValidityCheckedValueBorderColor: Long = 0x00000000
    override val checkboxNormalStateNormalValidityIndeterminateValueBackgroundColor: Long = 0x00000000
    override val checkboxNormalStateNormalValidityIndeterminateValueIconColor: Long = 0xFF006AFF
    // At rest with normal validity, the indeterminate and unchecked borders drop to 30 percent
    // black (0x4D000000), while focus, hover and pressed switch them to blue. The indeterminate
    // icon stays 0xFF006AFF at rest.
    override val checkboxNormalStateNormalValidityIndeterminateValueBorderColor: Long = 0x4D000000
    override val checkboxNormalStateNormalValidityUncheckedValueBackgroundColor: Long = 0x00000000
    override val checkboxNormalStateNormalValidityUncheckedValueBorderColor: Long = 0x4D000000
    override val checkboxPressedStateInvalidValidityCheckedValueBackgroundColor: Long = 0xFF99001A
    override val checkboxPressedStateInvalidValidityCheckedValueIconColor: Long = 0xFFFFFFFF
    override val checkboxPressedStateInvalidValidityCheckedValueBorderColor: Long = 0x00000000
    override val checkboxPressedStateInvalidValidityIndeterminateValueBackgroundColor: Long =
      0x00000000
    override val checkboxPressedStateInvalidValidityIndeterminateValueIconColor: Long = 0xFF99001A
    override val checkboxPressedStateInvalidValidityIndeterminateValueBorderColor: Long = 0xFF99001A
    override val checkboxPressedStateInvalidValidityUncheckedValueBackgroundColor: Long = 0x00000000
    override val checkboxPressedStateInvalidValidityUncheckedValueBorderColor: Long = 0xFF99001A
    override val checkboxPressedStateNormalValidityCheckedValueBackgroundColor: Long = 0xFF0055CC
    override val checkboxPressedStateNormalValidityCheckedValueIconColor: Long = 0xFFFFFFFF
    override val checkboxPressedStateNormalValidityCheckedValueBorderColor: Long = 0x00000000
    override val checkboxPressedStateNormalValidityIndeterminateValueBackgroundColor: Long =
      0x00000000
    override val checkboxPressedStateNormalValidityIndeterminateValueIconColor: Long = 0xFF0055CC
    override val checkboxPressedStateNormalValidityIndeterminateValueBorderColor: Long = 0xFF0055CC
    override val checkboxPressedStateNormalValidityUncheckedValueBackgroundColor: Long = 0x00000000
    override val checkboxPressedStateNormalValidityUncheckedValueBorderColor: Long = 0xFF0055CC
    override val choiceButtonFocusRingColor: Long = 0xFF006AFF
    // A selected choice button inverts the neutral scheme: a 90 percent black background with a
    // 0xF2FFFFFF label. That label is white at 242 of 255, about 95 percent, the same value as
    // coreTextInverseColor. Pressing lightens the fill to 30 percent and disabling lightens it to
    // 15 percent, while the label value never changes.
    override val choiceButtonSelectedValueDisabledStateBackgroundColor: Long = 0x26000000
    override val choiceButtonSelectedValueDisabledStateLabelColor: Long = 0xF2FFFFFF
    override val choiceButtonSelectedValueHoverStateBackgroundColor: Long = 0xE6000000
    override val choiceButtonSelectedValueHoverStateLabelColor: Long = 0xF2FFFFFF
    override val choiceButtonSelectedValueNormalStateBackgroundColor: Long = 0xE6000000
    override val choiceButtonSelectedValueNormalStateLabelColor: Long = 0xF2FFFFFF
    override val choiceButtonSelectedValuePressedStateBackgroundColor: Long = 0x4D000000
    override val choiceButtonSelectedValuePressedStateLabelColor: Long = 0xF2FFFFFF
    // Unselected choice buttons use the shared neutral ramp. The background is 5 percent black at
    // rest and when disabled, coreBlue40Color on hover and coreBlue30Color when pressed. The label
    // is 90 percent black and falls to 30 percent only when disabled.
    override val choiceButtonUnselectedValueDisabledStateBackgroundColor: Long = 0x0D000000
    override val choiceButtonUnselectedValueDisabledStateLabelColor: Long = 0x4D000000
    override val choiceButtonUnselectedValueHoverStateBackgroundColor: Long = 0xFFE6F0FF
    override val choiceButtonUnselectedValueHoverStateLabelColor: Long = 0xE6000000
    override val choiceButtonUnselectedValueNormalStateBackgroundColor: Long = 0x0D000000
    override val choiceButtonUnselectedValueNormalStateLabelColor: Long = 0xE6000000
    override val choiceButtonUnselectedValuePressedStateBackgroundColor: Long = 0xFFCCE1FF
    override val choiceButtonUnselectedValuePressedStateLabelColor: Long = 0xE6000000
    // Each choiceIconButton token equals the choiceButton token with the same value and state,
    // with Icon in place of Label. A change meant for both kinds of choice button must therefore
    // be made in both blocks.
    override val choiceIconButtonFocusRingColor: Long = 0xFF006AFF
    override val choiceIconButtonSelectedValueDisabledStateBackgroundColor: Long = 0x26000000
    override val choiceIconButtonSelectedValueDisabledStateIconColor: Long = 0xF2FFFFFF
    override val choiceIconButtonSelectedValueHoverStateBackgroundColor: Long = 0xE6000000
    override val choiceIconButtonSelectedValueHoverStateIconColor: Long = 0xF2FFFFFF
    override val choiceIconButtonSelectedValueNormalStateBackgroundColor: Long = 0xE6000000
    override val choiceIconButtonSelectedValueNormalStateIconColor: Long = 0xF2FFFFFF
    override val choiceIconButtonSelectedValuePressedStateBackgroundColor: Long = 0x4D000000
    override val choiceIconButtonSelectedValuePressedStateIconColor: Long = 0xF2FFFFFF
    override val choiceIconButtonUnselectedValueDisabledStateBackgroundColor: Long = 0x0D000000
    override val choiceIconButtonUnselectedValueDisabledStateIconColor: Long = 0x4D000000
    override val choiceIconButtonUnselectedValueHoverStateBackgroundColor: Long = 0xFFE6F0FF
    override val choiceIconButtonUnselectedValueHoverStateIconColor: Long = 0xE6000000
    override val choiceIconButtonUnselectedValueNormalStateBackgroundColor: Long = 0x0D000000
    override val choiceIconButtonUnselectedValueNormalStateIconColor: Long = 0xE6000000
    override val choiceIconButtonUnselectedValuePressedStateBackgroundColor: Long = 0xFFCCE1FF
    override val choiceIconButtonUnselectedValuePressedStateIconColor: Long = 0xE6000000
    // Content cards are opaque white with a 15 percent black border, the same 0x26000000 that
    // emptyStateBorderColor uses.
    override val contentCardBackgroundColor: Long = 0xFFFFFFFF
    override val contentCardBorderColor: Long = 0x26000000
    // Each core hue comes as six tokens: 10 and 20 darker than Fill, 30 and 40 as pale tints, and
    // Text. For blue, 10, 20 and Fill are 0xFF0055CC, 0xFF005FE5 and 0xFF006AFF; 30 and 40 are
    // 0xFFCCE1FF and 0xFFE6F0FF; text is 0xFF005AD9. The component tokens above reuse these
    // numbers by value.
    override val coreBlue10Color: Long = 0xFF0055CC
    override val coreBlue20Color: Long = 0xFF005FE5
    override val coreBlue30Color: Long = 0xFFCCE1FF
    override val coreBlue40Color: Long = 0xFFE6F0FF
    override val coreBlueFillColor: Long = 0xFF006AFF
    override val coreBlueTextColor: Long = 0xFF005AD9
    // Brown's Fill and Text are the same 0xFF664A2E. Burgundy (0xFF990838) and Purple (0xFF8716D9)
    // are paired the same way, while Taupe's Fill and Text differ.
    override val coreBrown10Color: Long = 0xFF332517
    override val coreBrown20Color: Long = 0xFF4D3722
    // Brown's 30 and 40 tints, 0xFFFFE6CC and 0xFFFFF2E6, are also the 30 and 40 values of Gold,
    // Taupe and Warning, so all four hues share the same pale tints.
    override val coreBrown30Color: Long = 0xFFFFE6CC
    override val coreBrown40Color: Long = 0xFFFFF2E6
    override val coreBrownFillColor: Long = 0xFF664A2E
    override val coreBrownTextColor: Long = 0xFF664A2E
    override val coreBurgundy10Color: Long = 0xFF660525
    override val coreBurgundy20Color: Long = 0xFF80062F
    override val coreBurgundy30Color: Long = 0xFFFFCCDD
    override val coreBurgundy40Color: Long = 0xFFFFE6EE
    override val coreBurgundyFillColor: Long = 0xFF990838
    override val coreBurgundyTextColor: Long = 0xFF990838
    // Every coreCritical value equals the coreRed value of the same step, from 0xFF99001A through
    // 0xFFBF0020. Both sets are separate literals, so keeping them in step after an edit means
    // changing both.
    override val coreCritical10Color: Long = 0xFF99001A
    override val coreCritical20Color: Long = 0xFFB2001E
    override val coreCritical30Color: Long = 0xFFFFCCD5
    override val coreCritical40Color: Long = 0xFFFFE5EA
    override val coreCriticalFillColor: Long = 0xFFCC0023
    override val coreCriticalTextColor: Long = 0xFFBF0020
    // The two divider steps are 30 percent and 5 percent black. dividerFillColor and
    // headerDividerColor use the 5 percent value, and stickySectionHeaderSeparatorColor uses the
    // 30 percent one.
    override val coreDivider10Color: Long = 0x4D000000
    override val coreDivider20Color: Long = 0x0D000000
    // The coreEmphasis values equal the coreBlue values step for step, again as independent
    // literals.
    override val coreEmphasis10Color: Long = 0xFF0055CC
    override val coreEmphasis20Color: Long = 0xFF005FE5
    override val coreEmphasis30Color: Long = 0xFFCCE1FF
    override val coreEmphasis40Color: Long = 0xFFE6F0FF
    override val coreEmphasisFillColor: Long = 0xFF006AFF
    override val coreEmphasisTextColor: Long = 0xFF005AD9
    // The fill ladder is black at falling alpha: 10 at 0xE6 (about 90 percent), 20 at 0x4D (30),
    // 30 at 0x26 (15), 40 at 0x0D (5) and 50 at 0x08 (3). Over opaque white, 0x4D000000 gives each
    // channel 255 × (1 − 77/255) = 178, which is 0xFFB2B2B2. The same token over a blue tint
    // darkens the tint instead.
    override val coreFill10Color: Long = 0xE6000000
    override val coreFill20Color: Long = 0x4D000000
    override val coreFill30Color: Long = 0x26000000
    override val coreFill40Color: Long = 0x0D000000
    override val coreFill50Color: Long = 0x08000000
    // coreFillBlackColor is the 90 percent black of coreFill10Color, not opaque, while
    // coreFillWhiteColor two lines down is fully opaque white.
    override val coreFillBlackColor: Long = 0xE6000000
    override val coreFillInverseColor: Long = 0x0D000000
    override val coreFillWhiteColor: Long = 0xFFFFFFFF
    // The plain focus color and the focus ring hold the same opaque 0xFF006AFF, which is also
    // coreBlueFillColor.
    override val coreFocusColor: Long = 0xFF006AFF
    override val coreFocusRingColor: Long = 0xFF006AFF
    // Forest's text color 0xFF007D2A is the same as coreGreenTextColor and coreSuccessTextColor,
    // even though the rest of its ramp differs.
    override val coreForest10Color: Long = 0xFF0F4D19
    override val coreForest20Color: Long = 0xFF146622
    override val coreForest30Color: Long = 0xFFCCFFD5
    override val coreForest40Color: Long = 0xFFE6FFEA
    override val coreForestFillColor: Long = 0xFF19802A
    override val coreForestTextColor: Long = 0xFF007D2A
    override val coreGold10Color: Long = 0xFFCC8033
    override val coreGold20Color: Long = 0xFFE68F39
    override val coreGold30Color: Long = 0xFFFFE6CC
    override val coreGold40Color: Long = 0xFFFFF2E6
    override val coreGoldFillColor: Long = 0xFFFF9F40
    override val coreGoldTextColor: Long = 0xFF945C25
    // coreGreen and coreSuccess hold identical values step for step, and coreGold and coreWarning
    // further down do the same.
    override val coreGreen10Color: Long = 0xFF00802A
    override val coreGreen20Color: Long = 0xFF009933
    override val coreGreen30Color: Long = 0xFFCCFFDD
    override val coreGreen40Color: Long = 0xFFE5FFEE
    override val coreGreenFillColor: Long = 0xFF00B23B
    override val coreGreenTextColor: Long = 0xFF007D2A
    override val coreOrange10Color: Long = 0xFFBF4830
    override val coreOrange20Color: Long = 0xFFDB5237
    override val coreOrange30Color: Long = 0xFFFFD5CC
    override val coreOrange40Color: Long = 0xFFFFEAE6
    override val coreOrangeFillColor: Long = 0xFFF25B3D
    override val coreOrangeTextColor: Long = 0xFFA83F2A
    override val corePink10Color: Long = 0xFFA62987
    override val corePink20Color: Long = 0xFFBF309B
    override val corePink30Color: Long = 0xFFFFCCF2
    override val corePink40Color: Long = 0xFFFFE6F9
    override val corePinkFillColor: Long = 0xFFD936B0
    override val corePinkTextColor: Long = 0xFFA82A88
    override val corePurple10Color: Long = 0xFF6811A6
    override val corePurple20Color: Long = 0xFF7813BF
    override val corePurple30Color: Long = 0xFFEACCFF
    override val corePurple40Color: Long = 0xFFF4E6FF
    override val corePurpleFillColor: Long = 0xFF8716D9
    override val corePurpleTextColor: Long = 0xFF8716D9
    override val coreRed10Color: Long = 0xFF99001A
    override val coreRed20Color: Long = 0xFFB2001E
    override val coreRed30Color: Long = 0xFFFFCCD5
    override val coreRed40Color: Long = 0xFFFFE5EA
    override val coreRedFillColor: Long = 0xFFCC0023
    override val coreRedTextColor: Long = 0xFFBF0020
    override val coreSky10Color: Long = 0xFF1F75CC
    override val coreSky20Color: Long = 0xFF2284E6
    override val coreSky30Color: Long = 0xFFCCE6FF
    override val coreSky40Color: Long = 0xFFE6F2FF
    override val coreSkyFillColor: Long = 0xFF2693FF
    override val coreSkyTextColor: Long = 0xFF0F65BA
    override val coreSuccess10Color: Long = 0xFF00802A
    override val coreSuccess20Color: Long = 0xFF009933
    override val coreSuccess30Color: Long = 0xFFCCFFDD
    override val coreSuccess40Color: Long = 0xFFE5FFEE
    override val coreSuccessFillColor: Long = 0xFF00B23B
    override val coreSuccessTextColor: Long = 0xFF007D2A
    // All four surface steps are opaque white in this theme. coreSurface5Color comes after
    // coreSurface30Color because the names sort as text, and since every initializer is a
    // constant, declaration order has no effect on any value.
    override val coreSurface10Color: Long = 0xFFFFFFFF
    override val coreSurface20Color: Long = 0xFFFFFFFF
    override val coreSurface30Color: Long = 0xFFFFFFFF
    override val coreSurface5Color: Long = 0xFFFFFFFF
    // The inverse surface is opaque 0xFF1A1A1A, close to black. The overlay is black at 0xCC, 204
    // of 255, exactly 80 percent, so whatever lies beneath still shows faintly through it.
    override val coreSurfaceInverseColor: Long = 0xFF1A1A1A
    override val coreSurfaceOverlayColor: Long = 0xCC000000
    override val coreTaupe10Color: Long = 0xFF735639
    override val coreTaupe20Color: Long = 0xFF8C6946
    override val coreTaupe30Color: Long = 0xFFFFE6CC
    override val coreTaupe40Color: Long = 0xFFFFF2E6
    override val coreTaupeFillColor: Long = 0xFFA67C53
    override val coreTaupeTextColor: Long = 0xFF826141
    override val coreTeal10Color: Long = 0xFF0D8C6D
    override val coreTeal20Color: Long = 0xFF10A680
    override val coreTeal30Color: Long = 0xFFCCFFF2
    override val coreTeal40Color: Long = 0xFFE6FFF9
    override val coreTealFillColor: Long = 0xFF12BF94
    override val coreTealTextColor: Long = 0xFF0C785D
    // Text steps are 90, 55 and 30 percent black, and coreTextBlackColor repeats the 90 percent
    // value. coreTextInverseColor is white at 0xF2 (about 95 percent) and coreTextWhiteColor is
    // opaque white.
    override val coreText10Color: Long = 0xE6000000
    override val coreText20Color: Long = 0x8C000000
    override val coreText30Color: Long = 0x4D000000
    override val coreTextBlackColor: Long = 0xE6000000
    override val coreTextInverseColor: Long = 0xF2FFFFFF
    override val coreTextWhiteColor: Long = 0xFFFFFFFF
    override val coreWarning10Color: Long = 0xFFCC8033
    override val coreWarning20Color: Long = 0xFFE68F39
    override val coreWarning30Color: Long = 0xFFFFE6CC
    override val coreWarning40Color: Long = 0xFFFFF2E6
    override val coreWarningFillColor: Long = 0xFFFF9F40
    override val coreWarningTextColor: Long = 0xFF945C25
    // Yellow's text color 0xFF876500 is much darker than its 0xFFFFBF00 fill, unlike Brown,
    // Burgundy and Purple, whose text and fill match.
    override val coreYellow10Color: Long = 0xFFCC9900
    override val coreYellow20Color: Long = 0xFFE5AC00
    override val coreYellow30Color: Long = 0xFFFFF2CC
    override val coreYellow40Color: Long = 0xFFFFF9E5
    override val coreYellowFillColor: Long = 0xFFFFBF00
    override val coreYellowTextColor: Long = 0xFF876500
    // dividerFillColor is the 5 percent black of coreDivider20Color.
    override val dividerFillColor: Long = 0x0D000000
    // Every dropdownButton token equals the buttonNormalVariant token of the same rank, state and
    // part, so the two blocks have to be edited together to stay matched.
    override val dropdownButtonNormalVariantPrimaryRankDisabledStateBackgroundColor: Long =
      0x0D000000
    override val dropdownButtonNormalVariantPrimaryRankDisabledStateLabelColor: Long = 0x4D000000
    override val dropdownButtonNormalVariantPrimaryRankFocusStateBackgroundColor: Long = 0xFF006AFF
    override val dropdownButtonNormalVariantPrimaryRankFocusStateLabelColor: Long = 0xFFFFFFFF
    override val dropdownButtonNormalVariantPrimaryRankHoverStateBackgroundColor: Long = 0xFF005FE5
    override val dropdownButtonNormalVariantPrimaryRankHoverStateLabelColor: Long = 0xFFFFFFFF
    override val dropdownButtonNormalVariantPrimaryRankNormalStateBackgroundColor: Long = 0xFF006AFF
    override val dropdownButtonNormalVariantPrimaryRankNormalStateLabelColor: Long = 0xFFFFFFFF
    override val dropdownButtonNormalVariantPrimaryRankPressedStateBackgroundColor: Long = 0xFF0055CC
    override val dropdownButtonNormalVariantPrimaryRankPressedStateLabelColor: Long = 0xFFFFFFFF
    override val dropdownButtonNormalVariantSecondaryRankDisabledStateBackgroundColor: Long =
      0x0D000000
    override val dropdownButtonNormalVariantSecondaryRankDisabledStateLabelColor: Long = 0x4D000000
    override val dropdownButtonNormalVariantSecondaryRankFocusStateBackgroundColor: Long = 0xFFE6F0FF
    override val dropdownButtonNormalVariantSecondaryRankFocusStateLabelColor: Long = 0xFF005AD9
    override val dropdownButtonNormalVariantSecondaryRankHoverStateBackgroundColor: Long = 0xFFE6F0FF
    override val dropdownButtonNormalVariantSecondaryRankHoverStateLabelColor: Long = 0xFF005AD9
    override val dropdownButtonNormalVariantSecondaryRankNormalStateBackgroundColor: Long = 0x0D000000
    override val dropdownButtonNormalVariantSecondaryRankNormalStateLabelColor: Long = 0xFF005AD9
    override val dropdownButtonNormalVariantSecondaryRankPressedStateBackgroundColor: Long = 0xFFCCE1FF
    override val dropdownButtonNormalVariantSecondaryRankPressedStateLabelColor: Long = 0xFF005AD9
    override val dropdownButtonNormalVariantTertiaryRankDisabledStateBackgroundColor: Long = 0x00000000
    override val dropdownButtonNormalVariantTertiaryRankDisabledStateLabelColor: Long = 0x4D000000
    override val dropdownButtonNormalVariantTertiaryRankFocusStateBackgroundColor: Long = 0x00000000
    override val dropdownButtonNormalVariantTertiaryRankFocusStateLabelColor: Long = 0xFF005AD9
    override val dropdownButtonNormalVariantTertiaryRankHoverStateBackgroundColor: Long = 0xFFE6F0FF
    override val dropdownButtonNormalVariantTertiaryRankHoverStateLabelColor: Long = 0xFF005AD9
    override val dropdownButtonNormalVariantTertiaryRankNormalStateBackgroundColor: Long = 0x00000000
    override val dropdownButtonNormalVariantTertiaryRankNormalStateLabelColor: Long = 0xFF005AD9
    override val dropdownButtonNormalVariantTertiaryRankPressedStateBackgroundColor: Long = 0xFFCCE1FF
    override val dropdownButtonNormalVariantTertiaryRankPressedStateLabelColor: Long = 0xFF005AD9
    // The dropdown icon button tokens equal the unranked iconButton tokens state for state. The
    // background is 5 percent black at rest and when disabled, with blue tints on hover, focus and
    // press. The icon is 90 percent black and falls to 30 percent only when disabled.
    override val dropdownIconButtonDisabledStateBackgroundColor: Long = 0x0D000000
    override val dropdownIconButtonDisabledStateIconColor: Long = 0x4D000000
    override val dropdownIconButtonFocusStateBackgroundColor: Long = 0xFFE6F0FF
    override val dropdownIconButtonFocusStateIconColor: Long = 0xE6000000
    override val dropdownIconButtonHoverStateBackgroundColor: Long = 0xFFE6F0FF
    override val dropdownIconButtonHoverStateIconColor: Long = 0xE6000000
    override val dropdownIconButtonNormalStateBackgroundColor: Long = 0x0D000000
    override val dropdownIconButtonNormalStateIconColor: Long = 0xE6000000
    override val dropdownIconButtonPressedStateBackgroundColor: Long = 0xFFCCE1FF
    override val dropdownIconButtonPressedStateIconColor: Long = 0xE6000000
    // Empty states share the content card's white background and 15 percent border, and both the
    // heading and the paragraph are 90 percent black.
    override val emptyStateBackgroundColor: Long = 0xFFFFFFFF
    override val emptyStateBorderColor: Long = 0x26000000
    override val emptyStateHeadingColor: Long = 0xE6000000
    override val emptyStateParagraphColor: Long = 0xE6000000
    // The field action text uses the fill blue 0xFF006AFF, while text links and blue labels
    // elsewhere use the darker text blue 0xFF005AD9.
    override val fieldActionTextColor: Long = 0xFF006AFF
    // Disabled fields keep a 5 percent black fill and border and drop the input and both label
    // phases to 30 percent black. The enabled states keep the background opaque white.
    override val fieldDisabledStateBackgroundColor: Long = 0x0D000000
    override val fieldDisabledStateBorderColor: Long = 0x0D000000
    override val fieldDisabledStateEmptyPhaseLabelColor: Long = 0x4D000000
    override val fieldDisabledStateFloatPhaseLabelColor: Long = 0x4D000000
    override val fieldDisabledStateInputColor: Long = 0x4D000000
    override val fieldErrorMessageTextColor: Long = 0xFFBF0020
    override val fieldFocusStateBackgroundColor: Long = 0xFFFFFFFF
    override val fieldFocusStateFloatPhaseLabelColor: Long = 0xE6000000
    override val fieldFocusStateInputColor: Long = 0xE6000000
    override val fieldFocusStateInvalidValidityBorderColor: Long = 0xFF006AFF
    override val fieldFocusStateNormalValidityBorderColor: Long = 0xFF006AFF
    override val fieldHelperTextTextColor: Long = 0x8C000000
    override val fieldHoverStateBackgroundColor: Long = 0xFFFFFFFF
    override val fieldHoverStateEmptyPhaseLabelColor: Long = 0x8C000000
    override val fieldHoverStateFloatPhaseLabelColor: Long = 0xE6000000
    override val fieldHoverStateInputColor: Long = 0xE6000000
    override val fieldHoverStateInvalidValidityBorderColor: Long = 0xFF006AFF
    override val fieldHoverStateNormalValidityBorderColor: Long = 0xFF006AFF
    override val fieldNormalStateBackgroundColor: Long = 0xFFFFFFFF
    // At rest the label is 55 percent black in the empty phase and 90 percent in the float phase,
    // so it darkens once it floats. Hover uses the same pair.
    override val fieldNormalStateEmptyPhaseLabelColor: Long = 0x8C000000
    override val fieldNormalStateFloatPhaseLabelColor: Long = 0xE6000000
    override val fieldNormalStateInputColor: Long = 0xE6000000
    // With invalid validity the resting border becomes the opaque critical fill 0xFFCC0023,
    // compared with a 15 percent black border for normal validity.
    override val fieldNormalStateInvalidValidityBorderColor: Long = 0xFFCC0023
    override val fieldNormalStateNormalValidityBorderColor: Long = 0x26000000
    // Field placeholders are 30 percent black, whereas textareaPlaceholderColor further down is 15
    // percent.
    override val fieldPlaceholderTextColor: Long = 0x4D000000
    override val headerDividerColor: Long = 0x0D000000
    override val headerMainTextTextColor: Long = 0xE6000000
    override val headerSubTextTextColor: Long = 0x8C000000
    // The unranked icon button tokens hold the same values as the secondary-rank tokens below,
    // state for state.
    override val iconButtonDisabledStateBackgroundColor: Long = 0x0D000000
    override val iconButtonDisabledStateIconColor: Long = 0x4D000000
    override val iconButtonFocusStateBackgroundColor: Long = 0xFFE6F0FF
    override val iconButtonFocusStateIconColor: Long = 0xE6000000
    override val iconButtonHoverStateBackgroundColor: Long = 0xFFE6F0FF
    override val iconButtonHoverStateIconColor: Long = 0xE6000000
    override val iconButtonNormalStateBackgroundColor: Long = 0x0D000000
    override val iconButtonNormalStateIconColor: Long = 0xE6000000
    override val iconButtonPressedStateBackgroundColor: Long = 0xFFCCE1FF
    override val iconButtonPressedStateIconColor: Long = 0xE6000000
    // Primary-rank icon buttons use the blue ramp with white icons: 0xFF006AFF at rest, 0xFF005FE5
    // for both hover and focus, and 0xFF0055CC when pressed.
    override val iconButtonPrimaryRankDisabledStateBackgroundColor: Long = 0x0D000000
    override val iconButtonPrimaryRankDisabledStateIconColor: Long = 0x4D000000
    override val iconButtonPrimaryRankFocusStateBackgroundColor: Long = 0xFF005FE5
    override val iconButtonPrimaryRankFocusStateIconColor: Long = 0xFFFFFFFF
    override val iconButtonPrimaryRankHoverStateBackgroundColor: Long = 0xFF005FE5
    override val iconButtonPrimaryRankHoverStateIconColor: Long = 0xFFFFFFFF
    override val iconButtonPrimaryRankNormalStateBackgroundColor: Long = 0xFF006AFF
    override val iconButtonPrimaryRankNormalStateIconColor: Long = 0xFFFFFFFF
    override val iconButtonPrimaryRankPressedStateBackgroundColor: Long = 0xFF0055CC
    override val iconButtonPrimaryRankPressedStateIconColor: Long = 0xFFFFFFFF
    override val iconButtonSecondaryRankDisabledStateBackgroundColor: Long = 0x0D000000
    override val iconButtonSecondaryRankDisabledStateIconColor: Long = 0x4D000000
    override val iconButtonSecondaryRankFocusStateBackgroundColor: Long = 0xFFE6F0FF
    override val iconButtonSecondaryRankFocusStateIconColor: Long = 0xE6000000
    override val iconButtonSecondaryRankHoverStateBackgroundColor: Long = 0xFFE6F0FF
    override val iconButtonSecondaryRankHoverStateIconColor: Long = 0xE6000000
    override val iconButtonSecondaryRankNormalStateBackgroundColor: Long = 0x0D000000
    override val iconButtonSecondaryRankNormalStateIconColor: Long = 0xE6000000
    override val iconButtonSecondaryRankPressedStateBackgroundColor: Long = 0xFFCCE1FF
    override val iconButtonSecondaryRankPressedStateIconColor: Long = 0xE6000000
    override val inlineSectionHeaderHeadingColor: Long = 0xE6000000
    override val inlineSectionHeaderParagraphColor: Long = 0xE6000000
    override val inlineSectionHeaderTextLinkColor: Long = 0xFF005AD9
    // The inline section header link uses the same opacity steps as textLink further down: 1.0 at
    // rest, 0.6 on hover and press, 0.3 when disabled. They apply to the 0xFF005AD9 link color.
    override val inlineSectionHeaderTextLinkDisabledStateOpacity: Float = 0.3F
    override val inlineSectionHeaderTextLinkHoverStateOpacity: Float = 0.6F
    override val inlineSectionHeaderTextLinkNormalStateOpacity: Float = 1.0F
    override val inlineSectionHeaderTextLinkPressedStateOpacity: Float = 0.6F
    // Every modal surface is opaque white, and the sheet handle on top of it is 15 percent black.
    override val modalDialogBackgroundColor: Long = 0xFFFFFFFF
    override val modalFullBackgroundColor: Long = 0xFFFFFFFF
    override val modalPartialBackgroundColor: Long = 0xFFFFFFFF
    override val modalPopoverBackgroundColor: Long = 0xFFFFFFFF
    override val modalSheetBackgroundColor: Long = 0xFFFFFFFF
    override val modalSheetHandleBackgroundColor: Long = 0x26000000
    // Page indicator dots are 55 percent black, and the selected dot is the opaque fill blue.
    override val pageIndicatorDotColor: Long = 0x8C000000
    override val pageIndicatorSelectedColor: Long = 0xFF006AFF
    // Colored pills take their hue's 40 tint as background, its Fill as icon and its Text as text;
    // critical, for example, uses 0xFFFFE5EA, 0xFFCC0023 and 0xFFBF0020. The normal pill uses
    // black at 5, 30 and 55 percent instead.
    override val pillCriticalVariantBackgroundColor: Long = 0xFFFFE5EA
    override val pillCriticalVariantIconColor: Long = 0xFFCC0023
    override val pillCriticalVariantTextColor: Long = 0xFFBF0020
    override val pillEmphasisVariantBackgroundColor: Long = 0xFFE6F0FF
    override val pillEmphasisVariantIconColor: Long = 0xFF006AFF
    override val pillEmphasisVariantTextColor: Long = 0xFF005AD9
    override val pillNormalVariantBackgroundColor: Long = 0x0D000000
    override val pillNormalVariantIconColor: Long = 0x4D000000
    override val pillNormalVariantTextColor: Long = 0x8C000000
    override val pillSuccessVariantBackgroundColor: Long = 0xFFE5FFEE
    override val pillSuccessVariantIconColor: Long = 0xFF00B23B
    override val pillSuccessVariantTextColor: Long = 0xFF007D2A
    override val pillWarningVariantBackgroundColor: Long = 0xFFFFF2E6
    override val pillWarningVariantIconColor: Long = 0xFFFF9F40
    override val pillWarningVariantTextColor: Long = 0xFF945C25
    // Quantity input text is 90 percent black, and its placeholder is 30 percent, the same as
    // fieldPlaceholderTextColor.
    override val quantityInputFieldValueTextColor: Long = 0xE6000000
    override val quantityInputFieldValueTextPlaceholderColor: Long = 0x4D000000
    // Radio tokens follow the checkbox layout, with Selected and Unselected in place of Checked
    // and Unchecked and no indeterminate value. Every radio value equals the checkbox value at the
    // same state, validity, value and part.
    override val radioDisabledStateNormalValiditySelectedValueBackgroundColor: Long = 0x26000000
    override val radioDisabledStateNormalValiditySelectedValueIconColor: Long = 0xFFFFFFFF
    override val radioDisabledStateNormalValiditySelectedValueBorderColor: Long = 0x00000000
    override val radioDisabledStateNormalValidityUnselectedValueBackgroundColor: Long = 0x0D000000
    override val radioDisabledStateNormalValidityUnselectedValueBorderColor: Long = 0x0D000000
    override val radioFocusRingColor: Long = 0xFF006AFF
    override val radioFocusStateInvalidValiditySelectedValueBackgroundColor: Long = 0xFFB2001E
    override val radioFocusStateInvalidValiditySelectedValueIconColor: Long = 0xFFFFFFFF
    override val radioFocusStateInvalidValiditySelectedValueBorderColor: Long = 0x00000000
    override val radioFocusStateInvalidValidityUnselectedValueBackgroundColor: Long = 0x00000000
    override val radioFocusStateInvalidValidityUnselectedValueBorderColor: Long = 0xFFB2001E
    override val radioFocusStateNormalValiditySelectedValueBackgroundColor: Long = 0xFF005FE5
    override val radioFocusStateNormalValiditySelectedValueIconColor: Long = 0xFFFFFFFF
    override val radioFocusStateNormalValiditySelectedValueBorderColor: Long = 0x00000000
    override val radioFocusStateNormalValidityUnselectedValueBackgroundColor: Long = 0x00000000
    override val radioFocusStateNormalValidityUnselectedValueBorderColor: Long = 0xFF006AFF
    override val radioHoverStateInvalidValiditySelectedValueBackgroundColor: Long = 0xFFB2001E
    override val radioHoverStateInvalidValiditySelectedValueIconColor: Long = 0xFFFFFFFF
    override val radioHoverStateInvalidValiditySelectedValueBorderColor: Long = 0x00000000
    override val radioHoverStateInvalidValidityUnselectedValueBackgroundColor: Long = 0x00000000
    override val radioHoverStateInvalidValidityUnselectedValueBorderColor: Long = 0xFFB2001E
    override val radioHoverStateNormalValiditySelectedValueBackgroundColor: Long = 0xFF005FE5
    override val radioHoverStateNormalValiditySelectedValueIconColor: Long = 0xFFFFFFFF
    override val radioHoverStateNormalValiditySelectedValueBorderColor: Long = 0x00000000
    override val radioHoverStateNormalValidityUnselectedValueBackgroundColor: Long = 0x00000000
    override val radioHoverStateNormalValidityUnselectedValueBorderColor: Long = 0xFF006AFF
    override val radioNormalStateInvalidValiditySelectedValueBackgroundColor: Long = 0xFFCC0023
    override val radioNormalStateInvalidValiditySelectedValueIconColor: Long = 0xFFFFFFFF
    override val radioNormalStateInvalidValiditySelectedValueBorderColor: Long = 0x00000000
    override val radioNormalStateInvalidValidityUnselectedValueBackgroundColor: Long = 0x00000000
    override val radioNormalStateInvalidValidityUnselectedValueBorderColor: Long = 0xFFCC0023
    override val radioNormalStateNormalValiditySelectedValueBackgroundColor: Long = 0xFF006AFF
    override val radioNormalStateNormalValiditySelectedValueIconColor: Long = 0xFFFFFFFF
    override val radioNormalStateNormalValiditySelectedValueBorderColor: Long = 0x00000000
    override val radioNormalStateNormalValidityUnselectedValueBackgroundColor: Long = 0x00000000
    override val radioNormalStateNormalValidityUnselectedValueBorderColor: Long = 0x4D000000
    override val radioPressedStateInvalidValiditySelectedValueBackgroundColor: Long = 0xFF99001A
    override val radioPressedStateInvalidValiditySelectedValueIconColor: Long = 0xFFFFFFFF
    override val radioPressedStateInvalidValiditySelectedValueBorderColor: Long = 0x00000000
    override val radioPressedStateInvalidValidityUnselectedValueBackgroundColor: Long = 0x00000000
    override val radioPressedStateInvalidValidityUnselectedValueBorderColor: Long = 0xFF99001A
    override val radioPressedStateNormalValiditySelectedValueBackgroundColor: Long = 0xFF0055CC
    override val radioPressedStateNormalValiditySelectedValueIconColor: Long = 0xFFFFFFFF
    override val radioPressedStateNormalValiditySelectedValueBorderColor: Long = 0x00000000
    override val radioPressedStateNormalValidityUnselectedValueBackgroundColor: Long = 0x00000000
    override val radioPressedStateNormalValidityUnselectedValueBorderColor: Long = 0xFF0055CC
    // Disabled rows drop text, subtext and both side texts to 30 percent black and the drill to 15
    // percent. Images are dimmed by a Float opacity of 0.2 rather than by a color.
    override val rowDisabledStateDrillColor: Long = 0x26000000
    override val rowDisabledStateImageOpacity: Float = 0.2F
    override val rowDisabledStateSeparatorColor: Long = 0x0D000000
    override val rowDisabledStateSideTextPrimaryColor: Long = 0x4D000000
    override val rowDisabledStateSideTextSecondaryColor: Long = 0x4D000000
    override val rowDisabledStateSubtextColor: Long = 0x4D000000
    override val rowDisabledStateTextColor: Long = 0x4D000000
    override val rowFocusRingColor: Long = 0xFF006AFF
    // Focus, hover and selected rows take the coreBlue40Color tint, and pressed rows take
    // coreBlue30Color. In all four the separator is transparent, so only resting and disabled rows
    // draw the 5 percent line.
    override val rowFocusStateBackgroundColor: Long = 0xFFE6F0FF
    override val rowFocusStateDrillColor: Long = 0x4D000000
    override val rowFocusStateSeparatorColor: Long = 0x00000000
    override val rowFocusStateSideTextPrimaryColor: Long = 0xE6000000
    override val rowFocusStateSideTextSecondaryColor: Long = 0x8C000000
    override val rowFocusStateSubtextColor: Long = 0x8C000000
    override val rowFocusStateTextColor: Long = 0xE6000000
    override val rowHoverStateBackgroundColor: Long = 0xFFE6F0FF
    override val rowHoverStateDrillColor: Long = 0x4D000000
    override val rowHoverStateSeparatorColor: Long = 0x00000000
    override val rowHoverStateSideTextPrimaryColor: Long = 0xE6000000
    override val rowHoverStateSideTextSecondaryColor: Long = 0x8C000000
    override val rowHoverStateSubtextColor: Long = 0x8C000000
    override val rowHoverStateTextColor: Long = 0xE6000000
    // A resting row has a transparent background, so the surface that holds the rows shows
    // through.
    override val rowNormalStateBackgroundColor: Long = 0x00000000
    override val rowNormalStateDrillColor: Long = 0x4D000000
    override val rowNormalStateSeparatorColor: Long = 0x0D000000
    override val rowNormalStateSideTextPrimaryColor: Long = 0xE6000000
    override val rowNormalStateSideTextSecondaryColor: Long = 0x8C000000
    override val rowNormalStateSubtextColor: Long = 0x8C000000
    override val rowNormalStateTextColor: Long = 0xE6000000
    override val rowPressedStateBackgroundColor: Long = 0xFFCCE1FF
    override val rowPressedStateDrillColor: Long = 0x4D000000
    override val rowPressedStateSeparatorColor: Long = 0x00000000
    override val rowPressedStateSideTextPrimaryColor: Long = 0xE6000000
    override val rowPressedStateSideTextSecondaryColor: Long = 0x8C000000
    override val rowPressedStateSubtextColor: Long = 0x8C000000
    override val rowPressedStateTextColor: Long = 0xE6000000
    override val rowSelectedStateBackgroundColor: Long = 0xFFE6F0FF
    override val rowSelectedStateDrillColor: Long = 0x4D000000
    override val rowSelectedStateSeparatorColor: Long = 0x00000000
    // Selected rows switch text, subtext and both side texts to the 0xFF005AD9 text blue. The
    // drill stays at the 30 percent black used by every enabled row state.
    override val rowSelectedStateSideTextPrimaryColor: Long = 0xFF005AD9
    override val rowSelectedStateSideTextSecondaryColor: Long = 0xFF005AD9
    override val rowSelectedStateSubtextColor: Long = 0xFF005AD9
    override val rowSelectedStateTextColor: Long = 0xFF005AD9
    // The segmented control track is 5 percent black in both the normal and disabled states.
    // Options are transparent at rest and when disabled, tinted blue on hover and press, and
    // opaque white when selected, so the selected option stands out against the grey track.
    override val segmentedControlBackgroundDisabledStateColor: Long = 0x0D000000
    override val segmentedControlBackgroundNormalStateColor: Long = 0x0D000000
    override val segmentedControlOptionBackgroundDisabledStateColor: Long = 0x00000000
    override val segmentedControlOptionBackgroundHoverStateColor: Long = 0xFFE6F0FF
    override val segmentedControlOptionBackgroundNormalStateColor: Long = 0x00000000
    override val segmentedControlOptionBackgroundPressedStateColor: Long = 0xFFCCE1FF
    override val segmentedControlOptionBackgroundSelectedStateColor: Long = 0xFFFFFFFF
    // Option labels are 90 percent black in every state except disabled, which drops them to 30
    // percent.
    override val segmentedControlOptionLabelDisabledStateColor: Long = 0x4D000000
    override val segmentedControlOptionLabelHoverStateColor: Long = 0xE6000000
    override val segmentedControlOptionLabelNormalStateColor: Long = 0xE6000000
    override val segmentedControlOptionLabelPressedStateColor: Long = 0xE6000000
    override val segmentedControlOptionLabelSelectedStateColor: Long = 0xE6000000
    override val selectCaretColor: Long = 0x4D000000
    // Sticky section headers are opaque white, so nothing drawn beneath them shows through. Their
    // separator is 30 percent black, heavier than the 5 percent headerDividerColor.
    override val stickySectionHeaderBackgroundColor: Long = 0xFFFFFFFF
    override val stickySectionHeaderSeparatorColor: Long = 0x4D000000
    override val stickySectionHeaderTextColor: Long = 0xE6000000
    // Tags use the same neutral background ramp as icon buttons: 5 percent black at rest and when
    // disabled, coreBlue40Color on hover and focus, and coreBlue30Color when pressed. The remove
    // indicator is 30 percent black except when disabled, where it is 15 percent.
    override val tagDisabledStateBackgroundColor: Long = 0x0D000000
    override val tagDisabledStateIconColor: Long = 0xE6000000
    override val tagDisabledStateLabelColor: Long = 0x4D000000
    override val tagDisabledStateRemoveIndicatorColor: Long = 0x26000000
    override val tagFocusStateBackgroundColor: Long = 0xFFE6F0FF
    override val tagFocusStateIconColor: Long = 0xE6000000
    override val tagFocusStateLabelColor: Long = 0xE6000000
    override val tagFocusStateRemoveIndicatorColor: Long = 0x4D000000
    override val tagHoverStateBackgroundColor: Long = 0xFFE6F0FF
    override val tagHoverStateIconColor: Long = 0xE6000000
    override val tagHoverStateLabelColor: Long = 0xE6000000
    override val tagHoverStateRemoveIndicatorColor: Long = 0x4D000000
    override val tagNormalStateBackgroundColor: Long = 0x0D000000
    override val tagNormalStateIconColor: Long = 0xE6000000
    override val tagNormalStateLabelColor: Long = 0xE6000000
    override val tagNormalStateRemoveIndicatorColor: Long = 0x4D000000
    override val tagPressedStateBackgroundColor: Long = 0xFFCCE1FF
    override val tagPressedStateIconColor: Long = 0xE6000000
    override val tagPressedStateLabelColor: Long = 0xE6000000
    override val tagPressedStateRemoveIndicatorColor: Long = 0x4D000000
    // textLinkColor and textLinkNormalVariantColor hold the same 0xFF005AD9, and the destructive
    // variant uses coreCriticalTextColor, 0xFFBF0020.
    override val textLinkColor: Long = 0xFF005AD9
    override val textLinkDestructiveVariantColor: Long = 0xFFBF0020
    override val textLinkDisabledStateOpacity: Float = 0.3F
    override val textLinkGroupSeparatorColor: Long = 0xE6000000
    override val textLinkGroupSeparatorOpacity: Float = 0.3F
    override val textLinkHoverStateOpacity: Float = 0.6F
    override val textLinkNormalStateOpacity: Float = 1.0F
    override val textLinkNormalVariantColor: Long = 0xFF005AD9
    override val textLinkPressedStateOpacity: Float = 0.6F
    override val textareaPlaceholderColor: Long = 0x26000000
    // Toggles color three parts: border, thumb and track. When selected, the track and border
    // share one color and the thumb is white, with 0xFF006AFF at rest, 0xFF005FE5 on hover and
    // 0xFF0055CC when pressed. A disabled selected toggle uses a 15 percent black track, a white
    // thumb and no border.
    override val toggleDisabledStateSelectedValueBorderColor: Long = 0x00000000
    override val toggleDisabledStateSelectedValueThumbColor: Long = 0xFFFFFFFF
    override val toggleDisabledStateSelectedValueTrackColor: Long = 0x26000000
    override val toggleDisabledStateUnselectedValueBorderColor: Long = 0x0D000000
    override val toggleDisabledStateUnselectedValueThumbColor: Long = 0x26000000
    // A disabled unselected toggle has a 5 percent black track and border and a 15 percent black
    // thumb.
    override val toggleDisabledStateUnselectedValueTrackColor: Long = 0x0D000000
    override val toggleHoverStateSelectedValueBorderColor: Long = 0xFF005FE5
    override val toggleHoverStateSelectedValueThumbColor: Long = 0xFFFFFFFF
    override val toggleHoverStateSelectedValueTrackColor: Long = 0xFF005FE5
    override val toggleHoverStateUnselectedValueBorderColor: Long = 0xFF006AFF
    override val toggleHoverStateUnselectedValueThumbColor: Long = 0xFF006AFF
    // Unselected toggles keep a transparent track in every enabled state, and their border and
    // thumb share one color. That color is 30 percent black at rest, 0xFF006AFF on hover and
    // 0xFF0055CC when pressed.
    override val toggleHoverStateUnselectedValueTrackColor: Long = 0x00000000
    override val toggleNormalStateSelectedValueBorderColor: Long = 0xFF006AFF
    override val toggleNormalStateSelectedValueThumbColor: Long = 0xFFFFFFFF
    override val toggleNormalStateSelectedValueTrackColor: Long = 0xFF006AFF
    override val toggleNormalStateUnselectedValueBorderColor: Long = 0x4D000000
    override val toggleNormalStateUnselectedValueThumbColor: Long = 0x4D000000
    override val toggleNormalStateUnselectedValueTrackColor: Long = 0x00000000
    override val togglePressedStateSelectedValueBorderColor: Long = 0xFF0055CC
    override val togglePressedStateSelectedValueThumbColor: Long = 0xFFFFFFFF
    override val togglePressedStateSelectedValueTrackColor: Long = 0xFF0055CC
    override val togglePressedStateUnselectedValueBorderColor: Long = 0xFF0055CC
    override val togglePressedStateUnselectedValueThumbColor: Long = 0xFF0055CC
    override val togglePressedStateUnselectedValueTrackColor: Long = 0x00000000
  }
