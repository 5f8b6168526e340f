/*
 * Declares every design token a style has to supply, split into two nested interfaces. Colors
 * holds Long color members plus a few Float opacities; Dimensions holds Int sizes plus a few Float
 * radii, border widths and multipliers. The outer interface has no members of its own and only
 * groups the two, so a type can implement Colors or Dimensions on its own. Each member name joins
 * a component prefix with segments such as variant, rank, size, state, validity, value and part,
 * and a caller reads the one member that matches its combination.
 */
package com.squareup.ui.market.designtokens.market

/**
 * Serves only as a namespace. It declares no properties, and Colors and Dimensions are not its
 * supertypes, so implementing MarketStyleDictionary itself obliges nothing. Callers refer to
 * MarketStyleDictionary.Colors and MarketStyleDictionary.Dimensions, and an implementation of one
 * can be replaced without touching the other.
 */
public interface MarketStyleDictionary {

  /**
   * Every property is abstract with no default getter, so each implementation has to override all
   * of them. Adding a member here stops every implementation from compiling until it supplies the
   * new value. Colors are typed Long, but the opacity members in this interface are Float, so code
   * that walks or maps these members by type has to handle both types. Declaration order carries
   * no meaning for an interface, and a component's members are not always adjacent, so search by
   * prefix when changing one.
   */
  public interface Colors {
    /**
     * The core palette gives each hue or intent name, from Blue, Brown, Burgundy, Critical and
     * Emphasis down to Yellow, the same six members: steps 10, 20, 30 and 40 plus a Fill and a
     * Text color. The Critical group, for example, is coreCritical10Color through
     * coreCritical40Color, then coreCriticalFillColor and coreCriticalTextColor. Groups that break
     * this shape, such as Fill, Focus, Surface, Text and Divider, are noted where they start.
     */
    public val coreBlue10Color: Long
    public val coreBlue20Color: Long
    public val coreBlue30Color: Long
    public val coreBlue40Color: Long
    public val coreBlueFillColor: Long
    public val coreBlueTextColor: Long
    public val coreBrown10Color: Long
    public val coreBrown20Color: Long
    public val coreBrown30Color: Long
    public val coreBrown40Color: Long
    public val coreBrownFillColor: Long
    public val coreBrownTextColor: Long
    public val coreBurgundy10Color: Long
    public val coreBurgundy20Color: Long
    public val coreBurgundy30Color: Long
    public val coreBurgundy40Color: Long
    public val coreBurgundyFillColor: Long
    public val coreBurgundyTextColor: Long
    public val coreCritical10Color: Long
    public val coreCritical20Color: Long
    public val coreCritical30Color: Long
    public val coreCritical40Color: Long
    public val coreCriticalFillColor: Long
    public val coreCriticalTextColor: Long
    public val coreEmphasis10Color: Long
    public val coreEmphasis20Color: Long
    public val coreEmphasis30Color: Long
    public val coreEmphasis40Color: Long
    public val coreEmphasisFillColor: Long
    public val coreEmphasisTextColor: Long
    /**
     * The fill ramp goes one step further than the hue groups, to 50. In place of the Fill and
     * Text pair it adds Black, Inverse and White members.
     */
    public val coreFill10Color: Long
    public val coreFill20Color: Long
    public val coreFill30Color: Long
    public val coreFill40Color: Long
    public val coreFill50Color: Long
    public val coreFillBlackColor: Long
    public val coreFillInverseColor: Long
    public val coreFillWhiteColor: Long
    /**
     * Two core focus members sit between the fill and hue groups. Components that draw their own
     * focus ring declare a separate member for it, such as buttonFocusRingColor,
     * checkboxFocusRingColor or rowFocusRingColor. The interface does not tie those members to
     * coreFocusRingColor, so any link between them is left to the implementation.
     */
    public val coreFocusColor: Long
    public val coreFocusRingColor: Long
    public val coreForest10Color: Long
    public val coreForest20Color: Long
    public val coreForest30Color: Long
    public val coreForest40Color: Long
    public val coreForestFillColor: Long
    public val coreForestTextColor: Long
    public val coreGold10Color: Long
    public val coreGold20Color: Long
    public val coreGold30Color: Long
    public val coreGold40Color: Long
    public val coreGoldFillColor: Long
    public val coreGoldTextColor: Long
    public val coreGreen10Color: Long
    public val coreGreen20Color: Long
    public val coreGreen30Color: Long
    public val coreGreen40Color: Long
    public val coreGreenFillColor: Long
    public val coreGreenTextColor: Long
    public val coreOrange10Color: Long
    public val coreOrange20Color: Long
    public val coreOrange30Color: Long
    public val coreOrange40Color: Long
    public val coreOrangeFillColor: Long
    public val coreOrangeTextColor: Long
    public val corePink10Color: Long
    public val corePink20Color: Long
    public val corePink30Color: Long
    public val corePink40Color: Long
    public val corePinkFillColor: Long
    public val corePinkTextColor: Long
    public val corePurple10Color: Long
    public val corePurple20Color: Long
    public val corePurple30Color: Long
    public val corePurple40Color: Long
    public val corePurpleFillColor: Long
    public val corePurpleTextColor: Long
    public val coreRed10Color: Long
    public val coreRed20Color: Long
    public val coreRed30Color: Long
    public val coreRed40Color: Long
    public val coreRedFillColor: Long
    public val coreRedTextColor: Long
    public val coreSky10Color: Long
    public val coreSky20Color: Long
    public val coreSky30Color: Long
    public val coreSky40Color: Long
    public val coreSkyFillColor: Long
    public val coreSkyTextColor: Long
    public val coreSuccess10Color: Long
    public val coreSuccess20Color: Long
    public val coreSuccess30Color: Long
    public val coreSuccess40Color: Long
    public val coreSuccessFillColor: Long
    public val coreSuccessTextColor: Long
    /**
     * Surface steps are 5, 10, 20 and 30, with 5 declared last, plus Inverse and Overlay members.
     * There is no Fill or Text member in this group.
     */
    public val coreSurface10Color: Long
    public val coreSurface20Color: Long
    public val coreSurface30Color: Long
    public val coreSurface5Color: Long
    public val coreSurfaceInverseColor: Long
    public val coreSurfaceOverlayColor: Long
    public val coreTaupe10Color: Long
    public val coreTaupe20Color: Long
    public val coreTaupe30Color: Long
    public val coreTaupe40Color: Long
    public val coreTaupeFillColor: Long
    public val coreTaupeTextColor: Long
    public val coreTeal10Color: Long
    public val coreTeal20Color: Long
    public val coreTeal30Color: Long
    public val coreTeal40Color: Long
    public val coreTealFillColor: Long
    public val coreTealTextColor: Long
    /**
     * The text ramp has three steps, 10 to 30, then Black, Inverse and White, mirroring the extra
     * members of the fill ramp.
     */
    public val coreText10Color: Long
    public val coreText20Color: Long
    public val coreText30Color: Long
    public val coreTextBlackColor: Long
    public val coreTextInverseColor: Long
    public val coreTextWhiteColor: Long
    public val coreWarning10Color: Long
    public val coreWarning20Color: Long
    public val coreWarning30Color: Long
    public val coreWarning40Color: Long
    public val coreWarningFillColor: Long
    public val coreWarningTextColor: Long
    public val coreYellow10Color: Long
    public val coreYellow20Color: Long
    public val coreYellow30Color: Long
    public val coreYellow40Color: Long
    public val coreYellowFillColor: Long
    public val coreYellowTextColor: Long
    /**
     * The divider pair comes after Yellow rather than in alphabetical place, and only steps 10 and
     * 20 exist. dividerFillColor further down is a separate member with no declared tie to these
     * two.
     */
    public val coreDivider10Color: Long
    public val coreDivider20Color: Long
    /**
     * Component members start here. textareaPlaceholderColor is separate from
     * fieldPlaceholderTextColor and quantityInputFieldValueTextPlaceholderColor, so the interface
     * keeps three placeholder members and an implementation can give each a different value.
     */
    public val textareaPlaceholderColor: Long
    /**
     * Accordion content has one color for each of five states: Disabled, Focus, Hover, Normal and
     * Pressed. The separator color is chosen by heading variant instead, 10, 20 or 30. These
     * variant numbers match the accordionHeading10/20/30 groups in Dimensions, which also carry a
     * SeparatorSize for each variant.
     */
    public val accordionDisabledStateContentColor: Long
    public val accordionFocusStateContentColor: Long
    public val accordionHoverStateContentColor: Long
    public val accordionNormalStateContentColor: Long
    public val accordionPressedStateContentColor: Long
    public val accordionHeading10VariantSeparatorColor: Long
    public val accordionHeading20VariantSeparatorColor: Long
    public val accordionHeading30VariantSeparatorColor: Long
    /**
     * Accessory has one shared background and a color for each of the icon and initials variants.
     * The image variant has sizes in Dimensions but no color here.
     */
    public val accessoryBackgroundColor: Long
    public val accessoryIconVariantColor: Long
    public val accessoryInitialsVariantColor: Long
    /**
     * The action card gives border colors only for the Disabled, Hover and Selected states. These
     * match the three actionCardBorder…StateWidth members in Dimensions, and neither interface has
     * a normal-state border member. Content varies through a Float opacity for the Disabled and
     * Normal states rather than through a color.
     */
    public val actionCardBackgroundColor: Long
    public val actionCardBorderDisabledStateColor: Long
    public val actionCardBorderHoverStateColor: Long
    public val actionCardBorderSelectedStateColor: Long
    public val actionCardDisabledStateContentOpacity: Float
    public val actionCardFocusRingColor: Long
    public val actionCardNormalStateContentOpacity: Float
    /**
     * Banner colors form four variants, Info, Success, Warning and Critical. Each has the same
     * five parts: background, border, button text, icon and text, giving 20 members in all. The
     * button separator is shared across variants and pairs a Long color with a Float opacity. Its
     * height and width are bannerButtonSeparatorHeight and bannerButtonSeparatorWidth in
     * Dimensions.
     */
    public val bannerInfoVariantBackgroundColor: Long
    public val bannerInfoVariantBorderColor: Long
    public val bannerInfoVariantButtonTextColor: Long
    public val bannerInfoVariantIconColor: Long
    public val bannerInfoVariantTextColor: Long
    public val bannerSuccessVariantBackgroundColor: Long
    public val bannerSuccessVariantBorderColor: Long
    public val bannerSuccessVariantButtonTextColor: Long
    public val bannerSuccessVariantIconColor: Long
    public val bannerSuccessVariantTextColor: Long
    public val bannerWarningVariantBackgroundColor: Long
    public val bannerWarningVariantBorderColor: Long
    public val bannerWarningVariantButtonTextColor: Long
    public val bannerWarningVariantIconColor: Long
    public val bannerWarningVariantTextColor: Long
    public val bannerCriticalVariantBackgroundColor: Long
    public val bannerCriticalVariantBorderColor: Long
    public val bannerCriticalVariantButtonTextColor: Long
    public val bannerCriticalVariantIconColor: Long
    public val bannerCriticalVariantTextColor: Long
    public val bannerButtonSeparatorColor: Long
    public val bannerButtonSeparatorOpacity: Float
    /**
     * Button colors form a full grid: 2 variants (Normal, Destructive) × 3 ranks (Primary,
     * Secondary, Tertiary) × 5 states (Normal, Hover, Pressed, Focus, Disabled) × 2 parts
     * (Background, Label). That gives 60 members after the shared focus ring color. A pressed
     * destructive secondary button, for example, reads
     * buttonDestructiveVariantSecondaryRankPressedStateBackgroundColor and the matching
     * LabelColor. Adding a state means 2 × 3 × 2 = 12 new members, and adding a rank means 2 × 5 ×
     * 2 = 20.
     */
    public val buttonFocusRingColor: Long
    public val buttonNormalVariantPrimaryRankNormalStateBackgroundColor: Long
    public val buttonNormalVariantPrimaryRankNormalStateLabelColor: Long
    public val buttonNormalVariantPrimaryRankHoverStateBackgroundColor: Long
    public val buttonNormalVariantPrimaryRankHoverStateLabelColor: Long
    public val buttonNormalVariantPrimaryRankPressedStateBackgroundColor: Long
    public val buttonNormalVariantPrimaryRankPressedStateLabelColor: Long
    public val buttonNormalVariantPrimaryRankFocusStateBackgroundColor: Long
    public val buttonNormalVariantPrimaryRankFocusStateLabelColor: Long
    public val buttonNormalVariantPrimaryRankDisabledStateBackgroundColor: Long
    public val buttonNormalVariantPrimaryRankDisabledStateLabelColor: Long
    public val buttonNormalVariantSecondaryRankNormalStateBackgroundColor: Long
    public val buttonNormalVariantSecondaryRankNormalStateLabelColor: Long
    public val buttonNormalVariantSecondaryRankHoverStateBackgroundColor: Long
    public val buttonNormalVariantSecondaryRankHoverStateLabelColor: Long
    public val buttonNormalVariantSecondaryRankPressedStateBackgroundColor: Long
    public val buttonNormalVariantSecondaryRankPressedStateLabelColor: Long
    public val buttonNormalVariantSecondaryRankFocusStateBackgroundColor: Long
    public val buttonNormalVariantSecondaryRankFocusStateLabelColor: Long
    public val buttonNormalVariantSecondaryRankDisabledStateBackgroundColor: Long
    public val buttonNormalVariantSecondaryRankDisabledStateLabelColor: Long
    public val buttonNormalVariantTertiaryRankNormalStateBackgroundColor: Long
    public val buttonNormalVariantTertiaryRankNormalStateLabelColor: Long
    public val buttonNormalVariantTertiaryRankHoverStateBackgroundColor: Long
    public val buttonNormalVariantTertiaryRankHoverStateLabelColor: Long
    public val buttonNormalVariantTertiaryRankPressedStateBackgroundColor: Long
    public val buttonNormalVariantTertiaryRankPressedStateLabelColor: Long
    public val buttonNormalVariantTertiaryRankFocusStateBackgroundColor: Long
    public val buttonNormalVariantTertiaryRankFocusStateLabelColor: Long
    public val buttonNormalVariantTertiaryRankDisabledStateBackgroundColor: Long
    public val buttonNormalVariantTertiaryRankDisabledStateLabelColor: Long
    public val buttonDestructiveVariantPrimaryRankNormalStateBackgroundColor: Long
    public val buttonDestructiveVariantPrimaryRankNormalStateLabelColor: Long
    public val buttonDestructiveVariantPrimaryRankHoverStateBackgroundColor: Long
    public val buttonDestructiveVariantPrimaryRankHoverStateLabelColor: Long
    public val buttonDestructiveVariantPrimaryRankPressedStateBackgroundColor: Long
    public val buttonDestructiveVariantPrimaryRankPressedStateLabelColor: Long
    public val buttonDestructiveVariantPrimaryRankFocusStateBackgroundColor: Long
    public val buttonDestructiveVariantPrimaryRankFocusStateLabelColor: Long
    public val buttonDestructiveVariantPrimaryRankDisabledStateBackgroundColor: Long
    public val buttonDestructiveVariantPrimaryRankDisabledStateLabelColor: Long
    public val buttonDestructiveVariantSecondaryRankNormalStateBackgroundColor: Long
    public val buttonDestructiveVariantSecondaryRankNormalStateLabelColor: Long
    public val buttonDestructiveVariantSecondaryRankHoverStateBackgroundColor: Long
    public val buttonDestructiveVariantSecondaryRankHoverStateLabelColor: Long
    public val buttonDestructiveVariantSecondaryRankPressedStateBackgroundColor: Long
    public val buttonDestructiveVariantSecondaryRankPressedStateLabelColor: Long
    public val buttonDestructiveVariantSecondaryRankFocusStateBackgroundColor: Long
    public val buttonDestructiveVariantSecondaryRankFocusStateLabelColor: Long
    public val buttonDestructiveVariantSecondaryRankDisabledStateBackgroundColor: Long
    public val buttonDestructiveVariantSecondaryRankDisabledStateLabelColor: Long
    public val buttonDestructiveVariantTertiaryRankNormalStateBackgroundColor: Long
    public val buttonDestructiveVariantTertiaryRankNormalStateLabelColor: Long
    public val buttonDestructiveVariantTertiaryRankHoverStateBackgroundColor: Long
    public val buttonDestructiveVariantTertiaryRankHoverStateLabelColor: Long
    public val buttonDestructiveVariantTertiaryRankPressedStateBackgroundColor: Long
    public val buttonDestructiveVariantTertiaryRankPressedStateLabelColor: Long
    public val buttonDestructiveVariantTertiaryRankFocusStateBackgroundColor: Long
    public val buttonDestructiveVariantTertiaryRankFocusStateLabelColor: Long
    public val buttonDestructiveVariantTertiaryRankDisabledStateBackgroundColor: Long
    public val buttonDestructiveVariantTertiaryRankDisabledStateLabelColor: Long
    /**
     * Checkbox colors combine four segments: state (Disabled, Focus, Hover, Normal, Pressed),
     * validity (Invalid, Normal), value (Checked, Indeterminate, Unchecked) and part (Background,
     * Border, Icon). Unchecked values never have an Icon member, so a state-validity pair has at
     * most 3 + 3 + 2 = 8 members. The Disabled state is declared only with NormalValidity. A
     * checkbox that is both disabled and invalid therefore has no member of its own, and the
     * caller must pick which set applies.
     */
    public val checkboxFocusRingColor: Long
    public val checkboxDisabledStateNormalValidityCheckedValueBackgroundColor: Long
    public val checkboxDisabledStateNormalValidityCheckedValueBorderColor: Long
    public val checkboxDisabledStateNormalValidityCheckedValueIconColor: Long
    public val checkboxDisabledStateNormalValidityIndeterminateValueBackgroundColor: Long
    public val checkboxDisabledStateNormalValidityIndeterminateValueBorderColor: Long
    public val checkboxDisabledStateNormalValidityIndeterminateValueIconColor: Long
    public val checkboxDisabledStateNormalValidityUncheckedValueBackgroundColor: Long
    public val checkboxDisabledStateNormalValidityUncheckedValueBorderColor: Long
    public val checkboxFocusStateInvalidValidityCheckedValueBackgroundColor: Long
    public val checkboxFocusStateInvalidValidityCheckedValueBorderColor: Long
    public val checkboxFocusStateInvalidValidityCheckedValueIconColor: Long
    public val checkboxFocusStateInvalidValidityIndeterminateValueBackgroundColor: Long
    public val checkboxFocusStateInvalidValidityIndeterminateValueBorderColor: Long
    public val checkboxFocusStateInvalidValidityUncheckedValueBackgroundColor: Long
    public val checkboxFocusStateInvalidValidityUncheckedValueBorderColor: Long
    public val checkboxFocusStateNormalValidityCheckedValueBackgroundColor: Long
    public val checkboxFocusStateNormalValidityCheckedValueBorderColor: Long
    public val checkboxFocusStateNormalValidityCheckedValueIconColor: Long
    public val checkboxFocusStateNormalValidityIndeterminateValueBackgroundColor: Long
    public val checkboxFocusStateNormalValidityIndeterminateValueBorderColor: Long
    public val checkboxFocusStateNormalValidityIndeterminateValueIconColor: Long
    public val checkboxFocusStateNormalValidityUncheckedValueBackgroundColor: Long
    public val checkboxFocusStateNormalValidityUncheckedValueBorderColor: Long
    public val checkboxHoverStateInvalidValidityCheckedValueBackgroundColor: Long
    public val checkboxHoverStateInvalidValidityCheckedValueBorderColor: Long
    public val checkboxHoverStateInvalidValidityCheckedValueIconColor: Long
    public val checkboxHoverStateInvalidValidityIndeterminateValueBackgroundColor: Long
    public val checkboxHoverStateInvalidValidityIndeterminateValueBorderColor: Long
    public val checkboxHoverStateInvalidValidityIndeterminateValueIconColor: Long
    public val checkboxHoverStateInvalidValidityUncheckedValueBackgroundColor: Long
    public val checkboxHoverStateInvalidValidityUncheckedValueBorderColor: Long
    public val checkboxHoverStateNormalValidityCheckedValueBackgroundColor: Long
    public val checkboxHoverStateNormalValidityCheckedValueBorderColor: Long
    public val checkboxHoverStateNormalValidityCheckedValueIconColor: Long
    public val checkboxHoverStateNormalValidityIndeterminateValueBackgroundColor: Long
    public val checkboxHoverStateNormalValidityIndeterminateValueBorderColor: Long
    public val checkboxHoverStateNormalValidityIndeterminateValueIconColor: Long
    public val checkboxHoverStateNormalValidityUncheckedValueBackgroundColor: Long
    public val checkboxHoverStateNormalValidityUncheckedValueBorderColor: Long
    public val checkboxNormalStateInvalidValidityCheckedValueBackgroundColor: Long
    public val checkboxNormalStateInvalidValidityCheckedValueBorderColor: Long
    public val checkboxNormalStateInvalidValidityCheckedValueIconColor: Long
    public val checkboxNormalStateInvalidValidityIndeterminateValueBackgroundColor: Long
    public val checkboxNormalStateInvalidValidityIndeterminateValueBorderColor: Long
    public val checkboxNormalStateInvalidValidityIndeterminateValueIconColor: Long
    public val checkboxNormalStateInvalidValidityUncheckedValueBackgroundColor: Long
    public val checkboxNormalStateInvalidValidityUncheckedValueBorderColor: Long
    public val checkboxNormalStateNormalValidityCheckedValueBackgroundColor: Long
    public val checkboxNormalStateNormalValidityCheckedValueBorderColor: Long
    public val checkboxNormalStateNormalValidityCheckedValueIconColor: Long
    public val checkboxNormalStateNormalValidityIndeterminateValueBackgroundColor: Long
    public val checkboxNormalStateNormalValidityIndeterminateValueBorderColor: Long
    public val checkboxNormalStateNormalValidityIndeterminateValueIconColor: Long
    public val checkboxNormalStateNormalValidityUncheckedValueBackgroundColor: Long
    public val checkboxNormalStateNormalValidityUncheckedValueBorderColor: Long
    public val checkboxPressedStateInvalidValidityCheckedValueBackgroundColor: Long
    public val checkboxPressedStateInvalidValidityCheckedValueBorderColor: Long
    public val checkboxPressedStateInvalidValidityCheckedValueIconColor: Long
    public val checkboxPressedStateInvalidValidityIndeterminateValueBackgroundColor: Long
    public val checkboxPressedStateInvalidValidityIndeterminateValueBorderColor: Long
    public val checkboxPressedStateInvalidValidityIndeterminateValueIconColor: Long
    public val checkboxPressedStateInvalidValidityUncheckedValueBackgroundColor: Long
    public val checkboxPressedStateInvalidValidityUncheckedValueBorderColor: Long
    public val checkboxPressedStateNormalValidityCheckedValueBackgroundColor: Long
    public val checkboxPressedStateNormalValidityCheckedValueBorderColor: Long
    public val checkboxPressedStateNormalValidityCheckedValueIconColor: Long
    public val checkboxPressedStateNormalValidityIndeterminateValueBackgroundColor: Long
    public val checkboxPressedStateNormalValidityIndeterminateValueBorderColor: Long
    public val checkboxPressedStateNormalValidityIndeterminateValueIconColor: Long
    public val checkboxPressedStateNormalValidityUncheckedValueBackgroundColor: Long
    public val checkboxPressedStateNormalValidityUncheckedValueBorderColor: Long
    /**
     * Choice button colors cover 2 values (Selected, Unselected) × 4 states (Disabled, Hover,
     * Normal, Pressed) × 2 parts (Background, Label), which is 16 members. Unlike the plain
     * button, there is no Focus state pair. Focus has only the ring color above.
     */
    public val choiceButtonFocusRingColor: Long
    public val choiceButtonSelectedValueDisabledStateBackgroundColor: Long
    public val choiceButtonSelectedValueDisabledStateLabelColor: Long
    public val choiceButtonSelectedValueHoverStateBackgroundColor: Long
    public val choiceButtonSelectedValueHoverStateLabelColor: Long
    public val choiceButtonSelectedValueNormalStateBackgroundColor: Long
    public val choiceButtonSelectedValueNormalStateLabelColor: Long
    public val choiceButtonSelectedValuePressedStateBackgroundColor: Long
    public val choiceButtonSelectedValuePressedStateLabelColor: Long
    public val choiceButtonUnselectedValueDisabledStateBackgroundColor: Long
    public val choiceButtonUnselectedValueDisabledStateLabelColor: Long
    public val choiceButtonUnselectedValueHoverStateBackgroundColor: Long
    public val choiceButtonUnselectedValueHoverStateLabelColor: Long
    public val choiceButtonUnselectedValueNormalStateBackgroundColor: Long
    public val choiceButtonUnselectedValueNormalStateLabelColor: Long
    public val choiceButtonUnselectedValuePressedStateBackgroundColor: Long
    public val choiceButtonUnselectedValuePressedStateLabelColor: Long
    /**
     * Choice icon button repeats the choice button grid exactly, with Icon in place of Label. That
     * is again 16 members, plus its own focus ring color.
     */
    public val choiceIconButtonFocusRingColor: Long
    public val choiceIconButtonSelectedValueDisabledStateBackgroundColor: Long
    public val choiceIconButtonSelectedValueDisabledStateIconColor: Long
    public val choiceIconButtonSelectedValueHoverStateBackgroundColor: Long
    public val choiceIconButtonSelectedValueHoverStateIconColor: Long
    public val choiceIconButtonSelectedValueNormalStateBackgroundColor: Long
    public val choiceIconButtonSelectedValueNormalStateIconColor: Long
    public val choiceIconButtonSelectedValuePressedStateBackgroundColor: Long
    public val choiceIconButtonSelectedValuePressedStateIconColor: Long
    public val choiceIconButtonUnselectedValueDisabledStateBackgroundColor: Long
    public val choiceIconButtonUnselectedValueDisabledStateIconColor: Long
    public val choiceIconButtonUnselectedValueHoverStateBackgroundColor: Long
    public val choiceIconButtonUnselectedValueHoverStateIconColor: Long
    public val choiceIconButtonUnselectedValueNormalStateBackgroundColor: Long
    public val choiceIconButtonUnselectedValueNormalStateIconColor: Long
    public val choiceIconButtonUnselectedValuePressedStateBackgroundColor: Long
    public val choiceIconButtonUnselectedValuePressedStateIconColor: Long
    /**
     * Content card has only a background and a border color. Its padding, radius and border width
     * are Int members in Dimensions.
     */
    public val contentCardBackgroundColor: Long
    public val contentCardBorderColor: Long
    public val dividerFillColor: Long
    /**
     * Dropdown button colors copy the Normal-variant half of the button grid under a new prefix: 3
     * ranks × 5 states × 2 parts, or 30 members. There is no Destructive variant and no dropdown
     * focus ring color in this interface, though dropdown focus ring sizes do exist in Dimensions.
     */
    public val dropdownButtonNormalVariantPrimaryRankNormalStateBackgroundColor: Long
    public val dropdownButtonNormalVariantPrimaryRankNormalStateLabelColor: Long
    public val dropdownButtonNormalVariantPrimaryRankHoverStateBackgroundColor: Long
    public val dropdownButtonNormalVariantPrimaryRankHoverStateLabelColor: Long
    public val dropdownButtonNormalVariantPrimaryRankPressedStateBackgroundColor: Long
    public val dropdownButtonNormalVariantPrimaryRankPressedStateLabelColor: Long
    public val dropdownButtonNormalVariantPrimaryRankFocusStateBackgroundColor: Long
    public val dropdownButtonNormalVariantPrimaryRankFocusStateLabelColor: Long
    public val dropdownButtonNormalVariantPrimaryRankDisabledStateBackgroundColor: Long
    public val dropdownButtonNormalVariantPrimaryRankDisabledStateLabelColor: Long
    public val dropdownButtonNormalVariantSecondaryRankNormalStateBackgroundColor: Long
    public val dropdownButtonNormalVariantSecondaryRankNormalStateLabelColor: Long
    public val dropdownButtonNormalVariantSecondaryRankHoverStateBackgroundColor: Long
    public val dropdownButtonNormalVariantSecondaryRankHoverStateLabelColor: Long
    public val dropdownButtonNormalVariantSecondaryRankPressedStateBackgroundColor: Long
    public val dropdownButtonNormalVariantSecondaryRankPressedStateLabelColor: Long
    public val dropdownButtonNormalVariantSecondaryRankFocusStateBackgroundColor: Long
    public val dropdownButtonNormalVariantSecondaryRankFocusStateLabelColor: Long
    public val dropdownButtonNormalVariantSecondaryRankDisabledStateBackgroundColor: Long
    public val dropdownButtonNormalVariantSecondaryRankDisabledStateLabelColor: Long
    public val dropdownButtonNormalVariantTertiaryRankNormalStateBackgroundColor: Long
    public val dropdownButtonNormalVariantTertiaryRankNormalStateLabelColor: Long
    public val dropdownButtonNormalVariantTertiaryRankHoverStateBackgroundColor: Long
    public val dropdownButtonNormalVariantTertiaryRankHoverStateLabelColor: Long
    public val dropdownButtonNormalVariantTertiaryRankPressedStateBackgroundColor: Long
    public val dropdownButtonNormalVariantTertiaryRankPressedStateLabelColor: Long
    public val dropdownButtonNormalVariantTertiaryRankFocusStateBackgroundColor: Long
    public val dropdownButtonNormalVariantTertiaryRankFocusStateLabelColor: Long
    public val dropdownButtonNormalVariantTertiaryRankDisabledStateBackgroundColor: Long
    public val dropdownButtonNormalVariantTertiaryRankDisabledStateLabelColor: Long
    /**
     * Dropdown icon button has no rank. It has one background and one icon color per state, giving
     * 5 states and 10 members.
     */
    public val dropdownIconButtonNormalStateBackgroundColor: Long
    public val dropdownIconButtonNormalStateIconColor: Long
    public val dropdownIconButtonHoverStateBackgroundColor: Long
    public val dropdownIconButtonHoverStateIconColor: Long
    public val dropdownIconButtonPressedStateBackgroundColor: Long
    public val dropdownIconButtonPressedStateIconColor: Long
    public val dropdownIconButtonFocusStateBackgroundColor: Long
    public val dropdownIconButtonFocusStateIconColor: Long
    public val dropdownIconButtonDisabledStateBackgroundColor: Long
    public val dropdownIconButtonDisabledStateIconColor: Long
    /**
     * Empty state colors have no state segment: just background, border, heading and paragraph.
     */
    public val emptyStateBackgroundColor: Long
    public val emptyStateBorderColor: Long
    public val emptyStateHeadingColor: Long
    public val emptyStateParagraphColor: Long
    /**
     * Field colors vary by state (Disabled, Focus, Hover, Normal), but not every state has every
     * part. Disabled has a single border color, while the other three split the border by validity
     * into Invalid and Normal. Focus gives only a float-phase label color, whereas Disabled, Hover
     * and Normal give both empty-phase and float-phase label colors. These phase names match the
     * fieldEmptyPhase and fieldFloatPhase size members in Dimensions. There is no Pressed state
     * for fields.
     */
    public val fieldDisabledStateBackgroundColor: Long
    public val fieldDisabledStateBorderColor: Long
    public val fieldDisabledStateEmptyPhaseLabelColor: Long
    public val fieldDisabledStateFloatPhaseLabelColor: Long
    public val fieldDisabledStateInputColor: Long
    public val fieldFocusStateBackgroundColor: Long
    public val fieldFocusStateFloatPhaseLabelColor: Long
    public val fieldFocusStateInputColor: Long
    public val fieldFocusStateInvalidValidityBorderColor: Long
    public val fieldFocusStateNormalValidityBorderColor: Long
    public val fieldHoverStateBackgroundColor: Long
    public val fieldHoverStateEmptyPhaseLabelColor: Long
    public val fieldHoverStateFloatPhaseLabelColor: Long
    public val fieldHoverStateInputColor: Long
    public val fieldHoverStateInvalidValidityBorderColor: Long
    public val fieldHoverStateNormalValidityBorderColor: Long
    public val fieldNormalStateBackgroundColor: Long
    public val fieldNormalStateEmptyPhaseLabelColor: Long
    public val fieldNormalStateFloatPhaseLabelColor: Long
    public val fieldNormalStateInputColor: Long
    public val fieldNormalStateInvalidValidityBorderColor: Long
    public val fieldNormalStateNormalValidityBorderColor: Long
    /**
     * These four field text colors have no state or validity segment, so an implementation gives
     * each of them a single value.
     */
    public val fieldActionTextColor: Long
    public val fieldErrorMessageTextColor: Long
    public val fieldHelperTextTextColor: Long
    public val fieldPlaceholderTextColor: Long
    /**
     * Header has three colors with no state segment: a divider, main text and sub text.
     */
    public val headerDividerColor: Long
    public val headerMainTextTextColor: Long
    public val headerSubTextTextColor: Long
    /**
     * Icon button colors come in three sets, each 5 states × 2 parts: an unranked set, then
     * PrimaryRank, then SecondaryRank, for 30 members in all. There is no TertiaryRank here,
     * unlike button and dropdown button. The unranked names differ from the ranked ones only by
     * the missing rank segment.
     */
    public val iconButtonNormalStateBackgroundColor: Long
    public val iconButtonNormalStateIconColor: Long
    public val iconButtonHoverStateBackgroundColor: Long
    public val iconButtonHoverStateIconColor: Long
    public val iconButtonPressedStateBackgroundColor: Long
    public val iconButtonPressedStateIconColor: Long
    public val iconButtonFocusStateBackgroundColor: Long
    public val iconButtonFocusStateIconColor: Long
    public val iconButtonDisabledStateBackgroundColor: Long
    public val iconButtonDisabledStateIconColor: Long
    public val iconButtonPrimaryRankNormalStateBackgroundColor: Long
    public val iconButtonPrimaryRankNormalStateIconColor: Long
    public val iconButtonPrimaryRankHoverStateBackgroundColor: Long
    public val iconButtonPrimaryRankHoverStateIconColor: Long
    public val iconButtonPrimaryRankPressedStateBackgroundColor: Long
    public val iconButtonPrimaryRankPressedStateIconColor: Long
    public val iconButtonPrimaryRankFocusStateBackgroundColor: Long
    public val iconButtonPrimaryRankFocusStateIconColor: Long
    public val iconButtonPrimaryRankDisabledStateBackgroundColor: Long
    public val iconButtonPrimaryRankDisabledStateIconColor: Long
    public val iconButtonSecondaryRankNormalStateBackgroundColor: Long
    public val iconButtonSecondaryRankNormalStateIconColor: Long
    public val iconButtonSecondaryRankHoverStateBackgroundColor: Long
    public val iconButtonSecondaryRankHoverStateIconColor: Long
    public val iconButtonSecondaryRankPressedStateBackgroundColor: Long
    public val iconButtonSecondaryRankPressedStateIconColor: Long
    public val iconButtonSecondaryRankFocusStateBackgroundColor: Long
    public val iconButtonSecondaryRankFocusStateIconColor: Long
    public val iconButtonSecondaryRankDisabledStateBackgroundColor: Long
    public val iconButtonSecondaryRankDisabledStateIconColor: Long
    /**
     * Inline section header gives its text link one color with no state segment. The link's state
     * can therefore change only through the four Float opacities that follow: Disabled, Hover,
     * Pressed and Normal. textLinkColor further down uses the same scheme.
     */
    public val inlineSectionHeaderHeadingColor: Long
    public val inlineSectionHeaderParagraphColor: Long
    public val inlineSectionHeaderTextLinkColor: Long
    public val inlineSectionHeaderTextLinkDisabledStateOpacity: Float
    public val inlineSectionHeaderTextLinkHoverStateOpacity: Float
    public val inlineSectionHeaderTextLinkPressedStateOpacity: Float
    public val inlineSectionHeaderTextLinkNormalStateOpacity: Float
    /**
     * Modal backgrounds have one color per modal kind (Dialog, Full, Partial, Popover, Sheet),
     * plus one for the sheet handle. The matching paddings, widths and radii are in Dimensions
     * under the same kind names.
     */
    public val modalDialogBackgroundColor: Long
    public val modalFullBackgroundColor: Long
    public val modalPartialBackgroundColor: Long
    public val modalPopoverBackgroundColor: Long
    public val modalSheetBackgroundColor: Long
    public val modalSheetHandleBackgroundColor: Long
    /**
     * Page indicator has one color for dots and one for the selected dot. Its sizes are
     * pageIndicatorDotSize, pageIndicatorSelectedSize and pageIndicatorSpacingSize in Dimensions.
     */
    public val pageIndicatorDotColor: Long
    public val pageIndicatorSelectedColor: Long
    /**
     * Pill colors are 5 variants (Emphasis, Normal, Success, Warning, Critical) × 3 parts
     * (Background, Icon, Text), giving 15 members. Normal here is a variant. The Normal in
     * pillNormalSize… in Dimensions is a size, and nothing links the two segments, so any variant
     * can be combined with any size.
     */
    public val pillEmphasisVariantBackgroundColor: Long
    public val pillEmphasisVariantIconColor: Long
    public val pillEmphasisVariantTextColor: Long
    public val pillNormalVariantBackgroundColor: Long
    public val pillNormalVariantIconColor: Long
    public val pillNormalVariantTextColor: Long
    public val pillSuccessVariantBackgroundColor: Long
    public val pillSuccessVariantIconColor: Long
    public val pillSuccessVariantTextColor: Long
    public val pillWarningVariantBackgroundColor: Long
    public val pillWarningVariantIconColor: Long
    public val pillWarningVariantTextColor: Long
    public val pillCriticalVariantBackgroundColor: Long
    public val pillCriticalVariantIconColor: Long
    public val pillCriticalVariantTextColor: Long
    /**
     * The quantity input's value text and its placeholder each have one color. Their type size and
     * leading are quantityInputFieldValueTextSize and quantityInputFieldValueTextLeading in
     * Dimensions.
     */
    public val quantityInputFieldValueTextColor: Long
    public val quantityInputFieldValueTextPlaceholderColor: Long
    /**
     * Radio colors follow the checkbox scheme, but with two values, Selected and Unselected, and
     * no Indeterminate. Selected has Background, Border and Icon, and Unselected has only
     * Background and Border, so each state-validity pair has 5 members. Disabled appears only with
     * NormalValidity. The count is 5 for Disabled plus 4 states × 2 validities × 5, giving 45,
     * after the focus ring color.
     */
    public val radioFocusRingColor: Long
    public val radioDisabledStateNormalValiditySelectedValueBackgroundColor: Long
    public val radioDisabledStateNormalValiditySelectedValueBorderColor: Long
    public val radioDisabledStateNormalValiditySelectedValueIconColor: Long
    public val radioDisabledStateNormalValidityUnselectedValueBackgroundColor: Long
    public val radioDisabledStateNormalValidityUnselectedValueBorderColor: Long
    public val radioFocusStateInvalidValiditySelectedValueBackgroundColor: Long
    public val radioFocusStateInvalidValiditySelectedValueBorderColor: Long
    public val radioFocusStateInvalidValiditySelectedValueIconColor: Long
    public val radioFocusStateInvalidValidityUnselectedValueBackgroundColor: Long
    public val radioFocusStateInvalidValidityUnselectedValueBorderColor: Long
    public val radioFocusStateNormalValiditySelectedValueBackgroundColor: Long
    public val radioFocusStateNormalValiditySelectedValueBorderColor: Long
    public val radioFocusStateNormalValiditySelectedValueIconColor: Long
    public val radioFocusStateNormalValidityUnselectedValueBackgroundColor: Long
    public val radioFocusStateNormalValidityUnselectedValueBorderColor: Long
    public val radioHoverStateInvalidValiditySelectedValueBackgroundColor: Long
    public val radioHoverStateInvalidValiditySelectedValueBorderColor: Long
    public val radioHoverStateInvalidValiditySelectedValueIconColor: Long
    public val radioHoverStateInvalidValidityUnselectedValueBackgroundColor: Long
    public val radioHoverStateInvalidValidityUnselectedValueBorderColor: Long
    public val radioHoverStateNormalValiditySelectedValueBackgroundColor: Long
    public val radioHoverStateNormalValiditySelectedValueBorderColor: Long
    public val radioHoverStateNormalValiditySelectedValueIconColor: Long
    public val radioHoverStateNormalValidityUnselectedValueBackgroundColor: Long
    public val radioHoverStateNormalValidityUnselectedValueBorderColor: Long
    public val radioNormalStateInvalidValiditySelectedValueBackgroundColor: Long
    public val radioNormalStateInvalidValiditySelectedValueBorderColor: Long
    public val radioNormalStateInvalidValiditySelectedValueIconColor: Long
    public val radioNormalStateInvalidValidityUnselectedValueBackgroundColor: Long
    public val radioNormalStateInvalidValidityUnselectedValueBorderColor: Long
    public val radioNormalStateNormalValiditySelectedValueBackgroundColor: Long
    public val radioNormalStateNormalValiditySelectedValueBorderColor: Long
    public val radioNormalStateNormalValiditySelectedValueIconColor: Long
    public val radioNormalStateNormalValidityUnselectedValueBackgroundColor: Long
    public val radioNormalStateNormalValidityUnselectedValueBorderColor: Long
    public val radioPressedStateInvalidValiditySelectedValueBackgroundColor: Long
    public val radioPressedStateInvalidValiditySelectedValueBorderColor: Long
    public val radioPressedStateInvalidValiditySelectedValueIconColor: Long
    public val radioPressedStateInvalidValidityUnselectedValueBackgroundColor: Long
    public val radioPressedStateInvalidValidityUnselectedValueBorderColor: Long
    public val radioPressedStateNormalValiditySelectedValueBackgroundColor: Long
    public val radioPressedStateNormalValiditySelectedValueBorderColor: Long
    public val radioPressedStateNormalValiditySelectedValueIconColor: Long
    public val radioPressedStateNormalValidityUnselectedValueBackgroundColor: Long
    public val radioPressedStateNormalValidityUnselectedValueBorderColor: Long
    /**
     * Row colors vary over six states: Disabled, Focus, Hover, Normal, Pressed and Selected. The
     * last five each have 7 colors: background, drill, separator, primary and secondary side text,
     * subtext and text. Disabled drops the background member and instead carries
     * rowDisabledStateImageOpacity, the only Float in the row group.
     */
    public val rowFocusRingColor: Long
    public val rowDisabledStateDrillColor: Long
    public val rowDisabledStateImageOpacity: Float
    public val rowDisabledStateSeparatorColor: Long
    public val rowDisabledStateSideTextPrimaryColor: Long
    public val rowDisabledStateSideTextSecondaryColor: Long
    public val rowDisabledStateSubtextColor: Long
    public val rowDisabledStateTextColor: Long
    public val rowFocusStateBackgroundColor: Long
    public val rowFocusStateDrillColor: Long
    public val rowFocusStateSeparatorColor: Long
    public val rowFocusStateSideTextPrimaryColor: Long
    public val rowFocusStateSideTextSecondaryColor: Long
    public val rowFocusStateSubtextColor: Long
    public val rowFocusStateTextColor: Long
    public val rowHoverStateBackgroundColor: Long
    public val rowHoverStateDrillColor: Long
    public val rowHoverStateSeparatorColor: Long
    public val rowHoverStateSideTextPrimaryColor: Long
    public val rowHoverStateSideTextSecondaryColor: Long
    public val rowHoverStateSubtextColor: Long
    public val rowHoverStateTextColor: Long
    public val rowNormalStateBackgroundColor: Long
    public val rowNormalStateDrillColor: Long
    public val rowNormalStateSeparatorColor: Long
    public val rowNormalStateSideTextPrimaryColor: Long
    public val rowNormalStateSideTextSecondaryColor: Long
    public val rowNormalStateSubtextColor: Long
    public val rowNormalStateTextColor: Long
    public val rowPressedStateBackgroundColor: Long
    public val rowPressedStateDrillColor: Long
    public val rowPressedStateSeparatorColor: Long
    public val rowPressedStateSideTextPrimaryColor: Long
    public val rowPressedStateSideTextSecondaryColor: Long
    public val rowPressedStateSubtextColor: Long
    public val rowPressedStateTextColor: Long
    public val rowSelectedStateBackgroundColor: Long
    public val rowSelectedStateDrillColor: Long
    public val rowSelectedStateSeparatorColor: Long
    public val rowSelectedStateSideTextPrimaryColor: Long
    public val rowSelectedStateSideTextSecondaryColor: Long
    public val rowSelectedStateSubtextColor: Long
    public val rowSelectedStateTextColor: Long
    /**
     * Segmented control splits into three groups. The control background has only Normal and
     * Disabled. The option background and option label each cover five states (Normal, Hover,
     * Pressed, Selected, Disabled), declared in different orders. Here the state segment comes
     * after the part, as in segmentedControlOptionLabelHoverStateColor, which is the reverse of
     * the button and row naming.
     */
    public val segmentedControlBackgroundNormalStateColor: Long
    public val segmentedControlOptionBackgroundNormalStateColor: Long
    public val segmentedControlOptionBackgroundHoverStateColor: Long
    public val segmentedControlOptionBackgroundPressedStateColor: Long
    public val segmentedControlOptionBackgroundSelectedStateColor: Long
    public val segmentedControlOptionBackgroundDisabledStateColor: Long
    public val segmentedControlBackgroundDisabledStateColor: Long
    public val segmentedControlOptionLabelNormalStateColor: Long
    public val segmentedControlOptionLabelSelectedStateColor: Long
    public val segmentedControlOptionLabelDisabledStateColor: Long
    public val segmentedControlOptionLabelHoverStateColor: Long
    public val segmentedControlOptionLabelPressedStateColor: Long
    /**
     * Select caret and sticky section header colors have no state segment. Their heights and text
     * sizes are in Dimensions under selectCaretHeight and the stickySectionHeader prefix.
     */
    public val selectCaretColor: Long
    public val stickySectionHeaderBackgroundColor: Long
    public val stickySectionHeaderSeparatorColor: Long
    public val stickySectionHeaderTextColor: Long
    /**
     * Tag colors are 5 states (Normal, Hover, Pressed, Focus, Disabled) × 4 parts (Background,
     * Icon, Label, RemoveIndicator), giving 20 members. The remove indicator's width and height
     * are tagRemoveIndicatorWidth and tagRemoveIndicatorHeight in Dimensions.
     */
    public val tagNormalStateBackgroundColor: Long
    public val tagNormalStateIconColor: Long
    public val tagNormalStateLabelColor: Long
    public val tagNormalStateRemoveIndicatorColor: Long
    public val tagHoverStateBackgroundColor: Long
    public val tagHoverStateIconColor: Long
    public val tagHoverStateLabelColor: Long
    public val tagHoverStateRemoveIndicatorColor: Long
    public val tagPressedStateBackgroundColor: Long
    public val tagPressedStateIconColor: Long
    public val tagPressedStateLabelColor: Long
    public val tagPressedStateRemoveIndicatorColor: Long
    public val tagFocusStateBackgroundColor: Long
    public val tagFocusStateIconColor: Long
    public val tagFocusStateLabelColor: Long
    public val tagFocusStateRemoveIndicatorColor: Long
    public val tagDisabledStateBackgroundColor: Long
    public val tagDisabledStateIconColor: Long
    public val tagDisabledStateLabelColor: Long
    public val tagDisabledStateRemoveIndicatorColor: Long
    /**
     * Text link has a base color plus one color per variant, Destructive and Normal, and four
     * Float opacities, one per state. As with the inline section header link, no color member has
     * a state segment, so state changes only the opacity. The group separator pairs a color with
     * its own Float opacity. Its width and height are textLinkGroupSeparatorWidth and
     * textLinkGroupSeparatorHeight in Dimensions.
     */
    public val textLinkColor: Long
    public val textLinkDestructiveVariantColor: Long
    public val textLinkNormalVariantColor: Long
    public val textLinkDisabledStateOpacity: Float
    public val textLinkHoverStateOpacity: Float
    public val textLinkPressedStateOpacity: Float
    public val textLinkNormalStateOpacity: Float
    public val textLinkGroupSeparatorColor: Long
    public val textLinkGroupSeparatorOpacity: Float
    /**
     * Toggle colors are 4 states (Disabled, Hover, Normal, Pressed) × 2 values (Selected,
     * Unselected) × 3 parts (Thumb, Border, Track), giving 24 members. This interface has no Focus
     * state and no focus ring color for the toggle.
     */
    public val toggleDisabledStateSelectedValueThumbColor: Long
    public val toggleDisabledStateSelectedValueBorderColor: Long
    public val toggleDisabledStateSelectedValueTrackColor: Long
    public val toggleDisabledStateUnselectedValueThumbColor: Long
    public val toggleDisabledStateUnselectedValueBorderColor: Long
    public val toggleDisabledStateUnselectedValueTrackColor: Long
    public val toggleHoverStateSelectedValueThumbColor: Long
    public val toggleHoverStateSelectedValueBorderColor: Long
    public val toggleHoverStateSelectedValueTrackColor: Long
    public val toggleHoverStateUnselectedValueThumbColor: Long
    public val toggleHoverStateUnselectedValueBorderColor: Long
    public val toggleHoverStateUnselectedValueTrackColor: Long
    public val toggleNormalStateSelectedValueThumbColor: Long
    public val toggleNormalStateSelectedValueBorderColor: Long
    public val toggleNormalStateSelectedValueTrackColor: Long
    public val toggleNormalStateUnselectedValueThumbColor: Long
    public val toggleNormalStateUnselectedValueBorderColor: Long
    public val toggleNormalStateUnselectedValueTrackColor: Long
    public val togglePressedStateSelectedValueThumbColor: Long
    public val togglePressedStateSelectedValueBorderColor: Long
    public val togglePressedStateSelectedValueTrackColor: Long
    public val togglePressedStateUnselectedValueThumbColor: Long
    public val togglePressedStateUnselectedValueBorderColor: Long
    public val togglePressedStateUnselectedValueTrackColor: Long
  }

  /**
   * Sizes are mostly Int. The Float members are the empty state and banner border radius and
   * width, coreBorder10, coreRadius10 and coreRadius20, and every member whose name ends in
   * Multiplier or Multipler. The interface fixes no unit and cannot constrain values, so relations
   * such as a minimum not exceeding its maximum are left to each implementation. The field and
   * icon button members are spread over more than one run of declarations.
   */
  public interface Dimensions {
    /**
     * coreSpace10Size stands apart from the coreMetricsSpacing run further down. The field
     * trailing accessory members give a buffer, bottom and right position sizes, and a height and
     * width. The field icon and image accessory members follow. More field sizes continue at
     * fieldActionVerticalPaddingSize and fieldBorderSize.
     */
    public val coreSpace10Size: Int
    public val fieldTrailingAccessoryBufferSize: Int
    public val fieldTrailingAccessoryPositionBottomSize: Int
    public val fieldTrailingAccessoryPositionRightSize: Int
    public val fieldTrailingAccessoryHeight: Int
    public val fieldTrailingAccessoryWidth: Int
    public val fieldIconBufferSize: Int
    public val fieldIconWidth: Int
    public val fieldIconHeight: Int
    public val fieldImageAccessorySpacingLeftSize: Int
    /**
     * The quantity input size and leading pair with the value text colors in Colors. The checkbox
     * sizes that follow are all Int: width and height, the focus ring's buffer and border, and the
     * box's own border size and radius.
     */
    public val quantityInputFieldValueTextSize: Int
    public val quantityInputFieldValueTextLeading: Int
    public val checkboxWidth: Int
    public val checkboxHeight: Int
    public val checkboxFocusRingBufferSize: Int
    public val checkboxFocusRingBorderSize: Int
    public val checkboxBorderSize: Int
    public val checkboxBorderRadius: Int
    /**
     * Header sizes cover paddings, divider size and text spacing.
     * headerNavIconButtonSpacingButtomSize and headerNavIconButtonSpacingBottomSize are two
     * distinct members. Each implementation must supply both, and renaming either breaks any
     * caller that reads it.
     */
    public val headerTopPaddingSize: Int
    public val headerBottomPaddingSize: Int
    public val headerHorizontalPaddingSize: Int
    public val headerDividerSize: Int
    public val headerNavIconButtonSpacingButtomSize: Int
    public val headerMainTextHorizontalSpacing: Int
    public val headerMainTextMinimumWidth: Int
    public val headerMainTextNormalPhaseSpacingTopSize: Int
    public val headerSubTextSpacingBottomSize: Int
    public val headerNavIconButtonSpacingBottomSize: Int
    /**
     * Pill sizes come in three sets. The first is unsized, with text and padding members. The
     * Normal and Compact size sets that follow each add an icon dot radius and a horizontal
     * spacing to their own text and padding members.
     */
    public val pillTextLeading: Int
    public val pillTextSize: Int
    public val pillPaddingVerticalSize: Int
    public val pillPaddingHorizontalSize: Int
    public val pillNormalSizeTextLeading: Int
    public val pillNormalSizeTextSize: Int
    public val pillNormalSizeIconDotRadius: Int
    public val pillNormalSizeSpacingHorizontal: Int
    public val pillNormalSizePaddingVerticalSize: Int
    public val pillNormalSizePaddingHorizontalSize: Int
    public val pillCompactSizeTextLeading: Int
    public val pillCompactSizeTextSize: Int
    public val pillCompactSizeIconDotRadius: Int
    public val pillCompactSizeSpacingHorizontal: Int
    public val pillCompactSizePaddingVerticalSize: Int
    public val pillCompactSizePaddingHorizontalSize: Int
    /**
     * Empty state radius and border width are Float, while its paddings and type sizes are Int.
     * Code that reads the whole group therefore cannot treat it as one numeric type.
     */
    public val emptyStateBorderRadius: Float
    public val emptyStateBorderWidth: Float
    public val emptyStateHorizontalPadding: Int
    public val emptyStateVerticalPadding: Int
    public val emptyStateHeadingTextLeading: Int
    public val emptyStateHeadingTextSize: Int
    public val emptyStateParagraphTextLeading: Int
    public val emptyStateParagraphTextSize: Int
    public val emptyStateParagraphVerticalSpacing: Int
    public val emptyStateButtonGroupVerticalSpacing: Int
    /**
     * Tag text size and leading come first. Padding is then given for two formats, Basic and
     * WithIcon, each with all four sides declared separately. The minimum width is a Float
     * multiplier rather than an Int, and the remove indicator has its own width and height.
     */
    public val tagTextLeading: Int
    public val tagTextSize: Int
    public val tagBasicFormatTopPadding: Int
    public val tagBasicFormatBottomPadding: Int
    public val tagBasicFormatLeftPadding: Int
    public val tagBasicFormatRightPadding: Int
    public val tagWithIconFormatTopPadding: Int
    public val tagWithIconFormatBottomPadding: Int
    public val tagWithIconFormatLeftPadding: Int
    public val tagWithIconFormatRightPadding: Int
    public val tagHorizontalSpacing: Int
    public val tagMinimumWidthMultiplier: Float
    public val tagRemoveIndicatorWidth: Int
    public val tagRemoveIndicatorHeight: Int
    /**
     * The field action padding and text sit apart from the other field sizes. The action card
     * border widths that follow cover the same three states that have border colors in Colors:
     * Hover, Selected and Disabled. Padding, spacing, radius and focus ring sizes come after them.
     */
    public val fieldActionVerticalPaddingSize: Int
    public val fieldActionTextLeading: Int
    public val fieldActionTextSize: Int
    public val actionCardBorderHoverStateWidth: Int
    public val actionCardBorderSelectedStateWidth: Int
    public val actionCardBorderDisabledStateWidth: Int
    public val actionCardPaddingVerticalSize: Int
    public val actionCardPaddingHorizontalSize: Int
    public val actionCardSpacing: Int
    public val actionCardBorderRadius: Int
    public val actionCardFocusRingBorderSize: Int
    public val actionCardFocusRingBufferSize: Int
    /**
     * Accordion sizes come in three heading variants, 10, 20 and 30. Each has the same six
     * members: text size and leading, horizontal and vertical padding, content spacing and
     * separator size, giving 18 in all. The variant numbers match the separator colors in Colors.
     */
    public val accordionHeading10VariantTextSize: Int
    public val accordionHeading10VariantTextLeading: Int
    public val accordionHeading10VariantHorizontalPadding: Int
    public val accordionHeading10VariantVerticalPadding: Int
    public val accordionHeading10VariantContentSpacing: Int
    public val accordionHeading10VariantSeparatorSize: Int
    public val accordionHeading20VariantTextSize: Int
    public val accordionHeading20VariantTextLeading: Int
    public val accordionHeading20VariantHorizontalPadding: Int
    public val accordionHeading20VariantVerticalPadding: Int
    public val accordionHeading20VariantContentSpacing: Int
    public val accordionHeading20VariantSeparatorSize: Int
    public val accordionHeading30VariantTextSize: Int
    public val accordionHeading30VariantTextLeading: Int
    public val accordionHeading30VariantHorizontalPadding: Int
    public val accordionHeading30VariantVerticalPadding: Int
    public val accordionHeading30VariantContentSpacing: Int
    public val accordionHeading30VariantSeparatorSize: Int
    /**
     * Accessory sizes cover a large and a medium box. The icon variant has large and medium sizes
     * plus its own size and radius, and the initials variant has text size and leading per size.
     * The image variant has a single size and radius with no large or medium split.
     */
    public val accessoryLargeSizeHeight: Int
    public val accessoryLargeSizeWidth: Int
    public val accessoryMediumSizeHeight: Int
    public val accessoryMediumSizeWidth: Int
    public val accessoryIconVariantSize: Int
    public val accessoryIconVariantLargeSizeHeight: Int
    public val accessoryIconVariantLargeSizeWidth: Int
    public val accessoryIconVariantMediumSizeHeight: Int
    public val accessoryIconVariantMediumSizeWidth: Int
    public val accessoryIconVariantBorderRadius: Int
    public val accessoryInitialsVariantLargeSizeTextSize: Int
    public val accessoryInitialsVariantLargeSizeTextLeading: Int
    public val accessoryInitialsVariantMediumSizeTextSize: Int
    public val accessoryInitialsVariantMediumSizeTextLeading: Int
    public val accessoryImageVariantSize: Int
    public val accessoryImageVariantBorderRadius: Int
    /**
     * Banner sizes are Int except the border width and radius, which are Float. The separator
     * height and width go with bannerButtonSeparatorColor and bannerButtonSeparatorOpacity in
     * Colors.
     */
    public val bannerButtonSeparatorHeight: Int
    public val bannerButtonSeparatorWidth: Int
    public val bannerBorderWidth: Float
    public val bannerBorderRadius: Float
    public val bannerIconSpacing: Int
    public val bannerVerticalPadding: Int
    public val bannerHorizontalPadding: Int
    public val bannerButtonSpacing: Int
    public val bannerButtonTextSize: Int
    public val bannerButtonTextLeading: Int
    public val bannerContentSpacing: Int
    public val bannerTextSize: Int
    public val bannerTextLeading: Int
    public val bannerMultilineSpacing: Int
    /**
     * Button focus ring sizes come first, then sample tokens keyed by size class. The horizontal
     * classes are named Compact, Regular and Wide, and the vertical ones Tall, Regular and
     * Compact, each vertical name ending in 2. The core thresholds further down give only two
     * values per axis.
     */
    public val buttonFocusRingBufferSize: Int
    public val buttonFocusRingBorderSize: Int
    public val buttonCompactHorizontalSizeClassSampleToken: Int
    public val buttonRegularHorizontalSizeClassSampleToken: Int
    public val buttonWideHorizontalSizeClassSampleToken: Int
    public val buttonTallVerticalSizeClassSampleToken2: Int
    public val buttonRegularVerticalSizeClassSampleToken2: Int
    public val buttonCompactVerticalSizeClassSampleToken2: Int
    public val buttonSampleToken: Int
    public val buttonSampleToken2: Int
    /**
     * These unsized button members are group spacing, horizontal padding per rank, a single
     * vertical padding, radius, text size and leading, and a minimum width. The sized sets below
     * repeat most of these measures for each size.
     */
    public val buttonGroupSpacing: Int
    public val buttonPrimaryRankHorizontalPaddingSize: Int
    public val buttonSecondaryRankHorizontalPaddingSize: Int
    public val buttonTertiaryRankHorizontalPaddingSize: Int
    public val buttonVerticalPaddingSize: Int
    public val buttonBorderRadius: Int
    public val buttonTextSize: Int
    public val buttonTextLeading: Int
    public val buttonMinimumWidth: Int
    /**
     * The Large, Medium and Small button sizes share one shape of 11 members. Each has content
     * spacing, text leading and size, horizontal and vertical padding for each of the three ranks,
     * a minimum height and a Float minimum width multiplier. For example, a medium secondary
     * button's vertical padding is buttonMediumSizeSecondaryRankVerticalPadding.
     */
    public val buttonLargeSizeContentSpacing: Int
    public val buttonLargeSizeTextLeading: Int
    public val buttonLargeSizeTextSize: Int
    public val buttonLargeSizePrimaryRankHorizontalPadding: Int
    public val buttonLargeSizePrimaryRankVerticalPadding: Int
    public val buttonLargeSizeSecondaryRankHorizontalPadding: Int
    public val buttonLargeSizeSecondaryRankVerticalPadding: Int
    public val buttonLargeSizeTertiaryRankHorizontalPadding: Int
    public val buttonLargeSizeTertiaryRankVerticalPadding: Int
    public val buttonLargeSizeMinimumHeight: Int
    public val buttonLargeSizeMinimumWidthMultiplier: Float
    public val buttonMediumSizeContentSpacing: Int
    public val buttonMediumSizeTextLeading: Int
    public val buttonMediumSizeTextSize: Int
    public val buttonMediumSizePrimaryRankHorizontalPadding: Int
    public val buttonMediumSizePrimaryRankVerticalPadding: Int
    public val buttonMediumSizeSecondaryRankHorizontalPadding: Int
    public val buttonMediumSizeSecondaryRankVerticalPadding: Int
    public val buttonMediumSizeTertiaryRankHorizontalPadding: Int
    public val buttonMediumSizeTertiaryRankVerticalPadding: Int
    public val buttonMediumSizeMinimumHeight: Int
    public val buttonMediumSizeMinimumWidthMultiplier: Float
    public val buttonSmallSizeContentSpacing: Int
    public val buttonSmallSizeTextLeading: Int
    public val buttonSmallSizeTextSize: Int
    public val buttonSmallSizePrimaryRankHorizontalPadding: Int
    public val buttonSmallSizePrimaryRankVerticalPadding: Int
    public val buttonSmallSizeSecondaryRankHorizontalPadding: Int
    public val buttonSmallSizeSecondaryRankVerticalPadding: Int
    public val buttonSmallSizeTertiaryRankHorizontalPadding: Int
    public val buttonSmallSizeTertiaryRankVerticalPadding: Int
    public val buttonSmallSizeMinimumHeight: Int
    public val buttonSmallSizeMinimumWidthMultiplier: Float
    /**
     * The Compact and Normal sizes use a different shape of 9 members. They have one vertical
     * padding shared by all ranks instead of one per rank, and an Int minimum width instead of a
     * Float multiplier. Code that handles every button size has to branch between these two
     * shapes.
     */
    public val buttonCompactSizeContentSpacing: Int
    public val buttonCompactSizeTextLeading: Int
    public val buttonCompactSizeTextSize: Int
    public val buttonCompactSizePrimaryRankHorizontalPadding: Int
    public val buttonCompactSizeSecondaryRankHorizontalPadding: Int
    public val buttonCompactSizeTertiaryRankHorizontalPadding: Int
    public val buttonCompactSizeVerticalPaddingSize: Int
    public val buttonCompactSizeMinimumWidth: Int
    public val buttonCompactSizeMinimumHeight: Int
    public val buttonNormalSizeContentSpacing: Int
    public val buttonNormalSizeTextLeading: Int
    public val buttonNormalSizeTextSize: Int
    public val buttonNormalSizePrimaryRankHorizontalPadding: Int
    public val buttonNormalSizeSecondaryRankHorizontalPadding: Int
    public val buttonNormalSizeTertiaryRankHorizontalPadding: Int
    public val buttonNormalSizeVerticalPaddingSize: Int
    public val buttonNormalSizeMinimumWidth: Int
    public val buttonNormalSizeMinimumHeight: Int
    /**
     * Content card padding, radius and border width. Unlike the empty state and banner, this
     * border width and radius are Int.
     */
    public val contentCardPaddingVerticalSize: Int
    public val contentCardPaddingHorizontalSize: Int
    public val contentCardBorderRadius: Int
    public val contentCardBorderWidth: Int
    /**
     * Core spacing has seven steps: 25, 100, 150, 200, 300, 400 and 500. There is no step between
     * 25 and 100, and coreSpace10Size at the top of Dimensions is a separate member.
     */
    public val coreMetricsSpacing25: Int
    public val coreMetricsSpacing100: Int
    public val coreMetricsSpacing150: Int
    public val coreMetricsSpacing200: Int
    public val coreMetricsSpacing300: Int
    public val coreMetricsSpacing400: Int
    public val coreMetricsSpacing500: Int
    /**
     * Breakpoints give four minimum widths, for Narrow, Medium, Wide and ExtraWide. They give
     * three maximum widths: Narrow, Medium and the member named coreBreakpointWideMinMaxWidth.
     * Nothing here enforces any relation between these values, such as each maximum lying below
     * the next minimum.
     */
    public val coreBreakpointNarrowMinWidth: Int
    public val coreBreakpointMediumMinWidth: Int
    public val coreBreakpointWideMinWidth: Int
    public val coreBreakpointExtraWideMinWidth: Int
    public val coreBreakpointNarrowMaxWidth: Int
    public val coreBreakpointMediumMaxWidth: Int
    public val coreBreakpointWideMinMaxWidth: Int
    /**
     * Grid spacing gives horizontal and vertical values for each of the four viewport names, 8
     * members in all.
     */
    public val coreNarrowViewportGridHorizontalSpacing: Int
    public val coreNarrowViewportGridVerticalSpacing: Int
    public val coreMediumViewportGridHorizontalSpacing: Int
    public val coreMediumViewportGridVerticalSpacing: Int
    public val coreWideViewportGridHorizontalSpacing: Int
    public val coreWideViewportGridVerticalSpacing: Int
    public val coreExtraWideViewportGridHorizontalSpacing: Int
    public val coreExtraWideViewportGridVerticalSpacing: Int
    /**
     * The core type scale declares 11 sizes: Display10, Emphasis10 to 30, Heading5 to 30 and
     * Paragraph10 to 30. These are followed by 11 leadings in the same order, so the size at each
     * position pairs with the leading at the same position in the next run.
     */
    public val coreTypeDisplay10Size: Int
    public val coreTypeEmphasis10Size: Int
    public val coreTypeEmphasis20Size: Int
    public val coreTypeEmphasis30Size: Int
    public val coreTypeHeading5Size: Int
    public val coreTypeHeading10Size: Int
    public val coreTypeHeading20Size: Int
    public val coreTypeHeading30Size: Int
    public val coreTypeParagraph10Size: Int
    public val coreTypeParagraph20Size: Int
    public val coreTypeParagraph30Size: Int
    public val coreTypeDisplay10Leading: Int
    public val coreTypeEmphasis10Leading: Int
    public val coreTypeEmphasis20Leading: Int
    public val coreTypeEmphasis30Leading: Int
    public val coreTypeHeading5Leading: Int
    public val coreTypeHeading10Leading: Int
    public val coreTypeHeading20Leading: Int
    public val coreTypeHeading30Leading: Int
    public val coreTypeParagraph10Leading: Int
    public val coreTypeParagraph20Leading: Int
    public val coreTypeParagraph30Leading: Int
    /**
     * These are the only Float core members: one border width step and two radius steps.
     */
    public val coreBorder10: Float
    public val coreRadius10: Float
    public val coreRadius20: Float
    /**
     * Core focus ring buffer and border sizes come first. Most focusable components also declare
     * their own pair, for example buttonFocusRingBufferSize and buttonFocusRingBorderSize, and
     * nothing here ties those to the core values. Two size class thresholds per axis follow: Tall
     * and Regular for vertical, Wide and Regular for horizontal.
     */
    public val coreFocusRingBufferSize: Int
    public val coreFocusRingBorderSize: Int
    public val coreVerticalSizeClassTallThreshold: Int
    public val coreVerticalSizeClassRegularThreshold: Int
    public val coreHorizontalSizeClassWideThreshold: Int
    public val coreHorizontalSizeClassRegularThreshold: Int
    /**
     * Core minimum heights for the Large, Medium and Small sizes, followed by a base size and a
     * text size.
     */
    public val coreLargeSizeMinimumHeight: Int
    public val coreMediumSizeMinimumHeight: Int
    public val coreSmallSizeMinimumHeight: Int
    public val coreBaseSize: Int
    public val coreTextSize: Int
    /**
     * Divider radius and height, then vertical padding for four variants: ExtraSmall, Small,
     * Medium and Large. The divider colors are the coreDivider and dividerFill members in Colors.
     */
    public val dividerRadius: Int
    public val dividerHeight: Int
    public val dividerExtraSmallVariantVerticalPadding: Int
    public val dividerSmallVariantVerticalPadding: Int
    public val dividerMediumVariantVerticalPadding: Int
    public val dividerLargeVariantVerticalPadding: Int
    /**
     * The field border size has a separate focus-state value, fieldFocusStateBorderSize, just as
     * the border colors in Colors split Focus from the other states. Input text size and leading
     * come next, then the empty-phase label text and padding. The float phase has its own label
     * and padding members below, so a label moving between phases reads a different set of sizes.
     */
    public val fieldBorderSize: Int
    public val fieldFocusStateBorderSize: Int
    public val fieldBorderRadius: Int
    public val fieldInputSize: Int
    public val fieldInputLeading: Int
    public val fieldEmptyPhaseLabelTextSize: Int
    public val fieldEmptyPhaseLabelTextLeading: Int
    public val fieldEmptyPhaseVerticalPaddingSize: Int
    public val fieldEmptyPhaseHorizontalPaddingSize: Int
    /**
     * Error message sizes cover the icon's size and buffer, the text size and leading, and
     * separate vertical spacing for the icon and the text.
     */
    public val fieldErrorMessageIconHeight: Int
    public val fieldErrorMessageIconWidth: Int
    public val fieldErrorMessageIconBufferSize: Int
    public val fieldErrorMessageTextSize: Int
    public val fieldErrorMessageTextLeading: Int
    public val fieldErrorMessageIconVerticalSpacing: Int
    public val fieldErrorMessageTextVerticalSpacing: Int
    /**
     * The float-phase sizes cover padding, label margins top and bottom, and label text. They pair
     * with the FloatPhaseLabelColor members in Colors, just as the empty-phase members above pair
     * with EmptyPhaseLabelColor.
     */
    public val fieldFloatPhaseHorizontalPaddingSize: Int
    public val fieldFloatPhaseVerticalPaddingSize: Int
    public val fieldFloatPhaseLabelMarginTopSize: Int
    public val fieldFloatPhaseLabelMarginBottomSize: Int
    public val fieldFloatPhaseLabelTextSize: Int
    public val fieldFloatPhaseLabelTextLeading: Int
    /**
     * Helper text size, leading and spacing. Its color is fieldHelperTextTextColor in Colors.
     */
    public val fieldHelperTextSize: Int
    public val fieldHelperTextLeading: Int
    public val fieldHelperTextHorizontalSpacing: Int
    public val fieldHelperTextVerticalSpacing: Int
    /**
     * Footer padding stands alone here. The icon button focus ring sizes follow, away from the
     * other icon button sizes near the end, and then the page indicator dot, selected dot and
     * spacing sizes.
     */
    public val footerVerticalPaddingSize: Int
    public val iconButtonFocusRingBufferSize: Int
    public val iconButtonFocusRingBorderSize: Int
    public val pageIndicatorDotSize: Int
    public val pageIndicatorSelectedSize: Int
    public val pageIndicatorSpacingSize: Int
    /**
     * Radio sizes are height and width, a focus ring buffer, radioSvgRadius, and the border size
     * and radius.
     */
    public val radioHeight: Int
    public val radioWidth: Int
    public val radioFocusRingBufferSize: Int
    public val radioSvgRadius: Int
    public val radioBorderSize: Int
    public val radioBorderRadius: Int
    /**
     * Sheet sizes are the handle's size, top buffer and radius, then the sheet radius. Padding for
     * each of the four sides follows for two viewports, Narrow and Wide. There are no Medium sheet
     * paddings.
     */
    public val modalSheetHandleWidth: Int
    public val modalSheetHandleHeight: Int
    public val modalSheetHandleTopBufferSize: Int
    public val modalSheetHandleBorderRadius: Int
    public val modalSheetBorderRadius: Int
    public val modalSheetNarrowViewportPaddingTopSize: Int
    public val modalSheetNarrowViewportPaddingRightSize: Int
    public val modalSheetNarrowViewportPaddingBottomSize: Int
    public val modalSheetNarrowViewportPaddingLeftSize: Int
    public val modalSheetWideViewportPaddingTopSize: Int
    public val modalSheetWideViewportPaddingRightSize: Int
    public val modalSheetWideViewportPaddingBottomSize: Int
    public val modalSheetWideViewportPaddingLeftSize: Int
    /**
     * The dialog radius comes first, then paddings for the Narrow, Medium and Wide viewports.
     * Medium and Wide also give a width, but Narrow does not.
     */
    public val modalDialogBorderRadius: Int
    public val modalDialogNarrowViewportHorizontalPaddingSize: Int
    public val modalDialogNarrowViewportVerticalPaddingSize: Int
    public val modalDialogMediumViewportHorizontalPaddingSize: Int
    public val modalDialogMediumViewportVerticalPaddingSize: Int
    public val modalDialogMediumViewportWidth: Int
    public val modalDialogWideViewportHorizontalPaddingSize: Int
    public val modalDialogWideViewportVerticalPaddingSize: Int
    public val modalDialogWideViewportWidth: Int
    /**
     * The full modal has a fixed layout width, then horizontal and vertical padding for each of
     * the Narrow, Medium and Wide viewports.
     */
    public val modalFullFixedLayoutWidth: Int
    public val modalFullNarrowViewportHorizontalPaddingSize: Int
    public val modalFullNarrowViewportVerticalPaddingSize: Int
    public val modalFullMediumViewportHorizontalPaddingSize: Int
    public val modalFullMediumViewportVerticalPaddingSize: Int
    public val modalFullWideViewportHorizontalPaddingSize: Int
    public val modalFullWideViewportVerticalPaddingSize: Int
    /**
     * The partial modal gives horizontal and vertical padding plus horizontal and vertical screen
     * buffer for each viewport, declared in the order Medium, Narrow, Wide. Medium and Wide add a
     * width, but Narrow does not. The radius closes the group.
     */
    public val modalPartialMediumViewportHorizontalPaddingSize: Int
    public val modalPartialMediumViewportVerticalPaddingSize: Int
    public val modalPartialMediumViewportHorizontalScreenBufferSize: Int
    public val modalPartialMediumViewportVerticalScreenBufferSize: Int
    public val modalPartialMediumViewportWidth: Int
    public val modalPartialNarrowViewportHorizontalPaddingSize: Int
    public val modalPartialNarrowViewportVerticalPaddingSize: Int
    public val modalPartialNarrowViewportHorizontalScreenBufferSize: Int
    public val modalPartialNarrowViewportVerticalScreenBufferSize: Int
    public val modalPartialWideViewportHorizontalPaddingSize: Int
    public val modalPartialWideViewportVerticalPaddingSize: Int
    public val modalPartialWideViewportWidth: Int
    public val modalPartialWideViewportHorizontalScreenBufferSize: Int
    public val modalPartialWideViewportVerticalScreenBufferSize: Int
    public val modalPartialBorderRadius: Int
    /**
     * Popover sizes exist only for the Wide viewport: four side paddings, a maximum height and a
     * minimum width, plus a radius. modalPopoverAppearAnimationPercentage is an Int like the sizes
     * around it.
     */
    public val modalPopoverWideViewportPaddingTopSize: Int
    public val modalPopoverWideViewportPaddingRightSize: Int
    public val modalPopoverWideViewportPaddingBottomSize: Int
    public val modalPopoverWideViewportPaddingLeftSize: Int
    public val modalPopoverBorderRadius: Int
    public val modalPopoverWideViewportMaxHeightSize: Int
    public val modalPopoverWideViewportMinWidthSize: Int
    public val modalPopoverAppearAnimationPercentage: Int
    /**
     * The unsized row set comes first, with seven members and no side text sizes. The Small and
     * Medium sets that follow have ten members each, adding primary and secondary side text size
     * and leading. Side text sizing therefore exists only in a sized set.
     */
    public val rowVerticalPadding: Int
    public val rowHorizontalSpacing: Int
    public val rowTextSize: Int
    public val rowTextLeading: Int
    public val rowTextVerticalSpacing: Int
    public val rowSubtextSize: Int
    public val rowSubtextLeading: Int
    public val rowSmallSizeVerticalPadding: Int
    public val rowSmallSizeTextSize: Int
    public val rowSmallSizeTextLeading: Int
    public val rowSmallSizeTextVerticalSpacing: Int
    public val rowSmallSizeSubtextSize: Int
    public val rowSmallSizeSubtextLeading: Int
    public val rowSmallSizeSideTextPrimarySize: Int
    public val rowSmallSizeSideTextPrimaryLeading: Int
    public val rowSmallSizeSideTextSecondarySize: Int
    public val rowSmallSizeSideTextSecondaryLeading: Int
    public val rowMediumSizeVerticalPadding: Int
    public val rowMediumSizeTextSize: Int
    public val rowMediumSizeTextLeading: Int
    public val rowMediumSizeTextVerticalSpacing: Int
    public val rowMediumSizeSubtextSize: Int
    public val rowMediumSizeSubtextLeading: Int
    public val rowMediumSizeSideTextPrimarySize: Int
    public val rowMediumSizeSideTextPrimaryLeading: Int
    public val rowMediumSizeSideTextSecondarySize: Int
    public val rowMediumSizeSideTextSecondaryLeading: Int
    /**
     * Row background outset, separator height, and focus ring border, radius and buffer. These
     * have no size segment, so one value serves every row size.
     */
    public val rowBackgroundHorizontalOutsetPadding: Int
    public val rowBackgroundVerticalOutsetPadding: Int
    public val rowSeparatorHeight: Int
    public val rowFocusRingBorderSize: Int
    public val rowFocusRingRadius: Int
    public val rowFocusRingBufferSize: Int
    /**
     * Segmented control sizes cover radii for the control and for each option, paddings for both,
     * and the option label size and leading. The colors for the same parts are in Colors.
     */
    public val segmentedControlBackgroundRadius: Int
    public val segmentedControlOptionBackgroundRadius: Int
    public val segmentedControlPaddingHorizontal: Int
    public val segmentedControlPaddingVertical: Int
    public val segmentedControlOptionPaddingVertical: Int
    public val segmentedControlOptionPaddingHorizontal: Int
    public val segmentedControlOptionLabelSize: Int
    public val segmentedControlOptionLabelLeading: Int
    /**
     * The select caret height and the sticky section header's text size, leading, padding and
     * separator height. Their colors are the selectCaret and stickySectionHeader members in
     * Colors.
     */
    public val selectCaretHeight: Int
    public val stickySectionHeaderTextSize: Int
    public val stickySectionHeaderTextLeading: Int
    public val stickySectionHeaderVerticalPadding: Int
    public val stickySectionHeaderSeparatorHeight: Int
    /**
     * Textarea height with a minimum and a maximum, then font size and leading. The interface does
     * not require the height to lie between the minimum and the maximum.
     */
    public val textareaHeight: Int
    public val textareaMinimumHeight: Int
    public val textareaMaximumHeight: Int
    public val textareaFontSize: Int
    public val textareaFontLeading: Int
    /**
     * Text link group spacing and separator size come first. Small and Medium text link sizes
     * follow, each with vertical padding, text size and leading.
     */
    public val textLinkGroupHorizontalSpacing: Int
    public val textLinkGroupVerticalSpacing: Int
    public val textLinkGroupSeparatorWidth: Int
    public val textLinkGroupSeparatorHeight: Int
    public val textLinkSmallSizeVerticalPadding: Int
    public val textLinkSmallSizeTextSize: Int
    public val textLinkSmallSizeTextLeading: Int
    public val textLinkMediumSizeVerticalPadding: Int
    public val textLinkMediumSizeTextSize: Int
    public val textLinkMediumSizeTextLeading: Int
    /**
     * Icon button sizes start with an unsized set: minimum height and width, padding and radius.
     * Normal has minimum height, width and padding. Large, Medium and Small each have minimum
     * height, a Float width multiplier and padding. Compact has minimum padding, minimum width and
     * height, and padding. Among the sized sets, only Normal and Compact give an Int minimum
     * width.
     */
    public val iconButtonMinimumHeight: Int
    public val iconButtonMinimumWidth: Int
    public val iconButtonPaddingSize: Int
    public val iconButtonBorderRadius: Int
    public val iconButtonNormalSizeMinimumHeight: Int
    public val iconButtonNormalSizeMinimumWidth: Int
    public val iconButtonNormalSizePaddingSize: Int
    public val iconButtonLargeSizeMinimumHeight: Int
    public val iconButtonLargeSizeWidthMultiplier: Float
    public val iconButtonLargeSizePaddingSize: Int
    public val iconButtonMediumSizeMinimumHeight: Int
    public val iconButtonMediumSizeWidthMultiplier: Float
    public val iconButtonMediumSizePaddingSize: Int
    public val iconButtonSmallSizeMinimumHeight: Int
    public val iconButtonSmallSizeWidthMultiplier: Float
    public val iconButtonSmallSizePaddingSize: Int
    public val iconButtonCompactSizeMinimumPaddingSize: Int
    public val iconButtonCompactSizeMinimumWidth: Int
    public val iconButtonCompactSizeMinimumHeight: Int
    public val iconButtonCompactSizePaddingSize: Int
    /**
     * Toggle width, height, paddings, radius and border size. No toggle focus ring size exists
     * here, just as the toggle colors in Colors have no focus state.
     */
    public val toggleWidth: Int
    public val toggleHeight: Int
    public val togglePaddingVertical: Int
    public val togglePaddingHorizontal: Int
    public val toggleBorderRadius: Int
    public val toggleBorderSize: Int
    /**
     * Dropdown button sizes come in Large, Medium and Small sets of 11 members each, in the same
     * order. Each has minimum height, content spacing, horizontal and vertical padding for the
     * Primary, Secondary and Tertiary ranks, text leading and size, and a Float minimum width
     * multiplier. They mirror the button Large, Medium and Small sets, but there is no Compact or
     * Normal dropdown size.
     */
    public val dropdownButtonLargeSizeMinimumHeight: Int
    public val dropdownButtonLargeSizeContentSpacing: Int
    public val dropdownButtonLargeSizePrimaryRankHorizontalPadding: Int
    public val dropdownButtonLargeSizePrimaryRankVerticalPadding: Int
    public val dropdownButtonLargeSizeSecondaryRankHorizontalPadding: Int
    public val dropdownButtonLargeSizeSecondaryRankVerticalPadding: Int
    public val dropdownButtonLargeSizeTertiaryRankHorizontalPadding: Int
    public val dropdownButtonLargeSizeTertiaryRankVerticalPadding: Int
    public val dropdownButtonLargeSizeTextLeading: Int
    public val dropdownButtonLargeSizeTextSize: Int
    public val dropdownButtonLargeSizeMinimumWidthMultiplier: Float
    public val dropdownButtonMediumSizeMinimumHeight: Int
    public val dropdownButtonMediumSizeContentSpacing: Int
    public val dropdownButtonMediumSizePrimaryRankHorizontalPadding: Int
    public val dropdownButtonMediumSizePrimaryRankVerticalPadding: Int
    public val dropdownButtonMediumSizeSecondaryRankHorizontalPadding: Int
    public val dropdownButtonMediumSizeSecondaryRankVerticalPadding: Int
    public val dropdownButtonMediumSizeTertiaryRankHorizontalPadding: Int
    public val dropdownButtonMediumSizeTertiaryRankVerticalPadding: Int
    public val dropdownButtonMediumSizeTextLeading: Int
    public val dropdownButtonMediumSizeTextSize: Int
    public val dropdownButtonMediumSizeMinimumWidthMultiplier: Float
    public val dropdownButtonSmallSizeMinimumHeight: Int
    public val dropdownButtonSmallSizeContentSpacing: Int
    public val dropdownButtonSmallSizePrimaryRankHorizontalPadding: Int
    public val dropdownButtonSmallSizePrimaryRankVerticalPadding: Int
    public val dropdownButtonSmallSizeSecondaryRankHorizontalPadding: Int
    public val dropdownButtonSmallSizeSecondaryRankVerticalPadding: Int
    public val dropdownButtonSmallSizeTertiaryRankHorizontalPadding: Int
    public val dropdownButtonSmallSizeTertiaryRankVerticalPadding: Int
    public val dropdownButtonSmallSizeTextLeading: Int
    public val dropdownButtonSmallSizeTextSize: Int
    public val dropdownButtonSmallSizeMinimumWidthMultiplier: Float
    /**
     * The dropdown button focus ring and radius have no size segment, so one value serves all
     * three sizes.
     */
    public val dropdownButtonFocusRingBufferSize: Int
    public val dropdownButtonFocusRingBorderSize: Int
    public val dropdownButtonBorderRadius: Int
    /**
     * Dropdown icon button sizes for Large, Medium and Small each have a minimum height, a padding
     * and a Float width multiplier, 9 members in all. Focus ring border and buffer and a radius
     * follow.
     */
    public val dropdownIconButtonLargeSizeMinimumHeight: Int
    public val dropdownIconButtonLargeSizePaddingSize: Int
    public val dropdownIconButtonLargeSizeWidthMultiplier: Float
    public val dropdownIconButtonMediumSizeMinimumHeight: Int
    public val dropdownIconButtonMediumSizePaddingSize: Int
    public val dropdownIconButtonMediumSizeWidthMultiplier: Float
    public val dropdownIconButtonSmallSizeMinimumHeight: Int
    public val dropdownIconButtonSmallSizePaddingSize: Int
    public val dropdownIconButtonSmallSizeWidthMultiplier: Float
    public val dropdownIconButtonFocusRingBorderSize: Int
    public val dropdownIconButtonFocusRingBufferSize: Int
    public val dropdownIconButtonBorderRadius: Int
    /**
     * Choice button sizes come in Large, Medium and Small sets of 7 members each. Each has
     * vertical and horizontal padding, content spacing, and size and leading for a primary and a
     * secondary text. Unlike the button, there is no rank split.
     */
    public val choiceButtonLargeSizeVerticalPadding: Int
    public val choiceButtonLargeSizeHorizontalPadding: Int
    public val choiceButtonLargeSizeContentSpacing: Int
    public val choiceButtonLargeSizeTextPrimarySize: Int
    public val choiceButtonLargeSizeTextPrimaryLeading: Int
    public val choiceButtonLargeSizeTextSecondarySize: Int
    public val choiceButtonLargeSizeTextSecondaryLeading: Int
    public val choiceButtonMediumSizeVerticalPadding: Int
    public val choiceButtonMediumSizeHorizontalPadding: Int
    public val choiceButtonMediumSizeContentSpacing: Int
    public val choiceButtonMediumSizeTextPrimarySize: Int
    public val choiceButtonMediumSizeTextPrimaryLeading: Int
    public val choiceButtonMediumSizeTextSecondarySize: Int
    public val choiceButtonMediumSizeTextSecondaryLeading: Int
    public val choiceButtonSmallSizeVerticalPadding: Int
    public val choiceButtonSmallSizeHorizontalPadding: Int
    public val choiceButtonSmallSizeContentSpacing: Int
    public val choiceButtonSmallSizeTextPrimarySize: Int
    public val choiceButtonSmallSizeTextPrimaryLeading: Int
    public val choiceButtonSmallSizeTextSecondarySize: Int
    public val choiceButtonSmallSizeTextSecondaryLeading: Int
    /**
     * Choice button focus ring sizes, a Float member named choiceButtonMinimumWidthMultipler, and
     * a radius. None has a size segment, so all three sizes share them.
     */
    public val choiceButtonFocusRingBufferSize: Int
    public val choiceButtonFocusRingBorderSize: Int
    public val choiceButtonMinimumWidthMultipler: Float
    public val choiceButtonBorderRadius: Int
    /**
     * Choice icon button sizes are declared in the order Small, Medium, Large and give only
     * horizontal and vertical padding. They are followed by the same kinds of focus ring, Float
     * multiplier and radius members as the choice button.
     */
    public val choiceIconButtonSmallSizeHorizontalPadding: Int
    public val choiceIconButtonSmallSizeVerticalPadding: Int
    public val choiceIconButtonMediumSizeHorizontalPadding: Int
    public val choiceIconButtonMediumSizeVerticalPadding: Int
    public val choiceIconButtonLargeSizeHorizontalPadding: Int
    public val choiceIconButtonLargeSizeVerticalPadding: Int
    public val choiceIconButtonFocusRingBufferSize: Int
    public val choiceIconButtonFocusRingBorderSize: Int
    public val choiceIconButtonMinimumWidthMultipler: Float
    public val choiceIconButtonBorderRadius: Int
    /**
     * The inline section header has one horizontal spacing, then three levels, 10, 20 and 30. Each
     * level has nine members in the same order: paragraph top padding, heading vertical padding,
     * heading size and leading, paragraph size and leading, and the text link's leading, size and
     * vertical padding, giving 27 in all. The text link color and per-state opacities for this
     * header are in Colors.
     */
    public val inlineSectionHeaderHorizontalSpacing: Int
    public val inlineSectionHeader10ParagraphTopPadding: Int
    public val inlineSectionHeader10HeadingVerticalPadding: Int
    public val inlineSectionHeader10HeadingSize: Int
    public val inlineSectionHeader10HeadingLeading: Int
    public val inlineSectionHeader10ParagraphSize: Int
    public val inlineSectionHeader10ParagraphLeading: Int
    public val inlineSectionHeader10TextLinkTextLeading: Int
    public val inlineSectionHeader10TextLinkTextSize: Int
    public val inlineSectionHeader10TextLinkVerticalPadding: Int
    public val inlineSectionHeader20ParagraphTopPadding: Int
    public val inlineSectionHeader20HeadingVerticalPadding: Int
    public val inlineSectionHeader20HeadingSize: Int
    public val inlineSectionHeader20HeadingLeading: Int
    public val inlineSectionHeader20ParagraphSize: Int
    public val inlineSectionHeader20ParagraphLeading: Int
    public val inlineSectionHeader20TextLinkTextLeading: Int
    public val inlineSectionHeader20TextLinkTextSize: Int
    public val inlineSectionHeader20TextLinkVerticalPadding: Int
    public val inlineSectionHeader30ParagraphTopPadding: Int
    public val inlineSectionHeader30HeadingVerticalPadding: Int
    public val inlineSectionHeader30HeadingSize: Int
    public val inlineSectionHeader30HeadingLeading: Int
    public val inlineSectionHeader30ParagraphSize: Int
    public val inlineSectionHeader30ParagraphLeading: Int
    public val inlineSectionHeader30TextLinkTextLeading: Int
    public val inlineSectionHeader30TextLinkTextSize: Int
    public val inlineSectionHeader30TextLinkVerticalPadding: Int
  }
}
