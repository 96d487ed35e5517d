/*
 * Drives the app's media-cleaning screens end to end under Robolectric. Each test seeds files on
 * the emulated external storage, often paired with MediaStore rows through media(). It then builds
 * a scanning screen, polls background work with waitFor, and follows each intent that screen
 * starts into the next one, building that activity from the intent started() captures. Expected
 * text comes from size(), which formats through the app's own formatter. Dialogs are answered
 * through confirm(), and rows are reached through row(), which forces a layout tall enough to bind
 * them. setUp grants all-files access and binds the cleaner service before any screen is built.
 */
package com.fennotix.rock.file.explorer.manager;

import static com.fennotix.rock.file.explorer.manager.TestStorage.file;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Process;
import android.os.UserHandle;
import android.os.storage.StorageManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.fennotix.rock.file.explorer.manager.bean.FileInfo;
import com.fennotix.rock.file.explorer.manager.junk.AppUninstallActivity;
import com.fennotix.rock.file.explorer.manager.junk.DeepCleanActivity;
import com.fennotix.rock.file.explorer.manager.junk.ImageSelectActivity;
import com.fennotix.rock.file.explorer.manager.junk.MyAudioActivity;
import com.fennotix.rock.file.explorer.manager.junk.MyImageActivity;
import com.fennotix.rock.file.explorer.manager.junk.MyVideoActivity;
import com.fennotix.rock.file.explorer.manager.large.AppFileSelectActivity;
import com.fennotix.rock.file.explorer.manager.large.AppImageVideoSelectActivity;
import com.fennotix.rock.file.explorer.manager.large.CleanerActivity;
import com.fennotix.rock.file.explorer.manager.large.LargeFilesScanningActivity;
import com.fennotix.rock.file.explorer.manager.large.LargeFilesSelectActivity;
import com.fennotix.rock.file.explorer.manager.large.WhatsAppScanningActivity;
import com.fennotix.rock.file.explorer.manager.large.YouTubeScanningActivity;
import com.fennotix.rock.file.explorer.manager.model.DataCleanManager;
import com.fennotix.rock.file.explorer.manager.ui.activities.CleanCompletedActivity;
import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.StorageVolumeBuilder;

/** Jobs 9-14: the media cleaners, on MediaStore rows and files of Robolectric's storage. */
@RunWith(RobolectricTestRunner.class)
public class MediaCleanerTest {
    /**
     * Content URIs of the three MediaStore tables that media() inserts rows into.
     */
    private static final Uri IMAGES = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    private static final Uri VIDEOS = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
    private static final Uri AUDIOS = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Granting all-files access up front lets each scanning screen read storage without
        // stopping at a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        // Every screen binds the one CleanerService, as on a device.
        TestStorage.bindCleanerService();
    }

    @Test
    public void youTubeCleanerSizesItsCacheAndMediaAndEmptiesTheCache() throws Exception {
        // The expected sums show which files the screen counts: cache 3000 bytes and media 5000 +
        // 400 = 5400, for a total of 8400. The 7000-byte file outside this app's data folder is
        // left out.
        File cache = file("Android/data/com.google.android.youtube/cache/c.bin", 3000);
        file("Android/data/com.google.android.youtube/files/v.mp4", 5000);
        file("Android/data/com.google.android.youtube/files/t.jpg", 400);
        file("WhatsApp/Media/w.jpg", 7000);
        Activity scan = Robolectric.buildActivity(YouTubeScanningActivity.class).setup().get();
        // Scanning runs off the main thread, so the test polls until the media total appears
        // before reading the other totals.
        waitFor(() -> text(scan, R.id.more_total).equals(size(5400)));
        assertEquals(size(3000), text(scan, R.id.cached_total));
        assertEquals(size(8400), text(scan, R.id.total_size));
        scan.findViewById(R.id.images_root).performClick();
        Activity grid = Robolectric.buildActivity(AppImageVideoSelectActivity.class,
                started(scan, AppImageVideoSelectActivity.class)).setup().get();
        RecyclerView images = grid.findViewById(R.id.recyclerView);
        // Only t.jpg is listed in the image grid, so the video file is not counted among the
        // images.
        waitFor(() -> images.getAdapter().getItemCount() == 1);
        // Opening the grid leaves the scan screen's media total unchanged.
        assertEquals(size(5400), text(scan, R.id.more_total));

        scan.findViewById(R.id.btn_clean).performClick();
        Intent cleaner = started(scan, CleanerActivity.class);
        // The cache folder is emptied while only the cleaner intent has been captured, before any
        // CleanerActivity is built, so the delete does not depend on that screen's creation.
        waitFor(() -> cache.getParentFile().list().length == 0);
        Activity cleaning = Robolectric.buildActivity(CleanerActivity.class, cleaner).setup().get();
        Activity done = Robolectric.buildActivity(CleanCompletedActivity.class,
                started(cleaning, CleanCompletedActivity.class)).setup().get();
        // Runs the completed screen's posted work before its text is read.
        idle();
        // The amount reported as cleaned is the 3000-byte cache alone, not the media.
        assertTrue(Screens.dump(done.getWindow().getDecorView())
                .contains(app.getString(R.string.text_junk_cleaned_up, size(3000))));
    }

    @Test
    public void whatsAppCleanerSizesMediaByTypeDeletesSelectedImagesOpensFilesAndEmptiesTheCache() throws Exception {
        // Expected sizes: images 2000 + 3000 = 5000, cache 1000, documents 600. The media total
        // adds the 4000-byte video for 5000 + 4000 + 600 = 9600.
        File cache = file("Android/data/com.whatsapp/cache/c.bin", 1000);
        File image1 = file("WhatsApp/Media/WhatsApp Images/i.jpg", 2000);
        File image2 = file("WhatsApp/Media/WhatsApp Images/j.png", 3000);
        file("WhatsApp/Media/WhatsApp Video/v.mp4", 4000);
        file("WhatsApp/Media/WhatsApp Documents/d.pdf", 600);
        Activity scan = Robolectric.buildActivity(WhatsAppScanningActivity.class).setup().get();
        waitFor(() -> text(scan, R.id.images_size).equals(size(5000)));
        assertEquals(size(1000), text(scan, R.id.cached_total));
        assertEquals(size(9600), text(scan, R.id.more_total));
        assertEquals(size(600), text(scan, R.id.files_size));

        scan.findViewById(R.id.images_root).performClick();
        Activity grid = Robolectric.buildActivity(AppImageVideoSelectActivity.class,
                started(scan, AppImageVideoSelectActivity.class)).setup().get();
        RecyclerView images = grid.findViewById(R.id.recyclerView);
        waitFor(() -> images.getAdapter().getItemCount() == 2);
        // Select-all then delete opens a confirmation dialog, and the two images go only after
        // confirm().
        grid.findViewById(R.id.select_all).performClick();
        grid.findViewById(R.id.btn_delete).performClick();
        confirm();
        waitFor(() -> !image1.exists() && !image2.exists());

        scan.findViewById(R.id.files_root).performClick();
        Activity files = Robolectric.buildActivity(AppFileSelectActivity.class,
                started(scan, AppFileSelectActivity.class)).setup().get();
        RecyclerView list = files.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Tapping the document row asks for confirmation first. The intent that opens the file
        // carries a content URI rather than a file path.
        row(list, 0).findViewById(R.id.root).performClick();
        confirm();
        Intent open = shadowOf(files).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("content", open.getData().getScheme());

        scan.findViewById(R.id.btn_clean).performClick();
        assertNotNull(started(scan, CleanerActivity.class));
        // The clean button starts CleanerActivity, and the cache file is gone without that screen
        // being built.
        waitFor(() -> !cache.exists());
    }

    @Test
    public void largeFilesAreListedFilteredSortedAndDeleted() throws Exception {
        // The list keeps the 20,000,000- and 30,000,000-byte files and drops the 10,239,999-byte
        // one, so its size cutoff lies above that value.
        File video = media(VIDEOS, "Movies/", "b.mp4", 20_000_000);
        File audio = media(AUDIOS, "Music/", "a.mp3", 30_000_000);
        media(VIDEOS, "Movies/", "small.mp4", 10_239_999);
        // The scanning screen is built only to capture the select screen it starts.
        LargeFilesSelectActivity list = Robolectric.buildActivity(LargeFilesSelectActivity.class,
                started(Robolectric.buildActivity(LargeFilesScanningActivity.class).setup().get(),
                        LargeFilesSelectActivity.class)).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        // Before any menu choice, the larger audio file is listed first.
        assertEquals("a.mp3", name(rows, 0));
        // The menu's select1 entry keeps a.mp3 above b.mp4.
        list.findViewById(R.id.menu).performClick();
        list.findViewById(R.id.select1).performClick();
        assertEquals("a.mp3", name(rows, 0));
        assertEquals("b.mp4", name(rows, 1));

        // The select4 filter leaves a single row. The delete below removes the video and keeps the
        // audio, so that row is b.mp4.
        list.findViewById(R.id.iv_select).performClick();
        list.findViewById(R.id.select4).performClick();
        assertEquals(1, rows.getAdapter().getItemCount());
        row(rows, 0).findViewById(R.id.btn_file_select).performClick();
        list.findViewById(R.id.btn_delete).performClick();
        confirm();
        assertNotNull(started(list, CleanerActivity.class));
        waitFor(() -> !video.exists());
        assertTrue(audio.exists());
    }

    @Test
    public void largeFilesWithNoneBigEnoughShowsTheEmptyPage() throws Exception {
        // A 1000-byte file is under the cutoff, so the empty page and its no-large-file message
        // show.
        media(VIDEOS, "Movies/", "small.mp4", 1000);
        LargeFilesSelectActivity list = Robolectric.buildActivity(LargeFilesSelectActivity.class,
                started(Robolectric.buildActivity(LargeFilesScanningActivity.class).setup().get(),
                        LargeFilesSelectActivity.class)).setup().get();
        waitFor(() -> list.findViewById(R.id.empty_root).getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.text_no_large_file), text(list, R.id.empty_tv));

        // A list the service reports from its own thread reaches the shown rows on the main thread only.
        Thread reload = new Thread(() -> list.onAllFileStatus(List.of(new FileInfo())));
        reload.start();
        // The main looper is not idled between the join and the count, so an update posted to it
        // has not run and the count is still 0.
        reload.join();
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void deepCleanShowsStorageAndMediaSizesAndOpensEachRow() throws Exception {
        StorageManager storage = app.getSystemService(StorageManager.class);
        // A mounted primary volume at the emulated external storage directory gives the screen a
        // volume to read its used-space figures from.
        shadowOf(storage).addStorageVolume(new StorageVolumeBuilder("primary", Environment.getExternalStorageDirectory(),
                "Internal", UserHandle.of(0), Environment.MEDIA_MOUNTED).setFsUuid(null).build());
        // Robolectric's media provider answers every media table with all its rows, so one is enough.
        media(AUDIOS, "Music/", "s.mp3", 3500);
        Activity deep = Robolectric.buildActivity(DeepCleanActivity.class).setup().get();
        RecyclerView rows = deep.findViewById(R.id.recycler_deep_clean);
        // The audio file's 3500 bytes show at row 6; the same row is read as the audio entry in
        // the later tests.
        waitFor(() -> typeSize(rows, 6).equals(size(3500)));
        assertEquals("50%", text(deep, R.id.used_percent_text));
        assertEquals(50, ((ProgressBar) deep.findViewById(R.id.used_percent_bar)).getProgress());

        // Rows at positions 2, 4 and 6, picked by 2 + 2 * i, open the image, video and audio
        // screens in that order.
        Class<?>[] screens = {MyImageActivity.class, MyVideoActivity.class, MyAudioActivity.class};
        for (int i = 0; i < 3; i++) {
            openRow(rows, 2 + 2 * i);
            assertEquals(screens[i].getName(), shadowOf(deep).getNextStartedActivity().getComponent().getClassName());
        }
        // With usage access denied, row 0 opens a dialog with a continue button. Once access is
        // allowed, the same row starts AppUninstallActivity instead.
        usageAccess(AppOpsManager.MODE_IGNORED);
        openRow(rows, 0);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btn_continue));
        usageAccess(AppOpsManager.MODE_ALLOWED);
        openRow(rows, 0);
        assertNotNull(started(deep, AppUninstallActivity.class));
    }

    @Test
    public void imagesAreGroupedByFolderAndTheSelectedGroupDeleted() throws Exception {
        // Folders and sums: DCIM/Camera 1000 + 2000 = 3000, Pictures/Screenshots 4000, Pictures
        // 8000, for 15000 in the deep clean image row. The groups keep this order, and Pictures/
        // is grouped apart from its Screenshots subfolder.
        File camera1 = media(IMAGES, "DCIM/Camera/", "c1.jpg", 1000);
        File camera2 = media(IMAGES, "DCIM/Camera/", "c2.jpg", 2000);
        File shot = media(IMAGES, "Pictures/Screenshots/", "s.png", 4000);
        media(IMAGES, "Pictures/", "o.jpg", 8000);
        Activity deep = Robolectric.buildActivity(DeepCleanActivity.class).setup().get();
        RecyclerView deepRows = deep.findViewById(R.id.recycler_deep_clean);
        waitFor(() -> typeSize(deepRows, 2).equals(size(15000)));
        openRow(deepRows, 2);
        Activity folders = Robolectric.buildActivity(MyImageActivity.class, started(deep, MyImageActivity.class)).setup().get();
        RecyclerView groups = folders.findViewById(R.id.recyclerView);
        waitFor(() -> typeSize(groups, 0).equals(size(3000)));
        assertEquals(size(4000), typeSize(groups, 1));
        assertEquals(size(8000), typeSize(groups, 2));

        // The first group is the camera folder with its two images. Deleting all of them leaves
        // the screenshot in place.
        row(groups, 0).performClick();
        Activity select = Robolectric.buildActivity(ImageSelectActivity.class,
                started(folders, ImageSelectActivity.class)).setup().get();
        RecyclerView grid = select.findViewById(R.id.recyclerView);
        waitFor(() -> grid.getAdapter().getItemCount() == 2);
        select.findViewById(R.id.select_all).performClick();
        select.findViewById(R.id.btn_delete).performClick();
        confirm();
        waitFor(() -> !camera1.exists() && !camera2.exists());
        assertTrue(shot.exists());
    }

    /** A device's media scanner: reports each path scanned, which Robolectric's never does. */
    @Implements(MediaScannerConnection.class)
    public static class MediaScanner {
        /**
         * Calls back synchronously with a null URI for each path, so code waiting for scan
         * completion goes on within the test.
         */
        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                                       MediaScannerConnection.OnScanCompletedListener callback) {
            for (String path : paths) callback.onScanCompleted(path, null);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // video thumbnails: a file that is no video decodes to none
    @Config(shadows = MediaScanner.class)
    public void videosAndAudioAreListedDeletedAndOpened() throws Exception {
        File video = media(VIDEOS, "Movies/", "v.mp4", 1000);
        File song = media(AUDIOS, "Music/", "s.mp3", 3000);
        Activity deep = Robolectric.buildActivity(DeepCleanActivity.class).setup().get();
        RecyclerView deepRows = deep.findViewById(R.id.recycler_deep_clean);
        // Waits until both the video row (4) and the audio row (6) show text other than the
        // literal "0B".
        waitFor(() -> !typeSize(deepRows, 4).equals("0B") && !typeSize(deepRows, 6).equals("0B"));

        openRow(deepRows, 4);
        Activity videos = Robolectric.buildActivity(MyVideoActivity.class, started(deep, MyVideoActivity.class)).setup().get();
        RecyclerView videoRows = videos.findViewById(R.id.recycler);
        // Rows are found by name because the provider answers each media table with every row, so
        // this list may also hold the audio file.
        waitFor(() -> rowNamed(videoRows, "v.mp4") != null);
        rowNamed(videoRows, "v.mp4").findViewById(R.id.btn_file_select).performClick();
        videos.findViewById(R.id.btn_delete).performClick();
        confirm();
        waitFor(() -> !video.exists());
        // Deleting the video leaves the audio file in place.
        assertTrue(song.exists());

        openRow(deepRows, 6);
        Activity audios = Robolectric.buildActivity(MyAudioActivity.class, started(deep, MyAudioActivity.class)).setup().get();
        RecyclerView audioRows = audios.findViewById(R.id.recycler);
        waitFor(() -> rowNamed(audioRows, "s.mp3") != null);
        // Tapping the row asks for confirmation, then starts an ACTION_VIEW intent.
        rowNamed(audioRows, "s.mp3").findViewById(R.id.root).performClick();
        confirm();
        assertEquals(Intent.ACTION_VIEW, shadowOf(audios).getNextStartedActivity().getAction());
        rowNamed(audioRows, "s.mp3").findViewById(R.id.btn_file_select).performClick();
        audios.findViewById(R.id.btn_delete).performClick();
        confirm();
        waitFor(() -> !song.exists());
        waitFor(() -> audioRows.getAdapter().getItemCount() == 0);   // the last file's row goes too
    }

    private void usageAccess(int mode) {
        // Sets the usage-stats app op for this app's uid and package, which decides what deep
        // clean row 0 does when opened.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), app.getPackageName(), mode);
    }

    /** A MediaStore row (its path chosen by the provider) with a file of that size behind it. */
    private static File media(Uri table, String dir, String name, long size) throws Exception {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, dir);
        values.put(MediaStore.MediaColumns.SIZE, size);
        // Filled by a device's media scanner; the list readers take them as non-null.
        values.put(MediaStore.Video.VideoColumns.RESOLUTION, "1280x720");
        values.put(MediaStore.Audio.AudioColumns.ALBUM, "album");
        values.put(MediaStore.Audio.AudioColumns.ARTIST, "artist");
        Context ctx = RuntimeEnvironment.getApplication();
        // The provider picks the file path from RELATIVE_PATH and DISPLAY_NAME, so it is read back
        // from the DATA column of the inserted row.
        Uri uri = ctx.getContentResolver().insert(table, values);
        try (Cursor c = ctx.getContentResolver().query(uri, null, null, null, null)) {
            // The query is on the URI just inserted, so moveToFirst lands on that row.
            c.moveToFirst();
            File path = new File(c.getString(c.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)));
            // Relativizing against the external storage directory gives the relative path
            // TestStorage.file takes, and a file of the row's size is created there.
            return file(Environment.getExternalStorageDirectory().toPath().relativize(path.toPath()).toString(), size);
        }
    }

    private static String size(long bytes) {
        // Uses the app's own formatter, so expected strings match the screens' units and rounding.
        return DataCleanManager.Companion.getFormatSize(bytes);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Row i, laid out tall enough that every row is bound. */
    private static View row(RecyclerView rows, int i) {
        // Width is exactly 1000 and the height spec 0 is UNSPECIFIED. Laying out 6000 tall gives
        // room to bind every row of these short lists; findViewByPosition returns null for a
        // position with no bound view.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), 0);
        rows.layout(0, 0, 1000, 6000);
        return rows.getLayoutManager().findViewByPosition(i);
    }

    private static String name(RecyclerView rows, int i) {
        return ((TextView) row(rows, i).findViewById(R.id.file_name)).getText().toString();
    }

    private static View rowNamed(RecyclerView rows, String name) {
        // Forces the layout only; the search covers the laid-out children. It returns null when
        // none matches, so callers poll it with waitFor.
        row(rows, 0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView t = rows.getChildAt(i).findViewById(R.id.file_name);
            if (t.getText().toString().equals(name)) return rows.getChildAt(i);
        }
        return null;
    }

    private static String typeSize(RecyclerView rows, int i) {
        View row = row(rows, i);
        // Returns "" while the row is unbound, so a waitFor on its text keeps polling instead of
        // throwing.
        return row == null ? "" : ((TextView) row.findViewById(R.id.text_view_type_size)).getText().toString();
    }

    private static void openRow(RecyclerView rows, int i) {
        row(rows, i).findViewById(R.id.deep_clean_type_container).performClick();
        // Runs the main looper so the intent the row click starts is queued before the caller
        // reads it.
        idle();
    }

    private static void confirm() {
        // Needs a dialog already open. The idle lets the work the confirm click posts run.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        idle();
    }

    /** Waits for a screen started by a, skipping any others started before it. */
    private static Intent started(Activity a, Class<?> screen) throws InterruptedException {
        // The one-element array lets the lambda record the match. Each pass pops started intents
        // until the first match; intents popped before it are dropped, the rest stay queued.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            for (Intent i; found[0] == null && (i = shadowOf(a).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static void idle() {
        // Runs main-looper tasks due within the next 100 ms of looper time.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    /** Background threads need real time: polls with short sleeps and main-looper idles, up to 20 s. */
    private static void waitFor(BooleanSupplier condition) {
        // Fails the test with "timed out" if the condition is still false after 20,000 ms.
        if (!TestStorage.waitUntil(20_000, condition::getAsBoolean)) fail("timed out");
    }
}
