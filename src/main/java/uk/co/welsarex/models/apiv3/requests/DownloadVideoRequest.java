/*
 * Builds the POST body for a video download request; Gson turns the fields into JSON, which body
 * writes as UTF-8 before closing the stream.
 */
package uk.co.welsarex.models.apiv3.requests;

import com.google.gson.Gson;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

import uk.co.welsarex.models.apiv3.HttpContentType;
import uk.co.welsarex.models.apiv3.jsonDetails.DownloadVideoDetails;
import uk.co.welsarex.utilities.Log;

/**
 * The keys are token and downloadvideo; deviceId, appId, file and iv go inside downloadvideo
 * in the order DownloadVideoDetails takes them.
 */
public class DownloadVideoRequest extends Request implements IRequest {

	private String token;
	DownloadVideoDetails downloadvideo;

	/**
	 * All five parameters are Strings, so the compiler cannot catch two swapped arguments.
	 */
	public DownloadVideoRequest(String token, String deviceId, String appId, String file, String iv) {
		this.token = token;
		downloadvideo = new DownloadVideoDetails(deviceId, appId, file, iv);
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
		// Gson's default settings leave out null fields, so a null token produces no "token" key
		// at all.
		Log.d("DLVideoRequest GSON", jsonString);

		// The charset is set to UTF-8 explicitly, so the bytes sent do not depend on the
		// platform's default charset.
		BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(outputStream, StandardCharsets.UTF_8));
		writer.write(jsonString);
		writer.flush();
		writer.close();
		outputStream.close();
	}
}
