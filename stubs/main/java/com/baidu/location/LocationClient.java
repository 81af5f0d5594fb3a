/*
 * Stand-in for the outside location SDK's client (stubs/), standing in for the device's
 * positioning: requestLocation() reports, as a network fix on the main thread, the province and
 * city that the settings rentcar.location.province and rentcar.location.city give (system
 * properties; 贵州省 and 贵阳市 when unset).
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option;
	private boolean started;

	public LocationClient(Context context) {
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	/**
	 * Only sets the flag that requestLocation checks; the SDK's start() also starts its
	 * positioning service.
	 */
	public void start() {
		started = true;
	}

	public void stop() {
		started = false;
	}

	public boolean isStarted() {
		return started;
	}

	public void requestLocation() {
		final BDLocation fix = new BDLocation(BDLocation.TypeNetWorkLocation,
				System.getProperty("rentcar.location.province", "贵州省"),
				System.getProperty("rentcar.location.city", "贵阳市"));
		handler.post(new Runnable() {
			public void run() {
				for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
					if (started) {
						listener.onReceiveLocation(fix);
					}
				}
			}
		});
	}
}
