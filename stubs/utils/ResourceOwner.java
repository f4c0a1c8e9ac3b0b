package utils;

/** Stand-in for a marker the engine's resource holders carry; it asks for nothing. */
public interface ResourceOwner {
}
