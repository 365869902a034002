/*
 * Plain JUnit tests, without Robolectric, for small pieces. PropertySubscriber copies values from
 * an Rx source into a Property until it is disposed. ProcessorList passes a visitor to its
 * children depth first in list order. KeccakPermutation rewrites the fields of the KeccakState it
 * was given. TimeUtils.formatTime turns milliseconds into minutes and seconds, and gives the same
 * result when the class is loaded under another default time zone.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.TimeZone;

import org.junit.Test;

import io.reactivex.subjects.PublishSubject;

public class PiecesTest {

    @Test
    public void propertySubscriberStopsAfterDispose() {
        final List<Object> written = new ArrayList<>();
        // getValue is not read here; only the values passed to setValue are recorded.
        Property<Integer> property = new Property<Integer>() {
            @Override public void setValue(Integer value) { written.add(value); }
            @Override public Integer getValue() { return null; }
        };
        PublishSubject<Integer> source = PublishSubject.create();
        PropertySubscriber<Integer> subscriber = new PropertySubscriber<>(property);
        source.subscribe(subscriber);
        source.onNext(1);
        source.onNext(2);
        // After dispose nothing more is written, whether the value comes from the source (3) or
        // from a direct onNext call (4).
        subscriber.dispose();
        source.onNext(3);
        subscriber.onNext(4);
        assertEquals(Arrays.asList(1, 2), written);
    }

    @Test
    public void processorListVisitsChildrenInOrder() {
        final List<String> seen = new ArrayList<>();
        // A nested list sits in the middle, so b and c must appear between a and d, which shows
        // the walk goes depth first.
        ProcessorHolder.ProcessorList inner = new ProcessorHolder.ProcessorList();
        inner.children = Arrays.asList(node("b", seen), node("c", seen));
        ProcessorHolder.ProcessorList list = new ProcessorHolder.ProcessorList();
        list.children = Arrays.asList(node("a", seen), inner, node("d", seen));
        list.visit(new VisitorA() { });
        list.visit(new VisitorB() { });
        // Each visitor makes a full pass over every node before the next visitor starts.
        assertEquals(Arrays.asList("a:A", "b:A", "c:A", "d:A", "a:B", "b:B", "c:B", "d:B"), seen);
    }

    private static Visitable node(final String name, final List<String> seen) {
        return new Visitable() {
            @Override public void visit(VisitorA visitor) { seen.add(name + ":A"); }
            @Override public void visit(VisitorB visitor) { seen.add(name + ":B"); }
        };
    }

    @Test
    public void keccakPermutesTheGivenStateInPlace() throws Exception {
        KeccakState state = new KeccakState();
        // Every declared field of KeccakState is set with setLong, so the test treats them all as
        // 64-bit state words.
        Field[] words = KeccakState.class.getDeclaredFields();
        long[] before = new long[words.length];
        // The fixed seed 11 gives the same random state on every run.
        Random random = new Random(11);
        for (int i = 0; i < words.length; i++) {
            before[i] = random.nextLong();
            words[i].setLong(state, before[i]);
        }
        // s is a snapshot taken before the permutation, because permute changes state in place.
        KeccakState s = new KeccakState();
        for (Field word : words) {
            word.setLong(s, word.getLong(state));
        }

        new KeccakPermutation(state, (byte) 0).permute(null, null);

        // From the first steps: word25 takes word2 ^ (word26 & word34) ^ word133 ^ word73 ^ word85
        // into itself, and word138 is word57 | word41 once word57 has taken in word155, word117 &
        // ~word34 and word132; neither is written again.
        assertEquals(s.word2 ^ (s.word26 & s.word34) ^ s.word133 ^ s.word73 ^ s.word85 ^ s.word25, state.word25);
        assertEquals((s.word155 ^ (s.word117 & ~s.word34) ^ s.word132 ^ s.word57) | s.word41, state.word138);
        // Only the words that are never written keep their values.
        List<String> kept = Arrays.asList("word6", "word9", "word11", "word17", "word18", "word20", "word29",
                "word33", "word35", "word45", "word49", "word53", "word61", "word63", "word121", "word130", "word135");
        // Every field not in the kept list must change. With random 64-bit inputs, a written word
        // is not expected to keep its old value by chance.
        for (int i = 0; i < words.length; i++) {
            if (kept.contains(words[i].getName())) {
                assertEquals(words[i].getName(), before[i], words[i].getLong(state));
            } else {
                assertNotEquals(words[i].getName(), before[i], words[i].getLong(state));
            }
        }
    }

    @Test
    public void timeUtilsFormats() throws Exception {
        // 75000 ms is 1 min 15 s, giving "01:15". 3675000 ms is 61 min 15 s and also gives
        // "01:15", so hours are dropped and minutes wrap at 60.
        assertEquals("01:15", TimeUtils.formatTime(75000));
        assertEquals("01:15", TimeUtils.formatTime(3675000));
        assertEquals("00:01", TimeUtils.formatTime(1000));
        // 500 ms gives "00:01" but 400 ms gives "00:00", so half a second or more counts as a
        // second.
        assertEquals("00:01", TimeUtils.formatTime(500));
        assertEquals("00:00", TimeUtils.formatTime(400));

        // Loaded anew on a device whose zone is half an hour off: the minutes stay the same.
        TimeZone zone = TimeZone.getDefault();
        // Asia/Kolkata is 5 h 30 min ahead of UTC, so if formatting used the zone, the half hour
        // would show in the minutes.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        // A loader with a null parent, reading from the location TimeUtils came from, loads the
        // class afresh, so its static setup runs under the new default zone.
        try (URLClassLoader fresh = new URLClassLoader(new URL[]{TimeUtils.class.getProtectionDomain().getCodeSource().getLocation()}, null)) {
            assertEquals("01:15", fresh.loadClass(TimeUtils.class.getName()).getMethod("formatTime", long.class).invoke(null, 75000L));
        } finally {
            // The old zone is restored even on failure, since the default is shared by every test
            // in the JVM.
            TimeZone.setDefault(zone);
        }
    }
}
