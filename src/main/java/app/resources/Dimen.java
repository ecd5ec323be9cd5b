/*
 * Holds integer identifiers for named dimension entries as public static final int fields in a
 * final class with no methods, so other code only reads them. Most fields are initialized where
 * declared and are compile-time constants, which javac copies into each class that reads them. The
 * rest are blank finals assigned in the static block at the end, so their values are read from
 * this class at run time, and reading one triggers initialization of Dimen. Values rise with the
 * field names in alphabetical order, and the two forms interleave within a single numbering run.
 */
package app.resources;

public final class Dimen {
    /**
     * Each field with an initializer is a constant expression, so a changed value only reaches
     * classes that are recompiled against it. These fields can also serve as switch case labels
     * and annotation element values.
     */
    public static final int abc_action_bar_content_inset_material = 2131100308;
    public static final int abc_action_bar_content_inset_with_nav = 2131100309;
    public static final int abc_action_bar_default_height_material = 2131100310;
    public static final int abc_action_bar_default_padding_end_material = 2131100311;
    public static final int abc_action_bar_default_padding_start_material = 2131100312;
    public static final int abc_action_bar_elevation_material = 2131100313;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131100314;
    public static final int abc_action_bar_overflow_padding_end_material = 2131100315;
    public static final int abc_action_bar_overflow_padding_start_material = 2131100316;
    /**
     * Blank final with no initializer: it must be assigned exactly once in the static block below,
     * or the class does not compile. It is not a constant expression, so it cannot be a switch
     * case label.
     */
    public static final int abc_action_bar_stacked_max_height;
    public static final int abc_action_bar_stacked_tab_max_width;
    /**
     * The numbering runs across both forms: 2131100316 on the line above, 2131100317 and
     * 2131100318 for the two blank finals, then 2131100319 here.
     */
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131100319;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131100320;
    public static final int abc_action_button_min_height_material = 2131100321;
    public static final int abc_action_button_min_width_material = 2131100322;
    public static final int abc_action_button_min_width_overflow_material = 2131100323;
    public static final int abc_alert_dialog_button_bar_height = 2131100324;
    public static final int abc_alert_dialog_button_dimen = 2131100325;
    public static final int abc_button_inset_horizontal_material = 2131100326;
    public static final int abc_button_inset_vertical_material = 2131100327;
    public static final int abc_button_padding_horizontal_material = 2131100328;
    public static final int abc_button_padding_vertical_material = 2131100329;
    /**
     * Two more blank finals take 2131100330 and 2131100331 in the static block. They fill the gap
     * between 2131100329 above and 2131100332 below.
     */
    public static final int abc_cascading_menus_min_smallest_width;
    public static final int abc_config_prefDialogWidth;
    public static final int abc_control_corner_material = 2131100332;
    public static final int abc_control_inset_material = 2131100333;
    public static final int abc_control_padding_material = 2131100334;
    public static final int abc_dialog_corner_radius_material = 2131100335;
    public static final int abc_dialog_fixed_height_major = 2131100336;
    public static final int abc_dialog_fixed_height_minor = 2131100337;
    public static final int abc_dialog_fixed_width_major = 2131100338;
    public static final int abc_dialog_fixed_width_minor = 2131100339;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131100340;
    public static final int abc_dialog_list_padding_top_no_title = 2131100341;
    public static final int abc_dialog_min_width_major = 2131100342;
    public static final int abc_dialog_min_width_minor = 2131100343;
    public static final int abc_dialog_padding_material = 2131100344;
    public static final int abc_dialog_padding_top_material = 2131100345;
    public static final int abc_dialog_title_divider_material = 2131100346;
    public static final int abc_disabled_alpha_material_dark = 2131100347;
    public static final int abc_disabled_alpha_material_light = 2131100348;
    /**
     * The icon width and left padding are blank finals (2131100349, 2131100350), while the right
     * padding next to them is a constant at 2131100351. Reading the first two goes through class
     * initialization, and the third is inlined into callers.
     */
    public static final int abc_dropdownitem_icon_width;
    public static final int abc_dropdownitem_text_padding_left;
    public static final int abc_dropdownitem_text_padding_right = 2131100351;
    public static final int abc_edit_text_inset_bottom_material = 2131100352;
    public static final int abc_edit_text_inset_horizontal_material = 2131100353;
    public static final int abc_edit_text_inset_top_material = 2131100354;
    public static final int abc_floating_window_z = 2131100355;
    public static final int abc_list_item_height_large_material = 2131100356;
    public static final int abc_list_item_height_material = 2131100357;
    public static final int abc_list_item_height_small_material = 2131100358;
    public static final int abc_list_item_padding_horizontal_material = 2131100359;
    public static final int abc_panel_menu_list_width = 2131100360;
    public static final int abc_progress_bar_height_material = 2131100361;
    /**
     * Both preferred search view sizes are set in the static block to 2131100362 and 2131100363,
     * between 2131100361 and 2131100364.
     */
    public static final int abc_search_view_preferred_height;
    public static final int abc_search_view_preferred_width;
    public static final int abc_seekbar_track_background_height_material = 2131100364;
    public static final int abc_seekbar_track_progress_height_material = 2131100365;
    public static final int abc_select_dialog_padding_start_material = 2131100366;
    public static final int abc_switch_padding = 2131100367;
    public static final int abc_text_size_body_1_material = 2131100368;
    public static final int abc_text_size_body_2_material = 2131100369;
    public static final int abc_text_size_button_material = 2131100370;
    public static final int abc_text_size_caption_material = 2131100371;
    public static final int abc_text_size_display_1_material = 2131100372;
    public static final int abc_text_size_display_2_material = 2131100373;
    public static final int abc_text_size_display_3_material = 2131100374;
    public static final int abc_text_size_display_4_material = 2131100375;
    public static final int abc_text_size_headline_material = 2131100376;
    public static final int abc_text_size_large_material = 2131100377;
    public static final int abc_text_size_medium_material = 2131100378;
    public static final int abc_text_size_menu_header_material = 2131100379;
    public static final int abc_text_size_menu_material = 2131100380;
    public static final int abc_text_size_small_material = 2131100381;
    public static final int abc_text_size_subhead_material = 2131100382;
    public static final int abc_text_size_subtitle_material_toolbar = 2131100383;
    public static final int abc_text_size_title_material = 2131100384;
    public static final int abc_text_size_title_material_toolbar = 2131100385;
    /**
     * Values are contiguous only within a name group: the last abc_ entry is 2131100385 and this
     * one is 2131100391. An identifier therefore cannot be found by adding one to a neighbour
     * across groups.
     */
    public static final int compat_button_inset_horizontal_material = 2131100391;
    public static final int compat_button_inset_vertical_material = 2131100392;
    public static final int compat_button_padding_horizontal_material = 2131100393;
    public static final int compat_button_padding_vertical_material = 2131100394;
    public static final int compat_control_corner_material = 2131100395;
    public static final int compat_notification_large_icon_max_height = 2131100396;
    public static final int compat_notification_large_icon_max_width = 2131100397;
    /**
     * Another jump, from 2131100397 to 2131100453. In this group and the highlight and hint groups
     * after it, values again step by one, except between 2131100454 and 2131100458.
     */
    public static final int disabled_alpha_material_dark = 2131100453;
    public static final int disabled_alpha_material_light = 2131100454;
    public static final int highlight_alpha_material_colored = 2131100458;
    public static final int highlight_alpha_material_dark = 2131100459;
    public static final int highlight_alpha_material_light = 2131100460;
    public static final int hint_alpha_material_dark = 2131100461;
    public static final int hint_alpha_material_light = 2131100462;
    public static final int hint_pressed_alpha_material_dark = 2131100463;
    public static final int hint_pressed_alpha_material_light = 2131100464;
    /**
     * The notification group runs without a break from 2131100636 to 2131100650, all as
     * initialized constants.
     */
    public static final int notification_action_icon_size = 2131100636;
    public static final int notification_action_text_size = 2131100637;
    public static final int notification_big_circle_margin = 2131100638;
    public static final int notification_content_margin_start = 2131100639;
    public static final int notification_large_icon_height = 2131100640;
    public static final int notification_large_icon_width = 2131100641;
    public static final int notification_main_column_padding_top = 2131100642;
    public static final int notification_media_narrow_margin = 2131100643;
    public static final int notification_right_icon_size = 2131100644;
    public static final int notification_right_side_padding_top = 2131100645;
    public static final int notification_small_icon_background_padding = 2131100646;
    public static final int notification_small_icon_size_as_large = 2131100647;
    public static final int notification_subtext_size = 2131100648;
    public static final int notification_top_pad = 2131100649;
    public static final int notification_top_pad_large_text = 2131100650;
    public static final int tooltip_corner_radius = 2131100656;
    public static final int tooltip_horizontal_padding = 2131100657;
    public static final int tooltip_margin = 2131100658;
    /**
     * In the tooltip group, four of the eight fields are blank finals. The static block gives them
     * 2131100659, 2131100660, 2131100662 and 2131100663, around the inline 2131100661 for the
     * vertical padding.
     */
    public static final int tooltip_precise_anchor_extra_offset;
    public static final int tooltip_precise_anchor_threshold;
    public static final int tooltip_vertical_padding = 2131100661;
    public static final int tooltip_y_offset_non_touch;
    public static final int tooltip_y_offset_touch;

    static {
        // Runs once, when Dimen is first initialized, and assigns all twelve blank finals declared
        // above. Each assignment must stay here, because a blank static final that is left
        // unassigned or assigned twice does not compile.
        abc_action_bar_stacked_max_height = 2131100317;
        abc_action_bar_stacked_tab_max_width = 2131100318;
        abc_cascading_menus_min_smallest_width = 2131100330;
        abc_config_prefDialogWidth = 2131100331;
        abc_dropdownitem_icon_width = 2131100349;
        abc_dropdownitem_text_padding_left = 2131100350;
        abc_search_view_preferred_height = 2131100362;
        abc_search_view_preferred_width = 2131100363;
        tooltip_precise_anchor_extra_offset = 2131100659;
        tooltip_precise_anchor_threshold = 2131100660;
        tooltip_y_offset_non_touch = 2131100662;
        tooltip_y_offset_touch = 2131100663;
    }
}
