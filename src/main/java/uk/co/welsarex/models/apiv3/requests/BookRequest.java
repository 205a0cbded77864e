/*
 * Builds the POST body for a book download, nesting the device ID, app ID and user ID under the
 * key "downloadbook" beside the token.
 */
package uk.co.welsarex.models.apiv3.requests;

import com.google.gson.Gson;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

import uk.co.welsarex.models.apiv3.HttpContentType;
import uk.co.welsarex.models.apiv3.jsonDetails.BookRequestDetails;
import uk.co.welsarex.utilities.Log;

public class BookRequest extends Request implements IRequest {

	String token;
	BookRequestDetails downloadbook;

	public BookRequest(String deviceId, String token, String appId, long userId) {
		this.token = token;
		// userId is a primitive long and cannot be null here, whereas a null token is left out of
		// the JSON under Gson's defaults.
		downloadbook = new BookRequestDetails(deviceId, appId, userId);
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
		// TAG is the runtime simple class name, here "BookRequest".
		Log.d(TAG, jsonString);

		BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(outputStream, StandardCharsets.UTF_8));
		writer.write(jsonString);
		writer.flush();
		writer.close();
		outputStream.close();
	}
}
