package com.meltavik.BigBrother;

public final class R {
    public static final class array {
        public static final int stations=0x7f090000;
    }
    public static final class attr {
        public static final int adSize=0x7f010000;
        public static final int adUnitId=0x7f010001;
    }
    public static final class color {
        public static final int grad_dark_active=0x7f060003;
        public static final int grad_dark_gray=0x7f060007;
        public static final int grad_dark_normal=0x7f060001;
        public static final int grad_dark_number=0x7f060009;
        public static final int grad_light_active=0x7f060002;
        public static final int grad_light_gray=0x7f060006;
        public static final int grad_light_normal=0x7f060000;
        public static final int grad_light_number=0x7f06000a;
        public static final int text_group_header=0x7f060008;
        public static final int text_main=0x7f060004;
        public static final int text_secondary=0x7f060005;
    }
    public static final class dimen {
        public static final int textSizeLarge=0x7f070000;
        public static final int textSizeNormal=0x7f070001;
        public static final int textSizeSmall=0x7f070002;
    }
    public static final class drawable {
        public static final int about=0x7f020000;
        public static final int header=0x7f020001;
        public static final int header_home=0x7f020002;
        public static final int ic_menu_about=0x7f020003;
        public static final int ic_menu_audio=0x7f020004;
        public static final int ic_menu_bandg=0x7f020005;
        public static final int ic_menu_espn=0x7f020006;
        public static final int ic_menu_injuredreserve=0x7f020007;
        public static final int ic_menu_practicesquad=0x7f020008;
        public static final int ic_menu_roster=0x7f020009;
        public static final int ic_menu_saintsreport=0x7f02000a;
        public static final int ic_menu_schedule=0x7f02000b;
        public static final int ic_menu_twitter=0x7f02000c;
        public static final int ic_menu_whodatzone=0x7f02000d;
        public static final int icon=0x7f02000e;
        public static final int shape_button=0x7f02000f;
        public static final int shape_gradient_active=0x7f020010;
        public static final int shape_gradient_dark=0x7f020011;
        public static final int shape_gradient_dark_radial=0x7f020012;
        public static final int shape_gradient_gray=0x7f020013;
        public static final int shape_gradient_gray_radial=0x7f020014;
        public static final int shape_gradient_interactive=0x7f020015;
        public static final int shape_gradient_normal=0x7f020016;
        public static final int shape_gradient_number=0x7f020017;
        public static final int shape_webview=0x7f020018;
    }
    public static final class id {
        public static final int BANNER=0x7f050000;
        public static final int IAB_BANNER=0x7f050002;
        public static final int IAB_LEADERBOARD=0x7f050003;
        public static final int IAB_MRECT=0x7f050001;
        public static final int about_button=0x7f05000d;
        public static final int adView=0x7f050006;
        public static final int ageView=0x7f050019;
        public static final int bandg_button=0x7f05000b;
        public static final int bbwebView=0x7f050008;
        public static final int browserButton=0x7f05002b;
        public static final int dateView=0x7f050021;
        public static final int espn_button=0x7f05000e;
        public static final int failView=0x7f050011;
        public static final int imageView1=0x7f050005;
        public static final int itemTitleView=0x7f050029;
        public static final int label1=0x7f050024;
        public static final int label2=0x7f050025;
        public static final int label3=0x7f050026;
        public static final int leadProgressBar=0x7f05000f;
        public static final int linearLayout1=0x7f050013;
        public static final int linearLayout2=0x7f050014;
        public static final int linearLayout3=0x7f050017;
        public static final int nameView=0x7f050016;
        public static final int numberView=0x7f050012;
        public static final int opponentView=0x7f050022;
        public static final int page_header=0x7f050007;
        public static final int playerView=0x7f050027;
        public static final int positionView=0x7f050015;
        public static final int progress=0x7f050010;
        public static final int pubDateView=0x7f05001f;
        public static final int schoolView=0x7f05001d;
        public static final int scoreView=0x7f050020;
        public static final int textView1=0x7f05001c;
        public static final int textView4=0x7f050018;
        public static final int textView5=0x7f05000a;
        public static final int textView6=0x7f05001a;
        public static final int timeView=0x7f050023;
        public static final int title=0x7f050004;
        public static final int titleView=0x7f05001e;
        public static final int transactionView=0x7f050028;
        public static final int twitter_button=0x7f05000c;
        public static final int webView=0x7f05002a;
        public static final int weightView=0x7f05001b;
        public static final int whodatzone_button=0x7f050009;
    }
    public static final class layout {
        public static final int about=0x7f030000;
        public static final int activity_webview=0x7f030001;
        public static final int home=0x7f030002;
        public static final int list_activity=0x7f030003;
        public static final int list_text_view_header=0x7f030004;
        public static final int list_text_view_item=0x7f030005;
        public static final int roster=0x7f030006;
        public static final int rss_item=0x7f030007;
        public static final int schedule_item=0x7f030008;
        public static final int transaction=0x7f030009;
        public static final int webview=0x7f03000a;
    }
    public static final class menu {
        public static final int main_menu=0x7f0b0000;
    }
    public static final class string {
        public static final int about_heading=0x7f080015;
        public static final int app_name=0x7f080000;
        public static final int audio_heading=0x7f080016;
        public static final int bandg_heading=0x7f080007;
        public static final int bandg_url=0x7f080008;
        public static final int espn_heading=0x7f080013;
        public static final int espn_url=0x7f080014;
        public static final int injured_reserve_heading=0x7f08000d;
        public static final int injured_reserve_url=0x7f08000e;
        public static final int long_app_name=0x7f080018;
        public static final int practice_squad_heading=0x7f08000f;
        public static final int practice_squad_url=0x7f080010;
        public static final int roster_heading=0x7f08000b;
        public static final int roster_url=0x7f08000c;
        public static final int saints_report_heading=0x7f080005;
        public static final int saints_report_url=0x7f080006;
        public static final int schedule_heading=0x7f080001;
        public static final int schedule_no_game_button_text=0x7f080004;
        public static final int schedule_no_game_message=0x7f080003;
        public static final int schedule_url=0x7f080002;
        public static final int transactions_heading=0x7f080011;
        public static final int transactions_url=0x7f080012;
        public static final int twitter_heading=0x7f080017;
        public static final int whodatzone_heading=0x7f080009;
        public static final int whodatzone_url=0x7f08000a;
    }
    public static final class style {
        public static final int saintsTheme=0x7f0a0000;
        public static final int smallText=0x7f0a0001;
    }
    public static final class styleable {
        public static final int[] com_google_ads_AdView=new int[] {
            0x7f010000,
            0x7f010001
        };
        public static final int com_google_ads_AdView_adSize=0;
        public static final int com_google_ads_AdView_adUnitId=1;
    }
    public static final class xml {
        public static final int audio=0x7f040000;
        public static final int twitter=0x7f040001;
    }
}
