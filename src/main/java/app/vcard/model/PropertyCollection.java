/*
 * Holds a vCard's properties in an ordered multimap keyed by each property's class, together with
 * the vCard version. Single-valued getters return the first stored property of a class. List
 * getters return a fresh TypedPropertyList that reads and writes that class's value list in the
 * shared map. Equality and hashing ignore order within and across types, comparing each type's
 * properties as a multiset.
 */
package app.vcard.model;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.vcard.property.ContactProperty;
import app.vcard.property.BirthdayProperty;
import app.vcard.property.NicknameProperty;
import app.vcard.property.RevisionProperty;
import app.vcard.property.Property;
import app.vcard.property.SourceProperty;
import app.vcard.property.KindProperty;
import app.vcard.property.AddressProperty;
import app.vcard.property.FormattedNameProperty;

import app.vcard.util.OrderedMultiMap;
import app.vcard.util.Separators;

public final class PropertyCollection implements Iterable<Property> {
    /**
     * Keys are exact runtime classes, so a subclass instance is found only under its own class,
     * not a parent type.
     */
    public final OrderedMultiMap<Class<? extends Property>, Property> properties = new OrderedMultiMap<>();
    public VCardVersion version;

    public PropertyCollection() {
        // A collection built without a version defaults to 3.0.
        this(VCardVersion.V3_0);
    }

    public PropertyCollection(VCardVersion version) {
        this.version = version;
    }

    public final FormattedNameProperty getFormattedName() {
        // Class.cast passes null through but throws ClassCastException if the stored value is not
        // a FormattedNameProperty.
        return (FormattedNameProperty) FormattedNameProperty.class.cast(this.properties.first(FormattedNameProperty.class));
    }

    public final TypedPropertyList<SourceProperty> getSources() {
        return new TypedPropertyList<>(SourceProperty.class);
    }

    public final KindProperty getKind() {
        return (KindProperty) KindProperty.class.cast(this.properties.first(KindProperty.class));
    }

    public final TypedPropertyList<ContactProperty> getContacts() {
        return new TypedPropertyList<>(ContactProperty.class);
    }

    public final TypedPropertyList<NicknameProperty> getNicknames() {
        return new TypedPropertyList<>(NicknameProperty.class);
    }

    public final TypedPropertyList<RevisionProperty> getRevisions() {
        return new TypedPropertyList<>(RevisionProperty.class);
    }

    // Replaces all properties of the given type with the given one
    public final <T extends Property> void setProperty(Class<T> type, T property) {
        // Each replaced item is cast to the requested type, so a stored item of another type makes
        // this throw ClassCastException after the replacement is done.
        List<Property> oldItems = this.properties.replace(type, property);
        List<T> list = new ArrayList<>(oldItems.size());
        for (Property oldItem : oldItems) {
            list.add(type.cast(oldItem));
        }
        Collections.unmodifiableList(list);
    }

    public final void addProperty(Property product) {
        // Stored under getClass(), so lookups must use the exact class; a null argument throws
        // NullPointerException here.
        this.properties.put(product.getClass(), product);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (PropertyCollection.class != o.getClass()) {
            return false;
        }
        PropertyCollection other = (PropertyCollection) o;
        // Enum constants are singletons, so identity comparison suffices.
        if (this.version != other.version) {
            return false;
        }
        if (this.properties.size() != other.properties.size()) {
            return false;
        }
        for (Map.Entry<Class<? extends Property>, List<Property>> thisItem : this.properties) {
            OrderedMultiMap.ValueList thatItems = other.properties.get(thisItem.getKey());
            List<Property> thisItems = thisItem.getValue();
            if (thisItems.size() != thatItems.size()) {
                return false;
            }
            List<Property> list = new ArrayList<>(thatItems);
            for (Property item : thisItems) {
                // Removing from a copy counts duplicates: this [A, A] against other [A, B] removes
                // A once, then fails on the second A and returns false.
                if (!list.remove(item)) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // Uses a sum of property hashes, so order does not matter, matching equals. Example:
        // version hash h and one property hashing to 5 give (h + 31) * 31 + 6. Overflow wraps
        // silently.
        int result2 = (this.version == null ? 0 : this.version.hashCode()) + 31;
        for (Property val : this.properties.values()) {
            result += val.hashCode();
        }
        return (result2 * 31) + result;
    }

    @Override
    public final Iterator<Property> iterator() {
        return this.properties.values().iterator();
    }

    public final TypedPropertyList<BirthdayProperty> getBirthdays() {
        return new TypedPropertyList<>(BirthdayProperty.class);
    }

    public final TypedPropertyList<AddressProperty> getAddresses() {
        return new TypedPropertyList<>(AddressProperty.class);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // VCardVersion.toString yields its label, so output starts "version=3.0"; each property
        // follows on its own line.
        sb.append("version=").append(this.version);
        for (Property item : this.properties.values()) {
            sb.append(Separators.NEWLINE).append(item);
        }
        return sb.toString();
    }

    // Live view of the stored properties of one type
    public final class TypedPropertyList<T extends Property> extends AbstractList<T> {
        public final Class<T> type;
        public final OrderedMultiMap.ValueList values;

        public TypedPropertyList(Class<T> type) {
            this.type = type;
            // Captured once at construction, so the view sees the list the map held for this type
            // at that moment.
            this.values = properties.get(type);
        }

        @Override
        public final void add(int index, T property) {
            // AbstractList.add(E) calls this with size(), so plain add appends.
            values.add(index, property);
        }

        @Override
        public final T get(int index) {
            Property property = (Property) values.get(index);
            // Casting each read back to the type throws ClassCastException if a foreign value was
            // stored under this key.
            return type.cast(property);
        }

        @Override
        public final T remove(int index) {
            Property property = (Property) values.remove(index);
            return type.cast(property);
        }

        @Override
        public final T set(int index, T property) {
            Property oldProperty = (Property) values.set(index, property);
            return type.cast(oldProperty);
        }

        @Override
        public final int size() {
            return values.size();
        }
    }
}
