/*
 * Registers the live module through the launcher singleton twice in one Robolectric run. It checks
 * that the first call leaves the SDK reporting itself initialised, and that a second call with
 * another Application keeps the first context.
 */
package com.pelvador.uilibs;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.pelvador.business.PelvadorSDK;

import com.zxy.studentapp.business.live.PelvadorMiddleLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** setToken registers the live module: the SDK is initialised, once. */
@RunWith(RobolectricTestRunner.class)
public class PelvadorRegisterTest {

    @Test
    public void registerInitialisesTheSdkOnce() {
        Application app = RuntimeEnvironment.getApplication();
        PelvadorMiddleLauncher.getInstance().register(app);
        assertTrue(PelvadorSDK.isInit());
        Object context = PelvadorSDK.mContext;

        // A new Application is a different object from the test application, so finding mContext
        // unchanged shows that the second register did not initialise the SDK again.
        PelvadorMiddleLauncher.getInstance().register(new Application());
        assertSame(context, PelvadorSDK.mContext);
    }
}
