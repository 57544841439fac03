/*
 * Holds one process-wide cookie store, created to accept every cookie, which is filled from a
 * response's Set-Cookie headers and read back into the Cookie header of later requests to the same
 * URI. Callers save after a response and load before the request is sent; removeAllCookies empties
 * the store.
 */
package kr.co.alreren.cargo.common.Network;

import android.text.TextUtils;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

public class Cookies {
	static CookieManager myCookies = new CookieManager(null, CookiePolicy.ACCEPT_ALL);
	public static final void saveCookies(HttpURLConnection connection)
	{
		Map<String, List<String>> headerFields = connection.getHeaderFields();
		List<String> cookiesHeader = headerFields.get("Set-Cookie");
		
		if (cookiesHeader != null && myCookies != null)
		{
			System.out.println("cookiesHeader.size()::::"+cookiesHeader.size());
			for (String cookie : cookiesHeader)
			{
				try{
					// Double quotes are stripped before parsing; a value that fails to parse, or a
					// URL that can't become a URI, is logged and skipped so the other cookies are
					// still stored.
					cookie = cookie.replace("\"", "");
					// Only the first cookie parsed from each header value is kept.
					myCookies.getCookieStore().add(connection.getURL().toURI(), HttpCookie.parse(cookie).get(0));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
 
	public static final void loadCookies(final HttpURLConnection connection)
	{
		if (myCookies != null)
		{	   
			try{
				// Only the cookies stored for the connection's host go out with it.
				List<HttpCookie> hostCookies = myCookies.getCookieStore().get(connection.getURL().toURI());
				if (hostCookies.size() > 0) {
					String cookies = TextUtils.join(";", hostCookies);
					// Joined with ';' plus a trailing ';'.
					connection.setRequestProperty("Cookie", cookies + ";");
					System.out.println("Cookies.loadCookies");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public static final boolean removeAllCookies(){
        return myCookies.getCookieStore().removeAll();
    }
}
