/*
 * Builds the POST body that removes a push registration token, pairing the token with an
 * FcmTokenDetails under the key "remove".
 */
package uk.co.welsarex.models.apiv3.requests;

import com.google.gson.Gson;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

import uk.co.welsarex.models.apiv3.HttpContentType;
import uk.co.welsarex.models.apiv3.jsonDetails.FcmTokenDetails;
import uk.co.welsarex.utilities.Log;

public class FcmTokenRemove extends Request implements IRequest {

	public String token;
	FcmTokenDetails remove;

	/**
	 * Arguments mirror FcmTokenRegister: the outer token first, then the registration token that
	 * goes inside the details.
	 */
	public FcmTokenRemove(String token, String registrationToken) {
		this.token = token;
		remove = new FcmTokenDetails(registrationToken);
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
		Log.d("FcmTokenRemove GSON", jsonString);

		BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(outputStream, StandardCharsets.UTF_8));
		writer.write(jsonString);
		writer.flush();
		writer.close();
		// Once body returns the stream is closed, so the caller cannot append anything to the
		// request.
		outputStream.close();
	}
}
