/*
 * Sends a GET with the given query parameters and headers through one shared httpclient and
 * decodes the body in the given charset.
 */
package drp.commons.util;

import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

/** Stand-in for the platform's HTTP client: a real GET through httpclient. */
public class RequestClient {

	private final String charset;
	private final CloseableHttpClient client = HttpClients.createDefault();

	public RequestClient(String charset) {
		this.charset = charset;
	}

	public String doGet(String url, List<NameValuePair> params, Map<String, String> headers) throws Exception {
		URIBuilder uri = new URIBuilder(url);
		if (params != null) {
			uri.addParameters(params);
		}
		HttpGet get = new HttpGet(uri.build());
		if (headers != null) {
			for (Map.Entry<String, String> header : headers.entrySet()) {
				get.addHeader(header.getKey(), header.getValue());
			}
		}
		CloseableHttpResponse response = client.execute(get);
		try {
			return EntityUtils.toString(response.getEntity(), charset);
		} finally {
			response.close();
		}
	}

	public void close() {
		try {
			client.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
