/*
 * Holds a label and its amount text as an immutable pair, compared and hashed by both strings.
 */
package com.squareup.print.payload;

import com.squareup.util.Objects;

public class LabelAmountPair {
    public final String amount;
    public final String label;

    /**
     * Both fields are empty strings rather than null. Each call returns a new object, but all such
     * objects are equal.
     */
    public static LabelAmountPair empty() {
        return new LabelAmountPair("", "");
    }

    /**
     * Takes the label first, then the amount, the reverse of the field declaration order.
     */
    public LabelAmountPair(String label, String amount) {
        this.label = label;
        this.amount = amount;
    }

    public int hashCode() {
        return Objects.hashCode(this.label, this.amount);
    }

    public boolean equals(Object obj) {
        return (obj instanceof LabelAmountPair) && Objects.equal(this.label, ((LabelAmountPair) obj).label) && Objects.equal(this.amount, ((LabelAmountPair) obj).amount);
    }

    /**
     * Only the label is quoted: label Tax with amount $1.00 gives LabelAmountPair("Tax", $1.00).
     */
    public String toString() {
        return String.format("LabelAmountPair(\"%s\", %s)", new Object[]{this.label, this.amount});
    }
}
