/*
 * Shows the device's images in three groups (camera, screenshots and other), each with a formatted
 * total size. On init it builds the three group entries and sets up the list. It then binds to
 * CleanerService and registers itself to receive image results. When results arrive, onImageStatus
 * refills the group lists on the UI thread, updates their sizes and refreshes the adapter. Tapping
 * a group opens ImageSelectActivity with that group's title and type, and onDestroy detaches from
 * the service and unbinds.
 */
package com.fennotix.rock.file.explorer.manager.junk

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennotix.rock.file.explorer.manager.R
import com.fennotix.rock.file.explorer.manager.adapters.MyImageAdapter
import com.fennotix.rock.file.explorer.manager.bean.ImageInfo
import com.fennotix.rock.file.explorer.manager.bean.TypeBean
import com.fennotix.rock.file.explorer.manager.bean.VideoAudioStatus
import com.fennotix.rock.file.explorer.manager.databinding.ActivityMyImageBinding
import com.fennotix.rock.file.explorer.manager.model.DataCleanManager
import com.fennotix.rock.file.explorer.manager.service.CleanerService
import com.fennotix.rock.file.explorer.manager.ui.BaseVBActivity
import com.fennotix.rock.file.explorer.manager.utils.ImageFileUtils

class MyImageActivity: BaseVBActivity<ActivityMyImageBinding>(),
    VideoAudioStatus {

    companion object {
        fun generateIntent(context: Context): Intent {
            return Intent(context, MyImageActivity::class.java)
        }
    }

    private lateinit var mAdapter: MyImageAdapter

    private var mCleanService: CleanerService? = null

    /**
     * Entries stay in a fixed order (camera, screenshot, other) because onImageStatus writes sizes
     * by index 0 to 2, so buildData must add them in the same order.
     */
    private var mData = ArrayList<TypeBean<ArrayList<ImageInfo>>>()
    /**
     * The group entries hold references to these lists, so they are cleared and refilled in place
     * and never reassigned.
     */
    private var imageData1 = ArrayList<ImageInfo>()
    private var imageData2 = ArrayList<ImageInfo>()
    private var imageData3 = ArrayList<ImageInfo>()

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
            // Registering for image results here means results can only arrive once the connection
            // is made.
            mCleanService = (iBinder as CleanerService.CleanerServiceBinder).service
            mCleanService?.setImageStatus(this@MyImageActivity)
        }

        override fun onServiceDisconnected(componentName: ComponentName) {}
    }

    override fun init() {
        initToolbar()
        buildData()
        initRecyclerView()
        // Binding comes last so that mData and mAdapter already exist before onImageStatus can
        // touch them.
        bindService(Intent(this, CleanerService::class.java), serviceConnection, BIND_AUTO_CREATE)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches from the service before unbinding so the service stops calling back into this
        // closing activity.
        mCleanService?.removeVideoAudioStatus(this)
        unbindService(serviceConnection)
        mCleanService = null
    }
    private fun initRecyclerView() {
        mAdapter = MyImageAdapter(this,mData)
        mBinding.recyclerView.adapter = mAdapter
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mAdapter.setItemClickListener { title, type ->
            startActivity(ImageSelectActivity.generateIntent(this, title, type))
        }
    }


    private fun buildData() {
        // Sizes start as "0B" and show that until the first image result arrives.
        mData.add(TypeBean(1,imageData1,getString(R.string.label_camera),R.mipmap.icon_camera,"0B"))
        mData.add(TypeBean(2,imageData2,getString(R.string.label_screenshot),R.mipmap.icon_screenshot,"0B"))
        mData.add(TypeBean(3,imageData3,getString(R.string.label_other),R.mipmap.icon_other,"0B"))
    }


    private fun initToolbar() {
        mBinding.toolbarRoot.toolbar.title = resources.getString(R.string.title_toolbar_my_image)
        setSupportActionBar(mBinding.toolbarRoot.toolbar)

    }

    override fun getViewBinding(): ActivityMyImageBinding = ActivityMyImageBinding.inflate(layoutInflater)


    /**
     * The work runs on the UI thread because it changes the adapter's data and then refreshes it.
     * If the list is null, all groups are emptied but their sizes keep their previous text.
     */
    override fun onImageStatus(list: List<ImageInfo>?, requestCode: Int, status: Long) {
        runOnUiThread {
            run {
                imageData1.clear()
                imageData2.clear()
                imageData3.clear()
                list?.let {

                    var cameraSize: Long = 0
                    var screenshotSize: Long = 0
                    var otherSize: Long = 0

                    // Sort images into camera, screenshot and other groups by their directory
                    for (i in list) {
                        // Each image goes only to the first group it matches, and the camera check
                        // comes first. For example, images of 1000 and 2000 bytes from camera
                        // folders give a camera total of 3000, which getFormatSize turns into
                        // text.
                        if (ImageFileUtils.isCameraImage(i.dir)){
                            imageData1.add(i)
                            cameraSize += i.size
                        }else if (ImageFileUtils.isScreenshotsImage(i.dir)){
                            imageData2.add(i)
                            screenshotSize += i.size
                        }else{
                            imageData3.add(i)
                            otherSize += i.size
                        }

                    }
                    mData[0].size = DataCleanManager.getFormatSize(cameraSize)
                    mData[1].size = DataCleanManager.getFormatSize(screenshotSize)
                    mData[2].size = DataCleanManager.getFormatSize(otherSize)
                }
            }
            mAdapter.refreshData()

        }

    }

}
