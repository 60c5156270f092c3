package com.ca.mobiledevops;

public final class R {

    /**
     * Resource ids for drawables; each value must match the generated resource table.
     */
    public static final class drawable {
        public static final int ic_launcher=0x7f020000;
        public static final int image_icon=0x7f020001;
        public static final int pdf_icon=0x7f020002;
        public static final int txt_icon=0x7f020003;
        public static final int web_icon=0x7f020004;
    }

    public static final class layout
    {
      /**
       * Layout resource id; must match the generated resource table.
       */
      public static final int main = 2130903040;
    }

    public static final class string
    {
      /**
       * String resource id; must match the generated resource table.
       */
      public static final int app_name = 2130968576;
    }
}
