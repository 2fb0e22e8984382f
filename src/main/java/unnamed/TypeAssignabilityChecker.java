package unnamed;

public final class TypeAssignabilityChecker {
    public final Class baseType;
    public final Class targetType;
    public final LoaderFactory converter;

    public TypeAssignabilityChecker(Class cls, Class cls2, LoaderFactory loaderFactory) {
        this.baseType = cls;
        this.targetType = cls2;
        this.converter = loaderFactory;
    }

    /**
     * True when cls is baseType or a subclass or implementation of it. targetType and converter
     * play no part in this check.
     */
    public final boolean isAssignable(Class cls) {
        return this.baseType.isAssignableFrom(cls);
    }
}
