// Stand-in for the Reflection library for B4A (served by no registry): calls a method of Target.
package anywheresoftware.b4a.agraham.reflection;

public class Reflection {
    public Object Target;

    /** Calls the one-argument method; type names a class, or a primitive as java.lang.boolean, java.lang.int. */
    public Object RunMethod2(String method, String param, String type) throws Exception {
        Class<?> c;
        Object value;
        if (type.equals("java.lang.boolean")) {
            c = boolean.class;
            value = Boolean.parseBoolean(param);
        } else if (type.equals("java.lang.int")) {
            c = int.class;
            value = Integer.parseInt(param);
        } else {
            c = Class.forName(type);
            value = param;
        }
        return Target.getClass().getMethod(method, c).invoke(Target, value);
    }
}
