// Stand-in for the EasyNDK bridge between Java and the game's native (C++) side, which is not
// rebuilt: receiveCppMessage stands for a call from the native side, and messages to it are logged.
package com.easyndk.classes;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.json.JSONObject;

public class AndroidNDKHelper {

	private static Object receiver;

	public static void SetNDKReciever(Object r) {
		receiver = r;
	}

	/** Calls the receiver's public method of that name, with prms where it takes a JSONObject. */
	public static Object receiveCppMessage(String method, JSONObject prms) throws Exception {
		Method m;
		try {
			m = receiver.getClass().getMethod(method, JSONObject.class);
		} catch (NoSuchMethodException e) {
			m = receiver.getClass().getMethod(method);
		}
		try {
			return m.getParameterTypes().length == 0 ? m.invoke(receiver) : m.invoke(receiver, prms);
		} catch (InvocationTargetException e) {
			if (e.getCause() instanceof Exception)
				throw (Exception) e.getCause();
			throw (Error) e.getCause();
		}
	}

	public static void SendMessageWithParameters(String name, JSONObject prms) {
		// Only logs; EasyNDK hands the message to the native side.
		Log.i("AndroidNDKHelper", name + " " + prms);
	}
}
