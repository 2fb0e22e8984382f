/*
 * Wraps a non-null Java Class as a JClassContainer. Equality and the hash come from the wrapped
 * class, and the text form adds a note that Kotlin reflection is not available.
 */
package unnamed;

public final class ClassReference implements JClassContainer {
    public final Class jClass;

    public ClassReference(Class jClass) {
        Preconditions.checkNotNull(jClass, "jClass");
        this.jClass = jClass;
    }


    /**
     * Returns a Java [Class] instance corresponding to this class reference.
     */
    @Override
    public final Class getJClass() {
        return (Class) this.jClass;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof ClassReference && Preconditions.areEqual(this.jClass, ((ClassReference) other).jClass);
    }

    @Override
    public final int hashCode() {
        return this.jClass.hashCode();
    }

    @Override
    public final String toString() {
        return this.jClass.toString() + " (Kotlin reflection is not available)";
    }
}
