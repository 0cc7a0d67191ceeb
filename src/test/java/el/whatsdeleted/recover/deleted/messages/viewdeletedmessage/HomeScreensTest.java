/*
 * Drives the home screen and the screens it leads to under Robolectric. The tests check which
 * activity each button starts, what the share intent carries, and which toast appears when there
 * is no handler or no network. Before each test, setup clears the FileProvider cache, installs a
 * static ad config with local links, grants storage permissions and builds a fresh home activity.
 * The static helpers are shared with the other screen tests: they toggle notification-listener
 * access, drain the main looper, and read back the bytes a share intent exposes.
 */
package el.whatsdeleted.recover.deleted.messages.viewdeletedmessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.webkit.WebView;

import androidx.core.content.FileProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Map;

import el.whatsdeleted.recover.deleted.messages.viewdeletedmessage.activity.MainActivity;
import el.whatsdeleted.recover.deleted.messages.viewdeletedmessage.activity.PermissionActivity;
import el.whatsdeleted.recover.deleted.messages.viewdeletedmessage.adclass.FinishActivity;
import el.whatsdeleted.recover.deleted.messages.viewdeletedmessage.adclass.LauncherActivity;
import el.whatsdeleted.recover.deleted.messages.viewdeletedmessage.adclass.PolicyActivity;
import el.whatsdeleted.recover.deleted.messages.viewdeletedmessage.adclass.StartActivity;
import el.whatsdeleted.recover.deleted.messages.viewdeletedmessage.service.NotificationListner;
import model.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StartActivity home;

    static void enableListener(boolean enabled) {
        Context context = RuntimeEnvironment.getApplication();
        // Secure settings store the enabled listeners as a flattened component name; writing null
        // clears it, which is how these tests turn access off.
        Settings.Secure.putString(context.getContentResolver(), "enabled_notification_listeners",
                enabled ? new ComponentName(context, NotificationListner.class).flattenToString() : null);
    }

    static void idle() {
        // Runs every task already posted to the main looper; clicks that post work need this
        // before their results can be checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** FileProvider keeps each authority's folders in a static cache, while each test has new folders. */
    static void forgetFileProviderFolders() throws Exception {
        // Reaches the private static cache by reflection; once it is cleared, the provider
        // rebuilds its folder roots from the current test's directories.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** What another app reads through the Uri that the intent hands it, with the read grant that it needs. */
    static byte[] sharedBytes(Intent intent, Uri uri) throws Exception {
        // Fails the test when the intent lacks the read grant, before any bytes are read.
        assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uri)) {
            return in.readAllBytes();
        }
    }

    private static String started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Returns null when nothing was started since the last check, because each
        // getNextStartedActivity call consumes one intent.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Before
    public void openHome() throws Exception {
        forgetFileProviderFolders();
        // The ad config is static, so it is replaced before the activity is built; the more-apps
        // and privacy links set here are what later tests expect.
        LauncherActivity.adConfig = new AdConfig();
        LauncherActivity.adConfig.setMoreapp("http://127.0.0.1/more");
        LauncherActivity.adConfig.setPrivacy("http://127.0.0.1/privacy");
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // setup() takes the activity through create, start and resume; idle() then runs anything
        // those steps posted.
        home = Robolectric.buildActivity(StartActivity.class).setup().get();
        idle();
    }

    @Test
    public void startOpensMainAfterTheAdWhenTheListenerIsEnabled() {
        enableListener(true);
        home.onClickStart(null);
        idle();
        assertEquals(MainActivity.class.getName(), started(home));
        // With access on, home starts MainActivity and stays open.
        assertFalse(home.isFinishing());
    }

    @Test
    public void startWithoutNotificationAccessOpensPermissionScreen() {
        enableListener(false);
        home.onClickStart(null);
        idle();
        assertEquals(PermissionActivity.class.getName(), started(home));
        // Without access, home finishes after sending the user to the permission screen.
        assertTrue(home.isFinishing());
    }

    @Test
    public void shareWritesTheIconAndOffersTheStoreLink() throws Exception {
        home.onClickShare(null);
        idle();
        // The share handler writes the icon to the external cache as image.png; a non-empty file
        // shows it was written before the chooser started.
        File icon = new File(home.getExternalCacheDir(), "image.png");
        assertTrue(icon.length() > 0);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), send.getStringExtra(Intent.EXTRA_TEXT));
        // The shared stream must hold exactly as many bytes as the file on disk.
        assertEquals(icon.length(), sharedBytes(send, send.getParcelableExtra(Intent.EXTRA_STREAM)).length);
    }

    @Test
    public void rateAndMoreAppsOpenTheirLinksOrToast() {
        home.onClickRate(null);
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=" + app.getPackageName()),
                shadowOf(home).getNextStartedActivity().getData());
        home.onClickMoreapp(null);
        Intent more = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals(Uri.parse("http://127.0.0.1/more"), more.getData());

        // checkActivities(true) makes starting an activity with no matching handler throw, which
        // sends both handlers down their toast branch.
        shadowOf(app).checkActivities(true);
        home.onClickRate(null);
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
        // Resetting toasts ensures the next assertion sees the toast from the more-apps click and
        // not the one left by rate.
        ShadowToast.reset();
        home.onClickMoreapp(null);
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());

        // With no active network, the same more-apps click now gives the connection toast, so
        // connectivity is checked before the handler lookup.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        home.onClickMoreapp(null);
        assertEquals("No Internet Connection..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void policyMyCreationAndBackButtons() {
        home.onClickPolicy(null);
        assertEquals(PolicyActivity.class.getName(), started(home));
        home.onClickMyCreation(null);
        idle();
        assertNull(started(home));
        home.onBackPressed();
        // Back on home opens the exit screen instead of closing at once.
        assertEquals(FinishActivity.class.getName(), started(home));
    }

    @Test
    public void policyScreenShowsThePrivacyPage() {
        PolicyActivity policy = Robolectric.buildActivity(PolicyActivity.class).setup().get();
        WebView webView = policy.findViewById(R.id.wvPrivacyPolicy);
        assertEquals("http://127.0.0.1/privacy", shadowOf(webView).getLastLoadedUrl());

        // Returning false keeps web links inside the WebView, while a mailto link returns true and
        // is handed off as a started intent.
        assertFalse(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://127.0.0.1/terms"));
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "mailto:someone@127.0.0.1"));
        assertEquals(Uri.parse("mailto:someone@127.0.0.1"), shadowOf(policy).getNextStartedActivity().getData());

        shadowOf(webView).getWebViewClient().onReceivedError(webView, -2, "net::ERR_NAME_NOT_RESOLVED", "http://127.0.0.1/privacy");
        assertEquals("net::ERR_NAME_NOT_RESOLVED", ShadowToast.getTextOfLatestToast());
        policy.findViewById(R.id.iv_back).performClick();
        assertTrue(policy.isFinishing());
    }

    @Test
    public void exitScreenCancelsOrClosesTheTask() {
        FinishActivity cancel = Robolectric.buildActivity(FinishActivity.class).setup().get();
        cancel.findViewById(R.id.img_cancel).performClick();
        assertTrue(cancel.isFinishing());
        // Each button gets its own fresh activity because the first click already finishes the
        // screen.
        FinishActivity yes = Robolectric.buildActivity(FinishActivity.class).setup().get();
        yes.findViewById(R.id.img_yes).performClick();
        assertTrue(yes.isFinishing());
    }
}
