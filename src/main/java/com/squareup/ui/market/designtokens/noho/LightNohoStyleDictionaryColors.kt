/*
 * Supplies one fixed set of values for the MarketStyleDictionary.Colors interface: each Color
 * property is a packed hexadecimal color held in a Long, and each Opacity property is a Float
 * between 0.2f and 1f. The set is a single anonymous object bound to a top-level val, so it is
 * created once when the file-level class holding it is initialized and is then only read. No
 * property computes anything or refers to another property; each just returns its own constant.
 * Component entries reuse the literals of the core palette entries, for example
 * buttonNormalVariantPrimaryRankNormalStateBackgroundColor and coreBlueFillColor both hold
 * 0xFF006AFFL, but every value is written out separately. Editing a core value therefore changes
 * no component entry that happens to share it.
 */
package com.squareup.ui.market.designtokens.noho

import com.squareup.ui.market.designtokens.market.MarketStyleDictionary

/**
 * The object expression has no state beyond its overridden vals, and each val has a constant
 * initializer, so repeated reads of one property always return the same value; the val is typed as
 * the interface, so readers see only MarketStyleDictionary.Colors members.
 */
val lightNohoStyleDictionaryColors: MarketStyleDictionary.Colors = object : MarketStyleDictionary.Colors {
  // Accessory entries reuse neutral core literals rather than tinted ones: the background matches
  // coreFill40Color (0x0D000000L), the icon matches coreText10Color (0xE6000000L) and the initials
  // match coreText20Color (0x8C000000L).
  override val accessoryBackgroundColor: Long = 0x0D000000L
  override val accessoryIconVariantColor: Long = 0xE6000000L
  override val accessoryInitialsVariantColor: Long = 0x8C000000L
  // Accordion content uses one literal, 0xFF005AD9L (the coreBlueTextColor value), for focus,
  // hover and pressed alike, so color alone does not separate those three states; only normal
  // (0xE6000000L) and disabled (0x4D000000L, the coreText30Color value) differ.
  override val accordionDisabledStateContentColor: Long = 0x4D000000L
  // Literals whose top byte is 0x80 or more, such as 0xFF005AD9L (4278213337), exceed
  // Int.MAX_VALUE, so they fit without wrapping only because these properties are typed Long.
  override val accordionFocusStateContentColor: Long = 0xFF005AD9L
  // The three heading-level separators share 0x0D000000L, but because none refers to another,
  // changing one level's separator means editing only that line.
  override val accordionHeading10VariantSeparatorColor: Long = 0x0D000000L
  override val accordionHeading20VariantSeparatorColor: Long = 0x0D000000L
  override val accordionHeading30VariantSeparatorColor: Long = 0x0D000000L
  override val accordionHoverStateContentColor: Long = 0xFF005AD9L
  override val accordionNormalStateContentColor: Long = 0xE6000000L
  override val accordionPressedStateContentColor: Long = 0xFF005AD9L
  // Action card hover, selected and focus-ring entries all hold 0xFF006AFFL, the coreBlueFillColor
  // literal, while the disabled border uses the last fill step, 0x08000000L, equal to
  // coreFill50Color.
  override val actionCardBackgroundColor: Long = 0xFFFFFFFFL
  override val actionCardBorderDisabledStateColor: Long = 0x08000000L
  override val actionCardBorderHoverStateColor: Long = 0xFF006AFFL
  override val actionCardBorderSelectedStateColor: Long = 0xFF006AFFL
  // Opacity entries are Float fractions kept apart from the color Longs; for the action card the
  // disabled content value is 0.4f against 1f for normal, and nothing in this object multiplies
  // them into a color.
  override val actionCardDisabledStateContentOpacity: Float = 0.4f
  override val actionCardFocusRingColor: Long = 0xFF006AFFL
  override val actionCardNormalStateContentOpacity: Float = 1f
  // The banner button separator pairs a color, 0xE6000000L, with a separate 0.3f opacity entry;
  // both are stored unchanged, and the opacity is not folded into the color literal.
  override val bannerButtonSeparatorColor: Long = 0xE6000000L
  override val bannerButtonSeparatorOpacity: Float = 0.3f
  // Each banner variant follows one mapping onto its core ramp: background takes step 40, border
  // step 30, button text the Text entry and icon the Fill entry. For critical that gives
  // 0xFFFFE5EAL (coreCritical40Color), 0xFFFFCCD5L (coreCritical30Color), 0xFFBF0020L
  // (coreCriticalTextColor) and 0xFFCC0023L (coreCriticalFillColor).
  override val bannerCriticalVariantBackgroundColor: Long = 0xFFFFE5EAL
  override val bannerCriticalVariantBorderColor: Long = 0xFFFFCCD5L
  override val bannerCriticalVariantButtonTextColor: Long = 0xFFBF0020L
  override val bannerCriticalVariantIconColor: Long = 0xFFCC0023L
  // Banner body text is 0xE6000000L in every variant, so only the button text, icon, border and
  // background carry the variant's ramp.
  override val bannerCriticalVariantTextColor: Long = 0xE6000000L
  // Info maps onto the blue ramp in the same pattern: 0xFFE6F0FFL is coreBlue40Color, 0xFFCCE1FFL
  // is coreBlue30Color, 0xFF005AD9L is coreBlueTextColor and 0xFF006AFFL is coreBlueFillColor.
  override val bannerInfoVariantBackgroundColor: Long = 0xFFE6F0FFL
  override val bannerInfoVariantBorderColor: Long = 0xFFCCE1FFL
  override val bannerInfoVariantButtonTextColor: Long = 0xFF005AD9L
  override val bannerInfoVariantIconColor: Long = 0xFF006AFFL
  override val bannerInfoVariantTextColor: Long = 0xE6000000L
  // Success uses the coreSuccess 40, 30, Text and Fill literals, which are also the coreGreen
  // values.
  override val bannerSuccessVariantBackgroundColor: Long = 0xFFE5FFEEL
  override val bannerSuccessVariantBorderColor: Long = 0xFFCCFFDDL
  override val bannerSuccessVariantButtonTextColor: Long = 0xFF007D2AL
  override val bannerSuccessVariantIconColor: Long = 0xFF00B23BL
  override val bannerSuccessVariantTextColor: Long = 0xE6000000L
  // Warning uses the coreWarning 40, 30, Text and Fill literals; the 40 and 30 values, 0xFFFFF2E6L
  // and 0xFFFFE6CCL, also appear in the brown, gold and taupe ramps.
  override val bannerWarningVariantBackgroundColor: Long = 0xFFFFF2E6L
  override val bannerWarningVariantBorderColor: Long = 0xFFFFE6CCL
  override val bannerWarningVariantButtonTextColor: Long = 0xFF945C25L
  override val bannerWarningVariantIconColor: Long = 0xFFFF9F40L
  override val bannerWarningVariantTextColor: Long = 0xE6000000L
  // Destructive primary buttons step through the critical ramp by state: normal 0xFFCC0023L
  // (coreCriticalFillColor), hover and focus 0xFFB2001EL (coreCritical20Color), pressed
  // 0xFF99001AL (coreCritical10Color). Disabled leaves the ramp for 0x4D000000L, the
  // coreFill20Color literal, and the label is 0xFFFFFFFFL in every state.
  override val buttonDestructiveVariantPrimaryRankDisabledStateBackgroundColor: Long = 0x4D000000L
  override val buttonDestructiveVariantPrimaryRankDisabledStateLabelColor: Long = 0xFFFFFFFFL
  // Focus here copies hover, whereas the normal-variant primary button's focus background copies
  // its normal background; keeping focus matched to hover after a hover change means editing this
  // line too.
  override val buttonDestructiveVariantPrimaryRankFocusStateBackgroundColor: Long = 0xFFB2001EL
  override val buttonDestructiveVariantPrimaryRankFocusStateLabelColor: Long = 0xFFFFFFFFL
  override val buttonDestructiveVariantPrimaryRankHoverStateBackgroundColor: Long = 0xFFB2001EL
  override val buttonDestructiveVariantPrimaryRankHoverStateLabelColor: Long = 0xFFFFFFFFL
  override val buttonDestructiveVariantPrimaryRankNormalStateBackgroundColor: Long = 0xFFCC0023L
  override val buttonDestructiveVariantPrimaryRankNormalStateLabelColor: Long = 0xFFFFFFFFL
  override val buttonDestructiveVariantPrimaryRankPressedStateBackgroundColor: Long = 0xFF99001AL
  override val buttonDestructiveVariantPrimaryRankPressedStateLabelColor: Long = 0xFFFFFFFFL
  // The secondary rank keeps the label at 0xFFBF0020L for every enabled state and changes only the
  // background: 0x08000000L normal, 0xFFFFE5EAL (coreCritical40Color) on hover and focus,
  // 0x26000000L (coreFill30Color) when pressed. Disabled reuses the primary rank's pair,
  // 0x4D000000L behind a white label.
  override val buttonDestructiveVariantSecondaryRankDisabledStateBackgroundColor: Long = 0x4D000000L
  override val buttonDestructiveVariantSecondaryRankDisabledStateLabelColor: Long = 0xFFFFFFFFL
  override val buttonDestructiveVariantSecondaryRankFocusStateBackgroundColor: Long = 0xFFFFE5EAL
  override val buttonDestructiveVariantSecondaryRankFocusStateLabelColor: Long = 0xFFBF0020L
  override val buttonDestructiveVariantSecondaryRankHoverStateBackgroundColor: Long = 0xFFFFE5EAL
  override val buttonDestructiveVariantSecondaryRankHoverStateLabelColor: Long = 0xFFBF0020L
  override val buttonDestructiveVariantSecondaryRankNormalStateBackgroundColor: Long = 0x08000000L
  override val buttonDestructiveVariantSecondaryRankNormalStateLabelColor: Long = 0xFFBF0020L
  override val buttonDestructiveVariantSecondaryRankPressedStateBackgroundColor: Long = 0x26000000L
  override val buttonDestructiveVariantSecondaryRankPressedStateLabelColor: Long = 0xFFBF0020L
  // Tertiary backgrounds are 0x00000000L in every state except pressed, which takes 0x08000000L;
  // the disabled label is 0x8C000000L (coreText20Color) rather than the white of the other
  // destructive disabled labels.
  override val buttonDestructiveVariantTertiaryRankDisabledStateBackgroundColor: Long = 0x00000000L
  override val buttonDestructiveVariantTertiaryRankDisabledStateLabelColor: Long = 0x8C000000L
  override val buttonDestructiveVariantTertiaryRankFocusStateBackgroundColor: Long = 0x00000000L
  override val buttonDestructiveVariantTertiaryRankFocusStateLabelColor: Long = 0xFFBF0020L
  override val buttonDestructiveVariantTertiaryRankHoverStateBackgroundColor: Long = 0x00000000L
  override val buttonDestructiveVariantTertiaryRankHoverStateLabelColor: Long = 0xFFBF0020L
  override val buttonDestructiveVariantTertiaryRankNormalStateBackgroundColor: Long = 0x00000000L
  override val buttonDestructiveVariantTertiaryRankNormalStateLabelColor: Long = 0xFFBF0020L
  override val buttonDestructiveVariantTertiaryRankPressedStateBackgroundColor: Long = 0x08000000L
  override val buttonDestructiveVariantTertiaryRankPressedStateLabelColor: Long = 0xFFBF0020L
  // One focus ring literal serves every button rank and variant; it equals coreFocusRingColor and
  // coreBlueFillColor but is written out on its own.
  override val buttonFocusRingColor: Long = 0xFF006AFFL
  // The normal-variant primary button walks the blue ramp: normal and focus 0xFF006AFFL
  // (coreBlueFillColor), hover 0xFF005FE5L (coreBlue20Color), pressed 0xFF0055CCL
  // (coreBlue10Color). Its disabled pair matches the destructive primary rank exactly, 0x4D000000L
  // with a white label.
  override val buttonNormalVariantPrimaryRankDisabledStateBackgroundColor: Long = 0x4D000000L
  override val buttonNormalVariantPrimaryRankDisabledStateLabelColor: Long = 0xFFFFFFFFL
  override val buttonNormalVariantPrimaryRankFocusStateBackgroundColor: Long = 0xFF006AFFL
  override val buttonNormalVariantPrimaryRankFocusStateLabelColor: Long = 0xFFFFFFFFL
  override val buttonNormalVariantPrimaryRankHoverStateBackgroundColor: Long = 0xFF005FE5L
  override val buttonNormalVariantPrimaryRankHoverStateLabelColor: Long = 0xFFFFFFFFL
  override val buttonNormalVariantPrimaryRankNormalStateBackgroundColor: Long = 0xFF006AFFL
  override val buttonNormalVariantPrimaryRankNormalStateLabelColor: Long = 0xFFFFFFFFL
  override val buttonNormalVariantPrimaryRankPressedStateBackgroundColor: Long = 0xFF0055CCL
  override val buttonNormalVariantPrimaryRankPressedStateLabelColor: Long = 0xFFFFFFFFL
  // Unlike the destructive secondary rank, this disabled secondary rank uses 0x08000000L behind a
  // 0x8C000000L label, so the two disabled secondary buttons get different literals.
  override val buttonNormalVariantSecondaryRankDisabledStateBackgroundColor: Long = 0x08000000L
  override val buttonNormalVariantSecondaryRankDisabledStateLabelColor: Long = 0x8C000000L
  // Focus and hover share 0xFFE6F0FFL (coreBlue40Color), and every enabled secondary label is
  // 0xFF005AD9L (coreBlueTextColor).
  override val buttonNormalVariantSecondaryRankFocusStateBackgroundColor: Long = 0xFFE6F0FFL
  override val buttonNormalVariantSecondaryRankFocusStateLabelColor: Long = 0xFF005AD9L
  override val buttonNormalVariantSecondaryRankHoverStateBackgroundColor: Long = 0xFFE6F0FFL
  override val buttonNormalVariantSecondaryRankHoverStateLabelColor: Long = 0xFF005AD9L
  override val buttonNormalVariantSecondaryRankNormalStateBackgroundColor: Long = 0x08000000L
  override val buttonNormalVariantSecondaryRankNormalStateLabelColor: Long = 0xFF005AD9L
  override val buttonNormalVariantSecondaryRankPressedStateBackgroundColor: Long = 0x26000000L
  override val buttonNormalVariantSecondaryRankPressedStateLabelColor: Long = 0xFF005AD9L
  // The tertiary rank mirrors the destructive tertiary pattern with the blue Text literal: zero
  // background except 0x08000000L when pressed, and 0x8C000000L for the disabled label.
  override val buttonNormalVariantTertiaryRankDisabledStateBackgroundColor: Long = 0x00000000L
  override val buttonNormalVariantTertiaryRankDisabledStateLabelColor: Long = 0x8C000000L
  override val buttonNormalVariantTertiaryRankFocusStateBackgroundColor: Long = 0x00000000L
  override val buttonNormalVariantTertiaryRankFocusStateLabelColor: Long = 0xFF005AD9L
  override val buttonNormalVariantTertiaryRankHoverStateBackgroundColor: Long = 0x00000000L
  override val buttonNormalVariantTertiaryRankHoverStateLabelColor: Long = 0xFF005AD9L
  override val buttonNormalVariantTertiaryRankNormalStateBackgroundColor: Long = 0x00000000L
  override val buttonNormalVariantTertiaryRankNormalStateLabelColor: Long = 0xFF005AD9L
  override val buttonNormalVariantTertiaryRankPressedStateBackgroundColor: Long = 0x08000000L
  override val buttonNormalVariantTertiaryRankPressedStateLabelColor: Long = 0xFF005AD9L
  // Disabled checkbox entries are named for normal validity only. A checked disabled box takes
  // 0x26000000L with a white icon, while indeterminate and unchecked share 0x0D000000L for both
  // background and border.
  override val checkboxDisabledStateNormalValidityCheckedValueBackgroundColor: Long = 0x26000000L
  override val checkboxDisabledStateNormalValidityCheckedValueBorderColor: Long = 0x00000000L
  override val checkboxDisabledStateNormalValidityCheckedValueIconColor: Long = 0xFFFFFFFFL
  override val checkboxDisabledStateNormalValidityIndeterminateValueBackgroundColor: Long = 0x0D000000L
  override val checkboxDisabledStateNormalValidityIndeterminateValueBorderColor: Long = 0x0D000000L
  override val checkboxDisabledStateNormalValidityIndeterminateValueIconColor: Long = 0x26000000L
  override val checkboxDisabledStateNormalValidityUncheckedValueBackgroundColor: Long = 0x0D000000L
  override val checkboxDisabledStateNormalValidityUncheckedValueBorderColor: Long = 0x0D000000L
  // Checkbox names run state, then validity, then value, then part, as in Focus, Invalid, Checked,
  // Background; the literals change with state along a ramp, and the value mostly decides which
  // part carries the ramp color.
  override val checkboxFocusRingColor: Long = 0xFF006AFFL
  // For invalid validity, checked backgrounds and the non-zero borders follow the critical ramp by
  // state: normal 0xFFCC0023L, hover and focus 0xFFB2001EL, pressed 0xFF99001AL. Checked borders
  // hold 0x00000000L in every enabled state while the background carries the ramp literal.
  override val checkboxFocusStateInvalidValidityCheckedValueBackgroundColor: Long = 0xFFB2001EL
  override val checkboxFocusStateInvalidValidityCheckedValueBorderColor: Long = 0x00000000L
  override val checkboxFocusStateInvalidValidityCheckedValueIconColor: Long = 0xFFFFFFFFL
  override val checkboxFocusStateInvalidValidityIndeterminateValueBackgroundColor: Long = 0x00000000L
  override val checkboxFocusStateInvalidValidityIndeterminateValueBorderColor: Long = 0xFFB2001EL
  override val checkboxFocusStateInvalidValidityUncheckedValueBackgroundColor: Long = 0x00000000L
  override val checkboxFocusStateInvalidValidityUncheckedValueBorderColor: Long = 0xFFB2001EL
  // Normal-validity checked backgrounds use 0xFF005FE5L (coreBlue20Color) for both focus and
  // hover, 0xFF006AFFL at rest and 0xFF0055CCL when pressed.
  override val checkboxFocusStateNormalValidityCheckedValueBackgroundColor: Long = 0xFF005FE5L
  override val checkboxFocusStateNormalValidityCheckedValueBorderColor: Long = 0x00000000L
  override val checkboxFocusStateNormalValidityCheckedValueIconColor: Long = 0xFFFFFFFFL
  override val checkboxFocusStateNormalValidityIndeterminateValueBackgroundColor: Long = 0x00000000L
  // Indeterminate and unchecked borders for normal validity stay at 0xFF006AFFL on focus and hover
  // instead of moving to step 20, while the invalid focus and hover borders do move, to
  // 0xFFB2001EL.
  override val checkboxFocusStateNormalValidityIndeterminateValueBorderColor: Long = 0xFF006AFFL
  override val checkboxFocusStateNormalValidityIndeterminateValueIconColor: Long = 0xFF006AFFL
  override val checkboxFocusStateNormalValidityUncheckedValueBackgroundColor: Long = 0x00000000L
  override val checkboxFocusStateNormalValidityUncheckedValueBorderColor: Long = 0xFF006AFFL
  override val checkboxHoverStateInvalidValidityCheckedValueBackgroundColor: Long = 0xFFB2001EL
  override val checkboxHoverStateInvalidValidityCheckedValueBorderColor: Long = 0x00000000L
  override val checkboxHoverStateInvalidValidityCheckedValueIconColor: Long = 0xFFFFFFFFL
  override val checkboxHoverStateInvalidValidityIndeterminateValueBackgroundColor: Long = 0x00000000L
  override val checkboxHoverStateInvalidValidityIndeterminateValueBorderColor: Long = 0xFFB2001EL
  override val checkboxHoverStateInvalidValidityIndeterminateValueIconColor: Long = 0xFFB2001EL
  override val checkboxHoverStateInvalidValidityUncheckedValueBackgroundColor: Long = 0x00000000L
  override val checkboxHoverStateInvalidValidityUncheckedValueBorderColor: Long = 0xFFB2001EL
  override val checkboxHoverStateNormalValidityCheckedValueBackgroundColor: Long = 0xFF005FE5L
  override val checkboxHoverStateNormalValidityCheckedValueBorderColor: Long = 0x00000000L
  override val checkboxHoverStateNormalValidityCheckedValueIconColor: Long = 0xFFFFFFFFL
  override val checkboxHoverStateNormalValidityIndeterminateValueBackgroundColor: Long = 0x00000000L
  override val checkboxHoverStateNormalValidityIndeterminateValueBorderColor: Long = 0xFF006AFFL
  override val checkboxHoverStateNormalValidityIndeterminateValueIconColor: Long = 0xFF006AFFL
  override val checkboxHoverStateNormalValidityUncheckedValueBackgroundColor: Long = 0x00000000L
  override val checkboxHoverStateNormalValidityUncheckedValueBorderColor: Long = 0xFF006AFFL
  override val checkboxNormalStateInvalidValidityCheckedValueBackgroundColor: Long = 0xFFCC0023L
  override val checkboxNormalStateInvalidValidityCheckedValueBorderColor: Long = 0x00000000L
  override val checkboxNormalStateInvalidValidityCheckedValueIconColor: Long = 0xFFFFFFFFL
  override val checkboxNormalStateInvalidValidityIndeterminateValueBackgroundColor: Long = 0x00000000L
  override val checkboxNormalStateInvalidValidityIndeterminateValueBorderColor: Long = 0xFFCC0023L
  override val checkboxNormalStateInvalidValidityIndeterminateValueIconColor: Long = 0xFFCC0023L
  override val checkboxNormalStateInvalidValidityUncheckedValueBackgroundColor: Long = 0x00000000L
  override val checkboxNormalStateInvalidValidityUncheckedValueBorderColor: Long = 0xFFCC0023L
  override val checkboxNormalStateNormalValidityCheckedValueBackgroundColor: Long = 0xFF006AFFL
  override val checkboxNormalStateNormalValidityCheckedValueBorderColor: Long = 0x00000000L
  override val checkboxNormalStateNormalValidityCheckedValueIconColor: Long = 0xFFFFFFFFL
  override val checkboxNormalStateNormalValidityIndeterminateValueBackgroundColor: Long = 0x00000000L
  // At rest, normal-validity indeterminate and unchecked borders use the neutral 0x4D000000L
  // (coreFill20Color), while the indeterminate icon already carries 0xFF006AFFL.
  override val checkboxNormalStateNormalValidityIndeterminateValueBorderColor: Long = 0x4D000000L
  override val checkboxNormalStateNormalValidityIndeterminateValueIconColor: Long = 0xFF006AFFL
  override val checkboxNormalStateNormalValidityUncheckedValueBackgroundColor: Long = 0x00000000L
  override val checkboxNormalStateNormalValidityUncheckedValueBorderColor: Long = 0x4D000000L
  // Pressed invalid entries use 0xFF99001AL (coreCritical10Color) for every non-zero part except
  // the white checked icon.
  override val checkboxPressedStateInvalidValidityCheckedValueBackgroundColor: Long = 0xFF99001AL
  override val checkboxPressedStateInvalidValidityCheckedValueBorderColor: Long = 0x00000000L
  override val checkboxPressedStateInvalidValidityCheckedValueIconColor: Long = 0xFFFFFFFFL
  override val checkboxPressedStateInvalidValidityIndeterminateValueBackgroundColor: Long = 0x00000000L
  override val checkboxPressedStateInvalidValidityIndeterminateValueBorderColor: Long = 0xFF99001AL
  override val checkboxPressedStateInvalidValidityIndeterminateValueIconColor: Long = 0xFF99001AL
  override val checkboxPressedStateInvalidValidityUncheckedValueBackgroundColor: Long = 0x00000000L
  override val checkboxPressedStateInvalidValidityUncheckedValueBorderColor: Long = 0xFF99001AL
  // Pressed normal-validity entries likewise use 0xFF0055CCL (coreBlue10Color) for every non-zero
  // part apart from the white checked icon.
  override val checkboxPressedStateNormalValidityCheckedValueBackgroundColor: Long = 0xFF0055CCL
  override val checkboxPressedStateNormalValidityCheckedValueBorderColor: Long = 0x00000000L
  override val checkboxPressedStateNormalValidityCheckedValueIconColor: Long = 0xFFFFFFFFL
  override val checkboxPressedStateNormalValidityIndeterminateValueBackgroundColor: Long = 0x00000000L
  override val checkboxPressedStateNormalValidityIndeterminateValueBorderColor: Long = 0xFF0055CCL
  override val checkboxPressedStateNormalValidityIndeterminateValueIconColor: Long = 0xFF0055CCL
  override val checkboxPressedStateNormalValidityUncheckedValueBackgroundColor: Long = 0x00000000L
  override val checkboxPressedStateNormalValidityUncheckedValueBorderColor: Long = 0xFF0055CCL
  // Choice button properties are keyed by value first, then state, and share the common focus ring
  // literal 0xFF006AFFL.
  override val choiceButtonFocusRingColor: Long = 0xFF006AFFL
  // Every selected-value label is 0xF2FFFFFFL, the coreTextInverseColor literal, over a background
  // that is 0xE6000000L at rest and on hover, 0x4D000000L when pressed and 0x26000000L when
  // disabled.
  override val choiceButtonSelectedValueDisabledStateBackgroundColor: Long = 0x26000000L
  override val choiceButtonSelectedValueDisabledStateLabelColor: Long = 0xF2FFFFFFL
  override val choiceButtonSelectedValueHoverStateBackgroundColor: Long = 0xE6000000L
  override val choiceButtonSelectedValueHoverStateLabelColor: Long = 0xF2FFFFFFL
  override val choiceButtonSelectedValueNormalStateBackgroundColor: Long = 0xE6000000L
  override val choiceButtonSelectedValueNormalStateLabelColor: Long = 0xF2FFFFFFL
  override val choiceButtonSelectedValuePressedStateBackgroundColor: Long = 0x4D000000L
  override val choiceButtonSelectedValuePressedStateLabelColor: Long = 0xF2FFFFFFL
  // Unselected values rest on 0x0D000000L, move to blue step 40 on hover (0xFFE6F0FFL) and step 30
  // on press (0xFFCCE1FFL), and keep a 0xE6000000L label except when disabled (0x4D000000L).
  override val choiceButtonUnselectedValueDisabledStateBackgroundColor: Long = 0x0D000000L
  override val choiceButtonUnselectedValueDisabledStateLabelColor: Long = 0x4D000000L
  override val choiceButtonUnselectedValueHoverStateBackgroundColor: Long = 0xFFE6F0FFL
  override val choiceButtonUnselectedValueHoverStateLabelColor: Long = 0xE6000000L
  override val choiceButtonUnselectedValueNormalStateBackgroundColor: Long = 0x0D000000L
  override val choiceButtonUnselectedValueNormalStateLabelColor: Long = 0xE6000000L
  override val choiceButtonUnselectedValuePressedStateBackgroundColor: Long = 0xFFCCE1FFL
  override val choiceButtonUnselectedValuePressedStateLabelColor: Long = 0xE6000000L
  // The icon variant repeats the choice button literals one for one with Icon in place of Label;
  // the two sets are separate lines, so keeping them identical means editing both.
  override val choiceIconButtonFocusRingColor: Long = 0xFF006AFFL
  override val choiceIconButtonSelectedValueDisabledStateBackgroundColor: Long = 0x26000000L
  override val choiceIconButtonSelectedValueDisabledStateIconColor: Long = 0xF2FFFFFFL
  override val choiceIconButtonSelectedValueHoverStateBackgroundColor: Long = 0xE6000000L
  override val choiceIconButtonSelectedValueHoverStateIconColor: Long = 0xF2FFFFFFL
  override val choiceIconButtonSelectedValueNormalStateBackgroundColor: Long = 0xE6000000L
  override val choiceIconButtonSelectedValueNormalStateIconColor: Long = 0xF2FFFFFFL
  override val choiceIconButtonSelectedValuePressedStateBackgroundColor: Long = 0x4D000000L
  override val choiceIconButtonSelectedValuePressedStateIconColor: Long = 0xF2FFFFFFL
  override val choiceIconButtonUnselectedValueDisabledStateBackgroundColor: Long = 0x0D000000L
  override val choiceIconButtonUnselectedValueDisabledStateIconColor: Long = 0x4D000000L
  override val choiceIconButtonUnselectedValueHoverStateBackgroundColor: Long = 0xFFE6F0FFL
  override val choiceIconButtonUnselectedValueHoverStateIconColor: Long = 0xE6000000L
  override val choiceIconButtonUnselectedValueNormalStateBackgroundColor: Long = 0x0D000000L
  override val choiceIconButtonUnselectedValueNormalStateIconColor: Long = 0xE6000000L
  override val choiceIconButtonUnselectedValuePressedStateBackgroundColor: Long = 0xFFCCE1FFL
  override val choiceIconButtonUnselectedValuePressedStateIconColor: Long = 0xE6000000L
  // Content card background and border are 0xFFFFFFFFL and 0x26000000L, the coreFill30Color
  // literal.
  override val contentCardBackgroundColor: Long = 0xFFFFFFFFL
  override val contentCardBorderColor: Long = 0x26000000L
  // Each hued core ramp has six entries: steps 10, 20, 30 and 40 plus Fill and Text. In this
  // object, component entries copy blue step 10 for pressed states, step 20 for hover and some
  // focus states, and steps 30 and 40 for pressed and hover backgrounds or borders.
  override val coreBlue10Color: Long = 0xFF0055CCL
  override val coreBlue20Color: Long = 0xFF005FE5L
  override val coreBlue30Color: Long = 0xFFCCE1FFL
  override val coreBlue40Color: Long = 0xFFE6F0FFL
  override val coreBlueFillColor: Long = 0xFF006AFFL
  override val coreBlueTextColor: Long = 0xFF005AD9L
  // Brown uses one literal, 0xFF664A2EL, for both Fill and Text, and its steps 30 and 40 equal
  // those of gold, taupe and warning.
  override val coreBrown10Color: Long = 0xFF332517L
  override val coreBrown20Color: Long = 0xFF4D3722L
  override val coreBrown30Color: Long = 0xFFFFE6CCL
  override val coreBrown40Color: Long = 0xFFFFF2E6L
  override val coreBrownFillColor: Long = 0xFF664A2EL
  override val coreBrownTextColor: Long = 0xFF664A2EL
  // Burgundy, like brown and purple, gives Fill and Text the same value, here 0xFF990838L.
  override val coreBurgundy10Color: Long = 0xFF660525L
  override val coreBurgundy20Color: Long = 0xFF80062FL
  override val coreBurgundy30Color: Long = 0xFFFFCCDDL
  override val coreBurgundy40Color: Long = 0xFFFFE6EEL
  override val coreBurgundyFillColor: Long = 0xFF990838L
  override val coreBurgundyTextColor: Long = 0xFF990838L
  // The critical and red ramps hold identical literals step for step, as do success and green,
  // warning and gold, and emphasis and blue; they are independent properties, so an edit to one
  // leaves its twin unchanged.
  override val coreCritical10Color: Long = 0xFF99001AL
  override val coreCritical20Color: Long = 0xFFB2001EL
  override val coreCritical30Color: Long = 0xFFFFCCD5L
  override val coreCritical40Color: Long = 0xFFFFE5EAL
  override val coreCriticalFillColor: Long = 0xFFCC0023L
  override val coreCriticalTextColor: Long = 0xFFBF0020L
  // Divider step 10 equals coreFill20Color and coreText30Color (0x4D000000L), and step 20 equals
  // coreFill40Color (0x0D000000L), which is also the dividerFillColor and headerDividerColor
  // value.
  override val coreDivider10Color: Long = 0x4D000000L
  override val coreDivider20Color: Long = 0x0D000000L
  override val coreEmphasis10Color: Long = 0xFF0055CCL
  override val coreEmphasis20Color: Long = 0xFF005FE5L
  override val coreEmphasis30Color: Long = 0xFFCCE1FFL
  override val coreEmphasis40Color: Long = 0xFFE6F0FFL
  override val coreEmphasisFillColor: Long = 0xFF006AFFL
  override val coreEmphasisTextColor: Long = 0xFF005AD9L
  // The neutral fill scale keeps the low 24 bits at zero and varies only the top byte, descending
  // 0xE6, 0x4D, 0x26, 0x0D, 0x08 from step 10 to step 50; many disabled, secondary and pressed
  // component backgrounds copy these five literals.
  override val coreFill10Color: Long = 0xE6000000L
  override val coreFill20Color: Long = 0x4D000000L
  override val coreFill30Color: Long = 0x26000000L
  override val coreFill40Color: Long = 0x0D000000L
  override val coreFill50Color: Long = 0x08000000L
  // Black and Inverse equal steps 10 and 40 by value (0xE6000000L and 0x0D000000L), and White is
  // 0xFFFFFFFFL, the literal also held by surface steps 5 to 30 and by every modal background.
  override val coreFillBlackColor: Long = 0xE6000000L
  override val coreFillInverseColor: Long = 0x0D000000L
  override val coreFillWhiteColor: Long = 0xFFFFFFFFL
  // coreFocusColor and coreFocusRingColor match each other and coreBlueFillColor, and every
  // property here whose name ends in FocusRingColor repeats the same 0xFF006AFFL.
  override val coreFocusColor: Long = 0xFF006AFFL
  override val coreFocusRingColor: Long = 0xFF006AFFL
  // Forest's Text value, 0xFF007D2AL, is the same as the green and success Text values even though
  // its other steps differ.
  override val coreForest10Color: Long = 0xFF0F4D19L
  override val coreForest20Color: Long = 0xFF146622L
  override val coreForest30Color: Long = 0xFFCCFFD5L
  override val coreForest40Color: Long = 0xFFE6FFEAL
  override val coreForestFillColor: Long = 0xFF19802AL
  override val coreForestTextColor: Long = 0xFF007D2AL
  // Gold and warning share every step; banner and pill warning entries copy these literals, such
  // as 0xFF945C25L for text and 0xFFFF9F40L for icons.
  override val coreGold10Color: Long = 0xFFCC8033L
  override val coreGold20Color: Long = 0xFFE68F39L
  override val coreGold30Color: Long = 0xFFFFE6CCL
  override val coreGold40Color: Long = 0xFFFFF2E6L
  override val coreGoldFillColor: Long = 0xFFFF9F40L
  override val coreGoldTextColor: Long = 0xFF945C25L
  override val coreGreen10Color: Long = 0xFF00802AL
  override val coreGreen20Color: Long = 0xFF009933L
  override val coreGreen30Color: Long = 0xFFCCFFDDL
  override val coreGreen40Color: Long = 0xFFE5FFEEL
  override val coreGreenFillColor: Long = 0xFF00B23BL
  override val coreGreenTextColor: Long = 0xFF007D2AL
  // Orange, pink, sky, teal and yellow each have a different literal at every step, Fill and Text
  // included, and no component entry in this object copies any of them.
  override val coreOrange10Color: Long = 0xFFBF4830L
  override val coreOrange20Color: Long = 0xFFDB5237L
  override val coreOrange30Color: Long = 0xFFFFD5CCL
  override val coreOrange40Color: Long = 0xFFFFEAE6L
  override val coreOrangeFillColor: Long = 0xFFF25B3DL
  override val coreOrangeTextColor: Long = 0xFFA83F2AL
  override val corePink10Color: Long = 0xFFA62987L
  override val corePink20Color: Long = 0xFFBF309BL
  override val corePink30Color: Long = 0xFFFFCCF2L
  override val corePink40Color: Long = 0xFFFFE6F9L
  override val corePinkFillColor: Long = 0xFFD936B0L
  override val corePinkTextColor: Long = 0xFFA82A88L
  override val corePurple10Color: Long = 0xFF6811A6L
  override val corePurple20Color: Long = 0xFF7813BFL
  override val corePurple30Color: Long = 0xFFEACCFFL
  override val corePurple40Color: Long = 0xFFF4E6FFL
  override val corePurpleFillColor: Long = 0xFF8716D9L
  override val corePurpleTextColor: Long = 0xFF8716D9L
  override val coreRed10Color: Long = 0xFF99001AL
  override val coreRed20Color: Long = 0xFFB2001EL
  override val coreRed30Color: Long = 0xFFFFCCD5L
  override val coreRed40Color: Long = 0xFFFFE5EAL
  override val coreRedFillColor: Long = 0xFFCC0023L
  override val coreRedTextColor: Long = 0xFFBF0020L
  override val coreSky10Color: Long = 0xFF1F75CCL
  override val coreSky20Color: Long = 0xFF2284E6L
  override val coreSky30Color: Long = 0xFFCCE6FFL
  override val coreSky40Color: Long = 0xFFE6F2FFL
  override val coreSkyFillColor: Long = 0xFF2693FFL
  override val coreSkyTextColor: Long = 0xFF0F65BAL
  override val coreSuccess10Color: Long = 0xFF00802AL
  override val coreSuccess20Color: Long = 0xFF009933L
  override val coreSuccess30Color: Long = 0xFFCCFFDDL
  override val coreSuccess40Color: Long = 0xFFE5FFEEL
  override val coreSuccessFillColor: Long = 0xFF00B23BL
  override val coreSuccessTextColor: Long = 0xFF007D2AL
  // Surface steps 5, 10, 20 and 30 all hold 0xFFFFFFFFL, so in this set those levels differ only
  // by name.
  override val coreSurface10Color: Long = 0xFFFFFFFFL
  override val coreSurface20Color: Long = 0xFFFFFFFFL
  override val coreSurface30Color: Long = 0xFFFFFFFFL
  override val coreSurface5Color: Long = 0xFFFFFFFFL
  // Inverse and overlay are the two surface entries that are not white: 0xFF1A1A1AL and
  // 0xCC000000L.
  override val coreSurfaceInverseColor: Long = 0xFF1A1A1AL
  override val coreSurfaceOverlayColor: Long = 0xCC000000L
  override val coreTaupe10Color: Long = 0xFF735639L
  override val coreTaupe20Color: Long = 0xFF8C6946L
  override val coreTaupe30Color: Long = 0xFFFFE6CCL
  override val coreTaupe40Color: Long = 0xFFFFF2E6L
  override val coreTaupeFillColor: Long = 0xFFA67C53L
  override val coreTaupeTextColor: Long = 0xFF826141L
  override val coreTeal10Color: Long = 0xFF0D8C6DL
  override val coreTeal20Color: Long = 0xFF10A680L
  override val coreTeal30Color: Long = 0xFFCCFFF2L
  override val coreTeal40Color: Long = 0xFFE6FFF9L
  override val coreTealFillColor: Long = 0xFF12BF94L
  override val coreTealTextColor: Long = 0xFF0C785DL
  // The text scale also keeps its low 24 bits at zero; step 10 equals coreFill10Color
  // (0xE6000000L) and step 30 equals coreFill20Color (0x4D000000L), while step 20, 0x8C000000L,
  // has no fill counterpart.
  override val coreText10Color: Long = 0xE6000000L
  override val coreText20Color: Long = 0x8C000000L
  override val coreText30Color: Long = 0x4D000000L
  override val coreTextBlackColor: Long = 0xE6000000L
  // Inverse text, 0xF2FFFFFFL, differs from white text, 0xFFFFFFFFL, only in its top byte; choice
  // button selected labels and icons copy the inverse value.
  override val coreTextInverseColor: Long = 0xF2FFFFFFL
  override val coreTextWhiteColor: Long = 0xFFFFFFFFL
  override val coreWarning10Color: Long = 0xFFCC8033L
  override val coreWarning20Color: Long = 0xFFE68F39L
  override val coreWarning30Color: Long = 0xFFFFE6CCL
  override val coreWarning40Color: Long = 0xFFFFF2E6L
  override val coreWarningFillColor: Long = 0xFFFF9F40L
  override val coreWarningTextColor: Long = 0xFF945C25L
  override val coreYellow10Color: Long = 0xFFCC9900L
  override val coreYellow20Color: Long = 0xFFE5AC00L
  override val coreYellow30Color: Long = 0xFFFFF2CCL
  override val coreYellow40Color: Long = 0xFFFFF9E5L
  override val coreYellowFillColor: Long = 0xFFFFBF00L
  override val coreYellowTextColor: Long = 0xFF876500L
  // dividerFillColor equals coreDivider20Color, not coreDivider10Color;
  // stickySectionHeaderSeparatorColor further down uses the step 10 literal instead.
  override val dividerFillColor: Long = 0x0D000000L
  // Dropdown buttons repeat the normal-variant button literals one for one across all three ranks
  // and five states, so a change to one set needs the matching line in the other.
  override val dropdownButtonNormalVariantPrimaryRankDisabledStateBackgroundColor: Long = 0x4D000000L
  override val dropdownButtonNormalVariantPrimaryRankDisabledStateLabelColor: Long = 0xFFFFFFFFL
  override val dropdownButtonNormalVariantPrimaryRankFocusStateBackgroundColor: Long = 0xFF006AFFL
  override val dropdownButtonNormalVariantPrimaryRankFocusStateLabelColor: Long = 0xFFFFFFFFL
  override val dropdownButtonNormalVariantPrimaryRankHoverStateBackgroundColor: Long = 0xFF005FE5L
  override val dropdownButtonNormalVariantPrimaryRankHoverStateLabelColor: Long = 0xFFFFFFFFL
  override val dropdownButtonNormalVariantPrimaryRankNormalStateBackgroundColor: Long = 0xFF006AFFL
  override val dropdownButtonNormalVariantPrimaryRankNormalStateLabelColor: Long = 0xFFFFFFFFL
  override val dropdownButtonNormalVariantPrimaryRankPressedStateBackgroundColor: Long = 0xFF0055CCL
  override val dropdownButtonNormalVariantPrimaryRankPressedStateLabelColor: Long = 0xFFFFFFFFL
  override val dropdownButtonNormalVariantSecondaryRankDisabledStateBackgroundColor: Long = 0x08000000L
  override val dropdownButtonNormalVariantSecondaryRankDisabledStateLabelColor: Long = 0x8C000000L
  override val dropdownButtonNormalVariantSecondaryRankFocusStateBackgroundColor: Long = 0xFFE6F0FFL
  override val dropdownButtonNormalVariantSecondaryRankFocusStateLabelColor: Long = 0xFF005AD9L
  override val dropdownButtonNormalVariantSecondaryRankHoverStateBackgroundColor: Long = 0xFFE6F0FFL
  override val dropdownButtonNormalVariantSecondaryRankHoverStateLabelColor: Long = 0xFF005AD9L
  override val dropdownButtonNormalVariantSecondaryRankNormalStateBackgroundColor: Long = 0x08000000L
  override val dropdownButtonNormalVariantSecondaryRankNormalStateLabelColor: Long = 0xFF005AD9L
  override val dropdownButtonNormalVariantSecondaryRankPressedStateBackgroundColor: Long = 0x26000000L
  override val dropdownButtonNormalVariantSecondaryRankPressedStateLabelColor: Long = 0xFF005AD9L
  override val dropdownButtonNormalVariantTertiaryRankDisabledStateBackgroundColor: Long = 0x00000000L
  override val dropdownButtonNormalVariantTertiaryRankDisabledStateLabelColor: Long = 0x8C000000L
  override val dropdownButtonNormalVariantTertiaryRankFocusStateBackgroundColor: Long = 0x00000000L
  override val dropdownButtonNormalVariantTertiaryRankFocusStateLabelColor: Long = 0xFF005AD9L
  override val dropdownButtonNormalVariantTertiaryRankHoverStateBackgroundColor: Long = 0x00000000L
  override val dropdownButtonNormalVariantTertiaryRankHoverStateLabelColor: Long = 0xFF005AD9L
  override val dropdownButtonNormalVariantTertiaryRankNormalStateBackgroundColor: Long = 0x00000000L
  override val dropdownButtonNormalVariantTertiaryRankNormalStateLabelColor: Long = 0xFF005AD9L
  override val dropdownButtonNormalVariantTertiaryRankPressedStateBackgroundColor: Long = 0x08000000L
  override val dropdownButtonNormalVariantTertiaryRankPressedStateLabelColor: Long = 0xFF005AD9L
  // Dropdown icon buttons, plain icon buttons and secondary-rank icon buttons hold the same ten
  // literals: 0x0D000000L at rest and when disabled, 0xFFE6F0FFL on hover and focus, 0xFFCCE1FFL
  // when pressed, with a 0xE6000000L icon except 0x4D000000L when disabled.
  override val dropdownIconButtonDisabledStateBackgroundColor: Long = 0x0D000000L
  override val dropdownIconButtonDisabledStateIconColor: Long = 0x4D000000L
  override val dropdownIconButtonFocusStateBackgroundColor: Long = 0xFFE6F0FFL
  override val dropdownIconButtonFocusStateIconColor: Long = 0xE6000000L
  override val dropdownIconButtonHoverStateBackgroundColor: Long = 0xFFE6F0FFL
  override val dropdownIconButtonHoverStateIconColor: Long = 0xE6000000L
  override val dropdownIconButtonNormalStateBackgroundColor: Long = 0x0D000000L
  override val dropdownIconButtonNormalStateIconColor: Long = 0xE6000000L
  override val dropdownIconButtonPressedStateBackgroundColor: Long = 0xFFCCE1FFL
  override val dropdownIconButtonPressedStateIconColor: Long = 0xE6000000L
  // Empty state heading and paragraph share 0xE6000000L, so color does not distinguish them.
  override val emptyStateBackgroundColor: Long = 0xFFFFFFFFL
  override val emptyStateBorderColor: Long = 0x26000000L
  override val emptyStateHeadingColor: Long = 0xE6000000L
  override val emptyStateParagraphColor: Long = 0xE6000000L
  // The field action text uses 0xFF006AFFL, the blue Fill literal, whereas text links use the blue
  // Text literal 0xFF005AD9L.
  override val fieldActionTextColor: Long = 0xFF006AFFL
  // Disabled fields keep the input at 0xE6000000L, the same as every enabled state, and change
  // only the background, border and labels.
  override val fieldDisabledStateBackgroundColor: Long = 0x08000000L
  override val fieldDisabledStateBorderColor: Long = 0x26000000L
  override val fieldDisabledStateEmptyPhaseLabelColor: Long = 0x4D000000L
  override val fieldDisabledStateFloatPhaseLabelColor: Long = 0x4D000000L
  override val fieldDisabledStateInputColor: Long = 0xE6000000L
  override val fieldErrorMessageTextColor: Long = 0xFFBF0020L
  override val fieldFocusStateBackgroundColor: Long = 0xFFFFFFFFL
  override val fieldFocusStateFloatPhaseLabelColor: Long = 0xE6000000L
  override val fieldFocusStateInputColor: Long = 0xE6000000L
  // Field borders depend on both state and validity: normal validity goes from 0x26000000L at rest
  // to 0xFF006AFFL on hover and focus, while invalid validity holds 0xFFCC0023L in all three, so
  // hover and focus leave an invalid border unchanged.
  override val fieldFocusStateInvalidValidityBorderColor: Long = 0xFFCC0023L
  override val fieldFocusStateNormalValidityBorderColor: Long = 0xFF006AFFL
  override val fieldHelperTextTextColor: Long = 0x8C000000L
  override val fieldHoverStateBackgroundColor: Long = 0xFFFFFFFFL
  // Empty-phase labels are 0x8C000000L and float-phase labels 0xE6000000L in both hover and
  // normal, so the phase, not the hover, changes the label color.
  override val fieldHoverStateEmptyPhaseLabelColor: Long = 0x8C000000L
  override val fieldHoverStateFloatPhaseLabelColor: Long = 0xE6000000L
  override val fieldHoverStateInputColor: Long = 0xE6000000L
  override val fieldHoverStateInvalidValidityBorderColor: Long = 0xFFCC0023L
  override val fieldHoverStateNormalValidityBorderColor: Long = 0xFF006AFFL
  override val fieldNormalStateBackgroundColor: Long = 0xFFFFFFFFL
  override val fieldNormalStateEmptyPhaseLabelColor: Long = 0x8C000000L
  override val fieldNormalStateFloatPhaseLabelColor: Long = 0xE6000000L
  override val fieldNormalStateInputColor: Long = 0xE6000000L
  override val fieldNormalStateInvalidValidityBorderColor: Long = 0xFFCC0023L
  override val fieldNormalStateNormalValidityBorderColor: Long = 0x26000000L
  // Field placeholders use 0x4D000000L, like quantityInputFieldValueTextPlaceholderColor, whereas
  // textareaPlaceholderColor uses the coreFill30Color value 0x26000000L.
  override val fieldPlaceholderTextColor: Long = 0x4D000000L
  // The header divider matches dividerFillColor, and main text and subtext copy text steps 10 and
  // 20.
  override val headerDividerColor: Long = 0x0D000000L
  override val headerMainTextTextColor: Long = 0xE6000000L
  override val headerSubTextTextColor: Long = 0x8C000000L
  override val iconButtonDisabledStateBackgroundColor: Long = 0x0D000000L
  override val iconButtonDisabledStateIconColor: Long = 0x4D000000L
  override val iconButtonFocusStateBackgroundColor: Long = 0xFFE6F0FFL
  override val iconButtonFocusStateIconColor: Long = 0xE6000000L
  override val iconButtonHoverStateBackgroundColor: Long = 0xFFE6F0FFL
  override val iconButtonHoverStateIconColor: Long = 0xE6000000L
  override val iconButtonNormalStateBackgroundColor: Long = 0x0D000000L
  override val iconButtonNormalStateIconColor: Long = 0xE6000000L
  override val iconButtonPressedStateBackgroundColor: Long = 0xFFCCE1FFL
  override val iconButtonPressedStateIconColor: Long = 0xE6000000L
  // The primary icon button uses the blue ramp with a white icon, and its focus background is the
  // hover literal 0xFF005FE5L rather than the resting 0xFF006AFFL that the normal-variant primary
  // button uses for focus. Its disabled pair matches the secondary rank, 0x0D000000L and
  // 0x4D000000L.
  override val iconButtonPrimaryRankDisabledStateBackgroundColor: Long = 0x0D000000L
  override val iconButtonPrimaryRankDisabledStateIconColor: Long = 0x4D000000L
  override val iconButtonPrimaryRankFocusStateBackgroundColor: Long = 0xFF005FE5L
  override val iconButtonPrimaryRankFocusStateIconColor: Long = 0xFFFFFFFFL
  override val iconButtonPrimaryRankHoverStateBackgroundColor: Long = 0xFF005FE5L
  override val iconButtonPrimaryRankHoverStateIconColor: Long = 0xFFFFFFFFL
  override val iconButtonPrimaryRankNormalStateBackgroundColor: Long = 0xFF006AFFL
  override val iconButtonPrimaryRankNormalStateIconColor: Long = 0xFFFFFFFFL
  override val iconButtonPrimaryRankPressedStateBackgroundColor: Long = 0xFF0055CCL
  override val iconButtonPrimaryRankPressedStateIconColor: Long = 0xFFFFFFFFL
  override val iconButtonSecondaryRankDisabledStateBackgroundColor: Long = 0x0D000000L
  override val iconButtonSecondaryRankDisabledStateIconColor: Long = 0x4D000000L
  override val iconButtonSecondaryRankFocusStateBackgroundColor: Long = 0xFFE6F0FFL
  override val iconButtonSecondaryRankFocusStateIconColor: Long = 0xE6000000L
  override val iconButtonSecondaryRankHoverStateBackgroundColor: Long = 0xFFE6F0FFL
  override val iconButtonSecondaryRankHoverStateIconColor: Long = 0xE6000000L
  override val iconButtonSecondaryRankNormalStateBackgroundColor: Long = 0x0D000000L
  override val iconButtonSecondaryRankNormalStateIconColor: Long = 0xE6000000L
  override val iconButtonSecondaryRankPressedStateBackgroundColor: Long = 0xFFCCE1FFL
  override val iconButtonSecondaryRankPressedStateIconColor: Long = 0xE6000000L
  // Inline section header heading and paragraph share 0xE6000000L, and the link color equals
  // textLinkColor.
  override val inlineSectionHeaderHeadingColor: Long = 0xE6000000L
  override val inlineSectionHeaderParagraphColor: Long = 0xE6000000L
  override val inlineSectionHeaderTextLinkColor: Long = 0xFF005AD9L
  // These four opacities repeat the text link values exactly: 0.3f disabled, 0.6f hover and
  // pressed, 1f normal, so hover and pressed cannot be told apart by opacity.
  override val inlineSectionHeaderTextLinkDisabledStateOpacity: Float = 0.3f
  override val inlineSectionHeaderTextLinkHoverStateOpacity: Float = 0.6f
  override val inlineSectionHeaderTextLinkNormalStateOpacity: Float = 1f
  override val inlineSectionHeaderTextLinkPressedStateOpacity: Float = 0.6f
  // Every modal background is 0xFFFFFFFFL; only the sheet handle, at 0x26000000L, differs.
  override val modalDialogBackgroundColor: Long = 0xFFFFFFFFL
  override val modalFullBackgroundColor: Long = 0xFFFFFFFFL
  override val modalPartialBackgroundColor: Long = 0xFFFFFFFFL
  override val modalPopoverBackgroundColor: Long = 0xFFFFFFFFL
  override val modalSheetBackgroundColor: Long = 0xFFFFFFFFL
  override val modalSheetHandleBackgroundColor: Long = 0x26000000L
  // The page indicator uses the text step 20 literal for unselected dots and the blue Fill literal
  // for the selected one.
  override val pageIndicatorDotColor: Long = 0x8C000000L
  override val pageIndicatorSelectedColor: Long = 0xFF006AFFL
  // Pills map each variant to its ramp as background step 40, icon Fill and text Text, for
  // critical 0xFFFFE5EAL, 0xFFCC0023L and 0xFFBF0020L; unlike banners, pill text takes the
  // variant's Text literal instead of 0xE6000000L.
  override val pillCriticalVariantBackgroundColor: Long = 0xFFFFE5EAL
  override val pillCriticalVariantIconColor: Long = 0xFFCC0023L
  override val pillCriticalVariantTextColor: Long = 0xFFBF0020L
  override val pillEmphasisVariantBackgroundColor: Long = 0xFFE6F0FFL
  override val pillEmphasisVariantIconColor: Long = 0xFF006AFFL
  override val pillEmphasisVariantTextColor: Long = 0xFF005AD9L
  // The normal pill uses only neutral literals, copying fill step 40, fill step 20 and text step
  // 20 for background, icon and text.
  override val pillNormalVariantBackgroundColor: Long = 0x0D000000L
  override val pillNormalVariantIconColor: Long = 0x4D000000L
  override val pillNormalVariantTextColor: Long = 0x8C000000L
  override val pillSuccessVariantBackgroundColor: Long = 0xFFE5FFEEL
  override val pillSuccessVariantIconColor: Long = 0xFF00B23BL
  override val pillSuccessVariantTextColor: Long = 0xFF007D2AL
  override val pillWarningVariantBackgroundColor: Long = 0xFFFFF2E6L
  override val pillWarningVariantIconColor: Long = 0xFFFF9F40L
  override val pillWarningVariantTextColor: Long = 0xFF945C25L
  // The quantity input value uses text step 10, and its placeholder matches fieldPlaceholderColor.
  override val quantityInputFieldValueTextColor: Long = 0xE6000000L
  override val quantityInputFieldValueTextPlaceholderColor: Long = 0x4D000000L
  // Radio backgrounds are 0x00000000L in every entry except the disabled unselected one,
  // 0x0D000000L, so state changes show up through the border and icon literals.
  override val radioDisabledStateNormalValiditySelectedValueBackgroundColor: Long = 0x00000000L
  override val radioDisabledStateNormalValiditySelectedValueBorderColor: Long = 0x26000000L
  override val radioDisabledStateNormalValiditySelectedValueIconColor: Long = 0x26000000L
  override val radioDisabledStateNormalValidityUnselectedValueBackgroundColor: Long = 0x0D000000L
  override val radioDisabledStateNormalValidityUnselectedValueBorderColor: Long = 0x0D000000L
  override val radioFocusRingColor: Long = 0xFF006AFFL
  override val radioFocusStateInvalidValiditySelectedValueBackgroundColor: Long = 0x00000000L
  override val radioFocusStateInvalidValiditySelectedValueBorderColor: Long = 0x00000000L
  override val radioFocusStateInvalidValiditySelectedValueIconColor: Long = 0xFFFFFFFFL
  override val radioFocusStateInvalidValidityUnselectedValueBackgroundColor: Long = 0x00000000L
  override val radioFocusStateInvalidValidityUnselectedValueBorderColor: Long = 0xFFB2001EL
  override val radioFocusStateNormalValiditySelectedValueBackgroundColor: Long = 0x00000000L
  override val radioFocusStateNormalValiditySelectedValueBorderColor: Long = 0x00000000L
  override val radioFocusStateNormalValiditySelectedValueIconColor: Long = 0xFFFFFFFFL
  override val radioFocusStateNormalValidityUnselectedValueBackgroundColor: Long = 0x00000000L
  override val radioFocusStateNormalValidityUnselectedValueBorderColor: Long = 0xFF006AFFL
  // Hover, normal and pressed invalid entries give border and icon one critical literal each:
  // 0xFFB2001EL, 0xFFCC0023L and 0xFF99001AL. Normal-validity selected entries use 0xFF005FE5L,
  // 0xFF006AFFL and 0xFF0055CCL, while unselected borders are 0xFF006AFFL on hover, 0x4D000000L at
  // rest and 0xFF0055CCL when pressed.
  override val radioHoverStateInvalidValiditySelectedValueBackgroundColor: Long = 0x00000000L
  override val radioHoverStateInvalidValiditySelectedValueBorderColor: Long = 0xFFB2001EL
  override val radioHoverStateInvalidValiditySelectedValueIconColor: Long = 0xFFB2001EL
  override val radioHoverStateInvalidValidityUnselectedValueBackgroundColor: Long = 0x00000000L
  override val radioHoverStateInvalidValidityUnselectedValueBorderColor: Long = 0xFFB2001EL
  override val radioHoverStateNormalValiditySelectedValueBackgroundColor: Long = 0x00000000L
  override val radioHoverStateNormalValiditySelectedValueBorderColor: Long = 0xFF005FE5L
  override val radioHoverStateNormalValiditySelectedValueIconColor: Long = 0xFF005FE5L
  override val radioHoverStateNormalValidityUnselectedValueBackgroundColor: Long = 0x00000000L
  override val radioHoverStateNormalValidityUnselectedValueBorderColor: Long = 0xFF006AFFL
  override val radioNormalStateInvalidValiditySelectedValueBackgroundColor: Long = 0x00000000L
  override val radioNormalStateInvalidValiditySelectedValueBorderColor: Long = 0xFFCC0023L
  override val radioNormalStateInvalidValiditySelectedValueIconColor: Long = 0xFFCC0023L
  override val radioNormalStateInvalidValidityUnselectedValueBackgroundColor: Long = 0x00000000L
  override val radioNormalStateInvalidValidityUnselectedValueBorderColor: Long = 0xFFCC0023L
  override val radioNormalStateNormalValiditySelectedValueBackgroundColor: Long = 0x00000000L
  override val radioNormalStateNormalValiditySelectedValueBorderColor: Long = 0xFF006AFFL
  override val radioNormalStateNormalValiditySelectedValueIconColor: Long = 0xFF006AFFL
  override val radioNormalStateNormalValidityUnselectedValueBackgroundColor: Long = 0x00000000L
  override val radioNormalStateNormalValidityUnselectedValueBorderColor: Long = 0x4D000000L
  override val radioPressedStateInvalidValiditySelectedValueBackgroundColor: Long = 0x00000000L
  override val radioPressedStateInvalidValiditySelectedValueBorderColor: Long = 0xFF99001AL
  override val radioPressedStateInvalidValiditySelectedValueIconColor: Long = 0xFF99001AL
  override val radioPressedStateInvalidValidityUnselectedValueBackgroundColor: Long = 0x00000000L
  override val radioPressedStateInvalidValidityUnselectedValueBorderColor: Long = 0xFF99001AL
  override val radioPressedStateNormalValiditySelectedValueBackgroundColor: Long = 0x00000000L
  override val radioPressedStateNormalValiditySelectedValueBorderColor: Long = 0xFF0055CCL
  override val radioPressedStateNormalValiditySelectedValueIconColor: Long = 0xFF0055CCL
  override val radioPressedStateNormalValidityUnselectedValueBackgroundColor: Long = 0x00000000L
  override val radioPressedStateNormalValidityUnselectedValueBorderColor: Long = 0xFF0055CCL
  // Disabled rows set every text part and the drill to 0x4D000000L and keep the separator at
  // 0x0D000000L, the separator literal used in every row state.
  override val rowDisabledStateDrillColor: Long = 0x4D000000L
  // Row image dimming is given as an opacity of 0.2f rather than as a color, the smallest Float in
  // this object.
  override val rowDisabledStateImageOpacity: Float = 0.2f
  override val rowDisabledStateSeparatorColor: Long = 0x0D000000L
  override val rowDisabledStateSideTextPrimaryColor: Long = 0x4D000000L
  override val rowDisabledStateSideTextSecondaryColor: Long = 0x4D000000L
  override val rowDisabledStateSubtextColor: Long = 0x4D000000L
  override val rowDisabledStateTextColor: Long = 0x4D000000L
  override val rowFocusRingColor: Long = 0xFF006AFFL
  // Focus, hover and normal rows hold identical literals part for part, so row colors alone do not
  // distinguish those three states.
  override val rowFocusStateBackgroundColor: Long = 0x00000000L
  override val rowFocusStateDrillColor: Long = 0x8C000000L
  override val rowFocusStateSeparatorColor: Long = 0x0D000000L
  override val rowFocusStateSideTextPrimaryColor: Long = 0x8C000000L
  override val rowFocusStateSideTextSecondaryColor: Long = 0x8C000000L
  override val rowFocusStateSubtextColor: Long = 0x8C000000L
  override val rowFocusStateTextColor: Long = 0xE6000000L
  override val rowHoverStateBackgroundColor: Long = 0x00000000L
  override val rowHoverStateDrillColor: Long = 0x8C000000L
  override val rowHoverStateSeparatorColor: Long = 0x0D000000L
  override val rowHoverStateSideTextPrimaryColor: Long = 0x8C000000L
  override val rowHoverStateSideTextSecondaryColor: Long = 0x8C000000L
  override val rowHoverStateSubtextColor: Long = 0x8C000000L
  override val rowHoverStateTextColor: Long = 0xE6000000L
  override val rowNormalStateBackgroundColor: Long = 0x00000000L
  override val rowNormalStateDrillColor: Long = 0x8C000000L
  override val rowNormalStateSeparatorColor: Long = 0x0D000000L
  override val rowNormalStateSideTextPrimaryColor: Long = 0x8C000000L
  override val rowNormalStateSideTextSecondaryColor: Long = 0x8C000000L
  override val rowNormalStateSubtextColor: Long = 0x8C000000L
  override val rowNormalStateTextColor: Long = 0xE6000000L
  // Pressed and selected rows are identical to each other: text, subtext and both side texts
  // switch to 0xFF005AD9L while the drill stays at 0x8C000000L.
  override val rowPressedStateBackgroundColor: Long = 0x00000000L
  override val rowPressedStateDrillColor: Long = 0x8C000000L
  override val rowPressedStateSeparatorColor: Long = 0x0D000000L
  override val rowPressedStateSideTextPrimaryColor: Long = 0xFF005AD9L
  override val rowPressedStateSideTextSecondaryColor: Long = 0xFF005AD9L
  override val rowPressedStateSubtextColor: Long = 0xFF005AD9L
  override val rowPressedStateTextColor: Long = 0xFF005AD9L
  override val rowSelectedStateBackgroundColor: Long = 0x00000000L
  override val rowSelectedStateDrillColor: Long = 0x8C000000L
  override val rowSelectedStateSeparatorColor: Long = 0x0D000000L
  override val rowSelectedStateSideTextPrimaryColor: Long = 0xFF005AD9L
  override val rowSelectedStateSideTextSecondaryColor: Long = 0xFF005AD9L
  override val rowSelectedStateSubtextColor: Long = 0xFF005AD9L
  override val rowSelectedStateTextColor: Long = 0xFF005AD9L
  // The segmented control background is 0x0D000000L whether disabled or not; only option
  // backgrounds and labels change with state.
  override val segmentedControlBackgroundDisabledStateColor: Long = 0x0D000000L
  override val segmentedControlBackgroundNormalStateColor: Long = 0x0D000000L
  override val segmentedControlOptionBackgroundDisabledStateColor: Long = 0x00000000L
  override val segmentedControlOptionBackgroundHoverStateColor: Long = 0xFFE6F0FFL
  override val segmentedControlOptionBackgroundNormalStateColor: Long = 0x00000000L
  override val segmentedControlOptionBackgroundPressedStateColor: Long = 0xFFCCE1FFL
  // The selected option background is 0xFFFFFFFFL, while hover and press use blue steps 40 and 30;
  // every option label except the disabled one is 0xE6000000L.
  override val segmentedControlOptionBackgroundSelectedStateColor: Long = 0xFFFFFFFFL
  override val segmentedControlOptionLabelDisabledStateColor: Long = 0x4D000000L
  override val segmentedControlOptionLabelHoverStateColor: Long = 0xE6000000L
  override val segmentedControlOptionLabelNormalStateColor: Long = 0xE6000000L
  override val segmentedControlOptionLabelPressedStateColor: Long = 0xE6000000L
  override val segmentedControlOptionLabelSelectedStateColor: Long = 0xE6000000L
  // The select caret uses text step 30, the same literal as placeholders and disabled labels.
  override val selectCaretColor: Long = 0x4D000000L
  // Sticky section headers use a white background and a 0x4D000000L separator, the
  // coreDivider10Color value, unlike the 0x0D000000L header divider.
  override val stickySectionHeaderBackgroundColor: Long = 0xFFFFFFFFL
  override val stickySectionHeaderSeparatorColor: Long = 0x4D000000L
  override val stickySectionHeaderTextColor: Long = 0xE6000000L
  // Disabled tags differ from normal ones only in the label (0x4D000000L) and remove indicator
  // (0x26000000L); the icon stays at 0xE6000000L, as in every tag state.
  override val tagDisabledStateBackgroundColor: Long = 0x0D000000L
  override val tagDisabledStateIconColor: Long = 0xE6000000L
  override val tagDisabledStateLabelColor: Long = 0x4D000000L
  override val tagDisabledStateRemoveIndicatorColor: Long = 0x26000000L
  // Focus and hover tags share the background 0xFFE6F0FFL, pressed uses 0xFFCCE1FFL, and the
  // remove indicator is 0x4D000000L in each enabled state.
  override val tagFocusStateBackgroundColor: Long = 0xFFE6F0FFL
  override val tagFocusStateIconColor: Long = 0xE6000000L
  override val tagFocusStateLabelColor: Long = 0xE6000000L
  override val tagFocusStateRemoveIndicatorColor: Long = 0x4D000000L
  override val tagHoverStateBackgroundColor: Long = 0xFFE6F0FFL
  override val tagHoverStateIconColor: Long = 0xE6000000L
  override val tagHoverStateLabelColor: Long = 0xE6000000L
  override val tagHoverStateRemoveIndicatorColor: Long = 0x4D000000L
  override val tagNormalStateBackgroundColor: Long = 0x0D000000L
  override val tagNormalStateIconColor: Long = 0xE6000000L
  override val tagNormalStateLabelColor: Long = 0xE6000000L
  override val tagNormalStateRemoveIndicatorColor: Long = 0x4D000000L
  override val tagPressedStateBackgroundColor: Long = 0xFFCCE1FFL
  override val tagPressedStateIconColor: Long = 0xE6000000L
  override val tagPressedStateLabelColor: Long = 0xE6000000L
  override val tagPressedStateRemoveIndicatorColor: Long = 0x4D000000L
  // textLinkColor and textLinkNormalVariantColor are separate properties with the same value,
  // 0xFF005AD9L; the destructive variant takes the critical Text literal.
  override val textLinkColor: Long = 0xFF005AD9L
  override val textLinkDestructiveVariantColor: Long = 0xFFBF0020L
  override val textLinkDisabledStateOpacity: Float = 0.3f
  // The group separator mirrors the banner button separator: 0xE6000000L paired with a separate
  // 0.3f opacity.
  override val textLinkGroupSeparatorColor: Long = 0xE6000000L
  override val textLinkGroupSeparatorOpacity: Float = 0.3f
  override val textLinkHoverStateOpacity: Float = 0.6f
  override val textLinkNormalStateOpacity: Float = 1f
  override val textLinkNormalVariantColor: Long = 0xFF005AD9L
  override val textLinkPressedStateOpacity: Float = 0.6f
  // Textarea placeholders use 0x26000000L, the coreFill30Color value, rather than the field
  // placeholder's coreFill20Color value 0x4D000000L.
  override val textareaPlaceholderColor: Long = 0x26000000L
  // Toggle borders are 0x00000000L in every entry except disabled unselected (0x0D000000L) and the
  // two hover entries, 0xFF005FE5L when selected and 0xFF006AFFL when unselected.
  override val toggleDisabledStateSelectedValueBorderColor: Long = 0x00000000L
  override val toggleDisabledStateSelectedValueThumbColor: Long = 0xFFFFFFFFL
  override val toggleDisabledStateSelectedValueTrackColor: Long = 0x26000000L
  override val toggleDisabledStateUnselectedValueBorderColor: Long = 0x0D000000L
  override val toggleDisabledStateUnselectedValueThumbColor: Long = 0x26000000L
  override val toggleDisabledStateUnselectedValueTrackColor: Long = 0x0D000000L
  override val toggleHoverStateSelectedValueBorderColor: Long = 0xFF005FE5L
  override val toggleHoverStateSelectedValueThumbColor: Long = 0xFFFFFFFFL
  override val toggleHoverStateSelectedValueTrackColor: Long = 0xFF005FE5L
  override val toggleHoverStateUnselectedValueBorderColor: Long = 0xFF006AFFL
  // On hover an unselected toggle takes 0xFF006AFFL for its thumb over a 0x00000000L track, while
  // every other enabled thumb is 0xFFFFFFFFL.
  override val toggleHoverStateUnselectedValueThumbColor: Long = 0xFF006AFFL
  override val toggleHoverStateUnselectedValueTrackColor: Long = 0x00000000L
  override val toggleNormalStateSelectedValueBorderColor: Long = 0x00000000L
  override val toggleNormalStateSelectedValueThumbColor: Long = 0xFFFFFFFFL
  // Selected tracks follow the blue ramp by state: 0xFF006AFFL normal, 0xFF005FE5L hover,
  // 0xFF0055CCL pressed, and 0x26000000L when disabled.
  override val toggleNormalStateSelectedValueTrackColor: Long = 0xFF006AFFL
  override val toggleNormalStateUnselectedValueBorderColor: Long = 0x00000000L
  override val toggleNormalStateUnselectedValueThumbColor: Long = 0xFFFFFFFFL
  override val toggleNormalStateUnselectedValueTrackColor: Long = 0x4D000000L
  override val togglePressedStateSelectedValueBorderColor: Long = 0x00000000L
  override val togglePressedStateSelectedValueThumbColor: Long = 0xFFFFFFFFL
  override val togglePressedStateSelectedValueTrackColor: Long = 0xFF0055CCL
  // Pressed unselected toggles repeat the normal unselected literals exactly, border, thumb and
  // track alike, so pressing an unselected toggle changes none of its colors here.
  override val togglePressedStateUnselectedValueBorderColor: Long = 0x00000000L
  override val togglePressedStateUnselectedValueThumbColor: Long = 0xFFFFFFFFL
  override val togglePressedStateUnselectedValueTrackColor: Long = 0x4D000000L
}
