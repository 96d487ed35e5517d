/*
 * Lists saved FTP connection entries and lets the user open, add, edit or delete them, choosing
 * each entry's shared folder with either the system document-tree picker or a folder chooser
 * dialog. initData loads the entries from the DAO on the IO dispatcher, adds an unsaved default
 * entry when none exist, and only then calls initView to attach the RecyclerView and adapter;
 * onRestart reloads the list the same way. CustomPopup never writes to storage; it reports through
 * CustomPopupItemClickListener, with type 10 for a save and type 4 for a path request, to the
 * listener built in showEditDialog. That listener builds the FtpConnectionEntry, writes it on IO,
 * and updates listData and the adapter. pathFieldForResult and applyChosenPath route a picked
 * folder back into the dialog that asked for it.
 */
package com.fennotix.rock.file.explorer.manager.ui.activities

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.folderselector.FolderChooserDialog
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.fennotix.rock.file.explorer.manager.R
import com.fennotix.rock.file.explorer.manager.adapters.FtpListAdapter
import com.fennotix.rock.file.explorer.manager.application.AppConfig
import com.fennotix.rock.file.explorer.manager.assist.AppEvent
import com.fennotix.rock.file.explorer.manager.assist.CustomPopupItemClickListener
import com.fennotix.rock.file.explorer.manager.assist.OnItemClickedListener
import com.fennotix.rock.file.explorer.manager.bean.FtpConnectionEntry
import com.fennotix.rock.file.explorer.manager.bean.FtpConnectionsDao
import com.fennotix.rock.file.explorer.manager.databinding.ActivityFtpListBinding
import com.fennotix.rock.file.explorer.manager.service.ftp.FtpService
import com.fennotix.rock.file.explorer.manager.ui.activities.superclasses.BaseActivity

import java.io.File
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * FolderChooserDialog.FolderCallback delivers the results of the non-SAF folder dialog opened in
 * showEditDialog to onFolderSelection and onFolderChooserDismissed.
 */
class FtpListActivity : BaseActivity<ActivityFtpListBinding>(),
    FolderChooserDialog.FolderCallback{

    private lateinit var mRecyclerView: RecyclerView
    private var layoutManager:LinearLayoutManager?=null
    /**
     * Set only in initView, which runs after the first load finishes, so any code that uses it
     * must run after that point.
     */
    private lateinit var ftoListAdapter:FtpListAdapter

    /**
     * Backing list handed to the adapter in initView. Its indices are the positions used for the
     * adapter's add, update and delete calls.
     */
    private val listData = ArrayList<FtpConnectionEntry>()
    /**
     * Path TextView of the open CustomPopup that asked for a folder, set when a type 4 callback
     * arrives. While it is null, applyChosenPath opens a new-connection dialog instead of filling
     * a field.
     */
    private var pathFieldForResult: TextView? = null

    /**
     * Declared as a property initializer so registerForActivityResult runs while the activity is
     * being constructed, before it starts, as the Activity Result API requires. The picked tree
     * URI is passed to applyChosenPath as a string.
     */
    private val activityResultHandlerOnFtpServerPathUpdate =
        createOpenDocumentTreeIntentCallback { uri -> applyChosenPath(uri.toString()) }

    /**
     * If a dialog asked for the folder, the path goes into its field. Otherwise a fresh
     * new-connection dialog opens with the path already filled in.
     */
    private fun applyChosenPath(path: String) {
        val field = pathFieldForResult
        if (field != null) field.text = path else showEditDialog(path = path)
    }

    /**
     * DAO for stored connections. It is fetched from AppConfig's FTP database when null (in
     * initData, onRestart and onResume) and set back to null in onDestroy.
     */
    var ftpDao:FtpConnectionsDao?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding!!.ibAdd.setOnClickListener {
            // The default entry argument is null, so the saved Bundle carries uid -1 and the
            // listener inserts a new row.
            showEditDialog(path = "/storage/emulated/0")
        }
        binding!!.tvFtpListTitle.setOnClickListener { finish() }

        // The load is asynchronous, so the RecyclerView is not set up when onCreate returns.
        initData()

    }

    override fun onRestart() {
        super.onRestart()

        if (ftpDao == null) {
            ftpDao = AppConfig.getInstance().ftpDatabase.ftpConnectionsDao()
        }

        // The coroutine runs on Main so listData and the adapter are touched on the UI thread;
        // only getAll runs on IO. Clearing before addAll replaces the whole list, so changes made
        // elsewhere, such as in FtpActivity, show up on return.
        lifecycleScope.launch(Dispatchers.Main) {
            val data = withContext(Dispatchers.IO) {
                ftpDao!!.getAll()
            }
            listData.clear()
            listData.addAll(data)

            ftoListAdapter.updateListItemAll()
        }

    }

    override fun onResume() {
        super.onResume()
        if (ftpDao == null) {
            ftpDao = AppConfig.getInstance().ftpDatabase.ftpConnectionsDao()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ftpDao?.run {
            this@FtpListActivity.ftpDao = null
        }
    }


    private fun initData(){

        lifecycleScope.launch(Dispatchers.Main) {
            val data = withContext(Dispatchers.IO) {
                // This coroutine is not ordered against onResume, so the DAO is fetched here as
                // well if it is still null.
                if (ftpDao == null) {
                    ftpDao = AppConfig.getInstance().ftpDatabase.ftpConnectionsDao()
                }

                ftpDao!!.getAll()

            }
            listData.addAll(data)

            // With nothing stored, a default entry is shown: uid 1, port "8888", share path
            // "/storage/emulated/0", anonymous "true", read-only "false". It is only added to the
            // list, not inserted. If the user edits it, uid 1 takes the update branch in
            // showEditDialog, updateFtp affects 0 rows, and the entry is inserted then.
            if (listData.size == 0) {
                val ftpEntry =  FtpConnectionEntry(
                    1,
                    getString(R.string.text_transfer_pc),
                    "ftp",
                    "",
                    "",
                    "8888",
                    "/storage/emulated/0",
                    "true",
                    "600",
                    "false",null,null,null,null
                )
                listData.add(ftpEntry)
            }


            // initView runs exactly once, after the first load, which is when ftoListAdapter is
            // created.
            initView(listData)
        }

    }

    private fun initView(listData: ArrayList<FtpConnectionEntry>) {
        mRecyclerView = binding!!.rvFtpList
        mRecyclerView.itemAnimator = DefaultItemAnimator()
        layoutManager = LinearLayoutManager(this)
        mRecyclerView.layoutManager = layoutManager
        ftoListAdapter = FtpListAdapter(this)
        // The adapter reports clicks with a string tag. "item" opens FtpActivity for that
        // position, "menu" shows the edit/delete popup anchored at the clicked view, and any other
        // tag is ignored.
        ftoListAdapter.setOnItemClickedListener(object : OnItemClickedListener{
            override fun onItemClick(view: View, position: Int, ex: String){
                when(ex){
                    "item"->{
                        // Only the list position is passed; FtpActivity receives no entry data
                        // through this intent.
                        startActivity(FtpActivity.generateIntent(this@FtpListActivity,position))

                    }
                    "menu"->{
                        showPopupWindow(position, view)
                    }
                }
            }
        })
        mRecyclerView.adapter = ftoListAdapter
        ftoListAdapter.setListData(listData)

    }

    private fun showPopupWindow(position: Int, view: View) {
        // Ignores a position that is past the end of the list.
        if (position >= listData.size) return
        val item = listData[position]

        val popupView = LayoutInflater.from(this@FtpListActivity).inflate(R.layout.item_popup, null, false)

        val edit = popupView.findViewById<TextView>(R.id.btn_default)
        val delete = popupView.findViewById<TextView>(R.id.btn_custom)

        edit.text = getString(R.string.edit)
        delete.text = getString(R.string.delete)

        // The fourth argument makes the window focusable. Together with the background drawable
        // set below, this lets a tap outside the window dismiss it, and the touch interceptor
        // returning false leaves normal touch handling in place.
        val window = PopupWindow(popupView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true)
        window.isTouchable = true
        window.setTouchInterceptor { v, event -> false }
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The offsets shift the popup 200 px left and 10 px up from the anchor's bottom-left
        // corner.
        window.showAsDropDown(view, -200, -10)


        edit.setOnClickListener {
            // Passes the entry and its position, so the saved Bundle carries the entry's uid and
            // the listener updates the row instead of inserting one. A null share_path falls back
            // to "/storage/emulated/0".
            showEditDialog(getString(R.string.text_modify_connection), item.share_path?:"/storage/emulated/0", position, item)
            window.dismiss()
        }
        delete.setOnClickListener {
            // The database delete runs on IO and is not awaited. The list and adapter change at
            // once on the main thread, using the item captured before removal.
            if (ftpDao != null) {
                lifecycleScope.launch(Dispatchers.IO) {
                    ftpDao?.deleteFtp(item)

                }
            }
            listData.removeAt(position)
            ftoListAdapter.deleteAdapterForPosition(position)
            window.dismiss()

        }


    }

    /**
     * Form for creating or editing a connection. A non-null entry pre-fills the fields and
     * supplies the uid that marks the save as an edit.
     */
    inner class CustomPopup(
        context: Context,
        private val titleText: String,
        private val curPath: String,
        private val entry: FtpConnectionEntry?,
        private val listener:CustomPopupItemClickListener
    ) : CenterPopupView(context) {

        /**
         * Lowercased protocol from the spinner. It stays "ftp" until the spinner reports a
         * selection.
         */
        var isFtp:String = "ftp"
        override fun onCreate() {
            super.onCreate()

            AppEvent.sendPageExpose("connection")

            val ftp_add_title = findViewById<TextView>(R.id.ftp_add_title)
            ftp_add_title.setText(titleText)

            val ftp_add_spinner = findViewById<Spinner>(R.id.ftp_add_spinner)
            ftp_add_spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The position indexes R.array.ftp_fpts. The prefill below selects 0 for "ftp"
                    // and 1 for anything else, so the array must list the protocols in that order.
                    val ftp_fpts = resources.getStringArray(R.array.ftp_fpts)
                    isFtp = ftp_fpts[position].lowercase(Locale.getDefault())
                    Log.e("papaya add","isFtp=${isFtp}")
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }

            val ftp_add_con_name = findViewById<EditText>(R.id.ftp_add_con_name)
            val ftp_add_address = findViewById<TextView>(R.id.ftp_add_address)
            // The address field is filled with the device's local address when one is found. It is
            // not restored from entry.
            FtpService.getLocalInetAddress(context)?.run {
                ftp_add_address.setText(this.hostAddress)
            }
            val ftp_add_port = findViewById<EditText>(R.id.ftp_add_port)
            val ftp_add_path = findViewById<TextView>(R.id.ftp_add_path)
            ftp_add_path.setText(curPath)
            ftp_add_path.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // Sends type 4 with no Bundle. The view passed is this path TextView, which
                    // the listener stores so the picked folder lands here.
                    listener.customViewClick(v,4,null)
                }
            })
            val ftp_add_username = findViewById<EditText>(R.id.ftp_add_username)
            val ftp_add_password = findViewById<EditText>(R.id.ftp_add_password)

            val ftp_add_rb_1 = findViewById<CheckBox>(R.id.ftp_add_rb_1)
            // Ticking the anonymous box hides the username and password fields. Visibility is set
            // once here for the initial state and again on every change below.
            ftp_add_username.visibility = if (ftp_add_rb_1.isChecked) { View.GONE } else { View.VISIBLE }
            ftp_add_password.visibility = if (ftp_add_rb_1.isChecked) { View.GONE } else { View.VISIBLE }

            ftp_add_rb_1.setOnCheckedChangeListener { buttonView, isChecked ->
                ftp_add_username.visibility = if (ftp_add_rb_1.isChecked) { View.GONE } else { View.VISIBLE }
                ftp_add_password.visibility = if (ftp_add_rb_1.isChecked) { View.GONE } else { View.VISIBLE }
            }

            val ftp_add_rb_2 = findViewById<CheckBox>(R.id.ftp_add_rb_2)
            // The labels call performClick so the checkboxes toggle, and their listeners run,
            // exactly as a direct tap would.
            findViewById<TextView>(R.id.ftp_add_anon).setOnClickListener { ftp_add_rb_1.performClick() }
            findViewById<TextView>(R.id.ftp_add_read).setOnClickListener { ftp_add_rb_2.performClick() }
            findViewById<TextView>(R.id.ftp_add_cancel).setOnClickListener { dismiss() }
            findViewById<TextView>(R.id.ftp_add_add).setOnClickListener {
                var username = ftp_add_username.text.toString()
                var password = ftp_add_password.text.toString()
                // Only for "ftps" are empty credentials replaced with the placeholders "username"
                // and "password"; for "ftp" empty values pass through unchanged.
                if (isFtp == "ftps") {
                    if (username.isEmpty()) username = "username"
                    if (password.isEmpty()) password = "password"
                }
                // These keys must match the getString calls in showEditDialog, including
                // "sharPath". A uid of -1 marks a new entry.
                val intent = Bundle().apply {
                    putInt("uid", entry?.uid?:-1)
                    putString("isFtp", isFtp)
                    putString("connectionName", ftp_add_con_name.text.toString())

                    putString("address", ftp_add_address.text.toString())
                    putString("port", ftp_add_port.text.toString())
                    putString("sharPath", ftp_add_path.text.toString())
                    putString("username", username)
                    putString("password", password)
                    // Booleans are stored as the strings "true" and "false", the same form
                    // FtpConnectionEntry keeps and that the prefill reads back with toBoolean.
                    putString("isAnon", ftp_add_rb_1.isChecked.toString())
                    putString("readOnly", ftp_add_rb_2.isChecked.toString())
                }
                listener.customViewClick(it,10,intent)
                dismiss()
            }

            // The prefill runs after the listeners are attached. Setting the anonymous box
            // therefore updates field visibility, and setSelection sets isFtp through the spinner
            // callback.
            entry?.run {
                ftp_add_spinner.setSelection( if (this.ftp_ftps == "ftp") 0 else 1)
                ftp_add_con_name.setText(this.connection_name)
                ftp_add_port.setText(this.port)
                ftp_add_username.setText(this.username)
                ftp_add_password.setText(this.password)
                ftp_add_rb_1.isChecked = this.anonymous.toBoolean()
                ftp_add_rb_2.isChecked = this.read_only.toBoolean()

            }

        }

        override fun getImplLayoutId(): Int {
            return R.layout.popu_ftp_add
        }

        override fun getPopupHeight(): Int {
            return 0
        }

        override fun getPopupWidth(): Int {
            return 0
        }

    }

    /**
     * Shows CustomPopup through XPopup and acts on its callbacks. position is used only in the
     * update branch, so its default of 1 matters only if a caller passes an entry without one.
     */
    private fun showEditDialog(title:String=getString(R.string.text_new_connection), path:String, position:Int=1, entry: FtpConnectionEntry?=null) {
        XPopup.Builder(this@FtpListActivity)
            .asCustom(
                CustomPopup(
                    this@FtpListActivity,
                    title,
                    path,
                    entry,
                    object :CustomPopupItemClickListener{
                        override fun customViewClick(view: View, type: Int, intent: Bundle?) {
                            if (type == 10) {
                                intent?.run {
                                    val uid = this.getInt("uid")
                                    val isFtp = this.getString("isFtp")
                                    val connectionName = this.getString("connectionName")
                                    val address = this.getString("address")
                                    val port = this.getString("port")
                                    val sharPath = this.getString("sharPath")
                                    val username = this.getString("username")
                                    val password = this.getString("password")
                                    val isAnon = this.getString("isAnon")
                                    val readOnly = this.getString("readOnly")
                                    // A new entry gets the highest existing uid plus one: uids 1
                                    // and 3 give 4, and an empty list gives 1. An empty name
                                    // becomes the connection label plus the list size, so with 2
                                    // entries the suffix is "2". An empty port becomes "8888".
                                    val data = FtpConnectionEntry(
                                        if (uid != -1) { uid } else { (listData.maxOfOrNull { it.uid } ?: 0) + 1 },
                                        if (connectionName.isNullOrEmpty()) { getString(R.string.label_connection) + listData.size } else { connectionName },
                                        isFtp,
                                        if (isAnon == "false" && username.isNullOrEmpty()) { "" } else { username },
                                        if (isAnon == "false" && password.isNullOrEmpty()) { "" } else { password },
                                        if (port.isNullOrEmpty()) { "8888" } else { port },
                                        sharPath,
                                        isAnon,
                                        "600",
                                        readOnly,address,null,null,null
                                    )

                                    // Insert path: the insert runs on IO without being awaited,
                                    // the entry is appended, and the adapter is told about the
                                    // last index.
                                    if (uid == -1){
                                        lifecycleScope.launch(Dispatchers.IO) {
                                            ftpDao!!.insertFtp(data)
                                        }

                                        listData.add(data)
                                        ftoListAdapter.addNewFtpEntry(listData.size - 1)
                                    } else {
                                        lifecycleScope.launch(Dispatchers.IO) {
                                            // If the update changes 0 rows, the entry is inserted.
                                            // This is how the unsaved default entry gets stored
                                            // the first time it is edited.
                                            if (ftpDao!!.updateFtp(data) == 0) ftpDao!!.insertFtp(data)
                                        }
                                        ftoListAdapter.updateAdapterForPosition(data,position)
                                    }

                                    AppEvent.sendAddConnection()

                                }

                            }else if (type == 4){
                                // Remembers the requesting field so the result fills this dialog
                                // rather than opening a new one.
                                pathFieldForResult = view as? TextView
                                // The SAF branch returns a content URI string through the
                                // launcher. The other branch opens FolderChooserDialog, whose
                                // result reaches onFolderSelection under the tag "FtpActivity".
                                if (shouldUseSafFileSystem()) {
                                    activityResultHandlerOnFtpServerPathUpdate.launch(
                                        Intent(
                                            Intent.ACTION_OPEN_DOCUMENT_TREE
                                        )
                                    )
                                } else {
                                    FolderChooserDialog.Builder(this@FtpListActivity)
                                        .chooseButton(R.string.choose_folder)
                                        .initialPath(path.ifEmpty {"/storage/emulated/0"})
                                        .goUpLabel(getString(R.string.folder_go_up_one_level))
                                        .cancelButton(R.string.cancel)
                                        .tag("FtpActivity")
                                        .build().show(this@FtpListActivity)
                                }
                            }
                        }
                    }
                )
            ).	show()
    }

    override fun onFolderSelection(dialog: FolderChooserDialog, folder: File) {
        // Only dialogs tagged "FtpActivity" apply a path; any other tag just dismisses the dialog.
        when (dialog.tag) {
            "FtpActivity" -> if (!folder.exists() || !folder.isDirectory) {
                if (folder.parent != null) {
                    val parentFile = File(folder.parent!!)
                    if (!parentFile.exists() || !parentFile.isDirectory) {
                        Toast.makeText(
                            this@FtpListActivity,
                            R.string.ftp_path_change_error_invalid,
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        // Puts the chosen path into the open dialog's path field.
                        applyChosenPath(folder.parent!!)
                        dialog.dismiss()
                    }
                } else {
                    Toast.makeText(
                        this@FtpListActivity,
                        R.string.ftp_path_change_error_invalid,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                // An existing directory is applied as chosen.
                applyChosenPath(folder.path)
                dialog.dismiss()
            }
            else -> dialog.dismiss()
        }
    }

    override fun onFolderChooserDismissed(dialog: FolderChooserDialog) {
        dialog.dismiss()
    }

    /**
     * When the result is RESULT_OK and carries a URI, persistable read and write permission is
     * taken so the tree stays reachable after a restart, and then function is called. On a cancel
     * or an empty result nothing happens, and pathFieldForResult keeps its value.
     */
    private fun createOpenDocumentTreeIntentCallback(
        function: (uri: Uri) -> Unit
    ): ActivityResultLauncher<Intent> {
        return registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                result.data?.data?.also { uri ->
                    contentResolver.takePersistableUriPermission(
                        uri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    )
                    function(uri)
                }
            }
        }
    }

    /**
     * SAF is used only when the "ftp_saf_filesystem" preference is true and the device runs API 23
     * (M) or later; in every other case the folder chooser is used.
     */
    private fun shouldUseSafFileSystem() = prefs.getBoolean("ftp_saf_filesystem", false) &&
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

}
