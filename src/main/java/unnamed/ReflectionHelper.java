package unnamed;

import java.lang.reflect.InvocationTargetException;

/**
 * Creates objects and calls methods by class and method name.
 */
public final class ReflectionHelper {

    public static Object newInstance(String className, Object[] args, Class<?>[] parameterTypes) throws Exception {
        return Class.forName(className).getConstructor(parameterTypes).newInstance(args);
    }

    /**
     * A null target calls a static method. The called method's own exception is thrown as it is.
     */
    public static Object invokeMethod(String className, Object target, String methodName, Object[] args,
                                      Class<?>... parameterTypes) throws Exception {
        try {
            return Class.forName(className).getMethod(methodName, parameterTypes).invoke(target, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof Exception ? (Exception) cause : e;
        }
    }
}
