/*
 * Declares integer constants sorted into six nested classes, each binding one name to one number,
 * so a value is read as R2.string.video or R2.dimen.bar_height. There are no methods, no objects
 * and no mutable state, so no order of use applies. Every field is public static final with a
 * literal initializer, which makes it a compile-time constant: javac copies the number into each
 * class that reads it, and the fields can serve as switch case labels. The groups hold separate
 * spans (dimen 1293–1471, drawable 3020–3292, menu 5337, string 5760–6462, style 6463–7007,
 * styleable 7053–7712 and 8067–8145), so no number appears in two groups.
 */
package com.zxy.studentapp;

/**
 * Placed on the outer class, the suppression reaches all six nested classes and every field inside
 * them, because an annotation on a type declaration also covers the members it encloses.
 */
@SuppressWarnings("ALL")
public final class R2 {
    /**
     * The values in this nested class run from 7053 to 7712 with no gaps and no repeats: 660
     * fields and 7712 - 7053 + 1 = 660. A repeated value would put two names on one number and
     * make a switch over both fail to compile, so a new entry has to take a number not already
     * used.
     */
    public static final class styleable {
        /**
         * The ActionBar_ names take 7053 through 7081, 29 values rising by one per line. 7053 is
         * the lowest number in this nested class. Inserting a field in the middle of a run like
         * this one means either shifting every later field up by one or giving the new name a
         * number from outside the run. Shifting would also change values that other classes
         * already hold as inlined copies.
         */
        public static final int ActionBar_background = 7053;
        public static final int ActionBar_backgroundSplit = 7054;
        public static final int ActionBar_backgroundStacked = 7055;
        public static final int ActionBar_contentInsetEnd = 7056;
        public static final int ActionBar_contentInsetEndWithActions = 7057;
        public static final int ActionBar_contentInsetLeft = 7058;
        public static final int ActionBar_contentInsetRight = 7059;
        public static final int ActionBar_contentInsetStart = 7060;
        public static final int ActionBar_contentInsetStartWithNavigation = 7061;
        public static final int ActionBar_customNavigationLayout = 7062;
        public static final int ActionBar_displayOptions = 7063;
        public static final int ActionBar_divider = 7064;
        public static final int ActionBar_elevation = 7065;
        public static final int ActionBar_height = 7066;
        public static final int ActionBar_hideOnContentScroll = 7067;
        public static final int ActionBar_homeAsUpIndicator = 7068;
        public static final int ActionBar_homeLayout = 7069;
        public static final int ActionBar_icon = 7070;
        public static final int ActionBar_indeterminateProgressStyle = 7071;
        public static final int ActionBar_itemPadding = 7072;
        public static final int ActionBar_logo = 7073;
        public static final int ActionBar_navigationMode = 7074;
        public static final int ActionBar_popupTheme = 7075;
        public static final int ActionBar_progressBarPadding = 7076;
        public static final int ActionBar_progressBarStyle = 7077;
        public static final int ActionBar_subtitle = 7078;
        public static final int ActionBar_subtitleTextStyle = 7079;
        public static final int ActionBar_title = 7080;
        public static final int ActionBar_titleTextStyle = 7081;
        /**
         * ActionBarLayout_ and ActionMenuItemView_ each have a single field, 7082 and 7083, and
         * continue the count straight on from the last ActionBar_ value of 7081.
         */
        public static final int ActionBarLayout_android_layout_gravity = 7082;
        public static final int ActionMenuItemView_android_minWidth = 7083;
        /**
         * ActionMode_ holds six values, 7084 to 7089. Several of its suffixes also appear under
         * ActionBar_ (background, backgroundSplit, height, subtitleTextStyle, titleTextStyle), but
         * they are separate constants with different numbers. For example, ActionBar_height is
         * 7066 and ActionMode_height is 7087.
         */
        public static final int ActionMode_background = 7084;
        public static final int ActionMode_backgroundSplit = 7085;
        public static final int ActionMode_closeItemLayout = 7086;
        public static final int ActionMode_height = 7087;
        public static final int ActionMode_subtitleTextStyle = 7088;
        public static final int ActionMode_titleTextStyle = 7089;
        /**
         * ActivityChooserView_ takes the two numbers 7090 and 7091, directly after the ActionMode_
         * run.
         */
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 7090;
        public static final int ActivityChooserView_initialActivityCount = 7091;
        /**
         * AlertDialog_ holds eight values, 7092 through 7099, rising in name order.
         * android_layout, at 7092, is the only name here with the android_ prefix.
         */
        public static final int AlertDialog_android_layout = 7092;
        public static final int AlertDialog_buttonIconDimen = 7093;
        public static final int AlertDialog_buttonPanelSideLayout = 7094;
        public static final int AlertDialog_listItemLayout = 7095;
        public static final int AlertDialog_listLayout = 7096;
        public static final int AlertDialog_multiChoiceItemLayout = 7097;
        public static final int AlertDialog_showTitle = 7098;
        public static final int AlertDialog_singleChoiceItemLayout = 7099;
        /**
         * The six AnimatedStateListDrawableCompat_ names are listed by name but numbered in
         * another order. Listed order gives 7103, 7100, 7104, 7105, 7102, 7101. In numeric order
         * they are dither 7100, visible 7101, variablePadding 7102, constantSize 7103,
         * enterFadeDuration 7104, exitFadeDuration 7105. Code that needs the numbers in sequence
         * has to use the values, not the order of the lines.
         */
        public static final int AnimatedStateListDrawableCompat_android_constantSize = 7103;
        public static final int AnimatedStateListDrawableCompat_android_dither = 7100;
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 7104;
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 7105;
        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 7102;
        public static final int AnimatedStateListDrawableCompat_android_visible = 7101;
        /**
         * In AnimatedStateListDrawableItem_, android_id takes 7106 and android_drawable takes
         * 7107, so the name listed second carries the lower number.
         */
        public static final int AnimatedStateListDrawableItem_android_drawable = 7107;
        public static final int AnimatedStateListDrawableItem_android_id = 7106;
        /**
         * The four AnimatedStateListDrawableTransition_ values fill 7108 to 7111 as drawable 7108,
         * toId 7109, fromId 7110, reversible 7111. Listing them by name places toId last, even
         * though it holds the second number.
         */
        public static final int AnimatedStateListDrawableTransition_android_drawable = 7108;
        public static final int AnimatedStateListDrawableTransition_android_fromId = 7110;
        public static final int AnimatedStateListDrawableTransition_android_reversible = 7111;
        public static final int AnimatedStateListDrawableTransition_android_toId = 7109;
        /**
         * AppBarLayout_ covers 7112 through 7117. android_touchscreenBlocksFocus (7113) comes
         * before android_keyboardNavigationCluster (7114) in number, although the lines list them
         * the other way round. The three names without the android_ prefix then rise in step, 7115
         * to 7117.
         */
        public static final int AppBarLayout_android_background = 7112;
        public static final int AppBarLayout_android_keyboardNavigationCluster = 7114;
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 7113;
        public static final int AppBarLayout_elevation = 7115;
        public static final int AppBarLayout_expanded = 7116;
        public static final int AppBarLayout_liftOnScroll = 7117;
        /**
         * AppBarLayoutStates_ takes 7118 through 7121, sitting between AppBarLayout_ (ending 7117)
         * and AppBarLayout_Layout_ (starting 7122). A search for names that start with
         * "AppBarLayout_" would therefore return 7112–7117 and 7122–7123 and skip 7118–7121,
         * because "AppBarLayoutStates_" has no underscore after "AppBarLayout".
         */
        public static final int AppBarLayoutStates_state_collapsed = 7118;
        public static final int AppBarLayoutStates_state_collapsible = 7119;
        public static final int AppBarLayoutStates_state_liftable = 7120;
        public static final int AppBarLayoutStates_state_lifted = 7121;
        /**
         * AppBarLayout_Layout_ holds 7122 and 7123. These continue the count after the four
         * AppBarLayoutStates_ values rather than joining on to the AppBarLayout_ run that ends at
         * 7117.
         */
        public static final int AppBarLayout_Layout_layout_scrollFlags = 7122;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 7123;
        /**
         * AppCompatImageView_ takes four consecutive values, 7124 to 7127. The single android_
         * name, android_src, holds the lowest of them.
         */
        public static final int AppCompatImageView_android_src = 7124;
        public static final int AppCompatImageView_srcCompat = 7125;
        public static final int AppCompatImageView_tint = 7126;
        public static final int AppCompatImageView_tintMode = 7127;
        /**
         * AppCompatSeekBar_ holds 7128 through 7131, with android_thumb first and the three
         * tickMark names after it in ascending order.
         */
        public static final int AppCompatSeekBar_android_thumb = 7128;
        public static final int AppCompatSeekBar_tickMark = 7129;
        public static final int AppCompatSeekBar_tickMarkTint = 7130;
        public static final int AppCompatSeekBar_tickMarkTintMode = 7131;
        /**
         * AppCompatTextHelper_ holds seven values, 7132 to 7138, and they rise line by line. The
         * drawable names are not in name order, though: Top 7133, Bottom 7134, Left 7135, Right
         * 7136, Start 7137, End 7138. A reader sorting these names alphabetically would get a
         * different sequence of numbers.
         */
        public static final int AppCompatTextHelper_android_textAppearance = 7132;
        public static final int AppCompatTextHelper_android_drawableTop = 7133;
        public static final int AppCompatTextHelper_android_drawableBottom = 7134;
        public static final int AppCompatTextHelper_android_drawableLeft = 7135;
        public static final int AppCompatTextHelper_android_drawableRight = 7136;
        public static final int AppCompatTextHelper_android_drawableStart = 7137;
        public static final int AppCompatTextHelper_android_drawableEnd = 7138;
        /**
         * AppCompatTextView_ takes eleven values, 7139 to 7149. android_textAppearance shares its
         * suffix with AppCompatTextHelper_android_textAppearance, but the two are distinct
         * constants: 7139 here, 7132 there.
         */
        public static final int AppCompatTextView_android_textAppearance = 7139;
        public static final int AppCompatTextView_autoSizeMaxTextSize = 7140;
        public static final int AppCompatTextView_autoSizeMinTextSize = 7141;
        public static final int AppCompatTextView_autoSizePresetSizes = 7142;
        public static final int AppCompatTextView_autoSizeStepGranularity = 7143;
        public static final int AppCompatTextView_autoSizeTextType = 7144;
        public static final int AppCompatTextView_firstBaselineToTopHeight = 7145;
        public static final int AppCompatTextView_fontFamily = 7146;
        public static final int AppCompatTextView_lastBaselineToBottomHeight = 7147;
        public static final int AppCompatTextView_lineHeight = 7148;
        public static final int AppCompatTextView_textAllCaps = 7149;
        /**
         * AppCompatTheme_ is the largest group in this nested class, at 121 values from 7150
         * through 7270 (7270 − 7150 + 1 = 121). The two android_ names come first at 7150 and
         * 7151. The rest follow in name order, each one higher than the line before.
         */
        public static final int AppCompatTheme_android_windowIsFloating = 7150;
        public static final int AppCompatTheme_android_windowAnimationStyle = 7151;
        public static final int AppCompatTheme_actionBarDivider = 7152;
        public static final int AppCompatTheme_actionBarItemBackground = 7153;
        public static final int AppCompatTheme_actionBarPopupTheme = 7154;
        public static final int AppCompatTheme_actionBarSize = 7155;
        public static final int AppCompatTheme_actionBarSplitStyle = 7156;
        public static final int AppCompatTheme_actionBarStyle = 7157;
        public static final int AppCompatTheme_actionBarTabBarStyle = 7158;
        public static final int AppCompatTheme_actionBarTabStyle = 7159;
        public static final int AppCompatTheme_actionBarTabTextStyle = 7160;
        public static final int AppCompatTheme_actionBarTheme = 7161;
        public static final int AppCompatTheme_actionBarWidgetTheme = 7162;
        public static final int AppCompatTheme_actionButtonStyle = 7163;
        public static final int AppCompatTheme_actionDropDownStyle = 7164;
        public static final int AppCompatTheme_actionMenuTextAppearance = 7165;
        public static final int AppCompatTheme_actionMenuTextColor = 7166;
        public static final int AppCompatTheme_actionModeBackground = 7167;
        public static final int AppCompatTheme_actionModeCloseButtonStyle = 7168;
        public static final int AppCompatTheme_actionModeCloseDrawable = 7169;
        public static final int AppCompatTheme_actionModeCopyDrawable = 7170;
        public static final int AppCompatTheme_actionModeCutDrawable = 7171;
        public static final int AppCompatTheme_actionModeFindDrawable = 7172;
        public static final int AppCompatTheme_actionModePasteDrawable = 7173;
        public static final int AppCompatTheme_actionModePopupWindowStyle = 7174;
        /**
         * Worked position check: actionModeSelectAllDrawable is 7175, so it is 7175 − 7150 = 25
         * steps from the start of the AppCompatTheme_ run. That makes it the 26th field of the
         * group, counting the two android_ names.
         */
        public static final int AppCompatTheme_actionModeSelectAllDrawable = 7175;
        public static final int AppCompatTheme_actionModeShareDrawable = 7176;
        public static final int AppCompatTheme_actionModeSplitBackground = 7177;
        public static final int AppCompatTheme_actionModeStyle = 7178;
        public static final int AppCompatTheme_actionModeWebSearchDrawable = 7179;
        public static final int AppCompatTheme_actionOverflowButtonStyle = 7180;
        public static final int AppCompatTheme_actionOverflowMenuStyle = 7181;
        public static final int AppCompatTheme_activityChooserViewStyle = 7182;
        public static final int AppCompatTheme_alertDialogButtonGroupStyle = 7183;
        public static final int AppCompatTheme_alertDialogCenterButtons = 7184;
        public static final int AppCompatTheme_alertDialogStyle = 7185;
        public static final int AppCompatTheme_alertDialogTheme = 7186;
        public static final int AppCompatTheme_autoCompleteTextViewStyle = 7187;
        public static final int AppCompatTheme_borderlessButtonStyle = 7188;
        public static final int AppCompatTheme_buttonBarButtonStyle = 7189;
        public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 7190;
        public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 7191;
        public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 7192;
        public static final int AppCompatTheme_buttonBarStyle = 7193;
        public static final int AppCompatTheme_buttonStyle = 7194;
        public static final int AppCompatTheme_buttonStyleSmall = 7195;
        public static final int AppCompatTheme_checkboxStyle = 7196;
        public static final int AppCompatTheme_checkedTextViewStyle = 7197;
        /**
         * The color names in AppCompatTheme_ run from colorAccent at 7198 to
         * colorSwitchThumbNormal at 7207, ten consecutive values. Adding another color name here
         * would have to take a number outside 7150–7270 unless every later field in the group
         * moved up.
         */
        public static final int AppCompatTheme_colorAccent = 7198;
        public static final int AppCompatTheme_colorBackgroundFloating = 7199;
        public static final int AppCompatTheme_colorButtonNormal = 7200;
        public static final int AppCompatTheme_colorControlActivated = 7201;
        public static final int AppCompatTheme_colorControlHighlight = 7202;
        public static final int AppCompatTheme_colorControlNormal = 7203;
        public static final int AppCompatTheme_colorError = 7204;
        public static final int AppCompatTheme_colorPrimary = 7205;
        public static final int AppCompatTheme_colorPrimaryDark = 7206;
        public static final int AppCompatTheme_colorSwitchThumbNormal = 7207;
        public static final int AppCompatTheme_controlBackground = 7208;
        public static final int AppCompatTheme_dialogCornerRadius = 7209;
        public static final int AppCompatTheme_dialogPreferredPadding = 7210;
        public static final int AppCompatTheme_dialogTheme = 7211;
        public static final int AppCompatTheme_dividerHorizontal = 7212;
        public static final int AppCompatTheme_dividerVertical = 7213;
        public static final int AppCompatTheme_dropDownListViewStyle = 7214;
        public static final int AppCompatTheme_dropdownListPreferredItemHeight = 7215;
        public static final int AppCompatTheme_editTextBackground = 7216;
        public static final int AppCompatTheme_editTextColor = 7217;
        public static final int AppCompatTheme_editTextStyle = 7218;
        /**
         * AppCompatTheme_homeAsUpIndicator (7219) and ActionBar_homeAsUpIndicator (7068) share a
         * suffix but are unrelated numbers. Code that reads one does not see the other.
         */
        public static final int AppCompatTheme_homeAsUpIndicator = 7219;
        public static final int AppCompatTheme_imageButtonStyle = 7220;
        public static final int AppCompatTheme_listChoiceBackgroundIndicator = 7221;
        public static final int AppCompatTheme_listDividerAlertDialog = 7222;
        public static final int AppCompatTheme_listMenuViewStyle = 7223;
        public static final int AppCompatTheme_listPopupWindowStyle = 7224;
        public static final int AppCompatTheme_listPreferredItemHeight = 7225;
        public static final int AppCompatTheme_listPreferredItemHeightLarge = 7226;
        public static final int AppCompatTheme_listPreferredItemHeightSmall = 7227;
        public static final int AppCompatTheme_listPreferredItemPaddingLeft = 7228;
        public static final int AppCompatTheme_listPreferredItemPaddingRight = 7229;
        public static final int AppCompatTheme_panelBackground = 7230;
        public static final int AppCompatTheme_panelMenuListTheme = 7231;
        public static final int AppCompatTheme_panelMenuListWidth = 7232;
        public static final int AppCompatTheme_popupMenuStyle = 7233;
        public static final int AppCompatTheme_popupWindowStyle = 7234;
        public static final int AppCompatTheme_radioButtonStyle = 7235;
        public static final int AppCompatTheme_ratingBarStyle = 7236;
        public static final int AppCompatTheme_ratingBarStyleIndicator = 7237;
        public static final int AppCompatTheme_ratingBarStyleSmall = 7238;
        public static final int AppCompatTheme_searchViewStyle = 7239;
        public static final int AppCompatTheme_seekBarStyle = 7240;
        public static final int AppCompatTheme_selectableItemBackground = 7241;
        public static final int AppCompatTheme_selectableItemBackgroundBorderless = 7242;
        public static final int AppCompatTheme_spinnerDropDownItemStyle = 7243;
        public static final int AppCompatTheme_spinnerStyle = 7244;
        public static final int AppCompatTheme_switchStyle = 7245;
        public static final int AppCompatTheme_textAppearanceLargePopupMenu = 7246;
        public static final int AppCompatTheme_textAppearanceListItem = 7247;
        public static final int AppCompatTheme_textAppearanceListItemSecondary = 7248;
        public static final int AppCompatTheme_textAppearanceListItemSmall = 7249;
        public static final int AppCompatTheme_textAppearancePopupMenuHeader = 7250;
        public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 7251;
        public static final int AppCompatTheme_textAppearanceSearchResultTitle = 7252;
        public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 7253;
        public static final int AppCompatTheme_textColorAlertDialogListItem = 7254;
        public static final int AppCompatTheme_textColorSearchUrl = 7255;
        public static final int AppCompatTheme_toolbarNavigationButtonStyle = 7256;
        public static final int AppCompatTheme_toolbarStyle = 7257;
        public static final int AppCompatTheme_tooltipForegroundColor = 7258;
        public static final int AppCompatTheme_tooltipFrameBackground = 7259;
        public static final int AppCompatTheme_viewInflaterClass = 7260;
        /**
         * The window names close the AppCompatTheme_ run at 7261 through 7270. The very next
         * number, 7271, is already taken by AspectRatioFrameLayout_resize_mode, so this group
         * cannot grow at its end without renumbering.
         */
        public static final int AppCompatTheme_windowActionBar = 7261;
        public static final int AppCompatTheme_windowActionBarOverlay = 7262;
        public static final int AppCompatTheme_windowActionModeOverlay = 7263;
        public static final int AppCompatTheme_windowFixedHeightMajor = 7264;
        public static final int AppCompatTheme_windowFixedHeightMinor = 7265;
        public static final int AppCompatTheme_windowFixedWidthMajor = 7266;
        public static final int AppCompatTheme_windowFixedWidthMinor = 7267;
        public static final int AppCompatTheme_windowMinWidthMajor = 7268;
        public static final int AppCompatTheme_windowMinWidthMinor = 7269;
        public static final int AppCompatTheme_windowNoTitle = 7270;
        /**
         * AspectRatioFrameLayout_ has just one field, 7271. It sits between the last
         * AppCompatTheme_ value, 7270, and the first BottomAppBar_ value, 7272.
         */
        public static final int AspectRatioFrameLayout_resize_mode = 7271;
        /**
         * BottomAppBar_ takes six values, 7272 to 7277, in name order.
         */
        public static final int BottomAppBar_backgroundTint = 7272;
        public static final int BottomAppBar_fabAlignmentMode = 7273;
        public static final int BottomAppBar_fabCradleMargin = 7274;
        public static final int BottomAppBar_fabCradleRoundedCornerRadius = 7275;
        public static final int BottomAppBar_fabCradleVerticalOffset = 7276;
        public static final int BottomAppBar_hideOnScroll = 7277;
        /**
         * BottomNavigationView_ holds ten consecutive values, 7278 through 7287.
         * BottomNavigationView_elevation (7278) is distinct from AppBarLayout_elevation (7115) and
         * ActionBar_elevation (7065), even though all three share the suffix.
         */
        public static final int BottomNavigationView_elevation = 7278;
        public static final int BottomNavigationView_itemBackground = 7279;
        public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 7280;
        public static final int BottomNavigationView_itemIconSize = 7281;
        public static final int BottomNavigationView_itemIconTint = 7282;
        public static final int BottomNavigationView_itemTextAppearanceActive = 7283;
        public static final int BottomNavigationView_itemTextAppearanceInactive = 7284;
        public static final int BottomNavigationView_itemTextColor = 7285;
        public static final int BottomNavigationView_labelVisibilityMode = 7286;
        public static final int BottomNavigationView_menu = 7287;
        /**
         * BottomSheetBehavior_Layout_ takes 7288 to 7291, four values. Every name in the group
         * carries the behavior_ prefix after the group name.
         */
        public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 7288;
        public static final int BottomSheetBehavior_Layout_behavior_hideable = 7289;
        public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 7290;
        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 7291;
        /**
         * ButtonBarLayout_allowStacking is the lone field of its group, at 7292.
         */
        public static final int ButtonBarLayout_allowStacking = 7292;
        /**
         * CameraBridgeViewBase_ has two fields, 7293 and 7294.
         */
        public static final int CameraBridgeViewBase_camera_id = 7293;
        public static final int CameraBridgeViewBase_show_fps = 7294;
        /**
         * CardView_ covers 13 values, 7295 through 7307. The two android_ names lead at 7295 and
         * 7296. The simple name CardView also exists as a field in the nested style class (6661);
         * the two never clash because each is reached through its own nested class.
         */
        public static final int CardView_android_minWidth = 7295;
        public static final int CardView_android_minHeight = 7296;
        public static final int CardView_cardBackgroundColor = 7297;
        public static final int CardView_cardCornerRadius = 7298;
        public static final int CardView_cardElevation = 7299;
        public static final int CardView_cardMaxElevation = 7300;
        public static final int CardView_cardPreventCornerOverlap = 7301;
        public static final int CardView_cardUseCompatPadding = 7302;
        public static final int CardView_contentPadding = 7303;
        public static final int CardView_contentPaddingBottom = 7304;
        public static final int CardView_contentPaddingLeft = 7305;
        public static final int CardView_contentPaddingRight = 7306;
        public static final int CardView_contentPaddingTop = 7307;
        /**
         * Chip_ holds 34 values, 7308 to 7341 (7341 − 7308 + 1 = 34). The five android_ names come
         * first, 7308 to 7312, and are not in name order. The remaining names follow in name
         * order.
         */
        public static final int Chip_android_textAppearance = 7308;
        public static final int Chip_android_ellipsize = 7309;
        public static final int Chip_android_maxWidth = 7310;
        public static final int Chip_android_text = 7311;
        public static final int Chip_android_checkable = 7312;
        public static final int Chip_checkedIcon = 7313;
        public static final int Chip_checkedIconEnabled = 7314;
        public static final int Chip_checkedIconVisible = 7315;
        public static final int Chip_chipBackgroundColor = 7316;
        public static final int Chip_chipCornerRadius = 7317;
        public static final int Chip_chipEndPadding = 7318;
        public static final int Chip_chipIcon = 7319;
        public static final int Chip_chipIconEnabled = 7320;
        public static final int Chip_chipIconSize = 7321;
        public static final int Chip_chipIconTint = 7322;
        public static final int Chip_chipIconVisible = 7323;
        public static final int Chip_chipMinHeight = 7324;
        public static final int Chip_chipStartPadding = 7325;
        public static final int Chip_chipStrokeColor = 7326;
        public static final int Chip_chipStrokeWidth = 7327;
        public static final int Chip_closeIcon = 7328;
        public static final int Chip_closeIconEnabled = 7329;
        public static final int Chip_closeIconEndPadding = 7330;
        public static final int Chip_closeIconSize = 7331;
        public static final int Chip_closeIconStartPadding = 7332;
        public static final int Chip_closeIconTint = 7333;
        public static final int Chip_closeIconVisible = 7334;
        public static final int Chip_hideMotionSpec = 7335;
        public static final int Chip_iconEndPadding = 7336;
        public static final int Chip_iconStartPadding = 7337;
        public static final int Chip_rippleColor = 7338;
        public static final int Chip_showMotionSpec = 7339;
        public static final int Chip_textEndPadding = 7340;
        public static final int Chip_textStartPadding = 7341;
        /**
         * ChipGroup_ takes 7342 through 7347, six values, continuing straight after
         * Chip_textStartPadding at 7341.
         */
        public static final int ChipGroup_checkedChip = 7342;
        public static final int ChipGroup_chipSpacing = 7343;
        public static final int ChipGroup_chipSpacingHorizontal = 7344;
        public static final int ChipGroup_chipSpacingVertical = 7345;
        public static final int ChipGroup_singleLine = 7346;
        public static final int ChipGroup_singleSelection = 7347;
        /**
         * CircleImageView_ holds three values, 7348 to 7350.
         */
        public static final int CircleImageView_border_color = 7348;
        public static final int CircleImageView_border_overlay = 7349;
        public static final int CircleImageView_border_width = 7350;
        /**
         * CollapsingToolbarLayout_ holds 16 values, 7351 through 7366.
         * CollapsingToolbarLayout_title (7364) and ActionBar_title (7080) are different constants
         * with the same suffix.
         */
        public static final int CollapsingToolbarLayout_collapsedTitleGravity = 7351;
        public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 7352;
        public static final int CollapsingToolbarLayout_contentScrim = 7353;
        public static final int CollapsingToolbarLayout_expandedTitleGravity = 7354;
        public static final int CollapsingToolbarLayout_expandedTitleMargin = 7355;
        public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 7356;
        public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 7357;
        public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 7358;
        public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 7359;
        public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 7360;
        public static final int CollapsingToolbarLayout_scrimAnimationDuration = 7361;
        public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 7362;
        public static final int CollapsingToolbarLayout_statusBarScrim = 7363;
        public static final int CollapsingToolbarLayout_title = 7364;
        public static final int CollapsingToolbarLayout_titleEnabled = 7365;
        public static final int CollapsingToolbarLayout_toolbarId = 7366;
        /**
         * CollapsingToolbarLayout_Layout_ adds 7367 and 7368 right after the parent group's last
         * value, 7366.
         */
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 7367;
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 7368;
        /**
         * ColorStateListItem_ has android_alpha at 7370 and alpha at 7371. These are two separate
         * constants one apart, so code must pick the prefixed or the unprefixed name on purpose.
         */
        public static final int ColorStateListItem_android_color = 7369;
        public static final int ColorStateListItem_android_alpha = 7370;
        public static final int ColorStateListItem_alpha = 7371;
        /**
         * CommonTabLayout_ is split into two blocks in the listing. The lines here run 7372
         * through 7392, 21 values. The group resumes at 7393 after the MarqueeView_ lines, so as a
         * whole it spans 7372–7403, 32 values.
         */
        public static final int CommonTabLayout_tl_divider_color = 7372;
        public static final int CommonTabLayout_tl_divider_padding = 7373;
        public static final int CommonTabLayout_tl_divider_width = 7374;
        public static final int CommonTabLayout_tl_iconGravity = 7375;
        public static final int CommonTabLayout_tl_iconHeight = 7376;
        public static final int CommonTabLayout_tl_iconMargin = 7377;
        public static final int CommonTabLayout_tl_iconVisible = 7378;
        public static final int CommonTabLayout_tl_iconWidth = 7379;
        public static final int CommonTabLayout_tl_indicator_anim_duration = 7380;
        public static final int CommonTabLayout_tl_indicator_anim_enable = 7381;
        public static final int CommonTabLayout_tl_indicator_bounce_enable = 7382;
        public static final int CommonTabLayout_tl_indicator_color = 7383;
        public static final int CommonTabLayout_tl_indicator_corner_radius = 7384;
        public static final int CommonTabLayout_tl_indicator_gravity = 7385;
        public static final int CommonTabLayout_tl_indicator_height = 7386;
        public static final int CommonTabLayout_tl_indicator_margin_bottom = 7387;
        public static final int CommonTabLayout_tl_indicator_margin_left = 7388;
        public static final int CommonTabLayout_tl_indicator_margin_right = 7389;
        public static final int CommonTabLayout_tl_indicator_margin_top = 7390;
        public static final int CommonTabLayout_tl_indicator_style = 7391;
        public static final int CommonTabLayout_tl_indicator_width = 7392;

        /**
         * MarqueeView_ sits among the CommonTabLayout_ lines but holds 7697 through 7704.
         * Numerically its neighbours are ListPopupWindow_ (ending 7696) and MaterialButton_
         * (starting 7705), not the tab fields around it. Deleting these eight lines would leave
         * 7697–7704 unused but would not open a gap in CommonTabLayout_.
         */
        public static final int MarqueeView_marqueeview_is_resetLocation = 7697;
        public static final int MarqueeView_marqueeview_isclickalbe_stop = 7698;
        public static final int MarqueeView_marqueeview_repet_type = 7699;
        public static final int MarqueeView_marqueeview_text_color = 7700;
        public static final int MarqueeView_marqueeview_text_distance = 7701;
        public static final int MarqueeView_marqueeview_text_size = 7702;
        public static final int MarqueeView_marqueeview_text_speed = 7703;
        public static final int MarqueeView_marqueeview_text_startlocationdistance = 7704;

        /**
         * The CommonTabLayout_ count resumes here at 7393, one past 7392 where the first block
         * stopped, and runs to 7403 across eleven fields.
         */
        public static final int CommonTabLayout_tl_tab_padding = 7393;
        public static final int CommonTabLayout_tl_tab_space_equal = 7394;
        public static final int CommonTabLayout_tl_tab_width = 7395;
        public static final int CommonTabLayout_tl_textAllCaps = 7396;
        public static final int CommonTabLayout_tl_textBold = 7397;
        public static final int CommonTabLayout_tl_textSelectColor = 7398;
        public static final int CommonTabLayout_tl_textUnselectColor = 7399;
        public static final int CommonTabLayout_tl_textsize = 7400;
        public static final int CommonTabLayout_tl_underline_color = 7401;
        public static final int CommonTabLayout_tl_underline_gravity = 7402;
        public static final int CommonTabLayout_tl_underline_height = 7403;
        /**
         * CompoundButton_ holds three values, 7404 to 7406, directly after the last
         * CommonTabLayout_ value.
         */
        public static final int CompoundButton_android_button = 7404;
        public static final int CompoundButton_buttonTint = 7405;
        public static final int CompoundButton_buttonTintMode = 7406;
        /**
         * The five android_ names of ConstraintLayout_Layout_ fill 7407 through 7411 in this
         * order: orientation 7407, maxWidth 7408, maxHeight 7409, minWidth 7410, minHeight 7411.
         * The lines list them as maxHeight, maxWidth, minHeight, minWidth, orientation, so line
         * order and number order disagree for all five.
         */
        public static final int ConstraintLayout_Layout_android_maxHeight = 7409;
        public static final int ConstraintLayout_Layout_android_maxWidth = 7408;
        public static final int ConstraintLayout_Layout_android_minHeight = 7411;
        public static final int ConstraintLayout_Layout_android_minWidth = 7410;
        public static final int ConstraintLayout_Layout_android_orientation = 7407;
        /**
         * From barrierAllowsGoneWidgets on, ConstraintLayout_Layout_ rises one per line from 7412
         * to 7466, 55 values. The group totals 60 with the android_ five.
         */
        public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 7412;
        public static final int ConstraintLayout_Layout_barrierDirection = 7413;
        public static final int ConstraintLayout_Layout_chainUseRtl = 7414;
        public static final int ConstraintLayout_Layout_constraintSet = 7415;
        public static final int ConstraintLayout_Layout_constraint_referenced_ids = 7416;
        public static final int ConstraintLayout_Layout_layout_constrainedHeight = 7417;
        public static final int ConstraintLayout_Layout_layout_constrainedWidth = 7418;
        /**
         * The four _creator names (Baseline 7419, Bottom 7421, Left 7440, Right 7443, Top 7448)
         * are scattered through the run by name order. They do not form a block of their own.
         */
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 7419;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 7420;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 7421;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 7422;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 7423;
        public static final int ConstraintLayout_Layout_layout_constraintCircle = 7424;
        public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 7425;
        public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 7426;
        public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 7427;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 7428;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 7429;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 7430;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 7431;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 7432;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 7433;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 7434;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 7435;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 7436;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 7437;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 7438;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 7439;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 7440;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 7441;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 7442;
        public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 7443;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 7444;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 7445;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 7446;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 7447;
        public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 7448;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 7449;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 7450;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 7451;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 7452;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 7453;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 7454;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 7455;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 7456;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 7457;
        /**
         * editor_absoluteX and editor_absoluteY take 7458 and 7459. The six goneMargin names
         * follow at 7460 through 7465, and optimizationLevel closes the group at 7466.
         */
        public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 7458;
        public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 7459;
        public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 7460;
        public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 7461;
        public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 7462;
        public static final int ConstraintLayout_Layout_layout_goneMarginRight = 7463;
        public static final int ConstraintLayout_Layout_layout_goneMarginStart = 7464;
        public static final int ConstraintLayout_Layout_layout_goneMarginTop = 7465;
        public static final int ConstraintLayout_Layout_layout_optimizationLevel = 7466;
        /**
         * ConstraintLayout_placeholder_ holds 7467 and 7468. Its prefix is not
         * ConstraintLayout_Layout_, so it is a separate group even though its numbers follow on.
         */
        public static final int ConstraintLayout_placeholder_content = 7467;
        public static final int ConstraintLayout_placeholder_emptyVisibility = 7468;
        /**
         * The 27 android_ names of ConstraintSet_ fill 7469 through 7495, but in a very different
         * order from the lines. In numeric order they are orientation 7469, id 7470, visibility
         * 7471, width 7472, height 7473, marginLeft/Top/Right/Bottom 7474–7477, maxWidth,
         * maxHeight, minWidth, minHeight 7478–7481, alpha 7482, pivot X/Y 7483–7484, translation
         * X/Y 7485–7486, scale X/Y 7487–7488, rotation, rotationX, rotationY 7489–7491,
         * marginStart 7492, marginEnd 7493, translationZ 7494, elevation 7495.
         */
        public static final int ConstraintSet_android_alpha = 7482;
        public static final int ConstraintSet_android_elevation = 7495;
        public static final int ConstraintSet_android_id = 7470;
        public static final int ConstraintSet_android_layout_height = 7473;
        public static final int ConstraintSet_android_layout_marginBottom = 7477;
        public static final int ConstraintSet_android_layout_marginEnd = 7493;
        public static final int ConstraintSet_android_layout_marginLeft = 7474;
        public static final int ConstraintSet_android_layout_marginRight = 7476;
        public static final int ConstraintSet_android_layout_marginStart = 7492;
        public static final int ConstraintSet_android_layout_marginTop = 7475;
        public static final int ConstraintSet_android_layout_width = 7472;
        public static final int ConstraintSet_android_maxHeight = 7479;
        public static final int ConstraintSet_android_maxWidth = 7478;
        public static final int ConstraintSet_android_minHeight = 7481;
        public static final int ConstraintSet_android_minWidth = 7480;
        public static final int ConstraintSet_android_orientation = 7469;
        public static final int ConstraintSet_android_rotation = 7489;
        public static final int ConstraintSet_android_rotationX = 7490;
        public static final int ConstraintSet_android_rotationY = 7491;
        public static final int ConstraintSet_android_scaleX = 7487;
        public static final int ConstraintSet_android_scaleY = 7488;
        public static final int ConstraintSet_android_transformPivotX = 7483;
        public static final int ConstraintSet_android_transformPivotY = 7484;
        public static final int ConstraintSet_android_translationX = 7485;
        public static final int ConstraintSet_android_translationY = 7486;
        public static final int ConstraintSet_android_translationZ = 7494;
        public static final int ConstraintSet_android_visibility = 7471;
        /**
         * The remaining ConstraintSet_ names run 7496 to 7548, 53 values, and share suffixes with
         * ConstraintLayout_Layout_, but no fixed offset links the two. barrierAllowsGoneWidgets is
         * 7412 versus 7496, a gap of 84. constraint_referenced_ids is 7416 versus 7499, a gap of
         * 83. The gap drops because ConstraintLayout_Layout_constraintSet (7415) has no twin in
         * this group.
         */
        public static final int ConstraintSet_barrierAllowsGoneWidgets = 7496;
        public static final int ConstraintSet_barrierDirection = 7497;
        public static final int ConstraintSet_chainUseRtl = 7498;
        public static final int ConstraintSet_constraint_referenced_ids = 7499;
        public static final int ConstraintSet_layout_constrainedHeight = 7500;
        public static final int ConstraintSet_layout_constrainedWidth = 7501;
        public static final int ConstraintSet_layout_constraintBaseline_creator = 7502;
        public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 7503;
        public static final int ConstraintSet_layout_constraintBottom_creator = 7504;
        public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 7505;
        public static final int ConstraintSet_layout_constraintBottom_toTopOf = 7506;
        public static final int ConstraintSet_layout_constraintCircle = 7507;
        public static final int ConstraintSet_layout_constraintCircleAngle = 7508;
        public static final int ConstraintSet_layout_constraintCircleRadius = 7509;
        public static final int ConstraintSet_layout_constraintDimensionRatio = 7510;
        public static final int ConstraintSet_layout_constraintEnd_toEndOf = 7511;
        public static final int ConstraintSet_layout_constraintEnd_toStartOf = 7512;
        public static final int ConstraintSet_layout_constraintGuide_begin = 7513;
        public static final int ConstraintSet_layout_constraintGuide_end = 7514;
        public static final int ConstraintSet_layout_constraintGuide_percent = 7515;
        public static final int ConstraintSet_layout_constraintHeight_default = 7516;
        public static final int ConstraintSet_layout_constraintHeight_max = 7517;
        public static final int ConstraintSet_layout_constraintHeight_min = 7518;
        public static final int ConstraintSet_layout_constraintHeight_percent = 7519;
        public static final int ConstraintSet_layout_constraintHorizontal_bias = 7520;
        public static final int ConstraintSet_layout_constraintHorizontal_chainStyle = 7521;
        public static final int ConstraintSet_layout_constraintHorizontal_weight = 7522;
        public static final int ConstraintSet_layout_constraintLeft_creator = 7523;
        public static final int ConstraintSet_layout_constraintLeft_toLeftOf = 7524;
        public static final int ConstraintSet_layout_constraintLeft_toRightOf = 7525;
        public static final int ConstraintSet_layout_constraintRight_creator = 7526;
        public static final int ConstraintSet_layout_constraintRight_toLeftOf = 7527;
        public static final int ConstraintSet_layout_constraintRight_toRightOf = 7528;
        public static final int ConstraintSet_layout_constraintStart_toEndOf = 7529;
        public static final int ConstraintSet_layout_constraintStart_toStartOf = 7530;
        public static final int ConstraintSet_layout_constraintTop_creator = 7531;
        public static final int ConstraintSet_layout_constraintTop_toBottomOf = 7532;
        public static final int ConstraintSet_layout_constraintTop_toTopOf = 7533;
        public static final int ConstraintSet_layout_constraintVertical_bias = 7534;
        public static final int ConstraintSet_layout_constraintVertical_chainStyle = 7535;
        public static final int ConstraintSet_layout_constraintVertical_weight = 7536;
        public static final int ConstraintSet_layout_constraintWidth_default = 7537;
        public static final int ConstraintSet_layout_constraintWidth_max = 7538;
        public static final int ConstraintSet_layout_constraintWidth_min = 7539;
        public static final int ConstraintSet_layout_constraintWidth_percent = 7540;
        public static final int ConstraintSet_layout_editor_absoluteX = 7541;
        public static final int ConstraintSet_layout_editor_absoluteY = 7542;
        public static final int ConstraintSet_layout_goneMarginBottom = 7543;
        public static final int ConstraintSet_layout_goneMarginEnd = 7544;
        public static final int ConstraintSet_layout_goneMarginLeft = 7545;
        public static final int ConstraintSet_layout_goneMarginRight = 7546;
        public static final int ConstraintSet_layout_goneMarginStart = 7547;
        /**
         * ConstraintSet_layout_goneMarginTop closes the group at 7548. ConstraintLayout_Layout_
         * continues one step further with optimizationLevel, which has no ConstraintSet_
         * counterpart.
         */
        public static final int ConstraintSet_layout_goneMarginTop = 7548;
        /**
         * CoordinatorLayout_Layout_ holds 7551 through 7557 and is listed before the two plain
         * CoordinatorLayout_ names. Those two take the lower numbers 7549 and 7550, so the
         * combined group spans 7549–7557 while its lines start at 7551.
         */
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 7551;
        public static final int CoordinatorLayout_Layout_layout_anchor = 7552;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 7553;
        public static final int CoordinatorLayout_Layout_layout_behavior = 7554;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 7555;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 7556;
        public static final int CoordinatorLayout_Layout_layout_keyline = 7557;
        /**
         * keylines at 7549 and statusBarBackground at 7550 are lower than every
         * CoordinatorLayout_Layout_ value above them. Sorting these lines by number would put
         * these two first.
         */
        public static final int CoordinatorLayout_keylines = 7549;
        public static final int CoordinatorLayout_statusBarBackground = 7550;
        /**
         * CropImageView_ holds 16 values, 7558 to 7573, in name order with no android_ names.
         */
        public static final int CropImageView_backgroundColor = 7558;
        public static final int CropImageView_cropEnabled = 7559;
        public static final int CropImageView_cropMode = 7560;
        public static final int CropImageView_frameColor = 7561;
        public static final int CropImageView_frameStrokeWeight = 7562;
        public static final int CropImageView_guideColor = 7563;
        public static final int CropImageView_guideShowMode = 7564;
        public static final int CropImageView_guideStrokeWeight = 7565;
        public static final int CropImageView_handleColor = 7566;
        public static final int CropImageView_handleShowMode = 7567;
        public static final int CropImageView_handleSize = 7568;
        public static final int CropImageView_imgSrc = 7569;
        public static final int CropImageView_initialFrameScale = 7570;
        public static final int CropImageView_minFrameSize = 7571;
        public static final int CropImageView_overlayColor = 7572;
        public static final int CropImageView_touchPadding = 7573;
        /**
         * DefaultTimeBar_ takes 13 values, 7574 through 7586, rising in name order.
         */
        public static final int DefaultTimeBar_ad_marker_color = 7574;
        public static final int DefaultTimeBar_ad_marker_width = 7575;
        public static final int DefaultTimeBar_bar_height = 7576;
        public static final int DefaultTimeBar_buffered_color = 7577;
        public static final int DefaultTimeBar_played_ad_marker_color = 7578;
        public static final int DefaultTimeBar_played_color = 7579;
        public static final int DefaultTimeBar_scrubber_color = 7580;
        public static final int DefaultTimeBar_scrubber_disabled_size = 7581;
        public static final int DefaultTimeBar_scrubber_dragged_size = 7582;
        public static final int DefaultTimeBar_scrubber_drawable = 7583;
        public static final int DefaultTimeBar_scrubber_enabled_size = 7584;
        public static final int DefaultTimeBar_touch_target_height = 7585;
        public static final int DefaultTimeBar_unplayed_color = 7586;
        /**
         * DesignTheme_ has two fields, 7587 and 7588.
         */
        public static final int DesignTheme_bottomSheetDialogTheme = 7587;
        public static final int DesignTheme_bottomSheetStyle = 7588;
        /**
         * DrawerArrowToggle_ holds eight values, 7589 to 7596. The value 7596 is the last number
         * before the FloatingActionButton_ range that begins at 7597.
         */
        public static final int DrawerArrowToggle_arrowHeadLength = 7589;
        public static final int DrawerArrowToggle_arrowShaftLength = 7590;
        public static final int DrawerArrowToggle_barLength = 7591;
        public static final int DrawerArrowToggle_color = 7592;
        public static final int DrawerArrowToggle_drawableSize = 7593;
        public static final int DrawerArrowToggle_gapBetweenBars = 7594;
        public static final int DrawerArrowToggle_spinBars = 7595;
        public static final int DrawerArrowToggle_thickness = 7596;
        /**
         * FlowLayout_ is listed ahead of the FloatingActionButton_ names but holds 7611 and 7612,
         * above all 14 of them (7597 through 7610). In number order this pair follows the floating
         * button groups.
         */
        public static final int FlowLayout_itemSpacing = 7611;
        public static final int FlowLayout_lineSpacing = 7612;
        /**
         * FloatingActionButton_Behavior_Layout_behavior_autoHide is 7610, the highest of the
         * floating button values, even though its line comes first. The plain
         * FloatingActionButton_ names below end at 7609.
         */
        public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 7610;
        /**
         * FloatingActionButton_ holds 13 values, 7597 through 7609, rising in name order. Its
         * backgroundTint (7597) is distinct from BottomAppBar_backgroundTint (7272).
         */
        public static final int FloatingActionButton_backgroundTint = 7597;
        public static final int FloatingActionButton_backgroundTintMode = 7598;
        public static final int FloatingActionButton_borderWidth = 7599;
        public static final int FloatingActionButton_elevation = 7600;
        public static final int FloatingActionButton_fabCustomSize = 7601;
        public static final int FloatingActionButton_fabSize = 7602;
        public static final int FloatingActionButton_hideMotionSpec = 7603;
        public static final int FloatingActionButton_hoveredFocusedTranslationZ = 7604;
        public static final int FloatingActionButton_maxImageSize = 7605;
        public static final int FloatingActionButton_pressedTranslationZ = 7606;
        public static final int FloatingActionButton_rippleColor = 7607;
        public static final int FloatingActionButton_showMotionSpec = 7608;
        public static final int FloatingActionButton_useCompatPadding = 7609;
        /**
         * FontFamilyFont_ spans 7619 through 7628. The android_ five are numbered font 7619,
         * fontWeight 7620, fontStyle 7621, ttcIndex 7622, fontVariationSettings 7623. The
         * unprefixed names then repeat the same suffixes at 7624–7628 in name order, so
         * android_font and font are different constants five apart.
         */
        public static final int FontFamilyFont_android_font = 7619;
        public static final int FontFamilyFont_android_fontStyle = 7621;
        public static final int FontFamilyFont_android_fontVariationSettings = 7623;
        public static final int FontFamilyFont_android_fontWeight = 7620;
        public static final int FontFamilyFont_android_ttcIndex = 7622;
        public static final int FontFamilyFont_font = 7624;
        public static final int FontFamilyFont_fontStyle = 7625;
        public static final int FontFamilyFont_fontVariationSettings = 7626;
        public static final int FontFamilyFont_fontWeight = 7627;
        public static final int FontFamilyFont_ttcIndex = 7628;
        /**
         * FontFamily_ holds 7613 through 7618, six values. That is below the FontFamilyFont_ range
         * even though these lines come after it.
         */
        public static final int FontFamily_fontProviderAuthority = 7613;
        public static final int FontFamily_fontProviderCerts = 7614;
        public static final int FontFamily_fontProviderFetchStrategy = 7615;
        public static final int FontFamily_fontProviderFetchTimeout = 7616;
        public static final int FontFamily_fontProviderPackage = 7617;
        public static final int FontFamily_fontProviderQuery = 7618;
        /**
         * ForegroundLinearLayout_ takes 7629 to 7631, directly after FontFamilyFont_ttcIndex at
         * 7628.
         */
        public static final int ForegroundLinearLayout_android_foreground = 7629;
        public static final int ForegroundLinearLayout_android_foregroundGravity = 7630;
        public static final int ForegroundLinearLayout_foregroundInsidePadding = 7631;
        /**
         * GenericDraweeHierarchy_ holds 29 values, 7632 through 7660 (7660 − 7632 + 1 = 29), in
         * name order with no android_ names.
         */
        public static final int GenericDraweeHierarchy_actualImageScaleType = 7632;
        public static final int GenericDraweeHierarchy_backgroundImage = 7633;
        public static final int GenericDraweeHierarchy_fadeDuration = 7634;
        public static final int GenericDraweeHierarchy_failureImage = 7635;
        public static final int GenericDraweeHierarchy_failureImageScaleType = 7636;
        public static final int GenericDraweeHierarchy_overlayImage = 7637;
        public static final int GenericDraweeHierarchy_placeholderImage = 7638;
        public static final int GenericDraweeHierarchy_placeholderImageScaleType = 7639;
        public static final int GenericDraweeHierarchy_pressedStateOverlayImage = 7640;
        public static final int GenericDraweeHierarchy_progressBarAutoRotateInterval = 7641;
        public static final int GenericDraweeHierarchy_progressBarImage = 7642;
        public static final int GenericDraweeHierarchy_progressBarImageScaleType = 7643;
        public static final int GenericDraweeHierarchy_retryImage = 7644;
        public static final int GenericDraweeHierarchy_retryImageScaleType = 7645;
        public static final int GenericDraweeHierarchy_roundAsCircle = 7646;
        public static final int GenericDraweeHierarchy_roundBottomEnd = 7647;
        public static final int GenericDraweeHierarchy_roundBottomLeft = 7648;
        public static final int GenericDraweeHierarchy_roundBottomRight = 7649;
        public static final int GenericDraweeHierarchy_roundBottomStart = 7650;
        public static final int GenericDraweeHierarchy_roundTopEnd = 7651;
        public static final int GenericDraweeHierarchy_roundTopLeft = 7652;
        public static final int GenericDraweeHierarchy_roundTopRight = 7653;
        public static final int GenericDraweeHierarchy_roundTopStart = 7654;
        public static final int GenericDraweeHierarchy_roundWithOverlayColor = 7655;
        public static final int GenericDraweeHierarchy_roundedCornerRadius = 7656;
        public static final int GenericDraweeHierarchy_roundingBorderColor = 7657;
        public static final int GenericDraweeHierarchy_roundingBorderPadding = 7658;
        public static final int GenericDraweeHierarchy_roundingBorderWidth = 7659;
        public static final int GenericDraweeHierarchy_viewAspectRatio = 7660;
        /**
         * GifTextureView_ (7661, 7662) and GifView_ (7663, 7664) are two separate two-field groups
         * with consecutive numbers.
         */
        public static final int GifTextureView_gifSource = 7661;
        public static final int GifTextureView_isOpaque = 7662;
        public static final int GifView_freezesAnimation = 7663;
        public static final int GifView_loopCount = 7664;
        /**
         * GradientColorItem_ holds 7677 and 7678. Both are higher than every GradientColor_ value
         * listed after it, which tops out at 7676.
         */
        public static final int GradientColorItem_android_color = 7677;
        public static final int GradientColorItem_android_offset = 7678;
        /**
         * GradientColor_ spans 7665 through 7676, twelve values that do not follow the line order.
         * By number they are startColor 7665, endColor 7666, type 7667, centerX 7668, centerY
         * 7669, gradientRadius 7670, tileMode 7671, centerColor 7672, startX 7673, startY 7674,
         * endX 7675, endY 7676.
         */
        public static final int GradientColor_android_centerColor = 7672;
        public static final int GradientColor_android_centerX = 7668;
        public static final int GradientColor_android_centerY = 7669;
        public static final int GradientColor_android_endColor = 7666;
        public static final int GradientColor_android_endX = 7675;
        public static final int GradientColor_android_endY = 7676;
        public static final int GradientColor_android_gradientRadius = 7670;
        public static final int GradientColor_android_startColor = 7665;
        public static final int GradientColor_android_startX = 7673;
        public static final int GradientColor_android_startY = 7674;
        public static final int GradientColor_android_tileMode = 7671;
        public static final int GradientColor_android_type = 7667;
        /**
         * IMGColorRadio_ holds 7679 and 7680, continuing after GradientColorItem_android_offset at
         * 7678.
         */
        public static final int IMGColorRadio_image_color = 7679;
        public static final int IMGColorRadio_image_stroke_color = 7680;
        /**
         * LinearConstraintLayout_android_orientation is the only field in its group, at 7681. It
         * is a different number from ConstraintLayout_Layout_android_orientation (7407) and
         * ConstraintSet_android_orientation (7469).
         */
        public static final int LinearConstraintLayout_android_orientation = 7681;
        /**
         * LinearLayoutCompat_Layout_ takes 7691 through 7694 as gravity 7691, width 7692, height
         * 7693, weight 7694. It is listed before the LinearLayoutCompat_ names, which hold the
         * lower values 7682 to 7690.
         */
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 7691;
        public static final int LinearLayoutCompat_Layout_android_layout_height = 7693;
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 7694;
        public static final int LinearLayoutCompat_Layout_android_layout_width = 7692;
        /**
         * LinearLayoutCompat_ covers 7682 through 7690. The android_ names are numbered gravity
         * 7682, orientation 7683, baselineAligned 7684, baselineAlignedChildIndex 7685, weightSum
         * 7686. divider, dividerPadding, measureWithLargestChild and showDividers follow at 7687
         * to 7690.
         */
        public static final int LinearLayoutCompat_android_baselineAligned = 7684;
        public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 7685;
        public static final int LinearLayoutCompat_android_gravity = 7682;
        public static final int LinearLayoutCompat_android_orientation = 7683;
        public static final int LinearLayoutCompat_android_weightSum = 7686;
        public static final int LinearLayoutCompat_divider = 7687;
        public static final int LinearLayoutCompat_dividerPadding = 7688;
        public static final int LinearLayoutCompat_measureWithLargestChild = 7689;
        public static final int LinearLayoutCompat_showDividers = 7690;
        /**
         * ListPopupWindow_ holds 7695 and 7696. The next number, 7697, belongs to the MarqueeView_
         * lines listed much earlier.
         */
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 7695;
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 7696;

        /**
         * MaterialButton_ ends the first run at 7705 through 7712. The insets are numbered Left
         * 7705, Right 7706, Top 7707, Bottom 7708, then backgroundTint, backgroundTintMode,
         * cornerRadius and icon at 7709 to 7712. 7712 is the last value before the numbers jump.
         */
        public static final int MaterialButton_android_insetBottom = 7708;
        public static final int MaterialButton_android_insetLeft = 7705;
        public static final int MaterialButton_android_insetRight = 7706;
        public static final int MaterialButton_android_insetTop = 7707;
        public static final int MaterialButton_backgroundTint = 7709;
        public static final int MaterialButton_backgroundTintMode = 7710;
        public static final int MaterialButton_cornerRadius = 7711;
        public static final int MaterialButton_icon = 7712;

        /**
         * A second run starts here at 8067 and goes without a break to 8145, 79 values. No field
         * in this nested class takes any of the 354 numbers from 7713 through 8066 (8066 − 7713 +
         * 1 = 354). No other nested class uses them either, since style stops at 7007.
         * TextInputLayout_ occupies 8067 through 8086, twenty values.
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
         * ThemeEnforcement_ takes 8087 to 8089. android_textAppearance here is 8087, separate from
         * the AppCompatTextView_ and Chip_ constants with the same suffix.
         */
        public static final int ThemeEnforcement_android_textAppearance=8087;
        public static final int ThemeEnforcement_enforceMaterialTheme=8088;
        public static final int ThemeEnforcement_enforceTextAppearance=8089;
        /**
         * Toolbar_ holds 29 values, 8090 through 8118 (8118 − 8090 + 1 = 29). Its contentInset
         * names repeat suffixes used under ActionBar_ with unrelated numbers. For example,
         * Toolbar_contentInsetEnd is 8095 and ActionBar_contentInsetEnd is 7056.
         */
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
        /**
         * Toolbar_titleMargins (8116) and the four titleMargin side names (8112 to 8115) are
         * distinct constants. Changing one of them does not change the others.
         */
        public static final int Toolbar_titleMargins=8116;
        public static final int Toolbar_titleTextAppearance=8117;
        public static final int Toolbar_titleTextColor=8118;
        /**
         * View_ holds five values, 8119 to 8123. android_theme (8119) and theme (8123) are two
         * constants four apart, and android_focusable sits between them at 8120.
         */
        public static final int View_android_theme=8119;
        public static final int View_android_focusable=8120;
        public static final int View_paddingEnd=8121;
        public static final int View_paddingStart=8122;
        public static final int View_theme=8123;
        /**
         * ViewBackgroundHelper_ takes 8124 to 8126. Its backgroundTint is a separate number from
         * the FloatingActionButton_ and BottomAppBar_ fields with the same suffix.
         */
        public static final int ViewBackgroundHelper_android_background=8124;
        public static final int ViewBackgroundHelper_backgroundTint=8125;
        public static final int ViewBackgroundHelper_backgroundTintMode=8126;
        /**
         * ViewStubCompat_ holds 8127 to 8129, listed as id, layout, inflatedId. That is rising
         * number order, not name order.
         */
        public static final int ViewStubCompat_android_id=8127;
        public static final int ViewStubCompat_android_layout=8128;
        public static final int ViewStubCompat_android_inflatedId=8129;
        /**
         * Names beginning with a lowercase letter come after all capitalised ones, both in the
         * listing and in number. circleView_ holds 8130 and 8131.
         */
        public static final int circleView_circleBackColor=8130;
        public static final int circleView_circleRadius=8131;
        /**
         * download_ takes six values, 8132 through 8137. Each name repeats the group word after
         * the underscore.
         */
        public static final int download_download_bg_line_color=8132;
        public static final int download_download_bg_line_width=8133;
        public static final int download_download_line_color=8134;
        public static final int download_download_line_width=8135;
        public static final int download_download_text_color=8136;
        public static final int download_download_text_size=8137;
        /**
         * play_ holds four values, 8138 to 8141, with the same doubled naming pattern as
         * download_.
         */
        public static final int play_play_bg_line_color=8138;
        public static final int play_play_bg_line_width=8139;
        public static final int play_play_line_color=8140;
        public static final int play_play_line_width=8141;
        /**
         * skinAttrs_ takes 8142 through 8145. skinAttrs_skinText, at 8145, is the highest number
         * anywhere in the outer class.
         */
        public static final int skinAttrs_skinImg=8142;
        public static final int skinAttrs_skinNorImg=8143;
        public static final int skinAttrs_skinPreImg=8144;
        public static final int skinAttrs_skinText=8145;
    }

    /**
     * The style class holds 545 values, 6463 through 7007, each used once. Its lowest value
     * follows directly after the string class's highest (6462), so string and style together form
     * one unbroken run of 1248 numbers, 5760 to 7007. The 45 numbers from 7008 to 7052 separate
     * style from styleable.
     */
    public static final class style {
        /**
         * The first nine names stand alone, 6463 to 6471. AppBaseTheme (6470) is a different
         * constant from fs_AppBaseTheme (6991), and AppTheme (6471) differs from fs_AppTheme
         * (6992).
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
        /**
         * The Base_AlertDialog, Base_Animation and Base_CardView names take 6472 through 6477, six
         * consecutive values in name order.
         */
        public static final int Base_AlertDialog_AppCompat=6472;
        public static final int Base_AlertDialog_AppCompat_Light=6473;
        public static final int Base_Animation_AppCompat_Dialog=6474;
        public static final int Base_Animation_AppCompat_DropDownUp=6475;
        public static final int Base_Animation_AppCompat_Tooltip=6476;
        public static final int Base_CardView=6477;
        /**
         * Base_DialogWindowTitleBackground_AppCompat is listed first but holds 6479.
         * Base_DialogWindowTitle_AppCompat on the next line holds 6478, so these two lines are the
         * reverse of number order.
         */
        public static final int Base_DialogWindowTitleBackground_AppCompat=6479;
        public static final int Base_DialogWindowTitle_AppCompat=6478;
        /**
         * Base_TextAppearance_ spans 48 values, 6480 through 6527, one per line. The last three
         * (6525 to 6527) use the Base_TextAppearance_Widget_AppCompat_ prefix rather than
         * Base_TextAppearance_AppCompat_.
         */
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
        /**
         * Base_Theme_AppCompat_ covers 6528 through 6541 with each DialogWhenLarge name lifted
         * above its Dialog_ siblings. Base_Theme_AppCompat_DialogWhenLarge is 6534 but precedes
         * Dialog_Alert 6531, Dialog_FixedSize 6532 and Dialog_MinWidth 6533. The Light names
         * repeat this with 6541 ahead of 6538 to 6540.
         */
        public static final int Base_Theme_AppCompat=6528;
        public static final int Base_Theme_AppCompat_CompactMenu=6529;
        public static final int Base_Theme_AppCompat_Dialog=6530;
        public static final int Base_Theme_AppCompat_DialogWhenLarge=6534;
        public static final int Base_Theme_AppCompat_Dialog_Alert=6531;
        public static final int Base_Theme_AppCompat_Dialog_FixedSize=6532;
        public static final int Base_Theme_AppCompat_Dialog_MinWidth=6533;
        public static final int Base_Theme_AppCompat_Light=6535;
        public static final int Base_Theme_AppCompat_Light_DarkActionBar=6536;
        public static final int Base_Theme_AppCompat_Light_Dialog=6537;
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge=6541;
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert=6538;
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize=6539;
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth=6540;
        /**
         * Base_Theme_MaterialComponents_ spans 6542 to 6558 with the same DialogWhenLarge pattern.
         * DialogWhenLarge is 6549 and is listed before 6546 to 6548, and Light_DialogWhenLarge is
         * 6558 and is listed before 6555 to 6557.
         */
        public static final int Base_Theme_MaterialComponents=6542;
        public static final int Base_Theme_MaterialComponents_Bridge=6543;
        public static final int Base_Theme_MaterialComponents_CompactMenu=6544;
        public static final int Base_Theme_MaterialComponents_Dialog=6545;
        public static final int Base_Theme_MaterialComponents_DialogWhenLarge=6549;
        public static final int Base_Theme_MaterialComponents_Dialog_Alert=6546;
        public static final int Base_Theme_MaterialComponents_Dialog_FixedSize=6547;
        public static final int Base_Theme_MaterialComponents_Dialog_MinWidth=6548;
        public static final int Base_Theme_MaterialComponents_Light=6550;
        public static final int Base_Theme_MaterialComponents_Light_Bridge=6551;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar=6552;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge=6553;
        public static final int Base_Theme_MaterialComponents_Light_Dialog=6554;
        public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge=6558;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert=6555;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize=6556;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth=6557;
        /**
         * Base_ThemeOverlay_ holds nine values, 6559 through 6567. The AppCompat names take 6559
         * to 6565 and the MaterialComponents names take 6566 and 6567.
         */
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
         * Base_V14_ spans 6568 through 6576. The two ThemeOverlay names are listed first but hold
         * the top numbers, 6575 and 6576, while the seven Theme names below take 6568 to 6574.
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
         * Base_V21_ repeats that pattern. ThemeOverlay_AppCompat_Dialog is listed first at 6581,
         * the highest value in the group, and the Theme names below hold 6577 to 6580.
         */
        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog=6581;
        public static final int Base_V21_Theme_AppCompat=6577;
        public static final int Base_V21_Theme_AppCompat_Dialog=6578;
        public static final int Base_V21_Theme_AppCompat_Light=6579;
        public static final int Base_V21_Theme_AppCompat_Light_Dialog=6580;
        /**
         * The Base_V22, V23, V26 and V28 names run without reordering from 6582 to 6590, nine
         * values.
         */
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
         * Base_V7_ spans 6591 through 6598. ThemeOverlay_AppCompat_Dialog is listed first with
         * 6595, the four Theme names take 6591 to 6594, and the three Widget names finish at 6596
         * to 6598.
         */
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog=6595;
        public static final int Base_V7_Theme_AppCompat=6591;
        public static final int Base_V7_Theme_AppCompat_Dialog=6592;
        public static final int Base_V7_Theme_AppCompat_Light=6593;
        public static final int Base_V7_Theme_AppCompat_Light_Dialog=6594;
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView=6596;
        public static final int Base_V7_Widget_AppCompat_EditText=6597;
        public static final int Base_V7_Widget_AppCompat_Toolbar=6598;
        /**
         * Base_Widget_ spans 61 values, 6599 through 6659. The AppCompat names run to 6655, then
         * Design_TabLayout takes 6656 and the MaterialComponents names take 6657 to 6659.
         */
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
         * Base_Widget_AppCompat_ButtonBar (6616) and ButtonBar_AlertDialog (6617) are listed
         * before the Button_ variants, which hold the lower values 6611 to 6615. A name sort that
         * puts "Button_" ahead of "ButtonBar" would match the numbers.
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
         * Twenty-three unprefixed names follow from BaseAppButtonForRed at 6660 to
         * NormalAppBaseTheme at 6682. CardView (6661), CardView_Dark (6662) and CardView_Light
         * (6663) sit among them.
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
        /**
         * Platform_ takes 14 values, 6683 through 6696, in name order.
         */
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
        /**
         * PopupAnimation, at 6697, stands alone between the Platform_ run and the RtlOverlay_ run.
         */
        public static final int PopupAnimation=6697;
        /**
         * RtlOverlay_ runs 6698 through 6712 and RtlUnderlay_ takes 6713 and 6714. The blank line
         * after 6702 does not mark a jump in numbers, because the next field holds 6703.
         */
        public static final int RtlOverlay_DialogWindowTitle_AppCompat=6698;
        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem=6699;
        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon=6700;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem=6701;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup=6702;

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
        /**
         * TextAppearance_AppCompat_ holds 48 values, 6715 through 6762. Its suffixes mirror
         * Base_TextAppearance_AppCompat_, but the gap between twins changes: Body1 is 6481 versus
         * 6716 (235), Medium is 6495 versus 6732 (237), and Tooltip is 6507 versus 6743 (236). No
         * single offset converts one set of numbers into the other.
         */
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
        /**
         * The two Light_SearchResult names (6728, 6729) have no Base_ twin in this class. That is
         * part of why the offset to the Base_ names grows from 235 to 237 across this stretch.
         */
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
        /**
         * TextAppearance_Compat_Notification_ takes ten values, 6763 to 6772. Each base name is
         * followed directly by its _Media variant.
         */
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
        /**
         * TextAppearance_Design_ holds eight values, 6773 through 6780.
         */
        public static final int TextAppearance_Design_CollapsingToolbar_Expanded=6773;
        public static final int TextAppearance_Design_Counter=6774;
        public static final int TextAppearance_Design_Counter_Overflow=6775;
        public static final int TextAppearance_Design_Error=6776;
        public static final int TextAppearance_Design_HelperText=6777;
        public static final int TextAppearance_Design_Hint=6778;
        public static final int TextAppearance_Design_Snackbar_Message=6779;
        public static final int TextAppearance_Design_Tab=6780;
        /**
         * TextAppearance_MaterialComponents_ holds 15 values, 6781 to 6795, including six Headline
         * names at 6786 to 6791.
         */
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
        /**
         * The three TextAppearance_Widget_AppCompat_ names take 6796 to 6798. Their Base_ twins
         * sit at 6525 to 6527, 271 lower for each.
         */
        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item=6796;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle=6797;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title=6798;
        /**
         * Theme_AppCompat_ spans 21 values, 6799 through 6819. DialogWhenLarge is lifted three
         * times: DayNight at 6806 ahead of 6804 and 6805, the plain form at 6811 ahead of 6809 and
         * 6810, and Light at 6817 ahead of 6815 and 6816.
         */
        public static final int Theme_AppCompat=6799;
        public static final int Theme_AppCompat_CompactMenu=6800;
        public static final int Theme_AppCompat_DayNight=6801;
        public static final int Theme_AppCompat_DayNight_DarkActionBar=6802;
        public static final int Theme_AppCompat_DayNight_Dialog=6803;
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge=6806;
        public static final int Theme_AppCompat_DayNight_Dialog_Alert=6804;
        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth=6805;
        public static final int Theme_AppCompat_DayNight_NoActionBar=6807;
        public static final int Theme_AppCompat_Dialog=6808;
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
        /**
         * Theme_Design_ takes six values, 6820 to 6825.
         */
        public static final int Theme_Design=6820;
        public static final int Theme_Design_BottomSheetDialog=6821;
        public static final int Theme_Design_Light=6822;
        public static final int Theme_Design_Light_BottomSheetDialog=6823;
        public static final int Theme_Design_Light_NoActionBar=6824;
        public static final int Theme_Design_NoActionBar=6825;
        /**
         * Theme_MaterialComponents_ holds 21 values, 6826 through 6846. DialogWhenLarge (6833) is
         * listed before Dialog_Alert and Dialog_MinWidth (6831, 6832), and Light_DialogWhenLarge
         * (6842) is listed before 6840 and 6841.
         */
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
         * ThemeOverlay_ spans 19 values, 6847 to 6865. The AppCompat names take 6847 to 6853 and
         * the MaterialComponents names 6854 to 6865.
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
         * Theme_dialog, with a lowercase d, is 6866. It is a separate constant from
         * Theme_AppCompat_Dialog (6808) and sorts after the capitalised names. ToolBarTitle
         * follows at 6867.
         */
        public static final int Theme_dialog=6866;
        public static final int ToolBarTitle=6867;
        /**
         * Widget_AppCompat_ holds 72 values, 6868 through 6939 (6939 − 6868 + 1 = 72), the largest
         * run in this class.
         */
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
         * As in the Base_ set, Widget_AppCompat_ButtonBar (6885) and ButtonBar_AlertDialog (6886)
         * appear before the Button_ variants. Those variants hold the lower values 6880 to 6884.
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
        /**
         * The Widget_AppCompat_Light_ names fill 6894 through 6915, 22 values, including several
         * _Inverse variants that each take the next number after their base name.
         */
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
        /**
         * Widget_Compat_ has two values, 6940 and 6941, between the AppCompat and Design widget
         * runs.
         */
        public static final int Widget_Compat_NotificationActionContainer=6940;
        public static final int Widget_Compat_NotificationActionText=6941;
        /**
         * Widget_Design_ takes ten values, 6942 to 6951.
         */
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
        /**
         * Widget_MaterialComponents_ holds 36 values, 6952 through 6987. The Button variants take
         * 6957 to 6966 and the TextInput variants take 6979 to 6986.
         */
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
        /**
         * Widget_SeekBar_Normal, Widget_Support_CoordinatorLayout and WindowStyle take 6988 to
         * 6990.
         */
        public static final int Widget_SeekBar_Normal=6988;
        public static final int Widget_Support_CoordinatorLayout=6989;
        public static final int WindowStyle=6990;
        /**
         * The fs_ names close the class with 17 values, 6991 through 7007. The largest number,
         * fs_gs_reward_fixed_btn_style at 7007, is 46 below the first styleable value of 7053.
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
         * fs_gs_bottom_btn_style is listed before fs_gs_both_match_parent and
         * fs_gs_both_wrap_content but holds 7001, above their 6999 and 7000. The next line,
         * fs_gs_dialog, takes 7002.
         */
        public static final int fs_gs_bottom_btn_style=7001;
        public static final int fs_gs_both_match_parent=6999;
        public static final int fs_gs_both_wrap_content=7000;
        public static final int fs_gs_dialog=7002;
        public static final int fs_gs_height_match_parent=7003;
        public static final int fs_gs_receive_float_bottom_img = 7004;
        public static final int fs_gs_receive_float_right_img=7005;
        public static final int fs_gs_reward_fixed_btn_land_style=7006;
        public static final int fs_gs_reward_fixed_btn_style=7007;
    }

    /**
     * The string class holds 703 values, 5760 through 6462, rising by one per field all the way.
     * That holds across the blank lines in the first part and across the two places where a line
     * comment sits above a field. Because the fields are compile-time constants, a class compiled
     * while video was 6431 keeps 6431 even after the number here changes, until that class is
     * recompiled.
     */
    public static final class string {
        /**
         * The fs_gs_ names take 5760 through 5825, 66 values, and many have a gs_ twin further
         * down. The gap between twins is not fixed. fs_gs_idc_title is 5760 and gs_idc_title is
         * 5993, a gap of 233. fs_gs_leave_webcast_err_timeup is 5777 and
         * gs_leave_webcast_err_timeup is 6008, a gap of 231.
         */
        public static final int fs_gs_idc_title = 5760;

        public static final int fs_gs_join_panelist = 5761;

        public static final int fs_gs_join_reconnecting = 5762;

        public static final int fs_gs_join_webcast_err_codec = 5763;

        public static final int fs_gs_join_webcast_err_host = 5764;

        public static final int fs_gs_join_webcast_err_ip = 5765;

        public static final int fs_gs_join_webcast_err_license = 5766;

        public static final int fs_gs_join_webcast_err_locked = 5767;

        public static final int fs_gs_join_webcast_err_param = 5768;

        public static final int fs_gs_join_webcast_err_third_auth = 5769;

        public static final int fs_gs_join_webcast_err_too_early = 5770;

        public static final int fs_gs_join_webcast_timeout = 5771;

        public static final int fs_gs_leave_err_close_tip = 5772;

        public static final int fs_gs_leave_err_eject_tip = 5773;

        public static final int fs_gs_leave_err_ip_deny = 5774;

        /**
         * fs_gs_leave_other_place_login (5775) and fs_gs_leave_unknow_reason (5776) have no gs_
         * twin in this class. These two extra values are what shrink the twin gap from 233 to 231
         * for every fs_gs_ name after them.
         */
        public static final int fs_gs_leave_other_place_login = 5775;

        public static final int fs_gs_leave_unknow_reason = 5776;

        public static final int fs_gs_leave_webcast_err_timeup = 5777;

        public static final int fs_gs_live_pause = 5778;

        public static final int fs_gs_live_pause_tip = 5779;

        public static final int fs_gs_live_resume = 5780;

        public static final int fs_gs_lod_is_on = 5781;

        public static final int fs_gs_mic_hang_up = 5782;

        public static final int fs_gs_mic_open = 5783;

        public static final int fs_gs_net_2g = 5784;

        public static final int fs_gs_net_3g = 5785;

        public static final int fs_gs_net_4g = 5786;

        public static final int fs_gs_net_connecting = 5787;

        public static final int fs_gs_net_disconnect = 5788;

        public static final int fs_gs_net_have_disconnect = 5789;

        public static final int fs_gs_net_have_disconnect_tip = 5790;

        public static final int fs_gs_net_no_network = 5791;

        public static final int fs_gs_net_x_g_host = 5792;

        public static final int fs_gs_no_content = 5793;

        public static final int fs_gs_no_video = 5794;

        public static final int fs_gs_open_video = 5795;

        public static final int fs_gs_package_no_camera_perssmion = 5796;

        public static final int fs_gs_reminder_open_camera_normal = 5797;

        public static final int fs_gs_reminder_open_mic = 5798;

        public static final int fs_gs_reminder_open_mic_normal = 5799;

        public static final int fs_gs_remove_somebody = 5800;

        public static final int fs_gs_reward_text = 5801;

        public static final int fs_gs_role_normal_user = 5802;

        public static final int fs_gs_role_panelist_training = 5803;

        public static final int fs_gs_role_panelist_webcast = 5804;

        public static final int fs_gs_sponsor_Saying = 5805;

        public static final int fs_gs_sponsor_alipay = 5806;

        public static final int fs_gs_sponsor_custom_sum = 5807;

        public static final int fs_gs_sponsor_encouragement = 5808;

        public static final int fs_gs_start_live = 5809;

        public static final int fs_gs_sure = 5810;

        public static final int fs_gs_sure_1 = 5811;

        public static final int fs_gs_tip_board = 5812;

        public static final int fs_gs_tip_server_fail = 5813;

        public static final int fs_gs_tip_tiped = 5814;

        public static final int fs_gs_tip_total = 5815;

        public static final int fs_gs_tip_total_empty = 5816;

        public static final int fs_gs_user_disable_chat = 5817;

        public static final int fs_gs_user_eject = 5818;

        public static final int fs_gs_user_enable_chat = 5819;

        /**
         * The six xlistview names close the fs_gs_ run at 5820 through 5825. Their gs_ twins sit
         * at 6051 through 6056, still 231 higher.
         */
        public static final int fs_gs_xlistview_footer_hint_normal = 5820;

        public static final int fs_gs_xlistview_footer_hint_ready = 5821;

        public static final int fs_gs_xlistview_header_hint_loading = 5822;

        public static final int fs_gs_xlistview_header_hint_normal = 5823;

        public static final int fs_gs_xlistview_header_hint_ready = 5824;

        public static final int fs_gs_xlistview_header_last_time = 5825;

        /**
         * The fs_introdution names take eleven values, 5826 to 5836, split by suffixes such as
         * _class, _courseware and _vod. The plain introdution names later in the class have only
         * four values, 6084 to 6087.
         */
        public static final int fs_introdution = 5826;

        public static final int fs_introdution_intro = 5827;

        public static final int fs_introdution_intro_class = 5828;

        public static final int fs_introdution_intro_courseware = 5829;

        public static final int fs_introdution_intro_vod = 5830;

        public static final int fs_introdution_plan_title = 5831;

        public static final int fs_introdution_plan_title_class = 5832;

        public static final int fs_introdution_plan_title_courseware = 5833;

        public static final int fs_introdution_plan_title_vod = 5834;

        public static final int fs_introdution_speaker_title_training = 5835;

        public static final int fs_introdution_speaker_title_webcast = 5836;

        /**
         * The rest of the fs_ names run from 5837 to 5906 in name order. They continue the count
         * without a break after the fs_introdution block.
         */
        public static final int fs_live_err_third_certification_authourity = 5837;

        public static final int fs_loading = 5838;

        public static final int fs_lottery_going = 5839;

        public static final int fs_lottery_name_list = 5840;

        public static final int fs_lottery_pause = 5841;

        public static final int fs_lottery_pause_tip = 5842;

        /**
         * fs_multi_choice (5843) and multi_choice (6149) are distinct constants, 306 apart. The
         * same holds for fs_single_choice (5866) against single_choice (6329), and fs_text_choice
         * (5868) against text_choice (6345).
         */
        public static final int fs_multi_choice = 5843;

        public static final int fs_mute_volume = 5844;

        public static final int fs_new_msg_tip = 5845;

        public static final int fs_package_no_camera_perssmion = 5846;

        /**
         * fs_qa_ covers 5847 to 5858. The plain qa_ names hold two extra values (qa_btn_close,
         * qa_btn_expend), so the gap between twins moves: fs_qa 5847 to qa 6235 is 388, while
         * fs_qa_enable 5848 to qa_enable 6238 is 390.
         */
        public static final int fs_qa = 5847;

        public static final int fs_qa_enable = 5848;

        public static final int fs_qa_no = 5849;

        public static final int fs_qa_only_me = 5850;

        public static final int fs_qa_reply = 5851;

        public static final int fs_qa_reply_tip = 5852;

        public static final int fs_qa_replying = 5853;

        public static final int fs_qa_unenable = 5854;

        public static final int fs_qa_voice_replied = 5855;

        public static final int fs_qa_voice_reply = 5856;

        public static final int fs_qa_voice_replying = 5857;

        public static final int fs_qa_wen = 5858;

        public static final int fs_quality_hd = 5859;

        public static final int fs_quality_sd = 5860;

        /**
         * The four fs_rollcall_ names (5861–5864) and rollcall_ names (6283–6286) line up one to
         * one. Each pair is 422 apart, because neither group has a name the other lacks.
         */
        public static final int fs_rollcall_finish = 5861;

        public static final int fs_rollcall_finish_tip = 5862;

        public static final int fs_rollcall_going = 5863;

        public static final int fs_rollcall_roll = 5864;

        public static final int fs_share = 5865;

        public static final int fs_single_choice = 5866;

        public static final int fs_switch_net = 5867;

        public static final int fs_text_choice = 5868;

        public static final int fs_user_offline = 5869;

        public static final int fs_video = 5870;

        public static final int fs_video_audio_have_tip = 5871;

        public static final int fs_video_have_tip = 5872;

        public static final int fs_vod_chapter = 5873;

        public static final int fs_vod_err_data_timeout = 5874;

        public static final int fs_vod_err_domain = 5875;

        public static final int fs_vod_err_lisence = 5876;

        public static final int fs_vod_err_param = 5877;

        public static final int fs_vod_err_service = 5878;

        public static final int fs_vod_err_site_unused = 5879;

        public static final int fs_vod_err_time_out = 5880;

        public static final int fs_vod_err_un_invoke_getobject = 5881;

        public static final int fs_vod_err_un_net = 5882;

        public static final int fs_vod_err_unsupport_mobile = 5883;

        public static final int fs_vod_err_vod_acc_pwd_err = 5884;

        public static final int fs_vod_err_vod_init_fail = 5885;

        public static final int fs_vod_err_vod_init_failure = 5886;

        public static final int fs_vod_err_vod_num_unexist = 5887;

        public static final int fs_vod_err_vod_pwd_err = 5888;

        public static final int fs_vod_pause_failure = 5889;

        public static final int fs_vod_play_exit = 5890;

        public static final int fs_vod_play_failure = 5891;

        public static final int fs_vod_play_init_failure = 5892;

        public static final int fs_vod_resume_failure = 5893;

        public static final int fs_vod_stop_failure = 5894;

        /**
         * fs_vote_ holds 5895 through 5906, including fs_vote_correct_text (5897), which has no
         * vote_ twin. vote_comment_failure and vote_commit are 551 above their fs_ forms. From
         * vote_count_failure on, the gap is 550: 5898 versus 6448.
         */
        public static final int fs_vote_comment_failure = 5895;

        public static final int fs_vote_commit = 5896;

        public static final int fs_vote_correct_text = 5897;

        public static final int fs_vote_count_failure = 5898;

        public static final int fs_vote_count_good = 5899;

        public static final int fs_vote_count_success = 5900;

        public static final int fs_vote_force_tip = 5901;

        public static final int fs_vote_please_dawan = 5902;

        public static final int fs_vote_please_dawan_all = 5903;

        public static final int fs_vote_question_multi = 5904;

        public static final int fs_vote_question_single = 5905;

        public static final int fs_vote_text_join_count = 5906;

        /**
         * After the fs_ block the names switch to plain prefixes at full_path, 5907. From here to
         * the end the count keeps rising by one per field.
         */
        public static final int full_path = 5907;

        /**
         * gensee_ holds nine values, 5908 through 5916.
         */
        public static final int gensee_crowded_tip = 5908;

        public static final int gensee_exit = 5909;

        public static final int gensee_invited_agree = 5910;

        public static final int gensee_invited_disagree = 5911;

        public static final int gensee_no_data = 5912;

        public static final int gensee_sure = 5913;

        public static final int gensee_tip = 5914;

        public static final int gensee_tip_cancel = 5915;

        public static final int gensee_tip_confirm = 5916;

        /**
         * The gensture_ names take seven values, 5917 to 5923, spelled as they stand.
         */
        public static final int gensture_bright_change = 5917;

        public static final int gensture_progress_increace = 5918;

        public static final int gensture_progress_quit = 5919;

        public static final int gensture_progress_reduce = 5920;

        public static final int gensture_speed_increase = 5921;

        public static final int gensture_speed_reduce = 5922;

        public static final int gensture_volume_change = 5923;

        public static final int get_chat_error = 5924;

        public static final int get_out = 5925;

        public static final int getting_cover = 5926;

        public static final int global_open_ban_tip_notification = 5927;

        public static final int global_tip_notification = 5928;

        public static final int green_rgb = 5929;

        /**
         * gs_ is the longest prefixed run of strings, from gs_accept_mic_open at 5930 to
         * gs_xlistview_header_last_time at 6056, 127 values. The names before gs_idc_title (5993)
         * have no fs_gs_ twin in this class.
         */
        public static final int gs_accept_mic_open = 5930;

        public static final int gs_accept_mic_refuse = 5931;

        public static final int gs_as_is_on = 5932;

        public static final int gs_as_is_on_msg = 5933;

        public static final int gs_as_other_begin = 5934;

        public static final int gs_as_video_active = 5935;

        public static final int gs_audio_closed = 5936;

        public static final int gs_audio_opened = 5937;

        public static final int gs_cancel = 5938;

        public static final int gs_cast_status_end = 5939;

        public static final int gs_cast_status_ing = 5940;

        public static final int gs_cast_status_notstart = 5941;

        public static final int gs_cast_status_pause = 5942;

        public static final int gs_chat_activity_start = 5943;

        public static final int gs_chat_forbid = 5944;

        public static final int gs_chat_host_join = 5945;

        public static final int gs_chat_host_leave = 5946;

        public static final int gs_chat_is_alowed_to_chat = 5947;

        public static final int gs_chat_is_disable_to_chat = 5948;

        public static final int gs_chat_is_kicked_out = 5949;

        public static final int gs_chat_me = 5950;

        public static final int gs_chat_mode_only_private = 5951;

        public static final int gs_chat_mode_only_pub = 5952;

        public static final int gs_chat_only_me = 5953;

        public static final int gs_chat_publicchat_close = 5954;

        public static final int gs_chat_publicchat_open = 5955;

        public static final int gs_chat_quickly = 5956;

        public static final int gs_chat_say = 5957;

        public static final int gs_chat_send = 5958;

        public static final int gs_chat_sys = 5959;

        public static final int gs_chat_to = 5960;

        public static final int gs_chat_unenable = 5961;

        public static final int gs_close_video = 5962;

        public static final int gs_continues = 5963;

        public static final int gs_diagnosis_end = 5964;

        public static final int gs_diagnosis_fail = 5965;

        public static final int gs_diagnosis_ing = 5966;

        public static final int gs_disable_somebody_chat = 5967;

        public static final int gs_domain_error = 5968;

        public static final int gs_end = 5969;

        public static final int gs_end_webcast = 5970;

        public static final int gs_error_authourization_not_enough = 5971;

        public static final int gs_error_data_timeout = 5972;

        public static final int gs_error_fail_webcast = 5973;

        public static final int gs_error_invalid_address = 5974;

        public static final int gs_error_isonly_web = 5975;

        public static final int gs_error_login = 5976;

        public static final int gs_error_number_unexist = 5977;

        public static final int gs_error_owner_error = 5978;

        public static final int gs_error_param = 5979;

        public static final int gs_error_role = 5980;

        public static final int gs_error_room_overdue = 5981;

        public static final int gs_error_room_unenable = 5982;

        public static final int gs_error_service = 5983;

        public static final int gs_error_token = 5984;

        public static final int gs_error_unsupport_mobile = 5985;

        public static final int gs_error_untimely = 5986;

        public static final int gs_error_webcast_unstart = 5987;

        public static final int gs_exit = 5988;

        public static final int gs_exit_tip = 5989;

        public static final int gs_exit_webcast = 5990;

        public static final int gs_i_known = 5991;

        /**
         * gs_idc_no_data, at 5992, is listed just before gs_idc_title and has no fs_gs_ twin. It
         * does not alter the 233 gap because it comes before the first twinned name.
         */
        public static final int gs_idc_no_data = 5992;

        public static final int gs_idc_title = 5993;

        public static final int gs_join_panelist = 5994;

        public static final int gs_join_reconnecting = 5995;

        public static final int gs_join_webcast_err_codec = 5996;

        public static final int gs_join_webcast_err_host = 5997;

        public static final int gs_join_webcast_err_ip = 5998;

        public static final int gs_join_webcast_err_license = 5999;

        public static final int gs_join_webcast_err_locked = 6000;

        public static final int gs_join_webcast_err_param = 6001;

        public static final int gs_join_webcast_err_third_auth = 6002;

        public static final int gs_join_webcast_err_too_early = 6003;

        public static final int gs_join_webcast_timeout = 6004;

        public static final int gs_leave_err_close_tip = 6005;

        public static final int gs_leave_err_eject_tip = 6006;

        public static final int gs_leave_err_ip_deny = 6007;

        public static final int gs_leave_webcast_err_timeup = 6008;

        public static final int gs_live_pause = 6009;

        public static final int gs_live_pause_tip = 6010;

        public static final int gs_live_resume = 6011;

        public static final int gs_lod_is_on = 6012;

        public static final int gs_mic_hang_up = 6013;

        public static final int gs_mic_open = 6014;

        public static final int gs_net_2g = 6015;

        public static final int gs_net_3g = 6016;

        public static final int gs_net_4g = 6017;

        public static final int gs_net_connecting = 6018;

        public static final int gs_net_disconnect = 6019;

        public static final int gs_net_have_disconnect = 6020;

        public static final int gs_net_have_disconnect_tip = 6021;

        public static final int gs_net_no_network = 6022;

        public static final int gs_net_x_g_host = 6023;

        public static final int gs_no_content = 6024;

        public static final int gs_no_video = 6025;

        public static final int gs_open_video = 6026;

        public static final int gs_package_no_camera_perssmion = 6027;

        public static final int gs_reminder_open_camera_normal = 6028;

        public static final int gs_reminder_open_mic = 6029;

        public static final int gs_reminder_open_mic_normal = 6030;

        public static final int gs_remove_somebody = 6031;

        public static final int gs_reward_text = 6032;

        public static final int gs_role_normal_user = 6033;

        public static final int gs_role_panelist_training = 6034;

        public static final int gs_role_panelist_webcast = 6035;

        public static final int gs_sponsor_Saying = 6036;

        public static final int gs_sponsor_alipay = 6037;

        public static final int gs_sponsor_custom_sum = 6038;

        public static final int gs_sponsor_encouragement = 6039;

        public static final int gs_start_live = 6040;

        public static final int gs_sure = 6041;

        public static final int gs_sure_1 = 6042;

        public static final int gs_tip_board = 6043;

        public static final int gs_tip_server_fail = 6044;

        public static final int gs_tip_tiped = 6045;

        public static final int gs_tip_total = 6046;

        public static final int gs_tip_total_empty = 6047;

        public static final int gs_user_disable_chat = 6048;

        public static final int gs_user_eject = 6049;

        public static final int gs_user_enable_chat = 6050;

        public static final int gs_xlistview_footer_hint_normal = 6051;

        public static final int gs_xlistview_footer_hint_ready = 6052;

        public static final int gs_xlistview_header_hint_loading = 6053;

        public static final int gs_xlistview_header_hint_normal = 6054;

        public static final int gs_xlistview_header_hint_ready = 6055;

        public static final int gs_xlistview_header_last_time = 6056;

        /**
         * hand_up_suc (6057) and handup_suc (6060) are separate constants three apart, with
         * handup_cancel_suc and handup_not_open between them.
         */
        public static final int hand_up_suc = 6057;

        public static final int handup_cancel_suc = 6058;

        public static final int handup_not_open = 6059;

        public static final int handup_suc = 6060;

        public static final int hello_world = 6061;

        public static final int hide_bottom_view_on_scroll_behavior = 6062;

        public static final int hot_suc = 6063;

        public static final int htmlBodyTableOpen = 6064;

        /**
         * The image_ names fill 6065 through 6079, fifteen values, followed directly by
         * img_not_exist at 6080.
         */
        public static final int image_all_photo = 6065;

        public static final int image_cancel = 6066;

        public static final int image_clip = 6067;

        public static final int image_done = 6068;

        public static final int image_doodle = 6069;

        public static final int image_enable_storage_permission = 6070;

        public static final int image_enable_storage_tips = 6071;

        public static final int image_mosaic = 6072;

        public static final int image_mosaic_tip = 6073;

        public static final int image_original = 6074;

        public static final int image_preview = 6075;

        public static final int image_reset = 6076;

        public static final int image_rotate = 6077;

        public static final int image_text = 6078;

        public static final int image_undo = 6079;

        public static final int img_not_exist = 6080;

        public static final int init_code = 6081;

        public static final int input_btn = 6082;

        public static final int input_hint = 6083;

        public static final int introdution = 6084;

        public static final int introdution_intro = 6085;

        public static final int introdution_plan_title = 6086;

        public static final int introdution_speaker_title = 6087;

        public static final int invisible = 6088;

        public static final int join = 6089;

        public static final int join_error_login = 6090;

        public static final int join_failed = 6091;

        public static final int join_suc = 6092;

        public static final int jpush_end_time_error = 6093;

        public static final int jpush_start_tim_error = 6094;

        public static final int jump_ad = 6095;

        public static final int justlookmyname = 6096;

        public static final int lang = 6097;

        public static final int languageMeta = 6098;

        public static final int launcher_name = 6099;

        public static final int limit_img_tip = 6100;

        public static final int limit_video_tip = 6101;

        public static final int live_ban_single = 6102;

        public static final int live_desc_tipe = 6103;

        public static final int live_id_assesster = 6104;

        public static final int live_id_hoster = 6105;

        public static final int live_id_teacher = 6106;

        public static final int live_leacture_name = 6107;

        public static final int live_notban_all = 6108;

        public static final int live_notban_single = 6109;

        public static final int live_online_num = 6110;

        public static final int live_pager_chat = 6111;

        public static final int live_pager_desc = 6112;

        public static final int live_pager_document = 6113;

        public static final int live_pager_ques = 6114;

        public static final int live_publish_name = 6115;

        public static final int live_publish_time = 6116;

        public static final int live_question_single = 6117;

        public static final int live_render_tip = 6118;

        public static final int live_send_msg_hint = 6119;

        public static final int live_total_time = 6120;

        public static final int live_voice_tip = 6121;

        /**
         * The liveness_ names occupy ten values, 6122 to 6131.
         */
        public static final int liveness_eye = 6122;

        public static final int liveness_eye_left = 6123;

        public static final int liveness_eye_right = 6124;

        public static final int liveness_good = 6125;

        public static final int liveness_head_down = 6126;

        public static final int liveness_head_left = 6127;

        public static final int liveness_head_left_right = 6128;

        public static final int liveness_head_right = 6129;

        public static final int liveness_head_up = 6130;

        public static final int liveness_mouth = 6131;

        public static final int living = 6132;

        public static final int loadinfo = 6133;

        public static final int loading = 6134;

        public static final int local_html_title = 6135;

        public static final int lottery_going = 6136;

        public static final int lottery_name_list = 6137;

        public static final int lottery_pause = 6138;

        public static final int lottery_pause_tip = 6139;

        public static final int media_capture = 6140;

        public static final int media_exit = 6141;

        public static final int media_no = 6142;

        public static final int media_yes = 6143;

        public static final int message_max_num = 6144;

        public static final int message_not_empty = 6145;

        public static final int mic_action_tip = 6146;

        public static final int mp3_ffmpeg_trans = 6147;

        /**
         * mtrl_chip_close_icon_content_description is 6148, sitting between mp3_ffmpeg_trans
         * (6147) and multi_choice (6149).
         */
        public static final int mtrl_chip_close_icon_content_description = 6148;

        public static final int multi_choice = 6149;

        public static final int mute_volume = 6150;

        public static final int nameEpub = 6151;

        public static final int net_is_weak = 6152;

        public static final int new_msg_tip = 6153;

        public static final int no_access_to_this_resource = 6154;

        public static final int no_audio = 6155;

        public static final int no_file = 6156;

        public static final int no_more_chat_data = 6157;

        public static final int no_mutil_change = 6158;

        public static final int no_mutil_change_id = 6159;

        public static final int no_mutil_publish = 6160;

        public static final int no_net = 6161;

        public static final int no_option = 6162;

        public static final int no_playing = 6163;

        public static final int no_question_switch = 6164;

        public static final int no_resource = 6165;

        public static final int no_rtc = 6166;

        public static final int no_score_data = 6167;

        public static final int no_this_resource = 6168;

        public static final int no_url = 6169;

        public static final int not_local_path = 6170;

        public static final int not_oright_local_path = 6171;

        public static final int not_support_function = 6172;

        public static final int notcomplete_next = 6173;

        public static final int notcomplete_replay = 6174;

        public static final int notcomplete_tip = 6175;

        public static final int num_postfix = 6176;

        public static final int only_audio = 6177;

        public static final int only_one_video = 6178;

        public static final int only_video = 6179;

        public static final int open_audio_host = 6180;

        public static final int open_audio_self = 6181;

        /**
         * open_ban_tip_notification (6182) is separate from global_open_ban_tip_notification
         * (5927) and from tip_notification (6352), although the three names overlap.
         */
        public static final int open_ban_tip_notification = 6182;

        public static final int open_camera_failed = 6183;

        public static final int open_camera_host = 6184;

        public static final int open_camera_self = 6185;

        public static final int original_painting = 6186;

        public static final int other_code = 6187;

        public static final int over_num = 6188;

        public static final int package_no_camera_perssmion = 6189;

        public static final int parallelTextBool = 6190;

        public static final int password_toggle_content_description = 6191;

        public static final int pathBook = 6192;

        public static final int path_password_eye = 6193;

        public static final int path_password_eye_mask_strike_through = 6194;

        public static final int path_password_eye_mask_visible = 6195;

        public static final int path_password_strike_through = 6196;

        public static final int pause = 6197;

        public static final int pay_hint_fee = 6198;

        public static final int pay_hint_note = 6199;

        public static final int pay_hint_type = 6200;

        public static final int pc_camera_close_tip = 6201;

        public static final int pc_stop_tip = 6202;

        public static final int pdfvp_ready_to_download = 6203;

        public static final int people_enough = 6204;

        public static final int permission_failed = 6205;

        public static final int permission_failed_content = 6206;

        public static final int permission_text_crash_handler = 6207;

        public static final int permission_text_image_selector = 6208;

        public static final int permission_text_img_gallery = 6209;

        public static final int permission_text_recorder = 6210;

        public static final int permission_text_rtc = 6211;

        public static final int permission_text_social_sharing = 6212;

        public static final int permission_text_ui_consumer = 6213;

        public static final int permission_text_wechat = 6214;

        /**
         * The three permission_title_ names take 6215 to 6217, after the eight permission_text_
         * names at 6207 to 6214.
         */
        public static final int permission_title_1 = 6215;

        public static final int permission_title_2 = 6216;

        public static final int permission_title_3 = 6217;

        public static final int pic_and_video = 6218;

        public static final int picture = 6219;

        public static final int picture_and_video = 6220;

        public static final int play = 6221;

        public static final int playing = 6222;

        public static final int playing_status = 6223;

        public static final int please_check_net = 6224;

        public static final int please_check_net_device = 6225;

        public static final int please_install_client = 6226;

        public static final int please_install_qq_client = 6227;

        public static final int please_install_weibo_client = 6228;

        public static final int please_install_weixin_client = 6229;

        /**
         * From this field on, the lines no longer have blank lines between them, but the values
         * still rise by one: pop_verdown_retry 6230, pop_verdown_tv 6231, preview 6232.
         */
        public static final int pop_verdown_retry = 6230;
        public static final int pop_verdown_tv = 6231;
        public static final int preview = 6232;
        public static final int preview_num = 6233;
        public static final int publishersMeta = 6234;
        public static final int qa = 6235;
        public static final int qa_btn_close = 6236;
        public static final int qa_btn_expend = 6237;
        public static final int qa_enable = 6238;
        public static final int qa_no = 6239;
        public static final int qa_only_me = 6240;
        public static final int qa_reply = 6241;
        public static final int qa_reply_tip = 6242;
        public static final int qa_replying = 6243;
        public static final int qa_unenable = 6244;
        public static final int qa_voice_replied = 6245;
        public static final int qa_voice_reply = 6246;
        public static final int qa_voice_replying = 6247;
        public static final int qa_wen = 6248;
        /**
         * The qn_ names (6249–6253) and qnrtc_ names (6254–6271) are separate prefixes, 23 values
         * in all, numbered as one continuous stretch.
         */
        public static final int qn_live_leave_tip = 6249;
        public static final int qn_live_tip = 6250;
        public static final int qn_publish_suc = 6251;
        public static final int qn_share_securt_tip = 6252;
        public static final int qn_user_offline = 6253;
        public static final int qnrtc_ban_tip = 6254;
        public static final int qnrtc_banned_tip = 6255;
        public static final int qnrtc_chat_hint = 6256;
        public static final int qnrtc_copy_text = 6257;
        public static final int qnrtc_exit = 6258;
        public static final int qnrtc_finish_tv = 6259;
        public static final int qnrtc_friends = 6260;
        public static final int qnrtc_mine = 6261;
        public static final int qnrtc_mutil_lecture_logon = 6262;
        public static final int qnrtc_mutil_logon = 6263;
        public static final int qnrtc_not_mutil_terminal = 6264;
        public static final int qnrtc_qq = 6265;
        public static final int qnrtc_share_nor_title = 6266;
        public static final int qnrtc_share_sys_title = 6267;
        public static final int qnrtc_share_text = 6268;
        public static final int qnrtc_size_failed = 6269;
        public static final int qnrtc_wechat = 6270;
        public static final int qnrtc_weibo = 6271;
        public static final int qr_code_input = 6272;
        public static final int qr_code_scanner = 6273;
        public static final int qr_code_scanning = 6274;
        public static final int quality_hd = 6275;
        public static final int quality_sd = 6276;
        public static final int ratio_init = 6277;
        public static final int recorder_prepare_failed = 6278;
        public static final int red_rgb = 6279;
        public static final int reminder = 6280;
        public static final int rew = 6281;
        public static final int rightsMeta = 6282;
        /**
         * rollcall_ takes 6283 through 6286, each 422 above its fs_rollcall_ twin.
         */
        public static final int rollcall_finish = 6283;
        public static final int rollcall_finish_tip = 6284;
        public static final int rollcall_going = 6285;
        public static final int rollcall_roll = 6286;
        public static final int rtc_finish = 6287;
        public static final int save_ing = 6288;
        public static final int save_photo_empty = 6289;
        public static final int save_photo_suc = 6290;
        public static final int scan_failed = 6291;
        public static final int scan_text = 6292;
        public static final int scan_text_zoom = 6293;
        public static final int score_please_choose_score = 6294;
        public static final int score_scan_score_title = 6295;
        public static final int score_score = 6296;
        public static final int score_score_exit = 6297;
        public static final int score_score_failed = 6298;
        public static final int score_score_suc = 6299;
        public static final int score_score_sure = 6300;
        public static final int score_score_title = 6301;
        public static final int sd_action_tip = 6302;
        public static final int search_menu_title = 6303;
        public static final int second = 6304;
        /**
         * The share_ names run 6305 through 6320, sixteen values. Several end in _failed or _suc,
         * and each of these takes the number right after its partner.
         */
        public static final int share_collect = 6305;
        public static final int share_exit = 6306;
        public static final int share_friend_failed = 6307;
        public static final int share_friend_suc = 6308;
        public static final int share_qq = 6309;
        public static final int share_score = 6310;
        public static final int share_title = 6311;
        public static final int share_wechat = 6312;
        public static final int share_wechat_failed = 6313;
        public static final int share_wechat_suc = 6314;
        public static final int share_wechat_zone = 6315;
        public static final int share_weibo = 6316;
        public static final int share_weibo_failed = 6317;
        public static final int share_weibo_suc = 6318;
        public static final int share_zone_failed = 6319;
        public static final int share_zone_suc = 6320;
        public static final int short_video = 6321;
        public static final int short_video_play_failed = 6322;
        public static final int shut_down = 6323;
        public static final int sign_up_code = 6324;
        public static final int sign_up_code_title = 6325;
        public static final int signin_btn = 6326;
        public static final int signin_time_data = 6327;
        public static final int signin_tv = 6328;
        public static final int single_choice = 6329;
        public static final int start_broadcast = 6330;
        public static final int start_preview_failed = 6331;
        public static final int status_bar_notification_info_overflow = 6332;
        public static final int suject_detail = 6333;
        public static final int sure = 6334;
        public static final int sure_change_id = 6335;
        public static final int sure_save_to_local = 6336;
        public static final int sure_trans_id = 6337;
        public static final int switch_net = 6338;
        public static final int sync = 6339;
        public static final int tablebodyhtmlClose = 6340;
        public static final int take_picture = 6341;
        public static final int teacher_join = 6342;
        public static final int test = 6343;
        public static final int textOrHTML = 6344;
        public static final int text_choice = 6345;
        public static final int the_man_no_access = 6346;
        /**
         * third_error is 6347. The next field, time, sits below a line comment and takes 6348, so
         * the comment line does not break the sequence.
         */
        public static final int third_error = 6347;
        //时间
        public static final int time = 6348;
        /**
         * time_lock is 6349, continuing from time at 6348. time_over and time_useless follow at
         * 6350 and 6351.
         */
        public static final int time_lock = 6349;
        public static final int time_over = 6350;
        public static final int time_useless = 6351;
        public static final int tip_notification = 6352;
        public static final int tip_pop_exit = 6353;
        public static final int tip_pop_sure = 6354;
        public static final int tip_pop_title = 6355;
        public static final int tips_not_wifi = 6356;
        public static final int tips_not_wifi_cancel = 6357;
        public static final int tips_not_wifi_confirm = 6358;
        public static final int title_activity_audio_view = 6359;
        public static final int title_activity_book_view = 6360;
        public static final int title_activity_broadcast = 6361;
        public static final int title_activity_broadcast_land = 6362;
        public static final int title_activity_data_view = 6363;
        public static final int title_activity_main = 6364;
        public static final int title_activity_split_panel = 6365;
        public static final int title_activity_tocview = 6366;
        public static final int title_activity_watch = 6367;
        public static final int title_activity_watch_land = 6368;
        public static final int titlesMeta = 6369;
        public static final int tocReference = 6370;
        public static final int tome = 6371;
        public static final int too_many_pic = 6372;
        public static final int too_short = 6373;
        public static final int total_ban = 6374;
        public static final int total_ban_title = 6375;
        public static final int total_not_ban = 6376;
        public static final int trans_img_failed = 6377;
        public static final int typesMeta = 6378;
        //url
        public static final int url = 6379;
        /**
         * use is 6380, right after url at 6379, which sits under its own line comment.
         */
        public static final int use = 6380;
        public static final int user_offline = 6381;
        /**
         * The pelvador_ names are listed after user_offline, outside name order, yet their numbers
         * still rise from the last one: 6382 through 6430, 49 values. video then resumes the name
         * order at 6431.
         */
        public static final int pelvador_action_error = 6382;
        public static final int pelvador_agree = 6383;
        public static final int pelvador_button_back = 6384;
        public static final int pelvador_button_broadcast_start = 6385;
        public static final int pelvador_button_orientation = 6386;
        public static final int pelvador_button_watch = 6387;
        public static final int pelvador_close_tv = 6388;
        public static final int pelvador_collect_failed = 6389;
        public static final int pelvador_collect_suc = 6390;
        public static final int pelvador_danmu_tv = 6391;
        public static final int pelvador_disagree = 6392;
        public static final int pelvador_error_sure = 6393;
        public static final int pelvador_expend_tv = 6394;
        public static final int pelvador_finish_tip = 6395;
        public static final int pelvador_forbit_member = 6396;
        public static final int pelvador_hint = 6397;
        public static final int pelvador_invited_agree = 6398;
        public static final int pelvador_invited_disagree = 6399;
        public static final int pelvador_join_error_renshu = 6400;
        public static final int pelvador_join_error_tichu = 6401;
        public static final int pelvador_linamai = 6402;
        public static final int pelvador_live_finished = 6403;
        public static final int pelvador_login_first = 6404;
        public static final int pelvador_login_username = 6405;
        public static final int pelvador_login_userpass = 6406;
        public static final int pelvador_lottery_false = 6407;
        public static final int pelvador_lottery_title_show = 6408;
        public static final int pelvador_lottery_title_start = 6409;
        public static final int pelvador_lottery_title_submit = 6410;
        public static final int pelvador_lottery_true = 6411;
        public static final int pelvador_mic_invited = 6412;
        public static final int pelvador_mic_invited_title = 6413;
        public static final int pelvador_no_member = 6414;
        public static final int pelvador_not_score = 6415;
        public static final int pelvador_only_pc = 6416;
        public static final int pelvador_push_back = 6417;
        public static final int pelvador_push_chat = 6418;
        public static final int pelvador_push_continue = 6419;
        public static final int pelvador_push_exit = 6420;
        public static final int pelvador_push_exit_tip = 6421;
        public static final int pelvador_push_jump = 6422;
        public static final int pelvador_push_start = 6423;
        public static final int pelvador_pushed_tip = 6424;
        public static final int pelvador_scored = 6425;
        public static final int pelvador_send_empty = 6426;
        public static final int pelvador_send_scu = 6427;
        public static final int pelvador_start_tip = 6428;
        public static final int pelvador_stop_tip = 6429;
        public static final int pelvador_uncollect_suc = 6430;
        /**
         * video_ and video hold 6431 through 6445, fifteen values. video_have_tip (6441) and
         * video_audio_have_tip (6432) are distinct from their fs_ forms at 5872 and 5871.
         */
        public static final int video = 6431;
        public static final int video_audio_have_tip = 6432;
        public static final int video_buffer_btn_tv = 6433;
        public static final int video_buffer_tip = 6434;
        public static final int video_course_time_btn_one = 6435;
        public static final int video_course_time_btn_two = 6436;
        public static final int video_course_time_tip_four = 6437;
        public static final int video_course_time_tip_one = 6438;
        public static final int video_course_time_tip_three = 6439;
        public static final int video_course_time_tip_two = 6440;
        public static final int video_have_tip = 6441;
        public static final int video_speed = 6442;
        public static final int video_speed_btn_tv = 6443;
        public static final int video_speed_tip = 6444;
        public static final int video_tip_title = 6445;
        /**
         * vote_ spans 6446 through 6456. Its gap to the fs_vote_ twins is 551 for the first two
         * names and 550 for the rest, because fs_vote_correct_text has no vote_ partner.
         */
        public static final int vote_comment_failure = 6446;
        public static final int vote_commit = 6447;
        public static final int vote_count_failure = 6448;
        public static final int vote_count_good = 6449;
        public static final int vote_count_success = 6450;
        public static final int vote_force_tip = 6451;
        public static final int vote_please_dawan = 6452;
        public static final int vote_please_dawan_all = 6453;
        public static final int vote_question_multi = 6454;
        public static final int vote_question_single = 6455;
        public static final int vote_text_join_count = 6456;
        public static final int white_rgb = 6457;
        public static final int wifi_btn_str = 6458;
        public static final int wifi_tip_str = 6459;
        public static final int zip = 6460;
        public static final int zoom_font_to_max = 6461;
        /**
         * zoom_font_to_min is 6462, the highest string value. The next number, 6463, belongs to
         * style's ActivityTranslucent.
         */
        public static final int zoom_font_to_min = 6462;
    }

    /**
     * The menu class has a single value, 5337. No field elsewhere in the outer class takes any
     * number from 5338 to 5759, so nothing sits between it and the first string value, 5760.
     */
    public static final class menu {
        public static final int image_menu_gallery = 5337;
    }

    /**
     * The dimen class holds the lowest numbers in the outer class, 179 values from 1293 through
     * 1471 (1471 − 1293 + 1 = 179), rising by one per line in name order.
     */
    public static final class dimen {
        /**
         * The abc_ names take 75 values, 1293 through 1367. The abc_text_size_ names cover 1350 to
         * 1367 at the end of that run.
         */
        public static final int abc_action_bar_content_inset_material = 1293;
        public static final int abc_action_bar_content_inset_with_nav = 1294;
        public static final int abc_action_bar_default_height_material = 1295;
        public static final int abc_action_bar_default_padding_end_material = 1296;
        public static final int abc_action_bar_default_padding_start_material = 1297;
        public static final int abc_action_bar_elevation_material = 1298;
        public static final int abc_action_bar_icon_vertical_padding_material = 1299;
        public static final int abc_action_bar_overflow_padding_end_material = 1300;
        public static final int abc_action_bar_overflow_padding_start_material = 1301;
        public static final int abc_action_bar_stacked_max_height = 1302;
        public static final int abc_action_bar_stacked_tab_max_width = 1303;
        public static final int abc_action_bar_subtitle_bottom_margin_material = 1304;
        public static final int abc_action_bar_subtitle_top_margin_material = 1305;
        public static final int abc_action_button_min_height_material = 1306;
        public static final int abc_action_button_min_width_material = 1307;
        public static final int abc_action_button_min_width_overflow_material = 1308;
        public static final int abc_alert_dialog_button_bar_height = 1309;
        public static final int abc_alert_dialog_button_dimen = 1310;
        public static final int abc_button_inset_horizontal_material = 1311;
        public static final int abc_button_inset_vertical_material = 1312;
        public static final int abc_button_padding_horizontal_material = 1313;
        public static final int abc_button_padding_vertical_material = 1314;
        public static final int abc_cascading_menus_min_smallest_width = 1315;
        public static final int abc_config_prefDialogWidth = 1316;
        public static final int abc_control_corner_material = 1317;
        public static final int abc_control_inset_material = 1318;
        public static final int abc_control_padding_material = 1319;
        public static final int abc_dialog_corner_radius_material = 1320;
        public static final int abc_dialog_fixed_height_major = 1321;
        public static final int abc_dialog_fixed_height_minor = 1322;
        public static final int abc_dialog_fixed_width_major = 1323;
        public static final int abc_dialog_fixed_width_minor = 1324;
        public static final int abc_dialog_list_padding_bottom_no_buttons = 1325;
        public static final int abc_dialog_list_padding_top_no_title = 1326;
        public static final int abc_dialog_min_width_major = 1327;
        public static final int abc_dialog_min_width_minor = 1328;
        public static final int abc_dialog_padding_material = 1329;
        public static final int abc_dialog_padding_top_material = 1330;
        public static final int abc_dialog_title_divider_material = 1331;
        public static final int abc_disabled_alpha_material_dark = 1332;
        public static final int abc_disabled_alpha_material_light = 1333;
        public static final int abc_dropdownitem_icon_width = 1334;
        public static final int abc_dropdownitem_text_padding_left = 1335;
        public static final int abc_dropdownitem_text_padding_right = 1336;
        public static final int abc_edit_text_inset_bottom_material = 1337;
        public static final int abc_edit_text_inset_horizontal_material = 1338;
        public static final int abc_edit_text_inset_top_material = 1339;
        public static final int abc_floating_window_z = 1340;
        public static final int abc_list_item_padding_horizontal_material = 1341;
        public static final int abc_panel_menu_list_width = 1342;
        public static final int abc_progress_bar_height_material = 1343;
        public static final int abc_search_view_preferred_height = 1344;
        public static final int abc_search_view_preferred_width = 1345;
        public static final int abc_seekbar_track_background_height_material = 1346;
        public static final int abc_seekbar_track_progress_height_material = 1347;
        public static final int abc_select_dialog_padding_start_material = 1348;
        public static final int abc_switch_padding = 1349;
        public static final int abc_text_size_body_1_material = 1350;
        public static final int abc_text_size_body_2_material = 1351;
        public static final int abc_text_size_button_material = 1352;
        public static final int abc_text_size_caption_material = 1353;
        public static final int abc_text_size_display_1_material = 1354;
        public static final int abc_text_size_display_2_material = 1355;
        public static final int abc_text_size_display_3_material = 1356;
        public static final int abc_text_size_display_4_material = 1357;
        public static final int abc_text_size_headline_material = 1358;
        public static final int abc_text_size_large_material = 1359;
        public static final int abc_text_size_medium_material = 1360;
        public static final int abc_text_size_menu_header_material = 1361;
        public static final int abc_text_size_menu_material = 1362;
        public static final int abc_text_size_small_material = 1363;
        public static final int abc_text_size_subhead_material = 1364;
        public static final int abc_text_size_subtitle_material_toolbar = 1365;
        public static final int abc_text_size_title_material = 1366;
        public static final int abc_text_size_title_material_toolbar = 1367;
        /**
         * The activity_ margin names take 1368 and 1369. The mixed names that follow run to
         * common_viewpager_tab_height at 1427 without any reordering.
         */
        public static final int activity_horizontal_margin = 1368;
        public static final int activity_vertical_margin = 1369;
        public static final int alipay_commit_btn_width = 1370;
        public static final int alivc_common_font_29 = 1371;
        public static final int alivc_common_margin_12 = 1372;
        public static final int alivc_common_radius_5 = 1373;
        public static final int alivc_gesture_dialog_size = 1374;
        public static final int alivc_player_gesture_dialog_size = 1375;
        public static final int all_margin = 1376;
        public static final int bar_height = 1377;
        public static final int big_image_size = 1378;
        public static final int big_line_padding = 1379;
        public static final int brightness_icon = 1380;
        public static final int btn_height = 1381;
        public static final int btn_padding = 1382;
        public static final int btn_radius = 1383;
        public static final int capture_thumb_width = 1384;
        public static final int card_expand_tv = 1385;
        public static final int card_margin_bottom = 1386;
        public static final int card_page_content_tip_height = 1387;
        public static final int card_page_content_tip_tv = 1388;
        public static final int card_page_margin_hor = 1389;
        public static final int card_page_options_tv = 1390;
        public static final int card_page_publish_bth_bottom = 1391;
        public static final int card_page_publish_btn = 1392;
        public static final int card_page_publish_btn_height = 1393;
        public static final int card_page_publish_btn_width = 1394;
        public static final int card_page_publish_option_item = 1395;
        public static final int card_page_publish_option_ver = 1396;
        public static final int card_page_result_publish_item_top = 1397;
        public static final int card_page_result_publish_options_bottom = 1398;
        public static final int card_page_result_publish_options_top = 1399;
        public static final int card_page_result_publish_tip_bottom = 1400;
        public static final int card_page_title_height = 1401;
        public static final int card_page_title_hor = 1402;
        public static final int card_page_title_tv = 1403;
        public static final int card_progredd_hor = 1404;
        public static final int cardview_compat_inset_shadow = 1405;
        public static final int cardview_default_elevation = 1406;
        public static final int cardview_default_radius = 1407;
        public static final int chat_bottom_left_width = 1408;
        public static final int chat_bottom_padding = 1409;
        public static final int chat_editview_context = 1410;
        public static final int chat_editview_context_left = 1411;
        public static final int chat_padding_top = 1412;
        public static final int chat_select_name_size = 1413;
        public static final int chat_select_person_left = 1414;
        public static final int chat_select_self = 1415;
        public static final int chat_select_self_width = 1416;
        public static final int chat_sendbutton_right = 1417;
        public static final int check_width = 1418;
        public static final int close_button_dimen = 1419;
        /**
         * The common_ names hold eight values, 1420 to 1427. The number in each name is part of
         * the name only; the values are simply the next free numbers.
         */
        public static final int common_content_size_12 = 1420;
        public static final int common_content_size_14 = 1421;
        public static final int common_content_size_16 = 1422;
        public static final int common_content_size_18 = 1423;
        public static final int common_line_padding = 1424;
        public static final int common_margin_size_10 = 1425;
        public static final int common_margin_size_5 = 1426;
        public static final int common_viewpager_tab_height = 1427;
        /**
         * The compat_ names take seven values, 1428 through 1434, then def_height stands alone at
         * 1435.
         */
        public static final int compat_button_inset_horizontal_material = 1428;
        public static final int compat_button_inset_vertical_material = 1429;
        public static final int compat_button_padding_horizontal_material = 1430;
        public static final int compat_button_padding_vertical_material = 1431;
        public static final int compat_control_corner_material = 1432;
        public static final int compat_notification_large_icon_max_height = 1433;
        public static final int compat_notification_large_icon_max_width = 1434;
        public static final int def_height = 1435;
        /**
         * The design_ names close the class with 36 values, 1436 through 1471. No field anywhere
         * in the outer class takes a number from 1472 to 3019, 1548 numbers in all.
         */
        public static final int design_appbar_elevation = 1436;
        public static final int design_bottom_navigation_active_item_max_width = 1437;
        public static final int design_bottom_navigation_active_item_min_width = 1438;
        public static final int design_bottom_navigation_active_text_size = 1439;
        public static final int design_bottom_navigation_elevation = 1440;
        public static final int design_bottom_navigation_height = 1441;
        public static final int design_bottom_navigation_icon_size = 1442;
        public static final int design_bottom_navigation_item_max_width = 1443;
        public static final int design_bottom_navigation_item_min_width = 1444;
        public static final int design_bottom_navigation_margin = 1445;
        public static final int design_bottom_navigation_shadow_height = 1446;
        public static final int design_bottom_navigation_text_size = 1447;
        public static final int design_bottom_sheet_modal_elevation = 1448;
        public static final int design_bottom_sheet_peek_height_min = 1449;
        public static final int design_fab_border_width = 1450;
        public static final int design_fab_elevation = 1451;
        public static final int design_fab_image_size = 1452;
        public static final int design_fab_size_mini = 1453;
        public static final int design_fab_size_normal = 1454;
        public static final int design_fab_translation_z_hovered_focused = 1455;
        public static final int design_fab_translation_z_pressed = 1456;
        public static final int design_navigation_elevation = 1457;
        public static final int design_navigation_icon_padding = 1458;
        public static final int design_navigation_icon_size = 1459;
        public static final int design_navigation_item_horizontal_padding = 1460;
        public static final int design_navigation_item_icon_padding = 1461;
        public static final int design_navigation_max_width = 1462;
        public static final int design_navigation_padding_bottom = 1463;
        public static final int design_navigation_separator_vertical_padding = 1464;
        public static final int design_snackbar_action_inline_max_width = 1465;
        public static final int design_snackbar_background_corner_radius = 1466;
        public static final int design_snackbar_elevation = 1467;
        public static final int design_snackbar_extra_spacing_horizontal = 1468;
        public static final int design_snackbar_max_width = 1469;
        public static final int design_snackbar_min_width = 1470;
        public static final int design_snackbar_padding_horizontal = 1471;
    }

    /**
     * The drawable class holds 273 values, 3020 through 3292 (3292 − 3020 + 1 = 273), each one
     * higher than the line above.
     */
    public static final class drawable {
        /**
         * The qnrtc_ drawables take 3020 to 3024. These are separate from the qnrtc_ strings,
         * which sit at 6254 to 6271 in the string class.
         */
        public static final int qnrtc_speak_status = 3020;
        public static final int qnrtc_stop = 3021;
        public static final int qnrtc_tip_bg = 3022;
        public static final int qnrtc_trans_power = 3023;
        public static final int qnrtc_volume = 3024;
        public static final int question_expend_bg = 3025;
        public static final int radio_button = 3026;
        public static final int radio_checked = 3027;
        public static final int radio_checked_gray = 3028;
        public static final int radio_unchecked = 3029;
        public static final int ratingbar_star = 3030;
        public static final int ratingbar_star_bg = 3031;
        public static final int ratio_bg_shape = 3032;
        public static final int recorder_back_btn = 3033;
        public static final int recorder_btn_bg = 3034;
        public static final int recorder_cancel_btn = 3035;
        public static final int recorder_positive_btn = 3036;
        public static final int replay_bg = 3037;
        public static final int retry_btn_default = 3038;
        public static final int retry_btn_press = 3039;
        public static final int retry_btn_selector = 3040;
        public static final int right = 3041;
        public static final int rtc_live_beauty_open = 3042;
        public static final int rtc_live_camera_open = 3043;
        public static final int rtc_live_change_camera = 3044;
        public static final int rtc_live_close_white = 3045;
        public static final int rtc_live_doc_clear_close = 3046;
        public static final int rtc_live_mic_shape = 3047;
        public static final int rtc_live_voice_open = 3048;
        public static final int rtc_live_white_back = 3049;
        public static final int rtc_shape_start_btn = 3050;
        public static final int scan_line = 3051;
        public static final int scan_mask = 3052;
        public static final int scann_code_nor = 3053;
        public static final int scann_code_pre = 3054;
        public static final int scanner_code_selector = 3055;
        public static final int scanner_code_tx_selector = 3056;
        public static final int scanner_icon_back = 3057;
        public static final int score = 3058;
        public static final int score_bg = 3059;
        public static final int score_left_bg = 3060;
        public static final int score_right_bg = 3061;
        public static final int score_shape_left_bg = 3062;
        public static final int screen = 3063;
        public static final int seek_bar_bg = 3064;
        public static final int seek_thumb = 3065;
        public static final int seekbar_first_bg = 3066;
        public static final int seekbar_horizontal = 3067;
        public static final int seekbar_second_bg = 3068;
        public static final int select_from_album_bg = 3069;
        public static final int select_pop_edit_color = 3070;
        public static final int select_viewpage_point = 3071;
        /**
         * The selector_ names fill 3072 through 3094, 23 values, with selector_qa_expand_iv_day
         * directly after its base name at 3087 and 3088.
         */
        public static final int selector_audio_play_bg_iv = 3072;
        public static final int selector_card_multi_iv = 3073;
        public static final int selector_card_optoins_iv = 3074;
        public static final int selector_card_optoins_my_iv = 3075;
        public static final int selector_card_single_iv = 3076;
        public static final int selector_chat_select_self_iv = 3077;
        public static final int selector_chat_select_self_switch = 3078;
        public static final int selector_chat_select_switch = 3079;
        public static final int selector_close_video = 3080;
        public static final int selector_hand = 3081;
        public static final int selector_img_play_pause = 3082;
        public static final int selector_mid_tab = 3083;
        public static final int selector_mid_tab_txt = 3084;
        public static final int selector_multi_iv = 3085;
        public static final int selector_pop_more_tv = 3086;
        public static final int selector_qa_expand_iv = 3087;
        public static final int selector_qa_expand_iv_day = 3088;
        public static final int selector_title_danmaku = 3089;
        public static final int selector_video_quality = 3090;
        public static final int selector_volume_iv = 3091;
        public static final int selector_vote_count_iv = 3092;
        public static final int selector_vote_edt = 3093;
        public static final int selector_vote_single_iv = 3094;
        public static final int sendbutton = 3095;
        public static final int shangchuan = 3096;
        /**
         * The shape_ names take 3097 through 3121, 25 values, in name order.
         */
        public static final int shape_bg_black_chat = 3097;
        public static final int shape_bg_white = 3098;
        public static final int shape_doc_color_blue = 3099;
        public static final int shape_doc_color_green = 3100;
        public static final int shape_doc_color_red = 3101;
        public static final int shape_doc_color_white = 3102;
        public static final int shape_doc_color_yellow = 3103;
        public static final int shape_doc_pop = 3104;
        public static final int shape_doc_pop_choose = 3105;
        public static final int shape_gift_normal_bg = 3106;
        public static final int shape_gift_send_bg = 3107;
        public static final int shape_gift_send_line = 3108;
        public static final int shape_help_title = 3109;
        public static final int shape_input_area = 3110;
        public static final int shape_item_rtc_bg = 3111;
        public static final int shape_list_lottery = 3112;
        public static final int shape_over_40_white = 3113;
        public static final int shape_star_btn = 3114;
        public static final int shape_tip_msg_bg = 3115;
        public static final int shape_tip_msg_bg_day = 3116;
        public static final int shape_user_assistant = 3117;
        public static final int shape_user_guest = 3118;
        public static final int shape_user_main = 3119;
        public static final int shape_user_mic_down = 3120;
        public static final int shape_user_mic_up = 3121;
        public static final int share_bg = 3122;
        public static final int share_btn = 3123;
        public static final int share_normal = 3124;
        public static final int share_pressed = 3125;
        public static final int share_score_shape = 3126;
        public static final int signin_btn_bg = 3127;
        public static final int sky = 3128;
        public static final int spinner_outer_holo = 3129;
        public static final int splash = 3130;
        public static final int split_line_bg = 3131;
        public static final int sth_wrong = 3132;
        public static final int sun = 3133;
        /**
         * The svg_ic_ names fill 3134 through 3153. The five svg_ic_doc_line names take 3141 to
         * 3145, matching the digit in each name only because they are listed in that order.
         */
        public static final int svg_ic_back = 3134;
        public static final int svg_ic_banned = 3135;
        public static final int svg_ic_doc_cicle = 3136;
        public static final int svg_ic_doc_color = 3137;
        public static final int svg_ic_doc_del = 3138;
        public static final int svg_ic_doc_double_arrow = 3139;
        public static final int svg_ic_doc_eraser = 3140;
        public static final int svg_ic_doc_line1 = 3141;
        public static final int svg_ic_doc_line2 = 3142;
        public static final int svg_ic_doc_line3 = 3143;
        public static final int svg_ic_doc_line4 = 3144;
        public static final int svg_ic_doc_line5 = 3145;
        public static final int svg_ic_doc_rectangle = 3146;
        public static final int svg_ic_doc_shape_white = 3147;
        public static final int svg_ic_doc_sigle_arrow = 3148;
        public static final int svg_ic_doc_sigle_line = 3149;
        public static final int svg_ic_keynote = 3150;
        public static final int svg_ic_kicked = 3151;
        public static final int svg_ic_no_equipment = 3152;
        public static final int svg_ic_user_list_more = 3153;
        /**
         * The switch_ names take eleven values, 3154 through 3164.
         */
        public static final int switch_bg_normal = 3154;
        public static final int switch_bg_selected = 3155;
        public static final int switch_blue_bg_selected = 3156;
        public static final int switch_blue_circle_bg = 3157;
        public static final int switch_selector_green = 3158;
        public static final int switch_selector_white = 3159;
        public static final int switch_set_up_bg_normal = 3160;
        public static final int switch_set_up_white_circle_normal = 3161;
        public static final int switch_white_circle_bg = 3162;
        public static final int switch_white_circle_normal = 3163;
        public static final int switch_white_circle_selector = 3164;
        public static final int sys_msg = 3165;
        public static final int tab_nor_bg = 3166;
        public static final int tab_nor_bg_day = 3167;
        public static final int tabs_red_color_selector = 3168;
        public static final int thumbnail_bg = 3169;
        public static final int tip_popwindow_shape = 3170;
        public static final int title_back_arrow = 3171;
        public static final int title_more = 3172;
        public static final int toast_bg = 3173;
        public static final int tooltip_frame_dark = 3174;
        public static final int tooltip_frame_light = 3175;
        public static final int txt_pic = 3176;
        public static final int unlock = 3177;
        public static final int up_sanjiao = 3178;
        public static final int user = 3179;
        /**
         * As in the string class, the pelvador_ drawables come after user (3179) outside name
         * order. They rise from 3180 through 3207, 28 values, before video_back resumes at 3208.
         */
        public static final int pelvador_fresh_bg = 3180;
        public static final int pelvador_gift_notice_bg = 3181;
        public static final int pelvador_global_error_bg = 3182;
        public static final int pelvador_icon_danmaku_close = 3183;
        public static final int pelvador_icon_danmaku_open = 3184;
        public static final int pelvador_icon_headtracker = 3185;
        public static final int pelvador_icon_headtracker_checked = 3186;
        public static final int pelvador_icon_live_pause = 3187;
        public static final int pelvador_icon_live_play = 3188;
        public static final int pelvador_icon_live_play_tvbg = 3189;
        public static final int pelvador_icon_marquee_close = 3190;
        public static final int pelvador_icon_notice = 3191;
        public static final int pelvador_icon_redpoint = 3192;
        public static final int pelvador_icon_resolution = 3193;
        public static final int pelvador_icon_resolution_hd = 3194;
        public static final int pelvador_icon_resolution_sd = 3195;
        public static final int pelvador_icon_resolution_uhd = 3196;
        public static final int pelvador_icon_seek_thumb = 3197;
        public static final int pelvador_join_suo = 3198;
        public static final int pelvador_live_video_no_data = 3199;
        public static final int pelvador_logo = 3200;
        public static final int pelvador_net_error_hori = 3201;
        public static final int pelvador_net_error_vertical = 3202;
        public static final int pelvador_playback_thumb = 3203;
        public static final int pelvador_push_bg = 3204;
        public static final int pelvador_push_chat_outter = 3205;
        public static final int pelvador_push_num_bg = 3206;
        public static final int pelvador_status_close_video = 3207;
        /**
         * The video_ drawables take 47 values, 3208 through 3254. The vod_video_ names are a
         * separate block, 3257 to 3267.
         */
        public static final int video_back = 3208;
        public static final int video_backward_icon = 3209;
        public static final int video_bg = 3210;
        public static final int video_brightness_6_white_36dp = 3211;
        public static final int video_change_audio_bg = 3212;
        public static final int video_click_error_selector = 3213;
        public static final int video_click_pause_selector = 3214;
        public static final int video_click_play_selector = 3215;
        public static final int video_danmu_title_bg = 3216;
        public static final int video_default_cover = 3217;
        public static final int video_dialog_progress = 3218;
        public static final int video_dialog_progress_bg = 3219;
        public static final int video_enlarge = 3220;
        public static final int video_enlarge_exit = 3221;
        public static final int video_erji = 3222;
        public static final int video_error_normal = 3223;
        public static final int video_error_pressed = 3224;
        public static final int video_fanhui = 3225;
        public static final int video_forward_icon = 3226;
        public static final int video_gb = 3227;
        public static final int video_have_close = 3228;
        public static final int video_jump_btn_bg = 3229;
        public static final int video_loading = 3230;
        public static final int video_loading_bg = 3231;
        public static final int video_pause = 3232;
        public static final int video_pause_normal = 3233;
        public static final int video_pause_pressed = 3234;
        public static final int video_pip_bg = 3235;
        public static final int video_play = 3236;
        public static final int video_play_normal = 3237;
        public static final int video_play_pressed = 3238;
        public static final int video_progress = 3239;
        public static final int video_seek_progress = 3240;
        public static final int video_seek_thumb = 3241;
        public static final int video_seek_thumb_normal = 3242;
        public static final int video_seek_thumb_pressed = 3243;
        public static final int video_shrink = 3244;
        public static final int video_small_close = 3245;
        public static final int video_speed_bg = 3246;
        public static final int video_speed_img = 3247;
        public static final int video_tip_bg = 3248;
        public static final int video_tip_btn = 3249;
        public static final int video_title_back_bg = 3250;
        public static final int video_title_bg = 3251;
        public static final int video_view_no_data = 3252;
        public static final int video_volume_icon = 3253;
        public static final int video_volume_progress_bg = 3254;
        public static final int viewpage_point_able = 3255;
        public static final int viewpage_point_enable = 3256;
        /**
         * vod_video_ holds eleven values. vod_video_back (3257) and video_back (3208) are distinct
         * constants 49 apart.
         */
        public static final int vod_video_back = 3257;
        public static final int vod_video_enlarge = 3258;
        public static final int vod_video_enlarge_exit = 3259;
        public static final int vod_video_pause_normal = 3260;
        public static final int vod_video_play_normal = 3261;
        public static final int vod_video_progress = 3262;
        public static final int vod_video_seek_progress = 3263;
        public static final int vod_video_seek_thumb = 3264;
        public static final int vod_video_seek_thumb_normal = 3265;
        public static final int vod_video_seek_thumb_pressed = 3266;
        public static final int vod_video_title_bg = 3267;
        public static final int volume = 3268;
        public static final int volume_off = 3269;
        public static final int volume_on = 3270;
        public static final int vote_answer_success = 3271;
        public static final int vote_commit_count_defaykt = 3272;
        public static final int vote_commit_count_select = 3273;
        public static final int vote_progress_style_red = 3274;
        public static final int vote_text_bg = 3275;
        public static final int water_mask = 3276;
        public static final int water_mask_draw = 3277;
        public static final int weibosdk_common_shadow_top = 3278;
        public static final int weibosdk_empty_failed = 3279;
        public static final int wenjianjia = 3280;
        public static final int wifi_tip_btn_shape = 3281;
        public static final int wifi_tip_play = 3282;
        public static final int word_pic = 3283;
        public static final int wwapi_top_bar_back_normal = 3284;
        public static final int wwapi_top_bar_button_pressed_color = 3285;
        public static final int wwapi_top_bar_button_stateful_color = 3286;
        public static final int wwapi_transparent = 3287;
        public static final int zhuli_bg = 3288;
        public static final int zoom_decrease = 3289;
        public static final int zoom_increase = 3290;
        public static final int zxy_ratingbar_star = 3291;
        /**
         * zxy_ratingbar_star_bg is 3292, the highest drawable value. zxy_ratingbar_star and the
         * plain ratingbar_star (3030) are separate constants 261 apart.
         */
        public static final int zxy_ratingbar_star_bg = 3292;
    }
}
