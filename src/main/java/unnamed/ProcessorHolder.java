/*
 * Holds ProcessorList, a composite Visitable whose two visit overloads pass the visitor on to each
 * child in list order.
 */
package unnamed;

import java.util.List;

public final class ProcessorHolder {

    public static final class ProcessorList extends Visitable {
        /**
         * Must be set before visiting: a null list throws, and an empty list visits nothing.
         */
        public List<Visitable> children;

        @Override
        public final void visit(VisitorA visitor) {
            for (Visitable vis : this.children) {
                vis.visit(visitor);
            }
        }

        @Override
        public final void visit(VisitorB visitor) {
            for (Visitable vis : this.children) {
                vis.visit(visitor);
            }
        }
    }
}
