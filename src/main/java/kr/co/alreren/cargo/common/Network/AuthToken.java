/*
 * Keeps one authentication token in a static field shared by every caller: saveAuthToken copies
 * the first x-auth-token response header value into it, loadAuthToken adds it to a later request
 * only once set, and removeAuthToken clears it.
 */
package kr.co.alreren.cargo.common.Network;

import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

public class AuthToken {
	static String authToken;

	public static final void saveAuthToken(HttpURLConnection connection)
	{
		Map<String, List<String>> headerFields = connection.getHeaderFields();
		List<String> authTokenHeader = headerFields.get("x-auth-token");
	 
		authToken = authTokenHeader.get(0);
		System.out.println("x-auth-token saving");
	}
 
	public static final void loadAuthToken(final HttpURLConnection connection)
	{
		if (authToken != null)
		{	
			connection.setRequestProperty("x-auth-token", authToken);
			System.out.println("x-auth-token loading");
		}	
	}
	
	public static final boolean removeAuthToken(){
		authToken = null;
        return true;
    }
}
