/*
 * Tests a teacher's lesson screen, reached from the sub-school row on the profile tab.
 * teacherProfile signs in and waits for that row, and openLessons taps it and waits for a class
 * name. The row helpers find views by their text. takePhoto plays both the date picker and the
 * camera app: it grants the camera permission, picks the date, writes a large JPEG at the file the
 * capture intent's output URI names, and returns RESULT_OK. The activity then uploads the photo,
 * and the test reads what SERVER received, filtered by date. Most steps idle the main looper so
 * dialogs and results are delivered before the next lookup.
 */
package uk.co.welsarex.view.ui.subschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.stream.Collectors;

import stubserver.StubServer;
import uk.co.welsarex.AppTest;
import uk.co.welsarex.R;
import uk.co.welsarex.utilities.SharedPreferencesUtils;
import uk.co.welsarex.view.ui.main.MainActivity;

/** A teacher's lessons from the profile tab: classes, photo upload, photo list and full-screen photo. */
public class LessonActivityTest extends AppTest {
    /**
     * This name is also the row text tapped to open the lesson screen.
     */
    private static final String SUBSCHOOL = "Green Valley Juniors";

    @Test
    public void theLessonScreenListsTheTeachersClassesFromTheServer() {
        List<String> shown = texts(openLessons(teacherProfile()));
        // The shown texts are the failure message, so a failure prints what was on screen.
        assertTrue(shown.toString(), shown.containsAll(List.of(SUBSCHOOL, "English", "Year 3 Blue", "Maths", "Year 4 Red")));
    }

    @Test
    public void aPhotoTakenForAClassAndDateIsResizedAndUploaded() throws Exception {
        LessonActivity lessons = openLessons(teacherProfile());
        File shot = takePhoto(lessons, "English", 2024, 10, 1);
        // The success toast marks the end of the upload. Only then is the server's photo list
        // read.
        waitFor(() -> lessons.getString(R.string.photo_upload_success).equals(ShadowToast.getTextOfLatestToast()), 20000);

        List<StubServer.Photo> photos = photosOf("2024-10-01");
        assertEquals(1, photos.size());
        // A photo taken from the English row reaches the server with class id 601 and lesson id
        // 701.
        assertEquals("601", photos.get(0).classId());
        assertEquals("701", photos.get(0).lessonId());
        byte[] sent = photos.get(0).bytes();
        // The written file is over 120 KiB and the upload is under it. The width stays at 1600,
        // the width takePhoto wrote, so the file shrinks with no loss of width.
        assertTrue(shot.length() > 120 * 1024 && sent.length < 120 * 1024);
        assertEquals(1600, BitmapFactory.decodeByteArray(sent, 0, sent.length).getWidth());
    }

    @Test
    public void thePhotoListShowsTheServersPhotosAndOpensOneFullScreen() throws Exception {
        LessonActivity lessons = openLessons(teacherProfile());
        takePhoto(lessons, "Maths", 2024, 10, 7);
        // Waiting for the upload before opening the list makes sure the server holds a photo for
        // that date.
        waitFor(() -> photosOf("2024-10-07").size() == 1, 20000);

        clickRowIcon(lessons, "Maths", R.id.lesson_list_photos);
        pickDate(2024, 10, 7);
        waitFor(() -> shadowOf(lessons).peekNextStartedActivity() != null, 20000);
        TeacherPhotoListActivity list = next(lessons, TeacherPhotoListActivity.class);
        RecyclerView grid = list.findViewById(R.id.photo_recycler);
        waitFor(() -> grid.getChildCount() == 1, 20000);
        // The list's only texts are the class and the date, so one photo is shown for Year 4 Red,
        // the class under the Maths row.
        assertEquals(List.of("Year 4 Red", "2024-10-07"), texts(list));

        grid.getChildAt(0).findViewById(R.id.image).performClick();
        TeacherPhotoFullscreenActivity full = next(list, TeacherPhotoFullscreenActivity.class);
        ImageView image = full.findViewById(R.id.image);
        waitFor(() -> image.getDrawable() != null, 20000);
        assertEquals(List.of("Year 4 Red", "2024-10-07"), texts(full));
        // The full-screen image's transition name equals the server photo's name, which ties the
        // view to that photo.
        assertEquals(photosOf("2024-10-07").get(0).name(), image.getTransitionName());

        clickRowIcon(lessons, "Maths", R.id.lesson_list_photos);
        // Nothing was uploaded for this date, so the no-photos toast is shown and no activity
        // starts.
        pickDate(2024, 10, 8);
        waitFor(() -> lessons.getString(R.string.no_photos_for_this_date).equals(ShadowToast.getTextOfLatestToast()), 20000);
        assertNull(shadowOf(lessons).peekNextStartedActivity());
    }

    @Test
    public void withAnExpiredTokenTheClassesCallSignsInAgainAndIsSentAgain() {
        MainActivity main = teacherProfile();
        String token = SharedPreferencesUtils.getSessionToken(main);
        // Sessions expire before the lesson screen opens, so the classes request meets an expired
        // token. The classes still appear and a new token is stored, which shows the app signed in
        // again and sent the request again.
        SERVER.expireSessions();
        LessonActivity lessons = openLessons(main);
        assertTrue(texts(lessons).contains("Maths"));
        assertNotEquals(token, SharedPreferencesUtils.getSessionToken(main));
    }

    @Test
    public void theCameraNeedsThePermissionAndACancelledShotUploadsNothing() {
        LessonActivity lessons = openLessons(teacherProfile());
        clickRowIcon(lessons, "English", R.id.lesson_upload_photo);
        pickDate(2024, 11, 1);
        ShadowActivity.PermissionsRequest request = shadowOf(lessons).getLastRequestedPermission();
        // The recorded permission request is answered with a denial by calling the activity's
        // callback directly.
        lessons.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(latestDialogTexts().contains(lessons.getString(R.string.camera_error)));
        // After the denial, the next started activity must not be the image capture intent.
        assertNotEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(lessons).getNextStartedActivity().getAction());

        // With the permission granted, the second try starts the camera, whose result then comes
        // back canceled with no data.
        shadowOf(lessons.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        clickRowIcon(lessons, "English", R.id.lesson_upload_photo);
        pickDate(2024, 11, 1);
        shadowOf(lessons).receiveResult(shadowOf(lessons).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        // A canceled shot must send no photo for that date to the server.
        assertTrue(photosOf("2024-11-01").isEmpty());
    }

    @Test
    public void withoutInternetTheLessonScreenSaysSo() {
        MainActivity main = teacherProfile();
        // A null active network makes the app see no connection before the sub-school row is
        // tapped.
        shadowOf(main.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        clickRowReading(main.findViewById(R.id.subschool_recyclerview), SUBSCHOOL);
        LessonActivity lessons = next(main, LessonActivity.class);
        waitFor(() -> latestDialogTexts().contains(main.getString(R.string.no_internet_connection)), 20000);
        // Once the no-internet dialog shows, the progress frame is no longer visible.
        assertFalse(shown(lessons, R.id.progress_frame));
    }

    /** Signs the teacher in and opens the profile tab with its sub-school row. */
    private static MainActivity teacherProfile() {
        MainActivity main = signIn("teacher", "teacher123");
        main.findViewById(R.id.navigation_profile).performClick();
        waitFor(() -> texts(main).contains(SUBSCHOOL), 20000);
        return main;
    }

    /** Taps the sub-school row and waits for its classes. */
    private static LessonActivity openLessons(MainActivity main) {
        clickRowReading(main.findViewById(R.id.subschool_recyclerview), SUBSCHOOL);
        LessonActivity lessons = next(main, LessonActivity.class);
        waitFor(() -> texts(lessons).contains("Year 3 Blue"), 20000);
        return lessons;
    }

    /** Taps the lesson's camera icon, picks the date, and plays the camera app: writes a large photo where the FileProvider URI points. */
    private static File takePhoto(LessonActivity lessons, String lesson, int year, int month, int day) throws Exception {
        // The permission is granted first, so the icon click leads straight to the camera intent
        // and not to a permission request.
        shadowOf(lessons.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        clickRowIcon(lessons, lesson, R.id.lesson_upload_photo);
        pickDate(year, month, day);
        Intent camera = shadowOf(lessons).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri uri = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output URI's path starts with /downloads/. Removing that prefix leaves the file
        // name, which is created in the app's external downloads folder.
        File file = new File(lessons.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), uri.getPath().replaceFirst("^/downloads/", ""));
        // The image is 1600 by 1200, and every fourth pixel in each direction is set from a Random
        // seeded with 1. The noise makes the quality-100 JPEG large enough for the 120 KiB check,
        // and the fixed seed writes the same image on every run.
        Bitmap bitmap = Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888);
        Random random = new Random(1);
        for (int y = 0; y < 1200; y += 4) for (int x = 0; x < 1600; x += 4) bitmap.setPixel(x, y, random.nextInt());
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        // The camera result comes back as success with an empty intent, because the photo is
        // already at EXTRA_OUTPUT.
        shadowOf(lessons).receiveResult(camera, Activity.RESULT_OK, new Intent());
        return file;
    }

    private static List<StubServer.Photo> photosOf(String date) {
        // Keeps the photos whose date string equals the given yyyy-MM-dd value.
        return SERVER.photos().stream().filter(photo -> photo.date().equals(date)).collect(Collectors.toList());
    }

    private static void pickDate(int year, int month, int day) {
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so callers pass 1 to 12. For example, 10 is set as 9,
        // which is October.
        dialog.updateDate(year, month - 1, day);
        // Clicking the positive button confirms the date, and idling runs the work that the click
        // posts.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> latestDialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails at once if no dialog has been shown yet.
        assertNotNull(dialog);
        List<TextView> views = new ArrayList<>();
        // find collects every TextView under the dialog's decor view.
        find(dialog.getWindow().getDecorView(), TextView.class, views);
        return views.stream().map(view -> view.getText().toString()).collect(Collectors.toList());
    }

    /** Clicks the icon of the lesson row that shows the lesson name. */
    private static void clickRowIcon(LessonActivity lessons, String lesson, int icon) {
        RecyclerView rows = lessons.findViewById(R.id.lesson_recycler);
        for (int i = 0; i < rows.getChildCount(); i++) {
            List<TextView> views = new ArrayList<>();
            find(rows.getChildAt(i), TextView.class, views);
            // A row matches when any of its texts equals the lesson name. Only rows laid out as
            // children are searched.
            if (views.stream().anyMatch(view -> lesson.contentEquals(view.getText()))) {
                rows.getChildAt(i).findViewById(icon).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no lesson row " + lesson);
    }

    /** Clicks the nearest clickable view around the text, under root. */
    private static void clickRowReading(View root, String text) {
        List<TextView> views = new ArrayList<>();
        find(root, TextView.class, views);
        for (TextView view : views) {
            if (text.contentEquals(view.getText())) {
                View target = view;
                while (!target.hasOnClickListeners()) target = (View) target.getParent();
                target.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no view reads " + text);
    }
}
