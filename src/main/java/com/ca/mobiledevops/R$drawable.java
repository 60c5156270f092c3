package com.ca.mobiledevops;

/**
 * Resource ids for drawables; each value must match the generated resource table.
 */
public final class R$drawable {
        public static final int ic_launcher=0x7f020000;
        public static final int image_icon=0x7f020001;
        public static final int pdf_icon=0x7f020002;
        public static final int txt_icon=0x7f020003;
        public static final int web_icon=0x7f020004;
    }
