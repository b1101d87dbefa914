/*
 * Immutable value that pairs a barcode type with whether it is unlocked. Equality and hashing use
 * both fields, so two options with the same type but a different lock state are not equal.
 */
package app.scanner.fragment;

import app.barcode.BarcodeType;

public final class BarcodeTypeOption {
    public final BarcodeType type;
    public final boolean unlocked;

    public BarcodeTypeOption(BarcodeType barcodeType, boolean unlocked) {
        this.type = barcodeType;
        this.unlocked = unlocked;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BarcodeTypeOption)) {
            return false;
        }
        BarcodeTypeOption barcodeTypeOption = (BarcodeTypeOption) obj;
        if (this.type != barcodeTypeOption.type) {
            return false;
        }
        return this.unlocked == barcodeTypeOption.unlocked;
    }

    @Override
    public final int hashCode() {
        // type must be non-null here; otherwise hashCode throws a NullPointerException.
        int hashCode = this.type.hashCode() * 31;
        boolean isUnlocked = this.unlocked;
        int i = 1;
        if (!isUnlocked) {
            i = isUnlocked ? 1 : 0;
        }
        // The result is the type hash times 31, plus 1 when unlocked or 0 when locked; a type hash
        // of 2 gives 63 unlocked and 62 locked.
        return hashCode + i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BarcodeTypeOption(type=");
        sb.append(this.type);
        sb.append(", isUnlocked=");
        return sb.append(this.unlocked).append(')').toString();
    }
}
