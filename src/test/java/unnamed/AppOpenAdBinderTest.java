/*
 * Checks the binder layer for app-open ads under Robolectric, where every binder lives in the
 * test's own process. Load results pass from an AppOpenAdLoadCallbackProxy through a
 * WeakAppOpenAdCallback's binder to a Recorder, and stop arriving once that Recorder has been
 * garbage-collected. An AppOpenAdWrapper over an AppOpenAdProxy forwards a presentation callback
 * to the ad and fetches its wrapped object. When transact throws, the wrapper logs under the "Ads"
 * tag and zzdg returns null. The last two tests drive the presentation callback's proxy and stub
 * directly, including a transaction code the stub does not handle.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.ads.appopen.AppOpenAd;

import java.lang.ref.WeakReference;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppOpenAdBinderTest {

    /**
     * Appends each load result to the shared list in arrival order: the ad on success and the
     * boxed error code on failure. One list then shows both which calls arrived and in what order.
     */
    static final class Recorder extends AppOpenAd.AppOpenAdLoadCallback {
        final List<Object> got;
        Recorder(List<Object> got) { this.got = got; }
        @Override public void onAppOpenAdLoaded(AppOpenAd ad) { got.add(ad); }
        @Override public void onAppOpenAdFailedToLoad(int code) { got.add(code); }
    }

    /** The wrapped ad object, living behind its own binder. */
    static final class WrappedAd extends Binder implements IObjectWrapper {
        /**
         * Binder.attachInterface makes a local lookup of this descriptor on this binder return
         * this object itself, so what the wrapper hands back can be compared with assertSame
         * rather than being a proxy.
         */
        WrappedAd() { attachInterface(this, ObjectWrapperHelper.DESCRIPTOR); }
        @Override public IBinder asBinder() { return this; }
    }

    /**
     * Keeps whatever presentation callback it is given and answers getWrappedAd with its own
     * WrappedAd, so a test can look at both directions of a call made through a proxy.
     */
    static final class FakeAd extends AppOpenAdStub {
        final WrappedAd wrapped = new WrappedAd();
        IAppOpenAdPresentationCallback callback;
        @Override public void setPresentationCallback(IAppOpenAdPresentationCallback c) { callback = c; }
        @Override public IObjectWrapper getWrappedAd() { return wrapped; }
    }

    static final class Shown extends AppOpenAdPresentationCallbackStub {
        int count;
        @Override public void onAdShown() { count++; }
    }

    /**
     * Holds the recorder from the last helper call only weakly, so the test can see when nothing
     * else keeps it alive.
     */
    private WeakReference<Recorder> probe;

    /**
     * The recorder is created here rather than in the test, so that once this returns no local
     * variable of the test still points at it. Only probe and whatever the WeakAppOpenAdCallback
     * keeps are left.
     */
    private WeakAppOpenAdCallback callbackOfCollectableRecorder(List<Object> got) {
        Recorder recorder = new Recorder(got);
        probe = new WeakReference<>(recorder);
        return new WeakAppOpenAdCallback(recorder);
    }

    @Test
    public void loadResultsCrossTheProxyToTheCallback() throws Exception {
        List<Object> got = new ArrayList<>();
        Recorder recorder = new Recorder(got);
        // The proxy gets only the callback's IBinder, so both calls below have to cross that
        // binder before they reach the recorder.
        IAppOpenAdLoadCallback proxy = new AppOpenAdLoadCallbackProxy(new WeakAppOpenAdCallback(recorder).asBinder());
        FakeAd ad = new FakeAd();

        proxy.onAdLoaded(ad);
        proxy.onAdFailedToLoad(3);

        assertEquals(2, got.size());
        // The recorder receives an AppOpenAdWrapper built around the sent ad, not the FakeAd
        // itself; if it does not, the cast fails the test.
        AppOpenAdWrapper wrapper = (AppOpenAdWrapper) got.get(0);
        assertSame(ad.wrapped, wrapper.zzdg());   // the wrapper holds the ad that was sent
        assertEquals(3, got.get(1));
    }

    @Test
    public void nothingIsDeliveredAfterTheCallbackIsCollected() throws Exception {
        List<Object> got = new ArrayList<>();
        WeakAppOpenAdCallback stub = callbackOfCollectableRecorder(got);
        // System.gc is only a request, so up to 100 rounds of it with a 10 ms pause each, about a
        // second in all, are tried before asserting that the recorder is gone.
        for (int i = 0; i < 100 && probe.get() != null; i++) {
            System.gc();
            Thread.sleep(10);
        }
        assertNull(probe.get());

        IAppOpenAdLoadCallback proxy = new AppOpenAdLoadCallbackProxy(stub.asBinder());
        proxy.onAdLoaded(new FakeAd());
        proxy.onAdFailedToLoad(3);
        // With the recorder collected, both results are dropped without an exception and nothing
        // reaches the list.
        assertTrue(got.isEmpty());
    }

    @Test
    public void wrapperRelaysThroughAnAdBehindABinder() {
        FakeAd ad = new FakeAd();
        AppOpenAdWrapper wrapper = new AppOpenAdWrapper(new AppOpenAdProxy(ad.asBinder()));
        Shown shown = new Shown();

        wrapper.zza(shown);
        assertSame(shown, ad.callback);
        assertSame(ad.wrapped, wrapper.zzdg());
    }

    @Test
    public void remoteExceptionIsLoggedAndZzdgGivesNull() {
        // A dynamic IBinder whose transact throws DeadObjectException, the RemoteException a
        // binder of a dead process gives. Its other methods return false where the return type is
        // boolean and null otherwise.
        IBinder dead = (IBinder) Proxy.newProxyInstance(IBinder.class.getClassLoader(), new Class<?>[] {IBinder.class},
                (p, method, args) -> {
                    if (method.getName().equals("transact")) throw new DeadObjectException();
                    return method.getReturnType() == boolean.class ? false : null;
                });
        AppOpenAdWrapper wrapper = new AppOpenAdWrapper(new AppOpenAdProxy(dead));

        wrapper.zza(new Shown());
        assertNull(wrapper.zzdg());
        // The test expects one log entry for each failed call, two in all, with the second
        // carrying the exception thrown by transact.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Ads");
        assertEquals(2, logs.size());
        assertTrue(logs.get(1).throwable instanceof DeadObjectException);
    }

    @Test
    public void onAdShownCrossesAsTransactionOne() throws Exception {
        Shown shown = new Shown();
        // One onAdShown through a proxy over Shown's own binder raises the count exactly once.
        new AppOpenAdPresentationCallbackProxy(shown.asBinder()).onAdShown();
        assertEquals(1, shown.count);
    }

    @Test
    public void stubAnswersFalseToAnUnknownCode() throws Exception {
        Shown shown = new Shown();
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // The stub's interface token is written first, so the descriptor is right and only the
        // code can be refused.
        data.writeInterfaceToken(shown.getInterfaceDescriptor());
        // Code 9 is not handled, so transact returns false, leaves the reply empty and does not
        // call onAdShown.
        assertFalse(shown.transact(9, data, reply, 0));
        assertEquals(0, reply.dataSize());
        assertEquals(0, shown.count);
        // Both parcels go back to the pool they were obtained from.
        data.recycle();
        reply.recycle();
    }
}
