/*
 * Tests the splash screen's path to the home screen. A database JSON file, chosen through the
 * database.file system property, supplies user data that becomes the static ad config and saved
 * preferences. The home screen then opens after more than 1.9 and at most 2 seconds, whether the
 * data loads, has no user entry or fails to parse, and also when there is no network. Each test
 * removes the property afterwards.
 */
package el.whatsdeleted.recover.deleted.messages.viewdeletedmessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import el.whatsdeleted.recover.deleted.messages.viewdeletedmessage.adclass.LauncherActivity;
import el.whatsdeleted.recover.deleted.messages.viewdeletedmessage.adclass.StartActivity;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    private static void useDatabase(String json) throws Exception {
        // Each call writes a new temporary file, so tests never share database content.
        File file = File.createTempFile("database", ".json");
        Files.write(file.toPath(), json.getBytes("UTF-8"));
        System.setProperty("database.file", file.getPath());
    }

    @After
    public void clearDatabase() {
        System.clearProperty("database.file");
    }

    private static Intent launch(Duration wait) {
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The first idle runs work posted at once; idleFor then advances the fake clock by wait,
        // firing any delayed start that falls within it.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(wait);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Also the README's start: the splash with the sample database of stubs/, printing where it got to. */
    @Test
    public void splashSavesUserNodeAndOpensHomeAfterAdFailure() throws Exception {
        System.setProperty("database.file", "stubs/database.json");
        // After 1.9 seconds nothing has started, while a fresh launch run for 2 seconds has
        // started the home screen, which brackets the splash delay.
        assertNull(launch(Duration.ofMillis(1900)));
        Intent next = launch(Duration.ofSeconds(2));
        System.out.println("LauncherActivity went on to " + next.getComponent().getShortClassName());
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("sample-admob-interstitial", LauncherActivity.adConfig.getAdMobInter());
        assertEquals(1, LauncherActivity.adConfig.getIsfbEnable());
        Context context = RuntimeEnvironment.getApplication();
        // The loaded values are also written to the admodel preferences.
        assertEquals("http://127.0.0.1:8080/more-apps.html", context.getSharedPreferences("admodel", 0).getString("moreapp", null));

        // A second launch whose database cannot be read keeps the saved values.
        useDatabase("{\"user\": ");
        // Duration.ZERO only runs posted work, which is enough for the failed read to fall back to
        // the privacy link saved by the first launch.
        launch(Duration.ZERO);
        assertEquals("http://127.0.0.1:8080/privacy.html", LauncherActivity.adConfig.getPrivacy());
    }

    @Test
    public void onlineSplashOpensHomeWithoutUserDataOrOnAReadError() throws Exception {
        useDatabase("{}");
        assertEquals(StartActivity.class.getName(), launch(Duration.ofSeconds(2)).getComponent().getClassName());
        useDatabase("{\"user\": ");
        assertEquals(StartActivity.class.getName(), launch(Duration.ofSeconds(2)).getComponent().getClassName());
    }

    @Test
    public void offlineSplashOpensHomeOnItsOwnTimer() {
        Context context = RuntimeEnvironment.getApplication();
        // A null active network is how these tests make the device look offline.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertNull(launch(Duration.ofMillis(1900)));
        assertEquals(StartActivity.class.getName(), launch(Duration.ofSeconds(2)).getComponent().getClassName());
    }
}
