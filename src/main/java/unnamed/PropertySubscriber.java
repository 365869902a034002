/*
 * Rx observer that writes each emitted value into its Property while it is not disposed. onError
 * and onComplete only query the disposed state, so they change nothing.
 */
package unnamed;

import io.reactivex.observers.DisposableObserver;

public final class PropertySubscriber<T> extends DisposableObserver<T> {
    public final Property property;

    public PropertySubscriber(Property property) {
        this.property = property;
    }

    @Override
    public final void onNext(T value) {
        if (!isDisposed()) {
            property.setValue(value);
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        isDisposed();
    }

    @Override
    public final void onComplete() {
        isDisposed();
    }
}
