// Stand-in for B4A's JavaObject (served by no registry): calls methods by name, boxed numbers passed
// as primitives.
package anywheresoftware.b4j.object;

import java.lang.invoke.MethodType;
import java.lang.reflect.Method;

/**
 * A null params array throws here, while B4A's JavaObject takes Null as no arguments.
 */
public class JavaObject {
    private Object target;

    public void setObject(Object target) {
        this.target = target;
    }

    public Object RunMethod(String method, Object[] params) throws Exception {
        for (Method m : target.getClass().getMethods())
            if (m.getName().equals(method) && fits(m.getParameterTypes(), params))
                return m.invoke(target, params);
        throw new NoSuchMethodException(method);
    }

    private static boolean fits(Class<?>[] types, Object[] params) {
        if (types.length != params.length)
            return false;
        for (int i = 0; i < types.length; i++) {
            if (params[i] != null && !MethodType.methodType(types[i]).wrap().returnType().isInstance(params[i]))
                return false;
        }
        return true;
    }
}
