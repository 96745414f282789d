/*
 * Sends HTTP GET, POST, PUT and DELETE requests and returns the response body as one String, or
 * null on any failure. The short overloads only fill in defaults and pass the call on: a missing
 * timeout becomes 30000 ms and missing headers become null, so every call ends in one of the
 * overloads that take a header array. Each of those opens a connection, uses the one timeout value
 * for both connecting and reading, sets headers from rows of name and value, sends an empty or
 * UTF-8 body, then reads the whole reply. existsFile checks a resource with a HEAD request and
 * reads no body.
 */
package com.utils.net;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class MStdHttp {


    /**
     * The 30000 ms default becomes both the connect and the read timeout, because the full
     * overload passes one value to both setters.
     */
    public static String executeHTTPGet(String targetURL)
    {
    	return executeHTTPGet(targetURL, 30000);
    }

    /**
     * Sends a POST with no body bytes; use the overload with urlParameters to send content.
     */
    public static String executeHTTPPost(String targetURL) 
    {
    	return executeHTTPPost(targetURL, 30000);
    }
    
    public static String executeHTTPPost(String targetURL, String urlParameters) 
    {
    	return executeHTTPPost(targetURL, urlParameters, 30000);
    }
    
    public static String executeHTTPPut(String targetURL) 
    {
    	return executeHTTPPut(targetURL, 30000);
    }
    
    public static String executeHTTPPut(String targetURL, String urlParameters) 
    {
    	return executeHTTPPut(targetURL, urlParameters, 30000);
    }
    
    public static String executeHTTPDelete(String targetURL) 
    {
    	return executeHTTPDelete(targetURL, 30000);
    }
    
    /**
     * Passing null headers makes the full overload send only an Accept-Charset of UTF-8.
     */
    public static String executeHTTPGet(String targetURL, int millisecondsConnectTimeout)
    {
    	return executeHTTPGet(targetURL, millisecondsConnectTimeout, null);
    }

    public static String executeHTTPPost(String targetURL, int millisecondsConnectTimeout) 
    {
    	return executeHTTPPost(targetURL, millisecondsConnectTimeout, null);
    }
    
    public static String executeHTTPPost(String targetURL, String urlParameters, int millisecondsConnectTimeout) 
    {
    	return executeHTTPPost(targetURL, urlParameters, millisecondsConnectTimeout, null);
    }
    
    public static String executeHTTPPut(String targetURL, int millisecondsConnectTimeout) 
    {
    	return executeHTTPPut(targetURL, millisecondsConnectTimeout, null);
    }
    
    public static String executeHTTPPut(String targetURL, String urlParameters, int millisecondsConnectTimeout) 
    {
    	return executeHTTPPut(targetURL, urlParameters, millisecondsConnectTimeout, null);
    }
   
    public static String executeHTTPDelete(String targetURL, int millisecondsConnectTimeout) 
    {
    	return executeHTTPDelete(targetURL, millisecondsConnectTimeout, null);
    }
    
    /**
     * Each row of RequestProperties is read as {name, value}. A non-null array replaces the
     * Accept-Charset default entirely, so an empty array sends no extra headers. Any exception,
     * including an error status or an empty body, prints its message and returns null.
     */
    public static String executeHTTPGet(String targetURL, int millisecondsConnectTimeout, String[][] RequestProperties) 
    {
		try {
			URL url = new URL(targetURL);
			URLConnection urlConnection = url.openConnection();
			if(RequestProperties == null)
				urlConnection.setRequestProperty("Accept-Charset","UTF-8");
			else
				for(int i=0;i<RequestProperties.length;i++)
					urlConnection.setRequestProperty(RequestProperties[i][0], RequestProperties[i][1]);

			urlConnection.setConnectTimeout(millisecondsConnectTimeout);
			// The same value limits each read, so a slow response body can also fail and end in
			// null.
			urlConnection.setReadTimeout(millisecondsConnectTimeout);
			InputStream response = urlConnection.getInputStream();
			java.util.Scanner s = new java.util.Scanner(response);
			// The \A delimiter matches only at the start of input, so next() returns the whole
			// stream as a single token; on an empty body next() throws and the method returns
			// null.
			java.util.Scanner s2 = s.useDelimiter("\\A");
			String result = s2.next();
			s.close();
			return result;
		} catch (Exception e) {
			System.out.println(e.getLocalizedMessage());
			return null;
		}
    }

    
    /**
     * Sends DELETE with an empty request body. With null headers it sends a JSON Content-Type of
     * UTF-8; otherwise only the given rows are set.
     */
    public static String executeHTTPDelete(String targetURL, int millisecondsConnectTimeout, String[][] RequestProperties) 
    {
        HttpURLConnection connection = null;  
        try {
            URL url = new URL(targetURL);
            connection = (HttpURLConnection)url.openConnection();
            connection.setConnectTimeout(millisecondsConnectTimeout);
            connection.setReadTimeout(millisecondsConnectTimeout);
            connection.setRequestMethod("DELETE");
            
            if(RequestProperties == null)
            	connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            else
            	for(int i=0;i<RequestProperties.length;i++)
            		connection.setRequestProperty(RequestProperties[i][0], RequestProperties[i][1]);
            
            connection.setUseCaches (false);
            connection.setAllowUserInteraction(false);
            // Output is enabled and the stream below is opened and closed without writing, so the
            // request goes out with zero body bytes before the response is read.
            connection.setDoOutput(true);

            //Send request
            DataOutputStream wr = new DataOutputStream (
                        connection.getOutputStream ());
            wr.flush ();
            wr.close ();

            //Get Response    
            InputStream is = connection.getInputStream();
            // The reader uses the platform default charset, and readLine drops line endings, so a
            // reply of "a\nb" comes back as "ab".
            BufferedReader rd = new BufferedReader(new InputStreamReader(is));
            String line;
            StringBuffer response = new StringBuffer(); 
            while((line = rd.readLine()) != null) {
                response.append(line);
            }
            rd.close();
            String resultado = response.toString();
            // Disconnecting after the body is read releases the connection; the catch block does
            // the same on failure.
            connection.disconnect();
    		return resultado;
        } catch (Exception e) {
            // connection is still null when the URL is malformed or openConnection throws, so the
            // check avoids a second exception.
            if(connection != null)
            	connection.disconnect();
            return null;
		}
    }
    
    /**
     * Same flow as the DELETE worker but with POST and no body bytes; an HTTP error status makes
     * getInputStream throw, so the result is null.
     */
    public static String executeHTTPPost(String targetURL, int millisecondsConnectTimeout, String[][] RequestProperties) 
    {
        HttpURLConnection connection = null;  
        try {
            URL url = new URL(targetURL);
            connection = (HttpURLConnection)url.openConnection();
            connection.setConnectTimeout(millisecondsConnectTimeout);
            connection.setReadTimeout(millisecondsConnectTimeout);
            connection.setRequestMethod("POST");
            
            if(RequestProperties == null)
            	connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            else
            	for(int i=0;i<RequestProperties.length;i++)
            		connection.setRequestProperty(RequestProperties[i][0], RequestProperties[i][1]);
            
            connection.setUseCaches (false);
            connection.setAllowUserInteraction(false);
            connection.setDoOutput(true);

            //Send request
            DataOutputStream wr = new DataOutputStream (
                        connection.getOutputStream ());
            wr.flush ();
            wr.close ();

            //Get Response    
            InputStream is = connection.getInputStream();
            BufferedReader rd = new BufferedReader(new InputStreamReader(is));
            String line;
            StringBuffer response = new StringBuffer(); 
            while((line = rd.readLine()) != null) {
                response.append(line);
            }
            rd.close();
            String resultado = response.toString();
            connection.disconnect();
    		return resultado;
        } catch (Exception e) {
            if(connection != null)
            	connection.disconnect();
            return null;
		}
    }
    
    /**
     * Same flow as the DELETE worker but with PUT and no body bytes.
     */
    public static String executeHTTPPut(String targetURL, int millisecondsConnectTimeout, String[][] RequestProperties) 
    {
        HttpURLConnection connection = null;  
        try {
            URL url = new URL(targetURL);
            connection = (HttpURLConnection)url.openConnection();
            connection.setConnectTimeout(millisecondsConnectTimeout);
            connection.setReadTimeout(millisecondsConnectTimeout);
            connection.setRequestMethod("PUT");
            
            if(RequestProperties == null)
            	connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            else
            	for(int i=0;i<RequestProperties.length;i++)
            		connection.setRequestProperty(RequestProperties[i][0], RequestProperties[i][1]);
            
            connection.setUseCaches (false);
            connection.setAllowUserInteraction(false);
            connection.setDoOutput(true);

            //Send request
            DataOutputStream wr = new DataOutputStream (
                        connection.getOutputStream ());
            wr.flush ();
            wr.close ();

            //Get Response    
            InputStream is = connection.getInputStream();
            BufferedReader rd = new BufferedReader(new InputStreamReader(is));
            String line;
            StringBuffer response = new StringBuffer(); 
            while((line = rd.readLine()) != null) {
                response.append(line);
            }
            rd.close();
            String resultado = response.toString();
            connection.disconnect();
    		return resultado;
        } catch (Exception e) {
            if(connection != null)
            	connection.disconnect();
            return null;
		}
    }
    
    /**
     * Writes urlParameters as the body even though the default Content-Type is JSON; a null
     * urlParameters throws on getBytes and the method returns null.
     */
    public static String executeHTTPPost(String targetURL, String urlParameters, int millisecondsConnectTimeout, String[][] RequestProperties) 
    {
        HttpURLConnection connection = null;  
        try {
            URL url = new URL(targetURL);
            connection = (HttpURLConnection)url.openConnection();
            connection.setConnectTimeout(millisecondsConnectTimeout);
            connection.setReadTimeout(millisecondsConnectTimeout);
            connection.setRequestMethod("POST");
            
            if(RequestProperties == null)
            	connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            else
            	for(int i=0;i<RequestProperties.length;i++)
            		connection.setRequestProperty(RequestProperties[i][0], RequestProperties[i][1]);
            
            connection.setUseCaches (false);
            connection.setAllowUserInteraction(false);
            connection.setDoOutput(true);

            //Send request
            OutputStream output = null;
            output = connection.getOutputStream();
            // The body is encoded as UTF-8 no matter what charset the headers declare.
            output.write(urlParameters.getBytes("UTF-8"));
            
            //Flush the buffers to complete the output:
            output.flush();
            // The output must be closed before getInputStream, which then waits for and reads the
            // server's reply.
            output.close();

            
            //Get Response    
            InputStream is = connection.getInputStream();
            BufferedReader rd = new BufferedReader(new InputStreamReader(is));
            String line;
            StringBuffer response = new StringBuffer(); 
            while((line = rd.readLine()) != null) {
                response.append(line);
            }
            rd.close();
            String resultado = response.toString();
            connection.disconnect();
    		return resultado;
        } catch (Exception e) {
            if(connection != null)
            	connection.disconnect();
            return null;
		}
    }
    
    /**
     * Same as the POST body worker but with PUT; callers choose the body format through the
     * headers.
     */
    public static String executeHTTPPut(String targetURL, String urlParameters, int millisecondsConnectTimeout, String[][] RequestProperties) 
    {
        HttpURLConnection connection = null;  
        try {
            URL url = new URL(targetURL);
            connection = (HttpURLConnection)url.openConnection();
            connection.setConnectTimeout(millisecondsConnectTimeout);
            connection.setReadTimeout(millisecondsConnectTimeout);
            connection.setRequestMethod("PUT");
            
            if(RequestProperties == null)
            	connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            else
            	for(int i=0;i<RequestProperties.length;i++)
            		connection.setRequestProperty(RequestProperties[i][0], RequestProperties[i][1]);
            
            connection.setUseCaches (false);
            connection.setAllowUserInteraction(false);
            connection.setDoOutput(true);

            //Send request
            OutputStream output = null;
            output = connection.getOutputStream();
            output.write(urlParameters.getBytes("UTF-8"));
            
            //Flush the buffers to complete the output:
            output.flush();
            output.close();

            
            //Get Response    
            InputStream is = connection.getInputStream();
            BufferedReader rd = new BufferedReader(new InputStreamReader(is));
            String line;
            StringBuffer response = new StringBuffer(); 
            while((line = rd.readLine()) != null) {
                response.append(line);
            }
            rd.close();
            String resultado = response.toString();
            connection.disconnect();
    		return resultado;
        } catch (Exception e) {
            if(connection != null)
            	connection.disconnect();
            return null;
		}
    }
    
    /**
     * Returns true only when a HEAD request gets exactly 200; any other status or any exception
     * gives false.
     */
    public static boolean existsFile(String targetURL)
    {
    	java.net.HttpURLConnection uc = null;
    	try{
    		uc = (java.net.HttpURLConnection) new java.net.URL(targetURL).openConnection();
    		// Redirects are not followed, so a resource that answers 301 or 302 counts as missing.
    		uc.setInstanceFollowRedirects(false);
    		uc.setRequestMethod("HEAD");
    		// getResponseCode sends the request and waits for the status line; no body is read.
    		return uc.getResponseCode() == java.net.HttpURLConnection.HTTP_OK;
    	}catch(Exception e) {
    		e.printStackTrace();
    		return false;
    	}
    }
}
