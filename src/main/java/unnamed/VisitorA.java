package unnamed;

/**
 * First kind of visitor handed down a Visitable tree.
 */
public interface VisitorA {
}
