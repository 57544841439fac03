package kr.co.alreren.cargo;

public final class R {
    private R() {}

    public static final class anim {
        public static int slide_right=2130771982;

        private anim() {}
    }
    public static final class array {
        public static int document_serial_bg=2130837504;

        private array() {}
    }
    public static final class color {
        public static int colorAccent=2131034140;
        public static int colorPrimary=2131034141;
        public static int colorPrimaryDark=2131034142;

        private color() {}
    }
    public static final class dimen {
        public static int activity_horizontal_margin=2131099715;
        public static int activity_vertical_margin=2131099716;
        public static int app_bar_height=2131099717;
        public static int item_width=2131099752;
        public static int text_margin=2131099757;

        private dimen() {}
    }
    public static final class drawable {
        public static int btn_register=2131165253;
        public static int button_design=2131165254;
        public static int ic_menu_camera=2131165320;
        public static int ic_menu_gallery=2131165321;
        public static int ic_menu_manage=2131165322;
        public static int ic_menu_send=2131165323;
        public static int ic_menu_share=2131165324;
        public static int ic_menu_slideshow=2131165325;
        public static int logo=2131165336;
        public static int side_nav_bar=2131165351;
        public static int spinner_style=2131165352;
        public static int spinnerbg1=2131165353;
        public static int table_design=2131165354;

        private drawable() {}
    }
    public static final class id {
        public static int CondEndDate=2131230720;
        public static int CondStartDate=2131230721;
        public static int amtKey=2131230742;
        public static int amtValue=2131230743;
        public static int arrive_form=2131230748;
        public static int arrive_progress=2131230749;
        public static int btnArrive=2131230755;
        public static int btnCancel=2131230756;
        public static int btnSearch=2131230757;
        public static int btn_favorites=2131230758;
        public static int btn_go_arrive=2131230759;
        public static int btn_go_cancel=2131230760;
        public static int btn_go_document=2131230761;
        public static int btn_go_history=2131230762;
        public static int btn_go_register=2131230763;
        public static int btn_login=2131230764;
        public static int btn_logout=2131230765;
        public static int btn_register=2131230766;
        public static int btn_replay=2131230767;
        public static int cancel_amtKey=2131230775;
        public static int cancel_amtValue=2131230776;
        public static int cancel_carMaxWeightKey=2131230777;
        public static int cancel_carMaxWeightValue=2131230778;
        public static int cancel_carNoKey=2131230779;
        public static int cancel_carNoValue=2131230780;
        public static int cancel_cargoDivKey=2131230781;
        public static int cancel_cargoDivValue=2131230782;
        public static int cancel_companyKey=2131230783;
        public static int cancel_companyValue=2131230784;
        public static int cancel_currentMaxWeightKey=2131230785;
        public static int cancel_currentMaxWeightValue=2131230786;
        public static int cancel_driverNameKey=2131230787;
        public static int cancel_driverNameValue=2131230788;
        public static int cancel_endPointKey=2131230789;
        public static int cancel_endPointValue=2131230790;
        public static int cancel_endTimeKey=2131230791;
        public static int cancel_endTimeValue=2131230792;
        public static int cancel_end_location_map=2131230793;
        public static int cancel_form=2131230794;
        public static int cancel_midPointKey=2131230795;
        public static int cancel_midPointValue=2131230796;
        public static int cancel_progress=2131230797;
        public static int cancel_startPointKey=2131230798;
        public static int cancel_startPointValue=2131230799;
        public static int cancel_startTimeKey=2131230800;
        public static int cancel_startTimeValue=2131230801;
        public static int cancel_start_location_map=2131230802;
        public static int cancel_stateKey=2131230803;
        public static int cancel_stateValue=2131230804;
        public static int checkRememberId=2131230809;
        public static int checkRememberPwd=2131230810;
        public static int content_main_view=2131230818;
        public static int document_amtKey=2131230831;
        public static int document_amtValue=2131230832;
        public static int document_carMaxWeightKey=2131230833;
        public static int document_carMaxWeightValue=2131230834;
        public static int document_carNoKey=2131230835;
        public static int document_carNoValue=2131230836;
        public static int document_cargoDivKey=2131230837;
        public static int document_cargoDivValue=2131230838;
        public static int document_companyKey=2131230839;
        public static int document_companyValue=2131230840;
        public static int document_currentMaxWeightKey=2131230841;
        public static int document_currentMaxWeightValue=2131230842;
        public static int document_driverNameKey=2131230843;
        public static int document_driverNameValue=2131230844;
        public static int document_endPointKey=2131230845;
        public static int document_endPointValue=2131230846;
        public static int document_endTimeKey=2131230847;
        public static int document_endTimeValue=2131230848;
        public static int document_form=2131230849;
        public static int document_midPointKey=2131230850;
        public static int document_midPointValue=2131230851;
        public static int document_progress=2131230852;
        public static int document_startPointKey=2131230853;
        public static int document_startPointValue=2131230854;
        public static int document_startTimeKey=2131230855;
        public static int document_startTimeValue=2131230856;
        public static int document_stateKey=2131230857;
        public static int document_stateValue=2131230858;
        public static int email_login_form=2131230862;
        public static int endPointKey=2131230864;
        public static int endPointValue=2131230865;
        public static int favoritesRouteListView=2131230872;
        public static int historyListView=2131230881;
        public static int history_amtKey=2131230882;
        public static int history_amtValue=2131230883;
        public static int history_carMaxWeightKey=2131230884;
        public static int history_carMaxWeightValue=2131230885;
        public static int history_carNoKey=2131230886;
        public static int history_carNoValue=2131230887;
        public static int history_cargoDivKey=2131230888;
        public static int history_cargoDivValue=2131230889;
        public static int history_companyKey=2131230890;
        public static int history_companyValue=2131230891;
        public static int history_currentMaxWeightKey=2131230892;
        public static int history_currentMaxWeightValue=2131230893;
        public static int history_driverNameKey=2131230894;
        public static int history_driverNameValue=2131230895;
        public static int history_endPointKey=2131230896;
        public static int history_endPointValue=2131230897;
        public static int history_endTimeKey=2131230898;
        public static int history_endTimeValue=2131230899;
        public static int history_end_location_map=2131230900;
        public static int history_form=2131230901;
        public static int history_midPointKey=2131230902;
        public static int history_midPointValue=2131230903;
        public static int history_progress=2131230904;
        public static int history_startPointKey=2131230905;
        public static int history_startPointValue=2131230906;
        public static int history_startTimeKey=2131230907;
        public static int history_startTimeValue=2131230908;
        public static int history_start_location_map=2131230909;
        public static int history_stateKey=2131230910;
        public static int history_stateValue=2131230911;
        public static int id=2131230919;
        public static int idinput=2131230920;
        public static int imageView=2131230923;
        public static int imageView3=2131230924;
        public static int listView=2131230932;
        public static int list_amt=2131230933;
        public static int list_amt_key=2131230934;
        public static int list_end_point=2131230935;
        public static int list_end_point_key=2131230936;
        public static int list_mid_point=2131230938;
        public static int list_mid_point_key=2131230939;
        public static int list_start_point=2131230940;
        public static int list_start_point_key=2131230941;
        public static int list_start_time=2131230942;
        public static int list_start_time_key=2131230943;
        public static int list_state=2131230944;
        public static int list_state_key=2131230945;
        public static int location_map=2131230946;
        public static int location_map_start=2131230947;
        public static int login=2131230948;
        public static int login_form=2131230949;
        public static int login_progress=2131230950;
        public static int menu_form=2131230958;
        public static int menu_progress=2131230959;
        public static int midPointKey=2131230960;
        public static int midPointValue=2131230961;
        public static int password=2131230972;
        public static int register_form=2131230979;
        public static int register_progress=2131230980;
        public static int scroll_notice=2131230990;
        public static int spinner_end_point=2131231014;
        public static int spinner_mid_point=2131231015;
        public static int spinner_start_point=2131231016;
        public static int spinner_start_time=2131231017;
        public static int startPointKey=2131231024;
        public static int startPointValue=2131231025;
        public static int startTimeKey=2131231026;
        public static int startTimeValue=2131231027;
        public static int stateKey=2131231028;
        public static int stateValue=2131231029;
        public static int swipe_refresh_favorites_register_layout=2131231035;
        public static int swipe_refresh_history_layout=2131231036;
        public static int swipe_refresh_layout=2131231037;
        public static int textView=2131231044;
        public static int tv_register_amt=2131231052;

        private id() {}
    }
    public static final class layout {
        public static int activity_main=2131361817;
        public static int cancel_list_row=2131361818;
        public static int content_main=2131361819;
        public static int favorites_list_row=2131361831;
        public static int fragment_alert_dialog=2131361832;
        public static int fragment_arrive=2131361833;
        public static int fragment_cancel=2131361834;
        public static int fragment_cancel_detail=2131361835;
        public static int fragment_document=2131361836;
        public static int fragment_favorites_register_list=2131361837;
        public static int fragment_history=2131361838;
        public static int fragment_history_detail=2131361839;
        public static int fragment_history_list=2131361840;
        public static int fragment_login=2131361841;
        public static int fragment_logout=2131361842;
        public static int fragment_menu=2131361843;
        public static int fragment_register=2131361844;
        public static int history_list_row=2131361845;
        public static int spinner_point_item=2131361860;

        private layout() {}
    }
    public static final class mipmap {
        public static int ic_launcher=2131427328;

        private mipmap() {}
    }
    public static final class string {
        public static int action_create=2131558420;
        public static int action_delete=2131558421;
        public static int action_idinput_short=2131558422;
        public static int action_login=2131558423;
        public static int action_login_short=2131558424;
        public static int action_settings=2131558425;
        public static int app_name=2131558426;
        public static int error_field_required=2131558469;
        public static int error_incorrect_password=2131558470;
        public static int error_invalid_email=2131558471;
        public static int error_invalid_password=2131558472;
        public static int hello_blank_fragment=2131558473;
        public static int permission_rationale=2131558484;
        public static int prompt_id=2131558485;
        public static int prompt_password=2131558486;
        public static int tab_document=2131558490;
        public static int tab_handling=2131558491;
        public static int tab_logout=2131558492;
        public static int tab_notice=2131558493;
        public static int tab_register=2131558494;
        public static int title_activity_main2=2131558495;
        public static int title_document_detail=2131558496;
        public static int title_handling_detail=2131558497;
        public static int title_notice_detail=2131558498;
        public static int title_notice_list=2131558499;
        public static int title_register_detail=2131558500;

        private string() {}
    }
    public static final class style {
        public static int AppTheme=2131623940;
        public static int AppTheme_NoActionBar=2131623941;
        public static int spinner_style1=2131624271;

        private style() {}
    }
}
