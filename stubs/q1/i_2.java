package q1;

/** Stand-in for the engine's Touchable: whether hit-testing may return an actor (or only its children). */
public enum i_2 {
    enabled, disabled, childrenOnly
}
