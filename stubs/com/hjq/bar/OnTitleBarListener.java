// Stand-in for com.hjq TitleBar's listener (not served); Java so that overrides may take TitleBar or TitleBar?.
package com.hjq.bar;

public interface OnTitleBarListener {
    void onLeftClick(TitleBar titleBar);

    void onTitleClick(TitleBar titleBar);

    void onRightClick(TitleBar titleBar);
}
