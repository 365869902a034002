package unnamed;

/**
 * Second kind of visitor handed down a Visitable tree.
 */
public interface VisitorB {
}
