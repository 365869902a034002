/*
 * Maps an EventBus Event to its payload; other input throws ClassCastException.
 */
package unnamed;

import io.reactivex.functions.Function;

public final class PayloadExtractor implements Function
{
    @Override
    public final Object apply(Object event)
    {
        return ((EventBus.Event) event).payload;
    }
}
