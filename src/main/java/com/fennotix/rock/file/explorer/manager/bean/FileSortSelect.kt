/*
 * Shows a bottom popup with four radio buttons, one per SortModel value, and reports the one the
 * user taps. A Builder creates the popup, stores the starting model and callback, and returns the
 * same instance; showSelect displays it through XPopup. When the layout is created, the buttons
 * are looked up and the stored model is marked. A tap records the model, refreshes the marks,
 * calls back and dismisses.
 */
package com.fennotix.rock.file.explorer.manager.bean

import android.content.Context
import android.view.View
import android.widget.RadioButton
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.fennotix.rock.file.explorer.manager.R

class FileSortSelect private constructor(private val mContext: Context) : BottomPopupView(mContext),
    View.OnClickListener {
    /**
     * When this is null, a tap still updates the selection and closes the popup, but nothing is
     * reported.
     */
    private var mBlock: ((model: SortModel) -> Unit)? = null

    private lateinit var select1: RadioButton
    private lateinit var select2: RadioButton
    private lateinit var select3: RadioButton
    private lateinit var select4: RadioButton

    /**
     * Used when the Builder never sets a model, and as the fallback for a click on any other view
     * id.
     */
    private var mModel = SortModel.MODEL3
    override fun onCreate() {
        super.onCreate()
        select1 = findViewById(R.id.select1)
        select2 = findViewById(R.id.select2)
        select3 = findViewById(R.id.select3)
        select4 = findViewById(R.id.select4)
        select1.setOnClickListener(this)
        select2.setOnClickListener(this)
        select3.setOnClickListener(this)
        select4.setOnClickListener(this)
        // Must follow the findViewById calls, because setModel reads the lateinit buttons.
        setModel()
    }

    override fun onClick(view: View?) {
        when(view?.id){
            R.id.select1->mModel = SortModel.MODEL1
            R.id.select2->mModel = SortModel.MODEL2
            R.id.select3->mModel = SortModel.MODEL3
            R.id.select4->mModel = SortModel.MODEL4
            else->mModel = SortModel.MODEL3
        }
        setModel()
        // The callback runs before dismiss, while the popup is still showing.
        mBlock?.invoke(mModel)
        dismiss()
    }

    /**
     * Sets isSelected on exactly one button and clears the other three; the when covers every
     * SortModel value.
     */
    private fun setModel(){
        when(mModel){
            SortModel.MODEL1 -> {
                select1.isSelected = true
                select2.isSelected = false
                select3.isSelected = false
                select4.isSelected = false
            }
            SortModel.MODEL2 -> {
                select1.isSelected = false
                select2.isSelected = true
                select3.isSelected = false
                select4.isSelected = false
            }
            SortModel.MODEL3 -> {
                select1.isSelected = false
                select2.isSelected = false
                select3.isSelected = true
                select4.isSelected = false
            }
            SortModel.MODEL4 -> {
                select1.isSelected = false
                select2.isSelected = false
                select3.isSelected = false
                select4.isSelected = true
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.view_file_sort_select
    }

    override fun getMaxHeight(): Int {
        // Caps the popup at 85% of screen height; for example, a 2000-pixel screen gives 1700.
        return (XPopupUtils.getScreenHeight(context) * .85f).toInt()
    }

    /**
     * Each call shows this same instance, so it keeps the last chosen model.
     */
    fun showSelect(){
        XPopup.Builder(mContext)
            .asCustom(this)
            .show()
    }

    enum class SortModel {
        MODEL1, MODEL2, MODEL3,  MODEL4
    }

    /**
     * Setters change the popup directly, so a call made after build still affects it.
     */
    class Builder(context: Context) {
        private val mOptionSelect: FileSortSelect

        fun setModel(model: SortModel): Builder {
            mOptionSelect.mModel = model
            return this
        }

        fun setOnSelectClick(
            block: (model: SortModel) -> Unit
        ): Builder {
            mOptionSelect.mBlock = block
            return this
        }

        fun build(): FileSortSelect {
            return mOptionSelect
        }

        init {
            mOptionSelect = FileSortSelect(context)
        }
    }

}
