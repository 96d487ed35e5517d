/*
 * Declares a setter that hands implementers an OnItemClickedListener.
 */
package com.fennotix.rock.file.explorer.manager.assist

/**
 * 设置回调
 */
interface SetOnItemClicked {
    fun setOnItemClickedListener(onItemClickedListener: OnItemClickedListener)
}
