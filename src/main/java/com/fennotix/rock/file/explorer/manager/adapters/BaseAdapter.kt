/*
 * Abstract RecyclerView adapter that keeps the one OnItemClickedListener given through
 * SetOnItemClicked. Subclasses read it with getMOnItemClickedListener, which returns null until a
 * listener has been set.
 */
package com.fennotix.rock.file.explorer.manager.adapters

import androidx.recyclerview.widget.RecyclerView

import com.fennotix.rock.file.explorer.manager.assist.OnItemClickedListener
import com.fennotix.rock.file.explorer.manager.assist.SetOnItemClicked

abstract class BaseAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    SetOnItemClicked {
    private var mOnItemClickedListener: OnItemClickedListener? = null
    fun getMOnItemClickedListener(): OnItemClickedListener? = mOnItemClickedListener

    override fun setOnItemClickedListener(mOnItemClickListener: OnItemClickedListener) {
        mOnItemClickedListener = mOnItemClickListener
    }
}
