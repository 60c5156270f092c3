/*
 * Maps names to fixed int identifiers in two nested holders, one for string entries and one for
 * style entries, with no methods, no mutable state and no call order to keep. Callers read a field
 * by its qualified name, such as AppResources.StringResources.account_login, and get back a plain
 * int. Every string value has the high half 0x7f12 and every style value the high half 0x7f13, so
 * no number can appear in both holders. Each field is a compile-time constant, so the Java
 * compiler copies its value into every class that reads it.
 */
package com.tormebex.resources;

/**
 * The outer class declares no fields or methods of its own and only scopes the two holders.
 * Reading a constant such as StyleResources.Ota does not initialize AppResources or the nested
 * class at run time, because the Java language resolves constant variables during compilation. A
 * changed value therefore reaches only the classes that are recompiled against it; any class left
 * uncompiled keeps the old number. The same property lets these fields serve as case labels in a
 * switch or as annotation arguments.
 */
public final class AppResources {

    /**
     * Values run from 0x7f120000 (2131886080) to 0x7f1201d5 (2131886549) and rise strictly from
     * the top of the list to the bottom, which shows that no two string fields share a value.
     * Nothing in the type system separates a string identifier from a style identifier, since both
     * are ints, so passing a StringResources value where a style is expected compiles without
     * complaint. The high half, 0x7f12 here against 0x7f13 in StyleResources, is the only sign in
     * a value of which holder it came from.
     */
    public static final class StringResources {

        /**
         * From this field down to age_verification_title, the value equals 0x7f120000 plus the
         * field's zero-based position in the list. For example, abc_search_hint is at position 30
         * and holds 0x7f12001e, since 0x1e is 30. That link breaks at
         * appbar_scrolling_view_behavior, so code must not compute a string identifier from a
         * position or an offset.
         */
        public static final int abc_action_bar_home_description = 0x7f120000;
        public static final int abc_action_bar_up_description = 0x7f120001;
        public static final int abc_action_menu_overflow_description = 0x7f120002;
        public static final int abc_action_mode_done = 0x7f120003;
        public static final int abc_activity_chooser_view_see_all = 0x7f120004;
        public static final int abc_activitychooserview_choose_application = 0x7f120005;
        public static final int abc_capital_off = 0x7f120006;
        public static final int abc_capital_on = 0x7f120007;
        /**
         * The twelve font family entries run from 0x7f120008 to 0x7f120013. display_1 through
         * display_4 sit at 0x7f12000c through 0x7f12000f, so display_4 equals display_1 plus 3.
         * That holds only because single-digit suffixes sort in numeric order; the keyboard digit
         * fields further down show that named numbers need not follow it.
         */
        public static final int abc_font_family_body_1_material = 0x7f120008;
        public static final int abc_font_family_body_2_material = 0x7f120009;
        public static final int abc_font_family_button_material = 0x7f12000a;
        public static final int abc_font_family_caption_material = 0x7f12000b;
        public static final int abc_font_family_display_1_material = 0x7f12000c;
        public static final int abc_font_family_display_2_material = 0x7f12000d;
        public static final int abc_font_family_display_3_material = 0x7f12000e;
        public static final int abc_font_family_display_4_material = 0x7f12000f;
        public static final int abc_font_family_headline_material = 0x7f120010;
        public static final int abc_font_family_menu_material = 0x7f120011;
        public static final int abc_font_family_subhead_material = 0x7f120012;
        public static final int abc_font_family_title_material = 0x7f120013;
        /**
         * The nine abc_menu_ shortcut labels take 0x7f120014 through 0x7f12001c in alphabetical
         * order of their middle word, from alt to sym. abc_prepend_shortcut_label follows directly
         * at 0x7f12001d under a different prefix, so a search for the abc_menu_ prefix finds nine
         * labels but misses this one.
         */
        public static final int abc_menu_alt_shortcut_label = 0x7f120014;
        public static final int abc_menu_ctrl_shortcut_label = 0x7f120015;
        public static final int abc_menu_delete_shortcut_label = 0x7f120016;
        public static final int abc_menu_enter_shortcut_label = 0x7f120017;
        public static final int abc_menu_function_shortcut_label = 0x7f120018;
        public static final int abc_menu_meta_shortcut_label = 0x7f120019;
        public static final int abc_menu_shift_shortcut_label = 0x7f12001a;
        public static final int abc_menu_space_shortcut_label = 0x7f12001b;
        public static final int abc_menu_sym_shortcut_label = 0x7f12001c;
        public static final int abc_prepend_shortcut_label = 0x7f12001d;
        public static final int abc_search_hint = 0x7f12001e;
        /**
         * The five searchview description strings are consecutive, 0x7f12001f to 0x7f120023, and
         * each is its own field. abc_search_hint at 0x7f12001e comes just before them but carries
         * a different prefix, so it is a separate string from any of the descriptions.
         */
        public static final int abc_searchview_description_clear = 0x7f12001f;
        public static final int abc_searchview_description_query = 0x7f120020;
        public static final int abc_searchview_description_search = 0x7f120021;
        public static final int abc_searchview_description_submit = 0x7f120022;
        public static final int abc_searchview_description_voice = 0x7f120023;
        public static final int abc_shareactionprovider_share_with = 0x7f120024;
        public static final int abc_shareactionprovider_share_with_application = 0x7f120025;
        public static final int abc_toolbar_collapse_description = 0x7f120026;
        /**
         * The account_ group runs from 0x7f120027 (2131886119) to account_withdraw at 0x7f120067,
         * 65 fields with no gap. Names mix camelCase and snake_case, such as
         * account_accountControls beside account_closed_body. Java names are case sensitive, so
         * account_accountid would not compile. Every reference must match the spelling exactly as
         * it is declared.
         */
        public static final int account_accountControls = 0x7f120027;
        public static final int account_accountId = 0x7f120028;
        public static final int account_action_error_message = 0x7f120029;
        public static final int account_autoDashLogin = 0x7f12002a;
        public static final int account_autoLogin = 0x7f12002b;
        public static final int account_balance = 0x7f12002c;
        public static final int account_balanceContactCustomerServices = 0x7f12002d;
        public static final int account_cancel = 0x7f12002e;
        /**
         * Title and body entries of one message are not always adjacent. account_closed_body is
         * 0x7f12002f but account_closed_title is 0x7f120032, three higher, because
         * account_closed_by_player_title (0x30) and account_closed_player_body (0x31) sort between
         * them. Deriving a title as body plus one would return account_closed_by_player_title
         * here, so pairs must be named field by field.
         */
        public static final int account_closed_body = 0x7f12002f;
        public static final int account_closed_by_player_title = 0x7f120030;
        public static final int account_closed_player_body = 0x7f120031;
        public static final int account_closed_title = 0x7f120032;
        public static final int account_continue = 0x7f120033;
        public static final int account_deposit = 0x7f120034;
        /**
         * The nine account_dialog_ fields occupy 0x7f120035 through 0x7f12003e. One name uses
         * detail (account_dialog_detail_logout) and the next uses details
         * (account_dialog_details_eraseLoginDetails); both are used exactly as declared.
         * account_dialog_title_logout (0x3c) and account_dialog_title_logging_out (0x3b) are
         * separate strings one apart.
         */
        public static final int account_dialog_detail_logout = 0x7f120035;
        public static final int account_dialog_details_eraseLoginDetails = 0x7f120036;
        public static final int account_dialog_details_erasePassword = 0x7f120037;
        public static final int account_dialog_title_credentials = 0x7f120038;
        public static final int account_dialog_title_eraseLoginDetails = 0x7f120039;
        public static final int account_dialog_title_erasePassword = 0x7f12003a;
        public static final int account_dialog_title_logging_out = 0x7f12003b;
        public static final int account_dialog_title_logout = 0x7f12003c;
        public static final int account_dialog_title_password = 0x7f12003d;
        public static final int account_dialog_title_username = 0x7f12003e;
        public static final int account_dontSaveCredentials = 0x7f12003f;
        public static final int account_error = 0x7f120040;
        public static final int account_errorAccountId = 0x7f120041;
        public static final int account_failureLoggingIn = 0x7f120042;
        public static final int account_forgetMe = 0x7f120043;
        public static final int account_forgetMeDescription = 0x7f120044;
        public static final int account_join = 0x7f120045;
        public static final int account_joinNow = 0x7f120046;
        /**
         * account_locked and account_suspended each have a body value one below the title:
         * 0x47/0x48 and 0x5d/0x5e. The under_timeout set has four fields, and the two ended_
         * entries sort between body (0x5f) and title (0x62). For that message the title is body
         * plus 3, not plus 1.
         */
        public static final int account_locked_body = 0x7f120047;
        public static final int account_locked_title = 0x7f120048;
        public static final int account_loggedIn = 0x7f120049;
        public static final int account_login = 0x7f12004a;
        public static final int account_loginPreferences = 0x7f12004b;
        public static final int account_logout = 0x7f12004c;
        public static final int account_logout_goodbye = 0x7f12004d;
        public static final int account_logout_please_wait = 0x7f12004e;
        public static final int account_lostLoginDetails = 0x7f12004f;
        /**
         * account_menuGreeting (0x7f120050) and account_menuGreetingError (0x7f120051) are
         * adjacent but separate. Choosing the error variant is a decision made by reference, not
         * by adding one to the plain greeting value.
         */
        public static final int account_menuGreeting = 0x7f120050;
        public static final int account_menuGreetingError = 0x7f120051;
        public static final int account_minAge = 0x7f120052;
        public static final int account_moreInfo = 0x7f120053;
        public static final int account_myAccount = 0x7f120054;
        public static final int account_noAccountYet = 0x7f120055;
        public static final int account_openBets = 0x7f120056;
        public static final int account_password = 0x7f120057;
        public static final int account_passwordInvalid = 0x7f120058;
        public static final int account_pin_login = 0x7f120059;
        public static final int account_preferences = 0x7f12005a;
        public static final int account_rememberUsername = 0x7f12005b;
        public static final int account_settledBets = 0x7f12005c;
        public static final int account_suspended_body = 0x7f12005d;
        public static final int account_suspended_title = 0x7f12005e;
        /**
         * account_under_timeout_ended_body (0x7f120060) and account_under_timeout_ended_title
         * (0x7f120061) are adjacent to each other. They sit inside the span of the plain
         * under_timeout pair, which starts at 0x5f and ends at 0x62.
         */
        public static final int account_under_timeout_body = 0x7f12005f;
        public static final int account_under_timeout_ended_body = 0x7f120060;
        public static final int account_under_timeout_ended_title = 0x7f120061;
        public static final int account_under_timeout_title = 0x7f120062;
        public static final int account_unknownId = 0x7f120063;
        public static final int account_username = 0x7f120064;
        public static final int account_usernameInvalid = 0x7f120065;
        public static final int account_welcome = 0x7f120066;
        public static final int account_withdraw = 0x7f120067;
        /**
         * age_verification_body is 0x7f120068 and its title 0x7f120069. age_verification_title is
         * the last field whose value still equals 0x7f120000 plus its position, which is 105.
         * After it the value jumps.
         */
        public static final int age_verification_body = 0x7f120068;
        public static final int age_verification_title = 0x7f120069;
        /**
         * The value jumps from 0x7f120069 to 0x7f12006d here; no string field in this holder has
         * 0x6a, 0x6b or 0x6c. From this line on, position and value part ways. Several names
         * ending in _behavior, here and at 0x7f120073, 0x7f1200bd, 0x7f1200be and 0x7f1200cc, are
         * ordinary int fields in the string holder like all the others.
         */
        public static final int appbar_scrolling_view_behavior = 0x7f12006d;
        public static final int bottom_sheet_behavior = 0x7f120073;
        /**
         * The two character_counter_ entries are 0x7f120074 and 0x7f120075. The next declared
         * string, credentials_too_short_body, is 0x7f120089, twenty values higher.
         */
        public static final int character_counter_content_description = 0x7f120074;
        public static final int character_counter_pattern = 0x7f120075;
        /**
         * credentials_too_short_body (0x89) and its title (0x8a) are adjacent, body first.
         * invalid_credentials_body and its title, at 0x12c and 0x12d, follow the same
         * body-then-title order.
         */
        public static final int credentials_too_short_body = 0x7f120089;
        public static final int credentials_too_short_title = 0x7f12008a;
        /**
         * default_error_body (0x7f12008b) comes before default_error_title (0x7f12008c), matching
         * the body-then-title order above. 0x7f12008d belongs to no field, so dialog_form_confirm
         * starts at 0x8e.
         */
        public static final int default_error_body = 0x7f12008b;
        public static final int default_error_title = 0x7f12008c;
        /**
         * The three dialog_form_ fields are consecutive, 0x7f12008e to 0x7f120090. Confirm and
         * decline have their own values, separate from pin_yes, pin_ok or account_cancel further
         * down.
         */
        public static final int dialog_form_confirm = 0x7f12008e;
        public static final int dialog_form_decline = 0x7f12008f;
        public static final int dialog_form_remember_details = 0x7f120090;
        /**
         * The error_ block holds 22 codes named 20800 through 20821, each with a message and a
         * title. That makes 44 consecutive fields from 0x7f120091 (2131886225) to 0x7f1200bc
         * (2131886268). For every code the message value is the title value minus 1. Mapping a
         * code to its title by arithmetic, 0x7f120092 + 2 × (code − 20800), gives 0x7f1200bc for
         * 20821. That formula rests on this exact layout and stops holding if any value in the
         * range changes, so a switch over the named fields keeps working.
         */
        public static final int error_20800_message = 0x7f120091;
        public static final int error_20800_title = 0x7f120092;
        public static final int error_20801_message = 0x7f120093;
        public static final int error_20801_title = 0x7f120094;
        public static final int error_20802_message = 0x7f120095;
        public static final int error_20802_title = 0x7f120096;
        public static final int error_20803_message = 0x7f120097;
        public static final int error_20803_title = 0x7f120098;
        public static final int error_20804_message = 0x7f120099;
        public static final int error_20804_title = 0x7f12009a;
        public static final int error_20805_message = 0x7f12009b;
        public static final int error_20805_title = 0x7f12009c;
        public static final int error_20806_message = 0x7f12009d;
        public static final int error_20806_title = 0x7f12009e;
        public static final int error_20807_message = 0x7f12009f;
        public static final int error_20807_title = 0x7f1200a0;
        public static final int error_20808_message = 0x7f1200a1;
        public static final int error_20808_title = 0x7f1200a2;
        public static final int error_20809_message = 0x7f1200a3;
        public static final int error_20809_title = 0x7f1200a4;
        public static final int error_20810_message = 0x7f1200a5;
        public static final int error_20810_title = 0x7f1200a6;
        /**
         * Inside the block, the pairing holds as well. error_20811_message is 0x7f1200a7 and
         * error_20811_title is 0x7f1200a8: 0x92 plus 2 × 11 gives 0xa8.
         */
        public static final int error_20811_message = 0x7f1200a7;
        public static final int error_20811_title = 0x7f1200a8;
        public static final int error_20812_message = 0x7f1200a9;
        public static final int error_20812_title = 0x7f1200aa;
        public static final int error_20813_message = 0x7f1200ab;
        public static final int error_20813_title = 0x7f1200ac;
        public static final int error_20814_message = 0x7f1200ad;
        public static final int error_20814_title = 0x7f1200ae;
        public static final int error_20815_message = 0x7f1200af;
        public static final int error_20815_title = 0x7f1200b0;
        public static final int error_20816_message = 0x7f1200b1;
        public static final int error_20816_title = 0x7f1200b2;
        public static final int error_20817_message = 0x7f1200b3;
        public static final int error_20817_title = 0x7f1200b4;
        public static final int error_20818_message = 0x7f1200b5;
        public static final int error_20818_title = 0x7f1200b6;
        public static final int error_20819_message = 0x7f1200b7;
        public static final int error_20819_title = 0x7f1200b8;
        public static final int error_20820_message = 0x7f1200b9;
        public static final int error_20820_title = 0x7f1200ba;
        /**
         * error_20821 is the highest code in the block, and its title, 0x7f1200bc, is the last
         * error value. Any numeric code outside 20800 to 20821 has no field here, so a lookup over
         * these names needs a default branch, such as default_error_title at 0x7f12008c.
         */
        public static final int error_20821_message = 0x7f1200bb;
        public static final int error_20821_title = 0x7f1200bc;
        /**
         * The fab_transformation_ pair continues with no gap after the error block, at 0x7f1200bd
         * and 0x7f1200be. These two sit right after error_20821_title.
         */
        public static final int fab_transformation_scrim_behavior = 0x7f1200bd;
        public static final int fab_transformation_sheet_behavior = 0x7f1200be;
        /**
         * The four forgetMe_ fields, 0x7f1200c2 through 0x7f1200c5, are different from
         * account_forgetMe (0x7f120043) and account_forgetMeDescription (0x7f120044) despite the
         * shared word. forgetMe_cancel (0xc2) is also distinct from account_cancel (0x2e) and
         * pin_cancel (0x165), so the prefix decides which text is shown.
         */
        public static final int forgetMe_cancel = 0x7f1200c2;
        public static final int forgetMe_content = 0x7f1200c3;
        public static final int forgetMe_logout = 0x7f1200c4;
        public static final int forgetMe_title = 0x7f1200c5;
        /**
         * hide_bottom_view_on_scroll_behavior is 0x7f1200cc. The next declared value,
         * inactive_account_body, is 0x7f120123, which leaves a span of 86 numbers with no field in
         * this holder.
         */
        public static final int hide_bottom_view_on_scroll_behavior = 0x7f1200cc;
        /**
         * inactive_account_body (0x123) and inactive_account_title (0x124) are adjacent.
         * invalid_credentials_body (0x12c) and invalid_credentials_title (0x12d) follow after a
         * gap, both in body-then-title order.
         */
        public static final int inactive_account_body = 0x7f120123;
        public static final int inactive_account_title = 0x7f120124;
        public static final int invalid_credentials_body = 0x7f12012c;
        public static final int invalid_credentials_title = 0x7f12012d;
        /**
         * The ten keyboard_ digit fields are consecutive, 0x7f12012e to 0x7f120137, but ordered by
         * the spelling of the digit, from eight to zero, not by its value. keyboard_zero + 1 is
         * 0x7f120138, which is the next field in the list, not keyboard_one at 0x7f120132. A
         * digit-to-identifier lookup must map each digit by name, for instance 3 to keyboard_three
         * at 0x7f120135.
         */
        public static final int keyboard_eight = 0x7f12012e;
        public static final int keyboard_five = 0x7f12012f;
        public static final int keyboard_four = 0x7f120130;
        public static final int keyboard_nine = 0x7f120131;
        public static final int keyboard_one = 0x7f120132;
        public static final int keyboard_seven = 0x7f120133;
        public static final int keyboard_six = 0x7f120134;
        public static final int keyboard_three = 0x7f120135;
        public static final int keyboard_two = 0x7f120136;
        public static final int keyboard_zero = 0x7f120137;
        public static final int logo_william_hill = 0x7f120138;
        /**
         * max_linked_accounts_body is 0x7f120139 and its title is 0x7f12013a.
         * mtrl_chip_close_icon_content_description follows at 0x7f12013f after a gap of four
         * values.
         */
        public static final int max_linked_accounts_body = 0x7f120139;
        public static final int max_linked_accounts_title = 0x7f12013a;
        public static final int mtrl_chip_close_icon_content_description = 0x7f12013f;
        /**
         * The ota_ group has 28 consecutive fields from 0x7f120144 (2131886404) to 0x7f12015f
         * (2131886431). It splits into five buttons (0x145 to 0x149), five descriptions (0x14a to
         * 0x14e), eleven errors (0x14f to 0x159), one header (0x15a) and five titles (0x15b to
         * 0x15f). ota_activity_force_update_title at 0x144 stands apart from the five ota_title_
         * fields.
         */
        public static final int ota_activity_force_update_title = 0x7f120144;
        public static final int ota_button_download = 0x7f120145;
        public static final int ota_button_install = 0x7f120146;
        public static final int ota_button_later = 0x7f120147;
        public static final int ota_button_retry = 0x7f120148;
        public static final int ota_button_settings = 0x7f120149;
        public static final int ota_description_download_available = 0x7f12014a;
        public static final int ota_description_download_required = 0x7f12014b;
        public static final int ota_description_install = 0x7f12014c;
        public static final int ota_description_progress = 0x7f12014d;
        public static final int ota_description_settings = 0x7f12014e;
        /**
         * The eleven ota_error_ texts have no title of their own. ota_title_error (0x7f12015c) is
         * the only error-named title in the group. ota_error_generic (0x153) and ota_error_unknown
         * (0x159) are separate values, as are ota_error_http_code (0x154) and
         * ota_error_unhandled_http_code (0x158), so each error case must name the one it means.
         */
        public static final int ota_error_can_not_resume = 0x7f12014f;
        public static final int ota_error_device_not_found = 0x7f120150;
        public static final int ota_error_file_already_exists = 0x7f120151;
        public static final int ota_error_file_error = 0x7f120152;
        public static final int ota_error_generic = 0x7f120153;
        public static final int ota_error_http_code = 0x7f120154;
        public static final int ota_error_http_data_error = 0x7f120155;
        public static final int ota_error_insufficient_space = 0x7f120156;
        public static final int ota_error_too_many_redirects = 0x7f120157;
        public static final int ota_error_unhandled_http_code = 0x7f120158;
        public static final int ota_error_unknown = 0x7f120159;
        /**
         * ota_header (0x7f12015a) sits between the last error text and the first title. It is a
         * single field with no body or description beside it.
         */
        public static final int ota_header = 0x7f12015a;
        /**
         * Titles and descriptions do not pair one to one. ota_title_download (0x15b) matches two
         * descriptions, download_available (0x14a) and download_required (0x14b), while
         * ota_title_error has no ota_description_ counterpart. install, progress and settings each
         * have one title and one description.
         */
        public static final int ota_title_download = 0x7f12015b;
        public static final int ota_title_error = 0x7f12015c;
        public static final int ota_title_install = 0x7f12015d;
        public static final int ota_title_progress = 0x7f12015e;
        public static final int ota_title_settings = 0x7f12015f;
        /**
         * password_toggle_content_description (0x7f120160) and the four path_password_ fields
         * (0x7f120161 to 0x7f120164) sit in the string holder and share the 0x7f12 high half like
         * every other field here. Anything that reads them reads string identifiers.
         */
        public static final int password_toggle_content_description = 0x7f120160;
        public static final int path_password_eye = 0x7f120161;
        public static final int path_password_eye_mask_strike_through = 0x7f120162;
        public static final int path_password_eye_mask_visible = 0x7f120163;
        public static final int path_password_strike_through = 0x7f120164;
        /**
         * The pin_ group has 18 consecutive fields from 0x7f120165 (2131886437) to 0x7f120176
         * (2131886454). Similar labels each have their own value: pin_ok (0x16e), pin_yes (0x176),
         * pin_no_thanks (0x16d) and pin_cancel (0x165). pin_cancel is not the same value as
         * account_cancel or forgetMe_cancel.
         */
        public static final int pin_cancel = 0x7f120165;
        public static final int pin_enter_your_pin_number = 0x7f120166;
        public static final int pin_forgot_my_login_details = 0x7f120167;
        public static final int pin_incorrect_try_again = 0x7f120168;
        public static final int pin_logging_in = 0x7f120169;
        public static final int pin_login_attempt_unsuccessful = 0x7f12016a;
        /**
         * pin_message_this_will_change_your_login_method (0x16b) and pin_setup_request_message
         * (0x172) are separate message strings. The setup request keeps message before title,
         * 0x172 then 0x173, the reverse of the word order in a title/message phrase.
         */
        public static final int pin_message_this_will_change_your_login_method = 0x7f12016b;
        public static final int pin_no_match = 0x7f12016c;
        public static final int pin_no_thanks = 0x7f12016d;
        public static final int pin_ok = 0x7f12016e;
        /**
         * pin_re_enter_your_pin_number (0x16f) and pin_enter_your_pin_number (0x166) are nine
         * values apart, because the re_ prefix sorts after the other entries. A second-entry
         * prompt cannot be reached from the first by adding one.
         */
        public static final int pin_re_enter_your_pin_number = 0x7f12016f;
        public static final int pin_settled = 0x7f120170;
        public static final int pin_setup_failure = 0x7f120171;
        public static final int pin_setup_request_message = 0x7f120172;
        public static final int pin_setup_request_title = 0x7f120173;
        public static final int pin_try_again = 0x7f120174;
        public static final int pin_use_username_and_password = 0x7f120175;
        public static final int pin_yes = 0x7f120176;
        /**
         * please_try_again_body (0x177) and its title (0x178) close the run that began at
         * pin_cancel. The next field, search_menu_title, jumps to 0x7f120191.
         */
        public static final int please_try_again_body = 0x7f120177;
        public static final int please_try_again_title = 0x7f120178;
        /**
         * search_menu_title (0x191) and session_status_changed (0x192) are adjacent.
         * status_bar_notification_info_overflow is 0x194, so 0x193 has no field in this holder.
         */
        public static final int search_menu_title = 0x7f120191;
        public static final int session_status_changed = 0x7f120192;
        public static final int status_bar_notification_info_overflow = 0x7f120194;
        /**
         * under_self_exclusion_body (0x1d1) and its title (0x1d2) follow a jump from 0x194. The
         * body-then-title order holds here too.
         */
        public static final int under_self_exclusion_body = 0x7f1201d1;
        public static final int under_self_exclusion_title = 0x7f1201d2;
        /**
         * wait_for_full_logout (0x7f1201d3) is a different string from account_logout_please_wait
         * (0x7f12004e) and account_logout_goodbye (0x7f12004d), despite the similar wording.
         */
        public static final int wait_for_full_logout = 0x7f1201d3;
        /**
         * The whapi_overloaded pair holds the two highest string values, 0x7f1201d4 and 0x7f1201d5
         * (2131886549). Even the highest string value is 65,067 below the lowest style value,
         * 0x7f130000 (2131951616), so the numeric ranges of the two holders are disjoint.
         */
        public static final int whapi_overloaded_body = 0x7f1201d4;
        public static final int whapi_overloaded_title = 0x7f1201d5;
    }

    /**
     * Values run from 0x7f130000 (2131951616) to 0x7f1302d9 (2131952345). Unlike the string
     * holder, source order is not value order: the Theme_ fields (0x7f1301b3 to 0x7f1301e2) are
     * listed after the ThemeOverlay_ fields (0x7f1301e3 to 0x7f1301f5). The listing compares names
     * character by character, and O (0x4F) comes before the underscore (0x5F). Each contiguous run
     * covers its own range, and no two ranges overlap, so no two style fields share a value.
     */
    public static final class StyleResources {

        /**
         * From this field through Animation_Design_BottomSheetDialog, the value equals 0x7f130000
         * plus the zero-based position. AccountLoginFormLayoutStyle is at position 9 with
         * 0x7f130009, and the last field in that run is at position 15 with 0x0f.
         * AppTheme_ActionBar at 0x12 breaks the pattern.
         */
        public static final int AccountButtonSecondaryStyle = 0x7f130000;
        public static final int AccountButtonStyle = 0x7f130001;
        public static final int AccountEntryText = 0x7f130002;
        /**
         * The AccountEntryText_ variants each have their own value: _Detail 0x03, _Greyed 0x04,
         * _SubText 0x05, _SubText_Greyed 0x06, _Title 0x07 and _WithMargin 0x08. A combined name
         * such as _SubText_Greyed is a distinct constant and is not built from its two parts.
         */
        public static final int AccountEntryText_Detail = 0x7f130003;
        public static final int AccountEntryText_Greyed = 0x7f130004;
        public static final int AccountEntryText_SubText = 0x7f130005;
        public static final int AccountEntryText_SubText_Greyed = 0x7f130006;
        public static final int AccountEntryText_Title = 0x7f130007;
        public static final int AccountEntryText_WithMargin = 0x7f130008;
        public static final int AccountLoginFormLayoutStyle = 0x7f130009;
        public static final int AlertDialog_AppCompat = 0x7f13000a;
        public static final int AlertDialog_AppCompat_Light = 0x7f13000b;
        public static final int Animation_AppCompat_Dialog = 0x7f13000c;
        public static final int Animation_AppCompat_DropDownUp = 0x7f13000d;
        public static final int Animation_AppCompat_Tooltip = 0x7f13000e;
        public static final int Animation_Design_BottomSheetDialog = 0x7f13000f;
        /**
         * AppTheme_ActionBar is 0x7f130012 and AppTheme_Dialog is 0x7f130014; no field in this
         * holder has 0x13. The next field, Base_AlertDialog_AppCompat, jumps to 0x21.
         */
        public static final int AppTheme_ActionBar = 0x7f130012;
        public static final int AppTheme_Dialog = 0x7f130014;
        /**
         * The Base_ group runs without a gap from 0x7f130021 to 0x7f1300dc, which is 188 fields.
         * Each Base_ name has a separate value from its unprefixed counterpart further down. For
         * example, Base_AlertDialog_AppCompat is 0x21 while AlertDialog_AppCompat is 0x0a.
         */
        public static final int Base_AlertDialog_AppCompat = 0x7f130021;
        public static final int Base_AlertDialog_AppCompat_Light = 0x7f130022;
        public static final int Base_Animation_AppCompat_Dialog = 0x7f130023;
        public static final int Base_Animation_AppCompat_DropDownUp = 0x7f130024;
        public static final int Base_Animation_AppCompat_Tooltip = 0x7f130025;
        public static final int Base_CardView = 0x7f130026;
        public static final int Base_DialogWindowTitle_AppCompat = 0x7f130027;
        public static final int Base_DialogWindowTitleBackground_AppCompat = 0x7f130028;
        public static final int Base_TextAppearance_AppCompat = 0x7f130029;
        public static final int Base_TextAppearance_AppCompat_Body1 = 0x7f13002a;
        public static final int Base_TextAppearance_AppCompat_Body2 = 0x7f13002b;
        public static final int Base_TextAppearance_AppCompat_Button = 0x7f13002c;
        public static final int Base_TextAppearance_AppCompat_Caption = 0x7f13002d;
        public static final int Base_TextAppearance_AppCompat_Display1 = 0x7f13002e;
        public static final int Base_TextAppearance_AppCompat_Display2 = 0x7f13002f;
        public static final int Base_TextAppearance_AppCompat_Display3 = 0x7f130030;
        public static final int Base_TextAppearance_AppCompat_Display4 = 0x7f130031;
        public static final int Base_TextAppearance_AppCompat_Headline = 0x7f130032;
        public static final int Base_TextAppearance_AppCompat_Inverse = 0x7f130033;
        public static final int Base_TextAppearance_AppCompat_Large = 0x7f130034;
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 0x7f130035;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x7f130036;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x7f130037;
        public static final int Base_TextAppearance_AppCompat_Medium = 0x7f130038;
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 0x7f130039;
        public static final int Base_TextAppearance_AppCompat_Menu = 0x7f13003a;
        public static final int Base_TextAppearance_AppCompat_SearchResult = 0x7f13003b;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 0x7f13003c;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 0x7f13003d;
        public static final int Base_TextAppearance_AppCompat_Small = 0x7f13003e;
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 0x7f13003f;
        public static final int Base_TextAppearance_AppCompat_Subhead = 0x7f130040;
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 0x7f130041;
        public static final int Base_TextAppearance_AppCompat_Title = 0x7f130042;
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 0x7f130043;
        public static final int Base_TextAppearance_AppCompat_Tooltip = 0x7f130044;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x7f130045;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x7f130046;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x7f130047;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 0x7f130048;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x7f130049;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x7f13004a;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 0x7f13004b;
        public static final int Base_TextAppearance_AppCompat_Widget_Button = 0x7f13004c;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 0x7f13004d;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 0x7f13004e;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 0x7f13004f;
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 0x7f130050;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 0x7f130051;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x7f130052;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x7f130053;
        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 0x7f130054;
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 0x7f130055;
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x7f130056;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x7f130057;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 0x7f130058;
        /**
         * The Base_Theme_ entries take 0x59 through 0x77. Light variants (0x60 to 0x66) sit
         * between DialogWhenLarge (0x5f) and the MaterialComponents entries, because Light sorts
         * after DialogWhenLarge.
         */
        public static final int Base_Theme_AppCompat = 0x7f130059;
        public static final int Base_Theme_AppCompat_CompactMenu = 0x7f13005a;
        public static final int Base_Theme_AppCompat_Dialog = 0x7f13005b;
        public static final int Base_Theme_AppCompat_Dialog_Alert = 0x7f13005c;
        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 0x7f13005d;
        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 0x7f13005e;
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 0x7f13005f;
        public static final int Base_Theme_AppCompat_Light = 0x7f130060;
        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 0x7f130061;
        public static final int Base_Theme_AppCompat_Light_Dialog = 0x7f130062;
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 0x7f130063;
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 0x7f130064;
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 0x7f130065;
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 0x7f130066;
        public static final int Base_Theme_MaterialComponents = 0x7f130067;
        public static final int Base_Theme_MaterialComponents_Bridge = 0x7f130068;
        public static final int Base_Theme_MaterialComponents_CompactMenu = 0x7f130069;
        public static final int Base_Theme_MaterialComponents_Dialog = 0x7f13006a;
        public static final int Base_Theme_MaterialComponents_Dialog_Alert = 0x7f13006b;
        public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 0x7f13006c;
        public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 0x7f13006d;
        public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 0x7f13006e;
        public static final int Base_Theme_MaterialComponents_Light = 0x7f13006f;
        public static final int Base_Theme_MaterialComponents_Light_Bridge = 0x7f130070;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 0x7f130071;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x7f130072;
        public static final int Base_Theme_MaterialComponents_Light_Dialog = 0x7f130073;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 0x7f130074;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 0x7f130075;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 0x7f130076;
        public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 0x7f130077;
        public static final int Base_ThemeOverlay_AppCompat = 0x7f130078;
        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 0x7f130079;
        public static final int Base_ThemeOverlay_AppCompat_Dark = 0x7f13007a;
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 0x7f13007b;
        public static final int Base_ThemeOverlay_AppCompat_Dialog = 0x7f13007c;
        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 0x7f13007d;
        public static final int Base_ThemeOverlay_AppCompat_Light = 0x7f13007e;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 0x7f13007f;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 0x7f130080;
        public static final int Base_V14_Theme_MaterialComponents = 0x7f130081;
        public static final int Base_V14_Theme_MaterialComponents_Bridge = 0x7f130082;
        public static final int Base_V14_Theme_MaterialComponents_Dialog = 0x7f130083;
        public static final int Base_V14_Theme_MaterialComponents_Light = 0x7f130084;
        public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 0x7f130085;
        public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x7f130086;
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 0x7f130087;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 0x7f130088;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 0x7f130089;
        public static final int Base_V21_Theme_AppCompat = 0x7f13008a;
        public static final int Base_V21_Theme_AppCompat_Dialog = 0x7f13008b;
        public static final int Base_V21_Theme_AppCompat_Light = 0x7f13008c;
        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 0x7f13008d;
        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 0x7f13008e;
        public static final int Base_V22_Theme_AppCompat = 0x7f13008f;
        public static final int Base_V22_Theme_AppCompat_Light = 0x7f130090;
        public static final int Base_V23_Theme_AppCompat = 0x7f130091;
        public static final int Base_V23_Theme_AppCompat_Light = 0x7f130092;
        public static final int Base_V26_Theme_AppCompat = 0x7f130093;
        public static final int Base_V26_Theme_AppCompat_Light = 0x7f130094;
        public static final int Base_V26_Widget_AppCompat_Toolbar = 0x7f130095;
        public static final int Base_V28_Theme_AppCompat = 0x7f130096;
        public static final int Base_V28_Theme_AppCompat_Light = 0x7f130097;
        /**
         * The Base_V7_ fields (0x98 to 0x9f) come after Base_V28_ (0x96, 0x97), because names are
         * compared character by character and 7 comes after 2. A numeric suffix therefore says
         * nothing about value order: V14 (0x81) through V28 all come before V7.
         */
        public static final int Base_V7_Theme_AppCompat = 0x7f130098;
        public static final int Base_V7_Theme_AppCompat_Dialog = 0x7f130099;
        public static final int Base_V7_Theme_AppCompat_Light = 0x7f13009a;
        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 0x7f13009b;
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 0x7f13009c;
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 0x7f13009d;
        public static final int Base_V7_Widget_AppCompat_EditText = 0x7f13009e;
        public static final int Base_V7_Widget_AppCompat_Toolbar = 0x7f13009f;
        public static final int Base_Widget_AppCompat_ActionBar = 0x7f1300a0;
        public static final int Base_Widget_AppCompat_ActionBar_Solid = 0x7f1300a1;
        public static final int Base_Widget_AppCompat_ActionBar_TabBar = 0x7f1300a2;
        public static final int Base_Widget_AppCompat_ActionBar_TabText = 0x7f1300a3;
        public static final int Base_Widget_AppCompat_ActionBar_TabView = 0x7f1300a4;
        public static final int Base_Widget_AppCompat_ActionButton = 0x7f1300a5;
        public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 0x7f1300a6;
        public static final int Base_Widget_AppCompat_ActionButton_Overflow = 0x7f1300a7;
        public static final int Base_Widget_AppCompat_ActionMode = 0x7f1300a8;
        public static final int Base_Widget_AppCompat_ActivityChooserView = 0x7f1300a9;
        public static final int Base_Widget_AppCompat_AutoCompleteTextView = 0x7f1300aa;
        public static final int Base_Widget_AppCompat_Button = 0x7f1300ab;
        public static final int Base_Widget_AppCompat_Button_Borderless = 0x7f1300ac;
        public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 0x7f1300ad;
        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x7f1300ae;
        public static final int Base_Widget_AppCompat_Button_Colored = 0x7f1300af;
        public static final int Base_Widget_AppCompat_Button_Small = 0x7f1300b0;
        public static final int Base_Widget_AppCompat_ButtonBar = 0x7f1300b1;
        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 0x7f1300b2;
        public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 0x7f1300b3;
        public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 0x7f1300b4;
        public static final int Base_Widget_AppCompat_CompoundButton_Switch = 0x7f1300b5;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle = 0x7f1300b6;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 0x7f1300b7;
        public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 0x7f1300b8;
        public static final int Base_Widget_AppCompat_EditText = 0x7f1300b9;
        public static final int Base_Widget_AppCompat_ImageButton = 0x7f1300ba;
        public static final int Base_Widget_AppCompat_Light_ActionBar = 0x7f1300bb;
        public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 0x7f1300bc;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 0x7f1300bd;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 0x7f1300be;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x7f1300bf;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 0x7f1300c0;
        public static final int Base_Widget_AppCompat_Light_PopupMenu = 0x7f1300c1;
        public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 0x7f1300c2;
        public static final int Base_Widget_AppCompat_ListMenuView = 0x7f1300c3;
        public static final int Base_Widget_AppCompat_ListPopupWindow = 0x7f1300c4;
        public static final int Base_Widget_AppCompat_ListView = 0x7f1300c5;
        public static final int Base_Widget_AppCompat_ListView_DropDown = 0x7f1300c6;
        public static final int Base_Widget_AppCompat_ListView_Menu = 0x7f1300c7;
        public static final int Base_Widget_AppCompat_PopupMenu = 0x7f1300c8;
        public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 0x7f1300c9;
        public static final int Base_Widget_AppCompat_PopupWindow = 0x7f1300ca;
        public static final int Base_Widget_AppCompat_ProgressBar = 0x7f1300cb;
        public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 0x7f1300cc;
        public static final int Base_Widget_AppCompat_RatingBar = 0x7f1300cd;
        public static final int Base_Widget_AppCompat_RatingBar_Indicator = 0x7f1300ce;
        public static final int Base_Widget_AppCompat_RatingBar_Small = 0x7f1300cf;
        public static final int Base_Widget_AppCompat_SearchView = 0x7f1300d0;
        public static final int Base_Widget_AppCompat_SearchView_ActionBar = 0x7f1300d1;
        public static final int Base_Widget_AppCompat_SeekBar = 0x7f1300d2;
        public static final int Base_Widget_AppCompat_SeekBar_Discrete = 0x7f1300d3;
        public static final int Base_Widget_AppCompat_Spinner = 0x7f1300d4;
        public static final int Base_Widget_AppCompat_Spinner_Underlined = 0x7f1300d5;
        public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 0x7f1300d6;
        public static final int Base_Widget_AppCompat_Toolbar = 0x7f1300d7;
        public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 0x7f1300d8;
        public static final int Base_Widget_Design_TabLayout = 0x7f1300d9;
        public static final int Base_Widget_MaterialComponents_Chip = 0x7f1300da;
        public static final int Base_Widget_MaterialComponents_TextInputEditText = 0x7f1300db;
        public static final int Base_Widget_MaterialComponents_TextInputLayout = 0x7f1300dc;
        /**
         * CardView (0xe2), CardView_Dark (0xe3) and CardView_Light (0xe4) follow a jump from 0xdc.
         * They are separate from Base_CardView at 0x26.
         */
        public static final int CardView = 0x7f1300e2;
        public static final int CardView_Dark = 0x7f1300e3;
        public static final int CardView_Light = 0x7f1300e4;
        /**
         * DialogButtonStyle (0xe5) and DialogTheme (0xe6) are different values from
         * AppTheme_Dialog (0x14). After DialogTheme the values jump to 0x110.
         */
        public static final int DialogButtonStyle = 0x7f1300e5;
        public static final int DialogTheme = 0x7f1300e6;
        /**
         * NumericKeyboard (0x7f130110) and NumericKeyboard_Key (0x7f130111) are adjacent styles
         * for the keyboard. The keyboard_ digit texts, by contrast, live in the string holder
         * under 0x7f12.
         */
        public static final int NumericKeyboard = 0x7f130110;
        public static final int NumericKeyboard_Key = 0x7f130111;
        /**
         * OTA_Transparent (0x112) and the Ota_ group differ only in letter case, which Java treats
         * as different names. Uppercase T (0x54) sorts before lowercase t (0x74), so
         * OTA_Transparent comes first. The Ota group then runs as 14 fields from 0x113 to 0x120.
         */
        public static final int OTA_Transparent = 0x7f130112;
        public static final int Ota = 0x7f130113;
        public static final int Ota_Button = 0x7f130114;
        public static final int Ota_Button_Primary = 0x7f130115;
        public static final int Ota_Button_Secondary = 0x7f130116;
        public static final int Ota_Container = 0x7f130117;
        public static final int Ota_Description = 0x7f130118;
        public static final int Ota_Frame = 0x7f130119;
        public static final int Ota_Header = 0x7f13011a;
        public static final int Ota_Image = 0x7f13011b;
        /**
         * Ota_Progress_Primary (0x11d) and Ota_Button_Primary (0x115) share a suffix but have
         * different values. The parent part of the name decides which one applies.
         */
        public static final int Ota_Progress = 0x7f13011c;
        public static final int Ota_Progress_Primary = 0x7f13011d;
        public static final int Ota_Progress_Secondary = 0x7f13011e;
        public static final int Ota_Theme = 0x7f13011f;
        public static final int Ota_Title = 0x7f130120;
        /**
         * PinLoginButton (0x121) is the only pin-named style. It comes before the fourteen
         * Platform_ entries, which run from 0x122 to 0x12f.
         */
        public static final int PinLoginButton = 0x7f130121;
        public static final int Platform_AppCompat = 0x7f130122;
        public static final int Platform_AppCompat_Light = 0x7f130123;
        public static final int Platform_MaterialComponents = 0x7f130124;
        public static final int Platform_MaterialComponents_Dialog = 0x7f130125;
        public static final int Platform_MaterialComponents_Light = 0x7f130126;
        public static final int Platform_MaterialComponents_Light_Dialog = 0x7f130127;
        public static final int Platform_ThemeOverlay_AppCompat = 0x7f130128;
        public static final int Platform_ThemeOverlay_AppCompat_Dark = 0x7f130129;
        public static final int Platform_ThemeOverlay_AppCompat_Light = 0x7f13012a;
        public static final int Platform_V21_AppCompat = 0x7f13012b;
        public static final int Platform_V21_AppCompat_Light = 0x7f13012c;
        public static final int Platform_V25_AppCompat = 0x7f13012d;
        public static final int Platform_V25_AppCompat_Light = 0x7f13012e;
        public static final int Platform_Widget_AppCompat_Spinner = 0x7f13012f;
        /**
         * PreferenceDialogStyle is 0x7f130130. The next field,
         * RtlOverlay_DialogWindowTitle_AppCompat, jumps to 0x14e.
         */
        public static final int PreferenceDialogStyle = 0x7f130130;
        /**
         * The fifteen RtlOverlay_ fields take 0x14e through 0x15c. The two RtlUnderlay_ fields
         * follow at 0x15d and 0x15e, because Overlay sorts before Underlay.
         */
        public static final int RtlOverlay_DialogWindowTitle_AppCompat = 0x7f13014e;
        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 0x7f13014f;
        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 0x7f130150;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 0x7f130151;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 0x7f130152;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 0x7f130153;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 0x7f130154;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 0x7f130155;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 0x7f130156;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 0x7f130157;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 0x7f130158;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 0x7f130159;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 0x7f13015a;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 0x7f13015b;
        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 0x7f13015c;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 0x7f13015d;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 0x7f13015e;
        /**
         * TextAppearance_AppCompat_ has 48 consecutive fields from 0x15f to 0x18e. Each is
         * separate from its Base_TextAppearance_AppCompat_ namesake; for example, Body1 here is
         * 0x160 against 0x2a under Base_.
         */
        public static final int TextAppearance_AppCompat = 0x7f13015f;
        public static final int TextAppearance_AppCompat_Body1 = 0x7f130160;
        public static final int TextAppearance_AppCompat_Body2 = 0x7f130161;
        public static final int TextAppearance_AppCompat_Button = 0x7f130162;
        public static final int TextAppearance_AppCompat_Caption = 0x7f130163;
        public static final int TextAppearance_AppCompat_Display1 = 0x7f130164;
        public static final int TextAppearance_AppCompat_Display2 = 0x7f130165;
        public static final int TextAppearance_AppCompat_Display3 = 0x7f130166;
        public static final int TextAppearance_AppCompat_Display4 = 0x7f130167;
        public static final int TextAppearance_AppCompat_Headline = 0x7f130168;
        public static final int TextAppearance_AppCompat_Inverse = 0x7f130169;
        public static final int TextAppearance_AppCompat_Large = 0x7f13016a;
        public static final int TextAppearance_AppCompat_Large_Inverse = 0x7f13016b;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 0x7f13016c;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 0x7f13016d;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x7f13016e;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x7f13016f;
        public static final int TextAppearance_AppCompat_Medium = 0x7f130170;
        public static final int TextAppearance_AppCompat_Medium_Inverse = 0x7f130171;
        public static final int TextAppearance_AppCompat_Menu = 0x7f130172;
        public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 0x7f130173;
        public static final int TextAppearance_AppCompat_SearchResult_Title = 0x7f130174;
        public static final int TextAppearance_AppCompat_Small = 0x7f130175;
        public static final int TextAppearance_AppCompat_Small_Inverse = 0x7f130176;
        public static final int TextAppearance_AppCompat_Subhead = 0x7f130177;
        public static final int TextAppearance_AppCompat_Subhead_Inverse = 0x7f130178;
        public static final int TextAppearance_AppCompat_Title = 0x7f130179;
        public static final int TextAppearance_AppCompat_Title_Inverse = 0x7f13017a;
        public static final int TextAppearance_AppCompat_Tooltip = 0x7f13017b;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x7f13017c;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x7f13017d;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x7f13017e;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 0x7f13017f;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x7f130180;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x7f130181;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 0x7f130182;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 0x7f130183;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 0x7f130184;
        public static final int TextAppearance_AppCompat_Widget_Button = 0x7f130185;
        public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 0x7f130186;
        public static final int TextAppearance_AppCompat_Widget_Button_Colored = 0x7f130187;
        public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 0x7f130188;
        public static final int TextAppearance_AppCompat_Widget_DropDownItem = 0x7f130189;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 0x7f13018a;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x7f13018b;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x7f13018c;
        public static final int TextAppearance_AppCompat_Widget_Switch = 0x7f13018d;
        public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 0x7f13018e;
        /**
         * The TextAppearance_Compat_Notification values skip numbers: 0x18f, 0x190, 0x192, 0x195
         * and 0x197. Notification_Info + 1 gives 0x191, which belongs to no field in this holder,
         * not Notification_Line2 at 0x192, so each variant must be named directly.
         */
        public static final int TextAppearance_Compat_Notification = 0x7f13018f;
        public static final int TextAppearance_Compat_Notification_Info = 0x7f130190;
        public static final int TextAppearance_Compat_Notification_Line2 = 0x7f130192;
        public static final int TextAppearance_Compat_Notification_Time = 0x7f130195;
        public static final int TextAppearance_Compat_Notification_Title = 0x7f130197;
        /**
         * The eight TextAppearance_Design_ fields run from 0x199 to 0x1a0, right after a one-value
         * gap at 0x198. Counter (0x19a) and Counter_Overflow (0x19b) are separate constants.
         */
        public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 0x7f130199;
        public static final int TextAppearance_Design_Counter = 0x7f13019a;
        public static final int TextAppearance_Design_Counter_Overflow = 0x7f13019b;
        public static final int TextAppearance_Design_Error = 0x7f13019c;
        public static final int TextAppearance_Design_HelperText = 0x7f13019d;
        public static final int TextAppearance_Design_Hint = 0x7f13019e;
        public static final int TextAppearance_Design_Snackbar_Message = 0x7f13019f;
        public static final int TextAppearance_Design_Tab = 0x7f1301a0;
        /**
         * The fifteen TextAppearance_MaterialComponents_ fields run from 0x1a1 to 0x1af. Headline1
         * through Headline6 are consecutive, so Headline n equals 0x7f1301a5 + n; Headline6 gives
         * 0x7f1301ab. That holds only for these six names.
         */
        public static final int TextAppearance_MaterialComponents_Body1 = 0x7f1301a1;
        public static final int TextAppearance_MaterialComponents_Body2 = 0x7f1301a2;
        public static final int TextAppearance_MaterialComponents_Button = 0x7f1301a3;
        public static final int TextAppearance_MaterialComponents_Caption = 0x7f1301a4;
        public static final int TextAppearance_MaterialComponents_Chip = 0x7f1301a5;
        public static final int TextAppearance_MaterialComponents_Headline1 = 0x7f1301a6;
        public static final int TextAppearance_MaterialComponents_Headline2 = 0x7f1301a7;
        public static final int TextAppearance_MaterialComponents_Headline3 = 0x7f1301a8;
        public static final int TextAppearance_MaterialComponents_Headline4 = 0x7f1301a9;
        public static final int TextAppearance_MaterialComponents_Headline5 = 0x7f1301aa;
        public static final int TextAppearance_MaterialComponents_Headline6 = 0x7f1301ab;
        public static final int TextAppearance_MaterialComponents_Overline = 0x7f1301ac;
        public static final int TextAppearance_MaterialComponents_Subtitle1 = 0x7f1301ad;
        public static final int TextAppearance_MaterialComponents_Subtitle2 = 0x7f1301ae;
        public static final int TextAppearance_MaterialComponents_Tab = 0x7f1301af;
        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x7f1301b0;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x7f1301b1;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 0x7f1301b2;
        /**
         * The nineteen ThemeOverlay_ fields, 0x1e3 to 0x1f5, are listed before Theme_ but carry
         * higher values. Sorted by value, they would follow
         * Theme_MaterialComponents_NoActionBar_Bridge at 0x1e2 directly.
         */
        public static final int ThemeOverlay_AppCompat = 0x7f1301e3;
        public static final int ThemeOverlay_AppCompat_ActionBar = 0x7f1301e4;
        public static final int ThemeOverlay_AppCompat_Dark = 0x7f1301e5;
        public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 0x7f1301e6;
        public static final int ThemeOverlay_AppCompat_Dialog = 0x7f1301e7;
        public static final int ThemeOverlay_AppCompat_Dialog_Alert = 0x7f1301e8;
        public static final int ThemeOverlay_AppCompat_Light = 0x7f1301e9;
        public static final int ThemeOverlay_MaterialComponents = 0x7f1301ea;
        public static final int ThemeOverlay_MaterialComponents_ActionBar = 0x7f1301eb;
        public static final int ThemeOverlay_MaterialComponents_Dark = 0x7f1301ec;
        public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 0x7f1301ed;
        public static final int ThemeOverlay_MaterialComponents_Dialog = 0x7f1301ee;
        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 0x7f1301ef;
        public static final int ThemeOverlay_MaterialComponents_Light = 0x7f1301f0;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 0x7f1301f1;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 0x7f1301f2;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 0x7f1301f3;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 0x7f1301f4;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 0x7f1301f5;
        /**
         * Theme_AppCompat is 0x7f1301b3 (2131952051), which is 48 below ThemeOverlay_AppCompat
         * above it at 0x7f1301e3 (2131952099). The Theme_ run of 48 fields fills exactly the span
         * from 0x1b3 to 0x1e2. Sorted by value, it sits between
         * TextAppearance_Widget_AppCompat_Toolbar_Title (0x1b2) and the ThemeOverlay_ group.
         */
        public static final int Theme_AppCompat = 0x7f1301b3;
        public static final int Theme_AppCompat_CompactMenu = 0x7f1301b4;
        public static final int Theme_AppCompat_DayNight = 0x7f1301b5;
        public static final int Theme_AppCompat_DayNight_DarkActionBar = 0x7f1301b6;
        public static final int Theme_AppCompat_DayNight_Dialog = 0x7f1301b7;
        public static final int Theme_AppCompat_DayNight_Dialog_Alert = 0x7f1301b8;
        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 0x7f1301b9;
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 0x7f1301ba;
        public static final int Theme_AppCompat_DayNight_NoActionBar = 0x7f1301bb;
        public static final int Theme_AppCompat_Dialog = 0x7f1301bc;
        public static final int Theme_AppCompat_Dialog_Alert = 0x7f1301bd;
        public static final int Theme_AppCompat_Dialog_MinWidth = 0x7f1301be;
        public static final int Theme_AppCompat_DialogWhenLarge = 0x7f1301bf;
        public static final int Theme_AppCompat_Light = 0x7f1301c0;
        public static final int Theme_AppCompat_Light_DarkActionBar = 0x7f1301c1;
        public static final int Theme_AppCompat_Light_Dialog = 0x7f1301c2;
        public static final int Theme_AppCompat_Light_Dialog_Alert = 0x7f1301c3;
        public static final int Theme_AppCompat_Light_Dialog_MinWidth = 0x7f1301c4;
        public static final int Theme_AppCompat_Light_DialogWhenLarge = 0x7f1301c5;
        public static final int Theme_AppCompat_Light_NoActionBar = 0x7f1301c6;
        public static final int Theme_AppCompat_NoActionBar = 0x7f1301c7;
        /**
         * The six Theme_Design_ entries take 0x1c8 through 0x1cd, between the Theme_AppCompat_ run
         * ending at 0x1c7 and Theme_MaterialComponents at 0x1ce.
         */
        public static final int Theme_Design = 0x7f1301c8;
        public static final int Theme_Design_BottomSheetDialog = 0x7f1301c9;
        public static final int Theme_Design_Light = 0x7f1301ca;
        public static final int Theme_Design_Light_BottomSheetDialog = 0x7f1301cb;
        public static final int Theme_Design_Light_NoActionBar = 0x7f1301cc;
        public static final int Theme_Design_NoActionBar = 0x7f1301cd;
        /**
         * The 21 Theme_MaterialComponents_ fields run from 0x1ce to 0x1e2. Each _Bridge name has
         * its own value beside its base name, such as Light at 0x1d6 and Light_Bridge at 0x1d8.
         */
        public static final int Theme_MaterialComponents = 0x7f1301ce;
        public static final int Theme_MaterialComponents_BottomSheetDialog = 0x7f1301cf;
        public static final int Theme_MaterialComponents_Bridge = 0x7f1301d0;
        public static final int Theme_MaterialComponents_CompactMenu = 0x7f1301d1;
        public static final int Theme_MaterialComponents_Dialog = 0x7f1301d2;
        public static final int Theme_MaterialComponents_Dialog_Alert = 0x7f1301d3;
        public static final int Theme_MaterialComponents_Dialog_MinWidth = 0x7f1301d4;
        public static final int Theme_MaterialComponents_DialogWhenLarge = 0x7f1301d5;
        public static final int Theme_MaterialComponents_Light = 0x7f1301d6;
        public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 0x7f1301d7;
        public static final int Theme_MaterialComponents_Light_Bridge = 0x7f1301d8;
        public static final int Theme_MaterialComponents_Light_DarkActionBar = 0x7f1301d9;
        public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x7f1301da;
        public static final int Theme_MaterialComponents_Light_Dialog = 0x7f1301db;
        public static final int Theme_MaterialComponents_Light_Dialog_Alert = 0x7f1301dc;
        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 0x7f1301dd;
        public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 0x7f1301de;
        public static final int Theme_MaterialComponents_Light_NoActionBar = 0x7f1301df;
        public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 0x7f1301e0;
        public static final int Theme_MaterialComponents_NoActionBar = 0x7f1301e1;
        public static final int Theme_MaterialComponents_NoActionBar_Bridge = 0x7f1301e2;
        /**
         * The values jump from ThemeOverlay's highest, 0x1f5, to 0x7f130256 (2131952214) here.
         * WHAppTheme_ActionBar (0x257), AppTheme_ActionBar (0x12) and WHWidget_ActionBar (0x25a)
         * are three different constants that share the ActionBar suffix.
         */
        public static final int WHAppTheme = 0x7f130256;
        public static final int WHAppTheme_ActionBar = 0x7f130257;
        public static final int WHTextAppearance_Widget_Toolbar_Subtitle = 0x7f130258;
        public static final int WHTextAppearance_Widget_Toolbar_Title = 0x7f130259;
        public static final int WHWidget_ActionBar = 0x7f13025a;
        public static final int WHWidget_Toolbar = 0x7f13025b;
        public static final int WHWidget_Toolbar_Button_Navigation = 0x7f13025c;
        /**
         * The Wh prefix and the WH prefix above differ in case, so they name different fields.
         * Uppercase H sorts before lowercase h, which places the four Wh button styles (0x25d to
         * 0x260) after the seven WH entries (0x256 to 0x25c).
         */
        public static final int WhPrimaryButton = 0x7f13025d;
        public static final int WhPrimaryButton_Borderless = 0x7f13025e;
        public static final int WhSecondaryButton = 0x7f13025f;
        public static final int WhSecondaryButton_Borderless = 0x7f130260;
        /**
         * Widget_AppCompat_ has 72 consecutive fields from 0x261 to 0x2a8. Light variants are
         * interleaved at 0x27b to 0x290 by name order, so Widget_AppCompat_ActionBar (0x261) and
         * Widget_AppCompat_Light_ActionBar (0x27b) are 26 apart.
         */
        public static final int Widget_AppCompat_ActionBar = 0x7f130261;
        public static final int Widget_AppCompat_ActionBar_Solid = 0x7f130262;
        public static final int Widget_AppCompat_ActionBar_TabBar = 0x7f130263;
        public static final int Widget_AppCompat_ActionBar_TabText = 0x7f130264;
        public static final int Widget_AppCompat_ActionBar_TabView = 0x7f130265;
        public static final int Widget_AppCompat_ActionButton = 0x7f130266;
        public static final int Widget_AppCompat_ActionButton_CloseMode = 0x7f130267;
        public static final int Widget_AppCompat_ActionButton_Overflow = 0x7f130268;
        public static final int Widget_AppCompat_ActionMode = 0x7f130269;
        public static final int Widget_AppCompat_ActivityChooserView = 0x7f13026a;
        public static final int Widget_AppCompat_AutoCompleteTextView = 0x7f13026b;
        public static final int Widget_AppCompat_Button = 0x7f13026c;
        public static final int Widget_AppCompat_Button_Borderless = 0x7f13026d;
        public static final int Widget_AppCompat_Button_Borderless_Colored = 0x7f13026e;
        public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x7f13026f;
        public static final int Widget_AppCompat_Button_Colored = 0x7f130270;
        public static final int Widget_AppCompat_Button_Small = 0x7f130271;
        public static final int Widget_AppCompat_ButtonBar = 0x7f130272;
        public static final int Widget_AppCompat_ButtonBar_AlertDialog = 0x7f130273;
        public static final int Widget_AppCompat_CompoundButton_CheckBox = 0x7f130274;
        public static final int Widget_AppCompat_CompoundButton_RadioButton = 0x7f130275;
        public static final int Widget_AppCompat_CompoundButton_Switch = 0x7f130276;
        public static final int Widget_AppCompat_DrawerArrowToggle = 0x7f130277;
        public static final int Widget_AppCompat_DropDownItem_Spinner = 0x7f130278;
        public static final int Widget_AppCompat_EditText = 0x7f130279;
        public static final int Widget_AppCompat_ImageButton = 0x7f13027a;
        public static final int Widget_AppCompat_Light_ActionBar = 0x7f13027b;
        public static final int Widget_AppCompat_Light_ActionBar_Solid = 0x7f13027c;
        public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 0x7f13027d;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar = 0x7f13027e;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 0x7f13027f;
        public static final int Widget_AppCompat_Light_ActionBar_TabText = 0x7f130280;
        public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x7f130281;
        public static final int Widget_AppCompat_Light_ActionBar_TabView = 0x7f130282;
        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 0x7f130283;
        public static final int Widget_AppCompat_Light_ActionButton = 0x7f130284;
        public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 0x7f130285;
        public static final int Widget_AppCompat_Light_ActionButton_Overflow = 0x7f130286;
        public static final int Widget_AppCompat_Light_ActionMode_Inverse = 0x7f130287;
        public static final int Widget_AppCompat_Light_ActivityChooserView = 0x7f130288;
        public static final int Widget_AppCompat_Light_AutoCompleteTextView = 0x7f130289;
        public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 0x7f13028a;
        public static final int Widget_AppCompat_Light_ListPopupWindow = 0x7f13028b;
        public static final int Widget_AppCompat_Light_ListView_DropDown = 0x7f13028c;
        public static final int Widget_AppCompat_Light_PopupMenu = 0x7f13028d;
        public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 0x7f13028e;
        public static final int Widget_AppCompat_Light_SearchView = 0x7f13028f;
        public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 0x7f130290;
        public static final int Widget_AppCompat_ListMenuView = 0x7f130291;
        public static final int Widget_AppCompat_ListPopupWindow = 0x7f130292;
        public static final int Widget_AppCompat_ListView = 0x7f130293;
        public static final int Widget_AppCompat_ListView_DropDown = 0x7f130294;
        public static final int Widget_AppCompat_ListView_Menu = 0x7f130295;
        public static final int Widget_AppCompat_PopupMenu = 0x7f130296;
        public static final int Widget_AppCompat_PopupMenu_Overflow = 0x7f130297;
        public static final int Widget_AppCompat_PopupWindow = 0x7f130298;
        public static final int Widget_AppCompat_ProgressBar = 0x7f130299;
        public static final int Widget_AppCompat_ProgressBar_Horizontal = 0x7f13029a;
        public static final int Widget_AppCompat_RatingBar = 0x7f13029b;
        public static final int Widget_AppCompat_RatingBar_Indicator = 0x7f13029c;
        public static final int Widget_AppCompat_RatingBar_Small = 0x7f13029d;
        public static final int Widget_AppCompat_SearchView = 0x7f13029e;
        public static final int Widget_AppCompat_SearchView_ActionBar = 0x7f13029f;
        public static final int Widget_AppCompat_SeekBar = 0x7f1302a0;
        public static final int Widget_AppCompat_SeekBar_Discrete = 0x7f1302a1;
        public static final int Widget_AppCompat_Spinner = 0x7f1302a2;
        public static final int Widget_AppCompat_Spinner_DropDown = 0x7f1302a3;
        public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 0x7f1302a4;
        public static final int Widget_AppCompat_Spinner_Underlined = 0x7f1302a5;
        public static final int Widget_AppCompat_TextView_SpinnerItem = 0x7f1302a6;
        public static final int Widget_AppCompat_Toolbar = 0x7f1302a7;
        public static final int Widget_AppCompat_Toolbar_Button_Navigation = 0x7f1302a8;
        /**
         * The two Widget_Compat_Notification fields, 0x2a9 and 0x2aa, are widget styles. The
         * TextAppearance_Compat_Notification entries at 0x18f and above are different constants
         * despite the shared words.
         */
        public static final int Widget_Compat_NotificationActionContainer = 0x7f1302a9;
        public static final int Widget_Compat_NotificationActionText = 0x7f1302aa;
        /**
         * The ten Widget_Design_ fields run from 0x2ab to 0x2b4. Each is separate from its
         * Widget_MaterialComponents_ counterpart; for example, Widget_Design_Snackbar is 0x2b2
         * against Widget_MaterialComponents_Snackbar at 0x2cc.
         */
        public static final int Widget_Design_AppBarLayout = 0x7f1302ab;
        public static final int Widget_Design_BottomNavigationView = 0x7f1302ac;
        public static final int Widget_Design_BottomSheet_Modal = 0x7f1302ad;
        public static final int Widget_Design_CollapsingToolbar = 0x7f1302ae;
        public static final int Widget_Design_FloatingActionButton = 0x7f1302af;
        public static final int Widget_Design_NavigationView = 0x7f1302b0;
        public static final int Widget_Design_ScrimInsetsFrameLayout = 0x7f1302b1;
        public static final int Widget_Design_Snackbar = 0x7f1302b2;
        public static final int Widget_Design_TabLayout = 0x7f1302b3;
        public static final int Widget_Design_TextInputLayout = 0x7f1302b4;
        /**
         * The 36 Widget_MaterialComponents_ fields run from 0x2b5 to 0x2d8. Colored variants
         * follow their base names directly, as BottomAppBar (0x2b5) and BottomAppBar_Colored
         * (0x2b6) show.
         */
        public static final int Widget_MaterialComponents_BottomAppBar = 0x7f1302b5;
        public static final int Widget_MaterialComponents_BottomAppBar_Colored = 0x7f1302b6;
        public static final int Widget_MaterialComponents_BottomNavigationView = 0x7f1302b7;
        public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 0x7f1302b8;
        public static final int Widget_MaterialComponents_BottomSheet_Modal = 0x7f1302b9;
        public static final int Widget_MaterialComponents_Button = 0x7f1302ba;
        public static final int Widget_MaterialComponents_Button_Icon = 0x7f1302bb;
        public static final int Widget_MaterialComponents_Button_OutlinedButton = 0x7f1302bc;
        public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 0x7f1302bd;
        public static final int Widget_MaterialComponents_Button_TextButton = 0x7f1302be;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 0x7f1302bf;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 0x7f1302c0;
        public static final int Widget_MaterialComponents_Button_TextButton_Icon = 0x7f1302c1;
        public static final int Widget_MaterialComponents_Button_UnelevatedButton = 0x7f1302c2;
        public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 0x7f1302c3;
        public static final int Widget_MaterialComponents_CardView = 0x7f1302c4;
        public static final int Widget_MaterialComponents_Chip_Action = 0x7f1302c5;
        public static final int Widget_MaterialComponents_Chip_Choice = 0x7f1302c6;
        public static final int Widget_MaterialComponents_Chip_Entry = 0x7f1302c7;
        public static final int Widget_MaterialComponents_Chip_Filter = 0x7f1302c8;
        public static final int Widget_MaterialComponents_ChipGroup = 0x7f1302c9;
        public static final int Widget_MaterialComponents_FloatingActionButton = 0x7f1302ca;
        public static final int Widget_MaterialComponents_NavigationView = 0x7f1302cb;
        public static final int Widget_MaterialComponents_Snackbar = 0x7f1302cc;
        public static final int Widget_MaterialComponents_Snackbar_FullWidth = 0x7f1302cd;
        public static final int Widget_MaterialComponents_TabLayout = 0x7f1302ce;
        public static final int Widget_MaterialComponents_TabLayout_Colored = 0x7f1302cf;
        /**
         * Eight names differ only in TextInputEditText against TextInputLayout and in FilledBox,
         * OutlinedBox or _Dense. They take 0x2d0 to 0x2d7, EditText first. Mixing up EditText and
         * Layout still compiles, because both are ints, so the choice must be checked by name.
         */
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 0x7f1302d0;
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 0x7f1302d1;
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 0x7f1302d2;
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 0x7f1302d3;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 0x7f1302d4;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 0x7f1302d5;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 0x7f1302d6;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 0x7f1302d7;
        public static final int Widget_MaterialComponents_Toolbar = 0x7f1302d8;
        /**
         * Widget_Support_CoordinatorLayout, 0x7f1302d9 (2131952345), is the highest value in
         * either holder and the last field in the list.
         */
        public static final int Widget_Support_CoordinatorLayout = 0x7f1302d9;
    }
}
