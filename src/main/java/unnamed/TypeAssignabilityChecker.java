/*
 * Holds a base class, a target class and a Glide ModelLoaderFactory. isAssignable is true when the
 * given class is baseType or a subtype of it.
 */
package unnamed;

import com.bumptech.glide.load.model.ModelLoaderFactory;

public final class TypeAssignabilityChecker {
    public final Class baseType;
    public final Class targetType;
    public final ModelLoaderFactory converter;

    public TypeAssignabilityChecker(Class cls, Class cls2, ModelLoaderFactory loaderFactory) {
        this.baseType = cls;
        this.targetType = cls2;
        this.converter = loaderFactory;
    }

    public final boolean isAssignable(Class cls) {
        return this.baseType.isAssignableFrom(cls);
    }
}
