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
 * Unlike the other requests, the token is not top-level here; it is nested inside validation along
 * with version and deviceId.
 */
public class ValidationRequest extends Request implements IRequest {

	ValidationDetails validation;

	public ValidationRequest(String deviceId, String token, Integer version) {
		validation = new ValidationDetails(token, version, deviceId);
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
		Log.d("ValidationRequest GSON", jsonString);

		final BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(outputStream, StandardCharsets.UTF_8));
		writer.write(jsonString);
		writer.flush();
		// Closing the writer also closes outputStream.
		writer.close();
		outputStream.close();
	}
}
