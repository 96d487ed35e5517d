/*
 * Runs the screen that starts and stops the local FTP server and shows its address, status,
 * account and shared folder. On creation it loads the saved connections on an IO thread and picks
 * one entry by the launch position. It copies that entry into the shared preferences, rebuilds the
 * status texts and refreshes the views. Start and stop go out as broadcasts to the app's own
 * package, and the screen follows the server through events it receives only while resumed. Edits
 * made in the dialog are written to the database first and then to the same preferences the server
 * reads.
 */
package com.fennotix.rock.file.explorer.manager.ui.activities

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.provider.DocumentsContract
import android.provider.Settings
import android.text.Spanned
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.folderselector.FolderChooserDialog
import com.google.android.material.snackbar.Snackbar
import com.safedk.android.utils.Logger
import com.fennotix.rock.file.explorer.manager.R
import com.fennotix.rock.file.explorer.manager.application.AppConfig
import com.fennotix.rock.file.explorer.manager.assist.AppEvent
import com.fennotix.rock.file.explorer.manager.bean.FtpConnectionEntry
import com.fennotix.rock.file.explorer.manager.bean.FtpConnectionsDao
import com.fennotix.rock.file.explorer.manager.databinding.ActivityFtpBinding
import com.fennotix.rock.file.explorer.manager.file_operations.setting.DialogManager
import com.fennotix.rock.file.explorer.manager.file_operations.utils.KVUtils
import com.fennotix.rock.file.explorer.manager.service.ftp.FtpService
import com.fennotix.rock.file.explorer.manager.service.ftp.FtpService.FtpReceiverActions
import com.fennotix.rock.file.explorer.manager.ui.activities.superclasses.BaseActivity
import com.fennotix.rock.file.explorer.manager.ui.notifications.FtpNotification
import com.fennotix.rock.file.explorer.manager.utils.Utils
import com.fennotix.rock.file.explorer.manager.view.CustomDialog

import java.io.File
import java.io.IOException
import java.security.GeneralSecurityException
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Also serves as the folder chooser's callback, so a picked folder comes back through
 * onFolderSelection and reopens the edit dialog.
 */
class FtpActivity : BaseActivity<ActivityFtpBinding>(), FolderChooserDialog.FolderCallback {

    /**
     * 位置 0是主界面，>0就是编辑进入的
     */
    private var clickPosition: Int = 0

    companion object {
        private const val INTENT_KEY_POSITION = "intent_key_position"

        /**
         * Puts the list position under INTENT_KEY_POSITION; onCreate reads it back, and a missing
         * extra counts as 0, the main-screen entry.
         */
        fun generateIntent(context: Context,position: Int): Intent {
            val intent = Intent(context, FtpActivity::class.java)
            intent.putExtra(INTENT_KEY_POSITION,position)
            return intent
        }

        // Starts the activity through SafeDK's logged wrapper
        @JvmStatic
        fun safedk_Activity_startActivity(activity: Activity, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V")
            // A null intent is dropped silently, so no activity starts and nothing is thrown.
            if (intent == null) {
                return
            }
            activity.startActivity(intent)
        }

    }

    /**
     * The connection being shown. It stays null when the list is empty and the position is 0, and
     * the getters below then fall back to the preferences.
     */
    private var ftpEntry: FtpConnectionEntry? = null
    /**
     * Created lazily in initFtpData and again in save2Database if it has been cleared; onDestroy
     * sets it back to null.
     */
    internal var ftpDao: FtpConnectionsDao? = null

    /**
     * FTP状态
     */
    private var spannedStatusConnected: Spanned? = null

    /**
     * FTP状态
     */
    private var spannedStatusSecure: Spanned? = null

    /**
     * 地址
     */
    private var spannedStatusUrl: Spanned? = null

    /**
     * Shown when neither Wi-Fi nor a local network is found; rebuilt from resources on every
     * updateSpans call.
     */
    private var spannedStatusNoConnection: Spanned? = null

    private var spannedStatusNotRunning: Spanned? = null

    /**
     * 是否隐藏密码
     */
    private var isHidden = KVUtils.get()?.getBoolean("isHiddenPwd",false) ?: false

    /**
     * 弹窗
     */
    private var editDialog: CustomDialog? = null


    /**
     * 弹窗选择路径了，弹窗需要的临时bundle
     */
    private var tempBundle: Bundle? = null

    /**
     * Must be registered while the activity is being constructed, which this property initializer
     * ensures. It only stores and shows the new tree URI and does not start the server.
     */
    private val activityResultHandlerOnFtpServerPathUpdate =
        createOpenDocumentTreeIntentCallback { uri: Uri ->
            changeFTPServerPath(uri.toString())
            updatePathText()
        }
    /**
     * Same callback as above, but used when a start was blocked for lack of access, so the server
     * is started as soon as the grant arrives.
     */
    private val activityResultHandlerOnFtpServerPathGrantedSafAccess =
        createOpenDocumentTreeIntentCallback { uri: Uri ->
            changeFTPServerPath(uri.toString())
            updatePathText()
            // start the server once access is granted
            doStartServer()
        }
    private var accentColor: Int = 0
    /**
     * Reacts to connectivity broadcasts while resumed. Losing the network stops the server,
     * disables the button and shows the Wi-Fi prompt; regaining it re-enables the button and hides
     * the prompt.
     */
    private val mWifiReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (FtpService.isConnectedToLocalNetwork(context)) {
                ftpStart.isEnabled = true
                dismissSnackbar()
            } else {
                stopServer()
                realStatus.text = spannedStatusNoConnection
                ftpStart.isEnabled = false
                ftpStart.text =
                    resources.getString(R.string.start_ftp).uppercase(Locale.ROOT)
                promptUserToEnableWireless()
            }
        }
    }
    /**
     * Kept so onPause and the network callback can dismiss the indefinite prompt; it is replaced
     * on each new prompt.
     */
    private var snackbar: Snackbar? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppEvent.sendPageExpose("transfer_pc")
        /**
         * 从主界面点击4个的位置或者列表的位置（0更像是从主页进入）
         */
        clickPosition = intent.getIntExtra(INTENT_KEY_POSITION,0)
        // Must follow reading clickPosition, because the coroutine uses it to choose which stored
        // connection to load.
        initFtpData()

        // Used to tint the access-request dialog shown in checkUriAccessIfNecessary.
        accentColor =
            ContextCompat.getColor(this, R.color.accent_blue)

        /**
         * 初始化是否隐藏密码
         */
        if (isHidden) {
            realPwd.transformationMethod = PasswordTransformationMethod.getInstance()
            pwdEyes.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_eye_off))
        }else {
            realPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
            pwdEyes.setImageDrawable(ContextCompat.getDrawable(this,R.mipmap.icon_eye_on))
        }
        backTitle.setOnClickListener {
            finish()
        }
        frpEdit.setOnClickListener {
            showEditDialog(defaultFTPServerPath)
        }
        // The event label is "pc" when opened for a listed connection (position > 0) and "custom"
        // otherwise; the click then starts or stops the server.
        ftpStart.setOnClickListener {
            AppEvent.sendTransferStart(if(clickPosition > 0) "pc" else "custom")
            ftpBtnOnClick()
        }
    }

    /**
     * Clearing binding makes every view getter below (binding!!) throw if it is used after this
     * point.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding = null
        if(ftpDao != null) ftpDao = null
    }

    /**
     * The DAO query runs on Dispatchers.IO and the result is handled back on Main. The list is
     * cast to ArrayList, so getAll has to return one.
     */
    private fun initFtpData() {
        if(ftpDao == null) ftpDao = AppConfig.getInstance().ftpDatabase.ftpConnectionsDao()
        //加载名列表
        lifecycleScope.launch(Dispatchers.Main) {
            val ftpConnections = withContext(Dispatchers.IO) {
                ftpDao!!.getAll()
            } as ArrayList<FtpConnectionEntry>
            // With position 0, the first stored entry is used and the page gets the PC transfer
            // icon and title. With a positive position, the entry at that index is used and its
            // name becomes the title. With position 0 and an empty list, nothing is selected.
            if (ftpConnections.isNotEmpty() && clickPosition == 0) {
                ftpEntry = ftpConnections.firstOrNull()
                conImage.setBackgroundResource(R.mipmap.transfer_web)
                backTitle.text = getString(R.string.text_transfer_pc)
            } else if (clickPosition > 0) {
                ftpEntry = ftpConnections[clickPosition]
                conImage.setBackgroundResource(R.mipmap.connect_web)
                backTitle.text = ftpEntry?.connection_name ?: getString(R.string.text_transfer_pc)
            }
            // The entry's FTPS flag, port, account and folder are copied into the preferences
            // before the spans are built: ftpAddressString and FtpService read them there.
            ftpEntry?.let { entry ->
                securePreference = entry.ftp_ftps == "ftps"
                // A port that does not parse, such as "abc", or a null port becomes 8888.
                prefs.edit().putInt("ftpPort", entry.port?.toIntOrNull() ?: 8888)
                    .putString("ftp_username", entry.username).putString("ftp_password_encrypted", entry.password)
                    .putString("ftp_path", entry.share_path).apply()
            }
            // Spans are rebuilt first so updateStatus shows the address built from the port and
            // FTPS flag just written.
            updateSpans()
            updateStatus()
        }
    }


    /**
     * 图标
     */
    private val conImage get() = binding!!.cardIcon

    /**
     * title
     */
    private val backTitle get() = binding!!.tvFtpTitle

    /**
     * 修改图标
     */
    private val frpEdit get() = binding!!.ibEdit

    /**
     * 地址
     */
    private val realUrl get() = binding!!.tvRealUrl

    /**
     * status
     */
    private val realStatus get() = binding!!.tvRealStatus

    /**
     * 路径
     */
    private val realPath get() = binding!!.tvRealPath

    /**
     * 用户名
     */
    private val realUserName get() = binding!!.tvRealName

    /**
     * 密码
     */
    private val realPwd get() = binding!!.tvRealPwd

    /**
     * 是否显示
     */
    private val pwdEyes get() = binding!!.ftpPasswordVisible

    /**
     * 按钮
     */
    private val ftpStart get() = binding!!.startStopButton

    private var securePreference: Boolean
        get() = prefs.getBoolean("ftp_secure", false)
        set(secure) = prefs.edit().putBoolean("ftp_secure", secure).apply()

    /**
     * Toggles the server. A start needs Wi-Fi or a local network; without one, only the
     * no-connection status is shown.
     */
    private fun ftpBtnOnClick() {
        if (!FtpService.isRunning()) {
            if (FtpService.isConnectedToWifi(this) || FtpService.isConnectedToLocalNetwork(this)) {
                startServer()
            } else {
                realStatus.text = spannedStatusNoConnection
            }
        } else {
            stopServer()
        }
    }

    /**
     * The Storage Access Framework path is used only if the preference is on and the device runs
     * API 23 or later.
     */
    private fun shouldUseSafFileSystem(): Boolean {
        return prefs.getBoolean("ftp_saf_filesystem", false) && Build.VERSION.SDK_INT >= 23
    }

    /**
     * MAIN_ORDERED delivers on the main thread after the post returns. Spans are rebuilt first so
     * a changed address or FTPS flag shows at once. Signals other than the three handled cases
     * only trigger the final updateStatus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onFtpReceiveActions(signal: FtpReceiverActions) {
        updateSpans()
        when (signal) {
            FtpReceiverActions.STARTED, FtpReceiverActions.STARTED_FROM_TILE -> {
                realStatus.text =
                    if (securePreference) spannedStatusSecure else spannedStatusConnected
                realUrl.text = spannedStatusUrl
                ftpStart.text =
                    resources.getString(R.string.stop_ftp).uppercase(Locale.ROOT)
                // The second argument is true only when the server was started from the tile.
                FtpNotification.updateNotification(this, signal == FtpReceiverActions.STARTED_FROM_TILE)
            }
            FtpReceiverActions.FAILED_TO_START -> {
                realStatus.text = spannedStatusNotRunning
                Toast.makeText(this, R.string.unknown_error, Toast.LENGTH_LONG).show()
                ftpStart.text =
                    resources.getString(R.string.start_ftp).uppercase(Locale.ROOT)
                realUrl.text = ""
            }
            FtpReceiverActions.STOPPED -> {
                realStatus.text = spannedStatusNotRunning
                realUrl.text = ""
                ftpStart.text =
                    resources.getString(R.string.start_ftp).uppercase(Locale.ROOT)
            }
            else -> {}
        }
        updateStatus()
    }

    /**
     * Wraps an activity-result launcher. A cancelled result, or one without a URI, is ignored.
     */
    private fun createOpenDocumentTreeIntentCallback(
        consume: (Uri) -> Unit
    ): ActivityResultLauncher<Intent> {
        return registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.takeIf { result.resultCode == RESULT_OK }
                ?.data
                ?.data
                ?.let { uri ->
                    contentResolver.takePersistableUriPermission(
                        uri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    )
                    // The persistable read/write grant is taken before consume so the tree stays
                    // reachable after the app restarts.
                    consume(uri)
                }
        }
    }

    private fun checkUriAccessIfNecessary(
        andContinue: () -> Unit
    ) {
        val path = prefs.getString("ftp_path", defaultFTPServerPath)!!
        if (shouldUseSafFileSystem()) {
            // check if we still have permission
            val perm = checkUriPermission(
                Uri.parse(path), Process.myPid(), Process.myUid(),
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
            if (perm == PackageManager.PERMISSION_GRANTED) {
                andContinue()
            } else {
                // if we don't, notify user of that and ask for access
                MaterialDialog.Builder(this)
                    .content(R.string.ftp_prompt_accept_first_start_saf_access)
                    .widgetColor(accentColor)
                    .title(R.string.ftp_prompt_accept_first_start_saf_access_title)
                    .positiveText(R.string.ok)
                    .positiveColor(accentColor)
                    .negativeText(R.string.cancel)
                    .negativeColor(accentColor)
                    .onPositive { dialog: MaterialDialog, _: DialogAction ->
                        activityResultHandlerOnFtpServerPathGrantedSafAccess.launch(
                            Intent(Intent.ACTION_OPEN_DOCUMENT_TREE).apply {
                                // try to pre-navigate to where the currently configured FTP server path is
                                // for convenience
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && path.startsWith(
                                        defaultFTPServerPath
                                    )
                                ) {
                                    // Opens the picker near the current folder on API 26 or later.
                                    // For example, path "/storage/emulated/0/Download" with base
                                    // "/storage/emulated/0" becomes document id
                                    // "primary:/Download" on the external storage provider.
                                    putExtra(
                                        DocumentsContract.EXTRA_INITIAL_URI,
                                        DocumentsContract.buildDocumentUri(
                                            "com.android.externalstorage.documents",
                                            "primary:${
                                                path
                                                    .substringAfter(defaultFTPServerPath)
                                            }"
                                        )
                                    )
                                }
                            }
                        )

                        dialog.dismiss()
                    }
                    .build()
                    .show()
            }
        } else {
            if (path.startsWith(ContentResolver.SCHEME_CONTENT)) {
                AppConfig.toast(
                    this,
                    getString(R.string.ftp_server_fallback_path_reset_prompt)
                )
                prefs.edit().putString(
                    "ftp_path",
                    FtpService.defaultPath(
                        this
                    )
                ).apply()
            }
            andContinue()
        }
    }

    /**
     * Any start from the button goes through the access check; only doStartServer skips it, for
     * the case where access was just granted.
     */
    private fun startServer() {
        checkUriAccessIfNecessary {
            doStartServer()
        }
    }

    /**
     * The broadcast is limited to this package, so only the app's own receiver handles the stop.
     * The view updates when the STOPPED event arrives.
     */
    private fun stopServer() {
        val intentToStopFtpServerService = Intent("com.fennotix.rock.file.explorer.manager.service.ftpservice.FTPReceiver.ACTION_STOP_FTPSERVER").setPackage(packageName)
        sendBroadcast(intentToStopFtpServerService)
    }

    private fun doStartServer() {
        val intentToStartServer = Intent("com.fennotix.rock.file.explorer.manager.service.ftpservice.FTPReceiver.ACTION_START_FTPSERVER").setPackage(packageName)
        sendBroadcast(intentToStartServer)
    }

    /**
     * The receiver and the EventBus subscription are paired with the unregister calls in onPause.
     * Server changes made while paused are caught up by updateStatus here.
     */
    override fun onResume() {
        super.onResume()
        val intentFilter = IntentFilter()
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        registerReceiver(mWifiReceiver, intentFilter)
        EventBus.getDefault().register(this)
        updateStatus()
    }

    /**
     * Unregistering here keeps the receiver and the subscriber from touching views while the
     * screen is not in the foreground.
     */
    override fun onPause() {
        super.onPause()
        unregisterReceiver(mWifiReceiver)
        EventBus.getDefault().unregister(this)
        dismissSnackbar()
    }

    /**
     * Rebuilds the whole panel from FtpService's running state and network checks. A stopped
     * server shows the not-running or no-connection status with the start label and no URL. A
     * running one shows the URL, the secure or plain status and the stop label. Account and path
     * are refreshed in both cases.
     */
    private fun updateStatus() {
        if (!FtpService.isRunning()) {
            if (FtpService.isConnectedToWifi(this) || FtpService.isConnectedToLocalNetwork(this)) {
                realStatus.text = spannedStatusNotRunning
                ftpStart.isEnabled = true
            } else {
                realStatus.text = spannedStatusNoConnection
                ftpStart.isEnabled = false
            }
            realUrl.text = ""
            ftpStart.text =
                resources.getString(R.string.start_ftp).uppercase(Locale.ROOT)
        } else {
            realUrl.text = spannedStatusUrl
            realStatus.text = if (securePreference) spannedStatusSecure else spannedStatusConnected
            ftpStart.isEnabled = true
            ftpStart.text =
                resources.getString(R.string.stop_ftp).uppercase(Locale.ROOT)
        }
        realUserName.text = username
        realPwd.text = password
        // The eye icon is hidden when there is no password to reveal.
        pwdEyes.setVisibility(if (realPwd.text.isNotEmpty()) View.VISIBLE else View.GONE)
        // The listener is set again on every refresh. The toggled state is saved under
        // "isHiddenPwd" and shared with the edit dialog's eye.
        pwdEyes.setOnClickListener {
            isHidden = !isHidden
            KVUtils.get()?.putBoolean("isHiddenPwd", isHidden)
            if (isHidden) {
                realPwd.transformationMethod = PasswordTransformationMethod.getInstance()
                pwdEyes.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_eye_off))
            }else {
                realPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
                pwdEyes.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_eye_on))
            }
        }
        updatePathText()
    }

    private fun updatePathText() {
        realPath.text = pathToDisplayString(defaultFTPServerPath)
    }

    /**
     * A missing local address shows a toast and leaves the URL span empty rather than null. All
     * five texts are HTML-parsed in compact mode.
     */
    private fun updateSpans() {
        var url: String? = ftpAddressString
        if (url == null) {
            Toast.makeText(
                this,
                resources.getString(R.string.local_inet_addr_error),
                Toast.LENGTH_SHORT
            ).show()
            url = ""
        }
        spannedStatusConnected =
            HtmlCompat.fromHtml(
                (("<b>" + resources.getString(R.string.ftp_status_running))
                        + "</b>"), HtmlCompat.FROM_HTML_MODE_COMPACT
            )
        spannedStatusUrl = HtmlCompat.fromHtml(url, HtmlCompat.FROM_HTML_MODE_COMPACT)
        spannedStatusNoConnection =
            HtmlCompat.fromHtml(
                resources.getString(R.string.ftp_status_no_connection),
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
        spannedStatusNotRunning =
            HtmlCompat.fromHtml(
                resources.getString(R.string.ftp_status_not_running), HtmlCompat.FROM_HTML_MODE_COMPACT
            )
        spannedStatusSecure =
            HtmlCompat.fromHtml(
                resources.getString(R.string.ftp_status_secure_connection),
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
        spannedStatusUrl = HtmlCompat.fromHtml(url, HtmlCompat.FROM_HTML_MODE_COMPACT)
    }

    // build the server URL from the local address and the configured port
    private val ftpAddressString: String?
        get() {
            val inetAddress = FtpService.getLocalInetAddress(this) ?: return null
            return ((if (securePreference) "ftps://" else "ftp://") +
                    inetAddress.hostAddress + ':'.toString() +
                    defaultPortNumber)
        }

    /**
     * The preference wins. The entry's port, or 8888, is used only when "ftpPort" was never
     * written.
     */
    private val defaultPortNumber: Int
        get() = prefs.getInt("ftpPort", ftpEntry?.port?.toIntOrNull() ?: 8888)

    /**
     * The entry's value wins over the "ftp_username" preference, and the result is never null.
     */
    private val username: String
        get() = ftpEntry?.username ?: prefs.getString("ftp_username", "")?:""

    /**
     * Reads the stored value as is. If the read throws, the stored password is cleared, an error
     * toast is shown and null is returned.
     */
    private val password: String?
        get() {
            return try {
                ftpEntry?.password ?: prefs.getString("ftp_password_encrypted", "")?:""
            } catch (ex: Throwable) {
                ex.printStackTrace()
                Toast.makeText(this@FtpActivity, R.string.error, Toast.LENGTH_SHORT).show()
                prefs.edit().putString("ftp_password_encrypted", "").apply()
                null
            }
        }

    /**
     * Priority is the entry's share_path, then the "ftp_path" preference, then
     * FtpService.defaultPath, with a fixed storage root as the last fallback.
     */
    private val defaultFTPServerPath: String
        get() = ftpEntry?.share_path ?: PreferenceManager.getDefaultSharedPreferences(this)
            .getString("ftp_path", FtpService.defaultPath(this)) ?: "/storage/emulated/0"

    private fun pathToDisplayString(path: String): String {
        return if (path.startsWith("file:///")) {
            path.substringAfter("file://")
        } else if (path.startsWith("content://")) {
            "/storage" + Uri.parse(path).path
                ?.substringAfter("/tree")
                ?.replace(':', '/')
        } else path
    }

    /**
     * Writes to the same default preferences the server path is read from, then refreshes all
     * views.
     */
    fun changeFTPServerPath(path: String) {
        PreferenceManager
            .getDefaultSharedPreferences(this)
            .edit()
            .putString("ftp_path", path)
            .apply()
        updateStatus()
    }

    //设置用户名
    private fun setFTPUsername(name: String) {
        val prefs = prefs
        // Written for the server to read; the updateStatus call that follows still shows the
        // entry's username if one is loaded.
        prefs.edit().putString("ftp_username", name).apply()
        updateStatus()
    }

    //设置密码
    private fun setFTPPassword(password: String) {
        // Saves the password under the encrypted key as given. Either caught error only leaves a
        // toast, and the view is refreshed anyway.
        try {
            val prefs = prefs
            prefs.edit().putString("ftp_password_encrypted", password).apply()
        } catch (e: GeneralSecurityException) {
            e.printStackTrace()
            Toast.makeText(this, resources.getString(R.string.error), Toast.LENGTH_LONG).show()
        } catch (e: IOException) {
            e.printStackTrace()
            Toast.makeText(this, resources.getString(R.string.error), Toast.LENGTH_LONG).show()
        }
        updateStatus()
    }

    /**
     * The action opens the system Wi-Fi settings through the logging start wrapper. The prompt
     * stays until dismissed.
     */
    private fun promptUserToEnableWireless() {
        snackbar = Utils.showThemedSnackbar(
            findViewById(R.id.cl_ftp),
            ContextCompat.getColor(this, R.color.white),
            ContextCompat.getColor(this, R.color.black),
            getString(R.string.ftp_server_prompt_connect_to_network),
            Snackbar.LENGTH_INDEFINITE,
            R.string.ftp_server_open_settings
        ) {
            safedk_Activity_startActivity(
                this@FtpActivity,
                Intent(Settings.ACTION_WIFI_SETTINGS)
            )
        }
        snackbar!!.show()
    }

    private fun dismissSnackbar() = snackbar?.dismiss()

    /**
     * 编辑的弹窗
     */
    private fun showEditDialog(path: String, isChoose : Boolean = false) {

        // Loaded from KVUtils each time the dialog opens and captured by the listener, so toggles
        // inside one dialog build on each other.
        var isAnonymous = KVUtils.get()?.getBoolean("isAnonymous", false) ?: false
        val listener = object : CustomDialog.OnCustomDialogItemClickListener {
            override fun onCustomDialogItemClick(dialog: CustomDialog?, view: View?) {
                // The dialog's views are reached by fixed index: 1 username, 2 password, 3
                // credential group, 4 anonymous radio, 7 eye icon.
                when (view?.id) {
                    //关闭弹窗
                    R.id.dialog_edit_cancel -> dialog?.dismiss()
                    //点击眼睛 显示或者隐藏密码
                    R.id.dialog_edit_eye -> {
                        isHidden = !isHidden
                        KVUtils.get()?.putBoolean("isHiddenPwd", isHidden)
                        val edPwd = editDialog!!.views[2] as EditText
                        val eye = editDialog!!.views[7] as ImageView
                        if (isHidden) {
                            edPwd.transformationMethod = PasswordTransformationMethod.getInstance()
                            eye.setImageDrawable(ContextCompat.getDrawable(this@FtpActivity, R.mipmap.icon_eye_off))
                        } else {
                            edPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
                            eye.setImageDrawable(ContextCompat.getDrawable(this@FtpActivity, R.mipmap.icon_eye_on))
                        }
                    }
                    //保存数据
                    R.id.dialog_edit_save -> {
                        /**
                         * 如果匿名为false 且用户名不为空 且密码不为空
                         */
                        if(!isAnonymous && (editDialog!!.views[1] as EditText).text.isNotEmpty() && (editDialog!!.views[2] as EditText).text.isNotEmpty()) {
                            val userName = (editDialog!!.views[1] as EditText).text.toString()
                            val pwd = (editDialog!!.views[2] as EditText).text.toString()
                            save2Database(userName,pwd,path)
                        } else if(isAnonymous){
                            // Anonymous mode saves empty credentials, which save2Database records
                            // as anonymous "true".
                            save2Database(newPath = path)
                        }else {
                            // When not anonymous, an empty username or password saves nothing; the
                            // dialog still closes below.
                            Toast.makeText(
                                this@FtpActivity,
                                R.string.error,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        dialog?.dismiss()
                    }
                    //修改路径，需要选择一下文件夹路径
                    R.id.dialog_edit_path -> {
                        // The typed fields, the anonymous choice and the eye state are stored
                        // before the dialog closes, so reopening with isChoose can restore them.
                        if(tempBundle == null) tempBundle = Bundle()
                        tempBundle?.putString("tempUsername",(editDialog!!.views[1] as EditText).text.toString())
                        tempBundle?.putString("tempPwd",(editDialog!!.views[2] as EditText).text.toString())
                        tempBundle?.putBoolean("tempAnon",(editDialog!!.views[4] as RadioButton).isChecked)
                        tempBundle?.putBoolean("tempEye",isHidden)
                        // In SAF mode the chosen tree is saved straight away and the dialog is not
                        // reopened. Otherwise the folder chooser comes back through
                        // onFolderSelection.
                        if (shouldUseSafFileSystem()) {
                            // use the Storage Access Framework when it is enabled
                            activityResultHandlerOnFtpServerPathUpdate.launch(
                                Intent(
                                    Intent.ACTION_OPEN_DOCUMENT_TREE
                                )
                            )
                        } else {
                            // The "FtpActivity" tag routes the result to the matching branch in
                            // onFolderSelection; an empty path starts the chooser at the current
                            // server folder.
                            FolderChooserDialog.Builder(this@FtpActivity)
                                .chooseButton(R.string.choose_folder)
                                .initialPath(if (path.isEmpty()) defaultFTPServerPath else path)
                                .goUpLabel(getString(R.string.folder_go_up_one_level))
                                .cancelButton(R.string.cancel)
                                .tag("FtpActivity")
                                .build()
                                .show(this@FtpActivity)
                        }

                        dialog?.dismiss()
                    }
                    //切换匿名状态
                    R.id.dialog_edit_rb -> {
                        // The radio mirrors the flag, and the credential group is hidden while
                        // anonymous.
                        isAnonymous = !isAnonymous
                        KVUtils.get()?.putBoolean("isAnonymous", isAnonymous)
                        //首先获取匿名组和匿名的Checkbox view
                        val editGroup = editDialog!!.views[3] as Group
                        val checkBox  = editDialog!!.views[4] as RadioButton
                        if(isAnonymous) {
                            checkBox.isChecked = true
                            editGroup.visibility = View.GONE
                        }else {
                            checkBox.isChecked = false
                            editGroup.visibility = View.VISIBLE
                        }

                    }
                }
            }
        }
        // The bundle is passed only when reopening after a folder pick; a fresh open starts from
        // the stored values.
        editDialog = DialogManager.showFtpEditDialog(this, listener, path, isAnonymous, isHidden, if(isChoose) tempBundle else null)
    }

    /**
     * 数据保存到实体类中
     */
    private fun save2Database(username: String = "" ,password: String = "",newPath: String) {
        //基础数据不为空的时候转换
        if(ftpDao != null && ftpEntry!=null) {
            // Nothing is saved without both a DAO and a loaded entry. The entry is changed in
            // memory before the database write.
            ftpEntry!!.share_path = newPath
            ftpEntry!!.username = username
            ftpEntry!!.password = password
            // Stored as the strings "true" or "false": an empty username means anonymous.
            ftpEntry!!.anonymous = if(username.isNotEmpty()) "false" else "true"
            // The database update runs on IO and the preference writes follow on Main, so the
            // server settings change only after the row is written.
            lifecycleScope.launch(Dispatchers.Main) {
                withContext(Dispatchers.IO) {
                    if(ftpDao == null) ftpDao = AppConfig.getInstance().ftpDatabase.ftpConnectionsDao()
                    ftpDao!!.updateFtp(ftpEntry!!)
                }
                //先保存用户名
                setFTPUsername(username)
                //保存密码
                setFTPPassword(password)
                //保存路径
                changeFTPServerPath(newPath)
            }
        }

    }

    /**
     * Only a chooser tagged "FtpActivity" is handled as a pick. A valid directory reopens the edit
     * dialog with that path, and any other tag reopens it with the current folder.
     */
    override fun onFolderSelection(dialog: FolderChooserDialog, folder: File) {
        when (dialog.tag) {
            "FtpActivity" -> {


                if (folder.exists() && folder.isDirectory) {
                    //弹窗已创建时，带上所选路径重新打开
                    if(editDialog != null) {
                        showEditDialog(folder.path,true)
                        dialog.dismiss()
                    }
                } else {
                    // the selected folder is not a valid directory, fall back to its parent
                    val folderTmp = File(folder.parent)
                    // Example: picking "/storage/emulated/0/a.txt" falls back to
                    // "/storage/emulated/0" if that is a directory. If neither is usable, a toast
                    // is shown and the chooser stays open.
                    if (folderTmp.exists() && folderTmp.isDirectory) {
                        //open the folder's parent
                        if(editDialog != null) {
                            showEditDialog(folder.parent,true)
                            dialog.dismiss()
                        }

                    } else {
                        //neither the folder nor its parent is a valid directory
                        Toast.makeText(
                            this@FtpActivity, R.string.ftp_path_change_error_invalid,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
            else -> {
                showEditDialog(pathToDisplayString(defaultFTPServerPath),true)
                dialog.dismiss()
            }
        }
    }

    /**
     * Cancelling the chooser only closes it and does not reopen the edit dialog.
     */
    override fun onFolderChooserDismissed(dialog: FolderChooserDialog) {
        dialog.dismiss()
    }
}
