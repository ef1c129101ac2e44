/*
 * Downloads a URL's body over HttpURLConnection, joins its lines and parses the text as a JSON
 * object. Before returning, it stores both the raw text and the parsed object in the static
 * fields.
 */
package app.frames.sticker;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonFetcher {

	/**
	 * Static and shared. Each call overwrites them, and a failed fetch or parse returns null.
	 */
	public static String response = "";
	public static JSONObject jsonObject = null;

	public JSONObject fetchJson(String url) {
		StringBuilder text = new StringBuilder();
		HttpURLConnection connection = null;
		try {
			URL body = new URL(url);
			connection = (HttpURLConnection) body.openConnection();

			BufferedInputStream buf = new BufferedInputStream(
					connection.getInputStream());

			BufferedReader bufreader = new BufferedReader(
					new InputStreamReader(buf));

			String line = null;
			// readLine drops the line breaks, so the lines are joined with no separator. JSON
			// parsing does not need them.
			while ((line = bufreader.readLine()) != null) {
				text.append(line);
			}
		} catch (Exception e) {
			// A network failure is only printed. Whatever text was read before it is still parsed
			// below.
			e.printStackTrace();
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}

		response = text.toString();

		try {
			// An empty or cut-off body fails to parse here, which leaves jsonObject null.
			jsonObject = new JSONObject(response);
		} catch (JSONException e) {
			Log.e("JsonParser.java", "Error parsing data " + e.toString());
			jsonObject = null;
		}

		return jsonObject;
	}

}
