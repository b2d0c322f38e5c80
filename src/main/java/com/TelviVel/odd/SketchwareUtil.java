/*
 * Two static helpers: a connectivity check and a short toast.
 */
package com.TelviVel.odd;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

public class SketchwareUtil {
	
	public static boolean isConnected(Context _context) {
		ConnectivityManager _connectivityManager = (ConnectivityManager) _context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo _activeNetworkInfo = _connectivityManager.getActiveNetworkInfo();
		// No active network gives a null NetworkInfo and counts as offline, as does one that
		// exists but is not connected.
		return _activeNetworkInfo != null && _activeNetworkInfo.isConnected();
	}
	
	public static void showMessage(Context _context, String _s) {
		Toast.makeText(_context, _s, Toast.LENGTH_SHORT).show();
	}
}
