package com.elvonix.businesscard.bcaie;

public final class R {

    public static final class anim {
        public static int slide_left_out = 2130772020;
        public static int slide_right_in = 2130772021;

        private anim() {
        }
    }

    public static final class attr {
        public static int widthRatio = 2130969881;

        private attr() {
        }
    }

    public static final class drawable {
        public static int color_0 = 2131231129;
        public static int color_1 = 2131231130;
        public static int color_10 = 2131231131;
        public static int color_11 = 2131231132;
        public static int color_12 = 2131231133;
        public static int color_2 = 2131231134;
        public static int color_3 = 2131231135;
        public static int color_4 = 2131231136;
        public static int color_5 = 2131231137;
        public static int color_6 = 2131231138;
        public static int color_7 = 2131231139;
        public static int color_8 = 2131231140;
        public static int color_9 = 2131231141;
        public static int color_999 = 2131231142;
        public static int ic_edit_clear = 2131231233;
        public static int ic_launcher_background = 2131231235;
        public static int ic_launcher_foreground = 2131231236;
        public static int input_bg_black_translucence = 2131231256;
        public static int item_background = 2131231257;
        public static int shape_whiteblackbg = 2131231492;

        private drawable() {
        }
    }

    public static final class id {
        public static int ad = 2131361868;
        public static int ad_container = 2131361869;
        public static int back = 2131361957;
        public static int btn_bg = 2131362008;
        public static int btn_history = 2131362018;
        public static int btn_home = 2131362019;
        public static int btn_logo = 2131362023;
        public static int btn_save = 2131362027;
        public static int btn_settings = 2131362028;
        public static int close = 2131362070;
        public static int edit_money = 2131362158;
        public static int image = 2131362297;
        public static int imgCover = 2131362303;
        public static int img_bg = 2131362304;
        public static int img_logo = 2131362305;
        public static int img_select = 2131362306;
        public static int img_switch = 2131362307;
        public static int iv_ad = 2131362408;
        public static int iv_ad_ed = 2131362409;
        public static int iv_delete = 2131362411;
        public static int iv_edit = 2131362412;
        public static int iv_logo = 2131362418;
        public static int main = 2131362457;
        public static int root_layout = 2131362797;
        public static int rv_logo = 2131362800;
        public static int select = 2131362822;
        public static int toolbar = 2131362922;
        public static int tv_address = 2131363028;
        public static int tv_cancel = 2131363030;
        public static int tv_confirm = 2131363033;
        public static int tv_email = 2131363038;
        public static int tv_globe = 2131363039;
        public static int tv_name = 2131363044;
        public static int tv_phone = 2131363045;
        public static int tv_pp = 2131363046;
        public static int tv_service = 2131363047;
        public static int tv_tag = 2131363051;
        public static int tv_tips = 2131363053;
        public static int tv_title = 2131363054;
        public static int version = 2131363060;
        public static int view_bg = 2131363065;
        public static int view_bitmap = 2131363066;
        public static int view_edit = 2131363067;
        public static int view_empty = 2131363068;
        public static int view_main = 2131363069;
        public static int view_pop = 2131363071;
        public static int view_top = 2131363073;
        public static int webView = 2131363081;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_edit = 2131558428;
        public static int activity_history = 2131558429;
        public static int activity_main = 2131558430;
        public static int activity_settings = 2131558431;
        public static int activity_splash = 2131558432;
        public static int activity_web = 2131558433;
        public static int card_style_1 = 2131558600;
        public static int card_style_2 = 2131558601;
        public static int card_style_3 = 2131558602;
        public static int card_style_4 = 2131558603;
        public static int card_style_5 = 2131558604;
        public static int card_style_6 = 2131558605;
        public static int dialog_fragment_text = 2131558638;
        public static int fragment_splash = 2131558639;
        public static int item_color = 2131558653;
        public static int item_logo = 2131558654;
        public static int logo_dialog = 2131558657;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ad = 2131755008;
        public static int add = 2131755009;
        public static int back_left = 2131755010;
        public static int back_right = 2131755011;
        public static int background = 2131755012;
        public static int bg = 2131755013;
        public static int close = 2131755014;
        public static int delete = 2131755015;
        public static int edit = 2131755016;
        public static int folder_b = 2131755017;
        public static int folder_big = 2131755018;
        public static int folder_w = 2131755019;
        public static int globe_b = 2131755020;
        public static int globe_w = 2131755021;
        public static int home_b = 2131755022;
        public static int ic_launcher = 2131755023;
        public static int ic_launcher_round = 2131755024;
        public static int icon_app = 2131755032;
        public static int icon_launcher = 2131755033;
        public static int icon_style_1 = 2131755034;
        public static int icon_style_2 = 2131755035;
        public static int icon_style_3 = 2131755036;
        public static int icon_style_4 = 2131755037;
        public static int icon_style_5 = 2131755038;
        public static int icon_swt = 2131755039;
        public static int logo_1 = 2131755040;
        public static int logo_2 = 2131755041;
        public static int logo_3 = 2131755042;
        public static int logo_4 = 2131755043;
        public static int logo_5 = 2131755044;
        public static int logo_6 = 2131755045;
        public static int logo_7 = 2131755046;
        public static int mail_b = 2131755047;
        public static int mail_w = 2131755048;
        public static int map_pin_b = 2131755049;
        public static int map_pin_w = 2131755050;
        public static int phone_b = 2131755051;
        public static int phone_w = 2131755052;
        public static int photo_add = 2131755053;
        public static int pop = 2131755054;
        public static int settings_b = 2131755055;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2131951700;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Theme_BusinessCardMaker = 2132017275;
        public static int Theme_BusinessCardMaker = 2132017749;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] BusinessCardView = {2130969881};
        public static int BusinessCardView_widthRatio = 0;

        private styleable() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132148225;
        public static int data_extraction_rules = 2132148226;
        public static int my_network_security_config = 2132148228;

        private xml() {
        }
    }

    private R() {
    }

    public static final class dimen {
        public static int avatar_size = 2131165309;
        public static int dp05 = 2131165379;
        public static int dp1 = 2131165380;
        public static int dp10 = 2131165381;
        public static int dp100 = 2131165382;
        public static int dp12 = 2131165383;
        public static int dp120 = 2131165384;
        public static int dp130 = 2131165385;
        public static int dp15 = 2131165386;
        public static int dp150 = 2131165387;
        public static int dp16 = 2131165388;
        public static int dp160 = 2131165389;
        public static int dp18 = 2131165390;
        public static int dp180 = 2131165391;
        public static int dp2 = 2131165392;
        public static int dp20 = 2131165393;
        public static int dp200 = 2131165394;
        public static int dp234 = 2131165395;
        public static int dp25 = 2131165396;
        public static int dp28 = 2131165397;
        public static int dp3 = 2131165398;
        public static int dp30 = 2131165399;
        public static int dp300 = 2131165400;
        public static int dp35 = 2131165401;
        public static int dp40 = 2131165402;
        public static int dp42 = 2131165403;
        public static int dp43 = 2131165404;
        public static int dp44 = 2131165405;
        public static int dp45 = 2131165406;
        public static int dp5 = 2131165407;
        public static int dp50 = 2131165408;
        public static int dp55 = 2131165409;
        public static int dp60 = 2131165410;
        public static int dp7 = 2131165411;
        public static int dp70 = 2131165412;
        public static int dp74 = 2131165413;
        public static int dp80 = 2131165414;
        public static int dp84 = 2131165415;
        public static int dp9 = 2131165416;
        public static int dp90 = 2131165417;
        public static int dp_rankadert_height = 2131165418;
        public static int effective_length = 2131165419;
        public static int effective_velocity = 2131165420;
        public static int folder_cover_size = 2131165425;
        public static int frames_video_height = 2131165432;
        public static int height_row_weixin = 2131165433;
        public static int image_size = 2131165483;
        public static int mainActivityListItemHeight = 2131165868;
        public static int margin_chat_activity = 2131165869;
        public static int mask_text_margin_left = 2131165870;
        public static int mask_text_margin_top = 2131165871;
        public static int mask_text_size = 2131165872;
        public static int myfragment_iten_textsize = 2131166118;
        public static int padding_search_bar = 2131166134;
        public static int size_avatar = 2131166135;
        public static int slidable_length = 2131166136;
        public static int slider_margin_left = 2131166137;
        public static int slider_margin_top = 2131166138;
        public static int space_size = 2131166139;
        public static int tab_height = 2131166144;
        public static int text_size_default = 2131166146;
        public static int text_size_little = 2131166147;
        public static int text_size_little_10 = 2131166148;
        public static int text_size_little_8 = 2131166149;
        public static int text_size_medium = 2131166150;
        public static int text_size_medium_24 = 2131166151;
        public static int text_size_medium_28 = 2131166152;
        public static int text_size_small = 2131166153;
        public static int text_size_small_18 = 2131166154;
        public static int thirty_eight = 2131166155;
        public static int title_bar_height = 2131166156;
        public static int title_bar_title_right_text_size = 2131166157;
        public static int toolbar_height = 2131166158;
        public static int view_drawable_padding = 2131166167;
        public static int view_height = 2131166168;
        public static int view_margin_12 = 2131166169;
        public static int view_margin_16 = 2131166170;
        public static int view_margin_2 = 2131166171;
        public static int view_margin_24 = 2131166172;
        public static int view_margin_28 = 2131166173;
        public static int view_margin_32 = 2131166174;
        public static int view_margin_4 = 2131166175;
        public static int view_margin_40 = 2131166176;
        public static int view_margin_48 = 2131166177;
        public static int view_margin_4_ = 2131166178;
        public static int view_margin_56 = 2131166179;
        public static int view_margin_6 = 2131166180;
        public static int view_margin_6_ = 2131166181;
        public static int view_margin_8 = 2131166182;
        public static int view_margin_8_ = 2131166183;
        public static int view_split_line_height = 2131166184;

        private dimen() {
        }
    }
}
