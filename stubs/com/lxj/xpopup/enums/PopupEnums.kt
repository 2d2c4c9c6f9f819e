// Stand-in for XPopup's enums (not served): where a popup sits and how it enters
package com.lxj.xpopup.enums

enum class PopupPosition { Right }

enum class PopupAnimation { TranslateFromRight }
