/*
 * Checks the application class's start-up and its crash path. The first test checks that the app
 * registers itself and initializes Firebase, and that the launcher goes to login without a user id
 * and to the map with one. The second opens three screens and throws an OutOfMemoryError on a
 * worker thread. It checks that the crash is logged under two tags, that the app restarts from the
 * splash with the login screen above it and without the map, and that the process is killed.
 */
package com.brimetec.emafoodriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.brimetec.emafoodriver.Main.Login_Activity;
import com.brimetec.emafoodriver.Main.MapsActivity;
import com.brimetec.emafoodriver.Main.Splash_Activity;
import com.brimetec.emafoodriver.Util.SessionManager;
import com.brimetec.emafoodriver.Util.Util;
import com.google.firebase.FirebaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class TukTuk30ATest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void startsAndLauncherGoesToLoginOrMap() {
        // getInstance must return the very object Robolectric created as the application.
        assertSame(app, TukTuk30A.getInstance());
        assertNotNull(FirebaseApp.getInstance());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(Splash_Activity.class.getName(), launch.getComponent().getClassName());

        // No user id is stored yet, so the splash goes on to login.
        Robolectric.buildActivity(Splash_Activity.class, launch).setup();
        assertEquals(Login_Activity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        SessionManager.saveSession(Util.session_USERID, "7", app);
        // The same launch intent now goes to the map, because the stored user id "7" is not empty.
        Robolectric.buildActivity(Splash_Activity.class, launch).setup();
        assertEquals(MapsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void crashIsLoggedAndAppRestartsWithoutMap() throws Exception {
        // Each screen is set up so that crash recovery's lifecycle tracking sees it created and
        // started.
        Robolectric.buildActivity(Splash_Activity.class).setup();
        Robolectric.buildActivity(Login_Activity.class).setup();
        Robolectric.buildActivity(MapsActivity.class).setup();
        while (shadowOf(app).getNextStartedActivity() != null) ;

        // The array lets the test read the error after the thread ends and compare its top frame
        // with what was logged.
        final OutOfMemoryError[] thrown = new OutOfMemoryError[1];
        Thread crashing = new Thread(new Runnable() {
            public void run() {
                thrown[0] = new OutOfMemoryError("boom");
                throw thrown[0];
            }
        });
        crashing.start();
        crashing.join();

        assertEquals("<<<<<<Got crashhhhh", ShadowLog.getLogsForTag("----------******-------").get(0).msg);
        // The logged throw class, method and line must match the error's top frame, which lies
        // inside run.
        StackTraceElement frame = thrown[0].getStackTrace()[0];
        String logged = "";
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("zxy")) {
            logged += item.msg + "\n";
        }
        assertTrue(logged, logged.contains("cause:java.lang.OutOfMemoryError: boom\n"));
        assertTrue(logged, logged.contains("exceptionClassName:java.lang.OutOfMemoryError\nthrowClassName:"
                + frame.getClassName() + "\nthrowMethodName:run\nthrowLineNumber:" + frame.getLineNumber() + "\n"));
        assertTrue(logged, logged.contains("exceptionMessage:java.lang.OutOfMemoryError: boom\n\tat " + frame.getClassName()));

        // Robolectric hands back the most recent start first: Splash_Activity was started first.
        assertEquals(Login_Activity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        Intent first = shadowOf(app).getNextStartedActivity();
        assertEquals(Splash_Activity.class.getName(), first.getComponent().getClassName());
        // The splash is the restart's main page and leads with NEW_TASK; the login screen is
        // restored above it.
        assertTrue((first.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // Nothing else was started, so the map screen was not restored.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        // Robolectric records the kill rather than ending the test JVM.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }
}
