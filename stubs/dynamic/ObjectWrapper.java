package dynamic;

/** Stand-in for the library's object wrapper: wrap holds an object, unwrap gives it back. */
public final class ObjectWrapper implements IObjectWrapper {
    private final Object value;

    private ObjectWrapper(Object value) { this.value = value; }

    public static IObjectWrapper wrap(Object value) { return new ObjectWrapper(value); }

    public static Object unwrap(IObjectWrapper wrapper) { return ((ObjectWrapper) wrapper).value; }
}
