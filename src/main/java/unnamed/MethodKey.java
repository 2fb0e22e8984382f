/*
 * Identifies a method by an integer id and the method's name, for use as a key in hashed
 * collections. The constructor also makes the method accessible through reflection.
 */
package unnamed;

import java.lang.reflect.Method;

public final class MethodKey {
    public final int id;
    public final Method method;

    public MethodKey(int i, Method method) {
        this.id = i;
        this.method = method;
        method.setAccessible(true);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MethodKey)) {
            return false;
        }
        MethodKey methodKey = (MethodKey) obj;
        // Parameter types and the declaring class are not compared, so two overloads with the same
        // id and name count as equal.
        return this.id == methodKey.id && this.method.getName().equals(methodKey.method.getName());
    }

    @Override
    public final int hashCode() {
        return this.method.getName().hashCode() + (this.id * 31);
    }
}
