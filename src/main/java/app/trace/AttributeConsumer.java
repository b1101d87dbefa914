package app.trace;

import app.telemetry.attributes.AttributeKey;
import internal.SizeSource;
import internal.ViewHolder;
import metrics.Histogram;

import java.util.function.BiConsumer;

/**
 * Routes each key/value pair of an attribute walk to one of two sinks, chosen by the mode given at
 * construction. Mode 0 sets the pair as an attribute on a Span. Any other mode records the pair
 * into a histogram held by a ViewHolder. The target's real type must match the mode, because
 * accept casts it without a check.
 */
public final class AttributeConsumer implements BiConsumer<Object, Object> {
    public final int mode;
    public final Object target;
    public AttributeConsumer(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }


    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final void accept(Object key, Object value) {
        // Example: new AttributeConsumer(span, 0) sends each pair to span.setAttributeValue, while
        // new AttributeConsumer(holder, 1) takes the histogram branch.
        switch (mode) {
            case 0: {
                ((Span) target).setAttributeValue((AttributeKey) key, value);
                break;
            }
            default: {
                final ViewHolder holder = (ViewHolder) target;
                final AttributeKey attributeKey = (AttributeKey) key;
                Histogram hist = holder.histogram;
                // Created lazily on first use, sized from the holder's limits.
                if (hist == null) {
                    final SizeSource sizeSource = holder.sizeSource;
                    final long capacity = sizeSource.getCapacity();
                    final int lengthLimit = sizeSource.getValueLengthLimit();
                    // Writing the new histogram back into the holder lets later calls reuse it,
                    // whether they come from this consumer or any other consumer over the same
                    // holder.
                    hist = holder.histogram = new Histogram(capacity, lengthLimit);
                }
                hist.record(attributeKey, value);
                break;
            }
        }
    }


}
