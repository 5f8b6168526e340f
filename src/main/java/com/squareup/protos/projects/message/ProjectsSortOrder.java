/*
 * Lists the two sort directions with their wire numbers and supplies the varint adapter that
 * ProjectsSort uses for its order field.
 */
package com.squareup.protos.projects.message;

import com.squareup.protos.connect.v2.resources.Error;
import com.squareup.protos.projects.model.Project;
import com.squareup.wire.EnumAdapter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import java.io.IOException;
import okio.ByteString;


/**
 * getValue gives the number written on the wire, and fromValue maps it back, returning null for
 * anything other than 0 or 1. The adapter turns that null into EnumConstantNotFoundException, so
 * callers can keep the raw number.
 */
public enum ProjectsSortOrder implements WireEnum {
  ASC(0),

  DESC(1);

  public static final ProtoAdapter<ProjectsSortOrder> ADAPTER = new ProtoAdapter_ProjectsSortOrder();

  private final int value;

  ProjectsSortOrder(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static ProjectsSortOrder fromValue(int value) {
    switch (value) {
      case 0: return ASC;
      case 1: return DESC;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_ProjectsSortOrder extends EnumAdapter<ProjectsSortOrder> {
    ProtoAdapter_ProjectsSortOrder() {
      // ASC, the constant for 0, is given as the adapter's identity value.
      super(ProjectsSortOrder.class, Syntax.PROTO_2, ProjectsSortOrder.ASC);
    }

    @Override
    protected ProjectsSortOrder fromValue(int value) {
      return ProjectsSortOrder.fromValue(value);
    }
  }
}
