/*
 * Builds the POST body that registers a push registration token: the token plus an FcmTokenDetails
 * under the key "register".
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

public class FcmTokenRegister extends Request implements IRequest {

	public String token;
	/**
	 * FcmTokenRemove builds the same details type under the key "remove"; in the JSON only this
	 * field name differs.
	 */
	FcmTokenDetails register;

	public FcmTokenRegister(String token, String registrationToken) {
		this.token = token;
		register = new FcmTokenDetails(registrationToken);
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
		// Both token strings end up in the body, and the full JSON is written to the debug log.
		String jsonString = new Gson().toJson(this);
		Log.d("FcmTokenRegister GSON", jsonString);

		BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(outputStream, StandardCharsets.UTF_8));
		writer.write(jsonString);
		writer.flush();
		writer.close();
		outputStream.close();
	}
}
