package com.squareup.sdk.reader.checkout;

/**
 * Card details printed on a receipt: the authorization code and, for chip payments, the card
 * application's name and identifier. Every field may be null. Immutable.
 */
public final class CardReceiptDetails {
    private final String authorizationCode;
    private final String applicationPreferredName;
    private final String applicationIdentifier;

    public CardReceiptDetails(String authorizationCode, String applicationPreferredName,
            String applicationIdentifier) {
        this.authorizationCode = authorizationCode;
        this.applicationPreferredName = applicationPreferredName;
        this.applicationIdentifier = applicationIdentifier;
    }

    /** The authorization code the card issuer gave, or null. */
    public String getAuthorizationCode() {
        return authorizationCode;
    }

    /** The name the chip card gives its payment application, or null. */
    public String getApplicationPreferredName() {
        return applicationPreferredName;
    }

    /** The identifier (AID) of the chip card's payment application, or null. */
    public String getApplicationIdentifier() {
        return applicationIdentifier;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CardReceiptDetails that = (CardReceiptDetails) o;
        return java.util.Objects.equals(authorizationCode, that.authorizationCode)
                && java.util.Objects.equals(applicationPreferredName, that.applicationPreferredName)
                && java.util.Objects.equals(applicationIdentifier, that.applicationIdentifier);
    }

    @Override public int hashCode() {
        return java.util.Objects.hash(authorizationCode, applicationPreferredName,
                applicationIdentifier);
    }

    @Override public String toString() {
        return "CardReceiptDetails{"
                + "authorizationCode=" + authorizationCode
                + ", applicationPreferredName=" + applicationPreferredName
                + ", applicationIdentifier=" + applicationIdentifier
                + '}';
    }
}
