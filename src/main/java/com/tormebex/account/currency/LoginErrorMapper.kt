/*
 * Builds the lookup table that turns a login error code into the title, message and optional extra
 * action to show for it. Each value comes from the ErrorData builder, which is given a title key
 * and a message key and, for four codes (20503, 20504, 20509 and 20513), a more-info action as
 * well. Keys are the codes as strings, plus one entry under "Default". The function has no state
 * and needs no setup, so it can be called at any time.
 */
package com.tormebex.account.currency

import com.tormebex.account.model.whapi.ErrorData

/**
 * Maps all the existing errors on login to their appropriate ErrorData objects.
 *
 * @return A map containing all the error keys available on login linked to their required error data
 */
fun loginErrorsMap(): Map<String, ErrorData> {
    // mapOf copies the pairs into a new read-only map that keeps this order, so every call builds
    // a fresh map and fresh ErrorData objects; a caller that looks codes up often has to keep its
    // own copy. If a key were listed twice, the later pair would silently replace the earlier one.
    // Lookups match exact strings, so map["20504"] returns the entry with title
    // "account_locked_title" and a more-info action, while map["99999"], an Int key or a padded
    // string like " 20504" returns null. In that case the caller has to read the "Default" entry
    // itself, because this map does not fall back on its own.
    return mapOf(
        "Default" to ErrorData.Builder.newBuilder()
            .title("default_error_title")
            .message("default_error_body")
            .build(),
        "10002" to ErrorData.Builder.newBuilder()
            .title("please_try_again_title")
            .message("please_try_again_body")
            .build(),
        "20010" to ErrorData.Builder.newBuilder()
            .title("credentials_too_short_title")
            .message("credentials_too_short_body")
            .build(),
        "20061" to ErrorData.Builder.newBuilder()
            .title("account_under_timeout_ended_title")
            .message("account_under_timeout_ended_body")
            .build(),
        "20501" to ErrorData.Builder.newBuilder()
            .title("invalid_credentials_title")
            .message("invalid_credentials_body")
            .build(),
        "20503" to ErrorData.Builder.newBuilder()
            .title("under_self_exclusion_title")
            .message("under_self_exclusion_body")
            .moreInfoAction("https://support.example/app/answers/detail/a_id/2733")
            .build(),
        "20504" to ErrorData.Builder.newBuilder()
            .title("account_locked_title")
            .message("account_locked_body")
            .moreInfoAction("https://support.example/app/chat/chat_launch")
            .build(),
        "20505" to ErrorData.Builder.newBuilder()
            .title("inactive_account_title")
            .message("inactive_account_body")
            .build(),
        "20506" to ErrorData.Builder.newBuilder()
            .title("account_closed_title")
            .message("account_closed_body")
            .build(),
        "20507" to ErrorData.Builder.newBuilder()
            .title("age_verification_title")
            .message("age_verification_body")
            .build(),
        "20509" to ErrorData.Builder.newBuilder()
            .title("account_under_timeout_title")
            .message("account_under_timeout_body")
            .moreInfoAction("https://support.example/app/answers/detail/a_id/2733")
            .build(),
        "20512" to ErrorData.Builder.newBuilder()
            .title("account_suspended_title")
            .message("account_suspended_body")
            .build(),
        "20513" to ErrorData.Builder.newBuilder()
            .title("max_linked_accounts_title")
            .message("max_linked_accounts_body")
            .moreInfoAction("https://support.example/app/answers/list/c/1659")
            .build(),
        "20514" to ErrorData.Builder.newBuilder()
            .title("account_closed_by_player_title")
            .message("account_closed_player_body")
            .build(),
        "20800" to ErrorData.Builder.newBuilder()
            .title("error_20800_title")
            .message("error_20800_message")
            .build(),
        "20801" to ErrorData.Builder.newBuilder()
            .title("error_20801_title")
            .message("error_20801_message")
            .build(),
        "20802" to ErrorData.Builder.newBuilder()
            .title("error_20802_title")
            .message("error_20802_message")
            .build(),
        "20803" to ErrorData.Builder.newBuilder()
            .title("error_20803_title")
            .message("error_20803_message")
            .build(),
        "20804" to ErrorData.Builder.newBuilder()
            .title("error_20804_title")
            .message("error_20804_message")
            .build(),
        "20805" to ErrorData.Builder.newBuilder()
            .title("error_20805_title")
            .message("error_20805_message")
            .build(),
        "20806" to ErrorData.Builder.newBuilder()
            .title("error_20806_title")
            .message("error_20806_message")
            .build(),
        "20807" to ErrorData.Builder.newBuilder()
            .title("error_20807_title")
            .message("error_20807_message")
            .build(),
        "20808" to ErrorData.Builder.newBuilder()
            .title("error_20808_title")
            .message("error_20808_message")
            .build(),
        "20809" to ErrorData.Builder.newBuilder()
            .title("error_20809_title")
            .message("error_20809_message")
            .build(),
        "20810" to ErrorData.Builder.newBuilder()
            .title("error_20810_title")
            .message("error_20810_message")
            .build(),
        "20811" to ErrorData.Builder.newBuilder()
            .title("error_20811_title")
            .message("error_20811_message")
            .build(),
        "20812" to ErrorData.Builder.newBuilder()
            .title("error_20812_title")
            .message("error_20812_message")
            .build(),
        "20813" to ErrorData.Builder.newBuilder()
            .title("error_20813_title")
            .message("error_20813_message")
            .build(),
        "20814" to ErrorData.Builder.newBuilder()
            .title("error_20814_title")
            .message("error_20814_message")
            .build(),
        "20815" to ErrorData.Builder.newBuilder()
            .title("error_20815_title")
            .message("error_20815_message")
            .build(),
        "20816" to ErrorData.Builder.newBuilder()
            .title("error_20816_title")
            .message("error_20816_message")
            .build(),
        "20817" to ErrorData.Builder.newBuilder()
            .title("error_20817_title")
            .message("error_20817_message")
            .build(),
        "20818" to ErrorData.Builder.newBuilder()
            .title("error_20818_title")
            .message("error_20818_message")
            .build(),
        "20819" to ErrorData.Builder.newBuilder()
            .title("error_20819_title")
            .message("error_20819_message")
            .build(),
        "20820" to ErrorData.Builder.newBuilder()
            .title("error_20820_title")
            .message("error_20820_message")
            .build(),
        "20821" to ErrorData.Builder.newBuilder()
            .title("error_20821_title")
            .message("error_20821_message")
            .build()
    )
}
