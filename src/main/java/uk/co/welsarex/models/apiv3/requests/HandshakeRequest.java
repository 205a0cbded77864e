/*
 * Builds the POST body for a handshake: a single key wrapped in HandshakeDetails under
 * "handshake", with no token field.
 */
package uk.co.welsarex.models.apiv3.requests;

import com.google.gson.Gson;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

import uk.co.welsarex.models.apiv3.HttpContentType;
import uk.co.welsarex.models.apiv3.jsonDetails.HandshakeDetails;
import uk.co.welsarex.utilities.Log;

public class HandshakeRequest extends Request implements IRequest {

	/**
	 * This is the only serialized field, since TAG in Request is transient, so the JSON is
	 * {"handshake":{…}}.
	 */
	HandshakeDetails handshake;

	public HandshakeRequest(String key) {
		handshake = new HandshakeDetails(key);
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
		String jsonString = new Gson().toJson(this);
		// The full body, key included, goes to the debug log.
		Log.d("HandshakeRequest GSON", jsonString);

		BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(outputStream, StandardCharsets.UTF_8));
		writer.write(jsonString);
		writer.flush();
		// Flush before close so every buffered character reaches the stream.
		writer.close();
		outputStream.close();
	}
}
