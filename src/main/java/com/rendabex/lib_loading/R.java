package com.rendabex.lib_loading;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int speed = 2130969631;
        public static int strokeColor = 2130969663;

        private attr() {
        }
    }

    public static final class drawable {
        public static int dialog_bg = 2131231188;

        private drawable() {
        }
    }

    public static final class id {
        public static int dialog_view = 2131362130;
        public static int lcv_circleload = 2131362434;
        public static int loading_text = 2131362454;
        public static int lv_circularring = 2131362455;
        public static int rdv_right = 2131362784;
        public static int speedOne = 2131362848;
        public static int speedTwo = 2131362849;
        public static int wv_wrong = 2131363109;

        private id() {
        }
    }

    public static final class layout {
        public static int loading_dialog_view = 2131558656;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_prompt_alert_warn = 2131755025;
        public static int ic_prompt_close = 2131755026;
        public static int ic_prompt_error = 2131755027;
        public static int ic_prompt_info = 2131755028;
        public static int ic_prompt_loading = 2131755029;
        public static int ic_prompt_success = 2131755030;
        public static int ic_prompt_warn = 2131755031;

        private mipmap() {
        }
    }

    public static final class style {
        public static int loading_dialog = 2132018367;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] RightDiaView = {2130969631, 2130969663};
        public static int RightDiaView_speed = 0;
        public static int RightDiaView_strokeColor = 1;
        public static int[] WrongDiaView = {2130969631, 2130969663};
        public static int WrongDiaView_speed = 0;
        public static int WrongDiaView_strokeColor = 1;

        private styleable() {
        }
    }
}
