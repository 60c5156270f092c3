/*
 * Collects Android resource identifiers from the R class in this package into two nested holders:
 * one for view IDs taken from R.id, and one for string resources taken from R.string. Each field
 * is a public static final int assigned from the R field with exactly the same name, with no
 * computation, lookup or branching. There are no methods, no mutable state and no required call
 * order. Within each holder the fields are sorted by name in character-code order.
 */
package who.whbase;

/**
 * Serves only as a namespace for the two holders and declares no fields or methods of its own.
 * Being final, it cannot be subclassed. Any code that reads a constant goes through one of the
 * nested classes, for example ResourceIds.IdResources.title.
 */
public final class ResourceIds {
    /**
     * Holds view IDs. Each field mirrors R.id under the same name, so a lookup such as
     * findViewById(IdResources.title) gets the same int as findViewById(R.id.title). If a layout
     * ID is renamed or removed, the matching line here stops compiling because R.id no longer has
     * that name. That makes this class a compile-time check that every ID listed still exists. To
     * add an ID, define it in a layout or resource file first, then add a line here.
     */
    public static final class IdResources {
        /**
         * The order is by character code, so digits sort before an underscore and capitals sort
         * before lowercase. Here action0 comes before action_bar because '0' is below '_', and
         * actions comes after action_text because '_' is below 's'. Keep new entries at their
         * sorted position so a name can be found and checked by scanning.
         */
        public static final int action0 = R.id.action0;
        /**
         * The Java rules decide when the value is fixed. If the R field is a compile-time
         * constant, the value is inlined into any class that reads this field. Otherwise it is
         * copied once, when IdResources is first initialized, and later changes to the R field
         * would not be seen here.
         */
        public static final int action_bar = R.id.action_bar;
        public static final int action_bar_activity_content = R.id.action_bar_activity_content;
        public static final int action_bar_container = R.id.action_bar_container;
        public static final int action_bar_root = R.id.action_bar_root;
        public static final int action_bar_spinner = R.id.action_bar_spinner;
        public static final int action_bar_subtitle = R.id.action_bar_subtitle;
        public static final int action_bar_title = R.id.action_bar_title;
        public static final int action_container = R.id.action_container;
        public static final int action_context_bar = R.id.action_context_bar;
        public static final int action_divider = R.id.action_divider;
        public static final int action_image = R.id.action_image;
        public static final int action_menu_divider = R.id.action_menu_divider;
        public static final int action_menu_presenter = R.id.action_menu_presenter;
        public static final int action_mode_bar = R.id.action_mode_bar;
        public static final int action_mode_bar_stub = R.id.action_mode_bar_stub;
        public static final int action_mode_close_button = R.id.action_mode_close_button;
        public static final int action_text = R.id.action_text;
        public static final int actions = R.id.actions;
        public static final int activity_chooser_view_content = R.id.activity_chooser_view_content;
        public static final int add = R.id.add;
        public static final int adjust_height = R.id.adjust_height;
        public static final int adjust_width = R.id.adjust_width;
        public static final int alertTitle = R.id.alertTitle;
        /**
         * All fields are plain int, so the compiler cannot tell a view ID from a string resource
         * ID. Passing a StringResources value to findViewById still compiles. At run time it
         * simply finds no view and returns null, so the caller must pick the holder that matches
         * the resource kind.
         */
        public static final int all = R.id.all;
        public static final int always_allow = R.id.always_allow;
        public static final int async = R.id.async;
        public static final int auto = R.id.auto;
        public static final int automatic = R.id.automatic;
        public static final int banner = R.id.banner;
        public static final int banner_content = R.id.banner_content;
        public static final int banner_pull = R.id.banner_pull;
        public static final int blocking = R.id.blocking;
        public static final int body = R.id.body;
        public static final int bottom = R.id.bottom;
        public static final int browser_actions_header_text = R.id.browser_actions_header_text;
        public static final int browser_actions_menu_item_icon = R.id.browser_actions_menu_item_icon;
        public static final int browser_actions_menu_item_text = R.id.browser_actions_menu_item_text;
        public static final int browser_actions_menu_items = R.id.browser_actions_menu_items;
        public static final int browser_actions_menu_view = R.id.browser_actions_menu_view;
        /**
         * This shows the capital-before-lowercase rule: buttonPanel precedes buttons because 'P'
         * sorts below 's'. Each of the two names is a separate R.id entry with its own value.
         */
        public static final int buttonPanel = R.id.buttonPanel;
        public static final int buttons = R.id.buttons;
        public static final int cancel_action = R.id.cancel_action;
        public static final int center = R.id.center;
        public static final int channel_capture_title = R.id.channel_capture_title;
        public static final int channel_id = R.id.channel_id;
        public static final int channel_information = R.id.channel_information;
        public static final int checkbox = R.id.checkbox;
        public static final int chronometer = R.id.chronometer;
        public static final int close_button = R.id.close_button;
        public static final int compatibility_mode = R.id.compatibility_mode;
        public static final int container = R.id.container;
        /**
         * content, contentPanel and content_holder are three unrelated IDs that only share a
         * prefix. A layout using one of them is not found by looking up another, so match the
         * exact name used in the layout.
         */
        public static final int content = R.id.content;
        public static final int contentPanel = R.id.contentPanel;
        public static final int content_holder = R.id.content_holder;
        public static final int coordinator = R.id.coordinator;
        public static final int copy_button = R.id.copy_button;
        public static final int custom = R.id.custom;
        public static final int customPanel = R.id.customPanel;
        public static final int dark = R.id.dark;
        public static final int date = R.id.date;
        public static final int decor_content_parent = R.id.decor_content_parent;
        /**
         * defaultStrategy sorts before default_activity_button because 'S' is below '_'. By the
         * same rule contentPanel precedes content_holder above.
         */
        public static final int defaultStrategy = R.id.defaultStrategy;
        public static final int default_activity_button = R.id.default_activity_button;
        public static final int delete = R.id.delete;
        public static final int design_bottom_sheet = R.id.design_bottom_sheet;
        public static final int design_menu_item_action_area = R.id.design_menu_item_action_area;
        public static final int design_menu_item_action_area_stub = R.id.design_menu_item_action_area_stub;
        public static final int design_menu_item_text = R.id.design_menu_item_text;
        public static final int design_navigation_view = R.id.design_navigation_view;
        public static final int dismiss = R.id.dismiss;
        public static final int edit_query = R.id.edit_query;
        public static final int end = R.id.end;
        public static final int end_padder = R.id.end_padder;
        public static final int error = R.id.error;
        public static final int error_message = R.id.error_message;
        public static final int expand_activities_button = R.id.expand_activities_button;
        public static final int expanded_menu = R.id.expanded_menu;
        public static final int fill = R.id.fill;
        public static final int filled = R.id.filled;
        public static final int fixed = R.id.fixed;
        public static final int footer = R.id.footer;
        public static final int footer_holder = R.id.footer_holder;
        public static final int forever = R.id.forever;
        public static final int ghost_view = R.id.ghost_view;
        public static final int gone = R.id.gone;
        public static final int group_divider = R.id.group_divider;
        /**
         * guideline_1 through guideline_4 are four independent R.id fields. Nothing here makes
         * their values consecutive, so code must not derive guideline_2 as guideline_1 + 1 or loop
         * over a numeric range. Refer to each field by name.
         */
        public static final int guideline_1 = R.id.guideline_1;
        public static final int guideline_2 = R.id.guideline_2;
        public static final int guideline_3 = R.id.guideline_3;
        public static final int guideline_4 = R.id.guideline_4;
        public static final int hardware = R.id.hardware;
        public static final int heading = R.id.heading;
        public static final int home = R.id.home;
        public static final int icon = R.id.icon;
        public static final int icon_group = R.id.icon_group;
        public static final int icon_only = R.id.icon_only;
        public static final int image = R.id.image;
        public static final int info = R.id.info;
        public static final int inputExtractAccessories = R.id.inputExtractAccessories;
        public static final int inputExtractAction = R.id.inputExtractAction;
        public static final int invisible = R.id.invisible;
        public static final int italic = R.id.italic;
        public static final int item_touch_helper_previous_elevation = R.id.item_touch_helper_previous_elevation;
        public static final int labeled = R.id.labeled;
        public static final int largeLabel = R.id.largeLabel;
        public static final int left = R.id.left;
        public static final int light = R.id.light;
        /**
         * line1 and line3 are separate R.id entries. Each maps only to its own name, and no value
         * in this class is derived from another field.
         */
        public static final int line1 = R.id.line1;
        public static final int line3 = R.id.line3;
        public static final int listMode = R.id.listMode;
        public static final int list_item = R.id.list_item;
        public static final int lottie_layer_name = R.id.lottie_layer_name;
        public static final int mark_read = R.id.mark_read;
        public static final int masked = R.id.masked;
        public static final int media = R.id.media;
        public static final int media_actions = R.id.media_actions;
        public static final int message = R.id.message;
        public static final int message_container = R.id.message_container;
        public static final int message_list_container = R.id.message_list_container;
        public static final int mini = R.id.mini;
        public static final int modal = R.id.modal;
        public static final int modal_content = R.id.modal_content;
        public static final int mtrl_child_content_container = R.id.mtrl_child_content_container;
        public static final int mtrl_internal_children_alpha_tag = R.id.mtrl_internal_children_alpha_tag;
        public static final int multiply = R.id.multiply;
        public static final int navigation_header_container = R.id.navigation_header_container;
        /**
         * A field named network_error_description also exists in StringResources, where it comes
         * from R.string instead of R.id. The two values have different resource kinds.
         * Static-importing both holders with wildcards and then using the bare name is ambiguous
         * and fails to compile, so qualify it with its holder.
         */
        public static final int network_error_description = R.id.network_error_description;
        public static final int network_error_frame_error = R.id.network_error_frame_error;
        public static final int network_error_image = R.id.network_error_image;
        public static final int network_error_progress = R.id.network_error_progress;
        public static final int network_error_retry = R.id.network_error_retry;
        public static final int network_error_title = R.id.network_error_title;
        public static final int never_allow = R.id.never_allow;
        /**
         * nonExistent sorts before none because 'E' is below 'e'. It is an ordinary R.id entry
         * like the others and gets no special handling here.
         */
        public static final int nonExistent = R.id.nonExistent;
        public static final int none = R.id.none;
        public static final int normal = R.id.normal;
        public static final int notification_background = R.id.notification_background;
        public static final int notification_main_column = R.id.notification_main_column;
        public static final int notification_main_column_container = R.id.notification_main_column_container;
        public static final int open_button = R.id.open_button;
        public static final int ota_description = R.id.ota_description;
        public static final int ota_download_later = R.id.ota_download_later;
        public static final int ota_download_now = R.id.ota_download_now;
        /**
         * The ota_ IDs form one sorted run, from ota_description to ota_title. Of these,
         * ota_header also appears in StringResources as an R.string value, so it needs the same
         * care with qualified names as network_error_description.
         */
        public static final int ota_force_update_container = R.id.ota_force_update_container;
        public static final int ota_frame_download = R.id.ota_frame_download;
        public static final int ota_frame_error = R.id.ota_frame_error;
        public static final int ota_frame_install = R.id.ota_frame_install;
        public static final int ota_frame_progress = R.id.ota_frame_progress;
        public static final int ota_frame_settings = R.id.ota_frame_settings;
        public static final int ota_header = R.id.ota_header;
        public static final int ota_image = R.id.ota_image;
        public static final int ota_image_background = R.id.ota_image_background;
        public static final int ota_install_now = R.id.ota_install_now;
        public static final int ota_progress_primary = R.id.ota_progress_primary;
        public static final int ota_progress_secondary = R.id.ota_progress_secondary;
        public static final int ota_retry = R.id.ota_retry;
        public static final int ota_settings = R.id.ota_settings;
        public static final int ota_title = R.id.ota_title;
        public static final int outline = R.id.outline;
        public static final int packed = R.id.packed;
        public static final int parallax = R.id.parallax;
        public static final int parent = R.id.parent;
        public static final int parentPanel = R.id.parentPanel;
        public static final int parent_matrix = R.id.parent_matrix;
        public static final int percent = R.id.percent;
        public static final int pin = R.id.pin;
        public static final int progress = R.id.progress;
        public static final int progress_circular = R.id.progress_circular;
        public static final int progress_horizontal = R.id.progress_horizontal;
        /**
         * push_fragment_inbox_message and push_inbox_message are different IDs despite the similar
         * names. Each maps only to the R.id field spelled exactly the same way.
         */
        public static final int push_fragment_inbox = R.id.push_fragment_inbox;
        public static final int push_fragment_inbox_message = R.id.push_fragment_inbox_message;
        public static final int push_fragment_inbox_message_list = R.id.push_fragment_inbox_message_list;
        public static final int push_fragment_settings = R.id.push_fragment_settings;
        public static final int push_in_app_button_primary = R.id.push_in_app_button_primary;
        public static final int push_in_app_button_secondary = R.id.push_in_app_button_secondary;
        public static final int push_in_app_buttons = R.id.push_in_app_buttons;
        public static final int push_in_app_card = R.id.push_in_app_card;
        public static final int push_in_app_content = R.id.push_in_app_content;
        public static final int push_in_app_dismiss_container = R.id.push_in_app_dismiss_container;
        public static final int push_in_app_divider = R.id.push_in_app_divider;
        public static final int push_in_app_header = R.id.push_in_app_header;
        public static final int push_in_app_icon = R.id.push_in_app_icon;
        public static final int push_in_app_title = R.id.push_in_app_title;
        /**
         * push_inbox_content sorts after push_in_app_title because, at the first difference, '_'
         * is below 'b'. All push_in_app_ entries therefore come before all push_inbox_ entries.
         */
        public static final int push_inbox_content = R.id.push_inbox_content;
        public static final int push_inbox_frame = R.id.push_inbox_frame;
        public static final int push_inbox_list = R.id.push_inbox_list;
        public static final int push_inbox_list_empty = R.id.push_inbox_list_empty;
        public static final int push_inbox_list_swipe = R.id.push_inbox_list_swipe;
        public static final int push_inbox_message = R.id.push_inbox_message;
        public static final int push_inbox_message_empty = R.id.push_inbox_message_empty;
        public static final int push_inbox_message_error = R.id.push_inbox_message_error;
        public static final int push_inbox_message_error_description = R.id.push_inbox_message_error_description;
        public static final int push_inbox_message_error_retry = R.id.push_inbox_message_error_retry;
        public static final int push_inbox_message_error_retry_text = R.id.push_inbox_message_error_retry_text;
        public static final int push_inbox_message_list_container = R.id.push_inbox_message_list_container;
        public static final int push_inbox_progress = R.id.push_inbox_progress;
        public static final int push_item_date = R.id.push_item_date;
        public static final int push_item_frame = R.id.push_item_frame;
        public static final int push_item_icon = R.id.push_item_icon;
        public static final int push_item_subtitle = R.id.push_item_subtitle;
        public static final int push_item_title = R.id.push_item_title;
        public static final int push_notification_body_text = R.id.push_notification_body_text;
        public static final int push_notification_image = R.id.push_notification_image;
        public static final int push_notification_title = R.id.push_notification_title;
        public static final int radio = R.id.radio;
        public static final int restart = R.id.restart;
        public static final int retry_button = R.id.retry_button;
        public static final int reverse = R.id.reverse;
        public static final int right = R.id.right;
        public static final int right_icon = R.id.right_icon;
        public static final int right_side = R.id.right_side;
        public static final int save_image_matrix = R.id.save_image_matrix;
        public static final int save_non_transition_alpha = R.id.save_non_transition_alpha;
        public static final int save_scale_type = R.id.save_scale_type;
        public static final int screen = R.id.screen;
        public static final int scrollIndicatorDown = R.id.scrollIndicatorDown;
        public static final int scrollIndicatorUp = R.id.scrollIndicatorUp;
        public static final int scrollView = R.id.scrollView;
        /**
         * scrollable follows scrollView because 'V' sorts below 'a'. Each is a separate R.id
         * value.
         */
        public static final int scrollable = R.id.scrollable;
        public static final int search_badge = R.id.search_badge;
        public static final int search_bar = R.id.search_bar;
        public static final int search_button = R.id.search_button;
        public static final int search_close_btn = R.id.search_close_btn;
        public static final int search_edit_frame = R.id.search_edit_frame;
        public static final int search_go_btn = R.id.search_go_btn;
        public static final int search_mag_icon = R.id.search_mag_icon;
        public static final int search_plate = R.id.search_plate;
        public static final int search_src_text = R.id.search_src_text;
        public static final int search_voice_btn = R.id.search_voice_btn;
        public static final int select_all = R.id.select_all;
        public static final int select_dialog_listview = R.id.select_dialog_listview;
        public static final int selected = R.id.selected;
        public static final int share_button = R.id.share_button;
        public static final int shortcut = R.id.shortcut;
        public static final int smallLabel = R.id.smallLabel;
        public static final int snackbar_action = R.id.snackbar_action;
        public static final int snackbar_text = R.id.snackbar_text;
        public static final int software = R.id.software;
        public static final int spacer = R.id.spacer;
        public static final int split_action_bar = R.id.split_action_bar;
        public static final int spread = R.id.spread;
        public static final int spread_inside = R.id.spread_inside;
        public static final int src_atop = R.id.src_atop;
        public static final int src_in = R.id.src_in;
        public static final int src_over = R.id.src_over;
        public static final int standard = R.id.standard;
        public static final int start = R.id.start;
        public static final int status_bar_latest_event_content = R.id.status_bar_latest_event_content;
        public static final int stretch = R.id.stretch;
        public static final int submenuarrow = R.id.submenuarrow;
        public static final int submit_area = R.id.submit_area;
        public static final int swipe_container = R.id.swipe_container;
        public static final int tabMode = R.id.tabMode;
        public static final int tag_transition_group = R.id.tag_transition_group;
        public static final int tag_unhandled_key_event_manager = R.id.tag_unhandled_key_event_manager;
        public static final int tag_unhandled_key_listeners = R.id.tag_unhandled_key_listeners;
        /**
         * The text group follows the same ordering: text, text2, textSpacerNoButtons,
         * textSpacerNoTitle, text_input_password_toggle, then the textinput_ names. This is
         * because '2' < 'S' < '_' < 'i' in character codes.
         */
        public static final int text = R.id.text;
        public static final int text2 = R.id.text2;
        public static final int textSpacerNoButtons = R.id.textSpacerNoButtons;
        public static final int textSpacerNoTitle = R.id.textSpacerNoTitle;
        public static final int text_input_password_toggle = R.id.text_input_password_toggle;
        public static final int textinput_counter = R.id.textinput_counter;
        public static final int textinput_error = R.id.textinput_error;
        public static final int textinput_helper_text = R.id.textinput_helper_text;
        public static final int time = R.id.time;
        public static final int title = R.id.title;
        public static final int titleDividerNoCustom = R.id.titleDividerNoCustom;
        public static final int title_template = R.id.title_template;
        /**
         * top and topPanel are distinct IDs, and touch_outside sorts after them because 'p' is
         * below 'u'.
         */
        public static final int top = R.id.top;
        public static final int topPanel = R.id.topPanel;
        public static final int touch_outside = R.id.touch_outside;
        public static final int transition_current_scene = R.id.transition_current_scene;
        public static final int transition_layout_save = R.id.transition_layout_save;
        public static final int transition_position = R.id.transition_position;
        public static final int transition_scene_layoutid_cache = R.id.transition_scene_layoutid_cache;
        public static final int transition_transform = R.id.transition_transform;
        public static final int ua_iam_banner_content_left_image = R.id.ua_iam_banner_content_left_image;
        public static final int ua_iam_modal_header_body_media = R.id.ua_iam_modal_header_body_media;
        public static final int uikit_content = R.id.uikit_content;
        public static final int uikit_image = R.id.uikit_image;
        public static final int uikit_image_background = R.id.uikit_image_background;
        public static final int uikit_link = R.id.uikit_link;
        public static final int uikit_link_underline = R.id.uikit_link_underline;
        public static final int uikit_primary_button = R.id.uikit_primary_button;
        public static final int uikit_progress_primary = R.id.uikit_progress_primary;
        public static final int uikit_progress_secondary = R.id.uikit_progress_secondary;
        public static final int uikit_secondary_button = R.id.uikit_secondary_button;
        public static final int uikit_title = R.id.uikit_title;
        public static final int uniform = R.id.uniform;
        public static final int unlabeled = R.id.unlabeled;
        public static final int up = R.id.up;
        public static final int view_offset_helper = R.id.view_offset_helper;
        public static final int visible = R.id.visible;
        /**
         * web_view and webview are two separate fields copied from two separate R.id entries. A
         * lookup succeeds only with the one whose name matches the ID used in the layout. The
         * underscore form sorts first because '_' is below 'v'.
         */
        public static final int web_view = R.id.web_view;
        public static final int webview = R.id.webview;
        public static final int wide = R.id.wide;
        public static final int wrap = R.id.wrap;
        /**
         * This is the last entry in IdResources. An ID whose name sorts after wrap_content goes
         * below this line.
         */
        public static final int wrap_content = R.id.wrap_content;
    }

    /**
     * Holds string resource IDs copied from R.string under the same names, for use wherever a
     * string resource int is expected, such as getString or setText. Because the values are plain
     * int, passing one to a view lookup compiles but finds nothing. Passing an IdResources value
     * to getString compiles but fails at run time with a resource-not-found error. The
     * initialization and inlining rules described for IdResources apply here as well.
     */
    public static final class StringResources {
        /**
         * The abc_ strings form one sorted run. Within it, abc_action_ names precede abc_activity_
         * names, and abc_activity_chooser_view_see_all precedes
         * abc_activitychooserview_choose_application because '_' is below 'c'.
         */
        public static final int abc_action_bar_home_description = R.string.abc_action_bar_home_description;
        public static final int abc_action_bar_up_description = R.string.abc_action_bar_up_description;
        public static final int abc_action_menu_overflow_description = R.string.abc_action_menu_overflow_description;
        public static final int abc_action_mode_done = R.string.abc_action_mode_done;
        public static final int abc_activity_chooser_view_see_all = R.string.abc_activity_chooser_view_see_all;
        public static final int abc_activitychooserview_choose_application = R.string.abc_activitychooserview_choose_application;
        public static final int abc_capital_off = R.string.abc_capital_off;
        public static final int abc_capital_on = R.string.abc_capital_on;
        /**
         * The font-family entries are string resources like the rest of this holder. They are read
         * with the string APIs, not looked up as views, so they belong here and not in
         * IdResources.
         */
        public static final int abc_font_family_body_1_material = R.string.abc_font_family_body_1_material;
        public static final int abc_font_family_body_2_material = R.string.abc_font_family_body_2_material;
        public static final int abc_font_family_button_material = R.string.abc_font_family_button_material;
        public static final int abc_font_family_caption_material = R.string.abc_font_family_caption_material;
        public static final int abc_font_family_display_1_material = R.string.abc_font_family_display_1_material;
        public static final int abc_font_family_display_2_material = R.string.abc_font_family_display_2_material;
        public static final int abc_font_family_display_3_material = R.string.abc_font_family_display_3_material;
        public static final int abc_font_family_display_4_material = R.string.abc_font_family_display_4_material;
        public static final int abc_font_family_headline_material = R.string.abc_font_family_headline_material;
        public static final int abc_font_family_menu_material = R.string.abc_font_family_menu_material;
        public static final int abc_font_family_subhead_material = R.string.abc_font_family_subhead_material;
        public static final int abc_font_family_title_material = R.string.abc_font_family_title_material;
        /**
         * The shortcut-label strings run from abc_menu_alt_shortcut_label to
         * abc_menu_sym_shortcut_label in sorted order. abc_prepend_shortcut_label follows them
         * because "menu" sorts below "prepend".
         */
        public static final int abc_menu_alt_shortcut_label = R.string.abc_menu_alt_shortcut_label;
        public static final int abc_menu_ctrl_shortcut_label = R.string.abc_menu_ctrl_shortcut_label;
        public static final int abc_menu_delete_shortcut_label = R.string.abc_menu_delete_shortcut_label;
        public static final int abc_menu_enter_shortcut_label = R.string.abc_menu_enter_shortcut_label;
        public static final int abc_menu_function_shortcut_label = R.string.abc_menu_function_shortcut_label;
        public static final int abc_menu_meta_shortcut_label = R.string.abc_menu_meta_shortcut_label;
        public static final int abc_menu_shift_shortcut_label = R.string.abc_menu_shift_shortcut_label;
        public static final int abc_menu_space_shortcut_label = R.string.abc_menu_space_shortcut_label;
        public static final int abc_menu_sym_shortcut_label = R.string.abc_menu_sym_shortcut_label;
        public static final int abc_prepend_shortcut_label = R.string.abc_prepend_shortcut_label;
        /**
         * abc_search_hint precedes the abc_searchview_ entries because, after the shared prefix,
         * '_' sorts below 'v'.
         */
        public static final int abc_search_hint = R.string.abc_search_hint;
        public static final int abc_searchview_description_clear = R.string.abc_searchview_description_clear;
        public static final int abc_searchview_description_query = R.string.abc_searchview_description_query;
        public static final int abc_searchview_description_search = R.string.abc_searchview_description_search;
        public static final int abc_searchview_description_submit = R.string.abc_searchview_description_submit;
        public static final int abc_searchview_description_voice = R.string.abc_searchview_description_voice;
        public static final int abc_shareactionprovider_share_with = R.string.abc_shareactionprovider_share_with;
        public static final int abc_shareactionprovider_share_with_application = R.string.abc_shareactionprovider_share_with_application;
        public static final int abc_toolbar_collapse_description = R.string.abc_toolbar_collapse_description;
        /**
         * app_name and app_scheme sort before appbar_scrolling_view_behavior because '_' is below
         * 'b'.
         */
        public static final int app_name = R.string.app_name;
        public static final int app_scheme = R.string.app_scheme;
        public static final int appbar_scrolling_view_behavior = R.string.appbar_scrolling_view_behavior;
        public static final int bottom_sheet_behavior = R.string.bottom_sheet_behavior;
        public static final int character_counter_content_description = R.string.character_counter_content_description;
        public static final int character_counter_pattern = R.string.character_counter_pattern;
        public static final int common_google_play_services_enable_button = R.string.common_google_play_services_enable_button;
        public static final int common_google_play_services_enable_text = R.string.common_google_play_services_enable_text;
        public static final int common_google_play_services_enable_title = R.string.common_google_play_services_enable_title;
        public static final int common_google_play_services_install_button = R.string.common_google_play_services_install_button;
        public static final int common_google_play_services_install_text = R.string.common_google_play_services_install_text;
        public static final int common_google_play_services_install_title = R.string.common_google_play_services_install_title;
        public static final int common_google_play_services_notification_channel_name = R.string.common_google_play_services_notification_channel_name;
        public static final int common_google_play_services_notification_ticker = R.string.common_google_play_services_notification_ticker;
        public static final int common_google_play_services_unknown_issue = R.string.common_google_play_services_unknown_issue;
        public static final int common_google_play_services_unsupported_text = R.string.common_google_play_services_unsupported_text;
        public static final int common_google_play_services_update_button = R.string.common_google_play_services_update_button;
        public static final int common_google_play_services_update_text = R.string.common_google_play_services_update_text;
        public static final int common_google_play_services_update_title = R.string.common_google_play_services_update_title;
        public static final int common_google_play_services_updating_text = R.string.common_google_play_services_updating_text;
        public static final int common_google_play_services_wear_update_text = R.string.common_google_play_services_wear_update_text;
        public static final int common_open_on_phone = R.string.common_open_on_phone;
        public static final int common_signin_button_text = R.string.common_signin_button_text;
        public static final int common_signin_button_text_long = R.string.common_signin_button_text_long;
        public static final int fab_transformation_scrim_behavior = R.string.fab_transformation_scrim_behavior;
        public static final int fab_transformation_sheet_behavior = R.string.fab_transformation_sheet_behavior;
        public static final int fcm_fallback_notification_channel_label = R.string.fcm_fallback_notification_channel_label;
        public static final int hide_bottom_view_on_scroll_behavior = R.string.hide_bottom_view_on_scroll_behavior;
        /**
         * The message_ strings are resources of the string kind. They share no value with the
         * IdResources fields named message, message_container or message_list_container.
         */
        public static final int message_action_settings = R.string.message_action_settings;
        public static final int message_error_no_app_settings = R.string.message_error_no_app_settings;
        public static final int message_error_no_browser = R.string.message_error_no_browser;
        public static final int message_exit_confirmation = R.string.message_exit_confirmation;
        public static final int mtrl_chip_close_icon_content_description = R.string.mtrl_chip_close_icon_content_description;
        /**
         * The four network_error_ strings come from R.string. The one named
         * network_error_description has the same simple name as an IdResources field but holds a
         * different resource kind. Use StringResources.network_error_description when setting text
         * and IdResources.network_error_description when finding the view.
         */
        public static final int network_error_again_description = R.string.network_error_again_description;
        public static final int network_error_button_retry = R.string.network_error_button_retry;
        public static final int network_error_description = R.string.network_error_description;
        public static final int network_error_title_error = R.string.network_error_title_error;
        /**
         * The ota_ strings run from ota_activity_force_update_title to ota_title_settings, grouped
         * by prefix: button, description, error, header, title. ota_header here is the R.string
         * value, not the R.id value of the same name.
         */
        public static final int ota_activity_force_update_title = R.string.ota_activity_force_update_title;
        public static final int ota_button_download = R.string.ota_button_download;
        public static final int ota_button_install = R.string.ota_button_install;
        public static final int ota_button_later = R.string.ota_button_later;
        public static final int ota_button_retry = R.string.ota_button_retry;
        public static final int ota_button_settings = R.string.ota_button_settings;
        public static final int ota_description_download_available = R.string.ota_description_download_available;
        public static final int ota_description_download_required = R.string.ota_description_download_required;
        public static final int ota_description_install = R.string.ota_description_install;
        public static final int ota_description_progress = R.string.ota_description_progress;
        public static final int ota_description_settings = R.string.ota_description_settings;
        /**
         * Each ota_error_ field is a separate string resource, so a caller picks the one that fits
         * the error case by name. Nothing in this class maps error conditions to these fields.
         */
        public static final int ota_error_can_not_resume = R.string.ota_error_can_not_resume;
        public static final int ota_error_device_not_found = R.string.ota_error_device_not_found;
        public static final int ota_error_file_already_exists = R.string.ota_error_file_already_exists;
        public static final int ota_error_file_error = R.string.ota_error_file_error;
        public static final int ota_error_generic = R.string.ota_error_generic;
        public static final int ota_error_http_code = R.string.ota_error_http_code;
        public static final int ota_error_http_data_error = R.string.ota_error_http_data_error;
        public static final int ota_error_insufficient_space = R.string.ota_error_insufficient_space;
        public static final int ota_error_too_many_redirects = R.string.ota_error_too_many_redirects;
        public static final int ota_error_unhandled_http_code = R.string.ota_error_unhandled_http_code;
        public static final int ota_error_unknown = R.string.ota_error_unknown;
        public static final int ota_header = R.string.ota_header;
        public static final int ota_title_download = R.string.ota_title_download;
        public static final int ota_title_error = R.string.ota_title_error;
        public static final int ota_title_install = R.string.ota_title_install;
        public static final int ota_title_progress = R.string.ota_title_progress;
        public static final int ota_title_settings = R.string.ota_title_settings;
        public static final int password_toggle_content_description = R.string.password_toggle_content_description;
        /**
         * The path_password_ entries are string resources copied from R.string by name.
         * path_password_eye sorts before its _mask_ variants because it is a prefix of them, and
         * path_password_strike_through comes last.
         */
        public static final int path_password_eye = R.string.path_password_eye;
        public static final int path_password_eye_mask_strike_through = R.string.path_password_eye_mask_strike_through;
        public static final int path_password_eye_mask_visible = R.string.path_password_eye_mask_visible;
        public static final int path_password_strike_through = R.string.path_password_strike_through;
        /**
         * The push_ strings are grouped by prefix: push_activity_, push_inbox_, push_settings_.
         * Each is independent of the IdResources push_ fields with similar names.
         */
        public static final int push_activity_inbox_title = R.string.push_activity_inbox_title;
        public static final int push_activity_settings_title = R.string.push_activity_settings_title;
        public static final int push_inbox_button_retry = R.string.push_inbox_button_retry;
        public static final int push_inbox_button_undo = R.string.push_inbox_button_undo;
        public static final int push_inbox_empty = R.string.push_inbox_empty;
        public static final int push_inbox_error_failed_to_load = R.string.push_inbox_error_failed_to_load;
        public static final int push_inbox_error_no_longer_available = R.string.push_inbox_error_no_longer_available;
        public static final int push_inbox_hint_no_title = R.string.push_inbox_hint_no_title;
        public static final int push_inbox_message_fetch_failed = R.string.push_inbox_message_fetch_failed;
        public static final int push_inbox_message_removal = R.string.push_inbox_message_removal;
        public static final int push_inbox_no_selected_message = R.string.push_inbox_no_selected_message;
        public static final int push_settings_button_no_thanks = R.string.push_settings_button_no_thanks;
        public static final int push_settings_button_yes_please = R.string.push_settings_button_yes_please;
        public static final int push_settings_description = R.string.push_settings_description;
        public static final int push_settings_title = R.string.push_settings_title;
        public static final int search_menu_title = R.string.search_menu_title;
        public static final int status_bar_notification_info_overflow = R.string.status_bar_notification_info_overflow;
        /**
         * The ua_ strings form the longest run in this holder, ordered by character code. For
         * example, ua_channel_copy_toast precedes ua_channel_id, and ua_select_all precedes
         * ua_select_none.
         */
        public static final int ua_cancel = R.string.ua_cancel;
        public static final int ua_channel_copy_toast = R.string.ua_channel_copy_toast;
        public static final int ua_channel_id = R.string.ua_channel_id;
        public static final int ua_channel_notification_ticker = R.string.ua_channel_notification_ticker;
        public static final int ua_connection_error = R.string.ua_connection_error;
        public static final int ua_content_error = R.string.ua_content_error;
        public static final int ua_default_channel_description = R.string.ua_default_channel_description;
        public static final int ua_default_channel_name = R.string.ua_default_channel_name;
        public static final int ua_delete = R.string.ua_delete;
        public static final int ua_emoji_happy = R.string.ua_emoji_happy;
        public static final int ua_emoji_sad = R.string.ua_emoji_sad;
        public static final int ua_emoji_thumbs_down = R.string.ua_emoji_thumbs_down;
        public static final int ua_emoji_thumbs_up = R.string.ua_emoji_thumbs_up;
        public static final int ua_empty_message_list = R.string.ua_empty_message_list;
        public static final int ua_mark_read = R.string.ua_mark_read;
        public static final int ua_mc_failed_to_load = R.string.ua_mc_failed_to_load;
        public static final int ua_mc_no_longer_available = R.string.ua_mc_no_longer_available;
        public static final int ua_message_center_title = R.string.ua_message_center_title;
        public static final int ua_message_not_selected = R.string.ua_message_not_selected;
        /**
         * The ua_notification_button_ strings are sorted by suffix from accept to yes.
         * ua_notification_button_add precedes ua_notification_button_add_to_calendar because it is
         * a prefix of it. New button labels go at their sorted position within this run.
         */
        public static final int ua_notification_button_accept = R.string.ua_notification_button_accept;
        public static final int ua_notification_button_add = R.string.ua_notification_button_add;
        public static final int ua_notification_button_add_to_calendar = R.string.ua_notification_button_add_to_calendar;
        public static final int ua_notification_button_book_now = R.string.ua_notification_button_book_now;
        public static final int ua_notification_button_buy_now = R.string.ua_notification_button_buy_now;
        public static final int ua_notification_button_copy = R.string.ua_notification_button_copy;
        public static final int ua_notification_button_decline = R.string.ua_notification_button_decline;
        public static final int ua_notification_button_dislike = R.string.ua_notification_button_dislike;
        public static final int ua_notification_button_download = R.string.ua_notification_button_download;
        public static final int ua_notification_button_follow = R.string.ua_notification_button_follow;
        public static final int ua_notification_button_less_like = R.string.ua_notification_button_less_like;
        public static final int ua_notification_button_like = R.string.ua_notification_button_like;
        public static final int ua_notification_button_more_like = R.string.ua_notification_button_more_like;
        public static final int ua_notification_button_no = R.string.ua_notification_button_no;
        public static final int ua_notification_button_opt_in = R.string.ua_notification_button_opt_in;
        public static final int ua_notification_button_opt_out = R.string.ua_notification_button_opt_out;
        public static final int ua_notification_button_rate_now = R.string.ua_notification_button_rate_now;
        public static final int ua_notification_button_remind = R.string.ua_notification_button_remind;
        public static final int ua_notification_button_save = R.string.ua_notification_button_save;
        public static final int ua_notification_button_search = R.string.ua_notification_button_search;
        public static final int ua_notification_button_send_info = R.string.ua_notification_button_send_info;
        public static final int ua_notification_button_share = R.string.ua_notification_button_share;
        public static final int ua_notification_button_shop_now = R.string.ua_notification_button_shop_now;
        public static final int ua_notification_button_tell_me_more = R.string.ua_notification_button_tell_me_more;
        public static final int ua_notification_button_unfollow = R.string.ua_notification_button_unfollow;
        public static final int ua_notification_button_yes = R.string.ua_notification_button_yes;
        /**
         * ua_ok and ua_open follow the notification-button run because "ok" and "open" sort after
         * "notification".
         */
        public static final int ua_ok = R.string.ua_ok;
        public static final int ua_open = R.string.ua_open;
        public static final int ua_rate_app_action_default_body = R.string.ua_rate_app_action_default_body;
        public static final int ua_rate_app_action_default_rate_negative_button = R.string.ua_rate_app_action_default_rate_negative_button;
        public static final int ua_rate_app_action_default_rate_positive_button = R.string.ua_rate_app_action_default_rate_positive_button;
        public static final int ua_rate_app_action_default_title = R.string.ua_rate_app_action_default_title;
        public static final int ua_rate_app_action_generic_display_name = R.string.ua_rate_app_action_generic_display_name;
        public static final int ua_refresh = R.string.ua_refresh;
        public static final int ua_retry_button = R.string.ua_retry_button;
        public static final int ua_select_all = R.string.ua_select_all;
        public static final int ua_select_none = R.string.ua_select_none;
        public static final int ua_share_dialog_title = R.string.ua_share_dialog_title;
        /**
         * This is the last run in StringResources. A string whose name sorts after
         * uikit_transition_title goes after this group.
         */
        public static final int uikit_transition_description = R.string.uikit_transition_description;
        public static final int uikit_transition_link = R.string.uikit_transition_link;
        public static final int uikit_transition_title = R.string.uikit_transition_title;
    }
}
