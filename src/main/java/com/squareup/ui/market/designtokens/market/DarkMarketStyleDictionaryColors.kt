/*
 * Supplies one fixed implementation of MarketStyleDictionary.Colors in which every member returns
 * a literal: Long values for the color tokens and Float fractions between 0 and 1 for the opacity
 * tokens. Nothing is computed, looked up or combined at run time, so each read of a member returns
 * the same number. Component tokens such as button, checkbox, row or toggle values repeat the
 * literals of the core tokens instead of referring to them, so two tokens stay equal only while
 * both lines are edited together. Members appear in case-sensitive ordinal order of their names,
 * grouped by component prefix and then by state, validity and value.
 */
package com.squareup.ui.market.designtokens.market

/**
 * A top-level val holding an anonymous object, so the single instance is created when the file's
 * JVM facade class is initialized and is then shared by every reader; each member is a val with an
 * initializer and cannot be reassigned. The color members are Long rather than Int because many
 * literals exceed Int.MAX_VALUE (2147483647). The largest literal here, 4294967295, is 2^32 − 1,
 * so every color literal is non-negative and below 2^32.
 */
val darkMarketStyleDictionaryColors: MarketStyleDictionary.Colors = object : MarketStyleDictionary.Colors {
  // The accessory background 352321535 is the same literal as coreFill40Color and
  // dividerFillColor. The icon literal 4076863487 matches coreText10Color, and the initials
  // literal 2365587455 matches coreText20Color.
  override val accessoryBackgroundColor: Long = 352321535
  override val accessoryIconVariantColor: Long = 4076863487
  override val accessoryInitialsVariantColor: Long = 2365587455
  // Accordion content colors fall into three groups: focus, hover and pressed all return
  // 4283078143 (the coreBlueTextColor literal), normal returns 4076863487 (coreText10Color) and
  // disabled returns 1308622847 (coreText30Color). Because each state is a separate literal,
  // restyling one interactive state means editing only that line and leaves the other two
  // untouched.
  override val accordionDisabledStateContentColor: Long = 1308622847
  override val accordionFocusStateContentColor: Long = 4283078143
  // All three heading-level separators return 352321535, the same literal as dividerFillColor and
  // coreDivider20Color, so the heading level does not change the separator color in this object.
  override val accordionHeading10VariantSeparatorColor: Long = 352321535
  override val accordionHeading20VariantSeparatorColor: Long = 352321535
  override val accordionHeading30VariantSeparatorColor: Long = 352321535
  override val accordionHoverStateContentColor: Long = 4283078143
  override val accordionNormalStateContentColor: Long = 4076863487
  override val accordionPressedStateContentColor: Long = 4283078143
  // The action card background 4279505940 equals coreSurface10Color, contentCardBackgroundColor
  // and emptyStateBackgroundColor. The disabled border 234881023 is the coreFill50Color literal,
  // while the hover border, the selected border and the focus ring all share 4278217471 with
  // coreFocusRingColor.
  override val actionCardBackgroundColor: Long = 4279505940
  override val actionCardBorderDisabledStateColor: Long = 234881023
  override val actionCardBorderHoverStateColor: Long = 4278217471
  override val actionCardBorderSelectedStateColor: Long = 4278217471
  // Both content opacities are Float fractions rather than Long colors: 0.4 when disabled and 1.0
  // in the normal state.
  override val actionCardDisabledStateContentOpacity: Float = 0.4f
  override val actionCardFocusRingColor: Long = 4278217471
  override val actionCardNormalStateContentOpacity: Float = 1.0f
  // The banner button separator pairs the color 4076863487 (the coreText10Color literal) with its
  // own opacity of 0.3f. This is the same color and opacity pair that textLinkGroupSeparatorColor
  // and textLinkGroupSeparatorOpacity hold.
  override val bannerButtonSeparatorColor: Long = 4076863487
  override val bannerButtonSeparatorOpacity: Float = 0.3f
  // Each banner variant takes its four colors from its core scale in one fixed pattern: background
  // from step 40, border from step 30, icon from Fill and button text from Text. For critical this
  // gives background 4281532425 (coreCritical40Color), border 4284022799 (coreCritical30Color),
  // button text 4294924918 (coreCriticalTextColor) and icon 4291559459 (coreCriticalFillColor).
  override val bannerCriticalVariantBackgroundColor: Long = 4281532425
  override val bannerCriticalVariantBorderColor: Long = 4284022799
  override val bannerCriticalVariantButtonTextColor: Long = 4294924918
  override val bannerCriticalVariantIconColor: Long = 4291559459
  // Banner body text is 4076863487 in all four variants, the coreText10Color literal. Only the
  // background, border, icon and button text change from one variant to another.
  override val bannerCriticalVariantTextColor: Long = 4076863487
  // The info variant draws on the blue scale, which holds the same literals as the emphasis scale.
  // Background 4278195507 is coreBlue40Color, border 4278199641 is coreBlue30Color, button text
  // 4283078143 is coreBlueTextColor and icon 4278217471 is coreBlueFillColor.
  override val bannerInfoVariantBackgroundColor: Long = 4278195507
  override val bannerInfoVariantBorderColor: Long = 4278199641
  override val bannerInfoVariantButtonTextColor: Long = 4283078143
  override val bannerInfoVariantIconColor: Long = 4278217471
  override val bannerInfoVariantTextColor: Long = 4076863487
  // The success variant uses the success scale, which holds the same literals as the green scale.
  // Background 4278203153 is step 40, border 4278212894 is step 30, button text 4279687510 is Text
  // and icon 4278235963 is Fill.
  override val bannerSuccessVariantBackgroundColor: Long = 4278203153
  override val bannerSuccessVariantBorderColor: Long = 4278212894
  override val bannerSuccessVariantButtonTextColor: Long = 4279687510
  override val bannerSuccessVariantIconColor: Long = 4278235963
  override val bannerSuccessVariantTextColor: Long = 4076863487
  // In the warning variant the button text and the icon share one literal, 4294942528, because
  // coreWarningFillColor and coreWarningTextColor are themselves equal in this object. Editing
  // either core literal will not update these lines.
  override val bannerWarningVariantBackgroundColor: Long = 4281539072
  override val bannerWarningVariantBorderColor: Long = 4284034304
  override val bannerWarningVariantButtonTextColor: Long = 4294942528
  override val bannerWarningVariantIconColor: Long = 4294942528
  override val bannerWarningVariantTextColor: Long = 4076863487
  // Destructive primary buttons map their states onto the critical scale: normal 4291559459
  // (coreCriticalFillColor), hover and focus both 4289855518 (coreCritical20Color), pressed
  // 4288217114 (coreCritical10Color). Focus therefore shares the hover literal here, whereas the
  // normal-variant primary button gives focus the same literal as its normal state. Labels are
  // 4294967295, the coreFillWhiteColor literal, in every state except disabled.
  override val buttonDestructiveVariantPrimaryRankDisabledStateBackgroundColor: Long = 352321535
  // Across every button variant and rank, the disabled label is 1308622847 (coreText30Color). The
  // disabled background is 352321535 (coreFill40Color) for primary and secondary ranks and 0 for
  // tertiary ranks, so a disabled button's colors do not depend on the variant.
  override val buttonDestructiveVariantPrimaryRankDisabledStateLabelColor: Long = 1308622847
  override val buttonDestructiveVariantPrimaryRankFocusStateBackgroundColor: Long = 4289855518
  override val buttonDestructiveVariantPrimaryRankFocusStateLabelColor: Long = 4294967295
  override val buttonDestructiveVariantPrimaryRankHoverStateBackgroundColor: Long = 4289855518
  override val buttonDestructiveVariantPrimaryRankHoverStateLabelColor: Long = 4294967295
  override val buttonDestructiveVariantPrimaryRankNormalStateBackgroundColor: Long = 4291559459
  override val buttonDestructiveVariantPrimaryRankNormalStateLabelColor: Long = 4294967295
  override val buttonDestructiveVariantPrimaryRankPressedStateBackgroundColor: Long = 4288217114
  override val buttonDestructiveVariantPrimaryRankPressedStateLabelColor: Long = 4294967295
  // Secondary destructive buttons keep the neutral 352321535 at rest and in the disabled state,
  // then switch to critical literals: 4281532425 (coreCritical40Color) for hover and focus and
  // 4284022799 (coreCritical30Color) for pressed. Every label except the disabled one is
  // 4294924918, the coreCriticalTextColor literal.
  override val buttonDestructiveVariantSecondaryRankDisabledStateBackgroundColor: Long = 352321535
  override val buttonDestructiveVariantSecondaryRankDisabledStateLabelColor: Long = 1308622847
  override val buttonDestructiveVariantSecondaryRankFocusStateBackgroundColor: Long = 4281532425
  override val buttonDestructiveVariantSecondaryRankFocusStateLabelColor: Long = 4294924918
  override val buttonDestructiveVariantSecondaryRankHoverStateBackgroundColor: Long = 4281532425
  override val buttonDestructiveVariantSecondaryRankHoverStateLabelColor: Long = 4294924918
  override val buttonDestructiveVariantSecondaryRankNormalStateBackgroundColor: Long = 352321535
  override val buttonDestructiveVariantSecondaryRankNormalStateLabelColor: Long = 4294924918
  override val buttonDestructiveVariantSecondaryRankPressedStateBackgroundColor: Long = 4284022799
  override val buttonDestructiveVariantSecondaryRankPressedStateLabelColor: Long = 4294924918
  // Tertiary destructive buttons return 0 for the disabled, focus and normal backgrounds, and
  // reuse the secondary rank's hover and pressed literals (4281532425 and 4284022799). Their
  // labels match the secondary rank state by state, so the two ranks differ only in those three
  // backgrounds.
  override val buttonDestructiveVariantTertiaryRankDisabledStateBackgroundColor: Long = 0
  override val buttonDestructiveVariantTertiaryRankDisabledStateLabelColor: Long = 1308622847
  override val buttonDestructiveVariantTertiaryRankFocusStateBackgroundColor: Long = 0
  override val buttonDestructiveVariantTertiaryRankFocusStateLabelColor: Long = 4294924918
  override val buttonDestructiveVariantTertiaryRankHoverStateBackgroundColor: Long = 4281532425
  override val buttonDestructiveVariantTertiaryRankHoverStateLabelColor: Long = 4294924918
  override val buttonDestructiveVariantTertiaryRankNormalStateBackgroundColor: Long = 0
  override val buttonDestructiveVariantTertiaryRankNormalStateLabelColor: Long = 4294924918
  override val buttonDestructiveVariantTertiaryRankPressedStateBackgroundColor: Long = 4284022799
  override val buttonDestructiveVariantTertiaryRankPressedStateLabelColor: Long = 4294924918
  // The focus ring literal 4278217471 is repeated in buttonFocusRingColor, checkboxFocusRingColor,
  // choiceButtonFocusRingColor, choiceIconButtonFocusRingColor, radioFocusRingColor,
  // rowFocusRingColor, actionCardFocusRingColor, coreFocusRingColor and coreFocusColor. Changing
  // the focus color means editing each of these lines.
  override val buttonFocusRingColor: Long = 4278217471
  // Normal-variant primary buttons use the blue scale: normal and focus 4278217471
  // (coreBlueFillColor), hover 4278214629 (coreBlue20Color) and pressed 4278212044
  // (coreBlue10Color). Every label except the disabled one is 4294967295.
  override val buttonNormalVariantPrimaryRankDisabledStateBackgroundColor: Long = 352321535
  override val buttonNormalVariantPrimaryRankDisabledStateLabelColor: Long = 1308622847
  override val buttonNormalVariantPrimaryRankFocusStateBackgroundColor: Long = 4278217471
  override val buttonNormalVariantPrimaryRankFocusStateLabelColor: Long = 4294967295
  override val buttonNormalVariantPrimaryRankHoverStateBackgroundColor: Long = 4278214629
  override val buttonNormalVariantPrimaryRankHoverStateLabelColor: Long = 4294967295
  override val buttonNormalVariantPrimaryRankNormalStateBackgroundColor: Long = 4278217471
  override val buttonNormalVariantPrimaryRankNormalStateLabelColor: Long = 4294967295
  override val buttonNormalVariantPrimaryRankPressedStateBackgroundColor: Long = 4278212044
  override val buttonNormalVariantPrimaryRankPressedStateLabelColor: Long = 4294967295
  // On the secondary rank, normal and disabled share the background 352321535. Hover and focus
  // share 4278195507 (coreBlue40Color), and pressed is 4278199641 (coreBlue30Color). Every label
  // except the disabled one is 4283078143, the coreBlueTextColor literal.
  override val buttonNormalVariantSecondaryRankDisabledStateBackgroundColor: Long = 352321535
  override val buttonNormalVariantSecondaryRankDisabledStateLabelColor: Long = 1308622847
  override val buttonNormalVariantSecondaryRankFocusStateBackgroundColor: Long = 4278195507
  override val buttonNormalVariantSecondaryRankFocusStateLabelColor: Long = 4283078143
  override val buttonNormalVariantSecondaryRankHoverStateBackgroundColor: Long = 4278195507
  override val buttonNormalVariantSecondaryRankHoverStateLabelColor: Long = 4283078143
  override val buttonNormalVariantSecondaryRankNormalStateBackgroundColor: Long = 352321535
  override val buttonNormalVariantSecondaryRankNormalStateLabelColor: Long = 4283078143
  override val buttonNormalVariantSecondaryRankPressedStateBackgroundColor: Long = 4278199641
  override val buttonNormalVariantSecondaryRankPressedStateLabelColor: Long = 4283078143
  // The tertiary rank repeats the secondary hover and pressed backgrounds but returns 0 for the
  // disabled, focus and normal backgrounds. Its labels match the secondary rank exactly, state by
  // state.
  override val buttonNormalVariantTertiaryRankDisabledStateBackgroundColor: Long = 0
  override val buttonNormalVariantTertiaryRankDisabledStateLabelColor: Long = 1308622847
  override val buttonNormalVariantTertiaryRankFocusStateBackgroundColor: Long = 0
  override val buttonNormalVariantTertiaryRankFocusStateLabelColor: Long = 4283078143
  override val buttonNormalVariantTertiaryRankHoverStateBackgroundColor: Long = 4278195507
  override val buttonNormalVariantTertiaryRankHoverStateLabelColor: Long = 4283078143
  override val buttonNormalVariantTertiaryRankNormalStateBackgroundColor: Long = 0
  override val buttonNormalVariantTertiaryRankNormalStateLabelColor: Long = 4283078143
  override val buttonNormalVariantTertiaryRankPressedStateBackgroundColor: Long = 4278199641
  override val buttonNormalVariantTertiaryRankPressedStateLabelColor: Long = 4283078143
  // Checkbox tokens are keyed by state, validity and value, and the disabled state has entries
  // only for normal validity. In every state the checked border is 0 and the checked icon is
  // 4294967295, so only the checked background separates the states. For normal validity it is
  // 654311423 (coreFill30Color) when disabled, 4278217471 in the normal state, 4278214629 for
  // hover and focus, and 4278212044 when pressed.
  override val checkboxDisabledStateNormalValidityCheckedValueBackgroundColor: Long = 654311423
  override val checkboxDisabledStateNormalValidityCheckedValueBorderColor: Long = 0
  override val checkboxDisabledStateNormalValidityCheckedValueIconColor: Long = 4294967295
  // In the disabled state, the indeterminate and unchecked values share 352321535 for both
  // background and border. The disabled indeterminate icon is 654311423, the same literal as the
  // disabled checked background.
  override val checkboxDisabledStateNormalValidityIndeterminateValueBackgroundColor: Long = 352321535
  override val checkboxDisabledStateNormalValidityIndeterminateValueBorderColor: Long = 352321535
  override val checkboxDisabledStateNormalValidityIndeterminateValueIconColor: Long = 654311423
  override val checkboxDisabledStateNormalValidityUncheckedValueBackgroundColor: Long = 352321535
  override val checkboxDisabledStateNormalValidityUncheckedValueBorderColor: Long = 352321535
  override val checkboxFocusRingColor: Long = 4278217471
  // Invalid validity swaps each blue literal for the critical literal at the same step. Hover and
  // focus go from 4278214629 (coreBlue20Color) to 4289855518 (coreCritical20Color). The normal
  // state goes from 4278217471 to 4291559459 (coreCriticalFillColor), and pressed goes from
  // 4278212044 to 4288217114 (coreCritical10Color).
  override val checkboxFocusStateInvalidValidityCheckedValueBackgroundColor: Long = 4289855518
  override val checkboxFocusStateInvalidValidityCheckedValueBorderColor: Long = 0
  override val checkboxFocusStateInvalidValidityCheckedValueIconColor: Long = 4294967295
  // For invalid indeterminate and unchecked values, the background is 0 and the border carries the
  // critical literal of the state. The same pattern holds in the hover, normal and pressed states.
  override val checkboxFocusStateInvalidValidityIndeterminateValueBackgroundColor: Long = 0
  override val checkboxFocusStateInvalidValidityIndeterminateValueBorderColor: Long = 4289855518
  override val checkboxFocusStateInvalidValidityUncheckedValueBackgroundColor: Long = 0
  override val checkboxFocusStateInvalidValidityUncheckedValueBorderColor: Long = 4289855518
  // The focus-state normal-validity values equal the matching hover-state values one for one, so
  // these tokens give focus and hover the same colors for a valid checkbox.
  override val checkboxFocusStateNormalValidityCheckedValueBackgroundColor: Long = 4278214629
  override val checkboxFocusStateNormalValidityCheckedValueBorderColor: Long = 0
  override val checkboxFocusStateNormalValidityCheckedValueIconColor: Long = 4294967295
  // In the focus and hover states, the indeterminate background, border and icon all return
  // 4278217471, the coreBlueFillColor literal.
  override val checkboxFocusStateNormalValidityIndeterminateValueBackgroundColor: Long = 4278217471
  override val checkboxFocusStateNormalValidityIndeterminateValueBorderColor: Long = 4278217471
  override val checkboxFocusStateNormalValidityIndeterminateValueIconColor: Long = 4278217471
  override val checkboxFocusStateNormalValidityUncheckedValueBackgroundColor: Long = 0
  override val checkboxFocusStateNormalValidityUncheckedValueBorderColor: Long = 4278217471
  override val checkboxHoverStateInvalidValidityCheckedValueBackgroundColor: Long = 4289855518
  override val checkboxHoverStateInvalidValidityCheckedValueBorderColor: Long = 0
  override val checkboxHoverStateInvalidValidityCheckedValueIconColor: Long = 4294967295
  override val checkboxHoverStateInvalidValidityIndeterminateValueBackgroundColor: Long = 0
  override val checkboxHoverStateInvalidValidityIndeterminateValueBorderColor: Long = 4289855518
  override val checkboxHoverStateInvalidValidityIndeterminateValueIconColor: Long = 4289855518
  override val checkboxHoverStateInvalidValidityUncheckedValueBackgroundColor: Long = 0
  override val checkboxHoverStateInvalidValidityUncheckedValueBorderColor: Long = 4289855518
  override val checkboxHoverStateNormalValidityCheckedValueBackgroundColor: Long = 4278214629
  override val checkboxHoverStateNormalValidityCheckedValueBorderColor: Long = 0
  override val checkboxHoverStateNormalValidityCheckedValueIconColor: Long = 4294967295
  override val checkboxHoverStateNormalValidityIndeterminateValueBackgroundColor: Long = 4278217471
  override val checkboxHoverStateNormalValidityIndeterminateValueBorderColor: Long = 4278217471
  override val checkboxHoverStateNormalValidityIndeterminateValueIconColor: Long = 4278217471
  override val checkboxHoverStateNormalValidityUncheckedValueBackgroundColor: Long = 0
  override val checkboxHoverStateNormalValidityUncheckedValueBorderColor: Long = 4278217471
  // In the normal state the invalid checked background is 4291559459 (coreCriticalFillColor). For
  // normal validity, the indeterminate and unchecked borders use 1308622847 (coreText30Color)
  // rather than a blue literal, while the indeterminate icon stays 4278217471.
  override val checkboxNormalStateInvalidValidityCheckedValueBackgroundColor: Long = 4291559459
  override val checkboxNormalStateInvalidValidityCheckedValueBorderColor: Long = 0
  override val checkboxNormalStateInvalidValidityCheckedValueIconColor: Long = 4294967295
  override val checkboxNormalStateInvalidValidityIndeterminateValueBackgroundColor: Long = 0
  override val checkboxNormalStateInvalidValidityIndeterminateValueBorderColor: Long = 4291559459
  override val checkboxNormalStateInvalidValidityIndeterminateValueIconColor: Long = 4291559459
  override val checkboxNormalStateInvalidValidityUncheckedValueBackgroundColor: Long = 0
  override val checkboxNormalStateInvalidValidityUncheckedValueBorderColor: Long = 4291559459
  override val checkboxNormalStateNormalValidityCheckedValueBackgroundColor: Long = 4278217471
  override val checkboxNormalStateNormalValidityCheckedValueBorderColor: Long = 0
  override val checkboxNormalStateNormalValidityCheckedValueIconColor: Long = 4294967295
  override val checkboxNormalStateNormalValidityIndeterminateValueBackgroundColor: Long = 0
  override val checkboxNormalStateNormalValidityIndeterminateValueBorderColor: Long = 1308622847
  override val checkboxNormalStateNormalValidityIndeterminateValueIconColor: Long = 4278217471
  override val checkboxNormalStateNormalValidityUncheckedValueBackgroundColor: Long = 0
  override val checkboxNormalStateNormalValidityUncheckedValueBorderColor: Long = 1308622847
  // The pressed state uses step 10 of each scale: 4288217114 (coreCritical10Color) for invalid and
  // 4278212044 (coreBlue10Color) for normal validity. The step-10 literal is applied to the
  // checked background, to the indeterminate and unchecked borders, and to the indeterminate icon.
  override val checkboxPressedStateInvalidValidityCheckedValueBackgroundColor: Long = 4288217114
  override val checkboxPressedStateInvalidValidityCheckedValueBorderColor: Long = 0
  override val checkboxPressedStateInvalidValidityCheckedValueIconColor: Long = 4294967295
  override val checkboxPressedStateInvalidValidityIndeterminateValueBackgroundColor: Long = 0
  override val checkboxPressedStateInvalidValidityIndeterminateValueBorderColor: Long = 4288217114
  override val checkboxPressedStateInvalidValidityIndeterminateValueIconColor: Long = 4288217114
  override val checkboxPressedStateInvalidValidityUncheckedValueBackgroundColor: Long = 0
  override val checkboxPressedStateInvalidValidityUncheckedValueBorderColor: Long = 4288217114
  override val checkboxPressedStateNormalValidityCheckedValueBackgroundColor: Long = 4278212044
  override val checkboxPressedStateNormalValidityCheckedValueBorderColor: Long = 0
  override val checkboxPressedStateNormalValidityCheckedValueIconColor: Long = 4294967295
  override val checkboxPressedStateNormalValidityIndeterminateValueBackgroundColor: Long = 0
  override val checkboxPressedStateNormalValidityIndeterminateValueBorderColor: Long = 4278212044
  override val checkboxPressedStateNormalValidityIndeterminateValueIconColor: Long = 4278212044
  override val checkboxPressedStateNormalValidityUncheckedValueBackgroundColor: Long = 0
  override val checkboxPressedStateNormalValidityUncheckedValueBorderColor: Long = 4278212044
  // Choice buttons are keyed by selected or unselected value rather than by rank. The focus ring
  // is the only focus token they have.
  override val choiceButtonFocusRingColor: Long = 4278217471
  // A selected choice button keeps its label at 3858759680 in every state, disabled included;
  // coreTextInverseColor and coreFillBlackColor share that literal. The selected background is
  // 4076863487 for normal and hover, 1308622847 for pressed and 654311423 for disabled.
  override val choiceButtonSelectedValueDisabledStateBackgroundColor: Long = 654311423
  override val choiceButtonSelectedValueDisabledStateLabelColor: Long = 3858759680
  override val choiceButtonSelectedValueHoverStateBackgroundColor: Long = 4076863487
  override val choiceButtonSelectedValueHoverStateLabelColor: Long = 3858759680
  override val choiceButtonSelectedValueNormalStateBackgroundColor: Long = 4076863487
  override val choiceButtonSelectedValueNormalStateLabelColor: Long = 3858759680
  override val choiceButtonSelectedValuePressedStateBackgroundColor: Long = 1308622847
  override val choiceButtonSelectedValuePressedStateLabelColor: Long = 3858759680
  // Unselected choice buttons use the same literals as the icon-button tokens: background
  // 352321535 at rest and when disabled, 4278195507 on hover and 4278199641 when pressed. Labels
  // are 4076863487, except the disabled label, which is 1308622847.
  override val choiceButtonUnselectedValueDisabledStateBackgroundColor: Long = 352321535
  override val choiceButtonUnselectedValueDisabledStateLabelColor: Long = 1308622847
  override val choiceButtonUnselectedValueHoverStateBackgroundColor: Long = 4278195507
  override val choiceButtonUnselectedValueHoverStateLabelColor: Long = 4076863487
  override val choiceButtonUnselectedValueNormalStateBackgroundColor: Long = 352321535
  override val choiceButtonUnselectedValueNormalStateLabelColor: Long = 4076863487
  override val choiceButtonUnselectedValuePressedStateBackgroundColor: Long = 4278199641
  override val choiceButtonUnselectedValuePressedStateLabelColor: Long = 4076863487
  // Each choice icon button token holds the same literal as the choice button token for the same
  // value and state, with Icon in place of Label. The two groups therefore stay equal only while
  // they are edited together.
  override val choiceIconButtonFocusRingColor: Long = 4278217471
  override val choiceIconButtonSelectedValueDisabledStateBackgroundColor: Long = 654311423
  override val choiceIconButtonSelectedValueDisabledStateIconColor: Long = 3858759680
  override val choiceIconButtonSelectedValueHoverStateBackgroundColor: Long = 4076863487
  override val choiceIconButtonSelectedValueHoverStateIconColor: Long = 3858759680
  override val choiceIconButtonSelectedValueNormalStateBackgroundColor: Long = 4076863487
  override val choiceIconButtonSelectedValueNormalStateIconColor: Long = 3858759680
  override val choiceIconButtonSelectedValuePressedStateBackgroundColor: Long = 1308622847
  override val choiceIconButtonSelectedValuePressedStateIconColor: Long = 3858759680
  override val choiceIconButtonUnselectedValueDisabledStateBackgroundColor: Long = 352321535
  override val choiceIconButtonUnselectedValueDisabledStateIconColor: Long = 1308622847
  override val choiceIconButtonUnselectedValueHoverStateBackgroundColor: Long = 4278195507
  override val choiceIconButtonUnselectedValueHoverStateIconColor: Long = 4076863487
  override val choiceIconButtonUnselectedValueNormalStateBackgroundColor: Long = 352321535
  override val choiceIconButtonUnselectedValueNormalStateIconColor: Long = 4076863487
  override val choiceIconButtonUnselectedValuePressedStateBackgroundColor: Long = 4278199641
  override val choiceIconButtonUnselectedValuePressedStateIconColor: Long = 4076863487
  // The content card and the empty state share the background 4279505940 (coreSurface10Color) and
  // the border 654311423 (coreFill30Color).
  override val contentCardBackgroundColor: Long = 4279505940
  override val contentCardBorderColor: Long = 654311423
  // Each core scale has steps 10 to 40 plus a Fill and a Text literal. The blue and emphasis
  // scales are equal literal for literal (10: 4278212044, 20: 4278214629, 30: 4278199641, 40:
  // 4278195507, Fill: 4278217471, Text: 4283078143), and the component tokens above repeat these
  // numbers rather than referring to these members.
  override val coreBlue10Color: Long = 4278212044
  override val coreBlue20Color: Long = 4278214629
  override val coreBlue30Color: Long = 4278199641
  override val coreBlue40Color: Long = 4278195507
  override val coreBlueFillColor: Long = 4278217471
  override val coreBlueTextColor: Long = 4283078143
  // Brown's step-30 literal 4284034304 is shared with coreGold30Color, coreTaupe30Color and
  // coreWarning30Color, and its Text literal 4291401830 is shared with coreTaupeTextColor. Its
  // step-40 literal 4281538816 is distinct from 4281539072, the step-40 literal used by taupe,
  // gold and warning.
  override val coreBrown10Color: Long = 4281542170
  override val coreBrown20Color: Long = 4283250982
  override val coreBrown30Color: Long = 4284034304
  override val coreBrown40Color: Long = 4281538816
  override val coreBrownFillColor: Long = 4284894515
  override val coreBrownTextColor: Long = 4291401830
  // Every burgundy literal is distinct from the red and critical scales, even where the numbers
  // are close. For example, step 30 is 4284022814, while coreCritical30Color is 4284022799.
  override val coreBurgundy10Color: Long = 4284876069
  override val coreBurgundy20Color: Long = 4286580271
  override val coreBurgundy30Color: Long = 4284022814
  override val coreBurgundy40Color: Long = 4281532433
  override val coreBurgundyFillColor: Long = 4288219192
  override val coreBurgundyTextColor: Long = 4294923918
  // The critical and red scales are equal literal for literal (10: 4288217114, 20: 4289855518, 30:
  // 4284022799, 40: 4281532425, Fill: 4291559459, Text: 4294924918). The destructive button,
  // invalid checkbox and radio, critical banner and critical pill tokens repeat these numbers.
  override val coreCritical10Color: Long = 4288217114
  override val coreCritical20Color: Long = 4289855518
  override val coreCritical30Color: Long = 4284022799
  override val coreCritical40Color: Long = 4281532425
  override val coreCriticalFillColor: Long = 4291559459
  override val coreCriticalTextColor: Long = 4294924918
  // The two divider steps equal fill steps: coreDivider10Color matches coreFill20Color and
  // coreText30Color (1308622847), and coreDivider20Color matches coreFill40Color (352321535).
  override val coreDivider10Color: Long = 1308622847
  override val coreDivider20Color: Long = 352321535
  override val coreEmphasis10Color: Long = 4278212044
  override val coreEmphasis20Color: Long = 4278214629
  override val coreEmphasis30Color: Long = 4278199641
  override val coreEmphasis40Color: Long = 4278195507
  override val coreEmphasisFillColor: Long = 4278217471
  override val coreEmphasisTextColor: Long = 4283078143
  // Fill steps 10 to 50 are 4076863487, 1308622847, 654311423, 352321535 and 234881023. These five
  // literals recur throughout the neutral component tokens, and steps 10 and 20 are also text
  // literals.
  override val coreFill10Color: Long = 4076863487
  override val coreFill20Color: Long = 1308622847
  override val coreFill30Color: Long = 654311423
  override val coreFill40Color: Long = 352321535
  override val coreFill50Color: Long = 234881023
  // Black and Inverse share the literal 3858759680 in both the fill group and the text group.
  // White is 4294967295 in both groups and also in coreSurfaceInverseColor.
  override val coreFillBlackColor: Long = 3858759680
  override val coreFillInverseColor: Long = 3858759680
  override val coreFillWhiteColor: Long = 4294967295
  // coreFocusColor and coreFocusRingColor are both 4278217471, the coreBlueFillColor literal.
  override val coreFocusColor: Long = 4278217471
  override val coreFocusRingColor: Long = 4278217471
  // Forest has its own step literals, but its Text literal 4279687510 equals coreGreenTextColor
  // and coreSuccessTextColor.
  override val coreForest10Color: Long = 4279192857
  override val coreForest20Color: Long = 4279526946
  override val coreForest30Color: Long = 4278212879
  override val coreForest40Color: Long = 4278203144
  override val coreForestFillColor: Long = 4279861290
  override val coreForestTextColor: Long = 4279687510
  // The gold and warning scales are equal literal for literal, and within each scale the Fill and
  // Text literals are both 4294942528.
  override val coreGold10Color: Long = 4291592243
  override val coreGold20Color: Long = 4293300025
  override val coreGold30Color: Long = 4284034304
  override val coreGold40Color: Long = 4281539072
  override val coreGoldFillColor: Long = 4294942528
  override val coreGoldTextColor: Long = 4294942528
  // The green and success scales are equal literal for literal (10: 4278222890, 20: 4278229299,
  // 30: 4278212894, 40: 4278203153, Fill: 4278235963, Text: 4279687510).
  override val coreGreen10Color: Long = 4278222890
  override val coreGreen20Color: Long = 4278229299
  override val coreGreen30Color: Long = 4278212894
  override val coreGreen40Color: Long = 4278203153
  override val coreGreenFillColor: Long = 4278235963
  override val coreGreenTextColor: Long = 4279687510
  // The orange, pink, purple and sky literals each appear once in this object; no component token
  // repeats them.
  override val coreOrange10Color: Long = 4290725936
  override val coreOrange20Color: Long = 4292563511
  override val coreOrange30Color: Long = 4284026624
  override val coreOrange40Color: Long = 4281534464
  override val coreOrangeFillColor: Long = 4294073149
  override val coreOrangeTextColor: Long = 4294926143
  override val corePink10Color: Long = 4289079687
  override val corePink20Color: Long = 4290719899
  override val corePink30Color: Long = 4284022851
  override val corePink40Color: Long = 4281532454
  override val corePinkFillColor: Long = 4292425392
  override val corePinkTextColor: Long = 4294919120
  override val corePurple10Color: Long = 4285010342
  override val corePurple20Color: Long = 4286059455
  override val corePurple30Color: Long = 4281598041
  override val corePurple40Color: Long = 4280156211
  override val corePurpleFillColor: Long = 4287043289
  override val corePurpleTextColor: Long = 4290932479
  override val coreRed10Color: Long = 4288217114
  override val coreRed20Color: Long = 4289855518
  override val coreRed30Color: Long = 4284022799
  override val coreRed40Color: Long = 4281532425
  override val coreRedFillColor: Long = 4291559459
  override val coreRedTextColor: Long = 4294924918
  override val coreSky10Color: Long = 4280251852
  override val coreSky20Color: Long = 4280452326
  override val coreSky30Color: Long = 4278201689
  override val coreSky40Color: Long = 4278196787
  override val coreSkyFillColor: Long = 4280718335
  override val coreSkyTextColor: Long = 4281243647
  override val coreSuccess10Color: Long = 4278222890
  override val coreSuccess20Color: Long = 4278229299
  override val coreSuccess30Color: Long = 4278212894
  override val coreSuccess40Color: Long = 4278203153
  override val coreSuccessFillColor: Long = 4278235963
  override val coreSuccessTextColor: Long = 4279687510
  // The surface steps sort as 10, 20, 30 and then 5 because members follow case-sensitive name
  // order, not numeric order. coreSurface5Color (4278716424) is the literal used for field,
  // full-modal, partial-modal and sticky-header backgrounds. coreSurface10Color is used for card
  // and empty-state backgrounds, coreSurface20Color for modalDialogBackgroundColor, and
  // coreSurface30Color is used by no other token.
  override val coreSurface10Color: Long = 4279505940
  override val coreSurface20Color: Long = 4280032284
  override val coreSurface30Color: Long = 4281150765
  override val coreSurface5Color: Long = 4278716424
  override val coreSurfaceInverseColor: Long = 4294967295
  // coreSurfaceOverlayColor, 3422552064, is not repeated by any other token.
  override val coreSurfaceOverlayColor: Long = 3422552064
  // Taupe shares its step-30, step-40 and Text literals with other scales, but its step 10, step
  // 20 and Fill literals are its own.
  override val coreTaupe10Color: Long = 4285748793
  override val coreTaupe20Color: Long = 4287392070
  override val coreTaupe30Color: Long = 4284034304
  override val coreTaupe40Color: Long = 4281539072
  override val coreTaupeFillColor: Long = 4289100883
  override val coreTaupeTextColor: Long = 4291401830
  // The teal literals each appear once here. The teal Text literal 4279687335 is close to, but
  // distinct from, the green Text literal 4279687510.
  override val coreTeal10Color: Long = 4279077997
  override val coreTeal20Color: Long = 4279281280
  override val coreTeal30Color: Long = 4278212931
  override val coreTeal40Color: Long = 4278203174
  override val coreTealFillColor: Long = 4279418772
  override val coreTealTextColor: Long = 4279687335
  // Text steps 10 and 30 equal fill steps 10 and 20 (4076863487 and 1308622847). Text step 20,
  // 2365587455, has no matching fill step, and many component tokens reuse it for secondary text.
  override val coreText10Color: Long = 4076863487
  override val coreText20Color: Long = 2365587455
  override val coreText30Color: Long = 1308622847
  override val coreTextBlackColor: Long = 3858759680
  override val coreTextInverseColor: Long = 3858759680
  override val coreTextWhiteColor: Long = 4294967295
  override val coreWarning10Color: Long = 4291592243
  override val coreWarning20Color: Long = 4293300025
  override val coreWarning30Color: Long = 4284034304
  override val coreWarning40Color: Long = 4281539072
  override val coreWarningFillColor: Long = 4294942528
  override val coreWarningTextColor: Long = 4294942528
  // Yellow's Fill and Text literals are both 4294950656, following the same pattern as the gold
  // and warning pairs. No component token repeats a yellow literal.
  override val coreYellow10Color: Long = 4291598592
  override val coreYellow20Color: Long = 4293241856
  override val coreYellow30Color: Long = 4284039936
  override val coreYellow40Color: Long = 4281542144
  override val coreYellowFillColor: Long = 4294950656
  override val coreYellowTextColor: Long = 4294950656
  // dividerFillColor is its own literal, 352321535, even though its value matches
  // coreDivider20Color; editing one leaves the other unchanged.
  override val dividerFillColor: Long = 352321535
  // For every rank and state, each dropdown button token holds the exact literal of the
  // normal-variant button token with the same rank and state.
  override val dropdownButtonNormalVariantPrimaryRankDisabledStateBackgroundColor: Long = 352321535
  override val dropdownButtonNormalVariantPrimaryRankDisabledStateLabelColor: Long = 1308622847
  override val dropdownButtonNormalVariantPrimaryRankFocusStateBackgroundColor: Long = 4278217471
  override val dropdownButtonNormalVariantPrimaryRankFocusStateLabelColor: Long = 4294967295
  override val dropdownButtonNormalVariantPrimaryRankHoverStateBackgroundColor: Long = 4278214629
  override val dropdownButtonNormalVariantPrimaryRankHoverStateLabelColor: Long = 4294967295
  override val dropdownButtonNormalVariantPrimaryRankNormalStateBackgroundColor: Long = 4278217471
  override val dropdownButtonNormalVariantPrimaryRankNormalStateLabelColor: Long = 4294967295
  override val dropdownButtonNormalVariantPrimaryRankPressedStateBackgroundColor: Long = 4278212044
  override val dropdownButtonNormalVariantPrimaryRankPressedStateLabelColor: Long = 4294967295
  override val dropdownButtonNormalVariantSecondaryRankDisabledStateBackgroundColor: Long = 352321535
  override val dropdownButtonNormalVariantSecondaryRankDisabledStateLabelColor: Long = 1308622847
  override val dropdownButtonNormalVariantSecondaryRankFocusStateBackgroundColor: Long = 4278195507
  override val dropdownButtonNormalVariantSecondaryRankFocusStateLabelColor: Long = 4283078143
  override val dropdownButtonNormalVariantSecondaryRankHoverStateBackgroundColor: Long = 4278195507
  override val dropdownButtonNormalVariantSecondaryRankHoverStateLabelColor: Long = 4283078143
  override val dropdownButtonNormalVariantSecondaryRankNormalStateBackgroundColor: Long = 352321535
  override val dropdownButtonNormalVariantSecondaryRankNormalStateLabelColor: Long = 4283078143
  override val dropdownButtonNormalVariantSecondaryRankPressedStateBackgroundColor: Long = 4278199641
  override val dropdownButtonNormalVariantSecondaryRankPressedStateLabelColor: Long = 4283078143
  override val dropdownButtonNormalVariantTertiaryRankDisabledStateBackgroundColor: Long = 0
  override val dropdownButtonNormalVariantTertiaryRankDisabledStateLabelColor: Long = 1308622847
  override val dropdownButtonNormalVariantTertiaryRankFocusStateBackgroundColor: Long = 0
  override val dropdownButtonNormalVariantTertiaryRankFocusStateLabelColor: Long = 4283078143
  override val dropdownButtonNormalVariantTertiaryRankHoverStateBackgroundColor: Long = 4278195507
  override val dropdownButtonNormalVariantTertiaryRankHoverStateLabelColor: Long = 4283078143
  override val dropdownButtonNormalVariantTertiaryRankNormalStateBackgroundColor: Long = 0
  override val dropdownButtonNormalVariantTertiaryRankNormalStateLabelColor: Long = 4283078143
  override val dropdownButtonNormalVariantTertiaryRankPressedStateBackgroundColor: Long = 4278199641
  override val dropdownButtonNormalVariantTertiaryRankPressedStateLabelColor: Long = 4283078143
  // The dropdown icon button, plain icon button and secondary-rank icon button tokens hold the
  // same literals state by state. Backgrounds are 352321535 at rest and when disabled, 4278195507
  // for hover and focus, and 4278199641 when pressed. Icons are 4076863487, except the disabled
  // icon, which is 1308622847.
  override val dropdownIconButtonDisabledStateBackgroundColor: Long = 352321535
  override val dropdownIconButtonDisabledStateIconColor: Long = 1308622847
  override val dropdownIconButtonFocusStateBackgroundColor: Long = 4278195507
  override val dropdownIconButtonFocusStateIconColor: Long = 4076863487
  override val dropdownIconButtonHoverStateBackgroundColor: Long = 4278195507
  override val dropdownIconButtonHoverStateIconColor: Long = 4076863487
  override val dropdownIconButtonNormalStateBackgroundColor: Long = 352321535
  override val dropdownIconButtonNormalStateIconColor: Long = 4076863487
  override val dropdownIconButtonPressedStateBackgroundColor: Long = 4278199641
  override val dropdownIconButtonPressedStateIconColor: Long = 4076863487
  // The empty state heading and paragraph share 4076863487, so the two text roles have the same
  // color in this object.
  override val emptyStateBackgroundColor: Long = 4279505940
  override val emptyStateBorderColor: Long = 654311423
  override val emptyStateHeadingColor: Long = 4076863487
  override val emptyStateParagraphColor: Long = 4076863487
  // fieldActionTextColor holds the blue Fill literal 4278217471 rather than the blue Text literal
  // 4283078143 that textLinkColor uses.
  override val fieldActionTextColor: Long = 4278217471
  // The disabled field background and border are both 352321535, and every disabled text role
  // (empty-phase label, float-phase label and input) is 1308622847.
  override val fieldDisabledStateBackgroundColor: Long = 352321535
  override val fieldDisabledStateBorderColor: Long = 352321535
  override val fieldDisabledStateEmptyPhaseLabelColor: Long = 1308622847
  override val fieldDisabledStateFloatPhaseLabelColor: Long = 1308622847
  override val fieldDisabledStateInputColor: Long = 1308622847
  override val fieldErrorMessageTextColor: Long = 4294924918
  // In the focus and hover states, the invalid and normal validity borders are the same literal,
  // 4278217471. Validity changes the border literal only in the normal state, where invalid is
  // 4291559459 (coreCriticalFillColor) and normal is 654311423. The focus, hover and normal
  // backgrounds all share 4278716424.
  override val fieldFocusStateBackgroundColor: Long = 4278716424
  override val fieldFocusStateFloatPhaseLabelColor: Long = 4076863487
  override val fieldFocusStateInputColor: Long = 4076863487
  override val fieldFocusStateInvalidValidityBorderColor: Long = 4278217471
  override val fieldFocusStateNormalValidityBorderColor: Long = 4278217471
  // Helper text (2365587455) uses the same literal as the hover and normal empty-phase labels. The
  // float-phase label and the input use 4076863487, and the placeholder is 1308622847.
  override val fieldHelperTextTextColor: Long = 2365587455
  override val fieldHoverStateBackgroundColor: Long = 4278716424
  override val fieldHoverStateEmptyPhaseLabelColor: Long = 2365587455
  override val fieldHoverStateFloatPhaseLabelColor: Long = 4076863487
  override val fieldHoverStateInputColor: Long = 4076863487
  override val fieldHoverStateInvalidValidityBorderColor: Long = 4278217471
  override val fieldHoverStateNormalValidityBorderColor: Long = 4278217471
  override val fieldNormalStateBackgroundColor: Long = 4278716424
  override val fieldNormalStateEmptyPhaseLabelColor: Long = 2365587455
  override val fieldNormalStateFloatPhaseLabelColor: Long = 4076863487
  override val fieldNormalStateInputColor: Long = 4076863487
  override val fieldNormalStateInvalidValidityBorderColor: Long = 4291559459
  override val fieldNormalStateNormalValidityBorderColor: Long = 654311423
  override val fieldPlaceholderTextColor: Long = 1308622847
  // The header divider, main text and sub text repeat coreFill40Color, coreText10Color and
  // coreText20Color respectively.
  override val headerDividerColor: Long = 352321535
  override val headerMainTextTextColor: Long = 4076863487
  override val headerSubTextTextColor: Long = 2365587455
  override val iconButtonDisabledStateBackgroundColor: Long = 352321535
  override val iconButtonDisabledStateIconColor: Long = 1308622847
  override val iconButtonFocusStateBackgroundColor: Long = 4278195507
  override val iconButtonFocusStateIconColor: Long = 4076863487
  override val iconButtonHoverStateBackgroundColor: Long = 4278195507
  override val iconButtonHoverStateIconColor: Long = 4076863487
  override val iconButtonNormalStateBackgroundColor: Long = 352321535
  override val iconButtonNormalStateIconColor: Long = 4076863487
  override val iconButtonPressedStateBackgroundColor: Long = 4278199641
  override val iconButtonPressedStateIconColor: Long = 4076863487
  // Primary icon buttons give focus and hover the same background, 4278214629 (coreBlue20Color).
  // In contrast, the normal-variant primary button's focus background equals its normal
  // background, 4278217471. Every icon except the disabled one is 4294967295.
  override val iconButtonPrimaryRankDisabledStateBackgroundColor: Long = 352321535
  override val iconButtonPrimaryRankDisabledStateIconColor: Long = 1308622847
  override val iconButtonPrimaryRankFocusStateBackgroundColor: Long = 4278214629
  override val iconButtonPrimaryRankFocusStateIconColor: Long = 4294967295
  override val iconButtonPrimaryRankHoverStateBackgroundColor: Long = 4278214629
  override val iconButtonPrimaryRankHoverStateIconColor: Long = 4294967295
  override val iconButtonPrimaryRankNormalStateBackgroundColor: Long = 4278217471
  override val iconButtonPrimaryRankNormalStateIconColor: Long = 4294967295
  override val iconButtonPrimaryRankPressedStateBackgroundColor: Long = 4278212044
  override val iconButtonPrimaryRankPressedStateIconColor: Long = 4294967295
  override val iconButtonSecondaryRankDisabledStateBackgroundColor: Long = 352321535
  override val iconButtonSecondaryRankDisabledStateIconColor: Long = 1308622847
  override val iconButtonSecondaryRankFocusStateBackgroundColor: Long = 4278195507
  override val iconButtonSecondaryRankFocusStateIconColor: Long = 4076863487
  override val iconButtonSecondaryRankHoverStateBackgroundColor: Long = 4278195507
  override val iconButtonSecondaryRankHoverStateIconColor: Long = 4076863487
  override val iconButtonSecondaryRankNormalStateBackgroundColor: Long = 352321535
  override val iconButtonSecondaryRankNormalStateIconColor: Long = 4076863487
  override val iconButtonSecondaryRankPressedStateBackgroundColor: Long = 4278199641
  override val iconButtonSecondaryRankPressedStateIconColor: Long = 4076863487
  // The inline section header's heading and paragraph share 4076863487. Its text link color and
  // its four state opacities repeat textLinkColor and the textLink state opacities exactly: 1.0
  // for normal, 0.6 for hover and pressed, and 0.3 for disabled.
  override val inlineSectionHeaderHeadingColor: Long = 4076863487
  override val inlineSectionHeaderParagraphColor: Long = 4076863487
  override val inlineSectionHeaderTextLinkColor: Long = 4283078143
  override val inlineSectionHeaderTextLinkDisabledStateOpacity: Float = 0.3f
  override val inlineSectionHeaderTextLinkHoverStateOpacity: Float = 0.6f
  override val inlineSectionHeaderTextLinkNormalStateOpacity: Float = 1.0f
  override val inlineSectionHeaderTextLinkPressedStateOpacity: Float = 0.6f
  // The modal backgrounds use three literals. The dialog uses the coreSurface20Color literal, full
  // and partial modals use coreSurface5Color, and popover and sheet use 4294967295, the literal
  // shared with coreSurfaceInverseColor and coreFillWhiteColor.
  override val modalDialogBackgroundColor: Long = 4280032284
  override val modalFullBackgroundColor: Long = 4278716424
  override val modalPartialBackgroundColor: Long = 4278716424
  override val modalPopoverBackgroundColor: Long = 4294967295
  override val modalSheetBackgroundColor: Long = 4294967295
  // 637534208 is not repeated by any other token.
  override val modalSheetHandleBackgroundColor: Long = 637534208
  // Unselected dots use the coreText20Color literal, and the selected dot uses the
  // coreBlueFillColor literal.
  override val pageIndicatorDotColor: Long = 2365587455
  override val pageIndicatorSelectedColor: Long = 4278217471
  // Pill variants follow the banner pattern without a border: background from step 40, icon from
  // Fill and text from Text of the variant's scale. The emphasis variant uses the blue scale. The
  // normal variant instead uses the neutral literals 352321535, 1308622847 and 2365587455.
  override val pillCriticalVariantBackgroundColor: Long = 4281532425
  override val pillCriticalVariantIconColor: Long = 4291559459
  override val pillCriticalVariantTextColor: Long = 4294924918
  override val pillEmphasisVariantBackgroundColor: Long = 4278195507
  override val pillEmphasisVariantIconColor: Long = 4278217471
  override val pillEmphasisVariantTextColor: Long = 4283078143
  override val pillNormalVariantBackgroundColor: Long = 352321535
  override val pillNormalVariantIconColor: Long = 1308622847
  override val pillNormalVariantTextColor: Long = 2365587455
  override val pillSuccessVariantBackgroundColor: Long = 4278203153
  override val pillSuccessVariantIconColor: Long = 4278235963
  override val pillSuccessVariantTextColor: Long = 4279687510
  // The warning pill's icon and text are both 4294942528, because the warning Fill and Text
  // literals are equal.
  override val pillWarningVariantBackgroundColor: Long = 4281539072
  override val pillWarningVariantIconColor: Long = 4294942528
  override val pillWarningVariantTextColor: Long = 4294942528
  // The quantity value text and its placeholder match fieldNormalStateInputColor and
  // fieldPlaceholderTextColor.
  override val quantityInputFieldValueTextColor: Long = 4076863487
  override val quantityInputFieldValueTextPlaceholderColor: Long = 1308622847
  // Radio tokens match the checkbox tokens. For each state and validity, the selected value holds
  // the checked value's background, border and icon literals, and the unselected value holds the
  // unchecked value's background and border. The two controls stay aligned only while both groups
  // are edited together.
  override val radioDisabledStateNormalValiditySelectedValueBackgroundColor: Long = 654311423
  override val radioDisabledStateNormalValiditySelectedValueBorderColor: Long = 0
  override val radioDisabledStateNormalValiditySelectedValueIconColor: Long = 4294967295
  override val radioDisabledStateNormalValidityUnselectedValueBackgroundColor: Long = 352321535
  override val radioDisabledStateNormalValidityUnselectedValueBorderColor: Long = 352321535
  override val radioFocusRingColor: Long = 4278217471
  override val radioFocusStateInvalidValiditySelectedValueBackgroundColor: Long = 4289855518
  override val radioFocusStateInvalidValiditySelectedValueBorderColor: Long = 0
  override val radioFocusStateInvalidValiditySelectedValueIconColor: Long = 4294967295
  override val radioFocusStateInvalidValidityUnselectedValueBackgroundColor: Long = 0
  override val radioFocusStateInvalidValidityUnselectedValueBorderColor: Long = 4289855518
  override val radioFocusStateNormalValiditySelectedValueBackgroundColor: Long = 4278214629
  override val radioFocusStateNormalValiditySelectedValueBorderColor: Long = 0
  override val radioFocusStateNormalValiditySelectedValueIconColor: Long = 4294967295
  override val radioFocusStateNormalValidityUnselectedValueBackgroundColor: Long = 0
  override val radioFocusStateNormalValidityUnselectedValueBorderColor: Long = 4278217471
  override val radioHoverStateInvalidValiditySelectedValueBackgroundColor: Long = 4289855518
  override val radioHoverStateInvalidValiditySelectedValueBorderColor: Long = 0
  override val radioHoverStateInvalidValiditySelectedValueIconColor: Long = 4294967295
  override val radioHoverStateInvalidValidityUnselectedValueBackgroundColor: Long = 0
  override val radioHoverStateInvalidValidityUnselectedValueBorderColor: Long = 4289855518
  override val radioHoverStateNormalValiditySelectedValueBackgroundColor: Long = 4278214629
  override val radioHoverStateNormalValiditySelectedValueBorderColor: Long = 0
  override val radioHoverStateNormalValiditySelectedValueIconColor: Long = 4294967295
  override val radioHoverStateNormalValidityUnselectedValueBackgroundColor: Long = 0
  override val radioHoverStateNormalValidityUnselectedValueBorderColor: Long = 4278217471
  override val radioNormalStateInvalidValiditySelectedValueBackgroundColor: Long = 4291559459
  override val radioNormalStateInvalidValiditySelectedValueBorderColor: Long = 0
  override val radioNormalStateInvalidValiditySelectedValueIconColor: Long = 4294967295
  override val radioNormalStateInvalidValidityUnselectedValueBackgroundColor: Long = 0
  override val radioNormalStateInvalidValidityUnselectedValueBorderColor: Long = 4291559459
  override val radioNormalStateNormalValiditySelectedValueBackgroundColor: Long = 4278217471
  override val radioNormalStateNormalValiditySelectedValueBorderColor: Long = 0
  override val radioNormalStateNormalValiditySelectedValueIconColor: Long = 4294967295
  override val radioNormalStateNormalValidityUnselectedValueBackgroundColor: Long = 0
  override val radioNormalStateNormalValidityUnselectedValueBorderColor: Long = 1308622847
  override val radioPressedStateInvalidValiditySelectedValueBackgroundColor: Long = 4288217114
  override val radioPressedStateInvalidValiditySelectedValueBorderColor: Long = 0
  override val radioPressedStateInvalidValiditySelectedValueIconColor: Long = 4294967295
  override val radioPressedStateInvalidValidityUnselectedValueBackgroundColor: Long = 0
  override val radioPressedStateInvalidValidityUnselectedValueBorderColor: Long = 4288217114
  override val radioPressedStateNormalValiditySelectedValueBackgroundColor: Long = 4278212044
  override val radioPressedStateNormalValiditySelectedValueBorderColor: Long = 0
  override val radioPressedStateNormalValiditySelectedValueIconColor: Long = 4294967295
  override val radioPressedStateNormalValidityUnselectedValueBackgroundColor: Long = 0
  override val radioPressedStateNormalValidityUnselectedValueBorderColor: Long = 4278212044
  // A disabled row uses 1308622847 for every text role and 654311423 for the drill.
  // rowDisabledStateImageOpacity is the only row opacity token, at 0.2f.
  override val rowDisabledStateDrillColor: Long = 654311423
  override val rowDisabledStateImageOpacity: Float = 0.2f
  override val rowDisabledStateSeparatorColor: Long = 352321535
  override val rowDisabledStateSideTextPrimaryColor: Long = 1308622847
  override val rowDisabledStateSideTextSecondaryColor: Long = 1308622847
  override val rowDisabledStateSubtextColor: Long = 1308622847
  override val rowDisabledStateTextColor: Long = 1308622847
  override val rowFocusRingColor: Long = 4278217471
  // Focused and hovered rows are identical token for token: background 4278195507, separator 0,
  // primary text 4076863487, and secondary text and subtext 2365587455.
  override val rowFocusStateBackgroundColor: Long = 4278195507
  override val rowFocusStateDrillColor: Long = 1308622847
  override val rowFocusStateSeparatorColor: Long = 0
  override val rowFocusStateSideTextPrimaryColor: Long = 4076863487
  override val rowFocusStateSideTextSecondaryColor: Long = 2365587455
  override val rowFocusStateSubtextColor: Long = 2365587455
  override val rowFocusStateTextColor: Long = 4076863487
  override val rowHoverStateBackgroundColor: Long = 4278195507
  override val rowHoverStateDrillColor: Long = 1308622847
  override val rowHoverStateSeparatorColor: Long = 0
  override val rowHoverStateSideTextPrimaryColor: Long = 4076863487
  override val rowHoverStateSideTextSecondaryColor: Long = 2365587455
  override val rowHoverStateSubtextColor: Long = 2365587455
  override val rowHoverStateTextColor: Long = 4076863487
  // Only the normal and disabled row states give the separator a nonzero literal, 352321535; the
  // focus, hover, pressed and selected states set it to 0. The normal background is 0.
  override val rowNormalStateBackgroundColor: Long = 0
  override val rowNormalStateDrillColor: Long = 1308622847
  override val rowNormalStateSeparatorColor: Long = 352321535
  override val rowNormalStateSideTextPrimaryColor: Long = 4076863487
  override val rowNormalStateSideTextSecondaryColor: Long = 2365587455
  override val rowNormalStateSubtextColor: Long = 2365587455
  override val rowNormalStateTextColor: Long = 4076863487
  // A pressed row differs from a hovered row only in its background, 4278199641 (coreBlue30Color).
  override val rowPressedStateBackgroundColor: Long = 4278199641
  override val rowPressedStateDrillColor: Long = 1308622847
  override val rowPressedStateSeparatorColor: Long = 0
  override val rowPressedStateSideTextPrimaryColor: Long = 4076863487
  override val rowPressedStateSideTextSecondaryColor: Long = 2365587455
  override val rowPressedStateSubtextColor: Long = 2365587455
  override val rowPressedStateTextColor: Long = 4076863487
  // A selected row reuses the hover background but switches every text role (text, subtext, and
  // primary and secondary side text) to 4283078143, the coreBlueTextColor literal.
  override val rowSelectedStateBackgroundColor: Long = 4278195507
  override val rowSelectedStateDrillColor: Long = 1308622847
  override val rowSelectedStateSeparatorColor: Long = 0
  override val rowSelectedStateSideTextPrimaryColor: Long = 4283078143
  override val rowSelectedStateSideTextSecondaryColor: Long = 4283078143
  override val rowSelectedStateSubtextColor: Long = 4283078143
  override val rowSelectedStateTextColor: Long = 4283078143
  // The control track is 352321535 whether enabled or disabled. The option background is 0 at rest
  // and when disabled, 4278195507 on hover, 4278199641 when pressed and 654311423 when selected.
  // Every enabled option label is 4076863487, and the disabled label is 1308622847.
  override val segmentedControlBackgroundDisabledStateColor: Long = 352321535
  override val segmentedControlBackgroundNormalStateColor: Long = 352321535
  override val segmentedControlOptionBackgroundDisabledStateColor: Long = 0
  override val segmentedControlOptionBackgroundHoverStateColor: Long = 4278195507
  override val segmentedControlOptionBackgroundNormalStateColor: Long = 0
  override val segmentedControlOptionBackgroundPressedStateColor: Long = 4278199641
  override val segmentedControlOptionBackgroundSelectedStateColor: Long = 654311423
  override val segmentedControlOptionLabelDisabledStateColor: Long = 1308622847
  override val segmentedControlOptionLabelHoverStateColor: Long = 4076863487
  override val segmentedControlOptionLabelNormalStateColor: Long = 4076863487
  override val segmentedControlOptionLabelPressedStateColor: Long = 4076863487
  override val segmentedControlOptionLabelSelectedStateColor: Long = 4076863487
  // The caret uses 1308622847, the coreText30Color literal.
  override val selectCaretColor: Long = 1308622847
  // The sticky section header background is the coreSurface5Color literal. Its separator is
  // 1308622847, a different literal from the 352321535 used by headerDividerColor and
  // rowNormalStateSeparatorColor.
  override val stickySectionHeaderBackgroundColor: Long = 4278716424
  override val stickySectionHeaderSeparatorColor: Long = 1308622847
  override val stickySectionHeaderTextColor: Long = 4076863487
  // Tag icons are 4076863487 in every state, disabled included. The disabled label drops to
  // 1308622847 and the disabled remove indicator to 654311423, while every other remove indicator
  // is 1308622847.
  override val tagDisabledStateBackgroundColor: Long = 352321535
  override val tagDisabledStateIconColor: Long = 4076863487
  override val tagDisabledStateLabelColor: Long = 1308622847
  override val tagDisabledStateRemoveIndicatorColor: Long = 654311423
  // Tag backgrounds use the icon-button literals: 4278195507 for focus and hover, 352321535 at
  // rest and when disabled, and 4278199641 when pressed.
  override val tagFocusStateBackgroundColor: Long = 4278195507
  override val tagFocusStateIconColor: Long = 4076863487
  override val tagFocusStateLabelColor: Long = 4076863487
  override val tagFocusStateRemoveIndicatorColor: Long = 1308622847
  override val tagHoverStateBackgroundColor: Long = 4278195507
  override val tagHoverStateIconColor: Long = 4076863487
  override val tagHoverStateLabelColor: Long = 4076863487
  override val tagHoverStateRemoveIndicatorColor: Long = 1308622847
  override val tagNormalStateBackgroundColor: Long = 352321535
  override val tagNormalStateIconColor: Long = 4076863487
  override val tagNormalStateLabelColor: Long = 4076863487
  override val tagNormalStateRemoveIndicatorColor: Long = 1308622847
  override val tagPressedStateBackgroundColor: Long = 4278199641
  override val tagPressedStateIconColor: Long = 4076863487
  override val tagPressedStateLabelColor: Long = 4076863487
  override val tagPressedStateRemoveIndicatorColor: Long = 1308622847
  // textLinkColor and textLinkNormalVariantColor are both 4283078143, and the destructive variant
  // is 4294924918, the coreCriticalTextColor literal.
  override val textLinkColor: Long = 4283078143
  override val textLinkDestructiveVariantColor: Long = 4294924918
  // The state opacities are Float fractions, not colors: 1.0 for normal, 0.6 for hover and
  // pressed, and 0.3 for disabled.
  override val textLinkDisabledStateOpacity: Float = 0.3f
  override val textLinkGroupSeparatorColor: Long = 4076863487
  override val textLinkGroupSeparatorOpacity: Float = 0.3f
  override val textLinkHoverStateOpacity: Float = 0.6f
  override val textLinkNormalStateOpacity: Float = 1.0f
  override val textLinkNormalVariantColor: Long = 4283078143
  override val textLinkPressedStateOpacity: Float = 0.6f
  // The textarea placeholder is 654311423, a different literal from the 1308622847 held by
  // fieldPlaceholderTextColor and quantityInputFieldValueTextPlaceholderColor.
  override val textareaPlaceholderColor: Long = 654311423
  // Toggle tokens cover only the disabled, hover, normal and pressed states. A selected toggle's
  // thumb is 4294967295 in all four states. In the hover, normal and pressed states, the selected
  // border and track share one literal, the unselected border and thumb share one literal, and the
  // unselected track is 0.
  override val toggleDisabledStateSelectedValueBorderColor: Long = 0
  override val toggleDisabledStateSelectedValueThumbColor: Long = 4294967295
  override val toggleDisabledStateSelectedValueTrackColor: Long = 654311423
  override val toggleDisabledStateUnselectedValueBorderColor: Long = 352321535
  override val toggleDisabledStateUnselectedValueThumbColor: Long = 654311423
  override val toggleDisabledStateUnselectedValueTrackColor: Long = 352321535
  // In the hover state, a selected toggle uses 4278214629 (coreBlue20Color), while an unselected
  // toggle's border and thumb use 4278217471 (coreBlueFillColor).
  override val toggleHoverStateSelectedValueBorderColor: Long = 4278214629
  override val toggleHoverStateSelectedValueThumbColor: Long = 4294967295
  override val toggleHoverStateSelectedValueTrackColor: Long = 4278214629
  override val toggleHoverStateUnselectedValueBorderColor: Long = 4278217471
  override val toggleHoverStateUnselectedValueThumbColor: Long = 4278217471
  override val toggleHoverStateUnselectedValueTrackColor: Long = 0
  // In the normal state, a selected toggle's border and track are 4278217471, and an unselected
  // toggle's border and thumb are 1308622847 (coreText30Color).
  override val toggleNormalStateSelectedValueBorderColor: Long = 4278217471
  override val toggleNormalStateSelectedValueThumbColor: Long = 4294967295
  override val toggleNormalStateSelectedValueTrackColor: Long = 4278217471
  override val toggleNormalStateUnselectedValueBorderColor: Long = 1308622847
  override val toggleNormalStateUnselectedValueThumbColor: Long = 1308622847
  override val toggleNormalStateUnselectedValueTrackColor: Long = 0
  // In the pressed state, 4278212044 (coreBlue10Color) serves the selected border and track and
  // the unselected border and thumb. Pressed selected and unselected toggles therefore differ only
  // in the selected thumb (4294967295) and the unselected track (0).
  override val togglePressedStateSelectedValueBorderColor: Long = 4278212044
  override val togglePressedStateSelectedValueThumbColor: Long = 4294967295
  override val togglePressedStateSelectedValueTrackColor: Long = 4278212044
  override val togglePressedStateUnselectedValueBorderColor: Long = 4278212044
  override val togglePressedStateUnselectedValueThumbColor: Long = 4278212044
  override val togglePressedStateUnselectedValueTrackColor: Long = 0
}
