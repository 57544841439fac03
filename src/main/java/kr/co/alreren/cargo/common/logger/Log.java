package kr.co.alreren.cargo.common.logger;

/**
 * The app's log: hands each message to Android's log.
 */
public class Log {
	public static void d(String tag, String msg) {
		android.util.Log.d(tag, msg);
	}
}
