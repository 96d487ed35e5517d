/*
 * Drives MainActivity's Files tab under Robolectric. Each test puts files in external storage or
 * the media store, then asks for a listing from the quick row, a folder path, a category key or
 * the search box. It then polls the tab's list until the names match. `files` fetches the second
 * fragment's view on every read, and `names()` reads the list by scrolling each row into binding,
 * so assertions see what is actually laid out.
 */
package com.fennotix.rock.file.explorer.manager

import android.content.Intent
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fennotix.rock.file.explorer.manager.ui.activities.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** Job 6: the Files tab lists what the quick row, a folder or the search asks for, and opens a file. */
@RunWith(RobolectricTestRunner::class)
class FilesTabTest {
    private val storage = Environment.getExternalStorageDirectory()
    private val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    /**
     * Index 1 is the Files tab in the fragment manager's order. It is a getter rather than a
     * stored value, so each read queries the fragment again.
     */
    private val files get() = main.supportFragmentManager.fragments[1].requireView()

    /**
     * Missing parent folders are created first, so a nested path such as "Download/sub/b.bin"
     * needs one call. The written content plays no part in any listing.
     */
    private fun file(path: String) = File(storage, path).apply { parentFile!!.mkdirs(); writeText("data") }

    /**
     * Returns an empty list while the tab has no list view yet, so a polling caller simply tries
     * again.
     */
    private fun names(): List<String> {
        val list = files.findViewById<RecyclerView>(R.id.listView) ?: return emptyList()
        // The result is sorted, so it does not depend on the tab's own ordering. Expected names
        // must therefore be given in ascending String order, where uppercase sorts first:
        // "Holiday.jpg" < "holiday2.png" < "notes.txt".
        return (0 until list.adapter!!.itemCount).map {
            // findViewHolderForAdapterPosition only finds rows that are laid out, so each position
            // is scrolled to and the looper idled first. A position with no holder yet reads as
            // the text "null", which fails the comparison until binding catches up.
            list.scrollToPosition(it)
            ShadowLooper.idleMainLooper()
            list.findViewHolderForAdapterPosition(it)?.itemView?.requireViewById<TextView>(R.id.file_name)?.text.toString()
        }.sorted()
    }

    /** Waits for the Files tab's list to show these names (in any order). */
    private fun assertShows(vararg names: String) {
        // The wait's result is ignored. The assertEquals after it turns a timeout into a failure
        // that prints both lists.
        TestStorage.waitUntil { names() == names.toList() }
        assertEquals(names.toList(), names())
    }

    @Test
    fun quickRowListsTheImagesAndTheDocuments() {
        TestStorage.addMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "DCIM/", "cat.jpg")
        TestStorage.addMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "Pictures/", "dog.png")
        file("Documents/report.pdf"); file("Download/notes.txt"); file("Download/setup.apk")
        // The quick-row buttons are clicked only after the Tools tab is selected and the looper
        // idled.
        main.requireViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.navigation_tools
        ShadowLooper.idleMainLooper()

        main.requireViewById<View>(R.id.tv_quick_image).performClick()
        assertShows("cat.jpg", "dog.png")
        // The quick-row click must also bring the Files tab to the front.
        assertTrue(files.isShown)
        main.requireViewById<View>(R.id.tv_quick_doc).performClick()
        // The document row lists the .pdf and the .txt but not the .apk, which only key "4" below
        // lists.
        assertShows("notes.txt", "report.pdf")
        main.homeQuickClick("4")
        assertShows("setup.apk")
    }

    @Test
    fun aFolderPathListsThatFolderWithItsSubfolders() {
        file("Download/a.txt"); file("Download/sub/b.bin"); file("Music/c.mp3")
        // Listing Download must include b.bin from its subfolder and leave out c.mp3 from Music.
        // The title shows only the folder's own name.
        main.homeQuickClick(File(storage, "Download").path)
        assertShows("a.txt", "b.bin")
        assertEquals("Download", files.requireViewById<TextView>(R.id.tv_title).text.toString())
    }

    @Test
    fun searchKeepsOnlyMatchingNamesUntilItsBackButtonClosesIt() {
        file("Trip/Holiday.jpg"); file("Trip/holiday2.png"); file("Trip/notes.txt")
        main.homeQuickClick(File(storage, "Trip").path)
        assertShows("Holiday.jpg", "holiday2.png", "notes.txt")
        main.homeSearchClick(true)
        // "HOLI" must match both Holiday names despite their different case, while notes.txt drops
        // out.
        files.requireViewById<EditText>(R.id.search_edit_text).setText("HOLI")
        assertShows("Holiday.jpg", "holiday2.png")
        files.requireViewById<View>(R.id.img_view_back).performClick()
        assertEquals(View.GONE, files.requireViewById<View>(R.id.search_include).visibility)
        // Closing the search must restore the full folder listing, not keep the filtered one.
        assertShows("Holiday.jpg", "holiday2.png", "notes.txt")
    }

    @Test
    fun anEmptyCategoryShowsTheNoFilesView() {
        file("Docs/manual.pdf")
        main.homeQuickClick(File(storage, "Docs").path)
        assertShows("manual.pdf")
        // Key "1" follows a non-empty folder, so the empty view must replace the earlier rows and
        // hide the list's refresh layout.
        main.homeQuickClick("1")
        assertTrue(TestStorage.waitUntil { files.findViewById<View>(R.id.nofilelayout)?.visibility == View.VISIBLE })
        assertEquals(View.GONE, files.requireViewById<View>(R.id.activity_main_swipe_refresh_layout).visibility)
    }

    @Test
    fun tappingAFileOpensItInAViewerThroughTheFileProvider() {
        file("Docs/manual.pdf")
        main.homeQuickClick(File(storage, "Docs").path)
        assertShows("manual.pdf")
        // Position 0 is already bound because assertShows scrolled through every row. The click
        // goes to the row's root view.
        files.requireViewById<RecyclerView>(R.id.listView).findViewHolderForAdapterPosition(0)!!
            .itemView.requireViewById<View>(R.id.root).performClick()
        val view = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("application/pdf", view.type)
        // The data must be a content URI under the package's file provider authority, not a file
        // path.
        assertEquals("content", view.data!!.scheme)
        assertEquals(main.packageName + ".fileprovider", view.data!!.authority)
    }
}
