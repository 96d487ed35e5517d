/*
 * Holds deep-clean image results: drawable arrays for screenshots and similar images, a list of
 * strings for all images, a total count and a hidden flag.
 */
package com.velsavan.booster.bean

import android.graphics.drawable.Drawable
import java.util.Arrays

class DeepCleanImageList {

    /**
     * Both arrays are lateinit, and toString reads them, so calling toString before both are
     * assigned throws UninitializedPropertyAccessException.
     */
    lateinit var mScreenShot: Array<Drawable>
    lateinit var mSimilarImages: Array<Drawable>
    /*
    总的文件
     */
    val mTotalImages: MutableList<String> = ArrayList()

    /**
     * These are private vals fixed at 0 that appear only in toString.
     */
    private val mScreenShotCount = 0
    private val mSimilarCount = 0
    var mTotalCount = 0

    var mIsHide = false

    override fun toString(): String {
        val sShot = Arrays.toString(mScreenShot)
        val sSimilar = Arrays.toString(mSimilarImages)
        return "DeepCleanImageList(mScreenShot=$sShot, mSimilarImages=$sSimilar, mTotalImages=$mTotalImages, mScreenShotCount=$mScreenShotCount, mSimilarCount=$mSimilarCount, mTotalCount=$mTotalCount, mIsHide=$mIsHide)"
    }


}
