package kr.co.alreren.cargo.common.map;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

/**
 * Hands the device's position to a LocationResult once: the last known fix of the GPS or the
 * network provider, or else the first update that one of them reports.
 */
public class MyLocation {
	private LocationManager lm;
	private LocationResult locationResult;

	private final LocationListener listener = new LocationListener() {
		@Override
		public void onLocationChanged(Location location) {
			lm.removeUpdates(this);
			locationResult.gotLocation(location);
		}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
		}

		@Override
		public void onProviderEnabled(String provider) {
		}

		@Override
		public void onProviderDisabled(String provider) {
		}
	};

	/**
	 * Needs the location permission; without it nothing is handed on.
	 */
	public void getLocation(Context context, LocationResult result) {
		locationResult = result;
		lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		try {
			Location last = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
			if (last == null) last = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
			if (last != null) {
				locationResult.gotLocation(last);
				return;
			}
			for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
				if (lm.isProviderEnabled(provider)) lm.requestLocationUpdates(provider, 0, 0, listener);
			}
		} catch (SecurityException e) {
			e.printStackTrace();
		}
	}

	public static abstract class LocationResult {
		public abstract void gotLocation(Location location);
	}
}
