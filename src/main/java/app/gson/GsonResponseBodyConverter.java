/*
 * Turns a ResponseBody into an object by reading its character stream through the Gson adapter. It
 * rejects bodies with content left after the first value, and it always closes the body.
 */
package app.gson;

import retrofit2.Converter;

import java.io.IOException;
import java.io.Reader;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;

import okhttp3.ResponseBody;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

public final class GsonResponseBodyConverter<T> implements Converter {
	public final Gson gson;
	public final TypeAdapter<T> adapter;

	public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
		this.gson = gson;
		this.adapter = adapter;
	}

	/*
		ResponseBody和泛型
		实际上是ResponseBody和Bean,这是将response对象转换成对应的bean
	 */

	@Override
	public Object convert(Object value) throws IOException {
		ResponseBody responseBody = (ResponseBody) value;

		Reader reader = responseBody.charStream();
		// Carry the Gson reader setting over to this reader
		JsonReader jsonReader = this.gson.newJsonReader(reader);

		Object result;
		try {
			result = this.adapter.read(jsonReader);

			// After one value is read, anything other than end of document, such as a second
			// top-level value, raises JsonIOException.
			if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
				throw new JsonIOException("JSON document was not fully consumed.");
			}
		} finally {
			// Closing in finally releases the response body even when read or the trailing check
			// throws.
			responseBody.close();
		}
		return result;
	}
}
