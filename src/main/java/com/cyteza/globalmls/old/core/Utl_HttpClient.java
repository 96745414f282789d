/*
 * Provides the program's HTTP and JSON helpers. HttpClient() builds an Apache client with
 * 50-second connect and read timeouts, and both network methods create a new client on each call.
 * The getObject and getString methods wrap the Gson instance from Utils. convertToMd5 produces the
 * lowercase hex MD5 that Utl_Imagen uses to name cached files. getUrlBlobStore and setMultimedia
 * return null instead of throwing when a request fails.
 */
package com.cyteza.globalmls.old.core;

import android.net.Uri;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class Utl_HttpClient
{
    public static HttpClient HttpClient()
    {
        HttpParams HTTP_PARAMS = new BasicHttpParams();
        // Both timeouts are in milliseconds, so a connection attempt or a stalled read gives up
        // after 50 seconds.
        HttpConnectionParams.setConnectionTimeout(HTTP_PARAMS, 50000);
        HttpConnectionParams.setSoTimeout(HTTP_PARAMS, 50000);
        return new DefaultHttpClient(HTTP_PARAMS);
    }

    /**
     * Takes a reflective Type so that generic targets, such as a TypeToken of a list, keep their
     * element type through Gson.
     */
    public static <T> T getObject(String datos,Type myType){
        Gson gson = Utils.getGsonInstance();
        return gson.fromJson(datos, myType);
    }

    /**
     * The raw Class parameter makes the cast to T unchecked, so a type mismatch surfaces only
     * where the caller uses the result.
     */
    public static <T> T getObject(String datos,Class myClass){
        Gson gson = Utils.getGsonInstance();
        return (T) gson.fromJson(datos, myClass);
    }

    public static String getString(Object obj){
        Gson gson = Utils.getGsonInstance();
        return gson.toJson(obj);
    }


    public static String convertToMd5(String str) throws UnsupportedEncodingException
    {
        StringBuffer sb = null;

        try
        {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte messageDigest[] = digest.digest(str.getBytes(StandardCharsets.UTF_8));
            
            // Create Hex String
            sb = new StringBuffer();
            for ( int i = 0; i < messageDigest.length; i++ )
            {
                // Adding 0x0100 forces three hex digits, and substring(1,3) keeps the last two,
                // which zero-pads each byte. For example, byte 0x0A becomes 0x10A, which gives
                // "10a" and then "0a". The result is always 32 lowercase characters.
                sb.append( Integer.toHexString(0x0100 + (messageDigest[i] & 0x00FF)).substring(1,3) );
            }
        }
        catch (NoSuchAlgorithmException e){}

        return sb.toString();
    }

    /**
     * Sends a GET and returns the response body decoded as a string. Any exception, including a
     * network failure, leaves the result null.
     */
    public String getUrlBlobStore(String url){
        HttpClient client = Utl_HttpClient.HttpClient();
        HttpGet request = new HttpGet(url);
        HttpResponse response = null;
        String res = null;
        try {
            response = client.execute(request);
            res = EntityUtils.toString(response.getEntity());
        }
        catch (Exception e){

        }
        return res;
    }


    public Mod_BlobStore setMultimedia(String url,String path,String tipo,String idProperty,int position) throws UnsupportedEncodingException
    {

        //Se inicializan variables para tratamiento de Json
        Type tipoListaObjeto = new TypeToken<Mod_BlobStore>(){}.getType();
        Gson gson = new Gson();
        Mod_BlobStore arrPost = new Mod_BlobStore();

        //Declaración de Variables
        HttpClient client = Utl_HttpClient.HttpClient();
        HttpPost request = new HttpPost(url);
        HttpResponse response = null;
        Mod_BlobStore res = null;

        File file = new File(path);
        ContentType contentType = ContentType.create(Utl_Imagen.getMimeType(Uri.fromFile(new File(path)).toString()));
        // The uploaded name is the File object's hashCode plus the path's extension, so the server
        // never sees the device's original file name.
        String fileName = file.hashCode()+"."+MimeTypeMap.getSingleton().getFileExtensionFromUrl(path) ;
        FileBody fileBody = new FileBody(file,contentType,fileName);

        MultipartEntity multipartEntity = new MultipartEntity();
        multipartEntity.addPart("file",fileBody);
        multipartEntity.addPart("fileType",new StringBody(tipo));

        // propertyId is an optional part, added only when a non-null id is given, while fileType
        // and position are always sent.
        if(idProperty!=null){
            multipartEntity.addPart("propertyId",new StringBody(idProperty));
        }
        String positionStr=String.valueOf(position);
        multipartEntity.addPart("position",new StringBody(positionStr));
        request.setEntity(multipartEntity);

        try
        {
            response = client.execute(request);
            // The response body is parsed straight from its stream into a Mod_BlobStore. A
            // non-JSON body or any I/O error falls into the catch and yields null.
            res = gson.fromJson(new InputStreamReader(response.getEntity().getContent()), tipoListaObjeto);
            Log.i("blobstore",""+res);
        }
        catch (Exception e)
        {
            res = null;
        }
        return res;
    }
}
