package com.squareup.protos.sellerfeedback.models;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

/**
 * The seller feedback model. Its callers so far use only {@link SuggestionType}, which
 * SubmitFeedbackRequest carries as field 5.
 */
public final class Feedback {
  private Feedback() {
  }

  /**
   * The kind of suggestion a piece of feedback makes. These numbers are what goes on the wire;
   * DO_NOT_USE_SUGGESTION_TYPE, 0, is the default.
   */
  public enum SuggestionType implements WireEnum {
    DO_NOT_USE_SUGGESTION_TYPE(0),

    NEW_FEATURE(1),

    EXISTING_PRODUCT_CHANGE(2),

    WORDING_OR_GRAMMAR_CHANGE(3),

    OTHER(4);

    public static final ProtoAdapter<SuggestionType> ADAPTER = new ProtoAdapter_SuggestionType();

    private final int value;

    SuggestionType(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static SuggestionType fromValue(int value) {
      switch (value) {
        case 0: return DO_NOT_USE_SUGGESTION_TYPE;
        case 1: return NEW_FEATURE;
        case 2: return EXISTING_PRODUCT_CHANGE;
        case 3: return WORDING_OR_GRAMMAR_CHANGE;
        case 4: return OTHER;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_SuggestionType extends EnumAdapter<SuggestionType> {
      ProtoAdapter_SuggestionType() {
        super(SuggestionType.class, Syntax.PROTO_2, SuggestionType.DO_NOT_USE_SUGGESTION_TYPE);
      }

      @Override
      protected SuggestionType fromValue(int value) {
        return SuggestionType.fromValue(value);
      }
    }
  }
}
