/*
 * Privileged action that collects a class's declared enum constant fields and makes them all
 * accessible. It filters getDeclaredFields by isEnumConstant, so other fields are skipped, and
 * returns the result as an Object holding a Field array.
 */
package unnamed;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.security.PrivilegedAction;
import java.util.ArrayList;
import java.util.List;

public final class EnumFieldsAction implements PrivilegedAction<Object> {

    public final Class<?> cl;

    public EnumFieldsAction(Class<?> cl) {
        this.cl = cl;
    }

    @Override
    public final Object run() {
        Field[] declaredFields = cl.getDeclaredFields();
        List<Field> fields = new ArrayList<>(declaredFields.length);
        for (Field field : declaredFields)
            if (field.isEnumConstant()) fields.add(field);
        Field[] rc = fields.toArray(new Field[0]);
        // setAccessible is applied to the whole array in one call; a class with no enum constants
        // yields an empty array.
        AccessibleObject.setAccessible(rc, true);
        return rc;
    }
}
