/*
 * Builds the POST body that removes a device: the token plus the device ID, wrapped in
 * DeleteDeviceDetails under the key "device".
 */
package uk.co.welsarex.models.apiv3.requests;

import com.google.gson.Gson;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

import uk.co.welsarex.models.apiv3.HttpContentType;
import uk.co.welsarex.models.apiv3.jsonDetails.DeleteDeviceDetails;
import uk.co.welsarex.utilities.Log;

public class DeleteDeviceRequest extends Request implements IRequest {

	/**
	 * Gson reads private fields by reflection, so this token is still written as the "token" key.
	 */
	private String token;
	DeleteDeviceDetails device;

	public DeleteDeviceRequest(String token, String deviceId) {
		this.token = token;
		device = new DeleteDeviceDetails(deviceId);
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
		Log.d("DeletDeviceRequest GSON", jsonString);

		BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(outputStream, StandardCharsets.UTF_8));
		writer.write(jsonString);
		writer.flush();
		writer.close();
		// The stream is closed once body returns, so body must be the last write and runs once per
		// stream.
		outputStream.close();
	}
}
