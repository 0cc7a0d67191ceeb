/*
 * Holds integer ids for theme and view attributes as public static final int fields of an
 * uninstantiated-by-design final class, read by name from other code. Most fields get a literal
 * value in their declaration. The rest are blank finals that the single static initializer at the
 * end assigns, and it runs once when the class is first initialized. The two forms behave
 * differently for callers: only the ones with a value in the declaration are compile-time
 * constants.
 */
package app.resources;

/**
 * Attribute resource ids.
 */
public final class AttributeIds {

    /**
     * A field initialized here with a literal is a compile-time constant, so the compiler copies
     * its value into every class that reads it. After changing one, each referencing class must be
     * recompiled, or it keeps the old number.
     */
    public static final int actionBarDivider = 2130903040;

    public static final int actionBarItemBackground = 2130903041;

    /**
     * Declared without a value, so it is a blank final that the static block must assign exactly
     * once. Java rejects the class if that assignment is removed or duplicated. It is not a
     * constant expression, so readers fetch it from this class at run time.
     */
    public static final int actionBarPopupTheme;

    public static final int actionBarSize;

    public static final int actionBarSplitStyle = 2130903044;

    public static final int actionBarStyle;

    public static final int actionBarTabBarStyle = 2130903046;

    public static final int actionBarTabStyle;

    public static final int actionBarTabTextStyle;

    public static final int actionBarTheme;

    public static final int actionBarWidgetTheme;

    public static final int actionButtonStyle = 2130903051;

    public static final int actionDropDownStyle;

    public static final int actionLayout = 2130903053;

    public static final int actionMenuTextAppearance = 2130903054;

    public static final int actionMenuTextColor = 2130903055;

    public static final int actionModeBackground = 2130903056;

    public static final int actionModeCloseButtonStyle = 2130903057;

    public static final int actionModeCloseDrawable = 2130903058;

    public static final int actionModeCopyDrawable = 2130903059;

    public static final int actionModeCutDrawable = 2130903060;

    public static final int actionModeFindDrawable = 2130903061;

    public static final int actionModePasteDrawable = 2130903062;

    public static final int actionModePopupWindowStyle;

    public static final int actionModeSelectAllDrawable = 2130903064;

    public static final int actionModeShareDrawable = 2130903065;

    public static final int actionModeSplitBackground = 2130903066;

    public static final int actionModeStyle;

    public static final int actionModeWebSearchDrawable = 2130903068;

    public static final int actionOverflowButtonStyle;

    public static final int actionOverflowMenuStyle;

    public static final int actionProviderClass = 2130903071;

    public static final int actionViewClass = 2130903072;

    public static final int activityChooserViewStyle = 2130903073;

    public static final int alertDialogButtonGroupStyle = 2130903077;

    public static final int alertDialogCenterButtons;

    public static final int alertDialogStyle;

    public static final int alertDialogTheme;

    public static final int allowStacking = 2130903081;

    public static final int alpha = 2130903082;

    public static final int alphabeticModifiers = 2130903083;

    public static final int arrowHeadLength = 2130903084;

    public static final int arrowShaftLength = 2130903085;

    public static final int autoCompleteTextViewStyle;

    public static final int autoSizeMaxTextSize = 2130903087;

    public static final int autoSizeMinTextSize = 2130903088;

    public static final int autoSizePresetSizes = 2130903089;

    public static final int autoSizeStepGranularity = 2130903090;

    public static final int autoSizeTextType = 2130903091;

    public static final int background = 2130903092;

    public static final int backgroundSplit = 2130903093;

    public static final int backgroundStacked = 2130903094;

    public static final int backgroundTint = 2130903095;

    public static final int backgroundTintMode = 2130903096;

    public static final int barLength = 2130903097;

    public static final int borderlessButtonStyle = 2130903107;

    public static final int buttonBarButtonStyle = 2130903121;

    public static final int buttonBarNegativeButtonStyle = 2130903122;

    public static final int buttonBarNeutralButtonStyle = 2130903123;

    public static final int buttonBarPositiveButtonStyle = 2130903124;

    public static final int buttonBarStyle = 2130903125;

    public static final int buttonCompat = 2130903126;

    public static final int buttonGravity = 2130903127;

    public static final int buttonIconDimen = 2130903128;

    public static final int buttonPanelSideLayout = 2130903129;

    /**
     * Unlike its neighbour buttonStyleSmall, this is a blank final. A switch over these ids can
     * therefore use buttonStyleSmall as a case label but not buttonStyle, and the same holds for
     * annotation arguments.
     */
    public static final int buttonStyle;

    public static final int buttonStyleSmall = 2130903132;

    public static final int buttonTint = 2130903133;

    public static final int buttonTintMode = 2130903134;

    public static final int checkboxStyle;

    public static final int checkedTextViewStyle = 2130903148;

    public static final int closeIcon = 2130903168;

    public static final int closeItemLayout = 2130903175;

    public static final int collapseContentDescription = 2130903176;

    public static final int collapseIcon = 2130903177;

    public static final int color = 2130903180;

    public static final int colorAccent;

    public static final int colorBackgroundFloating = 2130903182;

    public static final int colorButtonNormal;

    public static final int colorControlActivated;

    public static final int colorControlHighlight;

    public static final int colorControlNormal;

    public static final int colorError = 2130903187;

    public static final int colorPrimary = 2130903188;

    public static final int colorPrimaryDark = 2130903189;

    public static final int colorSwitchThumbNormal;

    public static final int commitIcon = 2130903193;

    public static final int contentDescription = 2130903197;

    public static final int contentInsetEnd = 2130903198;

    public static final int contentInsetEndWithActions = 2130903199;

    public static final int contentInsetLeft = 2130903200;

    public static final int contentInsetRight = 2130903201;

    public static final int contentInsetStart = 2130903202;

    public static final int contentInsetStartWithNavigation = 2130903203;

    public static final int controlBackground = 2130903210;

    public static final int customNavigationLayout = 2130903217;

    public static final int defaultQueryHint = 2130903218;

    public static final int dialogCornerRadius = 2130903219;

    public static final int dialogPreferredPadding = 2130903220;

    public static final int dialogTheme;

    public static final int displayOptions = 2130903222;

    public static final int divider = 2130903223;

    public static final int dividerHorizontal = 2130903224;

    public static final int dividerPadding = 2130903225;

    public static final int dividerVertical = 2130903226;

    public static final int drawableBottomCompat = 2130903227;

    public static final int drawableEndCompat = 2130903228;

    public static final int drawableLeftCompat = 2130903229;

    public static final int drawableRightCompat = 2130903230;

    public static final int drawableSize = 2130903231;

    public static final int drawableStartCompat = 2130903232;

    public static final int drawableTint = 2130903233;

    public static final int drawableTintMode = 2130903234;

    public static final int drawableTopCompat = 2130903235;

    public static final int drawerArrowStyle = 2130903236;

    public static final int dropDownListViewStyle;

    public static final int dropdownListPreferredItemHeight = 2130903238;

    public static final int editTextBackground = 2130903239;

    public static final int editTextColor = 2130903240;

    public static final int editTextStyle;

    public static final int elevation = 2130903242;

    public static final int expandActivityOverflowButtonDrawable = 2130903248;

    public static final int firstBaselineToTopHeight = 2130903268;

    public static final int font = 2130903270;

    public static final int fontFamily = 2130903271;

    public static final int fontProviderAuthority = 2130903272;

    public static final int fontProviderCerts = 2130903273;

    public static final int fontProviderFetchStrategy = 2130903274;

    public static final int fontProviderFetchTimeout = 2130903275;

    public static final int fontProviderPackage = 2130903276;

    public static final int fontProviderQuery = 2130903277;

    public static final int fontStyle = 2130903278;

    public static final int fontVariationSettings = 2130903279;

    public static final int fontWeight = 2130903280;

    public static final int gapBetweenBars = 2130903282;

    public static final int goIcon = 2130903283;

    public static final int height = 2130903285;

    public static final int hideOnContentScroll = 2130903290;

    public static final int homeAsUpIndicator = 2130903295;

    public static final int homeLayout = 2130903296;

    public static final int icon = 2130903298;

    public static final int iconTint = 2130903304;

    public static final int iconTintMode = 2130903305;

    public static final int iconifiedByDefault = 2130903306;

    public static final int imageButtonStyle;

    public static final int indeterminateProgressStyle = 2130903310;

    public static final int initialActivityCount = 2130903313;

    public static final int isLightTheme = 2130903315;

    public static final int itemPadding = 2130903322;

    public static final int lastBaselineToBottomHeight = 2130903330;

    public static final int layout = 2130903331;

    public static final int lineHeight = 2130903394;

    public static final int listChoiceBackgroundIndicator = 2130903396;

    public static final int listChoiceIndicatorMultipleAnimated = 2130903397;

    public static final int listChoiceIndicatorSingleAnimated = 2130903398;

    public static final int listDividerAlertDialog = 2130903399;

    public static final int listItemLayout = 2130903400;

    public static final int listLayout = 2130903401;

    public static final int listMenuViewStyle;

    public static final int listPopupWindowStyle = 2130903403;

    public static final int listPreferredItemHeight = 2130903404;

    public static final int listPreferredItemHeightLarge = 2130903405;

    public static final int listPreferredItemHeightSmall = 2130903406;

    public static final int listPreferredItemPaddingEnd = 2130903407;

    public static final int listPreferredItemPaddingLeft = 2130903408;

    public static final int listPreferredItemPaddingRight = 2130903409;

    public static final int listPreferredItemPaddingStart = 2130903410;

    public static final int logo = 2130903411;

    public static final int logoDescription = 2130903412;

    public static final int maxButtonHeight = 2130903416;

    public static final int measureWithLargestChild = 2130903420;

    public static final int menu = 2130903421;

    public static final int multiChoiceItemLayout = 2130903424;

    public static final int navigationContentDescription = 2130903425;

    public static final int navigationIcon = 2130903426;

    public static final int navigationMode = 2130903427;

    public static final int numericModifiers = 2130903429;

    public static final int overlapAnchor = 2130903430;

    public static final int paddingBottomNoButtons = 2130903431;

    public static final int paddingEnd = 2130903432;

    public static final int paddingStart = 2130903433;

    public static final int paddingTopNoTitle = 2130903434;

    public static final int panelBackground = 2130903435;

    public static final int panelMenuListTheme;

    public static final int panelMenuListWidth = 2130903437;

    public static final int popupMenuStyle = 2130903443;

    public static final int popupTheme = 2130903444;

    public static final int popupWindowStyle = 2130903445;

    public static final int preserveIconSpacing = 2130903446;

    public static final int progressBarPadding = 2130903448;

    public static final int progressBarStyle = 2130903449;

    public static final int queryBackground = 2130903450;

    public static final int queryHint = 2130903451;

    public static final int radioButtonStyle;

    public static final int ratingBarStyle;

    public static final int ratingBarStyleIndicator = 2130903454;

    public static final int ratingBarStyleSmall = 2130903455;

    public static final int searchHintIcon = 2130903462;

    public static final int searchIcon = 2130903463;

    public static final int searchViewStyle;

    public static final int seekBarStyle;

    public static final int selectableItemBackground = 2130903466;

    public static final int selectableItemBackgroundBorderless = 2130903467;

    public static final int showAsAction = 2130903468;

    public static final int showDividers = 2130903469;

    public static final int showText = 2130903471;

    public static final int showTitle = 2130903472;

    public static final int singleChoiceItemLayout = 2130903473;

    public static final int spinBars = 2130903479;

    public static final int spinnerDropDownItemStyle = 2130903480;

    public static final int spinnerStyle;

    public static final int splitTrack = 2130903482;

    public static final int srcCompat = 2130903483;

    public static final int state_above_anchor = 2130903485;

    public static final int subMenuArrow = 2130903494;

    public static final int submitBackground = 2130903495;

    public static final int subtitle = 2130903496;

    public static final int subtitleTextAppearance = 2130903497;

    public static final int subtitleTextColor = 2130903498;

    public static final int subtitleTextStyle = 2130903499;

    public static final int suggestionRowLayout = 2130903500;

    public static final int switchMinWidth = 2130903501;

    public static final int switchPadding = 2130903502;

    public static final int switchStyle = 2130903503;

    public static final int switchTextAppearance = 2130903504;

    public static final int textAllCaps = 2130903531;

    public static final int textAppearanceLargePopupMenu = 2130903542;

    public static final int textAppearanceListItem = 2130903543;

    public static final int textAppearanceListItemSecondary = 2130903544;

    public static final int textAppearanceListItemSmall = 2130903545;

    public static final int textAppearancePopupMenuHeader = 2130903547;

    public static final int textAppearanceSearchResultSubtitle = 2130903548;

    public static final int textAppearanceSearchResultTitle = 2130903549;

    public static final int textAppearanceSmallPopupMenu = 2130903550;

    public static final int textColorAlertDialogListItem = 2130903553;

    /**
     * Another blank final set in the static block, sitting between the constants
     * textColorAlertDialogListItem and textLocale. Moving its value into this declaration would
     * make it a constant and inline it into callers.
     */
    public static final int textColorSearchUrl;

    public static final int textLocale = 2130903557;

    public static final int theme = 2130903559;

    public static final int thickness = 2130903560;

    public static final int thumbTextPadding = 2130903561;

    public static final int thumbTint = 2130903562;

    public static final int thumbTintMode = 2130903563;

    public static final int tickMark = 2130903564;

    public static final int tickMarkTint = 2130903565;

    public static final int tickMarkTintMode = 2130903566;

    public static final int tint = 2130903567;

    public static final int tintMode = 2130903568;

    public static final int title = 2130903569;

    public static final int titleMargin = 2130903571;

    public static final int titleMarginBottom = 2130903572;

    public static final int titleMarginEnd = 2130903573;

    public static final int titleMarginStart = 2130903574;

    public static final int titleMarginTop = 2130903575;

    public static final int titleMargins = 2130903576;

    public static final int titleTextAppearance = 2130903577;

    public static final int titleTextColor = 2130903578;

    public static final int titleTextStyle = 2130903579;

    public static final int toolbarNavigationButtonStyle;

    public static final int toolbarStyle;

    public static final int tooltipForegroundColor = 2130903583;

    public static final int tooltipFrameBackground = 2130903584;

    public static final int tooltipText = 2130903585;

    public static final int track = 2130903586;

    public static final int trackTint = 2130903587;

    public static final int trackTintMode = 2130903588;

    public static final int ttcIndex = 2130903589;

    public static final int viewInflaterClass = 2130903591;

    public static final int voiceIcon = 2130903592;

    public static final int windowActionBar = 2130903593;

    public static final int windowActionBarOverlay = 2130903594;

    public static final int windowActionModeOverlay = 2130903595;

    public static final int windowFixedHeightMajor = 2130903596;

    public static final int windowFixedHeightMinor = 2130903597;

    public static final int windowFixedWidthMajor = 2130903598;

    public static final int windowFixedWidthMinor = 2130903599;

    public static final int windowMinWidthMajor = 2130903600;

    public static final int windowMinWidthMinor = 2130903601;

    public static final int windowNoTitle = 2130903602;

    static {
        // Assigns every blank final declared above, one literal per field, in declaration order. A
        // new field declared without a value needs its assignment added here, or compilation
        // fails. Each right-hand side is a literal, so the order of these statements has no effect
        // on the results.
        actionBarPopupTheme = 2130903042;
        actionBarSize = 2130903043;
        actionBarStyle = 2130903045;
        actionBarTabStyle = 2130903047;
        actionBarTabTextStyle = 2130903048;
        actionBarTheme = 2130903049;
        actionBarWidgetTheme = 2130903050;
        actionDropDownStyle = 2130903052;
        actionModePopupWindowStyle = 2130903063;
        actionModeStyle = 2130903067;
        actionOverflowButtonStyle = 2130903069;
        actionOverflowMenuStyle = 2130903070;
        alertDialogCenterButtons = 2130903078;
        alertDialogStyle = 2130903079;
        alertDialogTheme = 2130903080;
        autoCompleteTextViewStyle = 2130903086;
        buttonStyle = 2130903131;
        checkboxStyle = 2130903143;
        colorAccent = 2130903181;
        colorButtonNormal = 2130903183;
        colorControlActivated = 2130903184;
        colorControlHighlight = 2130903185;
        colorControlNormal = 2130903186;
        colorSwitchThumbNormal = 2130903192;
        dialogTheme = 2130903221;
        dropDownListViewStyle = 2130903237;
        editTextStyle = 2130903241;
        imageButtonStyle = 2130903309;
        listMenuViewStyle = 2130903402;
        panelMenuListTheme = 2130903436;
        radioButtonStyle = 2130903452;
        ratingBarStyle = 2130903453;
        searchViewStyle = 2130903464;
        seekBarStyle = 2130903465;
        spinnerStyle = 2130903481;
        textColorSearchUrl = 2130903554;
        toolbarNavigationButtonStyle = 2130903581;
        // Class initialization finishes after this last assignment. The Java rules for class
        // initialization then make all these values visible to every thread that reads them.
        toolbarStyle = 2130903582;
    }
}
