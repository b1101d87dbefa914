package com.google.android.gms.tagmanager.impl;

public final class R {

    public static final class string {
        private string() {}
        public static final int tagmanager_preview_dialog_button;
        public static final int tagmanager_preview_dialog_message;
        public static final int tagmanager_preview_dialog_title;

        static {
            tagmanager_preview_dialog_button = 2132019945;
            tagmanager_preview_dialog_message = 2132019946;
            tagmanager_preview_dialog_title = 2132019947;
        }
    }

    private R() {}
}
