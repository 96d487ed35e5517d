package com.fennotix.rock.file.explorer.manager.ui.fragments

import android.content.Context
import android.os.Bundle
import android.os.Environment
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.PagerAdapter
import com.fennotix.rock.file.explorer.manager.R
import com.fennotix.rock.file.explorer.manager.adapters.FileRecycleAdapter
import com.fennotix.rock.file.explorer.manager.assist.MediaManager
import com.fennotix.rock.file.explorer.manager.assist.SDCardUtils
import com.fennotix.rock.file.explorer.manager.bean.FileInfo
import com.fennotix.rock.file.explorer.manager.bean.FileTypeUtils
import com.fennotix.rock.file.explorer.manager.databinding.FragmentTabBinding
import com.fennotix.rock.file.explorer.manager.databinding.MainFragBinding
import com.fennotix.rock.file.explorer.manager.ui.activities.MainActivity
import com.fennotix.rock.file.explorer.manager.utils.DateUtils
import com.fennotix.rock.file.explorer.manager.utils.FileOpenUtils
import com.fennotix.rock.file.explorer.manager.utils.FileUtils
import com.fennotix.rock.file.explorer.manager.utils.SimpleTextWatcher
import com.fennotix.rock.file.explorer.manager.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * The Files tab. It lists one category or folder, chosen by a quick-row key, in main_frag's list,
 * which is the single page of the pager. The search box filters that list by name.
 */
class TabFragment : Fragment(), FileRecycleAdapter.OnClickListener {

    private lateinit var binding: FragmentTabBinding
    private lateinit var mainFrag: MainFragBinding
    private lateinit var mAdapter: FileRecycleAdapter

    /**
     * Every file of the chosen list. mData holds those whose names contain the search text.
     */
    private val mAllData = ArrayList<FileInfo>()
    private val mData = ArrayList<FileInfo>()

    /**
     * "0" images, "1" videos, "2" audio, "3" documents, "4" apps, "6" recent, or a folder path.
     * Recent until the user picks another.
     */
    private var mKey = "6"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTabBinding.inflate(inflater, container, false)
        mainFrag = MainFragBinding.inflate(inflater, binding.pager, false)
        initView()
        initProgressView()
        loadFiles()
        return binding.root
    }

    private fun initView() {
        binding.pager.adapter = object : PagerAdapter() {
            override fun getCount(): Int = 1

            override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                container.addView(mainFrag.root)
                return mainFrag.root
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
            }
        }
        mAdapter = FileRecycleAdapter(requireContext(), mData)
        mAdapter.setOnClickListener(this)
        mainFrag.listView.layoutManager = LinearLayoutManager(requireContext())
        mainFrag.listView.adapter = mAdapter
        mainFrag.activityMainSwipeRefreshLayout.setOnRefreshListener { loadFiles() }
        mainFrag.nofilelayout.setOnRefreshListener { loadFiles() }

        binding.searchInclude.searchView.visibility = View.GONE
        binding.realSearch.setOnClickListener { showSearch(true) }
        binding.searchInclude.imgViewBack.setOnClickListener { showSearch(false) }
        binding.searchInclude.searchCloseBtn.setOnClickListener {
            binding.searchInclude.searchEditText.setText("")
        }
        binding.searchInclude.searchEditText.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                showData()
            }
        })
    }

    /**
     * The same storage header as the Tools tab: the bar shows the complement of the returned
     * fraction.
     */
    private fun initProgressView() {
        val storage: Pair<String, Float> = SDCardUtils.queryStorage100()
        binding.pieChart.progress = 100 - Math.round(storage.second * 100)
        binding.memory.text = storage.first
        binding.tvStorageSize.text = SDCardUtils.queryTabStorage(requireContext())
    }

    fun showList(key: String) {
        mKey = key
        loadFiles()
    }

    /**
     * Closing clears the text, so the whole list shows again.
     */
    fun showSearch(isShow: Boolean) {
        val editText = binding.searchInclude.searchEditText
        if (isShow) {
            binding.searchInclude.searchView.visibility = View.VISIBLE
            (activity as? MainActivity)?.let { it.showSoftInputFromWindow(it, editText) }
        } else {
            binding.searchInclude.searchView.visibility = View.GONE
            editText.setText("")
        }
    }

    /**
     * The listing runs on the IO dispatcher. A result whose key is no longer the chosen one is
     * dropped, since a later choice is loading.
     */
    private fun loadFiles() {
        val key = mKey
        val context = requireContext().applicationContext
        binding.tvTitle.text = getTitle(key)
        lifecycleScope.launch(Dispatchers.Main) {
            val list = withContext(Dispatchers.IO) { queryFiles(context, key) }
            if (key != mKey) return@launch
            mAllData.clear()
            mAllData.addAll(list)
            showData()
            mainFrag.activityMainSwipeRefreshLayout.isRefreshing = false
            mainFrag.nofilelayout.isRefreshing = false
        }
    }

    private fun getTitle(key: String): String {
        return when (key) {
            "0" -> getString(R.string.file_type_image)
            "1" -> getString(R.string.file_type_video)
            "2" -> getString(R.string.file_type_audio)
            "3" -> getString(R.string.file_type_document)
            "4" -> getString(R.string.tab_apk_management)
            "6" -> getString(R.string.label_recent_files)
            else -> File(key).name
        }
    }

    /**
     * Images, videos and audio come from the media store; documents and APKs from a walk of the
     * shared storage, kept by type; any other key is a folder, walked with its subfolders.
     */
    private fun queryFiles(context: Context, key: String): List<FileInfo> {
        val mediaManager = MediaManager.getInstance(context)!!
        val storage = Environment.getExternalStorageDirectory().absolutePath
        return when (key) {
            "0" -> mediaManager.imageFolders.map {
                getFileInfo(it.fistImgPath, it.name, it.size, File(it.fistImgPath).lastModified())
            }
            "1" -> mediaManager.videos.map { getFileInfo(it.path, it.name, it.size, it.date) }
            "2" -> mediaManager.musics.map { getFileInfo(it.path, it.name, it.size, it.modifiedTime) }
            "3" -> mediaManager.getAllFiles(storage).filter {
                synchronized(FileTypeUtils) { FileTypeUtils.pathName(it.fileName).isDocument() }
            }
            "4" -> mediaManager.getAllFiles(storage).filter {
                synchronized(FileTypeUtils) { FileTypeUtils.pathName(it.fileName).isApk() }
            }
            "6" -> FileUtils.listRecentFiles(context).orEmpty().map {
                val file = File(it.desc)
                getFileInfo(file.absolutePath, file.name, file.length(), file.lastModified())
            }
            else -> mediaManager.getAllFiles(key)
        }
    }

    /**
     * The date may be in seconds (media store) or milliseconds (the file); timeStamp2Time takes
     * both. FileTypeUtils keeps the last extension in one shared field, so its calls are made under
     * its lock, as other loaders run at the same time.
     */
    private fun getFileInfo(path: String, name: String, size: Long, date: Long): FileInfo {
        val fileInfo = FileInfo(
            fileName = name,
            filePath = path,
            fileSize = size,
            fileDate = DateUtils.timeStamp2Time(date)
        )
        synchronized(FileTypeUtils) { FileTypeUtils.setFileType(fileInfo, name) }
        return fileInfo
    }

    /**
     * Shows the files whose names contain the search text, ignoring case, or the no-files view.
     */
    private fun showData() {
        val text = binding.searchInclude.searchEditText.text?.toString().orEmpty()
        mData.clear()
        mAllData.filterTo(mData) { it.fileName.contains(text, true) }
        mAdapter.refreshData()
        mainFrag.activityMainSwipeRefreshLayout.visibility = if (mData.isEmpty()) View.GONE else View.VISIBLE
        mainFrag.nofilelayout.visibility = if (mData.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun onItemClicked(position: Int) {
        val intent = FileOpenUtils.openFile(requireContext(), mData[position].filePath)
        if (intent != null) {
            try {
                startActivity(intent)
            } catch (e: Exception) {
                ToastUtils.showLongToast(requireContext(), R.string.label_open_file_no_app)
            }
        }
    }

    override fun onItemSelectStatus(status: Boolean) {}
}
