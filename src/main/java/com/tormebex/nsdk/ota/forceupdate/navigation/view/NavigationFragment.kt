/*
 * Hosts the force update screens as child fragments and swaps them as the NavigationViewModel
 * emits NavigationState values. Each state maps to a tag, and each tag maps to a fragment class
 * that showScreen places in the container. onStart and back presses are forwarded to the view
 * model. FINISH clears the Lottie cache and finishes the activity.
 */
package com.tormebex.nsdk.ota.forceupdate.navigation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.tormebex.nsdk.ota.R as OtaResources
import com.tormebex.nsdk.ota.forceupdate.cache.LottieCompositionCache
import com.tormebex.nsdk.ota.forceupdate.navigation.viewmodel.NavigationViewModel
import com.tormebex.nsdk.ota.forceupdate.navigation.viewmodel.factory.NavigationViewModelFactory
import com.tormebex.nsdk.ota.forceupdate.navigation.viewmodel.data.NavigationState
import com.tormebex.nsdk.ota.forceupdate.screen.download.view.DownloadFragment
import com.tormebex.nsdk.ota.forceupdate.screen.error.view.ErrorFragment
import com.tormebex.nsdk.ota.forceupdate.screen.install.view.InstallFragment
import com.tormebex.nsdk.ota.forceupdate.screen.progress.view.ProgressFragment
import com.tormebex.nsdk.ota.forceupdate.screen.settings.view.SettingsFragment
import com.tormebex.nsdk.ota.forceupdate.state.view.StateView
import com.tormebex.nsdk.ota.logging.LoggerHolder.logger

/**
 * Hosting container Fragment that parents all the different force update UI screen Fragments
 * (download screen, settings screen, etc.). It's main responsibility is to listen to [NavigationState] on the view model
 * and start the fragments accordingly.
 */
class NavigationFragment : Fragment(), StateView {

  /**
   * LazyThreadSafetyMode.NONE skips locking, so the first read must come from one thread;
   * NavigationViewModelFactory builds the view model, scoped to this fragment.
   */
  private val navigationViewModelDelegate = lazy(LazyThreadSafetyMode.NONE) {
    ViewModelProviders.of(this, NavigationViewModelFactory()).get(NavigationViewModel::class.java)
  }

  /**
   * Every tag passed to showScreen needs an entry here, or showScreen throws
   * IllegalArgumentException.
   */
  private val screenClasses = mapOf(
    DOWNLOAD_TAG to DownloadFragment::class.java,
    PROGRESS_TAG to ProgressFragment::class.java,
    INSTALL_TAG to InstallFragment::class.java,
    ERROR_TAG to ErrorFragment::class.java,
    SETTINGS_TAG to SettingsFragment::class.java
  )

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(OtaResources.layout.ota_fragment_navigation, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // The view is the lifecycle owner, so the observer is removed when the view is destroyed.
    navigationViewModel.navigationState.observe(viewLifecycleOwner, Observer { navigationState ->
      logger.d("VIEW", "New navigation State: ${navigationState.javaClass.simpleName}")
      when (navigationState) {
        NavigationState.DOWNLOAD -> showScreen(DOWNLOAD_TAG)
        NavigationState.PROGRESS -> showScreen(PROGRESS_TAG)
        NavigationState.INSTALL -> showScreen(INSTALL_TAG)
        NavigationState.ERROR -> showScreen(ERROR_TAG)
        NavigationState.SETTINGS -> showScreen(SETTINGS_TAG)
        // The cache is cleared before finishing; activity is null once the fragment is detached,
        // and then nothing is finished.
        NavigationState.FINISH -> {
          LottieCompositionCache.clear()
          activity?.finish()
        }
        // LiveData can deliver null, so the exhaustive when treats it as a programming error and
        // crashes.
        null -> throw IllegalStateException("Navigation state is null!")
      }
    })
  }

  override fun onStart() {
    super.onStart()
    navigationViewModel.onStart()
  }

  /**
   * Returns true for every back press and leaves what happens to the view model.
   */
  override fun onBackPressed(): Boolean {
    navigationViewModel.onBackPressed()
    return true
  }

  private fun showScreen(tag: String) {

    // Don't show screen if already displayed
    if (childFragmentManager.findFragmentByTag(tag) != null) {
      // Keeps the existing instance and its state, so if PROGRESS arrives again while
      // ProgressFragment is shown, no new one is created.
      return
    }

    // Replace the displayed screen in the container with the one mapped to this tag
    val fragmentTransaction = childFragmentManager.beginTransaction()
    // instantiate builds the screen by class name through its no-argument constructor, and storing
    // the tag lets the check above find it later; commit runs asynchronously.
    fragmentTransaction.replace(OtaResources.id.ota_force_update_container, screenClasses[tag]?.let { instantiate(requireContext(), it.name) }
      ?: throw IllegalArgumentException("Fragment screen is missing for tag: $tag"), tag)
      .commit()
  }

  /**
   * The first access creates the view model or retrieves the one already scoped to this fragment.
   */
  private val navigationViewModel get() = navigationViewModelDelegate.value

  override fun onDestroyView() {
    super.onDestroyView()
  }

  /**
   * Each tag serves both as the child fragment manager tag and as a key of screenClasses.
   */
  private companion object {
    private const val DOWNLOAD_TAG = "DOWNLOAD_TAG"
    private const val PROGRESS_TAG = "PROGRESS_TAG"
    private const val INSTALL_TAG = "INSTALL_TAG"
    private const val ERROR_TAG = "ERROR_TAG"
    private const val SETTINGS_TAG = "SETTINGS_TAG"
  }
}
