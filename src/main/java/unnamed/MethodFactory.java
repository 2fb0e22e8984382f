package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Creates instances by invoking a static method with the requested class and {@code Object.class}.
 */
public final class MethodFactory extends TimerUtils {

    public final Method method;

    public MethodFactory(Method method) {
        this.method = method;
    }

    @Override
    public final Object create(Class<?> typeToken) throws IllegalAccessException, InvocationTargetException {
        // The type is checked before reflection. The null receiver means the method must be
        // static, and anything it throws arrives wrapped in InvocationTargetException.
        TimerUtils.checkInstantiable(typeToken);
        return method.invoke(null, typeToken, Object.class);
    }
}
