/*
 * Maps a reflected field to the name string the implementation chooses.
 */
package unnamed;

import java.lang.reflect.Field;

public interface FieldNameResolver {
    String resolveName(Field field);
}
