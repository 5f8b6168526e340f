package telleno

/**
 * Defines shipping label related metadata key.
 */
object ShippingLabelConstants {
    /**
     * Metadata key under which a shipping label id is stored.
     */
    const val SHIPPING_LABEL_METADATA_KEY = "square:shipping_label_id"
}
