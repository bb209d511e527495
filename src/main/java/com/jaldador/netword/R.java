package com.jaldador.netword;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int black = 2131099681;
        public static final int no_back = 2131100359;
        public static final int purple_200 = 2131100420;
        public static final int purple_500 = 2131100421;
        public static final int purple_700 = 2131100422;
        public static final int teal_200 = 2131100449;
        public static final int teal_700 = 2131100450;
        public static final int white = 2131100507;

        private color() {
        }
    }

    public static final class dimen {
        public static final int status_bar_height = 2131166001;

        private dimen() {
        }
    }

    public static final class id {
        public static final int back = 2131296411;
        public static final int iv_show = 2131296893;
        public static final int tv_money = 2131297712;
        public static final int tv_name = 2131297720;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_phbean = 2131492917;
        public static final int item_select_lw = 2131493060;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131624063;
        public static final int ic_launcher_round = 2131624064;
        public static final int icon_blance = 2131624144;
        public static final int icon_dyn_1 = 2131624169;
        public static final int icon_dyn_2 = 2131624170;
        public static final int icon_dyn_3 = 2131624171;
        public static final int icon_dyn_4 = 2131624172;
        public static final int icon_file_up = 2131624180;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 2131820603;

        private string() {
        }
    }

    public static final class style {
        public static final int BottomDialog;

        static {
            BottomDialog = 2131886365;
        }

        private style() {
        }
    }
}
