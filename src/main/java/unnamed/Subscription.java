/*
 * Binds one subscriber method to the event type, priority and thread mode it was registered with,
 * and gives it value equality over all five fields, so repeated registrations compare equal and
 * can serve as keys in maps or sets.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.Objects;

/**
 * One @Subscribe method of one subscriber, bound to the event type it receives.
 */
public final class Subscription
{
    public final Object subscriber;
    public final Method method;
    public final Class<?> eventType;
    public final int priority;
    public final ThreadMode threadMode;

    public Subscription(Object subscriber, Method method, Class<?> eventType, int priority, ThreadMode threadMode)
    {
        this.subscriber = subscriber;
        this.method = method;
        this.eventType = eventType;
        this.priority = priority;
        this.threadMode = threadMode;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (!(o instanceof Subscription))
        {
            return false;
        }
        Subscription other = (Subscription) o;
        // Equal only when all five fields match; the subscriber is compared with its own equals
        // rather than by identity.
        return priority == other.priority
                && subscriber.equals(other.subscriber)
                && method.equals(other.method)
                && eventType.equals(other.eventType)
                && threadMode == other.threadMode;
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(subscriber, method, eventType, priority, threadMode);
    }
}
