package com.jalnorix.syflsq;

/**
 * IDs for styles and themes, with type byte 0x07 and entry indexes 0x0000 to 0x0060. That gives 97
 * entries, matching the 97 constants below. Unlike the layout IDs, the indexes do not follow the
 * name order. For example, AndroidImageSlider_Attractive_Rect_Blue is 0x0005 while the next name
 * is 0x0004, and AppTheme is 0x0003. So an index cannot be inferred from a name's place in this
 * list. An underscore in a constant stands for a dot in the style name, as in AppTheme_Fullscreen
 * for AppTheme.Fullscreen. Under the platform's rules, a dotted style with no explicit parent
 * inherits from the style named by its prefix. Renaming AppTheme would therefore also change what
 * AppTheme_Fullscreen, AppTheme_PopupWindow and AppTheme_SlideRight inherit. A style ID passed
 * where a layout ID is expected carries type 0x07 and will not resolve as a layout.
 */
public final class R$style {
    public static final int AndroidImageSlider_Attractive_Rect_Blue=0x7f070005;
    public static final int AndroidImageSlider_Corner_Oval_Orange=0x7f070004;
    public static final int AndroidImageSlider_Magnifier_Oval_Black=0x7f070006;
    public static final int AnimBottom=0x7f07002f;
    public static final int Animation=0x7f070027;
    public static final int Animation_Activity=0x7f070028;
    public static final int Animation_Activity_SlideLeft=0x7f070029;
    public static final int Animation_Activity_SlideRight=0x7f07002a;
    public static final int Animations=0x7f07005d;
    public static final int Animations_GrowFromTop=0x7f07005e;
    public static final int Animations_GrowFromTopLeft=0x7f07005f;
    public static final int AppTheme=0x7f070003;
    public static final int AppTheme_Fullscreen=0x7f070024;
    public static final int AppTheme_PopupWindow=0x7f07002e;
    public static final int AppTheme_SlideRight=0x7f070025;
    public static final int AppTheme_SlideRight_Fullscreen=0x7f070026;
    public static final int CustomCirclePageIndicator=0x7f07000c;
    public static final int CustomLinePageIndicator=0x7f07000b;
    public static final int CustomTabPageIndicator=0x7f070012;
    public static final int CustomTabPageIndicator_Text=0x7f070013;
    public static final int CustomTitlePageIndicator=0x7f07000a;
    public static final int CustomUnderlinePageIndicator=0x7f070014;
    public static final int Dialog=0x7f070008;
    public static final int Full_Transparent=0x7f070007;
    public static final int MediaController_SeekBar=0x7f070000;
    public static final int MediaController_Text=0x7f070001;
    public static final int MyRatingBar_Normal=0x7f07005b;
    public static final int MyRatingBar_Small=0x7f07005a;
    public static final int MyRatingBar_Tiny=0x7f070059;
    public static final int PopupAnimation=0x7f070030;
    public static final int StyledIndicators=0x7f070009;
    public static final int TextAppearance_TabPageIndicator=0x7f070010;
    public static final int Theme_PageIndicatorDefaults=0x7f07000d;
    public static final int Theme_UMDefault=0x7f07001f;
    public static final int Theme_UMDialog=0x7f07001e;
    public static final int Theme_White_NoTitleBar=0x7f070058;
    public static final int Widget=0x7f07000e;
    public static final int Widget_GifView=0x7f070002;
    public static final int Widget_IconPageIndicator=0x7f070011;
    public static final int Widget_TabPageIndicator=0x7f07000f;
    public static final int anim_menu_bottombar=0x7f070060;
    public static final int denEighth=0x7f070048;
    public static final int denFull=0x7f070041;
    public static final int denHalf=0x7f070042;
    public static final int denHome=0x7f070043;
    public static final int denOneThird=0x7f070044;
    public static final int denOneThird_Reverse=0x7f070045;
    public static final int denQuarter=0x7f070046;
    public static final int denQuarter_Reverse=0x7f070047;
    public static final int font_shadow=0x7f070015;
    public static final int font_shadow_deep=0x7f07002b;
    public static final int home_game_tag=0x7f07005c;
    public static final int loading_small=0x7f07002c;
    public static final int main_footbar_image=0x7f07002d;
    public static final int mm=0x7f070031;
    public static final int mmw=0x7f07003c;
    public static final int mmw_h=0x7f070040;
    public static final int mmw_v=0x7f07003f;
    public static final int mm_h=0x7f070035;
    public static final int mm_v=0x7f070036;
    public static final int mw=0x7f070032;
    public static final int mww=0x7f07003b;
    public static final int mww_h=0x7f07003e;
    public static final int mww_v=0x7f07003d;
    public static final int mw_h=0x7f070037;
    public static final int mw_v=0x7f070038;
    public static final int ptr_arrow=0x7f070053;
    public static final int ptr_header=0x7f070052;
    public static final int ptr_headerContainer=0x7f070051;
    public static final int ptr_last_updated=0x7f070057;
    public static final int ptr_spinner=0x7f070054;
    public static final int ptr_text=0x7f070056;
    public static final int ptr_textwrapper=0x7f070055;
    public static final int sizeHuge=0x7f07004a;
    public static final int sizeLarge=0x7f07004c;
    public static final int sizeMedium=0x7f07004e;
    public static final int sizeSmall=0x7f070050;
    public static final int sizeXHuge=0x7f070049;
    public static final int sizeXLarge=0x7f07004b;
    public static final int sizeXMedium=0x7f07004d;
    public static final int sizeXSmall=0x7f07004f;
    public static final int throbber=0x7f070023;
    public static final int umeng_socialize_action_bar_item_im=0x7f070017;
    public static final int umeng_socialize_action_bar_item_tv=0x7f070018;
    public static final int umeng_socialize_action_bar_itemlayout=0x7f070016;
    public static final int umeng_socialize_dialog_anim_fade=0x7f07001c;
    public static final int umeng_socialize_dialog_animations=0x7f07001b;
    public static final int umeng_socialize_divider=0x7f070020;
    public static final int umeng_socialize_edit_padding=0x7f070022;
    public static final int umeng_socialize_list_item=0x7f070021;
    public static final int umeng_socialize_popup_dialog=0x7f07001a;
    public static final int umeng_socialize_popup_dialog_anim=0x7f070019;
    public static final int umeng_socialize_shareboard_animation=0x7f07001d;
    public static final int wm=0x7f070034;
    public static final int ww=0x7f070033;
    public static final int ww_h=0x7f070039;
    public static final int ww_v=0x7f07003a;
}
