/*
 * Exercises the screens reached from settings and the push-message service, each built by
 * Robolectric against fresh preferences, fetched remote config and cleared FileProvider roots.
 * When a screen's onCreate throws Resources.NotFoundException, the controller's partly created
 * activity is still used. Work that would sit behind an unbuildable dialog or row is driven by
 * constructing the listener, task or handler classes directly with the ids the test passes. Checks
 * read the started intents, the app's notifications and the files written to external Pictures.
 */
package app.jt.passportphotomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import java.io.File;
import java.util.ArrayList;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;

import app.jt.inapppurchase.ManageSubscriptionActivity;
import app.jt.passportphotomaker.activities.FAQActivity;
import app.jt.passportphotomaker.activities.FeedbackActivity;
import app.jt.passportphotomaker.activities.NewSettingActivity;
import app.jt.passportphotomaker.activities.PhotoGuideActivity;
import app.jt.passportphotomaker.activities.SplashActivity;
import app.jt.passportphotomaker.notification.MyFirebaseMessagingService;
import unnamed.AdHelper2;
import unnamed.DismissHandler;
import unnamed.ImageTask;
import unnamed.ImageHolder;
import unnamed.ItemClickListener;
import unnamed.NotificationHelper;
import unnamed.PrefsManager;

/** Settings' screens: FAQ, feedback, photo guide, manage subscription, and the push notifications. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshPreferences() {
        PrefsManager.instance = new PrefsManager(app);
        // The home screen the settings are reached from has read the remote config already.
        AdHelper2.initRemoteConfig();
    }

    @Before
    public void freshFileProviderRoots() throws Exception {
        // The feedback tests turn files into content Uris through FileProvider; without clearing,
        // its static cache would still point at an earlier test's directories.
        FileProviderRoots.forget();
    }

    @Test
    public void faqBackButtonAndSystemBackCloseTheScreen() {
        FAQActivity faq = Robolectric.buildActivity(FAQActivity.class).setup().get();
        faq.binding.backButton.performClick();
        assertTrue(faq.isFinishing());
        // A second FAQ activity is built for the system-back check because the first is already
        // finishing.
        FAQActivity again = Robolectric.buildActivity(FAQActivity.class).setup().get();
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }

    @Test
    public void newSettingScreenIsMeasuredAndDrawn() {
        // onCreate stops at the version label, a hidden string (NewSettingActivity.java:244), after the rows are wired.
        ActivityController<NewSettingActivity> controller = Robolectric.buildActivity(NewSettingActivity.class);
        // create() is expected to throw, yet the inflated content stays in the window, so the
        // decor view can still be measured and drawn.
        assertThrows(Resources.NotFoundException.class, controller::create);
        View screen = controller.get().getWindow().getDecorView();
        // Exact 1080×1920 specs force a full measure and layout; a non-zero height on the
        // auto-remove switch proves the settings rows were inflated and sized.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        screen.draw(new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)));
        assertTrue(controller.get().binding.switchAutoRemoveBg.getMeasuredHeight() > 0);
    }

    @Test
    public void feedbackMessageImagesRemoveAndSubmit() {
        // Not made visible: laying out the image row reaches the adapter's hidden row views (MultiTypeListAdapter:140).
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).create().start().resume().get();
        // Submit starts disabled and turns on once the message has text; the padding around this
        // text is trimmed in the mail body checked later.
        assertFalse(feedback.binding.submitButton.isEnabled());
        feedback.binding.messageInput.setText("  The crop is too tight  ");
        assertTrue(feedback.binding.submitButton.isEnabled());

        feedback.binding.addImageButton.performClick();
        Intent chooser = shadowOf(feedback).getNextStartedActivityForResult().intent;
        // The add button starts a chooser for result, and the wrapped ACTION_GET_CONTENT intent is
        // read back through EXTRA_INTENT.
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        Uri first = Uri.parse("content://media/1");
        Uri second = Uri.parse("content://media/2");
        shadowOf(feedback).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(first));
        shadowOf(feedback).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(second));
        // Two picked Uris give an adapter count of 4, so the adapter holds rows besides the images
        // while selectedImages holds the two Uris.
        assertEquals(4, feedback.imageAdapter.getItemCount());

        ImageHolder row = new ImageHolder(new ImageView(feedback));
        row.removeButton = new ImageView(feedback);
        // The listener is built by hand with the arguments 2 and 1 and a holder whose remove
        // button is a bare ImageView, because the real rows are never laid out. Clicking it drops
        // the first Uri and keeps the second.
        new ItemClickListener(feedback.imageAdapter, 2, 1, row).onClick(row.removeButton);
        assertEquals(1, feedback.selectedImages.size());
        assertEquals(second, feedback.selectedImages.get(0));

        // Submit starts a chooser around an ACTION_SEND_MULTIPLE mail. Its text begins with the
        // trimmed message and a blank line, its stream list holds the one remaining image, and the
        // screen then finishes.
        feedback.binding.submitButton.performClick();
        Intent send = shadowOf(app).getNextStartedActivity();
        Intent mail = send.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith("The crop is too tight\n\n"));
        assertEquals(1, mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void feedbackCameraPictureIsSavedAndAttached() throws Exception {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).create().start().resume().get();
        // openCamera is static and takes the activity. It starts ACTION_IMAGE_CAPTURE for result
        // with an EXTRA_OUTPUT Uri under the app's FileProvider authority.
        FeedbackActivity.openCamera(feedback);
        Intent capture = shadowOf(feedback).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        assertEquals("app.jt.passportphotomaker.provider", ((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getAuthority());

        // The camera result's progress dialog is a hidden layout (FeedbackActivity:460); its task runs here directly.
        Dialog progress = new Dialog(feedback);
        // The task gets a plain Dialog and runs on a 40×30 bitmap. get() waits for its background
        // part and idle() runs its main-thread finish; only then are one image attached and submit
        // enabled.
        feedback.imageTask = new ImageTask(feedback, progress, feedback);
        feedback.imageTask.execute(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
        feedback.imageTask.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, feedback.selectedImages.size());
        assertTrue(feedback.binding.submitButton.isEnabled());
        // The attached Uri's last segment is the saved file's name in external Pictures, and that
        // file must be non-empty.
        String saved = ((Uri) feedback.selectedImages.get(0)).getLastPathSegment();
        assertTrue(new File(feedback.getExternalFilesDir(Environment.DIRECTORY_PICTURES), saved).length() > 0);

        ImageTask stopped = new ImageTask(feedback, progress, feedback);
        feedback.imageTask = stopped;
        // The task is stored in feedback.imageTask first, because DismissHandler with id 2 cancels
        // whatever task that field holds when the progress dialog is dismissed.
        new DismissHandler(feedback, 2).onDismiss(progress);
        assertTrue(stopped.isCancelled());
    }

    @Test
    public void feedbackFromShareAttachesTheSavedPhoto() throws Exception {
        File photo = new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "passport.jpg");
        photo.getParentFile().mkdirs();
        // An empty file is created. The screen attaches it from its imagePath extra as a content
        // Uri, which also enables submit with no message typed.
        new java.io.FileOutputStream(photo).close();
        Intent fromShare = new Intent(app, FeedbackActivity.class).putExtra("imagePath", photo.getAbsolutePath());
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, fromShare).create().start().resume().get();
        assertEquals("content", ((Uri) feedback.selectedImages.get(0)).getScheme());
        assertTrue(feedback.binding.submitButton.isEnabled());
    }

    @Test
    public void photoGuideBackClosesTheScreen() {
        PhotoGuideActivity guide = Robolectric.buildActivity(PhotoGuideActivity.class).setup().get();
        // The guide's imageView acts as its back control.
        guide.binding.imageView.performClick();
        assertTrue(guide.isFinishing());
    }

    @Test
    public void manageSubscriptionOpensTheStorePageAndGoesBack() {
        ManageSubscriptionActivity manage = Robolectric.buildActivity(ManageSubscriptionActivity.class).setup().get();
        // Both the cancel and modify rows open the Play subscriptions page for this package with
        // ACTION_VIEW, and backButton finishes the screen.
        String page = "https://play.google.com/store/account/subscriptions?package=" + app.getPackageName();
        manage.cancelMembershipLayout.performClick();
        Intent cancel = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, cancel.getAction());
        assertEquals(page, cancel.getDataString());
        manage.modifySubscriptionLayout.performClick();
        assertEquals(page, shadowOf(app).getNextStartedActivity().getDataString());
        manage.backButton.performClick();
        assertTrue(manage.isFinishing());
    }

    @Test
    public void dataMessageShowsANotificationThatOpensTheLauncherAndANewTokenJoinsGeneral() throws Exception {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        Bundle data = new Bundle();
        data.putString("from", "/topics/general");
        data.putString("title", "New sizes");
        data.putString("body", "Visa sizes for 10 more countries");
        data.putString("type", "update");
        data.putString("screen", "sizes");
        // The RemoteMessage is built straight from a Bundle, whose title, body, type and screen
        // keys the service turns into the notification on the general channel.
        service.onMessageReceived(new RemoteMessage(data));

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("general", shown.getChannelId());
        assertEquals("New sizes", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Visa sizes for 10 more countries", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Firing the content intent opens SplashActivity, carrying the type and screen as
        // notification_type and target_screen, and url as an empty string because the message gave
        // none.
        shown.contentIntent.send();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("update", opened.getStringExtra("notification_type"));
        assertEquals("sizes", opened.getStringExtra("target_screen"));
        assertEquals("", opened.getStringExtra("url"));

        // With an image key the service takes its image branch on NotificationHelper.executor; the
        // test waits on an empty task there before counting, and an unreadable image must still
        // yield a second notification.
        data.putString("image", "no-such-image");
        service.onMessageReceived(new RemoteMessage(data));
        NotificationHelper.executor.submit(() -> { }).get();
        assertEquals("an image that can't be read still gives the notification", 2, shadowOf(manager).getAllNotifications().size());

        service.onNewToken("token-1");
        // After a new token, the last topic requested from FirebaseMessaging must be general.
        ArrayList<String> topics = new ArrayList<>(FirebaseMessaging.getInstance().requestedTopics);
        assertEquals("general", topics.get(topics.size() - 1));
    }
}
