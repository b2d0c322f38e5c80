package com.TelviVel.odd;

import android.app.Activity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs one HTTP request per call on its own thread and reports the outcome on the UI thread.
 * HttpURLConnection follows Java's http.proxyHost / http.proxyPort settings.
 */
public class RequestNetwork {
	
	private Activity activity;
	
	public RequestNetwork(Activity _activity) {
		activity = _activity;
	}
	
	public void startRequestNetwork(final String _method, final String _url, final String _tag, final RequestListener _listener) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				HttpURLConnection _connection = null;
				try {
					_connection = (HttpURLConnection) new URL(_url).openConnection();
					_connection.setRequestMethod(_method);
					_connection.setConnectTimeout(5000);
					_connection.setReadTimeout(5000);
					// Any HTTP status is an answer; an error status carries its body in the error stream.
					InputStream _in = _connection.getResponseCode() < 400 ? _connection.getInputStream() : _connection.getErrorStream();
					ByteArrayOutputStream _body = new ByteArrayOutputStream();
					if (_in != null) {
						byte[] _buffer = new byte[4096];
						for (int _n; (_n = _in.read(_buffer)) != -1; ) {
							_body.write(_buffer, 0, _n);
						}
						_in.close();
					}
					final String _response = _body.toString("UTF-8");
					final HashMap<String, Object> _headers = new HashMap<>();
					for (Map.Entry<String, List<String>> _header : _connection.getHeaderFields().entrySet()) {
						// The status line comes under a null key and is not a header.
						if (_header.getKey() != null) {
							_headers.put(_header.getKey(), String.join(", ", _header.getValue()));
						}
					}
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							_listener.onResponse(_tag, _response, _headers);
						}
					});
				}
				catch (final IOException _e) {
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							_listener.onErrorResponse(_tag, _e.getMessage());
						}
					});
				}
				finally {
					if (_connection != null) {
						_connection.disconnect();
					}
				}
			}
		}).start();
	}
	
	public interface RequestListener {
		void onResponse(String _tag, String _response, HashMap<String, Object> _headers);
		void onErrorResponse(String _tag, String _message);
	}
}
