/*
 * Lists the supported license kinds, each pointing at a string resource that holds its attribution
 * template text.
 */
package com.tormebex.nsdk.attribution.model

import com.tormebex.nsdk.attribution.R

/**
 * Constant names double as data: LicenseDeserializer upper-cases the JSON type and passes it to
 * valueOf, so "cc_by_sa" becomes CC_BY_SA, and License parcels store the name, so renaming a
 * constant breaks both paths.
 */
enum class LicenseType(internal val templateResId: Int) {

    AGPL3(R.string.attribution_template_agpl3),
    APACHE(R.string.attribution_template_apache),
    BSD2(R.string.attribution_template_bsd2),
    BSD3(R.string.attribution_template_bsd3),
    CC0(R.string.attribution_template_cc0),
    CC_BY(R.string.attribution_template_cc_by),
    CC_BY_NC(R.string.attribution_template_cc_by_nc),
    CC_BY_NC_ND(R.string.attribution_template_cc_by_nc_nd),
    CC_BY_NC_SA(R.string.attribution_template_cc_by_nc_sa),
    CC_BY_ND(R.string.attribution_template_cc_by_nd),
    CC_BY_SA(R.string.attribution_template_cc_by_sa),
    CDDL(R.string.attribution_template_cddl),
    EPL(R.string.attribution_template_epl),
    GPL2(R.string.attribution_template_gpl2),
    GPL3(R.string.attribution_template_gpl3),
    ISC(R.string.attribution_template_isc),
    LGPL(R.string.attribution_template_lgpl),
    MIT(R.string.attribution_template_mit),
    MPL(R.string.attribution_template_mpl),
    X11(R.string.attribution_template_x11),
    ZLIB(R.string.attribution_template_zlib),

}
