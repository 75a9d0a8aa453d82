package com.zxy.studentapp;

/**
 * Every field in this class is a static final int set to a literal, which makes it a compile-time
 * constant. That lets these ids appear where Java demands constants, such as annotation arguments
 * and switch case labels. The compiler copies each value into every class that reads it, so
 * changing a number here has no effect on callers until they are recompiled too.
 */
public final class R2 {
    /**
     * The 305 constants run from 6703 to 7007. A name should keep its number for as long as code
     * uses it. Each name should also keep a number of its own, because a caller comparing ids
     * cannot tell apart two names that share one.
     */
    public static final class style {
        /**
         * Numbers go up one at a time in name order, starting here at 6703. A new entry slotted
         * into the middle of the order would shift every later value, so all users would need to
         * be rebuilt together.
         */
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut=6703;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow=6704;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text=6705;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title=6706;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown=6707;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1=6708;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2=6709;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query=6710;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text=6711;
        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon=6712;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton=6713;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow=6714;
        public static final int TextAppearance_AppCompat=6715;
        public static final int TextAppearance_AppCompat_Body1=6716;
        public static final int TextAppearance_AppCompat_Body2=6717;
        public static final int TextAppearance_AppCompat_Button=6718;
        public static final int TextAppearance_AppCompat_Caption=6719;
        public static final int TextAppearance_AppCompat_Display1=6720;
        public static final int TextAppearance_AppCompat_Display2=6721;
        public static final int TextAppearance_AppCompat_Display3=6722;
        public static final int TextAppearance_AppCompat_Display4=6723;
        public static final int TextAppearance_AppCompat_Headline=6724;
        public static final int TextAppearance_AppCompat_Inverse=6725;
        public static final int TextAppearance_AppCompat_Large=6726;
        public static final int TextAppearance_AppCompat_Large_Inverse=6727;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle=6728;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Title=6729;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large=6730;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small=6731;
        public static final int TextAppearance_AppCompat_Medium=6732;
        public static final int TextAppearance_AppCompat_Medium_Inverse=6733;
        public static final int TextAppearance_AppCompat_Menu=6734;
        public static final int TextAppearance_AppCompat_SearchResult_Subtitle=6735;
        public static final int TextAppearance_AppCompat_SearchResult_Title=6736;
        public static final int TextAppearance_AppCompat_Small=6737;
        public static final int TextAppearance_AppCompat_Small_Inverse=6738;
        public static final int TextAppearance_AppCompat_Subhead=6739;
        public static final int TextAppearance_AppCompat_Subhead_Inverse=6740;
        public static final int TextAppearance_AppCompat_Title=6741;
        public static final int TextAppearance_AppCompat_Title_Inverse=6742;
        public static final int TextAppearance_AppCompat_Tooltip=6743;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu=6744;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle=6745;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse=6746;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title=6747;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse=6748;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle=6749;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse=6750;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title=6751;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse=6752;
        public static final int TextAppearance_AppCompat_Widget_Button=6753;
        public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored=6754;
        public static final int TextAppearance_AppCompat_Widget_Button_Colored=6755;
        public static final int TextAppearance_AppCompat_Widget_Button_Inverse=6756;
        public static final int TextAppearance_AppCompat_Widget_DropDownItem=6757;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header=6758;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large=6759;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small=6760;
        public static final int TextAppearance_AppCompat_Widget_Switch=6761;
        public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem=6762;
        public static final int TextAppearance_Compat_Notification=6763;
        public static final int TextAppearance_Compat_Notification_Info=6764;
        public static final int TextAppearance_Compat_Notification_Info_Media=6765;
        public static final int TextAppearance_Compat_Notification_Line2=6766;
        public static final int TextAppearance_Compat_Notification_Line2_Media=6767;
        public static final int TextAppearance_Compat_Notification_Media=6768;
        public static final int TextAppearance_Compat_Notification_Time=6769;
        public static final int TextAppearance_Compat_Notification_Time_Media=6770;
        public static final int TextAppearance_Compat_Notification_Title=6771;
        public static final int TextAppearance_Compat_Notification_Title_Media=6772;
        public static final int TextAppearance_Design_CollapsingToolbar_Expanded=6773;
        public static final int TextAppearance_Design_Counter=6774;
        public static final int TextAppearance_Design_Counter_Overflow=6775;
        public static final int TextAppearance_Design_Error=6776;
        public static final int TextAppearance_Design_HelperText=6777;
        public static final int TextAppearance_Design_Hint=6778;
        public static final int TextAppearance_Design_Snackbar_Message=6779;
        public static final int TextAppearance_Design_Tab=6780;
        public static final int TextAppearance_MaterialComponents_Body1=6781;
        public static final int TextAppearance_MaterialComponents_Body2=6782;
        public static final int TextAppearance_MaterialComponents_Button=6783;
        public static final int TextAppearance_MaterialComponents_Caption=6784;
        public static final int TextAppearance_MaterialComponents_Chip=6785;
        public static final int TextAppearance_MaterialComponents_Headline1=6786;
        public static final int TextAppearance_MaterialComponents_Headline2=6787;
        public static final int TextAppearance_MaterialComponents_Headline3=6788;
        public static final int TextAppearance_MaterialComponents_Headline4=6789;
        public static final int TextAppearance_MaterialComponents_Headline5=6790;
        public static final int TextAppearance_MaterialComponents_Headline6=6791;
        public static final int TextAppearance_MaterialComponents_Overline=6792;
        public static final int TextAppearance_MaterialComponents_Subtitle1=6793;
        public static final int TextAppearance_MaterialComponents_Subtitle2=6794;
        public static final int TextAppearance_MaterialComponents_Tab=6795;
        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item=6796;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle=6797;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title=6798;
        /**
         * From here the Theme_ entries count on from 6799, straight after the TextAppearance_
         * block ends at 6798.
         */
        public static final int Theme_AppCompat=6799;
        public static final int Theme_AppCompat_CompactMenu=6800;
        public static final int Theme_AppCompat_DayNight=6801;
        public static final int Theme_AppCompat_DayNight_DarkActionBar=6802;
        public static final int Theme_AppCompat_DayNight_Dialog=6803;
        /**
         * Number order is not declaration order here. The numbers sort as if the separator came
         * before every letter, so Dialog_Alert (6804) and Dialog_MinWidth (6805) are numbered
         * ahead of DialogWhenLarge (6806), even though DialogWhenLarge is written first. Code that
         * walks these ids in numeric order should follow the numbers, not the layout of this file.
         */
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge=6806;
        public static final int Theme_AppCompat_DayNight_Dialog_Alert=6804;
        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth=6805;
        public static final int Theme_AppCompat_DayNight_NoActionBar=6807;
        public static final int Theme_AppCompat_Dialog=6808;
        /**
         * Same pattern as the DayNight group: Dialog is 6808, Dialog_Alert 6809, Dialog_MinWidth
         * 6810, then DialogWhenLarge 6811.
         */
        public static final int Theme_AppCompat_DialogWhenLarge=6811;
        public static final int Theme_AppCompat_Dialog_Alert=6809;
        public static final int Theme_AppCompat_Dialog_MinWidth=6810;
        public static final int Theme_AppCompat_Light=6812;
        public static final int Theme_AppCompat_Light_DarkActionBar=6813;
        public static final int Theme_AppCompat_Light_Dialog=6814;
        public static final int Theme_AppCompat_Light_DialogWhenLarge=6817;
        public static final int Theme_AppCompat_Light_Dialog_Alert=6815;
        public static final int Theme_AppCompat_Light_Dialog_MinWidth=6816;
        public static final int Theme_AppCompat_Light_NoActionBar=6818;
        public static final int Theme_AppCompat_NoActionBar=6819;
        public static final int Theme_Design=6820;
        public static final int Theme_Design_BottomSheetDialog=6821;
        public static final int Theme_Design_Light=6822;
        public static final int Theme_Design_Light_BottomSheetDialog=6823;
        public static final int Theme_Design_Light_NoActionBar=6824;
        public static final int Theme_Design_NoActionBar=6825;
        public static final int Theme_MaterialComponents=6826;
        public static final int Theme_MaterialComponents_BottomSheetDialog=6827;
        public static final int Theme_MaterialComponents_Bridge=6828;
        public static final int Theme_MaterialComponents_CompactMenu=6829;
        public static final int Theme_MaterialComponents_Dialog=6830;
        public static final int Theme_MaterialComponents_DialogWhenLarge=6833;
        public static final int Theme_MaterialComponents_Dialog_Alert=6831;
        public static final int Theme_MaterialComponents_Dialog_MinWidth=6832;
        public static final int Theme_MaterialComponents_Light=6834;
        public static final int Theme_MaterialComponents_Light_BottomSheetDialog=6835;
        public static final int Theme_MaterialComponents_Light_Bridge=6836;
        public static final int Theme_MaterialComponents_Light_DarkActionBar=6837;
        public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge=6838;
        public static final int Theme_MaterialComponents_Light_Dialog=6839;
        public static final int Theme_MaterialComponents_Light_DialogWhenLarge=6842;
        public static final int Theme_MaterialComponents_Light_Dialog_Alert=6840;
        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth=6841;
        public static final int Theme_MaterialComponents_Light_NoActionBar=6843;
        public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge=6844;
        public static final int Theme_MaterialComponents_NoActionBar=6845;
        public static final int Theme_MaterialComponents_NoActionBar_Bridge=6846;
        /**
         * ThemeOverlay_ entries come after every Theme_MaterialComponents_ entry (6847 follows
         * 6846). In that comparison the separator after Theme sorts ahead of the O in Overlay.
         */
        public static final int ThemeOverlay_AppCompat=6847;
        public static final int ThemeOverlay_AppCompat_ActionBar=6848;
        public static final int ThemeOverlay_AppCompat_Dark=6849;
        public static final int ThemeOverlay_AppCompat_Dark_ActionBar=6850;
        public static final int ThemeOverlay_AppCompat_Dialog=6851;
        public static final int ThemeOverlay_AppCompat_Dialog_Alert=6852;
        public static final int ThemeOverlay_AppCompat_Light=6853;
        public static final int ThemeOverlay_MaterialComponents=6854;
        public static final int ThemeOverlay_MaterialComponents_ActionBar=6855;
        public static final int ThemeOverlay_MaterialComponents_Dark=6856;
        public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar=6857;
        public static final int ThemeOverlay_MaterialComponents_Dialog=6858;
        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert=6859;
        public static final int ThemeOverlay_MaterialComponents_Light=6860;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText=6861;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox=6862;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense=6863;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox=6864;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense=6865;
        /**
         * Theme_dialog takes 6866, after every ThemeOverlay_ entry. This matches an ordering where
         * lowercase letters sort after uppercase ones.
         */
        public static final int Theme_dialog=6866;
        public static final int ToolBarTitle=6867;
        public static final int Widget_AppCompat_ActionBar=6868;
        public static final int Widget_AppCompat_ActionBar_Solid=6869;
        public static final int Widget_AppCompat_ActionBar_TabBar=6870;
        public static final int Widget_AppCompat_ActionBar_TabText=6871;
        public static final int Widget_AppCompat_ActionBar_TabView=6872;
        public static final int Widget_AppCompat_ActionButton=6873;
        public static final int Widget_AppCompat_ActionButton_CloseMode=6874;
        public static final int Widget_AppCompat_ActionButton_Overflow=6875;
        public static final int Widget_AppCompat_ActionMode=6876;
        public static final int Widget_AppCompat_ActivityChooserView=6877;
        public static final int Widget_AppCompat_AutoCompleteTextView=6878;
        public static final int Widget_AppCompat_Button=6879;
        /**
         * ButtonBar is 6885 and ButtonBar_AlertDialog is 6886. Both are numbered after the five
         * Button_ entries listed below them (6880 to 6884), following the same separator-first
         * ordering as the themes.
         */
        public static final int Widget_AppCompat_ButtonBar=6885;
        public static final int Widget_AppCompat_ButtonBar_AlertDialog=6886;
        public static final int Widget_AppCompat_Button_Borderless=6880;
        public static final int Widget_AppCompat_Button_Borderless_Colored=6881;
        public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog=6882;
        public static final int Widget_AppCompat_Button_Colored=6883;
        public static final int Widget_AppCompat_Button_Small=6884;
        public static final int Widget_AppCompat_CompoundButton_CheckBox=6887;
        public static final int Widget_AppCompat_CompoundButton_RadioButton=6888;
        public static final int Widget_AppCompat_CompoundButton_Switch=6889;
        public static final int Widget_AppCompat_DrawerArrowToggle=6890;
        public static final int Widget_AppCompat_DropDownItem_Spinner=6891;
        public static final int Widget_AppCompat_EditText=6892;
        public static final int Widget_AppCompat_ImageButton=6893;
        public static final int Widget_AppCompat_Light_ActionBar=6894;
        public static final int Widget_AppCompat_Light_ActionBar_Solid=6895;
        public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse=6896;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar=6897;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse=6898;
        public static final int Widget_AppCompat_Light_ActionBar_TabText=6899;
        public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse=6900;
        public static final int Widget_AppCompat_Light_ActionBar_TabView=6901;
        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse=6902;
        public static final int Widget_AppCompat_Light_ActionButton=6903;
        public static final int Widget_AppCompat_Light_ActionButton_CloseMode=6904;
        public static final int Widget_AppCompat_Light_ActionButton_Overflow=6905;
        public static final int Widget_AppCompat_Light_ActionMode_Inverse=6906;
        public static final int Widget_AppCompat_Light_ActivityChooserView=6907;
        public static final int Widget_AppCompat_Light_AutoCompleteTextView=6908;
        public static final int Widget_AppCompat_Light_DropDownItem_Spinner=6909;
        public static final int Widget_AppCompat_Light_ListPopupWindow=6910;
        public static final int Widget_AppCompat_Light_ListView_DropDown=6911;
        public static final int Widget_AppCompat_Light_PopupMenu=6912;
        public static final int Widget_AppCompat_Light_PopupMenu_Overflow=6913;
        public static final int Widget_AppCompat_Light_SearchView=6914;
        public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar=6915;
        public static final int Widget_AppCompat_ListMenuView=6916;
        public static final int Widget_AppCompat_ListPopupWindow=6917;
        public static final int Widget_AppCompat_ListView=6918;
        public static final int Widget_AppCompat_ListView_DropDown=6919;
        public static final int Widget_AppCompat_ListView_Menu=6920;
        public static final int Widget_AppCompat_PopupMenu=6921;
        public static final int Widget_AppCompat_PopupMenu_Overflow=6922;
        public static final int Widget_AppCompat_PopupWindow=6923;
        public static final int Widget_AppCompat_ProgressBar=6924;
        public static final int Widget_AppCompat_ProgressBar_Horizontal=6925;
        public static final int Widget_AppCompat_RatingBar=6926;
        public static final int Widget_AppCompat_RatingBar_Indicator=6927;
        public static final int Widget_AppCompat_RatingBar_Small=6928;
        public static final int Widget_AppCompat_SearchView=6929;
        public static final int Widget_AppCompat_SearchView_ActionBar=6930;
        public static final int Widget_AppCompat_SeekBar=6931;
        public static final int Widget_AppCompat_SeekBar_Discrete=6932;
        public static final int Widget_AppCompat_Spinner=6933;
        public static final int Widget_AppCompat_Spinner_DropDown=6934;
        public static final int Widget_AppCompat_Spinner_DropDown_ActionBar=6935;
        public static final int Widget_AppCompat_Spinner_Underlined=6936;
        public static final int Widget_AppCompat_TextView_SpinnerItem=6937;
        public static final int Widget_AppCompat_Toolbar=6938;
        public static final int Widget_AppCompat_Toolbar_Button_Navigation=6939;
        public static final int Widget_Compat_NotificationActionContainer=6940;
        public static final int Widget_Compat_NotificationActionText=6941;
        public static final int Widget_Design_AppBarLayout=6942;
        public static final int Widget_Design_BottomNavigationView=6943;
        public static final int Widget_Design_BottomSheet_Modal=6944;
        public static final int Widget_Design_CollapsingToolbar=6945;
        public static final int Widget_Design_FloatingActionButton=6946;
        public static final int Widget_Design_NavigationView=6947;
        public static final int Widget_Design_ScrimInsetsFrameLayout=6948;
        public static final int Widget_Design_Snackbar=6949;
        public static final int Widget_Design_TabLayout=6950;
        public static final int Widget_Design_TextInputLayout=6951;
        public static final int Widget_MaterialComponents_BottomAppBar=6952;
        public static final int Widget_MaterialComponents_BottomAppBar_Colored=6953;
        public static final int Widget_MaterialComponents_BottomNavigationView=6954;
        public static final int Widget_MaterialComponents_BottomNavigationView_Colored=6955;
        public static final int Widget_MaterialComponents_BottomSheet_Modal=6956;
        public static final int Widget_MaterialComponents_Button=6957;
        public static final int Widget_MaterialComponents_Button_Icon=6958;
        public static final int Widget_MaterialComponents_Button_OutlinedButton=6959;
        public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon=6960;
        public static final int Widget_MaterialComponents_Button_TextButton=6961;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog=6962;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon=6963;
        public static final int Widget_MaterialComponents_Button_TextButton_Icon=6964;
        public static final int Widget_MaterialComponents_Button_UnelevatedButton=6965;
        public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon=6966;
        public static final int Widget_MaterialComponents_CardView=6967;
        public static final int Widget_MaterialComponents_Chip_Action=6968;
        public static final int Widget_MaterialComponents_Chip_Choice=6969;
        public static final int Widget_MaterialComponents_Chip_Entry=6970;
        public static final int Widget_MaterialComponents_Chip_Filter=6971;
        public static final int Widget_MaterialComponents_ChipGroup=6972;
        public static final int Widget_MaterialComponents_FloatingActionButton=6973;
        public static final int Widget_MaterialComponents_NavigationView=6974;
        public static final int Widget_MaterialComponents_Snackbar=6975;
        public static final int Widget_MaterialComponents_Snackbar_FullWidth=6976;
        public static final int Widget_MaterialComponents_TabLayout=6977;
        public static final int Widget_MaterialComponents_TabLayout_Colored=6978;
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox=6979;
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense=6980;
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox=6981;
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense=6982;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox=6983;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense=6984;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox=6985;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense=6986;
        public static final int Widget_MaterialComponents_Toolbar=6987;
        public static final int Widget_SeekBar_Normal=6988;
        public static final int Widget_Support_CoordinatorLayout=6989;
        public static final int WindowStyle=6990;
        /**
         * The fs_ entries start at 6991, after every capitalised name, and continue the same
         * unbroken count.
         */
        public static final int fs_AppBaseTheme=6991;
        public static final int fs_AppTheme=6992;
        public static final int fs_Custom_Progress=6993;
        public static final int fs_chapter_tv=6994;
        public static final int fs_fullscreen_samll_style=6995;
        public static final int fs_gs_DialogText=6996;
        public static final int fs_gs_DialogText_Title=6997;
        public static final int fs_gs_Dialog_Fullscreen=6998;
        /**
         * This value is 7001, two above the next line's 6999. both_match_parent (6999) and
         * both_wrap_content (7000) come before bottom_btn_style in name order, so the numbers
         * follow that order and not the order the lines are written in.
         */
        public static final int fs_gs_bottom_btn_style=7001;
        public static final int fs_gs_both_match_parent=6999;
        public static final int fs_gs_both_wrap_content=7000;
        public static final int fs_gs_dialog=7002;
        public static final int fs_gs_height_match_parent=7003;
        public static final int fs_gs_receive_float_bottom_img = 7004;
        public static final int fs_gs_receive_float_right_img=7005;
        public static final int fs_gs_reward_fixed_btn_land_style=7006;
        /**
         * The last and highest id in this group is 7007. A new style added after it in name order
         * would take 7008.
         */
        public static final int fs_gs_reward_fixed_btn_style=7007;
    }

}
