/*
 * Builds the tools screen hosted by MainActivity: a storage summary, a two-column grid of tool
 * cards that open cleaner, info and file-transfer screens, and a horizontal row of recent files
 * with quick-access buttons. onAttach keeps the host activity, onCreateView inflates the binding
 * and fills the grid and storage views once, and every onResume reloads the recent files, rebinds
 * the quick buttons and logs a page view. A card click reaches onItemClicked with the numeric type
 * code given to that card in getData, and a when block maps the code to a handler. Handlers for
 * storage-based tools start their activity only from the permission helper's allGranted callback.
 */
package com.fennotix.rock.file.explorer.manager.ui.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fennotix.rock.file.explorer.manager.R
import com.fennotix.rock.file.explorer.manager.adapters.HomeCardRecycleAdapter
import com.fennotix.rock.file.explorer.manager.adapters.ToolsAdapter
import com.fennotix.rock.file.explorer.manager.assist.AppEvent
import com.fennotix.rock.file.explorer.manager.assist.OnItemClickedListener
import com.fennotix.rock.file.explorer.manager.assist.RecentAdapter
import com.fennotix.rock.file.explorer.manager.assist.SDCardUtils
import com.fennotix.rock.file.explorer.manager.bean.HomeCard
import com.fennotix.rock.file.explorer.manager.databinding.FragmentToolsListBinding
import com.fennotix.rock.file.explorer.manager.info.BatteryInfoActivity
import com.fennotix.rock.file.explorer.manager.info.DeviceInfoActivity
import com.fennotix.rock.file.explorer.manager.junk.DeepCleanActivity
import com.fennotix.rock.file.explorer.manager.large.LargeFilesScanningActivity
import com.fennotix.rock.file.explorer.manager.large.WhatsAppScanningActivity
import com.fennotix.rock.file.explorer.manager.large.YouTubeScanningActivity
import com.fennotix.rock.file.explorer.manager.ui.activities.CleanUpActivity
import com.fennotix.rock.file.explorer.manager.ui.activities.FtpActivity
import com.fennotix.rock.file.explorer.manager.ui.activities.FtpListActivity
import com.fennotix.rock.file.explorer.manager.ui.activities.MainActivity
import com.fennotix.rock.file.explorer.manager.utils.FileUtils
import com.fennotix.rock.file.explorer.manager.utils.PermissionChecker

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ToolsFragment : Fragment(), HomeCardRecycleAdapter.OnItemClickListener {
    /**
     * Assigned only in onAttach, so every use with !! expects the fragment to be attached; the ?:
     * requireContext() fallbacks cover a null value for the calls that accept a plain Context.
     */
    var mActivity: MainActivity? = null
    private lateinit var binding: FragmentToolsListBinding
    private lateinit var recyclerView: RecyclerView
    private lateinit var tvCleanUp: TextView

    private lateinit var toolsAdapter: ToolsAdapter
    /**
     * The grid uses a separate GridLayoutManager created in initView, so this linear manager is
     * never attached to a RecyclerView.
     */
    private lateinit var layoutManager: LinearLayoutManager

    private lateinit var homeCardAdapter: HomeCardRecycleAdapter

    private lateinit var scaleProgressView: ProgressBar

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast requires the host to be a MainActivity; attaching to any other context throws
        // ClassCastException here.
        mActivity = context as MainActivity
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        // attachToParent is false because the Fragment framework adds the returned root view to
        // the container itself.
        binding = FragmentToolsListBinding.inflate(layoutInflater, viewGroup, false)
        // initView must run after the binding is inflated, because every view it touches comes
        // from binding.
        initView()
        initProgressView()
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    private fun initProgressView() {

        val storage: Pair<String, Float> = SDCardUtils.queryStorage100()
        scaleProgressView = binding.pieChart
        val textView = binding.memory

        // The second value is scaled to a percentage and rounded before being inverted, so 0.37
        // becomes 37 and the bar is set to 63.
        val progressNumber: Int = Math.round(storage.second * 100)
        scaleProgressView.setProgress(100 - progressNumber)

        textView.text = "${storage.first}"

    }

    private fun initView() {
        recyclerView = binding.recyclerView

        tvCleanUp = binding.tvCleanUp

        val tvStorageSize = binding.tvStorageSize

        // Uses mActivity!!, so this runs only while attached, which is always true during
        // onCreateView.
        val storageSize = SDCardUtils.queryTabStorage(mActivity!!)
        tvStorageSize.text = storageSize

        layoutManager = LinearLayoutManager(context)
        toolsAdapter = ToolsAdapter(mActivity ?: requireContext())

        // With two spans, the lookup below decides how many columns each card fills.
        val gridLayoutManager = GridLayoutManager((mActivity ?: requireContext()), 2)
        gridLayoutManager.isSmoothScrollbarEnabled = false
        // Must be set before layout; it is read for every position when the grid places items.
        gridLayoutManager.spanSizeLookup = spanSizeLookUp
        recyclerView.layoutManager = gridLayoutManager

        val dataList = getData()
        // The cards keep the order built in getData, so each grid position maps to a fixed type
        // code.
        homeCardAdapter = HomeCardRecycleAdapter(mActivity ?: requireContext(), dataList)
        homeCardAdapter.setOnItemClickListener(this)
        recyclerView.adapter = homeCardAdapter

        tvCleanUp.setOnClickListener {
            goCleanUp()
        }
        // The listener is registered on toolsAdapter, which is not set as the adapter of any
        // RecyclerView here. Positions 0 and 1 start the same activities as card types 20 and 21.
        toolsAdapter.setOnItemClickedListener(object : OnItemClickedListener {
            override fun onItemClick(view: View, position: Int, name: String) {
                when (position) {
                    0 -> {
                        AppEvent.sendToolsClick("transfer_pc")
                        startActivity(
                            Intent(
                                requireActivity(),
                                FtpActivity::class.java
                            )
                        )
                    }
                    1 -> {
                        AppEvent.sendToolsClick("connection")
                        startActivity(
                            Intent(
                                requireActivity(),
                                FtpListActivity::class.java
                            )
                        )
                    }
                }
            }
        })
    }

    // The item at position 8 spans both columns
    private val spanSizeLookUp = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            // Any other position takes one of the two columns, so two ordinary cards share a row.
            if (position == 8) {
                return 2
            }
            return 1
        }
    }

    private fun cachedAds() {

    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            cachedAds()
        }
    }

    override fun onResume() {
        super.onResume()
        assigningValues()
        cachedAds()
        AppEvent.sendPageExpose("tools")
    }

    /**
     * The third HomeCard argument is the type code that onItemClicked switches on, in order 12,
     * 19, 18, 17, 15, 16, 20, 21. Codes 7 to 10, 13 and 14 have handlers but get no card from this
     * list.
     */
    private fun getData() : ArrayList<HomeCard> {
        val list = ArrayList<HomeCard>()
        list.add(
            HomeCard(
                getString(R.string.label_deep_clean),
                R.drawable.deep_clean,
                12
            )
        )
        list.add(
            HomeCard(
                getString(R.string.label_youtube_cleaner),
                R.drawable.youtube_clean,
                19
            )
        )
        list.add(
            HomeCard(
                getString(R.string.label_whatsapp_cleaner),
                R.drawable.whatsapp_clean,
                18
            )
        )

        list.add(
            HomeCard(
                getString(R.string.label_large_files_cleaner),
                R.drawable.large_files_clean,
                17
            )
        )

        list.add(
            HomeCard(
                getString(R.string.label_battery_info),
                R.drawable.batteryinfo,
                15
            )
        )

        list.add(
            HomeCard(
                getString(R.string.label_device_info),
                R.drawable.deviceinfo,
                16
            )
        )

        list.add(
            HomeCard(
                getString(R.string.text_transfer_pc),
                R.drawable.ic_icon_ftp_card_icon,
                20
            )
        )

        list.add(
            HomeCard(
                getString(R.string.label_connections),
                R.drawable.ic_icon_connections,
                21
            )
        )
        return list
    }

    private fun goCleanUp() {
        startActivity(Intent(mActivity ?: requireContext(), CleanUpActivity::class.java))
    }

    override
    /**
     * Type codes without a branch fall through the when and do nothing.
     */
    fun onItemClicked(type: Int) {
        when (type) {
            7 -> onPhoneBoosterClicked()
            8 -> onAppLockClicked()
            9 -> onCoolCpuClicked()
            10 -> onSaveBatteryClicked()
            12 -> onDeepCleanClicked()
            13 -> onAppManagerClicked()
            14 -> onGameBoosterClicked()
            15 -> onBatteryInfoClicked()
            16 -> onDeviceInfoClicked()
            17 -> onLargeFileClicked()
            18 -> onWhatsappCleanerClicked()
            19 -> onYoutubeCleanerClicked()
            20 -> onTransferToPCClicked()
            21 -> onConnectionsClicked()
        }
    }

    private fun onAppLockClicked() {

    }

    private fun onPhoneBoosterClicked() {

    }

    private fun onCoolCpuClicked() {

    }

    private fun onSaveBatteryClicked() {

    }

    private fun onBatteryInfoClicked() {
        AppEvent.sendToolsClick("battery_info")
        startActivity(BatteryInfoActivity.generateIntent(mActivity ?: requireContext()))
    }

    private fun onDeviceInfoClicked() {
        AppEvent.sendToolsClick("device_info")
        startActivity(DeviceInfoActivity.generateIntent(mActivity ?: requireContext()))
    }


    /**
     * Unlike the other storage tools, this checks the permission first and starts the scan at once
     * when it is already held. Without the permission, the scan starts only after the request
     * succeeds.
     */
    private fun onLargeFileClicked() {
        AppEvent.sendToolsClick("large_files_clean")
        if (PermissionChecker.checkStorageWritePermission(mActivity ?: requireContext())) {
            startActivity(LargeFilesScanningActivity.generateIntent(mActivity ?: requireContext()))
        } else {
            PermissionChecker.obtainStoragePermission(
                mActivity ?: requireContext(),
                object : PermissionChecker.ObtainPermissionListener {
                    override fun allGranted() {
                        startActivity(
                            LargeFilesScanningActivity.generateIntent(
                                mActivity ?: requireContext()
                            )
                        )
                    }
                })
        }
    }

    private fun onWhatsappCleanerClicked() {
        AppEvent.sendToolsClick("whatsapp_clean")
        // No check comes before this call, so the helper is asked for permission on every click,
        // and the activity starts only from allGranted.
        PermissionChecker.obtainStoragePermission(
            mActivity ?: requireContext(),
            object : PermissionChecker.ObtainPermissionListener {
                override fun allGranted() {
                    startActivity(WhatsAppScanningActivity.generateIntent(mActivity ?: requireContext()))
                }
            })
    }

    private fun onYoutubeCleanerClicked() {
        AppEvent.sendToolsClick("youtube_clean")
        PermissionChecker.obtainStoragePermission(
            mActivity ?: requireContext(),
            object : PermissionChecker.ObtainPermissionListener {
                override fun allGranted() {
                    startActivity(YouTubeScanningActivity.generateIntent(mActivity ?: requireContext()))
                }
            })
    }

    private fun onGameBoosterClicked() {

    }

    private fun onAppManagerClicked() {

    }

    private fun onDeepCleanClicked() {
        // Sends a dedicated deep-clean event and also the generic tools event, so both counters
        // are updated for one click.
        AppEvent.sendDeepCleanClick()
        AppEvent.sendToolsClick("deep_clean")
        // Uses requireContext() rather than mActivity, so it throws if the callback arrives after
        // the fragment is detached.
        PermissionChecker.obtainStoragePermission(
            requireContext(),
            object : PermissionChecker.ObtainPermissionListener {
                override fun allGranted() {
                    startActivity(DeepCleanActivity.generateIntent(requireContext()))
                }
            })
    }

    private fun onTransferToPCClicked() {
        AppEvent.sendToolsClick("transfer_pc")
        // requireActivity() is used because an Intent needs a Context, and it throws
        // IllegalStateException if the fragment is detached.
        startActivity(Intent(requireActivity(), FtpActivity::class.java))
    }

    private fun onConnectionsClicked() {
        AppEvent.sendToolsClick("connection")
        startActivity(Intent(requireActivity(), FtpListActivity::class.java))
    }

    /**
     * Recreated on every resume that finds recent files. It receives this fragment as its first
     * argument, so it can call back into it, for example through quickAccesses.
     */
    private lateinit var recentAdapter: RecentAdapter

    /**
     * Called from every onResume, so the recent list is reloaded and all quick-button listeners
     * are set again each time the screen is shown. Setting a listener replaces the previous one.
     */
    private fun assigningValues() {
        // Reassigns the recyclerView field. After the first onResume it refers to the recent-files
        // list instead of the tool grid set up in initView.
        recyclerView = binding.rvMidea
        val layoutManager = LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false)
        recyclerView.layoutManager = layoutManager
        // lifecycleScope cancels this coroutine when the fragment is destroyed. The file query
        // runs on the IO dispatcher, and the result comes back on Main so it can touch views.
        lifecycleScope.launch(Dispatchers.Main) {
            val list = withContext(Dispatchers.IO) {
                FileUtils.listRecentFiles(mActivity!!)
            }
            // A null or empty result calls isShowRecent with its default false, which hides the
            // list and shows the empty-state view.
            if (list == null || list.isEmpty()) {
                isShowRecent()
            } else {
                isShowRecent(true)
                recentAdapter =
                    RecentAdapter(this@ToolsFragment, mActivity!!, list)
                recyclerView.adapter = recentAdapter
            }
        }
        binding.let {
            it.tvQuickImage.setOnClickListener {
                AppEvent.sendHomeClick("quick_image")
                // Each quick button passes a fixed string to homeQuickClick and logs a home click
                // and a tools click for the same action.
                mActivity!!.homeQuickClick("0")
                AppEvent.sendToolsClick("quick_image")
            }
            it.tvQuickVideo.setOnClickListener {
                AppEvent.sendHomeClick("quick_video")
                mActivity!!.homeQuickClick("1")
                AppEvent.sendToolsClick("quick_video")
            }
            it.tvQuickAudio.setOnClickListener {
                AppEvent.sendHomeClick("quick_audio")
                mActivity!!.homeQuickClick("2")
                AppEvent.sendToolsClick("quick_audio")
            }
            it.tvQuickDoc.setOnClickListener {
                AppEvent.sendHomeClick("quick_doc")
                mActivity!!.homeQuickClick("3")
                AppEvent.sendToolsClick("quick_doc")
            }
            it.tvQuickDownload.setOnClickListener {
                AppEvent.sendHomeClick("quick_download")
                // This button passes the absolute path of the public Downloads directory instead
                // of a short code like the other buttons.
                mActivity!!.homeQuickClick(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath
                )
                AppEvent.sendToolsClick("quick_download")
            }
            it.tvQuickApp.setOnClickListener {
                AppEvent.sendHomeClick("quick_app")
                mActivity!!.homeQuickClick("4")
                AppEvent.sendToolsClick("quick_app")
            }
        }
    }

    /**
     * The two views always get opposite visibility. INVISIBLE keeps each view's layout space, so
     * the screen does not shift when the state changes.
     */
    private fun isShowRecent(state: Boolean = false) {
        binding.let {
            it.rvMidea.visibility = if (state) View.VISIBLE else View.INVISIBLE
            it.vNoRecent.visibility = if (state) View.INVISIBLE else View.VISIBLE
        }
    }

    // 最近访问附加事件
    fun quickAccesses() {
        // Public entry point that logs a recent click and passes its fixed code to the host. It
        // needs the fragment to be attached because of mActivity!!.
        AppEvent.sendHomeClick("recent")
        mActivity!!.homeQuickClick("6")
    }

    companion object
}
