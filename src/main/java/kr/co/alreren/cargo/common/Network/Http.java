/*
 * Wraps HttpURLConnection for the app's server calls: getHTML posts an empty JSON request with the
 * stored cookies, getJsonStringUsingRestApi sends a request of any method with the stored auth
 * token and returns the body text, and the JSON helpers parse that text into an object or array.
 * The login variant also reads the x-auth-token header from the connection just used, which works
 * because each request keeps its URL and connection in instance fields that stay set after the
 * call. downloadImage fetches with cookies, decodes the bytes as a bitmap and writes it out as a
 * JPEG.
 */
package kr.co.alreren.cargo.common.Network;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Http {
	private URL url = null;
	/**
	 * Overwritten by each request and not cleared afterwards; the login method reads the token
	 * header from it right after the string request returns.
	 */
	private HttpURLConnection conn = null;
	/**
	 * 쿠키 제거
	 * @return
	 */
	public boolean removeAllCookie(){
		return Cookies.removeAllCookies();
	}
	/**
	 * HTML 읽기
	 * @param url
	 * @return
	 * @throws Exception
	 */
	public String getHTML(String url) throws Exception {
		
		OutputStream outputStream = null;
		BufferedWriter bufferedWriter = null;
		InputStream is = null;
		BufferedReader in = null;
		StringBuilder responseData = new StringBuilder();
		// Any failure rethrows, so an empty return means the response body itself was empty.
		String instr = "";
		
		try {
			this.url = new URL(url);
			
			conn = (HttpURLConnection)this.url.openConnection();
			
			// Cookie load
			Cookies.loadCookies(conn);
			
			// Connect and read each wait up to 5000 ms; a timeout exception is rethrown to the
			// caller.
			conn.setConnectTimeout(5000);
			conn.setReadTimeout(5000);
			// POST 설정
			conn.setRequestMethod("POST");
		
			conn.setRequestProperty("Cache-Control", "no-cache");
			// 서버에게 값전달시, Content-Type을 설정 해줌. (보낼 데이터의 타입 지정)
			conn.setRequestProperty("Content-Type", "application/json");
			// The same Host value is sent whatever host the URL names.
			conn.setRequestProperty("Host", "cargo-host.example");
			conn.setDoInput(true);
			conn.setDoOutput(true);
			
			// With doOutput set, opening the output stream gives the request a body; nothing is
			// written, so the POST goes out with an empty body.
			outputStream = conn.getOutputStream();

			// 본문 없이 요청 전송
			bufferedWriter = new BufferedWriter(new OutputStreamWriter(outputStream, "UTF-8"));
			bufferedWriter.flush(); 
			bufferedWriter.close();
			outputStream.close(); 
			
			conn.connect();
			is = conn.getInputStream();
						
			in = new BufferedReader(new InputStreamReader(is, "UTF-8"));
			String line = null; 
			while ( ( line = in.readLine() ) != null )
			{
			  // Lines are rejoined with '\n' only between them, so a body of lines "a" and "b"
			  // returns "a\nb" with no trailing newline.
			  if ( responseData.length() > 0 )
			  {
			    responseData.append( "\n" );
			  }
			  
			  responseData.append( line );
			}
			is.close();
			in.close();
			
			// Cookie Save
			Cookies.saveCookies(conn);
			
			// The finally block disconnects again, so the connection is also released when an
			// exception skips this line.
			if (conn != null)
				conn.disconnect();
			
			instr = responseData.toString();
			System.out.println("getJSON response:[" + conn.getResponseCode() + "] " + instr);
		} catch (IOException ioe) {
			ioe.printStackTrace();
			throw ioe;
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		} finally {
			// Closing again here releases the streams when an exception skipped the closes above.
			if(outputStream != null) outputStream.close();
			if(is != null) is.close();
			if (conn != null) conn.disconnect();
		}
		
		return instr;
	}
	/**
	 * RestApi를 이용한 Json 데이터 연결
	 * @param url
	 * @param type
	 * @return
	 * @throws Exception
	 */
	public String getJsonStringUsingRestApi(String url, String type) throws Exception {
		
		InputStream is = null;
		BufferedReader in = null;
		StringBuilder responseData = new StringBuilder();
		String instr = "";
		
		try {
			this.url = new URL(url);
			
			conn = (HttpURLConnection)this.url.openConnection();
			
			// Auth Token load
			AuthToken.loadAuthToken(conn);
			
			conn.setConnectTimeout(5000);
			conn.setReadTimeout(5000);
			
			// type goes straight through as the HTTP method, e.g. "GET" or "DELETE"; a name the
			// connection rejects throws ProtocolException, an IOException that is logged and
			// rethrown.
			conn.setRequestMethod(type);
		
			conn.setRequestProperty("Cache-Control", "no-cache");
			
			conn.setRequestProperty("Content-Type", "application/json");
			
			conn.setRequestProperty("Host", "cargo-host.example");
			// Output is never enabled, so no request body is sent whatever the method.
			conn.setDoInput(true);
			
			conn.connect();
			is = conn.getInputStream();
						
			in = new BufferedReader(new InputStreamReader(is, "UTF-8"));
			String line = null; 
			while ( ( line = in.readLine() ) != null )
			{
			  if ( responseData.length() > 0 )
			  {
			    responseData.append( "\n" );
			  }
			  
			  responseData.append( line );
			}
			is.close();
			in.close();
			
			if (conn != null)
				conn.disconnect();
			
			instr = responseData.toString();
			System.out.println("getJsonUsingRestApi response:[" + conn.getResponseCode() + "] " + instr);
		} catch (IOException ioe) {
			ioe.printStackTrace();
			throw ioe;
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		} finally {
			if(is != null) is.close();
			if (conn != null) conn.disconnect();
		}
		
		return instr;
	}
	/**
	 * Rest Api data to json object
	 * @param url
	 * @param type
	 * @return
	 * @throws Exception
	 */
	public JSONObject getJsonObjectUsingRestApi(String url, String type) throws Exception{
		JSONObject jsObject = null;
		try {
			// A body that is not a JSON object, an empty one included, raises JSONException, which
			// is logged and rethrown.
			jsObject = new JSONObject(getJsonStringUsingRestApi(url, type));
		} catch (JSONException e) {
			e.printStackTrace();
			throw e;
		} catch (IOException ioe) {
			ioe.printStackTrace();
			throw ioe;
		}  catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
		return jsObject;
	}
	/**
	 * Rest Api data to json object
	 * @param url
	 * @param type
	 * @return
	 * @throws Exception
	 */
	public JSONObject getJsonObjectUsingRestApiForLogin(String url, String type) throws Exception{
		JSONObject jsObject = null;
		try {
			// The token is saved only after the body parsed as a JSON object, reading headers from
			// the conn field the string request left set.
			jsObject = new JSONObject(getJsonStringUsingRestApi(url, type));
			// Session save
			AuthToken.saveAuthToken(conn);
		} catch (JSONException e) {
			e.printStackTrace();
			throw e;
		} catch (IOException ioe) {
			ioe.printStackTrace();
			throw ioe;
		}  catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
		return jsObject;
	}
	
	/**
	 * RestApi를 이용한 Json 데이터 연결
	 * @param url
	 * @param type
	 * @return
	 * @throws Exception
	 */
	public JSONArray getJsonArrayUsingRestApi(String url, String type) throws Exception {
		
		JSONArray jsArray = null;
		try {
			// Same flow as the object helper, but the body must be a JSON array.
			jsArray = new JSONArray(getJsonStringUsingRestApi(url, type));
		} catch (JSONException e) {
			e.printStackTrace();
			throw e;
		} catch (IOException ioe) {
			ioe.printStackTrace();
			throw ioe;
		}  catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
		
		return jsArray;
	}
	/**
	 * downloadimage
	 * @param url
	 * @param filePath
	 * @param fileName
	 * @throws Exception
	 */
	public boolean downloadImage(String url, String filePath, String fileName) throws Exception {
		
		InputStream is = null;
		
		try {
			this.url = new URL(url);
			
			conn = (HttpURLConnection)this.url.openConnection();
				
			conn.setConnectTimeout(5000);
			conn.setReadTimeout(5000);
			
			// Unlike the JSON calls this sends cookies rather than the auth token.
			conn.setRequestMethod("GET");
		
			conn.setRequestProperty("Cache-Control", "no-cache");
			
			// Cookie load
			Cookies.loadCookies(conn);
			
			conn.setDoInput(true);

			conn.setRequestProperty("Connection", "Keep-Alive");
			// Prints every request header, cookies included, to standard output before connecting.
			Map<String, List<String>> requestProperties = conn.getRequestProperties();
			for (Map.Entry<String,List<String>> entry : requestProperties.entrySet()) {
				System.out.println("requestProperties::::"+entry.getKey()+"====="+entry.getValue().get(0));
			}
			
			conn.connect();
			
			// Reading the response code sends the request if it is not yet sent.
			int responseCode = conn.getResponseCode();
			
			System.out.println(String.format("HTTP_RESPONSE:%s CODE:%d TYPE:%s SIZE:%d", this.url, responseCode, conn.getContentType(), conn.getContentLength()));
			System.out.println("경로["+responseCode+"]"+filePath + "/" + fileName);
			
			// Any status other than 200 returns false before the body is read, so nothing is
			// written to disk.
			if(responseCode == HttpURLConnection.HTTP_OK){
				System.out.println("downloadImageWithGET.HTTP_OK");
			}else{
				return false;
			}
			
			is = conn.getInputStream();
			
			// read closes is itself and returns null after an I/O error.
			byte[] receivedBytes= read(is);
            // A null array means the read failed partway, and the download counts as failed.
            if (receivedBytes != null)
            {
            	System.out.println("Image Data length::::before BitmapFactory.decodeByteArray:::::"+receivedBytes.length);
				// Bytes that are not an image decode to null, which is not saved.
				Bitmap bitmap = BitmapFactory.decodeByteArray(receivedBytes, 0, receivedBytes.length);
				// A null bitmap or a failed write both make the whole download return false.
				if (!saveBitmaptoJpeg(bitmap, filePath, fileName)) return false;
            }
            else return false;
            
			
			if (conn != null)
				conn.disconnect();
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			if(is != null) is.close();
			if (conn != null) conn.disconnect();
		}
		
		return true;
	}
	/**
	 * Reads to end of stream in 2048-byte chunks and always closes it; on IOException it returns
	 * null.
	 */
	public static byte[] read(InputStream inStream) {
       
        // The buffer starts at 8192 bytes and grows as needed, so larger images still read fully.
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream(8192);
  
        try
        {

            byte[] data = new byte[2048];
            int nbRead;
            // read returns -1 only at end of stream; a 5000-byte body could arrive as 2048, 2048
            // and 904 bytes.
            while ((nbRead = inStream.read(data)) != -1)
            {
                outputStream.write(data, 0, nbRead);
            }
        }
        catch (IOException e)
        {
            System.out.println("Downloader:: File could not be downloaded" );
            // Bytes already read are dropped; the finally block still closes the stream.
            return null;
        }
        finally
        {
            try
            {
                inStream.close();
            }
            catch (IOException e)
            {
            }
        }
        
        return outputStream.toByteArray();
    }
	
	/**
	 * Creates missing directories and overwrites any existing file; answers false when there is no
	 * bitmap or the file can't be written, whose error is logged.
	 */
	public static boolean saveBitmaptoJpeg(final Bitmap bitmap, final String strFilePath, final String filename)
    {
        // For example "/sdcard/img" and "a.jpg" give "/sdcard/img/a.jpg".
        String fullPath = strFilePath + "/" + filename;
        if (bitmap == null) return false;
        try
        {
            File file = new File(strFilePath);
            
            // 경로가 없으면 폴더 만들기
            if (!file.isDirectory())
            {
                // The mkdirs result is not checked; if the folder can't be made, the
                // FileOutputStream below throws FileNotFoundException and false is returned.
                file.mkdirs();
            }
        
            // Opening the stream truncates an existing file of the same name.
            FileOutputStream out = new FileOutputStream(fullPath);
            System.out.println("file full path:::::::"+fullPath);
            //compress 함수를 사용해 스트림에 비트맵을 저장한다.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
            return true;
        }
        catch (FileNotFoundException exception)
        {
            exception.printStackTrace();
            System.out.println("FileNotFoundException");
        }
        catch (IOException exception)
        {
            exception.printStackTrace();
            System.out.println("IOException");
        }
        return false;
    }

}
