package com.android.commonui;

public final class R {
    private R() {}
    public static final class anim {
        private anim() {}
        public static final int alpha_in = 0x7f01000c;
        public static final int alpha_out = 0x7f01000d;
    }
    public static final class attr {
        private attr() {}
        public static final int background = 0x7f04006a;
        public static final int cursorColor = 0x7f0402d1;
        public static final int down = 0x7f040309;
        public static final int fieldBackground = 0x7f04038d;
        public static final int fieldHeight = 0x7f04038e;
        public static final int fieldSpacing = 0x7f04038f;
        public static final int fieldWidth = 0x7f040390;
        public static final int foreground = 0x7f0403c0;
        public static final int isReadOnly = 0x7f040451;
        public static final int left = 0x7f0404de;
        public static final int numberOfFields = 0x7f040619;
        public static final int otpValue = 0x7f040622;
        public static final int ri_ratio = 0x7f04069e;
        public static final int right = 0x7f04069f;
        public static final int textColor = 0x7f04090a;
        public static final int textSize = 0x7f040926;
        public static final int up = 0x7f0409b5;
    }
    public static final class color {
        private color() {}
        public static final int black = 0x7f060021;
        public static final int color_333333 = 0x7f060038;
        public static final int colorBlack = 0x7f060035;
        public static final int colorGray = 0x7f060036;
        public static final int colorWhite = 0x7f060037;
        public static final int main_app_color = 0x7f0601ea;
        public static final int main_app_color_bg = 0x7f0601eb;
        public static final int mainbackgroundcolor = 0x7f0601ec;
        public static final int no_back = 0x7f0602c7;
        public static final int purple_200 = 0x7f060304;
        public static final int purple_500 = 0x7f060305;
        public static final int purple_700 = 0x7f060306;
        public static final int teal_200 = 0x7f060321;
        public static final int teal_700 = 0x7f060322;
        public static final int text_blue = 0x7f060326;
        public static final int text_blue2 = 0x7f060327;
        public static final int text_blue3 = 0x7f060328;
        public static final int text_gray_666 = 0x7f060329;
        public static final int text_gray_999 = 0x7f06032a;
        public static final int text_green = 0x7f06032b;
        public static final int text_purple = 0x7f06032c;
        public static final int text_red = 0x7f06032d;
        public static final int text_yellow = 0x7f06032e;
        public static final int white = 0x7f06035b;
    }
    public static final class dimen {
        private dimen() {}
        public static final int btn_text_size = 0x7f070057;
        public static final int default_margin = 0x7f070092;
        public static final int divider = 0x7f070134;
        public static final int drawable_utils_common_shape_size = 0x7f070138;
        public static final int lineHeight = 0x7f070162;
        public static final int pop_alert_img = 0x7f07032f;
        public static final int title_size = 0x7f07034b;
    }
    public static final class drawable {
        private drawable() {}
        public static final int back_danmu = 0x7f080058;
        public static final int bg_black_top_12 = 0x7f080074;
        public static final int bg_black_top_16 = 0x7f080076;
        public static final int bg_otp_input = 0x7f080094;
        public static final int black_12_2 = 0x7f0800bf;
        public static final int black_8 = 0x7f0800c0;
        public static final int black_conrners_10 = 0x7f0800c1;
        public static final int black_conrners_90 = 0x7f0800c2;
        public static final int black_conrners_90_3 = 0x7f0800c3;
        public static final int black_line_12 = 0x7f0800c6;
        public static final int black_line_8_t = 0x7f0800c7;
        public static final int black_top_12 = 0x7f0800c8;
        public static final int black_top_conrners_90 = 0x7f0800c9;
        public static final int black_top_conrners_90_2 = 0x7f0800ca;
        public static final int blue_conrners_8 = 0x7f0800cb;
        public static final int blue_conrners_90 = 0x7f0800cc;
        public static final int check_select = 0x7f0800ea;
        public static final int con_gray_10 = 0x7f0800eb;
        public static final int control_background = 0x7f0800ec;
        public static final int control_foreground = 0x7f0800ed;
        public static final int cursor_drawable = 0x7f0800f0;
        public static final int gen_90cdf4_4 = 0x7f0800fe;
        public static final int gen_black_90 = 0x7f080101;
        public static final int gen_blue_90_2 = 0x7f080107;
        public static final int gen_blue_90_t2 = 0x7f08010a;
        public static final int gen_fffaf3_15 = 0x7f08010d;
        public static final int gen_recharge_type_1 = 0x7f080119;
        public static final int gen_recharge_type_2 = 0x7f08011a;
        public static final int gen_tbj_danmu = 0x7f08011c;
        public static final int gen_white_sto_gray = 0x7f080124;
        public static final int gradual_orange = 0x7f080128;
        public static final int gray_conrners10_alpha = 0x7f080129;
        public static final int gray_conrners_15 = 0x7f08012a;
        public static final int gray_conrners_8 = 0x7f08012b;
        public static final int gray_conrners_90 = 0x7f08012c;
        public static final int gray_conrners_90_2 = 0x7f08012d;
        public static final int gray_top_conrners_90 = 0x7f08012e;
        public static final int green_8_t = 0x7f08012f;
        public static final int green_conrners_6 = 0x7f080130;
        public static final int green_conrners_8 = 0x7f080131;
        public static final int grild_1 = 0x7f080132;
        public static final int ic_launcher_background = 0x7f080135;
        public static final int orange_conrners_4 = 0x7f08022c;
        public static final int orange_conrners_8 = 0x7f08022d;
        public static final int orange_conrners_8_2 = 0x7f08022e;
        public static final int orange_conrners_90 = 0x7f08022f;
        public static final int orange_conrners_90_2 = 0x7f080230;
        public static final int orange_conrners_90_3 = 0x7f080231;
        public static final int orange_conrners_90_4 = 0x7f080232;
        public static final int orange_stroke_white = 0x7f080233;
        public static final int orange_stroke_white_2 = 0x7f080234;
        public static final int orange_stroke_white_90 = 0x7f080235;
        public static final int playview_platform_transverse_handle_down = 0x7f08028a;
        public static final int playview_platform_transverse_handle_left = 0x7f08028b;
        public static final int playview_platform_transverse_handle_normal = 0x7f08028c;
        public static final int playview_platform_transverse_handle_right = 0x7f08028d;
        public static final int playview_platform_transverse_handle_up = 0x7f08028e;
        public static final int shape_conrners_10 = 0x7f080295;
        public static final int shape_top_round_white = 0x7f08029c;
        public static final int sto_yellow_90 = 0x7f0802a3;
        public static final int white_conrners_10 = 0x7f0802df;
        public static final int white_conrners_20 = 0x7f0802e0;
        public static final int white_conrners_20_bottom = 0x7f0802e1;
        public static final int white_conrners_20_top = 0x7f0802e2;
        public static final int white_conrners_8 = 0x7f0802e3;
        public static final int white_conrners_8_top = 0x7f0802e4;
        public static final int white_conrners_90 = 0x7f0802e5;
    }
    public static final class id {
        private id() {}
        public static final int avi = 0x7f09009a;
        public static final int back = 0x7f09009b;
        public static final int cb_check = 0x7f0900f6;
        public static final int ed_nav = 0x7f090197;
        public static final int exit_btn = 0x7f0901b1;
        public static final int exit_cancel = 0x7f0901b2;
        public static final int fl_wb = 0x7f0901cd;
        public static final int imageView = 0x7f090210;
        public static final int iv_avatar = 0x7f090231;
        public static final int iv_delete = 0x7f090245;
        public static final int iv_dissmiss = 0x7f090247;
        public static final int iv_img1 = 0x7f090254;
        public static final int iv_img2 = 0x7f090255;
        public static final int iv_img3 = 0x7f090256;
        public static final int iv_select = 0x7f09027a;
        public static final int iv_select_pic = 0x7f09027b;
        public static final int iv_show = 0x7f09027d;
        public static final int iv_wx = 0x7f09028b;
        public static final int iv_zfb = 0x7f09028c;
        public static final int leftText = 0x7f090297;
        public static final int lin_back = 0x7f0902a0;
        public static final int lin_data = 0x7f0902a7;
        public static final int lin_dot = 0x7f0902ac;
        public static final int lin_message = 0x7f0902c1;
        public static final int lin_next_tip = 0x7f0902c2;
        public static final int lin_ol_kf = 0x7f0902c4;
        public static final int lin_wx = 0x7f0902da;
        public static final int lin_zfb = 0x7f0902e4;
        public static final int ll_back = 0x7f0902ef;
        public static final int ll_delete = 0x7f0902f4;
        public static final int pay_check = 0x7f0903e1;
        public static final int pay_diamond = 0x7f0903e2;
        public static final int pay_wei_xin = 0x7f0903e4;
        public static final int pay_xie_yi = 0x7f0903e5;
        public static final int pay_zhi_fu_bao = 0x7f0903e6;
        public static final int rcv = 0x7f090415;
        public static final int rightImageView = 0x7f09042b;
        public static final int rightText = 0x7f09042c;
        public static final int rl_addimage = 0x7f090438;
        public static final int ry_data = 0x7f090454;
        public static final int ry_data2 = 0x7f090455;
        public static final int ry_location = 0x7f090456;
        public static final int smart = 0x7f0904ac;
        public static final int textView = 0x7f090510;
        public static final int titel_back = 0x7f090522;
        public static final int title = 0x7f090523;
        public static final int titleText = 0x7f090526;
        public static final int tv_add = 0x7f090553;
        public static final int tv_cannal = 0x7f09055f;
        public static final int tv_cannel = 0x7f090560;
        public static final int tv_context = 0x7f090569;
        public static final int tv_dissmiss = 0x7f090577;
        public static final int tv_money = 0x7f0905b0;
        public static final int tv_name = 0x7f0905b8;
        public static final int tv_nav = 0x7f0905b9;
        public static final int tv_next = 0x7f0905bc;
        public static final int tv_nub = 0x7f0905c1;
        public static final int tv_select = 0x7f0905e3;
        public static final int tv_sure = 0x7f0905ef;
        public static final int tv_time = 0x7f0905fa;
        public static final int tv_title = 0x7f090604;
        public static final int tv_ui_phone = 0x7f09060e;
        public static final int tv_vip = 0x7f09061f;
        public static final int ui_bottom_line = 0x7f090633;
        public static final int ui_ed_nav = 0x7f090634;
        public static final int ui_left = 0x7f090635;
        public static final int ui_right = 0x7f090636;
        public static final int ui_tv_nav = 0x7f090637;
        public static final int ui_tv_title = 0x7f090638;
        public static final int ui_ulin_back = 0x7f090639;
        public static final int view = 0x7f09065e;
        public static final int view_line = 0x7f090668;
        public static final int view_pay_type = 0x7f090671;
        public static final int viewpage = 0x7f09067a;
        public static final int wb = 0x7f090693;
        public static final int wheel1 = 0x7f090699;
        public static final int wheel2 = 0x7f09069a;
    }
    public static final class layout {
        private layout() {}
        public static final int activity_web_agent = 0x7f0c0040;
        public static final int activity_web_comm = 0x7f0c0041;
        public static final int activity_web_font = 0x7f0c0043;
        public static final int adapter_select_image_grid_item = 0x7f0c0047;
        public static final int base_activity = 0x7f0c0049;
        public static final int dialog_comm = 0x7f0c0069;
        public static final int dialog_comm_1 = 0x7f0c006a;
        public static final int dialog_comm_js = 0x7f0c006b;
        public static final int dialog_edit = 0x7f0c006f;
        public static final int dialog_next_step = 0x7f0c0074;
        public static final int fragment_grild = 0x7f0c0099;
        public static final int fragment_recharge_info = 0x7f0c00a0;
        public static final int item_bottom_dialog = 0x7f0c00ad;
        public static final int item_grild = 0x7f0c00b8;
        public static final int item_location = 0x7f0c00bd;
        public static final int layout_bottom = 0x7f0c00d1;
        public static final int layout_bottom_exit = 0x7f0c00d2;
        public static final int layout_wheelpicker = 0x7f0c00de;
        public static final int pop_location_share = 0x7f0c0181;
        public static final int pop_pay = 0x7f0c0182;
        public static final int title = 0x7f0c019c;
        public static final int ui_dialog_callphone = 0x7f0c01a4;
        public static final int ui_grildviewpage = 0x7f0c01a5;
        public static final int ui_list = 0x7f0c01a6;
        public static final int ui_selectiamge = 0x7f0c01a7;
        public static final int ui_singleimage = 0x7f0c01a8;
        public static final int ui_singleimage_sim = 0x7f0c01a9;
        public static final int ui_swi_list = 0x7f0c01aa;
        public static final int ui_swi_list_2 = 0x7f0c01ab;
        public static final int ui_swi_list_3 = 0x7f0c01ac;
        public static final int ui_unifylin = 0x7f0c01ad;
        public static final int un_emptyview = 0x7f0c01ae;
        public static final int un_emptyview_2 = 0x7f0c01af;
        public static final int un_emptyview_3 = 0x7f0c01b0;
        public static final int view_danmu = 0x7f0c01b2;
    }
    public static final class mipmap {
        private mipmap() {}
        public static final int dialog_msg_tip = 0x7f0e002b;
        public static final int fanhui = 0x7f0e0054;
        public static final int fanhui_white = 0x7f0e0055;
        public static final int ic_close = 0x7f0e0071;
        public static final int ic_close_2 = 0x7f0e0072;
        public static final int ic_launcher = 0x7f0e007f;
        public static final int ic_launcher_round = 0x7f0e0080;
        public static final int ic_wei_xin = 0x7f0e00a2;
        public static final int ic_zhi_fu_bao = 0x7f0e00a4;
        public static final int icon_botton_select = 0x7f0e00d1;
        public static final int icon_cannel_storm = 0x7f0e00d2;
        public static final int icon_checked = 0x7f0e00d7;
        public static final int icon_clock_in = 0x7f0e00d8;
        public static final int icon_delete_black = 0x7f0e00de;
        public static final int icon_deleteimg = 0x7f0e00df;
        public static final int icon_diamond = 0x7f0e00e5;
        public static final int icon_empty_data = 0x7f0e00f2;
        public static final int icon_empty_data_2 = 0x7f0e00f3;
        public static final int icon_game_fs = 0x7f0e00f9;
        public static final int icon_game_join_back = 0x7f0e00fb;
        public static final int icon_glide_error = 0x7f0e0102;
        public static final int icon_gold = 0x7f0e0103;
        public static final int icon_imgloaderr = 0x7f0e0108;
        public static final int icon_invitation_code = 0x7f0e010c;
        public static final int icon_kefu = 0x7f0e0116;
        public static final int icon_level_01 = 0x7f0e011b;
        public static final int icon_level_02 = 0x7f0e011c;
        public static final int icon_level_03 = 0x7f0e011d;
        public static final int icon_level_04 = 0x7f0e011e;
        public static final int icon_level_05 = 0x7f0e011f;
        public static final int icon_level_06 = 0x7f0e0120;
        public static final int icon_level_07 = 0x7f0e0121;
        public static final int icon_level_08 = 0x7f0e0122;
        public static final int icon_level_big_01 = 0x7f0e0123;
        public static final int icon_level_big_02 = 0x7f0e0124;
        public static final int icon_level_big_03 = 0x7f0e0125;
        public static final int icon_level_big_04 = 0x7f0e0126;
        public static final int icon_level_big_05 = 0x7f0e0127;
        public static final int icon_level_big_06 = 0x7f0e0128;
        public static final int icon_level_big_07 = 0x7f0e0129;
        public static final int icon_level_big_08 = 0x7f0e012a;
        public static final int icon_pay_wxz = 0x7f0e0134;
        public static final int icon_pay_zfb = 0x7f0e0135;
        public static final int icon_rank_back = 0x7f0e0148;
        public static final int icon_rightarrows = 0x7f0e014d;
        public static final int icon_search_delete = 0x7f0e0158;
        public static final int icon_task = 0x7f0e016b;
        public static final int icon_tbj_covor = 0x7f0e016f;
        public static final int icon_ui_add_orange = 0x7f0e0173;
        public static final int icon_unchecked = 0x7f0e0174;
        public static final int icon_upimg = 0x7f0e0176;
        public static final int icon_view_add_img = 0x7f0e0177;
        public static final int icon_vip_level_1 = 0x7f0e0184;
        public static final int icon_wx_j = 0x7f0e018b;
        public static final int icon_yes = 0x7f0e018e;
        public static final int img_main_backgroud_gray = 0x7f0e0192;
        public static final int img_recharge_tip1 = 0x7f0e0193;
        public static final int img_recharge_tip2 = 0x7f0e0194;
        public static final int logo = 0x7f0e01a2;
        public static final int main_bg = 0x7f0e01a3;
        public static final int ui_icon_issue = 0x7f0e01f3;
        public static final int un_icon_no_data = 0x7f0e01f4;
    }
    public static final class raw {
        private raw() {}
        public static final int a1 = 0x7f100000;
        public static final int a2 = 0x7f100001;
        public static final int a3 = 0x7f100002;
        public static final int a4 = 0x7f100003;
    }
    public static final class string {
        private string() {}
        public static final int app_name = 0x7f11003b;
    }
    public static final class style {
        private style() {}
        public static final int NobackDialog = 0x7f120195;
        public static final int OrangeText = 0x7f120196;
        public static final int Theme_YzApp = 0x7f1202dd;
        public static final int app_dialog = 0x7f1204bb;
        public static final int picture_default_style = 0x7f1204c0;
        public static final int popupAnimation = 0x7f1204c1;
    }
    public static final class styleable {
        private styleable() {}
        public static final int[] CircleViewByImage=new int[]{
            0x7f04006a, 0x7f040309, 0x7f0403c0, 0x7f0404de,
            0x7f04069f, 0x7f0409b5
        };
        public static final int[] CustomOtpView=new int[]{
            0x01010097, 0x01010220, 0x7f0402d1, 0x7f04038d,
            0x7f04038e, 0x7f04038f, 0x7f040390, 0x7f040451,
            0x7f040619, 0x7f040622, 0x7f04090a, 0x7f040926
        };
        public static final int[] RatioImageView=new int[]{
            0x7f04069e
        };
        public static final int CircleViewByImage_background=0;
        public static final int CircleViewByImage_down=1;
        public static final int CircleViewByImage_foreground=2;
        public static final int CircleViewByImage_left=3;
        public static final int CircleViewByImage_right=4;
        public static final int CircleViewByImage_up=5;
        public static final int CustomOtpView_android_inputType=1;
        public static final int CustomOtpView_android_textStyle=0;
        public static final int CustomOtpView_cursorColor=2;
        public static final int CustomOtpView_fieldBackground=3;
        public static final int CustomOtpView_fieldHeight=4;
        public static final int CustomOtpView_fieldSpacing=5;
        public static final int CustomOtpView_fieldWidth=6;
        public static final int CustomOtpView_isReadOnly=7;
        public static final int CustomOtpView_numberOfFields=8;
        public static final int CustomOtpView_otpValue=9;
        public static final int CustomOtpView_textColor=10;
        public static final int CustomOtpView_textSize=11;
        public static final int RatioImageView_ri_ratio=0;
    }
}
