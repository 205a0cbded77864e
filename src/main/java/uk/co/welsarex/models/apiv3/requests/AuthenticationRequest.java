/*
 * Builds a JSON POST body that sends a username, password and device ID, wrapped in
 * AuthenticationDetails, alongside the token.
 */
package uk.co.welsarex.models.apiv3.requests;

import com.google.gson.Gson;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

import uk.co.welsarex.models.apiv3.HttpContentType;
import uk.co.welsarex.models.apiv3.jsonDetails.AuthenticationDetails;
import uk.co.welsarex.utilities.Log;

public class AuthenticationRequest extends Request implements IRequest {

	public String token;
	/**
	 * Serialized under the key "authentication"; the constructor passes its arguments to
	 * AuthenticationDetails as username, password, deviceId, not in its own parameter order.
	 */
	AuthenticationDetails authentication;

	public AuthenticationRequest(String deviceId, String token, String username, String password) {
		this.token = token;
		authentication = new AuthenticationDetails(username, password, deviceId);
	}

	@Override
	public HttpRequestMethod method() {
		return HttpRequestMethod.POST;
	}

	@Override
	public HttpContentType contentType() {
		return HttpContentType.JSON;
	}

	@Override
	public void body(final OutputStream outputStream) throws IOException {
		// TAG from Request is transient, so Gson leaves it out and only token and authentication
		// become keys.
		String jsonString = new Gson().toJson(this);
		// the body carries credentials, so only its size is logged
		Log.d("Auth-Request GSON", "body length " + jsonString.length());

		BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(outputStream, StandardCharsets.UTF_8));
		writer.write(jsonString);
		writer.flush();
		writer.close();
		outputStream.close();
	}
}
