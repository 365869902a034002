package unnamed;

/**
 * Session keeps one Record object per row id for the life of the session; None builds new ones on
 * every load.
 */
public enum IdentityScopeType {
    None,
    Session
}
