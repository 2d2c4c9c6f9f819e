package com.normevex.mycustomview;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static final int bottomDrawable = 0x7f030087;
        public static final int clickColor = 0x7f0300e7;
        public static final int clickDrawable = 0x7f0300e8;
        public static final int clickDrawablePosition = 0x7f0300e9;
        public static final int clickSize = 0x7f0300ea;
        public static final int drawableHeight = 0x7f03018c;
        public static final int drawableWidth = 0x7f030194;
        public static final int isSelect = 0x7f030243;
        public static final int needBold = 0x7f030367;
        public static final int normalColor = 0x7f03036b;
        public static final int normalDrawable = 0x7f03036c;
        public static final int normalSize = 0x7f03036d;
        public static final int selectPosition = 0x7f03040e;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int home_main_scroll_shape = 0x7f0700cd;
    }

    public static final class id {
        private id() {
        }

        public static final int top = 0x7f080382;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] ClickChangeStyleTextView = {android.R.attr.drawablePadding, R.attr.bottomDrawable, R.attr.clickColor, R.attr.clickDrawable, R.attr.clickDrawablePosition, R.attr.clickSize, R.attr.isSelect, R.attr.needBold, R.attr.normalColor, R.attr.normalDrawable, R.attr.normalSize};
        public static final int ClickChangeStyleTextView_android_drawablePadding = 0;
        public static final int ClickChangeStyleTextView_bottomDrawable = 1;
        public static final int ClickChangeStyleTextView_clickColor = 2;
        public static final int ClickChangeStyleTextView_clickDrawable = 3;
        public static final int ClickChangeStyleTextView_clickDrawablePosition = 4;
        public static final int ClickChangeStyleTextView_clickSize = 5;
        public static final int ClickChangeStyleTextView_isSelect = 6;
        public static final int ClickChangeStyleTextView_needBold = 7;
        public static final int ClickChangeStyleTextView_normalColor = 8;
        public static final int ClickChangeStyleTextView_normalDrawable = 9;
        public static final int ClickChangeStyleTextView_normalSize = 10;
        public static final int[] MyClickStyleShapeLineaLayout = {R.attr.selectPosition};
        public static final int MyClickStyleShapeLineaLayout_selectPosition = 0;
        public static final int[] SetSizeTextView = {android.R.attr.text, android.R.attr.drawableTop, android.R.attr.drawableLeft, R.attr.drawableHeight, R.attr.drawableWidth};
        public static final int SetSizeTextView_android_drawableLeft = 2;
        public static final int SetSizeTextView_android_drawableTop = 1;
        public static final int SetSizeTextView_android_text = 0;
        public static final int SetSizeTextView_drawableHeight = 3;
        public static final int SetSizeTextView_drawableWidth = 4;
    }
}
