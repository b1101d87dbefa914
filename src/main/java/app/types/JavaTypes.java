package app.types;

import names.TypeName;

/**
 * Holds the TypeName constant for java.lang.Class.
 */
public final class JavaTypes {
    public static final TypeName CLASS_NAME = new TypeName("java.lang.Class");
}
