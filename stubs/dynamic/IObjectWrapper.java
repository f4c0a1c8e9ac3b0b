package dynamic;

/** Stand-in for the library's opaque object wrapper interface. */
public interface IObjectWrapper {
}
