package com.fennotix.rock.file.explorer.manager.service.ftp

import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Environment
import android.os.IBinder
import androidx.preference.PreferenceManager
import com.fennotix.rock.file.explorer.manager.file_operations.utils.LogTracer
import com.fennotix.rock.file.explorer.manager.ui.notifications.FtpNotification
import org.apache.ftpserver.ConnectionConfigFactory
import org.apache.ftpserver.FtpServer
import org.apache.ftpserver.FtpServerFactory
import org.apache.ftpserver.listener.ListenerFactory
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory
import org.apache.ftpserver.usermanager.impl.BaseUser
import org.apache.ftpserver.usermanager.impl.WritePermission
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface

/**
 * Runs an Apache FtpServer over the folder, port and account that FtpActivity saves in the default
 * shared preferences: "ftp_path", "ftpPort", "ftp_username" and "ftp_password_encrypted" (stored as
 * typed). An empty username is the anonymous account. FtpReceiver starts and stops it; the outcome
 * is posted on EventBus as an [FtpReceiverActions].
 */
class FtpService : Service() {

    enum class FtpReceiverActions {
        STARTED, STARTED_FROM_TILE, FAILED_TO_START, STOPPED
    }

    companion object {
        private val TAG = FtpService::class.java.simpleName

        /** Names of the interfaces that carry Wi-Fi, hotspot, Ethernet or USB-tethering links. */
        private val LOCAL_INTERFACE = Regex("^(wlan|swlan|ap|softap|eth|rndis|usb).*")

        private var server: FtpServer? = null

        fun isRunning(): Boolean = server?.isStopped == false

        fun isConnectedToWifi(context: Context): Boolean {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
            return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
        }

        /**
         * Wi-Fi, or a local link that is not the active network, such as this device's hotspot.
         */
        fun isConnectedToLocalNetwork(context: Context): Boolean =
            isConnectedToWifi(context) || ipv4Addresses().any { LOCAL_INTERFACE.matches(it.first) }

        /**
         * The IPv4 address of a local link first, then any site-local one, then any other that is
         * not loopback.
         */
        fun getLocalInetAddress(context: Context): InetAddress? {
            val addresses = ipv4Addresses()
            return (addresses.firstOrNull { LOCAL_INTERFACE.matches(it.first) }
                ?: addresses.firstOrNull { it.second.isSiteLocalAddress }
                ?: addresses.firstOrNull())?.second
        }

        fun defaultPath(context: Context): String =
            Environment.getExternalStorageDirectory().absolutePath

        private fun ipv4Addresses(): List<Pair<String, InetAddress>> = try {
            NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
                .filter { it.isUp && !it.isLoopback }
                .flatMap { nif ->
                    nif.inetAddresses.toList().filterIsInstance<Inet4Address>().map { nif.name to it }
                }
        } catch (e: Exception) {
            emptyList()
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (isRunning()) return START_NOT_STICKY
        val prefs = PreferenceManager.getDefaultSharedPreferences(this)
        val path = prefs.getString("ftp_path", defaultPath(this))!!.removePrefix("file://")
        val username = prefs.getString("ftp_username", "") ?: ""
        try {
            // A content:// tree picked through the Storage Access Framework is no folder that the
            // native file system can serve.
            if (!File(path).isDirectory) throw IllegalArgumentException("not a folder: $path")
            // FTPS needs a key store and none ships, so a secure connection fails to start rather
            // than serving plain FTP under the ftps:// address that the screens show.
            if (prefs.getBoolean("ftp_secure", false)) throw IllegalStateException("no key store for FTPS")
            val userManager = PropertiesUserManagerFactory().createUserManager()
            userManager.save(BaseUser().apply {
                name = username.ifEmpty { "anonymous" }
                password = prefs.getString("ftp_password_encrypted", "")
                homeDirectory = path
                authorities = listOf(WritePermission())
            })
            val serverFactory = FtpServerFactory()
            serverFactory.userManager = userManager
            serverFactory.connectionConfig = ConnectionConfigFactory().apply {
                isAnonymousLoginEnabled = username.isEmpty()
            }.createConnectionConfig()
            serverFactory.addListener("default", ListenerFactory().apply {
                port = prefs.getInt("ftpPort", 8888)
            }.createListener())
            server = serverFactory.createServer().apply { start() }
            EventBus.getDefault().post(FtpReceiverActions.STARTED)
        } catch (e: Exception) {
            LogTracer.print(TAG, "start failed: $e")
            server = null
            EventBus.getDefault().post(FtpReceiverActions.FAILED_TO_START)
            stopSelf()
        }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        server?.run {
            stop()
            server = null
            FtpNotification.removeNotification(this@FtpService)
            EventBus.getDefault().post(FtpReceiverActions.STOPPED)
        }
    }
}
