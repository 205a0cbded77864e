/*
 * Builds the POST body for a validation request from a device ID, an IP and a number; Gson
 * serializes it and body writes it as UTF-8.
 */
package uk.co.welsarex.models.apiv3.requests;

import com.google.gson.Gson;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

import uk.co.welsarex.models.apiv3.HttpContentType;
import uk.co.welsarex.models.apiv3.jsonDetails.ValidationDetails;
import uk.co.welsarex.utilities.Log;

/**
 * Unlike the other requests, there is no top-level token here; ip, number and deviceId are all
 * nested inside validation.
 */
public class ValidationRequest extends Request implements IRequest {

	ValidationDetails validation;

	/**
	 * Parameters arrive as deviceId, ip, number but are passed on as ip, number, deviceId.
	 */
	public ValidationRequest(String deviceId, String ip, Integer number) {
		// number is a boxed Integer, so null can be passed in here.
		validation = new ValidationDetails(ip, number, deviceId);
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
		// TAG is transient, so the JSON holds the single key "validation".
		Log.d("ValidationRequest GSON", jsonString);

		final BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(outputStream, StandardCharsets.UTF_8));
		writer.write(jsonString);
		writer.flush();
		writer.close();
		// The stream is closed on return, so nothing more can be written to the request.
		outputStream.close();
	}
}
