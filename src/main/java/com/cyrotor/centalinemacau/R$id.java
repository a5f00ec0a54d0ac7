/*
 * Defines integer constants in the Android resource-id layout, one per name, for other code to
 * pass where a view id is expected. Each value is 0x7f0b followed by a four-digit hex entry
 * number: the top two bytes are the same on every line and only the low 16 bits change. The first
 * table spans entries 0x0000 to 0x0807, and the block after the in-class remark continues from
 * 0x0808 to 0x0bca, giving 3019 values. There is no state, no method and no call order; callers
 * read the constants by name.
 */
package com.cyrotor.centalinemacau;

/**
 * Final and given only a private constructor, so it can be neither subclassed nor instantiated,
 * and every member is reached through the class name. Java treats each field as a constant
 * variable, so a class that reads one holds the number itself rather than a link to this field;
 * changing a value here reaches a caller only once that caller is rebuilt.
 */
public final class R$id {

    /**
     * Private and empty, so no code outside the class can construct one, and there is no instance
     * state for a constructor to set up.
     */
    private R$id() {
    }


    /**
     * Lowest value in the file, entry 0x0000. In decimal it is 127 × 16777216 + 11 × 65536 =
     * 2130706432 + 720896 = 2131427328. Subtracting that number from any id printed in decimal
     * recovers its entry. Names that begin with a capital letter fill the first entries, ahead of
     * every lowercase name.
     */
    public static final int ALT = 0x7f0b0000;


    /**
     * Java names are case sensitive, so this name and apartmentRenderings are two constants with
     * different numbers: entry 0x0001 here and 0x00a6 for the lowercase one. Looking up one
     * spelling while a layout uses the other gives a different id.
     */
    public static final int ApartmentRenderings = 0x7f0b0001;


    /**
     * Each of the four capitalised ApartmentRenderings names at entries 0x0001 to 0x0004 has a
     * lowercase twin at 0x00a6 to 0x00a9. The two forms of each pair differ by the same 0xa5, or
     * 165; for this name, 0x0002 against 0x00a7.
     */
    public static final int ApartmentRenderingsGroup = 0x7f0b0002;


    public static final int ApartmentRenderingsLine = 0x7f0b0003;


    public static final int ApartmentRenderingsRightLine = 0x7f0b0004;


    public static final int BOTTOM_END = 0x7f0b0005;


    public static final int BOTTOM_START = 0x7f0b0006;


    public static final int CTRL = 0x7f0b0007;


    public static final int FUNCTION = 0x7f0b0008;


    public static final int FixedBehind = 0x7f0b0009;


    public static final int FixedFront = 0x7f0b000a;


    public static final int META = 0x7f0b000b;


    public static final int MatchLayout = 0x7f0b000c;


    public static final int NO_DEBUG = 0x7f0b000d;


    public static final int PMC = 0x7f0b000e;


    public static final int PMCGroup = 0x7f0b000f;


    public static final int PMCLine = 0x7f0b0010;


    public static final int PMCRightLine = 0x7f0b0011;


    public static final int SHIFT = 0x7f0b0012;


    public static final int SHOW_ALL = 0x7f0b0013;


    public static final int SHOW_PATH = 0x7f0b0014;


    public static final int SHOW_PROGRESS = 0x7f0b0015;


    public static final int SYM = 0x7f0b0016;


    /**
     * Separate from the lowercase scale further down. Scale is entry 0x0017 (23) and scale is
     * 0x060e (1550), so the two are 1527 entries apart even though their names differ only in the
     * first letter.
     */
    public static final int Scale = 0x7f0b0017;


    public static final int TOP_END = 0x7f0b0018;


    public static final int TOP_START = 0x7f0b0019;


    public static final int Translate = 0x7f0b001a;


    /**
     * One of three look-alike names with distinct numbers: a_back_img_out is 0x001b, back_img_in
     * is 0x00db and scan_off_back_img_out is 0x0611. The shared img_out ending does not make any
     * two of them equal.
     */
    public static final int a_back_img_out = 0x7f0b001b;


    public static final int ab = 0x7f0b001c;


    public static final int accelerate = 0x7f0b001d;


    public static final int accessibility_action_clickable_span = 0x7f0b001e;


    /**
     * The 32 accessibility_custom_action ids, _0 through _31, fill entries 0x001f to 0x003e. Their
     * order follows the text of their names, not the numeric value of their suffixes, so the
     * suffix is not an offset from this first value.
     */
    public static final int accessibility_custom_action_0 = 0x7f0b001f;


    public static final int accessibility_custom_action_1 = 0x7f0b0020;


    /**
     * Entry 0x0021, directly after _1 at 0x0020, because the text "10" sorts after "1" and before
     * "2". Adding a suffix to the _0 value gives the wrong id: 0x001f + 10 = 0x0029, which belongs
     * to _18.
     */
    public static final int accessibility_custom_action_10 = 0x7f0b0021;


    public static final int accessibility_custom_action_11 = 0x7f0b0022;


    public static final int accessibility_custom_action_12 = 0x7f0b0023;


    public static final int accessibility_custom_action_13 = 0x7f0b0024;


    public static final int accessibility_custom_action_14 = 0x7f0b0025;


    public static final int accessibility_custom_action_15 = 0x7f0b0026;


    public static final int accessibility_custom_action_16 = 0x7f0b0027;


    public static final int accessibility_custom_action_17 = 0x7f0b0028;


    /**
     * Entry 0x0029, the value that naive suffix arithmetic from _0 would assign to _10. _19
     * follows at 0x002a, and only then does _2 appear.
     */
    public static final int accessibility_custom_action_18 = 0x7f0b0029;


    public static final int accessibility_custom_action_19 = 0x7f0b002a;


    /**
     * Entry 0x002b, eleven past _1 at 0x0020, because _10 through _19 take the ten entries between
     * them. The next name, _20, is 0x002c.
     */
    public static final int accessibility_custom_action_2 = 0x7f0b002b;


    public static final int accessibility_custom_action_20 = 0x7f0b002c;


    public static final int accessibility_custom_action_21 = 0x7f0b002d;


    public static final int accessibility_custom_action_22 = 0x7f0b002e;


    public static final int accessibility_custom_action_23 = 0x7f0b002f;


    public static final int accessibility_custom_action_24 = 0x7f0b0030;


    public static final int accessibility_custom_action_25 = 0x7f0b0031;


    public static final int accessibility_custom_action_26 = 0x7f0b0032;


    public static final int accessibility_custom_action_27 = 0x7f0b0033;


    public static final int accessibility_custom_action_28 = 0x7f0b0034;


    public static final int accessibility_custom_action_29 = 0x7f0b0035;


    /**
     * Entry 0x0036, directly after _29 at 0x0035. Every two-digit suffix starting with 2 sorts
     * before the single digit 3, which pushes this value up by eleven places.
     */
    public static final int accessibility_custom_action_3 = 0x7f0b0036;


    public static final int accessibility_custom_action_30 = 0x7f0b0037;


    /**
     * Entry 0x0038, the largest suffix in the run yet not the highest value. _4 through _9 follow
     * at 0x0039 to 0x003e because single digits 4 to 9 sort after "31".
     */
    public static final int accessibility_custom_action_31 = 0x7f0b0038;


    public static final int accessibility_custom_action_4 = 0x7f0b0039;


    public static final int accessibility_custom_action_5 = 0x7f0b003a;


    public static final int accessibility_custom_action_6 = 0x7f0b003b;


    public static final int accessibility_custom_action_7 = 0x7f0b003c;


    public static final int accessibility_custom_action_8 = 0x7f0b003d;


    /**
     * Closes the accessibility_custom_action run at 0x003e. action0, with no underscore, takes the
     * next entry, 0x003f, and is a separate constant from every action_ name.
     */
    public static final int accessibility_custom_action_9 = 0x7f0b003e;


    /**
     * Sorts after the accessibility names and before actionButtonCall. It shares only a prefix
     * with the action_ family, so it is a different number from action_bar at 0x0048 and from
     * action_button at 0x0814 in the later block.
     */
    public static final int action0 = 0x7f0b003f;


    public static final int actionButtonCall = 0x7f0b0040;


    public static final int actionButtonChat = 0x7f0b0041;


    public static final int actionDown = 0x7f0b0042;


    public static final int actionDownUp = 0x7f0b0043;


    public static final int actionGroup = 0x7f0b0044;


    public static final int actionNotes = 0x7f0b0045;


    public static final int actionSend = 0x7f0b0046;


    public static final int actionUp = 0x7f0b0047;


    public static final int action_bar = 0x7f0b0048;


    public static final int action_bar_activity_content = 0x7f0b0049;


    public static final int action_bar_container = 0x7f0b004a;


    public static final int action_bar_root = 0x7f0b004b;


    public static final int action_bar_spinner = 0x7f0b004c;


    public static final int action_bar_subtitle = 0x7f0b004d;


    public static final int action_bar_title = 0x7f0b004e;


    public static final int action_container = 0x7f0b004f;


    public static final int action_context_bar = 0x7f0b0050;


    public static final int action_divider = 0x7f0b0051;


    public static final int action_favorite = 0x7f0b0052;


    public static final int action_image = 0x7f0b0053;


    public static final int action_logout = 0x7f0b0054;


    public static final int action_menu_divider = 0x7f0b0055;


    public static final int action_menu_presenter = 0x7f0b0056;


    public static final int action_mode_bar = 0x7f0b0057;


    public static final int action_mode_bar_stub = 0x7f0b0058;


    public static final int action_mode_close_button = 0x7f0b0059;


    public static final int action_share = 0x7f0b005a;


    public static final int action_text = 0x7f0b005b;


    public static final int action_user_to_agent = 0x7f0b005c;


    public static final int action_user_to_binding_phone = 0x7f0b005d;


    public static final int action_vs = 0x7f0b005e;


    public static final int actionbarLayoutId = 0x7f0b005f;


    public static final int actions = 0x7f0b0060;


    public static final int activityImage = 0x7f0b0061;


    public static final int activityPicture = 0x7f0b0062;


    public static final int activityTitle = 0x7f0b0063;


    public static final int activity_chooser_view_content = 0x7f0b0064;


    public static final int actvBranchName = 0x7f0b0065;


    public static final int actvBranchPhone = 0x7f0b0066;


    public static final int actvEnName = 0x7f0b0067;


    public static final int actvPhone = 0x7f0b0068;


    public static final int ad = 0x7f0b0069;


    public static final int adLine = 0x7f0b006a;


    public static final int ad_full_id = 0x7f0b006b;


    public static final int ad_small_id = 0x7f0b006c;


    public static final int ad_time = 0x7f0b006d;


    public static final int add = 0x7f0b006e;


    public static final int addHouse = 0x7f0b006f;


    public static final int address = 0x7f0b0070;


    public static final int addressGroup = 0x7f0b0071;


    public static final int addressProperty = 0x7f0b0072;


    public static final int addressPropertyTip = 0x7f0b0073;


    /**
     * Camel-case form at entry 0x0074. The snake-case address_tip on the next constant is 0x0075,
     * and the later block adds addressText at 0x0822 and address_text at 0x0825, so four
     * near-identical names map to four numbers.
     */
    public static final int addressTip = 0x7f0b0074;


    /**
     * One above addressTip. Because the two spellings are adjacent yet unequal, a lookup by the
     * wrong spelling never matches a view that carries the other.
     */
    public static final int address_tip = 0x7f0b0075;


    public static final int adjust_height = 0x7f0b0076;


    public static final int adjust_width = 0x7f0b0077;


    public static final int agentAvatar = 0x7f0b0078;


    public static final int agentBranch = 0x7f0b0079;


    public static final int agentBranchPhone = 0x7f0b007a;


    public static final int agentChat = 0x7f0b007b;


    public static final int agentContainer = 0x7f0b007c;


    public static final int agentDial = 0x7f0b007d;


    public static final int agentEdit = 0x7f0b007e;


    public static final int agentEmail = 0x7f0b007f;


    public static final int agentGroup = 0x7f0b0080;


    public static final int agentInfo = 0x7f0b0081;


    public static final int aldaVioFragment = 0x7f0b0082;


    public static final int agentName = 0x7f0b0083;


    public static final int agentNameCn = 0x7f0b0084;


    public static final int agentNameEn = 0x7f0b0085;


    public static final int agentNo = 0x7f0b0086;


    public static final int agentNumber = 0x7f0b0087;


    public static final int agentPhone = 0x7f0b0088;


    public static final int agentPosition = 0x7f0b0089;


    public static final int agentRecommendVideo = 0x7f0b008a;


    public static final int agentRecycler = 0x7f0b008b;


    public static final int agentScan = 0x7f0b008c;


    public static final int agentSync = 0x7f0b008d;


    public static final int agentTel = 0x7f0b008e;


    public static final int agree = 0x7f0b008f;


    public static final int agreeServiceTip = 0x7f0b0090;


    public static final int aivAudioIcon = 0x7f0b0091;


    public static final int aivAvatar = 0x7f0b0092;


    public static final int aivIcon = 0x7f0b0093;


    public static final int aivPicture = 0x7f0b0094;


    public static final int alertTitle = 0x7f0b0095;


    public static final int aligned = 0x7f0b0096;


    public static final int alipay = 0x7f0b0097;


    public static final int alipay_radioButton = 0x7f0b0098;


    public static final int all = 0x7f0b0099;


    public static final int allStates = 0x7f0b009a;


    public static final int always = 0x7f0b009b;


    public static final int animateToEnd = 0x7f0b009c;


    public static final int animateToStart = 0x7f0b009d;


    /**
     * ansLayout1 to ansLayout5 occupy consecutive entries 0x009e to 0x00a2, so within this run
     * suffix n sits at 0x009d + n.
     */
    public static final int ansLayout1 = 0x7f0b009e;


    public static final int ansLayout2 = 0x7f0b009f;


    /**
     * Worked check of the ansLayout run: 0x009d + 3 = 0x00a0, which is the value here. Unlike the
     * accessibility run, these one-digit suffixes sort in numeric order.
     */
    public static final int ansLayout3 = 0x7f0b00a0;


    public static final int ansLayout4 = 0x7f0b00a1;


    public static final int ansLayout5 = 0x7f0b00a2;


    public static final int answered = 0x7f0b00a3;


    public static final int antiClockwise = 0x7f0b00a4;


    public static final int anticipate = 0x7f0b00a5;


    public static final int apartmentRenderings = 0x7f0b00a6;


    public static final int apartmentRenderingsGroup = 0x7f0b00a7;


    public static final int apartmentRenderingsLine = 0x7f0b00a8;


    public static final int apartmentRenderingsRightLine = 0x7f0b00a9;


    /**
     * One of six spellings of the same words, each with its own number: appBar 0x00aa,
     * appBarLayout 0x00ab, appbar 0x00af, appbarLayout 0x00b0, and in the later block app_bar
     * 0x0838 and app_bar_layout 0x0839.
     */
    public static final int appBar = 0x7f0b00aa;


    public static final int appBarLayout = 0x7f0b00ab;


    public static final int app_video_brightness = 0x7f0b00ac;


    public static final int app_video_brightness_box = 0x7f0b00ad;


    public static final int app_video_brightness_icon = 0x7f0b00ae;


    /**
     * Lowercase b, so it sorts after appBarLayout and takes 0x00af rather than sitting next to
     * appBar at 0x00aa. Capital letters sort before lowercase ones, which splits the two families.
     */
    public static final int appbar = 0x7f0b00af;


    public static final int appbarLayout = 0x7f0b00b0;


    public static final int applyTime = 0x7f0b00b1;


    public static final int area = 0x7f0b00b2;


    public static final int areaCode = 0x7f0b00b3;


    public static final int areaData = 0x7f0b00b4;


    public static final int areaGroup = 0x7f0b00b5;


    public static final int areaLine = 0x7f0b00b6;


    public static final int areaRange = 0x7f0b00b7;


    public static final int areaRangeTip = 0x7f0b00b8;


    public static final int areaRightLine = 0x7f0b00b9;


    /**
     * Camel-case form, entry 0x00ba. The snake-case area_tip that follows is 0x00bb, and the later
     * block adds areaText 0x083c and area_text 0x0841.
     */
    public static final int areaTip = 0x7f0b00ba;


    /**
     * Adjacent to areaTip yet a different id; the underscore, character 0x5f, sorts after capital
     * T, 0x54, which places this name second.
     */
    public static final int area_tip = 0x7f0b00bb;


    public static final int arrow = 0x7f0b00bc;


    public static final int articleContent = 0x7f0b00bd;


    public static final int articleTime = 0x7f0b00be;


    public static final int articleTitle = 0x7f0b00bf;


    public static final int asConfigured = 0x7f0b00c0;


    public static final int async = 0x7f0b00c1;


    public static final int atvAddress = 0x7f0b00c2;


    public static final int atvContent = 0x7f0b00c3;


    public static final int atvDescription = 0x7f0b00c4;


    public static final int atvName = 0x7f0b00c5;


    public static final int atvNameEN = 0x7f0b00c6;


    public static final int atvSend = 0x7f0b00c7;


    public static final int atvTag = 0x7f0b00c8;


    public static final int atvTitle = 0x7f0b00c9;


    public static final int audioButton = 0x7f0b00ca;


    public static final int audioRecordButton = 0x7f0b00cb;


    public static final int auto = 0x7f0b00cc;


    public static final int autoComplete = 0x7f0b00cd;


    public static final int autoCompleteToEnd = 0x7f0b00ce;


    public static final int autoCompleteToStart = 0x7f0b00cf;


    public static final int autoRv = 0x7f0b00d0;


    public static final int auto_focus = 0x7f0b00d1;


    public static final int automatic = 0x7f0b00d2;


    /**
     * The plain form among many avatar names with their own numbers, including aivAvatar 0x0092,
     * imgAvatar 0x0375, avatarView 0x0845, avatar_image 0x0846, avatar_img 0x0848, id_avatar
     * 0x0967, item_avatar 0x0988, ivAvatar 0x098e and iv_avatar 0x0996. This one is 0x00d3.
     */
    public static final int avatar = 0x7f0b00d3;


    public static final int avgPrice = 0x7f0b00d4;


    public static final int avgPriceGroup = 0x7f0b00d5;


    public static final int avgPriceLine = 0x7f0b00d6;


    public static final int avgPriceRightLine = 0x7f0b00d7;


    public static final int avgPrice_info = 0x7f0b00d8;


    public static final int avgPrice_tip = 0x7f0b00d9;


    public static final int back = 0x7f0b00da;


    public static final int back_img_in = 0x7f0b00db;


    public static final int back_tiny = 0x7f0b00dc;


    public static final int background = 0x7f0b00dd;


    public static final int baiduMapView = 0x7f0b00de;


    public static final int banner = 0x7f0b00df;


    public static final int bannerView = 0x7f0b00e0;


    public static final int banner_content = 0x7f0b00e1;


    /**
     * Its name ends in key, but the value comes from the same 0x7f0b run as the names around it:
     * entry 0x00e2, with banner_pos_key one above at 0x00e3.
     */
    public static final int banner_data_key = 0x7f0b00e2;


    public static final int banner_pos_key = 0x7f0b00e3;


    /**
     * barrier and barrier1 to barrier5 fill 0x00e4 to 0x00e9, so the unsuffixed name acts as
     * position zero of the run.
     */
    public static final int barrier = 0x7f0b00e4;


    /**
     * 0x00e4 + 1 = 0x00e5. Through barrier5 at 0x00e9, suffix n lands at 0x00e4 + n.
     */
    public static final int barrier1 = 0x7f0b00e5;


    public static final int barrier2 = 0x7f0b00e6;


    public static final int barrier3 = 0x7f0b00e7;


    public static final int barrier4 = 0x7f0b00e8;


    public static final int barrier5 = 0x7f0b00e9;


    public static final int baseInfo = 0x7f0b00ea;


    public static final int baseline = 0x7f0b00eb;


    public static final int beginOnFirstDraw = 0x7f0b00ec;


    public static final int beginning = 0x7f0b00ed;


    public static final int bestChoice = 0x7f0b00ee;


    public static final int bg = 0x7f0b00ef;


    public static final int bgBindingAgent = 0x7f0b00f0;


    public static final int bg_view = 0x7f0b00f1;


    public static final int bigTitle = 0x7f0b00f2;


    public static final int bindingAgentAvatar = 0x7f0b00f3;


    public static final int bindingAgentGroup = 0x7f0b00f4;


    public static final int bindingAgentNameCN = 0x7f0b00f5;


    public static final int bindingAgentNameEN = 0x7f0b00f6;


    public static final int bindingPhoneFragment = 0x7f0b00f7;


    public static final int blocking = 0x7f0b00f8;


    public static final int bottom = 0x7f0b00f9;


    public static final int bottomBarrier = 0x7f0b00fa;


    public static final int bottomCard = 0x7f0b00fb;


    public static final int bottomCenterLine = 0x7f0b00fc;


    public static final int bottomGroup = 0x7f0b00fd;


    public static final int bottomLayout = 0x7f0b00fe;


    public static final int bottomLeftRecycler = 0x7f0b00ff;


    public static final int bottomLine = 0x7f0b0100;


    public static final int bottomNavigationView = 0x7f0b0101;


    public static final int bottomRightRecycler = 0x7f0b0102;


    public static final int bottom_action = 0x7f0b0103;


    public static final int bottom_line = 0x7f0b0104;


    public static final int bottom_nar_bar = 0x7f0b0105;


    public static final int bottom_progressbar = 0x7f0b0106;


    public static final int bounce = 0x7f0b0107;


    public static final int bounceBoth = 0x7f0b0108;


    public static final int bounceEnd = 0x7f0b0109;


    public static final int bounceStart = 0x7f0b010a;


    public static final int box_count = 0x7f0b010b;


    public static final int branchAddress = 0x7f0b010c;


    public static final int branchName = 0x7f0b010d;


    public static final int branchPhone = 0x7f0b010e;


    public static final int browser_actions_header_text = 0x7f0b010f;


    public static final int browser_actions_menu_item_icon = 0x7f0b0110;


    public static final int browser_actions_menu_item_text = 0x7f0b0111;


    public static final int browser_actions_menu_items = 0x7f0b0112;


    public static final int browser_actions_menu_view = 0x7f0b0113;


    public static final int btnAgentLogin = 0x7f0b0114;


    public static final int btnAgree = 0x7f0b0115;


    public static final int btnCheck = 0x7f0b0116;


    public static final int btnDisagree = 0x7f0b0117;


    public static final int btnGetCode = 0x7f0b0118;


    public static final int btnLogin = 0x7f0b0119;


    public static final int btnOk = 0x7f0b011a;


    /**
     * btn_cancel 0x011b, buttonCancel 0x0155, btnCancel 0x0867, cancel_button 0x017b and cancel
     * 0x0178 are five separate ids. A view found with one of them is not found with the others.
     */
    public static final int btn_cancel = 0x7f0b011b;


    public static final int btn_commit = 0x7f0b011c;


    public static final int btn_countdown = 0x7f0b011d;


    public static final int btn_get = 0x7f0b011e;


    public static final int btn_one = 0x7f0b011f;


    public static final int btn_parent_view = 0x7f0b0120;


    public static final int btn_two = 0x7f0b0121;


    public static final int buildArea = 0x7f0b0122;


    public static final int buildAreaTip = 0x7f0b0123;


    public static final int buildArea_tip = 0x7f0b0124;


    public static final int buildCard1 = 0x7f0b0125;


    public static final int buildCard2 = 0x7f0b0126;


    public static final int buildCard3 = 0x7f0b0127;


    public static final int buildType = 0x7f0b0128;


    public static final int buildType_tip = 0x7f0b0129;


    public static final int builder = 0x7f0b012a;


    public static final int builderGroup = 0x7f0b012b;


    public static final int builderLine = 0x7f0b012c;


    public static final int builderRightLine = 0x7f0b012d;


    public static final int building = 0x7f0b012e;


    public static final int buildingAgeGroup = 0x7f0b012f;


    public static final int buildingInformation = 0x7f0b0130;


    public static final int buildingLevel = 0x7f0b0131;


    public static final int buildingLevelTip = 0x7f0b0132;


    public static final int buildingLocation = 0x7f0b0133;


    public static final int buildingManagementPayGroup = 0x7f0b0134;


    public static final int buildingName = 0x7f0b0135;


    public static final int buildingOrientation = 0x7f0b0136;


    public static final int buildingSeat = 0x7f0b0137;


    public static final int buildingSeatTip = 0x7f0b0138;


    public static final int buildingSize = 0x7f0b0139;


    public static final int buildingUnit = 0x7f0b013a;


    public static final int buildingUnitTip = 0x7f0b013b;


    public static final int building_age = 0x7f0b013c;


    public static final int building_age_tip = 0x7f0b013d;


    public static final int building_area = 0x7f0b013e;


    public static final int building_area_tip = 0x7f0b013f;


    public static final int building_detail = 0x7f0b0140;


    public static final int building_management_pay = 0x7f0b0141;


    public static final int building_management_pay_tip = 0x7f0b0142;


    public static final int building_num = 0x7f0b0143;


    public static final int building_num_tip = 0x7f0b0144;


    public static final int building_price = 0x7f0b0145;


    public static final int building_price_tip = 0x7f0b0146;


    public static final int building_room = 0x7f0b0147;


    public static final int building_room_tip = 0x7f0b0148;


    public static final int building_sit = 0x7f0b0149;


    public static final int building_sit_tip = 0x7f0b014a;


    public static final int building_tip = 0x7f0b014b;


    public static final int building_toward = 0x7f0b014c;


    public static final int building_toward_tip = 0x7f0b014d;


    public static final int building_tv_name = 0x7f0b014e;


    public static final int building_tv_type = 0x7f0b014f;


    /**
     * The unsuffixed button at 0x0150. Its numbered siblings button1 to button3 appear only in the
     * later block, at 0x0885 to 0x0887, so button + 1 does not reach button1.
     */
    public static final int button = 0x7f0b0150;


    public static final int buttonAddA = 0x7f0b0151;


    public static final int buttonAddTakeLook = 0x7f0b0152;


    public static final int buttonAgentInfo = 0x7f0b0153;


    /**
     * One of five call-button spellings, each its own number: buttonCall 0x0154 here, btnCall
     * 0x0866, btn_call 0x086b, button_call 0x088b and call_button 0x0899.
     */
    public static final int buttonCall = 0x7f0b0154;


    /**
     * Same words as btnCancel at 0x0867 and btn_cancel at 0x011b, but entry 0x0155. The three
     * values are far apart because the names sort into different parts of the table.
     */
    public static final int buttonCancel = 0x7f0b0155;


    public static final int buttonChat = 0x7f0b0156;


    public static final int buttonCheck = 0x7f0b0157;


    public static final int buttonConfirm = 0x7f0b0158;


    public static final int buttonDelete = 0x7f0b0159;


    public static final int buttonEdit = 0x7f0b015a;


    public static final int buttonFavorite = 0x7f0b015b;


    public static final int buttonHome = 0x7f0b015c;


    public static final int buttonInviteCodeCopy = 0x7f0b015d;


    public static final int buttonInviteCommit = 0x7f0b015e;


    public static final int buttonInviteNow = 0x7f0b015f;


    public static final int buttonNotes = 0x7f0b0160;


    public static final int buttonPanel = 0x7f0b0161;


    public static final int buttonPhoto = 0x7f0b0162;


    public static final int buttonSave = 0x7f0b0163;


    public static final int buttonShare = 0x7f0b0164;


    public static final int buttonStaffAddChat = 0x7f0b0165;


    public static final int buttonStaffCall = 0x7f0b0166;


    public static final int buttonStaffChat = 0x7f0b0167;


    public static final int buttonStaffInfo = 0x7f0b0168;


    public static final int buttonStaffShare = 0x7f0b0169;


    public static final int buttonStaffWechat = 0x7f0b016a;


    public static final int buttonTake = 0x7f0b016b;


    public static final int buttonUpLoad = 0x7f0b016c;


    /**
     * Entry 0x016d. The later block holds several spellings built from the same words,
     * button360Video 0x0888, button_video360 0x0893, button_video_360 0x0894, video360Button
     * 0x0b9a and video_360 0x0b9d, and each is a different id.
     */
    public static final int buttonVideo360 = 0x7f0b016d;


    public static final int buttonVideoKOL = 0x7f0b016e;


    public static final int buttonVideoPlayer = 0x7f0b016f;


    public static final int buy = 0x7f0b0170;


    public static final int byMonth = 0x7f0b0171;


    public static final int bySeasons = 0x7f0b0172;


    public static final int byYear = 0x7f0b0173;


    public static final int cache_measures = 0x7f0b0174;


    public static final int calendarView = 0x7f0b0175;


    public static final int call = 0x7f0b0176;


    public static final int callMeasure = 0x7f0b0177;


    public static final int cancel = 0x7f0b0178;


    public static final int cancelIcon = 0x7f0b0179;


    public static final int cancel_action = 0x7f0b017a;


    public static final int cancel_button = 0x7f0b017b;


    public static final int carImage = 0x7f0b017c;


    public static final int cardImage = 0x7f0b017d;


    public static final int cardView = 0x7f0b017e;


    public static final int card_goods = 0x7f0b017f;


    public static final int carryVelocity = 0x7f0b0180;


    public static final int cb = 0x7f0b0181;


    public static final int cb_original = 0x7f0b0182;


    public static final int ceiling = 0x7f0b0183;


    public static final int centanetIcon = 0x7f0b0184;


    public static final int center = 0x7f0b0185;


    public static final int centerLine = 0x7f0b0186;


    public static final int center_horizontal = 0x7f0b0187;


    public static final int center_vertical = 0x7f0b0188;


    public static final int chain = 0x7f0b0189;


    public static final int chain2 = 0x7f0b018a;


    public static final int chains = 0x7f0b018b;


    public static final int changeImage = 0x7f0b018c;


    public static final int characteristic = 0x7f0b018d;


    public static final int characteristicGroup = 0x7f0b018e;


    public static final int characteristicLine = 0x7f0b018f;


    public static final int characteristicRightLine = 0x7f0b0190;


    public static final int chatEmojiPanel = 0x7f0b0191;


    public static final int chatToolPanel = 0x7f0b0192;


    /**
     * All-lowercase form at 0x0193. checkBox (0x08af) and check_box (0x08b0) in the later block
     * are distinct, and checkbox1 to checkbox5 sit at 0x0194 to 0x0198 directly after this one.
     */
    public static final int checkbox = 0x7f0b0193;


    /**
     * First of five consecutive entries, 0x0194 to 0x0198, so checkboxN is 0x0193 + N for N from 1
     * to 5.
     */
    public static final int checkbox1 = 0x7f0b0194;


    public static final int checkbox2 = 0x7f0b0195;


    public static final int checkbox3 = 0x7f0b0196;


    public static final int checkbox4 = 0x7f0b0197;


    public static final int checkbox5 = 0x7f0b0198;


    public static final int checked = 0x7f0b0199;


    /**
     * chip at 0x019a and chip1 to chip3 at 0x019b to 0x019d form one consecutive run. chip_group
     * follows at 0x019e because the underscore sorts after the digits.
     */
    public static final int chip = 0x7f0b019a;


    public static final int chip1 = 0x7f0b019b;


    public static final int chip2 = 0x7f0b019c;


    public static final int chip3 = 0x7f0b019d;


    public static final int chip_group = 0x7f0b019e;


    public static final int chronometer = 0x7f0b019f;


    public static final int circle = 0x7f0b01a0;


    public static final int circle1 = 0x7f0b01a1;


    public static final int circle2 = 0x7f0b01a2;


    public static final int circle_center = 0x7f0b01a3;


    public static final int city = 0x7f0b01a4;


    public static final int cityProper = 0x7f0b01a5;


    public static final int cityProperGroup = 0x7f0b01a6;


    public static final int cityProperTip = 0x7f0b01a7;


    public static final int city_tip = 0x7f0b01a8;


    public static final int cl = 0x7f0b01a9;


    public static final int clBranchInfo = 0x7f0b01aa;


    public static final int clClearCache = 0x7f0b01ab;


    public static final int clInfo = 0x7f0b01ac;


    public static final int clRefreshLayout = 0x7f0b01ad;


    public static final int clear_text = 0x7f0b01ae;


    public static final int clickGroup = 0x7f0b01af;


    public static final int clip_horizontal = 0x7f0b01b0;


    public static final int clip_vertical = 0x7f0b01b1;


    public static final int clockwise = 0x7f0b01b2;


    public static final int close = 0x7f0b01b3;


    public static final int closeButton = 0x7f0b01b4;


    public static final int closest = 0x7f0b01b5;


    public static final int code = 0x7f0b01b6;


    public static final int collapseActionView = 0x7f0b01b7;


    public static final int collapsingLayout = 0x7f0b01b8;


    public static final int collapsingToolbar = 0x7f0b01b9;


    public static final int column = 0x7f0b01ba;


    public static final int column_reverse = 0x7f0b01bb;


    public static final int com_facebook_device_auth_instructions = 0x7f0b01bc;


    public static final int com_facebook_fragment_container = 0x7f0b01bd;


    public static final int com_facebook_login_fragment_progress_bar = 0x7f0b01be;


    public static final int com_facebook_smart_instructions_0 = 0x7f0b01bf;


    public static final int com_facebook_smart_instructions_or = 0x7f0b01c0;


    public static final int company = 0x7f0b01c1;


    public static final int companyGroup = 0x7f0b01c2;


    public static final int companyTip = 0x7f0b01c3;


    public static final int complaint = 0x7f0b01c4;


    public static final int confirm = 0x7f0b01c5;


    public static final int confirmSync = 0x7f0b01c6;


    public static final int confirm_button = 0x7f0b01c7;


    public static final int confirmation_code = 0x7f0b01c8;


    public static final int constraint = 0x7f0b01c9;


    public static final int contactGroup = 0x7f0b01ca;


    public static final int contactPhone = 0x7f0b01cb;


    public static final int contactTip = 0x7f0b01cc;


    public static final int contactTitle = 0x7f0b01cd;


    public static final int contactWhatsApp = 0x7f0b01ce;


    public static final int container = 0x7f0b01cf;


    public static final int containerLayout = 0x7f0b01d0;


    public static final int content = 0x7f0b01d1;


    public static final int contentContainer = 0x7f0b01d2;


    public static final int contentGroup = 0x7f0b01d3;


    public static final int contentLayout = 0x7f0b01d4;


    public static final int contentPanel = 0x7f0b01d5;


    public static final int contentProgress = 0x7f0b01d6;


    public static final int contentTip = 0x7f0b01d7;


    public static final int content_title = 0x7f0b01d8;


    public static final int content_view = 0x7f0b01d9;


    public static final int contiguous = 0x7f0b01da;


    public static final int continuousVelocity = 0x7f0b01db;


    public static final int contractor = 0x7f0b01dc;


    public static final int contractorTip = 0x7f0b01dd;


    public static final int conversationAvatar = 0x7f0b01de;


    public static final int conversationLatestMessage = 0x7f0b01df;


    public static final int conversationLatestTime = 0x7f0b01e0;


    public static final int conversationName = 0x7f0b01e1;


    public static final int conversationUnreadCount = 0x7f0b01e2;


    public static final int coordinator = 0x7f0b01e3;


    public static final int coordinatorLayout = 0x7f0b01e4;


    public static final int copy_right1 = 0x7f0b01e5;


    public static final int correct = 0x7f0b01e6;


    public static final int cos = 0x7f0b01e7;


    public static final int count = 0x7f0b01e8;


    public static final int countdown_container = 0x7f0b01e9;


    public static final int counterclockwise = 0x7f0b01ea;


    public static final int couponNum = 0x7f0b01eb;


    public static final int couponPrice = 0x7f0b01ec;


    public static final int couponThird = 0x7f0b01ed;


    public static final int createTime = 0x7f0b01ee;


    public static final int current = 0x7f0b01ef;


    public static final int currentState = 0x7f0b01f0;


    public static final int custom = 0x7f0b01f1;


    public static final int customPanel = 0x7f0b01f2;


    public static final int customerDemand = 0x7f0b01f3;


    public static final int customerSource = 0x7f0b01f4;


    public static final int cut = 0x7f0b01f5;


    public static final int cvMine = 0x7f0b01f6;


    public static final int cvStaff = 0x7f0b01f7;


    public static final int cvUserService = 0x7f0b01f8;


    public static final int dark = 0x7f0b01f9;


    public static final int darkModeSwitch = 0x7f0b01fa;


    public static final int darkModeTip = 0x7f0b01fb;


    public static final int date_picker_actions = 0x7f0b01fc;


    public static final int dealDate = 0x7f0b01fd;


    public static final int dealDate_tip = 0x7f0b01fe;


    public static final int decelerate = 0x7f0b01ff;


    public static final int decelerateAndComplete = 0x7f0b0200;


    public static final int decor_content_parent = 0x7f0b0201;


    public static final int decorate = 0x7f0b0202;


    public static final int decorateGroup = 0x7f0b0203;


    public static final int decorateLine = 0x7f0b0204;


    public static final int decorateRightLine = 0x7f0b0205;


    public static final int decorateTip = 0x7f0b0206;


    public static final int decoration = 0x7f0b0207;


    public static final int decorationTip = 0x7f0b0208;


    public static final int default_activity_button = 0x7f0b0209;


    public static final int deleteGroup = 0x7f0b020a;


    public static final int deliveryCondition = 0x7f0b020b;


    public static final int deliveryConditionTip = 0x7f0b020c;


    public static final int deliveryConditions = 0x7f0b020d;


    public static final int deliveryConditionsGroup = 0x7f0b020e;


    public static final int deliveryConditionsLine = 0x7f0b020f;


    public static final int deliveryConditionsRightLine = 0x7f0b0210;


    public static final int deltaRelative = 0x7f0b0211;


    public static final int dependency_ordering = 0x7f0b0212;


    /**
     * desc at 0x0213, then desc1 to desc5 at 0x0214 to 0x0218; design_bottom_sheet follows at
     * 0x0219.
     */
    public static final int desc = 0x7f0b0213;


    public static final int desc1 = 0x7f0b0214;


    public static final int desc2 = 0x7f0b0215;


    public static final int desc3 = 0x7f0b0216;


    public static final int desc4 = 0x7f0b0217;


    public static final int desc5 = 0x7f0b0218;


    public static final int design_bottom_sheet = 0x7f0b0219;


    public static final int design_menu_item_action_area = 0x7f0b021a;


    public static final int design_menu_item_action_area_stub = 0x7f0b021b;


    public static final int design_menu_item_text = 0x7f0b021c;


    public static final int design_navigation_view = 0x7f0b021d;


    public static final int detail = 0x7f0b021e;


    public static final int details = 0x7f0b021f;


    public static final int developer = 0x7f0b0220;


    public static final int developerGroup = 0x7f0b0221;


    public static final int developerLine = 0x7f0b0222;


    public static final int developerRightLine = 0x7f0b0223;


    public static final int developers = 0x7f0b0224;


    public static final int developersGroup = 0x7f0b0225;


    public static final int developersTip = 0x7f0b0226;


    public static final int dial = 0x7f0b0227;


    public static final int dialog_button = 0x7f0b0228;


    public static final int dialog_sure_btn = 0x7f0b0229;


    public static final int dialog_tilte = 0x7f0b022a;


    public static final int diamondIcon = 0x7f0b022b;


    public static final int dimensions = 0x7f0b022c;


    public static final int direct = 0x7f0b022d;


    public static final int direction = 0x7f0b022e;


    public static final int directionGroup = 0x7f0b022f;


    public static final int directionLine = 0x7f0b0230;


    public static final int directionRightLine = 0x7f0b0231;


    public static final int directionTip = 0x7f0b0232;


    public static final int disableHome = 0x7f0b0233;


    public static final int disableIntraAutoTransition = 0x7f0b0234;


    public static final int disablePostScroll = 0x7f0b0235;


    public static final int disableScroll = 0x7f0b0236;


    public static final int disjoint = 0x7f0b0237;


    public static final int dislikeCount = 0x7f0b0238;


    public static final int district = 0x7f0b0239;


    public static final int districtName = 0x7f0b023a;


    public static final int districtTip = 0x7f0b023b;


    public static final int district_tip = 0x7f0b023c;


    public static final int divider = 0x7f0b023d;


    public static final int divider1 = 0x7f0b023e;


    public static final int divider2 = 0x7f0b023f;


    public static final int dividerLine1 = 0x7f0b0240;


    public static final int dividerLine2 = 0x7f0b0241;


    public static final int documentView = 0x7f0b0242;


    public static final int downloadToAlbum = 0x7f0b0243;


    public static final int dragAnticlockwise = 0x7f0b0244;


    public static final int dragClockwise = 0x7f0b0245;


    public static final int dragDown = 0x7f0b0246;


    public static final int dragEnd = 0x7f0b0247;


    public static final int dragLeft = 0x7f0b0248;


    public static final int dragRight = 0x7f0b0249;


    public static final int dragStart = 0x7f0b024a;


    public static final int dragUp = 0x7f0b024b;


    public static final int drawGroup = 0x7f0b024c;


    public static final int drawIv = 0x7f0b024d;


    public static final int drawTv = 0x7f0b024e;


    public static final int drawerLayout = 0x7f0b024f;


    public static final int dropdown_menu = 0x7f0b0250;


    public static final int duration_image_tip = 0x7f0b0251;


    public static final int duration_progressbar = 0x7f0b0252;


    public static final int easeIn = 0x7f0b0253;


    public static final int easeInOut = 0x7f0b0254;


    public static final int easeOut = 0x7f0b0255;


    public static final int east = 0x7f0b0256;


    public static final int edit_query = 0x7f0b0257;


    public static final int elastic = 0x7f0b0258;


    public static final int emojiButton = 0x7f0b0259;


    public static final int emojiDelete = 0x7f0b025a;


    /**
     * emojiPanel at 0x025b, chatEmojiPanel at 0x0191 and emoji_panel at 0x08f6 in the later block
     * are three separate ids for similar names.
     */
    public static final int emojiPanel = 0x7f0b025b;


    public static final int emojiText = 0x7f0b025c;


    public static final int enName = 0x7f0b025d;


    public static final int enable_service_text = 0x7f0b025e;


    public static final int end = 0x7f0b025f;


    /**
     * endTime at 0x0260 is a different id from end_time at 0x08f9; startTime and start_time split
     * the same way.
     */
    public static final int endTime = 0x7f0b0260;


    public static final int endToStart = 0x7f0b0261;


    public static final int end_padder = 0x7f0b0262;


    public static final int engineeringLicenseNo = 0x7f0b0263;


    public static final int engineeringLicenseNumber = 0x7f0b0264;


    public static final int engineeringLicenseNumberTip = 0x7f0b0265;


    public static final int englishTitle = 0x7f0b0266;


    public static final int enterAlways = 0x7f0b0267;


    public static final int enterAlwaysCollapsed = 0x7f0b0268;


    public static final int estate360Name = 0x7f0b0269;


    public static final int estate360No = 0x7f0b026a;


    public static final int estate360Price = 0x7f0b026b;


    public static final int estateAddress = 0x7f0b026c;


    public static final int estateAvgPriceHK = 0x7f0b026d;


    public static final int estateAvgPriceMOP = 0x7f0b026e;


    public static final int estateIcon = 0x7f0b026f;


    public static final int estateInfo = 0x7f0b0270;


    public static final int estateKOLName = 0x7f0b0271;


    public static final int estateKOLNo = 0x7f0b0272;


    public static final int estateKOLPrice = 0x7f0b0273;


    public static final int estateName = 0x7f0b0274;


    public static final int estateNo = 0x7f0b0275;


    public static final int estateRentAvgMoPrice = 0x7f0b0276;


    public static final int estateRentAvgPrice = 0x7f0b0277;


    public static final int estateRentTotalPriceHK = 0x7f0b0278;


    public static final int estateRentTotalPriceHKUnit = 0x7f0b0279;


    public static final int estateRentTotalPriceMOP = 0x7f0b027a;


    public static final int estateRentTotalPriceMOPUnit = 0x7f0b027b;


    public static final int estateTotalPriceHK = 0x7f0b027c;


    public static final int estateTotalPriceHKUnit = 0x7f0b027d;


    public static final int estateTotalPriceMOP = 0x7f0b027e;


    public static final int estateTotalPriceMOPUnit = 0x7f0b027f;


    public static final int estateVideo = 0x7f0b0280;


    public static final int estateVideoWeb = 0x7f0b0281;


    public static final int estate_more = 0x7f0b0282;


    public static final int estate_title = 0x7f0b0283;


    public static final int etAgentNo = 0x7f0b0284;


    public static final int etAgentPassword = 0x7f0b0285;


    public static final int etFeedback = 0x7f0b0286;


    public static final int etName = 0x7f0b0287;


    public static final int etPhone = 0x7f0b0288;


    public static final int etVerify = 0x7f0b0289;


    public static final int evaluationTime = 0x7f0b028a;


    public static final int evenBookButton = 0x7f0b028b;


    public static final int eventBookFl = 0x7f0b028c;


    public static final int exit = 0x7f0b028d;


    public static final int exitDrawGroup = 0x7f0b028e;


    public static final int exitDrawIv = 0x7f0b028f;


    public static final int exitDrawTv = 0x7f0b0290;


    public static final int exitUntilCollapsed = 0x7f0b0291;


    /**
     * First of the exo_ prefixed names, entry 0x0292. The prefix groups them in one unbroken run
     * up to exo_vr at 0x02c0, 47 entries in all.
     */
    public static final int exo_ad_overlay = 0x7f0b0292;


    public static final int exo_artwork = 0x7f0b0293;


    public static final int exo_basic_controls = 0x7f0b0294;


    public static final int exo_bottom_bar = 0x7f0b0295;


    public static final int exo_buffering = 0x7f0b0296;


    public static final int exo_center_view = 0x7f0b0297;


    public static final int exo_center_view_background = 0x7f0b0298;


    public static final int exo_check = 0x7f0b0299;


    public static final int exo_content_frame = 0x7f0b029a;


    public static final int exo_controller = 0x7f0b029b;


    public static final int exo_controller_placeholder = 0x7f0b029c;


    public static final int exo_duration = 0x7f0b029d;


    public static final int exo_embedded_transport_controls = 0x7f0b029e;


    public static final int exo_error_message = 0x7f0b029f;


    public static final int exo_extra_controls = 0x7f0b02a0;


    public static final int exo_extra_controls_scroll_view = 0x7f0b02a1;


    public static final int exo_ffwd = 0x7f0b02a2;


    public static final int exo_ffwd_with_amount = 0x7f0b02a3;


    public static final int exo_fullscreen = 0x7f0b02a4;


    public static final int exo_icon = 0x7f0b02a5;


    public static final int exo_main_text = 0x7f0b02a6;


    public static final int exo_minimal_controls = 0x7f0b02a7;


    public static final int exo_next = 0x7f0b02a8;


    public static final int exo_overflow_hide = 0x7f0b02a9;


    public static final int exo_overflow_show = 0x7f0b02aa;


    public static final int exo_overlay = 0x7f0b02ab;


    public static final int exo_pause = 0x7f0b02ac;


    public static final int exo_play = 0x7f0b02ad;


    public static final int exo_play_pause = 0x7f0b02ae;


    public static final int exo_position = 0x7f0b02af;


    public static final int exo_prev = 0x7f0b02b0;


    public static final int exo_progress = 0x7f0b02b1;


    public static final int exo_progress_placeholder = 0x7f0b02b2;


    public static final int exo_repeat_toggle = 0x7f0b02b3;


    public static final int exo_rew = 0x7f0b02b4;


    public static final int exo_rew_with_amount = 0x7f0b02b5;


    public static final int exo_settings = 0x7f0b02b6;


    public static final int exo_settings_listview = 0x7f0b02b7;


    public static final int exo_shuffle = 0x7f0b02b8;


    public static final int exo_shutter = 0x7f0b02b9;


    public static final int exo_sub_text = 0x7f0b02ba;


    public static final int exo_subtitle = 0x7f0b02bb;


    public static final int exo_subtitles = 0x7f0b02bc;


    public static final int exo_text = 0x7f0b02bd;


    public static final int exo_time = 0x7f0b02be;


    public static final int exo_track_selection_view = 0x7f0b02bf;


    /**
     * Last of the exo_ run at 0x02c0: 0x02c0 − 0x0292 = 0x2e, or 46, plus the first entry, gives
     * 47 names.
     */
    public static final int exo_vr = 0x7f0b02c0;


    public static final int expand_activities_button = 0x7f0b02c1;


    public static final int expanded_menu = 0x7f0b02c2;


    public static final int expendStaffList = 0x7f0b02c3;


    public static final int extensionDate = 0x7f0b02c4;


    public static final int extensionDate1 = 0x7f0b02c5;


    public static final int fade = 0x7f0b02c6;


    public static final int fail = 0x7f0b02c7;


    public static final int fast = 0x7f0b02c8;


    public static final int fastest = 0x7f0b02c9;


    /**
     * favorite at 0x02ca stands apart from favoriteButton 0x0912, favoriteIcon 0x0913,
     * favorite_button 0x0914, favorite_icon 0x0915 and iv_favorite 0x0997 in the later block.
     */
    public static final int favorite = 0x7f0b02ca;


    public static final int favoriteNumber = 0x7f0b02cb;


    public static final int favoriteNumberTip = 0x7f0b02cc;


    public static final int feedbackLayout = 0x7f0b02cd;


    public static final int filingsGroup = 0x7f0b02ce;


    public static final int fill = 0x7f0b02cf;


    public static final int fill_horizontal = 0x7f0b02d0;


    public static final int fill_vertical = 0x7f0b02d1;


    public static final int filled = 0x7f0b02d2;


    public static final int first = 0x7f0b02d3;


    public static final int first_image = 0x7f0b02d4;


    public static final int fit = 0x7f0b02d5;


    public static final int fitToContents = 0x7f0b02d6;


    public static final int fixed = 0x7f0b02d7;


    public static final int fixed_height = 0x7f0b02d8;


    public static final int fixed_width = 0x7f0b02d9;


    public static final int flMessageStatus = 0x7f0b02da;


    public static final int flash_light_ll = 0x7f0b02db;


    public static final int flash_light_text = 0x7f0b02dc;


    public static final int flexLabelLayout = 0x7f0b02dd;


    public static final int flex_end = 0x7f0b02de;


    public static final int flex_start = 0x7f0b02df;


    public static final int flip = 0x7f0b02e0;


    public static final int floating = 0x7f0b02e1;


    /**
     * floatingActionButton at 0x02e2 is followed by floatingActionButton1 and
     * floatingActionButton2 at 0x02e3 and 0x02e4, one apart each.
     */
    public static final int floatingActionButton = 0x7f0b02e2;


    public static final int floatingActionButton1 = 0x7f0b02e3;


    public static final int floatingActionButton2 = 0x7f0b02e4;


    public static final int floor = 0x7f0b02e5;


    public static final int floorLevel = 0x7f0b02e6;


    public static final int floor_height = 0x7f0b02e7;


    public static final int floor_height_tip = 0x7f0b02e8;


    public static final int floor_tip = 0x7f0b02e9;


    public static final int floor_transtion = 0x7f0b02ea;


    public static final int fmMessage = 0x7f0b02eb;


    public static final int folder_list = 0x7f0b02ec;


    public static final int followGroup = 0x7f0b02ed;


    public static final int followLine = 0x7f0b02ee;


    public static final int followSystemSwitch = 0x7f0b02ef;


    public static final int followSystemTip = 0x7f0b02f0;


    public static final int footTips = 0x7f0b02f1;


    public static final int footer = 0x7f0b02f2;


    public static final int forever = 0x7f0b02f3;


    public static final int fragmentEvent = 0x7f0b02f4;


    public static final int fragment_container = 0x7f0b02f5;


    public static final int fragment_container_view_tag = 0x7f0b02f6;


    public static final int frame = 0x7f0b02f7;


    public static final int frameLayout = 0x7f0b02f8;


    public static final int frost = 0x7f0b02f9;


    public static final int full = 0x7f0b02fa;


    public static final int fullVideoContainer = 0x7f0b02fb;


    public static final int full_id = 0x7f0b02fc;


    public static final int fullscreen = 0x7f0b02fd;


    public static final int furnishName = 0x7f0b02fe;


    public static final int ghost_view = 0x7f0b02ff;


    public static final int ghost_view_holder = 0x7f0b0300;


    public static final int glide_custom_view_target_tag = 0x7f0b0301;


    public static final int gone = 0x7f0b0302;


    public static final int good = 0x7f0b0303;


    public static final int graph = 0x7f0b0304;


    public static final int graph_wrap = 0x7f0b0305;


    public static final int grid = 0x7f0b0306;


    /**
     * group is 0x0307, and group1 to group3 follow at 0x0308 to 0x030a.
     */
    public static final int group = 0x7f0b0307;


    public static final int group1 = 0x7f0b0308;


    public static final int group2 = 0x7f0b0309;


    public static final int group3 = 0x7f0b030a;


    /**
     * Entry 0x030b, directly after group3 at 0x030a, because "group3" is a prefix of "group360"
     * and text order puts the shorter string first.
     */
    public static final int group360 = 0x7f0b030b;


    public static final int groupAero = 0x7f0b030c;


    public static final int groupAreaRange = 0x7f0b030d;


    public static final int groupBooing = 0x7f0b030e;


    public static final int groupBottom = 0x7f0b030f;


    public static final int groupBuildArea = 0x7f0b0310;


    public static final int groupContent = 0x7f0b0311;


    public static final int groupCustomerSource = 0x7f0b0312;


    public static final int groupDescription = 0x7f0b0313;


    public static final int groupHouseInfo = 0x7f0b0314;


    public static final int groupKol = 0x7f0b0315;


    public static final int groupLabel = 0x7f0b0316;


    public static final int groupLiability = 0x7f0b0317;


    public static final int groupLike = 0x7f0b0318;


    public static final int groupManagementPrice = 0x7f0b0319;


    public static final int groupPrivateParkingSpaces = 0x7f0b031a;


    public static final int groupQrCode = 0x7f0b031b;


    public static final int groupReferenceAveragePrice = 0x7f0b031c;


    public static final int groupReferenceTotalPrice = 0x7f0b031d;


    public static final int groupSatisfaction = 0x7f0b031e;


    public static final int groupSellPoint = 0x7f0b031f;


    public static final int groupTramParkingSpace = 0x7f0b0320;


    public static final int group_divider = 0x7f0b0321;


    public static final int grouping = 0x7f0b0322;


    public static final int groups = 0x7f0b0323;


    public static final int guide = 0x7f0b0324;


    public static final int guide1 = 0x7f0b0325;


    public static final int guide2 = 0x7f0b0326;


    public static final int guideCenterLine = 0x7f0b0327;


    /**
     * Capital L: guideLine at 0x0328, then guideLine1 at 0x0329, then the lowercase guideline at
     * 0x032a. The single capital moves the name two entries away from its lowercase twin.
     */
    public static final int guideLine = 0x7f0b0328;


    public static final int guideLine1 = 0x7f0b0329;


    /**
     * Lowercase guideline at 0x032a, followed by guideline2 and guideline3 at 0x032b and 0x032c.
     * It is not the same id as guideLine at 0x0328.
     */
    public static final int guideline = 0x7f0b032a;


    public static final int guideline2 = 0x7f0b032b;


    public static final int guideline3 = 0x7f0b032c;


    public static final int hallNum = 0x7f0b032d;


    public static final int hardware = 0x7f0b032e;


    public static final int headImage = 0x7f0b032f;


    public static final int header_title = 0x7f0b0330;


    public static final int hideable = 0x7f0b0331;


    public static final int historyFragment = 0x7f0b0332;


    /**
     * hkPrice at 0x0333. hkPriceText 0x0947, hk_price 0x0948 and text_hk_price 0x0af2 in the later
     * block are all separate ids.
     */
    public static final int hkPrice = 0x7f0b0333;


    public static final int home = 0x7f0b0334;


    public static final int homeAsUp = 0x7f0b0335;


    public static final int honorRequest = 0x7f0b0336;


    public static final int horizontal = 0x7f0b0337;


    public static final int horizontal_only = 0x7f0b0338;


    public static final int hospital = 0x7f0b0339;


    public static final int hospital_name = 0x7f0b033a;


    public static final int hotLine = 0x7f0b033b;


    public static final int hotLineGroup = 0x7f0b033c;


    public static final int hotLineTip = 0x7f0b033d;


    public static final int houseArea = 0x7f0b033e;


    public static final int houseImage = 0x7f0b033f;


    public static final int houseInfo = 0x7f0b0340;


    public static final int houseInfoRecycler = 0x7f0b0341;


    public static final int houseInfoTip = 0x7f0b0342;


    public static final int houseLayout = 0x7f0b0343;


    public static final int houseLayoutGroup = 0x7f0b0344;


    public static final int houseName = 0x7f0b0345;


    public static final int houseNameLine = 0x7f0b0346;


    public static final int houseNo = 0x7f0b0347;


    public static final int houseType = 0x7f0b0348;


    public static final int houseTypeDescribe = 0x7f0b0349;


    public static final int houseTypeDescribeTip = 0x7f0b034a;


    public static final int houseTypeGroup = 0x7f0b034b;


    public static final int houseTypeLine = 0x7f0b034c;


    public static final int houseTypeRightLine = 0x7f0b034d;


    public static final int houseTypeTip = 0x7f0b034e;


    public static final int houseUnit = 0x7f0b034f;


    public static final int houseUnitTip = 0x7f0b0350;


    public static final int house_description = 0x7f0b0351;


    public static final int house_description_tip = 0x7f0b0352;


    public static final int house_type = 0x7f0b0353;


    public static final int house_type_tip = 0x7f0b0354;


    public static final int ic_tel = 0x7f0b0355;


    public static final int icon = 0x7f0b0356;


    public static final int iconAddress = 0x7f0b0357;


    public static final int iconContainer = 0x7f0b0358;


    public static final int iconHotLine = 0x7f0b0359;


    public static final int iconLayout = 0x7f0b035a;


    public static final int iconOver = 0x7f0b035b;


    public static final int iconSelectAll = 0x7f0b035c;


    public static final int iconTime = 0x7f0b035d;


    public static final int iconTimeTip = 0x7f0b035e;


    public static final int icon_center = 0x7f0b035f;


    public static final int icon_group = 0x7f0b0360;


    public static final int icon_lft = 0x7f0b0361;


    public static final int icon_only = 0x7f0b0362;


    public static final int icon_right = 0x7f0b0363;


    public static final int ifRoom = 0x7f0b0364;


    public static final int ignore = 0x7f0b0365;


    public static final int ignoreRequest = 0x7f0b0366;


    public static final int im_delete = 0x7f0b0367;


    /**
     * image at 0x0368 and image1 to image3 at 0x0369 to 0x036b, one consecutive run.
     */
    public static final int image = 0x7f0b0368;


    /**
     * image1 at 0x0369 is not image_1, which is 0x096e in the later block; the underscore form
     * starts a separate run of three.
     */
    public static final int image1 = 0x7f0b0369;


    public static final int image2 = 0x7f0b036a;


    public static final int image3 = 0x7f0b036b;


    public static final int imageFloat = 0x7f0b036c;


    public static final int imageRecyclerView = 0x7f0b036d;


    public static final int imageTip = 0x7f0b036e;


    public static final int imageTitle = 0x7f0b036f;


    public static final int imageView = 0x7f0b0370;


    public static final int image_close = 0x7f0b0371;


    public static final int image_only = 0x7f0b0372;


    public static final int image_small = 0x7f0b0373;


    public static final int img = 0x7f0b0374;


    public static final int imgAvatar = 0x7f0b0375;


    public static final int imgDown = 0x7f0b0376;


    public static final int imgPhoneClear = 0x7f0b0377;


    public static final int imgRichpushBtnBack = 0x7f0b0378;


    public static final int imgStaffFollow = 0x7f0b0379;


    public static final int imgUserInfo = 0x7f0b037a;


    public static final int imgVerifyClear = 0x7f0b037b;


    public static final int imgView = 0x7f0b037c;


    public static final int imgWxLogin = 0x7f0b037d;


    public static final int img_bottom_close = 0x7f0b037e;


    public static final int img_btn = 0x7f0b037f;


    public static final int img_top_close = 0x7f0b0380;


    public static final int immediateStop = 0x7f0b0381;


    public static final int immersion_navigation_bar_view = 0x7f0b0382;


    public static final int inDate = 0x7f0b0383;


    public static final int inDateTip = 0x7f0b0384;


    public static final int include = 0x7f0b0385;


    public static final int included = 0x7f0b0386;


    public static final int incorrect = 0x7f0b0387;


    public static final int increase = 0x7f0b0388;


    public static final int increasePrefix = 0x7f0b0389;


    public static final int indicator = 0x7f0b038a;


    public static final int indicatorContainer = 0x7f0b038b;


    public static final int indicatorGroup = 0x7f0b038c;


    public static final int indicatorRecycler = 0x7f0b038d;


    public static final int indicatorView = 0x7f0b038e;


    public static final int indicator_view = 0x7f0b038f;


    public static final int info = 0x7f0b0390;


    public static final int infoLayout = 0x7f0b0391;


    public static final int inline = 0x7f0b0392;


    public static final int input = 0x7f0b0393;


    public static final int inputText = 0x7f0b0394;


    public static final int inspection_slot_table_set = 0x7f0b0395;


    public static final int invisible = 0x7f0b0396;


    public static final int invitationCode = 0x7f0b0397;


    public static final int invitationCount = 0x7f0b0398;


    public static final int invitationIcon = 0x7f0b0399;


    public static final int invitationPersons = 0x7f0b039a;


    public static final int inviteCodeInput = 0x7f0b039b;


    public static final int inviteCodeTip = 0x7f0b039c;


    public static final int inviteGroup = 0x7f0b039d;


    public static final int inward = 0x7f0b039e;


    public static final int italic = 0x7f0b039f;


    public static final int item = 0x7f0b03a0;


    public static final int item_touch_helper_previous_elevation = 0x7f0b03a1;


    public static final int ivEditor = 0x7f0b03a2;


    public static final int ivFlash = 0x7f0b03a3;


    public static final int ivImage = 0x7f0b03a4;


    public static final int ivLine = 0x7f0b03a5;


    public static final int ivPicture = 0x7f0b03a6;


    public static final int ivPlay = 0x7f0b03a7;


    public static final int iv_add = 0x7f0b03a8;


    public static final int iv_delete = 0x7f0b03a9;


    public static final int iv_play_back = 0x7f0b03aa;


    public static final int iv_play_fast = 0x7f0b03ab;


    public static final int iv_play_video = 0x7f0b03ac;


    public static final int iv_removed = 0x7f0b03ad;


    public static final int jumpToEnd = 0x7f0b03ae;


    public static final int jumpToStart = 0x7f0b03af;


    public static final int jump_ad = 0x7f0b03b0;


    /**
     * label at 0x03b1 leads label1 to label7 at 0x03b2 to 0x03b8, so labelN is 0x03b1 + N across
     * that range.
     */
    public static final int label = 0x7f0b03b1;


    /**
     * 0x03b1 + 1 = 0x03b2. labelGroup follows label7 at 0x03b9 because capital G sorts after the
     * digits.
     */
    public static final int label1 = 0x7f0b03b2;


    public static final int label2 = 0x7f0b03b3;


    public static final int label3 = 0x7f0b03b4;


    public static final int label4 = 0x7f0b03b5;


    public static final int label5 = 0x7f0b03b6;


    public static final int label6 = 0x7f0b03b7;


    public static final int label7 = 0x7f0b03b8;


    public static final int labelGroup = 0x7f0b03b9;


    public static final int labelLayout = 0x7f0b03ba;


    public static final int labeled = 0x7f0b03bb;


    public static final int landLine = 0x7f0b03bc;


    public static final int landLineTip = 0x7f0b03bd;


    public static final int landscape = 0x7f0b03be;


    public static final int landscapeTip = 0x7f0b03bf;


    public static final int landscape_tip = 0x7f0b03c0;


    public static final int language = 0x7f0b03c1;


    public static final int largeLabel = 0x7f0b03c2;


    public static final int latestMessage = 0x7f0b03c3;


    public static final int latestTime = 0x7f0b03c4;


    public static final int layerHigh = 0x7f0b03c5;


    public static final int layerHighTip = 0x7f0b03c6;


    public static final int layers = 0x7f0b03c7;


    public static final int layersTip = 0x7f0b03c8;


    public static final int layout = 0x7f0b03c9;


    public static final int layoutInvitePerson = 0x7f0b03ca;


    public static final int layout_bottom = 0x7f0b03cb;


    public static final int layout_top = 0x7f0b03cc;


    public static final int left = 0x7f0b03cd;


    public static final int leftHeader = 0x7f0b03ce;


    public static final int leftLine = 0x7f0b03cf;


    public static final int leftModule = 0x7f0b03d0;


    public static final int leftRecycler = 0x7f0b03d1;


    public static final int leftToRight = 0x7f0b03d2;


    public static final int leftView = 0x7f0b03d3;


    public static final int legacy = 0x7f0b03d4;


    public static final int legalSituation = 0x7f0b03d5;


    public static final int legalSituationTip = 0x7f0b03d6;


    public static final int liability = 0x7f0b03d7;


    public static final int liabilityTip = 0x7f0b03d8;


    public static final int light = 0x7f0b03d9;


    public static final int lightModeSwitch = 0x7f0b03da;


    public static final int lightModeTip = 0x7f0b03db;


    /**
     * like at 0x03dc, then likeButton 0x03dd and likeCount 0x03de in sequence. like_text is far
     * off at 0x09ab, in the later block.
     */
    public static final int like = 0x7f0b03dc;


    public static final int likeButton = 0x7f0b03dd;


    public static final int likeCount = 0x7f0b03de;


    /**
     * line at 0x03df and line1 to line3 at 0x03e0 to 0x03e2. lineBottom follows at 0x03e3.
     */
    public static final int line = 0x7f0b03df;


    public static final int line1 = 0x7f0b03e0;


    public static final int line2 = 0x7f0b03e1;


    public static final int line3 = 0x7f0b03e2;


    public static final int lineBottom = 0x7f0b03e3;


    public static final int lineEnd = 0x7f0b03e4;


    public static final int lineStart = 0x7f0b03e5;


    public static final int lineTop = 0x7f0b03e6;


    public static final int linear = 0x7f0b03e7;


    public static final int linear_building = 0x7f0b03e8;


    public static final int linear_estate = 0x7f0b03e9;


    public static final int listContent = 0x7f0b03ea;


    public static final int listMode = 0x7f0b03eb;


    public static final int list_item = 0x7f0b03ec;


    public static final int ll = 0x7f0b03ed;


    public static final int llAudio = 0x7f0b03ee;


    public static final int llContent = 0x7f0b03ef;


    public static final int ll_agentInfo = 0x7f0b03f0;


    public static final int ll_area = 0x7f0b03f1;


    public static final int ll_areaRange = 0x7f0b03f2;


    public static final int ll_desc = 0x7f0b03f3;


    public static final int ll_district = 0x7f0b03f4;


    public static final int ll_openTime = 0x7f0b03f5;


    public static final int ll_play_menu = 0x7f0b03f6;


    public static final int ll_referenceAvgPrice = 0x7f0b03f7;


    public static final int ll_referenceTotalPrice = 0x7f0b03f8;


    public static final int ll_rent = 0x7f0b03f9;


    public static final int ll_s = 0x7f0b03fa;


    public static final int ll_sell = 0x7f0b03fb;


    public static final int ll_setting = 0x7f0b03fc;


    public static final int ll_t = 0x7f0b03fd;


    public static final int ll_title = 0x7f0b03fe;


    public static final int ll_top = 0x7f0b03ff;


    public static final int ll_unitArea = 0x7f0b0400;


    public static final int loading = 0x7f0b0401;


    public static final int loadingLayout = 0x7f0b0402;


    public static final int loadingProgress = 0x7f0b0403;


    public static final int loadingTips = 0x7f0b0404;


    public static final int loanLayout = 0x7f0b0405;


    public static final int locImage = 0x7f0b0406;


    public static final int location = 0x7f0b0407;


    public static final int locationGroup = 0x7f0b0408;


    public static final int locationIcon = 0x7f0b0409;


    public static final int locationLine = 0x7f0b040a;


    public static final int locationPicture = 0x7f0b040b;


    public static final int locationRightLine = 0x7f0b040c;


    public static final int locationTitle = 0x7f0b040d;


    public static final int lock_screen = 0x7f0b040e;


    public static final int loginAgentFragment = 0x7f0b040f;


    public static final int loginUserFragment = 0x7f0b0410;


    public static final int logo = 0x7f0b0411;


    public static final int lookDateAndCount = 0x7f0b0412;


    public static final int lookDetails = 0x7f0b0413;


    public static final int lookStyle = 0x7f0b0414;


    public static final int lookTitle = 0x7f0b0415;


    public static final int lookTitleIcon = 0x7f0b0416;


    public static final int lottieView = 0x7f0b0417;


    public static final int lottie_layer_name = 0x7f0b0418;


    public static final int mPay = 0x7f0b0419;


    public static final int mPay_radioButton = 0x7f0b041a;


    public static final int magical = 0x7f0b041b;


    public static final int manageCompany = 0x7f0b041c;


    public static final int manageCompanyTip = 0x7f0b041d;


    public static final int management = 0x7f0b041e;


    public static final int managementPrice = 0x7f0b041f;


    public static final int managementPriceTip = 0x7f0b0420;


    public static final int management_tip = 0x7f0b0421;


    public static final int mapContainer = 0x7f0b0422;


    public static final int mapToFindRoom = 0x7f0b0423;


    /**
     * mapView 0x0424 and map_view 0x09c0 are distinct ids, as are mapContainer at 0x0422 and
     * mapToFindRoom at 0x0423.
     */
    public static final int mapView = 0x7f0b0424;


    public static final int map_mark_point_number = 0x7f0b0425;


    public static final int map_mark_point_title = 0x7f0b0426;


    public static final int map_mark_point_tv = 0x7f0b0427;


    public static final int margeview = 0x7f0b0428;


    public static final int marketGroup = 0x7f0b0429;


    public static final int masked = 0x7f0b042a;


    public static final int match_constraint = 0x7f0b042b;


    public static final int match_parent = 0x7f0b042c;


    /**
     * Starts the material_ prefixed run, 19 consecutive entries from 0x042d to
     * material_value_index at 0x043f.
     */
    public static final int material_clock_display = 0x7f0b042d;


    public static final int material_clock_face = 0x7f0b042e;


    public static final int material_clock_hand = 0x7f0b042f;


    public static final int material_clock_period_am_button = 0x7f0b0430;


    public static final int material_clock_period_pm_button = 0x7f0b0431;


    public static final int material_clock_period_toggle = 0x7f0b0432;


    public static final int material_hour_text_input = 0x7f0b0433;


    public static final int material_hour_tv = 0x7f0b0434;


    public static final int material_label = 0x7f0b0435;


    public static final int material_minute_text_input = 0x7f0b0436;


    public static final int material_minute_tv = 0x7f0b0437;


    public static final int material_textinput_timepicker = 0x7f0b0438;


    public static final int material_timepicker_cancel_button = 0x7f0b0439;


    public static final int material_timepicker_container = 0x7f0b043a;


    public static final int material_timepicker_edit_text = 0x7f0b043b;


    public static final int material_timepicker_mode_button = 0x7f0b043c;


    public static final int material_timepicker_ok_button = 0x7f0b043d;


    public static final int material_timepicker_view = 0x7f0b043e;


    public static final int material_value_index = 0x7f0b043f;


    public static final int maxArea = 0x7f0b0440;


    public static final int maxPrice = 0x7f0b0441;


    public static final int maxPrize = 0x7f0b0442;


    public static final int mbLogin = 0x7f0b0443;


    public static final int mbLogout = 0x7f0b0444;


    public static final int mbPersonalInfo = 0x7f0b0445;


    /**
     * medal at 0x0446, then medal1 to medal3 at 0x0447 to 0x0449.
     */
    public static final int medal = 0x7f0b0446;


    public static final int medal1 = 0x7f0b0447;


    public static final int medal2 = 0x7f0b0448;


    public static final int medal3 = 0x7f0b0449;


    public static final int mediaRecyclerView = 0x7f0b044a;


    public static final int media_actions = 0x7f0b044b;


    /**
     * menuContainer 0x044c versus menu_container 0x09c6 in the later block: same words, separate
     * ids.
     */
    public static final int menuContainer = 0x7f0b044c;


    public static final int menuHeader = 0x7f0b044d;


    public static final int message = 0x7f0b044e;


    public static final int messageTime = 0x7f0b044f;


    public static final int middle = 0x7f0b0450;


    public static final int middleLine = 0x7f0b0451;


    public static final int minArea = 0x7f0b0452;


    public static final int minPrice = 0x7f0b0453;


    public static final int mini = 0x7f0b0454;


    public static final int mlkit_camera_auto_focus = 0x7f0b0455;


    public static final int mlkit_camera_ha_quit = 0x7f0b0456;


    public static final int mlkit_camera_picture_ha_begin = 0x7f0b0457;


    public static final int mlkit_camera_picture_ha_end = 0x7f0b0458;


    public static final int mlkit_camera_preview_ha_begin = 0x7f0b0459;


    public static final int mlkit_camera_preview_ha_end = 0x7f0b045a;


    public static final int moAvgPrice = 0x7f0b045b;


    public static final int moAvgPrice_info = 0x7f0b045c;


    /**
     * moPrice at 0x045d, mopPrice at 0x0477 and mo_price at 0x09d8 are three ids whose names
     * differ only by one letter or an underscore.
     */
    public static final int moPrice = 0x7f0b045d;


    public static final int mobile = 0x7f0b045e;


    public static final int mobile_tip = 0x7f0b045f;


    /**
     * moduleGroup1 to moduleGroup4 fill 0x0460 to 0x0463 in suffix order. moduleTitle follows at
     * 0x0464.
     */
    public static final int moduleGroup1 = 0x7f0b0460;


    public static final int moduleGroup2 = 0x7f0b0461;


    public static final int moduleGroup3 = 0x7f0b0462;


    public static final int moduleGroup4 = 0x7f0b0463;


    public static final int moduleTitle = 0x7f0b0464;


    public static final int moduleTitle1 = 0x7f0b0465;


    public static final int moduleTitle1Line = 0x7f0b0466;


    public static final int moduleTitle2Line = 0x7f0b0467;


    public static final int moduleTitle3Line = 0x7f0b0468;


    public static final int moduleTitle4Line = 0x7f0b0469;


    public static final int month = 0x7f0b046a;


    public static final int monthPay = 0x7f0b046b;


    public static final int monthTip = 0x7f0b046c;


    public static final int month_grid = 0x7f0b046d;


    public static final int month_navigation_bar = 0x7f0b046e;


    public static final int month_navigation_fragment_toggle = 0x7f0b046f;


    public static final int month_navigation_next = 0x7f0b0470;


    public static final int month_navigation_previous = 0x7f0b0471;


    public static final int month_title = 0x7f0b0472;


    public static final int monthlyPayment = 0x7f0b0473;


    public static final int monthlyPaymentGroup = 0x7f0b0474;


    public static final int monthlyPaymentLine = 0x7f0b0475;


    public static final int monthlyPaymentRightLine = 0x7f0b0476;


    /**
     * mopPrice at 0x0477 sorts well after moPrice at 0x045d, because the letter p follows P and
     * every other moP- name.
     */
    public static final int mopPrice = 0x7f0b0477;


    public static final int more = 0x7f0b0478;


    public static final int motion_base = 0x7f0b0479;


    public static final int motto = 0x7f0b047a;


    /**
     * First of the mtrl_ prefixed run, 23 consecutive entries from 0x047b to
     * mtrl_view_tag_bottom_padding at 0x0491.
     */
    public static final int mtrl_anchor_parent = 0x7f0b047b;


    public static final int mtrl_calendar_day_selector_frame = 0x7f0b047c;


    public static final int mtrl_calendar_days_of_week = 0x7f0b047d;


    public static final int mtrl_calendar_frame = 0x7f0b047e;


    public static final int mtrl_calendar_main_pane = 0x7f0b047f;


    public static final int mtrl_calendar_months = 0x7f0b0480;


    public static final int mtrl_calendar_selection_frame = 0x7f0b0481;


    public static final int mtrl_calendar_text_input_frame = 0x7f0b0482;


    public static final int mtrl_calendar_year_selector_frame = 0x7f0b0483;


    public static final int mtrl_card_checked_layer_id = 0x7f0b0484;


    public static final int mtrl_child_content_container = 0x7f0b0485;


    public static final int mtrl_internal_children_alpha_tag = 0x7f0b0486;


    public static final int mtrl_motion_snapshot_view = 0x7f0b0487;


    public static final int mtrl_picker_fullscreen = 0x7f0b0488;


    public static final int mtrl_picker_header = 0x7f0b0489;


    public static final int mtrl_picker_header_selection_text = 0x7f0b048a;


    public static final int mtrl_picker_header_title_and_selection = 0x7f0b048b;


    public static final int mtrl_picker_header_toggle = 0x7f0b048c;


    public static final int mtrl_picker_text_input_date = 0x7f0b048d;


    public static final int mtrl_picker_text_input_range_end = 0x7f0b048e;


    public static final int mtrl_picker_text_input_range_start = 0x7f0b048f;


    public static final int mtrl_picker_title_text = 0x7f0b0490;


    public static final int mtrl_view_tag_bottom_padding = 0x7f0b0491;


    public static final int multiply = 0x7f0b0492;


    public static final int music_seek_bar = 0x7f0b0493;


    public static final int myInviteLayout = 0x7f0b0494;


    /**
     * name at 0x0495. nameText 0x09e7 and name_text 0x09ea in the later block are separate ids.
     */
    public static final int name = 0x7f0b0495;


    public static final int nameTip = 0x7f0b0496;


    public static final int navContainer = 0x7f0b0497;


    public static final int navLogin = 0x7f0b0498;


    public static final int nav_controller_view_tag = 0x7f0b0499;


    public static final int nav_history = 0x7f0b049a;


    public static final int nav_host_fragment_container = 0x7f0b049b;


    public static final int nav_login = 0x7f0b049c;


    public static final int navigation = 0x7f0b049d;


    public static final int navigationGroup = 0x7f0b049e;


    public static final int navigationTitle = 0x7f0b049f;


    public static final int navigation_header_container = 0x7f0b04a0;


    public static final int nearByRecycler = 0x7f0b04a1;


    public static final int nearbyHouseRecycler = 0x7f0b04a2;


    public static final int never = 0x7f0b04a3;


    public static final int neverCompleteToEnd = 0x7f0b04a4;


    public static final int neverCompleteToStart = 0x7f0b04a5;


    public static final int newFitUp = 0x7f0b04a6;


    public static final int newHouse = 0x7f0b04a7;


    public static final int nextPage = 0x7f0b04a8;


    public static final int noScroll = 0x7f0b04a9;


    public static final int noState = 0x7f0b04aa;


    public static final int none = 0x7f0b04ab;


    public static final int normal = 0x7f0b04ac;


    public static final int north = 0x7f0b04ad;


    public static final int notGood = 0x7f0b04ae;


    public static final int notesContent = 0x7f0b04af;


    public static final int notesTitle = 0x7f0b04b0;


    public static final int noticeIcon = 0x7f0b04b1;


    public static final int notification_background = 0x7f0b04b2;


    public static final int notification_main_column = 0x7f0b04b3;


    public static final int notification_main_column_container = 0x7f0b04b4;


    public static final int nowrap = 0x7f0b04b5;


    public static final int num = 0x7f0b04b6;


    public static final int number = 0x7f0b04b7;


    public static final int numberTip = 0x7f0b04b8;


    public static final int off = 0x7f0b04b9;


    public static final int on = 0x7f0b04ba;


    public static final int onInterceptTouchReturnSwipe = 0x7f0b04bb;


    public static final int one = 0x7f0b04bc;


    public static final int oneStroke = 0x7f0b04bd;


    public static final int onlineRent = 0x7f0b04be;


    public static final int onlineRentTip = 0x7f0b04bf;


    public static final int onlineRentUnit = 0x7f0b04c0;


    public static final int onlineSale = 0x7f0b04c1;


    public static final int onlineSaleTip = 0x7f0b04c2;


    public static final int onlineSaleUnit = 0x7f0b04c3;


    public static final int open = 0x7f0b04c4;


    public static final int openAnalyze = 0x7f0b04c5;


    public static final int openExam = 0x7f0b04c6;


    public static final int openTime = 0x7f0b04c7;


    public static final int openTimeTip = 0x7f0b04c8;


    public static final int open_graph = 0x7f0b04c9;


    public static final int optionTips = 0x7f0b04ca;


    public static final int optionsContainer = 0x7f0b04cb;


    public static final int orientation = 0x7f0b04cc;


    public static final int orientationTip = 0x7f0b04cd;


    public static final int other = 0x7f0b04ce;


    public static final int otherGroup = 0x7f0b04cf;


    public static final int otherHighLights = 0x7f0b04d0;


    public static final int otherHighLightsTip = 0x7f0b04d1;


    public static final int otherPrice = 0x7f0b04d2;


    public static final int other_reason = 0x7f0b04d3;


    public static final int other_reason_tip = 0x7f0b04d4;


    public static final int other_tip = 0x7f0b04d5;


    public static final int outline = 0x7f0b04d6;


    public static final int outward = 0x7f0b04d7;


    public static final int oval = 0x7f0b04d8;


    public static final int overburden = 0x7f0b04d9;


    public static final int overburdenLine = 0x7f0b04da;


    public static final int overshoot = 0x7f0b04db;


    public static final int pInp = 0x7f0b04dc;


    public static final int packed = 0x7f0b04dd;


    public static final int page = 0x7f0b04de;


    public static final int pageTitle = 0x7f0b04df;


    public static final int page_chat = 0x7f0b04e0;


    public static final int page_event = 0x7f0b04e1;


    public static final int page_home = 0x7f0b04e2;


    public static final int page_news = 0x7f0b04e3;


    public static final int page_personal = 0x7f0b04e4;


    public static final int panelContainer = 0x7f0b04e5;


    public static final int panelSwitchLayout = 0x7f0b04e6;


    public static final int parallax = 0x7f0b04e7;


    public static final int paramContent = 0x7f0b04e8;


    public static final int paramModel = 0x7f0b04e9;


    public static final int parent = 0x7f0b04ea;


    public static final int parentPanel = 0x7f0b04eb;


    public static final int parentRelative = 0x7f0b04ec;


    public static final int parent_matrix = 0x7f0b04ed;


    public static final int park = 0x7f0b04ee;


    public static final int park_tip = 0x7f0b04ef;


    public static final int parkingIcon = 0x7f0b04f0;


    public static final int parkingPlace = 0x7f0b04f1;


    public static final int partner_day = 0x7f0b04f2;


    public static final int partner_day_tip = 0x7f0b04f3;


    public static final int password_toggle = 0x7f0b04f4;


    public static final int path = 0x7f0b04f5;


    public static final int pathRelative = 0x7f0b04f6;


    public static final int payLayout = 0x7f0b04f7;


    public static final int peekHeight = 0x7f0b04f8;


    public static final int percent = 0x7f0b04f9;


    public static final int periods = 0x7f0b04fa;


    public static final int periodsTip = 0x7f0b04fb;


    public static final int permissionDesc = 0x7f0b04fc;


    public static final int permissionTitle = 0x7f0b04fd;


    public static final int personAvatar = 0x7f0b04fe;


    public static final int personaName = 0x7f0b04ff;


    public static final int personaName1 = 0x7f0b0500;


    public static final int personalInfo = 0x7f0b0501;


    /**
     * phone at 0x0502. phoneText 0x0a22 and phone_text 0x0a25 in the later block do not share its
     * number.
     */
    public static final int phone = 0x7f0b0502;


    public static final int phoneGroup = 0x7f0b0503;


    public static final int phoneNumber = 0x7f0b0504;


    public static final int phoneTip = 0x7f0b0505;


    public static final int photoImg = 0x7f0b0506;


    public static final int photoMask = 0x7f0b0507;


    public static final int photoView = 0x7f0b0508;


    public static final int picCategory = 0x7f0b0509;


    public static final int picRecyclerView = 0x7f0b050a;


    public static final int picture = 0x7f0b050b;


    public static final int pin = 0x7f0b050c;


    public static final int placeView = 0x7f0b050d;


    public static final int planGroup = 0x7f0b050e;


    public static final int play = 0x7f0b050f;


    public static final int playButton = 0x7f0b0510;


    public static final int playerContainer = 0x7f0b0511;


    public static final int playerImage = 0x7f0b0512;


    public static final int poiType = 0x7f0b0513;


    public static final int point = 0x7f0b0514;


    public static final int popLayoutId = 0x7f0b0515;


    public static final int position = 0x7f0b0516;


    public static final int postLayout = 0x7f0b0517;


    public static final int posterImage = 0x7f0b0518;


    public static final int pressLike = 0x7f0b0519;


    public static final int preview_image = 0x7f0b051a;


    public static final int preview_layout = 0x7f0b051b;


    /**
     * price at 0x051c, with priceText at 0x0a31 and price_text at 0x0a37 as separate later ids.
     */
    public static final int price = 0x7f0b051c;


    public static final int priceAdvantage = 0x7f0b051d;


    public static final int priceAdvantageTip = 0x7f0b051e;


    public static final int priceHK = 0x7f0b051f;


    public static final int priceLine = 0x7f0b0520;


    public static final int priceMOP = 0x7f0b0521;


    public static final int priceOtherTip = 0x7f0b0522;


    public static final int pricePrefix = 0x7f0b0523;


    public static final int priceTip = 0x7f0b0524;


    public static final int price_advantage = 0x7f0b0525;


    public static final int price_advantage_tip = 0x7f0b0526;


    public static final int price_tip = 0x7f0b0527;


    public static final int privateDomainHouse = 0x7f0b0528;


    public static final int privateParkingSpaces = 0x7f0b0529;


    public static final int privateParkingSpacesTip = 0x7f0b052a;


    public static final int private_parking = 0x7f0b052b;


    public static final int private_parking_tip = 0x7f0b052c;


    public static final int prize = 0x7f0b052d;


    public static final int prizeRibbon = 0x7f0b052e;


    public static final int prizeTitle = 0x7f0b052f;


    public static final int prizeTitle1 = 0x7f0b0530;


    public static final int prizeTitle2 = 0x7f0b0531;


    public static final int prizeTitle3 = 0x7f0b0532;


    public static final int progress = 0x7f0b0533;


    public static final int progressIndicator = 0x7f0b0534;


    /**
     * progress_bar at 0x0535 and progressBar at 0x0a40 are distinct; so are progress at 0x0533 and
     * progressIndicator at 0x0534.
     */
    public static final int progress_bar = 0x7f0b0535;


    public static final int progress_circular = 0x7f0b0536;


    public static final int progress_horizontal = 0x7f0b0537;


    public static final int propertyAddress = 0x7f0b0538;


    public static final int propertyAddressTip = 0x7f0b0539;


    public static final int propertyAge = 0x7f0b053a;


    public static final int propertyAgeTip = 0x7f0b053b;


    public static final int propertyBuildingArea = 0x7f0b053c;


    public static final int propertyBuildingAreaTip = 0x7f0b053d;


    public static final int propertyBuildingOrientation = 0x7f0b053e;


    public static final int propertyBuildingOrientationTip = 0x7f0b053f;


    public static final int propertyBuildingSize = 0x7f0b0540;


    public static final int propertyBuildingSizeTip = 0x7f0b0541;


    public static final int propertyCheck = 0x7f0b0542;


    public static final int propertyCompany = 0x7f0b0543;


    public static final int propertyCompanyTip = 0x7f0b0544;


    public static final int propertyCount = 0x7f0b0545;


    public static final int propertyCountTip = 0x7f0b0546;


    public static final int propertyDate = 0x7f0b0547;


    public static final int propertyDeveloper = 0x7f0b0548;


    public static final int propertyDeveloperTip = 0x7f0b0549;


    public static final int propertyDivider = 0x7f0b054a;


    public static final int propertyDividerTip = 0x7f0b054b;


    public static final int propertyFloor = 0x7f0b054c;


    public static final int propertyFloorTip = 0x7f0b054d;


    public static final int propertyImage = 0x7f0b054e;


    public static final int propertyInDate = 0x7f0b054f;


    public static final int propertyInDateTip = 0x7f0b0550;


    public static final int propertyInfo = 0x7f0b0551;


    public static final int propertyLabel = 0x7f0b0552;


    public static final int propertyName = 0x7f0b0553;


    public static final int propertyNameTip = 0x7f0b0554;


    public static final int propertyNo = 0x7f0b0555;


    public static final int propertyNoTip = 0x7f0b0556;


    public static final int propertyNumber = 0x7f0b0557;


    public static final int propertyPrice = 0x7f0b0558;


    public static final int propertyRegistration = 0x7f0b0559;


    public static final int propertyRegistrationTip = 0x7f0b055a;


    public static final int propertyRentPrice = 0x7f0b055b;


    public static final int propertyRentPriceTip = 0x7f0b055c;


    public static final int propertyRoomType = 0x7f0b055d;


    public static final int propertyRoomTypeTip = 0x7f0b055e;


    public static final int propertySalePrice = 0x7f0b055f;


    public static final int propertySalePriceTip = 0x7f0b0560;


    public static final int propertyTitle = 0x7f0b0561;


    public static final int propertyTitle2 = 0x7f0b0562;


    public static final int propertyType = 0x7f0b0563;


    public static final int propertyUnitCount = 0x7f0b0564;


    public static final int propertyUnitCountTip = 0x7f0b0565;


    public static final int propertyUnitType = 0x7f0b0566;


    public static final int propertyUnitTypeTip = 0x7f0b0567;


    public static final int propertyUsage = 0x7f0b0568;


    public static final int propertyUsageArea = 0x7f0b0569;


    public static final int propertyUsageAreaTip = 0x7f0b056a;


    public static final int propertyUsageRate = 0x7f0b056b;


    public static final int propertyUsageRateTip = 0x7f0b056c;


    /**
     * First of the ps_ prefixed run, 16 entries from 0x056d to ps_tv_video at 0x057c, all
     * consecutive.
     */
    public static final int ps_complete_select = 0x7f0b056d;


    public static final int ps_iv_arrow = 0x7f0b056e;


    public static final int ps_iv_delete = 0x7f0b056f;


    public static final int ps_iv_left_back = 0x7f0b0570;


    public static final int ps_rl_album_bg = 0x7f0b0571;


    public static final int ps_rl_album_click = 0x7f0b0572;


    public static final int ps_tv_cancel = 0x7f0b0573;


    public static final int ps_tv_complete = 0x7f0b0574;


    public static final int ps_tv_editor = 0x7f0b0575;


    public static final int ps_tv_photo = 0x7f0b0576;


    public static final int ps_tv_preview = 0x7f0b0577;


    public static final int ps_tv_select_num = 0x7f0b0578;


    public static final int ps_tv_selected = 0x7f0b0579;


    public static final int ps_tv_selected_word = 0x7f0b057a;


    public static final int ps_tv_title = 0x7f0b057b;


    public static final int ps_tv_video = 0x7f0b057c;


    public static final int psyPurchaseMaxPrice = 0x7f0b057d;


    public static final int psyPurchaseMinPrice = 0x7f0b057e;


    public static final int psyPurchasePriceLine = 0x7f0b057f;


    public static final int psyPurchasePriceTip = 0x7f0b0580;


    public static final int psyRentMaxPrice = 0x7f0b0581;


    public static final int psyRentMinPrice = 0x7f0b0582;


    public static final int psyRentPriceLine = 0x7f0b0583;


    public static final int psyRentPriceTip = 0x7f0b0584;


    public static final int public_parking = 0x7f0b0585;


    public static final int public_parking_tip = 0x7f0b0586;


    public static final int purchaseGroup = 0x7f0b0587;


    public static final int purchaseReason = 0x7f0b0588;


    public static final int purchaseReasonTip = 0x7f0b0589;


    public static final int pushPrograssBar = 0x7f0b058a;


    public static final int qq = 0x7f0b058b;


    public static final int qqTip = 0x7f0b058c;


    public static final int qrCode = 0x7f0b058d;


    public static final int qrCodeBG = 0x7f0b058e;


    public static final int qrCodeCenter = 0x7f0b058f;


    public static final int qrCodeMask = 0x7f0b0590;


    public static final int qrTip = 0x7f0b0591;


    public static final int questionType = 0x7f0b0592;


    public static final int quickReplyButton = 0x7f0b0593;


    /**
     * radio 0x0594 and radioButton 0x0595 lead a broad set of radio names. radio1 0x0a58, radio_1
     * 0x0a5d, radio_button1 0x0a62 and radioButton12 0x0a59 are all different numbers.
     */
    public static final int radio = 0x7f0b0594;


    public static final int radioButton = 0x7f0b0595;


    public static final int radioGroup = 0x7f0b0596;


    public static final int rate = 0x7f0b0597;


    public static final int rateTip = 0x7f0b0598;


    public static final int ratio = 0x7f0b0599;


    public static final int reason = 0x7f0b059a;


    public static final int reasonTip = 0x7f0b059b;


    public static final int recommendIcon = 0x7f0b059c;


    public static final int recommendTitle = 0x7f0b059d;


    public static final int rect = 0x7f0b059e;


    public static final int rectangles = 0x7f0b059f;


    public static final int recycler = 0x7f0b05a0;


    public static final int recyclerService = 0x7f0b05a1;


    public static final int recyclerStaff = 0x7f0b05a2;


    /**
     * Three spellings, three ids: recyclerView 0x05a3, recycler_view 0x05a7 and recyclerview
     * 0x05a8. In decimal this one is 2131427328 + 1443 = 2131428771.
     */
    public static final int recyclerView = 0x7f0b05a3;


    public static final int recyclerViewRecommend = 0x7f0b05a4;


    public static final int recyclerViewVideo = 0x7f0b05a5;


    public static final int recycler_tab = 0x7f0b05a6;


    /**
     * recycler_view at 0x05a7 sits between recycler_tab at 0x05a6 and recyclerview at 0x05a8, four
     * entries above recyclerView.
     */
    public static final int recycler_view = 0x7f0b05a7;


    public static final int recyclerview = 0x7f0b05a8;


    public static final int reductionPrice = 0x7f0b05a9;


    public static final int reductionRentPrice = 0x7f0b05aa;


    public static final int referenceAveragePrice = 0x7f0b05ab;


    public static final int referenceAveragePriceTip = 0x7f0b05ac;


    public static final int referenceAvgPrice = 0x7f0b05ad;


    public static final int referenceTotalPrice = 0x7f0b05ae;


    public static final int referenceTotalPriceTip = 0x7f0b05af;


    /**
     * refreshLayout at 0x05b0 and refresh_layout at 0x0a71 are separate ids, 0x04c1 apart.
     */
    public static final int refreshLayout = 0x7f0b05b0;


    public static final int region = 0x7f0b05b1;


    public static final int regionData = 0x7f0b05b2;


    public static final int regionGroup = 0x7f0b05b3;


    public static final int regionInner = 0x7f0b05b4;


    public static final int regionInnerTip = 0x7f0b05b5;


    public static final int regionLine = 0x7f0b05b6;


    public static final int regionRightLine = 0x7f0b05b7;


    public static final int regionTip = 0x7f0b05b8;


    public static final int region_tip = 0x7f0b05b9;


    public static final int relativeLayout = 0x7f0b05ba;


    public static final int remain = 0x7f0b05bb;


    public static final int remark = 0x7f0b05bc;


    public static final int renovation = 0x7f0b05bd;


    public static final int renovation_tip = 0x7f0b05be;


    public static final int rentAndPurchase = 0x7f0b05bf;


    public static final int rentButton = 0x7f0b05c0;


    public static final int rentGroup = 0x7f0b05c1;


    public static final int rentPriceGroup = 0x7f0b05c2;


    public static final int rentPriceHK = 0x7f0b05c3;


    public static final int rentPriceHKUnit = 0x7f0b05c4;


    public static final int rentPriceMOP = 0x7f0b05c5;


    public static final int rentPriceMOPUnit = 0x7f0b05c6;


    public static final int rentSeeking = 0x7f0b05c7;


    public static final int rent_hkPrice = 0x7f0b05c8;


    public static final int rent_mopPrice = 0x7f0b05c9;


    public static final int rent_or_sale = 0x7f0b05ca;


    public static final int rent_or_sale_reason = 0x7f0b05cb;


    public static final int rent_or_sale_reason_tip = 0x7f0b05cc;


    public static final int rent_or_sale_tip = 0x7f0b05cd;


    public static final int rental = 0x7f0b05ce;


    public static final int rentalTip = 0x7f0b05cf;


    public static final int rentalType = 0x7f0b05d0;


    public static final int reservationPeople = 0x7f0b05d1;


    public static final int reservationTime = 0x7f0b05d2;


    public static final int reset = 0x7f0b05d3;


    public static final int restart = 0x7f0b05d4;


    public static final int reverse = 0x7f0b05d5;


    public static final int reverseSawtooth = 0x7f0b05d6;


    public static final int right = 0x7f0b05d7;


    public static final int rightHeader = 0x7f0b05d8;


    public static final int rightLine = 0x7f0b05d9;


    public static final int rightRecycler = 0x7f0b05da;


    public static final int rightToLeft = 0x7f0b05db;


    public static final int rightView = 0x7f0b05dc;


    public static final int right_icon = 0x7f0b05dd;


    public static final int right_side = 0x7f0b05de;


    public static final int rlRichpushTitleBar = 0x7f0b05df;


    public static final int rl_title_bar = 0x7f0b05e0;


    public static final int role = 0x7f0b05e1;


    public static final int room = 0x7f0b05e2;


    public static final int roomNum = 0x7f0b05e3;


    public static final int roomType = 0x7f0b05e4;


    public static final int room_tip = 0x7f0b05e5;


    public static final int root = 0x7f0b05e6;


    public static final int rootView = 0x7f0b05e7;


    public static final int rootViewBg = 0x7f0b05e8;


    public static final int round_group = 0x7f0b05e9;


    public static final int rounded = 0x7f0b05ea;


    public static final int row = 0x7f0b05eb;


    public static final int row_index_key = 0x7f0b05ec;


    public static final int row_reverse = 0x7f0b05ed;


    public static final int rv = 0x7f0b05ee;


    public static final int rv_search = 0x7f0b05ef;


    public static final int saleButton = 0x7f0b05f0;


    public static final int saleCondition = 0x7f0b05f1;


    public static final int saleConditionTip = 0x7f0b05f2;


    public static final int saleGroup = 0x7f0b05f3;


    public static final int saleIv = 0x7f0b05f4;


    public static final int salePerson = 0x7f0b05f5;


    public static final int salePersonTip = 0x7f0b05f6;


    public static final int salePriceGroup = 0x7f0b05f7;


    public static final int salePriceHK = 0x7f0b05f8;


    public static final int salePriceHKUnit = 0x7f0b05f9;


    public static final int salePriceMOP = 0x7f0b05fa;


    public static final int salePriceMOPUnit = 0x7f0b05fb;


    public static final int saleState = 0x7f0b05fc;


    public static final int saleTv = 0x7f0b05fd;


    public static final int saleType = 0x7f0b05fe;


    public static final int saleTypeTip = 0x7f0b05ff;


    public static final int sale_price = 0x7f0b0600;


    public static final int sale_price_tip = 0x7f0b0601;


    public static final int sale_rent = 0x7f0b0602;


    public static final int sale_rent_tip = 0x7f0b0603;


    public static final int sale_unit = 0x7f0b0604;


    public static final int sale_unitTip = 0x7f0b0605;


    public static final int salesConditions = 0x7f0b0606;


    public static final int salesConditionsGroup = 0x7f0b0607;


    public static final int salesConditionsLine = 0x7f0b0608;


    public static final int salesConditionsRightLine = 0x7f0b0609;


    public static final int saveImage = 0x7f0b060a;


    public static final int save_non_transition_alpha = 0x7f0b060b;


    public static final int save_overlay_view = 0x7f0b060c;


    public static final int sawtooth = 0x7f0b060d;


    /**
     * Lowercase scale at 0x060e, distinct from Scale at 0x0017 at the head of the table.
     */
    public static final int scale = 0x7f0b060e;


    public static final int scanLayout = 0x7f0b060f;


    public static final int scan_avatar = 0x7f0b0610;


    /**
     * Entry 0x0611. It shares the back_img_out words with a_back_img_out at 0x001b but is a
     * different id.
     */
    public static final int scan_off_back_img_out = 0x7f0b0611;


    public static final int scan_off_corn = 0x7f0b0612;


    public static final int scan_title = 0x7f0b0613;


    public static final int scan_touch_view = 0x7f0b0614;


    /**
     * First of seven scankit_ names, consecutive from 0x0615 to scankit_return_scan_result at
     * 0x061b.
     */
    public static final int scankit_decode = 0x7f0b0615;


    public static final int scankit_decode_failed = 0x7f0b0616;


    public static final int scankit_decode_succeeded = 0x7f0b0617;


    public static final int scankit_launch_product_query = 0x7f0b0618;


    public static final int scankit_quit = 0x7f0b0619;


    public static final int scankit_restart_preview = 0x7f0b061a;


    public static final int scankit_return_scan_result = 0x7f0b061b;


    public static final int school = 0x7f0b061c;


    public static final int school_name = 0x7f0b061d;


    public static final int screen = 0x7f0b061e;


    public static final int scroll = 0x7f0b061f;


    public static final int scrollIndicatorDown = 0x7f0b0620;


    public static final int scrollIndicatorUp = 0x7f0b0621;


    /**
     * scrollView at 0x0622 and scrollview at 0x0624 differ only in case, with scrollable between
     * them at 0x0623.
     */
    public static final int scrollView = 0x7f0b0622;


    public static final int scrollable = 0x7f0b0623;


    public static final int scrollview = 0x7f0b0624;


    public static final int searchEditText = 0x7f0b0625;


    public static final int searchForName = 0x7f0b0626;


    public static final int searchHistory = 0x7f0b0627;


    public static final int searchIcon = 0x7f0b0628;


    public static final int searchTitle = 0x7f0b0629;


    public static final int searchView = 0x7f0b062a;


    public static final int search_badge = 0x7f0b062b;


    public static final int search_bar = 0x7f0b062c;


    public static final int search_button = 0x7f0b062d;


    public static final int search_close_btn = 0x7f0b062e;


    public static final int search_edit_frame = 0x7f0b062f;


    public static final int search_go_btn = 0x7f0b0630;


    public static final int search_mag_icon = 0x7f0b0631;


    public static final int search_plate = 0x7f0b0632;


    public static final int search_src_text = 0x7f0b0633;


    public static final int search_voice_btn = 0x7f0b0634;


    public static final int seat = 0x7f0b0635;


    public static final int seat_tip = 0x7f0b0636;


    public static final int seating = 0x7f0b0637;


    public static final int seating_tip = 0x7f0b0638;


    public static final int second = 0x7f0b0639;


    public static final int seekToPurchase = 0x7f0b063a;


    public static final int select = 0x7f0b063b;


    public static final int selectAgentButton = 0x7f0b063c;


    public static final int select_click_area = 0x7f0b063d;


    public static final int select_dialog_listview = 0x7f0b063e;


    public static final int selected = 0x7f0b063f;


    public static final int selectedNumber = 0x7f0b0640;


    public static final int selectedText = 0x7f0b0641;


    public static final int selection_type = 0x7f0b0642;


    public static final int sellPoint = 0x7f0b0643;


    public static final int sellPointTitle = 0x7f0b0644;


    public static final int send = 0x7f0b0645;


    public static final int sending = 0x7f0b0646;


    public static final int sevenDay = 0x7f0b0647;


    public static final int sevenDayTip = 0x7f0b0648;


    public static final int share = 0x7f0b0649;


    public static final int shareBottom = 0x7f0b064a;


    public static final int shareCircle = 0x7f0b064b;


    public static final int shareFacebook = 0x7f0b064c;


    public static final int shareFriend = 0x7f0b064d;


    public static final int shareImage = 0x7f0b064e;


    public static final int shareLayout = 0x7f0b064f;


    public static final int shareName = 0x7f0b0650;


    public static final int shareQRImage = 0x7f0b0651;


    public static final int shareWhatsApp = 0x7f0b0652;


    public static final int sharedValueSet = 0x7f0b0653;


    public static final int sharedValueUnset = 0x7f0b0654;


    public static final int shopButton = 0x7f0b0655;


    public static final int shopNumber = 0x7f0b0656;


    public static final int shopNumberTip = 0x7f0b0657;


    public static final int shopRecycler = 0x7f0b0658;


    public static final int shop_content = 0x7f0b0659;


    public static final int shop_discount_price = 0x7f0b065a;


    public static final int shop_name = 0x7f0b065b;


    public static final int shop_price = 0x7f0b065c;


    public static final int shop_type = 0x7f0b065d;


    public static final int shop_type_tip = 0x7f0b065e;


    public static final int shortcut = 0x7f0b065f;


    public static final int showCustom = 0x7f0b0660;


    public static final int showHome = 0x7f0b0661;


    public static final int showTitle = 0x7f0b0662;


    public static final int sin = 0x7f0b0663;


    public static final int singleImage = 0x7f0b0664;


    public static final int size = 0x7f0b0665;


    public static final int sizeData = 0x7f0b0666;


    public static final int skipCollapsed = 0x7f0b0667;


    public static final int skipped = 0x7f0b0668;


    public static final int sl = 0x7f0b0669;


    public static final int slice = 0x7f0b066a;


    public static final int sliceGroup = 0x7f0b066b;


    public static final int sliceTip = 0x7f0b066c;


    public static final int slide = 0x7f0b066d;


    public static final int slow = 0x7f0b066e;


    public static final int slowest = 0x7f0b066f;


    public static final int smallLabel = 0x7f0b0670;


    public static final int small_close = 0x7f0b0671;


    public static final int small_id = 0x7f0b0672;


    public static final int smartRefreshLayout = 0x7f0b0673;


    public static final int snackbar_action = 0x7f0b0674;


    public static final int snackbar_text = 0x7f0b0675;


    public static final int snap = 0x7f0b0676;


    public static final int snapMargins = 0x7f0b0677;


    public static final int software = 0x7f0b0678;


    public static final int south = 0x7f0b0679;


    public static final int spLanguage = 0x7f0b067a;


    public static final int space = 0x7f0b067b;


    public static final int spaceAppbarBottom = 0x7f0b067c;


    public static final int spaceSaveEnd = 0x7f0b067d;


    public static final int spaceSaveTop = 0x7f0b067e;


    public static final int spaceView = 0x7f0b067f;


    public static final int space_around = 0x7f0b0680;


    public static final int space_between = 0x7f0b0681;


    public static final int space_evenly = 0x7f0b0682;


    public static final int spacer = 0x7f0b0683;


    public static final int special_effects_controller_view_tag = 0x7f0b0684;


    public static final int spherical_gl_surface_view = 0x7f0b0685;


    public static final int spline = 0x7f0b0686;


    public static final int split_action_bar = 0x7f0b0687;


    public static final int spread = 0x7f0b0688;


    public static final int spread_inside = 0x7f0b0689;


    public static final int spring = 0x7f0b068a;


    public static final int square = 0x7f0b068b;


    public static final int src_atop = 0x7f0b068c;


    public static final int src_in = 0x7f0b068d;


    public static final int src_over = 0x7f0b068e;


    public static final int srl_tag = 0x7f0b068f;


    public static final int staffAvatar = 0x7f0b0690;


    public static final int staffGroup = 0x7f0b0691;


    public static final int staffName = 0x7f0b0692;


    public static final int staffRecycler = 0x7f0b0693;


    public static final int staffTelephone = 0x7f0b0694;


    public static final int standard = 0x7f0b0695;


    public static final int start = 0x7f0b0696;


    public static final int startExam = 0x7f0b0697;


    public static final int startHorizontal = 0x7f0b0698;


    /**
     * startTime at 0x0699, tvStartTime at 0x0778 and start_time at 0x0ac4 are three separate ids.
     */
    public static final int startTime = 0x7f0b0699;


    public static final int startToEnd = 0x7f0b069a;


    public static final int startVertical = 0x7f0b069b;


    public static final int staticLayout = 0x7f0b069c;


    public static final int staticPostLayout = 0x7f0b069d;


    public static final int statisticsGroup = 0x7f0b069e;


    public static final int status = 0x7f0b069f;


    public static final int status_bar_latest_event_content = 0x7f0b06a0;


    public static final int stop = 0x7f0b06a1;


    public static final int storey = 0x7f0b06a2;


    public static final int storeyGroup = 0x7f0b06a3;


    public static final int storeyLine = 0x7f0b06a4;


    public static final int storeyRightLine = 0x7f0b06a5;


    public static final int street = 0x7f0b06a6;


    public static final int streetName = 0x7f0b06a7;


    public static final int streetNameTip = 0x7f0b06a8;


    public static final int street_tip = 0x7f0b06a9;


    public static final int stretch = 0x7f0b06aa;


    public static final int subTitle = 0x7f0b06ab;


    public static final int subTitleLine = 0x7f0b06ac;


    public static final int sub_title = 0x7f0b06ad;


    public static final int submenuarrow = 0x7f0b06ae;


    public static final int submit = 0x7f0b06af;


    public static final int submit_area = 0x7f0b06b0;


    public static final int subtitle = 0x7f0b06b1;


    /**
     * sunImage 0x06b2, sun 0x0ad1, sun_image 0x0ad2 and img_sun 0x0977 are four different numbers
     * for similar names.
     */
    public static final int sunImage = 0x7f0b06b2;


    public static final int supportScrollUp = 0x7f0b06b3;


    public static final int support_container = 0x7f0b06b4;


    public static final int surfaceView = 0x7f0b06b5;


    public static final int surface_container = 0x7f0b06b6;


    public static final int surface_view = 0x7f0b06b7;


    public static final int surplus = 0x7f0b06b8;


    public static final int symbolAge = 0x7f0b06b9;


    public static final int symbolBuildingArea = 0x7f0b06ba;


    public static final int symbolDivider = 0x7f0b06bb;


    public static final int symbolFloor = 0x7f0b06bc;


    public static final int symbolName = 0x7f0b06bd;


    public static final int symbolNo = 0x7f0b06be;


    public static final int symbolRentPrice = 0x7f0b06bf;


    public static final int symbolSalePrice = 0x7f0b06c0;


    public static final int symbolUnitType = 0x7f0b06c1;


    public static final int symbolUsageArea = 0x7f0b06c2;


    public static final int symbolUsageRate = 0x7f0b06c3;


    /**
     * tab1 to tab3 fill 0x06c4 to 0x06c6. The unsuffixed tab is in the later block at 0x0ad3, so
     * tab + 1 does not give tab1.
     */
    public static final int tab1 = 0x7f0b06c4;


    public static final int tab2 = 0x7f0b06c5;


    public static final int tab3 = 0x7f0b06c6;


    /**
     * tabLayout at 0x06c7 is distinct from tab_layout at 0x06ca, three entries later.
     */
    public static final int tabLayout = 0x7f0b06c7;


    public static final int tabMode = 0x7f0b06c8;


    public static final int tabRecyclerView = 0x7f0b06c9;


    public static final int tab_layout = 0x7f0b06ca;


    public static final int tab_title = 0x7f0b06cb;


    public static final int tagGroup = 0x7f0b06cc;


    public static final int tagGroupOne = 0x7f0b06cd;


    public static final int tagGroupTwo = 0x7f0b06ce;


    public static final int tagOne = 0x7f0b06cf;


    public static final int tagOneImage = 0x7f0b06d0;


    public static final int tagRecycler = 0x7f0b06d1;


    public static final int tagTwo = 0x7f0b06d2;


    public static final int tagTwoImage = 0x7f0b06d3;


    /**
     * Opens the tag_ run, 13 consecutive entries from 0x06d4 to
     * tag_window_insets_animation_callback at 0x06e0.
     */
    public static final int tag_accessibility_actions = 0x7f0b06d4;


    public static final int tag_accessibility_clickable_spans = 0x7f0b06d5;


    public static final int tag_accessibility_heading = 0x7f0b06d6;


    public static final int tag_accessibility_pane_title = 0x7f0b06d7;


    public static final int tag_on_apply_window_listener = 0x7f0b06d8;


    public static final int tag_on_receive_content_listener = 0x7f0b06d9;


    public static final int tag_on_receive_content_mime_types = 0x7f0b06da;


    public static final int tag_screen_reader_focusable = 0x7f0b06db;


    public static final int tag_state_description = 0x7f0b06dc;


    public static final int tag_transition_group = 0x7f0b06dd;


    public static final int tag_unhandled_key_event_manager = 0x7f0b06de;


    public static final int tag_unhandled_key_listeners = 0x7f0b06df;


    public static final int tag_window_insets_animation_callback = 0x7f0b06e0;


    public static final int tel = 0x7f0b06e1;


    public static final int termsOfService = 0x7f0b06e2;


    public static final int test_checkbox_android_button_tint = 0x7f0b06e3;


    public static final int test_checkbox_app_button_tint = 0x7f0b06e4;


    public static final int test_radiobutton_android_button_tint = 0x7f0b06e5;


    public static final int test_radiobutton_app_button_tint = 0x7f0b06e6;


    public static final int text = 0x7f0b06e7;


    public static final int text2 = 0x7f0b06e8;


    public static final int textEnd = 0x7f0b06e9;


    public static final int textSelectAll = 0x7f0b06ea;


    public static final int textSpacerNoButtons = 0x7f0b06eb;


    public static final int textSpacerNoTitle = 0x7f0b06ec;


    public static final int textStart = 0x7f0b06ed;


    public static final int textTop = 0x7f0b06ee;


    /**
     * textView at 0x06ef is not textview at 0x06fc; the thirteen entries between them hold names
     * that sort between capital V and lowercase v.
     */
    public static final int textView = 0x7f0b06ef;


    public static final int text_content = 0x7f0b06f0;


    public static final int text_input_end_icon = 0x7f0b06f1;


    public static final int text_input_error_icon = 0x7f0b06f2;


    public static final int text_input_start_icon = 0x7f0b06f3;


    public static final int text_title = 0x7f0b06f4;


    public static final int textinput_counter = 0x7f0b06f5;


    public static final int textinput_error = 0x7f0b06f6;


    public static final int textinput_helper_text = 0x7f0b06f7;


    public static final int textinput_placeholder = 0x7f0b06f8;


    public static final int textinput_prefix_text = 0x7f0b06f9;


    public static final int textinput_suffix_text = 0x7f0b06fa;


    public static final int texture_view = 0x7f0b06fb;


    /**
     * Lowercase textview at 0x06fc, separate from textView at 0x06ef.
     */
    public static final int textview = 0x7f0b06fc;


    public static final int third = 0x7f0b06fd;


    public static final int thirdGroup = 0x7f0b06fe;


    public static final int thumb = 0x7f0b06ff;


    public static final int time = 0x7f0b0700;


    public static final int timeGroup = 0x7f0b0701;


    public static final int timeOfAppointment = 0x7f0b0702;


    public static final int timeOfAppointmentTip = 0x7f0b0703;


    public static final int timePicker = 0x7f0b0704;


    public static final int time_month = 0x7f0b0705;


    public static final int time_year = 0x7f0b0706;


    public static final int times = 0x7f0b0707;


    /**
     * tip at 0x0708 and tip1 to tip7 at 0x0709 to 0x070f, so tipN is 0x0708 + N here.
     */
    public static final int tip = 0x7f0b0708;


    public static final int tip1 = 0x7f0b0709;


    public static final int tip2 = 0x7f0b070a;


    public static final int tip3 = 0x7f0b070b;


    public static final int tip4 = 0x7f0b070c;


    public static final int tip5 = 0x7f0b070d;


    public static final int tip6 = 0x7f0b070e;


    public static final int tip7 = 0x7f0b070f;


    public static final int tipContent = 0x7f0b0710;


    public static final int tips = 0x7f0b0711;


    /**
     * title at 0x0712. text_title 0x06f4, titleText 0x071a, tvTitle 0x077b, tv_title 0x079b and
     * title_text 0x0b0d are all separate ids.
     */
    public static final int title = 0x7f0b0712;


    /**
     * title1 to title5 fill 0x0713 to 0x0717, directly after title at 0x0712.
     */
    public static final int title1 = 0x7f0b0713;


    public static final int title2 = 0x7f0b0714;


    public static final int title3 = 0x7f0b0715;


    public static final int title4 = 0x7f0b0716;


    public static final int title5 = 0x7f0b0717;


    public static final int titleDividerNoCustom = 0x7f0b0718;


    public static final int titleLine = 0x7f0b0719;


    public static final int titleText = 0x7f0b071a;


    public static final int titleView = 0x7f0b071b;


    public static final int title_bar = 0x7f0b071c;


    public static final int title_bar_line = 0x7f0b071d;


    public static final int title_scan = 0x7f0b071e;


    public static final int title_template = 0x7f0b071f;


    public static final int to = 0x7f0b0720;


    public static final int toggle = 0x7f0b0721;


    /**
     * toggleGroup at 0x0722 and toggle_group at 0x0b11 are separate ids.
     */
    public static final int toggleGroup = 0x7f0b0722;


    public static final int toolButton = 0x7f0b0723;


    /**
     * toolPanel 0x0724, chatToolPanel 0x0192 and tool_panel 0x0b12 are three distinct values.
     */
    public static final int toolPanel = 0x7f0b0724;


    public static final int toolbar = 0x7f0b0725;


    public static final int toolsGroup = 0x7f0b0726;


    public static final int top = 0x7f0b0727;


    public static final int topImage = 0x7f0b0728;


    public static final int topLine = 0x7f0b0729;


    public static final int topModule = 0x7f0b072a;


    public static final int topPanel = 0x7f0b072b;


    public static final int topRecycler = 0x7f0b072c;


    public static final int topView = 0x7f0b072d;


    public static final int top_line = 0x7f0b072e;


    public static final int top_status_bar = 0x7f0b072f;


    public static final int total = 0x7f0b0730;


    public static final int totalArea = 0x7f0b0731;


    public static final int totalAreaGroup = 0x7f0b0732;


    public static final int totalAreaLine = 0x7f0b0733;


    public static final int totalAreaRightLine = 0x7f0b0734;


    public static final int totalHouseholds = 0x7f0b0735;


    public static final int totalHouseholdsGroup = 0x7f0b0736;


    public static final int totalHouseholdsLine = 0x7f0b0737;


    public static final int totalHouseholdsRightLine = 0x7f0b0738;


    public static final int totalPrice = 0x7f0b0739;


    public static final int touch_outside = 0x7f0b073a;


    public static final int toward = 0x7f0b073b;


    public static final int toward_tip = 0x7f0b073c;


    public static final int tramParkingSpace = 0x7f0b073d;


    public static final int tramParkingSpaceTip = 0x7f0b073e;


    public static final int transactionArea = 0x7f0b073f;


    public static final int transactionAvgPrice = 0x7f0b0740;


    public static final int transactionDealDate = 0x7f0b0741;


    public static final int transactionDistrict = 0x7f0b0742;


    public static final int transactionMarket = 0x7f0b0743;


    public static final int transactionNature = 0x7f0b0744;


    public static final int transactionTitle = 0x7f0b0745;


    public static final int transactionTitle_from = 0x7f0b0746;


    public static final int transactionUnit = 0x7f0b0747;


    public static final int transferSending = 0x7f0b0748;


    public static final int transitionToEnd = 0x7f0b0749;


    public static final int transitionToStart = 0x7f0b074a;


    public static final int transition_current_scene = 0x7f0b074b;


    public static final int transition_layout_save = 0x7f0b074c;


    public static final int transition_position = 0x7f0b074d;


    public static final int transition_scene_layoutid_cache = 0x7f0b074e;


    public static final int transition_transform = 0x7f0b074f;


    public static final int transtion = 0x7f0b0750;


    public static final int triangle = 0x7f0b0751;


    public static final int tv360 = 0x7f0b0752;


    public static final int tvAero = 0x7f0b0753;


    public static final int tvAgentLogin = 0x7f0b0754;


    public static final int tvAgentNo = 0x7f0b0755;


    public static final int tvAgentPassword = 0x7f0b0756;


    public static final int tvAreaCode = 0x7f0b0757;


    public static final int tvAvatar = 0x7f0b0758;


    public static final int tvBalance = 0x7f0b0759;


    public static final int tvBranch = 0x7f0b075a;


    public static final int tvBranchPhone = 0x7f0b075b;


    public static final int tvCache = 0x7f0b075c;


    public static final int tvCamera = 0x7f0b075d;


    public static final int tvCancel = 0x7f0b075e;


    public static final int tvChangePhone = 0x7f0b075f;


    public static final int tvCheck = 0x7f0b0760;


    public static final int tvClearCache = 0x7f0b0761;


    public static final int tvCnName = 0x7f0b0762;


    public static final int tvCode = 0x7f0b0763;


    public static final int tvConfirm = 0x7f0b0764;


    public static final int tvDescription = 0x7f0b0765;


    public static final int tvDown = 0x7f0b0766;


    public static final int tvEnName = 0x7f0b0767;


    public static final int tvFeedback = 0x7f0b0768;


    public static final int tvFilings = 0x7f0b0769;


    public static final int tvFilingsTip = 0x7f0b076a;


    public static final int tvHeat = 0x7f0b076b;


    public static final int tvImage = 0x7f0b076c;


    public static final int tvKol = 0x7f0b076d;


    public static final int tvLike = 0x7f0b076e;


    public static final int tvLookCount = 0x7f0b076f;


    public static final int tvName = 0x7f0b0770;


    public static final int tvPeopleNumber = 0x7f0b0771;


    public static final int tvPhone = 0x7f0b0772;


    public static final int tvPhotograph = 0x7f0b0773;


    public static final int tvPlanImage = 0x7f0b0774;


    public static final int tvPrivacyPolicy = 0x7f0b0775;


    public static final int tvQuickLogin = 0x7f0b0776;


    public static final int tvRichpushTitle = 0x7f0b0777;


    public static final int tvStartTime = 0x7f0b0778;


    public static final int tvTag = 0x7f0b0779;


    public static final int tvTip = 0x7f0b077a;


    public static final int tvTitle = 0x7f0b077b;


    public static final int tvUIMode = 0x7f0b077c;


    public static final int tvUIModeLine = 0x7f0b077d;


    public static final int tvUnregister = 0x7f0b077e;


    public static final int tvUp = 0x7f0b077f;


    public static final int tvVersion = 0x7f0b0780;


    public static final int tvWeChat = 0x7f0b0781;


    public static final int tvWeChatAccount = 0x7f0b0782;


    public static final int tv_add = 0x7f0b0783;


    public static final int tv_address = 0x7f0b0784;


    public static final int tv_agree = 0x7f0b0785;


    public static final int tv_audio_name = 0x7f0b0786;


    public static final int tv_cancel = 0x7f0b0787;


    public static final int tv_confirm = 0x7f0b0788;


    public static final int tv_content = 0x7f0b0789;


    public static final int tv_current = 0x7f0b078a;


    public static final int tv_current_data_time = 0x7f0b078b;


    public static final int tv_current_time = 0x7f0b078c;


    public static final int tv_data_empty = 0x7f0b078d;


    public static final int tv_date = 0x7f0b078e;


    public static final int tv_delete = 0x7f0b078f;


    public static final int tv_duration = 0x7f0b0790;


    public static final int tv_feedback = 0x7f0b0791;


    public static final int tv_folder_name = 0x7f0b0792;


    public static final int tv_hint = 0x7f0b0793;


    public static final int tv_media_tag = 0x7f0b0794;


    public static final int tv_name = 0x7f0b0795;


    public static final int tv_noteAndPic = 0x7f0b0796;


    public static final int tv_price = 0x7f0b0797;


    public static final int tv_priceRange = 0x7f0b0798;


    public static final int tv_price_dis = 0x7f0b0799;


    public static final int tv_select_tag = 0x7f0b079a;


    public static final int tv_title = 0x7f0b079b;


    public static final int tv_total_duration = 0x7f0b079c;


    public static final int tv_type = 0x7f0b079d;


    /**
     * txt1 at 0x079e and txt2 at 0x079f are adjacent, but the run does not go on; txt3 sits in the
     * later block.
     */
    public static final int txt1 = 0x7f0b079e;


    public static final int txt2 = 0x7f0b079f;


    public static final int type = 0x7f0b07a0;


    public static final int type1 = 0x7f0b07a1;


    public static final int type2 = 0x7f0b07a2;


    public static final int typeCategory = 0x7f0b07a3;


    public static final int typeData = 0x7f0b07a4;


    public static final int typeGroup = 0x7f0b07a5;


    public static final int typeLine = 0x7f0b07a6;


    public static final int typeRecyclerView = 0x7f0b07a7;


    public static final int typeRightLine = 0x7f0b07a8;


    public static final int typeTip = 0x7f0b07a9;


    public static final int type_tip = 0x7f0b07aa;


    public static final int unanswered = 0x7f0b07ab;


    public static final int unchecked = 0x7f0b07ac;


    public static final int uniform = 0x7f0b07ad;


    public static final int unit = 0x7f0b07ae;


    public static final int unit1 = 0x7f0b07af;


    public static final int unit2 = 0x7f0b07b0;


    public static final int unitArea = 0x7f0b07b1;


    public static final int unit_price = 0x7f0b07b2;


    public static final int unit_tip = 0x7f0b07b3;


    public static final int units = 0x7f0b07b4;


    public static final int unitsTip = 0x7f0b07b5;


    public static final int unknown = 0x7f0b07b6;


    public static final int unlabeled = 0x7f0b07b7;


    public static final int unreadCount = 0x7f0b07b8;


    public static final int up = 0x7f0b07b9;


    public static final int update = 0x7f0b07ba;


    /**
     * updateTime at 0x07bb. updateTimeText 0x0b7d, update_time 0x0b7e and update_time_text 0x0b80
     * are separate later ids.
     */
    public static final int updateTime = 0x7f0b07bb;


    public static final int useClause = 0x7f0b07bc;


    public static final int useClauseLine = 0x7f0b07bd;


    public static final int useLogo = 0x7f0b07be;


    public static final int useTime = 0x7f0b07bf;


    public static final int useTimeLine = 0x7f0b07c0;


    public static final int uspString = 0x7f0b07c1;


    public static final int utvBottomIconView = 0x7f0b07c2;


    public static final int utvLeftIconView = 0x7f0b07c3;


    public static final int utvRightIconView = 0x7f0b07c4;


    public static final int utvTopIconView = 0x7f0b07c5;


    public static final int v_h_line = 0x7f0b07c6;


    public static final int verificationCode = 0x7f0b07c7;


    public static final int verificationCodeTip = 0x7f0b07c8;


    public static final int versionLine = 0x7f0b07c9;


    public static final int vertical = 0x7f0b07ca;


    public static final int verticalGuideline = 0x7f0b07cb;


    public static final int vertical_only = 0x7f0b07cc;


    public static final int veryGood = 0x7f0b07cd;


    public static final int videoCard = 0x7f0b07ce;


    /**
     * videoPlayer at 0x07cf and video_player at 0x0b9f are separate ids.
     */
    public static final int videoPlayer = 0x7f0b07cf;


    public static final int videoRecycler = 0x7f0b07d0;


    public static final int video_decoder_gl_surface_view = 0x7f0b07d1;


    public static final int video_line = 0x7f0b07d2;


    /**
     * view at 0x07d3 and view1 to view4 at 0x07d4 to 0x07d7, one consecutive run.
     */
    public static final int view = 0x7f0b07d3;


    public static final int view1 = 0x7f0b07d4;


    public static final int view2 = 0x7f0b07d5;


    public static final int view3 = 0x7f0b07d6;


    public static final int view4 = 0x7f0b07d7;


    public static final int viewBorder = 0x7f0b07d8;


    /**
     * Four pager spellings with four numbers: viewPager 0x07d9, viewPager2 0x07da, view_pager
     * 0x07dc and viewpager2 0x07e2.
     */
    public static final int viewPager = 0x7f0b07d9;


    public static final int viewPager2 = 0x7f0b07da;


    public static final int view_offset_helper = 0x7f0b07db;


    public static final int view_pager = 0x7f0b07dc;


    public static final int view_transition = 0x7f0b07dd;


    public static final int view_tree_lifecycle_owner = 0x7f0b07de;


    public static final int view_tree_saved_state_registry_owner = 0x7f0b07df;


    public static final int view_tree_view_model_store_owner = 0x7f0b07e0;


    public static final int viewfinderView = 0x7f0b07e1;


    /**
     * Lowercase viewpager2 at 0x07e2, eight entries above viewPager2 at 0x07da.
     */
    public static final int viewpager2 = 0x7f0b07e2;


    public static final int villa = 0x7f0b07e3;


    public static final int visible = 0x7f0b07e4;


    public static final int visible_removing_fragment_view_tag = 0x7f0b07e5;


    public static final int voiceAmpIcon = 0x7f0b07e6;


    public static final int voiceGroup = 0x7f0b07e7;


    public static final int voiceIcon = 0x7f0b07e8;


    public static final int volume_progressbar = 0x7f0b07e9;


    public static final int voteResult = 0x7f0b07ea;


    public static final int vs = 0x7f0b07eb;


    public static final int vs360 = 0x7f0b07ec;


    public static final int vsKOL = 0x7f0b07ed;


    public static final int waitHandle = 0x7f0b07ee;


    public static final int webContent = 0x7f0b07ef;


    public static final int webTitle = 0x7f0b07f0;


    /**
     * webView at 0x07f1. web_view 0x0bb2 and webview 0x0bb3 in the later block are separate ids.
     */
    public static final int webView = 0x7f0b07f1;


    public static final int wechat = 0x7f0b07f2;


    public static final int wechatPay = 0x7f0b07f3;


    public static final int wechatPay_radioButton = 0x7f0b07f4;


    public static final int wechatTip = 0x7f0b07f5;


    public static final int west = 0x7f0b07f6;


    public static final int whatsapp = 0x7f0b07f7;


    public static final int whatsapp_tip = 0x7f0b07f8;


    public static final int when_playing = 0x7f0b07f9;


    public static final int wide = 0x7f0b07fa;


    public static final int widget_container = 0x7f0b07fb;


    public static final int withText = 0x7f0b07fc;


    public static final int withinBounds = 0x7f0b07fd;


    public static final int wrap = 0x7f0b07fe;


    public static final int wrap_content = 0x7f0b07ff;


    public static final int wrap_content_constrained = 0x7f0b0800;


    public static final int wrap_reverse = 0x7f0b0801;


    public static final int wrapped_composition_tag = 0x7f0b0802;


    public static final int wvPopwin = 0x7f0b0803;


    public static final int x_left = 0x7f0b0804;


    public static final int x_right = 0x7f0b0805;


    public static final int zero_corner_chip = 0x7f0b0806;


    /**
     * Last entry of the first table, 0x0807 = 2055, which in decimal is 2131427328 + 2055 =
     * 2131429383. Entries 0 to 2055 give 2056 names in that table.
     */
    public static final int zoom = 0x7f0b0807;

    /* Ids that the code names and the table above lacks, numbered on from its end. */
    public static final int card_items = 0x7f0b0808;
    /**
     * The later block begins with card_items at 0x0808, one past zoom, and this constant follows
     * at 0x0809 (decimal 2131429385), so the two ranges never overlap.
     */
    public static final int card_wrapper = 0x7f0b0809;
    public static final int cards_list = 0x7f0b080a;
    public static final int icon2 = 0x7f0b080b;
    public static final int logo_image = 0x7f0b080c;
    public static final int nav_layout_01 = 0x7f0b080d;
    public static final int org_name_top = 0x7f0b080e;
    public static final int toolbar_button = 0x7f0b080f;
    public static final int toolbar_list = 0x7f0b0810;
    public static final int tv_desc = 0x7f0b0811;
    /**
     * The later block restarts its own text order at a, so its names interleave alphabetically
     * with the first table while their numbers all lie above 0x0807.
     */
    public static final int accountFragment = 0x7f0b0812;
    public static final int actionText = 0x7f0b0813;
    /**
     * action_button at 0x0814 is far from action_bar at 0x0048: a name's place in the later block,
     * not its spelling, fixes its number.
     */
    public static final int action_button = 0x7f0b0814;
    public static final int action_icon_center = 0x7f0b0815;
    public static final int action_icon_end = 0x7f0b0816;
    public static final int action_icon_start = 0x7f0b0817;
    public static final int action_layout = 0x7f0b0818;
    public static final int action_map = 0x7f0b0819;
    public static final int action_title = 0x7f0b081a;
    public static final int activity_image = 0x7f0b081b;
    public static final int activity_img = 0x7f0b081c;
    public static final int adapter_home_banner = 0x7f0b081d;
    public static final int addChat = 0x7f0b081e;
    public static final int addChatButton = 0x7f0b081f;
    public static final int addHouseButton = 0x7f0b0820;
    public static final int add_chat_button = 0x7f0b0821;
    public static final int addressText = 0x7f0b0822;
    public static final int address_group = 0x7f0b0823;
    public static final int address_label = 0x7f0b0824;
    public static final int address_text = 0x7f0b0825;
    public static final int advance_rent_content = 0x7f0b0826;
    public static final int advance_rent_text = 0x7f0b0827;
    public static final int agentLayout = 0x7f0b0828;
    public static final int agent_avatar = 0x7f0b0829;
    public static final int agent_card_button = 0x7f0b082a;
    public static final int agent_english_name = 0x7f0b082b;
    public static final int agent_login_page = 0x7f0b082c;
    public static final int agent_name = 0x7f0b082d;
    public static final int agent_phone = 0x7f0b082e;
    public static final int aiv_picture = 0x7f0b082f;
    public static final int amount_text = 0x7f0b0830;
    public static final int anim_audio = 0x7f0b0831;
    /**
     * answer_1_text to answer_5_text run consecutively from 0x0832 to 0x0836.
     */
    public static final int answer_1_text = 0x7f0b0832;
    public static final int answer_2_text = 0x7f0b0833;
    public static final int answer_3_text = 0x7f0b0834;
    public static final int answer_4_text = 0x7f0b0835;
    public static final int answer_5_text = 0x7f0b0836;
    public static final int apartmentImage = 0x7f0b0837;
    /**
     * app_bar at 0x0838 and app_bar_layout at 0x0839 are the underscore forms of appBar and
     * appBarLayout at 0x00aa and 0x00ab.
     */
    public static final int app_bar = 0x7f0b0838;
    public static final int app_bar_layout = 0x7f0b0839;
    public static final int areaRangeLayout = 0x7f0b083a;
    public static final int areaRangeText = 0x7f0b083b;
    public static final int areaText = 0x7f0b083c;
    public static final int area_code_layout = 0x7f0b083d;
    public static final int area_group = 0x7f0b083e;
    public static final int area_label = 0x7f0b083f;
    public static final int area_rent = 0x7f0b0840;
    public static final int area_text = 0x7f0b0841;
    public static final int arrow_icon = 0x7f0b0842;
    public static final int audio_container = 0x7f0b0843;
    public static final int audio_playing = 0x7f0b0844;
    public static final int avatarView = 0x7f0b0845;
    /**
     * avatar_image at 0x0846 and avatar_image_view at 0x0847 are adjacent but distinct ids.
     */
    public static final int avatar_image = 0x7f0b0846;
    public static final int avatar_image_view = 0x7f0b0847;
    public static final int avatar_img = 0x7f0b0848;
    public static final int average = 0x7f0b0849;
    public static final int avgPriceLabel = 0x7f0b084a;
    public static final int avgPriceLayout = 0x7f0b084b;
    public static final int avgPriceText = 0x7f0b084c;
    public static final int avgRent = 0x7f0b084d;
    public static final int avgRentHk = 0x7f0b084e;
    public static final int avgRentMop = 0x7f0b084f;
    public static final int avgSellPriceHk = 0x7f0b0850;
    public static final int avgSellPriceMop = 0x7f0b0851;
    public static final int avg_price = 0x7f0b0852;
    public static final int avg_price_label = 0x7f0b0853;
    public static final int avg_price_text = 0x7f0b0854;
    public static final int badge = 0x7f0b0855;
    public static final int bg_bindingAgent = 0x7f0b0856;
    public static final int bigDistNam = 0x7f0b0857;
    public static final int bigDistNamLabel = 0x7f0b0858;
    public static final int bigDistrict = 0x7f0b0859;
    public static final int bindingAgentName = 0x7f0b085a;
    public static final int binding_agent_avatar = 0x7f0b085b;
    public static final int binding_agent_english_name = 0x7f0b085c;
    public static final int binding_agent_group = 0x7f0b085d;
    public static final int binding_agent_name = 0x7f0b085e;
    public static final int book_detail_num = 0x7f0b085f;
    public static final int book_detail_share = 0x7f0b0860;
    public static final int book_detail_star = 0x7f0b0861;
    public static final int book_detail_video = 0x7f0b0862;
    public static final int branch = 0x7f0b0863;
    public static final int branch_name = 0x7f0b0864;
    public static final int branch_phone = 0x7f0b0865;
    /**
     * btnCall at 0x0866 is a different id from buttonCall at 0x0154 and from btn_call at 0x086b.
     */
    public static final int btnCall = 0x7f0b0866;
    /**
     * btnCancel at 0x0867, distinct from btn_cancel at 0x011b and buttonCancel at 0x0155.
     */
    public static final int btnCancel = 0x7f0b0867;
    public static final int btnChat = 0x7f0b0868;
    public static final int btnConfirm = 0x7f0b0869;
    public static final int btn_add_chat = 0x7f0b086a;
    public static final int btn_call = 0x7f0b086b;
    public static final int btn_chat = 0x7f0b086c;
    public static final int btn_close = 0x7f0b086d;
    public static final int btn_confirm = 0x7f0b086e;
    public static final int btn_kol_video = 0x7f0b086f;
    public static final int btn_ok = 0x7f0b0870;
    public static final int btn_text = 0x7f0b0871;
    public static final int buildingAge = 0x7f0b0872;
    public static final int buildingAgeTipTv = 0x7f0b0873;
    public static final int buildingAgeTv = 0x7f0b0874;
    public static final int buildingAge_group = 0x7f0b0875;
    public static final int buildingAreaText = 0x7f0b0876;
    public static final int buildingText = 0x7f0b0877;
    /**
     * building_1_text to building_3_text fill 0x0878 to 0x087a.
     */
    public static final int building_1_text = 0x7f0b0878;
    public static final int building_2_text = 0x7f0b0879;
    public static final int building_3_text = 0x7f0b087a;
    public static final int building_car = 0x7f0b087b;
    public static final int building_high = 0x7f0b087c;
    public static final int building_high_label = 0x7f0b087d;
    public static final int building_list = 0x7f0b087e;
    public static final int building_other_text_avg_price = 0x7f0b087f;
    public static final int building_tag_layout = 0x7f0b0880;
    public static final int building_text_decoration = 0x7f0b0881;
    public static final int building_text_layout = 0x7f0b0882;
    public static final int building_text_parking = 0x7f0b0883;
    public static final int building_text_reduction_price = 0x7f0b0884;
    /**
     * button1 to button3 at 0x0885 to 0x0887, followed by button360Video at 0x0888 because
     * "button3" is a prefix of it.
     */
    public static final int button1 = 0x7f0b0885;
    public static final int button2 = 0x7f0b0886;
    public static final int button3 = 0x7f0b0887;
    /**
     * 0x0888, one past button3. It shares its words with buttonVideo360 at 0x016d and
     * video360Button at 0x0b9a, yet all three differ.
     */
    public static final int button360Video = 0x7f0b0888;
    public static final int buttonList = 0x7f0b0889;
    public static final int button_bar = 0x7f0b088a;
    public static final int button_call = 0x7f0b088b;
    public static final int button_check = 0x7f0b088c;
    public static final int button_share = 0x7f0b088d;
    public static final int button_staff_add_chat = 0x7f0b088e;
    public static final int button_staff_call = 0x7f0b088f;
    public static final int button_staff_chat = 0x7f0b0890;
    public static final int button_staff_share = 0x7f0b0891;
    public static final int button_staff_wechat = 0x7f0b0892;
    public static final int button_video360 = 0x7f0b0893;
    /**
     * button_video360 at 0x0893 and button_video_360 at 0x0894 differ by one underscore and are
     * one entry apart.
     */
    public static final int button_video_360 = 0x7f0b0894;
    public static final int button_video_kol = 0x7f0b0895;
    public static final int button_videokol = 0x7f0b0896;
    public static final int buyBtn = 0x7f0b0897;
    public static final int cScrName = 0x7f0b0898;
    public static final int call_button = 0x7f0b0899;
    public static final int call_option = 0x7f0b089a;
    public static final int capacity_text = 0x7f0b089b;
    public static final int caption = 0x7f0b089c;
    public static final int car_parking = 0x7f0b089d;
    public static final int car_parking_icon = 0x7f0b089e;
    public static final int card = 0x7f0b089f;
    /**
     * card_1_container to card_4_container fill 0x08a0 to 0x08a3.
     */
    public static final int card_1_container = 0x7f0b08a0;
    public static final int card_2_container = 0x7f0b08a1;
    public static final int card_3_container = 0x7f0b08a2;
    public static final int card_4_container = 0x7f0b08a3;
    public static final int card_first = 0x7f0b08a4;
    public static final int card_second = 0x7f0b08a5;
    public static final int card_view = 0x7f0b08a6;
    public static final int changeHouseSelf_previewMessageView = 0x7f0b08a7;
    public static final int changeHouse_previewMessageView = 0x7f0b08a8;
    public static final int characteristic_label = 0x7f0b08a9;
    public static final int characteristic_text = 0x7f0b08aa;
    public static final int chat = 0x7f0b08ab;
    public static final int chat_button = 0x7f0b08ac;
    public static final int chat_list = 0x7f0b08ad;
    public static final int chat_num = 0x7f0b08ae;
    /**
     * checkBox at 0x08af, one below check_box at 0x08b0, and unrelated to checkbox at 0x0193.
     */
    public static final int checkBox = 0x7f0b08af;
    /**
     * check_box at 0x08b0, the third spelling of this name after checkbox 0x0193 and checkBox
     * 0x08af.
     */
    public static final int check_box = 0x7f0b08b0;
    public static final int city_proper_group = 0x7f0b08b1;
    public static final int clIcon = 0x7f0b08b2;
    public static final int claimButton = 0x7f0b08b3;
    public static final int clearPhoneIcon = 0x7f0b08b4;
    public static final int closeIcon = 0x7f0b08b5;
    public static final int collect = 0x7f0b08b6;
    public static final int companyTipTv = 0x7f0b08b7;
    public static final int companyTv = 0x7f0b08b8;
    public static final int compare = 0x7f0b08b9;
    public static final int comparison = 0x7f0b08ba;
    public static final int contact_label = 0x7f0b08bb;
    public static final int contentList = 0x7f0b08bc;
    public static final int contentText = 0x7f0b08bd;
    public static final int content_layout = 0x7f0b08be;
    public static final int content_text_view = 0x7f0b08bf;
    public static final int content_title_text_view = 0x7f0b08c0;
    public static final int contractorText = 0x7f0b08c1;
    public static final int conversation_avatar = 0x7f0b08c2;
    public static final int conversation_content = 0x7f0b08c3;
    public static final int conversation_time = 0x7f0b08c4;
    public static final int conversation_title = 0x7f0b08c5;
    public static final int count_text = 0x7f0b08c6;
    public static final int count_u = 0x7f0b08c7;
    public static final int count_u_label = 0x7f0b08c8;
    public static final int count_z = 0x7f0b08c9;
    public static final int count_z_label = 0x7f0b08ca;
    public static final int coupon_title = 0x7f0b08cb;
    public static final int coverImage = 0x7f0b08cc;
    public static final int credential = 0x7f0b08cd;
    public static final int date = 0x7f0b08ce;
    public static final int dateText = 0x7f0b08cf;
    public static final int date_label = 0x7f0b08d0;
    public static final int date_text = 0x7f0b08d1;
    public static final int decorateLabel = 0x7f0b08d2;
    public static final int decorate_label = 0x7f0b08d3;
    public static final int decorate_text = 0x7f0b08d4;
    public static final int decorationLabel = 0x7f0b08d5;
    public static final int decorationText = 0x7f0b08d6;
    public static final int decoration_label = 0x7f0b08d7;
    public static final int deed = 0x7f0b08d8;
    public static final int deleteBtn = 0x7f0b08d9;
    public static final int deleteButton = 0x7f0b08da;
    public static final int deliveryTimeText = 0x7f0b08db;
    public static final int description = 0x7f0b08dc;
    public static final int descriptionText = 0x7f0b08dd;
    public static final int description_group = 0x7f0b08de;
    public static final int detailText = 0x7f0b08df;
    public static final int detail_text = 0x7f0b08e0;
    public static final int developersText = 0x7f0b08e1;
    public static final int developers_group = 0x7f0b08e2;
    public static final int dialog_time_picker = 0x7f0b08e3;
    public static final int diamond_list = 0x7f0b08e4;
    public static final int directionLabel = 0x7f0b08e5;
    public static final int direction_content = 0x7f0b08e6;
    public static final int direction_label = 0x7f0b08e7;
    public static final int direction_text = 0x7f0b08e8;
    public static final int discountText = 0x7f0b08e9;
    public static final int districtText = 0x7f0b08ea;
    public static final int district_label = 0x7f0b08eb;
    public static final int district_name = 0x7f0b08ec;
    public static final int dividerBottom = 0x7f0b08ed;
    public static final int dividerTop = 0x7f0b08ee;
    public static final int dt_price_hk = 0x7f0b08ef;
    public static final int dt_price_macau = 0x7f0b08f0;
    public static final int edit = 0x7f0b08f1;
    public static final int edit_pay_layout = 0x7f0b08f2;
    public static final int email = 0x7f0b08f3;
    public static final int emailLabel = 0x7f0b08f4;
    public static final int emoji_list = 0x7f0b08f5;
    public static final int emoji_panel = 0x7f0b08f6;
    public static final int emptyIcon = 0x7f0b08f7;
    public static final int empty_image = 0x7f0b08f8;
    public static final int end_time = 0x7f0b08f9;
    public static final int engName = 0x7f0b08fa;
    public static final int engineeringNumberText = 0x7f0b08fb;
    public static final int englishNameText = 0x7f0b08fc;
    public static final int english_name = 0x7f0b08fd;
    public static final int estateNameText = 0x7f0b08fe;
    public static final int estateNatureText = 0x7f0b08ff;
    public static final int estate_area_content = 0x7f0b0900;
    public static final int estate_area_text = 0x7f0b0901;
    public static final int estate_content = 0x7f0b0902;
    public static final int estate_flat_new_icon = 0x7f0b0903;
    public static final int estate_img = 0x7f0b0904;
    public static final int estate_text = 0x7f0b0905;
    public static final int estimate = 0x7f0b0906;
    public static final int et = 0x7f0b0907;
    public static final int event_land = 0x7f0b0908;
    public static final int event_login = 0x7f0b0909;
    public static final int exclusive_tag = 0x7f0b090a;
    public static final int extra = 0x7f0b090b;
    public static final int extraInfo = 0x7f0b090c;
    public static final int fab = 0x7f0b090d;
    public static final int fab_add = 0x7f0b090e;
    public static final int facingText = 0x7f0b090f;
    public static final int failIcon = 0x7f0b0910;
    public static final int farea = 0x7f0b0911;
    /**
     * favoriteButton at 0x0912 and favorite_button at 0x0914 are separated by favoriteIcon at
     * 0x0913.
     */
    public static final int favoriteButton = 0x7f0b0912;
    public static final int favoriteIcon = 0x7f0b0913;
    public static final int favorite_button = 0x7f0b0914;
    public static final int favorite_icon = 0x7f0b0915;
    public static final int favourText = 0x7f0b0916;
    public static final int fee_content = 0x7f0b0917;
    public static final int fee_text = 0x7f0b0918;
    public static final int file_type = 0x7f0b0919;
    public static final int filter1List = 0x7f0b091a;
    public static final int firstContainer = 0x7f0b091b;
    public static final int firstLabel = 0x7f0b091c;
    public static final int firstList = 0x7f0b091d;
    public static final int firstModuleGroup = 0x7f0b091e;
    public static final int firstTab = 0x7f0b091f;
    public static final int firstTagText = 0x7f0b0920;
    public static final int first_badge = 0x7f0b0921;
    public static final int first_tab = 0x7f0b0922;
    public static final int flag_first_tag = 0x7f0b0923;
    public static final int flag_second_tag = 0x7f0b0924;
    public static final int flag_third_tag = 0x7f0b0925;
    public static final int flexbox_actions = 0x7f0b0926;
    public static final int floorAgeText = 0x7f0b0927;
    public static final int floorGroup = 0x7f0b0928;
    public static final int floorText = 0x7f0b0929;
    public static final int floor_list = 0x7f0b092a;
    public static final int footerText = 0x7f0b092b;
    public static final int footer_icon = 0x7f0b092c;
    public static final int footer_image = 0x7f0b092d;
    public static final int footer_layout = 0x7f0b092e;
    public static final int footer_text = 0x7f0b092f;
    public static final int footer_title = 0x7f0b0930;
    public static final int formLayout = 0x7f0b0931;
    public static final int grossArea = 0x7f0b0932;
    public static final int grossAreaLabel = 0x7f0b0933;
    public static final int grossAreaText = 0x7f0b0934;
    public static final int gross_area = 0x7f0b0935;
    public static final int gross_area_content = 0x7f0b0936;
    public static final int gross_area_text = 0x7f0b0937;
    public static final int groupArea = 0x7f0b0938;
    public static final int group_layout = 0x7f0b0939;
    public static final int guidelineEnd = 0x7f0b093a;
    public static final int guidelineStart = 0x7f0b093b;
    public static final int half_circle_left = 0x7f0b093c;
    public static final int half_circle_right = 0x7f0b093d;
    public static final int head_image = 0x7f0b093e;
    public static final int headerBar = 0x7f0b093f;
    public static final int headerImg = 0x7f0b0940;
    public static final int header_image = 0x7f0b0941;
    public static final int header_layout = 0x7f0b0942;
    public static final int header_text = 0x7f0b0943;
    public static final int heart = 0x7f0b0944;
    public static final int hintText = 0x7f0b0945;
    public static final int historyItemsRecyclerView = 0x7f0b0946;
    public static final int hkPriceText = 0x7f0b0947;
    /**
     * hk_price at 0x0948 directly follows hkPriceText at 0x0947, and neither equals hkPrice at
     * 0x0333.
     */
    public static final int hk_price = 0x7f0b0948;
    public static final int home_image_cell_image = 0x7f0b0949;
    public static final int home_pager = 0x7f0b094a;
    public static final int home_search = 0x7f0b094b;
    public static final int hoot_group = 0x7f0b094c;
    public static final int hoot_text = 0x7f0b094d;
    public static final int hootingText = 0x7f0b094e;
    /**
     * hotTag at 0x094f and hot_tag at 0x0950 are adjacent but distinct.
     */
    public static final int hotTag = 0x7f0b094f;
    public static final int hot_tag = 0x7f0b0950;
    public static final int hotline = 0x7f0b0951;
    public static final int hotline_group = 0x7f0b0952;
    public static final int house = 0x7f0b0953;
    public static final int houseDirection = 0x7f0b0954;
    public static final int houseInfo_group = 0x7f0b0955;
    public static final int houseLayoutText = 0x7f0b0956;
    public static final int house_group = 0x7f0b0957;
    public static final int house_info = 0x7f0b0958;
    public static final int house_layout = 0x7f0b0959;
    public static final int house_layout_group = 0x7f0b095a;
    public static final int house_layout_label = 0x7f0b095b;
    public static final int house_type_label = 0x7f0b095c;
    public static final int iconImage = 0x7f0b095d;
    public static final int icon_action = 0x7f0b095e;
    public static final int icon_arrow = 0x7f0b095f;
    public static final int icon_clear = 0x7f0b0960;
    public static final int icon_end = 0x7f0b0961;
    public static final int icon_first = 0x7f0b0962;
    public static final int icon_start = 0x7f0b0963;
    public static final int icon_view = 0x7f0b0964;
    public static final int id_address_detail = 0x7f0b0965;
    public static final int id_address_line = 0x7f0b0966;
    public static final int id_avatar = 0x7f0b0967;
    public static final int id_duration = 0x7f0b0968;
    public static final int id_error = 0x7f0b0969;
    public static final int id_message_picture = 0x7f0b096a;
    public static final int id_name = 0x7f0b096b;
    public static final int im_et_input = 0x7f0b096c;
    public static final int im_tv_record = 0x7f0b096d;
    /**
     * image_1 to image_3 at 0x096e to 0x0970, separate from image1 to image3 at 0x0369 to 0x036b.
     */
    public static final int image_1 = 0x7f0b096e;
    public static final int image_2 = 0x7f0b096f;
    public static final int image_3 = 0x7f0b0970;
    public static final int image_activity = 0x7f0b0971;
    public static final int image_avatar = 0x7f0b0972;
    public static final int image_building_icon = 0x7f0b0973;
    public static final int image_play_icon = 0x7f0b0974;
    public static final int image_view = 0x7f0b0975;
    public static final int img_left = 0x7f0b0976;
    public static final int img_sun = 0x7f0b0977;
    public static final int in_date = 0x7f0b0978;
    public static final int in_date_label = 0x7f0b0979;
    public static final int includedFooter = 0x7f0b097a;
    public static final int includedPanel = 0x7f0b097b;
    public static final int indicator_group = 0x7f0b097c;
    public static final int info_layout = 0x7f0b097d;
    public static final int info_transaction_type = 0x7f0b097e;
    /**
     * input1 at 0x097f and input2 at 0x0980. The other numbered inputs near the end of the block
     * take their values from line order, not from their suffixes.
     */
    public static final int input1 = 0x7f0b097f;
    public static final int input2 = 0x7f0b0980;
    public static final int inputEmail = 0x7f0b0981;
    public static final int inputName = 0x7f0b0982;
    public static final int inputPhone = 0x7f0b0983;
    public static final int input_field = 0x7f0b0984;
    public static final int interText = 0x7f0b0985;
    public static final int inviterName = 0x7f0b0986;
    public static final int itemList = 0x7f0b0987;
    public static final int item_avatar = 0x7f0b0988;
    public static final int item_iv = 0x7f0b0989;
    public static final int item_layout = 0x7f0b098a;
    public static final int item_name = 0x7f0b098b;
    public static final int item_subtitle = 0x7f0b098c;
    public static final int item_title = 0x7f0b098d;
    public static final int ivAvatar = 0x7f0b098e;
    public static final int ivAvatar1 = 0x7f0b098f;
    public static final int ivBg = 0x7f0b0990;
    public static final int ivError = 0x7f0b0991;
    public static final int ivHorn = 0x7f0b0992;
    public static final int ivName = 0x7f0b0993;
    public static final int ivRemoved = 0x7f0b0994;
    public static final int ivSelected = 0x7f0b0995;
    public static final int iv_avatar = 0x7f0b0996;
    public static final int iv_favorite = 0x7f0b0997;
    public static final int iv_house_img = 0x7f0b0998;
    public static final int iv_image = 0x7f0b0999;
    public static final int iv_msg_fail = 0x7f0b099a;
    public static final int iv_player = 0x7f0b099b;
    public static final int iv_select = 0x7f0b099c;
    public static final int keyTag = 0x7f0b099d;
    public static final int label_primary = 0x7f0b099e;
    public static final int label_secondary = 0x7f0b099f;
    public static final int layer_height = 0x7f0b09a0;
    public static final int layer_height_label = 0x7f0b09a1;
    public static final int layoutGroup = 0x7f0b09a2;
    public static final int layoutLabel = 0x7f0b09a3;
    public static final int left_text = 0x7f0b09a4;
    public static final int liabilityGroup = 0x7f0b09a5;
    public static final int licence = 0x7f0b09a6;
    public static final int license = 0x7f0b09a7;
    public static final int license1 = 0x7f0b09a8;
    public static final int licenseOption = 0x7f0b09a9;
    public static final int like_group = 0x7f0b09aa;
    /**
     * like_text at 0x09ab, apart from like at 0x03dc and likeButton at 0x03dd.
     */
    public static final int like_text = 0x7f0b09ab;
    public static final int line_bottom = 0x7f0b09ac;
    public static final int line_top = 0x7f0b09ad;
    public static final int linked_parking_label = 0x7f0b09ae;
    public static final int list = 0x7f0b09af;
    public static final int listView = 0x7f0b09b0;
    public static final int llArea = 0x7f0b09b1;
    public static final int llLoan = 0x7f0b09b2;
    public static final int ll_audio = 0x7f0b09b3;
    public static final int ll_pay = 0x7f0b09b4;
    public static final int loan_layout = 0x7f0b09b5;
    public static final int lock_tag = 0x7f0b09b6;
    public static final int loginPrimaryButton = 0x7f0b09b7;
    public static final int loginSecondaryButton = 0x7f0b09b8;
    public static final int loginTitleText = 0x7f0b09b9;
    public static final int look_details = 0x7f0b09ba;
    public static final int manageCompanyText = 0x7f0b09bb;
    public static final int managementFee = 0x7f0b09bc;
    public static final int managementFee_group = 0x7f0b09bd;
    public static final int managementPayTipTv = 0x7f0b09be;
    public static final int managementPayTv = 0x7f0b09bf;
    /**
     * map_view at 0x09c0 is the underscore form of mapView at 0x0424; the ids differ.
     */
    public static final int map_view = 0x7f0b09c0;
    public static final int marker = 0x7f0b09c1;
    public static final int marker_nums = 0x7f0b09c2;
    public static final int marker_tv = 0x7f0b09c3;
    public static final int maxPrizeIcon = 0x7f0b09c4;
    public static final int menuShare = 0x7f0b09c5;
    /**
     * menu_container at 0x09c6 differs from menuContainer at 0x044c.
     */
    public static final int menu_container = 0x7f0b09c6;
    public static final int menu_list = 0x7f0b09c7;
    public static final int menu_ok = 0x7f0b09c8;
    public static final int message_container = 0x7f0b09c9;
    public static final int message_item_alert = 0x7f0b09ca;
    public static final int message_item_group_nickname = 0x7f0b09cb;
    public static final int message_item_portrait_left = 0x7f0b09cc;
    public static final int message_item_title = 0x7f0b09cd;
    public static final int message_view = 0x7f0b09ce;
    public static final int mgt_price = 0x7f0b09cf;
    public static final int mgt_price_label = 0x7f0b09d0;
    public static final int moAvgRent = 0x7f0b09d1;
    public static final int moInnText = 0x7f0b09d2;
    public static final int moPriceText = 0x7f0b09d3;
    public static final int moPriceUnit = 0x7f0b09d4;
    public static final int moPriceView = 0x7f0b09d5;
    public static final int moRent = 0x7f0b09d6;
    public static final int moRentUnit = 0x7f0b09d7;
    public static final int mo_price = 0x7f0b09d8;
    public static final int mo_rent_text = 0x7f0b09d9;
    public static final int mode_list_tv = 0x7f0b09da;
    public static final int monthlyPrice = 0x7f0b09db;
    public static final int monthlyPriceText = 0x7f0b09dc;
    public static final int monthly_payment_price = 0x7f0b09dd;
    public static final int monthly_price = 0x7f0b09de;
    public static final int monthly_price_label = 0x7f0b09df;
    public static final int more_button = 0x7f0b09e0;
    public static final int more_info_button = 0x7f0b09e1;
    public static final int more_text = 0x7f0b09e2;
    public static final int msgAttachmentSelf_previewMessageView = 0x7f0b09e3;
    public static final int msgAttachment_previewMessageView = 0x7f0b09e4;
    public static final int msg_view_status_fail = 0x7f0b09e5;
    public static final int nameLabel = 0x7f0b09e6;
    public static final int nameText = 0x7f0b09e7;
    public static final int name_edit = 0x7f0b09e8;
    public static final int name_input = 0x7f0b09e9;
    public static final int name_text = 0x7f0b09ea;
    public static final int name_without_tag = 0x7f0b09eb;
    public static final int nature = 0x7f0b09ec;
    public static final int natureLabel = 0x7f0b09ed;
    public static final int nav_host_container = 0x7f0b09ee;
    public static final int navigation_chats = 0x7f0b09ef;
    public static final int navigation_contacts = 0x7f0b09f0;
    public static final int navigation_home = 0x7f0b09f1;
    public static final int navigation_mine = 0x7f0b09f2;
    public static final int navigation_public = 0x7f0b09f3;
    public static final int next_page = 0x7f0b09f4;
    public static final int nickName = 0x7f0b09f5;
    public static final int noteText = 0x7f0b09f6;
    public static final int number_of_rooms_content = 0x7f0b09f7;
    public static final int number_of_rooms_text = 0x7f0b09f8;
    public static final int oldPrice_hk = 0x7f0b09f9;
    public static final int oldPrice_mo = 0x7f0b09fa;
    public static final int online_rent = 0x7f0b09fb;
    public static final int online_sale = 0x7f0b09fc;
    public static final int openTimeLayout = 0x7f0b09fd;
    public static final int openTimeText = 0x7f0b09fe;
    public static final int option = 0x7f0b09ff;
    /**
     * option1 and option2 at 0x0a00 and 0x0a01 are separate from option_1 to option_5 at 0x0a08 to
     * 0x0a0c.
     */
    public static final int option1 = 0x7f0b0a00;
    public static final int option2 = 0x7f0b0a01;
    public static final int optionFirst = 0x7f0b0a02;
    public static final int optionFirstLabel = 0x7f0b0a03;
    public static final int optionGroup = 0x7f0b0a04;
    public static final int optionOne = 0x7f0b0a05;
    public static final int optionPhone = 0x7f0b0a06;
    public static final int optionSecond = 0x7f0b0a07;
    /**
     * option_1 to option_5 run from 0x0a08 to 0x0a0c, so option_N is 0x0a07 + N.
     */
    public static final int option_1 = 0x7f0b0a08;
    public static final int option_2 = 0x7f0b0a09;
    public static final int option_3 = 0x7f0b0a0a;
    public static final int option_4 = 0x7f0b0a0b;
    public static final int option_5 = 0x7f0b0a0c;
    public static final int options_layout = 0x7f0b0a0d;
    public static final int orientationText = 0x7f0b0a0e;
    public static final int originalPrice = 0x7f0b0a0f;
    public static final int otherHighlights = 0x7f0b0a10;
    public static final int otherHighlightsTip = 0x7f0b0a11;
    public static final int otherPriceView = 0x7f0b0a12;
    public static final int other_text_view = 0x7f0b0a13;
    public static final int other_title_text_view = 0x7f0b0a14;
    public static final int ownerTag = 0x7f0b0a15;
    public static final int pager = 0x7f0b0a16;
    public static final int parking = 0x7f0b0a17;
    public static final int parkingLabel = 0x7f0b0a18;
    public static final int parkingText = 0x7f0b0a19;
    public static final int parking_icon = 0x7f0b0a1a;
    public static final int parking_label = 0x7f0b0a1b;
    public static final int parking_text = 0x7f0b0a1c;
    public static final int passwordInput = 0x7f0b0a1d;
    public static final int pay_layout = 0x7f0b0a1e;
    public static final int phoneHint = 0x7f0b0a1f;
    public static final int phoneInput = 0x7f0b0a20;
    public static final int phoneLabel = 0x7f0b0a21;
    public static final int phoneText = 0x7f0b0a22;
    public static final int phone_group = 0x7f0b0a23;
    public static final int phone_input = 0x7f0b0a24;
    public static final int phone_text = 0x7f0b0a25;
    public static final int photoImage = 0x7f0b0a26;
    public static final int pictureView = 0x7f0b0a27;
    public static final int player_icon = 0x7f0b0a28;
    public static final int player_image = 0x7f0b0a29;
    public static final int practical = 0x7f0b0a2a;
    public static final int practicalArea = 0x7f0b0a2b;
    public static final int practicalAreaTip = 0x7f0b0a2c;
    public static final int practicalLabel = 0x7f0b0a2d;
    public static final int priceGroup = 0x7f0b0a2e;
    public static final int pricePerSqftText = 0x7f0b0a2f;
    public static final int priceRangeText = 0x7f0b0a30;
    public static final int priceText = 0x7f0b0a31;
    public static final int priceUnit = 0x7f0b0a32;
    public static final int priceView = 0x7f0b0a33;
    public static final int price_hk = 0x7f0b0a34;
    public static final int price_label = 0x7f0b0a35;
    public static final int price_macau = 0x7f0b0a36;
    public static final int price_text = 0x7f0b0a37;
    public static final int price_text_view = 0x7f0b0a38;
    public static final int price_title_text_view = 0x7f0b0a39;
    public static final int primaryButton = 0x7f0b0a3a;
    public static final int privacy = 0x7f0b0a3b;
    public static final int private_car = 0x7f0b0a3c;
    public static final int private_car_label = 0x7f0b0a3d;
    public static final int prize_avatar_ribbon = 0x7f0b0a3e;
    public static final int prize_image = 0x7f0b0a3f;
    /**
     * progressBar at 0x0a40 is not progress_bar at 0x0535.
     */
    public static final int progressBar = 0x7f0b0a40;
    public static final int progressLoading = 0x7f0b0a41;
    public static final int progress_fl = 0x7f0b0a42;
    public static final int prop_name = 0x7f0b0a43;
    public static final int propertyBuilding = 0x7f0b0a44;
    public static final int propertyNoText = 0x7f0b0a45;
    public static final int propertyNumberText = 0x7f0b0a46;
    public static final int propertyRightNatureText = 0x7f0b0a47;
    public static final int propertyUsageText = 0x7f0b0a48;
    public static final int property_building = 0x7f0b0a49;
    public static final int property_image = 0x7f0b0a4a;
    public static final int property_info = 0x7f0b0a4b;
    public static final int property_label = 0x7f0b0a4c;
    public static final int property_no = 0x7f0b0a4d;
    public static final int property_number = 0x7f0b0a4e;
    public static final int property_price = 0x7f0b0a4f;
    public static final int property_type = 0x7f0b0a50;
    public static final int property_type_content = 0x7f0b0a51;
    public static final int property_type_text = 0x7f0b0a52;
    public static final int qr_code_image_view = 0x7f0b0a53;
    public static final int qr_group = 0x7f0b0a54;
    public static final int qr_image = 0x7f0b0a55;
    public static final int qr_mask = 0x7f0b0a56;
    public static final int question_label = 0x7f0b0a57;
    /**
     * radio1 at 0x0a58 sits just before radioButton12 at 0x0a59, since "1" sorts before "B";
     * radio_1 comes later at 0x0a5d.
     */
    public static final int radio1 = 0x7f0b0a58;
    /**
     * radioButton12 to radioButton14 fill 0x0a59 to 0x0a5b, directly after radio1.
     */
    public static final int radioButton12 = 0x7f0b0a59;
    public static final int radioButton13 = 0x7f0b0a5a;
    public static final int radioButton14 = 0x7f0b0a5b;
    public static final int radioPhone = 0x7f0b0a5c;
    public static final int radio_1 = 0x7f0b0a5d;
    public static final int radio_2 = 0x7f0b0a5e;
    public static final int radio_3 = 0x7f0b0a5f;
    public static final int radio_4 = 0x7f0b0a60;
    public static final int radio_5 = 0x7f0b0a61;
    /**
     * radio_button1 to radio_button3 run from 0x0a62 to 0x0a64, directly after radio_5 at 0x0a61.
     */
    public static final int radio_button1 = 0x7f0b0a62;
    public static final int radio_button2 = 0x7f0b0a63;
    public static final int radio_button3 = 0x7f0b0a64;
    public static final int radio_group = 0x7f0b0a65;
    public static final int recommend_img = 0x7f0b0a66;
    public static final int recommend_title = 0x7f0b0a67;
    public static final int recycler_first = 0x7f0b0a68;
    public static final int recycler_list = 0x7f0b0a69;
    public static final int recycler_right_list = 0x7f0b0a6a;
    public static final int recycler_staff = 0x7f0b0a6b;
    public static final int reductionPriceText = 0x7f0b0a6c;
    public static final int reduction_price = 0x7f0b0a6d;
    public static final int refNo = 0x7f0b0a6e;
    public static final int reference = 0x7f0b0a6f;
    public static final int reference_label = 0x7f0b0a70;
    /**
     * refresh_layout at 0x0a71, distinct from refreshLayout at 0x05b0.
     */
    public static final int refresh_layout = 0x7f0b0a71;
    public static final int region_content = 0x7f0b0a72;
    public static final int region_label = 0x7f0b0a73;
    public static final int region_text = 0x7f0b0a74;
    public static final int remarkText = 0x7f0b0a75;
    public static final int rent = 0x7f0b0a76;
    public static final int rentHk = 0x7f0b0a77;
    public static final int rentLabelView = 0x7f0b0a78;
    public static final int rentMop = 0x7f0b0a79;
    public static final int rentMopUnit = 0x7f0b0a7a;
    public static final int rentPerSqftText = 0x7f0b0a7b;
    public static final int rentPriceHk = 0x7f0b0a7c;
    public static final int rentPriceMop = 0x7f0b0a7d;
    public static final int rentRangeText = 0x7f0b0a7e;
    public static final int rentText = 0x7f0b0a7f;
    public static final int rentUnit = 0x7f0b0a80;
    public static final int rentValueView = 0x7f0b0a81;
    public static final int rent_group = 0x7f0b0a82;
    public static final int rent_payable_content = 0x7f0b0a83;
    public static final int rent_payable_text = 0x7f0b0a84;
    public static final int rent_text = 0x7f0b0a85;
    public static final int rentalReason = 0x7f0b0a86;
    public static final int rentalReasonTip = 0x7f0b0a87;
    public static final int reserve_button = 0x7f0b0a88;
    public static final int responsibility = 0x7f0b0a89;
    public static final int right_text = 0x7f0b0a8a;
    public static final int roomCount = 0x7f0b0a8b;
    public static final int roomGroup = 0x7f0b0a8c;
    public static final int roomTitle = 0x7f0b0a8d;
    public static final int room_group = 0x7f0b0a8e;
    public static final int room_info = 0x7f0b0a8f;
    public static final int roomsText = 0x7f0b0a90;
    public static final int rvItems = 0x7f0b0a91;
    public static final int rv_hot_sell = 0x7f0b0a92;
    public static final int rv_near_by = 0x7f0b0a93;
    public static final int salable_area_content = 0x7f0b0a94;
    public static final int salable_area_text = 0x7f0b0a95;
    public static final int saleStageText = 0x7f0b0a96;
    public static final int scooter = 0x7f0b0a97;
    public static final int scooter_label = 0x7f0b0a98;
    public static final int scrollLayout = 0x7f0b0a99;
    public static final int search = 0x7f0b0a9a;
    public static final int searchAppBar = 0x7f0b0a9b;
    public static final int searchRefreshLayout = 0x7f0b0a9c;
    public static final int searchTabLayout = 0x7f0b0a9d;
    public static final int search_fab = 0x7f0b0a9e;
    public static final int search_list_history_text_tv = 0x7f0b0a9f;
    public static final int search_list_result_rv = 0x7f0b0aa0;
    public static final int search_list_result_title_tv = 0x7f0b0aa1;
    public static final int secondContainer = 0x7f0b0aa2;
    public static final int secondLabel = 0x7f0b0aa3;
    public static final int secondModuleGroup = 0x7f0b0aa4;
    public static final int secondTab = 0x7f0b0aa5;
    public static final int secondTagText = 0x7f0b0aa6;
    public static final int second_badge = 0x7f0b0aa7;
    public static final int second_recycler = 0x7f0b0aa8;
    public static final int second_tab = 0x7f0b0aa9;
    public static final int secondaryButton = 0x7f0b0aaa;
    public static final int secondary_price = 0x7f0b0aab;
    public static final int sellGroup = 0x7f0b0aac;
    public static final int sellPoint_group = 0x7f0b0aad;
    public static final int sellPriceHk = 0x7f0b0aae;
    public static final int sellPriceHkUnit = 0x7f0b0aaf;
    public static final int sellPriceMop = 0x7f0b0ab0;
    public static final int sellPriceMopUnit = 0x7f0b0ab1;
    public static final int sellType = 0x7f0b0ab2;
    public static final int sell_group = 0x7f0b0ab3;
    public static final int sell_point = 0x7f0b0ab4;
    public static final int send_button = 0x7f0b0ab5;
    public static final int serial = 0x7f0b0ab6;
    public static final int shareButton = 0x7f0b0ab7;
    public static final int shareMsgSelf_previewMessageView = 0x7f0b0ab8;
    public static final int shareMsg_previewMessageView = 0x7f0b0ab9;
    public static final int shop_number_text = 0x7f0b0aba;
    public static final int slice_brand_group = 0x7f0b0abb;
    public static final int smart = 0x7f0b0abc;
    public static final int sourceGroup = 0x7f0b0abd;
    public static final int space_bottom = 0x7f0b0abe;
    public static final int space_top = 0x7f0b0abf;
    public static final int split = 0x7f0b0ac0;
    public static final int staff_number_page = 0x7f0b0ac1;
    public static final int staff_verification_page = 0x7f0b0ac2;
    public static final int start_chat_button = 0x7f0b0ac3;
    /**
     * start_time at 0x0ac4, distinct from startTime at 0x0699.
     */
    public static final int start_time = 0x7f0b0ac4;
    public static final int statusIcon = 0x7f0b0ac5;
    public static final int statusText = 0x7f0b0ac6;
    public static final int status_icon = 0x7f0b0ac7;
    public static final int streetLabel = 0x7f0b0ac8;
    public static final int strokeView = 0x7f0b0ac9;
    public static final int stub = 0x7f0b0aca;
    public static final int submitButton = 0x7f0b0acb;
    public static final int submit_button = 0x7f0b0acc;
    public static final int subtitleText = 0x7f0b0acd;
    public static final int subtitleView = 0x7f0b0ace;
    public static final int subtitle_text = 0x7f0b0acf;
    public static final int summaryText = 0x7f0b0ad0;
    public static final int sun = 0x7f0b0ad1;
    public static final int sun_image = 0x7f0b0ad2;
    /**
     * tab at 0x0ad3 and tabs at 0x0ad4, far above tab1 to tab3 at 0x06c4 to 0x06c6.
     */
    public static final int tab = 0x7f0b0ad3;
    public static final int tabs = 0x7f0b0ad4;
    public static final int tag = 0x7f0b0ad5;
    public static final int tagRecyclerView = 0x7f0b0ad6;
    public static final int tagText = 0x7f0b0ad7;
    public static final int tagView = 0x7f0b0ad8;
    public static final int tag_avg_price = 0x7f0b0ad9;
    public static final int tag_decorate = 0x7f0b0ada;
    public static final int tag_direction = 0x7f0b0adb;
    public static final int tag_layout = 0x7f0b0adc;
    public static final int tag_list = 0x7f0b0add;
    public static final int tag_one_text = 0x7f0b0ade;
    public static final int tag_parking = 0x7f0b0adf;
    public static final int tag_tr_type = 0x7f0b0ae0;
    public static final int tag_two_text = 0x7f0b0ae1;
    public static final int tag_view = 0x7f0b0ae2;
    public static final int tags = 0x7f0b0ae3;
    public static final int tagsLayout = 0x7f0b0ae4;
    public static final int tags_container = 0x7f0b0ae5;
    public static final int tags_layout = 0x7f0b0ae6;
    public static final int telIcon = 0x7f0b0ae7;
    public static final int telephone = 0x7f0b0ae8;
    public static final int terms = 0x7f0b0ae9;
    public static final int text_action = 0x7f0b0aea;
    public static final int text_area = 0x7f0b0aeb;
    public static final int text_avg_price = 0x7f0b0aec;
    public static final int text_caption = 0x7f0b0aed;
    public static final int text_date = 0x7f0b0aee;
    public static final int text_empty = 0x7f0b0aef;
    public static final int text_gross_area = 0x7f0b0af0;
    public static final int text_hint = 0x7f0b0af1;
    public static final int text_hk_price = 0x7f0b0af2;
    /**
     * The text_label_ names spell their numbers as words and sort by those words, from eight at
     * 0x0af3 through two at 0x0afd.
     */
    public static final int text_label_eight = 0x7f0b0af3;
    public static final int text_label_eleven = 0x7f0b0af4;
    public static final int text_label_five = 0x7f0b0af5;
    public static final int text_label_four = 0x7f0b0af6;
    public static final int text_label_nine = 0x7f0b0af7;
    /**
     * text_label_one sits at 0x0af8 while text_label_two is 0x0afd, five entries later, because
     * five other number words sort between "one" and "two".
     */
    public static final int text_label_one = 0x7f0b0af8;
    public static final int text_label_seven = 0x7f0b0af9;
    public static final int text_label_six = 0x7f0b0afa;
    public static final int text_label_ten = 0x7f0b0afb;
    public static final int text_label_three = 0x7f0b0afc;
    public static final int text_label_two = 0x7f0b0afd;
    public static final int text_link = 0x7f0b0afe;
    public static final int text_mo_price = 0x7f0b0aff;
    public static final int text_monthly_price = 0x7f0b0b00;
    public static final int text_prop = 0x7f0b0b01;
    public static final int text_subtitle = 0x7f0b0b02;
    public static final int text_total_price = 0x7f0b0b03;
    public static final int text_value = 0x7f0b0b04;
    public static final int thirdLabel = 0x7f0b0b05;
    public static final int thirdModuleGroup = 0x7f0b0b06;
    public static final int thirdTab = 0x7f0b0b07;
    public static final int thirdTagText = 0x7f0b0b08;
    public static final int third_badge = 0x7f0b0b09;
    public static final int third_icon = 0x7f0b0b0a;
    public static final int third_tab = 0x7f0b0b0b;
    public static final int time_group = 0x7f0b0b0c;
    /**
     * title_text at 0x0b0d, one more of the title spellings, apart from titleText at 0x071a and
     * text_title at 0x06f4.
     */
    public static final int title_text = 0x7f0b0b0d;
    public static final int title_time_text = 0x7f0b0b0e;
    public static final int title_view = 0x7f0b0b0f;
    public static final int togglePasswordIcon = 0x7f0b0b10;
    public static final int toggle_group = 0x7f0b0b11;
    public static final int tool_panel = 0x7f0b0b12;
    public static final int toolbar_layout_img = 0x7f0b0b13;
    public static final int toolbar_layout_title = 0x7f0b0b14;
    public static final int toolbar_layout_title_03 = 0x7f0b0b15;
    public static final int top_guideline = 0x7f0b0b16;
    public static final int totalPriceLayout = 0x7f0b0b17;
    public static final int totalPriceText = 0x7f0b0b18;
    public static final int total_price = 0x7f0b0b19;
    public static final int tradeType = 0x7f0b0b1a;
    public static final int transactionType = 0x7f0b0b1b;
    public static final int transactionTypeLabel = 0x7f0b0b1c;
    public static final int transaction_type_text = 0x7f0b0b1d;
    /**
     * tv1 to tv3 fill 0x0b1e to 0x0b20, directly followed by tvArea at 0x0b21.
     */
    public static final int tv1 = 0x7f0b0b1e;
    public static final int tv2 = 0x7f0b0b1f;
    public static final int tv3 = 0x7f0b0b20;
    public static final int tvArea = 0x7f0b0b21;
    public static final int tvAvgPriceHK = 0x7f0b0b22;
    public static final int tvAvgPriceMOP = 0x7f0b0b23;
    public static final int tvBuilding = 0x7f0b0b24;
    public static final int tvContent3 = 0x7f0b0b25;
    public static final int tvCreatedTime = 0x7f0b0b26;
    public static final int tvDetail = 0x7f0b0b27;
    public static final int tvFloor = 0x7f0b0b28;
    public static final int tvHouseNo = 0x7f0b0b29;
    public static final int tvLabel1 = 0x7f0b0b2a;
    public static final int tvPrice = 0x7f0b0b2b;
    public static final int tvPrice1 = 0x7f0b0b2c;
    public static final int tvPriceKeyHK = 0x7f0b0b2d;
    public static final int tvPriceKeyMOP = 0x7f0b0b2e;
    public static final int tvPriceRange = 0x7f0b0b2f;
    public static final int tvPriceUnitHK = 0x7f0b0b30;
    public static final int tvPriceUnitMOP = 0x7f0b0b31;
    public static final int tvRegion = 0x7f0b0b32;
    public static final int tvRentAvgPriceHK = 0x7f0b0b33;
    public static final int tvRentAvgPriceMOP = 0x7f0b0b34;
    public static final int tvRentPriceKeyHK = 0x7f0b0b35;
    public static final int tvRentPriceKeyMOP = 0x7f0b0b36;
    public static final int tvRentPriceUnitHK = 0x7f0b0b37;
    public static final int tvRentPriceUnitMOP = 0x7f0b0b38;
    public static final int tvRoom = 0x7f0b0b39;
    public static final int tvShortInfo = 0x7f0b0b3a;
    public static final int tvTitle1 = 0x7f0b0b3b;
    public static final int tvType1 = 0x7f0b0b3c;
    public static final int tv_apply_time = 0x7f0b0b3d;
    public static final int tv_approx_price = 0x7f0b0b3e;
    public static final int tv_area = 0x7f0b0b3f;
    public static final int tv_building = 0x7f0b0b40;
    public static final int tv_building_area = 0x7f0b0b41;
    public static final int tv_building_area_tip = 0x7f0b0b42;
    public static final int tv_building_building_num = 0x7f0b0b43;
    public static final int tv_building_building_num_tip = 0x7f0b0b44;
    public static final int tv_building_building_room_type_tip = 0x7f0b0b45;
    public static final int tv_building_price = 0x7f0b0b46;
    public static final int tv_building_price_tip = 0x7f0b0b47;
    public static final int tv_building_room_type = 0x7f0b0b48;
    public static final int tv_building_sit = 0x7f0b0b49;
    public static final int tv_building_sit_tip = 0x7f0b0b4a;
    public static final int tv_building_tip = 0x7f0b0b4b;
    public static final int tv_building_title = 0x7f0b0b4c;
    public static final int tv_building_toward = 0x7f0b0b4d;
    public static final int tv_building_toward_tip = 0x7f0b0b4e;
    public static final int tv_chat_label = 0x7f0b0b4f;
    public static final int tv_deal_type = 0x7f0b0b50;
    public static final int tv_deal_type_suffix = 0x7f0b0b51;
    public static final int tv_deal_unit = 0x7f0b0b52;
    public static final int tv_deal_unit_suffix = 0x7f0b0b53;
    public static final int tv_desc_2 = 0x7f0b0b54;
    public static final int tv_dist_label = 0x7f0b0b55;
    public static final int tv_district = 0x7f0b0b56;
    public static final int tv_district_tip = 0x7f0b0b57;
    public static final int tv_empty = 0x7f0b0b58;
    public static final int tv_evaluation_time = 0x7f0b0b59;
    public static final int tv_extra = 0x7f0b0b5a;
    public static final int tv_look_count = 0x7f0b0b5b;
    public static final int tv_mobile = 0x7f0b0b5c;
    public static final int tv_mobile_tip = 0x7f0b0b5d;
    public static final int tv_more = 0x7f0b0b5e;
    public static final int tv_number = 0x7f0b0b5f;
    public static final int tv_price_hk = 0x7f0b0b60;
    public static final int tv_price_mop = 0x7f0b0b61;
    public static final int tv_reservation_people = 0x7f0b0b62;
    public static final int tv_reservation_time = 0x7f0b0b63;
    public static final int tv_result = 0x7f0b0b64;
    public static final int tv_sale_price_hk = 0x7f0b0b65;
    public static final int tv_sale_price_mop = 0x7f0b0b66;
    public static final int tv_status = 0x7f0b0b67;
    public static final int tv_street = 0x7f0b0b68;
    public static final int tv_street_tip = 0x7f0b0b69;
    public static final int tv_type_label = 0x7f0b0b6a;
    public static final int tv_username = 0x7f0b0b6b;
    public static final int tv_wait_handle = 0x7f0b0b6c;
    public static final int tv_whatsapp = 0x7f0b0b6d;
    public static final int tv_whatsapp_tip = 0x7f0b0b6e;
    public static final int tx_date = 0x7f0b0b6f;
    /**
     * txt3 at 0x0b70 is 977 entries above txt2 at 0x079f (2928 − 1951), so a txt run cannot be
     * walked by adding one across the two blocks.
     */
    public static final int txt3 = 0x7f0b0b70;
    public static final int txt4 = 0x7f0b0b71;
    public static final int txt5 = 0x7f0b0b72;
    public static final int txt_building_detail = 0x7f0b0b73;
    public static final int typeIcon = 0x7f0b0b74;
    public static final int typeLabelView = 0x7f0b0b75;
    public static final int typeValueView = 0x7f0b0b76;
    public static final int type_label = 0x7f0b0b77;
    public static final int unitAreaLayout = 0x7f0b0b78;
    public static final int unitAreaText = 0x7f0b0b79;
    public static final int unitPriceText = 0x7f0b0b7a;
    public static final int unitTypeText = 0x7f0b0b7b;
    public static final int unread_badge = 0x7f0b0b7c;
    public static final int updateTimeText = 0x7f0b0b7d;
    /**
     * update_time at 0x0b7e falls between updateTimeText at 0x0b7d and update_time_label at
     * 0x0b7f.
     */
    public static final int update_time = 0x7f0b0b7e;
    public static final int update_time_label = 0x7f0b0b7f;
    public static final int update_time_text = 0x7f0b0b80;
    public static final int usage = 0x7f0b0b81;
    public static final int useAreaText = 0x7f0b0b82;
    public static final int useRateText = 0x7f0b0b83;
    public static final int use_content = 0x7f0b0b84;
    public static final int use_text = 0x7f0b0b85;
    /**
     * userName at 0x0b86 and user_name at 0x0b87 are adjacent yet different ids.
     */
    public static final int userName = 0x7f0b0b86;
    public static final int user_name = 0x7f0b0b87;
    public static final int vaccants_reason_content = 0x7f0b0b88;
    public static final int vaccants_reason_text = 0x7f0b0b89;
    public static final int value = 0x7f0b0b8a;
    public static final int value1 = 0x7f0b0b8b;
    public static final int value2 = 0x7f0b0b8c;
    public static final int value3 = 0x7f0b0b8d;
    public static final int value5 = 0x7f0b0b8e;
    public static final int value6 = 0x7f0b0b8f;
    public static final int value7 = 0x7f0b0b90;
    public static final int value8 = 0x7f0b0b91;
    public static final int value9 = 0x7f0b0b92;
    public static final int valueIcon = 0x7f0b0b93;
    public static final int valueIcon1 = 0x7f0b0b94;
    public static final int valueLabel = 0x7f0b0b95;
    public static final int valueLabel1 = 0x7f0b0b96;
    public static final int valueText = 0x7f0b0b97;
    public static final int venue_label = 0x7f0b0b98;
    public static final int vertical1 = 0x7f0b0b99;
    /**
     * video360Button at 0x0b9a and video_360 at 0x0b9d join the other spellings of the same words,
     * each with its own number.
     */
    public static final int video360Button = 0x7f0b0b9a;
    public static final int videoIcon = 0x7f0b0b9b;
    public static final int videoKolButton = 0x7f0b0b9c;
    public static final int video_360 = 0x7f0b0b9d;
    public static final int video_esal = 0x7f0b0b9e;
    /**
     * video_player at 0x0b9f, separate from videoPlayer at 0x07cf.
     */
    public static final int video_player = 0x7f0b0b9f;
    public static final int viewA = 0x7f0b0ba0;
    public static final int viewCard = 0x7f0b0ba1;
    public static final int view_cl_notification_detail_cell_contact_button = 0x7f0b0ba2;
    public static final int view_cl_notification_detail_cell_reservation_people = 0x7f0b0ba3;
    public static final int view_cl_notification_detail_cell_reservation_time = 0x7f0b0ba4;
    public static final int view_cl_notification_detail_cell_transfer_button = 0x7f0b0ba5;
    public static final int view_cl_notification_detail_cell_wait_handle = 0x7f0b0ba6;
    public static final int view_divider = 0x7f0b0ba7;
    public static final int view_label = 0x7f0b0ba8;
    public static final int view_left_01 = 0x7f0b0ba9;
    public static final int view_text = 0x7f0b0baa;
    public static final int voicePlayerSelf_previewMessageView = 0x7f0b0bab;
    public static final int voicePlayer_previewMessageView = 0x7f0b0bac;
    public static final int volumeName = 0x7f0b0bad;
    /**
     * vsIcon at 0x0bae and vs_icon at 0x0baf are adjacent but distinct.
     */
    public static final int vsIcon = 0x7f0b0bae;
    public static final int vs_icon = 0x7f0b0baf;
    public static final int warn = 0x7f0b0bb0;
    public static final int webViewTitle = 0x7f0b0bb1;
    /**
     * web_view at 0x0bb2 and webview at 0x0bb3 differ from webView at 0x07f1 and from each other.
     */
    public static final int web_view = 0x7f0b0bb2;
    public static final int webview = 0x7f0b0bb3;
    public static final int weiKanTitle = 0x7f0b0bb4;
    public static final int wvEtateVideo = 0x7f0b0bb5;
    public static final int yearText = 0x7f0b0bb6;
    public static final int zone = 0x7f0b0bb7;
    public static final int zoneLabel = 0x7f0b0bb8;
    /**
     * From here to the end of the block the names follow no text order: thirdText at 0x0bb9 comes
     * after zoneLabel at 0x0bb8, and each value is one above the line before it.
     */
    public static final int thirdText = 0x7f0b0bb9;
    public static final int weekFeedbacks = 0x7f0b0bba;
    public static final int monthFeedbacks = 0x7f0b0bbb;
    public static final int favoriteCount = 0x7f0b0bbc;
    public static final int text11 = 0x7f0b0bbd;
    public static final int nextButton = 0x7f0b0bbe;
    public static final int codeInput = 0x7f0b0bbf;
    /**
     * input15 at 0x0bc0, input13 at 0x0bc1, input6 at 0x0bc2, input5 at 0x0bc3, input9 at 0x0bc4
     * and input8 at 0x0bc5 follow line order, so input15 is lower than input5.
     */
    public static final int input15 = 0x7f0b0bc0;
    public static final int input13 = 0x7f0b0bc1;
    public static final int input6 = 0x7f0b0bc2;
    public static final int input5 = 0x7f0b0bc3;
    public static final int input9 = 0x7f0b0bc4;
    public static final int input8 = 0x7f0b0bc5;
    public static final int titleMainPage = 0x7f0b0bc6;
    public static final int titleSell = 0x7f0b0bc7;
    public static final int titleEstate = 0x7f0b0bc8;
    public static final int lookView = 0x7f0b0bc9;
    /**
     * Highest value in the file, entry 0x0bca = 3018, in decimal 2131427328 + 3018 = 2131430346. A
     * new constant at 0x7f0b0bcb or above avoids every value here. The 16-bit entry field reaches
     * 0xffff, leaving 62517 more entries before the low half would carry into the 0x0b byte.
     * Because the top byte is 0x7f, each value is positive, never equals View.NO_ID (−1), and lies
     * above the range View.generateViewId hands out.
     */
    public static final int action_qr_code = 0x7f0b0bca;
}
