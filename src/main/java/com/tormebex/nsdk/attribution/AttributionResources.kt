/*
 * Groups the attribution screens' R.layout and R.id values behind one object, so screens refer to
 * them through these names. Each nested object reads its values from R when it is first used.
 */
package com.tormebex.nsdk.attribution

/**
 * The layouts and view ids the attribution screens inflate and look up.
 */
internal object AttributionResources {

    /**
     * Layout ids for the attribution activities and license fragments.
     */
    object LayoutResources {
        val attribution_activity = R.layout.attribution_activity
        val attribution_activity_details = R.layout.attribution_activity_details
        val attribution_fragment_license = R.layout.attribution_fragment_license
        val attribution_fragment_license_details = R.layout.attribution_fragment_license_details
    }

    /**
     * View ids looked up inside those layouts.
     */
    object ResourceIds {
        val attribution_fragment_licenses = R.id.attribution_fragment_licenses
        val attribution_fragment_list = R.id.attribution_fragment_list
        val attribution_fragment_details = R.id.attribution_fragment_details
        val attribution_license_text = R.id.attribution_license_text
        val attribution_license_text_scroll = R.id.attribution_license_text_scroll
    }
}
