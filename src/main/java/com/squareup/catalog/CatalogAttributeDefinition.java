package com.squareup.catalog;

import static com.squareup.catalog.AttributeEditor.BOOLEAN_ATTRIBUTE_EDITOR_DEFAULT_FALSE;
import static com.squareup.catalog.AttributeEditor.INTEGER_ATTRIBUTE_EDITOR;
import static com.squareup.catalog.AttributeEditor.LONG_ATTRIBUTE_EDITOR;
import static com.squareup.catalog.AttributeEditor.STRING_ATTRIBUTE_EDITOR;

import com.squareup.api.items.Item.Type;
import com.squareup.api.items.PricingType;

/**
 * Represents CatalogAttributeDefinitions that we use at runtime, bound to this class by token.
 * <p>
 * Adding support for new attributes looks like:
 * <pre>{@code
 * CatalogAttributeDefinition<AttributeDataType> TOKEN_NAME = new CatalogAttributeDefinition<>("TOKEN", AttributeEditor.EDITOR);
 * }
 * </pre>
 * where "TOKEN" is the bound token value, and AttributeEditor.EDITOR is the appropriate editor
 * for loading and setting values on attributes.
 */
public class CatalogAttributeDefinition<T> {
    /**
     * Attributes are matched to a definition only by this string. CatalogObjectBuilder groups
     * attributes by it, so two definitions with the same token read and write the same values.
     */
    public final String definitionToken;
    public final AttributeEditor<T> attributeEditor;

    /**
     * Package-private, so new definitions can only be declared inside com.squareup.catalog.
     */
    CatalogAttributeDefinition(String definitionToken, AttributeEditor<T> attributeEditor) {
        this.definitionToken = definitionToken;
        this.attributeEditor = attributeEditor;
    }

    public static CatalogAttributeDefinition<Long> PRICE = new CatalogAttributeDefinition<>("SQ_1", LONG_ATTRIBUTE_EDITOR);
    public static CatalogAttributeDefinition<String> CURRENCY = new CatalogAttributeDefinition<>("SQ_2", STRING_ATTRIBUTE_EDITOR);
    public static CatalogAttributeDefinition<String> NAME = new CatalogAttributeDefinition<>("SQ_3", STRING_ATTRIBUTE_EDITOR);
    public static CatalogAttributeDefinition<String> SKU = new CatalogAttributeDefinition<>("SQ_14", STRING_ATTRIBUTE_EDITOR);
    public static CatalogAttributeDefinition<String> GTIN = new CatalogAttributeDefinition<>("SQ_13", STRING_ATTRIBUTE_EDITOR);
    /**
     * The anonymous subclass only supplies fromValue, which maps a stored number back to a Type
     * constant. Wire's generated fromValue returns null for a number it does not know.
     */
    public static CatalogAttributeDefinition<Type> ITEM_TYPE = new CatalogAttributeDefinition<>("SQ_10", new WireEnumAttributeEditor<Type>() {
        protected Type fromValue(int value) {
            return Type.fromValue(value);
        }
    });
    /**
     * This follows the same pattern as ITEM_TYPE. Declaring fromValue public here widens the
     * override, which Java allows.
     */
    public static CatalogAttributeDefinition<PricingType> PRICING_TYPE = new CatalogAttributeDefinition<>("SQ_15", new WireEnumAttributeEditor<PricingType>() {
        public PricingType fromValue(int value) {
            return PricingType.fromValue(value);
        }
    });

    // Conversion metadata
    public static CatalogAttributeDefinition<Boolean> COGS_ENABLED = new CatalogAttributeDefinition<>("SQ_COGS_E", BOOLEAN_ATTRIBUTE_EDITOR_DEFAULT_FALSE);
    public static CatalogAttributeDefinition<String> REFERENCED_ITEM_ID = new CatalogAttributeDefinition<>("SQ_COGS_IID", STRING_ATTRIBUTE_EDITOR);
    /**
     * Stored in int_value like the long definitions, but read back through intValue(), so it only
     * holds int-range ordinals.
     */
    public static CatalogAttributeDefinition<Integer> ORDINAL = new CatalogAttributeDefinition<>("SQ_REG_2", INTEGER_ATTRIBUTE_EDITOR);
    public static CatalogAttributeDefinition<String> MEASUREMENT_UNIT_TOKEN = new CatalogAttributeDefinition<>("SQ_MU_ID", STRING_ATTRIBUTE_EDITOR);

    /** The attribute defining the length of the appointment for an appointment service. */
    public static CatalogAttributeDefinition<Long> DURATION =
            new CatalogAttributeDefinition<>("SQ_APPT_SD", LONG_ATTRIBUTE_EDITOR);

    /** When enabled this item service can be booked online. */
    public static CatalogAttributeDefinition<Boolean> OBS_AVAILABILITY =
            new CatalogAttributeDefinition<>("SQ_APPT_AV", BOOLEAN_ATTRIBUTE_EDITOR_DEFAULT_FALSE);

    /** Provides a description of pricing options for services. E.g. "Starts at $X". */
    public static CatalogAttributeDefinition<String> PRICE_DESCRIPTION =
            new CatalogAttributeDefinition<>("SQ_PD", STRING_ATTRIBUTE_EDITOR);

    /** The time after the service during which the staff member assigned to the service
     * cannot perform another service. */
    public static CatalogAttributeDefinition<Long> TRANSITION_TIME =
            new CatalogAttributeDefinition<>("SQ_APPT_TT", LONG_ATTRIBUTE_EDITOR);

    /** The flat fee to be applied in case of no shows. */
    public static CatalogAttributeDefinition<Long> NO_SHOW_FEE =
            new CatalogAttributeDefinition<>("SQ_APPT_NSF", LONG_ATTRIBUTE_EDITOR);

    /** The currency for the flat fee to be applied in case of a no show. */
    public static CatalogAttributeDefinition<String> NO_SHOW_FEE_CURRENCY =
            new CatalogAttributeDefinition<>("SQ_APPT_NSFCC", STRING_ATTRIBUTE_EDITOR);

    // Item Options
    public static CatalogAttributeDefinition<String> ITEM_OPTION_0 = new CatalogAttributeDefinition<>("SQ_IO_0", STRING_ATTRIBUTE_EDITOR);
    /**
     * The slot index is part of the token, so each option slot is its own constant. Six slots
     * exist, numbered 0 to 5.
     */
    public static CatalogAttributeDefinition<String> ITEM_OPTION_1 = new CatalogAttributeDefinition<>("SQ_IO_1", STRING_ATTRIBUTE_EDITOR);
    public static CatalogAttributeDefinition<String> ITEM_OPTION_2 = new CatalogAttributeDefinition<>("SQ_IO_2", STRING_ATTRIBUTE_EDITOR);
    public static CatalogAttributeDefinition<String> ITEM_OPTION_3 = new CatalogAttributeDefinition<>("SQ_IO_3", STRING_ATTRIBUTE_EDITOR);
    public static CatalogAttributeDefinition<String> ITEM_OPTION_4 = new CatalogAttributeDefinition<>("SQ_IO_4", STRING_ATTRIBUTE_EDITOR);
    public static CatalogAttributeDefinition<String> ITEM_OPTION_5 = new CatalogAttributeDefinition<>("SQ_IO_5", STRING_ATTRIBUTE_EDITOR);

    // Item Option Values
    public static CatalogAttributeDefinition<String> ITEM_OPTION_VALUE_0 = new CatalogAttributeDefinition<>("SQ_IOV_0", STRING_ATTRIBUTE_EDITOR);
    /**
     * These are numbered 0 to 5 with their own SQ_IOV_ tokens, separate from the option slot
     * tokens above.
     */
    public static CatalogAttributeDefinition<String> ITEM_OPTION_VALUE_1 = new CatalogAttributeDefinition<>("SQ_IOV_1", STRING_ATTRIBUTE_EDITOR);
    public static CatalogAttributeDefinition<String> ITEM_OPTION_VALUE_2 = new CatalogAttributeDefinition<>("SQ_IOV_2", STRING_ATTRIBUTE_EDITOR);
    public static CatalogAttributeDefinition<String> ITEM_OPTION_VALUE_3 = new CatalogAttributeDefinition<>("SQ_IOV_3", STRING_ATTRIBUTE_EDITOR);
    public static CatalogAttributeDefinition<String> ITEM_OPTION_VALUE_4 = new CatalogAttributeDefinition<>("SQ_IOV_4", STRING_ATTRIBUTE_EDITOR);
    public static CatalogAttributeDefinition<String> ITEM_OPTION_VALUE_5 = new CatalogAttributeDefinition<>("SQ_IOV_5", STRING_ATTRIBUTE_EDITOR);
}
