package app.telemetry.attributes;

import java.util.ArrayList;
import java.util.Comparator;

public final class ImmutableAttributesBuilder implements bh.f {
    public final ArrayList entries = new ArrayList<>();

    public final ImmutableAttributes build() {
        ArrayList arr = this.entries;
        // One pair needs no sort or dedup and is stored as given.
        if (arr.size() == 2 && arr.get(0) != null) {
            return new ImmutableAttributes(arr.toArray());
        }
        // The list holds alternating keys and values.
        Object[] elements = arr.toArray();

        Comparator comparator = ImmutableAttributes.keyComparator;

        for (int pair = 0; pair < elements.length; pair += 2) {
            @SuppressWarnings("unchecked")
            AttributeKey<Object> key = (AttributeKey<Object>) elements[pair];
            // put already rejects empty names, so this catches only pairs added directly to the
            // public entries list.
            if (key != null && key.getKey().isEmpty())
                elements[pair] = null; // lenient handling of invalid keys
        }
        return new ImmutableAttributes(ImmutableAttributes.keyComparator, elements);
    }

    public final ImmutableAttributesBuilder put(AttributeKey key, Object value) {
        // A null key, an empty name or a null value drops the pair without any error.
        if (key != null && !key.getKey().isEmpty() && value != null) {

            ArrayList builderArray = this.entries;
            builderArray.add(key);
            builderArray.add(value);
        }
        // lenient handling for invalid keys and values
        // does not raise exception while invalid keys and values are passed.
        return this;
    }

} // ImmutableAttributesBuilder
