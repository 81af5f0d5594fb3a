/*
 * Maps resource names to fixed int identifiers. The names are grouped by kind into static nested
 * classes: animations, attributes, colors, dimensions, drawables, view ids, layouts, menus,
 * strings and styles, plus Styleable, which holds int arrays and array positions. No logic runs
 * here; every member is a static field, read as R2.Kind.name without creating an object. Outside
 * Styleable, all values in one nested class share their upper four hex digits, and no two classes
 * share them (0x7f04 for Anim, 0x7f05 for Color, 0x7f0a for Id). Styleable repeats Attr values, so
 * Attr and Styleable change together.
 */
package com.example.rentcar;

/**
 * Serves only as a namespace: it is final and holds nothing but static nested classes. The same
 * simple name can appear in several nested classes with unrelated values. For example, order is
 * 0x7f020064 in Drawable2, 0x7f03002c in Layout and 0x7f0a0096 in Id. A reference therefore has to
 * be qualified by its nested class, and a value from one class cannot stand in for the same name
 * in another.
 */
public final class R2 {
    /**
     * Holds fourteen animation identifiers whose values rise by exactly one per line, from
     * 0x7f040000 to 0x7f04000d. The line at zero-based position k holds 0x7f040000 + k; the sixth
     * line, for instance, holds 0x7f040005. The first value past the last line is 0x7f04000e.
     */
    public static final class Anim {
        /**
         * Each static final int field with a literal initialiser is a Java compile-time constant.
         * Classes that read it copy the number into their own bytecode, so a changed value here
         * reaches them only after they are recompiled. Such a field can also serve as a case label
         * in a switch statement.
         */
        public static final int progress_round = 0x7f040000;
        public static final int rotate_repeat = 0x7f040001;
        /**
         * The six shake_ entries hold 0x7f040002 through 0x7f040007 with no gaps. The six
         * umeng_socialize_ entries after them continue at 0x7f040008 through 0x7f04000d. Each
         * group is one contiguous block of values.
         */
        public static final int shake_umeng_socialize_cycle_5 = 0x7f040002;
        /** 摇一摇dailog渐变
         */
        public static final int shake_umeng_socialize_dlg_alpha = 0x7f040003;
        /** 摇一摇dialog变形放大
         */
        public static final int shake_umeng_socialize_dlg_scale = 0x7f040004;
        public static final int shake_umeng_socialize_edit_anim = 0x7f040005;
        /** 晃动
         */
        public static final int shake_umeng_socialize_imageview_rotate = 0x7f040006;
        public static final int shake_umeng_socialize_scrshot_dlg = 0x7f040007;
        /** 弹出淡入
         */
        public static final int umeng_socialize_fade_in = 0x7f040008;
        /** 关闭淡出
         */
        public static final int umeng_socialize_fade_out = 0x7f040009;
        /** 分享框淡入
         */
        public static final int umeng_socialize_shareboard_animation_in = 0x7f04000a;
        /** 分享框淡出
         */
        public static final int umeng_socialize_shareboard_animation_out = 0x7f04000b;
        /** 分享框从下弹出
         */
        public static final int umeng_socialize_slide_in_from_bottom = 0x7f04000c;
        /** 分享框从下掉下
         */
        public static final int umeng_socialize_slide_out_from_bottom = 0x7f04000d;
    }

    /**
     * Declares eleven attribute identifiers from 0x7f010000 to 0x7f01000a, each value used once.
     * Ten of them, 0x7f010001 to 0x7f01000a, appear in Styleable.NumberPicker in the same order as
     * declared here. The remaining one, rightPadding, is the only element of
     * Styleable.SlidingMenu. A change to any value here must be mirrored in those arrays, or the
     * index constants there will point at the wrong identifier.
     */
    public static final class Attr {
        /**
         * Is the first element of Styleable.NumberPicker: NumberPicker[0] holds 0x7f010001, this
         * same value. NumberPicker_normalTextColor is 0 and points at it.
         */
        public static final int normalTextColor = 0x7f010001;
        public static final int normalTextSize = 0x7f010002;
        /**
         * The name is spelled selecredTextColor here and in NumberPicker_selecredTextColor. The
         * two are tied only by matching names and by NumberPicker[2] holding 0x7f010003. Renaming
         * or renumbering one side needs the same change on the other.
         */
        public static final int selecredTextColor = 0x7f010003;
        public static final int selecredTextSize = 0x7f010004;
        /**
         * Worked pairing: this value, 0x7f010005, sits at NumberPicker[4], and
         * NumberPicker_unitHight is 4. Reading the array at that index gives back this identifier.
         */
        public static final int unitHight = 0x7f010005;
        public static final int itemNumber = 0x7f010006;
        public static final int lineColor = 0x7f010007;
        /**
         * Every NumberPicker attribute equals 0x7f010001 plus its index in the array. Here the
         * index is 7, so 0x7f010001 + 7 = 0x7f010008, matching NumberPicker_maskHight = 7.
         */
        public static final int maskHight = 0x7f010008;
        public static final int noEmpty = 0x7f010009;
        /**
         * Is the last of the ten NumberPicker attributes: NumberPicker[9] holds 0x7f01000a.
         * Because the array has ten elements, 9 is its highest valid index, and
         * NumberPicker_isEnable is 9.
         */
        public static final int isEnable = 0x7f01000a;
        /**
         * Is declared last but holds the lowest Attr value, 0x7f010000. It is SlidingMenu[0],
         * matching SlidingMenu_rightPadding = 0. Declaration order and value order can disagree
         * because every lookup goes through the name, not the position of the line.
         */
        public static final int rightPadding = 0x7f010000;
    }

    /**
     * Color identifiers in the range 0x7f050000 (white) to 0x7f0500c1
     * (umeng_socialize_grid_divider_line). Declaration order does not follow value order; white is
     * 0x7f050000 while aliceblue, declared first, is 0x7f05002c. The upper part of the range holds
     * groups of app names: contents_text through possible_result_points, then the csy_ entries,
     * then the umeng_socialize_ entries. A new name needs a value not already used in this class.
     */
    public static final class Color {
        public static final int aliceblue = 0x7f05002c;
        public static final int antiquewhite = 0x7f050022;
        /**
         * aqua (0x7f050082) and cyan (0x7f050083) are separate entries on adjacent values, as are
         * fuchsia (0x7f05001c) and magenta (0x7f05001d). Comparing the identifiers of such a pair
         * gives unequal, whatever colors they resolve to.
         */
        public static final int aqua = 0x7f050082;
        public static final int aquamarine = 0x7f050063;
        public static final int azure = 0x7f05002a;
        public static final int beige = 0x7f050027;
        public static final int bigorange = 0x7f050092;
        public static final int bisque = 0x7f05000d;
        /**
         * black (0x7f050091), bigorange (0x7f050092) and deepgrade (0x7f050093) hold three
         * consecutive values. They sit just before contents_text at 0x7f050094, even though their
         * declarations are spread through the list by name.
         */
        public static final int black = 0x7f050091;
        public static final int blanchedalmond = 0x7f05000b;
        public static final int blue = 0x7f05008d;
        public static final int blueviolet = 0x7f05005b;
        public static final int brown = 0x7f050050;
        public static final int burlywood = 0x7f050034;
        public static final int cadetblue = 0x7f050071;
        public static final int chartreuse = 0x7f050064;
        public static final int chocolate = 0x7f05003f;
        /**
         * Starts a run from 0x7f050094 to 0x7f0500aa that takes in the encode_, help_, result_,
         * sbc_, share_, status_, transparent and viewfinder_ entries. Within the run, declaration
         * order often differs from value order. The csy_ block continues directly after it at
         * 0x7f0500ab.
         */
        public static final int contents_text = 0x7f050094;
        public static final int coral = 0x7f050017;
        public static final int cornflowerblue = 0x7f050070;
        public static final int cornsilk = 0x7f050007;
        public static final int crimson = 0x7f050037;
        public static final int cyan = 0x7f050083;
        public static final int darkblue = 0x7f05008f;
        public static final int darkcyan = 0x7f050089;
        public static final int darkgoldenrod = 0x7f050047;
        /**
         * darkgray (0x7f05004e) and darkgrey (0x7f05004f) are distinct identifiers, so code
         * comparing ids treats them as different entries. The same holds for gray/grey,
         * lightgray/lightgrey, dimgray/dimgrey, slategray/slategrey, darkslategray/darkslategrey
         * and lightslategray/lightslategrey. In each pair the gray spelling is one below the grey
         * spelling, for example gray 0x7f05005e and grey 0x7f05005f.
         */
        public static final int darkgray = 0x7f05004e;
        public static final int darkgreen = 0x7f05008c;
        public static final int darkgrey = 0x7f05004f;
        public static final int darkkhaki = 0x7f050044;
        public static final int darkmagenta = 0x7f050059;
        public static final int darkolivegreen = 0x7f050072;
        public static final int darkorange = 0x7f050016;
        public static final int darkorchid = 0x7f050052;
        public static final int darkred = 0x7f05005a;
        public static final int darksalmon = 0x7f050031;
        public static final int darkseagreen = 0x7f050057;
        public static final int darkslateblue = 0x7f050075;
        public static final int darkslategray = 0x7f05007b;
        public static final int darkslategrey = 0x7f05007c;
        public static final int darkturquoise = 0x7f050087;
        public static final int darkviolet = 0x7f050054;
        public static final int deepgrade = 0x7f050093;
        public static final int deeppink = 0x7f05001b;
        public static final int deepskyblue = 0x7f050088;
        public static final int dimgray = 0x7f05006d;
        public static final int dimgrey = 0x7f05006e;
        public static final int dodgerblue = 0x7f050080;
        public static final int encode_view = 0x7f050095;
        public static final int firebrick = 0x7f050048;
        public static final int floralwhite = 0x7f050005;
        public static final int forestgreen = 0x7f05007e;
        public static final int fuchsia = 0x7f05001c;
        public static final int gainsboro = 0x7f050036;
        public static final int ghostwhite = 0x7f050024;
        public static final int gold = 0x7f050011;
        public static final int goldenrod = 0x7f050039;
        public static final int gray = 0x7f05005e;
        public static final int green = 0x7f05008b;
        public static final int greenyellow = 0x7f05004c;
        public static final int grey = 0x7f05005f;
        public static final int help_button_view = 0x7f050096;
        public static final int help_view = 0x7f050097;
        public static final int honeydew = 0x7f05002b;
        public static final int hotpink = 0x7f050018;
        public static final int indianred = 0x7f050041;
        public static final int indigo = 0x7f050073;
        public static final int ivory = 0x7f050001;
        public static final int khaki = 0x7f05002d;
        public static final int lavender = 0x7f050032;
        public static final int lavenderblush = 0x7f050009;
        public static final int lawngreen = 0x7f050065;
        public static final int lemonchiffon = 0x7f050006;
        public static final int lightblue = 0x7f05004d;
        public static final int lightcoral = 0x7f05002e;
        public static final int lightcyan = 0x7f050033;
        public static final int lightgoldenrodyellow = 0x7f050020;
        public static final int lightgray = 0x7f05003c;
        public static final int lightgreen = 0x7f050056;
        public static final int lightgrey = 0x7f05003d;
        public static final int lightpink = 0x7f050013;
        public static final int lightsalmon = 0x7f050015;
        public static final int lightseagreen = 0x7f05007f;
        public static final int lightskyblue = 0x7f05005c;
        public static final int lightslategray = 0x7f050067;
        public static final int lightslategrey = 0x7f050068;
        public static final int lightsteelblue = 0x7f05004a;
        public static final int lightyellow = 0x7f050002;
        public static final int lime = 0x7f050085;
        public static final int limegreen = 0x7f05007a;
        public static final int linen = 0x7f050021;
        public static final int magenta = 0x7f05001d;
        public static final int maroon = 0x7f050062;
        public static final int mediumaquamarine = 0x7f05006f;
        public static final int mediumblue = 0x7f05008e;
        public static final int mediumorchid = 0x7f050046;
        public static final int mediumpurple = 0x7f050055;
        public static final int mediumseagreen = 0x7f050079;
        public static final int mediumslateblue = 0x7f050066;
        public static final int mediumspringgreen = 0x7f050086;
        public static final int mediumturquoise = 0x7f050074;
        public static final int mediumvioletred = 0x7f050042;
        public static final int midnightblue = 0x7f050081;
        public static final int mintcream = 0x7f050025;
        public static final int mistyrose = 0x7f05000c;
        public static final int moccasin = 0x7f05000e;
        public static final int navajowhite = 0x7f05000f;
        public static final int navy = 0x7f050090;
        public static final int oldlace = 0x7f05001f;
        public static final int olive = 0x7f050060;
        public static final int olivedrab = 0x7f05006b;
        public static final int orange = 0x7f050014;
        public static final int orangered = 0x7f05001a;
        public static final int orchid = 0x7f05003a;
        public static final int palegoldenrod = 0x7f05002f;
        public static final int palegreen = 0x7f050053;
        public static final int paleturquoise = 0x7f05004b;
        public static final int palevioletred = 0x7f050038;
        public static final int papayawhip = 0x7f05000a;
        public static final int peachpuff = 0x7f050010;
        public static final int peru = 0x7f050040;
        public static final int pink = 0x7f050012;
        public static final int plum = 0x7f050035;
        /**
         * Holds 0x7f0500aa, the top of the run that starts at contents_text. Its declaration is
         * far from result_points (0x7f05009a) because the source lists names alphabetically, not
         * by value.
         */
        public static final int possible_result_points = 0x7f0500aa;
        public static final int powderblue = 0x7f050049;
        public static final int purple = 0x7f050061;
        public static final int red = 0x7f05001e;
        public static final int result_image_border = 0x7f050098;
        public static final int result_minor_text = 0x7f050099;
        public static final int result_points = 0x7f05009a;
        public static final int result_text = 0x7f05009b;
        /**
         * result_view, at 0x7f0500a8, sits in value between viewfinder_laser (0x7f0500a7) and
         * viewfinder_mask (0x7f0500a9). It is not next to the other result_ entries, which take
         * 0x7f050098 to 0x7f05009b.
         */
        public static final int result_view = 0x7f0500a8;
        public static final int rosybrown = 0x7f050045;
        public static final int royalblue = 0x7f050077;
        public static final int saddlebrown = 0x7f050058;
        public static final int salmon = 0x7f050023;
        public static final int sandybrown = 0x7f050029;
        public static final int sbc_header_view = 0x7f05009c;
        /**
         * The sbc_ entries cover 0x7f05009c to 0x7f0500a0. sbc_layout_view (0x7f05009e) is
         * declared before sbc_list_item (0x7f05009d), so reading the names in source order does
         * not give their values in ascending order.
         */
        public static final int sbc_layout_view = 0x7f05009e;
        public static final int sbc_list_item = 0x7f05009d;
        public static final int sbc_page_number_text = 0x7f05009f;
        public static final int sbc_snippet_text = 0x7f0500a0;
        public static final int seaShell = 0x7f050008;
        public static final int seagreen = 0x7f05007d;
        public static final int share_text = 0x7f0500a1;
        public static final int share_view = 0x7f0500a2;
        public static final int sienna = 0x7f050051;
        public static final int silver = 0x7f050043;
        public static final int skyblue = 0x7f05005d;
        public static final int slateblue = 0x7f05006c;
        public static final int slategray = 0x7f050069;
        public static final int slategrey = 0x7f05006a;
        public static final int snow = 0x7f050004;
        public static final int springgreen = 0x7f050084;
        /**
         * status_text (0x7f0500a4) is declared before status_view (0x7f0500a3), another spot where
         * source order and value order swap.
         */
        public static final int status_text = 0x7f0500a4;
        public static final int status_view = 0x7f0500a3;
        public static final int steelblue = 0x7f050076;
        public static final int tan = 0x7f05003e;
        public static final int teal = 0x7f05008a;
        public static final int thistle = 0x7f05003b;
        public static final int tomato = 0x7f050019;
        /**
         * Holds 0x7f0500a5, inside the run of app-specific names between status_text and
         * viewfinder_frame.
         */
        public static final int transparent = 0x7f0500a5;
        public static final int turquoise = 0x7f050078;
        /**
         * The thirteen umeng_socialize_ colors fill 0x7f0500b5 through 0x7f0500c1, each value
         * once, in an order unrelated to their declaration. comments_bg holds the lowest and
         * grid_divider_line the highest.
         */
        public static final int umeng_socialize_color_group = 0x7f0500b6;
        public static final int umeng_socialize_comments_bg = 0x7f0500b5;
        /**
         * A field named umeng_socialize_divider also exists in Style, with value 0x7f08001b.
         * Color.umeng_socialize_divider (0x7f0500b9) and Style.umeng_socialize_divider are
         * different identifiers.
         */
        public static final int umeng_socialize_divider = 0x7f0500b9;
        public static final int umeng_socialize_edit_bg = 0x7f0500c0;
        public static final int umeng_socialize_grid_divider_line = 0x7f0500c1;
        public static final int umeng_socialize_list_item_bgcolor = 0x7f0500b8;
        public static final int umeng_socialize_list_item_textcolor = 0x7f0500b7;
        public static final int umeng_socialize_text_friends_list = 0x7f0500bc;
        public static final int umeng_socialize_text_share_content = 0x7f0500bd;
        public static final int umeng_socialize_text_time = 0x7f0500ba;
        public static final int umeng_socialize_text_title = 0x7f0500bb;
        public static final int umeng_socialize_text_ucenter = 0x7f0500bf;
        public static final int umeng_socialize_ucenter_bg = 0x7f0500be;
        public static final int viewfinder_frame = 0x7f0500a6;
        public static final int viewfinder_laser = 0x7f0500a7;
        public static final int viewfinder_mask = 0x7f0500a9;
        public static final int violet = 0x7f050030;
        public static final int wheat = 0x7f050028;
        /**
         * Is the lowest Color value, 0x7f050000. Drawable2 also declares white, as 0x7f0200fa; the
         * two names refer to unrelated values.
         */
        public static final int white = 0x7f050000;
        public static final int whitesmoke = 0x7f050026;
        public static final int yellow = 0x7f050003;
        /**
         * The ten csy_ colors fill 0x7f0500ab through 0x7f0500b4, each value once, directly after
         * possible_result_points at 0x7f0500aa. They are declared after yellow, outside the
         * alphabetical order of the lines above.
         */
        public static final int csy_bg_body = 0x7f0500ab;
        /**
         * csy_border (0x7f0500ad) is declared before csy_row_on (0x7f0500ac), so the values of
         * these two lines run downward. The other csy_ lines rise by one each.
         */
        public static final int csy_border = 0x7f0500ad;
        public static final int csy_row_on = 0x7f0500ac;
        public static final int csy_green = 0x7f0500ae;
        public static final int csy_green_on = 0x7f0500af;
        public static final int csy_blue = 0x7f0500b0;
        public static final int csy_blue_on = 0x7f0500b1;
        public static final int csy_label = 0x7f0500b2;
        public static final int csy_text = 0x7f0500b3;
        public static final int csy_hint = 0x7f0500b4;
    }

    /**
     * Declares nineteen dimension identifiers covering 0x7f060000 through 0x7f060012, each value
     * used exactly once. Declaration order matches value order except for csy_row_h and tax_row_h,
     * which are swapped. The first value past the range is 0x7f060013.
     */
    public static final class Dimen {
        public static final int activity_horizontal_margin = 0x7f060000;
        public static final int activity_vertical_margin = 0x7f060001;
        public static final int csy_item_h = 0x7f060002;
        public static final int csy_tip_h = 0x7f060003;
        public static final int csy_btn_h = 0x7f060004;
        public static final int csy_label_ts = 0x7f060005;
        public static final int csy_tip_ts = 0x7f060006;
        public static final int csy_text_ts = 0x7f060007;
        public static final int csy_title_ts = 0x7f060008;
        /**
         * csy_row_h is 0x7f06000a and tax_row_h, on the next line, is 0x7f060009. These are the
         * only two Dimen lines whose values run downward. Style has related names csy_row and
         * tax_row, but their values are unrelated.
         */
        public static final int csy_row_h = 0x7f06000a;
        public static final int tax_row_h = 0x7f060009;
        public static final int csy_pd = 0x7f06000b;
        public static final int csy_mg = 0x7f06000c;
        public static final int csy_label_w = 0x7f06000d;
        public static final int tax_personal_label_w = 0x7f06000e;
        public static final int csy_icon_w = 0x7f06000f;
        public static final int alphabet_size = 0x7f060010;
        /**
         * The two umeng_socialize_pad_window_ entries take the last two Dimen values: height
         * 0x7f060011, width 0x7f060012.
         */
        public static final int umeng_socialize_pad_window_height = 0x7f060011;
        public static final int umeng_socialize_pad_window_width = 0x7f060012;
    }

    /**
     * Drawable identifiers whose values rise by one per line in declaration order. The run starts
     * with a11 at 0x7f020000 and ends with yellow_pressed at 0x7f0200f9. The two exceptions are
     * white (0x7f0200fa) and gray (0x7f0200fb), which take the two values just past that run.
     * Numeric suffixes in names such as star, tail_week and tailnum line up with consecutive
     * values, as traced at those lines.
     */
    public static final class Drawable2 {
        /**
         * a11 through a55 hold the first five values, 0x7f020000 to 0x7f020004, one per line. For
         * example, a33 is 0x7f020000 + 2.
         */
        public static final int a11 = 0x7f020000;
        public static final int a22 = 0x7f020001;
        public static final int a33 = 0x7f020002;
        public static final int a44 = 0x7f020003;
        public static final int a55 = 0x7f020004;
        public static final int add_garage_bg = 0x7f020005;
        public static final int add_garage_cardetail = 0x7f020006;
        public static final int add_grage_img = 0x7f020007;
        public static final int back_but_click = 0x7f020008;
        public static final int back_normal = 0x7f020009;
        public static final int back_press = 0x7f02000a;
        public static final int background = 0x7f02000b;
        public static final int bg = 0x7f02000c;
        public static final int bg_normal = 0x7f02000d;
        public static final int bg_pressed = 0x7f02000e;
        public static final int but_click = 0x7f02000f;
        public static final int but_divider = 0x7f020010;
        public static final int button_normal = 0x7f020011;
        public static final int button_pressed = 0x7f020012;
        public static final int call_divider = 0x7f020013;
        public static final int call_normal = 0x7f020014;
        public static final int call_pressed = 0x7f020015;
        public static final int car_name_img = 0x7f020016;
        public static final int csy_arr_back = 0x7f020017;
        public static final int csy_arr_drop = 0x7f020018;
        public static final int csy_arr_right = 0x7f020019;
        public static final int csy_btn = 0x7f02001a;
        public static final int csy_btn_light = 0x7f02001b;
        public static final int csy_form = 0x7f02001c;
        public static final int csy_form_row = 0x7f02001d;
        public static final int csy_ico_help = 0x7f02001e;
        public static final int csy_img_xsz = 0x7f02001f;
        public static final int csy_listitem_citys = 0x7f020020;
        public static final int csy_listitem_result = 0x7f020021;
        public static final int csy_listitem_shortname = 0x7f020022;
        public static final int csy_select = 0x7f020023;
        public static final int csy_textbox = 0x7f020024;
        public static final int custom_title_bg = 0x7f020025;
        public static final int dark_dot = 0x7f020026;
        public static final int day_submit_cancel = 0x7f020027;
        public static final int day_submit_footer = 0x7f020028;
        public static final int day_submit_header = 0x7f020029;
        public static final int day_submit_icon = 0x7f02002a;
        public static final int day_submit_ok = 0x7f02002b;
        public static final int ddd = 0x7f02002c;
        public static final int dialog_img = 0x7f02002d;
        public static final int displacement_img = 0x7f02002e;
        public static final int dot = 0x7f02002f;
        public static final int download = 0x7f020030;
        public static final int edit_bg = 0x7f020031;
        public static final int equ = 0x7f020032;
        public static final int example_car = 0x7f020033;
        public static final int first_img = 0x7f020034;
        public static final int footer = 0x7f020035;
        public static final int garage_normal = 0x7f020036;
        public static final int garage_pressed = 0x7f020037;
        public static final int gearbox_img = 0x7f020038;
        public static final int go = 0x7f020039;
        public static final int go_garaage_click = 0x7f02003a;
        public static final int go_home_but_click = 0x7f02003b;
        public static final int go_home_normal = 0x7f02003c;
        public static final int go_home_pressed = 0x7f02003d;
        public static final int go_oreder = 0x7f02003e;
        /**
         * Holds 0x7f0200fb, the highest Drawable2 value, although it is declared between go_oreder
         * (0x7f02003e) and gray_normal (0x7f02003f). Color.gray (0x7f05005e) is an unrelated
         * identifier with the same name.
         */
        public static final int gray = 0x7f0200fb;
        public static final int gray_normal = 0x7f02003f;
        public static final int gray_pressed = 0x7f020040;
        public static final int guide_but__normal = 0x7f020041;
        public static final int guide_but__pressed = 0x7f020042;
        public static final int guide_but_click = 0x7f020043;
        public static final int head_img = 0x7f020044;
        public static final int header = 0x7f020045;
        public static final int header_return_normal = 0x7f020046;
        public static final int header_return_pressed = 0x7f020047;
        public static final int ic_action_github = 0x7f020048;
        public static final int ic_launcher = 0x7f020049;
        public static final int icon_photo = 0x7f02004a;
        public static final int img_1 = 0x7f02004b;
        public static final int img_2 = 0x7f02004c;
        public static final int img_3 = 0x7f02004d;
        public static final int img_4 = 0x7f02004e;
        public static final int img_5 = 0x7f02004f;
        public static final int img_frame_background = 0x7f020050;
        public static final int indicator = 0x7f020051;
        public static final int listview_bg = 0x7f020052;
        public static final int login_bg = 0x7f020053;
        public static final int login_edit_bg = 0x7f020054;
        public static final int login_way_bg = 0x7f020055;
        public static final int login_way_normal = 0x7f020056;
        public static final int logo = 0x7f020057;
        public static final int look_detail_normal = 0x7f020058;
        public static final int look_detail_pressed = 0x7f020059;
        public static final int look_divider = 0x7f02005a;
        public static final int look_od_but_click = 0x7f02005b;
        public static final int main_menu_click = 0x7f02005c;
        public static final int main_search_bm = 0x7f02005d;
        public static final int map_pin = 0x7f02005e;
        public static final int mappin = 0x7f02005f;
        public static final int menu_layout_click = 0x7f020060;
        public static final int meun_left_bg = 0x7f020061;
        public static final int navigation_img = 0x7f020062;
        public static final int offences = 0x7f020063;
        public static final int order = 0x7f020064;
        public static final int order_bg = 0x7f020065;
        public static final int order_but_click = 0x7f020066;
        public static final int order_delete = 0x7f020067;
        public static final int order_list_bg = 0x7f020068;
        public static final int order_price_bg = 0x7f020069;
        public static final int order_state_normal = 0x7f02006a;
        public static final int order_state_pressed = 0x7f02006b;
        public static final int order_success = 0x7f02006c;
        public static final int order_time = 0x7f02006d;
        public static final int order_vertical_line = 0x7f02006e;
        public static final int out_login_bg = 0x7f02006f;
        public static final int page_indicator_focused = 0x7f020070;
        public static final int page_indicator_unfocused = 0x7f020071;
        public static final int pull_down_arrow = 0x7f020072;
        public static final int qq = 0x7f020073;
        public static final int quick_comments_bg = 0x7f020074;
        public static final int quickc_but_click = 0x7f020075;
        public static final int quickc_button_click = 0x7f020076;
        public static final int raising = 0x7f020077;
        public static final int reduce = 0x7f020078;
        public static final int returncar = 0x7f020079;
        public static final int s_o_bg = 0x7f02007a;
        public static final int sc_deleted = 0x7f02007b;
        public static final int screening = 0x7f02007c;
        public static final int seating_img = 0x7f02007d;
        public static final int set = 0x7f02007e;
        public static final int shop_call_click = 0x7f02007f;
        public static final int shop_default = 0x7f020080;
        public static final int shop_type_normal = 0x7f020081;
        public static final int shop_type_pressed = 0x7f020082;
        public static final int sidemenu_normal = 0x7f020083;
        public static final int sidemenu_pressed = 0x7f020084;
        /**
         * The eleven star entries, star00 to star50, are consecutive from 0x7f020085 to
         * 0x7f02008f. Their suffixes step by five while values step by one, so each value is
         * 0x7f020085 plus the suffix divided by five. For star25 that gives 25 / 5 = 5, and
         * 0x7f020085 + 5 = 0x7f02008a. The relation holds only while the lines stay consecutive.
         */
        public static final int star00 = 0x7f020085;
        public static final int star05 = 0x7f020086;
        public static final int star10 = 0x7f020087;
        public static final int star15 = 0x7f020088;
        public static final int star20 = 0x7f020089;
        public static final int star25 = 0x7f02008a;
        public static final int star30 = 0x7f02008b;
        public static final int star35 = 0x7f02008c;
        public static final int star40 = 0x7f02008d;
        public static final int star45 = 0x7f02008e;
        public static final int star50 = 0x7f02008f;
        public static final int start = 0x7f020090;
        public static final int sure_order_normal = 0x7f020091;
        public static final int sure_order_pressed = 0x7f020092;
        public static final int switch_bottom = 0x7f020093;
        public static final int switch_btn_normal = 0x7f020094;
        public static final int switch_btn_pressed = 0x7f020095;
        public static final int switch_frame = 0x7f020096;
        public static final int switch_mask = 0x7f020097;
        public static final int switch_normal = 0x7f020098;
        public static final int switch_pressed = 0x7f020099;
        public static final int tail_activity_bg = 0x7f02009a;
        public static final int tail_notice_bg = 0x7f02009b;
        /**
         * tail_week_1_click through tail_week_7_click are consecutive from 0x7f02009c to
         * 0x7f0200a2. Each value equals 0x7f02009b plus the digit in the name; for
         * tail_week_4_click that is 0x7f02009b + 4 = 0x7f02009f.
         */
        public static final int tail_week_1_click = 0x7f02009c;
        public static final int tail_week_2_click = 0x7f02009d;
        public static final int tail_week_3_click = 0x7f02009e;
        public static final int tail_week_4_click = 0x7f02009f;
        public static final int tail_week_5_click = 0x7f0200a0;
        public static final int tail_week_6_click = 0x7f0200a1;
        public static final int tail_week_7_click = 0x7f0200a2;
        public static final int tail_week_bg = 0x7f0200a3;
        /**
         * The weekday-named entries are sorted by name, so their values do not follow weekday
         * order. mon is 0x7f0200a5, tue 0x7f0200aa, wed 0x7f0200ab, thu 0x7f0200a9, fri
         * 0x7f0200a4, sat 0x7f0200a7 and sun 0x7f0200a8. Nothing here maps a weekday number to one
         * of these fields by arithmetic.
         */
        public static final int tail_week_fri = 0x7f0200a4;
        public static final int tail_week_mon = 0x7f0200a5;
        public static final int tail_week_pressed = 0x7f0200a6;
        public static final int tail_week_sat = 0x7f0200a7;
        public static final int tail_week_sun = 0x7f0200a8;
        public static final int tail_week_thu = 0x7f0200a9;
        public static final int tail_week_tue = 0x7f0200aa;
        public static final int tail_week_wed = 0x7f0200ab;
        public static final int tail_weekday_bg = 0x7f0200ac;
        /**
         * tailnum_1 to tailnum_5 are consecutive from 0x7f0200ad, so tailnum_n is 0x7f0200ac + n;
         * tailnum_3 is 0x7f0200af. The next line, tailnum_6_7, carries two digits in its name but
         * takes the single value 0x7f0200b2.
         */
        public static final int tailnum_1 = 0x7f0200ad;
        public static final int tailnum_2 = 0x7f0200ae;
        public static final int tailnum_3 = 0x7f0200af;
        public static final int tailnum_4 = 0x7f0200b0;
        public static final int tailnum_5 = 0x7f0200b1;
        public static final int tailnum_6_7 = 0x7f0200b2;
        /**
         * tailnum_activity_1 to _5 follow the same pattern from 0x7f0200b3, so tailnum_activity_n
         * is 0x7f0200b2 + n. tailnum_activity_67 takes the single next value, 0x7f0200b8.
         */
        public static final int tailnum_activity_1 = 0x7f0200b3;
        public static final int tailnum_activity_2 = 0x7f0200b4;
        public static final int tailnum_activity_3 = 0x7f0200b5;
        public static final int tailnum_activity_4 = 0x7f0200b6;
        public static final int tailnum_activity_5 = 0x7f0200b7;
        public static final int tailnum_activity_67 = 0x7f0200b8;
        public static final int take = 0x7f0200b9;
        public static final int tax_form_row = 0x7f0200ba;
        public static final int texting_normal = 0x7f0200bb;
        public static final int time1 = 0x7f0200bc;
        public static final int time2 = 0x7f0200bd;
        public static final int time_normal = 0x7f0200be;
        public static final int time_pressed = 0x7f0200bf;
        public static final int timeline = 0x7f0200c0;
        /**
         * The umeng_socialize_ drawables fill 0x7f0200c1 through 0x7f0200f0. Every off entry is
         * exactly one below its matching on entry. Examples are douban_off 0x7f0200c4 / douban_on
         * 0x7f0200c5, qq_off 0x7f0200d0 / qq_on 0x7f0200d1, and tx_off 0x7f0200e8 / tx_on
         * 0x7f0200e9.
         */
        public static final int umeng_socialize_at_button = 0x7f0200c1;
        public static final int umeng_socialize_at_normal = 0x7f0200c2;
        public static final int umeng_socialize_at_selected = 0x7f0200c3;
        public static final int umeng_socialize_douban_off = 0x7f0200c4;
        public static final int umeng_socialize_douban_on = 0x7f0200c5;
        public static final int umeng_socialize_follow_check = 0x7f0200c6;
        public static final int umeng_socialize_follow_off = 0x7f0200c7;
        public static final int umeng_socialize_follow_on = 0x7f0200c8;
        public static final int umeng_socialize_gmail_off = 0x7f0200c9;
        public static final int umeng_socialize_gmail_on = 0x7f0200ca;
        public static final int umeng_socialize_location_off = 0x7f0200cb;
        public static final int umeng_socialize_location_on = 0x7f0200cc;
        public static final int umeng_socialize_oauth_check = 0x7f0200cd;
        public static final int umeng_socialize_oauth_check_off = 0x7f0200ce;
        public static final int umeng_socialize_oauth_check_on = 0x7f0200cf;
        public static final int umeng_socialize_qq_off = 0x7f0200d0;
        public static final int umeng_socialize_qq_on = 0x7f0200d1;
        public static final int umeng_socialize_qzone_off = 0x7f0200d2;
        public static final int umeng_socialize_qzone_on = 0x7f0200d3;
        public static final int umeng_socialize_renren_off = 0x7f0200d4;
        public static final int umeng_socialize_renren_on = 0x7f0200d5;
        public static final int umeng_socialize_share_pic = 0x7f0200d6;
        public static final int umeng_socialize_shareboard_item_background = 0x7f0200d7;
        public static final int umeng_socialize_sina_off = 0x7f0200d8;
        public static final int umeng_socialize_sina_on = 0x7f0200d9;
        public static final int umeng_socialize_sms_off = 0x7f0200da;
        public static final int umeng_socialize_sms_on = 0x7f0200db;
        public static final int umeng_socialize_title_back_bt = 0x7f0200dc;
        public static final int umeng_socialize_title_back_bt_normal = 0x7f0200dd;
        public static final int umeng_socialize_title_back_bt_selected = 0x7f0200de;
        public static final int umeng_socialize_title_right_bt = 0x7f0200df;
        public static final int umeng_socialize_title_right_bt_normal = 0x7f0200e0;
        public static final int umeng_socialize_title_right_bt_selected = 0x7f0200e1;
        public static final int umeng_socialize_title_tab_button_left = 0x7f0200e2;
        public static final int umeng_socialize_title_tab_button_right = 0x7f0200e3;
        public static final int umeng_socialize_title_tab_left_normal = 0x7f0200e4;
        public static final int umeng_socialize_title_tab_left_pressed = 0x7f0200e5;
        public static final int umeng_socialize_title_tab_right_normal = 0x7f0200e6;
        public static final int umeng_socialize_title_tab_right_pressed = 0x7f0200e7;
        public static final int umeng_socialize_tx_off = 0x7f0200e8;
        public static final int umeng_socialize_tx_on = 0x7f0200e9;
        /**
         * wechat (0x7f0200ea) and wechat_gray (0x7f0200eb) are adjacent, as are wxcircle
         * (0x7f0200ed) and wxcircle_gray (0x7f0200ee). yixin_circle_gray (0x7f0200f0) has no entry
         * without the _gray suffix in this class.
         */
        public static final int umeng_socialize_wechat = 0x7f0200ea;
        public static final int umeng_socialize_wechat_gray = 0x7f0200eb;
        public static final int umeng_socialize_whatsapp = 0x7f0200ec;
        public static final int umeng_socialize_wxcircle = 0x7f0200ed;
        public static final int umeng_socialize_wxcircle_gray = 0x7f0200ee;
        public static final int umeng_socialize_x_button = 0x7f0200ef;
        public static final int umeng_socialize_yixin_circle_gray = 0x7f0200f0;
        /**
         * view_1 to view_4 are consecutive from 0x7f0200f1 to 0x7f0200f4. Id.view_1 (0x7f0a0105)
         * and Id.view_2 (0x7f0a0106) share the names but are unrelated identifiers.
         */
        public static final int view_1 = 0x7f0200f1;
        public static final int view_2 = 0x7f0200f2;
        public static final int view_3 = 0x7f0200f3;
        public static final int view_4 = 0x7f0200f4;
        public static final int wheel_bg = 0x7f0200f5;
        public static final int wheel_val = 0x7f0200f6;
        /**
         * Holds 0x7f0200fa, declared before white_dot (0x7f0200f7), so it breaks the one-per-line
         * run. Color.white (0x7f050000) is a separate identifier.
         */
        public static final int white = 0x7f0200fa;
        public static final int white_dot = 0x7f0200f7;
        public static final int yellow_normal = 0x7f0200f8;
        public static final int yellow_pressed = 0x7f0200f9;
    }

    /**
     * View identifiers in the range 0x7f0a0000 (bm) to 0x7f0a019b (action_settings). Their values
     * do not follow declaration order. Java names are case-sensitive, so capitalised names such as
     * Login and lowercase names elsewhere are separate fields. Several names also exist in other
     * nested classes with different values, so ids must not be mixed with layout, drawable or
     * string identifiers of the same name.
     */
    public static final class Id {
        /**
         * Names starting with a capital letter are grouped at the top of this class. Their values
         * are scattered; About_us is 0x7f0a013b and Account_cancellation is 0x7f0a0135.
         */
        public static final int About_us = 0x7f0a013b;
        public static final int Account_cancellation = 0x7f0a0135;
        public static final int AllNum = 0x7f0a00db;
        public static final int CarslistView = 0x7f0a0076;
        public static final int Dis_name = 0x7f0a0074;
        public static final int Dis_phone = 0x7f0a0075;
        public static final int E_mail = 0x7f0a0046;
        public static final int GarageAddr = 0x7f0a00bc;
        public static final int GarageName = 0x7f0a00bb;
        public static final int HS_View = 0x7f0a00bf;
        public static final int HideOrShow_layout = 0x7f0a00d9;
        /**
         * Id.Login (0x7f0a00a4) differs from Layout.login (0x7f030023) and Strings.login
         * (0x7f070003). The capital letter alone makes it a distinct Java identifier, and each of
         * the three holds an unrelated value.
         */
        public static final int Login = 0x7f0a00a4;
        public static final int MG_sure_oder = 0x7f0a00be;
        public static final int NO_layout = 0x7f0a00e6;
        public static final int OD_back_addr = 0x7f0a00dd;
        public static final int OD_back_time = 0x7f0a00df;
        public static final int OD_carImage = 0x7f0a010d;
        public static final int OD_car_detail = 0x7f0a0110;
        public static final int OD_car_name = 0x7f0a010e;
        public static final int OD_car_price = 0x7f0a010f;
        public static final int OD_driver_info = 0x7f0a00ec;
        public static final int OD_get_addr = 0x7f0a00dc;
        public static final int OD_get_time = 0x7f0a00de;
        public static final int OD_insurance_price = 0x7f0a00f8;
        public static final int OD_invoiceName = 0x7f0a00fe;
        public static final int OD_order_no = 0x7f0a00e8;
        public static final int OD_procedure_price = 0x7f0a00fa;
        public static final int OD_ratingBar = 0x7f0a00e1;
        public static final int OD_remark = 0x7f0a0100;
        public static final int OD_rent_price = 0x7f0a00f6;
        public static final int OD_rent_time = 0x7f0a00f4;
        public static final int OD_rent_time_tag = 0x7f0a00f3;
        public static final int OD_total_prices = 0x7f0a00fd;
        public static final int Recommend_layout = 0x7f0a0024;
        public static final int ScoreTextlayout = 0x7f0a0147;
        public static final int Submit_pw = 0x7f0a0084;
        public static final int TL = 0x7f0a0042;
        /**
         * ScoreTextlayout (0x7f0a0147) and Textlayout_1 to Textlayout_3 (0x7f0a0148 to 0x7f0a014a)
         * are consecutive. all_score_layout (0x7f0a0145) and all_score (0x7f0a0146) sit directly
         * below them in value.
         */
        public static final int Textlayout_1 = 0x7f0a0148;
        public static final int Textlayout_2 = 0x7f0a0149;
        public static final int Textlayout_3 = 0x7f0a014a;
        public static final int Version_updating = 0x7f0a0139;
        public static final int about_text = 0x7f0a0001;
        /**
         * Holds 0x7f0a019b, the highest Id value. Strings.action_settings (0x7f070001) shares the
         * name but identifies a different resource.
         */
        public static final int action_settings = 0x7f0a019b;
        public static final int activity_listview = 0x7f0a0014;
        public static final int addNum_but = 0x7f0a0030;
        public static final int addToGarage = 0x7f0a0019;
        public static final int add_cart = 0x7f0a00a8;
        public static final int address = 0x7f0a0040;
        public static final int all_but = 0x7f0a00b3;
        public static final int all_score = 0x7f0a0146;
        public static final int all_score_layout = 0x7f0a0145;
        public static final int automatic = 0x7f0a0155;
        public static final int back = 0x7f0a019a;
        public static final int back_addr = 0x7f0a0078;
        public static final int back_car_address = 0x7f0a011e;
        public static final int back_car_couny = 0x7f0a011d;
        public static final int back_homepage = 0x7f0a007c;
        public static final int back_img = 0x7f0a0004;
        public static final int back_time = 0x7f0a007a;
        /**
         * Holds 0x7f0a0000, the lowest Id value, though it is declared midway through the list.
         */
        public static final int bm = 0x7f0a0000;
        public static final int brand_but = 0x7f0a00b0;
        public static final int btn_closeXSZ = 0x7f0a0059;
        public static final int btn_cpsz = 0x7f0a004e;
        public static final int btn_query = 0x7f0a0057;
        public static final int buttonLayout = 0x7f0a00d5;
        public static final int call = 0x7f0a0047;
        public static final int callPhone = 0x7f0a0141;
        public static final int cancle = 0x7f0a0192;
        public static final int carDescription = 0x7f0a001e;
        public static final int carDisplacement = 0x7f0a001b;
        public static final int carGearbox = 0x7f0a001a;
        public static final int carImage = 0x7f0a000f;
        public static final int carName = 0x7f0a0010;
        public static final int carOrderInfo = 0x7f0a0152;
        public static final int carRent = 0x7f0a0109;
        public static final int carSeat = 0x7f0a001c;
        public static final int car_detail_img = 0x7f0a0027;
        public static final int car_id = 0x7f0a00ab;
        public static final int car_img = 0x7f0a00a6;
        public static final int car_name = 0x7f0a00a7;
        public static final int check_order = 0x7f0a007b;
        public static final int chejia_number = 0x7f0a0052;
        public static final int chepai_number = 0x7f0a0050;
        public static final int chepai_sz = 0x7f0a004f;
        public static final int choose_models = 0x7f0a000a;
        public static final int choose_rent = 0x7f0a000b;
        public static final int choose_shop = 0x7f0a0009;
        public static final int city = 0x7f0a0195;
        public static final int citypicker = 0x7f0a0198;
        public static final int clearCache = 0x7f0a0137;
        public static final int commentMainLayout = 0x7f0a0037;
        public static final int commentStatus = 0x7f0a010c;
        public static final int comment_layout = 0x7f0a0033;
        public static final int comments_content = 0x7f0a012a;
        public static final int comments_layout = 0x7f0a0039;
        public static final int comments_layout2 = 0x7f0a003a;
        public static final int comments_layout3 = 0x7f0a003b;
        public static final int comments_name = 0x7f0a0127;
        public static final int comments_ratingBar = 0x7f0a0128;
        public static final int comments_time = 0x7f0a0129;
        public static final int common_layout = 0x7f0a009a;
        public static final int couny = 0x7f0a0196;
        public static final int creatTime = 0x7f0a00f0;
        public static final int creatTime_tag = 0x7f0a00ef;
        public static final int cus_title = 0x7f0a0080;
        public static final int custom_id = 0x7f0a0156;
        public static final int customer_name = 0x7f0a0093;
        public static final int cut_view1 = 0x7f0a00d2;
        public static final int cx_city = 0x7f0a004d;
        public static final int cx_form = 0x7f0a004c;
        public static final int date_detail = 0x7f0a015a;
        public static final int date_detail_layout = 0x7f0a0159;
        public static final int day = 0x7f0a0169;
        public static final int day_submit_id = 0x7f0a006c;
        public static final int default_top_Img = 0x7f0a0016;
        public static final int deleteCar_img = 0x7f0a0153;
        public static final int deleteOrder = 0x7f0a0108;
        public static final int detail_price = 0x7f0a0018;
        public static final int details = 0x7f0a00a9;
        public static final int dialog_cancel = 0x7f0a0070;
        public static final int dialog_message = 0x7f0a006e;
        public static final int dialog_sure = 0x7f0a006f;
        public static final int direct_share = 0x7f0a016f;
        public static final int dis_carDetail = 0x7f0a007f;
        public static final int dis_carName = 0x7f0a007e;
        public static final int dis_car_img = 0x7f0a007d;
        public static final int division = 0x7f0a003e;
        public static final int driverInfo_layout = 0x7f0a00ea;
        public static final int driver_info_title = 0x7f0a00eb;
        public static final int engine_number = 0x7f0a0055;
        public static final int existing_text = 0x7f0a009f;
        public static final int framrlayout = 0x7f0a0003;
        public static final int garage_img = 0x7f0a0008;
        /**
         * The get_ date fields are nearly consecutive: get_Y 0x7f0a008a, get_M 0x7f0a008b, get_D
         * 0x7f0a008d and get_HS_time 0x7f0a008e. tag2 (0x7f0a008c) sits between get_M and get_D,
         * so get_D is not get_M + 1.
         */
        public static final int get_D = 0x7f0a008d;
        public static final int get_HS_time = 0x7f0a008e;
        public static final int get_M = 0x7f0a008b;
        public static final int get_Y = 0x7f0a008a;
        public static final int get_addr = 0x7f0a0077;
        public static final int get_addr_spinner = 0x7f0a0088;
        public static final int get_car_address = 0x7f0a011b;
        /**
         * get_car_couny (0x7f0a011a) and get_car_address (0x7f0a011b) are adjacent. back_car_couny
         * (0x7f0a011d) and back_car_address (0x7f0a011e) are adjacent too, with view_tag2
         * (0x7f0a011c) between the two pairs.
         */
        public static final int get_car_couny = 0x7f0a011a;
        public static final int get_layout = 0x7f0a0150;
        public static final int get_time = 0x7f0a0079;
        public static final int get_time_layout = 0x7f0a0089;
        public static final int goOrder_img_tag = 0x7f0a00bd;
        public static final int goShopDetail = 0x7f0a001f;
        public static final int go_comment = 0x7f0a00e3;
        public static final int go_comment_layout = 0x7f0a00e0;
        public static final int gocommentsimg = 0x7f0a00e2;
        public static final int gv_1 = 0x7f0a0062;
        public static final int head_arrowImageView = 0x7f0a0121;
        public static final int head_bar = 0x7f0a0199;
        public static final int head_contentLayout = 0x7f0a0120;
        public static final int head_image = 0x7f0a0092;
        /**
         * Id.head_img (0x7f0a0113) and Drawable2.head_img (0x7f020044) share a name but are
         * unrelated identifiers; the same applies to head_image (0x7f0a0092) here.
         */
        public static final int head_img = 0x7f0a0113;
        public static final int head_img_layout = 0x7f0a0091;
        public static final int head_img_login = 0x7f0a00a0;
        public static final int head_lastUpdatedTextView = 0x7f0a0124;
        public static final int head_layout = 0x7f0a0094;
        public static final int head_progressBar = 0x7f0a0122;
        public static final int head_tipsTextView = 0x7f0a0123;
        public static final int head_title = 0x7f0a0012;
        public static final int hideOrShow = 0x7f0a00da;
        public static final int hit_title = 0x7f0a0038;
        public static final int hour = 0x7f0a016a;
        public static final int ico_chejia = 0x7f0a0053;
        public static final int ico_engine = 0x7f0a0056;
        public static final int icon_id = 0x7f0a006d;
        public static final int id_menu = 0x7f0a0002;
        public static final int id_tv_loadingmsg = 0x7f0a006b;
        public static final int illegal_query = 0x7f0a0095;
        public static final int image = 0x7f0a0104;
        public static final int info_tag = 0x7f0a00e5;
        public static final int info_tag2 = 0x7f0a00e9;
        public static final int info_tag3 = 0x7f0a00ed;
        public static final int input_comment = 0x7f0a0034;
        public static final int insurance_layout = 0x7f0a00f7;
        public static final int insurance_price = 0x7f0a00cf;
        public static final int insurance_price_title = 0x7f0a00ce;
        public static final int invoice_edt = 0x7f0a00c8;
        public static final int invoice_head = 0x7f0a0118;
        public static final int invoice_layout = 0x7f0a00c7;
        public static final int invoice_tag = 0x7f0a0190;
        public static final int isNavigation = 0x7f0a001d;
        public static final int iv_start_weibo = 0x7f0a0193;
        public static final int know_layout = 0x7f0a009b;
        public static final int lab_address = 0x7f0a0066;
        public static final int lab_info = 0x7f0a0068;
        public static final int layout = 0x7f0a0111;
        public static final int layout1 = 0x7f0a0085;
        public static final int layout2 = 0x7f0a0031;
        public static final int layout_layout = 0x7f0a000e;
        public static final int limit_number_layout = 0x7f0a0098;
        public static final int list_text = 0x7f0a012b;
        public static final int list_text_id = 0x7f0a012c;
        public static final int list_tip = 0x7f0a0049;
        public static final int listview = 0x7f0a000d;
        public static final int listview_pop = 0x7f0a00b4;
        public static final int listview_shop_pop = 0x7f0a013c;
        public static final int ll = 0x7f0a0090;
        public static final int loadingImageView = 0x7f0a006a;
        public static final int location = 0x7f0a0005;
        public static final int location_listView = 0x7f0a00ae;
        public static final int location_listView_2 = 0x7f0a00af;
        public static final int lookLayout_id = 0x7f0a0029;
        public static final int look_look = 0x7f0a0025;
        public static final int lv_1ist = 0x7f0a004a;
        public static final int mainLinearLayout = 0x7f0a0026;
        public static final int memark_tag = 0x7f0a00f1;
        public static final int min = 0x7f0a016b;
        public static final int model_but = 0x7f0a00b1;
        public static final int month = 0x7f0a0168;
        public static final int more_layout = 0x7f0a00b6;
        public static final int myGarage_list = 0x7f0a00b8;
        public static final int mygarage_img = 0x7f0a00ba;
        public static final int name_edit = 0x7f0a00a1;
        public static final int need_pay_price = 0x7f0a00d6;
        public static final int new_password = 0x7f0a0082;
        public static final int noti_layout = 0x7f0a0157;
        public static final int now_length = 0x7f0a0036;
        public static final int now_length_tag = 0x7f0a0035;
        public static final int num = 0x7f0a002f;
        /**
         * old_password (0x7f0a0081), new_password (0x7f0a0082), sure_password (0x7f0a0083) and
         * Submit_pw (0x7f0a0084) are consecutive. Strings has its own consecutive old_password,
         * new_password, sure_password and sub_password run at 0x7f070018 to 0x7f07001b; those
         * values are unrelated to these.
         */
        public static final int old_password = 0x7f0a0081;
        public static final int open_share = 0x7f0a016d;
        /**
         * One of three fields named order, with Drawable2.order (0x7f020064) and Layout.order
         * (0x7f03002c). This one, 0x7f0a0096, is the view identifier.
         */
        public static final int order = 0x7f0a0096;
        public static final int orderDetailed_listView = 0x7f0a00d8;
        public static final int orderNO = 0x7f0a0101;
        public static final int order_info = 0x7f0a00e4;
        public static final int order_listview = 0x7f0a00c4;
        public static final int order_no_title = 0x7f0a00e7;
        public static final int otherPrice1 = 0x7f0a00ac;
        public static final int otherPrice2 = 0x7f0a00ad;
        public static final int out_login = 0x7f0a0116;
        public static final int parent = 0x7f0a016c;
        public static final int password_edit = 0x7f0a00a3;
        public static final int personal_info_layout = 0x7f0a0099;
        public static final int pg = 0x7f0a00b5;
        public static final int ph_layout = 0x7f0a0112;
        public static final int phone = 0x7f0a0044;
        public static final int phone_edit = 0x7f0a00a2;
        public static final int phone_tag = 0x7f0a013f;
        public static final int popLoader = 0x7f0a0060;
        public static final int popXSZ = 0x7f0a0058;
        public static final int pop_layout_1 = 0x7f0a009c;
        public static final int post_share = 0x7f0a016e;
        public static final int price = 0x7f0a0011;
        public static final int price_day = 0x7f0a00aa;
        public static final int price_day_layout = 0x7f0a0154;
        public static final int price_layout = 0x7f0a00cb;
        public static final int procedure_layout = 0x7f0a00f9;
        public static final int procedure_price = 0x7f0a00d1;
        public static final int procedure_price_title = 0x7f0a00d0;
        public static final int progressBar = 0x7f0a0006;
        public static final int progressBar1 = 0x7f0a0061;
        public static final int progress_bar_parent = 0x7f0a0176;
        public static final int progressbar = 0x7f0a00b7;
        public static final int province = 0x7f0a0194;
        public static final int pulldown_footer_loading = 0x7f0a0126;
        public static final int pulldown_footer_text = 0x7f0a0125;
        public static final int query_chepai = 0x7f0a005b;
        public static final int query_city = 0x7f0a005c;
        public static final int query_info = 0x7f0a005a;
        public static final int ratingBar = 0x7f0a0021;
        public static final int rating_bar = 0x7f0a0032;
        public static final int recommend_detalis = 0x7f0a002d;
        public static final int recommend_img = 0x7f0a002a;
        public static final int recommend_name = 0x7f0a002b;
        public static final int recommend_price = 0x7f0a002c;
        public static final int reduceNum_but = 0x7f0a002e;
        public static final int registerAndLogin = 0x7f0a00a5;
        public static final int register_text = 0x7f0a009e;
        public static final int relative = 0x7f0a0107;
        public static final int remark_edit = 0x7f0a00c9;
        public static final int remark_tag = 0x7f0a00ff;
        public static final int remark_title = 0x7f0a00ca;
        public static final int rentCarTime = 0x7f0a0102;
        public static final int rentCarTime_2 = 0x7f0a0103;
        public static final int rentTime = 0x7f0a010a;
        public static final int rent_img = 0x7f0a000c;
        public static final int rent_num = 0x7f0a013d;
        public static final int rent_price = 0x7f0a00cd;
        public static final int rent_price_title = 0x7f0a00cc;
        public static final int rent_time = 0x7f0a0151;
        public static final int rented = 0x7f0a00c3;
        public static final int rentprice_layout = 0x7f0a00f5;
        public static final int renttime_layout = 0x7f0a00f2;
        public static final int result_list = 0x7f0a005e;
        public static final int result_null = 0x7f0a005f;
        public static final int result_title = 0x7f0a005d;
        public static final int row_chejia = 0x7f0a0051;
        public static final int row_engine = 0x7f0a0054;
        public static final int secondary_layout = 0x7f0a0028;
        public static final int select_layout = 0x7f0a00c0;
        /**
         * Unlike the get_ fields, the send_ date fields are fully consecutive: send_Y 0x7f0a0131,
         * send_M 0x7f0a0132, send_D 0x7f0a0133 and send_HS_time 0x7f0a0134. Matching parts of the
         * two groups therefore differ by different amounts; get_D to send_D is 0xa6, while get_M
         * to send_M is 0xa7.
         */
        public static final int send_D = 0x7f0a0133;
        public static final int send_HS_time = 0x7f0a0134;
        public static final int send_M = 0x7f0a0132;
        public static final int send_Y = 0x7f0a0131;
        public static final int send_addr = 0x7f0a012f;
        public static final int send_addr_spinner = 0x7f0a012e;
        public static final int send_layout = 0x7f0a014f;
        public static final int send_time_layout = 0x7f0a0130;
        /**
         * Id.setting (0x7f0a0097) and Layout.setting (0x7f030038) share the name but are unrelated
         * identifiers.
         */
        public static final int setting = 0x7f0a0097;
        public static final int share = 0x7f0a0136;
        public static final int share_all_platform = 0x7f0a0171;
        public static final int share_multi = 0x7f0a0170;
        public static final int shopCar_but = 0x7f0a0143;
        public static final int shopDetail_listview = 0x7f0a014b;
        public static final int shopScore_but = 0x7f0a0144;
        public static final int shop_Description = 0x7f0a0142;
        public static final int shop_addr = 0x7f0a0022;
        public static final int shop_addr_detail = 0x7f0a013e;
        public static final int shop_id = 0x7f0a00b9;
        public static final int shop_img = 0x7f0a0023;
        public static final int shop_name = 0x7f0a0020;
        public static final int shop_phone = 0x7f0a0140;
        public static final int sms = 0x7f0a0048;
        public static final int submit = 0x7f0a0191;
        public static final int submitComments = 0x7f0a003c;
        public static final int sure = 0x7f0a0197;
        public static final int sure_layout = 0x7f0a014e;
        public static final int sure_oder_but = 0x7f0a014d;
        public static final int sure_password = 0x7f0a0083;
        public static final int tag = 0x7f0a0073;
        public static final int tag2 = 0x7f0a008c;
        public static final int tag3 = 0x7f0a0138;
        public static final int tag4 = 0x7f0a013a;
        public static final int tag_img = 0x7f0a0071;
        public static final int tag_title = 0x7f0a0072;
        public static final int tail_back_now = 0x7f0a015b;
        public static final int tail_noti = 0x7f0a0158;
        public static final int tail_num_img = 0x7f0a015d;
        public static final int tail_num_layout = 0x7f0a015c;
        /**
         * tail_week_1 to tail_week_7 are consecutive from 0x7f0a015f to 0x7f0a0165, directly after
         * tail_week_detail (0x7f0a015e). So tail_week_n equals 0x7f0a015e + n; tail_week_3 is
         * 0x7f0a0161. These are distinct from the Drawable2 tail_week_n_click values.
         */
        public static final int tail_week_1 = 0x7f0a015f;
        public static final int tail_week_2 = 0x7f0a0160;
        public static final int tail_week_3 = 0x7f0a0161;
        public static final int tail_week_4 = 0x7f0a0162;
        public static final int tail_week_5 = 0x7f0a0163;
        public static final int tail_week_6 = 0x7f0a0164;
        public static final int tail_week_7 = 0x7f0a0165;
        public static final int tail_week_detail = 0x7f0a015e;
        public static final int tel_edit = 0x7f0a00c5;
        public static final int tel_phone = 0x7f0a0117;
        public static final int textView1 = 0x7f0a003f;
        public static final int textView2 = 0x7f0a00c2;
        public static final int textView3 = 0x7f0a0041;
        public static final int textView5 = 0x7f0a0043;
        public static final int textView8 = 0x7f0a0045;
        public static final int text_pop = 0x7f0a009d;
        /**
         * timePicker1 holds 0x7f0a0166. year, month, day, hour and min, declared far apart by
         * name, take the next five values in that order: 0x7f0a0167 through 0x7f0a016b.
         */
        public static final int timePicker1 = 0x7f0a0166;
        public static final int time_layout = 0x7f0a00ee;
        public static final int titbar = 0x7f0a004b;
        public static final int title = 0x7f0a003d;
        public static final int title_layout = 0x7f0a0013;
        public static final int title_name = 0x7f0a0007;
        public static final int title_tag = 0x7f0a014c;
        public static final int totalNum = 0x7f0a010b;
        public static final int total_layout = 0x7f0a00fb;
        public static final int total_price_tag = 0x7f0a00fc;
        public static final int total_prices = 0x7f0a00d4;
        public static final int total_prices_btn = 0x7f0a00d7;
        public static final int total_prices_title = 0x7f0a00d3;
        public static final int transmission_but = 0x7f0a00b2;
        public static final int txt_name = 0x7f0a0063;
        /**
         * Most umeng_socialize_ ids lie between 0x7f0a0172 (umeng_socialize_titlebar) and
         * 0x7f0a018c (umeng_socialize_title_bar_rightBt_progress). webView (0x7f0a0175) and
         * progress_bar_parent (0x7f0a0176) take two values inside that span.
         */
        public static final int umeng_socialize_follow = 0x7f0a0173;
        public static final int umeng_socialize_follow_check = 0x7f0a0174;
        public static final int umeng_socialize_follow_layout = 0x7f0a017a;
        public static final int umeng_socialize_location_ic = 0x7f0a017c;
        public static final int umeng_socialize_location_progressbar = 0x7f0a017d;
        public static final int umeng_socialize_share_at = 0x7f0a017e;
        public static final int umeng_socialize_share_bottom_area = 0x7f0a0179;
        public static final int umeng_socialize_share_edittext = 0x7f0a0182;
        public static final int umeng_socialize_share_location = 0x7f0a017b;
        public static final int umeng_socialize_share_previewImg = 0x7f0a017f;
        public static final int umeng_socialize_share_previewImg_progressbar = 0x7f0a0181;
        public static final int umeng_socialize_share_previewImg_remove = 0x7f0a0180;
        public static final int umeng_socialize_share_root = 0x7f0a0177;
        public static final int umeng_socialize_share_titlebar = 0x7f0a0178;
        public static final int umeng_socialize_share_word_num = 0x7f0a0183;
        public static final int umeng_socialize_shareboard_image = 0x7f0a0184;
        public static final int umeng_socialize_shareboard_pltform_name = 0x7f0a0185;
        public static final int umeng_socialize_title_bar_leftBt = 0x7f0a0186;
        public static final int umeng_socialize_title_bar_middleTv = 0x7f0a0187;
        public static final int umeng_socialize_title_bar_middle_tab = 0x7f0a0188;
        public static final int umeng_socialize_title_bar_rightBt = 0x7f0a018b;
        public static final int umeng_socialize_title_bar_rightBt_progress = 0x7f0a018c;
        public static final int umeng_socialize_title_middle_left = 0x7f0a0189;
        public static final int umeng_socialize_title_middle_right = 0x7f0a018a;
        public static final int umeng_socialize_titlebar = 0x7f0a0172;
        public static final int unrent = 0x7f0a00c1;
        public static final int update_info = 0x7f0a011f;
        /**
         * The three update_notification_ ids are consecutive but in reverse of their declaration:
         * progresstext 0x7f0a018d, progressblock 0x7f0a018e, progressbar 0x7f0a018f.
         */
        public static final int update_notification_progressbar = 0x7f0a018f;
        public static final int update_notification_progressblock = 0x7f0a018e;
        public static final int update_notification_progresstext = 0x7f0a018d;
        public static final int update_pwd = 0x7f0a0115;
        public static final int user_name = 0x7f0a0114;
        /**
         * view_1 (0x7f0a0105) and view_2 (0x7f0a0106) are adjacent; the Drawable2 fields of the
         * same names hold unrelated values.
         */
        public static final int view_1 = 0x7f0a0105;
        public static final int view_2 = 0x7f0a0106;
        public static final int view_pager = 0x7f0a0015;
        public static final int view_pager_index = 0x7f0a0017;
        public static final int view_tag = 0x7f0a0087;
        public static final int view_tag2 = 0x7f0a011c;
        public static final int view_tag3 = 0x7f0a0119;
        public static final int viewpager = 0x7f0a008f;
        public static final int webView = 0x7f0a0175;
        /**
         * The digits in wiperSwitch1 and wiperSwitch2 do not reflect value order: wiperSwitch1 is
         * 0x7f0a012d, wiperSwitch2 is 0x7f0a0086 and wiperSwitch_isNeed is 0x7f0a00c6.
         */
        public static final int wiperSwitch1 = 0x7f0a012d;
        public static final int wiperSwitch2 = 0x7f0a0086;
        public static final int wiperSwitch_isNeed = 0x7f0a00c6;
        public static final int wz_addr = 0x7f0a0067;
        public static final int wz_info = 0x7f0a0069;
        public static final int wz_money = 0x7f0a0065;
        public static final int wz_time = 0x7f0a0064;
        public static final int year = 0x7f0a0167;
    }

    /**
     * Declares seventy-seven layout identifiers whose values rise by exactly one per line, from
     * about at 0x7f030000 to yt_head_bar at 0x7f03004c. A layout's value is therefore 0x7f030000
     * plus its zero-based line position; order, at position 44, is 0x7f030000 + 0x2c = 0x7f03002c.
     */
    public static final class Layout {
        public static final int about = 0x7f030000;
        public static final int activity_main = 0x7f030001;
        public static final int activity_pulldown_item = 0x7f030002;
        public static final int business_activity = 0x7f030003;
        public static final int car_detail = 0x7f030004;
        public static final int car_img_item = 0x7f030005;
        public static final int cardetails_recommend = 0x7f030006;
        public static final int chooes_num = 0x7f030007;
        public static final int comment = 0x7f030008;
        public static final int common = 0x7f030009;
        public static final int common_address = 0x7f03000a;
        public static final int contact_us = 0x7f03000b;
        public static final int csy_activity_citys = 0x7f03000c;
        public static final int csy_activity_main = 0x7f03000d;
        public static final int csy_activity_result = 0x7f03000e;
        public static final int csy_activity_shortname = 0x7f03000f;
        public static final int csy_listitem_citys = 0x7f030010;
        public static final int csy_listitem_result = 0x7f030011;
        public static final int csy_listitem_shortname = 0x7f030012;
        public static final int custom_activity = 0x7f030013;
        public static final int custom_delete_dialog = 0x7f030014;
        public static final int custom_title = 0x7f030015;
        public static final int disposeed = 0x7f030016;
        public static final int disposeed_list_item = 0x7f030017;
        public static final int edit_password = 0x7f030018;
        public static final int features = 0x7f030019;
        public static final int first_activity = 0x7f03001a;
        public static final int get_car_addr = 0x7f03001b;
        public static final int guide = 0x7f03001c;
        public static final int intro = 0x7f03001d;
        public static final int know = 0x7f03001e;
        public static final int layout_menu = 0x7f03001f;
        public static final int limit_number = 0x7f030020;
        public static final int listview_pop_item = 0x7f030021;
        public static final int listview_pop_item_2 = 0x7f030022;
        public static final int login = 0x7f030023;
        public static final int main_list_item = 0x7f030024;
        public static final int main_shop_addr_pop = 0x7f030025;
        public static final int models_pop = 0x7f030026;
        public static final int more_data_pg = 0x7f030027;
        public static final int moredata = 0x7f030028;
        public static final int my_garage = 0x7f030029;
        public static final int mygarage_item = 0x7f03002a;
        public static final int notice_nologin = 0x7f03002b;
        /**
         * Layout.order (0x7f03002c) is a different identifier from Id.order (0x7f0a0096) and
         * Drawable2.order (0x7f020064).
         */
        public static final int order = 0x7f03002c;
        public static final int order_detail = 0x7f03002d;
        public static final int order_detailed = 0x7f03002e;
        public static final int order_pulldown_item = 0x7f03002f;
        public static final int orderdetail_list_item = 0x7f030030;
        public static final int personal_homepage = 0x7f030031;
        public static final int personal_info = 0x7f030032;
        public static final int pull_down_head = 0x7f030033;
        public static final int pulldown_footer = 0x7f030034;
        public static final int score_item = 0x7f030035;
        public static final int searchdata_list_item = 0x7f030036;
        public static final int send_car_addr = 0x7f030037;
        /**
         * Layout.setting (0x7f030038) is not interchangeable with Id.setting (0x7f0a0097).
         */
        public static final int setting = 0x7f030038;
        public static final int shop_pop = 0x7f030039;
        public static final int shopdetail = 0x7f03003a;
        public static final int shopping_cart = 0x7f03003b;
        public static final int sureoder_list_item = 0x7f03003c;
        public static final int tail_limit_main = 0x7f03003d;
        public static final int timepicker = 0x7f03003e;
        public static final int umeng_example_socialize_sharemod_example = 0x7f03003f;
        public static final int umeng_socialize_oauth_dialog = 0x7f030040;
        public static final int umeng_socialize_post_share = 0x7f030041;
        public static final int umeng_socialize_shareboard_item = 0x7f030042;
        public static final int umeng_socialize_titile_bar = 0x7f030043;
        public static final int updata_nitification = 0x7f030044;
        public static final int update_personal_info = 0x7f030045;
        /**
         * The what_new_ layouts are sorted by name, so the word in each name does not match value
         * order. four is 0x7f030046, one 0x7f030047, three 0x7f030048 and two 0x7f030049. Code
         * stepping through these values in order would meet four, one, three, two.
         */
        public static final int what_new_four = 0x7f030046;
        public static final int what_new_one = 0x7f030047;
        public static final int what_new_three = 0x7f030048;
        public static final int what_new_two = 0x7f030049;
        /**
         * The three yt_ layouts take the last three values, 0x7f03004a to 0x7f03004c. The first
         * value past the class is 0x7f03004d.
         */
        public static final int yt_city_picker = 0x7f03004a;
        public static final int yt_city_select = 0x7f03004b;
        public static final int yt_head_bar = 0x7f03004c;
    }

    /**
     * Holds a single menu identifier, 0x7f090000, the lowest value with that upper part.
     */
    public static final class Menu {
        public static final int main = 0x7f090000;
    }

    /**
     * String identifiers in the range 0x7f070000 (app_name) to 0x7f070057 (com_facebook_loading).
     * Values follow neither declaration order nor alphabetical order. Groups with related names
     * often sit on consecutive values, as traced below, but the source lines are sorted by name.
     */
    public static final class Strings {
        public static final int action_settings = 0x7f070001;
        /**
         * Holds 0x7f070000, the lowest Strings value, though it is declared after action_settings
         * (0x7f070001).
         */
        public static final int app_name = 0x7f070000;
        /**
         * Holds 0x7f070057, the highest Strings value, with umeng_socialize_share (0x7f070056)
         * just below it.
         */
        public static final int com_facebook_loading = 0x7f070057;
        public static final int csy_btn_query = 0x7f07000f;
        public static final int csy_chejia_lab = 0x7f070014;
        public static final int csy_chepai_lab = 0x7f070012;
        public static final int csy_chepai_tip = 0x7f070013;
        public static final int csy_close = 0x7f070017;
        public static final int csy_cxdz_lab = 0x7f070010;
        public static final int csy_cxdz_tip = 0x7f070011;
        public static final int csy_engine_lab = 0x7f070016;
        public static final int csy_form_tip = 0x7f07000e;
        public static final int edit_addr = 0x7f07000d;
        public static final int get_car = 0x7f07000b;
        public static final int income_basic = 0x7f070015;
        /**
         * In value order the register_ and login_ strings interleave. register is 0x7f070002,
         * login 0x7f070003, register_name 0x7f070004 and register_phone 0x7f070005. They are
         * followed by login_name 0x7f070006, login_phone 0x7f070007 and login_pwd 0x7f070008.
         */
        public static final int login = 0x7f070003;
        public static final int login_name = 0x7f070006;
        public static final int login_phone = 0x7f070007;
        public static final int login_pwd = 0x7f070008;
        public static final int new_password = 0x7f070019;
        /**
         * old_password, new_password, sure_password and sub_password are consecutive, 0x7f070018
         * to 0x7f07001b. The declarations are split apart by the alphabetical order of the source.
         */
        public static final int old_password = 0x7f070018;
        /**
         * The four pull_to_refresh_ strings are consecutive in the order pull 0x7f07001c, release
         * 0x7f07001d, refreshing 0x7f07001e, tap 0x7f07001f. This differs from their alphabetical
         * declaration order.
         */
        public static final int pull_to_refresh_pull_label = 0x7f07001c;
        public static final int pull_to_refresh_refreshing_label = 0x7f07001e;
        public static final int pull_to_refresh_release_label = 0x7f07001d;
        public static final int pull_to_refresh_tap_label = 0x7f07001f;
        public static final int register = 0x7f070002;
        public static final int register_name = 0x7f070004;
        public static final int register_phone = 0x7f070005;
        public static final int rent_time = 0x7f07000c;
        /**
         * sure_oder (0x7f070009), send_car (0x7f07000a), get_car (0x7f07000b), rent_time
         * (0x7f07000c) and edit_addr (0x7f07000d) are consecutive. Right after them the csy_
         * strings and income_basic fill 0x7f07000e through 0x7f070017.
         */
        public static final int send_car = 0x7f07000a;
        public static final int sub_password = 0x7f07001b;
        public static final int sure_oder = 0x7f070009;
        public static final int sure_password = 0x7f07001a;
        public static final int umeng_example_home_btn_plus = 0x7f070050;
        public static final int umeng_socialize_back = 0x7f070023;
        public static final int umeng_socialize_cancel_btn_str = 0x7f070053;
        public static final int umeng_socialize_comment = 0x7f070021;
        public static final int umeng_socialize_comment_detail = 0x7f070022;
        public static final int umeng_socialize_content_hint = 0x7f070052;
        public static final int umeng_socialize_friends = 0x7f070025;
        public static final int umeng_socialize_img_des = 0x7f070055;
        public static final int umeng_socialize_login = 0x7f070030;
        public static final int umeng_socialize_login_qq = 0x7f07002f;
        public static final int umeng_socialize_msg_hor = 0x7f07002b;
        public static final int umeng_socialize_msg_min = 0x7f07002a;
        /**
         * The umeng_socialize_msg_ strings rise with the unit: sec 0x7f070029, min 0x7f07002a, hor
         * 0x7f07002b.
         */
        public static final int umeng_socialize_msg_sec = 0x7f070029;
        public static final int umeng_socialize_near_At = 0x7f070024;
        public static final int umeng_socialize_network_break_alert = 0x7f070020;
        public static final int umeng_socialize_send = 0x7f070026;
        public static final int umeng_socialize_send_btn_str = 0x7f070054;
        public static final int umeng_socialize_share = 0x7f070056;
        public static final int umeng_socialize_share_content = 0x7f07002e;
        public static final int umeng_socialize_text_add_custom_platform = 0x7f07004f;
        public static final int umeng_socialize_text_authorize = 0x7f070032;
        public static final int umeng_socialize_text_choose_account = 0x7f070031;
        public static final int umeng_socialize_text_comment_hint = 0x7f070036;
        public static final int umeng_socialize_text_douban_key = 0x7f07004c;
        public static final int umeng_socialize_text_friend_list = 0x7f070037;
        public static final int umeng_socialize_text_loading_message = 0x7f070046;
        public static final int umeng_socialize_text_login_fail = 0x7f070035;
        /**
         * The eight umeng_socialize_text_*_key strings are consecutive from 0x7f070047 to
         * 0x7f07004e. In value order they run tencent, sina, qq, qq_zone, renren, douban, weixin,
         * weixin_circle.
         */
        public static final int umeng_socialize_text_qq_key = 0x7f070049;
        public static final int umeng_socialize_text_qq_zone_key = 0x7f07004a;
        public static final int umeng_socialize_text_renren_key = 0x7f07004b;
        public static final int umeng_socialize_text_sina_key = 0x7f070048;
        public static final int umeng_socialize_text_tencent_key = 0x7f070047;
        public static final int umeng_socialize_text_tencent_no_connection = 0x7f070039;
        public static final int umeng_socialize_text_tencent_no_install = 0x7f07003c;
        public static final int umeng_socialize_text_tencent_oauth_login_fail = 0x7f07003a;
        public static final int umeng_socialize_text_tencent_version_no_match = 0x7f07003b;
        public static final int umeng_socialize_text_ucenter = 0x7f070034;
        public static final int umeng_socialize_text_unauthorize = 0x7f070033;
        public static final int umeng_socialize_text_visitor = 0x7f070038;
        public static final int umeng_socialize_text_waitting = 0x7f07003d;
        public static final int umeng_socialize_text_waitting_message = 0x7f070045;
        public static final int umeng_socialize_text_waitting_qq = 0x7f070042;
        public static final int umeng_socialize_text_waitting_qzone = 0x7f070043;
        public static final int umeng_socialize_text_waitting_redirect = 0x7f070044;
        public static final int umeng_socialize_text_waitting_share = 0x7f070051;
        /**
         * The waitting_ strings run consecutively from 0x7f07003e: weixin, weixin_circle, yixin,
         * yixin_circle, qq, qzone, redirect, message at 0x7f070045. waitting_share, at 0x7f070051,
         * sits apart from them.
         */
        public static final int umeng_socialize_text_waitting_weixin = 0x7f07003e;
        public static final int umeng_socialize_text_waitting_weixin_circle = 0x7f07003f;
        public static final int umeng_socialize_text_waitting_yixin = 0x7f070040;
        public static final int umeng_socialize_text_waitting_yixin_circle = 0x7f070041;
        public static final int umeng_socialize_text_weixin_circle_key = 0x7f07004e;
        public static final int umeng_socialize_text_weixin_key = 0x7f07004d;
        public static final int umeng_socialize_tip_blacklist = 0x7f070027;
        public static final int umeng_socialize_tip_loginfailed = 0x7f070028;
        public static final int umeng_socialize_ucenter_login_title_guide = 0x7f07002c;
        public static final int umeng_socialize_ucenter_login_title_platform = 0x7f07002d;
    }

    /**
     * Declares thirty style identifiers covering 0x7f080000 through 0x7f08001d, each value used
     * exactly once. The lines rise by one in declaration order except for the
     * umeng_socialize_popup_dialog pair, which is swapped. Blank lines split the list into groups
     * but do not affect values.
     */
    public static final class Style {
        /**
         * AppBaseTheme and AppTheme take the two lowest Style values, 0x7f080000 and 0x7f080001.
         */
        public static final int AppBaseTheme = 0x7f080000;
        public static final int AppTheme = 0x7f080001;
        public static final int Theme_dialog = 0x7f080002;
        public static final int CustomProgressDialog = 0x7f080003;
        public static final int csy_row = 0x7f080004;
        public static final int csy_row1 = 0x7f080005;
        public static final int tax_row = 0x7f080006;
        public static final int tax_row1 = 0x7f080007;
        public static final int csy_row_label = 0x7f080008;
        public static final int csy_textbox = 0x7f080009;
        public static final int csy_textbox1 = 0x7f08000a;
        public static final int csy_row_icon = 0x7f08000b;

        public static final int CustomDialog = 0x7f08000c;
        public static final int nametagInput = 0x7f08000d;

        public static final int Transparent = 0x7f08000e;
        public static final int ContentOverlay = 0x7f08000f;
        public static final int HKDialogLoading = 0x7f080010;

        public static final int umeng_socialize_action_bar_itemlayout = 0x7f080011;
        public static final int umeng_socialize_action_bar_item_im = 0x7f080012;
        public static final int umeng_socialize_action_bar_item_tv = 0x7f080013;
        /**
         * umeng_socialize_popup_dialog is 0x7f080015 while popup_dialog_anim, on the next line, is
         * 0x7f080014. These are the only two Style lines whose values run downward.
         */
        public static final int umeng_socialize_popup_dialog = 0x7f080015;
        public static final int umeng_socialize_popup_dialog_anim = 0x7f080014;
        public static final int umeng_socialize_dialog_animations = 0x7f080016;
        public static final int umeng_socialize_dialog_anim_fade = 0x7f080017;
        public static final int umeng_socialize_shareboard_animation = 0x7f080018;
        public static final int Theme_UMDialog = 0x7f080019;
        public static final int Theme_UMDefault = 0x7f08001a;
        /**
         * Style.umeng_socialize_divider (0x7f08001b) has the same name as
         * Color.umeng_socialize_divider (0x7f0500b9), but the two values are unrelated.
         */
        public static final int umeng_socialize_divider = 0x7f08001b;
        public static final int umeng_socialize_list_item = 0x7f08001c;
        public static final int umeng_socialize_edit_padding = 0x7f08001d;
    }

    /**
     * Pairs each int array of Attr identifiers with int index constants named Array_attribute.
     * Each index constant gives the position of that attribute's identifier inside its array.
     * Reading SlidingMenu[SlidingMenu_rightPadding] therefore yields Attr.rightPadding, and
     * NumberPicker[NumberPicker_lineColor] yields Attr.lineColor. The array order, the index
     * values and the Attr values must stay in step.
     */
    public static final class Styleable {
        /**
         * Has one element, 0x7f010000, which equals Attr.rightPadding.
         */
        public static final int[] SlidingMenu = {
            0x7f010000
        };
        /**
         * Position 0 is the only valid index in the one-element SlidingMenu array.
         */
        public static final int SlidingMenu_rightPadding = 0;
        /**
         * Has ten elements, 0x7f010001 to 0x7f01000a, matching Attr.normalTextColor through
         * Attr.isEnable in declaration order. Unlike the int fields, an array field is not a
         * compile-time constant. Readers get this same array object at run time, so its contents
         * reach callers without recompiling them, while the index constants below are copied into
         * callers.
         */
        public static final int[] NumberPicker = {
            0x7f010001,
            0x7f010002,
            0x7f010003,
            0x7f010004,
            0x7f010005,
            0x7f010006,
            0x7f010007,
            0x7f010008,
            0x7f010009,
            0x7f01000a
        };
        /**
         * Indexes the first element, 0x7f010001, the same value as Attr.normalTextColor.
         */
        public static final int NumberPicker_normalTextColor = 0;
        public static final int NumberPicker_normalTextSize = 1;
        public static final int NumberPicker_selecredTextColor = 2;
        public static final int NumberPicker_selecredTextSize = 3;
        public static final int NumberPicker_unitHight = 4;
        /**
         * Index 5 gives 0x7f010001 + 5 = 0x7f010006, which is Attr.itemNumber.
         */
        public static final int NumberPicker_itemNumber = 5;
        public static final int NumberPicker_lineColor = 6;
        public static final int NumberPicker_maskHight = 7;
        public static final int NumberPicker_noEmpty = 8;
        /**
         * Is the highest valid index of the ten-element NumberPicker array. It selects 0x7f01000a,
         * the value of Attr.isEnable.
         */
        public static final int NumberPicker_isEnable = 9;
    }
}
