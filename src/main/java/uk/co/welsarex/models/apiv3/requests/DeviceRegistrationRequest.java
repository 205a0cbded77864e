/*
 * Builds the POST body that registers a device, sending the token and a DeviceRegistrationDetails
 * under the key "deviceregistration".
 */
package uk.co.welsarex.models.apiv3.requests;

import com.google.gson.Gson;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

import uk.co.welsarex.models.apiv3.HttpContentType;
import uk.co.welsarex.models.apiv3.jsonDetails.DeviceRegistrationDetails;
import uk.co.welsarex.utilities.Log;

public class DeviceRegistrationRequest extends Request implements IRequest {

	String token;
	DeviceRegistrationDetails deviceregistration;

	/**
	 * Parameter order is deviceId then token, the reverse of DeleteDeviceRequest, so each call
	 * must match its own constructor.
	 */
	public DeviceRegistrationRequest(String deviceId, String token) {
		this.token = token;
		deviceregistration = new DeviceRegistrationDetails(deviceId);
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
		// The JSON reflects the field values at the moment body runs, and TAG is left out because
		// it is transient.
		String jsonString = new Gson().toJson(this);
		Log.d("RegisterRequest GSON", jsonString);

		BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(outputStream, StandardCharsets.UTF_8));
		writer.write(jsonString);
		writer.flush();
		writer.close();
		outputStream.close();
	}
}
