/*
 * Defines the roles a person can hold toward a business as wire-encodable enum constants, each
 * tied to a fixed protobuf integer. fromValue maps an integer back to its constant, and the nested
 * adapter calls it when the enum is read from a protobuf stream.
 */
package squareup.onboard.activation.au.common;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public enum CompanyRelationship
  implements WireEnum {
  SOLE_TRADER(1),

  OFFICER_OR_AGENT(2),

  DIRECTOR(3),

  COMPANY_SECRETARY(4),

  SOLE_DIRECTOR(5),

  COMPANY_DIRECTORS(6),

  PARTNERS(7),

  BENEFICIAL_OWNERS(8),

  PRESIDENT(9),

  SECRETARY(10),

  TREASURER(11),

  ACCOUNT_HOLDER(12),

  MEMBER(13),

  TRUSTEE(14),

  SETTLOR(15),

  APPOINTOR(16);

  public static final ProtoAdapter<CompanyRelationship> ADAPTER = new ProtoAdapter_CompanyRelationship();

  private final int value;

  CompanyRelationship(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static CompanyRelationship fromValue(int value) {
    // Numbering runs from 1 to 16 with no gaps, so 0, negatives and anything above 16 reach the
    // default branch; for example fromValue(0) and fromValue(17) both return null.
    switch (value) {
      case 1: return SOLE_TRADER;
      case 2: return OFFICER_OR_AGENT;
      case 3: return DIRECTOR;
      case 4: return COMPANY_SECRETARY;
      case 5: return SOLE_DIRECTOR;
      case 6: return COMPANY_DIRECTORS;
      case 7: return PARTNERS;
      case 8: return BENEFICIAL_OWNERS;
      case 9: return PRESIDENT;
      case 10: return SECRETARY;
      case 11: return TREASURER;
      case 12: return ACCOUNT_HOLDER;
      case 13: return MEMBER;
      case 14: return TRUSTEE;
      case 15: return SETTLOR;
      case 16: return APPOINTOR;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_CompanyRelationship extends EnumAdapter<CompanyRelationship> {
    ProtoAdapter_CompanyRelationship() {
      // No identity constant is given here. A null from fromValue makes the Wire EnumAdapter throw
      // EnumConstantNotFoundException instead of returning a constant.
      super(CompanyRelationship.class, Syntax.PROTO_2, null);
    }

    @Override
    protected CompanyRelationship fromValue(int value) {
      return CompanyRelationship.fromValue(value);
    }
  }
}
