/*
 * Builds the POST body that redeems a code: the token plus a RedeemCodeDetails under the key
 * "redeem".
 */
package uk.co.welsarex.models.apiv3.requests;

import com.google.gson.Gson;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

import uk.co.welsarex.models.apiv3.HttpContentType;
import uk.co.welsarex.models.apiv3.jsonDetails.RedeemCodeDetails;
import uk.co.welsarex.utilities.Log;

public class RedeemCodeRequest extends Request implements IRequest {

	public String token;
	/**
	 * Private, but Gson reads it by reflection, so it still appears as "redeem" in the JSON.
	 */
	private RedeemCodeDetails redeem;

	public RedeemCodeRequest(String token, String code) {
		this.token = token;
		redeem = new RedeemCodeDetails(code);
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
		// Example: RedeemCodeRequest("t", c) produces {"token":"t","redeem":{…}}, where the inner
		// keys come from RedeemCodeDetails.
		Log.d("RedeemCodeRequest GSON", jsonString);

		// Encoding is fixed to UTF-8, so the bytes do not depend on the platform default.
		BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(outputStream, StandardCharsets.UTF_8));
		writer.write(jsonString);
		writer.flush();
		writer.close();
		outputStream.close();
	}
}
