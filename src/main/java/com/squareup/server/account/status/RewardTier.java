/*
 * Immutable protobuf message for a reward tier: optional coupon token, name, nested
 * CouponDefinition and token strings, plus a required points count. ProtoAdapter_RewardTier turns
 * it to and from wire bytes and keeps unrecognised tags as unknown fields so they survive a round
 * trip. Builder assembles instances and refuses to build without points. populateDefaults and
 * overlay copy through newBuilder only when something changes, and otherwise return the same
 * instance, so callers may compare results by reference.
 */
package com.squareup.server.account.status;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import com.squareup.wired.OverlaysMessage;
import com.squareup.wired.PopulatesDefaults;

import java.io.IOException;

import okio.ByteString;

public final class RewardTier extends AndroidMessage<RewardTier, RewardTier.Builder> implements
		PopulatesDefaults<RewardTier>, OverlaysMessage<RewardTier> {
	/**
	 * Single shared adapter used by the constructor, the Parcelable CREATOR and nested encoding;
	 * it is declared before CREATOR because that initialiser reads it.
	 */
	public static final ProtoAdapter<RewardTier> ADAPTER = new ProtoAdapter_RewardTier();

	public static final Parcelable.Creator<RewardTier> CREATOR = AndroidMessage.newCreator(ADAPTER);

	private static final long serialVersionUID = 0L;

	public static final String DEFAULT_COUPON_DEFINITION_TOKEN = "";

	public static final String DEFAULT_NAME = "";

	public static final Long DEFAULT_POINTS = 0L;

	public static final String DEFAULT_TOKEN = "";

	@WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
	public final String coupon_definition_token;

	@WireField(tag = 4, adapter = "com.squareup.server.account.status.CouponDefinition#ADAPTER")
	public final CouponDefinition coupon_definition;

	@WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
	public final String name;

	/**
	 * Marked required, so build() and therefore decoding fail when tag 3 is absent; equals,
	 * hashCode and toString dereference it without a null check and rely on that.
	 */
	@WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED)
	public final Long points;

	@WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING")
	public final String token;

	public RewardTier(String coupon_definition_token, String name, Long points,
			CouponDefinition coupon_definition, String token) {
		this(coupon_definition_token, name, points, coupon_definition, token, ByteString.EMPTY);
	}

	public RewardTier(String coupon_definition_token, String name, Long points,
			CouponDefinition coupon_definition, String token, ByteString unknownFields) {
		super(ADAPTER, unknownFields);
		this.coupon_definition_token = coupon_definition_token;
		this.name = name;
		this.points = points;
		this.coupon_definition = coupon_definition;
		this.token = token;
	}

	public Builder newBuilder() {
		Builder builder = new Builder();
		builder.coupon_definition_token = coupon_definition_token;
		builder.name = name;
		builder.points = points;
		builder.coupon_definition = coupon_definition;
		builder.token = token;
		builder.addUnknownFields(unknownFields());
		return builder;
	}

	/**
	 * Unknown-field bytes take part in equality, so a decoded tier carrying extra tags differs
	 * from one built with the same modelled fields but no extras.
	 */
	@Override public boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof RewardTier)) return false;
		RewardTier o = (RewardTier) other;
		return unknownFields().equals(o.unknownFields())
				&& Internal.equals(coupon_definition_token, o.coupon_definition_token)
				&& Internal.equals(name, o.name)
				&& points.equals(o.points)
				&& Internal.equals(coupon_definition, o.coupon_definition)
				&& Internal.equals(token, o.token);
	}

	/**
	 * Computed lazily and cached in the inherited hashCode field, where 0 means not yet computed.
	 */
	@Override public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = unknownFields().hashCode();
			result = result * 37
					+ (coupon_definition_token != null ? coupon_definition_token.hashCode() : 0);
			result = result * 37 + (name != null ? name.hashCode() : 0);
			result = result * 37 + points.hashCode();
			result = result * 37 + (coupon_definition != null ? coupon_definition.hashCode() : 0);
			result = result * 37 + (token != null ? token.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	@Override public String toString() {
		StringBuilder builder = new StringBuilder();
		if (coupon_definition_token != null) builder.append(", coupon_definition_token=")
				.append(coupon_definition_token);
		if (name != null) builder.append(", name=").append(name);
		builder.append(", points=").append(points);
		if (coupon_definition != null) builder.append(", coupon_definition=")
				.append(coupon_definition);
		if (token != null) builder.append(", token=").append(token);
		// Every appended part starts with ", " and points is always appended, so replacing the
		// first two characters gives, with only points=5 and token="t" set, RewardTier{points=5,
		// token=t}.
		return builder.replace(0, 2, "RewardTier{").append('}').toString();
	}

	/**
	 * Fills only points, with 0, and recurses into coupon_definition; the string fields stay null.
	 * The builder is created on the first change, so a tier needing nothing returns itself.
	 */
	@Override public RewardTier populateDefaults() {
		RewardTier.Builder builder = null;
		if (points == null) {
			builder = requireBuilder(builder);
			builder.points(DEFAULT_POINTS);
		}
		if (coupon_definition != null) {
			CouponDefinition updated_coupon_definition = coupon_definition.populateDefaults();
			// Reference comparison: a new tier is built only when the nested call returned a
			// different object.
			if (updated_coupon_definition != coupon_definition) {
				builder = requireBuilder(builder);
				builder.coupon_definition(updated_coupon_definition);
			}
		}
		return builder != null ? builder.build() : this;
	}

	/**
	 * Each non-null field of other replaces this tier's value, and null fields keep this tier's;
	 * for example {name="A", points=5} overlaid with {points=10} gives {name="A", points=10}.
	 * coupon_definition is replaced as a whole, not overlaid recursively, and other must not be
	 * null.
	 */
	@Override public RewardTier overlay(RewardTier other) {
		RewardTier.Builder builder = null;
		if (other.coupon_definition_token != null) {
			builder = requireBuilder(builder);
			builder.coupon_definition_token(other.coupon_definition_token);
		}
		if (other.name != null) {
			builder = requireBuilder(builder);
			builder.name(other.name);
		}
		if (other.points != null) {
			builder = requireBuilder(builder);
			builder.points(other.points);
		}
		if (other.coupon_definition != null) {
			builder = requireBuilder(builder);
			builder.coupon_definition(other.coupon_definition);
		}
		if (other.token != null) {
			builder = requireBuilder(builder);
			builder.token(other.token);
		}
		return builder != null ? builder.build() : this;
	}

	/**
	 * Creates the copy builder on first need and reuses it afterwards, so several changed fields
	 * share one builder and unchanged messages allocate nothing.
	 */
	private Builder requireBuilder(Builder builder) {
		return builder == null ? newBuilder() : builder;
	}

	private static final class ProtoAdapter_RewardTier extends ProtoAdapter<RewardTier> {
		public ProtoAdapter_RewardTier() {
			super(FieldEncoding.LENGTH_DELIMITED, RewardTier.class);
		}

		/**
		 * Must agree with encode: the same five tags plus the raw unknown-field bytes, with a null
		 * field adding nothing.
		 */
		@Override public int encodedSize(RewardTier value) {
			return ProtoAdapter.STRING.encodedSizeWithTag(1, value.coupon_definition_token)
					+ ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
					+ ProtoAdapter.INT64.encodedSizeWithTag(3, value.points)
					+ CouponDefinition.ADAPTER.encodedSizeWithTag(4, value.coupon_definition)
					+ ProtoAdapter.STRING.encodedSizeWithTag(5, value.token)
					+ value.unknownFields().size();
		}

		/**
		 * Writes tags in 1 to 5 order, not the field declaration order, then appends the preserved
		 * unknown fields verbatim.
		 */
		@Override public void encode(ProtoWriter writer, RewardTier value) throws IOException {
			ProtoAdapter.STRING.encodeWithTag(writer, 1, value.coupon_definition_token);
			ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
			ProtoAdapter.INT64.encodeWithTag(writer, 3, value.points);
			CouponDefinition.ADAPTER.encodeWithTag(writer, 4, value.coupon_definition);
			ProtoAdapter.STRING.encodeWithTag(writer, 5, value.token);
			writer.writeBytes(value.unknownFields());
		}

		/**
		 * Tags may arrive in any order, and a repeated tag overwrites the earlier value through
		 * the builder setter. Unknown tags are collected by endMessageAndGetUnknownFields, and
		 * build() throws if tag 3 never appeared.
		 */
		@Override public RewardTier decode(ProtoReader reader) throws IOException {
			Builder builder = new Builder();
			long token = reader.beginMessage();
			for (int tag; (tag = reader.nextTag()) != -1; ) {
				switch (tag) {
					case 1:
						builder.coupon_definition_token(ProtoAdapter.STRING.decode(reader));
						break;
					case 2:
						builder.name(ProtoAdapter.STRING.decode(reader));
						break;
					case 3:
						builder.points(ProtoAdapter.INT64.decode(reader));
						break;
					case 4:
						builder.coupon_definition(CouponDefinition.ADAPTER.decode(reader));
						break;
					case 5:
						builder.token(ProtoAdapter.STRING.decode(reader));
						break;
					default: {
						reader.readUnknownField(tag);
					}
				}
			}
			builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
			return builder.build();
		}

		/**
		 * Clears unknown fields and redacts the nested coupon definition through its own adapter;
		 * the strings and points are kept unchanged.
		 */
		@Override public RewardTier redact(RewardTier value) {
			Builder builder = value.newBuilder();
			if (builder.coupon_definition != null) {
				builder.coupon_definition = CouponDefinition.ADAPTER
						.redact(builder.coupon_definition);
			}
			builder.clearUnknownFields();
			return builder.build();
		}
	}

	public static final class Builder extends Message.Builder<RewardTier, Builder> {
		public String coupon_definition_token;

		public CouponDefinition coupon_definition;

		public String name;

		public Long points;

		public String token;

		public Builder coupon_definition_token(String coupon_definition_token) {
			this.coupon_definition_token = coupon_definition_token;
			return this;
		}

		public Builder name(String name) {
			this.name = name;
			return this;
		}

		public Builder points(Long points) {
			this.points = points;
			return this;
		}

		public Builder coupon_definition(CouponDefinition coupon_definition) {
			this.coupon_definition = coupon_definition;
			return this;
		}

		public Builder token(String token) {
			this.token = token;
			return this;
		}

		@Override public RewardTier build() {
			if (points == null) {
				throw Internal.missingRequiredFields(points, "points");
			}
			return new RewardTier(coupon_definition_token, name, points, coupon_definition, token,
					super.buildUnknownFields());
		}
	}
}
