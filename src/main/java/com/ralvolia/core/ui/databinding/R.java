package com.ralvolia.core.ui.databinding;

public final class R {
  private R() {}

  public static final class layout {
    public static final int abc_action_bar_title_item = 0x7f0e0000;

    public static final int abc_action_bar_up_container = 0x7f0e0001;

    public static final int abc_action_menu_item_layout = 0x7f0e0002;

    public static final int abc_action_menu_layout = 0x7f0e0003;

    public static final int abc_action_mode_bar = 0x7f0e0004;

    public static final int abc_action_mode_close_item_material = 0x7f0e0005;

    public static final int abc_activity_chooser_view = 0x7f0e0006;

    public static final int abc_activity_chooser_view_list_item = 0x7f0e0007;

    public static final int abc_alert_dialog_button_bar_material = 0x7f0e0008;

    public static final int abc_alert_dialog_material = 0x7f0e0009;

    public static final int abc_alert_dialog_title_material = 0x7f0e000a;

    public static final int abc_cascading_menu_item_layout = 0x7f0e000b;

    public static final int abc_dialog_title_material = 0x7f0e000c;

    public static final int abc_expanded_menu_layout = 0x7f0e000d;

    public static final int abc_list_menu_item_checkbox = 0x7f0e000e;

    public static final int abc_list_menu_item_icon = 0x7f0e000f;

    public static final int abc_list_menu_item_layout = 0x7f0e0010;

    public static final int abc_list_menu_item_radio = 0x7f0e0011;

    public static final int abc_popup_menu_header_item_layout = 0x7f0e0012;

    public static final int abc_popup_menu_item_layout = 0x7f0e0013;

    public static final int abc_screen_content_include = 0x7f0e0014;

    public static final int abc_screen_simple = 0x7f0e0015;

    public static final int abc_screen_simple_overlay_action_mode = 0x7f0e0016;

    public static final int abc_screen_toolbar = 0x7f0e0017;

    public static final int abc_search_dropdown_item_icons_2line = 0x7f0e0018;

    public static final int abc_search_view = 0x7f0e0019;

    public static final int abc_select_dialog_material = 0x7f0e001a;

    public static final int abc_tooltip = 0x7f0e001b;

    public static final int blank_space_binding = 0x7f0e0086;

    public static final int browser_actions_context_menu_page = 0x7f0e0088;

    public static final int browser_actions_context_menu_row = 0x7f0e0089;

    public static final int custom_dialog = 0x7f0e00a0;

    public static final int design_bottom_navigation_item = 0x7f0e00a2;

    public static final int design_bottom_sheet_dialog = 0x7f0e00a3;

    public static final int design_layout_snackbar = 0x7f0e00a4;

    public static final int design_layout_snackbar_include = 0x7f0e00a5;

    public static final int design_layout_tab_icon = 0x7f0e00a6;

    public static final int design_layout_tab_text = 0x7f0e00a7;

    public static final int design_menu_item_action_area = 0x7f0e00a8;

    public static final int design_navigation_item = 0x7f0e00a9;

    public static final int design_navigation_item_header = 0x7f0e00aa;

    public static final int design_navigation_item_separator = 0x7f0e00ab;

    public static final int design_navigation_item_subheader = 0x7f0e00ac;

    public static final int design_navigation_menu = 0x7f0e00ad;

    public static final int design_navigation_menu_item = 0x7f0e00ae;

    public static final int design_text_input_end_icon = 0x7f0e00af;

    public static final int design_text_input_start_icon = 0x7f0e00b0;

    public static final int expand_button = 0x7f0e00d2;

    public static final int image_frame = 0x7f0e00dd;

    public static final int ime_base_split_test_activity = 0x7f0e00de;

    public static final int ime_secondary_split_test_activity = 0x7f0e00df;

    public static final int m3_alert_dialog = 0x7f0e00ee;

    public static final int m3_alert_dialog_actions = 0x7f0e00ef;

    public static final int m3_alert_dialog_title = 0x7f0e00f0;

    public static final int m3_auto_complete_simple_item = 0x7f0e00f1;

    public static final int m3_side_sheet_dialog = 0x7f0e00f2;

    public static final int material_chip_input_combo = 0x7f0e00f5;

    public static final int material_clock_display = 0x7f0e00f6;

    public static final int material_clock_display_divider = 0x7f0e00f7;

    public static final int material_clock_period_toggle = 0x7f0e00f8;

    public static final int material_clock_period_toggle_land = 0x7f0e00f9;

    public static final int material_clockface_textview = 0x7f0e00fa;

    public static final int material_clockface_view = 0x7f0e00fb;

    public static final int material_radial_view_group = 0x7f0e00fc;

    public static final int material_textinput_timepicker = 0x7f0e00fd;

    public static final int material_time_chip = 0x7f0e00fe;

    public static final int material_time_input = 0x7f0e00ff;

    public static final int material_timepicker = 0x7f0e0100;

    public static final int material_timepicker_dialog = 0x7f0e0101;

    public static final int material_timepicker_textinput_display = 0x7f0e0102;

    public static final int mtrl_alert_dialog = 0x7f0e011f;

    public static final int mtrl_alert_dialog_actions = 0x7f0e0120;

    public static final int mtrl_alert_dialog_title = 0x7f0e0121;

    public static final int mtrl_alert_select_dialog_item = 0x7f0e0122;

    public static final int mtrl_alert_select_dialog_multichoice = 0x7f0e0123;

    public static final int mtrl_alert_select_dialog_singlechoice = 0x7f0e0124;

    public static final int mtrl_auto_complete_simple_item = 0x7f0e0125;

    public static final int mtrl_calendar_day = 0x7f0e0126;

    public static final int mtrl_calendar_day_of_week = 0x7f0e0127;

    public static final int mtrl_calendar_days_of_week = 0x7f0e0128;

    public static final int mtrl_calendar_horizontal = 0x7f0e0129;

    public static final int mtrl_calendar_month = 0x7f0e012a;

    public static final int mtrl_calendar_month_labeled = 0x7f0e012b;

    public static final int mtrl_calendar_month_navigation = 0x7f0e012c;

    public static final int mtrl_calendar_months = 0x7f0e012d;

    public static final int mtrl_calendar_vertical = 0x7f0e012e;

    public static final int mtrl_calendar_year = 0x7f0e012f;

    public static final int mtrl_layout_snackbar = 0x7f0e0130;

    public static final int mtrl_layout_snackbar_include = 0x7f0e0131;

    public static final int mtrl_navigation_rail_item = 0x7f0e0132;

    public static final int mtrl_picker_actions = 0x7f0e0133;

    public static final int mtrl_picker_dialog = 0x7f0e0134;

    public static final int mtrl_picker_fullscreen = 0x7f0e0135;

    public static final int mtrl_picker_header_dialog = 0x7f0e0136;

    public static final int mtrl_picker_header_fullscreen = 0x7f0e0137;

    public static final int mtrl_picker_header_selection_text = 0x7f0e0138;

    public static final int mtrl_picker_header_title_text = 0x7f0e0139;

    public static final int mtrl_picker_header_toggle = 0x7f0e013a;

    public static final int mtrl_picker_text_input_date = 0x7f0e013b;

    public static final int mtrl_picker_text_input_date_range = 0x7f0e013c;

    public static final int mtrl_search_bar = 0x7f0e013d;

    public static final int mtrl_search_view = 0x7f0e013e;

    public static final int notification_action = 0x7f0e013f;

    public static final int notification_action_tombstone = 0x7f0e0140;

    public static final int notification_template_custom_big = 0x7f0e0148;

    public static final int notification_template_icon_group = 0x7f0e0149;

    public static final int notification_template_part_chronometer = 0x7f0e014d;

    public static final int notification_template_part_time = 0x7f0e014e;

    public static final int place_autocomplete_fragment = 0x7f0e0151;

    public static final int place_autocomplete_item_powered_by_google = 0x7f0e0152;

    public static final int place_autocomplete_item_prediction = 0x7f0e0153;

    public static final int place_autocomplete_progress = 0x7f0e0154;

    public static final int preference = 0x7f0e016e;

    public static final int preference_category = 0x7f0e016f;

    public static final int preference_category_material = 0x7f0e0170;

    public static final int preference_dialog_edittext = 0x7f0e0171;

    public static final int preference_dropdown = 0x7f0e0172;

    public static final int preference_dropdown_material = 0x7f0e0173;

    public static final int preference_information = 0x7f0e0176;

    public static final int preference_information_material = 0x7f0e0177;

    public static final int preference_list_fragment = 0x7f0e0178;

    public static final int preference_material = 0x7f0e0179;

    public static final int preference_recyclerview = 0x7f0e017a;

    public static final int preference_widget_checkbox = 0x7f0e017b;

    public static final int preference_widget_seekbar = 0x7f0e017c;

    public static final int preference_widget_seekbar_material = 0x7f0e017d;

    public static final int preference_widget_switch = 0x7f0e017e;

    public static final int preference_widget_switch_compat = 0x7f0e017f;

    public static final int select_dialog_item_material = 0x7f0e01af;

    public static final int select_dialog_multichoice_material = 0x7f0e01b0;

    public static final int select_dialog_singlechoice_material = 0x7f0e01b1;

    public static final int stub_databinding_item = 0x7f0e01bd;

    public static final int support_simple_spinner_dropdown_item = 0x7f0e01c0;
  }
}
