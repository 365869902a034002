package unnamed;

import io.reactivex.functions.Predicate;

/**
 * Passes an EventBus.Event whose code is the priority and whose payload is of the event type.
 */
public final class EventCodeFilter implements Predicate<EventBus.Event>
{
    public final int priority;
    public final Class<?> eventType;

    public EventCodeFilter(int priority, Class<?> eventType)
    {
        this.priority = priority;
        this.eventType = eventType;
    }

    @Override
    public boolean test(EventBus.Event event)
    {
        return event.code == priority && eventType.isInstance(event.payload);
    }
}
