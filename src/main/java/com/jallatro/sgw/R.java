package com.jallatro.sgw;

/** Application-level resources */
public final class R {

  public static final class attr {
  }
  
  public static final class color {

    public static final int color_background_gray = 0x7f060000;
    public static final int color_background_white = 0x7f060001;
    public static final int color_button_normal = 0x7f060002;
    public static final int color_button_pressed = 0x7f060003;
    public static final int color_button_text = 0x7f060004;
    public static final int color_line_black = 0x7f060005;
    public static final int color_line_gray = 0x7f060006;
    public static final int color_line_step_gray = 0x7f060007;
    public static final int color_line_step_green = 0x7f060008;
    public static final int color_text_black = 0x7f060009;
    public static final int color_text_blue = 0x7f06000a;
    public static final int color_text_gray = 0x7f06000b;
    public static final int color_text_green = 0x7f06000c;
    public static final int color_text_hint = 0x7f06000d;
    public static final int xo_transparent = 0x7f06000e;
  }

  public static final class dimen {
    public static final int bg_radius = 0x7f040000;
    public static final int button_radius = 0x7f040001;
    public static final int content_width = 0x7f040002;
    public static final int content_width_username = 0x7f040003;
    public static final int first_font_size = 0x7f040004;
    public static final int fourth_font_size = 0x7f040005;
    public static final int login_line_height = 0x7f040006;
    public static final int sdk_height = 0x7f040007;
    public static final int sdk_width = 0x7f040008;
    public static final int second_font_size = 0x7f040009;
    public static final int third_font_size = 0x7f04000a;
    public static final int title_left_margin = 0x7f04000b;
    public static final int title_right_margin = 0x7f04000c;
    public static final int web_widht = 0x7f04000d;
  }

  public static final class drawable {

    public static final int back = 0x7f020000;
    public static final int bg_button_normal = 0x7f020001;
    public static final int bg_button_pressed = 0x7f020002;
    public static final int bg_comm = 0x7f020003;
    public static final int bg_down = 0x7f020004;
    public static final int bg_up = 0x7f020005;
    public static final int black = 0x7f020027;
    public static final int blue = 0x7f020028;
    public static final int button_selector = 0x7f020006;
    public static final int checkbox_normal = 0x7f020007;
    public static final int checkbox_pressed = 0x7f020008;
    public static final int checkbox_selector = 0x7f020009;
    public static final int close = 0x7f02000a;
    public static final int exitdialog_pressedbtn_left = 0x7f02000b;
    public static final int exitdialog_pressedbtn_pressed = 0x7f02000c;
    public static final int exitdialog_pressedbtn_right = 0x7f02000d;
    public static final int gray = 0x7f020029;
    public static final int ic_launcher = 0x7f02000e;
    public static final int icon = 0x7f02000f;
    public static final int icon_down = 0x7f020010;
    public static final int icon_key = 0x7f020011;
    public static final int icon_user = 0x7f020012;
    public static final int logo = 0x7f020013;
    public static final int msp_demo_title = 0x7f020014;
    public static final int msp_demo_title_bg = 0x7f020015;
    public static final int pay_bk_0 = 0x7f020016;
    public static final int pay_bk_2 = 0x7f020017;
    public static final int pay_bk_3 = 0x7f020018;
    public static final int pay_bk_4 = 0x7f020019;
    public static final int pay_close = 0x7f02001a;
    public static final int pay_exitdialog_selector_left = 0x7f02001b;
    public static final int pay_exitdialog_selector_right = 0x7f02001c;
    public static final int pay_selector_click_color = 0x7f02001d;
    public static final int pay_wx = 0x7f02001e;
    public static final int pay_zfb = 0x7f02001f;
    public static final int red = 0x7f02002a;
    public static final int step1_noselected = 0x7f020020;
    public static final int step1_selected = 0x7f020021;
    public static final int step2_noselected = 0x7f020022;
    public static final int step2_selected = 0x7f020023;
    public static final int step3_noselected = 0x7f020024;
    public static final int step3_selected = 0x7f020025;
    public static final int xo_pay = 0x7f020026;
  }

  public static final class id {
    public static final int alipay_button = 0x7f080030;
    public static final int btnConfirm = 0x7f080014;
    public static final int btnLogin = 0x7f080008;
    public static final int btnRegist = 0x7f080023;
    public static final int btnSend = 0x7f080022;
    public static final int cancel_Btn = 0x7f080038;
    public static final int chBoxAgreement = 0x7f080009;
    public static final int chBoxRegist = 0x7f080025;
    public static final int content = 0x7f080036;
    public static final int downList = 0x7f080002;
    public static final int editAccout = 0x7f080001;
    public static final int editId = 0x7f080012;
    public static final int editName = 0x7f080011;
    public static final int editPwd = 0x7f080003;
    public static final int ibtn_delete = 0x7f08003b;
    
    public static final int imgBack = 0x7f080010;
    public static final int imgClose = 0x7f080000;
    public static final int imgStep1 = 0x7f080018;
    public static final int imgStep2 = 0x7f08001c;
    public static final int imgStep3 = 0x7f080020;
    public static final int init = 0x7f08000c;
    public static final int layAgree = 0x7f080024;
    public static final int linearLayout = 0x7f080027;
    public static final int login = 0x7f08000d;
    public static final int login_line_height = 0x7f080006;
    public static final int ok_Btn = 0x7f080037;
    public static final int paySuccess = 0x7f08000f;
    public static final int popup_linear = 0x7f080039;
    public static final int productN = 0x7f08002b;
    public static final int productP = 0x7f08002c;
    public static final int rechargeEvent = 0x7f08000e;
    public static final int title = 0x7f080029;
    public static final int tv_account = 0x7f08003a;
    public static final int txtAgreement = 0x7f08000a;
    public static final int txtDesc = 0x7f080013;
    public static final int txtFindPwd = 0x7f080005;
    public static final int txtProtect = 0x7f08000b;
    
    public static final int txtRealName = 0x7f080017;
    public static final int txtRealNameDesc = 0x7f080016;
    public static final int txtRegist = 0x7f080004;
    public static final int txtStep1 = 0x7f08001a;
    public static final int txtStep2 = 0x7f08001e;
    public static final int txtStep3 = 0x7f080021;
    public static final int txtTitle = 0x7f080015;
    public static final int txtTourist = 0x7f080007;
    public static final int viewStep1Right = 0x7f080019;
    public static final int viewStep2Left = 0x7f08001b;
    public static final int viewStep2Right = 0x7f08001d;
    public static final int viewStep3Left = 0x7f08001f;
    public static final int webView = 0x7f080026;
    public static final int weixin_button = 0x7f08002d;
    public static final int wx_pay = 0x7f08002e;
    public static final int wx_text = 0x7f08002f;
    public static final int xopay = 0x7f080028;
    
    public static final int jallatro_email = 0x7f080035;
    public static final int jallatro_phoneNumber = 0x7f080033;
    public static final int jallatro_qq = 0x7f080034;
    public static final int xo_buy_close = 0x7f08002a;
    public static final int zfb_pay = 0x7f080031;
    public static final int zfb_text = 0x7f080032;
  }

  public static final class layout {
    public static final int activity_login = 0x7f030000;
    public static final int activity_main = 0x7f030001;
    public static final int activity_realname = 0x7f030002;
    public static final int activity_realname_desc = 0x7f030003;
    public static final int activity_regist = 0x7f030004;
    public static final int activity_webview = 0x7f030005;
    public static final int dialog_waiting = 0x7f030006;
    public static final int pay_choose_dialog_l = 0x7f030007;
    public static final int pay_choose_dialog_p = 0x7f030008;
    public static final int pay_choose_exitdialog = 0x7f030009;
    public static final int popup = 0x7f03000a;
  }

  public static final class string {
    public static final int app_name = 0x7f070000;
    public static final int btnLogin = 0x7f070001;
    public static final int btnRegist = 0x7f070002;
    public static final int btnSend = 0x7f070003;
    public static final int editAccout = 0x7f070004;
    public static final int editId = 0x7f070005;
    public static final int editName = 0x7f070006;
    public static final int editPwd = 0x7f070007;
    public static final int editPwdAgain = 0x7f070008;
    public static final int strAgree = 0x7f070009;
    public static final int strAnd = 0x7f07000a;
    public static final int strRealName = 0x7f07000b;
    public static final int txtAgreement = 0x7f07000c;
    public static final int txtDesc = 0x7f07000d;
    public static final int txtFinPwd = 0x7f07000e;
    public static final int txtProtect = 0x7f07000f;
    public static final int txtRealName = 0x7f070010;
    public static final int txtRealNameDesc = 0x7f070011;
    public static final int txtRegist = 0x7f070012;
    public static final int txtStep1 = 0x7f070013;
    public static final int txtStep2 = 0x7f070014;
    public static final int txtStep3 = 0x7f070015;
    public static final int txtTitleRegist = 0x7f070016;
    public static final int txtTourist = 0x7f070017;
    public static final int txtJallaTroAgreement = 0x7f070018;
  }

  public static final class style {
    public static final int AppBaseTheme = 0x7f050000;
    public static final int AppTheme = 0x7f050001;
    public static final int FullScreenDialog = 0x7f050002;
    public static final int FullScreenDialog_new = 0x7f050003;
    public static final int LoginTheme = 0x7f050004;
    public static final int Theme_Dialog_Custom = 0x7f050005;
    public static final int bgLayoutStyle = 0x7f050006;
    public static final int buttonStyle = 0x7f050007;
    public static final int editStyle = 0x7f050008;
    public static final int exitdialog = 0x7f050009;
    public static final int waitingDialogStyle = 0x7f05000a;
  }
}
