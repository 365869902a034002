package unnamed;

/**
 * Writes each received value into the Property until disposed. Errors and completion only query
 * disposal.
 */
public final class PropertySubscriber<T> extends Observer<T> {
    public final Property property;

    public PropertySubscriber(Property property) {
        this.property = property;
    }

    @Override
    public final void a_(T value) {
        if (!isDisposed()) {
            property.setValue(value);
        }
    }

    @Override
    public final void a(Throwable throwable) {
        isDisposed();
    }

    @Override
    public final void t_() {
        isDisposed();
    }
}
