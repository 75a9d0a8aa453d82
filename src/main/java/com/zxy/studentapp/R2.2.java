package com.zxy.studentapp;

/*
 * Resource constants for styleable attributes.
 */
public final class R2 {

    /**
     * Across all groups, the values fill the run 7393 to 7712 with no gaps and no repeats, which
     * is 320 constants. A new or renumbered constant must not reuse a value already in this run.
     * Otherwise two names would compare equal in a switch and could not both be case labels.
     */
    public static final class styleable {

        /**
         * This group is listed first, but its numbers continue the overall sequence from where
         * ListPopupWindow ends. Its eight values run from 7697 to 7704, between
         * ListPopupWindow_android_dropDownVerticalOffset (7696) and
         * MaterialButton_android_insetLeft (7705). Numbering follows the group's position in that
         * sequence, not its place in this file.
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
         * CommonTabLayout holds 7393 to 7403, eleven values, which is the lowest point of the run.
         * Only part of this group appears, so its first attribute here is tl_tab_padding.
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
         * CompoundButton takes 7404 to 7406. The value of its first constant is one more than
         * CommonTabLayout_tl_underline_height (7403).
         */
        public static final int CompoundButton_android_button = 7404;
        public static final int CompoundButton_buttonTint = 7405;
        public static final int CompoundButton_buttonTintMode = 7406;
        /**
         * Within ConstraintLayout_Layout, the android_ attributes come first in numeric order, not
         * in name order. The order is orientation 7407, maxWidth 7408, maxHeight 7409, minWidth
         * 7410, minHeight 7411. The lines are sorted by name, so the numbers look shuffled.
         * Renumbering them to match the names would change the values every user compiled against.
         */
        public static final int ConstraintLayout_Layout_android_maxHeight = 7409;
        public static final int ConstraintLayout_Layout_android_maxWidth = 7408;
        public static final int ConstraintLayout_Layout_android_minHeight = 7411;
        public static final int ConstraintLayout_Layout_android_minWidth = 7410;
        public static final int ConstraintLayout_Layout_android_orientation = 7407;
        /**
         * From here to the end of this group, name order and number order agree. The constants run
         * from 7412 up to layout_optimizationLevel at 7466 in steps of one.
         */
        public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 7412;
        public static final int ConstraintLayout_Layout_barrierDirection = 7413;
        public static final int ConstraintLayout_Layout_chainUseRtl = 7414;
        public static final int ConstraintLayout_Layout_constraintSet = 7415;
        public static final int ConstraintLayout_Layout_constraint_referenced_ids = 7416;
        public static final int ConstraintLayout_Layout_layout_constrainedHeight = 7417;
        public static final int ConstraintLayout_Layout_layout_constrainedWidth = 7418;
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
         * These two use the ConstraintLayout_placeholder prefix, but their numbers (7467, 7468)
         * come straight after the Layout group. They fall between it and ConstraintSet.
         */
        public static final int ConstraintLayout_placeholder_content = 7467;
        public static final int ConstraintLayout_placeholder_emptyVisibility = 7468;
        /**
         * ConstraintSet uses the same pattern. Its android_ attributes fill 7469 to 7495, but
         * their order differs from the names. For example, orientation is 7469, id is 7470, alpha
         * is 7482 and elevation is the last at 7495. So the list sorted by name jumps around in
         * value.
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
         * The non-android ConstraintSet attributes follow in name order from 7496 to 7548. They
         * use the same names as the ConstraintLayout_Layout entries but different numbers. A
         * constant from one group is not interchangeable with its namesake in the other.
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
        public static final int ConstraintSet_layout_goneMarginTop = 7548;
        /**
         * CoordinatorLayout_Layout lines come first here because of sorting by name. In value they
         * come after the group's own attributes: keylines is 7549, statusBarBackground is 7550,
         * and the Layout entries start at 7551.
         */
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 7551;
        public static final int CoordinatorLayout_Layout_layout_anchor = 7552;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 7553;
        public static final int CoordinatorLayout_Layout_layout_behavior = 7554;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 7555;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 7556;
        public static final int CoordinatorLayout_Layout_layout_keyline = 7557;
        public static final int CoordinatorLayout_keylines = 7549;
        public static final int CoordinatorLayout_statusBarBackground = 7550;
        /**
         * CropImageView_backgroundColor (7558) and FloatingActionButton_backgroundTint (7597) have
         * similar names but belong to different groups. Each group keeps its own numbers, even
         * when attribute names look alike.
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
        public static final int DesignTheme_bottomSheetDialogTheme = 7587;
        public static final int DesignTheme_bottomSheetStyle = 7588;
        public static final int DrawerArrowToggle_arrowHeadLength = 7589;
        public static final int DrawerArrowToggle_arrowShaftLength = 7590;
        public static final int DrawerArrowToggle_barLength = 7591;
        public static final int DrawerArrowToggle_color = 7592;
        public static final int DrawerArrowToggle_drawableSize = 7593;
        public static final int DrawerArrowToggle_gapBetweenBars = 7594;
        public static final int DrawerArrowToggle_spinBars = 7595;
        public static final int DrawerArrowToggle_thickness = 7596;
        /**
         * FlowLayout is listed before FloatingActionButton by name, but its values 7611 and 7612
         * come after FloatingActionButton (7597 to 7609) and its Behavior_Layout entry (7610).
         */
        public static final int FlowLayout_itemSpacing = 7611;
        public static final int FlowLayout_lineSpacing = 7612;
        public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 7610;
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
         * FontFamilyFont is listed before FontFamily, yet FontFamily holds the lower values, 7613
         * to 7618. FontFamilyFont follows with 7619 to 7628. Inside FontFamilyFont, the android_
         * values are not in name order: font is 7619, fontWeight 7620, fontStyle 7621, ttcIndex
         * 7622, fontVariationSettings 7623. The same attributes without the android_ prefix (7624
         * to 7628) are separate constants with their own values.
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
        public static final int FontFamily_fontProviderAuthority = 7613;
        public static final int FontFamily_fontProviderCerts = 7614;
        public static final int FontFamily_fontProviderFetchStrategy = 7615;
        public static final int FontFamily_fontProviderFetchTimeout = 7616;
        public static final int FontFamily_fontProviderPackage = 7617;
        public static final int FontFamily_fontProviderQuery = 7618;
        public static final int ForegroundLinearLayout_android_foreground = 7629;
        public static final int ForegroundLinearLayout_android_foregroundGravity = 7630;
        public static final int ForegroundLinearLayout_foregroundInsidePadding = 7631;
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
        public static final int GifTextureView_gifSource = 7661;
        public static final int GifTextureView_isOpaque = 7662;
        public static final int GifView_freezesAnimation = 7663;
        public static final int GifView_loopCount = 7664;
        /**
         * GradientColorItem is listed first but takes 7677 and 7678, after all of GradientColor
         * (7665 to 7676). Inside GradientColor, startColor is 7665 and the remaining android_
         * attributes do not follow their names' order.
         */
        public static final int GradientColorItem_android_color = 7677;
        public static final int GradientColorItem_android_offset = 7678;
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
        public static final int IMGColorRadio_image_color = 7679;
        public static final int IMGColorRadio_image_stroke_color = 7680;
        public static final int LinearConstraintLayout_android_orientation = 7681;
        /**
         * LinearLayoutCompat_Layout is listed before the group's own attributes but holds the
         * later values, 7691 to 7694. Within it, layout_gravity is 7691, layout_width 7692,
         * layout_height 7693 and layout_weight 7694.
         */
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 7691;
        public static final int LinearLayoutCompat_Layout_android_layout_height = 7693;
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 7694;
        public static final int LinearLayoutCompat_Layout_android_layout_width = 7692;
        /**
         * The LinearLayoutCompat attributes take 7682 to 7690, starting with android_gravity at
         * 7682 even though it is not the first name listed.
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
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 7695;
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 7696;

        /**
         * MaterialButton starts at 7705, right after the MarqueeView block ends at 7704. Its inset
         * values are ordered left 7705, right 7706, top 7707, bottom 7708, not by name. Only the
         * constants up to icon (7712) appear, so 7712 is the highest value in the class.
         */
        public static final int MaterialButton_android_insetBottom = 7708;
        public static final int MaterialButton_android_insetLeft = 7705;
        public static final int MaterialButton_android_insetRight = 7706;
        public static final int MaterialButton_android_insetTop = 7707;
        public static final int MaterialButton_backgroundTint = 7709;
        public static final int MaterialButton_backgroundTintMode = 7710;
        public static final int MaterialButton_cornerRadius = 7711;
        public static final int MaterialButton_icon = 7712;
    }
}
