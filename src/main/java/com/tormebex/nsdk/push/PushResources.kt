/*
 * Gives the push code every resource id it uses through named fields, grouped in one nested object
 * per resource type and read from this package's R class. Each nested object reads all of its
 * fields from R the first time any of them is used. The lowercase groups take R's own inner-class
 * names, so calls read like R.id.x. The Resources-suffixed groups hold a further set, and
 * push_is_tablet appears in both bool and BoolResources with the same id.
 */
package com.tormebex.nsdk.push

/**
 * The push screens' resources, grouped as their callers look them up.
 */
internal object PushResources {

    /**
     * Ids of the inbox message's content, empty, error, retry and progress views, and of the big
     * notification's title, body text and image.
     */
    object id {
        val push_inbox_message = R.id.push_inbox_message
        val push_inbox_message_empty = R.id.push_inbox_message_empty
        val push_inbox_message_error = R.id.push_inbox_message_error
        val push_inbox_message_error_description = R.id.push_inbox_message_error_description
        val push_inbox_message_error_retry = R.id.push_inbox_message_error_retry
        val push_inbox_message_error_retry_text = R.id.push_inbox_message_error_retry_text
        val push_inbox_progress = R.id.push_inbox_progress
        val push_notification_body_text = R.id.push_notification_body_text
        val push_notification_image = R.id.push_notification_image
        val push_notification_title = R.id.push_notification_title
    }

    /**
     * Layout ids. push_fragment_inbox_message here is a layout, while
     * IdResources.push_fragment_inbox_message is a view id with the same name.
     */
    object layout {
        val push_fragment_inbox_message = R.layout.push_fragment_inbox_message
        val push_notification_big = R.layout.push_notification_big
    }

    object bool {
        val push_is_tablet = R.bool.push_is_tablet
    }

    object raw {
        val push_anim_settings = R.raw.push_anim_settings
    }

    object drawable {
        val push_notification_large = R.drawable.push_notification_large
    }

    object array {
        val com_google_android_gms_fonts_certs = R.array.com_google_android_gms_fonts_certs
    }

    object IdResources {
        val push_fragment_inbox = R.id.push_fragment_inbox
        val push_fragment_inbox_message = R.id.push_fragment_inbox_message
        val push_fragment_inbox_message_list = R.id.push_fragment_inbox_message_list
        val push_in_app_button_primary = R.id.push_in_app_button_primary
        val push_in_app_button_secondary = R.id.push_in_app_button_secondary
        val push_in_app_buttons = R.id.push_in_app_buttons
        val push_in_app_card = R.id.push_in_app_card
        val push_in_app_content = R.id.push_in_app_content
        val push_in_app_divider = R.id.push_in_app_divider
        val push_in_app_header = R.id.push_in_app_header
        val push_in_app_icon = R.id.push_in_app_icon
        val push_in_app_title = R.id.push_in_app_title
        val push_inbox_list = R.id.push_inbox_list
        val push_inbox_list_empty = R.id.push_inbox_list_empty
        val push_inbox_list_swipe = R.id.push_inbox_list_swipe
        val snackbar_text = R.id.snackbar_text
    }

    object LayoutResources {
        val push_activity_inbox = R.layout.push_activity_inbox
        val push_activity_inbox_message = R.layout.push_activity_inbox_message
        val push_fragment_in_app_bottom = R.layout.push_fragment_in_app_bottom
        val push_fragment_in_app_top = R.layout.push_fragment_in_app_top
        val push_fragment_inbox = R.layout.push_fragment_inbox
        val push_fragment_inbox_list = R.layout.push_fragment_inbox_list
    }

    object BoolResources {
        val push_is_tablet = R.bool.push_is_tablet
    }

    /**
     * Color ids only. Resolve them with ContextCompat.getColor or Resources.getColor to get the
     * actual color value.
     */
    object ColorResources {
        val whui_color_accent_500 = R.color.whui_color_accent_500
        val whui_color_monochrome_white = R.color.whui_color_monochrome_white
    }

    /**
     * Dimension ids; getDimensionPixelSize turns them into pixels for the current display.
     */
    object DimenResources {
        val push_inbox_item_elevation = R.dimen.push_inbox_item_elevation
        val push_inbox_swipe_button_padding = R.dimen.push_inbox_swipe_button_padding
    }

    object DrawableResources {
        val push_inbox_swipe_delete = R.drawable.push_inbox_swipe_delete
        val push_snackbar_background = R.drawable.push_snackbar_background
    }

    /**
     * These are R.animator ids, so they load with AnimatorInflater, not AnimationUtils, which
     * expects R.anim.
     */
    object Animations {
        val push_slide_in_bottom = R.animator.push_slide_in_bottom
        val push_slide_in_top = R.animator.push_slide_in_top
    }
}
