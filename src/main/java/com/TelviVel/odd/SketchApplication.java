package com.TelviVel.odd;

import android.app.Application;
import android.content.Intent;

import java.io.PrintWriter;
import java.io.StringWriter;

public class SketchApplication extends Application {
	
	@Override
	public void onCreate() {
		super.onCreate();
		// An uncaught exception on any thread opens the crash screen in a fresh task with the
		// stack trace, then ends this process.
		Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
			@Override
			public void uncaughtException(Thread _thread, Throwable _throwable) {
				// A StringWriter rather than Log.getStackTraceString, which gives "" when an
				// UnknownHostException is among the causes.
				StringWriter _trace = new StringWriter();
				_throwable.printStackTrace(new PrintWriter(_trace));
				Intent _intent = new Intent(getApplicationContext(), DebugActivity.class);
				_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				_intent.putExtra("error", _trace.toString());
				startActivity(_intent);
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		});
	}
}
