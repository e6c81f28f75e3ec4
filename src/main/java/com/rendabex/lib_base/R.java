package com.rendabex.lib_base;

public final class R {
  private R() {}

  public static final class anim {
    public static int bottom_anim_enter = 0x7f01000e;

    public static int bottom_anim_exit = 0x7f01000f;

    public static int fade_in = 0x7f010020;

    public static int fade_out = 0x7f010021;

    private anim() {}
  }

  public static final class color {
    public static int black = 0x7f06003f;

    public static int black_transparency_0 = 0x7f060040;

    public static int black_transparency_10 = 0x7f060041;

    public static int black_transparency_15 = 0x7f060042;

    public static int black_transparency_20 = 0x7f060043;

    public static int black_transparency_25 = 0x7f060044;

    public static int black_transparency_30 = 0x7f060045;

    public static int black_transparency_35 = 0x7f060046;

    public static int black_transparency_40 = 0x7f060047;

    public static int black_transparency_50 = 0x7f060048;

    public static int black_transparency_60 = 0x7f060049;

    public static int black_transparency_70 = 0x7f06004a;

    public static int black_transparency_75 = 0x7f06004b;

    public static int black_transparency_80 = 0x7f06004c;

    public static int black_transparency_85 = 0x7f06004d;

    public static int black_transparency_90 = 0x7f06004e;

    public static int blue_color = 0x7f06004f;

    public static int blue_transparency_0 = 0x7f060050;

    public static int blue_transparency_40 = 0x7f060051;

    public static int blue_transparency_5 = 0x7f060052;

    public static int blue_transparency_50 = 0x7f060053;

    public static int blue_transparency_95 = 0x7f060054;

    public static int dialog_bg = 0x7f060099;

    public static int orange1 = 0x7f06036b;

    public static int text_black_color = 0x7f060380;

    public static int text_gray_color = 0x7f060381;

    public static int white = 0x7f060384;

    public static int white_transparency_0 = 0x7f060385;

    public static int white_transparency_10 = 0x7f060386;

    public static int white_transparency_100 = 0x7f060387;

    public static int white_transparency_15 = 0x7f060388;

    public static int white_transparency_20 = 0x7f060389;

    public static int white_transparency_30 = 0x7f06038a;

    public static int white_transparency_35 = 0x7f06038b;

    public static int white_transparency_40 = 0x7f06038c;

    public static int white_transparency_50 = 0x7f06038d;

    public static int white_transparency_60 = 0x7f06038e;

    public static int white_transparency_65 = 0x7f06038f;

    public static int white_transparency_70 = 0x7f060390;

    public static int white_transparency_75 = 0x7f060391;

    public static int white_transparency_80 = 0x7f060392;

    public static int white_transparency_85 = 0x7f060393;

    public static int white_transparency_90 = 0x7f060394;

    public static int white_transparency_95 = 0x7f060395;

    private color() {}
  }

  public static final class dimen {
    public static int common_navigator_height = 0x7f070087;

    public static int fingerprint_verify_dialog_width = 0x7f0700f0;

    public static int font_large = 0x7f0700f2;

    public static int font_normal = 0x7f0700f3;

    public static int font_normal2 = 0x7f0700f4;

    public static int font_normal3 = 0x7f0700f5;

    public static int font_small = 0x7f0700f6;

    public static int font_tiny = 0x7f0700f7;

    private dimen() {}
  }

  public static final class drawable {
    public static int ad = 0x7f080082;

    public static int btn_background = 0x7f08018d;

    public static int btn_background_grenn = 0x7f08018e;

    public static int btn_background_save = 0x7f08018f;

    public static int close = 0x7f080198;

    public static int common_round_corner_white_bg = 0x7f0801ba;

    public static int frame_background = 0x7f0801d6;

    public static int message_background = 0x7f0802ce;

    public static int shape_blue = 0x7f080301;

    public static int shape_select = 0x7f080302;

    public static int shape_select_un = 0x7f080303;

    private drawable() {}
  }

  public static final class id {
    public static int btn_left = 0x7f0a00e5;

    public static int btn_right = 0x7f0a00ea;

    public static int close = 0x7f0a0116;

    public static int layout_pay_status = 0x7f0a027f;

    public static int ll_double_button_container = 0x7f0a0290;

    public static int prompt_dialog_container = 0x7f0a03dc;

    public static int rv_logo = 0x7f0a03f0;

    public static int toolbar = 0x7f0a046a;

    public static int tv_cancel = 0x7f0a04d6;

    public static int tv_confirm = 0x7f0a04d9;

    public static int tv_kindly_reminder = 0x7f0a04e2;

    public static int tv_message = 0x7f0a04e3;

    public static int tv_single_button_confirm = 0x7f0a04e8;

    public static int tv_tip_content = 0x7f0a04ec;

    private id() {}
  }

  public static final class layout {
    public static int color_dialog = 0x7f0d00ce;

    public static int common_tip_dialog = 0x7f0d00cf;

    public static int dialog_fragment_message = 0x7f0d00ed;

    private layout() {}
  }

  public static final class mipmap {
    public static int ic_prompt_alert_warn = 0x7f100011;

    public static int ic_prompt_close = 0x7f100012;

    public static int ic_prompt_error = 0x7f100013;

    public static int ic_prompt_info = 0x7f100014;

    public static int ic_prompt_loading = 0x7f100015;

    public static int ic_prompt_success = 0x7f100016;

    public static int ic_prompt_warn = 0x7f100017;

    private mipmap() {}
  }

  public static final class style {
    public static int BattleDialog = 0x7f140142;

    public static int BottomToTopAnim = 0x7f140144;

    public static int TransparentDialogStyle = 0x7f140319;

    public static int commonTipDialogStyle = 0x7f1404ad;

    public static int dialogWindowAnim = 0x7f1404ae;

    private style() {}
  }

  public static final class xml {
    public static int backup_rules = 0x7f160001;

    public static int data_extraction_rules = 0x7f160002;

    private xml() {}
  }
}
