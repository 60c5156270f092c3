package com.tormebex.nsdk.attribution.screen.detail

interface LicenseDetailsFragmentContract {
    interface View {
        fun setLicenseText(text: String)
        fun smoothScrollLicenseTextToTop()
    }

    interface Presenter {
        fun onViewCreated(copyrights: String)
        fun onCopyrightsChange(copyrights: String)
    }
}
