/*
 * Calls PayPal's REST endpoints with POSTs through MStdHttp and returns each raw response body as
 * a string. isProduction picks the live or sandbox host for every call. getAccessToken obtains a
 * client-credentials token with Basic auth. The other two methods send a caller-built JSON body,
 * authorised with that token in a Bearer header.
 */
package com.utils.service.paypal;

import com.utils.net.MStdHttp;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class Vault {

	public static String getAccessToken(String clientId, String clientSecret, boolean isProduction, int timeOut) {
		String url = isProduction ? "https://api.paypal.com/v1/oauth2/token" : "https://api.sandbox.paypal.com/v1/oauth2/token";
		String auth = clientId + ":" + clientSecret;
		// Basic credentials are the Base64 of clientId:clientSecret in UTF-8. For id "id" and
		// secret "s" the header is "Basic aWQ6cw==".
		String key = Base64.getEncoder().encodeToString(auth.getBytes(StandardCharsets.UTF_8));
		String body = "grant_type=client_credentials";
		String headers[][] = {{"Authorization", "Basic " + key}, {"Content-Type", "application/x-www-form-urlencoded; charset=UTF-8"}};
		return MStdHttp.executeHTTPPost(url, body, timeOut, headers);
	}
	
	public static String saveCreditCard(String accessToken, String cardData, boolean isProduction, int timeOut) {
		String url = isProduction ? "https://api.paypal.com/v1/vault/credit-cards" : "https://api.sandbox.paypal.com/v1/vault/credit-cards";
		String headers[][] = {{"Content-Type", "application/json; charset=UTF-8"}, {"Authorization", "Bearer " + accessToken}};		
		return MStdHttp.executeHTTPPost(url, cardData, timeOut, headers);
	}
	
	public static String pay(String accessToken, String paymentData, boolean isProduction, int timeOut) {
		String url = isProduction ? "https://api.paypal.com/v1/payments/payment" : "https://api.sandbox.paypal.com/v1/payments/payment";
		String headers[][] = {{"Content-Type", "application/json; charset=UTF-8"}, {"Authorization", "Bearer " + accessToken}};		
		return MStdHttp.executeHTTPPost(url, paymentData, timeOut, headers);
	}

}
