/*
 * Exercises EventBus: after register, each object pushed into bus.subject is matched against the
 * registered @Subscribe methods. A plain value goes to typed handlers such as onText whose
 * parameter fits it, but not to onCoded even when the type fits. An Event goes, as its payload, to
 * a handler whose priority equals the event's code and whose parameter fits the payload. An
 * EmptyEvent goes to handlers with no parameters. The thread mode picks where a handler runs, and
 * unregister removes one instance while another of the same class keeps receiving.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventBusTest {

    /**
     * onCoded's priority 7 acts as an event code here: it takes an Event with code 7 and an
     * Integer payload, not a bare Integer. got is a CopyOnWriteArrayList, so handlers on other
     * threads can add to it while the test reads it.
     */
    public static class Handlers {
        final List<Object> got = new CopyOnWriteArrayList<>();

        @Subscribe
        public void onText(String text) { got.add(text); }

        @Subscribe(priority = 7)
        public void onCoded(Integer value) { got.add(value); }

        @Subscribe
        public void onEmpty() { got.add("empty"); }
    }

    public static class ThreadHandlers {
        /**
         * These fields are volatile so that the test thread sees the values written by handlers
         * running on the poster, main and new threads.
         */
        volatile Thread current, main, fresh;
        /**
         * The NEW_THREAD handler runs asynchronously, so the test waits on this latch rather than
         * on a join.
         */
        final CountDownLatch freshDone = new CountDownLatch(1);

        @Subscribe(threadMode = ThreadMode.CURRENT_THREAD)
        public void onCurrent(String s) { current = Thread.currentThread(); }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onMain(Integer i) { main = Thread.currentThread(); }

        @Subscribe(threadMode = ThreadMode.NEW_THREAD)
        public void onNew(Long l) { fresh = Thread.currentThread(); freshDone.countDown(); }
    }

    private static EventBus.Event event(EventBus bus, int code, Object payload) {
        // Event is an inner class of EventBus, so each one needs an enclosing bus instance.
        EventBus.Event e = bus.new Event();
        e.code = code;
        e.payload = payload;
        return e;
    }

    @Test
    public void typedCodedAndEmptyEventsReachTheirHandlers() {
        EventBus bus = new EventBus();
        Handlers h = new Handlers();
        bus.register(h);

        bus.subject.onNext("hello");             // typed
        bus.subject.onNext(5);                   // no typed Integer handler (onCoded is coded)
        bus.subject.onNext(event(bus, 7, 42));   // coded: delivered as its payload
        bus.subject.onNext(event(bus, 8, 43));   // another code: left out
        bus.subject.onNext(event(bus, 7, "x"));  // another payload type: left out
        bus.subject.onNext(new EmptyEvent());    // no-argument handler

        // Only three of the six objects get through, in posting order: the typed String, the
        // payload of the matching code-7 Event, and the "empty" marker added by onEmpty.
        assertEquals(Arrays.asList("hello", 42, "empty"), h.got);
    }

    @Test
    public void eachThreadModeDeliversOnItsThread() throws Exception {
        EventBus bus = new EventBus();
        ThreadHandlers h = new ThreadHandlers();
        bus.register(h);

        // Posting from a separate thread keeps the CURRENT_THREAD handler's thread apart from the
        // main thread.
        Thread poster = new Thread(() -> {
            bus.subject.onNext("current");
            bus.subject.onNext(1);
        });
        poster.start();
        poster.join();
        assertSame(poster, h.current);
        assertNull(h.main);                      // waits for the main looper
        // Idling runs the tasks queued on the main looper, among them the delivery to onMain.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(Looper.getMainLooper().getThread(), h.main);

        bus.subject.onNext(2L);
        // Waits up to 5 seconds. The three checks after it show that the handler ran on none of
        // the test, poster or main threads.
        assertTrue(h.freshDone.await(5, TimeUnit.SECONDS));
        assertNotEquals(Thread.currentThread(), h.fresh);
        assertNotEquals(poster, h.fresh);
        assertNotEquals(Looper.getMainLooper().getThread(), h.fresh);
    }

    @Test
    public void unregisterStopsDelivery() {
        EventBus bus = new EventBus();
        Handlers h = new Handlers();
        Handlers other = new Handlers();
        assertFalse(bus.isRegistered(h));
        bus.register(h);
        bus.register(other);
        assertTrue(bus.isRegistered(h));

        bus.subject.onNext("before");
        // h is removed, while other, an instance of the same class, stays registered.
        bus.unregister(h);
        assertFalse(bus.isRegistered(h));
        bus.subject.onNext("after");
        bus.subject.onNext(event(bus, 7, 1));
        bus.subject.onNext(new EmptyEvent());

        // h got only the event posted before unregister, and none of the typed, coded or empty
        // ones after it.
        assertEquals(Arrays.asList("before"), h.got);
        // Another instance of the same class stays registered and goes on receiving.
        assertTrue(bus.isRegistered(other));
        assertEquals(Arrays.asList("before", "after", 1, "empty"), other.got);
    }
}
