/*
 * Ties each kind of synced catalog object to its wire Type, its model class, its
 * CatalogModelObjectType and three functions: a factory that builds the model from a whole
 * ObjectWrapper, a reader that pulls that kind's message field out of a wrapper, and a writer that
 * sets that field on a wrapper builder. A message becomes a model by wrapId, then the writer on a
 * fresh wrapper builder, then the factory. A synced wrapper becomes a model by the Adapter finding
 * the constant for the wrapper's object_id type, then that constant's factory. Every Adapter
 * lookup scans values() in declaration order and takes the first match.
 */
package com.squareup.shared.catalog.models;

import com.squareup.api.items.Configuration;
import com.squareup.api.items.DiningOption;
import com.squareup.api.items.Discount;
import com.squareup.api.items.Fee;
import com.squareup.api.items.Item;
import com.squareup.api.items.ItemFeeMembership;
import com.squareup.api.items.ItemImage;
import com.squareup.api.items.ItemItemModifierListMembership;
import com.squareup.api.items.ItemModifierList;
import com.squareup.api.items.ItemModifierOption;
import com.squareup.api.items.ItemPageMembership;
import com.squareup.api.items.ItemVariation;
import com.squareup.api.items.MenuCategory;
import com.squareup.api.items.Page;
import com.squareup.api.items.Placeholder;
import com.squareup.api.items.PricingRule;
import com.squareup.api.items.ProductSet;
import com.squareup.api.items.Surcharge;
import com.squareup.api.items.SurchargeFeeMembership;
import com.squareup.api.items.TaxRule;
import com.squareup.api.items.TicketGroup;
import com.squareup.api.items.TicketTemplate;
import com.squareup.api.items.Type;
import com.squareup.api.items.VoidReason;
import com.squareup.api.sync.ObjectId;
import com.squareup.api.sync.ObjectType;
import com.squareup.api.sync.ObjectWrapper;
import com.squareup.shared.catalog.data.models.CatalogModelObjectType;
import com.squareup.wire.Message;

import java.io.IOException;
import java.util.function.BiConsumer;
import java.util.function.Function;

/**
 * The types of catalog object the items service syncs: for each, its wire type, its model class
 * and the field of the synced wrapper that holds its message.
 */
public enum CatalogObjectType {
  /**
   * Each constant passes, in order: wire type, model class, model type, factory, reader and
   * writer; the writer casts to this constant's own message class, so handing it another kind's
   * message throws ClassCastException.
   */
  ITEM(Type.ITEM, CatalogItem.class, CatalogModelObjectType.ITEM, CatalogItem::new,
      w -> w.item, (b, m) -> b.item((Item) m)),
  ITEM_VARIATION(Type.ITEM_VARIATION, CatalogItemVariation.class,
      CatalogModelObjectType.ITEM_VARIATION, CatalogItemVariation::new, w -> w.item_variation,
      (b, m) -> b.item_variation((ItemVariation) m)),
  ITEM_IMAGE(Type.ITEM_IMAGE, CatalogItemImage.class, CatalogModelObjectType.ITEM_IMAGE,
      CatalogItemImage::new, w -> w.item_image, (b, m) -> b.item_image((ItemImage) m)),
  /**
   * The wire name differs from the constant here: CATEGORY is read and written as MENU_CATEGORY.
   */
  CATEGORY(Type.MENU_CATEGORY, CatalogItemCategory.class, CatalogModelObjectType.CATEGORY,
      CatalogItemCategory::new, w -> w.menu_category, (b, m) -> b.menu_category((MenuCategory) m)),
  DISCOUNT(Type.DISCOUNT, CatalogDiscount.class, CatalogModelObjectType.DISCOUNT,
      CatalogDiscount::new, w -> w.discount, (b, m) -> b.discount((Discount) m)),
  /**
   * FEE pairs the wire Fee message with the CatalogTax model and model type TAX, so
   * typeFromModelType(TAX) and typeFromClass(CatalogTax.class) both give FEE.
   */
  FEE(Type.FEE, CatalogTax.class, CatalogModelObjectType.TAX, CatalogTax::new, w -> w.fee,
      (b, m) -> b.fee((Fee) m)),
  TAX_RULE(Type.TAX_RULE, CatalogTaxRule.class, CatalogModelObjectType.TAX_RULE,
      CatalogTaxRule::new, w -> w.tax_rule, (b, m) -> b.tax_rule((TaxRule) m)),
  DINING_OPTION(Type.DINING_OPTION, CatalogDiningOption.class,
      CatalogModelObjectType.DINING_OPTION, CatalogDiningOption::new, w -> w.dining_option,
      (b, m) -> b.dining_option((DiningOption) m)),
  SURCHARGE(Type.SURCHARGE, CatalogSurcharge.class, CatalogModelObjectType.SURCHARGE,
      CatalogSurcharge::new, w -> w.surcharge, (b, m) -> b.surcharge((Surcharge) m)),
  ITEM_MODIFIER_LIST(Type.ITEM_MODIFIER_LIST, CatalogItemModifierList.class,
      CatalogModelObjectType.ITEM_MODIFIER_LIST, CatalogItemModifierList::new,
      w -> w.item_modifier_list, (b, m) -> b.item_modifier_list((ItemModifierList) m)),
  ITEM_MODIFIER_OPTION(Type.ITEM_MODIFIER_OPTION, CatalogItemModifierOption.class,
      CatalogModelObjectType.ITEM_MODIFIER_OPTION, CatalogItemModifierOption::new,
      w -> w.item_modifier_option, (b, m) -> b.item_modifier_option((ItemModifierOption) m)),
  ITEM_FEE_MEMBERSHIP(Type.ITEM_FEE_MEMBERSHIP, CatalogItemFeeMembership.class,
      CatalogModelObjectType.ITEM_FEE_MEMBERSHIP, CatalogItemFeeMembership::new,
      w -> w.item_fee_membership, (b, m) -> b.item_fee_membership((ItemFeeMembership) m)),
  /**
   * The wire type and the wrapper field carry an extra ITEM_ prefix that the constant name and
   * model type lack.
   */
  ITEM_MODIFIER_LIST_MEMBERSHIP(Type.ITEM_ITEM_MODIFIER_LIST_MEMBERSHIP,
      CatalogItemItemModifierListMembership.class,
      CatalogModelObjectType.ITEM_MODIFIER_LIST_MEMBERSHIP,
      CatalogItemItemModifierListMembership::new, w -> w.item_item_modifier_list_membership,
      (b, m) -> b.item_item_modifier_list_membership((ItemItemModifierListMembership) m)),
  PLACEHOLDER(Type.PLACEHOLDER, CatalogPlaceholder.class, CatalogModelObjectType.PLACEHOLDER,
      CatalogPlaceholder::new, w -> w.placeholder, (b, m) -> b.placeholder((Placeholder) m)),
  TICKET_GROUP(Type.TICKET_GROUP, CatalogTicketGroup.class, CatalogModelObjectType.TICKET_GROUP,
      CatalogTicketGroup::new, w -> w.ticket_group, (b, m) -> b.ticket_group((TicketGroup) m)),
  TICKET_TEMPLATE(Type.TICKET_TEMPLATE, CatalogTicketTemplate.class,
      CatalogModelObjectType.TICKET_TEMPLATE, CatalogTicketTemplate::new, w -> w.ticket_template,
      (b, m) -> b.ticket_template((TicketTemplate) m)),
  PAGE(Type.PAGE, CatalogPage.class, CatalogModelObjectType.PAGE, CatalogPage::new, w -> w.page,
      (b, m) -> b.page((Page) m)),
  ITEM_PAGE_MEMBERSHIP(Type.ITEM_PAGE_MEMBERSHIP, CatalogItemPageMembership.class,
      CatalogModelObjectType.ITEM_PAGE_MEMBERSHIP, CatalogItemPageMembership::new,
      w -> w.item_page_membership, (b, m) -> b.item_page_membership((ItemPageMembership) m)),
  VOID_REASON(Type.VOID_REASON, CatalogVoidReason.class, CatalogModelObjectType.VOID_REASON,
      CatalogVoidReason::new, w -> w.void_reason, (b, m) -> b.void_reason((VoidReason) m)),
  CONFIGURATION(Type.CONFIGURATION, CatalogConfiguration.class,
      CatalogModelObjectType.CONFIGURATION, CatalogConfiguration::new, w -> w.configuration,
      (b, m) -> b.configuration((Configuration) m)),
  PRICING_RULE(Type.PRICING_RULE, CatalogPricingRule.class, CatalogModelObjectType.PRICING_RULE,
      CatalogPricingRule::new, w -> w.pricing_rule, (b, m) -> b.pricing_rule((PricingRule) m)),
  PRODUCT_SET(Type.PRODUCT_SET, CatalogProductSet.class, CatalogModelObjectType.PRODUCT_SET,
      CatalogProductSet::new, w -> w.product_set, (b, m) -> b.product_set((ProductSet) m)),
  SURCHARGE_FEE_MEMBERSHIP(Type.SURCHARGE_FEE_MEMBERSHIP, CatalogSurchargeFeeMembership.class,
      CatalogModelObjectType.SURCHARGE_FEE_MEMBERSHIP, CatalogSurchargeFeeMembership::new,
      w -> w.surcharge_fee_membership,
      (b, m) -> b.surcharge_fee_membership((SurchargeFeeMembership) m));

  private final Type protoType;
  private final Class<? extends CatalogObject<?>> objectClass;
  private final CatalogModelObjectType modelObjectType;
  /**
   * Takes the whole wrapper, not the message, so the model keeps the id and type along with the
   * message.
   */
  private final Function<ObjectWrapper, ? extends CatalogObject<?>> factory;
  /**
   * Returns the wrapper field for this kind as stored; a wrapper holding a different kind gives
   * null here.
   */
  private final Function<ObjectWrapper, ? extends Message<?, ?>> reader;
  /**
   * Sets only the message field; wrapperFor sets the object_id before calling it.
   */
  private final BiConsumer<ObjectWrapper.Builder, Message<?, ?>> writer;

  <C extends CatalogObject<?>> CatalogObjectType(Type protoType, Class<C> objectClass,
      CatalogModelObjectType modelObjectType, Function<ObjectWrapper, C> factory,
      Function<ObjectWrapper, ? extends Message<?, ?>> reader,
      BiConsumer<ObjectWrapper.Builder, Message<?, ?>> writer) {
    // The type parameter C on the constructor ties the factory's result to objectClass, so a
    // constant cannot pair a model class with another class's constructor.
    this.protoType = protoType;
    this.objectClass = objectClass;
    this.modelObjectType = modelObjectType;
    this.factory = factory;
    this.reader = reader;
    this.writer = writer;
  }

  public Type getProtoType() {
    return protoType;
  }

  public Class<? extends CatalogObject<?>> getObjectClass() {
    return objectClass;
  }

  public CatalogModelObjectType getModelObjectType() {
    return modelObjectType;
  }

  /** The id of an object of this type. */
  public ObjectId wrapId(String id) {
    // Nests this constant's wire type inside an ObjectType; the id itself is passed through
    // unchecked.
    return new ObjectId.Builder()
        .id(id)
        .type(new ObjectType.Builder().type(protoType).build())
        .build();
  }

  /** The message of this type that {@code wrapper} holds, or null. */
  public Message<?, ?> messageFromWrapper(ObjectWrapper wrapper) {
    // No type check is made, so asking ITEM for the message of a wrapper that holds a discount
    // returns null rather than throwing.
    return reader.apply(wrapper);
  }

  /**
   * Builds the wrapper in the order the writer needs: object_id first from wrapId, then the
   * message field; a message of another kind fails in the writer's cast.
   */
  ObjectWrapper wrapperFor(String id, Message<?, ?> message) {
    ObjectWrapper.Builder builder = new ObjectWrapper.Builder().object_id(wrapId(id));
    writer.accept(builder, message);
    return builder.build();
  }

  /** The model of this type over {@code wrapper}. */
  public CatalogObject<?> newObjectFromWrapper(ObjectWrapper wrapper) {
    // The wrapper's object_id type is not compared with this constant, so the caller must pick the
    // constant that matches the wrapper.
    return factory.apply(wrapper);
  }

  /** The model of this type holding {@code message} under {@code id}. */
  public CatalogObject<?> newObjectFromMessage(String id, Message<?, ?> message) {
    // For example, PAGE.newObjectFromMessage("p1", page) builds a wrapper with id "p1" typed PAGE
    // and its page field set, then a CatalogPage over it; CatalogPage.copy relies on this to keep
    // its id.
    return factory.apply(wrapperFor(id, message));
  }

  /** Finds the type of a synced wrapper, a model class or an encoded object. */
  public static final class Adapter {
    /**
     * Only static lookups; no instances.
     */
    private Adapter() {
    }

    /**
     * Checks object_id and its type for null one level at a time, so a wrapper missing either
     * gives false instead of a NullPointerException; a wire type with no constant here also gives
     * false.
     */
    public static boolean isKnown(ObjectWrapper wrapper) {
      return wrapper.object_id != null
          && wrapper.object_id.type != null
          && typeFromProto(wrapper.object_id.type.type) != null;
    }

    /** The type of {@code wrapper}; throws if its type is missing or unknown. */
    public static CatalogObjectType typeFromWrapper(ObjectWrapper wrapper) {
      // isKnown runs first so the lookup below never sees a null level; the message includes
      // object_id, which may itself print as null.
      if (!isKnown(wrapper)) {
        throw new IllegalArgumentException("Unknown catalog object type: " + wrapper.object_id);
      }
      return typeFromProto(wrapper.object_id.type.type);
    }

    /** The type with wire type {@code type}, or null. */
    public static CatalogObjectType typeFromProto(Type type) {
      // Enum identity comparison; a null type matches no constant and gives null.
      for (CatalogObjectType value : values()) {
        if (value.protoType == type) return value;
      }
      return null;
    }

    /** The type of model type {@code modelType}; throws if the items service has none. */
    public static CatalogObjectType typeFromModelType(CatalogModelObjectType modelType) {
      // Unlike typeFromProto this throws rather than returning null when no constant carries the
      // model type.
      for (CatalogObjectType value : values()) {
        if (value.modelObjectType == modelType) return value;
      }
      throw new IllegalArgumentException("Not an items service type: " + modelType);
    }

    /** The type whose model class is {@code clazz}; throws if there is none. */
    public static CatalogObjectType typeFromClass(Class<?> clazz) {
      // Compares classes by identity, so a subclass of a model class does not match.
      for (CatalogObjectType value : values()) {
        if (value.objectClass == clazz) return value;
      }
      throw new IllegalArgumentException("Not a catalog object class: " + clazz);
    }

    /**
     * Unknown or missing types throw IllegalArgumentException from typeFromWrapper before any
     * factory runs.
     */
    public static CatalogObject<?> objectFromWrapper(ObjectWrapper wrapper) {
      return typeFromWrapper(wrapper).newObjectFromWrapper(wrapper);
    }

    /** Reads back the bytes of {@link CatalogObject#toByteArray}. */
    public static CatalogObject<?> objectFromByteArray(byte[] bytes) {
      // Decoding errors and unknown types both surface as IllegalArgumentException, so callers
      // handle one exception type.
      try {
        return objectFromWrapper(ObjectWrapper.ADAPTER.decode(bytes));
      } catch (IOException e) {
        throw new IllegalArgumentException("Not an encoded catalog object", e);
      }
    }
  }
}
