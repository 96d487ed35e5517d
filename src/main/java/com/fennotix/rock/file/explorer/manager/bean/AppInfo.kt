/*
 * Holds one app's display and size data as a leaf node for the node-based list adapter, and orders
 * apps by days unused. Callers fill an instance field by field after the empty constructor, or
 * through one of two full constructors that differ only in whether mIsBoost is set. No constructor
 * sets mGroupName or mPath, so both keep their empty-string defaults until assigned.
 */
package com.fennotix.rock.file.explorer.manager.bean

import android.graphics.drawable.Drawable

import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * Description: 应用信息
 */
class AppInfo : BaseNode, Comparable<AppInfo> {

    var mAppName: String? = null
    var mAppPackageName: String? = null
    var mAppIcon: Drawable? = null
    var mIsChecked: Boolean = false
    var mIsBoost: Boolean = false
    var mAppSize: Long = 0
    var mAppNotUsedDay: Int = 0
    var mGroupName: String = ""
    var mVersion: String? = null
    var mLastUpdateDate: Long = 0
    var mAppGarbageSize: String? = null

    var mPath: String? = ""

    constructor()

    /**
     * Leaves mIsBoost false, and mGroupName and mPath at their empty-string defaults.
     */
    constructor(
        mAppName: String?,
        mAppPackageName: String?,
        mAppIcon: Drawable?,
        mIsChecked: Boolean,
        mAppSize: Long,
        mAppNotUsedDay: Int,
        mVersion: String?,
        mLastUpdateDate: Long,
        mAppGarbageSize: String?,
    ) {
        this.mAppName = mAppName
        this.mAppPackageName = mAppPackageName
        this.mAppIcon = mAppIcon
        this.mIsChecked = mIsChecked
        this.mAppSize = mAppSize
        this.mAppNotUsedDay = mAppNotUsedDay
        this.mVersion = mVersion
        this.mLastUpdateDate = mLastUpdateDate
        this.mAppGarbageSize = mAppGarbageSize
    }

    /**
     * Same as the constructor above, except that mIsBoost is also taken from the caller.
     */
    constructor(
        mAppName: String?,
        mAppPackageName: String?,
        mAppIcon: Drawable?,
        mIsChecked: Boolean,
        mIsBoost: Boolean,
        mAppSize: Long,
        mAppNotUsedDay: Int,
        mVersion: String?,
        mLastUpdateDate: Long,
        mAppGarbageSize: String?,
    ) {
        this.mAppName = mAppName
        this.mAppPackageName = mAppPackageName
        this.mAppIcon = mAppIcon
        this.mIsChecked = mIsChecked
        this.mIsBoost = mIsBoost
        this.mAppSize = mAppSize
        this.mAppNotUsedDay = mAppNotUsedDay
        this.mVersion = mVersion
        this.mLastUpdateDate = mLastUpdateDate
        this.mAppGarbageSize = mAppGarbageSize
    }

    /**
     * Sorts ascending by mAppNotUsedDay. For example, an app unused 3 days against one unused 10
     * days gives 3 - 10 = -7, so it comes first; equal day counts return 0.
     */
    override fun compareTo(other: AppInfo): Int {
        return this.mAppNotUsedDay - other.mAppNotUsedDay
    }

    override fun toString(): String {
        return "AppInfo(mAppName=$mAppName, mAppPackageName=$mAppPackageName, mAppIcon=$mAppIcon, mIsChecked=$mIsChecked,mIsBoost=$mIsBoost, mAppSize=$mAppSize, mAppNotUsedDay=$mAppNotUsedDay, mGroupName='$mGroupName', mVersion=$mVersion, mLastUpdateDate=$mLastUpdateDate, mAppGarbageSize=$mAppGarbageSize, mPath=$mPath, childNode=$childNode)"
    }

    /**
     * Always returns null, so this node is a leaf with no children in the tree.
     */
    override val childNode: MutableList<BaseNode>? get() {
        return null
    }

}
