/*
 * Supplies the dimension tokens that MarketStyleDictionary.Dimensions asks for, almost all of them
 * as constant property initializers, plus two tokens whose value depends on the device's size
 * classes. Building an instance runs every initializer in declaration order, and then the init
 * block at the end runs. That block resolves a horizontal and a vertical size class from the given
 * MarketSystemTraits and this object's own threshold tokens. Each resolved class then picks a
 * per-class sample value, through a HorizontalSizeClassToken or VerticalSizeClassToken, into
 * buttonSampleToken and buttonSampleToken2. Every property is a val, so nothing changes after
 * construction.
 */
package com.squareup.ui.market.designtokens.noho

import com.squareup.ui.market.designtokens.core.MarketSystemTraits
import com.squareup.ui.market.designtokens.market.HorizontalSizeClassToken
import com.squareup.ui.market.designtokens.market.MarketHorizontalSizeClass
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary
import com.squareup.ui.market.designtokens.market.MarketVerticalSizeClass
import com.squareup.ui.market.designtokens.market.VerticalSizeClassToken
import com.squareup.ui.market.designtokens.market.horizontalSizeClassFor
import com.squareup.ui.market.designtokens.market.verticalSizeClassFor

/**
 * systemTraits is read only in the init block, so every token is fixed once the constructor
 * returns, and different traits need a new instance. Text sizes here are paired with leadings,
 * such as 16 with 24 and 14 with 22, and in both pairs the leading is 8 above the size.
 */
class DynamicNohoStyleDictionaryDimensions(private val systemTraits: MarketSystemTraits) :
  MarketStyleDictionary.Dimensions {
  /**
   * The medium and large accessory boxes are square, 40 by 40 and 64 by 64. The icon variant sizes
   * below are smaller squares, 24 and 40, so a medium box is 40 − 24 = 16 wider than its icon.
   */
  override val accessoryMediumSizeHeight: Int = 40

  override val accessoryMediumSizeWidth: Int = 40

  override val accessoryLargeSizeHeight: Int = 64

  override val accessoryLargeSizeWidth: Int = 64

  override val accessoryIconVariantSize: Int = 24

  override val accessoryIconVariantBorderRadius: Int = 3

  override val accessoryIconVariantMediumSizeHeight: Int = 24

  override val accessoryIconVariantMediumSizeWidth: Int = 24

  override val accessoryIconVariantLargeSizeHeight: Int = 40

  override val accessoryIconVariantLargeSizeWidth: Int = 40

  override val accessoryImageVariantSize: Int = 40

  override val accessoryImageVariantBorderRadius: Int = 5

  /**
   * Medium initials text is 16 with leading 24, which is 16 short of the 40 box height. The large
   * pair, 32 over 40, sits in a 64 box.
   */
  override val accessoryInitialsVariantMediumSizeTextSize: Int = 16

  override val accessoryInitialsVariantMediumSizeTextLeading: Int = 24

  override val accessoryInitialsVariantLargeSizeTextSize: Int = 32

  override val accessoryInitialsVariantLargeSizeTextLeading: Int = 40

  /**
   * Each heading variant's vertical padding, doubled and added to its leading, gives a round
   * total: 13 × 2 + 22 = 48 here, 19 × 2 + 26 = 64 for heading 20, and 24 × 2 + 32 = 80 for
   * heading 30. The first two equal coreMediumSizeMinimumHeight and coreLargeSizeMinimumHeight.
   * Changing a leading without changing its padding moves that total.
   */
  override val accordionHeading10VariantContentSpacing: Int = 16

  override val accordionHeading10VariantSeparatorSize: Int = 1

  override val accordionHeading10VariantTextSize: Int = 14

  override val accordionHeading10VariantTextLeading: Int = 22

  /**
   * Horizontal padding is 0 for all three heading variants, so only text size, leading and
   * vertical padding tell them apart.
   */
  override val accordionHeading10VariantHorizontalPadding: Int = 0

  override val accordionHeading10VariantVerticalPadding: Int = 13

  override val accordionHeading20VariantContentSpacing: Int = 16

  override val accordionHeading20VariantSeparatorSize: Int = 1

  override val accordionHeading20VariantTextSize: Int = 18

  override val accordionHeading20VariantTextLeading: Int = 26

  override val accordionHeading20VariantHorizontalPadding: Int = 0

  override val accordionHeading20VariantVerticalPadding: Int = 19

  override val accordionHeading30VariantContentSpacing: Int = 16

  override val accordionHeading30VariantSeparatorSize: Int = 1

  override val accordionHeading30VariantTextSize: Int = 24

  override val accordionHeading30VariantTextLeading: Int = 32

  override val accordionHeading30VariantHorizontalPadding: Int = 0

  override val accordionHeading30VariantVerticalPadding: Int = 24

  override val actionCardBorderRadius: Int = 6

  /**
   * Of the three state border widths, only the selected state uses 2, and hover and disabled use
   * 1.
   */
  override val actionCardBorderHoverStateWidth: Int = 1

  override val actionCardBorderSelectedStateWidth: Int = 2

  override val actionCardBorderDisabledStateWidth: Int = 1

  override val actionCardPaddingHorizontalSize: Int = 16

  override val actionCardPaddingVerticalSize: Int = 16

  override val actionCardSpacing: Int = 16

  /**
   * The focus ring buffer and border add up to 2 + 2 = 4. The same pair appears for buttons,
   * choice buttons, dropdowns, icon buttons, rows and the core focus ring tokens.
   */
  override val actionCardFocusRingBufferSize: Int = 2

  override val actionCardFocusRingBorderSize: Int = 2

  /**
   * The banner radius and border width are Float while most tokens are Int. An override must keep
   * the type declared in MarketStyleDictionary.Dimensions, so this type can change only together
   * with that interface.
   */
  override val bannerBorderRadius: Float = 6f

  override val bannerBorderWidth: Float = 1f

  /**
   * The separator between banner buttons is 8 tall and 1 wide, the same shape as
   * textLinkGroupSeparatorHeight and Width.
   */
  override val bannerButtonSeparatorHeight: Int = 8

  override val bannerButtonSeparatorWidth: Int = 1

  override val bannerButtonSpacing: Int = 12

  override val bannerButtonTextSize: Int = 16

  override val bannerButtonTextLeading: Int = 24

  override val bannerContentSpacing: Int = 16

  override val bannerHorizontalPadding: Int = 24

  override val bannerIconSpacing: Int = 16

  override val bannerMultilineSpacing: Int = 12

  /**
   * Doubling the vertical padding and adding the text leading gives 20 × 2 + 24 = 64.
   */
  override val bannerVerticalPadding: Int = 20

  override val bannerTextSize: Int = 16

  override val bannerTextLeading: Int = 24

  /**
   * This has no initializer, so Kotlin requires the init block to assign it exactly once. It is
   * internal, so other code in the module can read which class was resolved.
   */
  internal val horizontalSizeClass: MarketHorizontalSizeClass

  /**
   * This is resolved in the init block right after horizontalSizeClass, and it uses the vertical
   * thresholds 540 and 1200 rather than the horizontal ones.
   */
  internal val verticalSizeClass: MarketVerticalSizeClass

  /**
   * This private holder of the compact, regular and tall vertical sample values is built in init.
   * Only its result for the resolved class is exposed, through buttonSampleToken2.
   */
  private val _buttonSampleToken2: VerticalSizeClassToken

  /**
   * This private holder of the compact, regular and wide horizontal sample values is built in
   * init. Only its result for the resolved class is exposed, through buttonSampleToken.
   */
  private val _buttonSampleToken: HorizontalSizeClassToken

  /**
   * This holds the value that _buttonSampleToken returns for the resolved horizontal class, drawn
   * from the inputs 100, 200 and 300 below. It is assigned only in init. On the JVM, any read
   * during construction before that assignment sees 0.
   */
  override val buttonSampleToken: Int

  /**
   * These three are passed to _buttonSampleToken in compact, regular, wide order. They stay
   * readable one by one, whatever class was resolved.
   */
  override val buttonCompactHorizontalSizeClassSampleToken: Int = 100

  override val buttonRegularHorizontalSizeClassSampleToken: Int = 200

  override val buttonWideHorizontalSizeClassSampleToken: Int = 300

  /**
   * This is the vertical counterpart of buttonSampleToken. It comes from the compact 10, regular
   * 20 and tall 30 inputs, chosen by verticalSizeClass in the last step of init.
   */
  override val buttonSampleToken2: Int

  override val buttonCompactVerticalSizeClassSampleToken2: Int = 10

  override val buttonRegularVerticalSizeClassSampleToken2: Int = 20

  override val buttonTallVerticalSizeClassSampleToken2: Int = 30

  /**
   * For each button size, doubling the vertical padding and adding the text leading gives that
   * size's minimum height: small 9 × 2 + 22 = 40, medium 12 × 2 + 24 = 48, large 20 × 2 + 24 = 64.
   */
  override val buttonSmallSizeMinimumHeight: Int = 40

  /**
   * The multiplier is 1.5 for all three sizes. As a check on the numbers, 40 × 1.5 = 60 equals
   * buttonCompactSizeMinimumWidth, and 48 × 1.5 = 72 equals buttonNormalSizeMinimumWidth.
   */
  override val buttonSmallSizeMinimumWidthMultiplier: Float = 1.5f

  override val buttonSmallSizeTextSize: Int = 14

  override val buttonSmallSizeTextLeading: Int = 22

  override val buttonSmallSizeContentSpacing: Int = 8

  override val buttonSmallSizePrimaryRankHorizontalPadding: Int = 12

  override val buttonSmallSizePrimaryRankVerticalPadding: Int = 9

  override val buttonSmallSizeSecondaryRankHorizontalPadding: Int = 12

  override val buttonSmallSizeSecondaryRankVerticalPadding: Int = 9

  /**
   * Tertiary horizontal padding stays 8 at every size, while primary and secondary grow 12, 16,
   * 20. Within one size, all three ranks share the same vertical padding.
   */
  override val buttonSmallSizeTertiaryRankHorizontalPadding: Int = 8

  override val buttonSmallSizeTertiaryRankVerticalPadding: Int = 9

  override val buttonMediumSizeMinimumHeight: Int = 48

  override val buttonMediumSizeMinimumWidthMultiplier: Float = 1.5f

  override val buttonMediumSizeTextSize: Int = 16

  override val buttonMediumSizeTextLeading: Int = 24

  override val buttonMediumSizeContentSpacing: Int = 8

  override val buttonMediumSizePrimaryRankHorizontalPadding: Int = 16

  override val buttonMediumSizePrimaryRankVerticalPadding: Int = 12

  override val buttonMediumSizeSecondaryRankHorizontalPadding: Int = 16

  override val buttonMediumSizeSecondaryRankVerticalPadding: Int = 12

  override val buttonMediumSizeTertiaryRankHorizontalPadding: Int = 8

  override val buttonMediumSizeTertiaryRankVerticalPadding: Int = 12

  override val buttonLargeSizeMinimumHeight: Int = 64

  override val buttonLargeSizeMinimumWidthMultiplier: Float = 1.5f

  override val buttonLargeSizeTextSize: Int = 16

  override val buttonLargeSizeTextLeading: Int = 24

  override val buttonLargeSizeContentSpacing: Int = 8

  override val buttonLargeSizePrimaryRankHorizontalPadding: Int = 20

  override val buttonLargeSizePrimaryRankVerticalPadding: Int = 20

  override val buttonLargeSizeSecondaryRankHorizontalPadding: Int = 20

  override val buttonLargeSizeSecondaryRankVerticalPadding: Int = 20

  override val buttonLargeSizeTertiaryRankHorizontalPadding: Int = 8

  override val buttonLargeSizeTertiaryRankVerticalPadding: Int = 20

  /**
   * The normal and compact sets repeat the medium and small values: minimum heights 48 and 40,
   * text 16/24 and 14/22, and vertical padding 12 and 9. Each is a separate property, so editing a
   * medium value leaves its normal counterpart unchanged.
   */
  override val buttonNormalSizeMinimumWidth: Int = 72

  override val buttonNormalSizeMinimumHeight: Int = 48

  override val buttonNormalSizeTextSize: Int = 16

  override val buttonNormalSizeTextLeading: Int = 24

  override val buttonNormalSizeContentSpacing: Int = 8

  override val buttonNormalSizePrimaryRankHorizontalPadding: Int = 16

  override val buttonNormalSizeSecondaryRankHorizontalPadding: Int = 16

  override val buttonNormalSizeTertiaryRankHorizontalPadding: Int = 8

  override val buttonNormalSizeVerticalPaddingSize: Int = 12

  override val buttonCompactSizeMinimumWidth: Int = 60

  override val buttonCompactSizeMinimumHeight: Int = 40

  override val buttonCompactSizeTextSize: Int = 14

  override val buttonCompactSizeTextLeading: Int = 22

  override val buttonCompactSizeContentSpacing: Int = 8

  override val buttonCompactSizePrimaryRankHorizontalPadding: Int = 12

  override val buttonCompactSizeSecondaryRankHorizontalPadding: Int = 12

  override val buttonCompactSizeTertiaryRankHorizontalPadding: Int = 8

  override val buttonCompactSizeVerticalPaddingSize: Int = 9

  /**
   * These general button tokens match the normal set except for vertical padding. Here 16 × 2 + 24
   * = 56, where the medium and normal sets give 48.
   */
  override val buttonMinimumWidth: Int = 72

  override val buttonTextSize: Int = 16

  override val buttonTextLeading: Int = 24

  override val buttonFocusRingBufferSize: Int = 2

  override val buttonFocusRingBorderSize: Int = 2

  override val buttonPrimaryRankHorizontalPaddingSize: Int = 16

  override val buttonSecondaryRankHorizontalPaddingSize: Int = 16

  override val buttonTertiaryRankHorizontalPaddingSize: Int = 8

  override val buttonVerticalPaddingSize: Int = 16

  override val buttonGroupSpacing: Int = 16

  /**
   * Buttons, dropdown buttons, dropdown icon buttons, icon buttons and fields all use radius 0,
   * while cards, choice buttons and popovers use 6.
   */
  override val buttonBorderRadius: Int = 0

  override val checkboxWidth: Int = 24

  override val checkboxHeight: Int = 24

  /**
   * The radius of 100 is larger than half of the 24 width, and radioBorderRadius uses the same
   * 100.
   */
  override val checkboxBorderRadius: Int = 100

  override val checkboxBorderSize: Int = 2

  override val checkboxFocusRingBufferSize: Int = 2

  override val checkboxFocusRingBorderSize: Int = 2

  /**
   * Choice buttons use multiplier 1.5, and choice icon buttons use 1. The choice button paddings
   * match the button primary rank: 12/9 small, 16/12 medium and 20/20 large.
   */
  override val choiceButtonMinimumWidthMultipler: Float = 1.5f

  override val choiceButtonSmallSizeTextPrimarySize: Int = 14

  override val choiceButtonSmallSizeTextPrimaryLeading: Int = 22

  override val choiceButtonSmallSizeTextSecondarySize: Int = 14

  override val choiceButtonSmallSizeTextSecondaryLeading: Int = 22

  override val choiceButtonSmallSizeContentSpacing: Int = 8

  override val choiceButtonSmallSizeHorizontalPadding: Int = 12

  override val choiceButtonSmallSizeVerticalPadding: Int = 9

  override val choiceButtonMediumSizeTextPrimarySize: Int = 16

  override val choiceButtonMediumSizeTextPrimaryLeading: Int = 24

  override val choiceButtonMediumSizeTextSecondarySize: Int = 16

  override val choiceButtonMediumSizeTextSecondaryLeading: Int = 24

  override val choiceButtonMediumSizeContentSpacing: Int = 8

  override val choiceButtonMediumSizeHorizontalPadding: Int = 16

  override val choiceButtonMediumSizeVerticalPadding: Int = 12

  override val choiceButtonLargeSizeTextPrimarySize: Int = 16

  override val choiceButtonLargeSizeTextPrimaryLeading: Int = 24

  override val choiceButtonLargeSizeTextSecondarySize: Int = 16

  override val choiceButtonLargeSizeTextSecondaryLeading: Int = 24

  override val choiceButtonLargeSizeContentSpacing: Int = 8

  override val choiceButtonLargeSizeHorizontalPadding: Int = 20

  override val choiceButtonLargeSizeVerticalPadding: Int = 20

  override val choiceButtonBorderRadius: Int = 6

  override val choiceButtonFocusRingBufferSize: Int = 2

  override val choiceButtonFocusRingBorderSize: Int = 2

  /**
   * Each choice icon button size has equal horizontal and vertical padding, 8, 12 and 16, which is
   * a square inset at every size.
   */
  override val choiceIconButtonMinimumWidthMultipler: Float = 1f

  override val choiceIconButtonSmallSizeHorizontalPadding: Int = 8

  override val choiceIconButtonSmallSizeVerticalPadding: Int = 8

  override val choiceIconButtonMediumSizeHorizontalPadding: Int = 12

  override val choiceIconButtonMediumSizeVerticalPadding: Int = 12

  override val choiceIconButtonLargeSizeHorizontalPadding: Int = 16

  override val choiceIconButtonLargeSizeVerticalPadding: Int = 16

  override val choiceIconButtonBorderRadius: Int = 6

  override val choiceIconButtonFocusRingBufferSize: Int = 2

  override val choiceIconButtonFocusRingBorderSize: Int = 2

  override val contentCardBorderWidth: Int = 1

  override val contentCardBorderRadius: Int = 6

  override val contentCardPaddingHorizontalSize: Int = 16

  override val contentCardPaddingVerticalSize: Int = 16

  /**
   * Vertical padding for the extra small, small, medium and large dividers is 0, 8, 16 and 32,
   * doubling at each step after the first, while the height stays 8.
   */
  override val dividerHeight: Int = 8

  override val dividerRadius: Int = 2

  override val dividerExtraSmallVariantVerticalPadding: Int = 0

  override val dividerSmallVariantVerticalPadding: Int = 8

  override val dividerMediumVariantVerticalPadding: Int = 16

  override val dividerLargeVariantVerticalPadding: Int = 32

  /**
   * The dropdown button sets copy the button values for each size, so the same sums hold: 9 × 2 +
   * 22 = 40, 12 × 2 + 24 = 48 and 20 × 2 + 24 = 64.
   */
  override val dropdownButtonSmallSizeMinimumHeight: Int = 40

  override val dropdownButtonSmallSizeMinimumWidthMultiplier: Float = 1.5f

  override val dropdownButtonSmallSizeTextSize: Int = 14

  override val dropdownButtonSmallSizeTextLeading: Int = 22

  override val dropdownButtonSmallSizeContentSpacing: Int = 8

  override val dropdownButtonSmallSizePrimaryRankHorizontalPadding: Int = 12

  override val dropdownButtonSmallSizePrimaryRankVerticalPadding: Int = 9

  override val dropdownButtonSmallSizeSecondaryRankHorizontalPadding: Int = 12

  override val dropdownButtonSmallSizeSecondaryRankVerticalPadding: Int = 9

  override val dropdownButtonSmallSizeTertiaryRankHorizontalPadding: Int = 8

  override val dropdownButtonSmallSizeTertiaryRankVerticalPadding: Int = 9

  override val dropdownButtonMediumSizeMinimumHeight: Int = 48

  override val dropdownButtonMediumSizeMinimumWidthMultiplier: Float = 1.5f

  override val dropdownButtonMediumSizeTextSize: Int = 16

  override val dropdownButtonMediumSizeTextLeading: Int = 24

  override val dropdownButtonMediumSizeContentSpacing: Int = 8

  override val dropdownButtonMediumSizePrimaryRankHorizontalPadding: Int = 16

  override val dropdownButtonMediumSizePrimaryRankVerticalPadding: Int = 12

  override val dropdownButtonMediumSizeSecondaryRankHorizontalPadding: Int = 16

  override val dropdownButtonMediumSizeSecondaryRankVerticalPadding: Int = 12

  override val dropdownButtonMediumSizeTertiaryRankHorizontalPadding: Int = 8

  override val dropdownButtonMediumSizeTertiaryRankVerticalPadding: Int = 12

  override val dropdownButtonLargeSizeMinimumHeight: Int = 64

  override val dropdownButtonLargeSizeMinimumWidthMultiplier: Float = 1.5f

  override val dropdownButtonLargeSizeTextSize: Int = 16

  override val dropdownButtonLargeSizeTextLeading: Int = 24

  override val dropdownButtonLargeSizeContentSpacing: Int = 8

  override val dropdownButtonLargeSizePrimaryRankHorizontalPadding: Int = 20

  override val dropdownButtonLargeSizePrimaryRankVerticalPadding: Int = 20

  override val dropdownButtonLargeSizeSecondaryRankHorizontalPadding: Int = 20

  override val dropdownButtonLargeSizeSecondaryRankVerticalPadding: Int = 20

  override val dropdownButtonLargeSizeTertiaryRankHorizontalPadding: Int = 8

  override val dropdownButtonLargeSizeTertiaryRankVerticalPadding: Int = 20

  override val dropdownButtonBorderRadius: Int = 0

  override val dropdownButtonFocusRingBufferSize: Int = 2

  override val dropdownButtonFocusRingBorderSize: Int = 2

  /**
   * Taking twice the padding from each minimum height leaves 24 at every size: 40 − 2 × 8, 48 − 2
   * × 12 and 64 − 2 × 20. The icon button sizes below use the same three pairs.
   */
  override val dropdownIconButtonSmallSizeMinimumHeight: Int = 40

  override val dropdownIconButtonSmallSizeWidthMultiplier: Float = 1f

  override val dropdownIconButtonSmallSizePaddingSize: Int = 8

  override val dropdownIconButtonMediumSizeMinimumHeight: Int = 48

  override val dropdownIconButtonMediumSizeWidthMultiplier: Float = 1f

  override val dropdownIconButtonMediumSizePaddingSize: Int = 12

  override val dropdownIconButtonLargeSizeMinimumHeight: Int = 64

  override val dropdownIconButtonLargeSizeWidthMultiplier: Float = 1f

  override val dropdownIconButtonLargeSizePaddingSize: Int = 20

  override val dropdownIconButtonBorderRadius: Int = 0

  override val dropdownIconButtonFocusRingBufferSize: Int = 2

  override val dropdownIconButtonFocusRingBorderSize: Int = 2

  /**
   * The heading pair 18/26 equals coreTypeHeading20, and the paragraph pair 16/24 equals
   * coreTypeParagraph30. These are copies, so changing the core type tokens does not change them.
   */
  override val emptyStateHeadingTextSize: Int = 18

  override val emptyStateHeadingTextLeading: Int = 26

  override val emptyStateParagraphTextSize: Int = 16

  override val emptyStateParagraphTextLeading: Int = 24

  override val emptyStateParagraphVerticalSpacing: Int = 8

  override val emptyStateButtonGroupVerticalSpacing: Int = 32

  override val emptyStateHorizontalPadding: Int = 32

  override val emptyStateVerticalPadding: Int = 32

  /**
   * Like the banner, the empty state radius and border width are Float, as the interface declares
   * them.
   */
  override val emptyStateBorderRadius: Float = 6f

  override val emptyStateBorderWidth: Float = 1f

  override val fieldBorderRadius: Int = 0

  override val fieldBorderSize: Int = 1

  override val fieldActionTextSize: Int = 14

  override val fieldActionTextLeading: Int = 22

  override val fieldActionVerticalPaddingSize: Int = 8

  /**
   * The error icon is an 8 by 8 square with an 8 buffer beside it.
   */
  override val fieldErrorMessageIconHeight: Int = 8

  override val fieldErrorMessageIconWidth: Int = 8

  override val fieldErrorMessageIconBufferSize: Int = 8

  override val fieldErrorMessageIconVerticalSpacing: Int = 8

  override val fieldErrorMessageTextSize: Int = 14

  override val fieldErrorMessageTextLeading: Int = 22

  override val fieldErrorMessageTextVerticalSpacing: Int = 8

  override val fieldHelperTextSize: Int = 14

  override val fieldHelperTextLeading: Int = 22

  override val fieldHelperTextVerticalSpacing: Int = 8

  override val fieldHelperTextHorizontalSpacing: Int = 0

  override val fieldIconBufferSize: Int = 16

  override val fieldIconHeight: Int = 24

  override val fieldIconWidth: Int = 24

  override val fieldImageAccessorySpacingLeftSize: Int = 12

  override val fieldInputSize: Int = 16

  override val fieldInputLeading: Int = 24

  override val fieldTrailingAccessoryBufferSize: Int = 16

  /**
   * The trailing accessory is a 48 by 48 square, offset 8 from the bottom and 0 from the right.
   */
  override val fieldTrailingAccessoryHeight: Int = 48

  override val fieldTrailingAccessoryWidth: Int = 48

  override val fieldTrailingAccessoryPositionBottomSize: Int = 8

  override val fieldTrailingAccessoryPositionRightSize: Int = 0

  /**
   * In the empty phase, doubling the vertical padding and adding the label leading gives 20 × 2 +
   * 24 = 64, equal to coreLargeSizeMinimumHeight.
   */
  override val fieldEmptyPhaseLabelTextSize: Int = 16

  override val fieldEmptyPhaseLabelTextLeading: Int = 24

  override val fieldEmptyPhaseHorizontalPaddingSize: Int = 16

  override val fieldEmptyPhaseVerticalPaddingSize: Int = 20

  /**
   * In the float phase the label drops to 14/22 and the vertical padding to 8. The numbers 8 × 2
   * padding, 22 label leading, 2 bottom margin and 24 input leading add to 64, the same total as
   * the empty phase.
   */
  override val fieldFloatPhaseLabelTextSize: Int = 14

  override val fieldFloatPhaseLabelTextLeading: Int = 22

  override val fieldFloatPhaseLabelMarginTopSize: Int = 8

  override val fieldFloatPhaseLabelMarginBottomSize: Int = 2

  override val fieldFloatPhaseHorizontalPaddingSize: Int = 16

  override val fieldFloatPhaseVerticalPaddingSize: Int = 8

  override val fieldFocusStateBorderSize: Int = 1

  override val footerVerticalPaddingSize: Int = 16

  override val headerTopPaddingSize: Int = 24

  override val headerBottomPaddingSize: Int = 16

  override val headerHorizontalPaddingSize: Int = 16

  /**
   * This holds the same 24 as the next property. The two are separate values, so editing one
   * leaves the other unchanged.
   */
  override val headerNavIconButtonSpacingButtomSize: Int = 24

  override val headerNavIconButtonSpacingBottomSize: Int = 24

  override val headerMainTextHorizontalSpacing: Int = 16

  override val headerMainTextMinimumWidth: Int = 64

  override val headerMainTextNormalPhaseSpacingTopSize: Int = 8

  override val headerSubTextSpacingBottomSize: Int = 8

  override val headerDividerSize: Int = 1

  /**
   * For the small, medium and large sizes, the minimum height minus twice the padding is 24 each
   * time. The normal and compact sizes give 48 − 2 × 16 = 16 and 40 − 2 × 12 = 16.
   */
  override val iconButtonSmallSizeMinimumHeight: Int = 40

  override val iconButtonSmallSizeWidthMultiplier: Float = 1f

  override val iconButtonSmallSizePaddingSize: Int = 8

  override val iconButtonMediumSizeMinimumHeight: Int = 48

  override val iconButtonMediumSizeWidthMultiplier: Float = 1f

  override val iconButtonMediumSizePaddingSize: Int = 12

  override val iconButtonLargeSizeMinimumHeight: Int = 64

  override val iconButtonLargeSizeWidthMultiplier: Float = 1f

  override val iconButtonLargeSizePaddingSize: Int = 20

  override val iconButtonNormalSizeMinimumWidth: Int = 48

  override val iconButtonNormalSizeMinimumHeight: Int = 48

  override val iconButtonNormalSizePaddingSize: Int = 16

  override val iconButtonCompactSizeMinimumWidth: Int = 40

  override val iconButtonCompactSizeMinimumHeight: Int = 40

  /**
   * The compact minimum padding and the compact padding are both 12.
   */
  override val iconButtonCompactSizeMinimumPaddingSize: Int = 12

  override val iconButtonCompactSizePaddingSize: Int = 12

  override val iconButtonMinimumWidth: Int = 48

  override val iconButtonMinimumHeight: Int = 48

  override val iconButtonPaddingSize: Int = 16

  override val iconButtonFocusRingBufferSize: Int = 2

  override val iconButtonFocusRingBorderSize: Int = 2

  override val iconButtonBorderRadius: Int = 0

  /**
   * For each inline section header variant, doubling the heading vertical padding and adding the
   * heading leading gives 40: 9 × 2 + 22, 7 × 2 + 26 and 4 × 2 + 32. Paragraph top padding grows
   * 0, 5, 12 across the three variants.
   */
  override val inlineSectionHeader10HeadingSize: Int = 14

  override val inlineSectionHeader10HeadingLeading: Int = 22

  override val inlineSectionHeader10HeadingVerticalPadding: Int = 9

  override val inlineSectionHeader10ParagraphSize: Int = 16

  override val inlineSectionHeader10ParagraphLeading: Int = 24

  override val inlineSectionHeader10ParagraphTopPadding: Int = 0

  override val inlineSectionHeader10TextLinkTextSize: Int = 14

  override val inlineSectionHeader10TextLinkTextLeading: Int = 22

  override val inlineSectionHeader10TextLinkVerticalPadding: Int = 0

  override val inlineSectionHeader20HeadingSize: Int = 18

  override val inlineSectionHeader20HeadingLeading: Int = 26

  override val inlineSectionHeader20HeadingVerticalPadding: Int = 7

  override val inlineSectionHeader20ParagraphSize: Int = 16

  override val inlineSectionHeader20ParagraphLeading: Int = 24

  override val inlineSectionHeader20ParagraphTopPadding: Int = 5

  override val inlineSectionHeader20TextLinkTextSize: Int = 16

  override val inlineSectionHeader20TextLinkTextLeading: Int = 24

  override val inlineSectionHeader20TextLinkVerticalPadding: Int = 0

  override val inlineSectionHeader30HeadingSize: Int = 24

  override val inlineSectionHeader30HeadingLeading: Int = 32

  override val inlineSectionHeader30HeadingVerticalPadding: Int = 4

  override val inlineSectionHeader30ParagraphSize: Int = 16

  override val inlineSectionHeader30ParagraphLeading: Int = 24

  override val inlineSectionHeader30ParagraphTopPadding: Int = 12

  override val inlineSectionHeader30TextLinkTextSize: Int = 16

  override val inlineSectionHeader30TextLinkTextLeading: Int = 24

  override val inlineSectionHeader30TextLinkVerticalPadding: Int = 0

  override val inlineSectionHeaderHorizontalSpacing: Int = 16

  /**
   * The medium and wide dialog viewports share every value: width 480, horizontal padding 40 and
   * vertical padding 24. The narrow viewport uses 24 for both paddings and has no width token.
   */
  override val modalDialogBorderRadius: Int = 12

  override val modalDialogNarrowViewportHorizontalPaddingSize: Int = 24

  override val modalDialogNarrowViewportVerticalPaddingSize: Int = 24

  override val modalDialogMediumViewportWidth: Int = 480

  override val modalDialogMediumViewportHorizontalPaddingSize: Int = 40

  override val modalDialogMediumViewportVerticalPaddingSize: Int = 24

  override val modalDialogWideViewportWidth: Int = 480

  override val modalDialogWideViewportHorizontalPaddingSize: Int = 40

  override val modalDialogWideViewportVerticalPaddingSize: Int = 24

  /**
   * The full modal's horizontal padding grows 16, 24, 40 from narrow to wide, while its vertical
   * padding stays 16.
   */
  override val modalFullFixedLayoutWidth: Int = 600

  override val modalFullNarrowViewportHorizontalPaddingSize: Int = 16

  override val modalFullNarrowViewportVerticalPaddingSize: Int = 16

  override val modalFullMediumViewportHorizontalPaddingSize: Int = 24

  override val modalFullMediumViewportVerticalPaddingSize: Int = 16

  override val modalFullWideViewportHorizontalPaddingSize: Int = 40

  override val modalFullWideViewportVerticalPaddingSize: Int = 16

  override val modalPartialBorderRadius: Int = 12

  override val modalPartialNarrowViewportHorizontalPaddingSize: Int = 16

  /**
   * The narrow partial modal uses screen buffers of 0, while medium and wide use 24 on both axes.
   * Medium and wide share the width 680.
   */
  override val modalPartialNarrowViewportHorizontalScreenBufferSize: Int = 0

  override val modalPartialNarrowViewportVerticalPaddingSize: Int = 16

  override val modalPartialNarrowViewportVerticalScreenBufferSize: Int = 0

  override val modalPartialMediumViewportWidth: Int = 680

  override val modalPartialMediumViewportHorizontalPaddingSize: Int = 24

  override val modalPartialMediumViewportHorizontalScreenBufferSize: Int = 24

  override val modalPartialMediumViewportVerticalPaddingSize: Int = 16

  override val modalPartialMediumViewportVerticalScreenBufferSize: Int = 24

  override val modalPartialWideViewportWidth: Int = 680

  override val modalPartialWideViewportHorizontalPaddingSize: Int = 40

  override val modalPartialWideViewportHorizontalScreenBufferSize: Int = 24

  override val modalPartialWideViewportVerticalPaddingSize: Int = 40

  override val modalPartialWideViewportVerticalScreenBufferSize: Int = 24

  override val modalPopoverBorderRadius: Int = 6

  /**
   * This is a whole-number percentage, 70, not a fraction.
   */
  override val modalPopoverAppearAnimationPercentage: Int = 70

  override val modalPopoverWideViewportPaddingLeftSize: Int = 24

  override val modalPopoverWideViewportPaddingTopSize: Int = 8

  override val modalPopoverWideViewportPaddingRightSize: Int = 24

  override val modalPopoverWideViewportPaddingBottomSize: Int = 24

  /**
   * The popover's maximum height is 500 and its minimum width is 200. Only wide-viewport popover
   * padding tokens exist here, with 24 on left, right and bottom and 8 on top.
   */
  override val modalPopoverWideViewportMaxHeightSize: Int = 500

  override val modalPopoverWideViewportMinWidthSize: Int = 200

  override val modalSheetBorderRadius: Int = 12

  override val modalSheetNarrowViewportPaddingLeftSize: Int = 16

  override val modalSheetNarrowViewportPaddingTopSize: Int = 24

  override val modalSheetNarrowViewportPaddingRightSize: Int = 16

  override val modalSheetNarrowViewportPaddingBottomSize: Int = 24

  override val modalSheetWideViewportPaddingLeftSize: Int = 40

  override val modalSheetWideViewportPaddingTopSize: Int = 24

  override val modalSheetWideViewportPaddingRightSize: Int = 40

  override val modalSheetWideViewportPaddingBottomSize: Int = 24

  /**
   * The handle is 40 wide and 4 tall, and its radius of 2 is half its height.
   */
  override val modalSheetHandleTopBufferSize: Int = 10

  override val modalSheetHandleWidth: Int = 40

  override val modalSheetHandleHeight: Int = 4

  override val modalSheetHandleBorderRadius: Int = 2

  /**
   * A selected dot is 8, 2 more than the 6 of an unselected dot, and dots are spaced 10 apart.
   */
  override val pageIndicatorDotSize: Int = 6

  override val pageIndicatorSelectedSize: Int = 8

  override val pageIndicatorSpacingSize: Int = 10

  /**
   * Doubling the vertical padding and adding the leading gives 5 × 2 + 22 = 32 for the normal pill
   * and 3 × 2 + 18 = 24 for the compact pill.
   */
  override val pillNormalSizeTextSize: Int = 14

  override val pillNormalSizeTextLeading: Int = 22

  override val pillNormalSizePaddingHorizontalSize: Int = 12

  override val pillNormalSizePaddingVerticalSize: Int = 5

  override val pillNormalSizeIconDotRadius: Int = 5

  override val pillNormalSizeSpacingHorizontal: Int = 8

  override val pillCompactSizeTextSize: Int = 12

  override val pillCompactSizeTextLeading: Int = 18

  override val pillCompactSizePaddingHorizontalSize: Int = 8

  override val pillCompactSizePaddingVerticalSize: Int = 3

  override val pillCompactSizeIconDotRadius: Int = 4

  override val pillCompactSizeSpacingHorizontal: Int = 6

  /**
   * The size-less pill tokens repeat the compact values 12/18, 8 and 3.
   */
  override val pillTextSize: Int = 12

  override val pillTextLeading: Int = 18

  override val pillPaddingHorizontalSize: Int = 8

  override val pillPaddingVerticalSize: Int = 3

  /**
   * Size and leading are both 48, so the value text gets no extra line spacing.
   */
  override val quantityInputFieldValueTextSize: Int = 48

  override val quantityInputFieldValueTextLeading: Int = 48

  override val radioWidth: Int = 24

  override val radioHeight: Int = 24

  override val radioBorderRadius: Int = 100

  override val radioBorderSize: Int = 2

  /**
   * A radius of 8 gives a 16-wide circle, 8 narrower than the 24 radio box.
   */
  override val radioSvgRadius: Int = 8

  override val radioFocusRingBufferSize: Int = 2

  override val rowHorizontalSpacing: Int = 16

  override val rowVerticalPadding: Int = 16

  override val rowMediumSizeTextSize: Int = 16

  override val rowMediumSizeTextLeading: Int = 24

  override val rowMediumSizeTextVerticalSpacing: Int = 2

  override val rowMediumSizeSubtextSize: Int = 14

  override val rowMediumSizeSubtextLeading: Int = 22

  override val rowMediumSizeSideTextPrimarySize: Int = 16

  override val rowMediumSizeSideTextPrimaryLeading: Int = 24

  override val rowMediumSizeSideTextSecondarySize: Int = 14

  override val rowMediumSizeSideTextSecondaryLeading: Int = 22

  /**
   * Doubling the vertical padding and adding the text leading gives 12 × 2 + 24 = 48 for medium
   * rows and 9 × 2 + 22 = 40 for small rows. The general rowVerticalPadding is 16.
   */
  override val rowMediumSizeVerticalPadding: Int = 12

  override val rowSmallSizeTextSize: Int = 14

  override val rowSmallSizeTextLeading: Int = 22

  override val rowSmallSizeTextVerticalSpacing: Int = 2

  override val rowSmallSizeSubtextSize: Int = 12

  override val rowSmallSizeSubtextLeading: Int = 18

  override val rowSmallSizeSideTextPrimarySize: Int = 14

  override val rowSmallSizeSideTextPrimaryLeading: Int = 22

  override val rowSmallSizeSideTextSecondarySize: Int = 12

  override val rowSmallSizeSideTextSecondaryLeading: Int = 18

  override val rowSmallSizeVerticalPadding: Int = 9

  /**
   * The size-less row text tokens repeat the medium values 16/24, 2 and 14/22.
   */
  override val rowTextSize: Int = 16

  override val rowTextLeading: Int = 24

  override val rowTextVerticalSpacing: Int = 2

  override val rowSubtextSize: Int = 14

  override val rowSubtextLeading: Int = 22

  override val rowFocusRingBufferSize: Int = 2

  override val rowFocusRingBorderSize: Int = 2

  override val rowFocusRingRadius: Int = 6

  /**
   * The row background extends 12 past the row horizontally and 0 vertically.
   */
  override val rowBackgroundHorizontalOutsetPadding: Int = 12

  override val rowBackgroundVerticalOutsetPadding: Int = 0

  override val rowSeparatorHeight: Int = 1

  /**
   * An option's padding and label add up to 8 × 2 + 24 = 40. The control's own 4 padding on each
   * side brings this to 48.
   */
  override val segmentedControlBackgroundRadius: Int = 6

  override val segmentedControlPaddingHorizontal: Int = 4

  override val segmentedControlPaddingVertical: Int = 4

  override val segmentedControlOptionBackgroundRadius: Int = 4

  override val segmentedControlOptionPaddingHorizontal: Int = 8

  override val segmentedControlOptionPaddingVertical: Int = 8

  override val segmentedControlOptionLabelSize: Int = 16

  override val segmentedControlOptionLabelLeading: Int = 24

  override val selectCaretHeight: Int = 8

  override val stickySectionHeaderTextSize: Int = 14

  override val stickySectionHeaderTextLeading: Int = 22

  /**
   * Doubling the vertical padding and adding the text leading gives 9 × 2 + 22 = 40.
   */
  override val stickySectionHeaderVerticalPadding: Int = 9

  override val stickySectionHeaderSeparatorHeight: Int = 1

  override val tagHorizontalSpacing: Int = 4

  override val tagMinimumWidthMultiplier: Float = 1.5f

  override val tagRemoveIndicatorWidth: Int = 16

  override val tagRemoveIndicatorHeight: Int = 16

  override val tagTextSize: Int = 12

  override val tagTextLeading: Int = 18

  /**
   * A basic tag has a left inset of 12, and a tag with an icon has 8. In both, top padding, text
   * leading and bottom padding add up to 8 + 18 + 8 = 34.
   */
  override val tagBasicFormatLeftPadding: Int = 12

  override val tagBasicFormatTopPadding: Int = 8

  override val tagBasicFormatRightPadding: Int = 8

  override val tagBasicFormatBottomPadding: Int = 8

  override val tagWithIconFormatLeftPadding: Int = 8

  override val tagWithIconFormatTopPadding: Int = 8

  override val tagWithIconFormatRightPadding: Int = 8

  override val tagWithIconFormatBottomPadding: Int = 8

  override val textLinkGroupSeparatorHeight: Int = 8

  override val textLinkGroupSeparatorWidth: Int = 1

  override val textLinkGroupHorizontalSpacing: Int = 12

  override val textLinkGroupVerticalSpacing: Int = 0

  /**
   * Doubling the vertical padding and adding the text leading gives 9 × 2 + 22 = 40 for the small
   * link and 12 × 2 + 24 = 48 for the medium link.
   */
  override val textLinkSmallSizeTextSize: Int = 14

  override val textLinkSmallSizeTextLeading: Int = 22

  override val textLinkSmallSizeVerticalPadding: Int = 9

  override val textLinkMediumSizeTextSize: Int = 16

  override val textLinkMediumSizeTextLeading: Int = 24

  override val textLinkMediumSizeVerticalPadding: Int = 12

  override val textareaFontSize: Int = 14

  override val textareaFontLeading: Int = 22

  /**
   * The default height equals the minimum, 112, and the maximum is 320.
   */
  override val textareaHeight: Int = 112

  override val textareaMinimumHeight: Int = 112

  override val textareaMaximumHeight: Int = 320

  /**
   * The toggle's radius of 12 is half its 24 height. Its 4 padding on each side leaves 24 − 8 = 16
   * of height and 40 − 8 = 32 of width inside, and it has no border.
   */
  override val toggleWidth: Int = 40

  override val toggleHeight: Int = 24

  override val toggleBorderRadius: Int = 12

  override val toggleBorderSize: Int = 0

  override val togglePaddingVertical: Int = 4

  override val togglePaddingHorizontal: Int = 4

  override val coreBorder10: Float = 1f

  /**
   * The narrow range is 0 to 599 and the medium range starts at 600, so those two meet with no
   * gap. The extra wide range starts at 1024, one above coreBreakpointWideMinMaxWidth.
   */
  override val coreBreakpointExtraWideMinWidth: Int = 1024

  override val coreBreakpointWideMinWidth: Int = 800

  override val coreBreakpointWideMinMaxWidth: Int = 1023

  override val coreBreakpointMediumMinWidth: Int = 600

  override val coreBreakpointMediumMaxWidth: Int = 839

  /**
   * This uses a getter with no backing field, so it returns 0 on every read, even during
   * construction before any initializer has run.
   */
  override val coreBreakpointNarrowMinWidth: Int
    get() = 0

  override val coreBreakpointNarrowMaxWidth: Int = 599

  /**
   * Grid spacing is 16 on both axes for every viewport.
   */
  override val coreExtraWideViewportGridHorizontalSpacing: Int = 16

  override val coreExtraWideViewportGridVerticalSpacing: Int = 16

  override val coreWideViewportGridHorizontalSpacing: Int = 16

  override val coreWideViewportGridVerticalSpacing: Int = 16

  override val coreMediumViewportGridHorizontalSpacing: Int = 16

  override val coreMediumViewportGridVerticalSpacing: Int = 16

  override val coreNarrowViewportGridHorizontalSpacing: Int = 16

  override val coreNarrowViewportGridVerticalSpacing: Int = 16

  override val coreBaseSize: Int = 8

  override val coreTextSize: Int = 16

  /**
   * Each metrics spacing value equals coreBaseSize 8 times the name's number divided by 100. For
   * example, 150 gives 12, 25 gives 2 and 500 gives 40, and every token in the group follows this.
   */
  override val coreSpace10Size: Int = 8

  override val coreMetricsSpacing25: Int = 2

  override val coreMetricsSpacing100: Int = 8

  override val coreMetricsSpacing150: Int = 12

  override val coreMetricsSpacing200: Int = 16

  override val coreMetricsSpacing300: Int = 24

  override val coreMetricsSpacing400: Int = 32

  override val coreMetricsSpacing500: Int = 40

  /**
   * The core radii 6 and 12 are Float. Component radii with the same numbers, such as 6 for cards
   * and 12 for sheets, are separate Int values and do not follow these.
   */
  override val coreRadius10: Float = 6f

  override val coreRadius20: Float = 12f

  /**
   * The regular horizontal threshold of 600 equals coreBreakpointMediumMinWidth. The wide
   * threshold of 1200 is not the wide breakpoint of 800, and editing a breakpoint does not move a
   * size class threshold.
   */
  override val coreHorizontalSizeClassRegularThreshold: Int = 600

  override val coreHorizontalSizeClassWideThreshold: Int = 1200

  override val coreVerticalSizeClassRegularThreshold: Int = 540

  override val coreVerticalSizeClassTallThreshold: Int = 1200

  /**
   * These core minimum heights, 40, 48 and 64, are the same numbers as the small, medium and large
   * button heights, but they are independent values.
   */
  override val coreSmallSizeMinimumHeight: Int = 40

  override val coreMediumSizeMinimumHeight: Int = 48

  override val coreLargeSizeMinimumHeight: Int = 64

  override val coreFocusRingBufferSize: Int = 2

  override val coreFocusRingBorderSize: Int = 2

  /**
   * In most type pairs the leading is 8 above the size, for example 32/40 and 12/20. Paragraph 10
   * and emphasis 10, both 12/18, are 6 apart instead.
   */
  override val coreTypeDisplay10Size: Int = 32

  override val coreTypeDisplay10Leading: Int = 40

  override val coreTypeHeading5Size: Int = 12

  override val coreTypeHeading5Leading: Int = 20

  override val coreTypeHeading10Size: Int = 14

  override val coreTypeHeading10Leading: Int = 22

  override val coreTypeHeading20Size: Int = 18

  override val coreTypeHeading20Leading: Int = 26

  override val coreTypeHeading30Size: Int = 24

  override val coreTypeHeading30Leading: Int = 32

  override val coreTypeParagraph10Size: Int = 12

  override val coreTypeParagraph10Leading: Int = 18

  override val coreTypeParagraph20Size: Int = 14

  override val coreTypeParagraph20Leading: Int = 22

  override val coreTypeParagraph30Size: Int = 16

  override val coreTypeParagraph30Leading: Int = 24

  override val coreTypeEmphasis10Size: Int = 12

  override val coreTypeEmphasis10Leading: Int = 18

  override val coreTypeEmphasis20Size: Int = 14

  override val coreTypeEmphasis20Leading: Int = 22

  override val coreTypeEmphasis30Size: Int = 16

  override val coreTypeEmphasis30Leading: Int = 24

  // Size classes read the threshold tokens above, so they are resolved after every token is set.
  init {
    // Passing this hands over a partly built object. Every initializer above has already run, but
    // buttonSampleToken and buttonSampleToken2 are still unassigned and read as 0 on the JVM.
    horizontalSizeClass = horizontalSizeClassFor(systemTraits, this)
    verticalSizeClass = verticalSizeClassFor(systemTraits, this)
    // The token holder has to exist before the next line calls value on it.
    _buttonSampleToken = HorizontalSizeClassToken(
      buttonCompactHorizontalSizeClassSampleToken,
      buttonRegularHorizontalSizeClassSampleToken,
      buttonWideHorizontalSizeClassSampleToken
    )
    // This needs the horizontalSizeClass resolved at the top of init, so these lines cannot move
    // above it.
    buttonSampleToken = _buttonSampleToken.value(horizontalSizeClass)
    _buttonSampleToken2 = VerticalSizeClassToken(
      buttonCompactVerticalSizeClassSampleToken2,
      buttonRegularVerticalSizeClassSampleToken2,
      buttonTallVerticalSizeClassSampleToken2
    )
    // This last assignment completes every property. Only after it does each val hold its final
    // value.
    buttonSampleToken2 = _buttonSampleToken2.value(verticalSizeClass)
  }
}
