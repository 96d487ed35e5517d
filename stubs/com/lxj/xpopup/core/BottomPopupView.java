// Stand-in for XPopup's bottom sheet (com.lxj.xpopup.core): the impl layout slides up from the
// bottom of the screen, no taller than getMaxHeight().
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import com.lxj.xpopup.util.XPopupUtils;

public abstract class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    int popupGravity() {
        return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    }

    @Override
    void animateIn(View content) {
        content.setTranslationY(XPopupUtils.getScreenHeight(getContext()));
        content.animate().translationY(0f).setDuration(250).start();
    }
}
