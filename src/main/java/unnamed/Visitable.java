package unnamed;

/**
 * Node that accepts either kind of visitor.
 */
public abstract class Visitable {
    public abstract void visit(VisitorA visitor);

    public abstract void visit(VisitorB visitor);
}
