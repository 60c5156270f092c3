/*
 * Shows a yes/no screen about push notifications on the shared template, with translated labels
 * and an animation. Each button calls a lazily built presenter that stores the choice and, through
 * SetupEndDispatcher, tells the host activity setup is done.
 */
package com.tormebex.nsdk.push.settings.view

import android.content.Context
import android.os.Bundle
import android.view.View
import com.ca.android.app.CaMDOView
import com.tormebex.nsdk.push.PushResources
import com.tormebex.nsdk.push.settings.NotificationSettingsFragmentContract
import com.tormebex.nsdk.push.settings.presenter.PresenterFactory
import com.tormebex.nsdk.push.settings.repository.provider.NotificationSettingsRepositoryProvider
import com.tormebex.nsdk.push.translation.PushTranslations
import com.tormebex.nsdk.push.translation.holder.TranslationsHolder
import com.tormebex.nsdk.uikit.fragment.TemplateFragment

internal class NotificationSettingsFragment : TemplateFragment() {

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails at attach time instead of later, when a click would reach the cast in
        // SetupEndDispatcher.
        if (context !is NotificationSettingsSetupListener)
            throw ClassCastException("$context must implement NotificationSettingsSetupListener")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        titleView.text = translations.settingsTitle
        contentView.text = translations.settingsDescription
        primaryButton.text = translations.settingsButtonYes
        primaryButton.visibility = View.VISIBLE
        CaMDOView.setOnClickListener(primaryButton) {
            presenter.onNotificationsEnabled()
        }

        secondaryButton.text = translations.settingsButtonNo
        secondaryButton.visibility = View.VISIBLE
        CaMDOView.setOnClickListener(secondaryButton) {
            presenter.onNotificationsDisabled()
        }

        // A null bundle means a first creation rather than a restore (for example after rotation),
        // so the animation plays automatically only once.
        val initialSetup = savedInstanceState == null

        with(imageView) {
            setAnimation(PushResources.raw.push_anim_settings)

            if (initialSetup) playAnimation()

            // Show the final frame when the animation does not run
            if (speed == 0f) {
                progress = 1f
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Resuming here and pausing in onPause stop a running animation while the screen is not in
        // the foreground.
        imageView.resumeAnimation()
    }

    override fun onPause() {
        super.onPause()

        imageView.pauseAnimation()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private val translations: PushTranslations by lazy(LazyThreadSafetyMode.NONE) {
        TranslationsHolder.translations.let {
            // EMPTY means no translations were supplied, so defaults for the current context are
            // used instead.
            if (it == PushTranslations.EMPTY) {
                PushTranslations.getDefault(requireContext())
            } else {
                it
            }
        }
    }

    /**
     * Built on the first button click, so the repository is looked up only once the user answers.
     */
    private val presenter: NotificationSettingsFragmentContract.Presenter by lazy(LazyThreadSafetyMode.NONE) {
        PresenterFactory.getPresenter(
                SetupEndDispatcher(),
                NotificationSettingsRepositoryProvider.notificationSettingsRepository(requireContext())
        )
    }

    /**
     * Inner so it can reach the fragment's requireActivity; the cast relies on the check in
     * onAttach.
     */
    private inner class SetupEndDispatcher : NotificationSettingsFragmentContract.SetupCallback {
        override fun dispatchNotificationSettingSetupEnd() =
                (requireActivity() as NotificationSettingsSetupListener).onNotificationSettingsSetupEnd()
    }
}
