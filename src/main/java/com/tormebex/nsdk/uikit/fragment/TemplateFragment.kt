package com.tormebex.nsdk.uikit.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.tormebex.nsdk.uikit.R
import com.tormebex.nsdk.uikit.view.LottieImageView

open class TemplateFragment: Fragment() {

    // Looked up from the current view on each read, only on the main thread; reading any of these
    // before the view exists fails.
    protected val titleView: TextView get() = requireView().findViewById(R.id.uikit_title)
    protected val imageView: LottieImageView get() = requireView().findViewById(R.id.uikit_image)
    // Looked up on each access, so after the view is recreated these point at the new layout's
    // views.
    private val backgroundImageView: LottieImageView get() = requireView().findViewById(R.id.uikit_image_background)
    protected val contentView: TextView get() = requireView().findViewById(R.id.uikit_content)
    protected val primaryButton: Button get() = requireView().findViewById(R.id.uikit_primary_button)
    protected val secondaryButton: Button get() = requireView().findViewById(R.id.uikit_secondary_button)

    //region Lifecycle
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached here; the container only supplies layout params.
        val view = inflater.inflate(R.layout.uikit_template_base, container, false)

        return view
    }
    //endregion
}
