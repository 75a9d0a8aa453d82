package com.zxy.studentapp;

/**
 * Every field in this class is a static final int set from a literal, which makes it a
 * compile-time constant. The Java compiler copies such values into each class that uses them. If a
 * number here changes, every caller must be recompiled, or it keeps the old number. Being
 * constants, they can also appear in switch case labels and annotation arguments.
 */
public final class R2 {

  /**
   * Values run from 8067 to 8145 with no gaps and no repeats, so each name maps to exactly one
   * number in this class. Adding a name means picking a number that no existing entry holds, or a
   * lookup by value becomes ambiguous.
   */
  public static final class styleable {
    /**
     * This is the lowest styleable value. Code that range-checks these ids against 8067 must move
     * that bound if an entry is added below it.
     */
    public static final int TextInputLayout_boxCornerRadiusTopStart=8067;
    public static final int TextInputLayout_boxStrokeColor=8068;
    public static final int TextInputLayout_boxStrokeWidth=8069;
    public static final int TextInputLayout_counterEnabled=8070;
    public static final int TextInputLayout_counterMaxLength=8071;
    public static final int TextInputLayout_counterOverflowTextAppearance=8072;
    public static final int TextInputLayout_counterTextAppearance=8073;
    public static final int TextInputLayout_errorEnabled=8074;
    public static final int TextInputLayout_errorTextAppearance=8075;
    public static final int TextInputLayout_helperText=8076;
    public static final int TextInputLayout_helperTextEnabled=8077;
    public static final int TextInputLayout_helperTextTextAppearance=8078;
    public static final int TextInputLayout_hintAnimationEnabled=8079;
    public static final int TextInputLayout_hintEnabled=8080;
    public static final int TextInputLayout_hintTextAppearance=8081;
    public static final int TextInputLayout_passwordToggleContentDescription=8082;
    public static final int TextInputLayout_passwordToggleDrawable=8083;
    public static final int TextInputLayout_passwordToggleEnabled=8084;
    public static final int TextInputLayout_passwordToggleTint=8085;
    public static final int TextInputLayout_passwordToggleTintMode=8086;
    /**
     * Names with android_ after the group prefix keep that infix as written, so a search for an
     * attribute must include it.
     */
    public static final int ThemeEnforcement_android_textAppearance=8087;
    public static final int ThemeEnforcement_enforceMaterialTheme=8088;
    public static final int ThemeEnforcement_enforceTextAppearance=8089;
    public static final int Toolbar_android_gravity=8090;
    public static final int Toolbar_android_minHeight=8091;
    public static final int Toolbar_buttonGravity=8092;
    public static final int Toolbar_collapseContentDescription=8093;
    public static final int Toolbar_collapseIcon=8094;
    public static final int Toolbar_contentInsetEnd=8095;
    public static final int Toolbar_contentInsetEndWithActions=8096;
    public static final int Toolbar_contentInsetLeft=8097;
    public static final int Toolbar_contentInsetRight=8098;
    public static final int Toolbar_contentInsetStart=8099;
    public static final int Toolbar_contentInsetStartWithNavigation=8100;
    public static final int Toolbar_logo=8101;
    public static final int Toolbar_logoDescription=8102;
    public static final int Toolbar_maxButtonHeight=8103;
    public static final int Toolbar_navigationContentDescription=8104;
    public static final int Toolbar_navigationIcon=8105;
    public static final int Toolbar_popupTheme=8106;
    public static final int Toolbar_subtitle=8107;
    public static final int Toolbar_subtitleTextAppearance=8108;
    public static final int Toolbar_subtitleTextColor=8109;
    public static final int Toolbar_title=8110;
    public static final int Toolbar_titleMargin=8111;
    public static final int Toolbar_titleMarginBottom=8112;
    public static final int Toolbar_titleMarginEnd=8113;
    public static final int Toolbar_titleMarginStart=8114;
    public static final int Toolbar_titleMarginTop=8115;
    public static final int Toolbar_titleMargins=8116;
    public static final int Toolbar_titleTextAppearance=8117;
    public static final int Toolbar_titleTextColor=8118;
    /**
     * View_android_theme comes before View_android_focusable both in declaration and in value.
     * Nothing here sorts names alphabetically, so a name's position cannot be inferred from its
     * spelling.
     */
    public static final int View_android_theme=8119;
    public static final int View_android_focusable=8120;
    public static final int View_paddingEnd=8121;
    public static final int View_paddingStart=8122;
    public static final int View_theme=8123;
    public static final int ViewBackgroundHelper_android_background=8124;
    public static final int ViewBackgroundHelper_backgroundTint=8125;
    public static final int ViewBackgroundHelper_backgroundTintMode=8126;
    public static final int ViewStubCompat_android_id=8127;
    public static final int ViewStubCompat_android_layout=8128;
    public static final int ViewStubCompat_android_inflatedId=8129;
    /**
     * The lowercase group prefixes below are used as they stand. They are still numbered in the
     * same unbroken run as the groups above.
     */
    public static final int circleView_circleBackColor=8130;
    public static final int circleView_circleRadius=8131;
    public static final int download_download_bg_line_color=8132;
    public static final int download_download_bg_line_width=8133;
    public static final int download_download_line_color=8134;
    public static final int download_download_line_width=8135;
    public static final int download_download_text_color=8136;
    public static final int download_download_text_size=8137;
    public static final int play_play_bg_line_color=8138;
    public static final int play_play_bg_line_width=8139;
    public static final int play_play_line_color=8140;
    public static final int play_play_line_width=8141;
    public static final int skinAttrs_skinImg=8142;
    public static final int skinAttrs_skinNorImg=8143;
    public static final int skinAttrs_skinPreImg=8144;
    /**
     * This is the highest styleable value. It stays below the style range 6463 to 6702 only by
     * accident of numbering; no check ties the two classes together.
     */
    public static final int skinAttrs_skinText=8145;
  }

  /**
   * Values here span 6463 to 6702. That is 240 numbers for 240 names, so there are no gaps or
   * repeats. Declaration order does not match numeric order in several places, so code must never
   * derive one id from another by adding an offset.
   */
  public static final class style {
    /**
     * This is the lowest style value. A bound check such as value >= 6463 would reject any entry
     * added below it.
     */
    public static final int ActivityTranslucent=6463;
    public static final int AlertDialog_AppCompat=6464;
    public static final int AlertDialog_AppCompat_Light=6465;
    public static final int Animation_AppCompat_Dialog=6466;
    public static final int Animation_AppCompat_DropDownUp=6467;
    public static final int Animation_AppCompat_Tooltip=6468;
    public static final int Animation_Design_BottomSheetDialog=6469;
    public static final int AppBaseTheme=6470;
    public static final int AppTheme=6471;
    public static final int Base_AlertDialog_AppCompat=6472;
    public static final int Base_AlertDialog_AppCompat_Light=6473;
    public static final int Base_Animation_AppCompat_Dialog=6474;
    public static final int Base_Animation_AppCompat_DropDownUp=6475;
    public static final int Base_Animation_AppCompat_Tooltip=6476;
    public static final int Base_CardView=6477;
    /**
     * Declared before its neighbour, yet it holds 6479 while the next line holds 6478. Stepping
     * through the declarations does not step through the values in order.
     */
    public static final int Base_DialogWindowTitleBackground_AppCompat=6479;
    /**
     * Holds 6478, one less than the line above. Both numbers belong to this pair, so swapping or
     * renumbering one requires checking the other.
     */
    public static final int Base_DialogWindowTitle_AppCompat=6478;
    public static final int Base_TextAppearance_AppCompat=6480;
    public static final int Base_TextAppearance_AppCompat_Body1=6481;
    public static final int Base_TextAppearance_AppCompat_Body2=6482;
    public static final int Base_TextAppearance_AppCompat_Button=6483;
    public static final int Base_TextAppearance_AppCompat_Caption=6484;
    public static final int Base_TextAppearance_AppCompat_Display1=6485;
    public static final int Base_TextAppearance_AppCompat_Display2=6486;
    public static final int Base_TextAppearance_AppCompat_Display3=6487;
    public static final int Base_TextAppearance_AppCompat_Display4=6488;
    public static final int Base_TextAppearance_AppCompat_Headline=6489;
    public static final int Base_TextAppearance_AppCompat_Inverse=6490;
    public static final int Base_TextAppearance_AppCompat_Large=6491;
    public static final int Base_TextAppearance_AppCompat_Large_Inverse=6492;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large=6493;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small=6494;
    public static final int Base_TextAppearance_AppCompat_Medium=6495;
    public static final int Base_TextAppearance_AppCompat_Medium_Inverse=6496;
    public static final int Base_TextAppearance_AppCompat_Menu=6497;
    public static final int Base_TextAppearance_AppCompat_SearchResult=6498;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle=6499;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Title=6500;
    public static final int Base_TextAppearance_AppCompat_Small=6501;
    public static final int Base_TextAppearance_AppCompat_Small_Inverse=6502;
    public static final int Base_TextAppearance_AppCompat_Subhead=6503;
    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse=6504;
    public static final int Base_TextAppearance_AppCompat_Title=6505;
    public static final int Base_TextAppearance_AppCompat_Title_Inverse=6506;
    public static final int Base_TextAppearance_AppCompat_Tooltip=6507;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu=6508;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle=6509;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse=6510;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title=6511;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse=6512;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle=6513;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title=6514;
    public static final int Base_TextAppearance_AppCompat_Widget_Button=6515;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored=6516;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored=6517;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse=6518;
    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem=6519;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header=6520;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large=6521;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small=6522;
    public static final int Base_TextAppearance_AppCompat_Widget_Switch=6523;
    public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem=6524;
    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item=6525;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle=6526;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title=6527;
    public static final int Base_Theme_AppCompat=6528;
    public static final int Base_Theme_AppCompat_CompactMenu=6529;
    public static final int Base_Theme_AppCompat_Dialog=6530;
    /**
     * Holds 6534, while the three Dialog entries declared after it hold 6531 to 6533. Numerically,
     * this entry comes after them.
     */
    public static final int Base_Theme_AppCompat_DialogWhenLarge=6534;
    public static final int Base_Theme_AppCompat_Dialog_Alert=6531;
    public static final int Base_Theme_AppCompat_Dialog_FixedSize=6532;
    public static final int Base_Theme_AppCompat_Dialog_MinWidth=6533;
    public static final int Base_Theme_AppCompat_Light=6535;
    public static final int Base_Theme_AppCompat_Light_DarkActionBar=6536;
    public static final int Base_Theme_AppCompat_Light_Dialog=6537;
    /**
     * Same pattern as the AppCompat Dialog group. 6541 is declared before 6538 to 6540.
     */
    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge=6541;
    public static final int Base_Theme_AppCompat_Light_Dialog_Alert=6538;
    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize=6539;
    public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth=6540;
    public static final int Base_Theme_MaterialComponents=6542;
    public static final int Base_Theme_MaterialComponents_Bridge=6543;
    public static final int Base_Theme_MaterialComponents_CompactMenu=6544;
    public static final int Base_Theme_MaterialComponents_Dialog=6545;
    /**
     * Same pattern again. 6549 appears ahead of 6546 to 6548.
     */
    public static final int Base_Theme_MaterialComponents_DialogWhenLarge=6549;
    public static final int Base_Theme_MaterialComponents_Dialog_Alert=6546;
    public static final int Base_Theme_MaterialComponents_Dialog_FixedSize=6547;
    public static final int Base_Theme_MaterialComponents_Dialog_MinWidth=6548;
    public static final int Base_Theme_MaterialComponents_Light=6550;
    public static final int Base_Theme_MaterialComponents_Light_Bridge=6551;
    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar=6552;
    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge=6553;
    public static final int Base_Theme_MaterialComponents_Light_Dialog=6554;
    /**
     * Same pattern again. 6558 appears ahead of 6555 to 6557.
     */
    public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge=6558;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert=6555;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize=6556;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth=6557;
    public static final int Base_ThemeOverlay_AppCompat=6559;
    public static final int Base_ThemeOverlay_AppCompat_ActionBar=6560;
    public static final int Base_ThemeOverlay_AppCompat_Dark=6561;
    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar=6562;
    public static final int Base_ThemeOverlay_AppCompat_Dialog=6563;
    public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert=6564;
    public static final int Base_ThemeOverlay_AppCompat_Light=6565;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog=6566;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert=6567;
    /**
     * These two overlay entries hold 6575 and 6576 but are declared before the Theme entries that
     * hold 6568 to 6574.
     */
    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog=6575;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert=6576;
    public static final int Base_V14_Theme_MaterialComponents=6568;
    public static final int Base_V14_Theme_MaterialComponents_Bridge=6569;
    public static final int Base_V14_Theme_MaterialComponents_Dialog=6570;
    public static final int Base_V14_Theme_MaterialComponents_Light=6571;
    public static final int Base_V14_Theme_MaterialComponents_Light_Bridge=6572;
    public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge=6573;
    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog=6574;
    /**
     * Holds 6581 while the four V21 Theme entries after it hold 6577 to 6580.
     */
    public static final int Base_V21_ThemeOverlay_AppCompat_Dialog=6581;
    public static final int Base_V21_Theme_AppCompat=6577;
    public static final int Base_V21_Theme_AppCompat_Dialog=6578;
    public static final int Base_V21_Theme_AppCompat_Light=6579;
    public static final int Base_V21_Theme_AppCompat_Light_Dialog=6580;
    public static final int Base_V22_Theme_AppCompat=6582;
    public static final int Base_V22_Theme_AppCompat_Light=6583;
    public static final int Base_V23_Theme_AppCompat=6584;
    public static final int Base_V23_Theme_AppCompat_Light=6585;
    public static final int Base_V26_Theme_AppCompat=6586;
    public static final int Base_V26_Theme_AppCompat_Light=6587;
    public static final int Base_V26_Widget_AppCompat_Toolbar=6588;
    public static final int Base_V28_Theme_AppCompat=6589;
    public static final int Base_V28_Theme_AppCompat_Light=6590;
    /**
     * Holds 6595 while the four V7 Theme entries after it hold 6591 to 6594. The widget entries
     * then resume at 6596.
     */
    public static final int Base_V7_ThemeOverlay_AppCompat_Dialog=6595;
    public static final int Base_V7_Theme_AppCompat=6591;
    public static final int Base_V7_Theme_AppCompat_Dialog=6592;
    public static final int Base_V7_Theme_AppCompat_Light=6593;
    public static final int Base_V7_Theme_AppCompat_Light_Dialog=6594;
    public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView=6596;
    public static final int Base_V7_Widget_AppCompat_EditText=6597;
    public static final int Base_V7_Widget_AppCompat_Toolbar=6598;
    public static final int Base_Widget_AppCompat_ActionBar=6599;
    public static final int Base_Widget_AppCompat_ActionBar_Solid=6600;
    public static final int Base_Widget_AppCompat_ActionBar_TabBar=6601;
    public static final int Base_Widget_AppCompat_ActionBar_TabText=6602;
    public static final int Base_Widget_AppCompat_ActionBar_TabView=6603;
    public static final int Base_Widget_AppCompat_ActionButton=6604;
    public static final int Base_Widget_AppCompat_ActionButton_CloseMode=6605;
    public static final int Base_Widget_AppCompat_ActionButton_Overflow=6606;
    public static final int Base_Widget_AppCompat_ActionMode=6607;
    public static final int Base_Widget_AppCompat_ActivityChooserView=6608;
    public static final int Base_Widget_AppCompat_AutoCompleteTextView=6609;
    public static final int Base_Widget_AppCompat_Button=6610;
    /**
     * ButtonBar and ButtonBar_AlertDialog take 6616 and 6617. The Button variants declared after
     * them fill 6611 to 6615.
     */
    public static final int Base_Widget_AppCompat_ButtonBar=6616;
    public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog=6617;
    public static final int Base_Widget_AppCompat_Button_Borderless=6611;
    public static final int Base_Widget_AppCompat_Button_Borderless_Colored=6612;
    public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog=6613;
    public static final int Base_Widget_AppCompat_Button_Colored=6614;
    public static final int Base_Widget_AppCompat_Button_Small=6615;
    public static final int Base_Widget_AppCompat_CompoundButton_CheckBox=6618;
    public static final int Base_Widget_AppCompat_CompoundButton_RadioButton=6619;
    public static final int Base_Widget_AppCompat_CompoundButton_Switch=6620;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle=6621;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common=6622;
    public static final int Base_Widget_AppCompat_DropDownItem_Spinner=6623;
    public static final int Base_Widget_AppCompat_EditText=6624;
    public static final int Base_Widget_AppCompat_ImageButton=6625;
    public static final int Base_Widget_AppCompat_Light_ActionBar=6626;
    public static final int Base_Widget_AppCompat_Light_ActionBar_Solid=6627;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar=6628;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText=6629;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse=6630;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabView=6631;
    public static final int Base_Widget_AppCompat_Light_PopupMenu=6632;
    public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow=6633;
    public static final int Base_Widget_AppCompat_ListMenuView=6634;
    public static final int Base_Widget_AppCompat_ListPopupWindow=6635;
    public static final int Base_Widget_AppCompat_ListView=6636;
    public static final int Base_Widget_AppCompat_ListView_DropDown=6637;
    public static final int Base_Widget_AppCompat_ListView_Menu=6638;
    public static final int Base_Widget_AppCompat_PopupMenu=6639;
    public static final int Base_Widget_AppCompat_PopupMenu_Overflow=6640;
    public static final int Base_Widget_AppCompat_PopupWindow=6641;
    public static final int Base_Widget_AppCompat_ProgressBar=6642;
    public static final int Base_Widget_AppCompat_ProgressBar_Horizontal=6643;
    public static final int Base_Widget_AppCompat_RatingBar=6644;
    public static final int Base_Widget_AppCompat_RatingBar_Indicator=6645;
    public static final int Base_Widget_AppCompat_RatingBar_Small=6646;
    public static final int Base_Widget_AppCompat_SearchView=6647;
    public static final int Base_Widget_AppCompat_SearchView_ActionBar=6648;
    public static final int Base_Widget_AppCompat_SeekBar=6649;
    public static final int Base_Widget_AppCompat_SeekBar_Discrete=6650;
    public static final int Base_Widget_AppCompat_Spinner=6651;
    public static final int Base_Widget_AppCompat_Spinner_Underlined=6652;
    public static final int Base_Widget_AppCompat_TextView_SpinnerItem=6653;
    public static final int Base_Widget_AppCompat_Toolbar=6654;
    public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation=6655;
    public static final int Base_Widget_Design_TabLayout=6656;
    public static final int Base_Widget_MaterialComponents_Chip=6657;
    public static final int Base_Widget_MaterialComponents_TextInputEditText=6658;
    public static final int Base_Widget_MaterialComponents_TextInputLayout=6659;
    /**
     * From here the values run in declaration order again up to 6702, with no further out-of-order
     * pairs.
     */
    public static final int BaseAppButtonForRed=6660;
    public static final int CardView=6661;
    public static final int CardView_Dark=6662;
    public static final int CardView_Light=6663;
    public static final int Custom_Progress=6664;
    public static final int DialogBottomInAndOutStyle=6665;
    public static final int Dialog_Fullscreen=6666;
    public static final int ExoMediaButton=6667;
    public static final int ExoMediaButton_FastForward=6668;
    public static final int ExoMediaButton_Next=6669;
    public static final int ExoMediaButton_Pause=6670;
    public static final int ExoMediaButton_Play=6671;
    public static final int ExoMediaButton_Previous=6672;
    public static final int ExoMediaButton_Rewind=6673;
    public static final int ExoMediaButton_Shuffle=6674;
    public static final int ImageDialogAnimation=6675;
    public static final int ImageEditTheme=6676;
    public static final int ImageGalleryTheme=6677;
    public static final int ImageTextDialog=6678;
    public static final int MyCheckBox=6679;
    public static final int MyDialogStyle=6680;
    public static final int MyToolbar=6681;
    public static final int NormalAppBaseTheme=6682;
    public static final int Platform_AppCompat=6683;
    public static final int Platform_AppCompat_Light=6684;
    public static final int Platform_MaterialComponents=6685;
    public static final int Platform_MaterialComponents_Dialog=6686;
    public static final int Platform_MaterialComponents_Light=6687;
    public static final int Platform_MaterialComponents_Light_Dialog=6688;
    public static final int Platform_ThemeOverlay_AppCompat=6689;
    public static final int Platform_ThemeOverlay_AppCompat_Dark=6690;
    public static final int Platform_ThemeOverlay_AppCompat_Light=6691;
    public static final int Platform_V21_AppCompat=6692;
    public static final int Platform_V21_AppCompat_Light=6693;
    public static final int Platform_V25_AppCompat=6694;
    public static final int Platform_V25_AppCompat_Light=6695;
    public static final int Platform_Widget_AppCompat_Spinner=6696;
    public static final int PopupAnimation=6697;
    public static final int RtlOverlay_DialogWindowTitle_AppCompat=6698;
    public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem=6699;
    public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon=6700;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem=6701;
    /**
     * This is the highest style value. Any entry added after it should take 6703 or above to avoid
     * colliding with an existing id.
     */
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup=6702;
  }
}
