package com.zxy.studentapp;

/**
 * Every field below is a static final int with a literal initializer, so Java treats it as a
 * compile-time constant and copies the value into each class that reads it. Changing a number here
 * has no effect on those classes until they are recompiled too. Being constants, these fields can
 * also appear as switch case labels and annotation arguments.
 */
public final class R2 {
    /**
     * The values in this nested class run from 7053 to 7392 with no gaps and no repeats: 340
     * fields and 7392 - 7053 + 1 = 340. A repeated value would put two names on one number and
     * make a switch over both fail to compile, so a new entry has to take a number not already
     * used.
     */
    public static final class styleable {
        /**
         * The first value of the range; each later group continues from where the previous one
         * stops, for example AlertDialog ends at 7099 and the next group starts at 7100.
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
         * The group name is ActionBarLayout and the field name is android_layout_gravity, so this
         * is a separate group from the ActionBar fields above even though its number follows
         * directly on 7081.
         */
        public static final int ActionBarLayout_android_layout_gravity = 7082;
        public static final int ActionMenuItemView_android_minWidth = 7083;
        public static final int ActionMode_background = 7084;
        public static final int ActionMode_backgroundSplit = 7085;
        public static final int ActionMode_closeItemLayout = 7086;
        public static final int ActionMode_height = 7087;
        public static final int ActionMode_subtitleTextStyle = 7088;
        public static final int ActionMode_titleTextStyle = 7089;
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 7090;
        public static final int ActivityChooserView_initialActivityCount = 7091;
        public static final int AlertDialog_android_layout = 7092;
        public static final int AlertDialog_buttonIconDimen = 7093;
        public static final int AlertDialog_buttonPanelSideLayout = 7094;
        public static final int AlertDialog_listItemLayout = 7095;
        public static final int AlertDialog_listLayout = 7096;
        public static final int AlertDialog_multiChoiceItemLayout = 7097;
        public static final int AlertDialog_showTitle = 7098;
        public static final int AlertDialog_singleChoiceItemLayout = 7099;
        /**
         * In this group the numbers do not follow the declaration order: dither is 7100, visible
         * 7101, variablePadding 7102, constantSize 7103, and the fade durations are 7104 and 7105.
         * Code that walks these fields in source order cannot assume rising values.
         */
        public static final int AnimatedStateListDrawableCompat_android_constantSize = 7103;
        public static final int AnimatedStateListDrawableCompat_android_dither = 7100;
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 7104;
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 7105;
        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 7102;
        public static final int AnimatedStateListDrawableCompat_android_visible = 7101;
        /**
         * Here too the value order is reversed: id is 7106 and drawable is 7107.
         */
        public static final int AnimatedStateListDrawableItem_android_drawable = 7107;
        public static final int AnimatedStateListDrawableItem_android_id = 7106;
        /**
         * Declared in the order drawable, fromId, reversible, toId, but numbered 7108, 7110, 7111,
         * 7109, so toId comes before fromId by value.
         */
        public static final int AnimatedStateListDrawableTransition_android_drawable = 7108;
        public static final int AnimatedStateListDrawableTransition_android_fromId = 7110;
        public static final int AnimatedStateListDrawableTransition_android_reversible = 7111;
        public static final int AnimatedStateListDrawableTransition_android_toId = 7109;
        /**
         * Also out of source order: touchscreenBlocksFocus is 7113 and keyboardNavigationCluster
         * is 7114.
         */
        public static final int AppBarLayout_android_background = 7112;
        public static final int AppBarLayout_android_keyboardNavigationCluster = 7114;
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 7113;
        public static final int AppBarLayout_elevation = 7115;
        public static final int AppBarLayout_expanded = 7116;
        public static final int AppBarLayout_liftOnScroll = 7117;
        /**
         * The states group sits between the AppBarLayout fields and the AppBarLayout_Layout
         * fields. The Layout fields continue at 7122 right after the state fields end at 7121.
         */
        public static final int AppBarLayoutStates_state_collapsed = 7118;
        public static final int AppBarLayoutStates_state_collapsible = 7119;
        public static final int AppBarLayoutStates_state_liftable = 7120;
        public static final int AppBarLayoutStates_state_lifted = 7121;
        public static final int AppBarLayout_Layout_layout_scrollFlags = 7122;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 7123;
        public static final int AppCompatImageView_android_src = 7124;
        public static final int AppCompatImageView_srcCompat = 7125;
        public static final int AppCompatImageView_tint = 7126;
        public static final int AppCompatImageView_tintMode = 7127;
        public static final int AppCompatSeekBar_android_thumb = 7128;
        public static final int AppCompatSeekBar_tickMark = 7129;
        public static final int AppCompatSeekBar_tickMarkTint = 7130;
        public static final int AppCompatSeekBar_tickMarkTintMode = 7131;
        public static final int AppCompatTextHelper_android_textAppearance = 7132;
        public static final int AppCompatTextHelper_android_drawableTop = 7133;
        public static final int AppCompatTextHelper_android_drawableBottom = 7134;
        public static final int AppCompatTextHelper_android_drawableLeft = 7135;
        public static final int AppCompatTextHelper_android_drawableRight = 7136;
        public static final int AppCompatTextHelper_android_drawableStart = 7137;
        public static final int AppCompatTextHelper_android_drawableEnd = 7138;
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
         * The two android_ entries take the first numbers of the AppCompatTheme group, and the
         * plain names follow from 7152 onward.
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
         * This name also exists under ActionBar (7068), but each is its own field with its own
         * value. The shared suffix does not make them interchangeable.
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
        public static final int AspectRatioFrameLayout_resize_mode = 7271;
        public static final int BottomAppBar_backgroundTint = 7272;
        public static final int BottomAppBar_fabAlignmentMode = 7273;
        public static final int BottomAppBar_fabCradleMargin = 7274;
        public static final int BottomAppBar_fabCradleRoundedCornerRadius = 7275;
        public static final int BottomAppBar_fabCradleVerticalOffset = 7276;
        public static final int BottomAppBar_hideOnScroll = 7277;
        /**
         * ActionBar, AppBarLayout and BottomNavigationView each have their own elevation field
         * with a different number. Pick the field whose group prefix matches the group being read.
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
        public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 7288;
        public static final int BottomSheetBehavior_Layout_behavior_hideable = 7289;
        public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 7290;
        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 7291;
        public static final int ButtonBarLayout_allowStacking = 7292;
        public static final int CameraBridgeViewBase_camera_id = 7293;
        public static final int CameraBridgeViewBase_show_fps = 7294;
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
        public static final int ChipGroup_checkedChip = 7342;
        public static final int ChipGroup_chipSpacing = 7343;
        public static final int ChipGroup_chipSpacingHorizontal = 7344;
        public static final int ChipGroup_chipSpacingVertical = 7345;
        public static final int ChipGroup_singleLine = 7346;
        public static final int ChipGroup_singleSelection = 7347;
        public static final int CircleImageView_border_color = 7348;
        public static final int CircleImageView_border_overlay = 7349;
        public static final int CircleImageView_border_width = 7350;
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
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 7367;
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 7368;
        /**
         * ColorStateListItem_android_alpha (7370) and ColorStateListItem_alpha (7371) are distinct
         * fields, so the android_ prefix is part of the name and cannot be dropped. The same holds
         * for the other android_ and non-android_ pairs in this class.
         */
        public static final int ColorStateListItem_android_color = 7369;
        public static final int ColorStateListItem_android_alpha = 7370;
        public static final int ColorStateListItem_alpha = 7371;
        /**
         * All names in this group carry the tl_ prefix and run without gaps from 7372 up to 7392,
         * the last value in the class.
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
        /**
         * This is the highest value here. An entry added after it would continue at 7393 to keep
         * the range free of gaps.
         */
        public static final int CommonTabLayout_tl_indicator_width = 7392;
    }
}
