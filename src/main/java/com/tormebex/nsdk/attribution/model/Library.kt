/*
 * Enumerates the third-party libraries the attribution code knows about, each paired with a
 * dependency coordinate string.
 */
package com.tormebex.nsdk.attribution.model

/**
 * packageName comes in two shapes, a bare group id such as io.realm or a group:artifact pair such
 * as org.greenrobot:eventbus, so code comparing against it sees both forms.
 */
enum class Library(internal val packageName: String) {

    ANDROID_SUPPORT("com.android.support"),
    ANDROIDX_SUPPORT("androidx.appcompat"),
    BUTTER_KNIFE("com.jakewharton:butterknife"),
    DAGGER("com.squareup.dagger"),
    EVENT_BUS("org.greenrobot:eventbus"),
    GLIDE("com.github.bumptech.glide"),
    GSON("com.google.code.gson"),
    KOTLIN("org.jetbrains.kotlin"),
    MOSHI("com.squareup.moshi"),
    OK_HTTP("com.squareup.okhttp3"),
    PICASSO("com.squareup.picasso"),
    REALM("io.realm"),
    RETROFIT("com.squareup.retrofit2"),
    RX_ANDROID("io.reactivex.rxjava2:rxandroid"),
    RX_JAVA("io.reactivex.rxjava2:rxjava2"),
    TICKER("com.robinhood.ticker")
    ;
}
