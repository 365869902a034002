/*
 * Routes objects pushed into one shared RxJava subject to methods marked with Subscribe on
 * registered objects. register scans an object's declared methods, records each one as a
 * Subscription in two indexes and opens one filtered Flowable per method through subscribe,
 * keeping its Disposable under that object. Each stream delivers on the scheduler named by the
 * method's ThreadMode to a Subscriber, which re-checks the type index under the bus lock before
 * making the reflective call. Because of that check, unregister, which disposes the streams and
 * prunes both indexes, also stops deliveries already queued. register, unregister, isRegistered
 * and Subscriber.accept touch the maps only while holding the bus's monitor.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Process-wide event bus that delivers posted objects to methods annotated with Subscribe. State
 * is indexed two ways: by subscriber instance and by event type.
 */
public class EventBus
{
    /**
     * Built lazily by getInstance; volatile so the unlocked read in the double-checked lock never
     * sees a partly constructed bus.
     */
    public volatile static EventBus instance = null;

    /**
     * toSerialized serializes onNext calls made from several threads; a PublishSubject replays
     * nothing, so a stream opened by a later register sees only events pushed after it.
     */
    public final Subject<Object> subject = PublishSubject.create().toSerialized();
    /**
     * Keyed by the subscriber instance, so unregistering one instance leaves the streams of other
     * instances of its class alone.
     */
    public Map<Object, List<Disposable>> disposablesByTarget = new HashMap<>();
    /**
     * Per-subscriber list of parameter types, with EmptyEvent standing for no-argument methods and
     * no duplicates; unregister walks it and isRegistered checks for its key.
     */
    public Map<Object, List<Class>> eventTypesByTarget = new HashMap<>();
    /**
     * Per-type list of subscriptions that Subscriber.accept consults on every delivery, so
     * removing an entry here silences that method even while its stream still emits.
     */
    public Map<Class, List<Subscription>> subscriptionsByType = new HashMap<>();

    public static EventBus getInstance()
    {
        // The unlocked check skips the monitor once the bus exists; the second check inside the
        // lock stops two threads that both saw null from building two buses.
        if (instance == null)
        {
            synchronized (EventBus.class)
            {
                if (instance == null)
                {
                    instance = new EventBus();
                }
            }
        }
        return instance;
    }

    /**
     * Builds the stream for one subscription and files its Disposable under the subscriber; it is
     * called only from register, so it runs under the bus lock.
     */
    private void subscribe(final Subscription newSubscription)
    {
        Flowable publisher;
        int priority = newSubscription.priority;

        // -1 is the annotation default: the stream passes any pushed object that is an instance of
        // the parameter type, subclasses included. Other priorities take only Event wrappers that
        // EventCodeFilter accepts for this priority and type, then pass on their payload cast to
        // the parameter type.
        if (priority == -1) {
            publisher = subject
                    .toFlowable(BackpressureStrategy.BUFFER)
                    .ofType(newSubscription.eventType);
        } else {
            Class<?> eventType = newSubscription.eventType;
            publisher = subject
                    .toFlowable(BackpressureStrategy.BUFFER)
                    .ofType(Event.class)
                    .filter(new EventCodeFilter(priority, eventType))
                    .map(new PayloadExtractor())
                    .cast(eventType);
        }

        Scheduler scheduler = null;
        // The default throws, so a ThreadMode without a case here fails at register time instead
        // of delivering nowhere.
        switch (newSubscription.threadMode)
        {
            case CURRENT_THREAD:
                // trampoline runs the delivery on the thread that pushed the event, queued behind
                // any delivery already running there.
                scheduler = Schedulers.trampoline();
                break;
            case MAIN:
                scheduler = AndroidSchedulers.mainThread();
                break;
            case NEW_THREAD:
                scheduler = Schedulers.newThread();
                break;
            default:
                throw new IllegalStateException("Unknown thread mode: " + newSubscription.threadMode);
        }
        // observeOn hands each item to the chosen scheduler; items wait meanwhile under BUFFER
        // backpressure, so none are dropped when delivery lags.
        Disposable disposable = publisher
                .observeOn(scheduler)
                .subscribe(new Subscriber(newSubscription));

        Object target = newSubscription.subscriber;

        // Lazily creates the subscriber's list, which unregister later disposes as a whole.
        List<Disposable> disposables = disposablesByTarget.get(target);
        if (disposables == null)
        {
            disposables = new ArrayList<>();
            disposablesByTarget.put(target, disposables);
        }
        if (!disposables.contains(disposable))
        {
            disposables.add(disposable);
        }
    }

    private void addSubscription(Class type, Subscription newSubscription)
    {
        // Appends to the type's list, creating it on first use; the contains check keeps an equal
        // subscription from being listed twice.
        List<Subscription> subscriptions = subscriptionsByType.get(type);
        if (subscriptions == null)
        {
            subscriptions = new ArrayList<>();
            subscriptionsByType.put(type, subscriptions);
        }
        if (!subscriptions.contains(newSubscription))
        {
            subscriptions.add(newSubscription);
        }
    }

    private void addSubscriberType(Object subscriber, Class type)
    {
        // Same lazy-list pattern as addSubscription, keyed by subscriber; a type is listed once
        // even when several methods take it.
        List<Class> eventTypes = eventTypesByTarget.get(subscriber);
        if (eventTypes == null)
        {
            eventTypes = new ArrayList<>();
            eventTypesByTarget.put(subscriber, eventTypes);
        }
        if (!eventTypes.contains(type))
        {
            eventTypes.add(type);
        }
    }

    /**
     * Consumer at the end of one subscription's stream: it invokes only its own subscription's
     * method, found by priority, subscriber and method in the current type index.
     */
    public final class Subscriber implements Consumer<Object>
    {
        public final Subscription subscription;

        public Subscriber(Subscription subscription)
        {
            this.subscription = subscription;
        }

        @Override
        public final void accept(Object eventObject)
        {
            // Looked up by the event's exact runtime class, so an event whose class is a subclass
            // of the parameter type finds no list.
            // A copy taken under the bus's lock, so register and unregister on other threads
            // neither break this loop nor the map.
            List<Subscription> subscriptions;
            synchronized (EventBus.this)
            {
                subscriptions = subscriptionsByType.get(eventObject.getClass());
                subscriptions = subscriptions == null ? null : new ArrayList<>(subscriptions);
            }
            if (subscriptions != null && subscriptions.size() > 0)
            {
                for (Subscription subscription : subscriptions)
                {
                    // Every stream of a type sees every event of that type, so this match keeps a
                    // consumer from calling the other methods listed there. Example: objects A and
                    // B both register onEvent(String); pushing "x" runs both streams, and A's
                    // consumer, scanning [A.onEvent, B.onEvent], invokes only A.onEvent. After
                    // unregister(A) its entry is gone, so an event already queued for A invokes
                    // nothing.
                    if (subscription.method.getAnnotation(Subscribe.class).priority() == this.subscription.priority
                            && this.subscription.subscriber.equals(subscription.subscriber)
                            && this.subscription.method.equals(subscription.method))
                    {
                        try
                        {
                            Class[] params = subscription.method.getParameterTypes();
                            // One parameter receives the event; no parameters means the method was
                            // filed under EmptyEvent, so an EmptyEvent instance triggers it
                            // without arguments.
                            if (params != null && params.length == 1)
                            {
                                subscription.method.invoke(subscription.subscriber, eventObject);
                            }
                            else if (params == null || params.length == 0)
                            {
                                subscription.method.invoke(subscription.subscriber);
                            }
                        }
                        catch (IllegalAccessException e)
                        {
                            // Private annotated methods end here on each event, since register
                            // accepts them and the call is made without setAccessible.
                            e.printStackTrace();
                        }
                        catch (InvocationTargetException e)
                        {
                            // Exceptions thrown inside the subscriber method arrive wrapped here
                            // and are only printed, so the stream keeps delivering later events.
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /**
     * Wrapper pushed for subscriptions whose priority is not -1: EventCodeFilter judges it and
     * PayloadExtractor passes its payload on. As an inner class it can only be created through an
     * EventBus instance.
     */
    public class Event
    {
        public int code;

        public Object payload;
    }

    /**
     * Scans only the methods declared on the object's own class, not inherited ones. Registering
     * the same object again opens another stream per method.
     */
    public synchronized final void register(Object subscriber)
    {
        Method[] methods = subscriber.getClass().getDeclaredMethods();
        for (Method method : methods)
        {
            if (method.isAnnotationPresent(Subscribe.class))
            {
                Class[] param = method.getParameterTypes();
                Class type;
                Subscription subscription;
                if (param != null && param.length == 1)
                {
                    type = param[0];
                    addSubscriberType(subscriber, type);
                    Subscribe annotation = method.getAnnotation(Subscribe.class);
                    subscription = new Subscription(subscriber, method, type,
                            annotation.priority(), annotation.threadMode());
                }
                else
                {
                    // getParameterTypes never returns null, so this skip is the path for methods
                    // with two or more parameters.
                    if (param != null && param.length != 0)
                    {
                        continue;
                    }
                    type = EmptyEvent.class;
                    addSubscriberType(subscriber, EmptyEvent.class);
                    Subscribe annotation = method.getAnnotation(Subscribe.class);
                    subscription = new Subscription(subscriber, method, EmptyEvent.class,
                            annotation.priority(), annotation.threadMode());
                }
                // The index entry goes in before the stream opens, so the first delivery already
                // finds it.
                addSubscription(type, subscription);
                subscribe(subscription);
            }
        }
    }

    /**
     * Does nothing for an object that was never registered. Disposes every live disposable stored
     * for the subscriber and drops its list.
     */
    public synchronized final void unregister(Object subscriber)
    {
        List<Class> targetEventTypes = eventTypesByTarget.get(subscriber);
        if (targetEventTypes != null)
        {
            for (Class eventType : targetEventTypes)
            {
                // remove returns the list only on the first pass over the types; later passes get
                // null and go straight to pruning.
                List<Disposable> disposables = disposablesByTarget.remove(subscriber);
                if (disposables != null)
                {
                    for (Iterator<Disposable> iterator = disposables.iterator(); iterator.hasNext(); )
                    {
                        Disposable disposable = iterator.next();
                        // Disposables that are already disposed stay in the list, which has been
                        // dropped from the map anyway.
                        if (disposable != null && !disposable.isDisposed())
                        {
                            disposable.dispose();
                            iterator.remove();
                        }
                    }
                }
                // Drops every subscription of this object under the type, whichever method it
                // belongs to.
                List<Subscription> subscriptions = subscriptionsByType.get(eventType);
                if (subscriptions != null)
                {
                    for (Iterator<Subscription> iterator = subscriptions.iterator(); iterator.hasNext(); )
                       if (iterator.next().subscriber.equals(subscriber))
                       {
                           iterator.remove();
                       }
                }
            }
            eventTypesByTarget.remove(subscriber);
        }
    }

    public synchronized final boolean isRegistered(Object subscriber)
    {
        // An object with no annotated method of zero or one parameter never gets a key, so it
        // reads as unregistered even after register.
        return eventTypesByTarget.containsKey(subscriber);
    }
}
