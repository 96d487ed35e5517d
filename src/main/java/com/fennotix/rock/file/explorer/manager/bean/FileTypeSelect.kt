/*
 * Shows a bottom sheet with six radio buttons and reports which of six modes the user taps. The
 * Builder creates the popup at once and writes the preselected mode and the callback onto it.
 * showSelect hands that instance to XPopup. onCreate binds the buttons and marks the stored mode.
 * A tap updates the mode, marks it, calls the callback and closes the popup.
 */
package com.fennotix.rock.file.explorer.manager.bean

import android.content.Context
import android.view.View
import android.widget.RadioButton
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.fennotix.rock.file.explorer.manager.R

class FileTypeSelect private constructor(private val mContext: Context) : BottomPopupView(mContext),
    View.OnClickListener {

    /**
     * Gets the chosen mode after a tap; when it is null, a tap still updates the marks and
     * dismisses.
     */
    private var mBlock: ((TypeModel) -> Unit)? = null
    /**
     * Set by the Builder before showing and by onClick afterwards; setModel reads it to decide
     * which button is marked.
     */
    private var mModel: TypeModel = TypeModel.MODEL1

    enum class TypeModel {
        MODEL1, MODEL2, MODEL3, MODEL4, MODEL5, MODEL6
    }

    class Builder(context: Context) {

        /**
         * The popup is made when the Builder is made, so each setter writes straight into this
         * instance.
         */
        private val mOptionSelect = FileTypeSelect(context)

        fun setModel(model: TypeModel): Builder {
            mOptionSelect.mModel = model
            return this
        }

        fun setOnSelectClick(block: (TypeModel) -> Unit): Builder {
            mOptionSelect.mBlock = block
            return this
        }

        /**
         * Returns the same instance each time, so calling build twice gives one shared popup, not
         * two.
         */
        fun build(): FileTypeSelect {
            return mOptionSelect
        }
    }


    override fun getImplLayoutId(): Int {
        return R.layout.view_file_type_select
    }

    override fun onCreate() {
        super.onCreate()

        // The button fields are lateinit and get their values only here, so nothing may read them
        // before onCreate.
        select1 = findViewById(R.id.select1)
        select2 = findViewById(R.id.select2)
        select3 = findViewById(R.id.select3)
        select4 = findViewById(R.id.select4)
        select5 = findViewById(R.id.select5)
        select6 = findViewById(R.id.select6)

        select1.setOnClickListener(this)
        select2.setOnClickListener(this)
        select3.setOnClickListener(this)
        select4.setOnClickListener(this)
        select5.setOnClickListener(this)
        select6.setOnClickListener(this)

        // Applies the mode chosen through the Builder, e.g. setModel(MODEL3) leaves only the third
        // button selected when the popup opens.
        setModel()
    }

    override fun onClick(view: View?) {

        // Any other id, including a null view, falls back to MODEL1.
        when (view?.id) {
            R.id.select1 -> mModel = TypeModel.MODEL1
            R.id.select2 -> mModel = TypeModel.MODEL2
            R.id.select3 -> mModel = TypeModel.MODEL3
            R.id.select4 -> mModel = TypeModel.MODEL4
            R.id.select5 -> mModel = TypeModel.MODEL5
            R.id.select6 -> mModel = TypeModel.MODEL6
            else -> mModel = TypeModel.MODEL1
        }
        // Marks are updated first, then the caller gets the new mode, then the popup closes, so
        // the callback runs while the popup is still shown.
        setModel()
        mBlock?.invoke(mModel)
        dismiss()
    }

    /**
     * Sets the View selected state, not the checked state, and exactly one of the six buttons ends
     * up selected for any mode.
     */
    private fun setModel() {
        when (mModel) {
            TypeModel.MODEL1 -> {
                select1.isSelected = true
                select2.isSelected = false
                select3.isSelected = false
                select4.isSelected = false
                select5.isSelected = false
                select6.isSelected = false
            }

            TypeModel.MODEL2 -> {
                select1.isSelected = false
                select2.isSelected = true
                select3.isSelected = false
                select4.isSelected = false
                select5.isSelected = false
                select6.isSelected = false
            }
            TypeModel.MODEL3 -> {
                select1.isSelected = false
                select2.isSelected = false
                select3.isSelected = true
                select4.isSelected = false
                select5.isSelected = false
                select6.isSelected = false
            }
            TypeModel.MODEL4 -> {
                select1.isSelected = false
                select2.isSelected = false
                select3.isSelected = false
                select4.isSelected = true
                select5.isSelected = false
                select6.isSelected = false
            }
            TypeModel.MODEL5 -> {
                select1.isSelected = false
                select2.isSelected = false
                select3.isSelected = false
                select4.isSelected = false
                select5.isSelected = true
                select6.isSelected = false
            }
            TypeModel.MODEL6 -> {
                select1.isSelected = false
                select2.isSelected = false
                select3.isSelected = false
                select4.isSelected = false
                select5.isSelected = false
                select6.isSelected = true
            }
        }
    }

    /**
     * Caps the sheet at 85% of screen height, e.g. a 2000 px screen allows at most 1700 px, with
     * toInt dropping any fraction.
     */
    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * .85f).toInt()
    }

    fun showSelect() {
        XPopup.Builder(mContext)
            .asCustom(this)
            .show()
    }

    private lateinit var select1: RadioButton

    private lateinit var select2: RadioButton

    private lateinit var select3: RadioButton

    private lateinit var select4: RadioButton

    private lateinit var select5: RadioButton

    private lateinit var select6: RadioButton
}
