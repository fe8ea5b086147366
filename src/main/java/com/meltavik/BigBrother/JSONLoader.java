package com.meltavik.BigBrother;

import android.os.AsyncTask;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;

/**
 * Downloads JSON from a url in the background and delegates parsing it to a subclass.
 * 
 * Return code SUCCESS or FAILURE is passed into the result of onPostExecute().
 */
public abstract class JSONLoader extends AsyncTask<String, String, Integer> {

	public static final Integer SUCCESS = 0;
	public static final Integer FAILURE = 1;

	@Override
	protected Integer doInBackground(String... params) {
		HttpURLConnection conn = null;

		try {
			URL url = new URL(params[0]);
			conn = (HttpURLConnection) url.openConnection();
			InputStream input = conn.getInputStream();
			ByteArrayOutputStream content = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int read;
			while ((read = input.read(buffer)) != -1) {
				content.write(buffer, 0, read);
			}
			input.close();
			// The whole body is held in memory and decoded with the platform default charset.
			// parseResponse runs on the background thread, so it must not touch views.
			parseResponse(new String(content.toByteArray()));
			return SUCCESS;
		} catch (Exception e) {
			Log.e("Net", "Failed to obtain updates.", e);
		} finally {
			// Runs on both the success and failure paths.
			if (conn != null) {
				conn.disconnect();
			}
		}

		return FAILURE;
	}

	/**
	 * Parses the json data loaded.
	 * 
	 * @param source
	 * 		The json data.
	 * @throws JSONException
	 */
	protected abstract void parseResponse(String source) throws JSONException;
}
