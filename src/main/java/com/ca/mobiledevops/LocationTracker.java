/*
 * Tracks device location through the platform LocationManager, using the best enabled provider
 * that meets coarse accuracy. The constructor seeds both location fields from that provider's last
 * known fix. startLocationUpdates then registers this object for periodic fixes. Each fix updates
 * lastLocation and, depending on the policy's location level, is either passed to
 * CAMobileDevOps.updateLocationChangesToHeader or ends further updates.
 */
package com.ca.mobiledevops;

import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

final class LocationTracker implements LocationListener {
    public LocationManager locationManager;
    public Location lastLocation;
    public Location bestLocation;

    /**
     * Prevents registering twice; it is cleared when a request fails or updates stop.
     */
    public boolean updatesRequested = false;

    public LocationTracker() {
        this.locationManager = (LocationManager) SDK.getApp().getSystemService("location");
        try {
            Criteria criteria = new Criteria();
            criteria.setAccuracy(Criteria.ACCURACY_COARSE);
            String bestProvider = this.locationManager.getBestProvider(criteria, true);
            // getBestProvider returns null when no enabled provider matches, which leaves both
            // locations null.
            if (bestProvider != null) {
                this.bestLocation = this.locationManager.getLastKnownLocation(bestProvider);
                this.lastLocation = this.bestLocation;
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public final void startLocationUpdates() {
        try {
            if (!this.updatesRequested) {
                Criteria criteria = new Criteria();
                criteria.setAccuracy(Criteria.ACCURACY_COARSE);
                String bestProvider = this.locationManager.getBestProvider(criteria, true);
                // Asks for fixes at most every 600000 ms (ten minutes) and after at least 500
                // metres of movement; the flag is set only once this call returns.
                this.locationManager.requestLocationUpdates(bestProvider, 600000, 500.0f, this);
                this.updatesRequested = true;
            }
        } catch (Exception e) {
            // Any failure, such as a missing location permission, leaves the flag false so a later
            // call can try again.
            this.updatesRequested = false;
        }
    }

    final void stopLocationUpdates() {
        this.updatesRequested = false;
        this.locationManager.removeUpdates(this);
    }

    @Override
    public final void onLocationChanged(Location location) {
        this.lastLocation = location;
        // bestLocation is only filled here while it is still null, so it keeps the constructor's
        // fix or the first fix received.
        if (this.bestLocation == null) {
            this.bestLocation = location;
        }
        // Above level 1 each fix is forwarded and updates keep running; at level 1 or below the
        // fix is stored and updates are stopped.
        if (PolicyUtil.getPolicyManager(SDK.getApp()).locationLevel > 1) {
            CAMobileDevOps.updateLocationChangesToHeader(location);
            return;
        }

        stopLocationUpdates();
    }

    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public final void onProviderEnabled(String provider) {
    }

    @Override
    public final void onProviderDisabled(String provider) {
    }

    /**
     * True when the process holds either the coarse or the fine location permission.
     */
    public static boolean hasLocationPermission() {
        int permissionCoarse = SDK.getApp().checkPermission("android.permission.ACCESS_COARSE_LOCATION",
                android.os.Process.myPid(), android.os.Process.myUid());
        int permissionFine = SDK.getApp().checkPermission("android.permission.ACCESS_FINE_LOCATION",
                android.os.Process.myPid(), android.os.Process.myUid());
        return (permissionCoarse == PackageManager.PERMISSION_GRANTED || permissionFine == PackageManager.PERMISSION_GRANTED);
    }
}
