// Stand-in for XPopup's popup options (com.lxj.xpopup.core): what XPopup.Builder sets on a popup.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.View;
import com.lxj.xpopup.enums.PopupAnimation;

public class PopupInfo {
    public Context context;
    public PopupAnimation popupAnimation;
    public boolean hasShadowBg = true;
    public boolean dismissOnTouchOutside = true;
    public boolean isClickThrough;
    public boolean isTouchThrough;
    public View atView;
    public int offsetX;
    public int offsetY;
    /** null leaves the window's own value. */
    public Integer navigationBarColor;
    public Boolean isLightNavigationBar;
    public Boolean isLightStatusBar;
}
