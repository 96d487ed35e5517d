// Stand-in for XPopup's animation choices (com.lxj.xpopup.enums): the one this app names.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromCenter
}
