/*
 * Decides whether the device's location falls in a blocked country, and keeps check times and the
 * last country in LocationStorage so checks can be skipped or answered from stored data.
 * performGeoCheck runs on the executor. It reuses the provider's last known location when the
 * stored country is recent enough; otherwise it requests a current location and waits on a latch
 * for up to the configured timeout. Coordinates are reverse-geocoded in a second executor task,
 * and handleCountry stores the result and maps it to ALLOWED or BANNED. A shared AtomicBoolean
 * lets at most one of location, error, timeout or interruption answer a request.
 */
package com.tormebex.nsdk.geolocation.domain.location.checker

import com.tormebex.nsdk.geolocation.logging.provider.LoggerHolder
import com.tormebex.nsdk.geolocation.clock.Clock
import com.tormebex.nsdk.geolocation.config.GeoConfig
import com.tormebex.nsdk.geolocation.domain.access.CountryPolicy
import com.tormebex.nsdk.geolocation.domain.geocoder.GeocoderException
import com.tormebex.nsdk.geolocation.domain.geocoder.LocationDecoder
import com.tormebex.nsdk.geolocation.domain.location.availabilitychecker.AvailabilityChecker
import com.tormebex.nsdk.geolocation.domain.location.checker.model.GeolocationResponse
import com.tormebex.nsdk.geolocation.domain.location.checker.model.GeolocationResult
import com.tormebex.nsdk.geolocation.domain.location.checker.model.GeolocationResultState
import com.tormebex.nsdk.geolocation.domain.location.provider.LatLong
import com.tormebex.nsdk.geolocation.domain.location.provider.LocationProvider
import com.tormebex.nsdk.geolocation.domain.location.provider.LocationProviderSelector
import com.tormebex.nsdk.geolocation.domain.location.provider.LocationResultListener
import com.tormebex.nsdk.geolocation.permission.context.PermissionChecker
import com.tormebex.nsdk.geolocation.storage.LocationStorage
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * store carries check times and the last known country between calls. blockedCountries decides,
 * per country code, whether a resolved country is banned.
 */
internal class DefaultGeoChecker(
  private val store: LocationStorage,
  private val locationSelector: LocationProviderSelector,
  private val config: GeoConfig,
  private val clock: Clock,
  private val geocoder: LocationDecoder,
  private val permissionChecker: PermissionChecker,
  private val availabilityChecker: AvailabilityChecker,
  private val executor: ExecutorService,
  private val blockedCountries: CountryPolicy
) : GeoChecker {

  /**
   * Requires both permission and availability. The value is evaluated fresh on every call, and
   * shouldBlock, canPerformGeoCheck and performGeoCheck all depend on it.
   */
  private fun isGeoCheckAllowed(): Boolean {
    return permissionChecker.isGranted() && availabilityChecker.isAvailable()
  }

  override fun canPerformGeoCheck(): Boolean {
    return isGeoCheckAllowed()
  }

  override fun shouldPerformCheck(): Boolean {
    val previousCheckTime = store.lastCheckTime
    // A stored time of 0 means no check has run, so one is always due. For example, a 30-minute
    // interval is 1,800,000 ms, so a check made 1,000,000 ms ago is not yet due.
    val timeDifference: Long = clock.timestamp - previousCheckTime
    return previousCheckTime == 0L || timeDifference >= TimeUnit.MILLISECONDS.convert(
      config.checkIntervalInMins.toLong(),
      TimeUnit.MINUTES
    )
  }

  /**
   * Uses only stored data and never fetches a location. It also blocks whenever permission or
   * availability is currently missing.
   */
  override fun shouldBlock(): Boolean {
    val lastKnownCountryCode = store.lastKnownCountry
    val unknownLocationForbidden = lastKnownCountryCode == null && !config.allowUnknownLocation
    val countryIsBlocked =
      lastKnownCountryCode != null && blockedCountries.isBlocked(lastKnownCountryCode)

    return !isGeoCheckAllowed() || unknownLocationForbidden || countryIsBlocked
  }

  override fun performGeoCheck(callback: (GeolocationResult) -> Unit) {
    // Throws on the caller's thread before anything is queued, so callers should call
    // canPerformGeoCheck first.
    if (!isGeoCheckAllowed()) {
      throw IllegalStateException("Can not perform geo check.")
    }

    executor.execute {
      val locationProvider: LocationProvider = locationSelector.selectLocationProvider()
      val cachedLocation = locationProvider.getLastKnownLocation()

      val time = clock.timestamp
      val lastUpdateTimestamp: Long = store.lastKnownCountryTime
      // Age is measured from when the country was last stored, not from the location's own time.
      // For example, now at 100,000 ms and a stored time of 40,000 ms give 60 s, so with a 120 s
      // limit the last known location is reused.
      val cachedLocationAgeInSeconds = TimeUnit.SECONDS.convert(
        time - lastUpdateTimestamp,
        TimeUnit.MILLISECONDS
      )

      if (cachedLocation != null &&
        cachedLocationAgeInSeconds < config.maxCachedLocationAgeInSeconds
      ) {
        LoggerHolder.logger.d("CHECKER", "Using last known location: ${cachedLocation.latitude}, ${cachedLocation.longitude}")
        handleLocation(cachedLocation, callback)
        return@execute
      }

      // Either listener method counts this down. The executor thread waits on it below to enforce
      // the timeout.
      val latch = CountDownLatch(1)
      // Set by whichever path answers first, so the callback runs only once.
      val answered = AtomicBoolean(false)
      LoggerHolder.logger.d("CHECKER", "Performing check with provider: ${locationProvider::class.java.simpleName}")
      locationProvider.requestCurrentLocation(object :
        LocationResultListener {
        override fun onNewLocation(location: LatLong?) {
          // Counted down before the compareAndSet, so the waiting thread wakes whether or not this
          // call wins.
          latch.countDown()
          if (!answered.compareAndSet(false, true)) return

          // A null location is banned at once, without geocoding and without touching storage.
          if (location == null) {
            LoggerHolder.logger.d("CHECKER", "Received unknown or mocked location")
            callback(GeolocationResult(GeolocationResultState.BANNED, GeolocationResponse("mock")))
            return
          }
          LoggerHolder.logger.d("CHECKER", "Received location: ${location.latitude}, ${location.longitude}")
          handleLocation(location, callback)
        }

        override fun onRecoverableError(error: Exception) {
          latch.countDown()
          if (!answered.compareAndSet(false, true)) return

          LoggerHolder.logger.d("CHECKER", "Encountered recoverable error: ${error.message}")
          // A recoverable error asks for user attention instead of timing out, and leaves storage
          // unchanged.
          callback(
            GeolocationResult(
              GeolocationResultState.USER_ATTENTION_REQUIRED,
              GeolocationResponse(error = error)
            )
          )
        }
      })

      try {
        // await returns false only on timeout. The compareAndSet then stops a listener answer
        // racing in at the same moment from also calling back.
        if (!latch.await(config.locationTimeoutInSeconds, TimeUnit.SECONDS) &&
          answered.compareAndSet(false, true)
        ) {
          onLocationTimeout(callback)
        }
      } catch (exception: InterruptedException) {
        if (answered.compareAndSet(false, true)) {
          onLocationTimeout(callback, exception)
        }
        // Restores the interrupt flag after answering, so the interruption remains visible to the
        // executor thread.
        Thread.currentThread().interrupt()
      }
    }
  }

  /**
   * Every path updates lastCheckTime, so shouldPerformCheck waits a full interval even after an
   * unknown result. Only a known code replaces the stored country and its time.
   */
  private fun handleCountry(
    countryCode: String?,
    callback: (GeolocationResult) -> Unit
  ) {
    if (countryCode == null) {
      val currentTime = clock.timestamp
      store.lastCheckTime = currentTime
      LoggerHolder.logger.d("CHECKER", "Stored last check time: ${store.lastCheckTime}")

      val state = when {
        // With cached codes enabled, an unknown result falls back to shouldBlock. That judges the
        // previously stored country, or allowUnknownLocation if there is none, and also rechecks
        // permission and availability.
        config.useCachedCountryCode -> when {
          !shouldBlock() -> {
            GeolocationResultState.ALLOWED
          }
          else -> {
            GeolocationResultState.BANNED
          }
        }
        else -> when {
          config.allowUnknownLocation -> {
            GeolocationResultState.ALLOWED
          }
          else -> {
            GeolocationResultState.BANNED
          }
        }
      }
      LoggerHolder.logger.d("CHECKER", "Resolved unknown country as: $state")
      callback(GeolocationResult(state, GeolocationResponse()))
      return
    }

    val currentTime = clock.timestamp
    store.lastCheckTime = currentTime
    // The country time is written together with the country, and the cached-location age in
    // performGeoCheck is measured against it.
    store.lastKnownCountryTime = currentTime
    store.lastKnownCountry = countryCode
    LoggerHolder.logger.d("CHECKER", "Stored last check time: ${store.lastCheckTime}")
    LoggerHolder.logger.d("CHECKER", "Stored last known country time: ${store.lastKnownCountryTime}")
    LoggerHolder.logger.d("CHECKER", "Stored last known country: ${store.lastKnownCountry}")

    val state = when {
      blockedCountries.isBlocked(countryCode) -> {
        GeolocationResultState.BANNED
      }
      else -> {
        GeolocationResultState.ALLOWED
      }
    }

    LoggerHolder.logger.d("CHECKER", "Resolved '$countryCode' country as: $state")

    callback(GeolocationResult(
      state,
      GeolocationResponse(countryCode)))
  }

  /**
   * Geocoding runs as its own executor task, so the thread that delivered the location returns at
   * once.
   */
  private fun handleLocation(
    location: LatLong,
    callback: (GeolocationResult) -> Unit
  ) {
    executor.execute(
      ReverseGeocodeRunnable(
        this,
        location,
        callback
      )
    )
  }

  /**
   * Called only after winning the answered flag. With cached codes enabled, a non-empty stored
   * country goes through handleCountry again, which rewrites its stored time as if it had just
   * been seen. That keeps later cached locations counting as fresh.
   */
  private fun onLocationTimeout(
    callback: (GeolocationResult) -> Unit,
    exception: Exception? = null
  ) {
    LoggerHolder.logger.d("CHECKER", "Timeout occurred during location check")

    if (config.useCachedCountryCode) {
      val lastKnownCountry = store.lastKnownCountry
      if (lastKnownCountry.isNullOrEmpty()) {
        callback(GeolocationResult(GeolocationResultState.TIMEOUT, GeolocationResponse(error = exception)))
        return
      }

      handleCountry(lastKnownCountry, callback)
      return
    }

    callback(GeolocationResult(GeolocationResultState.TIMEOUT, GeolocationResponse(error = exception)))
  }

  /**
   * Keeps a reference to the checker so it can reach the private geocoder and handleCountry.
   */
  private class ReverseGeocodeRunnable(
    private val checker: DefaultGeoChecker,
    private val location: LatLong,
    private val callback: (GeolocationResult) -> Unit
  ) : Runnable {

    override fun run() {
      try {
        val countryCode = checker.geocoder.getFromLocation(location.latitude,location.longitude)
        checker.handleCountry(countryCode, callback)
      } catch (e: GeocoderException) {
        // Only GeocoderException is turned into a TIMEOUT result with the exception attached. Any
        // other exception leaves the task without invoking the callback.
        callback(GeolocationResult(GeolocationResultState.TIMEOUT, GeolocationResponse(error = e)))
      }
    }
  }
}
