package com.squareup.catalog;

import com.squareup.protos.items.merchant.Attribute;
import com.squareup.protos.items.merchant.CatalogObject;
import com.squareup.util.Objects;
import com.squareup.util.Preconditions;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Convenience API for mutating CatalogObjects. Provides type-safe read/write access to attributes and
 * generates new immutable instances of CatalogObject on build. Does not do any type or any other
 * sort of validation on the object it builds, and does not enforce any particular object structure
 * according to token definitions that it might encounter.
 */
public class CatalogObjectBuilder {

    /**
     * Used only as the template for build(). Its attributes are copied into attributeMap at
     * construction, and build() replaces them with the edited list.
     */
    private final CatalogObject catalogObject;

    // unit mapped Attribute.Builder collections
    private final Map<String, Map<String, Attribute.Builder>> attributeMap = new LinkedHashMap<>();

    public CatalogObjectBuilder(CatalogObject catalogObject) {
        this.catalogObject = catalogObject;
        // The maps are seeded from the existing attributes, so values no setter touches still
        // appear in build().
        this.buildMapFromCatalogObject(catalogObject);
    }

    /**
     * Sets an attribute value for a particular unit. If the value equals the global value for
     * the attribute, any existing value for the unit is removed instead.
     *
     * @param definition must not be null
     * @param unitToken  must not be null
     * @param value      may be null
     * @param <T>        datatype of the attribute value
     * @return this
     */
    public <T> CatalogObjectBuilder setUnitOverride(CatalogAttributeDefinition<T> definition, String unitToken, T value) {
        Preconditions.nonNull(unitToken, "unitToken");
        Map<String, Attribute.Builder> unitAttributeMap = this.ensureUnitAttributeMap(definition.definitionToken);

        // if the new value equals the global value, then remove the existing value and be done
        Attribute.Builder globalDefaultAttributeBuilder = unitAttributeMap.get(CatalogUtils.GLOBAL_DEFAULT_KEY);
        // The comparison uses the decoded global value, so a unit set to the global value loses
        // its override and inherits the global one. With no global entry, the override is always
        // stored.
        if ((globalDefaultAttributeBuilder != null) && Objects.equal(value, definition.attributeEditor.getValue(globalDefaultAttributeBuilder))) {
            unitAttributeMap.remove(unitToken);
            return this;
        }

        // if an Attribute.Builder with that unit token doesn't already exist, create it
        Attribute.Builder unitAttributeBuilder = unitAttributeMap.get(unitToken);
        if (unitAttributeBuilder == null) {
            // New unit entries carry both tokens, so build() emits a complete Attribute.
            unitAttributeBuilder = new Attribute.Builder().definition_token(definition.definitionToken).unit_token(unitToken);
            unitAttributeMap.put(unitToken, unitAttributeBuilder);
        }
        // A null value still keeps the unit entry with its field cleared. The entry is removed
        // only when a global entry exists whose value also reads as null.
        definition.attributeEditor.setValue(unitAttributeBuilder, value);
        return this;
    }

    /**
     * Replaces all values for an attribute with a single universal default value. If value is null,
     * then this will remove all values for the attribute.
     *
     * @param definition must not be null
     * @param value      if null, will remove all values for all units for the attribute
     * @param <T>        datatype of the attribute value
     * @return this
     */
    public <T> CatalogObjectBuilder setGlobalValue(CatalogAttributeDefinition<T> definition, T value) {
        // if we are clearing the global value, then remove the attribute for every unit
        if (value == null) {
            // Removes the whole bucket, so build() emits no attribute for this definition. An
            // AttributeMap taken earlier still holds the detached map.
            this.attributeMap.remove(definition.definitionToken);
            return this;
        }

        // clear the existing unit attributes, and install the new builder as the global default value
        Map<String, Attribute.Builder> unitAttributeMap = this.ensureUnitAttributeMap(definition.definitionToken);
        // Every unit override is dropped, not just the old global entry.
        unitAttributeMap.clear();
        // A fresh builder is used rather than the old global one, so no other fields from the
        // source attribute carry over.
        Attribute.Builder cleanAttributeBuilder = new Attribute.Builder().definition_token(definition.definitionToken);
        definition.attributeEditor.setValue(cleanAttributeBuilder, value);
        unitAttributeMap.put(CatalogUtils.GLOBAL_DEFAULT_KEY, cleanAttributeBuilder);

        return this;
    }

    /*
     * Access to the root Attribute.Builder objects that hold overrides for
     * individual units
     */
    public <T> AttributeMap<T> getUnitValueMapForAttribute(CatalogAttributeDefinition<T> definition) {
        // The map is null when the definition has no bucket, and AttributeMap treats null as
        // empty. Otherwise the view is live, and later setter calls show through it.
        Map<String, Attribute.Builder> unitValueMap = this.attributeMap.get(definition.definitionToken);
        return new AttributeMap<>(definition.attributeEditor, unitValueMap);
    }

    public CatalogObject build() {
        // newBuilder() keeps the source object's other fields, and only the attribute list is
        // replaced.
        return catalogObject.newBuilder().attribute(this.attributesList()).build();
    }

    //////////////////////////////////////////////////////////////////////////
    ////// Internal
    //////////////////////////////////////////////////////////////////////////

    private void buildMapFromCatalogObject(CatalogObject catalogObject) {
        for (Attribute attribute : catalogObject.attribute) {
            Map<String, Attribute.Builder> unitAttributeMap = this.ensureUnitAttributeMap(attribute.definition_token);
            // multiple attributes for the same unit overwrite earlier duplicates
            unitAttributeMap.put(attribute.unit_token, attribute.newBuilder());
        }
    }

    private Map<String, Attribute.Builder> ensureUnitAttributeMap(String definitionToken) {
        Map<String, Attribute.Builder> unitAttributeMap = attributeMap.get(definitionToken);
        // The bucket is created even on paths that add nothing. An empty bucket emits no
        // attributes on build.
        if (unitAttributeMap == null) {
            unitAttributeMap = new LinkedHashMap<>();
            this.attributeMap.put(definitionToken, unitAttributeMap);
        }
        return unitAttributeMap;
    }

    private List<Attribute> attributesList() {
        List<Attribute> attributes = new ArrayList<>();
        // Buckets keep first-seen token order, so attributes come out grouped by definition rather
        // than in the source list order.
        for (Map<String, Attribute.Builder> unitAttributeMap : attributeMap.values()) {
            for (Attribute.Builder attributeBuilder : unitAttributeMap.values()) {
                attributes.add(attributeBuilder.build());
            }
        }
        return attributes;
    }

    /**
     * Read-only view of the attribute values installed in CatalogObjectBuilder, keyed by unit token.
     *
     * @param <T> datatype of the entry values
     */
    static class AttributeMap<T> {

        private final AttributeEditor<T> attributeEditor;

        private final Map<String, Attribute.Builder> attributesByUnitToken;

        AttributeMap(AttributeEditor<T> attributeEditor, Map<String, Attribute.Builder> attributesByUnitToken) {
            this.attributeEditor = attributeEditor;
            this.attributesByUnitToken = attributesByUnitToken;
        }

        @SuppressWarnings("ConstantConditions")
        T get(String unitKey) {
            // Null is returned both for an absent unit and for a unit whose stored value reads as
            // null.
            if (this.attributesByUnitToken == null) {
                return null;
            }
            final Attribute.Builder attributeBuilder = attributesByUnitToken.get(unitKey);
            return (attributeBuilder == null) ? null : attributeEditor.getValue(attributeBuilder);
        }

        Set<Map.Entry<String, T>> entrySet() {
            if (this.attributesByUnitToken == null) {
                return Collections.emptySet();
            }
            // This is a snapshot: values are decoded now, and later builder changes do not show in
            // the returned set.
            Set<Map.Entry<String, T>> entries = new LinkedHashSet<>();
            for (Map.Entry<String, Attribute.Builder> rawAttribute : attributesByUnitToken.entrySet()) {
                entries.add(new AbstractMap.SimpleImmutableEntry<>(rawAttribute.getKey(), this.attributeEditor.getValue(rawAttribute.getValue())));
            }
            return entries;
        }

        boolean isEmpty() {
            return this.attributesByUnitToken == null || this.attributesByUnitToken.isEmpty();
        }

        int size() {
            // The count is of raw unit entries, including ones whose value reads as null.
            return attributesByUnitToken == null ? 0 : attributesByUnitToken.size();
        }
    }
}
