/*
 * Exercises the FTP share screen, FtpService and the saved-connection list under Robolectric, with
 * a real FTPClient talking to the service over loopback. Connections are written and read through
 * the Room DAO on a background thread via `io`, while UI work stays on the main looper, which the
 * tests idle by hand. Robolectric records startService rather than running it, so `clickStart`
 * builds and starts FtpService from the recorded intent. The tests then stop and destroy the
 * service themselves and check that the port is closed. List tests poll both the DAO and the
 * visible rows with `waitFor` until asynchronous loads settle.
 */
package com.fennotix.rock.file.explorer.manager

import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Environment
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fennotix.rock.file.explorer.manager.application.AppConfig
import com.fennotix.rock.file.explorer.manager.bean.FtpConnectionEntry
import com.fennotix.rock.file.explorer.manager.service.ftp.FtpService
import com.fennotix.rock.file.explorer.manager.ui.activities.FtpActivity
import com.fennotix.rock.file.explorer.manager.ui.activities.FtpListActivity
import org.apache.commons.net.ftp.FTPClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class FtpTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Looked up on each access from the AppConfig singleton rather than kept in a field.
     */
    private val dao get() = AppConfig.getInstance().ftpDatabase.ftpConnectionsDao()!!
    /**
     * The client and the port probes all connect here, so the service must accept loopback
     * connections.
     */
    private val loopback = InetAddress.getLoopbackAddress()

    /** Room refuses the main thread, which is the test's thread. */
    private fun <T> io(work: () -> T): T {
        // `result` is written on the worker thread; join() makes that write visible here before it
        // is read.
        var result: T? = null
        thread { result = work() }.join()
        // The work must produce a non-null value, since `result!!` throws otherwise.
        return result!!
    }

    /**
     * Fails with "timed out" when TestStorage.waitUntil returns false, so callers need no assert
     * of their own.
     */
    private fun waitFor(condition: () -> Boolean) = assertTrue("timed out", TestStorage.waitUntil(done = condition))

    /** Stores the first connection and opens the screen as Tools 20 does (no position). */
    private fun openTransferToPc(scheme: String, port: Int, shared: File): ActivityController<FtpActivity> {
        // Stores uid 1 with the test user and password, the port as text and the shared folder's
        // path. The screen opens without a position extra and is expected to show this stored
        // connection.
        io { dao.insertFtp(FtpConnectionEntry(1, "PC", scheme, "bob", "secret", "$port", shared.path,
            "false", "600", "false", null, null, null, null)) }
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        // Gives the active network a Wi-Fi transport, so the screen sees a Wi-Fi connection.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
        val screen = Robolectric.buildActivity(FtpActivity::class.java, Intent(app, FtpActivity::class.java)).setup()
        // Waiting for the username confirms the stored row has loaded into the screen before any
        // click.
        waitFor { screen.get().findViewById<TextView>(R.id.tv_real_name)!!.text.toString() == "bob" }
        return screen
    }

    /** Clicks start; the receiver's startService is run as the system would. */
    private fun clickStart(activity: FtpActivity): ServiceController<FtpService> {
        activity.findViewById<View>(R.id.startStopButton)!!.performClick()
        ShadowLooper.idleMainLooper()
        // The recorded intent becomes a real FtpService, whose onStartCommand is called with flags
        // 0 and startId 1. The idle afterwards lets any posted work run.
        return Robolectric.buildService(FtpService::class.java, shadowOf(app).nextStartedService)
            .create().startCommand(0, 1).also { ShadowLooper.idleMainLooper() }
    }

    /**
     * Binding port 0 lets the system choose a free port. Closing the socket releases it so the
     * service can bind it.
     */
    private fun freePort() = ServerSocket(0).use { it.localPort }

    /**
     * Reads only attached child rows, so it reflects what is laid out, not the adapter's full
     * count.
     */
    private fun rowNames(list: RecyclerView) =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.item_ftp_name)!!.text.toString() }

    private fun addThroughForm(activity: FtpListActivity, name: String) {
        activity.findViewById<View>(R.id.ib_add)!!.performClick()
        activity.findViewById<EditText>(R.id.ftp_add_con_name)!!.setText(name)
        // Only name, port, user and password are typed. The other stored fields are left to the
        // form's defaults, which a later test checks.
        activity.findViewById<EditText>(R.id.ftp_add_port)!!.setText("2121")
        activity.findViewById<EditText>(R.id.ftp_add_username)!!.setText("bob")
        activity.findViewById<EditText>(R.id.ftp_add_password)!!.setText("pw")
        activity.findViewById<View>(R.id.ftp_add_add)!!.performClick()
        // Saving is asynchronous, so the DAO is polled until a row with this name appears.
        waitFor { io { dao.getAll() }.any { it.connection_name == name } }
    }

    @Test
    fun transferToPcServesTheSavedAccountToAnFtpClientUntilStopped() {
        val shared = File(Environment.getExternalStorageDirectory(), "Download").apply { mkdirs() }
        File(shared, "hello.txt").writeText("hello pc")
        val port = freePort()
        val screen = openTransferToPc("ftp", port, shared)
        val activity = screen.get()
        val service = clickStart(activity)
        val url = activity.findViewById<TextView>(R.id.tv_real_url)!!.text
        // The shown URL must use the ftp scheme and end with the chosen port, e.g. ":2121" for
        // port 2121.
        assertTrue(url.toString(), url.startsWith("ftp://") && url.endsWith(":$port"))
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Kept as a lambda so it can be checked both while the server runs and after shutdown. It
        // matches a notification whose text ends with the port.
        val shown = { notifications.allNotifications.any { it.extras.getCharSequence("android.text")?.endsWith(":$port") == true } }
        assertTrue(shown())

        val client = FTPClient()
        client.connect(loopback, port)
        assertTrue(client.login("bob", "secret"))
        // In passive mode the client opens the data connection to the server, so the test side
        // needs no listening socket.
        client.enterLocalPassiveMode()
        // hello.txt is the only file in the shared folder, so the listing must be exactly that one
        // name.
        assertEquals(listOf("hello.txt"), client.listNames().toList())
        val fetched = ByteArrayOutputStream()
        assertTrue(client.retrieveFile("hello.txt", fetched))
        assertEquals("hello pc", fetched.toString())
        client.disconnect()

        activity.findViewById<View>(R.id.startStopButton)!!.performClick()
        ShadowLooper.idleMainLooper()
        // The second click must issue a stopService for FtpService, which Robolectric again only
        // records.
        assertEquals(FtpService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        // Destroying the service by hand matches the recorded stop. After it, connecting to the
        // port must fail and the notification must be gone.
        service.destroy()
        ShadowLooper.idleMainLooper()
        assertThrows(IOException::class.java) { Socket(loopback, port).close() }
        assertFalse(shown())
        screen.pause().stop().destroy()
    }

    @Test
    fun anFtpsConnectionFailsToStartRatherThanServePlainFtp() {
        val port = freePort()
        // The same account with the "ftps" scheme must leave the service not running, the port
        // closed and the status text at not running.
        val screen = openTransferToPc("ftps", port, Environment.getExternalStorageDirectory())
        val service = clickStart(screen.get())
        assertFalse(FtpService.isRunning())
        assertThrows(IOException::class.java) { Socket(loopback, port).close() }
        assertEquals(app.getString(R.string.ftp_status_not_running),
            screen.get().findViewById<TextView>(R.id.tv_real_status)!!.text.toString())
        // The service built by clickStart is destroyed here as well, as in the first test.
        service.destroy()
        screen.pause().stop().destroy()
    }

    @Test
    fun aConnectionAddedInTheListIsStoredAndShown() {
        val screen = Robolectric.buildActivity(FtpListActivity::class.java, Intent(app, FtpListActivity::class.java)).setup()
        val activity = screen.get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_ftp_list)!!
        // The adapter appears once the stored connections have loaded; the form is used only after
        // that.
        waitFor { list.adapter != null }
        addThroughForm(activity, "Office")
        val saved = io { dao.getAll() }.single { it.connection_name == "Office" }
        // Next to the typed values, the untouched scheme and anonymous fields are expected to be
        // stored as "ftp" and "false".
        assertEquals(listOf("ftp", "bob", "pw", "2121", "false"),
            listOf(saved.ftp_ftps, saved.username, saved.password, saved.port, saved.anonymous))
        ShadowLooper.idleMainLooper()
        assertTrue(rowNames(list).toString(), "Office" in rowNames(list))
        // The add button is no longer in the view tree after saving, so the form has closed.
        assertNull(activity.findViewById<View>(R.id.ftp_add_add))
        screen.pause().stop().destroy()
    }

    @Test
    fun theDefaultRowOfAnEmptyListIsStoredWhenEdited() {
        // Empties the table, so the screen has no stored connection to show.
        io { dao.getAll().forEach { dao.deleteFtp(it) } }
        val screen = Robolectric.buildActivity(FtpListActivity::class.java, Intent(app, FtpListActivity::class.java)).setup()
        val activity = screen.get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_ftp_list)!!
        // Even with nothing stored, the list is expected to show exactly one row.
        waitFor { rowNames(list).size == 1 }
        list.getChildAt(0).findViewById<View>(R.id.item_ftp_menu)!!.performClick()
        // The row menu opens a popup window, and btn_default in it opens the form for that row.
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.btn_default)!!.performClick()
        activity.findViewById<EditText>(R.id.ftp_add_con_name)!!.setText("Home")
        activity.findViewById<View>(R.id.ftp_add_add)!!.performClick()
        // Only the name is changed, and saving must leave exactly one stored row, named Home.
        waitFor { io { dao.getAll() }.map { it.connection_name } == listOf("Home") }
        screen.pause().stop().destroy()
    }

    @Test
    fun afterADeleteTheRowsKeepTheirPlacesAndANewConnectionReplacesNone() {
        io {
            // Keeps the row with uid 1 and adds c2 and c3, so the list starts with three rows.
            dao.getAll().filter { it.uid != 1 }.forEach { dao.deleteFtp(it) }
            for (uid in 2..3) dao.insertFtp(FtpConnectionEntry(uid, "c$uid", "ftp", "", "", "21", "/", "true",
                "600", "false", null, null, null, null))
        }
        val screen = Robolectric.buildActivity(FtpListActivity::class.java, Intent(app, FtpListActivity::class.java)).setup()
        val activity = screen.get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_ftp_list)!!
        waitFor { rowNames(list).size == 3 }
        // The child index equals the rowNames index because both walk the same children in order.
        list.getChildAt(rowNames(list).indexOf("c2")).findViewById<View>(R.id.item_ftp_menu)!!.performClick()
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.btn_custom)!!.performClick()
        // The delete must show in both the database and the visible list before the test goes on.
        waitFor { io { dao.getAll() }.none { it.connection_name == "c2" } && rowNames(list).size == 2 }
        list.getChildAt(rowNames(list).indexOf("c3")).performClick()
        // With c2 gone, c3 is the second row, so its click must pass position 1 in
        // intent_key_position.
        assertEquals(1, shadowOf(activity).nextStartedActivity.getIntExtra("intent_key_position", -1))

        addThroughForm(activity, "Office")
        // The new connection is appended after c3, which stays in place; no existing row is
        // overwritten.
        assertEquals(listOf("c3", "Office"), io { dao.getAll() }.filter { it.uid != 1 }.map { it.connection_name })
        screen.pause().stop().destroy()
    }
}
